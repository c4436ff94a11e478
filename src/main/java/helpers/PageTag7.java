package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 7. */
public final class PageTag7 {

    private PageTag7() {
    }
}
