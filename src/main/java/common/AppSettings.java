/*
 * The rule a text-direction check follows: the first character with a strong direction decides.
 */
package common;

public class AppSettings {
    public static final AppSettings FIRST_STRONG = new AppSettings();
}
