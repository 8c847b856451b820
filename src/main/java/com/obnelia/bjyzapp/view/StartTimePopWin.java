/*
 * Full-screen popup for choosing a start and an end time. It inflates the selection layout and
 * dims the screen behind it with a translucent backdrop. Taps on its four controls all go through
 * one onClick, which forwards each tap to a single registered OnclickTimeListener. The popup
 * stores no chosen times itself: the listener gets the start and end TextViews and writes its
 * results into them. Register the listener before showing the popup, because taps made while no
 * listener is set do nothing.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.obnelia.bjyzapp.R;

public class StartTimePopWin extends PopupWindow implements View.OnClickListener {
    private View view;
    private Context mContext;
    private final TextView tvStartTime;
    private final TextView tvEndTime;
    long startTime;
    long endTime;

    private OnclickTimeListener onclickTimeListener;

    public StartTimePopWin(Context context) {
        super(context);
        // Inflated with a null parent, so the size of the root comes from the MATCH_PARENT width
        // and height set on the popup below, not from a container.
        this.view = LayoutInflater.from(context).inflate(R.layout.selectiontime, null);
        tvStartTime = view.findViewById(R.id.tv_startTime);
        tvEndTime = view.findViewById(R.id.tv_endTime);
        TextView tvCancelTime = view.findViewById(R.id.tv_cancelTime);
        TextView tvConfirmTime = view.findViewById(R.id.tv_confirmTime);
        RelativeLayout rlStartTime = view.findViewById(R.id.rl_startTime2);
        RelativeLayout rlEndTime = view.findViewById(R.id.rl_endTime);

        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setOutsideTouchable(false);
        this.setFocusable(true);

        // ARGB colour with alpha 0x50 (80 of 255, about 31% opaque) over black, which gives the
        // dimmed backdrop.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);

        // All four controls share this object as their listener, so onClick tells them apart by
        // view id.
        tvCancelTime.setOnClickListener(this);
        tvConfirmTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        setContentView(view);
    }

    public void setOnClickTimeListener(OnclickTimeListener onclickTimeListener) {
        this.onclickTimeListener = onclickTimeListener;
    }

    @OnClick({R.id.tv_confirmTime, R.id.tv_cancelTime,R.id.rl_endTime,R.id.rl_startTime2})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirmTime:
                if (onclickTimeListener != null) {
                    onclickTimeListener.btn_confirm();
                }
                break;
            case R.id.tv_cancelTime:
                if (onclickTimeListener != null) {
                    onclickTimeListener.btn_cancel();
                }
                break;
            case R.id.rl_startTime2:
                if (onclickTimeListener != null) {
                    // Passes the TextView itself rather than a time value, so the listener chooses
                    // the format and writes the picked start time straight into the popup.
                    onclickTimeListener.rl_startTime(tvStartTime);
                }
                break;
            case R.id.rl_endTime:
                if (onclickTimeListener != null) {
                    onclickTimeListener.rl_endTime(tvEndTime);
                }
                break;
        }
    }


    /**
     * Confirm and cancel carry no data, so the caller reads back whatever it wrote into the two
     * TextViews.
     */
    public interface OnclickTimeListener {
        void btn_confirm();

        void btn_cancel();

        void rl_endTime(TextView tvEndTime);

        void rl_startTime(TextView tvStartTime);
    }


}
