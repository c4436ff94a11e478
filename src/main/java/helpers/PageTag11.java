package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 11. */
public final class PageTag11 {

    private PageTag11() {
    }
}
