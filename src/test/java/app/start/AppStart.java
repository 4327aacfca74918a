package app.start;

import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: `mvn -q test -Dtest=AppStart [-Dclicks=id,id]`. Starts the app under Robolectric
 * from its launcher (see {@link AppRun}) once the launcher is in the build, and says so plainly when it isn't.
 */
public class AppStart {
    static final String[] LAUNCHER = {
            "com.galrifen.game.application.MainApplication",
            "com.galrifen.game.ui.activities.SplashActivity"};

    @Test
    public void start() throws Exception {
        for (String name : LAUNCHER) {
            try {
                Class.forName(name, false, getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println("The launcher is not in the build yet: " + name + " does not compile.");
                fail("The launcher is not in the build yet: " + name);
            }
        }
        Result result = JUnitCore.runClasses(Class.forName("app.start.AppRun"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        if (!result.wasSuccessful()) {
            fail("The app did not start; see above.");
        }
    }
}
