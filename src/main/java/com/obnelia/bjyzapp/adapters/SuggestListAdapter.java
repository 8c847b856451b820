/*
 * RecyclerView adapter that shows a list of VoteApplyListModle records. Each row shows the
 * record's title, time, project name, type and a status label. Its button opens
 * NewSuggestDtailsActivity with the record id in the "ID" extra. Rows use MyViewHolder, whose
 * fields ButterKnife fills. The adapter shares its data list with the caller, and addData only
 * notifies, so callers must change that same list first.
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
import com.obnelia.bjyzapp.modle.VoteApplyListModle;
import com.obnelia.bjyzapp.ui.ywh.NewSuggestDtailsActivity;

import java.util.List;

public class SuggestListAdapter extends RecyclerView.Adapter<SuggestListAdapter.MyViewHolder> {
    private List<VoteApplyListModle> mDatas;
    private LayoutInflater inflater;
    private Context cnt;
    public SuggestListAdapter(List<VoteApplyListModle> mDatas, Context cnt) {
        this.cnt = cnt;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(cnt);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving the attaching to RecyclerView.
        View view = inflater.inflate(R.layout.item_applyvotelist, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final VoteApplyListModle modle = mDatas.get(position);
        holder.tvTitle.setText(modle.getTitle());
        holder.tvVoteTime.setText(modle.getReferTime());
        holder.tvProjectName.setText(modle.getProjectName());
        holder.tvVoteType.setText(modle.getMatterDictName());
        int status = modle.getStatus();
        // Status 1, 2 and 3 map to pending, approved and rejected. Any other value sets no label
        // text.
        if (status == 1) {
            holder.tvVoteState.setText("待审核");
        } else if (status == 2) {
            holder.tvVoteState.setText("已通过");
        } else if (status == 3) {
            holder.tvVoteState.setText("已拒绝");
        }
        // The id is copied into a final local so the anonymous listener can use it. The listener
        // is replaced on each bind, so a recycled row opens its current record.
        final String id = modle.getId();
        holder.btnVoteDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(cnt, NewSuggestDtailsActivity.class);
                intent.putExtra("ID", id);
                cnt.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * 通知在 position 位置插入了一个元素
     */

    public void addData(int position) {

        // Does not touch mDatas, so the element must already be in that same list at this position
        // or the adapter's count and notifications disagree.
        notifyItemInserted(position);

    }


    /**
     * 往 position 位置删除数据
     */

    public void deleateData(int position) {

        // The position must be in range or remove throws. The list is changed before
        // notifyItemRemoved so RecyclerView sees the new size.
        mDatas.remove(position);

        notifyItemRemoved(position);

    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        MyViewHolder(View view) {

            super(view);

            // Fills the @BindView fields below through the generated
            // SuggestListAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_voteTime)
        TextView tvVoteTime;
        @BindView(R.id.tv_voteState)
        TextView tvVoteState;
        @BindView(R.id.tv_voteType)
        TextView tvVoteType;
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.btn_voteDetails)
        Button btnVoteDetails;

    }

}
