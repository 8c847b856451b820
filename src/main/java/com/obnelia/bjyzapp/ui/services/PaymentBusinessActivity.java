/*
 * Takes payment for one trade, identified by the intent extras, through either Alipay or WeChat.
 * For Alipay, the server supplies an order string, PayTask runs it on a worker thread, and the
 * result returns to the main thread through mHandler. For WeChat, the server supplies parameters
 * for WXPayUtil, and the app's result arrives later through EventBus in onEvent. After a
 * successful payment the server is notified. Trade types 2 and 5 then close the screen, while
 * other types show a confirmation dialog. That dialog posts a refresh event before closing.
 */
package com.obnelia.bjyzapp.ui.services;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.obnelia.bjyzapp.Alipay.PayResult;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.beans.WeChatInforBean;
import com.obnelia.bjyzapp.defined.CustomDialog;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.wxapi.WXPayUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentBusinessActivity extends BaseActivity {
    /**
     * The what value that tags Alipay results posted to mHandler; handleMessage ignores any other
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_payMoneyNum)
    TextView tvPayMoneyNum;
    @BindView(R.id.checkbox_alipay)
    CheckBox checkboxAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.checkbox_weChat)
    CheckBox checkboxWeChat;
    @BindView(R.id.rl_weChat)
    RelativeLayout rlWeChat;
    @BindView(R.id.ll_goPay)
    LinearLayout llGoPay;
    private ApiServices apiServices;
    /**
     * tradeId and tradeType come from the launching intent and are sent with every server request
     * here.
     */
    private String tradeId;
    private String money;
    private SimpleArcDialog mDialog;
    private ArcConfiguration configuration;
    /**
     * Defaults to 0 when the intent has no FLAG_TRADE_TYPE extra, which leads to the confirmation
     * dialog path after payment.
     */
    private int tradeType;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_payment_business);
        ButterKnife.bind(this);
        // This registration lets onEvent receive WeChat results; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        Intent intent = getIntent();
        if (intent != null) {
            tradeId = intent.getStringExtra("tradeId");
            money = intent.getStringExtra("money");
            tradeType = intent.getIntExtra("FLAG_TRADE_TYPE", 0);
        }
        // One loading dialog is shared by all requests on this screen. Each response branch
        // dismisses it, and touching outside cannot close it.
        mDialog = new SimpleArcDialog(this);
        configuration = new ArcConfiguration(this);
        configuration.setText("正要进入支付......");
        mDialog.setConfiguration(configuration);
        mDialog.setCanceledOnTouchOutside(false);
    }

    //微信回调
    @Subscribe
    public void onEvent(MyEventBusModel model) {
        // Only 0 leads to the server notification; -1 and -2 only show a toast, and any other
        // value is ignored.
        if (model.wxPayType == 0) {
            getWeChatPayCallBack(model.wxPayType);
        } else if (model.wxPayType == -1) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        } else if (model.wxPayType == -2) {
            Toast.makeText(this, "取消微信支付", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tv_titlebar_context.setText("支付");
        tvPayMoneyNum.setText(money);

    }

    @Override
    protected void setListeners() {

    }

    @Override
    @OnClick({R.id.ll_goPay, R.id.rl_alipay, R.id.rl_weChat})
    public void onClick(View view) {
        // The two rows act as a radio pair: a tap flips its own box and sets the other to the
        // opposite. After any row tap exactly one box is checked.
        switch (view.getId()) {
            case R.id.rl_alipay:
                if (checkboxAlipay.isChecked()) {
                    checkboxAlipay.setChecked(false);
                    checkboxWeChat.setChecked(true);
                } else {
                    checkboxAlipay.setChecked(true);
                    checkboxWeChat.setChecked(false);
                }
                break;
            case R.id.rl_weChat:
                if (checkboxWeChat.isChecked()) {
                    checkboxAlipay.setChecked(true);
                    checkboxWeChat.setChecked(false);
                } else {
                    checkboxWeChat.setChecked(true);
                    checkboxAlipay.setChecked(false);
                }
                break;
            case R.id.ll_goPay:
                // WeChat is tested first; if neither box is checked, tapping pay does nothing.
                if (checkboxWeChat.isChecked()) {
                    // Installation and API support are checked before any network request is made.
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "appid_sp");
                    if (!msgApi.isWXAppInstalled()) {
                        Toast.makeText(this, "您还未安装微信，无法使用微信支付，请安装后再试", Toast.LENGTH_SHORT).show();
                    } else if (!msgApi.isWXAppSupportAPI()) {
                        Toast.makeText(this, "当前版本不支持支付功能,请更新您的微信", Toast.LENGTH_SHORT).show();
                    } else {
                        getPaidInfro();
                    }

                } else if (checkboxAlipay.isChecked()) {
                    //跳转支付宝支付
                    getAlipayInfro();
                }
                break;
        }
    }

    //支付宝所需数据
    private void getAlipayInfro() {
        mDialog.show();
        apiServices.getAlipayInfor(tradeId, tradeType).enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int retCode = response.body().getCode();
                    if (retCode == 1) {
                        mDialog.dismiss();
                        // The result is cast to String and passed unchanged to payV2 as the Alipay
                        // order string.
                        final String jsonString = (String) response.body().getResult();
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // payV2 blocks until the user finishes in the Alipay flow, which
                                // is why it runs on a new thread rather than in this callback.
                                PayTask payTask = new PayTask(PaymentBusinessActivity.this);
                                Map<String, String> result = payTask.payV2(jsonString, true);
                                android.os.Message msg = new android.os.Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The result map goes back through mHandler because handleMessage
                                // touches the UI and starts further requests.
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (retCode == 0) {
                        mDialog.dismiss();
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(PaymentBusinessActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PaymentBusinessActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    mDialog.dismiss();
                    // With no parsed body, the raw HTTP status code is handed to the shared error
                    // helper.
                    int retCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(PaymentBusinessActivity.this, retCode);
                }
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                mDialog.dismiss();
                Utils.showNetFailureMsg(PaymentBusinessActivity.this, t);
            }
        });
    }

    //微信支付所需数据
    private void getPaidInfro() {
        mDialog.show();
        apiServices.getPayInfor(tradeId, tradeType).enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int retCode = response.body().getCode();
                    if (retCode == 1) {
                        mDialog.dismiss();
                        // getResult is untyped, so it is re-serialized to JSON and parsed into
                        // WeChatInforBean.
                        String info = JSONObject.toJSONString(response.body().getResult());
                        WeChatInforBean wxInfor = JSON.parseObject(info, WeChatInforBean.class);
                        // The server's appid is stored under the preference key "appid_sp".
                        SharedPreferencesUtil.getInstance(PaymentBusinessActivity.this).putString("appid_sp", wxInfor.getAppid());
                        WXPayUtil wxPayUtil = new WXPayUtil(PaymentBusinessActivity.this, wxInfor.getAppid(), wxInfor.getPartnerid());
                        // This only launches WeChat payment; its outcome arrives later through
                        // onEvent, not here.
                        wxPayUtil.PAY(wxInfor.getPrepayid(), wxInfor.getNoncestr(), wxInfor.getPackage_(), wxInfor.getSign(), wxInfor.getTimestamp());
                    } else if (retCode == 0) {
                        mDialog.dismiss();
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(PaymentBusinessActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PaymentBusinessActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    mDialog.dismiss();
                    int retCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(PaymentBusinessActivity.this, retCode);
                }
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                mDialog.dismiss();
                Utils.showNetFailureMsg(PaymentBusinessActivity.this, t);
            }
        });
    }

    //支付宝处理结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map returned by payV2; its status string decides success
                    // below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The server is notified without waiting for its reply. The screen closes
                        // or shows the dialog whatever that notification returns.
                        getAlipayCallBack(resultStatus, resultInfo);
                        // Types 2 and 5 finish at once; every other type asks the user to confirm
                        // completion first.
                        if (tradeType == 2 || tradeType == 5) {
                            finish();
                        } else {
                            showExitDialog();
                        }
                    } else {
                        Toast.makeText(PaymentBusinessActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //支付宝付款回调
    private void getAlipayCallBack(String resultStatus, String resultInfo) {
        // onResponse ignores the reply, so only a network failure is shown to the user.
        apiServices.getAlipayCallBack(tradeId, tradeType, resultStatus, "", resultInfo).enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(PaymentBusinessActivity.this, t);
            }
        });
    }

    //微信回调通知后台
    private void getWeChatPayCallBack(int paidFlag) {
        mDialog.show();
        // Called only from onEvent, with paidFlag always 0.
        apiServices.getWeChatPayCallBack(tradeId, tradeType, paidFlag).enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    // Whenever a body exists, the dialog is dismissed before the code is checked.
                    mDialog.dismiss();
                    int retCode = response.body().getCode();
                    if (retCode == 1) {
                        if (tradeType == 2 || tradeType == 5) {
                            finish();
                        } else {
                            showExitDialog();
                        }
                    } else if (retCode == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(PaymentBusinessActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PaymentBusinessActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    mDialog.dismiss();
                    int retCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(PaymentBusinessActivity.this, retCode);
                }
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                mDialog.dismiss();
                Utils.showNetFailureMsg(PaymentBusinessActivity.this, t);
            }
        });

    }

    //设置警告
    private void showExitDialog() {
        // The user must pick one of the two buttons, because touching outside the dialog does not
        // dismiss it.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("支付完成前不要关闭此窗口");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("已完成支付", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MyEventBusModel eventBusModel = new MyEventBusModel();
                // PropertyPayActivity's onEvent reloads its bill list when it receives this flag.
                eventBusModel.PAID_END_ACTIVITY_FINISH_AND_REFERSH = true;
                EventBus.getDefault().post(eventBusModel);
                dialog.dismiss();
                // finish runs after the event is posted, so subscribers are told before this
                // screen closes.
                finish();
            }
        });
        builder.setNegativeButton("支付遇到问题", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only the dialog closes; the user stays on this screen and can start payment
                // again.
                dialog.dismiss();
            }
        });

        CustomDialog dialog = builder.create(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
