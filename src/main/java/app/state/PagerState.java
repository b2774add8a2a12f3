/*
 * Immutable value holding only a pager's current page index. Equality and hashing both rest on
 * that one int.
 */
package app.state;

public final class PagerState implements StateStore.State {

    private final int currentPageIndex;

    public PagerState(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public final int getCurrentPageIndex() {
        return this.currentPageIndex;
    }

    public String toString() {
        return "PagerState(currentPageIndex=" + this.currentPageIndex + ")";
    }

    public int hashCode() {
        // The index is the hash itself, so page 3 hashes to 3 and distinct indexes never collide.
        return this.currentPageIndex;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PagerState)) {
            return false;
        } else {
            PagerState other = (PagerState) o;
            return this.currentPageIndex == other.currentPageIndex;
        }
    }
}
