/*
 * Callback interface that receives a FilterOption result through onResult.
 */
package app.photo;

import app.effect.FilterOption;

public interface ResultListener {
    void onResult(FilterOption result);
}
