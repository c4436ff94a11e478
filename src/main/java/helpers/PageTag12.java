package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 12. */
public final class PageTag12 {

    private PageTag12() {
    }
}
