/*
 * Full-screen dimmed popup that lists vote events from a list of NewAddListModle through
 * NewAddApplyListAdapter. It reports the position of the tapped row to an OnclickVoteItemListener.
 * The caller maps that position back into the same list it passed in.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.NewAddApplyListAdapter;
import com.obnelia.bjyzapp.modle.NewAddListModle;

import java.util.List;

/**
 * 投票事件
 */

public class VoteEventPopWin extends PopupWindow {
    private Context mContext;
    private View view;
    List<NewAddListModle> list;

    public VoteEventPopWin(Context context, List<NewAddListModle> list) {
        super(context);
        this.list = list;
        this.mContext = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.vite_event_popwin, null);
        ListView listView = view.findViewById(R.id.lv_voteEvent);
        // The adapter gets the list reference passed to the constructor, so reported positions
        // index that same list.
        NewAddApplyListAdapter addApplyListAdapter = new NewAddApplyListAdapter(context, list);
        listView.setAdapter(addApplyListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener field is read at click time, so a listener set after construction
                // still gets clicks; with none set, taps do nothing.
                if (onclickVoteItemListener != null) {
                    onclickVoteItemListener.onClickVoteItem(position);

                }
            }
        });

        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Outside touches do not close this popup, and an item tap does not dismiss it either, so
        // the caller must dismiss it.
        this.setOutsideTouchable(false);
        this.setFocusable(true);

        // Same translucent black backdrop and entry animation style as StartTimePopWin.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);

        setContentView(view);
    }

    private OnclickVoteItemListener onclickVoteItemListener;

    public void setOnclickVoteItemListener(OnclickVoteItemListener onclickVoteItemListener) {
        this.onclickVoteItemListener = onclickVoteItemListener;
    }



    public interface OnclickVoteItemListener {
        void onClickVoteItem(int position);
    }


}
