/*
 * Fills worker certification rows in a BaseQuickAdapter list. Each WorkerCerModle shows its
 * project name, address and formatted creation time, plus a status badge. The base adapter calls
 * convert for every bound row, and the status code decides the badge text, its colored background,
 * and whether the failure block is shown.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.WorkerCerModle;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

public class WorkerCerListAdapter extends BaseQuickAdapter<WorkerCerModle, BaseViewHolder> {

    Context context;
    List<WorkerCerModle> data;
    public WorkerCerListAdapter(Context context, int layoutId, List<WorkerCerModle> data) {
        super(layoutId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkerCerModle item) {

        holder.setText(R.id.tv_community, item.getProjectName())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_time, Utils.longToDate(item.getCreateTime()));

        int status = item.getStatus();
        TextView tvState = holder.getView(R.id.tv_state);
        TextView tvFailed = holder.getView(R.id.tv_failed);
        TextView tvFailed0 = holder.getView(R.id.tv_failed0);
        LinearLayout llFailed = holder.getView(R.id.ll_failed);
        // Status 0 means under review (orange) and 1 means passed (blue). Status 2 means failed
        // (red) and is the only case that shows ll_failed, with the remark as the reason. Any
        // other status leaves the badge and the failure block as they were.
        if (status == 0) {
            tvState.setText("审核中");
            tvState.setBackgroundResource(R.drawable.shape_bg_radius_orange10);
            llFailed.setVisibility(View.GONE);
        } else if (status == 1) {
            tvState.setText("认证通过");
            tvState.setBackgroundResource(R.drawable.shape_bg_radius_blue10);
            llFailed.setVisibility(View.GONE);
        } else if (status == 2) {
            tvState.setText("认证失败");
            tvState.setBackgroundResource(R.drawable.shape_bg_radius_red10);
            llFailed.setVisibility(View.VISIBLE);
            tvFailed.setText(item.getRemark());
            tvFailed0.setText("失败原因：");
        }
    }
}
