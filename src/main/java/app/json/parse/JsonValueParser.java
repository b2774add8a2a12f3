/*
 * Resolves one JSON field into a FieldResult by trying, in order, a direct parse of the value
 * under key, a non-empty reference string under "$" + key, the caller's fallback, and finally an
 * Empty result. The direct parse comes from JsonFields in one of two styles. Some readers return
 * null when nothing usable is found, and the methods built on them end in Empty. Others throw
 * ParseFailure, and the catch blocks built on them pass the failure to RecoverableFailures.check
 * and then to stringFallback, rethrowing it when that yields null. The many short overloads only
 * fill in identityFunction or acceptAll for the mappers and validators they leave out.
 */
package app.json.parse;

import parsing.ParseContext;
import parsing.ParseFailure;
import parsing.ParseScope;

import java.util.List;

import app.json.result.FieldResult;
import app.json.result.FieldResults;

import expressions.Expression;
import expressions.ExpressionList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public abstract class JsonValueParser {

    /**
     * Casts the candidate to String and accepts it only when it is not empty, so a "$" entry
     * holding "" is treated the same as no reference at all.
     */
    private static final ValueValidator nonEmptyValidator = (Object value) -> isNonEmpty((String) value);

    // Reads the reference stored under the "$"-prefixed key.
    public static String readStringField(JSONObject json, String key, ParseScope scope, ParseContext ctx) {
        // For key "width" this looks up "$width". Every caller treats a null result as no
        // reference and moves on to the fallback.
        return JsonFields.readString(json, "$" + key, nonEmptyValidator, scope, ctx);
    }

    /**
     * Shared tail of the throwing readers: a reference beats the fallback, and the fallback beats
     * Empty. It returns null only when isVariable is false and neither a reference nor a fallback
     * exists. For example, stringFallback(false, null, null) gives null, which callers take as the
     * signal to rethrow their original ParseFailure, while stringFallback(true, null, null) gives
     * Empty.
     */
    public static FieldResult stringFallback(boolean isVariable, String refVal, FieldResult fallback) {
        if (refVal != null) {
            return new FieldResult.Reference(isVariable, refVal);
        }
        if (fallback != null) {
            return FieldResults.fallbackOf(fallback, isVariable);
        }
        return isVariable ? FieldResult.Empty.of(isVariable) : null;
    }

    private static boolean isNonEmpty(String s) {
        return !s.isEmpty();
    }

    /**
     * Null-returning style: unlike the throwing readers, this always yields a result and returns
     * Empty even when isVariable is false. factory and isValid are passed straight to
     * readOptionalMapped.
     */
    public static FieldResult readFieldWithFallback(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function2 factory, ValueValidator isValid, ParseScope scope, ParseContext ctx) {
        // A value present under key itself wins over any "$" reference. A field that carries both
        // therefore resolves to Found, and the reference is read only when this returns null.
        Object objectOrValue = JsonFields.readOptionalMapped(json, key, factory, isValid, scope, ctx);
        if (objectOrValue != null) {
            return new FieldResult.Found(isVariable, objectOrValue);
        }
        String refVal = readStringField(json, key, scope, ctx);
        if (refVal != null) {
            return new FieldResult.Reference(isVariable, refVal);
        }
        if (fallback != null) {
            return FieldResults.fallbackOf(fallback, isVariable);
        }
        return FieldResult.Empty.of(isVariable);
    }

    /**
     * Same as readListWithMapperAndFallback with every item accepted; only listIsValid still
     * restricts the result.
     */
    public static FieldResult readListWithMapper(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function2 itemMapper, ListValidator listIsValid, ParseScope scope, ParseContext ctx) {
        return readListWithMapperAndFallback(json, key, isVariable, fallback, itemMapper, listIsValid, JsonFields.acceptAll(), scope, ctx);
    }

    /**
     * Throwing style: readListMapped reports failure by throwing ParseFailure rather than
     * returning null. The reference and fallback are therefore only consulted from the catch
     * block.
     */
    public static FieldResult readListWithMapperAndFallback(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function2 itemMapper, ListValidator listIsValid, ValueValidator itemIsValid, ParseScope scope, ParseContext ctx) {
        try {
            List mapped = JsonFields.readListMapped(json, key, itemMapper, listIsValid, itemIsValid, scope, ctx);
            return new FieldResult.Found(isVariable, mapped);
        } catch (ParseFailure e) {
            // Runs before any fallback is considered. If check throws, that exception propagates
            // and neither the reference nor the fallback is tried.
            RecoverableFailures.check(e);
            FieldResult result = stringFallback(isVariable, readStringField(json, key, scope, ctx), fallback);
            if (result == null) {
                // Reached only for a non-variable field with no reference and no fallback.
                // Rethrowing the original failure hands the caller the cause of the failed list
                // parse.
                throw e;
            }
            return result;
        }
    }

    /**
     * Null-returning list reader: a null from readList means no list, and the chain then ends in
     * Empty instead of throwing.
     */
    public static FieldResult readListOrFallback(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function2 itemTransform, ListValidator listIsValid, ParseScope scope, ParseContext ctx) {
        List list = JsonFields.readList(json, key, itemTransform, listIsValid, scope, ctx);
        if (list != null) {
            return new FieldResult.Found(isVariable, list);
        }
        String refVal = readStringField(json, key, scope, ctx);
        if (refVal != null) {
            return new FieldResult.Reference(isVariable, refVal);
        }
        if (fallback != null) {
            return FieldResults.fallbackOf(fallback, isVariable);
        }
        return FieldResult.Empty.of(isVariable);
    }

    /**
     * Never returns null despite its name. It delegates to readMappedValueWithFallback with the
     * identity mapper and no validation, and that method ends in Empty.
     */
    public static FieldResult readValueOrNull(JSONObject json, String key, boolean isVariable, FieldResult fallback, ParseScope scope, ParseContext ctx) {
        return readMappedValueWithFallback(json, key, isVariable, fallback, JsonFields.identityFunction(), JsonFields.acceptAll(), scope, ctx);
    }

    /**
     * Throwing variant for a raw object with the identity mapper and no validation. It throws only
     * when readObject fails and there is neither a reference, a fallback nor a variable flag to
     * fall back on.
     */
    public static FieldResult readObjectDefault(JSONObject json, String key, boolean isVariable, FieldResult fallback, ParseScope scope, ParseContext ctx) {
        return readObjectWithFallback(json, key, isVariable, fallback, JsonFields.identityFunction(), JsonFields.acceptAll(), scope, ctx);
    }

    public static FieldResult readMappedValue(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function1 itemMapper, ParseScope scope, ParseContext ctx) {
        return readMappedValueWithFallback(json, key, isVariable, fallback, itemMapper, JsonFields.acceptAll(), scope, ctx);
    }

    /**
     * Delegates to the strict list reader with all items accepted, so a failed parse still
     * surfaces as ParseFailure unless something replaces it.
     */
    public static FieldResult readListWithDefaults(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function2 itemTransform, ListValidator listIsValid, ParseScope scope, ParseContext ctx) {
        return readListWithFallback(json, key, isVariable, fallback, itemTransform, listIsValid, JsonFields.acceptAll(), scope, ctx);
    }

    public static FieldResult readObjectWithValidator(JSONObject json, String key, boolean isVariable, FieldResult fallback, ValueValidator objectIsValid, ParseScope scope, ParseContext ctx) {
        return readObjectWithFallback(json, key, isVariable, fallback, JsonFields.identityFunction(), objectIsValid, scope, ctx);
    }

    /**
     * Identity mapper and no validation over readTransformedWithFallback; collector is passed
     * through for readTransformedValue to use.
     */
    public static FieldResult readTransformedDefault(JSONObject json, String key, boolean isVariable, FieldResult fallback, ParseScope scope, ParseContext ctx, ErrorCollector collector) {
        return readTransformedWithFallback(json, key, isVariable, fallback, JsonFields.identityFunction(), JsonFields.acceptAll(), scope, ctx, collector);
    }

    public static FieldResult readValueDefault(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function2 itemMapper, ParseScope scope, ParseContext ctx) {
        return readValueWithFallback(json, key, isVariable, fallback, itemMapper, JsonFields.acceptAll(), scope, ctx);
    }

    /**
     * Like readValueOrNull, this never returns null, because readFieldWithFallback ends in Empty.
     */
    public static FieldResult readFieldOrNull(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function2 factory, ParseScope scope, ParseContext ctx) {
        return readFieldWithFallback(json, key, isVariable, fallback, factory, JsonFields.acceptAll(), scope, ctx);
    }

    /**
     * scalarIsValid is the only check applied; the value is kept unmapped.
     */
    public static FieldResult readValueOrDefault(JSONObject json, String key, boolean isVariable, FieldResult fallback, ValueValidator scalarIsValid, ParseScope scope, ParseContext ctx) {
        return readMappedValueWithFallback(json, key, isVariable, fallback, JsonFields.identityFunction(), scalarIsValid, scope, ctx);
    }

    public static FieldResult readTransformedField(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function1 itemMapper, ParseScope scope, ParseContext ctx, ErrorCollector collector) {
        return readTransformedWithFallback(json, key, isVariable, fallback, itemMapper, JsonFields.acceptAll(), scope, ctx, collector);
    }

    /**
     * Null-returning list reader that validates both the whole list and its items. Any null from
     * readListValidated falls through to the reference and fallback chain.
     */
    public static FieldResult readListWithValidator(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function1 itemMapper, ListValidator listIsValid, ValueValidator itemsAreValid, ParseScope scope, ParseContext ctx) {
        List list = JsonFields.readListValidated(json, key, itemMapper, listIsValid, itemsAreValid, scope, ctx);
        if (list != null) {
            return new FieldResult.Found(isVariable, list);
        }
        String refVal = readStringField(json, key, scope, ctx);
        if (refVal != null) {
            return new FieldResult.Reference(isVariable, refVal);
        }
        if (fallback != null) {
            return FieldResults.fallbackOf(fallback, isVariable);
        }
        return FieldResult.Empty.of(isVariable);
    }

    /**
     * Core single-value reader of the null-returning style. For example, take {"$size": "s1"} and
     * key "size": readOptional finds nothing under "size" and returns null, then readStringField
     * reads "s1" from "$size", giving Reference(isVariable, "s1"). With neither key present and no
     * fallback, the result is Empty.
     */
    public static FieldResult readMappedValueWithFallback(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function1 itemMapper, ValueValidator mappedIsValid, ParseScope scope, ParseContext ctx) {
        Object value = JsonFields.readOptional(json, key, itemMapper, mappedIsValid, scope, ctx);
        if (value != null) {
            return new FieldResult.Found(isVariable, value);
        }
        String refVal = readStringField(json, key, scope, ctx);
        if (refVal != null) {
            return new FieldResult.Reference(isVariable, refVal);
        }
        if (fallback != null) {
            return FieldResults.fallbackOf(fallback, isVariable);
        }
        return FieldResult.Empty.of(isVariable);
    }

    /**
     * This and the next two overloads differ only in whether the mapper and validator are supplied
     * or defaulted to identity and accept-all.
     */
    public static FieldResult readMappedWithTransform(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function1 itemMapper, ParseScope scope, ParseContext ctx, ErrorCollector collector) {
        return readMappedWithFallbackAndTransform(json, key, isVariable, fallback, itemMapper, JsonFields.acceptAll(), scope, ctx, collector);
    }

    public static FieldResult readMappedWithTransformDefault(JSONObject json, String key, boolean isVariable, FieldResult fallback, ParseScope scope, ParseContext ctx, ErrorCollector collector) {
        return readMappedWithFallbackAndTransform(json, key, isVariable, fallback, JsonFields.identityFunction(), JsonFields.acceptAll(), scope, ctx, collector);
    }

    public static FieldResult readMappedWithTransformValidated(JSONObject json, String key, boolean isVariable, FieldResult fallback, ValueValidator objectIsValid, ParseScope scope, ParseContext ctx, ErrorCollector collector) {
        return readMappedWithFallbackAndTransform(json, key, isVariable, fallback, JsonFields.identityFunction(), objectIsValid, scope, ctx, collector);
    }

    public static FieldResult readListDefault(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function1 itemTransform, ListValidator listIsValid, ParseScope scope, ParseContext ctx) {
        return readListWithValidator(json, key, isVariable, fallback, itemTransform, listIsValid, JsonFields.acceptAll(), scope, ctx);
    }

    public static FieldResult readTransformedValidated(JSONObject json, String key, boolean isVariable, FieldResult fallback, ValueValidator objectIsValid, ParseScope scope, ParseContext ctx, ErrorCollector collector) {
        return readTransformedWithFallback(json, key, isVariable, fallback, JsonFields.identityFunction(), objectIsValid, scope, ctx, collector);
    }

    /**
     * Throwing counterpart of readMappedValueWithFallback that uses a two-argument mapper. A
     * ParseFailure from readValue is recovered only when stringFallback finds a reference or
     * fallback, or when the field is variable.
     */
    public static FieldResult readValueWithFallback(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function2 itemMapper, ValueValidator mappedIsValid, ParseScope scope, ParseContext ctx) {
        try {
            Object value = JsonFields.readValue(json, key, itemMapper, mappedIsValid, scope, ctx);
            return new FieldResult.Found(isVariable, value);
        } catch (ParseFailure e) {
            RecoverableFailures.check(e);
            FieldResult result = stringFallback(isVariable, readStringField(json, key, scope, ctx), fallback);
            if (result == null) {
                throw e;
            }
            return result;
        }
    }

    /**
     * Null-returning style around readTransformed, whose Found result holds an Expression. The
     * null argument and collector go straight to readTransformed.
     */
    public static FieldResult readMappedWithFallbackAndTransform(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function1 itemMapper, ValueValidator objectIsValid, ParseScope scope, ParseContext ctx, ErrorCollector collector) {
        Expression expression = JsonFields.readTransformed(json, key, itemMapper, objectIsValid, scope, ctx, null, collector);
        if (expression != null) {
            return new FieldResult.Found(isVariable, expression);
        }
        String refVal = readStringField(json, key, scope, ctx);
        if (refVal != null) {
            return new FieldResult.Reference(isVariable, refVal);
        }
        if (fallback != null) {
            return FieldResults.fallbackOf(fallback, isVariable);
        }
        return FieldResult.Empty.of(isVariable);
    }

    /**
     * Throwing reader for an object value. Its recovery path matches
     * readListWithMapperAndFallback: check, then reference, then fallback, else rethrow.
     */
    public static FieldResult readObjectWithFallback(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function1 itemMapper, ValueValidator objectIsValid, ParseScope scope, ParseContext ctx) {
        try {
            Object value = JsonFields.readObject(json, key, itemMapper, objectIsValid, scope, ctx);
            return new FieldResult.Found(isVariable, value);
        } catch (ParseFailure e) {
            RecoverableFailures.check(e);
            FieldResult result = stringFallback(isVariable, readStringField(json, key, scope, ctx), fallback);
            if (result == null) {
                throw e;
            }
            return result;
        }
    }

    /**
     * Throwing counterpart of readMappedWithFallbackAndTransform; collector is forwarded to
     * readTransformedValue.
     */
    public static FieldResult readTransformedWithFallback(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function1 itemMapper, ValueValidator objectIsValid, ParseScope scope, ParseContext ctx, ErrorCollector collector) {
        try {
            Expression expression = JsonFields.readTransformedValue(json, key, itemMapper, objectIsValid, scope, ctx, collector);
            return new FieldResult.Found(isVariable, expression);
        } catch (ParseFailure e) {
            RecoverableFailures.check(e);
            FieldResult result = stringFallback(isVariable, readStringField(json, key, scope, ctx), fallback);
            if (result == null) {
                throw e;
            }
            return result;
        }
    }

    /**
     * Throwing list reader built on readListStrict, applying listIsValid to the list and
     * itemIsValid to its items.
     */
    public static FieldResult readListWithFallback(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function2 itemTransform, ListValidator listIsValid, ValueValidator itemIsValid, ParseScope scope, ParseContext ctx) {
        try {
            List list = JsonFields.readListStrict(json, key, itemTransform, listIsValid, itemIsValid, scope, ctx);
            return new FieldResult.Found(isVariable, list);
        } catch (ParseFailure e) {
            RecoverableFailures.check(e);
            FieldResult result = stringFallback(isVariable, readStringField(json, key, scope, ctx), fallback);
            if (result == null) {
                throw e;
            }
            return result;
        }
    }

    /**
     * Null-returning reader for an ExpressionList via readCalculated. isValid checks the list, and
     * acceptAll is passed as the item check, so no item is filtered out.
     */
    public static FieldResult readExpressionListOrFallback(JSONObject json, String key, boolean isVariable, FieldResult fallback, Function1 itemMapper, ListValidator isValid, ParseScope scope, ParseContext ctx, ErrorCollector collector) {
        ExpressionList expressionList = JsonFields.readCalculated(json, key, itemMapper, isValid, JsonFields.acceptAll(), scope, ctx, collector);
        if (expressionList != null) {
            return new FieldResult.Found(isVariable, expressionList);
        }
        String refVal = readStringField(json, key, scope, ctx);
        if (refVal != null) {
            return new FieldResult.Reference(isVariable, refVal);
        }
        if (fallback != null) {
            return FieldResults.fallbackOf(fallback, isVariable);
        }
        return FieldResult.Empty.of(isVariable);
    }
}
