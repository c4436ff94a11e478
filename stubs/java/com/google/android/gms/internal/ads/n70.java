// Stand-in for a Google Mobile Ads internal provider, built only by AdUtils' unused helpers.
package com.google.android.gms.internal.ads;

public final class n70 implements fg1 {

    public n70(fg1 a, ab0 b, int kind) {
    }
}
