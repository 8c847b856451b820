/*
 * Full-screen dimmed popup that reuses the vote-event layout to list the houses of a batch vote
 * through VoteHouseListAdapter. It reports the position of the tapped row to a listener. Unlike
 * VoteEventPopWin, it can be closed by its close button or by an outside touch, but an item tap
 * still does not dismiss it.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.VoteHouseListAdapter;
import com.obnelia.bjyzapp.modle.BatchVoteModle;

import java.util.List;

public class VoteHouseListPopWin extends PopupWindow {
    private Context mContext;
    private View view;
    List<BatchVoteModle.HouseListBean> list;

    public VoteHouseListPopWin(Context context, List<BatchVoteModle.HouseListBean> list) {
        super(context);
        this.list = list;
        this.mContext = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.vite_event_popwin, null);
        ListView listView = view.findViewById(R.id.lv_voteEvent);
        // The close button only dismisses the popup and does not notify the item listener. Code
        // that must react to closing can use PopupWindow's own dismiss listener.
        Button btn = view.findViewById(R.id.btnClose);
        VoteHouseListAdapter addApplyListAdapter = new VoteHouseListAdapter(context, list);
        listView.setAdapter(addApplyListAdapter);

        // Positions index the list passed to the constructor. The listener field is read at click
        // time, so it can be set after construction.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onclickVoteItemListener != null) {
                    onclickVoteItemListener.onClickVoteItem(position);

                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Set to true here, unlike VoteEventPopWin, so touches outside the popup's window dismiss
        // it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);

        setContentView(view);
    }

    /**
     * The field uses VoteEventPopWin's listener type, so one implementation can serve both popups.
     * The nested interface below is a separate type, and the setter does not accept it.
     */
    private VoteEventPopWin.OnclickVoteItemListener onclickVoteItemListener;

    public void setOnclickVoteItemListener(VoteEventPopWin.OnclickVoteItemListener onclickVoteItemListener) {
        this.onclickVoteItemListener = onclickVoteItemListener;
    }



    public interface OnclickVoteItemListener {
        void onClickVoteItem(int position);
    }


}
