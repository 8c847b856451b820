/*
 * Lists property complaint orders with BaseQuickAdapter, one ComplaintOrderBean per row. convert
 * turns the numeric status into a label, fills title, order number, formatted date and status,
 * shows the row button only for handled orders, and forwards button and row taps to an optional
 * RecycleViewItemOnClick along with the bean's id. clearDataList empties the list passed to the
 * constructor and redraws.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.ComplaintOrderBean;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAdapter extends BaseQuickAdapter<ComplaintOrderBean, BaseViewHolder> {
    /**
     * Only stored and returned by its getter and setter; convert does not read it.
     */
    private int operateType;
    private RecycleViewItemOnClick itemOnClick;
    private Context mContext;
    /**
     * The same list object that was given to the constructor; clearDataList clears it in place.
     */
    List<ComplaintOrderBean> data;

    /**
     * 设置回调
     */
    public void setBtnOnClickListener(RecycleViewItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    /**
     * 回调接口
     */
    public interface RecycleViewItemOnClick {
        /**
         * 回调按钮单击事件
         */
        void btnOnClick(String id);


        /**
         * 回调item单击事件
         */
        void ll_itemViewOnClick(String id, int status);

    }


    public MyQuestionAdapter(Context mContext, int layoutId, List<ComplaintOrderBean> datas) {
        super(layoutId, datas);
        this.mContext = mContext;
        data = datas;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ComplaintOrderBean bean) {
        String status_str = "";
        int status = bean.getStatus();
        // Example: status 2 gives the handled label, while 0 or 4 fall through to the error label.
        switch (status) {
            case 1://已登记
                status_str = "已登记";
                break;
            case 2://已处理
                status_str = "已处理";
                break;
            case 3://已评价
                status_str = "已评价";
                break;
            default:
                status_str = "状态错误";
                break;
        }

        helper.setText(R.id.tv_record_title, "物业问题")
                .setText(R.id.tv_record_number, bean.getServiceNo())
                .setText(R.id.tv_record_date, Utils.longToDate(bean.getTime()))
                .setText(R.id.tv_record_state, status_str);

        final Button button = helper.getView(R.id.btn_record);
        final RelativeLayout rl_itemView = helper.getView(R.id.ll_itemView);

        // Compares the label, so in practice only status 2 shows the button and can reach
        // btnOnClick.
        if (status_str.equals("已处理")) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, replacing those of the recycled row, and capture
        // this row's bean.
        button.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (itemOnClick != null) {
                    itemOnClick.btnOnClick(bean.getId());
                }
            }

        });
        rl_itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClick != null) {
                    // Passes the raw status rather than the label, so the callback also sees
                    // values outside 1 to 3.
                    itemOnClick.ll_itemViewOnClick(bean.getId(), bean.getStatus());
                }
            }
        });
    }


    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    /**
     * 刷新
     */
    public void clearDataList() {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Clears the stored list in place before notifying, so any other holder of that list also
        // sees it empty.
        data.clear();
        notifyDataSetChanged();
    }
}
