/*
 * Binds each MSGBean into a row of the caller's layout. The row shows the time converted by
 * Utils.longToDate, the title, summary and project name, and passes the image URL to
 * setFrescoImageResourceFromUrl for the cover view.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.MSGBean;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

public class MessageListAdapter extends CommonAdapter<MSGBean> {
    /**
     * layoutId selects the row layout, which must contain all five view ids used in convert.
     */
    public MessageListAdapter(Context context, List<MSGBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MSGBean msgBean) {
        String msgDate = Utils.longToDate(msgBean.getTime());
        holder.setText(R.id.tv_msgDate, msgDate)
                .setText(R.id.tv_msgTitle, msgBean.getTitle())
                .setText(R.id.tv_summary, msgBean.getSummary())
                .setText(R.id.tv_neighborhood_name, msgBean.getProjectName())
                .setFrescoImageResourceFromUrl(R.id.frsco_coverImage, msgBean.getImage());
    }
}
