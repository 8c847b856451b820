/*
 * Subclasses supply only convert. getView gets a holder from ViewHolder.get for the position and
 * layout, hands it and the row's item to convert, and returns the holder's view.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用的ListView适配器：子类只需实现convert，把一条数据填到ViewHolder里。
 * 持有调用者传入的同一个list，bindData在这个list上原地修改，所以调用者按position取自己的list即可。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    /**
     * 绑定数据：isRefresh为true时先清空原数据（刷新），为false时追加在后面（加载更多）
     */
    public void bindData(List<T> datas, boolean isRefresh) {
        // With isRefresh false, new items go after the existing ones; datas must not be null, and
        // the held list must be mutable because it is changed in place.
        if (isRefresh) {
            mDatas.clear();
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 筛选后更新列表：直接换成传入的list再刷新
     */
    public void updateListView(List<T> list) {
        // Unlike bindData, this swaps the reference, so later bindData calls change this new list,
        // not the one first passed to the constructor.
        this.mDatas = list;
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * 把item的数据设置到holder的控件上
     */
    public abstract void convert(ViewHolder holder, T item);
}
