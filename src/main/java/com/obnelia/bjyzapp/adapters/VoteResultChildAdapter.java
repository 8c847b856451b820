/*
 * Shows the options of one vote item in a plain list and marks the ones the user voted for. An
 * option whose voted string equals "true" gets a blue name and a visible marker; any other option
 * gets a gray name and no marker. Rows are reused through a ButterKnife ViewHolder kept in the
 * view's tag.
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
import com.obnelia.bjyzapp.modle.CerVoteProjectModle;

import java.util.ArrayList;
import java.util.List;

public class VoteResultChildAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is read directly for count and items, so it must not be null.
     */
    private List<CerVoteProjectModle.ItemBean.VoteItemBean> mDatas;
    private LayoutInflater inflater;
    ArrayList<String> list_item;

    public VoteResultChildAdapter(Context mContext,
                                  List<CerVoteProjectModle.ItemBean.VoteItemBean> mDatas) {
        this.context = mContext;
        this.mDatas = mDatas;
        //创建一个LayoutInflate
        inflater = LayoutInflater.from(mContext);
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
        // The position doubles as the id; there are no stable ids.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            //使用 item_perview_vote_child 作为Layout
            convertView = inflater.inflate(R.layout.item_perview_vote_child, null);
            //减少findView的次数
            viewHolder = new ViewHolder(convertView);
            //把每一个item的所有的组件存入 Tag 中
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.tvName.setText(mDatas.get(position).getVoteItemName());

        mDatas.get(position).getVoted();
        String voted = mDatas.get(position).getVoted();
        // The comparison is exact and case-sensitive: null, empty, "True" or any other value falls
        // to the unselected look.
        if (!TextUtils.isEmpty(voted) && voted.equals("true")) {
            // Both branches set visibility and color, because a recycled row may still carry the
            // previous option's state.
            viewHolder.tvSel.setVisibility(View.VISIBLE);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.blue_new));
        } else {
            viewHolder.tvSel.setVisibility(View.GONE);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.tv666666));
        }


        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind through the matching binding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sel)
        TextView tvSel;//----是否为已投选项
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;//条目

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
