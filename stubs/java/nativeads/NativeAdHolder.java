// Stand-in for the Google Mobile Ads native ad as the app keeps it between loads.
package nativeads;

public abstract class NativeAdHolder {

    public abstract void destroy();
}
