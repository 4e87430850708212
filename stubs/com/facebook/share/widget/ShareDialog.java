// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): opens the web share
// dialog for a result and reports its outcome to the registered callback.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    public enum Mode { WEB }

    /** The request code under which the dialog is started and its result comes back. */
    public static final int REQUEST_CODE = 0xFACE;
    /** Extra of a result that failed: the error's message. */
    public static final String EXTRA_ERROR = "error";

    private static final String WEB_DIALOG = "https://www.facebook.com/dialog/share";

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerHandler(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
                if (error != null) {
                    callback.onError(new FacebookException(error));
                } else if (resultCode == Activity.RESULT_OK) {
                    callback.onSuccess(new Sharer.Result());
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * The mode is ignored and the link always opens in whatever app handles ACTION_VIEW, while the
     * Facebook SDK picks a native, web or feed dialog by mode.
     */
    public void show(ShareLinkContent content, Mode mode) {
        Uri.Builder uri = Uri.parse(WEB_DIALOG).buildUpon()
                .appendQueryParameter("href", String.valueOf(content.contentUrl));
        if (content.contentTitle != null) {
            uri.appendQueryParameter("title", content.contentTitle);
        }
        if (content.contentDescription != null) {
            uri.appendQueryParameter("description", content.contentDescription);
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, uri.build()), REQUEST_CODE);
    }
}
