/*
 * Lists house entries in a ListView by showing each one's code in a single text row, reusing row
 * views through their tag.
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
import com.obnelia.bjyzapp.modle.BatchVoteModle;

import java.util.List;

/**
 * Description: 提交选票时选择的房屋列表
 */

public class VoteHouseListAdapter extends BaseAdapter {

    Context cnt;
    List<BatchVoteModle.HouseListBean> data;

    public VoteHouseListAdapter(Context cnt, List<BatchVoteModle.HouseListBean> data) {
        this.cnt = cnt;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Reads the caller's list directly, so a null list throws here.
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

    /**
     * A new row is inflated only when no recycled view is offered. Its holder is stored in the tag
     * so later calls just read it back. The tag must therefore always hold a
     * NewAddApplyListAdapter.ViewHolder, which is why both paths create and cast that type.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewAddApplyListAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(cnt).inflate(R.layout.item_openrecord_list, null);
            holder = new NewAddApplyListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewAddApplyListAdapter.ViewHolder) convertView.getTag();
        }
        // Text is set on every call, for reused rows too, so a recycled row never shows an earlier
        // house's code.
        String name = data.get(position).getCode();
        holder.tvEvent.setText(name);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_position)
        TextView tvEvent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
