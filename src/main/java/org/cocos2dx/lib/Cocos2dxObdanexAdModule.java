package org.cocos2dx.lib;

import android.util.DisplayMetrics;

import com.obdanex.cgatead.ObdanexAdView;

/**
 * Places an ad view using fractions of the display size. View work is posted to the UI thread.
 */
public class Cocos2dxObdanexAdModule {

    private final static String TAG = Cocos2dxObdanexAdModule.class.getSimpleName();

    protected ObdanexAdView mAdView;

    public static Cocos2dxObdanexAdModule createAdView(String apiKey, String spotId, float pointRateX, float pointRateY, float width, float height) {

        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        final Cocos2dxObdanexAdModule obj = new Cocos2dxObdanexAdModule();
        float pointX, pointY;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Rates are fractions of the screen, and Y is measured from the bottom. For example, a
        // height of 1920 with a Y rate of 0.25 gives 1440 pixels from the top.
        pointX = metrics.widthPixels * pointRateX;
        pointY = metrics.heightPixels - (metrics.heightPixels * pointRateY);

        final float newPositionX = pointX;
        final float newPositionY = pointY;

        // View changes must run on the UI thread, not on the caller's thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });

        return obj;
    }

    public void load() {
    }

    public void setDebugMode(boolean b) {
        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });
    }

    public void setVisible(boolean b) {

        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });
    }

    public void setPosition(float pointRateX, float pointRateY) {
        
        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        float pointX, pointY;

        DisplayMetrics metrics = new DisplayMetrics();
        // Metrics are read on every call, so the same rates follow the current screen size after
        // rotation.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        pointX = metrics.widthPixels * pointRateX;
        pointY = metrics.heightPixels - (metrics.heightPixels * pointRateY);

        final float newPositionX = pointX;
        final float newPositionY = pointY;

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

            }
            
        });
    }

    public void setPositionTopRight() {
        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });
    }

    public void setPositionTop() {
        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
            }
        });
    }

    public void setPositionBottom() {
        final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
            }
        });
    }

    public void pause() {
    }
    public void resume() {
    }

}
