// Stand-in for the dependency-injection library's provider check: a provided object may not be null.
package app.core;

public final class Checks {

    private Checks() {
    }

    public static <T> T checkProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable provider");
        }
        return value;
    }
}
