/*
 * A dialog with style dialog2 and layout dialog_how_write_info whose only wired control, tv_ok,
 * forwards taps to the DialogOnClick passed to setDialogOnClickListener; onClick does not dismiss
 * the dialog, so the callback must.
 */
package com.obnelia.bjyzapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;

/**
 * "如何填写"说明对话框：说明权利人信息按房产证填写，tv_ok交给DialogOnClick处理
 */

public class HowWriteInfoDialog extends Dialog implements View.OnClickListener {

    TextView tv_ok;
    private DialogOnClick dialogOnClick;

    public HowWriteInfoDialog(Context context) {
        // The view is looked up right after setContentView, so it is ready before the dialog is
        // shown.
        super(context, R.style.dialog2);
        setContentView(R.layout.dialog_how_write_info);
        tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
    }

    public void setDialogOnClickListener(DialogOnClick dialogOnClick) {
        this.dialogOnClick = dialogOnClick;
    }

    @Override
    public void onClick(View v) {
        // Only tv_ok has this listener. Taps are ignored until a listener has been set.
        if (dialogOnClick != null) {
            dialogOnClick.tv_ok();
        }
    }

    public interface DialogOnClick {
        void tv_ok();
    }
}
