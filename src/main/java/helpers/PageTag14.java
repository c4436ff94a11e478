package helpers;

/** Marker type: a null of this type picks the PageLoadThread constructor that opens code19. */
public final class PageTag14 {

    private PageTag14() {
    }
}
