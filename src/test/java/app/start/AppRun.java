/*
 * Runs the whole app under Robolectric as a single test, walking from the launcher through each
 * screen that gets started and printing what it finds. run first tries the Native class, which has
 * real graphics and pictures, on x86 hosts, and falls back to Plain, without pictures, only when
 * native loading failed before the walk began. Walk keeps one stack of open screens. It consumes
 * the -Dclicks and -Dgame lists as it goes and tracks for-result callers, so a finished screen
 * returns its result before it is destroyed. Its idle method moves the looper clock and prints
 * every new game message in one place, so no message is printed twice.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as a launcher would: boots MainApplication (the manifest's application), resolves
 * the launcher through getLaunchIntentForPackage, starts it and follows every activity it starts.
 * The view ids named in -Dclicks (resource names, comma separated) are clicked in order, each once
 * it is shown on the current screen. Each screen's view tree is printed; where native graphics load
 * (x86_64) a PNG of each screen is written under target/screens. The engine's ad-config server
 * stand-in, when it is in the build, is started first, and the manifest's content providers are
 * created, as Android does at process start. The game's part is played by -Dgame: once the game
 * screen is shown, each named call (method:argument:..., comma separated) is made on it in order,
 * and what the game is told is printed as it arrives, also after a screen closes.
 */
public class AppRun {
    static final String SERVER = "engine.server.AdConfigServer";
    static final String GAME_SCREEN = "com.galrifen.game.ui.activities.MainActivity";

