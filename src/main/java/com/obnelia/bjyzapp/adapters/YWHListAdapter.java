/*
 * Lists owners' committees in a BaseQuickAdapter, one row per YWHPerInfoListModle, showing the
 * committee name and project name. Tapping ll_item opens YWHPerInfoActivity for that committee and
 * sends its committeeId as an extra.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.YWHPerInfoListModle;
import com.obnelia.bjyzapp.ui.ywh.YWHPerInfoActivity;

import java.util.List;

public class YWHListAdapter extends BaseQuickAdapter<YWHPerInfoListModle, BaseViewHolder> {

    private List<YWHPerInfoListModle> mDatas;
    private Context cnt;
    private LayoutInflater inflater;

    public YWHListAdapter(Context cnt, int layoutId, List<YWHPerInfoListModle> datas) {
        super(layoutId, datas);
        this.cnt = cnt;
        this.mDatas = datas;
    }

    @Override
    protected void convert(BaseViewHolder holder, YWHPerInfoListModle item) {
        holder.setText(R.id.tv_perName, item.getCommitteeName())
                .setText(R.id.tv_projectName, item.getProjectName());
        // The id is read once at bind time and captured by the listener, so each bind of a
        // recycled row replaces the click target with the current item's id.
        String committeeId = item.getCommitteeId();
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(cnt, YWHPerInfoActivity.class);
                intent.putExtra("committeeId", committeeId);
                cnt.startActivity(intent);
            }
        });
    }
}
