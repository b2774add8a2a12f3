/*
 * Holds two ParseFailure handlers, one rethrowing and one discarding; loading the class also
 * initializes JsonFields.Shared.
 */
package app.json.parse;

import parsing.ParseFailure;

public abstract class ParseErrors {

    static {
        // Triggers initialization of JsonFields.Shared.
        JsonFields.Shared shared = JsonFields.Shared.INSTANCE;
    }

    public static void rethrow(ParseFailure failure) {
        throw failure;
    }

    public static void swallow(ParseFailure failure) {
    }
}
