/*
 * Shows one result row per vote option, each with two bars: its share of the votes and its share
 * of the area. The totals come from the constructor and are the same for every row; each row reads
 * its own count and area from the option. Percent text comes from exact division, while each bar's
 * max is set to the total so its progress is the raw count.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.VoteResultProgressModle;

import java.text.DecimalFormat;
import java.util.List;

public class VoteResultProgressBarAdapter extends BaseQuickAdapter<VoteResultProgressModle.VoteInfoListBean, BaseViewHolder> {

    private Context context;
    List<VoteResultProgressModle.VoteInfoListBean> voteInfoList;
    double areaTotal;//面积总数
    /**
     * When zero, every row shows 0.00% instead of dividing.
     */
    int voteTotal;//投票总数


    public VoteResultProgressBarAdapter(Context cnt, int viewLayoutId, List<VoteResultProgressModle.VoteInfoListBean> d,
                                        double a, int voteT) {
        super(viewLayoutId, d);
        context = cnt;
        voteInfoList = d;
        areaTotal = a;//全部面积
        voteTotal = voteT;
    }

    @Override
    protected void convert(BaseViewHolder mHolder, final VoteResultProgressModle.VoteInfoListBean modle) {

        DecimalFormat decimalFormat = new DecimalFormat("0.00%");//格式化小数
        DecimalFormat df = new DecimalFormat("#.00");

        double voteArea = modle.getVoteArea();
        int voteNumber = modle.getVoteNumber();
        mHolder.setText(R.id.tv_voteName, modle.getItemName())//每一项内容
                //--票
                .setText(R.id.tv_noteNum, voteNumber + "票")
                //--平方米
                .setText(R.id.tv_areaNum, voteArea + "㎡");

        TextView tv_note_percent = mHolder.getView(R.id.tv_note_percent);/*百分比值的TextView*/
        ProgressBar noteProgressBar = mHolder.getView(R.id.note_mProgress);/*进度条*/

        TextView tv_area_percent = mHolder.getView(R.id.tv_area_percent);/*百分比值的TextView*/
        ProgressBar areaProgressBar = mHolder.getView(R.id.area_mProgress);/*进度条*/


        // A zero total skips division; otherwise, e.g., 3 of 12 votes shows "25.00%" and the bar
        // runs from max 12 to progress 3.
        if (voteTotal == 0) {
            tv_note_percent.setText("0.00%");
            noteProgressBar.setProgress(0);
        } else {
            tv_note_percent.setText(decimalFormat.format((double) voteNumber / (double) voteTotal));
            noteProgressBar.setMax(voteTotal);
            noteProgressBar.setProgress(voteNumber);
        }

        // The area total is a double compared against 0 exactly; any nonzero total takes the
        // division path.
        if (areaTotal == 0) {
            tv_area_percent.setText("0.00%");
            areaProgressBar.setProgress(0);
        } else {
            tv_area_percent.setText(decimalFormat.format((double) voteArea / (double) areaTotal));
            // intValue truncates toward zero, e.g. a total of 1234.7 gives max 1234 and an area of
            // 56.9 gives progress 56, so the bar is approximate while the text uses the exact
            // doubles.
            areaProgressBar.setMax(new Double(areaTotal).intValue());
            areaProgressBar.setProgress(new Double(voteArea).intValue());
        }
    }
}
