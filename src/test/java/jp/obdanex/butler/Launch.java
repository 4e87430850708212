/*
 * Not a check but a manual run. It starts the launcher activity and prints it with its splash
 * image, waits out the splash delay, then starts whatever activity was launched and prints it,
 * noting whether the splash has finished.
 */
package jp.obdanex.butler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does and prints each screen that it reaches:
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        pjl splash = SplashTest.launch().get();
        System.out.println("Screen: " + splash.getClass().getName() + ", splash image " + SplashTest.splashImage(splash));

        // Three seconds covers the hand-off, which SplashTest places between 2.9 and 3.1 s.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Class.forName needs the started class on the test classpath.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        System.out.println("Screen: " + main.getClass().getName() + (splash.isFinishing() ? " (splash finished)" : ""));
    }
}
