/*
 * String joining for the adapters: the text of the first value followed by the text of the second.
 */
package common;

public final class Texts {
    private Texts() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
