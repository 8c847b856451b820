/*
 * Fills the home-screen grid with menu tiles built from MenuBean entries. Each tile shows the
 * bean's name and loads its icon with Glide from a URL formed by prefixing the bean's icon path
 * with a fixed server base and passing it through Utils.serverUrl. When isMore is false only four
 * tiles are shown; otherwise there is one per bean. The first constructor context inflates rows,
 * and the last one is given to Glide.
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

import com.bumptech.glide.Glide;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.MenuBean;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

public class MainGridViewAdapter2 extends BaseAdapter {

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
    private List<MenuBean> list;
    boolean isMore;
    /**
     * Context passed to Glide.with, which ties each image request to that context's lifecycle.
     */
    Context context;

    public MainGridViewAdapter2(Context context, List<MenuBean> list, boolean isMore, Context cnt) {
        this.mContext = context;
        this.list = list;
        this.isMore = isMore;
        this.context = cnt;
    }

    @Override
    public int getCount() {
        // The collapsed count is fixed at 4, so the list must hold at least four beans.
        return isMore ? list.size() : 4;
    }

    @Override
    public Object getItem(int position) {
        return list.size();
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
        // Glide loads asynchronously into the recycled image view, replacing any earlier request
        // aimed at that view.
        Glide.with(context).load(Utils.serverUrl("http://203.0.113.10:83" + list.get(position).getIcon())).into(holder.ivIconType);
        holder.tvName.setText(list.get(position).getName());
        return convertView;
    }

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
