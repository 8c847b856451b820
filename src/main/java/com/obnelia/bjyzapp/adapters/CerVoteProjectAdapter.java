/*
 * Lists houses as RecyclerView rows of project name and house code, reading each
 * CerVoteProjectModle by position. Unlike the other adapters here, the constructor takes the list
 * before the context.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.CerVoteProjectModle;

import java.util.List;

/**
 * 开始投票/表决前列出本人已认证、参与这次投票的房屋：小区名称和房屋编号
 */
public class CerVoteProjectAdapter extends RecyclerView.Adapter<CerVoteProjectAdapter.MyViewHolder> {

    private Context cnt;
    private List<CerVoteProjectModle> mDatas;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list by reference, so changes to it appear after a notify call.
     */
    public CerVoteProjectAdapter(List<CerVoteProjectModle> mDatas, Context cnt) {
        this.cnt = cnt;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(cnt);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cer_vote_project, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CerVoteProjectModle bean = mDatas.get(position);
        holder.tvProjectName.setText(bean.getProjectName());
        holder.tvHouseCode.setText(bean.getCode());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives, and
        // onBindViewHolder is then never called.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProjectName;
        TextView tvHouseCode;

        MyViewHolder(@NonNull View view) {
            super(view);
            tvProjectName = view.findViewById(R.id.tv_cer_project_name);
            tvHouseCode = view.findViewById(R.id.tv_cer_house_code);
        }
    }
}
