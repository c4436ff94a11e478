package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 13. */
public final class PageTag13 {

    private PageTag13() {
    }
}
