/*
 * A two-button prompt dialog: setTips puts text into tv_tips, and both buttons go to onClick,
 * which tells them apart by view id. btn_cancel leads to OnClickButtonNo and btn_confirm to
 * OnClickButtonYes on the listener from setDialogOnClickListener. Neither button dismisses the
 * dialog, so the listener decides whether to close it.
 */
package com.obnelia.bjyzapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;

/**
 * 身份证识别结果提示对话框：显示setTips设置的提示，确定/取消按钮交给DialogOnClick处理
 */

public class IdCardTipDialog extends Dialog implements View.OnClickListener {

    TextView tvTips;
    Button btnCancel;
    Button btnConfirm;
    private DialogOnClick dialogOnClick;

    public IdCardTipDialog(Context context) {
        super(context, R.style.dialog2);
        setContentView(R.layout.dialog_id_card_tip);
        tvTips = findViewById(R.id.tv_tips);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    public void setDialogOnClickListener(DialogOnClick dialogOnClick) {
        this.dialogOnClick = dialogOnClick;
    }

    /**
     * Works before or after show, since the views are found in the constructor.
     */
    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while no listener is set.
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (dialogOnClick != null) {
                    dialogOnClick.OnClickButtonNo();
                }
                break;
            case R.id.btn_confirm:
                if (dialogOnClick != null) {
                    dialogOnClick.OnClickButtonYes();
                }
                break;
            default:
                break;
        }
    }

    public interface DialogOnClick {
        void OnClickButtonYes();

        void OnClickButtonNo();
    }
}
