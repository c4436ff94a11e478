package helpers;

/**
 * Static helpers the screens, listeners and ConfigHandler call.
 */
public final class NativeAdHelper {

    private NativeAdHelper() {
    }

    // A cast that can only succeed for null: any other value is rejected with a ClassCastException.
    public static void handle(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
