package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 15. */
public final class PageTag15 {

    private PageTag15() {
    }
}
