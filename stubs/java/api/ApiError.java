// Stand-in for Google Play services' ApiException: a failure that carries its status.
package api;

public class ApiError extends Exception {

    public final ApiStatus status;

    public ApiError(ApiStatus status) {
        super(String.valueOf(status.statusCode));
        this.status = status;
    }
}
