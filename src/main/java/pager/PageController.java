/*
 * Contract for paged views: page height, scale, spacing and offset are derived from a maximum
 * width in pixels. It also covers scrolling, zoom, selection and lookup by index.
 */
package pager;

import android.graphics.RectF;

import page.Page;

public interface PageController {

    int getPageHeight(int maxWidthPx);

    void setPageScale(int maxWidthPx, float scale);

    int getPageSpacing(int maxWidthPx);

    void scrollToPage(int pageToDisplay);

    void setZoom(float zoom);

    RectF getPageRect(float x0px, float viewportYPx);

    void onPageSelected(int pageIdx);

    float getPageOffset(int maxWidthPx);

    void setScrollSpeed(float speed);

    Page getPage(int idx);
}
