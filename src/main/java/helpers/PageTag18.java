package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 18. */
public final class PageTag18 {

    private PageTag18() {
    }
}
