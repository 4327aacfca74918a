/*
 * Shared constant array of four theme attribute resource ids.
 */
package app.resources;

import com.galrifen.game.R;

public abstract class ThemeAttrs {
    public static final int[] THEME_ATTRS = {R.attr.themeAttrFirst, R.attr.themeAttrSecond, R.attr.themeAttrThird, R.attr.themeAttrFourth};
}
