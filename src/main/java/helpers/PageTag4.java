package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor that opens code9. */
public final class PageTag4 {

    private PageTag4() {
    }
}
