/*
 * Shows vote options in a RecyclerView and lets the user select at most multipleAmount of them.
 * Two records of the selection are kept in step: the selecte flag on each SelVoteModle, and the
 * option names in list_name. list_name comes from the caller and is changed in place, so the
 * caller shares it. Tapping a row toggles both records, refuses additions past the limit with a
 * toast, then rebinds every row.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.SelVoteModle;

import java.util.ArrayList;
import java.util.List;

public class SelectiveVoteAdapter extends RecyclerView.Adapter<SelectiveVoteAdapter.MyViewHolder> {

    /**
     * Names of the options selected now; its size is checked against multipleAmount to enforce the
     * limit.
     */
    ArrayList<String> list_name;
    private Context cnt;
    private List<SelVoteModle> mDatas;
    private LayoutInflater inflater;
    /**
     * The largest number of options that may be selected at once.
     */
    int multipleAmount;


    public  SelectiveVoteAdapter(List<SelVoteModle> mDatas,int multipleAmount, ArrayList<String> list_name, Context cnt) {
        this.cnt = cnt;
        this.mDatas = mDatas;
        this.multipleAmount=multipleAmount;
        this.list_name=list_name;
        inflater=LayoutInflater.from(cnt);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=inflater.inflate(R.layout.item_selvote,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvName.setText(mDatas.get(position).getItemName());
        // The flag and position are captured by the click listener below. Each click ends in
        // notifyDataSetChanged, which rebinds the rows and so gives every listener fresh values.
        boolean selecte = mDatas.get(position).isSelecte();
        if (selecte){
            holder.btnSel.setBackgroundResource(R.drawable.icon_sel_circle_red);
            holder.tvName.setTextColor(cnt.getResources().getColor(R.color.blue_new));
        }
        else{
            holder.btnSel.setBackgroundResource(R.drawable.icon_unsel_circle_gray);
            holder.tvName.setTextColor(cnt.getResources().getColor(R.color.black));
        }
        holder.rlVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selecte){
                    holder.btnSel.setBackgroundResource(R.drawable.icon_unsel_circle_gray);
                    holder.tvName.setTextColor(cnt.getResources().getColor(R.color.black));
                    mDatas.get(position).setSelecte(false);
                    // Removal is by name, so if two options share a name, the first matching entry
                    // in list_name is removed.
                    list_name.remove(mDatas.get(position).getItemName());
                }
                else {
//                    多选的题目
                   if (list_name!=null&&list_name.size()<multipleAmount){
                       list_name.add(mDatas.get(position).getItemName());
                       holder.btnSel.setBackgroundResource(R.drawable.icon_sel_circle_red);
                       holder.tvName.setTextColor(cnt.getResources().getColor(R.color.blue_new));
                       mDatas.get(position).setSelecte(true);
                   }
                   else {
                       Toast.makeText(cnt,"最多只能选"+multipleAmount+"项",Toast.LENGTH_SHORT).show();
                   }


                }

                // Rebinds every row so that both the drawn state and the captured listener values
                // match the model again.
                notifyDataSetChanged();
            }
        });



    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * 通知RecycleView插入了数据
     */
    public void addData(int positon) {
        // Nothing is added to mDatas here, so the item must already be in mDatas at positon,
        // because getItemCount reads mDatas.
        notifyItemInserted(positon);
    }

    /**
     * 删除数据，并移除RecycleView中的数据
     */
    public void deleateData(int positon) {
        mDatas.remove(positon);
        notifyItemRemoved(positon);
        // Runs after the model removal, so the count is taken from the new size. With 5 items and
        // positon 1, the size is 4 and rows 1 to 3 rebind, which also updates the positions their
        // click listeners capture.
        notifyItemRangeChanged(positon, mDatas.size() - positon);
    }




    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_sel)
        Button btnSel;
        @BindView(R.id.rl_vote)
        RelativeLayout rlVote;


        MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
