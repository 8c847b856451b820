/*
 * Binds each vote the user has started into a row of a BaseQuickAdapter list, choosing the label,
 * colours, time line, progress bar and result button from the numeric status. Status 2, 10 or 11
 * is shown as in progress, 4, 5, 7 or 8 as ended, and 9 as not started. The progress shown is the
 * share of households that have voted out of all that can vote. Tapping the row opens the vote
 * detail screen, and tapping the result button opens one of two result screens chosen by the same
 * status groups. The list passed in is kept both here and in the base adapter, so clearDataList
 * can empty it.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.VoteListModle;
import com.obnelia.bjyzapp.ui.vote.VoteDetailActivity;
import com.obnelia.bjyzapp.ui.vote.VoteResult180828Activity;
import com.obnelia.bjyzapp.ui.vote.VoteResultPrivateActivity;
import com.obnelia.bjyzapp.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 议事-投票列表-已发起adapter
 */
public class VoteHadAdapter extends BaseQuickAdapter<VoteListModle, BaseViewHolder> {

    /**
     * Used for colour and drawable lookups and to start the detail and result screens.
     */
    private Context context;
    /**
     * The same list object handed to the base adapter, so clearing it also clears what the base
     * adapter shows.
     */
    private List<VoteListModle> data;

    public VoteHadAdapter(Context context, int layoutId, List<VoteListModle> data) {
        super(layoutId, data);
        this.context = context;
        this.data = data;
    }

