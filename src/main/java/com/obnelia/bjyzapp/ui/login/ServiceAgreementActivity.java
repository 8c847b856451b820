/*
 * Shows the service agreement page bundled in the app's assets in a WebView, sets the title, and
 * hides the search and right title-bar buttons. initData posts the WebView setup as a Runnable to
 * a Handler on the current thread's looper. That Runnable runs after initData returns.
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

public class ServiceAgreementActivity extends BaseActivity {

    private TextView content;
    private WebView webView;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_service_agreement);
        content = (TextView) findViewById(R.id.content);
        webView = (WebView) findViewById(R.id.agreement_webview);
    }

    @Override
    protected void initData() {
        Handler handler = new Handler();
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Within the same run, loadUrl is called before the chrome client,
                        // JavaScript setting and view client are applied.
                        webView.loadUrl("file:///android_asset/index.html");
                        webView.setWebChromeClient(new WebChromeClient());
                        webView.getSettings().setJavaScriptEnabled(true);

                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }

                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            }
                        });
                    }
                }
        );
    }

    @Override
    protected void initView() {
        imgBtn_titlebar_search.setVisibility(View.INVISIBLE);
        imgBtn_titlebar_right.setVisibility(View.INVISIBLE);
        tv_titlebar_context.setText("用户协议");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {

    }
}
