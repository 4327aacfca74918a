/*
 * Shared constant array of four theme attribute resource ids.
 */
package app.resources;

public abstract class ThemeAttrs {
    public static final int[] THEME_ATTRS = {2130968842, 2130968843, 2130968844, 2130968845};
}
