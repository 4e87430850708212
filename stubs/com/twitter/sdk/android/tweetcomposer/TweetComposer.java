// Stand-in for Twitter's TweetComposer (not served): builds the Twitter app's share intent.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.net.URL;
import java.util.List;

public class TweetComposer {

    static final String TWITTER_PACKAGE = "com.twitter.android";

    public static class Builder {
        private final Context context;
        private String text = "";
        private URL url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        /** The Twitter app's composer with the text and url, or null when that app is not installed. */
        private Intent createTwitterIntent() {
            String tweet = url == null ? text : text + " " + url;
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, tweet).setPackage(TWITTER_PACKAGE);
            List<ResolveInfo> composers = context.getPackageManager().queryIntentActivities(intent, 0);
            if (composers.isEmpty()) {
                return null;
            }
            ActivityInfo composer = composers.get(0).activityInfo;
            return intent.setClassName(composer.packageName, composer.name);
        }
    }
}
