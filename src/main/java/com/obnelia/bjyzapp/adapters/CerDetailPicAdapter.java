/*
 * Loads each image address in the list into a RecyclerView cell with Glide and opens
 * PicUrlShowActivity when a cell is tapped. The same string serves as the load source and as the
 * path extra sent to the viewer, together with an ID extra of 3.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.ui.wy.PicUrlShowActivity;

import java.util.List;

/**
 * 认证记录详情里的证件/房产证图片（网格），点击图片全屏查看
 */
public class CerDetailPicAdapter extends RecyclerView.Adapter<CerDetailPicAdapter.MyViewHolder> {

    private Context cnt;
    private List<String> mDatas;
    private LayoutInflater inflater;

    public CerDetailPicAdapter(Context cnt, List<String> mDatas) {
        this.cnt = cnt;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(cnt);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cer_detail_pic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final String url = mDatas.get(position);
        // Glide is bound to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(cnt).load(url).into(holder.ivPic);
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ID为3表示网络图片
                Intent intent = new Intent(cnt, PicUrlShowActivity.class);
                intent.putExtra("ID", 3);
                // path carries the same address the cell loaded, so the viewer opens exactly the
                // image that was tapped.
                intent.putExtra("path", url);
                cnt.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; it is read without a guard.
        return mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;

        MyViewHolder(@NonNull View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_cer_pic);
        }
    }
}
