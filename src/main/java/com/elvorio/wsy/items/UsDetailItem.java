/*
 * Holds one about-us row filled from a JSON object; an absent title or toUrl stays null rather
 * than empty.
 */
package com.elvorio.wsy.items;

import org.json.JSONObject;

/**
 * One entry of the about-us list.
 */
public class UsDetailItem {
    public String title;
    public String toUrl;

    public void setPropertys(JSONObject obj) {
        title = obj.optString("title", null);
        toUrl = obj.optString("toUrl", null);
    }
}
