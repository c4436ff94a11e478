package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor that opens code16. */
public final class PageTag11 {

    private PageTag11() {
    }
}
