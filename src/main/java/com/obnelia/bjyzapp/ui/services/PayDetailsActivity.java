/*
 * Shows the details of one property fee bill and leads on to payment. findViews binds the views,
 * registers for EventBus events, builds the API client and reads the bill id and status from the
 * intent. initData then requests the bill, and a successful reply fills the text views and records
 * the trade id and the formatted amount. The pay button, shown only for status 1, passes those two
 * values to PaymentBusinessActivity. An EventBus event carrying the finish flag closes the screen,
 * and onDestroy ends the subscription.
 */
package com.obnelia.bjyzapp.ui.services;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.PaidDetailsBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Describe：物业详情
 */
public class PayDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_payCompany)
    TextView tvPayCompany;
    @BindView(R.id.tv_payName)
    TextView tvPayName;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_Address)
    TextView tvAddress;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_payMoney)
    TextView tvPayMoney;
    @BindView(R.id.tv_payMoney_btn_details)
    TextView tvPayMoneyBtnDetails;
    /**
     * Bill id and state from the launching intent; status defaults to 0 when absent, which hides
     * the pay button.
     */
    private String payID;
    private int status;
    private ApiServices apiServices;
    /**
     * Set only when the details request succeeds; until then tradeId and money are null, and the
     * pay button forwards null extras.
     */
    private String tradeId;
    String money;

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_pay_details);
        ButterKnife.bind(this);
        // Matched by the unregister in onDestroy; without this registration onEvent never receives
        // the finish signal.
        EventBus.getDefault().register(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        Intent intent = getIntent();
        if (intent != null) {
            payID = intent.getStringExtra("payID");
            status = intent.getIntExtra("status", 0);
        }
    }

    @Override
    protected void initData() {
        getPaidDetails();
    }

    private void getPaidDetails() {
        Call<ReturnReslut> call = apiServices.getPaidDetailsNew(payID);
        // Code 1 carries the bill as an untyped result that becomes a PaidDetailsBean; code 0
        // shows the server message, or a generic one when it is empty; any other code is ignored.
        // A null body is treated as an HTTP error and reported by its raw status code.
        call.enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        Object result = response.body().getResult();
                        // The result arrives as a generic object, so a round trip through JSON
                        // text turns it into a typed bean.
                        String json = JSONObject.toJSONString(result);
                        LogUtil.e("111111111111", "======json======" + json);
                        PaidDetailsBean bean = JSON.parseObject(json, PaidDetailsBean.class);
                        tradeId = bean.getId();
                        showData(bean);
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(PayDetailsActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PayDetailsActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    int status = response.raw().code();
                    Utils.showWebErrorTipInActivity(PayDetailsActivity.this, status);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(PayDetailsActivity.this, t);
            }
        });
    }

    private void showData(PaidDetailsBean bean) {
        tvTitle.setText(bean.getTitle());
        tvPayCompany.setText(bean.getFeePartment());
        tvPayName.setText(bean.getName());
        tvProjectName.setText(bean.getProjectName());
        tvAddress.setText(bean.getProjectAddress());
        tvPayType.setText(bean.getFeeTypeName());
        try {

            // The fee is treated as fen and rounded to a whole number before dividing by 100, e.g.
            // 12345.6 becomes 12346 and shows "123.46元"; 100 shows "1.0元", because String.valueOf
            // prints a double with at least one decimal.
            int fen = Math.round(bean.getFee());
            double yuan = 1.0 * fen / 100;
            tvPayMoney.setText(String.valueOf(yuan) + "元");
            // The same text is kept for the payment screen's "money" extra.
            money = String.valueOf(yuan) + "元";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String longToDate2 = Utils.longToDate2(bean.getBenginTime());
        tvStartTime.setText(longToDate2);
        tvEndTime.setText(Utils.longToDate2(bean.getEndTime()));
    }

    @Override
    protected void initView() {
        tv_titlebar_context.setText("物业详情");
        // Status 1 shows the pay button; 2 and every other value hide it.
        if (status == 1) {
            tvPayMoneyBtnDetails.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            tvPayMoneyBtnDetails.setVisibility(View.GONE);
        } else {
            tvPayMoneyBtnDetails.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_payMoney_btn_details)
    @Override
    public void onClick(View v) {
        // Reached through the binding class's click listener; the id check keeps other views
        // routed here from starting a payment.
        if (v.getId() == R.id.tv_payMoney_btn_details) {
            Intent intent = new Intent(this, PaymentBusinessActivity.class);
            intent.putExtra("tradeId", tradeId);
            intent.putExtra("money", money);
            intent.putExtra("FLAG_TRADE_TYPE", 1);
            startActivity(intent);

        }
    }

    @Subscribe
    public void onEvent(MyEventBusModel model) {
        // Any component that posts a MyEventBusModel with this flag set closes the screen.
        if (model.PAID_END_ACTIVITY_FINISH_AND_REFERSH) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
