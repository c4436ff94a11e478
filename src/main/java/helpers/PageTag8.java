package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 8. */
public final class PageTag8 {

    private PageTag8() {
    }
}
