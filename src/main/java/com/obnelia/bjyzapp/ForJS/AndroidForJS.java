/*
 * Lets a web page's script open native viewers: the page calls showAttachment with a file address
 * and a title, and the activity given at construction starts a PDF or picture viewer with both
 * passed as extras.
 */
package com.obnelia.bjyzapp.ForJS;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.obnelia.bjyzapp.ui.mine.ShowPDFViewActivity;
import com.obnelia.bjyzapp.ui.mine.ShowPICViewActivity;

/**
 * 公示详情网页调用的 Android 方法 (网页中以 wst 访问)
 */
public class AndroidForJS {

    private final Activity mActivity;

    public AndroidForJS(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 打开公示的附件：pdf 用 PDF 查看页，其他 (图片) 用图片查看页
     *
     * @param url   附件地址
     * @param title 附件名称，作为查看页的标题
     */
    @JavascriptInterface
    public void showAttachment(String url, String title) {
        Intent intent;
        // Only the lower-cased ending is checked, so "a.PDF" goes to the PDF viewer, and an
        // address with anything after pdf, such as a query string, goes to the picture viewer.
        if (url.toLowerCase().endsWith("pdf")) {
            intent = new Intent(mActivity, ShowPDFViewActivity.class);
        } else {
            intent = new Intent(mActivity, ShowPICViewActivity.class);
        }
        intent.putExtra("title", title);
        intent.putExtra("attachmentUrl", url);
        mActivity.startActivity(intent);
    }
}
