// Stand-in for a Google Mobile Ads internal provider, built only by AdUtils' unused helpers.
package com.google.android.gms.internal.ads;

public final class ix implements fg1 {

    public ix(fg1 a, int kind) {
    }
}
