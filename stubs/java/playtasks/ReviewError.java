// Stand-in for the Play in-app review library's error: a review request that failed, with its code.
package playtasks;

public final class ReviewError extends Exception {
    public final int errorCode;

    // Kind 1 is the review API's error, the only kind made here.
    public ReviewError(int errorCode, int kind) {
        super("Review Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
