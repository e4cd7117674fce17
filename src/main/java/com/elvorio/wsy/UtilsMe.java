/*
 * Static helpers that keep client state in one private SharedPreferences file, "preference_wsy",
 * and build server image and API addresses from fixed base strings. Each setter opens that file,
 * writes one key and commits synchronously, and each getter reads the same key with its own
 * default, so a setter and getter pair only through an identical key string. The user-index list
 * is stored as a JSON array string that is parsed, changed and written back whole. The URL
 * builders join relative file names to a resource base and add crop or ts query parameters, while
 * getImgUrl and getUserBannerURL pass absolute http or https names through unchanged.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class UtilsMe {

    /**
     * mkdir creates only the last path element, so each parent must already exist; its false
     * result on failure is ignored and later file writes into these directories would then fail.
     */
    public static void initStorage() {
        // 建立応用缓存目录
        File file = new File(GlobalConst.CACHE_DIR);
        if (!file.exists()) {
            file.mkdir();
        }
        File fileTempDir = new File(GlobalConst.DIR_TEMP);
        if (!fileTempDir.exists()) {
            fileTempDir.mkdir();
        }
    }

    /**
     * The width is read back by getScreenW, which returns 0 until a value has been saved; commit
     * writes to disk before returning.
     */
    public static void setScreenW(Context context, int nW)
    {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }
    public static int getScreenW(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getInt("my_screen_w_", 0);
    }
    /**
     * Same storage pattern as the width, under its own key; getScreenH returns 0 when unset.
     */
    public static void setScreenH(Context context, int nH)
    {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }
    public static int getScreenH(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getInt("my_screen_h_", 0);
    }

    /**
     * Only 0 and 1 map to label resources; any other value, for example 2 or -1, returns an empty
     * string.
     */
    public static String getSex( Context context, int nType ) {
        if( nType == 0 )
            return context.getResources().getString(R.string.label_nv);
        else if( nType == 1 )
            return context.getResources().getString(R.string.label_nan);
        return "";
    }

    /**
     * Values 0, 1 and 2 select a label; any other value, for example 5, falls through to the same
     * label as 0.
     */
    public static String getMarryState( Context context, int nType ) {
        if( nType == 0 )
            return context.getResources().getString(R.string.label_baomi);
        else if( nType == 1 )
            return context.getResources().getString(R.string.label_danshen);
        else if( nType == 2 )
            return context.getResources().getString(R.string.label_yihun);
        return context.getResources().getString(R.string.label_baomi);
    }

    /**
     * Adds or removes one user index in the JSON array that isSetMiantiFalseByUserIdx reads.
     * Adding skips a value already present, so this method never creates duplicates; removing
     * deletes only the first match. Any parse or storage exception is caught and printed, and the
     * stored list is left as it was.
     */
    public static void setMiantimoshiYonghu( Context context, long m_lIdx, boolean bAdd ) {
        try {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
            // A missing key defaults to "[]", so the first add starts from an empty array; adding
            // 42 then stores "[42]".
            String strJsonUserList = _pref.getString( "_miantiimoshi_user_list", "[]" );
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            if( bAdd ) {
                for( int ii = 0; ii < jArrUser.size(); ii++ ) {
                    // getLongValue converts each parsed element to long before comparing, so small
                    // numbers read back from the string still match the long argument.
                    if( m_lIdx == jArrUser.getLongValue(ii) )
                        return;
                }
                jArrUser.add(m_lIdx);
            }
            else {
                for( int ii = 0; ii < jArrUser.size(); ii++ ) {
                    if( m_lIdx == jArrUser.getLongValue(ii) ){
                        // Breaking right after the removal stops the loop before it reads shifted
                        // indices.
                        jArrUser.remove(ii);
                        break;
                    }
                }
            }
            // The whole array is re-serialised and written only after a successful parse; an index
            // not found on removal still rewrites the same content.
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the index is in the list kept by setMiantimoshiYonghu; a missing key,
     * an empty list or a parse error all give false.
     */
    public static boolean isSetMiantiFalseByUserIdx( Context context, long m_lIdx ) {
        try {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString( "_miantiimoshi_user_list", "[]" );
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            for( int ii = 0; ii < jArrUser.size(); ii++ ) {
                if( m_lIdx == jArrUser.getLongValue(ii) )
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getImgUrl( String strFile ) {
        if( strFile.indexOf("http://") < 0 && strFile.indexOf("https://") < 0 ) {
            return String.format("%s%s", "http://app.example:80/YAChatManage/resources/", strFile);
        }
        else {
            return strFile;
        }
    }

    /**
     * A zero width or height means no crop and returns the input. Otherwise the source address
     * goes into the url parameter of the crop endpoint, so 100 by 100 ends in "&w=100&h=100".
     */
    public static String getImgCrop( String strImgUrl, int nW, int nH ) {
        if( nW == 0 || nH == 0 )
            return strImgUrl;
        return String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, nW, nH);
    }

    /**
     * Translates a GlobalConst size code into a square crop of 100, 150, 200, 50 or 80 pixels; any
     * other code returns the URL uncropped.
     */
    public static String getImgCrop( String strImgUrl, int nType ) {
        if( nType == GlobalConst.IMG_100 ) {
            return getImgCrop(strImgUrl, 100, 100);
        }
        else if( nType == GlobalConst.IMG_150 ) {
            return getImgCrop(strImgUrl, 150, 150);
        }
        else if( nType == GlobalConst.IMG_200 ) {
            return getImgCrop(strImgUrl, 200, 200);
        }
        else if( nType == GlobalConst.IMG_50 ) {
            return getImgCrop(strImgUrl, 50, 50);
        }
        else if( nType == GlobalConst.IMG_80 ) {
            return getImgCrop(strImgUrl, 80, 80);
        }
        return strImgUrl;
    }

    /**
     * Returns false until setIsLogin has stored a flag.
     */
    public static boolean isLogin( Context context ) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getBoolean("user_is_login", false);
    }

    public static void setIsLogin( Context context, boolean bFlag )
    {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }

    /**
     * Count and content are keyed per user by appending the index to the key, so user 7 uses
     * "pingtai_msg_count7"; an unknown user reads 0.
     */
    public static int getPinTaiMsgCount( Context context, long userId ) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getInt("pingtai_msg_count" + userId, 0);
    }

    public static void setPinTaiMsgCount( Context context, long userId, int count ) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putInt("pingtai_msg_count" + userId, count);
        editor.commit();
    }

    /**
     * Returns an empty string for a user with no stored content.
     */
    public static String getPinTaiMsgContent( Context context, long userId ) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getString("pingtai_msg_content" + userId, "");
    }

    public static void setPinTaiMsgContent( Context context, long userId, String content ) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putString("pingtai_msg_content" + userId, content);
        editor.commit();
    }

    /**
     * With bRefresh a ts parameter from MyUtil.getTodayTimestamp is appended, so the address
     * changes whenever that timestamp does and only then; without it the address is fixed per
     * user.
     */
    public static String getUserImg( long lUserIdx, boolean bRefresh ) {

        String strUserImgURL;
        if( bRefresh == false ) {
            strUserImgURL = String.format("%suploads/user/%s/photo.png", "http://app.example:80/YAChatManage/resources/", lUserIdx+"");
        }
        else
        {
            long timeStamp = MyUtil.getTodayTimestamp();
            strUserImgURL = String.format("%suploads/user/%s/photo.png?ts=%s", "http://app.example:80/YAChatManage/resources/", lUserIdx+"", timeStamp+"");
        }

        return strUserImgURL;
    }

    /**
     * Same refresh rule as getUserImg, but the image is portrait.jpg in the manager folder.
     */
    public static String getAdminImg( long lAdminIdx, boolean bRefresh )
    {
        String strUserImgURL;
        if( bRefresh == false ) {
            strUserImgURL = String.format("%suploads/manager/%s/portrait.jpg", "http://app.example:80/YAChatManage/resources/", lAdminIdx + "");
        }
        else
        {
            long timeStamp = MyUtil.getTodayTimestamp();
            strUserImgURL = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "http://app.example:80/YAChatManage/resources/", lAdminIdx + "", timeStamp + "");
        }

        return strUserImgURL;
    }

    /**
     * Same as getUserImg except that the file is photo_raw.png.
     */
    public static String getUserImgRaw( long lUserIdx, boolean bRefresh ) {

        String strUserImgURL;
        if( bRefresh == false ) {
            strUserImgURL = String.format("%suploads/user/%s/photo_raw.png", "http://app.example:80/YAChatManage/resources/", lUserIdx+"");
        }
        else
        {
            long timeStamp = MyUtil.getTodayTimestamp();
            strUserImgURL = String.format("%suploads/user/%s/photo_raw.png?ts=%s", "http://app.example:80/YAChatManage/resources/", lUserIdx+"", timeStamp+"");
        }

        return strUserImgURL;
    }

    /**
     * Relative file names are placed in the user's portrait folder, e.g. user 3 and "b.jpg" give
     * ".../uploads/user/3/portrait/b.jpg"; absolute http or https names pass through.
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename ) {
        if( strFilename.indexOf("http://") < 0 && strFilename.indexOf("https://") < 0 )
            return String.format("%suploads/user/%s/portrait/%s", "http://app.example:80/YAChatManage/resources/", lUserIdx+"", strFilename);
        else
            return strFilename;
    }

    /**
     * Both crop sizes are non-zero, so the result is always routed through the crop endpoint at
     * 750 by 410.
     */
    public static String getUserBannerCrop(long lUserIdx, String strFilename ) {
        return getImgCrop( getUserBannerURL( lUserIdx, strFilename), 750, 410);
    }


    // 获取朋友圈背景URL
    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh ) {
        // Same refresh rule as getUserImg, with the file photo_action.png.
        String strUserImgURL;
        if( bRefresh == false ) {
            strUserImgURL = String.format("%suploads/user/%s/photo_action.png", "http://app.example:80/YAChatManage/resources/", lUserIdx+"");
        }
        else
        {
            long timeStamp = MyUtil.getTodayTimestamp();
            strUserImgURL = String.format("%suploads/user/%s/photo_action.png?ts=%s", "http://app.example:80/YAChatManage/resources/", lUserIdx+"", timeStamp+"");
        }

        return strUserImgURL;
    }

    /**
     * nType is formatted into both the folder and the file name, so type 2 and group 15 give
     * "uploads/group2/group15.png" under the resource base; bRefresh adds the ts parameter.
     */
    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
        String strPortraitURL;
        if( bRefresh == false ) {
            strPortraitURL = String.format("%suploads/group%d/group%s.png", "http://app.example:80/YAChatManage/resources/", nType, "" + lGroupIdx);
        }
        else
        {
            long timeStamp = MyUtil.getTodayTimestamp();
            strPortraitURL = String.format("%suploads/group%d/group%s.png?ts=%s", "http://app.example:80/YAChatManage/resources/", nType, "" + lGroupIdx, "" + timeStamp);
       }

        return strPortraitURL;
    }

    /**
     * Combines ConfigInfo.platformId, the kind code and the index into the query string of the QR
     * endpoint.
     */
    public static String getQrcodeUrl(int nKind, long lIdx ) {
        return String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", "http://app.example:80/YAChatManage/clientAPI/", ConfigInfo.platformId, nKind, lIdx+"");
    }

    //平台管理员帐号ID设置和获取
    public static void setPingtaiAdminIdx( Context context, long lIdx ) {
        // Stored as a long; getPingtaiAdminIdx returns 0 when nothing has been stored.
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiAdminIdx( Context context ) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getLong("pingtai_admin_idx", 0);
    }

    //旧的平台管理员帐号ID设置和获取
    public static void setPingtaiOldAdminIdx( Context context, long lIdx ) {
        // Kept under a separate key from the current admin index, so both values can be held at
        // once; the getter also defaults to 0.
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiOldAdminIdx( Context context ) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getLong("pingtai_old_admin_idx", 0);
    }


    public static void setTabInfoJObj( Context context, String strInfo ) {
        // A null string is ignored, so the previously stored value stays; the getter returns "{}"
        // when unset.
        if( strInfo == null )
            return;
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putString("tab_info_jsonobj_info", strInfo);
        editor.commit();
    }

    public static String getTabInfoJObj( Context context ) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getString("tab_info_jsonobj_info", "{}");
    }

    public static void setGonggaoInfoJArr( Context context, String strInfo ) {
        // There is no null check here: SharedPreferences treats a null string as removal, after
        // which getGonggaoInfoJArr returns "{}".
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putString("gonggao_info_json_info", strInfo);
        editor.commit();
    }

    public static String getGonggaoInfoJArr( Context context ) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getString("gonggao_info_json_info", "{}");
    }


    /**
     * Parses the stored JSON object and resolves its filePath through getImgUrl. An empty or "{}"
     * value returns an empty string, and so does any exception, including a non-object value or a
     * missing filePath, which makes getImgUrl throw.
     */
    public static String getGonggaoImgUrl( Context context ) {
        String strLoadingImgUrl = "";
        try {
            String strJsonInfo = getGonggaoInfoJArr(context);
            if( !(strJsonInfo.equals("") || strJsonInfo.equals("{}")) ) {
                JSONObject jobjInfo = JSONObject.parseObject(strJsonInfo);
                strLoadingImgUrl = UtilsMe.getImgUrl(jobjInfo.getString("filePath"));
                
            }
        }catch (Exception e) {}
        
        return strLoadingImgUrl;
    }

    public static String getGonggaoFilePath( boolean bLoading ) {
        // DIR_TEMP is joined directly to the file name, so it must end with a separator for the
        // file to land inside that directory.
        if( bLoading )
            return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
        else
            return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
    }

    // 屏蔽菜单 block menu
    public static void setBlockMenu( Context context, String strInfo ) {
        // Stores the raw string that isBlockUrl later splits on semicolons.
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putString("block_menu_info_json_info", strInfo);
        editor.commit();
    }

    public static String getBlockMenu( Context context ) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getString("block_menu_info_json_info", "{}");
    }

    //应用程序数据
    public static void setAppData( Context context, String strInfo ) {
        // Unlike the JSON getters above, getAppData defaults to an empty string rather than "{}".
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putString("appdata_json_info", strInfo);
        editor.commit();
    }
    public static String getAppData( Context context ) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getString("appdata_json_info", "");
    }

    /**
     * Splits the stored block menu on ";", trims each piece and reports true if the URL contains
     * any non-empty piece as a substring. For example, "ads; promo" blocks "/page/promo/1". With
     * nothing stored, the default "{}" becomes one piece that matches only URLs containing that
     * text. A null URL throws inside the try and gives false.
     */
    public static boolean isBlockUrl( Context context, String strUrl ) {
        try {
            String strBlockMenu = UtilsMe.getBlockMenu(context);
            String[] lstBlockMenu = strBlockMenu.split(";");
            for (int ii = 0; ii < lstBlockMenu.length; ii++) {
                String strPiece = lstBlockMenu[ii].trim();
                // Skipping empty pieces from ";;" or a trailing ";" matters, because contains("")
                // is true for every URL.
                if (!strPiece.isEmpty() && strUrl.contains(strPiece)) {
                    return true;
                }
            }
        }catch (Exception e ) {
            e.printStackTrace();
        }
        return false;
    }

    // 新朋友badge
    public static void setXinpengyouBadge(Context context, int nCnt) {
        // Counts are stored as given, with no range check; getXinpengyouBadge returns 0 when
        // unset.
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putInt("xinpengyou_badge_cnt", nCnt);
        editor.commit();
    }
    public static int getXinpengyouBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getInt("xinpengyou_badge_cnt", 0);
    }

    // 朋友圈badge
    public static void setPengyouquanBadge(Context context, int nCnt) {
        // Same pattern as the badge above, under its own key with a default of 0.
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putInt("pengyouquan_badge_cnt", nCnt);
        editor.commit();
    }
    public static int getPengyouquanBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getInt("pengyouquan_badge_cnt", 0);
    }

    // 发现badge
    public static void setFaxianBadge(Context context, int nCnt) {
        // Same pattern again, under its own key with a default of 0.
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putInt("faxian_badge_cnt", nCnt);
        editor.commit();
    }
    public static int getFaxianBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getInt("faxian_badge_cnt", 0);
    }


    // 语言设定
    public static void setLanguage(Context context, String strInfo) {
        // getLanguage returns "zh" until a language has been stored.
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putString("_app_language", strInfo);
        editor.commit();
    }
    public static String getLanguage(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getString("_app_language", "zh");
    }


    public static void setSouyePageUrl( Context context, String strInfo ) {
        // getSouyePageUrl returns an empty string when nothing has been stored.
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = _pref.edit();
        editor.putString("souye_page_url", strInfo);
        editor.commit();
    }
    public static String getSouyePageUrl( Context context ) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", context.MODE_PRIVATE);
        return _pref.getString("souye_page_url", "");
    }


}
