/*
 * Inflates item_openrecord_list rows for a ListView and shows each model's matter dictionary name
 * in the tv_position text, reusing the view and the holder stored in its tag when a row is
 * recycled.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.NewAddListModle;

import java.util.List;

/**
 * Description: 新增申请时选择的投票事件列表，每行显示事件名称
 */
public class NewAddApplyListAdapter extends BaseAdapter {

    Context cnt;
    List<NewAddListModle> data;

    public NewAddApplyListAdapter(Context cnt, List<NewAddListModle> data) {
        this.cnt = cnt;
        this.data = data;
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
            // Inflated with a null parent, so the row layout's root params are dropped and the
            // list applies default ones.
            convertView = LayoutInflater.from(cnt).inflate(R.layout.item_openrecord_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = data.get(position).getMatterDictName();
        holder.tvEvent.setText(name);
        return convertView;
    }

    /**
     * 单行文字的holder，别的弹窗列表（房屋、项目、维修范围）也用它
     */
    static class ViewHolder {
        /**
         * The only bound view; each row shows a single line of text.
         */
        TextView tvEvent;

        ViewHolder(View view) {
            tvEvent = view.findViewById(R.id.tv_position);
        }
    }
}
