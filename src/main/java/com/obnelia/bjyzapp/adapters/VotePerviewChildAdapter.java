/*
 * Shows the options of one previewed vote item as rows in a ListView, highlighting those marked as
 * selected. An option counts as selected only when its getStringIsSle value is exactly "1".
 * VotePreviewAdapter creates one of these for each bound card and then measures every row it
 * returns to size the list.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.VotePerviewModle;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选票预览 的适配器
 */

public class VotePerviewChildAdapter extends BaseAdapter {

    private Context context;
    private List<VotePerviewModle.ItemIdsBean> mDatas;
    ArrayList<String> list_item;
    private LayoutInflater inflater;

    public VotePerviewChildAdapter(Context context, List<VotePerviewModle.ItemIdsBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        // The inflater is created once here and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycles the row through its tag. It sets both the selection mark and the text colour in
     * every case, so a reused row never keeps an earlier option's state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_perview_vote_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String name = mDatas.get(position).getItemName();
        holder.tvName.setText(name);
        mDatas.get(position).getSelecte();
        String stringIsSle = mDatas.get(position).getStringIsSle();
        // Null, empty or any value other than "1" counts as not selected, e.g. "0" or "true" both
        // hide the mark and grey the name.
        if (!TextUtils.isEmpty(stringIsSle) && stringIsSle.equals("1")) {
            holder.tvSel.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.blue_new));
        } else {
            holder.tvSel.setVisibility(View.GONE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.tv666666));
        }
        return convertView;
    }

    /**
     * Bound through ButterKnife, which fills these fields from the row layout when the holder is
     * created.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sel)
        TextView tvSel;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
