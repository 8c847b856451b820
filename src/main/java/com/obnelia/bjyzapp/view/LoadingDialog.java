/*
 * A loading dialog, with style dialog2 and layout dialog_loading, that a touch outside its window
 * does not close.
 */
package com.obnelia.bjyzapp.view;

import android.app.Dialog;
import android.content.Context;

import com.obnelia.bjyzapp.R;

/**
 * 请求网络时显示的"加载中"对话框
 */

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog2);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
