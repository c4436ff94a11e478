// Stand-in for the Google Mobile Ads client handle that the native ad loader builder is made with.
package android.support.v4.media;

public final class b_2 {
}
