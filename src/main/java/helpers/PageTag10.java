package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 10. */
public final class PageTag10 {

    private PageTag10() {
    }
}
