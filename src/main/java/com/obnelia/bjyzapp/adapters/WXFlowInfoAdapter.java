/*
 * Feeds a ListView with the steps of one funds process, one row per WXFundsDetailsModle.ListBean,
 * in list order. getView reuses a row's ViewHolder through the view tag, shows the step's creation
 * time, picks a sentence from the step's point code, and marks only the first row with the blue
 * icon. The wording for point 1 also depends on the WXZJ_TYPE preference, which WXFundsAdapter2
 * sets to "2" before it opens the details screen.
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
import com.obnelia.bjyzapp.modle.WXFundsDetailsModle;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

/**
 * 表决流程
 */

public class WXFlowInfoAdapter extends BaseAdapter {
    Context cnt;
    List<WXFundsDetailsModle.ListBean> data;
    public WXFlowInfoAdapter(Context cnt, List<WXFundsDetailsModle.ListBean> data) {
        this.cnt = cnt;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no row to recycle, so a new row is inflated and its holder is
        // stored in the tag; otherwise the tag returns the holder built earlier.
        if (view == null) {
            view = LayoutInflater.from(cnt).inflate(R.layout.item_voteflow2, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        int point = data.get(position).getPoint();
        String time = Utils.longToDate(data.get(position).getCreateTime());
        holder.tv_flowTime.setText(time);
        // Point codes 1 to 9 each select a text. Codes 3 and 5 both append "通过" to the user name,
        // and 4 and 6 both append "驳回". Any other value leaves tvFlowInfo as it was.
        if (point==1) {
            // When the preference is unset it falls back to "1", which gives "提交表决" (submit for
            // vote). Any other stored value, such as "2", gives "提交审核" (submit for review).
            String type = SharedPreferencesUtil.getStringData(cnt, ConstantValue.WXZJ_TYPE, "1");
            if (type.equals("1")) {
                holder.tvFlowInfo.setText(data.get(position).getUserName() + "提交表决");
            } else {
                holder.tvFlowInfo.setText(data.get(position).getUserName() + "提交审核");
            }
        } else if (point ==2) {
            holder.tvFlowInfo.setText("表决通过，等待审核");
        } else if (point ==3) {
            holder.tvFlowInfo.setText(data.get(position).getUserName() + "通过");
        } else if (point ==4) {
            holder.tvFlowInfo.setText(data.get(position).getUserName() + "驳回");
        } else if (point ==5) {
            holder.tvFlowInfo.setText(data.get(position).getUserName() + "通过");
        } else if (point ==6) {
            holder.tvFlowInfo.setText(data.get(position).getUserName() + "驳回");
        } else if (point ==7) {
            holder.tvFlowInfo.setText("开始表决");
        } else if (point ==8) {
            holder.tvFlowInfo.setText("表决结束");
        } else if (point==9) {
            holder.tvFlowInfo.setText("表决未通过");
        }

        // Position 0, the first step in the list, gets the blue marker and every later row gets
        // the gray one, so a recycled row always has its icon reset.
        if (data.size() > 0 && position == 0) {
            holder.iv_icon.setImageResource(R.drawable.bg_vote_flow_blue);
        } else {
            holder.iv_icon.setImageResource(R.drawable.bg_vote_flow_gray);
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_flowTime)
        TextView tv_flowTime;
        @BindView(R.id.tv_flowInfo)
        TextView tvFlowInfo;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
