/*
 * Runs once when the process starts, before any screen: it stores the display width in pixels in
 * myglobal and initializes the shared image loader, which must happen before any displayImage
 * call.
 */
package com.elvorio.wsy;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's start: reads the screen width and sets up the image loader.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        myglobal.SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
