/*
 * Passes the row layout and the list to the base quick adapter; its convert hook fills each row
 * with the NeighborhoodBean's name as the building name.
 */
package com.obnelia.bjyzapp.adapters;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.base.BaseViewHolder;
import com.obnelia.bjyzapp.adapters.base.JeepBaseQuickAdapter;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;

import java.util.List;

/**
 * 认证地址里选择楼栋的列表，每行显示楼栋名称
 */
public class BuilingSelectedAdapter extends JeepBaseQuickAdapter<NeighborhoodBean, BaseViewHolder> {

    public BuilingSelectedAdapter(List<NeighborhoodBean> data) {
        super(R.layout.item_building_selected, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NeighborhoodBean item) {
        holder.setText(R.id.tv_building_name, item.getName());
    }
}
