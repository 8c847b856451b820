/*
 * Binds each WYPayModle's name and code to the two text fields of item_wy_pay, reusing rows
 * through a holder stored in the view tag.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.WYPayModle;

import java.util.List;

/**
 * 物业收费标准列表：每行左边是收费项目名称，右边是对应的标准
 */
public class WYPayAdapter extends BaseAdapter {
    Context cnt;
    List<WYPayModle> data;

    public WYPayAdapter(Context cnt, List<WYPayModle> data) {
        this.cnt = cnt;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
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
        // On first use a row is inflated and its holder stored as the tag; recycled rows get the
        // holder back from the tag and skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(cnt).inflate(R.layout.item_wy_pay, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvPayName.setText(data.get(position).getName());
        holder.tvPayCode.setText(data.get(position).getCode());
        return convertView;
    }

    static class ViewHolder {
        TextView tvPayName;
        TextView tvPayCode;

        ViewHolder(View view) {
            tvPayName = view.findViewById(R.id.tv_pay_name);
            tvPayCode = view.findViewById(R.id.tv_pay_code);
        }
    }
}
