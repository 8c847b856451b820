/*
 * Shows rooms with a name and a selection image that follow each RoomBean's checked flag. convert
 * only reads the flag and never changes it.
 */
package com.obnelia.bjyzapp.adapters;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.base.BaseViewHolder;
import com.obnelia.bjyzapp.adapters.base.JeepBaseQuickAdapter;
import com.obnelia.bjyzapp.base.EApplication;
import com.obnelia.bjyzapp.beans.RoomBean;

import java.util.List;

public class SelectedRoomAdapter extends JeepBaseQuickAdapter<RoomBean, BaseViewHolder> {


    public SelectedRoomAdapter(List<RoomBean> data) {
        super(R.layout.item_community_selected, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomBean roomBean) {

        holder.setText(R.id.tv_name, roomBean.getHouse());

//        判断是否被选过
        if (roomBean.isChecked()) {
            // Checked rooms get the login_seleted image and colorPrimary text, and unchecked rooms
            // get the gray image and tv333333 text. Both branches set both views, so a recycled
            // holder never keeps the other state's look.
            holder.setImageDrawable(R.id.iv_selected, EApplication.getContext().getResources().getDrawable(R.mipmap.login_seleted)).setTextColor(R.id.tv_name, EApplication.getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            holder.setImageDrawable(R.id.iv_selected, EApplication.getContext().getResources().getDrawable(R.drawable.bg_login_contract_gray)).setTextColor(R.id.tv_name, EApplication.getContext().getResources().getColor(R.color.tv333333));
        }
    }
}
