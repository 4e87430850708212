/*
 * Checks the launcher activity pjl: which drawable it shows in each orientation, and that it
 * starts MainActivity after about three seconds and finishes. It also checks that back does not
 * close it and that resuming after the hand-off starts MainActivity again. launch() and
 * splashImage() are shared with Launch.
 */
package jp.obdanex.butler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.a;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.moogle.permissionmanager.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * a.k and a.st are static, so they are put back after every test to keep one test's values out
     * of the next.
     */
    @After
    public void sdkSplashOff() {
        a.k = false;
        a.st = 0;
    }

    /** The launcher activity, started as Android starts it. */
    static ActivityController<pjl> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the launcher is no longer pjl.
        assertEquals(pjl.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(pjl.class, launcher).setup();
    }

    /** The name of the drawable that the splash image shows. */
    static String splashImage(pjl splash) {
        ViewGroup content = splash.findViewById(android.R.id.content);
        // Relies on the splash layout: the image is the first child of the content view's first
        // child.
        View image = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // The shadow remembers the resource the background drawable was built from, which gives
        // back its entry name.
        int id = shadowOf(image.getBackground()).getCreatedFromResId();
        return splash.getResources().getResourceEntryName(id);
    }

    @Test
    public void portraitSplashHandsOffToMainAfterThreeSeconds() {
        pjl splash = launch().get();
        assertEquals("pj0", splashImage(splash));

        // Nothing is started at 2.9 s; another 0.2 s, 3.1 s in all, brings the hand-off, so it
        // falls between the two.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSplashShowsPj1() {
        assertEquals("pj1", splashImage(launch().get()));
    }

    @Test
    public void sdkSplashMissingFromBuildFallsBackToMain() {
        // Sets a.k and stores kp = 1 in the pj8data preferences before launch. commit() writes
        // synchronously, so the value is stored before the activity starts.
        a.k = true;
        RuntimeEnvironment.getApplication().getSharedPreferences("pj8data", Context.MODE_PRIVATE)
                .edit().putInt("kp", 1).commit();
        pjl splash = launch().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // The run ends with a.st at 2 and still hands off to MainActivity.
        assertEquals(2, a.st);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backIsIgnoredAndResumeAfterHandOffOpensMainAgain() {
        ActivityController<pjl> controller = launch();
        pjl splash = controller.get();
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both halves of a back press are sent, and the splash must still not finish.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Takes the first hand-off off the queue, so the next read sees only the start caused by
        // resuming.
        shadowOf(splash).getNextStartedActivity();
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
