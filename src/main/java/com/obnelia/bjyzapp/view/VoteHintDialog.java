/*
 * Hint dialog with a transparent background that neither outside taps nor Back can cancel; it
 * closes through its close icon or from code. When built with isVisibility true, show() runs an
 * entrance sequence: the content block scales and fades in over 700 ms, then the greeting and hint
 * texts pop in. A six-second countdown then runs on btnTime and finally reveals the close icon
 * with a half turn. Otherwise the countdown button is hidden and the close icon shows at once. The
 * views exist only after onCreate, which runs on the first show, so every animation step depends
 * on show calling super.show first.
 */
package com.obnelia.bjyzapp.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;

public class VoteHintDialog extends AlertDialog {
    /**
     * Kept because onCreate inflates the layout with it, after the constructor has returned.
     */
    private Context context;
    private String name;
    private DialogCerListener listener;
    private TextView tvHello;
    private TextView tvHint;
    Button btnTime;
    private ImageView ivClose;
    /**
     * Start and end angles of the close icon's half turn. startAnimation adds 180 to both before
     * each run, so the first run turns from 180 to 360 degrees and the next from 360 to 540.
     */
    private int mFromdegree = 0;
    private int mTodegree = 180;
    private LinearLayout llCon;
    /**
     * Selects the animated countdown mode. Only the three-argument constructor sets it; the other
     * constructors leave it false, which gives the plain mode.
     */
    private boolean isVisibility;

    public VoteHintDialog(Context context, String name) {
        super(context);
        this.context = context;
        this.name = name;
    }

    public VoteHintDialog(Context context, String name, int themeResId, DialogCerListener listener) {
        super(context, themeResId);
        this.context = context;
        this.name = name;
        this.listener = listener;

    }

    public VoteHintDialog(Context context, String name, boolean isVisibility) {
        super(context);
        this.context = context;
        this.isVisibility = isVisibility;
        this.name = name;

    }

    protected VoteHintDialog(Context context, String name, boolean cancelable, DialogInterface.OnCancelListener cancelListener, DialogCerListener listener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.name = name;
        this.listener = listener;
    }

