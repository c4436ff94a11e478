// Stand-in for the HTTP client's CacheControl: the Cache-Control directives that decide caching.
package http;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CacheDirectives {

    // One directive: a name, then optionally "=" and a quoted string or a token up to the next comma.
    private static final Pattern DIRECTIVE = Pattern.compile("([^=,\\s]+)\\s*(?:=\\s*(\"[^\"]*\"|[^,]*))?");

    public boolean noStore;
    // -1 when absent or unreadable.
    public int maxAgeSeconds = -1;
    public boolean isPublic;
    public boolean isPrivate;

    /** Reads every Cache-Control header (name matched without regard to case). */
    public static CacheDirectives parse(Map<String, String> headers) {
        CacheDirectives result = new CacheDirectives();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (!header.getKey().equalsIgnoreCase("Cache-Control")) {
                continue;
            }
            Matcher matcher = DIRECTIVE.matcher(header.getValue());
            while (matcher.find()) {
                String value = matcher.group(2) == null ? null : matcher.group(2).trim().replace("\"", "");
                switch (matcher.group(1).toLowerCase(Locale.ROOT)) {
                    case "no-store":
                        result.noStore = true;
                        break;
                    case "max-age":
                        result.maxAgeSeconds = seconds(value);
                        break;
                    case "public":
                        result.isPublic = true;
                        break;
                    case "private":
                        result.isPrivate = true;
                        break;
                    default:
                        break;
                }
            }
        }
        return result;
    }

    // Delta-seconds: negative counts as 0, too large as the largest int, unreadable as absent.
    private static int seconds(String value) {
        try {
            long seconds = Long.parseLong(value);
            return (int) Math.max(0L, Math.min(seconds, Integer.MAX_VALUE));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
