/*
 * Shows each RoomBean as one row in the layout passed to CommonAdapter, setting tv_neighborhood to
 * the room's house value.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.RoomBean;

import java.util.List;

public class RoomNoListAdapter extends CommonAdapter<RoomBean> {

    public RoomNoListAdapter(Context context, List<RoomBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RoomBean roomBean) {
        holder.setText(R.id.tv_neighborhood, roomBean.getHouse());
    }
}
