package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 5. */
public final class PageTag5 {

    private PageTag5() {
    }
}
