// Stand-in for a Google Mobile Ads internal provider, built only by AdUtils' unused helpers.
package com.google.android.gms.internal.ads;

public final class qq implements fg1 {

    public qq(fg1 a, ab0 b, fg1 c, int kind) {
    }
}
