/*
 * A confirmation dialog with a title, a content text and two buttons. setTv_title and
 * setTv_content replace the layout's texts only when given a non-empty string. onClick tells the
 * buttons apart by id, calling setPositiveButton for tv_ok and setNegativeButton for tv_cancel on
 * the listener from setDialogOnClickListener. Closing the dialog is left to that listener.
 */
package com.obnelia.bjyzapp.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;

/**
 * 确认对话框：标题、内容和确定/取消两个按钮，点击交给DialogOnClick处理
 */

public class LogoutDiglog extends Dialog implements View.OnClickListener {

    TextView tv_title;
    TextView tv_content;
    TextView tv_ok;
    TextView tv_cancel;
    private DialogOnClick dialogOnClick;

    public LogoutDiglog(Context context) {
        super(context, R.style.dialog2);
        setContentView(R.layout.dialog_logout);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);
        // Only the two buttons get this listener; the title and content stay plain text.
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    public void setDialogOnClickListener(DialogOnClick dialogOnClick) {
        this.dialogOnClick = dialogOnClick;
    }

    /**
     * 设置标题，为空时保留原来的标题
     */
    public void setTv_title(String title) {
        // TextUtils.isEmpty is true for null as well as "", so both leave the current title
        // unchanged.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    /**
     * 设置内容，为空时保留原来的内容
     */
    public void setTv_content(String content) {
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        // Neither button closes the dialog by itself; taps are dropped while no listener is set.
        switch (v.getId()) {
            case R.id.tv_ok:
                if (dialogOnClick != null) {
                    dialogOnClick.setPositiveButton();
                }
                break;
            case R.id.tv_cancel:
                if (dialogOnClick != null) {
                    dialogOnClick.setNegativeButton();
                }
                break;
            default:
                break;
        }
    }

    public interface DialogOnClick {
        void setPositiveButton();

        void setNegativeButton();
    }
}
