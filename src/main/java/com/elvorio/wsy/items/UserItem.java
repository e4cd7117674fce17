/*
 * Holds a user's fields, read once from a server JSON object through setPropertys and then exposed
 * read-only through getters.
 */
package com.elvorio.wsy.items;

import org.json.JSONObject;

/**
 * A user as the server describes one.
 */
public class UserItem {
    private long userIdx;
    private String userName;
    private String weixin;
    private String weixinQR;

    public void setPropertys(JSONObject obj) {
        // An absent userIdx reads as 0; absent strings stay null, so callers must check them
        // before use.
        userIdx = obj.optLong("userIdx");
        userName = obj.optString("userName", null);
        weixin = obj.optString("weixin", null);
        weixinQR = obj.optString("weixinQR", null);
    }

    public long getUserIdx() {
        return userIdx;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWeixinQR() {
        return weixinQR;
    }
}
