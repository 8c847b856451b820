/*
 * Backs a ListView of cities grouped by the first pinyin letter. For each row, getView gets the
 * row's letter code from getSectionForPosition and the first row with that code from
 * getPositionForSection, and shows the letter header only when the two positions match. Rows must
 * already be sorted by letter, or a letter split into several blocks gets a header only on its
 * first block.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;

import java.util.List;

/**
 * 城市列表（按A-Z分组），每组第一行显示首字母。城市名取自getName_()
 */
public class CitySortAdatper extends BaseAdapter implements SectionIndexer {
    /**
     * Replaced wholesale by updateListView; every lookup reads whichever list is current.
     */
    private List<NeighborhoodBean> list = null;
    private Context mContext;

    public CitySortAdatper(Context mContext, List<NeighborhoodBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<NeighborhoodBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder;
        final NeighborhoodBean mContent = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the root layout params of item_city_sort are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city_sort, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_city_name);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catagory);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getFirstPinYin());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(mContent.getName_());
        return view;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // firstPinYin should begin with an uppercase letter, because getPositionForSection
        // compares upper-cased first characters against this value.
        return list.get(position).getFirstPinYin().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置，没有则返回-1
     */
    public int getPositionForSection(int section) {
        // A linear scan from the top on every call, so each getView costs time in proportion to
        // the list size.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = list.get(i).getFirstPinYin().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section array is provided; callers that use getSections get null.
        return null;
    }
}
