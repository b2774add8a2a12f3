package app.json.parse;

import java.util.List;

/**
 * Validates a parsed list.
 */
public interface ListValidator {

    /**
     * Returning false rejects the whole list, not single items.
     */
    boolean isValid(List list);
}
