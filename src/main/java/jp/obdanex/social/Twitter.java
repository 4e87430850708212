/*
 * Opens a tweet composer for the given text and link and reports the outcome through native
 * callbacks. share builds the composer intent by reflection and starts it for a result under
 * REQUEST_CODE. onActivityResult, called by the host activity, turns that result into success or
 * cancelled. fail is reported only when no intent can be built or started.
 */
package jp.obdanex.social;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Twitter {

    final static String TAG = Twitter.class.getSimpleName();
    
    /**
     * This is the only request code onActivityResult responds to; results for any other code are
     * ignored.
     */
    final static int REQUEST_CODE = 231111;
    
    public static void init() {
        
    }
     
    public static void share(String title, String description, String url, String path) {
        
        Log.d(TAG, "twitter share");

        Activity activity = (Activity) Cocos2dxActivity.getContext();
        
        TweetComposer.Builder builder = new TweetComposer.Builder(activity);
        
        // Only description becomes the tweet text; title and path are not used.
        builder.text(description);
        
        try {
            // A malformed URL is ignored, and the tweet is composed without a link.
            builder.url(new URL(url));
        } catch (MalformedURLException e) {

        }

        try {
            // This gets the builder's private createTwitterIntent method by name and makes it
            // callable, so the app can start the intent itself and receive a result.
            Method createIntent = TweetComposer.Builder.class.getDeclaredMethod("createTwitterIntent");
            createIntent.setAccessible(true); // allow us to call private method
            Intent intent = (Intent) createIntent.invoke(builder);

            if (intent != null) {
                activity.startActivityForResult(intent, REQUEST_CODE);
            } else {
                // A null intent is treated like a missing activity so that it reaches the fail
                // callback.
                throw new ActivityNotFoundException();
            }
        } catch (ActivityNotFoundException e) {
            Twitter.fail();
        } catch (Exception e) {
            
        }

        
    }
    
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        if (REQUEST_CODE == requestCode) {
            // Any result other than RESULT_OK, including no result, is reported as cancelled.
            if (resultCode == Activity.RESULT_OK) {
                Twitter.success();
            } else {
                Twitter.cancelled();
            }
        }

    }
    
    /**
     * These are implemented in native code loaded elsewhere.
     */
    public static final native void success();
    public static final native void cancelled();
    public static final native void fail();
    
}
