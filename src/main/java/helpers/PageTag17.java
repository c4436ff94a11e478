package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 17. */
public final class PageTag17 {

    private PageTag17() {
    }
}
