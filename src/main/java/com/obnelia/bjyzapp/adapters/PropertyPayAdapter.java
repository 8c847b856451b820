/*
 * Fills a ListView-style list of property fee bills from PropertyPayBean items. getView reuses a
 * recycled view through its tagged ViewHolder and writes the place, amount, title and fee type. It
 * then styles the row by status: 1 gives the unpaid label with a red button and red amount, and 2
 * gives the paid label with every text gray. Tapping the row's button opens PayDetailsActivity
 * with the bill's status and id as extras.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.PropertyPayBean;
import com.obnelia.bjyzapp.ui.services.PayDetailsActivity;

import java.util.List;

public class PropertyPayAdapter extends BaseAdapter {

    private Context cnt;
    private List<PropertyPayBean> list;

    public PropertyPayAdapter(Context cnt, List<PropertyPayBean> list) {
        this.cnt = cnt;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null){
            // With a null parent, the root layout params of item_property_pay are not applied to
            // the inflated row.
            view= LayoutInflater.from(cnt).inflate(R.layout.item_property_pay,null);
            holder = new ViewHolder(view);
            // The else branch reads the holder back from this tag for recycled views, so the five
            // id lookups run only once per inflated row.
            view.setTag(holder);
        }
        else {
            holder= (ViewHolder) view.getTag();
        }
        TextView tv_payType = holder.tvPayType;
        TextView tv_title = holder.tvTitle;
        TextView tv_property_place = holder.tvPropertyPlace;
        TextView tv_payMoney = holder.tvPayMoney;
        Button btn_pay = holder.btnPay;

        // Project name and address are joined with no separator between them.
        tv_property_place.setText(list.get(i).getProjectName()+list.get(i).getProjectAddress());
        try {
            // The fee is shown as hundredths. For example, 12345 rounds to 12345, divides to
            // 123.45 and shows as "¥123.45". 1990 shows as "¥19.9", because String.valueOf prints
            // a double without trailing zeros.
            double v = Math.round(list.get(i).getFee()) / 100.0;
            tv_payMoney.setText("¥"+String.valueOf(v));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tv_title.setText(list.get(i).getTitle());
        tv_payType.setText(list.get(i).getFeeTypeName());
        // Only statuses 1 and 2 set the button text and colours; any other value changes none of
        // them.
        int status = list.get(i).getStatus();
        if (status==1){
            btn_pay.setText("未缴费");
            btn_pay.setBackgroundResource(R.drawable.icon_paybox_red);
            btn_pay.setTextColor(cnt.getResources().getColor(R.color.white));
            tv_payType.setTextColor(cnt.getResources().getColor(R.color.black));
            tv_title.setTextColor(cnt.getResources().getColor(R.color.black));
            tv_property_place.setTextColor(cnt.getResources().getColor(R.color.black));
            tv_payMoney.setTextColor(cnt.getResources().getColor(R.color.red));
        }
        else if(status==2){
            btn_pay.setText("已缴费");
            btn_pay.setBackgroundResource(R.drawable.icon_paybox_white);
            btn_pay.setTextColor(cnt.getResources().getColor(R.color.gray));
            tv_payType.setTextColor(cnt.getResources().getColor(R.color.gray));
            tv_title.setTextColor(cnt.getResources().getColor(R.color.gray));
            tv_property_place.setTextColor(cnt.getResources().getColor(R.color.gray));
            tv_payMoney.setTextColor(cnt.getResources().getColor(R.color.gray));
        }

        // A new listener replaces the old one on every getView call, so a recycled button opens
        // the bill for the position it was last bound to. It uses the status and i captured in
        // this call.
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(cnt, PayDetailsActivity.class);
                intent.putExtra("status",status);
                intent.putExtra("payID",list.get(i).getId());
                cnt.startActivity(intent);
            }
        });

        return view;
    }

    static class ViewHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_payType)
        TextView tvPayType;
        @BindView(R.id.tv_property_place)
        TextView tvPropertyPlace;
        @BindView(R.id.tv_payMoney)
        TextView tvPayMoney;
        @BindView(R.id.btn_pay)
        Button btnPay;

        ViewHolder(View view) {
            // ButterKnife fills all five fields from the row view; this holder extends no base
            // class, unlike the RecyclerView holders.
            ButterKnife.bind(this,view);
        }
    }

}
