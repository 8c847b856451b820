/*
 * Fills each row with a ContactListBean's title and with its value in the phone text, chaining the
 * two setText calls on the holder.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.ContactListBean;

import java.util.List;

/**
 * 联系物业列表：每行显示联系人名称和电话，点击拨号由ContactPropertyActivity处理
 */
public class ContactPropertyListAdapter extends CommonAdapter<ContactListBean> {

    public ContactPropertyListAdapter(Context context, List<ContactListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ContactListBean item) {
        holder.setText(R.id.tv_contact_title, item.getTitle())
                .setText(R.id.tv_contact_phone, item.getValue());
    }
}
