// Stand-in for the HTTP client's Request, reduced to its headers and their parsed Cache-Control.
package http;

import java.util.Map;

public final class HttpRequest {

    public final Map<String, String> headers;
    // Parsed from headers on first use, then kept.
    public CacheDirectives cacheControl;

    public HttpRequest(Map<String, String> headers) {
        this.headers = headers;
    }
}
