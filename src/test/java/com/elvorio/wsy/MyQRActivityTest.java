/*
 * Checks what myQRActivity shows, and which images and API calls it asks for, for a signed-in user
 * with a weixin id and for one without. The signed-in user is the static myglobal.user, set before
 * each screen starts, and it stays set after the test. Every request gets a 404 from the proxied
 * server, so no image ever loads and the tests look only at the recorded requests.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.selrivo.MyUtil;

/**
 * At 360dp wide and xhdpi, where density is 2, the screen is 720 pixels wide, which is the
 * SCR_WIDTH the first test expects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyQRActivityTest extends ProxiedServerTest {
    @Before
    public void answerNotFound() {
        // Answering 404 to everything makes loads fail fast while the server still records each
        // request.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    private static void signIn(String json) throws Exception {
        myglobal.user = new UserItem();
        myglobal.user.setPropertys(new JSONObject(json));
    }

    /** The URLs asked of the server once the expected ones are in, and any more within half a second. */
    private Set<String> requestsUntil(String... expected) throws InterruptedException {
        Set<String> asked = new HashSet<>();
        RecordedRequest request;
        // Waits up to 10 seconds for each next request until every expected URL has been seen. A
        // timeout ends the loop early and leaves the later assertions to fail.
        while (!asked.containsAll(Arrays.asList(expected))
                && (request = server.takeRequest(10, TimeUnit.SECONDS)) != null) {
            // The proxied request line is method, absolute URL and version, so index 1 is the full
            // URL; the set collapses repeated requests.
            asked.add(request.getRequestLine().split(" ")[1]);
        }
        // Then keeps collecting until half a second passes with no request, to catch any extra
        // requests made after the expected ones.
        while ((request = server.takeRequest(500, TimeUnit.MILLISECONDS)) != null) {
            asked.add(request.getRequestLine().split(" ")[1]);
        }
        return asked;
    }

    @Test
    public void showsNameRowAndQRCodesOfAUserWithWeixin() throws Exception {
        signIn("{\"userIdx\":7,\"userName\":\"张三\",\"weixin\":\"zs7\","
                + "\"weixinQR\":\"http://app.example:80/YAChatManage/resources/wx7.png\"}");
        myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();

        assertEquals("张三", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());
        assertEquals(720, myglobal.SCR_WIDTH);
        for (int id : new int[] {R.id.ivQR1, R.id.ivQR2}) {
            ImageView qr = activity.findViewById(id);
            // Each QR view is expected to be laid out as a 320-pixel square at this screen width.
            assertEquals(320, qr.getLayoutParams().width);
            assertEquals(320, qr.getLayoutParams().height);
        }
        String portrait = "http://app.mall.example:80/YAChatManage/resources/uploads/user/7/photo.png?ts="
                + MyUtil.getTodayTimestamp();
        Set<String> asked = requestsUntil(portrait,
                "http://app.example:80/YAChatManage/resources/wx7.png",
                "http://app.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=7");
        // Exactly three distinct requests are expected: the portrait, the weixin QR image and the
        // QR check call.
        assertEquals(3, asked.size());
    }

    @Test
    public void hidesWeixinRowOfAUserWithoutWeixin() throws Exception {
        // A weixin value of a single blank, which MyUtil.isValid rejects.
        signIn("{\"userIdx\":8,\"userName\":\"李四\",\"weixin\":\" \","
                + "\"weixinQR\":\"http://app.example:80/YAChatManage/resources/wx8.png\"}");
        myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
        Set<String> asked = requestsUntil(
                "http://app.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=8");
        // Without a weixin id, the weixin QR image is never fetched, while the portrait still is.
        assertFalse(asked.contains("http://app.example:80/YAChatManage/resources/wx8.png"));
        assertTrue(asked.contains("http://app.mall.example:80/YAChatManage/resources/uploads/user/8/photo.png?ts="
                + MyUtil.getTodayTimestamp()));
    }
}
