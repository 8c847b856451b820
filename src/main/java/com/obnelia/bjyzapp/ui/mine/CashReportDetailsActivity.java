/*
 * Shows a titled page that downloads the PDF named by the attachmentUrl extra into the cache
 * directory and then pages through it. initView starts the download and shows loadDialog. The
 * DownloadFile.Listener callbacks onSuccess and onFailure both dismiss that dialog, and onSuccess
 * also builds the PDFPagerAdapter that onDestroy later closes.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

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
 * 收支情况报表详情：下载 extra "attachmentUrl" 指向的 PDF 到缓存目录并分页显示
 */
public class CashReportDetailsActivity extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.tv_titlebar_context)
    TextView tvTitlebarContext;
    private PDFViewPager pdfViewPager;
    private PDFPagerAdapter adapter;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_cash_report_details);
        // Binding here fills tvTitlebarContext, which initView reads, so initView depends on
        // findViews having run first.
        ButterKnife.bind(this);
        TAG = CashReportDetailsActivity.class.getSimpleName();
        pdfViewPager = (PDFViewPager) findViewById(R.id.pdfViewPager);
    }

    @Override
    protected void initView() {
        tvTitlebarContext.setText("收支情况");
        Intent intent = getIntent();
        String attachmentUrl = intent.getStringExtra("attachmentUrl");
        // With no extra, nothing is downloaded and the dialog never appears.
        if (attachmentUrl != null) {
            // The extra goes through Utils.serverUrl before the download. The new Handler is tied
            // to the looper of the thread that runs initView.
            init(new DownloadFileUrlConnectionImpl(this, new Handler(), this), Utils.serverUrl(attachmentUrl));
            loadDialog.show();
        }
    }

    private void init(DownloadFile downloader, String url) {
        String filename = FileUtil.extractFileNameFromURL(url);
        // The cache file is named by FileUtil.extractFileNameFromURL, so two URLs that yield the
        // same name share one path in the cache directory.
        String destinationPath = new File(getCacheDir(), filename).getAbsolutePath();
        downloader.download(url, destinationPath);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        pdfViewPager.setAdapter(adapter);
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onFailure(Exception e) {
        LogUtil.e("11111111", "PDF下载失败: " + e);
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        Utils.showNetFailureMsg(this, e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter exists only after onSuccess has run, so a failed or unfinished download skips
        // the close.
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {

    }
}
