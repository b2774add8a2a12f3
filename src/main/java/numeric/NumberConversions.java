/*
 * Exposes static narrowing conversions (long, double or float to int, and float to long), each
 * forwarding its argument unchanged to the same-named base class method.
 */
package numeric;

public abstract class NumberConversions extends BaseNumberConversions {

    public static int longToInt(long value) {
        return BaseNumberConversions.longToInt(value);
    }

    public static int doubleToInt(double value) {
        return BaseNumberConversions.doubleToInt(value);
    }

    public static int floatToInt(float value) {
        return BaseNumberConversions.floatToInt(value);
    }

    public static long floatToLong(float value) {
        return BaseNumberConversions.floatToLong(value);
    }

}
