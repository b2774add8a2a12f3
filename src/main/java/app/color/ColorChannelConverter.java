package app.color;

public abstract class ColorChannelConverter {
    private static final double validatedChannelToUnit(int channel) {
        boolean inRange = false;
        if (channel >= 0 && channel < 256) {
            inRange = true;
        }
        if (inRange) {
            return ((double) channel) / 255.0f;
        }
        throw new IllegalArgumentException("Value out of channel range 0..255".toString());
    }

    private static final int validatedUnitToChannel(double unit) {
        if (unit < ((double) 0) || unit > 1.0d) {
            throw new IllegalArgumentException();
        }
        return (int) ((unit * 255.0f) + 0.5f);
    }

    public static final double channelToUnit(int channel) {
        return validatedChannelToUnit(channel);
    }

    public static final int unitToChannel(double unit) {
        return validatedUnitToChannel(unit);
    }
}
