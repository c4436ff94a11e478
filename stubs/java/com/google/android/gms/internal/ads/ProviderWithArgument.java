// Stand-in for a Google Mobile Ads internal provider, built only by AdUtils' unused helpers.
package com.google.android.gms.internal.ads;

public final class ProviderWithArgument implements ObjectProvider {

    public ProviderWithArgument(ObjectProvider a, ProviderArgument b, int kind) {
    }
}
