/*
 * Shows a code-entry dialog with a countdown button, a cancel button and a confirm button, and
 * forwards each tap to the VoteDialogOnClick the caller sets. IsShowCodeError toggles the error
 * line under the input. TimeCount is a static timer that drives the countdown button through the
 * static btnTime field, so it always writes to the dialog constructed last. A dialog has to be
 * built before a TimeCount starts ticking, because until then btnTime has no button to update.
 */
package com.obnelia.bjyzapp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;

/**
 * 投票提交前的短信验证码对话框：输入验证码，倒计时结束后可重新获取，
 * 按钮点击都交给VoteDialogOnClick处理
 */

public class SelVoteDialog extends Dialog implements View.OnClickListener {

    /**
     * The activity builds its TimeCount before any dialog exists, so the timer writes to the
     * countdown button of the most recently created dialog through this field.
     */
    private static Button btnTime;
    private EditText etCode;
    private TextView tvCodeError;
    private Button btnCancel;
    private Button btnConfirm;
    private VoteDialogOnClick voteDialogOnClick;

    public SelVoteDialog(Context context) {
        super(context, R.style.dialog2);
        setContentView(R.layout.dialog_sel_vote);
        etCode = findViewById(R.id.et_code);
        tvCodeError = findViewById(R.id.tv_code_error);
        // Overwrites the shared static field, so from now on any running TimeCount updates this
        // dialog's button rather than an earlier dialog's.
        btnTime = findViewById(R.id.btn_time);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnTime.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    public void setVoteDialogOnClickListener(VoteDialogOnClick voteDialogOnClick) {
        this.voteDialogOnClick = voteDialogOnClick;
    }

    /**
     * 显示或隐藏"验证码错误"提示
     */
    public void IsShowCodeError(boolean isShow) {
        if (isShow) {
            tvCodeError.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden hint takes no space in the layout.
            tvCodeError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The confirm button hands over the typed code as it is; taps are dropped while no
        // listener is set.
        switch (v.getId()) {
            case R.id.btn_time:
                if (voteDialogOnClick != null) {
                    // The EditText itself is handed over, not its text, so the listener can read
                    // or change the input when it asks for a new code.
                    voteDialogOnClick.btn_time(etCode);
                }
                break;
            case R.id.btn_confirm:
                if (voteDialogOnClick != null) {
                    // Leading and trailing whitespace is trimmed, so "  1234 " arrives as "1234",
                    // and an empty field arrives as an empty string.
                    voteDialogOnClick.btn_confirm(etCode.getText().toString().trim());
                }
                break;
            case R.id.btn_cancel:
                if (voteDialogOnClick != null) {
                    voteDialogOnClick.btn_cancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 验证码倒计时：计时中按钮显示剩余秒数且不能点击，结束后显示"重新获取"并可点击
     */
    public static class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btnTime.setText("重新获取");
            btnTime.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabled on every tick, so a repeated tap cannot ask for another code while the
            // countdown runs.
            btnTime.setEnabled(false);
            // Integer division truncates the seconds: with 59,800 ms left the button reads 59秒.
            btnTime.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Implemented by the caller, with one method per button.
     */
    public interface VoteDialogOnClick {
        void btn_time(EditText editText);

        void btn_confirm(String msg);

        void btn_cancel();
    }
}
