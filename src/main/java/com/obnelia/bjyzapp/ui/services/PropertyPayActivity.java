/*
 * Shows the property bill list and opens PayDetailsActivity for a tapped entry. initData loads the
 * list through getPropertyList and parses it into propertyPayBeen, which is read by both the
 * adapter and the item click listener. The activity stays registered with EventBus, so a refresh
 * flag posted after payment reloads the list. onConstellationPicker builds a separate option
 * picker that only shows the chosen text.
 */
package com.obnelia.bjyzapp.ui.services;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.PropertyPayAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.PropertyPayBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PropertyPayActivity extends BaseActivity {
    @BindView(R.id.rl_detailsSel)
    RelativeLayout rlDetailsSel;
    @BindView(R.id.tv_houseDetails)
    TextView tvHouseDetails;
    @BindView(R.id.lv_propertyInfor)
    ListView lvPropertyInfor;
    private ApiServices apiServices;
    /**
     * Request parameters reset on every load; datetime is the current time in milliseconds when
     * the request is made.
     */
    private int back;
    private int offset;
    private int size;
    private int type;
    private long datetime;
    private List<PropertyPayBean> propertyPayBeen;
    private PropertyPayAdapter payAdapter;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_property_pay);
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        EventBus.getDefault().register(this);

    }


    @Override
    protected void initData() {
        getPropertyList();
        // position indexes propertyPayBeen directly, which matches the rows because the adapter is
        // built from the same list.
        lvPropertyInfor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String id_pay = propertyPayBeen.get(position).getId();
                int status = propertyPayBeen.get(position).getStatus();
                Intent intent = new Intent(PropertyPayActivity.this, PayDetailsActivity.class);
                // The entry's status and id are passed as the "status" and "payID" extras.
                intent.putExtra("status", status);
                intent.putExtra("payID", id_pay);
                startActivity(intent);
            }
        });
    }

    private void getPropertyList() {
        // loadDialog comes from BaseActivity; every response and failure branch below dismisses
        // it.
        loadDialog.show();
        SharedPreferencesUtil.getStringData(PropertyPayActivity.this, "CURRENTPROJECTID", "001");
        offset = 0;
        size = 0;
        back = 1;
        type = 0;
        datetime = System.currentTimeMillis();
        // Every load asks for offset 0, size 0 and back 1, together with the current time.
        apiServices.getPropertyList(datetime, offset, size, back).enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int retCode = response.body().getCode();
                    if (retCode == 1) {
                        loadDialog.dismiss();
                        String json = JSONObject.toJSONString(response.body().getResult());
                        // Each reload replaces the list and builds a new adapter, so later item
                        // clicks read the fresh entries.
                        propertyPayBeen = JSON.parseArray(json, PropertyPayBean.class);
                        payAdapter = new PropertyPayAdapter(PropertyPayActivity.this, propertyPayBeen);
                        lvPropertyInfor.setAdapter(payAdapter);

                    } else {
                        loadDialog.dismiss();
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(PropertyPayActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PropertyPayActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    loadDialog.dismiss();
                    int retCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(PropertyPayActivity.this, retCode);
                }
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                loadDialog.dismiss();
                Utils.showNetFailureMsg(PropertyPayActivity.this, t);

            }
        });
    }

    @Override
    protected void initView() {
        tv_titlebar_context.setText("物业账单");
    }

    @Override
    protected void setListeners() {


    }

    @Override
    public void onClick(View v) {
    }

    //条件选择
    public void onConstellationPicker() {
        // The picker offers twelve fixed strings; picking one only shows a toast with that item's
        // text.
        OptionPicker picker = new OptionPicker(this, new String[]{
                "水瓶hjakhdfjhaksdfhakjsdhafkljd", "双鱼", "白羊", "金牛",
                "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯"
        });
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setLineVisible(true);
        picker.setTopLineColor(0xFFEE0000);
        picker.setTopHeight(50);
        picker.setTitleText("请选择");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(24);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(22);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(22);
        picker.setTextColor(0xFF000000, 0xFFC6C6C6);
        picker.setLineColor(0xFFF0EFF4);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                Toast.makeText(PropertyPayActivity.this, item, Toast.LENGTH_SHORT).show();
            }
        });
        picker.show();
    }

    //支付完成后的回调
    @Subscribe
    public void onEvent(MyEventBusModel model) {
        // Only the refresh flag triggers a reload; other events delivered here are ignored.
        if (model.PAID_END_ACTIVITY_FINISH_AND_REFERSH) {
            getPropertyList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
