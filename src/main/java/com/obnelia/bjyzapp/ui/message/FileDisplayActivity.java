/*
 * Shows an attachment's file in a WebView, taking the address from the "fileUrl" intent extra.
 * findViews creates the WebView and its settings, and initView later reads those fields, checks
 * whether the address ends in "pdf" and then loads it.
 */
package com.obnelia.bjyzapp.ui.message;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;

/**
 * 描述：用于展示文件的页面，PDF通过本地pdfIndex.html展示，其他直接加载
 */
public class FileDisplayActivity extends BaseActivity {
    /**
     * Starts empty and is replaced in initView; a missing extra is turned back into an empty
     * string so the suffix check never sees null.
     */
    private String fileUrl="";
    WebView fileWebView;
    WebSettings webSettings;
    @Override
    protected void findViews() {
        setContentView(R.layout.activity_file_display);
         fileWebView = (WebView) findViewById(R.id.fileWebView);
         // webSettings is kept as a field because initView changes file-URL access again for the
         // PDF case.
         webSettings=fileWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //其他的设置
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setUseWideViewPort(true);//将图片调整到合适webview的大小
        fileWebView.setInitialScale(70);// 默认缩放比例
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {
        fileUrl=getIntent().getStringExtra("fileUrl");
        if (fileUrl==null) fileUrl="";
        tv_titlebar_context.setText("附件详情");
        System.out.println("展示页面="+fileUrl);
        boolean isPdf=false;
        // Compares the last three characters with "pdf", ignoring case; "a/b.PDF" gives true,
        // "a/b.pdfx" gives false, and an address shorter than three characters gives false because
        // regionMatches rejects a negative offset.
        if (fileUrl.regionMatches(true,fileUrl.length()-3,"pdf",0,3))
        {
            isPdf=true;
        }
        if (isPdf){
            // Both file-URL access flags are switched on only for PDFs, before the load, and the
            // file address is passed to the asset page as the query string.
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            fileWebView.loadUrl("file:///android_asset/pdfIndex.html?"+fileUrl);
        }else {
            fileWebView.loadUrl(fileUrl);
        }

    }

    @Override
    public void onClick(View view) {

    }
}
