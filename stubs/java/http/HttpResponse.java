// Stand-in for the HTTP client's Response, reduced to its status code and headers.
package http;

import java.util.Map;

public final class HttpResponse {

    public final int code;
    public final Map<String, String> headers;
    private CacheDirectives cacheControl;

    public HttpResponse(int code, Map<String, String> headers) {
        this.code = code;
        this.headers = headers;
    }

    /** The header's value, its name matched without regard to case; null when absent. */
    public String header(String name) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey().equalsIgnoreCase(name)) {
                return header.getValue();
            }
        }
        return null;
    }

    public CacheDirectives cacheControl() {
        if (cacheControl == null) {
            cacheControl = CacheDirectives.parse(headers);
        }
        return cacheControl;
    }
}
