/*
 * Declares the init, share and activity-result hooks that a social sharing back end provides.
 */
package jp.obdanex.social;

import android.content.Intent;

abstract class BaseSocial {

    public abstract void init();
    public abstract void share(String text, String targetUrl, String title, String description);
    public abstract void onActivityResult(int requestCode, int resultCode, Intent intent);

}
