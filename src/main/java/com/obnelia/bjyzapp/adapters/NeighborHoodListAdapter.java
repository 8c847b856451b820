/*
 * Shows neighborhood names through CommonAdapter and answers section lookups by the first letter
 * of each item's pinyin. Sections are plain char codes: for example, section 65 stands for 'A'.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.widget.SectionIndexer;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;

import java.util.List;

public class NeighborHoodListAdapter extends CommonAdapter<NeighborhoodBean> implements SectionIndexer{
    List<NeighborhoodBean> data;
    Context cnt;

    public NeighborHoodListAdapter(Context context, List<NeighborhoodBean> datas, int layoutItemId) {
        super(context, datas, layoutItemId);
        data = datas;
        cnt = context;
    }

    @Override
    public void convert(final ViewHolder helper, final NeighborhoodBean item) {
        helper.setText(R.id.tv_neighborhood, item.getName());
    }

    @Override
    public Object[] getSections() {
        // Returns an empty array; the two lookups below work on char codes without a section list.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            // Upper-casing lets pinyin starting with 'b' match section 66 ('B'); the first
            // matching item wins, and -1 means no match.
            String sortStr = data.get(i).getFirstPinYin().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first pinyin char as its int code, without upper-casing.
        return data.get(position).getFirstPinYin().charAt(0);
    }

}
