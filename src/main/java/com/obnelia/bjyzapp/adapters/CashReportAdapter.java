/*
 * Fills each row of a CommonAdapter list with a ContactListBean's title; the caller supplies the
 * row layout id, which must contain tv_report_title.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.ContactListBean;

import java.util.List;

/**
 * 现金收支报告列表：每行显示报告标题，点击查看详情由CashReportActivity处理
 */
public class CashReportAdapter extends CommonAdapter<ContactListBean> {

    public CashReportAdapter(Context context, List<ContactListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ContactListBean item) {
        holder.setText(R.id.tv_report_title, item.getTitle());
    }
}