    /**
     * Runs for each visible row. Views are recycled, so each branch sets visibility, text and
     * colours explicitly instead of relying on the layout defaults. A status outside the three
     * groups matches no branch, so those views keep the values from the item last bound to this
     * holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, final VoteListModle modle) {
        helper.setText(R.id.tv_title, modle.getTitle())
                .setText(R.id.tv_voteType, modle.getMatterDictName());
        // Captured by the result-button listener below, which repeats the same status test at
        // click time using this bound value.
        int status = modle.getStatus();
        // 投票状态
        TextView tvVoteState = helper.getView(R.id.tv_voteState);
        // 开始或结束时间
        TextView tv_startOrEndTime = helper.getView(R.id.tv_startOrEndTime);
        // 查看结果
        TextView btn_result = helper.getView(R.id.btn_result);
        //参与进度
        TextView tv_percent = helper.getView(R.id.tv_percent);
        //投票状态对应的图标
        ImageView iv_noVote = helper.getView(R.id.iv_noVote);
        // 进度条
        ProgressBar mProgress = helper.getView(R.id.mProgress);

        int allVoteHouseCount = modle.getAllVoteHouseCount();//总投票数
        int alreadyVoteHouseCount = modle.getAlreadyVoteHouseCount();//参与数
        // The pattern multiplies by 100 and keeps two decimals, e.g. 0.428571 becomes "42.86%".
        DecimalFormat df = new DecimalFormat("0.00%");
        //投票中
        if (status == 2 || status == 10 || status == 11) {
            iv_noVote.setImageResource(R.mipmap.icon_novote);
            tvVoteState.setText("投票中");
            tvVoteState.setBackgroundResource(R.drawable.shape_bg_radius_green10);
            tv_startOrEndTime.setVisibility(View.VISIBLE);
            tv_startOrEndTime.setText(Utils.getShortTime(modle.getEndTime()) + "结束");
            // When the short end time is exactly "已", the label is hidden. Otherwise it is made
            // visible again, which undoes any GONE left by an ended item bound earlier to this
            // holder.
            if (Utils.getShortTime(modle.getEndTime()).equals("已")) {
                tv_startOrEndTime.setVisibility(View.GONE);
            } else {
                tv_startOrEndTime.setVisibility(View.VISIBLE);
            }
            tv_startOrEndTime.setTextColor(context.getResources().getColor(R.color.tv0ABE85));
            tv_startOrEndTime.setBackgroundResource(R.drawable.shape_bg_stroke_green);
            // 查看结果
            helper.setGone(R.id.ll_result, true);
            // The result area was just made visible (setGone with true shows a view, false sets it
            // GONE), and its button takes the green style for this state.
            btn_result.setBackgroundResource(R.drawable.shape_bg_radius_green15);

            mProgress.setVisibility(View.VISIBLE);
            // If either count is zero the bar shows 0, which also avoids dividing by zero.
            // Otherwise integer division truncates: 3 of 7 households gives 300 / 7 = 42.
            if (alreadyVoteHouseCount == 0 || allVoteHouseCount == 0) {
                mProgress.setProgress(0);
            } else {
                mProgress.setProgress(alreadyVoteHouseCount * 100 / allVoteHouseCount);
            }
            mProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress2));
            // The text uses float division, so the same 3 of 7 reads "42.86%" while the bar sits
            // at 42.
            tv_percent.setText(df.format(allVoteHouseCount == 0 ? 0f : (float) alreadyVoteHouseCount / allVoteHouseCount));
            helper.setGone(R.id.rl_voteProgress, true);
        } else if (status == 4 || status == 5 || status == 7 || status == 8) {//已结束
            iv_noVote.setImageResource(R.mipmap.icon_completed);
            tvVoteState.setText("已结束");
            tvVoteState.setBackgroundResource(R.drawable.shape_bg_radius_blue10);
            tv_startOrEndTime.setVisibility(View.GONE);
            // 查看结果
            helper.setGone(R.id.ll_result, true);
            btn_result.setBackgroundResource(R.drawable.shape_bg_radius_blue15);

            mProgress.setVisibility(View.VISIBLE);
            if (alreadyVoteHouseCount == 0 || allVoteHouseCount == 0) {
                mProgress.setProgress(0);
            } else {
                mProgress.setProgress(alreadyVoteHouseCount * 100 / allVoteHouseCount);
            }
            mProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress1));
            tv_percent.setText(df.format(allVoteHouseCount == 0 ? 0f : (float) alreadyVoteHouseCount / allVoteHouseCount));
            helper.setGone(R.id.rl_voteProgress, true);
        } else if (status == 9) {//未开始
            tvVoteState.setText("未开始");
            tvVoteState.setBackgroundResource(R.drawable.shape_bg_radius_orange10);
            tv_startOrEndTime.setVisibility(View.VISIBLE);
            tv_startOrEndTime.setText(Utils.getShortTime(modle.getStartTime()) + "开始");
            tv_startOrEndTime.setTextColor(context.getResources().getColor(R.color.tvFD9220));
            tv_startOrEndTime.setBackgroundResource(R.drawable.shape_bg_stroke_orange);
            // 查看结果
            helper.setGone(R.id.ll_result, false);

            mProgress.setVisibility(View.GONE);
            helper.setGone(R.id.rl_voteProgress, false);
        }
        //进入详情
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            // Each bind installs a new listener that replaces the previous item's listener on this
            // recycled holder, so a click always uses the current modle's id.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VoteDetailActivity.class);
                intent.putExtra("voteId", modle.getId());
                context.startActivity(intent);
            }
        });
        //查看结果
        helper.setOnClickListener(R.id.btn_result, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In-progress votes open the private result screen with the project name and flag
                // "2". All other statuses open the other result screen with only the vote id.
                if (status == 2 || status == 10 || status == 11) {
                    Intent intent = new Intent(context, VoteResultPrivateActivity.class);
                    intent.putExtra("voteId", modle.getId());
                    intent.putExtra("projectName", modle.getProjectName());
                    intent.putExtra("flag", "2");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, VoteResult180828Activity.class);
                    intent.putExtra("voteId", modle.getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Empties the list and redraws. A null field is first replaced by a new empty list, so clear()
     * cannot throw.
     */
    public void clearDataList() {
        if (data == null)
            data = new ArrayList<>();
        data.clear();
        notifyDataSetChanged();
    }
}
