/*
 * Fetches an ad page over HTTP on a background thread and shows it full-screen in a dialog that
 * holds a WebView. request() resets the flags and moves to REQUESTING; the answer goes back on the
 * UI thread to an InterstitialRequestCallback built on this manager. show() and the page-finished
 * handler meet through showPending and contentLoaded, so whichever of them comes second opens the
 * dialog. Closing the dialog returns the state to IDLE, so request() must run again before another
 * ad can show.
 */
package com.talrinex.zplayad.ads.intersititial;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Requests an interstitial from the ad server, prepares its views and shows it in a dialog.
 */
public class IntersititialAdManager extends BaseIntersititialAd {

    final Activity activity;
    final IntersititialAdListener listener;
    final String serverUrl;
    final int preloadMode;
    final int closable;
    final String webViewTag = "IntersititialAD";

    /**
     * Volatile, so the write in cancel() is visible to other threads without locking.
     */
    volatile boolean requestCanceled = false;
    boolean showPending = false;
    boolean contentLoaded = false;
    WebView webView;
    Dialog dialog;
    private String html;

    /**
     * preloadMode 1 loads the content as soon as the answer comes; closable 1 lets the user close
     * the ad.
     */
    public IntersititialAdManager(Activity activity, IntersititialAdListener listener, String serverUrl,
                                  int preloadMode, int closable) {
        this.activity = activity;
        this.listener = listener;
        this.serverUrl = serverUrl;
        this.preloadMode = preloadMode;
        this.closable = closable;
    }

    /**
     * Asks the server off the UI thread and hands the answer to the callback on the UI thread.
     */
    public void request() {
        // Resetting all three first keeps an earlier ad's flags, such as a pending show, from
        // acting on this one.
        requestCanceled = false;
        showPending = false;
        contentLoaded = false;
        state = AdState.REQUESTING;
        final InterstitialRequestCallback callback = new InterstitialRequestCallback(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // doc stays null unless a 200 answer was read. reason names the failure, e.g.
                // "HTTP 500" for a server error.
                String doc = null;
                String reason = "";
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
                    int status = connection.getResponseCode();
                    if (status == HttpURLConnection.HTTP_OK) {
                        try (InputStream in = connection.getInputStream()) {
                            // The \A delimiter matches only at the start of input, so next()
                            // returns the whole body; an empty body gives "".
                            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                            doc = scanner.hasNext() ? scanner.next() : "";
                        }
                    } else {
                        reason = "HTTP " + status;
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    reason = e.toString();
                }
                // doc and reason are reassigned, so the Runnable needs final copies.
                final String html_doc = doc;
                final String why = reason;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onRequestResult(html_doc, why);
                    }
                });
            }
        }).start();
    }

    /**
     * An answer still under way is dropped.
     */
    public void cancel() {
        requestCanceled = true;
    }

    /**
     * Shows a loaded ad now; otherwise it shows once its content has loaded.
     */
    public void show() {
        if (contentLoaded) {
            showDialog();
            return;
        }
        // Only PREPARED starts the load here. In any other state the dialog opens on a later
        // page-finished event, if one comes.
        showPending = true;
        if (state == AdState.PREPARED) {
            loadContent();
        }
    }

    boolean parseResponse(String html_doc) {
        // Whitespace-only answers count as empty and are refused.
        if (html_doc.trim().isEmpty()) {
            return false;
        }
        html = html_doc;
        return true;
    }

    void prepareViews() {
        webView = new WebView(activity);
        dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(webView);
        // Only closable 1 lets the back key dismiss the dialog; 0 or any other value keeps it open
        // against the back key.
        dialog.setCancelable(closable == 1);
    }

    void loadContent() {
        // Using the server URL as base makes relative links in the ad resolve against it.
        // prepareViews and parseResponse must have run first, or webView or html is null.
        webView.loadDataWithBaseURL(serverUrl, html, "text/html", "UTF-8", null);
    }

    private void showDialog() {
        // Clearing showPending stops a later page-finished event from opening the dialog again.
        showPending = false;
        state = AdState.SHOWING;
        dialog.show();
    }

    class AdWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Marks the content loaded and opens the dialog if show() already asked for it.
            contentLoaded = true;
            if (showPending) {
                showDialog();
            }
        }
    }
}
