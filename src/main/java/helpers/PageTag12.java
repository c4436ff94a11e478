package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor that opens code17. */
public final class PageTag12 {

    private PageTag12() {
    }
}
