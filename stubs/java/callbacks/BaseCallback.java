// Stand-in for the Google Mobile Ads ad-event listener that a native ad loader reports to. The app
// only subclasses it without overriding anything, so it declares no events.
package callbacks;

public abstract class BaseCallback {
}
