/*
 * The shared text-direction checker that uses the first-strong rule and falls back to
 * left-to-right.
 */
package common;

import app.inapp.MultiCallback;

public final class Registry {
    public static final MultiCallback instance = new MultiCallback(AppSettings.FIRST_STRONG, false);

    private Registry() {
    }
}
