/*
 * Shows the privacy policy page in a WebView under a title bar provided by BaseActivity. findViews
 * inflates the layout and looks up the views. initData queues the page load, and initView hides
 * the search and right buttons and sets the title to the privacy policy label.
 */
package com.obnelia.bjyzapp.ui.login;

import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.utils.Utils;

public class PrivacyPolicyActivity extends BaseActivity {

    private WebView webView;
    private TextView content;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_privacy_policy);
        content = (TextView) findViewById(R.id.content);
        webView = (WebView) findViewById(R.id.agreement_webview);
    }

    @Override
    protected void initData() {

        // A Handler made with no arguments is bound to the calling thread's looper, so the load
        // runs on that thread after initData returns.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(Utils.serverUrl("http://203.0.113.10:83/privacy/privacyPolicy.html"));
                webView.setWebChromeClient(new WebChromeClient());
                // JavaScript is turned on so that scripts in the loaded page can run.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Loading the link in this view and reporting it as handled keeps every
                        // navigation inside this WebView rather than handing it to another app.
                        view.loadUrl(url);
                        return true; // 返回true
                    }


                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description,
                                                String failingUrl) {
                    }

                });
            }
        });
    }

    @Override
    protected void initView() {
        imgBtn_titlebar_search.setVisibility(View.INVISIBLE);
        imgBtn_titlebar_right.setVisibility(View.INVISIBLE);
        tv_titlebar_context.setText("隐私政策");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View view) {
    }
}
