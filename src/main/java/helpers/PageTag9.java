package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor that opens code14. */
public final class PageTag9 {

    private PageTag9() {
    }
}
