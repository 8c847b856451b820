/*
 * A non-cancellable dialog that welcomes the user, with the given name highlighted, and asks them
 * to bind house information for owner identity verification. onCreate inflates the layout and
 * wires three buttons: close dismisses, next calls DialogCerListener, and watch-result calls the
 * optional DialogWatchResultListener. show() hides the texts and buttons, then reveals them in
 * stages through mHandler. The container scales in over 700 ms, message 1 brings in the three
 * texts, message 2 follows 500 ms later with the next button, and message 3 follows another 700 ms
 * later with the watch-result button.
 */
package com.obnelia.bjyzapp.view;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.utils.DensityUtil;

public class CerDialogDialog extends AlertDialog {

    private Context context;
    private DialogCerListener listener;

    private ImageView ivLoading, ivClose;
    private TextView tvHello, tvHint, tvIdentity, tvNext;
    private LinearLayout llCon;
    private DialogWatchResultListener watchResultListener;
    private TextView tvWatchResult;
    private String name;

    private int mFromdegree = 0;
    private int mTodegree = 180;

    /**
     * This constructor and the next leave watchResultListener null, so the watch-result button
     * does nothing for them. listener must not be null, because the next button calls it without a
     * check.
     */
    protected CerDialogDialog(Context context, String name, boolean cancelable,
                              OnCancelListener cancelListener, DialogCerListener listener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.name = name;
        this.listener = listener;
    }

    public CerDialogDialog(Context context, String name, int themeResId, DialogCerListener listener) {
        super(context, themeResId);
        this.context = context;
        this.name = name;
        this.listener = listener;
    }

