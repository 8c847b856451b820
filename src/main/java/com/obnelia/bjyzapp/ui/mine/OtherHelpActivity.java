/*
 * Downloads the help PDF into the app's cache directory and pages through it in a PDFViewPager.
 * findViews shows the loading dialog and starts the download with this activity as the listener.
 * onSuccess builds the adapter and hides the dialog, and onFailure hides the dialog and reports
 * the error. onDestroy closes the adapter if one was ever created.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;

/**
 *  使用帮助PDF界面
 */
public class OtherHelpActivity extends BaseActivity implements DownloadFile.Listener {
    private PDFPagerAdapter adapter;
    String url=Utils.serverUrl("http://203.0.113.10:83/app/help_v20210223.pdf");

    @BindView(R.id.pdfViewPager)
    PDFViewPager pdfViewPager;
    @Override
    protected void findViews() {
        setContentView(R.layout.activity_other_help);
        ButterKnife.bind(this);
        loadDialog.show();
        // Passing this as the listener routes the download result to onSuccess or onFailure below.
        // The loading dialog stays up until one of them runs.
        init(new DownloadFileUrlConnectionImpl(this,
                new Handler(),this),url);
    }

    @Override
    protected void setListeners() {

    }
    @Override
    protected void initView() {

    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        setTitlebarContext("使用帮助");
    }
    // 传入 下载地址
    private void init(DownloadFile downloadFile, String url) {
        // The destination is the cache directory joined with the last name in the URL. For
        // example, a URL ending in "guide.pdf" would be saved as cacheDir/guide.pdf.
        downloadFile.download(
                url,
                new File(getCacheDir(), FileUtil.extractFileNameFromURL(url)).getAbsolutePath()
        );
    }
    @Override
    public void onSuccess(String url, String destinationPath) {
        LogUtil.e("11111111","我成功了");
        // The name is taken again from the same url field, so it matches the file name used for
        // the download destination.
        adapter = new PDFPagerAdapter(this,
                FileUtil.extractFileNameFromURL(this.url));
        pdfViewPager.setAdapter(adapter);
        loadDialog.dismiss();
    }

    // 下载进度
    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onFailure(Exception e) {
        LogUtil.e("11111111","我失败了");
        loadDialog.dismiss();
        Utils.showNetFailureMsg(this, e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null if the download never succeeded or has not finished, and then there
        // is nothing to close.
        if (adapter != null) {
            adapter.close();
        }
    }
}
