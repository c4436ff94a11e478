// Stand-in for the dependency-injection library's lazy holder: creates the factory's object on the
// first get() and hands out that same object afterwards.
package inject;

public final class LazyValues {

    private final Factory factory;
    private Object value;
    private boolean created;

    private LazyValues(Factory factory) {
        this.factory = factory;
    }

    public static LazyValues of(Factory factory) {
        return new LazyValues(factory);
    }

    public synchronized Object get() {
        if (!created) {
            value = factory.create();
            created = true;
        }
        return value;
    }
}
