/*
 * Shows a web page in a WebView for the address passed under the intent extra "url". findViews
 * reads that extra and the view, then initData enables JavaScript, keeps link clicks inside the
 * view and loads the address after passing it through Utils.serverUrl.
 */
package com.obnelia.bjyzapp.ui.banner;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.utils.Utils;

/**
 * 首页广告详情：用 WebView 打开广告的链接（extra "url"）
 */
public class BannerDetailsActivity extends BaseActivity {

    private WebView webView;
    private String url;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_banner_details);
        TAG = BannerDetailsActivity.class.getSimpleName();
        webView = (WebView) findViewById(R.id.webView);
        // Null if the extra is missing, and it is passed on to Utils.serverUrl unchanged.
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Loading each clicked link inside this same WebView keeps navigation within the activity
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView the navigation was handled here, since loadUrl
                // was already called on the same view.
                return true;
            }
        });
        // Depends on findViews having run first, because both webView and url are assigned there.
        webView.loadUrl(Utils.serverUrl(url));
    }

    @Override
    protected void initView() {
        setTitlebarContext("详情");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {

    }
}
