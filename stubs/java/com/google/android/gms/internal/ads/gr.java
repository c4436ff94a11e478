// Stand-in for a Google Mobile Ads internal provider, built only by AdUtils' unused helpers.
package com.google.android.gms.internal.ads;

public final class gr implements fg1 {

    public gr(fg1 a, fg1 b, int kind) {
    }
}
