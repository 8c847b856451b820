/*
 * Renders each vote summary in the list as a row: title and matter type, then a status badge, a
 * time label, a turnout bar and a percentage, all chosen from the numeric status code. Two click
 * targets open either the detail screen or the result screen, passing the vote's id.
 * BaseQuickAdapter calls convert once per row it shows. The adapter keeps its own reference to the
 * list it hands to the base class, so clearDataList can empty that list in place and refresh.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.VoteListModle;
import com.obnelia.bjyzapp.ui.vote.VoteDetailActivity;
import com.obnelia.bjyzapp.ui.vote.VoteResult180828Activity;
import com.obnelia.bjyzapp.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VoteQueryAdapter extends BaseQuickAdapter<VoteListModle, BaseViewHolder> {

    /**
     * Used to read colors and drawables and to start activities from the click listeners.
     */
    private Context context;
    /**
     * The same list object passed to super, so clearing it here also empties the rows the base
     * adapter shows.
     */
    private List<VoteListModle> data;


    public VoteQueryAdapter(Context cnt, int viewLayoutId, List<VoteListModle> d) {
        super(viewLayoutId, d);
        context = cnt;
        data = d;
    }

    @Override
    protected void convert(BaseViewHolder mHolder, final VoteListModle modle) {
        //设置标题
        mHolder.setText(R.id.tv_title, modle.getTitle())
                //设置投票类型
                .setText(R.id.tv_voteType, modle.getMatterDictName());
        // Status codes fall into three groups: 9 is not started; 4, 5, 7 and 8 are ended; 2, 10
        // and 11 are voting.
        int status = modle.getStatus();/*投票状态*/

        TextView tvStatusName = mHolder.getView(R.id.tv_voteState);/*投票状态名称*/
        TextView tvTimeType = mHolder.getView(R.id.tv_startOrEndTime);/*投票时间类型文字，比如：xxx结束 或者 xxx开始 或者 已结束*/
        TextView tvPercent = mHolder.getView(R.id.tv_percent);/*百分比值的TextView*/
        ProgressBar mProgress = mHolder.getView(R.id.mProgress);/*进度条*/
        int allVoteHouseCount = modle.getAllVoteHouseCount();/*分母*/
        int alreadyVoteHouseCount = modle.getAlreadyVoteHouseCount();/*分子*/

        // The percent pattern multiplies by 100 and keeps two decimals, so 0.256 shows as
        // "25.60%".
        DecimalFormat decimalFormat = new DecimalFormat("0.00%");//格式化小数

        // Rows are recycled, so each branch sets the visibility of the time label, result block
        // and progress views itself instead of relying on how the layout starts.
        if (status == 9) {
            //未开始
            tvStatusName.setText("未开始");
            tvStatusName.setBackgroundResource(R.drawable.shape_bg_radius_orange10);
            tvTimeType.setVisibility(View.VISIBLE);
            // Label is the shortened start time plus "开始".
            tvTimeType.setText(Utils.getShortTime(modle.getStartTime()) + "开始");
            tvTimeType.setTextColor(context.getResources().getColor(R.color.tvFD9220));
            tvTimeType.setBackgroundResource(R.drawable.shape_bg_stroke_orange);

            mHolder.setGone(R.id.ll_result, false);//隐藏结果智库周期和按钮
            mProgress.setVisibility(View.GONE);//隐藏进度条
            mHolder.setGone(R.id.rl_voteProgress, false);//隐藏进度条百分比

        } else if (status == 4 || status == 5 || status == 7 || status == 8) {
            //已结束
            tvStatusName.setText("已结束");
            tvStatusName.setBackgroundResource(R.drawable.shape_bg_radius_blue10);
            tvTimeType.setVisibility(View.GONE);
            mHolder.setGone(R.id.ll_result, true);//显示结果智库周期和按钮
            //进度条
            mProgress.setVisibility(View.VISIBLE);
            // Zero households voted means 0 without dividing; otherwise integer math gives a whole
            // percentage, e.g. 3 of 12 gives 300/12 = 25, and 1 of 3 truncates to 33.
            if (alreadyVoteHouseCount == 0) {
                mProgress.setProgress(0);
            } else {
                mProgress.setProgress((alreadyVoteHouseCount * 100) / allVoteHouseCount);
            }
            // The ended branch uses bg_progress1 and the voting branch uses bg_progress2, so the
            // two states look different.
            mProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress1));
            //百分比
            tvPercent.setText(decimalFormat.format(alreadyVoteHouseCount == 0 ? 0f : (float) alreadyVoteHouseCount / (float) allVoteHouseCount));
            mHolder.setGone(R.id.rl_voteProgress, true);//显示进度条百分比
        } else if (status == 2 || status == 10 || status == 11) {
            //投票中
            tvStatusName.setText("投票中");
            tvStatusName.setBackgroundResource(R.drawable.shape_bg_radius_green10);
            tvTimeType.setVisibility(View.VISIBLE);
            // Text is set first; the check below may then hide the label altogether.
            tvTimeType.setText(Utils.getShortTime(modle.getEndTime()) + "结束");
            // When the shortened end time comes back as exactly "已", the label is hidden rather
            // than showing it with "结束" appended.
            if (Utils.getShortTime(modle.getEndTime()).equals("已")) {
                tvTimeType.setVisibility(View.GONE);
            } else {
                tvTimeType.setVisibility(View.VISIBLE);
            }

            tvTimeType.setTextColor(context.getResources().getColor(R.color.tv0ABE85));/*green绿*/
            tvTimeType.setBackgroundResource(R.drawable.shape_bg_stroke_green);
            mHolder.setGone(R.id.ll_result, false);//隐藏结果智库周期和按钮
            //进度条
            mProgress.setVisibility(View.VISIBLE);
            if (alreadyVoteHouseCount == 0) {
                mProgress.setProgress(0);
            } else {
                mProgress.setProgress((alreadyVoteHouseCount * 100) / allVoteHouseCount);
            }
            mProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress2));
            //百分比
            tvPercent.setText(decimalFormat.format(alreadyVoteHouseCount == 0 ? 0f : (float) alreadyVoteHouseCount / (float) allVoteHouseCount));
            mHolder.setGone(R.id.rl_voteProgress, true);//显示进度条百分比
        }
        // The whole row opens the detail screen for this vote's id; the final model captured here
        // is the one bound to this row.
        mHolder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VoteDetailActivity.class);
                intent.putExtra("voteId", modle.getId());
                context.startActivity(intent);
            }
        });
        // The result button opens the result screen for the same id.
        mHolder.setOnClickListener(R.id.btn_result, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VoteResult180828Activity.class);
                intent.putExtra("voteId", modle.getId());
                context.startActivity(intent);
            }
        });
    }

    //清除数据
    public void clearDataList() {
        // This guard lets clearing work when the adapter was built with a null list.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        notifyDataSetChanged();
    }
}
