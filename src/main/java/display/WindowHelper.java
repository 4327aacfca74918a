/*
 * Lets a window draw behind the system bars (the decor no longer fits them), which the screens do
 * on Android 11 and later before placing or hiding the bars themselves. Each name is used by
 * another screen for the same step.
 */
package display;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class WindowHelper {
    private WindowHelper() {
    }

    public static void setup(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    public static void setupFullScreen(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    public static void enableEdgeToEdge(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    public static void hideSystemBars(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    public static void applyEdgeToEdge(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }
}
