/*
 * Shows a full-screen popup listing NewAddListModle items through VoteProjectListAdapter and
 * reports row taps back to the caller. The constructor inflates the layout, wires the list and the
 * close button, then sets size, focus, background and animation before installing the content
 * view; the caller still has to show the window. A tapped row's position goes to the listener
 * given through setOnclickVoteItemListener, while the close button only dismisses.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.VoteProjectListAdapter;
import com.obnelia.bjyzapp.modle.NewAddListModle;

import java.util.List;

public class VoteProjcetListPopWin extends PopupWindow {

    private Context mContext;
    List<NewAddListModle> list;

    private View view;

    /**
     * Typed with VoteEventPopWin's listener interface rather than the one nested below, so callers
     * must pass that type; while it is null, row taps are ignored.
     */
    private VoteEventPopWin.OnclickVoteItemListener onclickVoteItemListener;

    public void setOnclickVoteItemListener(VoteEventPopWin.OnclickVoteItemListener onclickVoteItemListener) {
        this.onclickVoteItemListener = onclickVoteItemListener;
    }

    public interface OnclickVoteItemListener {

        void onClickVoteItem(int pos);
    }

    public VoteProjcetListPopWin(Context context, List<NewAddListModle> list) {
        super(context);

        this.list = list;
        mContext = context;
        view = LayoutInflater.from(context).inflate(
                R.layout.vite_project_popwin, null);
        ListView lv_voteEvent = (ListView) view.findViewById(R.id.lv_voteEvent);
        Button button = (Button)view.findViewById(R.id.btnClose);
        lv_voteEvent.setAdapter(new VoteProjectListAdapter(context,list));

        lv_voteEvent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The listener is read at tap time, so it can be attached after construction; the
               // position is the row index within the ListView.
               if(onclickVoteItemListener!=null)
                   onclickVoteItemListener.onClickVoteItem(position);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way does not notify the listener.
                dismiss();
            }
        });
         /* 设置弹出窗口特征 */
        //设置布局的大小
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(false);//点击外部是否消失
        // Focusable lets the window take input focus, so the Back key can dismiss it while it is
        // shown.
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
