/*
 * Wraps an ObdanexAdView as a view layered over the Cocos2dx activity. createAdView returns the
 * wrapper at once and builds the view later on the UI thread. Methods that touch the view's
 * visibility or position post their work to the UI thread. load, pause and resume call the view
 * directly on the caller's thread. Positions are given as fractions of the screen and turned into
 * pixel margins from the top-left corner.
 */
package org.cocos2dx.lib;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.obdanex.cgatead.ObdanexAdView;

public class Cocos2dxObdanexAdModule {

    private final static String TAG = Cocos2dxObdanexAdModule.class.getSimpleName();

    /**
     * Stays null until the runnable in createAdView has run on the UI thread, so load, pause and
     * resume called before then have no view to act on.
     */
    protected ObdanexAdView mAdView;

    public static Cocos2dxObdanexAdModule createAdView(String apiKey, String spotId, float pointRateX, float pointRateY, float width, float height) {

        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        final Cocos2dxObdanexAdModule obj = new Cocos2dxObdanexAdModule();
        float pointX, pointY;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        pointX = metrics.widthPixels * pointRateX;
        // The Y fraction is measured from the bottom. For example, on a 1080x1920 screen, rates
        // 0.5 and 0.25 give x = 540 and y = 1920 - 480 = 1440.
        pointY = metrics.heightPixels - (metrics.heightPixels * pointRateY);

        // Views must be created and attached on the UI thread. This method returns before that
        // happens, so obj.mAdView is still null when obj is returned.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                obj.mAdView = new ObdanexAdView(activity, apiKey, spotId);
                // Width and height are truncated to whole pixels; the values passed in are used as
                // given, without scaling.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) height);
                activity.addContentView(obj.mAdView, params);
                // place needs FrameLayout.LayoutParams, which addContentView attached just above.
                obj.place(Gravity.TOP | Gravity.LEFT, pointX, pointY);
            }
        });

        return obj;
    }

    public void load() {
        // Unlike the setters, this runs on the calling thread.
        mAdView.load();
    }

    public void setDebugMode(boolean b) {
        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mAdView.setDebugMode(b);
            }
        });
    }

    public void setVisible(boolean b) {

        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mAdView.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * This converts fractions the same way as createAdView, so a view can be moved after it is
     * created.
     */
    public void setPosition(float pointRateX, float pointRateY) {
        
        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        float pointX, pointY;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        pointX = metrics.widthPixels * pointRateX;
        pointY = metrics.heightPixels - (metrics.heightPixels * pointRateY);

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                place(Gravity.TOP | Gravity.LEFT, pointX, pointY);
            }
            
        });
    }

    public void setPositionTopRight() {
        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Zero margins pin the view flush to the top-right corner. The margins set by an
                // earlier setPosition call are reset.
                place(Gravity.TOP | Gravity.RIGHT, 0, 0);
            }
        });
    }

    public void setPositionTop() {
        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                place(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    public void setPositionBottom() {
        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                place(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * These run on the caller's thread without posting to the UI thread.
     */
    public void pause() {
        mAdView.pause();
    }
    public void resume() {
        mAdView.resume();
    }

    /**
     * Pins the ad view to the gravity's corner or edge, offset by x and y pixels.
     */
    private void place(int gravity, float x, float y) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mAdView.getLayoutParams();
        params.gravity = gravity;
        params.leftMargin = (int) x;
        params.topMargin = (int) y;
        mAdView.setLayoutParams(params);
    }

}
