// Stand-in for the HTTP client's cipher-suite name order: a suite named with the "SSL_" prefix
// matches the same suite named with "TLS_".
package sorting;

import java.util.Comparator;

public final class NameComparator implements Comparator<String> {

    @Override
    public int compare(String a, String b) {
        return withoutPrefix(a).compareTo(withoutPrefix(b));
    }

    private static String withoutPrefix(String name) {
        // OkHttp skips four characters of any name, not just these prefixes.
        return name.startsWith("SSL_") || name.startsWith("TLS_") ? name.substring(4) : name;
    }
}
