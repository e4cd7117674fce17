/*
 * Pins down UtilsMe's stored settings, stored lists and URL builders, plus a few NetConfiguration
 * URL helpers, under Robolectric; its fresh application per test gives each test empty stored
 * settings. The expected strings show UtilsMe building URLs on one host and NetConfiguration on
 * another.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;
import org.selrivo.net.NetConfiguration;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {
    /**
     * The resources root that the UtilsMe URLs are expected to start with.
     */
    private static final String RES = "http://app.example:80/YAChatManage/resources/";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsKeepTheirValuesAndDefaults() {
        // Defaults before any write: 0, false, 0 and an empty string for unknown platform keys, {}
        // for tab info, an empty string for app data and zh as the language.
        assertEquals(0, UtilsMe.getScreenW(context));
        UtilsMe.setScreenW(context, 1080);
        assertEquals(1080, UtilsMe.getScreenW(context));

        assertFalse(UtilsMe.isLogin(context));
        UtilsMe.setIsLogin(context, true);
        assertTrue(UtilsMe.isLogin(context));

        // Counts and contents are stored per platform index, so index 16 sees nothing of what
        // index 15 stored.
        UtilsMe.setPinTaiMsgCount(context, 15, 3);
        UtilsMe.setPinTaiMsgContent(context, 15, "hello");
        assertEquals(3, UtilsMe.getPinTaiMsgCount(context, 15));
        assertEquals("hello", UtilsMe.getPinTaiMsgContent(context, 15));
        assertEquals(0, UtilsMe.getPinTaiMsgCount(context, 16));
        assertEquals("", UtilsMe.getPinTaiMsgContent(context, 16));

        assertEquals("{}", UtilsMe.getTabInfoJObj(context));
        UtilsMe.setTabInfoJObj(context, "{\"a\":1}");
        // Storing null leaves the previous tab info in place.
        UtilsMe.setTabInfoJObj(context, null);
        assertEquals("{\"a\":1}", UtilsMe.getTabInfoJObj(context));

        assertEquals("", UtilsMe.getAppData(context));
        assertEquals("zh", UtilsMe.getLanguage(context));
        assertEquals(0, UtilsMe.getPingtaiAdminIdx(context));
        // 9000000001 is beyond the int maximum of 2147483647, so this checks that the index
        // round-trips as a long.
        UtilsMe.setPingtaiAdminIdx(context, 9000000001L);
        assertEquals(9000000001L, UtilsMe.getPingtaiAdminIdx(context));
    }

    @Test
    public void miantimoshiListKeepsEachUserOnce() {
        // Adding user 5 twice keeps one entry, and false removes a user: after removing 5, only 6
        // remains, and removing 7, which was never added, changes nothing.
        UtilsMe.setMiantimoshiYonghu(context, 5, true);
        UtilsMe.setMiantimoshiYonghu(context, 5, true);
        UtilsMe.setMiantimoshiYonghu(context, 6, true);
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 7));

        UtilsMe.setMiantimoshiYonghu(context, 5, false);
        UtilsMe.setMiantimoshiYonghu(context, 7, false);
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 6));
    }

    @Test
    public void blockUrlChecksTheUrlAgainstTheStoredMenu() {
        String url = "http://app.example/shop/order.html";
        assertFalse(UtilsMe.isBlockUrl(context, url));
        // An empty block menu blocks nothing.
        UtilsMe.setBlockMenu(context, "");
        assertFalse(UtilsMe.isBlockUrl(context, url));
        // Entries are split on semicolons; the blank middle entry must not match every URL, as the
        // news page check shows, while shop/order matches the order page.
        UtilsMe.setBlockMenu(context, "mall/cart; ;shop/order");
        assertTrue(UtilsMe.isBlockUrl(context, url));
        assertFalse(UtilsMe.isBlockUrl(context, "http://app.example/news.html"));
    }

    @Test
    public void noticeImageUrlComesFromTheStoredNotice() {
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
        // The stored notice is a JSON object whose filePath is appended to the resources root;
        // without a filePath, the image URL is empty.
        UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"notice/1.jpg\"}");
        assertEquals(RES + "notice/1.jpg", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{\"title\":\"no file\"}");
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
    }

    @Test
    public void resourceUrls() {
        // Relative paths get the resources root prepended, while a full URL is returned as is.
        assertEquals(RES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
        assertEquals("https://cdn.example/b.png", UtilsMe.getImgUrl("https://cdn.example/b.png"));

        // IMG_100 asks the server for a 100 by 100 crop of the path; IMG_USER_BANNER and a zero
        // width both leave the URL uncropped.
        assertEquals("http://app.example:80/YAChatManage/clientAPI/getCropImage?url=x.png&w=100&h=100",
                UtilsMe.getImgCrop("x.png", GlobalConst.IMG_100));
        assertEquals("x.png", UtilsMe.getImgCrop("x.png", GlobalConst.IMG_USER_BANNER));
        assertEquals("x.png", UtilsMe.getImgCrop("x.png", 0, 50));
        // The user banner crop is 750 by 410 and points at a file in the user's portrait folder.
        assertEquals("http://app.example:80/YAChatManage/clientAPI/getCropImage?url=" + RES
                + "uploads/user/3/portrait/b.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(3, "b.jpg"));

        long ts = MyUtil.getTodayTimestamp();
        assertEquals(RES + "uploads/user/3/photo.png", UtilsMe.getUserImg(3, false));
        assertEquals(RES + "uploads/user/3/photo.png?ts=" + ts, UtilsMe.getUserImg(3, true));
        // The true flag appends getTodayTimestamp() as ts; for arguments 7 and 2, the group
        // picture sits under group2/group7.
        assertEquals(RES + "uploads/group2/group7.png?ts=" + ts, UtilsMe.getGroupImg(7, 2, true));
        // QRCORD_WODE gives kind=2, while the QR screen test expects kind=0 for its user.
        assertEquals("http://app.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=2&idx=3",
                UtilsMe.getQrcodeUrl(GlobalConst.QRCORD_WODE, 3));

        String server = "http://app.mall.example:80/YAChatManage/";
        // NetConfiguration builds URLs on its own host, and the width and height arguments do not
        // appear in the portrait URL.
        assertEquals(server + "resources/uploads/user/1234/photo.png?ts=" + ts,
                NetConfiguration.getPortraitURL(1234, 0, true, 80, 80));
        // For index 1234 with type 1, the expected folder is group234, and a false ts flag still
        // leaves an empty ts= at the end.
        assertEquals(server + "resources/uploads/group234/group1234.png?ts=",
                NetConfiguration.getPortraitURL(1234, 1, false, 80, 80));
        // The raw path inserts _raw before the extension, and a path without a dot gives an empty
        // string.
        assertEquals("a/b_raw.jpg", NetConfiguration.getRawImagePath("a/b.jpg"));
        assertEquals("", NetConfiguration.getRawImagePath("noext"));
        // Zero sizes ask for the raw photo and nonzero sizes for the plain file; a video thumbnail
        // swaps the extension for jpg.
        assertEquals(server + "resources/a/b_raw.jpg", NetConfiguration.getPhotoURL("a/b.jpg", 0, 0));
        assertEquals(server + "resources/a/b.jpg", NetConfiguration.getPhotoURL("a/b.jpg", 10, 10));
        assertEquals(server + "resources/v/1.jpg", NetConfiguration.getVideoThumbnailURL("v/1.mp4", 0, 0));
        // Type 1 resolves under clientAPI, while type 2 is expected to give an empty string.
        assertEquals(server + "clientAPI/getAboutUs", NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
        assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUs"));
    }

    @Test
    public void labels() {
        // Unknown codes fall back: sex code 2 gives an empty label, and marriage state 9 gives the
        // same label as state 0.
        assertEquals("女", UtilsMe.getSex(context, 0));
        assertEquals("男", UtilsMe.getSex(context, 1));
        assertEquals("", UtilsMe.getSex(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, 0));
        assertEquals("单身", UtilsMe.getMarryState(context, 1));
        assertEquals("已婚", UtilsMe.getMarryState(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, 9));
    }

    @Test
    public void initStorageMakesTheCacheFolders() {
        // initStorage creates both folders on the real file system; while loading, the notice
        // picture uses a temporary name that differs from its final one.
        UtilsMe.initStorage();
        assertTrue(new File(GlobalConst.CACHE_DIR).isDirectory());
        assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
        assertEquals(GlobalConst.DIR_TEMP + "gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
        assertEquals(GlobalConst.DIR_TEMP + "gonggao.jpg", UtilsMe.getGonggaoFilePath(false));
    }
}
