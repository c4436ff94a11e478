// Stand-in for the Google Mobile Ads native ad options handed to the native ad loader builder.
package com.google.android.gms.internal.ads;

public final class NativeAdLoaderOptions {
}
