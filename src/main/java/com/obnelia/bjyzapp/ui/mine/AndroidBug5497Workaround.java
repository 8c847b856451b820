/*
 * Keeps the activity's content view sized to the visible part of the window, so a soft keyboard
 * shrinks the view instead of covering it. A global-layout listener on the first child of the
 * content frame calls possiblyResizeChildOfContent, which compares the visible frame height with
 * the root view height and rewrites that child's layout-params height.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面中 adjustResize 不生效 (Android issue 5497)：软键盘弹出时把内容区域的高度
 * 改为可见区域的高度，收起时恢复，使输入框不被键盘挡住
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        // The new instance is not stored anywhere; it stays reachable through the listener it
        // registers on the view tree.
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass always resizes. Example: a
        // root height of 1920 and a visible height of 1100 give a difference of 820, which is
        // above 1920/4 = 480, so the height becomes 1100. A visible height of 1800 gives 120, so
        // the height returns to 1920.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 软键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 软键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
