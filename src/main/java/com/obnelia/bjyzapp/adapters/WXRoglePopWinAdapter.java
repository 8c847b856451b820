/*
 * Lists the codes of WXFundsDetailsModle.HouseResultBean entries, one TextView row per item, in a
 * BaseAdapter-backed list. When there is no row to reuse, getView inflates item_openrecord_list
 * and caches a holder in the view tag. It then writes the entry's code into the holder's tvEvent
 * field.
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

import java.util.List;

public class WXRoglePopWinAdapter extends BaseAdapter {

    Context cnt;
    List<WXFundsDetailsModle.HouseResultBean> data;

    public WXRoglePopWinAdapter(Context cnt, List<WXFundsDetailsModle.HouseResultBean> data) {
        this.cnt = cnt;
        this.data = data;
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
    public View getView(int position, View view, ViewGroup parent) {
        // The holder type here is NewAddApplyListAdapter.ViewHolder, both when a row is created
        // and when the holder is read back from the tag. The cast on reuse therefore matches the
        // rows this method builds.
        NewAddApplyListAdapter.ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(cnt).inflate(R.layout.item_openrecord_list, null);
            holder = new NewAddApplyListAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (NewAddApplyListAdapter.ViewHolder) view.getTag();
        }

        String code = data.get(position).getCode();
        holder.tvEvent.setText(code);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_position)
        TextView tvEvent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
