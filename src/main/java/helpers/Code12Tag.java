package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor that opens code12. */
public final class Code12Tag {

    /**
     * Private, so no instance exists; callers pass a null cast to this type.
     */
    private Code12Tag() {
    }
}
