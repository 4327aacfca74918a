/*
 * Small arithmetic and string steps shared by generated code: the hash step of data classes and
 * references, linear interpolation between two samples, and joining three strings.
 */
package common;

public final class ErrorCodes {
    private ErrorCodes() {
    }

    /**
     * One step of a 31-based hash: (seed + value.hashCode()) * multiplier.
     */
    public static int combineHash(String value, int seed, int multiplier) {
        return (seed + value.hashCode()) * multiplier;
    }

    /**
     * (end - start) * fraction + offset; with offset = start this is the value at fraction of the
     * way from start to end.
     */
    public static float interpolate(float end, float start, float fraction, float offset) {
        return ((end - start) * fraction) + offset;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
