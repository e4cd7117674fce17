package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the autolayout library's AutoUtils, which no registry here serves. It scales the
 * fixed pixel sizes of a view tree, written for a screen DESIGN_WIDTH pixels wide, to the screen
 * the app runs on.
 */
public class AutoUtils {
    public static final int DESIGN_WIDTH = 750;

    /** Scales the layout sizes, padding and text size of view and all views under it. */
    public static void autoSize(View view) {
        float scale = view.getResources().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH;
        scale(view, scale);
    }

    private static void scale(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = Math.round(lp.width * scale);
            if (lp.height > 0) lp.height = Math.round(lp.height * scale);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), scale);
            }
        }
    }
}
