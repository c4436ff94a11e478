// Stand-in for a Google Mobile Ads internal factory type, named only by AdUtils' unused helpers.
package com.google.android.gms.internal.ads;

public interface dg1 extends fg1 {
}
