/*
 * Shows one RecyclerView row per vote matter, with its title, end time, number of voting houses
 * and a column of options rebuilt at every bind. Tapping the house count passes that matter's
 * house list and row position to the listener set through setShowVoteHousePopOnClick. Tapping an
 * option changes the selecte flags in the model list, rebinds the row so it redraws from those
 * flags, and posts an EventBus event so a subscriber can recount. The constructor keeps the
 * caller's list by reference, so selection state lives in the caller's beans and is read from
 * there.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.modle.BatchVoteModle;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 批量投票的适配器。每行一个投票事项：标题、截止时间、参与投票的房屋和选项。
 * 每个事项只能选一个选项，选中状态写回VoteItemListBean的selecte，BatchVoteActivity据此统计和提交。
 */
public class BatchVoteAdapter extends RecyclerView.Adapter<BatchVoteAdapter.MyViewHolder> {

    private Context cnt;
    private List<BatchVoteModle> mDatas;
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, taps on the house count do nothing.
     */
    private ShowVoteHousePopOnClick showVoteHousePopOnClick;

    public BatchVoteAdapter(Context cnt, List<BatchVoteModle> mDatas) {
        this.cnt = cnt;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(cnt);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_batch_vote, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        BatchVoteModle bean = mDatas.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvVoteTime.setText("投票" + Utils.getShortTime2(bean.getEndTime()));

        final List<BatchVoteModle.HouseListBean> houseList = bean.getHouseList();
        // A null house list shows as a count of 0 and also disables the click below, because the
        // click checks for null too.
        int houseNum = houseList == null ? 0 : houseList.size();
        holder.tvHouse.setText("投票房屋" + houseNum + "套");
        //点击查看本事项的投票房屋
        holder.tvHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showVoteHousePopOnClick != null && houseList != null) {
                    // position is the value captured at bind time and is what the listener
                    // receives as postion.
                    showVoteHousePopOnClick.OnClick(houseList, position);
                }
            }
        });

        //选项：每次绑定重新生成
        holder.llItems.removeAllViews();
        final List<BatchVoteModle.VoteItemListBean> voteItemList = bean.getVoteItemList();
        // The options were cleared just above, so a recycled holder never keeps option views from
        // its earlier row; a null option list leaves the row with none.
        if (voteItemList == null) {
            return;
        }
        for (int i = 0; i < voteItemList.size(); i++) {
            final BatchVoteModle.VoteItemListBean item = voteItemList.get(i);
            // Inflated against the container for layout params but not attached, which is why it
            // is added explicitly at the end of each pass.
            View itemView = inflater.inflate(R.layout.item_batch_vote_option, holder.llItems, false);
            TextView tvName = itemView.findViewById(R.id.tv_option_name);
            View vSel = itemView.findViewById(R.id.v_option_sel);
            tvName.setText(item.getItemName());
            // The dot and text colour come only from the bean's selecte flag, so every rebind
            // redraws the choice from the model, not from old view state.
            if (item.isSelecte()) {
                vSel.setBackgroundResource(R.drawable.shape_dot_blue);
                tvName.setTextColor(cnt.getResources().getColor(R.color.adapter_blue));
            } else {
                vSel.setBackgroundResource(R.drawable.shape_dot_gray);
                tvName.setTextColor(cnt.getResources().getColor(R.color.adapter_text_dark));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //单选：选中点击的这一项，同一事项的其他选项取消；再点一次已选的则取消
                    boolean select = !item.isSelecte();
                    // select was computed before this loop clears every option, so tapping the
                    // chosen option leaves the matter with nothing chosen, while tapping another
                    // leaves only that one chosen.
                    for (int z = 0; z < voteItemList.size(); z++) {
                        voteItemList.get(z).setSelecte(false);
                    }
                    item.setSelecte(select);
                    // Rebinds just this row, which rebuilds its option views from the updated
                    // flags.
                    notifyItemChanged(position);
                    //通知BatchVoteActivity更新已选数量
                    MyEventBusModel model = new MyEventBusModel();
                    // Only VOTE_IS_SELECT is set on the event; no count is sent, so a subscriber
                    // has to recount from the beans.
                    model.VOTE_IS_SELECT = true;
                    EventBus.getDefault().post(model);
                }
            });
            holder.llItems.addView(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, unlike the house and option lists,
        // which are null-checked per row.
        return mDatas.size();
    }

    public void setShowVoteHousePopOnClick(ShowVoteHousePopOnClick showVoteHousePopOnClick) {
        this.showVoteHousePopOnClick = showVoteHousePopOnClick;
    }

    /**
     * 点击“投票房屋”时回调，由页面弹出房屋列表
     */
    public interface ShowVoteHousePopOnClick {
        /**
         * postion is the adapter position of the row whose house count was tapped.
         */
        void OnClick(List<BatchVoteModle.HouseListBean> houseList, int postion);
    }

    /**
     * Holds the four views of item_batch_vote, looked up once when the holder is created.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvVoteTime;
        TextView tvHouse;
        LinearLayout llItems;

        MyViewHolder(@NonNull View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_batch_title);
            tvVoteTime = view.findViewById(R.id.tv_batch_time);
            tvHouse = view.findViewById(R.id.tv_batch_house);
            llItems = view.findViewById(R.id.ll_batch_items);
        }
    }
}
