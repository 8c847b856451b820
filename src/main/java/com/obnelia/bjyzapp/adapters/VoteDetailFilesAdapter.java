/*
 * Shows one ListView row per attachment with its title, reusing rows through a holder kept in the
 * view tag. Only the title is bound, so any per-file action must read the item back through
 * getItem by position.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.VoteDetailModle;

import java.util.List;

/**
 * 投票详情的附件列表，每行显示附件标题；点击查看（PDF或图片）由VoteDetailActivity的OnItemClickListener处理
 */
public class VoteDetailFilesAdapter extends BaseAdapter {
    Context cnt;
    List<VoteDetailModle.ListFiles> data;

    public VoteDetailFilesAdapter(Context cnt, List<VoteDetailModle.ListFiles> data) {
        this.cnt = cnt;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be set before the detail data loads.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so the row layout's root params are not applied.
            view = LayoutInflater.from(cnt).inflate(R.layout.item_vote_detail_file, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvFileTitle.setText(data.get(i).getTitle());
        return view;
    }

    static class ViewHolder {
        TextView tvFileTitle;

        ViewHolder(View view) {
            tvFileTitle = view.findViewById(R.id.tv_file_title);
        }
    }
}
