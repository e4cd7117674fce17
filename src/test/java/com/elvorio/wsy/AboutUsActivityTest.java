/*
 * Drives AboutUsActivity under Robolectric against a MockWebServer that every http request passes
 * through. The tests check what the screen shows for a good reply, a refused connection, an error
 * status, a non-JSON body, a failure result and a reply that arrives after the screen closed, and
 * which screen each row opens. Each test queues its reply before the screen starts, because the
 * request goes out during setup. The result is handled on the main looper, which Robolectric runs
 * only when the test idles it.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest extends ProxiedServerTest {
    /**
     * Two rows, a shop index page over https and a plain http page, with result 1 as the success
     * value; the failure tests use -1.
     */
    private static final String TWO_ENTRIES = "{\"result\":1,\"aboutUsList\":["
            + "{\"title\":\"商城首页\",\"toUrl\":\"https://mall.example/weixinpl/mshop/index.php\"},"
            + "{\"title\":\"公司介绍\",\"toUrl\":\"http://portal.example/about.html\"}]}";

    /** Starts the screen and runs the main looper until the reply has been handled. */
    private AboutUsActivity openAboutUs() throws InterruptedException {
        // setup() runs create, start and resume, so the request has already been sent when this
        // returns.
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View waiting = activity.findViewById(R.id.section_progress);
        // Polls up to 400 times at 25 ms each, about 10 seconds, idling the main looper each round
        // so that the reply gets handled. It stops as soon as the waiting view is no longer
        // VISIBLE.
        for (int i = 0; i < 400 && waiting.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If no reply came within the limit, the waiting view is still shown and the test fails
        // here rather than at a later, less clear check.
        assertEquals(View.GONE, waiting.getVisibility());
        return activity;
    }

    @Test
    public void listsVersionAndOneRowPerEntry() throws Exception {
        server.enqueue(new MockResponse().setBody(TWO_ENTRIES));
        AboutUsActivity activity = openAboutUs();

        // Through the proxy, the request line carries the absolute URL, so this one check covers
        // host, path and the platformId query.
        assertEquals("GET http://app.mall.example/YAChatManage/clientAPI/getAboutUs?platformId=41 HTTP/1.1",
                server.takeRequest().getRequestLine());
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2.13.2", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());
        ListView list = activity.findViewById(R.id.detail_us_lv);
        assertEquals(2, list.getAdapter().getCount());
        // The shadow list builds its row views; without this step, getChildAt returns null.
        shadowOf(list).populateItems();
        assertEquals("公司介绍", ((TextView) list.getChildAt(1).findViewById(R.id.name_aboutusdetail_tv)).getText().toString());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedCallShowsNetworkError() throws Exception {
        // With the server shut down, the proxy port refuses connections, so the call fails without
        // any HTTP reply.
        server.shutdown();
        AboutUsActivity activity = openAboutUs();
        assertEquals(activity.getString(R.string.error_msg_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorStatusShowsNetworkError() throws Exception {
        // Status 500 with a valid body: the error status alone decides the outcome, so the body's
        // two entries never reach the list.
        server.enqueue(new MockResponse().setResponseCode(500).setBody(TWO_ENTRIES));
        AboutUsActivity activity = openAboutUs();
        assertEquals(activity.getString(R.string.error_msg_network), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) activity.findViewById(R.id.detail_us_lv)).getAdapter().getCount());
    }

    @Test
    public void nonJsonReplyShowsContentError() throws Exception {
        // A 200 reply that is not JSON gets past the network layer and fails only when the screen
        // parses it, which is why the content message appears rather than the network one.
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        AboutUsActivity activity = openAboutUs();
        assertEquals(activity.getString(R.string.error_msg_content), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failureReplyShowsItsMessage() throws Exception {
        // The result is given as the string "-1", and the screen is expected to show the reply's
        // msg text as the toast.
        server.enqueue(new MockResponse().setBody("{\"result\":\"-1\",\"msg\":\"平台不存在\"}"));
        openAboutUs();
        assertEquals("平台不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replyAfterTheScreenClosedIsDropped() throws Exception {
        // The 300 ms header delay holds the reply back until after the screen is destroyed below.
        server.enqueue(new MockResponse().setBody("{\"result\":\"-1\",\"msg\":\"平台不存在\"}")
                .setHeadersDelay(300, TimeUnit.MILLISECONDS));
        // The screen runs through its whole life and is destroyed at once, while the reply is
        // still held back.
        Robolectric.buildActivity(AboutUsActivity.class).setup().pause().stop().destroy();
        // Blocks until the request has reached the server, which proves it was sent before the
        // screen closed.
        server.takeRequest();
        // Idles for about one second, well past the delay, so the reply arrives after the screen
        // is gone; no toast may appear.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopLinkOpensTabPageAndOtherLinksThePlainWebView() throws Exception {
        server.enqueue(new MockResponse().setBody(TWO_ENTRIES));
        AboutUsActivity activity = openAboutUs();
        ListView list = activity.findViewById(R.id.detail_us_lv);

        // Row 0 holds the https shop page, which opens the tab page screen with both the no-home
        // flag and the hide-top-right flag set.
        shadowOf(list).performItemClick(0);
        // getNextStartedActivity returns started intents oldest first and removes each one, so the
        // second call below sees only row 1's intent.
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewTabPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://mall.example/weixinpl/mshop/index.php", shop.getStringExtra(GlobalConst.WEB_LOAD_URL));
        assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_NOHOME, false));
        assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

        // Any other URL opens the plain web view screen, without the flags.
        shadowOf(list).performItemClick(1);
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(webviewActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("http://portal.example/about.html", other.getStringExtra(GlobalConst.WEB_LOAD_URL));
        assertFalse(other.hasExtra(GlobalConst.WEB_IF_NOHOME));

        // Starting the tab page with the captured intent checks two things: that the inherited
        // onCreate loads the WEB_LOAD_URL extra, and that the inherited back handler finishes the
        // screen.
        WebviewTabPageActivity page = Robolectric.buildActivity(WebviewTabPageActivity.class, shop).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("https://mall.example/weixinpl/mshop/index.php", shadowOf(webView).getLastLoadedUrl());
        page.findViewById(R.id.btnBack).performClick();
        assertTrue(page.isFinishing());
    }
}
