/*
 * Single-choice dialog with a title, two option buttons, and cancel/confirm buttons, all reporting
 * through one DialogOnClick. The dialog does not remember which option was picked. The caller
 * tracks the choice from the btn1/btn2 callbacks and calls btn1_bg or btn2_bg to highlight the
 * matching button. Button and title texts are set through setters after construction.
 */
package com.obnelia.bjyzapp.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;

public class VoteAdviseDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private DialogOnClick dialogOnClick;
    Button btnCancel;
    Button btnConfirm;
    TextView dialogTitle;
    Button btn1;
    Button btn2;

    public VoteAdviseDialog(Context context) {
        super(context, R.style.dialog2);
        setContentView(R.layout.dialog_single_sel);
        mContext = context;
        dialogTitle = (TextView) findViewById(R.id.dialog_title);
        btn1 = (Button) findViewById(R.id.btn_1);
        btn2 = (Button) findViewById(R.id.btn_2);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    public void setDialogOnClickListener(DialogOnClick dialogOnClick) {
        this.dialogOnClick = dialogOnClick;
    }


    public void setTitle(String title) {
        // A null or empty title removes the title view rather than showing a blank line. The else
        // branch only sets text, so a title hidden this way stays hidden after a later non-empty
        // call.
        if (TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setText(title);
        }
    }

    /**
     * btn1_bg and btn2_bg mirror each other: the chosen button gets the red drawable and the other
     * goes back to plain white, so calling them in turn moves the highlight.
     */
    public void btn1_bg() {
        btn1.setBackgroundResource(R.drawable.bg_judgevote_red);
        btn2.setBackgroundColor(getContext().getResources().getColor(R.color.white));
    }

    public void btn2_bg() {
        btn2.setBackgroundResource(R.drawable.bg_judgevote_red);
        btn1.setBackgroundColor(getContext().getResources().getColor(R.color.white));
    }

    public void setButtonYes(String yes) {
        btnConfirm.setText(yes);
    }

    public void setButtonNo(String no) {
        btnCancel.setText(no);
    }

    @Override
    public void onClick(View v) {
        // Option taps only notify the listener; they change no background, so the caller must
        // apply the highlight itself.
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
            case R.id.btn_1:
                if (dialogOnClick != null) {
                    dialogOnClick.btn1();
                }
                break;
            case R.id.btn_2:
                if (dialogOnClick != null) {
                    dialogOnClick.btn2();
                }
                break;
            default:
                break;
        }
    }

    public interface DialogOnClick {

        void OnClickButtonNo();

        void OnClickButtonYes();

        void btn1();

        void btn2();
    }
}
