/*
 * Builds the page screen in onCreate: first the layout, then the back button wired to the
 * inherited close handler, then the WebView and its first load.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page at the GlobalConst.WEB_LOAD_URL extra under the title bar; links open inside it.
 */
public class webviewActivity extends MyBaseActivity {
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViewById(R.id.btnBack).setOnClickListener(this);
        webView = findViewById(R.id.webView);
        // Without a WebViewClient, a tapped link would be handed to another app instead of loading
        // here.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(GlobalConst.WEB_LOAD_URL));
    }
}
