/*
 * Shows a house's fee breakdown as a list where each row is one sentence joining the house code,
 * its total building area and its subtotal cost. Rows use the item_openrecord_list layout. They
 * are reused through a NewAddApplyListAdapter.ViewHolder kept in the view's tag, and only that
 * holder's tvEvent text is written.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.WXFundsDetailsModle;

import java.text.DecimalFormat;
import java.util.List;

public class WXAllFreePopWinAdapter extends BaseAdapter {
    List<WXFundsDetailsModle.HouseResultBean> data;
    Context cnt;

    public WXAllFreePopWinAdapter(Context cnt1, List<WXFundsDetailsModle.HouseResultBean> d) {
        cnt = cnt1;
        data = d;
    }


    @Override
    public int getCount() {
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
        // The holder type comes from NewAddApplyListAdapter, so the tag written and read here must
        // be that type.
        NewAddApplyListAdapter.ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(cnt).inflate(R.layout.item_openrecord_list, null);
            mViewHolder = new NewAddApplyListAdapter.ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (NewAddApplyListAdapter.ViewHolder) convertView.getTag();
        }

        String code = data.get(position).getCode();
        String areaTotal = data.get(position).getAreaTotal();
        data.get(position).getCalculate();
        double subtotal = data.get(position).getSubtotal();
        // "#.00" always keeps two decimals but drops a leading zero, e.g. 0.5 becomes ".50" and
        // 1234.5 becomes "1234.50"; rounding is half-even.
        DecimalFormat df = new DecimalFormat("#.00");

        // The area is inserted as the raw string from the model, while the subtotal is formatted.
        mViewHolder.tvEvent.setText(code + "，建筑面积是" + areaTotal + "平方米，总费用" + df.format(subtotal) + "元");

        // setTextSize with a plain float uses sp units, and it is reapplied on every bind.
        mViewHolder.tvEvent.setTextSize(12);
        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind through the matching binding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_position)
        TextView tvEvent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
