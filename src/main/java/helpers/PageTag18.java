package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor that opens code3. */
public final class PageTag18 {

    private PageTag18() {
    }
}
