/*
 * Lists repair service orders with BaseQuickAdapter, one ServiceOrderBean per row. convert maps
 * status 1 to 6 to a label, fills title, order number, creation date and status, shows the row
 * button only for status 4, and forwards button and row taps to an optional ButtonOnClick along
 * with the bean's id. clearDataList empties the stored list in place and redraws.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.ServiceOrderBean;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewWorkOrderListadapter extends BaseQuickAdapter<ServiceOrderBean, BaseViewHolder> {
    /**
     * Only stored and returned by its getter and setter; convert does not read it.
     */
    private int operateType;
    private ButtonOnClick btnOnClick;
    private Context mContext;
    List<ServiceOrderBean> data;

    /**
     * 设置回调
     */
    public void setBtnOnClickListener(ButtonOnClick btnOnClick) {
        this.btnOnClick = btnOnClick;
    }

    /**
     * 回调接口
     */
    public interface ButtonOnClick {
        /**
         * 回调按钮单击事件
         */
        void btnOnClick(String id);

        /**
         * 回调item单击事件
         */
        void ll_itemViewOnClick(String id, int status);
    }

    public NewWorkOrderListadapter(Context mContext, int layoutId, List<ServiceOrderBean> datas) {
        super(layoutId, datas);
        this.mContext = mContext;
        data = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceOrderBean bean) {
        String status_str = "";
        int status = bean.getStatus();
        // Example: status 4 gives the handled label and shows the button below, while 0 or 7 give
        // the error label.
        if (status == 1) {//已登记
            status_str = "已登记";
        } else if (status == 2) {//已指派
            status_str = "已指派";
        } else if (status == 3) {//已接单
            status_str = "已接单";
        } else if (status == 4) {//已处理
            status_str = "已处理";
        } else if (status == 5) {//已评价
            status_str = "已评价";
        } else if (status == 6) {//已回访
            status_str = "已回访";
        } else {
            status_str = "错误状态";
        }

        helper.setText(R.id.tv_record_title, "维修上报")
                .setText(R.id.tv_record_number, bean.getServiceNo())
                .setText(R.id.tv_record_date, Utils.longToDate(bean.getCreateTime()))
                .setText(R.id.tv_record_state, status_str);

        final Button button = helper.getView(R.id.btn_record);
        final RelativeLayout rl_itemView = helper.getView(R.id.ll_itemView);

        // Tests the number rather than the label, so only status 4 shows the button.
        if (status == 4) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, replacing those of the recycled row, and capture
        // this row's bean.
        button.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnOnClick != null) {
                    btnOnClick.btnOnClick(bean.getId());
                }
            }
        });
        rl_itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnOnClick != null) {
                    // Passes the raw status, so the callback also sees values outside 1 to 6.
                    btnOnClick.ll_itemViewOnClick(bean.getId(), bean.getStatus());
                }
            }
        });
    }

    /**
     * 刷新
     */
    public void clearDataList() {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Clears the list object given to the constructor in place, so any other holder of it also
        // sees it empty.
        data.clear();
        notifyDataSetChanged();
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }


}
