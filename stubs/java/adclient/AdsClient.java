// Stand-in for the Google Mobile Ads client handle that the native ad loader builder is made with.
package adclient;

public final class AdsClient {
}
