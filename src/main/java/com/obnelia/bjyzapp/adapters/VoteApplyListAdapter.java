/*
 * BaseQuickAdapter that shows VoteApplyListModle records in a RecyclerView. convert fills the
 * title, project name, apply time and type, maps the numeric status to a label, and makes the
 * whole ll_item row open VoteApplyDetailsActivity with the record id in the "ID" extra. mDatas
 * holds the same list reference passed to the superclass.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.VoteApplyListModle;
import com.obnelia.bjyzapp.ui.vote.VoteApplyDetailsActivity;

import java.util.List;

public class VoteApplyListAdapter extends BaseQuickAdapter<VoteApplyListModle, BaseViewHolder> {
    private List<VoteApplyListModle> mDatas;
    private Context cnt;

    public VoteApplyListAdapter(Context cnt, int layoutResId, List<VoteApplyListModle> data) {
        // BaseQuickAdapter inflates layoutResId for every row, so that layout must contain each id
        // used in convert.
        super(layoutResId, data);
        this.cnt = cnt;
        mDatas = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, VoteApplyListModle modle) {

        holder.setText(R.id.tv_title, modle.getTitle())
                .setText(R.id.tv_projectName, modle.getProjectName())
                .setText(R.id.tv_voteTime, modle.getApplyTime())
                .setText(R.id.tv_voteType, modle.getMatterDictName());
        int status = modle.getStatus();
        // 1 is pending, 2 approved, 3 rejected. Any other status sets no label text.
        if (status == 1) {
            holder.setText(R.id.tv_voteState, "待审核");
        } else if (status == 2) {
            holder.setText(R.id.tv_voteState, "已通过");
        } else if (status == 3) {
            holder.setText(R.id.tv_voteState, "已拒绝");
        }
        final String id = modle.getId();
        // Set again on every bind so a recycled row always opens its current record's id.
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(cnt, VoteApplyDetailsActivity.class);
                intent.putExtra("ID", id);
                cnt.startActivity(intent);

            }
        });
    }
}
