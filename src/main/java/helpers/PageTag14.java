package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 14. */
public final class PageTag14 {

    private PageTag14() {
    }
}
