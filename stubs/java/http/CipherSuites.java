// Stand-in for the HTTP client's cipher-suite constants: the order used to match suite names.
package http;

import sorting.NameComparator;

public final class CipherSuites {

    public static final NameComparator ORDER_BY_NAME = new NameComparator();

    private CipherSuites() {
    }
}
