package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 6. */
public final class PageTag6 {

    private PageTag6() {
    }
}
