/*
 * Shows a RecyclerView of previewed vote options, one row per entry in the given list. Every row
 * is drawn in the same selected style, a red circle on the button and a blue name, and only the
 * entry's name varies between rows.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.VotePerviewItemModle;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选票预览 的适配器
 */

public class VotePreviewItemAdapter extends RecyclerView.Adapter<VotePreviewItemAdapter.MyViewHolder> {


    private Context cnt;
    private List<VotePerviewItemModle> mDatas;
    private ArrayList<String> list_name;
    private LayoutInflater inflater;

    public VotePreviewItemAdapter(Context cnt, List<VotePerviewItemModle> mDatas) {
        this.cnt = cnt;
        this.mDatas = mDatas;
        // Created once and reused for every row.
        inflater = LayoutInflater.from(cnt);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vote_preview, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VotePerviewItemModle bean = mDatas.get(position);
        holder.btnSel.setBackgroundResource(R.drawable.icon_sel_circle_red);
        holder.tvName.setTextColor(cnt.getResources().getColor(R.color.blue_new));
        holder.tvName.setText(bean.getItemName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * ButterKnife fills these fields from the item_vote_preview layout when the holder is
     * constructed.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_sel)
        Button btnSel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_vote)
        RelativeLayout rlVote;



        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
