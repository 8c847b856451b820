/*
 * Lists each house's code, floor area, share of the cost, and that share as a percentage of a
 * total passed in by the caller. The total is fixed at construction and is not summed from the
 * rows, so the percentages add up to 100 only when it equals the rows' total.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.WXFundsDetailsModle;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 表决详情的经费信息列表：每套房屋的编号、建筑面积、分摊费用，以及占总费用的比例
 */
public class WXAllFreeListAdapter extends BaseAdapter {
    Context cnt;
    List<WXFundsDetailsModle.HouseResultBean> data;
    /**
     * 所有房屋的费用合计
     */
    double subtotal;

    public WXAllFreeListAdapter(Context cnt, List<WXFundsDetailsModle.HouseResultBean> data, double subtotal) {
        this.cnt = cnt;
        this.data = data;
        this.subtotal = subtotal;
    }

    @Override
    public int getCount() {
        // The list must not be null; it is read without a guard.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(cnt).inflate(R.layout.item_wx_all_free, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WXFundsDetailsModle.HouseResultBean bean = data.get(position);
        // Two fixed decimals; for example 12.5 shows as 12.50 and 3.456 as 3.46.
        DecimalFormat df = new DecimalFormat("0.00");
        holder.tvCode.setText(bean.getCode());
        // The area is added to the text as it is, without the two-decimal format used for money.
        holder.tvArea.setText("建筑面积：" + bean.getAreaTotal() + "㎡");
        holder.tvFree.setText("分摊费用：" + df.format(bean.getSubtotal()) + " 元");
        // A zero or negative total leaves the ratio blank instead of dividing by it.
        if (subtotal > 0) {
            // Example: a share of 250 with a total of 1000 gives 250 * 100 / 1000 = 25, shown as
            // 25.00%.
            holder.tvRatio.setText("占总费用：" + df.format(bean.getSubtotal() * 100 / subtotal) + "%");
        } else {
            holder.tvRatio.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvCode;
        TextView tvArea;
        TextView tvFree;
        TextView tvRatio;

        ViewHolder(View view) {
            tvCode = view.findViewById(R.id.tv_free_code);
            tvArea = view.findViewById(R.id.tv_free_area);
            tvFree = view.findViewById(R.id.tv_free_subtotal);
            tvRatio = view.findViewById(R.id.tv_free_ratio);
        }
    }
}
