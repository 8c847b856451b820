/*
 * Lists owners' general meetings in a BaseQuickAdapter. Each row shows the meeting name, project
 * name, formatted registration time and introduction. Tapping ll_item opens MeetingDetailsActivity
 * with the meeting id under "ID". clearDataList empties the list this adapter holds and refreshes
 * the whole view.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.YWHMeetingListGroupModle;
import com.obnelia.bjyzapp.ui.ywh.MeetingDetailsActivity;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 业主大会
 */

public class YeZhuDahuiAdapter extends BaseQuickAdapter<YWHMeetingListGroupModle, BaseViewHolder> {

    private List<YWHMeetingListGroupModle> mDatas;
    private Context cnt;

    public YeZhuDahuiAdapter(Context cnt, int layoutId, List<YWHMeetingListGroupModle> datas) {
        super(layoutId, datas);
        this.cnt = cnt;
        this.mDatas = datas;
    }

    @Override
    protected void convert(BaseViewHolder holder, YWHMeetingListGroupModle item) {
        holder.setText(R.id.tv_eventTitle, item.getName())
                .setText(R.id.tv_projectName, item.getProjectName())
                .setText(R.id.tv_time, Utils.longToDate2(item.getRegisterTime()))
                .setText(R.id.tv_eventContent, item.getIntroduction());
        // The listener is bound again for each row, so it always refers to the item the row shows
        // now.
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(cnt, MeetingDetailsActivity.class);
                intent.putExtra("ID", item.getId());
                cnt.startActivity(intent);
            }
        });
    }

    /**
     * When mDatas is null, an empty list is created so that clear() cannot throw.
     * notifyDataSetChanged is then called, because removing every row has no single position to
     * report.
     */
    public void clearDataList() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        notifyDataSetChanged();
    }

}
