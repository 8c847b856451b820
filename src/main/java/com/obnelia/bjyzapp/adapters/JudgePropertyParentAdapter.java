/*
 * Lists evaluation questions in a RecyclerView. Each row shows a numbered title and a nested
 * ListView of its answer options, served by a fresh JudgePropertyChildAdapter. The flag given at
 * construction decides whether options can be tapped. Each question's saved answer id is passed
 * down so read-only rows can display it. The shared layout manager goes to every child so that a
 * tap can scroll this list.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.JudgePropertyModle;

import java.util.List;

public class JudgePropertyParentAdapter extends RecyclerView.Adapter<JudgePropertyParentAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private List<JudgePropertyModle.ResultBean> mDatas;
    private Context cnt;
    private JudgePropertyChildAdapter adapter;
    LinearLayoutManager LayoutManager;
    /**
     * A value of 2 leaves options tappable; any other value makes every row read-only.
     */
    int flag;
    boolean isAllItemEnable = true;
    String checkedEvaluateItem = "";

    public JudgePropertyParentAdapter(Context cnt, List<JudgePropertyModle.ResultBean> mDatas, LinearLayoutManager Layoutmanager, int flag) {
        this.cnt = cnt;
        this.mDatas = mDatas;
        this.flag = flag;
        LayoutManager = Layoutmanager;
        inflater = LayoutInflater.from(cnt);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_judge_property_parent, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        JudgePropertyModle.ResultBean bean = this.mDatas.get(position);
        // Numbering is 1-based: position 0 of 5 questions reads "1/5" followed by three spaces and
        // the question text.
        holder.tvTitle.setText((position + 1) + "/" + this.mDatas.size() + "   " + bean.getEvaluateContent());
        List<JudgePropertyModle.ResultBean.EvaluateItemsBean> evaluateItems = bean.getEvaluateItems();
        this.checkedEvaluateItem = bean.getCheckedEvaluateItem();
        // The field starts true and is only ever set to false, so for this adapter it stays true
        // exactly when flag is 2.
        if (this.flag != 2) {
            this.isAllItemEnable = false;
        }
        // A new child adapter is built on every bind; the field keeps only the most recent one.
        this.adapter = new JudgePropertyChildAdapter(cnt, evaluateItems, LayoutManager, position, this.isAllItemEnable, this.checkedEvaluateItem);
        holder.lvPropertyChild.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.lv_property_child)
        ListView lvPropertyChild;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
