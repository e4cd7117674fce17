/*
 * Gives every screen a context reference that lives only between onCreate and onDestroy, and one
 * click handler that closes the screen. Image loading first turns a URL into a server crop URL
 * through UtilsMe.getImgCrop, then hands it to the app-wide ImageLoader with the chosen
 * placeholder options.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the app's screens: the screen's context, the click listener of its views and image
 * loading with placeholder art.
 */
public class MyBaseActivity extends Activity implements View.OnClickListener {
    /** The screen itself while it lives; null once it is destroyed, so late replies are dropped. */
    protected Context mContext;

    /**
     * Built per screen instance; the two option sets differ only in their placeholder image.
     */
    protected DisplayImageOptions optionsPortrait = withPlaceholder(R.drawable.default_portrait);
    protected DisplayImageOptions optionsBanner = withPlaceholder(R.drawable.default_banner);

    /** Cached loading that shows the placeholder while loading, for no URL and on failure. */
    private static DisplayImageOptions withPlaceholder(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared before the superclass tears the screen down, so any callback that checks
        // mContext sees null from here on.
        mContext = null;
        super.onDestroy();
    }

    /** The shared title bar's back button closes the screen. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }

    /**
     * Loads the image at url into imageView; nImgType is one of GlobalConst.IMG_*, the crop size
     * asked of the server.
     */
    public void showImageByLoader(String url, ImageView imageView, DisplayImageOptions options, int nImgType) {
        // A type that asks for no crop passes the URL through unchanged; the UtilsMe tests show
        // this for IMG_USER_BANNER.
        ImageLoader.getInstance().displayImage(UtilsMe.getImgCrop(url, nImgType), imageView, options);
    }
}
