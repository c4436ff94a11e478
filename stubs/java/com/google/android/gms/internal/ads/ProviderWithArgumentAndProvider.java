// Stand-in for a Google Mobile Ads internal provider, built only by AdUtils' unused helpers.
package com.google.android.gms.internal.ads;

public final class ProviderWithArgumentAndProvider implements ObjectProvider {

    public ProviderWithArgumentAndProvider(ObjectProvider a, ProviderArgument b, ObjectProvider c, int kind) {
    }
}
