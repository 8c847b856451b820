/*
 * Shows one message's detail page in a WebView. The message id from the launching intent is
 * appended to a fixed page address. The page gets JavaScript and a bridge object, and link taps
 * are split between the WebView and outside apps. findViews does all of this setup, initView only
 * sets the title bar, and the back key closes the screen.
 */
package com.obnelia.bjyzapp.ui.message;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obnelia.bjyzapp.ForJS.AndroidForJS;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.Utils;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

public class NotifyDetailMsgActivity extends BaseActivity {
    /**
     * Filled from the launching intent's string extras. Each stays null when the intent lacks that
     * extra, and a missing id makes the page address end in "id=null".
     */
    private String id, projectName, contentUrl, title, isNotice;
    private TextView tv_content_show;
    private Intent intent;
    private String content;
    private WebView webView;
    private ApiServices apiServices;

    private PDFPagerAdapter adapter;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_msgcontent);
        TAG = NotifyDetailMsgActivity.class.getSimpleName();
        tv_content_show = findViewById(R.id.contentShow);

        intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");// 消息的id
            projectName = intent.getStringExtra("projectName"); // 消息的项目名称
            contentUrl = intent.getStringExtra("contentUrl");
            title = intent.getStringExtra("title"); // 收到的当前消息的标题
            isNotice = intent.getStringExtra("isNotice");
        }
        webView = (WebView) findViewById(R.id.msgwebview);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // The id sits after the "#", in the fragment part of the address. That part is not sent to
        // the server, so only the page's own scripts can read it.
        webView.loadUrl(Utils.serverUrl("http://203.0.113.10:83/#/appPublicityDetails?id=" + id));
        System.out.println("html地址=http://203.0.113.10:83/#/appPublicityDetails?id=" + id);

        String baseUrl = "http://203.0.113.10:83".substring(0, 21);
        // Page scripts reach the AndroidForJS methods through a global object named "wst".
        // JavaScript is switched on just below, which is needed before those scripts can run.
        webView.addJavascriptInterface(new AndroidForJS(this), "wst");

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isAppPage(url)) {
                    view.loadUrl(url);
                    //本站页面不用系统浏览器打开,直接显示在当前Webview
                } else {
                    // Any other address, such as one on another host, goes to whichever app
                    // handles ACTION_VIEW. If no app can take it, the exception is swallowed and
                    // the tap does nothing.
                    try {
                        NotifyDetailMsgActivity.this.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 没有可处理该地址的应用
                    }
                }
                return true;

            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // 加载错误不做处理
            }
        });
    }


    /**
     * Same-site means equal scheme and host, ignoring case, and an equal port. Uri.getPort gives
     * -1 when an address names no port, so a link without an explicit port only matches a base
     * address that also has none.
     */
    private static boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri app = Uri.parse(Utils.serverUrl("http://203.0.113.10:83"));
        return app.getScheme().equalsIgnoreCase(target.getScheme())
                && app.getHost().equalsIgnoreCase(target.getHost())
                && app.getPort() == target.getPort();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        // The search button is hidden but keeps its space in the layout. These title-bar fields
        // are inherited, not declared here.
        imgBtn_titlebar_search.setVisibility(View.INVISIBLE);
        tv_titlebar_context.setText("详情");
    }

    @Override
    protected void setListeners() {

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen at once rather than stepping back through pages visited
        // inside the WebView.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
