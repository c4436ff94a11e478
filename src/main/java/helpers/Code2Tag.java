package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor that opens code2. */
public final class Code2Tag {

    /**
     * Private, so no instance exists; callers pass a null cast to this type.
     */
    private Code2Tag() {
    }
}
