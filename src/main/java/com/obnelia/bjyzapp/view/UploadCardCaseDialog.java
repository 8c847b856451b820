/*
 * One-button notice dialog: a tap on OK calls the registered DialogOnClick, which alone decides
 * whether the dialog closes.
 */
package com.obnelia.bjyzapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;

public class UploadCardCaseDialog extends Dialog implements View.OnClickListener {

    TextView tv_ok;
    private DialogOnClick dialogOnClick;

    public UploadCardCaseDialog(Context context) {
        super(context, R.style.dialog2);
        setContentView(R.layout.dialog_uploadcard);
        tv_ok =findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
    }

    public void setDialogOnClickListener(DialogOnClick dialogOnClick) {
        this.dialogOnClick = dialogOnClick;
    }

    @Override
    public void onClick(View v) {
        if (dialogOnClick != null) {
            dialogOnClick.tv_ok();
        }
    }

    public interface DialogOnClick {
        void tv_ok();
    }
}