    @Test
    public void run() throws Exception {
        // Native graphics are attempted only on amd64 or x86_64; every other architecture goes
        // straight to the Plain run.
        String arch = System.getProperty("os.arch", "");
        boolean x86 = arch.equals("amd64") || arch.equals("x86_64");
        if (x86) {
            Result result = JUnitCore.runClasses(Native.class);
            if (result.wasSuccessful()) {
                return;
            }
            // Walk.start sets apprun.walked as its first step. If the property is present, the
            // native run got far enough to start walking, so its failure is reported instead of
            // being retried without pictures.
            if (System.getProperty("apprun.walked") != null) {
                // Native graphics loaded and the walk itself failed: running it again won't help.
                for (Failure failure : result.getFailures()) {
                    System.out.println(failure.getTrace());
                }
                throw new AssertionError("The app run failed; see above.");
            }
            for (Failure failure : result.getFailures()) {
                System.out.println("Native graphics run failed, running without pictures: " + failure.getMessage());
            }
        }
        Result result = JUnitCore.runClasses(Plain.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (!result.wasSuccessful()) {
            throw new AssertionError("The app run failed; see above.");
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Native {
        @Test
        public void start() throws Exception {
            new Walk(true).start();
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class Plain {
        @Test
        public void start() throws Exception {
            new Walk(false).start();
        }
    }

    /** One walk through the app from the launcher. */
    static final class Walk {
        /**
         * When true, print also draws each screen to a PNG.
         */
        final boolean pictures;
        final Context context = RuntimeEnvironment.getApplication();
        /**
         * Names still to be clicked; the walk removes each one once it is clicked, and any left
         * over at the end fail the run.
         */
        final List<String> clicks = list("clicks");
        /**
         * Game calls still to be made, in the form method:argument:...; they are consumed in
         * order, and any left over fail the run.
         */
        final List<String> game = list("game");
        /** Each open screen started for a result: its caller, and the intent that started it. */
        final Map<Activity, Activity> callers = new IdentityHashMap<>();
        /**
         * Keyed by identity, like the other two maps, so each screen instance has its own entry.
         */
        final Map<Activity, Intent> requests = new IdentityHashMap<>();
        /**
         * Needed to pause, stop and destroy a screen later; close expects every screen it is given
         * to have been registered here by open.
         */
        final Map<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();
        /**
         * Increases on each print and numbers the screen dumps and picture file names, so files
         * sort in the order the screens were seen.
         */
        int screen;
        /** How many of the game's messages have been printed. */
        int told;

        Walk(boolean pictures) {
            this.pictures = pictures;
        }

        /**
         * An unset property splits to one empty string, which is skipped, giving an empty list. "
         * a, b " gives ["a", "b"].
         */
        static List<String> list(String property) {
            List<String> names = new ArrayList<>();
            for (String name : System.getProperty(property, "").split(",")) {
                if (!name.trim().isEmpty()) {
                    names.add(name.trim());
                }
            }
            return names;
        }

        void start() throws Exception {
            // Set before anything else, so a failure from here on is recognised by run as a walk
            // failure.
            System.setProperty("apprun.walked", "true");
            startServer();
            ContentProviders.create();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch == null) {
                throw new AssertionError("No launcher activity for " + context.getPackageName());
            }
            Deque<Activity> screens = new ArrayDeque<>();
            screens.push(open(launch, null));
            // Follows the screens: each started activity is opened in turn; the named views are
            // clicked on whichever screen shows them; an ad stand-in screen is closed with its
            // close button, which hands control back to the screen that showed it.
            for (int step = 0; step < 20 && !screens.isEmpty(); step++) {
                Activity activity = screens.peek();
                Intent next = shadowOf(activity).getNextStartedActivity();
                // A screen that has already started something is followed before any click is made
                // on it.
                if (next == null && !clicks.isEmpty()) {
                    String name = clicks.get(0);
                    View view = waitForView(activity, name);
                    if (view == null) {
                        throw new AssertionError("No shown view '" + name + "' on " + activity.getClass().getName());
                    }
                    clicks.remove(0);
                    System.out.println("click " + name + " on " + activity.getClass().getSimpleName());
                    view.performClick();
                    idle(1);
                    print(activity);
                    next = shadowOf(activity).getNextStartedActivity();
                }
                // Further clicks remain and nothing was started, so the loop goes round again and
                // the next name is clicked on the same screen.
                if (next == null && !clicks.isEmpty()) {
                    continue;
                }
                if (next == null) {
                    // With no clicks left, ten seconds of looper time let timers on the screen
                    // start their successor.
                    idle(10);
                    next = shadowOf(activity).getNextStartedActivity();
                }
                // Game calls are made only on the game screen, one per step, and only when nothing
                // else is pending.
                if (next == null && !game.isEmpty() && activity.getClass().getName().equals(GAME_SCREEN)) {
                    callGame(activity, game.remove(0));
                    next = shadowOf(activity).getNextStartedActivity();
                    if (next == null) {
                        continue;
                    }
                }
                if (next == null) {
                    // A finishing screen with another beneath it is taken off and closed, so its
                    // result reaches its caller. A finishing bottom screen, or a live screen with
                    // nothing left to do, ends the walk.
                    if (activity.isFinishing() && screens.size() > 1) {
                        screens.pop();
                        close(activity);
                        continue;
                    }
                    break;
                }
                // An intent without a component, such as a view-link intent, is only printed,
                // because it targets no activity in the app.
                if (next.getComponent() == null) {
                    System.out.println("started outside the app: " + next);
                    continue;
                }
                // A screen started for a result knows its caller and, once it finishes, hands its result back.
                ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
                // Compared by identity, so the for-result entry must belong to this exact intent.
                // A negative request code marks a plain start rather than one made for a result.
                boolean forResult = request != null && request.intent == next && request.requestCode >= 0;
                if (request != null && request.intent == next) {
                    // Taking the entry off keeps the for-result queue aligned with the
                    // started-activity queue for the next step.
                    shadowOf(activity).getNextStartedActivityForResult();
                }
                Activity opened = open(next, forResult ? activity : null);
                // A screen with Android's close button id is treated as an ad. It is closed
                // straight away rather than pushed, which returns control to the screen that
                // showed it.
                View close = opened.findViewById(android.R.id.closeButton);
                if (close != null) {
                    System.out.println("close ad screen " + opened.getClass().getSimpleName());
                    close.performClick();
                    idle(1);
                    close(opened);
                } else {
                    screens.push(opened);
                }
            }
            if (!clicks.isEmpty()) {
                throw new AssertionError("Not clicked: " + clicks);
            }
            if (!game.isEmpty()) {
                throw new AssertionError("Not called by the game: " + game);
            }
            System.out.println("last screen: " + (screens.isEmpty() ? "none" : screens.peek().getClass().getName()));
        }

        void startServer() {
            // The property marks the server as started in this JVM, so the Plain run after a
            // failed Native run does not start it a second time.
            if (System.getProperty("apprun.server") != null) {
                return;
            }
            try {
                Class<?> server = Class.forName(SERVER);
                server.getMethod("start").invoke(null);
                System.setProperty("apprun.server", "started");
                System.out.println("ad-config server stand-in started");
            } catch (ClassNotFoundException e) {
                System.out.println("no ad-config server stand-in in the build (" + SERVER + ")");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError("ad-config server did not start", e);
            }
        }

        /** Makes one of the game's calls on the game screen, its arguments converted to the method's parameter types. */
        void callGame(Activity activity, String call) throws Exception {
            // The -1 limit keeps trailing empty parts, so "ShowRewarded:" passes one empty string,
            // while "RequestAPIData" passes no arguments at all.
            String[] parts = call.split(":", -1);
            Method method = null;
            for (Method candidate : activity.getClass().getMethods()) {
                // Matches by name and argument count only. The loop does not stop at the first
                // match, so the last matching method returned by getMethods wins.
                if (candidate.getName().equals(parts[0]) && candidate.getParameterCount() == parts.length - 1) {
                    method = candidate;
                }
            }
            if (method == null) {
                throw new AssertionError("No game call " + parts[0] + " with " + (parts.length - 1) + " arguments");
            }
            Object[] arguments = new Object[parts.length - 1];
            for (int i = 0; i < arguments.length; i++) {
                // For example, "SendCoinBalance:120" finds a one-parameter method and turns "120"
                // into an Integer when that parameter is an int.
                arguments[i] = convert(method.getParameterTypes()[i], parts[i + 1]);
            }
            System.out.println("game calls " + call);
            try {
                method.invoke(activity, arguments);
            } catch (InvocationTargetException e) {
                // Reports the exception thrown inside the game call rather than the reflection
                // wrapper around it.
                throw new AssertionError("The game call " + call + " failed", e.getCause());
            }
            idle(1);
            print(activity);
        }

        /**
         * Handles int, boolean, long and float parameters, primitive or boxed; any other type
         * receives the string unchanged. A non-numeric value for a number throws
         * NumberFormatException, while parseBoolean gives false for any value other than "true",
         * ignoring case.
         */
        static Object convert(Class<?> type, String value) {
            if (type == int.class || type == Integer.class) {
                return Integer.parseInt(value);
            }
            if (type == boolean.class || type == Boolean.class) {
                return Boolean.parseBoolean(value);
            }
            if (type == long.class || type == Long.class) {
                return Long.parseLong(value);
            }
            if (type == float.class || type == Float.class) {
                return Float.parseFloat(value);
            }
            return value;
        }

        /** Ends a finished screen as Android does: paused, its result handed back to its caller, then destroyed. */
        void close(Activity finished) {
            // The order follows Android's: pause, then the caller's onActivityResult, then stop
            // and destroy.
            ActivityController<? extends Activity> controller = controllers.remove(finished);
            controller.pause();
            Activity caller = callers.remove(finished);
            if (caller != null) {
                shadowOf(caller).receiveResult(requests.remove(finished),
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            controller.stop().destroy();
            idle(1);
        }

        Activity open(Intent intent, Activity caller) throws Exception {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== open " + cls.getName() + " " + intent.getExtras());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            // The caller is recorded before setup, so the screen already sees its calling activity
            // during onCreate.
            if (caller != null) {
                shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
                callers.put(controller.get(), caller);
                requests.put(controller.get(), intent);
            }
            controllers.put(controller.get(), controller);
            // setup takes the screen through create, start and resume; the one-second idle that
            // follows lets posted start-up work run before the screen is printed.
            Activity activity = controller.setup().get();
            idle(1);
            print(activity);
            return activity;
        }

        /** Advances the main looper's clock second by second until the named view is shown. */
        View waitForView(Activity activity, String name) {
            // getIdentifier returns 0 for a name that is not an id resource, which is reported at
            // once instead of waiting for a view that can never appear.
            int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
            if (id == 0) {
                throw new AssertionError("No view id named " + name);
            }
            // Checks 21 times across 20 seconds of looper time. The screen is printed again only
            // if waiting changed what was shown.
            for (int second = 0; second <= 20; second++) {
                View view = activity.findViewById(id);
                if (view != null && view.isShown()) {
                    if (second > 0) {
                        print(activity);
                    }
                    return view;
                }
                idle(1);
            }
            return null;
        }

        /** Moves the clock on and prints what the game was told meanwhile, whichever screen is shown. */
        void idle(int seconds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            List<String[]> sent = UnityPlayer.getSentMessages();
            // Starting at told prints only the messages that arrived since the last call,
            // whichever screen was shown when they were sent.
            for (String[] message : sent.subList(told, sent.size())) {
                System.out.println("game told: " + message[0] + "." + message[1] + "(" + message[2] + ")");
            }
            told = sent.size();
        }

        void print(Activity activity) {
            View root = activity.getWindow().getDecorView();
            // Screens that are already finishing are marked, since a finishing screen may still be
            // printed after a click.
            StringBuilder out = new StringBuilder("-- screen " + (++screen) + ": " + activity.getClass().getName()
                    + (activity.isFinishing() ? " (finishing)" : "") + "\n");
            tree(root, "", out);
            System.out.print(out);
            if (pictures) {
                picture(activity, root);
            }
        }

        void tree(View view, String indent, StringBuilder out) {
            // A GONE view is left out together with its whole subtree; INVISIBLE views stay in and
            // are marked.
            if (view.getVisibility() == View.GONE) {
                return;
            }
            out.append(indent).append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    out.append(" @").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException e) {
                    out.append(" #").append(Integer.toHexString(view.getId()));
                }
            }
            if (view.getVisibility() == View.INVISIBLE) {
                out.append(" (invisible)");
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(" \"").append(((TextView) view).getText()).append('"');
            }
            out.append('\n');
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    tree(group.getChildAt(i), indent + "  ", out);
                }
            }
        }

        void picture(Activity activity, View root) {
            // A root that has not been laid out has zero size and would make createBitmap fail, so
            // 1080 by 1920 is used instead.
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream stream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect. A write failure is
                // printed rather than thrown, so one failed picture does not stop the walk.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                System.out.println("picture " + file);
            } catch (Exception e) {
                System.out.println("no picture: " + e);
            }
        }
    }
}
