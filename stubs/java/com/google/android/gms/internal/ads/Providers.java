// Stand-in for the Google Mobile Ads internal wrapper that AdUtils' unused helpers put around their
// providers. The stand-in providers make nothing that could be kept, so it returns them as they are.
package com.google.android.gms.internal.ads;

public final class Providers {

    private Providers() {
    }

    public static ObjectProvider singleton(ObjectProvider provider) {
        return provider;
    }
}
