/*
 * Walks the app screen by screen. It launches the splash, lets a second of looper time pass so the
 * screen settles, and saves a screenshot. It then keeps asking AppRun for the next started
 * activity and follows it, until no screen starts another within SPLASH_MILLIS. main runs only
 * this test method through JUnitCore, so the walk can be started as a plain Java program.
 */
package dorbelor.birthdayframe.greetingswishes;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command: runs the app under Robolectric from its launcher activity, follows each
 * hand-over and saves a PNG of every screen shown under target/screenshots. No app logic here.
 * mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=dorbelor.birthdayframe.greetingswishes.AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() {
        Activity screen = AppRun.launch().get();
        // The screen counter goes into each file name, so the PNGs sort in the order shown, e.g.
        // launch_0_SplashActivity then launch_1_ for the next screen.
        int n = 0;
        AppRun.runFor(1000);
        System.out.println("screen " + n + ": " + screen.getClass().getSimpleName() + " -> "
                + AppRun.screenshot(screen, "launch_" + n + "_" + screen.getClass().getSimpleName()));
        Intent next;
        // The loop ends at the first screen that starts nothing within SPLASH_MILLIS of looper
        // time.
        while ((next = AppRun.nextStarted(screen, AppRun.SPLASH_MILLIS)) != null) {
            screen = AppRun.follow(next).get();
            n++;
            AppRun.runFor(1000);
            System.out.println("screen " + n + ": " + screen.getClass().getSimpleName() + " -> "
                    + AppRun.screenshot(screen, "launch_" + n + "_" + screen.getClass().getSimpleName()));
        }
    }

    public static void main(String[] args) {
        // A value given on the command line is kept; false is set only when the property is
        // absent.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, "launch"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit code is 0 only when the test passed, so a calling script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
