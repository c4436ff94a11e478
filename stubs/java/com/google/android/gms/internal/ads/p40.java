// Stand-in for a Google Mobile Ads internal provider, built only by AdUtils' unused helpers.
package com.google.android.gms.internal.ads;

public final class p40 implements fg1 {

    public p40(dg1 a, int kind) {
    }
}
