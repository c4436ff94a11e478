package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor that opens code13. */
public final class PageTag8 {

    private PageTag8() {
    }
}
