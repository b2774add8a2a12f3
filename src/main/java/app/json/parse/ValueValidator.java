package app.json.parse;

/**
 * Validates a parsed value.
 */
public interface ValueValidator {

    /**
     * Callers pass the value after any mapping and may cast it.
     */
    boolean isValid(Object value);
}
