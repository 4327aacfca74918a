/*
 * The ActivityThread stop methods that activity recreation calls by reflection: performStop, and
 * the newer overload with a reason string when the platform has it (else null).
 */
package compat;

import java.lang.reflect.Method;

public final class RecreateHelper {
    public static final Class<?> activityThreadClass = findActivityThread();
    public static final Method performStopWithReason = findMethod(true);
    public static final Method performStop = findMethod(false);

    private RecreateHelper() {
    }

    private static Class<?> findActivityThread() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(boolean withReason) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = withReason
                    ? activityThreadClass.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class)
                    : activityThreadClass.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
