/*
 * Shows a full-screen popup listing HouseResultBean entries, with a row adapter chosen by the type
 * argument, and reports the tapped position to an optional listener. The constructor picks the
 * adapter, wires item clicks, then applies size, focus, background and animation and sets the
 * content view. It inflates the vite_event_popwin layout and so relies on that layout containing
 * lv_voteEvent.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.WXAllFreePopWinAdapter;
import com.obnelia.bjyzapp.adapters.WXRoglePopWinAdapter;
import com.obnelia.bjyzapp.modle.WXFundsDetailsModle;

import java.util.List;

/**
 * 微修下拉列表
 */
public class WXRoglePopWin extends PopupWindow {

    private Context mContext;
    List<WXFundsDetailsModle.HouseResultBean> list;

    /**
     * Used only to choose the adapter during construction; changing it later has no effect.
     */
    private int type;

    private View view;

    private OnclickVoteItemListener onclickVoteItemListener;

    public void setOnclickVoteItemListener(OnclickVoteItemListener onclickVoteItemListener) {
        this.onclickVoteItemListener = onclickVoteItemListener;
    }

    public interface OnclickVoteItemListener {

        void onClickVoteItem(int pos);
    }

    public WXRoglePopWin(Context context, List<WXFundsDetailsModle.HouseResultBean> list,int type) {
        super(context);

        this.list = list;
        this.type = type;
        mContext = context;
        view = LayoutInflater.from(context).inflate(
                R.layout.vite_event_popwin, null);
        // Any type other than 1 or 2 sets no adapter, so the list shows no rows and item taps
        // never fire.
        ListView lv_voteEvent = (ListView) view.findViewById(R.id.lv_voteEvent);
        //1 指户通小区联合后的房间列表  2 指资金查询的小区 包括全部
        if(type == 1){
            lv_voteEvent.setAdapter(new WXRoglePopWinAdapter(context,list));
        }else if(type == 2){
            lv_voteEvent.setAdapter(new WXAllFreePopWinAdapter(context,list));
        }
        lv_voteEvent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is checked at tap time, so it can be attached after construction; a
                // null listener drops the tap.
                if(onclickVoteItemListener!=null)
                    onclickVoteItemListener.onClickVoteItem(position);
            }
        });

        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setWidth(LayoutParams.MATCH_PARENT);
        // This class wires no close control, and outside touches do not dismiss, so the window
        // closes through Back (it is focusable) or through the caller calling dismiss.
        this.setOutsideTouchable(false);//点击外部是否消失
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
        // 设置弹出窗体的View
        this.setContentView(view);

    }


}
