/*
 * Shows a PDF whose address comes in the intent. findViews sets the layout and binds pdfViewPager;
 * initView reads the title and attachmentUrl, sets the title, starts a download into the cache
 * directory and shows the loading dialog. The activity is its own download listener: onSuccess
 * builds a PDFPagerAdapter for the downloaded file and attaches it to the pager, onFailure reports
 * the error, and both close the dialog. onDestroy closes whatever adapter was created.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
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

public class ShowPDFViewActivity extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.pdfViewPager)
    PDFViewPager pdfViewPager;
    /**
     * Null until a download succeeds, and set back to null in onDestroy.
     */
    private PDFPagerAdapter adapter;
    String   url="http://203.0.113.10/Spring.pdf";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Null when no download succeeded, so an empty or failed view skips close.
        if (adapter != null) {
            adapter.close();
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_show_pdfview);
        ButterKnife.bind(ShowPDFViewActivity.this);

    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        String title=intent.getStringExtra("title");
        String attachmentUrl=intent.getStringExtra("attachmentUrl");
        setTitlebarContext(title);
        // With no attachmentUrl nothing is downloaded and no dialog appears, leaving the pager
        // empty.
        if (attachmentUrl!=null) {
            // Passing this as listener routes the result to onSuccess or onFailure below.
            init(new DownloadFileUrlConnectionImpl(this, new Handler(), this), attachmentUrl);
            loadDialog.show();
        }
    }

    private void init(DownloadFile downloader, String url) {
        // Two URLs that yield the same extracted name map to the same cache file, so the later
        // download writes over the earlier one.
        String filename = FileUtil.extractFileNameFromURL(url);
        String destinationPath = new File(getCacheDir(), filename).getAbsolutePath();
        downloader.download(url, destinationPath);
    }



    @Override
    public void onSuccess(String url, String destinationPath) {
        LogUtil.e("11111111","我成功了");
        // Rebuilds the file name from url the same way init did, instead of using destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        pdfViewPager.setAdapter(adapter);
        if (loadDialog!=null){
            loadDialog.dismiss();
        }
    }

    /**
     * Progress is ignored; the dialog stays up until success or failure.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onFailure(Exception e) {
        // On failure the pager stays empty, the dialog is closed and the failure is shown.
        LogUtil.e("11111111","我失败了");
        if (loadDialog!=null){
            loadDialog.dismiss();
        }
        Utils.showNetFailureMsg(this, e);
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
