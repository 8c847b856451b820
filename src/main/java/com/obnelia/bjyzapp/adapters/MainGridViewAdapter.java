/*
 * Fills the home-screen GridView with menu tiles, each pairing an icon from a fixed resource array
 * with the title at the same index. When isMore is false the grid shows only the first four tiles;
 * otherwise it shows one tile per title. Row views are recycled through a ButterKnife-bound
 * ViewHolder kept in the view tag.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;

import java.util.List;

/*
 * @descripe   ：首页GridView—Adapter
 */
public class MainGridViewAdapter extends BaseAdapter {

    /**
     * Eight icons matched to titles by index, so position n draws resId[n] and the number of tiles
     * shown must not exceed eight.
     */
    private int[] resId = {
            R.mipmap.main_project,
            R.mipmap.main_evaluate,
            R.drawable.main_wuye,
            R.mipmap.main_suggest_to_collect,
            R.mipmap.main_rates,
            R.mipmap.main_contact,
            R.mipmap.main_maintain,
            R.mipmap.main_question
    };
    private Context mContext;
    private List<String> titles;
    boolean isMore;

    public MainGridViewAdapter(Context context, List<String> titles, boolean isMore) {
        this.mContext = context;
        this.titles = titles;
        this.isMore = isMore;
    }

    @Override
    public int getCount() {
        // The collapsed count is fixed at 4, so titles must hold at least four entries.
        return isMore ? titles.size() : 4;
    }

    @Override
    public Object getItem(int position) {
        return titles.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main_gridview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Icon and label are taken from the same position, so the array order must follow the
        // title order.
        holder.ivIconType.setImageResource(resId[position]);
        holder.tvName.setText(titles.get(position));
        return convertView;
    }

    /**
     * ButterKnife 绑定
     */
    static class ViewHolder {
        @BindView(R.id.iv_iconType)
        ImageView ivIconType;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
