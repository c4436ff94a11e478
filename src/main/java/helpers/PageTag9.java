package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 9. */
public final class PageTag9 {

    private PageTag9() {
    }
}
