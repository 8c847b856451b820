/*
 * Shows one RecyclerView row per obligee entry of a house, with the entry's name and code. The
 * adapter keeps the list reference passed to the constructor, so getItemCount and each bind read
 * that list's current contents. Rows come from item_cer_owner_num, and ButterKnife attaches their
 * TextViews in the holder constructor.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.MyHouseListModle;

import java.util.List;

public class OwnerCerNumListAdapter extends RecyclerView.Adapter<OwnerCerNumListAdapter.MyViewHolder> {


    private Context cnt;
    private List<MyHouseListModle.obligeeListBean> mDatas ;
    private LayoutInflater inflater;

    public OwnerCerNumListAdapter(Context cnt, List<MyHouseListModle.obligeeListBean> mDatas) {
        this.cnt = cnt;
        this.mDatas = mDatas;
        inflater=LayoutInflater.from(cnt);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false, so the row gets layout params from the
        // RecyclerView, which adds the view itself.
        View view=inflater.inflate(R.layout.item_cer_owner_num,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyHouseListModle.obligeeListBean itemBean = mDatas.get(position);
        holder.tv_name.setText(itemBean.getObligeeName());
        holder.tv_idCard.setText(itemBean.getObligeeCode());

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_idCard)
        TextView tv_idCard;

        MyViewHolder(@NonNull View view) {
            super(view);
            // After this bind, tv_name and tv_idCard are set, before onBindViewHolder ever reads
            // them.
            ButterKnife.bind(this,view);
        }
    }
}
