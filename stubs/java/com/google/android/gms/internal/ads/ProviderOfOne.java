// Stand-in for a Google Mobile Ads internal provider, built only by AdUtils' unused helpers.
package com.google.android.gms.internal.ads;

public final class ProviderOfOne implements ObjectProvider {

    public ProviderOfOne(ObjectProvider a, int kind) {
    }
}
