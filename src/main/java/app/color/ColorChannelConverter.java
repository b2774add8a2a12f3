/*
 * Converts between 0..255 color channels and 0..1 unit values, and rejects out-of-range input with
 * IllegalArgumentException.
 */
package app.color;

public abstract class ColorChannelConverter {
    private static final double validatedChannelToUnit(int channel) {
        if (channel >= 0 && channel < 256) {
            // 128 maps to 128 / 255, about 0.502.
            return ((double) channel) / 255.0f;
        }
        throw new IllegalArgumentException("Value out of channel range 0..255");
    }

    private static final int validatedUnitToChannel(double unit) {
        if (unit < 0 || unit > 1.0d) {
            throw new IllegalArgumentException();
        }
        // Adding 0.5 before truncation rounds to nearest: 0.5 gives 127.5 + 0.5 = 128.
        return (int) ((unit * 255.0f) + 0.5f);
    }

    public static final double channelToUnit(int channel) {
        return validatedChannelToUnit(channel);
    }

    public static final int unitToChannel(double unit) {
        return validatedUnitToChannel(unit);
    }
}
