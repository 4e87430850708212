/*
 * Handles the response of an interstitial ad request for IntersititialAdManager. A cancelled
 * request is ignored, and a null document or a failed parse stops early. Otherwise the manager's
 * views are set up, listeners are attached and onIntersititialRequest fires. preloadMode then
 * decides whether content loads now or waits for a pending show.
 */
package com.talrinex.zplayad.ads.intersititial;

import com.talrinex.zplayad.common.AdLog;
import com.talrinex.zplayad.common.request.RequestResultListener;

/**
 * 请求插屏回调函数
 */
class InterstitialRequestCallback implements RequestResultListener {

    final IntersititialAdManager interstitial;

    InterstitialRequestCallback(IntersititialAdManager ins) {
        interstitial = ins;
    }

    /**
     * 插屏回调函数
     */
    @Override
    public void onRequestResult(String html_doc, String reason) {
        // Checked first so that a request cancelled while in flight triggers no listener call, not
        // even a failure.
        if (interstitial.requestCanceled) {
            return;
        }
        if (html_doc == null) {
            interstitial.listener.onIntersititialRequestFailed(reason);
            return;
        }
        // A failed parse returns without calling the listener here.
        if (!interstitial.parseResponse(html_doc)) {
            return;
        }

        //数据处理成功
        interstitial.prepareViews();
        interstitial.webView.setWebViewClient(interstitial.new AdWebViewClient());
        interstitial.dialog.setOnDismissListener(new AdDialogDismissListener(this));

        interstitial.webView.setTag(interstitial.webViewTag);

        interstitial.listener.onIntersititialRequest(reason);
        // preloadMode 1 loads content immediately. Any other value marks the ad PREPARED and loads
        // content only if showPending is already true.
        if (interstitial.preloadMode == 1) {
            AdLog.log("IntersititialAD", "提前预加载插屏");
            interstitial.loadContent();
        } else {
            AdLog.log("IntersititialAD", "不提前预加载插屏");
            interstitial.state = BaseIntersititialAd.AdState.PREPARED;
            interstitial.listener.onIntersititialPrepare("");
            if (interstitial.showPending) {
                interstitial.loadContent();
            }
        }
        AdLog.log("IntersititialAD", interstitial.closable == 1 ? "可关闭" : "不可关闭");
    }
}
