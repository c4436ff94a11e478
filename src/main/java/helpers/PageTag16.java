package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 16. */
public final class PageTag16 {

    private PageTag16() {
    }
}
