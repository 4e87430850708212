/*
 * Checks the Facebook and Twitter shares end to end on the engine's activity. Each share starts an
 * activity for a result, the test delivers a result code, and MainActivity routes it back so that
 * the matching static success, cancelled or fail runs. Shadows replace those three methods to
 * record what the game heard.
 */
package jp.obdanex.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.moogle.permissionmanager.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * instrumentedPackages lets Robolectric shadow Facebook and Twitter, which are app classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShareTest.GameFacebook.class, ShareTest.GameTwitter.class}, instrumentedPackages = "jp.obdanex.social")
public class ShareTest {

    /** What the game's native success, cancelled and fail heard. */
    static final List<String> heard = new ArrayList<>();

    @Implements(Facebook.class)
    public static class GameFacebook {
        @Implementation protected static void success() { heard.add("facebook success"); }
        @Implementation protected static void cancelled() { heard.add("facebook cancelled"); }
        @Implementation protected static void fail() { heard.add("facebook fail"); }
    }

    @Implements(Twitter.class)
    public static class GameTwitter {
        @Implementation protected static void success() { heard.add("twitter success"); }
        @Implementation protected static void cancelled() { heard.add("twitter cancelled"); }
        @Implementation protected static void fail() { heard.add("twitter fail"); }
    }

    private MainActivity activity;

    @Before
    public void createMainActivity() {
        heard.clear();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    // Takes the share's started-for-result intent and hands a result back to the activity, which
    // passes it through onActivityResult as on a device.
    private ShadowActivity.IntentForResult shareAndDeliver(Runnable share, int resultCode, Intent result) {
        share.run();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, resultCode, result);
        return started;
    }

    private void facebookShare() {
        Facebook.share("Title", "Desc", "https://example.org/a", "");
    }

    @Test
    public void facebookShareEndsInSuccessCancelledOrFail() {
        Facebook.init();
        ShadowActivity.IntentForResult started = shareAndDeliver(this::facebookShare, Activity.RESULT_OK, null);
        // The share dialog is opened as a URI whose query carries the link as href, along with the
        // title.
        Uri dialog = started.intent.getData();
        assertEquals("https://example.org/a", dialog.getQueryParameter("href"));
        assertEquals("Title", dialog.getQueryParameter("title"));

        shareAndDeliver(this::facebookShare, Activity.RESULT_CANCELED, null);
        // RESULT_OK is success. A cancelled result is cancelled without data, but counts as fail
        // when it carries an error extra.
        shareAndDeliver(this::facebookShare, Activity.RESULT_CANCELED, new Intent().putExtra("error", "network"));
        assertEquals(List.of("facebook success", "facebook cancelled", "facebook fail"), heard);
    }

    private void twitterShare() {
        Twitter.share("Title", "Desc", "https://example.org/a", "");
    }

    @Test
    public void twitterShareOpensComposerAndEndsInSuccessOrCancelled() throws Exception {
        ComponentName composer = new ComponentName("com.twitter.android", "com.twitter.android.composer.ComposerActivity");
        // The composer activity and a SEND filter for text/plain are registered so the package
        // manager can resolve the share to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(composer);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(composer, send);

        ShadowActivity.IntentForResult started = shareAndDeliver(this::twitterShare, Activity.RESULT_OK, null);
        assertEquals(231111, started.requestCode);
        assertEquals(composer, started.intent.getComponent());
        // Twitter's share uses request code 231111, and its text is the description, a space and
        // the link.
        assertEquals("Desc https://example.org/a", started.intent.getStringExtra(Intent.EXTRA_TEXT));
        shareAndDeliver(this::twitterShare, Activity.RESULT_CANCELED, null);
        // Although MainActivity hands each result to Facebook as well, only Twitter entries
        // appear.
        assertEquals(List.of("twitter success", "twitter cancelled"), heard);

        Twitter.share("Title", "Desc", "not a url", "");
        // A link that is not a URL is left out, so the text is the description alone.
        assertEquals("Desc", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void twitterShareWithoutTheAppFails() {
        twitterShare();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Without the app nothing is started, and fail is reported at once with no result
        // delivered.
        assertEquals(List.of("twitter fail"), heard);
    }
}
