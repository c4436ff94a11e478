// Stand-in for the Google Mobile Ads record of a native ad loader that failed to build.
package adclient;

public final class AdErrorInfo {
}
