// Stand-in for a Google Mobile Ads internal provider, built only by AdUtils' unused helpers.
package com.google.android.gms.internal.ads;

public final class ProviderOfTwo implements ObjectProvider {

    public ProviderOfTwo(ObjectProvider a, ObjectProvider b, int kind) {
    }
}
