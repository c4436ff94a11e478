// Stand-in for the Google Mobile Ads internal wrapper that AdUtils' unused helpers put around their
// providers. The stand-in providers make nothing that could be kept, so it returns them as they are.
package com.google.android.gms.internal.ads;

public final class yf1 {

    private yf1() {
    }

    public static fg1 c(fg1 provider) {
        return provider;
    }
}
