/*
 * Shows a chat web page in a WebView under a title bar whose back button closes the screen. The
 * page address carries the user id and user name read from shared preferences. onCreate finds the
 * views and sets the title. initData posts the page load and the WebView setup, and it depends on
 * webView already being assigned.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

public class IntelligentAnsweringActivity extends BaseActivity {
    private TextView content;
    ImageButton imgBtnTitlebarLeft;
    TextView tvTitlebarContext;
    private String userName="";
    private String userId="";

    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_answering);
        AndroidBug5497Workaround.assistActivity(IntelligentAnsweringActivity.this);
        content=findViewById(R.id.content);
        webView = findViewById(R.id.agreement_webview);//查找WebViews
        imgBtnTitlebarLeft=findViewById(R.id.imgBtn_titlebar_left);
        tvTitlebarContext=findViewById(R.id.tv_titlebar_context);
        // The activity itself is the click listener. Its onClick below reacts only to this back
        // button.
        imgBtnTitlebarLeft.setOnClickListener(this);
        tvTitlebarContext.setText("智能问答");
    }
    @Override
    protected void findViews() {

    }
    @Override
    protected void initView() {

    }
    @Override
    protected void initData() {
        // A Handler built without arguments uses the current thread's looper, so the posted work
        // runs later, after the current message has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Keys with no stored value give empty strings, and the query then reads
                // "userId=&userName=".
                userName = SharedPreferencesUtil.getStringData(IntelligentAnsweringActivity.this, "MYNAME", "");
                userId = SharedPreferencesUtil.getStringData(IntelligentAnsweringActivity.this, "usheId", "");
                // Uri.encode escapes reserved and non-ASCII characters, so a name such as "a b&c"
                // goes out as "a%20b%26c" and cannot break the query string.
                String webUrl=Utils.serverUrl("http://203.0.113.10:83/webAA/pages-in/im-chat.html?userId="+Uri.encode(userId)+"&userName="+Uri.encode(userName)) ;
                Log.e("webUrl=",""+webUrl);
                webView.loadUrl(webUrl);
                webView.setWebChromeClient(new WebChromeClient());
                webView.getSettings().setJavaScriptEnabled(true);
                /**如果不添加setWebViewClient(new WebViewClient()),
                在点击其他链接跳转的时候是会跳转到网页浏览器，不可控的;
                加上这个属性就表明这个链接跳转由WebView自己控制，不会跳转到网页浏览器。
                当你需要继续处理这个链接的跳转操作的时候你就需要在重写这个方法，
                否则不用重写。*/
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description,
                            String failingUrl) {
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
            }
        });

    }
    @Override
    protected void setListeners() {

    }
    //标题栏返回按钮点击事件
    @Override public void onClick(View v) {
        // Any other view id falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.imgBtn_titlebar_left:
                finish();
                break;
            default:
                break;
        }
    }
}
