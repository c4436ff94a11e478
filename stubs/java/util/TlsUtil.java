// Stand-in for the HTTP client's array utilities used when narrowing TLS settings.
package util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class TlsUtil {

    public static final Comparator<String> NATURAL_ORDER = Comparator.naturalOrder();

    private TlsUtil() {
    }

    /** The items of first that the comparator finds equal to some item of second, in first's order. */
    public static String[] intersect(Comparator<? super String> comparator, String[] first, String[] second) {
        List<String> result = new ArrayList<>();
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    result.add(a);
                    break;
                }
            }
        }
        return result.toArray(new String[0]);
    }
}
