/*
 * Shows the answer options of one evaluation question as a single-choice ListView nested inside a
 * row of an outer RecyclerView. Each row shows the option name and a check image, coloured from
 * the option's selected flag. When editing is off, rows are disabled and the check follows a saved
 * item id instead. Tapping a row marks only that option selected in the shared data list and
 * redraws the rows. 500 ms later the handler calls MoveToPosition to scroll the outer list past
 * this question.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.JudgePropertyModle;

import java.util.List;

public class JudgePropertyChildAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<JudgePropertyModle.ResultBean.EvaluateItemsBean> mDatas;
    private Context context;
    /**
     * Index of this question in the outer list; the delayed scroll targets the row after it.
     */
    int FatherPosition;
    /**
     * Layout manager of the outer RecyclerView, handed in by the parent adapter so a tap here can
     * scroll that list.
     */
    LinearLayoutManager LayoutManager;
    boolean isAllItemEnable;
    /**
     * Item id recorded as the earlier answer; consulted only when isAllItemEnable is false.
     */
    String checkedEvaluateItem;
    // 延时消息的handler
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 0 is the only message acted on, and it is the one the row click queues.
            if (msg.what == 0) {
                String result = (String) msg.obj;
                // 定位到相应的父列表位置
                MoveToPosition(LayoutManager, FatherPosition);
            }
        }
    };

    public JudgePropertyChildAdapter(Context context, List<JudgePropertyModle.ResultBean.EvaluateItemsBean> datas, LinearLayoutManager Layoutmanager, int fatherPosition, boolean isAllItemEnable, String checkedEvaluateItem) {
        this.context = context;
        this.mDatas = datas;
        this.FatherPosition = fatherPosition;
        LayoutManager = Layoutmanager;
        this.isAllItemEnable = isAllItemEnable;
        this.checkedEvaluateItem = checkedEvaluateItem;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_judge_property_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContent.setText(mDatas.get(position).getItemName());
        String itemId = mDatas.get(position).getItemId();
        // The selected flag drives both the check image and the text colour: blue for the chosen
        // option, grey for the rest.
        if (mDatas.get(position).isSelecte()) {
            holder.btn_sel.setBackgroundResource(R.mipmap.login_seleted);
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.blue_new));
        } else {
            holder.btn_sel.setBackgroundResource(R.drawable.bg_login_contract_eeeeee);
            holder.tvContent.setTextColor(context.getResources().getColor(R.color.tvc3));
        }
        // With editing on, the row accepts taps; when disabled, its click listener does not fire.
        if (isAllItemEnable) {
            holder.ll_sel.setEnabled(true);
        } else {
            holder.ll_sel.setEnabled(false);
            // In read-only mode the check image marks the option whose id equals the saved answer,
            // while the text colour still follows the selected flag set above. For example, a
            // saved "3" checks only the option with item id "3".
            if (!TextUtils.isEmpty(checkedEvaluateItem) && checkedEvaluateItem.equals(itemId)) {
                holder.btn_sel.setBackgroundResource(R.mipmap.login_seleted);
            } else {
                holder.btn_sel.setBackgroundResource(R.drawable.bg_login_contract_eeeeee);
            }

        }
        // Copy of the holder that the anonymous listener below can capture.
        ViewHolder finalHolder = holder;
        holder.ll_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks every option so that only the tapped position ends with its selected flag
                // set. The rows are then rebuilt from these flags by notifyDataSetChanged, which
                // replaces the image changes made here on finalHolder.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (i == position) {
                        finalHolder.btn_sel.setBackgroundResource(R.mipmap.login_seleted);
                        mDatas.get(i).setSelecte(true);
                    } else {
                        mDatas.get(i).setSelecte(false);
                        finalHolder.btn_sel.setBackgroundResource(R.drawable.bg_login_contract_eeeeee);
                    }
                }
                JudgePropertyChildAdapter.this.notifyDataSetChanged();
                // The thread only queues the message; mHandler handles it on its own looper after
                // 500 ms.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 延时500毫秒
                        mHandler.sendEmptyMessageDelayed(0, 500);
                    }
                }).start();
            }
        });
        return convertView;
    }

    /**
     * 移动RecyclerView
     */
    public static void MoveToPosition(LinearLayoutManager mLinearLayoutManager, int n) {
        // Puts the row after position n at the top with offset 0. For a question at n = 2 this
        // brings row 3 into place.
        mLinearLayoutManager.scrollToPositionWithOffset(n + 1, 0);
        mLinearLayoutManager.setStackFromEnd(true);
    }

    static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.btn_sel)
        ImageView btn_sel;
        @BindView(R.id.ll_sel)
        LinearLayout ll_sel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
