/*
 * Lists vote items in a RecyclerView. Each card shows the parent vote's title, how many options
 * the user marked as voted, the end time, and a nested list of options built by
 * VoteResultChildAdapter. The title and end time come from the constructor and are the same on
 * every card. After the inner adapter is attached, setListViewHeightBasedOnChildren measures every
 * option row and sets the inner list's height so all options fit inside the card.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.CerVoteProjectModle;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class VoteResultPriAdapter extends RecyclerView.Adapter<VoteResultPriAdapter.MyViewHolder> {

    private Context cnt;
    private List<CerVoteProjectModle.ItemBean> mDatas;
    private LayoutInflater inflater;
    /**
     * A new child adapter is created on every bind, so this field only holds the one from the most
     * recent card.
     */
    private VoteResultChildAdapter adapter;
    /**
     * End time and title are shared by every card rather than read per item.
     */
    long endTime;
    String title;

    public VoteResultPriAdapter(List<CerVoteProjectModle.ItemBean> d, Context context, long endTime, String title) {
        this.cnt = context;
        this.mDatas = d;
        this.endTime = endTime;
        this.title = title;
        inflater = LayoutInflater.from(context);
    }

    //创建viewHolder，返回每一项的布局
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_voteresult, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    //将数据和控件绑定
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // getVoteItem must not return null, because size() is called on it directly.
        List<CerVoteProjectModle.ItemBean.VoteItemBean> voteItem = mDatas.get(position).getVoteItem();

        //关于voted：全部都是"false"说明未投票，如果是选择了哪一项，哪一项为"true"，就说明投的这一项
        List<String> list = new ArrayList<>();//已选数量
        if (voteItem.size() > 0) {
            for (int i = 0; i < voteItem.size(); i++) {
                String voted = voteItem.get(i).getVoted();
                if (!TextUtils.isEmpty(voted)) {
                    if (voted.equals("true")) {
                        list.add("1");
                    }
                }
            }
        }
        holder.tvTitle.setText(title);//设置标题---外层父级的title
        holder.tv_voteNum.setText("已选" + list.size() + "票");
        holder.tv_voteTime.setText("投票" + Utils.getShortTime2(endTime));//设置投票时间


        // 实例化选项列表的Adapter
        adapter = new VoteResultChildAdapter(cnt, voteItem);
        // 绑定Adapter
        holder.lvChlids.setAdapter(adapter);
        // This must run after setAdapter, because it reads the adapter back from the list view.
        setListViewHeightBasedOnChildren(holder.lvChlids);
    }

    public void setListViewHeightBasedOnChildren(ListView listView) {

        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();

        // Without an adapter there is nothing to measure, so the height is left as it is.
        if (listAdapter == null) {

            return;

        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {  //listAdapter.getCount()返回数据项的数目
            // Passing a null convertView makes the child adapter inflate a fresh row just for
            // measuring.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs for both sides, so each row reports its
            // natural height.
            listItem.measure(0, 0);  //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows, e.g. 3 rows of 40px with 1px dividers give
        // 120 + 2 = 122; Math.max keeps the divider count at 0 for an empty list.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);

    }

    //返回mDatas大小
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //添加子项
    public void addData(int position) {
        // Only notifies; the caller must already have inserted the item into the same list passed
        // to the constructor.
        notifyItemInserted(position);
    }

    //删除子项
    public void deleateData(int position) {
        // The item is removed before notifying, so the RecyclerView sees the new count when it
        // asks.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_voteNum)
        TextView tv_voteNum;//投票数量
        @BindView(R.id.tv_voteTime)
        TextView tv_voteTime;//投票时间
        @BindView(R.id.lv_chlids)
        MyListView lvChlids;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