    /**
     * A Handler built without a Looper argument binds to the looper of the thread that creates the
     * dialog, so these steps run on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Message 1 arrives 700 ms after startAnimation, when the content block has
                // finished growing. Both texts become visible and grow from their centres while
                // fading from 0.1 to 1: the greeting over 400 ms, the hint over 500 ms. The
                // countdown then starts.
                case 1:
                    AnimationSet set = new AnimationSet(false);
                    ScaleAnimation animationStill = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animationStill.setDuration(400);
                    AlphaAnimation animationStill1 = new AlphaAnimation(0.1f, 1f);
                    animationStill1.setDuration(400);
                    set.addAnimation(animationStill);
                    set.addAnimation(animationStill1);


                    AnimationSet set1 = new AnimationSet(false);
                    ScaleAnimation animationStill2 = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animationStill2.setDuration(500);
                    AlphaAnimation animationStill3 = new AlphaAnimation(0.1f, 1f);
                    animationStill3.setDuration(500);
                    set1.addAnimation(animationStill2);
                    set1.addAnimation(animationStill3);

                    AnimationSet set3 = new AnimationSet(false);
                    ScaleAnimation animationStill34 = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animationStill34.setDuration(500);

                    AlphaAnimation animationStill35 = new AlphaAnimation(0.1f, 1);
                    animationStill35.setDuration(500);
                    set3.addAnimation(animationStill2);
                    set3.addAnimation(animationStill3);
                    tvHello.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.VISIBLE);
                    tvHello.setAnimation(set);
                    tvHint.setAnimation(set1);
                    // The countdown starts only after the texts appear, so the close icon shows
                    // about 6.7 s after show: 700 ms of entrance plus the 6000 ms timer.
                    time.start();
                    break;
                case 3:
                    // Message 3 plays the same close-icon reveal as TimeCount.onFinish.
                    ivClose.setVisibility(View.VISIBLE);
                    RotateAnimation rotateAnimation = new RotateAnimation(mFromdegree, mTodegree,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(500);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1);
                    alphaAnimation.setDuration(500);
                    AnimationSet set4 = new AnimationSet(false);
                    set4.addAnimation(rotateAnimation);
                    set4.addAnimation(alphaAnimation);
                    ivClose.setAnimation(set4);
                    break;
            }
        }
    };
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated here rather than in a constructor, so every view field stays null
        // until the first show triggers onCreate.
        View view = View.inflate(context, R.layout.layout_dialog_votehint, null);
        setContentView(view);

        Window window = getWindow();
        // Zero elevation and a transparent window background remove the default dialog shadow and
        // frame, leaving only the layout's own shapes.
        window.setElevation(0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        ivClose = view.findViewById(R.id.iv_close);
        tvHello = view.findViewById(R.id.tv_hello);
        btnTime = view.findViewById(R.id.btn_time);
        tvHint = view.findViewById(R.id.tv_hint);
        llCon = view.findViewById(R.id.ll_con);
        // In countdown mode the close icon keeps the layout's initial state until the countdown
        // ends. In plain mode the icon is shown at once, and the countdown button is made
        // INVISIBLE, so it still takes up its space.
        if (isVisibility) {
            btnTime.setVisibility(View.VISIBLE);
        } else {
            btnTime.setVisibility(View.INVISIBLE);
            ivClose.setVisibility(View.VISIBLE);
        }
        // Lets a long hint scroll inside its TextView.
        tvHint.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Turning off both cancel paths leaves the close icon, or a dismiss from code, as the only
        // ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ivClose.setOnClickListener(v -> {
            this.dismiss();
        });
        // 6000 ms total with 1000 ms ticks. It is created here so it exists before show() can
        // start the animation chain.
        time = new TimeCount(6 * 1000, 1000);

    }

    @Override
    public void show() {
        // super.show runs onCreate on the first call, so the views and the timer exist before
        // startAnimation touches them.
        super.show();
        if (isVisibility) {
            startAnimation();
        }
    }

    private void startAnimation() {
        // Hides the animated views and advances the angles before replaying, so showing the same
        // dialog again runs the whole sequence again.
        ivClose.setVisibility(View.INVISIBLE);
        mFromdegree += 180;
        mTodegree += 180;
        tvHint.setVisibility(View.INVISIBLE);
        tvHello.setVisibility(View.INVISIBLE);
        AnimationSet set = new AnimationSet(false);
        ScaleAnimation animationStill = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationStill.setDuration(700);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.1f, 1f);
        alphaAnimation2.setDuration(700);
        set.addAnimation(animationStill);
        set.addAnimation(alphaAnimation2);
        llCon.startAnimation(set);
        // The 700 ms delay equals the block's scale-in time, so the text step starts as the block
        // animation ends.
        mHandler.postDelayed(() -> {
            mHandler.obtainMessage(1).sendToTarget();
        }, 700);
    }

    /**
     * Non-static inner class, so its callbacks can reach the dialog's views and rotation angles.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            ivClose.setVisibility(View.VISIBLE);
            // Uses the current angles, so the icon makes a half turn about its centre while fading
            // in over 500 ms; the countdown button is then hidden.
            RotateAnimation rotateAnimation = new RotateAnimation(mFromdegree, mTodegree,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(500);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1);
            alphaAnimation.setDuration(500);
            AnimationSet set4 = new AnimationSet(false);
            set4.addAnimation(rotateAnimation);
            set4.addAnimation(alphaAnimation);
            ivClose.setAnimation(set4);
            btnTime.setVisibility(View.INVISIBLE);

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates: with 5400 ms left, 5400 / 1000 = 5, so the button reads
            // "5秒".
            btnTime.setText((millisUntilFinished / 1000) + "秒");
        }
    }

    @Override
    public void dismiss() {
        // Pending messages and delayed steps are removed and the timer is cancelled, so nothing
        // queued runs after close. onFinish is then called directly, which leaves the close icon
        // visible and the countdown button hidden. time is null when the dialog was never shown,
        // because it is created in onCreate.
        super.dismiss();
        mHandler.removeCallbacksAndMessages(null);
        if (time != null) {
            time.cancel();
            time.onFinish();
        }
    }

    public interface DialogCerListener {
        void onCerClick();
    }

}
