package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor that opens code20. */
public final class PageTag15 {

    private PageTag15() {
    }
}
