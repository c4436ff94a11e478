package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor that opens code15. */
public final class Code15Tag {

    /**
     * Private, so no instance exists; callers pass a null cast to this type.
     */
    private Code15Tag() {
    }
}
