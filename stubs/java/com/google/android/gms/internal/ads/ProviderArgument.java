// Stand-in for a Google Mobile Ads internal type, named only by AdUtils' unused helpers.
package com.google.android.gms.internal.ads;

public interface ProviderArgument {
}
