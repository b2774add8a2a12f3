/*
 * Immutable value holding a gallery's visible item index and scroll offset. equals and hashCode
 * depend on both fields, so two states with the same pair are interchangeable as map keys or in
 * comparisons.
 */
package app.state;

public final class GalleryState implements StateStore.State {

    private final int visibleItemIndex;

    private final int scrollOffset;

    public GalleryState(int visibleItemIndex, final int scrollOffset) {
        this.visibleItemIndex = visibleItemIndex;
        this.scrollOffset = scrollOffset;
    }

    public final int getScrollOffset() {
        return this.scrollOffset;
    }

    public final int getVisibleItemIndex() {
        return this.visibleItemIndex;
    }

    public String toString() {
        return "GalleryState(visibleItemIndex=" + this.visibleItemIndex + ", scrollOffset=" + this.scrollOffset + ")";
    }

    public int hashCode() {
        // Example: index 2 and offset 5 give 2 * 31 + 5 = 67.
        int result = this.visibleItemIndex;
        result = result * 31 + this.scrollOffset;
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof GalleryState)) {
            return false;
        } else {
            GalleryState other = (GalleryState) o;
            // The index is compared first, and the offset is checked only when the indexes match.
            if (this.visibleItemIndex != other.visibleItemIndex) {
                return false;
            } else {
                return this.scrollOffset == other.scrollOffset;
            }
        }
    }
}
