/*
 * Shows notice messages with BaseQuickAdapter, and each row gets a date, title, project name,
 * summary and an optional cover image loaded with Glide. Tapping a row opens
 * NotifyDetailMsgActivity and passes the message's id, project name, content URL, title and notice
 * flag as extras.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.MSGBean;
import com.obnelia.bjyzapp.ui.message.NotifyDetailMsgActivity;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

public class NoticesListAdapter extends BaseQuickAdapter<MSGBean, BaseViewHolder> {
    public Context context;
    public List<MSGBean> datas;

    public NoticesListAdapter(Context context, int layoutResId, List<MSGBean> data) {
        super(layoutResId, data);
        this.context = context;
        datas = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, final MSGBean item) {
        helper.setText(R.id.tv_msgDate, Utils.longToDate(item.getTime()))
                .setText(R.id.tv_msgTitle, item.getTitle())
                .setText(R.id.tv_neighborhood_name, item.getProjectName())
                .setText(R.id.tv_summary, item.getSummary());

        ImageView imageView = helper.getView(R.id.frsco_coverImage);
        String image = item.getImage();

        // A null or empty image hides the view, so a recycled row does not keep another message's
        // picture; otherwise the view is shown, and a failed load shows service_pic instead.
        if (image != null && !TextUtils.isEmpty(image)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(image)
                    .error(R.drawable.service_pic)
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent gets no new-task flag, so context must be able to start an activity
                // directly, as an Activity can.
                Intent intent = new Intent(context, NotifyDetailMsgActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("projectName", item.getProjectName());
                intent.putExtra("contentUrl", item.getContentUrl());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("isNotice", item.getIsNotice());
                // Extras are taken from the item captured at bind time, not reread from datas at
                // tap time.
                context.startActivity(intent);
            }
        });
    }

}
