package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 4. */
public final class PageTag4 {

    private PageTag4() {
    }
}
