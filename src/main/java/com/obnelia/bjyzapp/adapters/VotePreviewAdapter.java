/*
 * Drives a RecyclerView of vote preview cards, each showing a title, how many options are marked
 * selected, the end time, and a nested list of the options themselves. For each bound card it
 * counts the options whose getStringIsSle is "1" and creates a VotePerviewChildAdapter over the
 * same option list. It then sets the nested list's height to the sum of its rows, so all options
 * are laid out at full height inside the card.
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
import com.obnelia.bjyzapp.modle.VotePerviewModle;
import com.obnelia.bjyzapp.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选票预览 的适配器
 */

public class VotePreviewAdapter extends RecyclerView.Adapter<VotePreviewAdapter.MyViewHolder> {

    /**
     * Holds only the child adapter from the latest bind; each card's list keeps its own.
     */
    private VotePerviewChildAdapter adapter;
    private Context cnt;
    private List<VotePerviewModle> mDatas;
    private ArrayList<String> list_name;
    private LayoutInflater inflater;

    public VotePreviewAdapter(Context cnt, List<VotePerviewModle> mDatas) {
        this.cnt = cnt;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(cnt);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vote_perview, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VotePerviewModle bean = mDatas.get(position);
        List<VotePerviewModle.ItemIdsBean> itemIdsBeans = bean.getItemIds();
        // Example: options marked "1", "0", "1" add two entries, and the count text reads 已选2票.
        List<String> slects = new ArrayList<>();
        //收集已选的个数
        for (int j = 0; j < itemIdsBeans.size(); j++) {
            String stringIsSle = itemIdsBeans.get(j).getStringIsSle();
            if (!TextUtils.isEmpty(stringIsSle) && stringIsSle.equals("1")) {
                slects.add("1");
            }
        }
        holder.tvTitle.setText(bean.getTitle());
        holder.tv_voteNum.setText("已选" + slects.size() + "票");
        holder.tv_voteTime.setText(bean.getEndTime());
        // A new child adapter is built on every bind so a recycled card shows this card's options.
        // The height must be set after the adapter is attached, because it is measured through
        // that adapter.
        adapter = new VotePerviewChildAdapter(cnt, itemIdsBeans);
        holder.lvChlids.setAdapter(adapter);
        setListViewHeightBasedOnChildren(holder.lvChlids);
    }

    /**
     * Measures every row the adapter produces with unspecified width and height, adds the gaps
     * between rows, and writes the total into the list's layout params. Example: three rows of 40
     * px with a 2 px divider give 120 + 2 × 2 = 124. Returns without change when no adapter is
     * set.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // Passing null asks the adapter for a newly inflated row to measure.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_voteNum)
        TextView tv_voteNum;
        @BindView(R.id.tv_voteTime)
        TextView tv_voteTime;
        @BindView(R.id.lv_chlids)
        MyListView lvChlids;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
