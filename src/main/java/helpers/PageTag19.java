package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor of page index 19. */
public final class PageTag19 {

    private PageTag19() {
    }
}
