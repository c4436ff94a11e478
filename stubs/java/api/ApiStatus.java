// Stand-in for Google Play services' Status: the status code of a failed call.
package api;

public class ApiStatus {

    public final int statusCode;

    public ApiStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
