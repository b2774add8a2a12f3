/*
 * Callback that builds a Result from a string and a list.
 */
package app.callback;

import java.util.List;

public interface ResultCreator {
    Result create(String str, List list);
}
