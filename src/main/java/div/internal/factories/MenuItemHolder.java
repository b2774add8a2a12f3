/*
 * Holds the single value passed to its constructor in a final, package-visible field named menu.
 */
package div.internal.factories;

import com.yandex.div.internal.widget.menu.a_2;

public final class MenuItemHolder implements a_2 {
    final com.yandex.div.internal.widget.menu.c_2 menu;

    public MenuItemHolder(com.yandex.div.internal.widget.menu.c_2 menu) {
        this.menu = menu;
    }
}
