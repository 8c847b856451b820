/*
 * Shows a full-screen popup holding a list of SelVoteModle status options, rendered by
 * VoteStatusSelAdapter, with confirm and cancel buttons. The popup itself is the click handler for
 * both buttons and forwards each press to an optional OnclickStatusListener. The constructor
 * builds the view, applies window size, focus, background and animation, and installs the content
 * view last. It keeps a reference to the status list but never reads it after handing it to the
 * adapter.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.VoteStatusSelAdapter;
import com.obnelia.bjyzapp.modle.SelVoteModle;

import java.util.ArrayList;

public class VoteQueryStatusPopWin extends PopupWindow implements View.OnClickListener{
    private Context mContext;
    private View view;


    /**
     * Stored reference to the caller's list; nothing else in this class reads it.
     */
    ArrayList<SelVoteModle> voteStatus_list;

    /**
     * Optional; while it is null, both buttons do nothing.
     */
    private OnclickStatusListener onclickStatusListener;

    public void setOnClickStatusListener(OnclickStatusListener onclickStatusListener) {
        this.onclickStatusListener = onclickStatusListener;
    }

    public interface OnclickStatusListener {

        void btn_confirm();

        void btn_cancel();
    }
    public VoteQueryStatusPopWin(Context context,ArrayList<SelVoteModle> voteStatus_list) {
        super(context);
        this.voteStatus_list = voteStatus_list;
        view = LayoutInflater.from(context).inflate(
                R.layout.vite_querystatus_popwin, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_status);
        Button btn_confirm = (Button)view.findViewById(R.id.btn_confirm);
        Button btn_cancel = (Button)view.findViewById(R.id.btn_cancel);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(false);//点击外部是否消失
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);

        listView.setAdapter(new VoteStatusSelAdapter(context,voteStatus_list));

        // Both buttons share this popup's onClick, which tells them apart by view id.
        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        this.setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the popup, so closing after confirm or cancel is up to the
        // listener; any other id is ignored.
        switch (v.getId()){
            case R.id.btn_confirm:
                if(onclickStatusListener!=null)
                    onclickStatusListener.btn_confirm();
                break;
            case R.id.btn_cancel:
                if(onclickStatusListener!=null)
                    onclickStatusListener.btn_cancel();
                break;
        }
    }
}
