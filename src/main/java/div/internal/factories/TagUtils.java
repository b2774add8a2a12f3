/*
 * Marks views with a Boolean tag under one resource id and reports whether any ancestor of a view
 * carries a true mark.
 */
package div.internal.factories;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.yandex.div.R;

public abstract class TagUtils {
    public static final boolean getHasTaggedAncestor(View view) {
        return checkAncestorsTagged(view);
    }

    public static final void setTagged(View view, Boolean bool) {
        applyTag(view, bool);
    }

    private static final boolean isTagged(View view) {
        Object tag = view.getTag(R.id.h);
        // A missing tag, or a tag of another type, counts as unmarked.
        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }

    private static final boolean checkAncestorsTagged(View view) {
        ViewParent parent = view.getParent();
        // The walk stops at the first parent that is not a ViewGroup, including a null parent, and
        // it never checks the starting view itself.
        View viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup == null) {
            return false;
        }
        return isTagged(viewGroup) || checkAncestorsTagged(viewGroup);
    }

    /**
     * Storing null clears the mark, since isTagged then reads false.
     */
    static final void applyTag(View view, Boolean bool) {
        view.setTag(R.id.h, bool);
    }
}
