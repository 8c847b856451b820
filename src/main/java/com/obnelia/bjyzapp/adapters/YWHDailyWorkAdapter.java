/*
 * Shows a committee's daily work items in a BaseQuickAdapter list, with the title, project name
 * and committee text on each row. Tapping a row's ll_item opens YWHDailyWorkDetailsActivity and
 * passes the item's id under the "ID" extra.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.YWHDailyWorkModle;
import com.obnelia.bjyzapp.ui.ywh.YWHDailyWorkDetailsActivity;

import java.util.List;

public class YWHDailyWorkAdapter extends BaseQuickAdapter<YWHDailyWorkModle, BaseViewHolder> {

    private List<YWHDailyWorkModle> mDatas;
    private Context cnt;
    private LayoutInflater inflater;

    public YWHDailyWorkAdapter(Context cnt, int layoutId, List<YWHDailyWorkModle> datas) {
        super(layoutId, datas);
        this.cnt = cnt;
        this.mDatas = datas;
    }

    @Override
    protected void convert(BaseViewHolder holder, YWHDailyWorkModle item) {
        holder.setText(R.id.tv_eventTitle, item.getTitle())
                .setText(R.id.tv_projectName, item.getProjectName())
                .setText(R.id.tv_eventContent, item.getCommittee());
        item.getId();
        // The listener is set again on every bind and captures this row's item, so a recycled row
        // always opens the item it currently shows.
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(cnt, YWHDailyWorkDetailsActivity.class);
                intent.putExtra("ID", item.getId());
                cnt.startActivity(intent);
            }
        });
    }
}
