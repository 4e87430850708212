/*
 * Runs the interstitial manager against a local HTTP server whose status and body each test sets.
 * requestAd waits for the background request to post its answer to the main looper, then runs it.
 * pageLoads fires the page-finished event by hand, since the shadow WebView only records what it
 * was asked to load. The tests check what the game heard, the state, and when the dialog shows.
 */
package com.talrinex.zplayad.ads.intersititial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.moogle.permissionmanager.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IntersititialAdManagerTest {

    private static final String AD = "<html><body>ad</body></html>";

    private HttpServer server;
    /**
     * Volatile because the server's handler thread reads what the test thread writes.
     */
    private volatile int status = 200;
    private volatile String body = AD;
    private final List<String> heard = new ArrayList<>();
    private final IntersititialAdListener game = new IntersititialAdListener() {
        public void onIntersititialRequest(String message) { heard.add("request"); }
        public void onIntersititialRequestFailed(String reason) { heard.add("failed " + reason); }
        public void onIntersititialPrepare(String message) { heard.add("prepare"); }
    };
    private MainActivity activity;

    @Before
    public void startAdServer() throws Exception {
        // Port 0 takes a free port, which is read back when the ad URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body, which the empty-answer case needs; 0 would mean a
            // chunked body.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void stopAdServer() {
        server.stop(0);
    }

    private IntersititialAdManager requestAd(int preloadMode, boolean cancel) throws Exception {
        IntersititialAdManager manager = new IntersititialAdManager(activity, game,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/ad", preloadMode, 1);
        manager.request();
        // The answer is still posted after cancel(), and the test then expects no report from it.
        if (cancel) {
            manager.cancel();
        }
        long end = System.currentTimeMillis() + 10_000;
        // The main looper stays idle until the background thread posts the answer. The loop polls
        // for up to 10 s, then idle() runs the posted callback on this thread.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("no answer reached the UI thread", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    private void pageLoads(IntersititialAdManager manager) {
        ShadowWebView web = shadowOf(manager.webView);
        assertEquals(AD, web.getLastLoadDataWithBaseURL().data);
        // The finish event is fired with the same base URL that the last loadDataWithBaseURL call
        // used.
        web.getWebViewClient().onPageFinished(manager.webView, web.getLastLoadDataWithBaseURL().baseUrl);
    }

    @Test
    public void preparedAdLoadsAndShowsOnShow() throws Exception {
        IntersititialAdManager manager = requestAd(0, false);
        // With preloadMode 0 the answer reports request and prepare, and leaves the state PREPARED
        // with nothing loaded yet.
        assertEquals(List.of("request", "prepare"), heard);
        assertEquals(BaseIntersititialAd.AdState.PREPARED, manager.state);
        assertNull(shadowOf(manager.webView).getLastLoadDataWithBaseURL());

        manager.show();
        // show() only starts the load; the dialog opens once the page has finished.
        assertFalse(manager.dialog.isShowing());
        pageLoads(manager);
        assertTrue(manager.dialog.isShowing());

        manager.dialog.dismiss();
        // Dismiss listeners are posted, so the looper must run before the state reads IDLE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseIntersititialAd.AdState.IDLE, manager.state);
    }

    @Test
    public void preloadModeLoadsContentAtOnce() throws Exception {
        IntersititialAdManager manager = requestAd(1, false);
        // With preloadMode 1 there is no prepare report and the content loads at once, so show()
        // after the finish opens the dialog straight away.
        assertEquals(List.of("request"), heard);
        pageLoads(manager);
        manager.show();
        assertTrue(manager.dialog.isShowing());
    }

    @Test
    public void failedEmptyAndCancelledAnswers() throws Exception {
        status = 500;
        requestAd(0, false);
        assertEquals(List.of("failed HTTP 500"), heard);

        status = 200;
        body = "";
        requestAd(0, false);
        body = AD;
        requestAd(0, true);
        // The empty body and the cancelled answer add nothing to what the game heard.
        assertEquals(List.of("failed HTTP 500"), heard);
    }
}
