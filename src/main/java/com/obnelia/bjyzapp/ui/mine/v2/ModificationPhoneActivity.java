/*
 * Lets a signed-in user change the account phone number in two steps using an SMS code. Each
 * button first runs validate, which reads the phone field into mPhone, and both requests then send
 * that value. A successful code request starts a 60-second countdown that locks the send button
 * and enables the code field; the next button submits mPhone with the typed code. When the server
 * accepts the new number, it is stored as the saved account id and a logout request follows. If
 * the logout succeeds, saved credentials are cleared, the loading page opens and a finish event is
 * posted on EventBus before this screen closes.
 */
package com.obnelia.bjyzapp.ui.mine.v2;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.ui.login.LoadingPageActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.RegexpUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModificationPhoneActivity extends BaseActivity {
    /**
     * Its text is read by validate every time either request button is tapped.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;//手机号输入框的删除按钮
    @BindView(R.id.et_verifyCode)
    EditText etVerifyCode;//输入的验证码
    @BindView(R.id.btn_time)
    Button btnTime;//获取验证码按钮
    @BindView(R.id.btn_next)
    TextView btnNext;//下一步
    //共用的网络请求类
    private ApiServices apiServices;
    /**
     * Set only by validate, so it always holds the trimmed field text from the most recent check,
     * and that is the value both requests send.
     */
    private String mPhone;//手机号
    /**
     * Built in initData with a 60000 ms total and 1000 ms ticks. It is started only after the
     * server confirms a code was sent and is cancelled in onDestroy.
     */
    private TimeCount time;//获取短信验证码的计时器

    @Override
    protected void findViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up the @BindView
        // ids inside the content view.
        setContentView(R.layout.activity_modificatio_phone);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        //共用的网络请求类
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        //获取短信验证码的计时器60s时间
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void initView() {
        setTitlebarContext("修改手机号");
    }

    @Override
    protected void setListeners() {
        // Switches the clear icon between blue and gray depending on whether the field holds text.
        // The icon stays clickable either way.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivDelete.setBackground(getResources().getDrawable(R.mipmap.et_delete_blue));
                } else {
                    ivDelete.setBackground(getResources().getDrawable(R.mipmap.et_delete_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick({R.id.btn_time, R.id.btn_next, R.id.iv_delete})
    public void onClick(View view) {
        // All three ids reach this method through the @OnClick binding.
        switch (view.getId()) {
            case R.id.btn_time:
                // validate refreshes mPhone from the field first, so the code is requested for the
                // number currently typed.
                if (validate()) {
                    getVcodeByPhone(mPhone);//获取短信验证码
                }
                break;
            case R.id.btn_next:
                // The phone is checked before the code, so if both are empty only the phone
                // message appears.
                if (validate()) {
                    String vcode = etVerifyCode.getText().toString().trim();
                    if (TextUtils.isEmpty(vcode)) {
                        ToastUtils.toast("验证码不能为空");
                        return;
                    }
                    ModificationPhone(vcode);//修改手机号
                }
                break;
            case R.id.iv_delete:
                // Clearing the text fires onTextChanged with length 0, which turns the delete icon
                // gray.
                etPhone.setText("");
                break;
        }
    }

    /**
     * 验证手机号格式
     */
    private boolean validate() {
        // Whitespace is trimmed before both checks, and the trimmed string is what gets stored in
        // mPhone.
        mPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.toast("请输入您的手机号");
            return false;
        }
        if (!RegexpUtil.isMobileNumber(mPhone)) {
            ToastUtils.toast("手机号码格式错误");
            return false;
        }
        return true;
    }

    /**
     * 修改手机号
     */
    private void ModificationPhone(String mCode) {
        showLoadingDialog();
        // A body code of 1 means success and 0 means a failure with an optional server message. A
        // missing body falls back to the HTTP status of the raw response.
        apiServices.ModificationPhone(mPhone, mCode).enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int resultCode = response.body().getCode();
                    if (resultCode == 1) {
                        // Saves the new number under AccountId before the logout request runs.
                        SharedPreferencesUtil.saveStringData(ModificationPhoneActivity.this, "AccountId", mPhone);
                        Toast.makeText(ModificationPhoneActivity.this, "手机号修改成功", Toast.LENGTH_SHORT).show();
                        // The loading dialog stays open on this path and is closed by the logout
                        // callbacks, so one spinner covers both requests.
                        logout();
                    } else if (resultCode == 0) {
                        // cancel stops the ticks but does not call onFinish itself. Calling
                        // onFinish directly afterwards re-enables the send button and shows the
                        // resend label at once.
                        time.cancel();
                        time.onFinish();
                        String errorMsg = response.body().getMsg();
                        if (TextUtils.isEmpty(errorMsg)) {
                            Toast.makeText(ModificationPhoneActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ModificationPhoneActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoadingDialog();
                    }
                } else {
                    // raw().code() is the HTTP status line code, which is used when Retrofit gives
                    // no parsed body.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(ModificationPhoneActivity.this, code);
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(ModificationPhoneActivity.this, t);
            }
        });
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Uses a plain Retrofit Callback rather than MyCallback, so the dialog is dismissed here
        // in both onResponse and onFailure.
        apiServices.loginOut().enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    dismissLoadingDialog();
                    int resultCode = response.body().getCode();
                    if (resultCode == 1) {
                        //清除token信息
                        SharedPreferencesUtil.saveStringData(ModificationPhoneActivity.this, "TOKENVALUE", "");
                        SharedPreferencesUtil.saveStringData(ModificationPhoneActivity.this, "AccountPwd", "");
                        SharedPreferencesUtil.saveStringData(ModificationPhoneActivity.this, "TOKENVALUE", "");
                        SharedPreferencesUtil.saveStringData(ModificationPhoneActivity.this, "CURRENTPROJECTID", "");

                        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                        // LoadingPageActivity in the task. The posted event with FINISH_ACTIVITY
                        // set tells EventBus subscribers to react, and then this screen finishes
                        // itself.
                        Intent intent = new Intent(ModificationPhoneActivity.this, LoadingPageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        MyEventBusModel eventbusModel = new MyEventBusModel();
                        eventbusModel.FINISH_ACTIVITY = true;
                        EventBus.getDefault().post(eventbusModel);
                        finish();
                    } else if (resultCode == 0) {
                        String errorMsg = response.body().getMsg();
                        if (TextUtils.isEmpty(errorMsg)) {
                            Toast.makeText(ModificationPhoneActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ModificationPhoneActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    dismissLoadingDialog();
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(ModificationPhoneActivity.this, code);
                }
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                dismissLoadingDialog();
                Utils.showNetFailureMsg(ModificationPhoneActivity.this, t);
            }
        });
    }

    /**
     * 获得短信验证码
     */
    private void getVcodeByPhone(String phone) {
        showLoadingDialog();
        apiServices.sendLoginCode(phone, "5").enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int resultCode = response.body().getCode();
                    if (resultCode == 1) {
                        //开始60秒验证码倒计时
                        time.start();
                        Toast.makeText(ModificationPhoneActivity.this, "验证码已经发送,请注意查收", Toast.LENGTH_SHORT).show();
                        dismissLoadingDialog();
                        // The code field is enabled and focused only after a send succeeds, so the
                        // user can type the code right away.
                        etVerifyCode.setEnabled(true);
                        etVerifyCode.setFocusable(true);
                        etVerifyCode.setFocusableInTouchMode(true);
                        etVerifyCode.requestFocus();
                    } else if (resultCode == 0) {
                        // Calls onFinish directly to put the send button into its resend state
                        // after the server refuses to send a code.
                        time.onFinish();
                        String errorMsg = response.body().getMsg();
                        if (TextUtils.isEmpty(errorMsg)) {
                            Toast.makeText(ModificationPhoneActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ModificationPhoneActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoadingDialog();
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(ModificationPhoneActivity.this, code);
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(ModificationPhoneActivity.this, t);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps pending ticks from updating btnTime after the screen is destroyed.
        time.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 计时器
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button, so no second code request can start during the
            // countdown. Integer division plus one rounds up: with 59400 ms left, 59 + 1 shows
            // "60秒", and the last partial second shows "1秒" rather than "0秒".
            btnTime.setBackgroundResource(R.drawable.shape_login_vertify);
            btnTime.setClickable(false);
            btnTime.setEnabled(false);
            btnTime.setText((millisUntilFinished / 1000 + 1) + "秒");
        }

        @Override
        public void onFinish() {
            // Runs when the countdown ends and is also called directly after failed requests. It
            // restores clickability and sets the resend label.
            btnTime.setBackgroundResource(R.drawable.shape_login_vertify);
            btnTime.setText("重新发送");
            btnTime.setEnabled(true);
            btnTime.setClickable(true);
        }
    }

}
