/*
 * Maps string keys to generated Android view ids. An id is generated the first time a key is
 * requested, and later calls with that key return the same id.
 */
package app.provider;

import androidx.core.view.ViewCompat;

import java.util.Map;

import util.Maps;

public final class ViewIdRegistry
{
    private final Map<
            String,
            Integer
            >
            ids;

    public ViewIdRegistry()
    {
        this.ids = Maps.newMap();
    }

    public final int getViewId(String id)
    {
        // A null key returns -1 and is never stored.
        if(id == null)
        {
            return -1;
        }
        Integer viewId = ids.get(id);
        if(viewId == null)
        {
            viewId = ViewCompat.generateViewId();
            ids.put(
                    id,
                    viewId);
        }
        return viewId;
    }
}
