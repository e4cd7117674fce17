/*
 * Adds showing and hiding of a waiting view to the base screen; a subclass must assign waitingBox
 * from its layout before either call, or both throw NullPointerException.
 */
package com.elvorio.wsy;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * A screen with a waiting view over its content while a request runs.
 */
public class UIBaseActivity extends MyBaseActivity {
    /** Set by the screen from its layout. */
    protected RelativeLayout waitingBox;

    public void showWaitingView() {
        waitingBox.setVisibility(View.VISIBLE);
    }

    public void hideWaitingView() {
        waitingBox.setVisibility(View.GONE);
    }
}
