package com.obnelia.bjyzapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.obnelia.bjyzapp.R;

/**
 * 加载中对话框：showImg显示并转动加载图标，dismissImg停止转动并关闭
 */

public class RefreshDialog extends Dialog {

    private ImageView ivLoading;
    private RotateAnimation rotateAnimation;

    public RefreshDialog(Context context) {
        super(context, R.style.dialog2);
        setContentView(R.layout.dialog_refresh);
        ivLoading = findViewById(R.id.iv_loading);
        // One full turn per second around the icon's centre, repeated until cleared.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // An outside tap does not close it; it goes away when the request finishes.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 显示对话框并转动加载图标
     */
    public void showImg() {
        show();
        ivLoading.startAnimation(rotateAnimation);
    }

    /**
     * 停止转动并关闭对话框
     */
    public void dismissImg() {
        ivLoading.clearAnimation();
        dismiss();
    }
}
