/*
 * Shares a link through the Facebook share dialog and reports the outcome through native
 * callbacks. init must run before share, because init creates the dialog and the CallbackManager
 * that both stored statically. The host activity must pass its results to onActivityResult so the
 * SDK can fire the callback registered in init.
 */
package jp.obdanex.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Facebook {

    final static String TAG = Facebook.class.getSimpleName();
    
    /**
     * Both fields are null until init runs; share dereferences the dialog without a check.
     */
    static CallbackManager callbackManager;
    static ShareDialog dialog;

    public static void init() {
        
        Activity activity = (Activity) Cocos2dxActivity.getContext();
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        
        dialog = new ShareDialog(activity);
        callbackManager = CallbackManager.Factory.create();
        
        // Each result is mapped one-to-one to a native method: success, cancel or error.
        dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

           public void onSuccess(Sharer.Result result) { Facebook.success(); }
           public void onCancel() { Facebook.cancelled(); }
           public void onError(FacebookException error) { Facebook.fail(); }
        });
    }
    
    public static void share(String title, String description, String url, String path) {
        
        Log.d(TAG, "facebook share");
        
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentTitle(title);
        builder.setContentDescription(description);
        // Uri.parse does not validate the URL string; the title and description are sent as given.
        builder.setContentUrl(Uri.parse(url));
        
        // WEB mode shows the browser-based share dialog instead of letting the SDK choose.
        dialog.show(builder.build(), ShareDialog.Mode.WEB);
        
    }
    
    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results that arrive before init are dropped.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, intent);
        }
    }
    
    /**
     * These are implemented in native code loaded elsewhere.
     */
    public static final native void success();
    public static final native void fail();
    public static final native void cancelled();

}