    /**
     * The only constructor that sets a watch-result callback.
     */
    public CerDialogDialog(Context context, String name, DialogCerListener listener, DialogWatchResultListener watchResultListener) {
        super(context);
        this.context = context;
        this.name = name;
        this.listener = listener;
        this.watchResultListener = watchResultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = View.inflate(context, R.layout.layout_dialog_cer, null);
        setContentView(inflate);

        Window window = getWindow();
        window.setElevation(0);// 去除阴影
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        ivLoading = inflate.findViewById(R.id.iv_loading);
        ivClose = inflate.findViewById(R.id.iv_close);
        tvHello = inflate.findViewById(R.id.tv_hello);
        tvHint = inflate.findViewById(R.id.tv_hint);
        tvIdentity = inflate.findViewById(R.id.tv_identity);
        tvNext = inflate.findViewById(R.id.btn_next);
        tvWatchResult = inflate.findViewById(R.id.btn_watch_result);
        llCon = inflate.findViewById(R.id.ll_con);

        // The name sits inside a font tag, so Html.fromHtml shows it in blue (#1677FF) while the
        // rest keeps the default colour.
        String text = "欢迎来到<font color='#1677FF'>" + name
                + "</font>," + "为了更好的为您提供服务，需要您绑定房屋信息，进行业主身份认证";

        tvHint.setText(Html.fromHtml(text));

        // Back presses and outside taps cannot close the dialog; only the close icon dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        tvNext.setOnClickListener(v -> {
            listener.onCerClick();
        });

        tvWatchResult.setOnClickListener(v -> {
            if (watchResultListener != null) {
                watchResultListener.onWatchResultClick();
            }
        });
    }

    @Override
    public void show() {
        // super.show() must run first: on the first show it triggers onCreate, which assigns the
        // views that startAnimation uses. Reversing the order would touch unassigned fields.
        super.show();

        startAnimation();

    }

    private void startAnimation() {

        // 隐藏各个控件
        ivClose.setVisibility(View.INVISIBLE);
        mFromdegree += 180;
        mTodegree += 180;
        tvHint.setVisibility(View.INVISIBLE);
        tvHello.setVisibility(View.INVISIBLE);
        tvIdentity.setVisibility(View.INVISIBLE);
        tvNext.setVisibility(View.INVISIBLE);
        tvWatchResult.setVisibility(View.INVISIBLE);
        // Scales from 0 to full size around the view's own centre (pivots 0.5, 0.5 relative to
        // itself).
        ScaleAnimation animation1 = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation1.setDuration(700);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.1f, 1f);
        alphaAnimation1.setDuration(700);
        // With false, each child keeps its own interpolator; the scale and fade run together for
        // 700 ms.
        AnimationSet animationSet1 = new AnimationSet(false);
        animationSet1.addAnimation(animation1);
        animationSet1.addAnimation(alphaAnimation1);
        llCon.startAnimation(animationSet1);

        // Fires when the container animation ends. This sets the timeline: texts at 700 ms, next
        // button at 1200 ms, watch-result button at 1900 ms.
        mHandler.postDelayed(() -> {
            mHandler.obtainMessage(1).sendToTarget();
        }, 700);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
        alphaAnimation.setDuration(700);
        // setAnimation only attaches the fade; it begins when the icon is next drawn.
        ivLoading.setAnimation(alphaAnimation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Created without a Looper argument, so it binds to the thread that builds the dialog. Each
     * message runs on that thread, where the views are updated.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case schedules the next: 1 posts 2 after 500 ms, 2 posts 3 after 700 ms, and 3
            // ends the chain.
            switch (msg.what) {
                case 1:
                    // 显示各个文字信息
                    ScaleAnimation animation1 = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation1.setDuration(400);
                    AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.1f, 1f);
                    alphaAnimation1.setDuration(400);
                    AnimationSet animationSet1 = new AnimationSet(false);
                    animationSet1.addAnimation(animation1);
                    animationSet1.addAnimation(alphaAnimation1);

                    ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(500);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
                    alphaAnimation.setDuration(500);
                    AnimationSet animationSet = new AnimationSet(false);
                    animationSet.addAnimation(animation);
                    animationSet.addAnimation(alphaAnimation);

                    ScaleAnimation animation2 = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation2.setDuration(500);
                    AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.1f, 1f);
                    alphaAnimation2.setDuration(500);
                    AnimationSet animationSet2 = new AnimationSet(false);
                    animationSet2.addAnimation(animation2);
                    animationSet2.addAnimation(alphaAnimation2);

                    // The views are made visible before their animations are attached, so they are
                    // drawn while scaling in. Hello takes 400 ms; the hint and identity texts take
                    // 500 ms.
                    tvHello.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.VISIBLE);
                    tvIdentity.setVisibility(View.VISIBLE);
                    tvHello.setAnimation(animationSet1);
                    tvHint.setAnimation(animationSet);
                    tvIdentity.setAnimation(animationSet2);

                    mHandler.postDelayed(() -> {
                        mHandler.obtainMessage(2).sendToTarget();
                    }, 500);

                    break;
                case 2:
                    tvNext.setVisibility(View.VISIBLE);
                    // Keyframes dp2px(40), dp2px(-20), 0 move the button up from below, past its
                    // place and back into place over 700 ms, together with the fade.
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(tvNext, "translationY",
                            new float[]{DensityUtil.dp2px(40), DensityUtil.dp2px(-20), 0});
                    animator2.setDuration(700);
                    animator2.start();

                    AlphaAnimation alphatAnim2 = new AlphaAnimation(0.1f, 1f);
                    alphatAnim2.setDuration(700);
                    tvNext.setAnimation(alphatAnim2);
                    mHandler.postDelayed(() -> {
                        mHandler.obtainMessage(3).sendToTarget();
                    }, 700);
                    break;
                case 3:
                    // Final stage: same slide and fade as the next button, with nothing scheduled
                    // after it.
                    tvWatchResult.setVisibility(View.VISIBLE);
                    ObjectAnimator animator3 = ObjectAnimator.ofFloat(tvWatchResult, "translationY",
                            new float[]{DensityUtil.dp2px(40), DensityUtil.dp2px(-20), 0});
                    animator3.setDuration(700);
                    animator3.start();

                    AlphaAnimation alphatAnim3 = new AlphaAnimation(0.1f, 1f);
                    alphatAnim3.setDuration(700);
                    tvWatchResult.setAnimation(alphatAnim3);
                    break;
            }
        }
    };

    public interface DialogCerListener {
        void onCerClick();
    }

    public interface DialogWatchResultListener {
        void onWatchResultClick();
    }
}
