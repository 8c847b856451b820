/*
 * ListView adapter for the progress timeline of a vote. Each VoteDetailModle.ListBean supplies a
 * time, a numeric point code and an operator name. getView formats the time with Utils.longToDate
 * and maps points 1–17 to an action phrase, mostly "由" + operator name + action. It marks the
 * first row with a blue icon and the rest with gray. The ViewHolder is filled by ButterKnife and
 * kept in the row's tag for reuse.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.VoteDetailModle;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

public class VoteFlowInfoAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, so changes the caller makes appear once the list view
     * redraws.
     */
    List<VoteDetailModle.ListBean> data;
    Context cnt;

    public VoteFlowInfoAdapter(Context cnt, List<VoteDetailModle.ListBean> data) {
        this.cnt = cnt;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(cnt).inflate(R.layout.item_voteflow2, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        int point = data.get(i).getPoint();
        // Utils here is the app's own com.obnelia.bjyzapp.utils.Utils, not ButterKnife's Utils.
        String targetTime = Utils.longToDate(data.get(i).getTime());
        holder.tv_flowTime.setText(targetTime);
        // For example, point 2 with operator name "X" gives "由X审核通过". Points 3 and 4 omit the
        // operator name. A point outside 1–17 sets no text.
        if (point == 1) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "提交审核");
        } else if (point == 2) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "审核通过");
        } else if (point == 3) {
            holder.tvFlowInfo.setText("开始投票");
        } else if (point == 4) {
            holder.tvFlowInfo.setText("投票结束");
        } else if (point == 5) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "同意备案");
        } else if (point == 6) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "审核不通过");
        } else if (point == 7) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "拒绝备案");
        } else if (point == 8) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "延期");
        } else if (point == 9) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "挂起");
        } else if (point == 10) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "恢复投票");
        } else if (point == 11) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "通过并授权");
        } else if (point == 12) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "已受理");
        } else if (point == 13) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "作废");
        } else if (point == 14) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "撤回");
        } else if (point == 15) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "设置票权");
        } else if (point == 16) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "延期申请通过");
        } else if (point == 17) {
            holder.tvFlowInfo.setText("由" + data.get(i).getOperateUserName() + "延期申请驳回");
        }

        // getView only runs for rows that exist, so data.size() > 0 holds here and the test picks
        // the top row. Both branches set an image, which resets recycled rows.
        if (data.size() > 0 && i == 0) {
            holder.iv_icon.setImageResource(R.drawable.bg_vote_flow_blue);
        } else {
            holder.iv_icon.setImageResource(R.drawable.bg_vote_flow_gray);
        }
        return view;
    }


    /**
     * Created once per inflated row. The bound views are then reused through the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_flowTime)
        TextView tv_flowTime;
        @BindView(R.id.tv_flowInfo)
        TextView tvFlowInfo;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        ViewHolder(View view) {
            // Fills the @BindView fields through the generated
            // VoteFlowInfoAdapter$ViewHolder_ViewBinding. A missing id fails when the row is first
            // inflated.
            ButterKnife.bind(this, view);
        }
    }
}
