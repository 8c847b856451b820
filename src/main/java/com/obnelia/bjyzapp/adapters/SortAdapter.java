/*
 * Shows an alphabetically grouped list of NeighborhoodBean communities in a ListView and works as
 * a SectionIndexer for it. Each row's section is the character code of its upper-cased
 * getFirstPinYin(). A row shows the letter header only when it is the first row in the list with
 * that section. The row whose id equals the static SelectCommunityActivity.sProjectId gets the
 * selected icon and primary text colour. updateListView swaps in a new list and redraws.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.EApplication;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.ui.login.SelectCommunityActivity;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<NeighborhoodBean> list = null;
    private Context mContext;

    public SortAdapter(Context mContext, List<NeighborhoodBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the list reference instead of copying it, so later changes the caller makes to that
     * list also show up here.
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
        ViewHolder viewHolder = null;
        final NeighborhoodBean mContent = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            // The ViewHolder keeps the three child views so recycled rows skip the findViewById
            // lookups.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_communtity_a_z, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_city_name);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catagory);
            viewHolder.iv_selected = (ImageView) view.findViewById(R.id.iv_selected);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // Example with first pinyins "an", "ao", "bei": position 1 has section 'A' (65), and
            // getPositionForSection(65) returns 0, so its header is hidden. Position 2 is the
            // first 'B' row, so its header shows.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getFirstPinYin());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(this.list.get(position).getName());
        // Both branches set the icon and the colour because a recycled row still carries the
        // previous row's styling.
        if (mContent.getId().equals(SelectCommunityActivity.sProjectId)) {
            viewHolder.iv_selected.setImageDrawable(EApplication.getContext().getResources().getDrawable(R.mipmap.login_seleted));
            viewHolder.tvTitle.setTextColor(EApplication.getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.iv_selected.setImageDrawable(EApplication.getContext().getResources().getDrawable(R.drawable.bg_login_contract_gray));
            viewHolder.tvTitle.setTextColor(EApplication.getContext().getResources().getColor(R.color.tv333333));
        }

        return view;

    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView iv_selected;
    }

    /**
     * For example, a first pinyin of "beijing" gives 'B', which is 66.
     */
    public int getSectionForPosition(int position) {
        // Returns the code of the upper-cased first character. An empty getFirstPinYin() throws here.
        return list.get(position).getFirstPinYin().toUpperCase().charAt(0);
    }

    /**
     * Scans from the top and returns the first row whose upper-cased first character equals the
     * section code, or -1 if none does. getView calls this for every row, so each bind costs time
     * linear in the list size.
     */
    public int getPositionForSection(int section) {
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
        return null;
    }
}
