/*
 * The engine's activity. Every activity result goes first to the engine, then to both Facebook and
 * Twitter whatever its request code, so a share started by either comes back to its handler.
 */
package com.moogle.permissionmanager;

import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxActivity;

import jp.obdanex.social.Facebook;
import jp.obdanex.social.Twitter;

/**
 * The game's activity on the engine. Share results come back here and are handed on.
 */
public class MainActivity extends Cocos2dxActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Facebook.onActivityResult(requestCode, resultCode, data);
        Twitter.onActivityResult(requestCode, resultCode, data);
    }
}
