/*
 * Binds each MessageBean into an item_msg_main row through the base quick adapter. Each row gets
 * the title, the description, the date converted by DateUtils.longToDate, and a red dot marking
 * unread messages.
 */
package com.obnelia.bjyzapp.adapters;

import android.view.View;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.base.BaseViewHolder;
import com.obnelia.bjyzapp.adapters.base.JeepBaseQuickAdapter;
import com.obnelia.bjyzapp.beans.MessageBean;
import com.obnelia.bjyzapp.utils.DateUtils;

import java.util.List;

public class MessageAdapter extends JeepBaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter(List<MessageBean> list) {
        super(R.layout.item_msg_main, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        String time = DateUtils.longToDate(item.getDate());
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_value, item.getDes()).setText(R.id.tv_time, time);
        View view = helper.getView(R.id.iv_red_circle);
        // A read value of 0 shows the red dot. Any other value hides it while keeping its space,
        // since INVISIBLE does not remove the view from the layout.
        if (item.getRead() == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
