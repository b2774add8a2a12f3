package pager;

public abstract class PageTransforms {
    // Both transforms are intentionally no-ops.
    public static void translateIn(PageController pc, float t) { }
    public static void translateOut(PageController pc, float t) { }
}
