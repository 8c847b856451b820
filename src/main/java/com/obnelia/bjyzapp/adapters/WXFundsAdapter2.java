/*
 * Drives a RecyclerView of vote records. Each row shows a VoteListModle's project name and
 * formatted operate time, and its details button stores WXZJ_TYPE as "2" and then opens
 * WXfundsDetailsActivity with flag "2" and the record id. The list passed to the constructor is
 * the source for both binding and counting; addData and deleateData report changes to the
 * RecyclerView.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.VoteListModle;
import com.obnelia.bjyzapp.ui.mine.WXfundsDetailsActivity;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

public class WXFundsAdapter2 extends RecyclerView.Adapter<WXFundsAdapter2.MyViewHolder>{
    private List<VoteListModle> mDatas;
    private Context cnt;
    private LayoutInflater inflater;

    public WXFundsAdapter2(List<VoteListModle> mDatas, Context cnt) {
        this.cnt = cnt;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(cnt);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the RecyclerView add the view itself
        // while still applying the parent's layout parameters.
        View view = inflater.inflate(R.layout.item_wxzj2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        VoteListModle modle = mDatas.get(position);
        holder.tvProjectName.setText(modle.getProjectName());
        holder.tvTime.setText(Utils.longToDate2(modle.getOperateTime()));
        holder.btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is written before the activity starts, so WXFlowInfoAdapter on
                // that screen reads "2" and words point-1 steps as submitted for review.
                SharedPreferencesUtil.saveStringData(cnt, ConstantValue.WXZJ_TYPE, "2");
                Intent intent = new Intent(cnt, WXfundsDetailsActivity.class);
                intent.putExtra("flag", "2");
                intent.putExtra("id", modle.getId());
                cnt.startActivity(intent);
            }
        });
    }


    /**
     * This only notifies. The caller must already have inserted the item into mDatas at position,
     * or the item count and the notification disagree.
     */
    public void addData(int position) {
        notifyItemInserted(position);
    }

    /**
     * position must be a valid index of mDatas. The item is removed first so that getItemCount
     * already reflects the removal when RecyclerView reacts.
     */
    public void deleateData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {

        return mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btn_details)
        Button btnDetails;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
