/*
 * Lets a user reset the account password with a phone number and an SMS verification code, then
 * forces a fresh login. The send-code button runs validate and then getVcodeByPhone, which starts
 * the 60-second TimeCount when the server answers code 1. The next button runs validate2, which
 * copies all four inputs into fields, and ModificationPass then sends those fields. On success the
 * phone is saved as AccountId and logout clears the stored session values, opens
 * LoadingPageActivity, posts a FINISH_ACTIVITY event and finishes this screen. A loading dialog is
 * shown before each request and dismissed in the response handlers.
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

public class ModificationPassWordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_verifyCode)
    EditText etVerifyCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_passwordAgain)
    EditText etPasswordAgain;
    @BindView(R.id.btn_time)
    Button btnTime;
    @BindView(R.id.btn_next)
    TextView btnNext;
    private Intent intent;
    /**
     * validate sets only mPhone, and validate2 sets all four. The request callbacks read these
     * fields later, so they hold the values from the last button press.
     */
    private String mPhone, password, passwordAgain,verifyCode;

    private ApiServices apiServices;
    /**
     * Created once in initData, started only after a code is sent, and cancelled in onDestroy.
     */
    private TimeCount time;


    @Override
    protected void findViews() {
        setContentView(R.layout.activity_modification_pass_word);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Every request on this screen goes through this instance, so it must exist before any
        // click handler can run.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");

        // Counts down 60,000 ms with a tick every 1,000 ms, which drives the label on the
        // send-code button.
        time = new TimeCount(60000, 1000);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only changes the delete icon's look, blue while the phone field has text and
                // gray when it is empty. The clearing itself is done in onClick.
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
    protected void initView() {
        setTitlebarContext("修改/设定密码");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    @OnClick({R.id.iv_delete, R.id.btn_time, R.id.btn_next})
    public void onClick(View view) {
        // The three ids are the ones wired to this method in the ViewBinding class.
        switch (view.getId()) {
            case R.id.iv_delete:
                etPhone.setText("");
                break;
            case R.id.btn_time:
                // validate stores the trimmed phone in mPhone, which is why mPhone is passed on
                // right after it.
                if (validate()) {
                    getVcodeByPhone(mPhone);
                }
                break;
            case R.id.btn_next:
                /**
                 * 这里需要对参数进行合法性判断
                 */
                if (validate2()) {
                    //执行修改
                    ModificationPass(passwordAgain);


                }
                break;
        }
    }

    /**
     * Trims the phone input and stores it before checking it. For example, "   " trims to "" and
     * gets the empty-number toast and false. Text that RegexpUtil rejects gets the format toast
     * instead.
     */
    private boolean validate() {

        String account = etPhone.getText().toString().trim();
        mPhone = account;

        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.toast("请输入您的手机号");
            return false;
        }
        if (!RegexpUtil.isMobileNumber(account)) {
            ToastUtils.toast("手机号码格式错误");
            return false;
        }
        return true;
    }

    /**
     * Reads all four inputs, trimmed, then checks them in order: phone, code, password,
     * confirmation. The first failure shows its toast and returns false. The verification code is
     * only checked for being non-empty.
     */
    private boolean validate2() {
        mPhone = etPhone.getText().toString().trim();
        verifyCode = etVerifyCode.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        passwordAgain = etPasswordAgain.getText().toString().trim();


        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.toast("请输入您的手机号");
            return false;
        }
        if (!RegexpUtil.isMobileNumber(mPhone)) {
            ToastUtils.toast("手机号码格式错误");
            return false;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.toast("请输入验证码");
            return false;
        }

        // The password must be non-empty, pass Utils.regex and be at least 6 characters.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.toast("请输入密码");
            return false;
        } else if (!Utils.regex(password)) {
            ToastUtils.toast("密码是由数字和字母6到20位组合");
            return false;
        } else if (password.length() < 6) {
            ToastUtils.toast("输入密码的密码过短");
            return false;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtils.toast("请再次输入密码");
            return false;
        } else if (!password.equals(passwordAgain)) {
            ToastUtils.toast("两次输入的密码不一致");
            return false;
        }
        return true;
    }


    private void ModificationPass(String password2) {
        showLoadingDialog();
        // Sends the phone, code and both passwords exactly as validate2 captured them.
        apiServices.ModificationPass(mPhone, verifyCode, password, passwordAgain).enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // The phone number is saved under AccountId before logout clears the other
                    // stored session values.
                    if (code == 1) {
                        SharedPreferencesUtil.saveStringData(ModificationPassWordActivity.this, "AccountId", mPhone);

                        // logout makes a second request, and its handler dismisses the loading
                        // dialog too.
                        logout();

                        Toast.makeText(ModificationPassWordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        dismissLoadingDialog();
                    } else {
                        if (code == 0) {
                            // cancel stops the ticks, and the direct onFinish call then puts the
                            // button back into its resend state at once.
                            time.cancel();
                            time.onFinish();
                            if (TextUtils.isEmpty(response.body().getMsg())) {
                                Toast.makeText(ModificationPassWordActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ModificationPassWordActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            dismissLoadingDialog();
                        }
                    }
                } else {
                    // With no body, the raw HTTP status code is passed to the shared web-error
                    // tip.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(ModificationPassWordActivity.this, code);
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(ModificationPassWordActivity.this, t);
            }
        });
    }


    /**
     * 注销登录
     */
    private void logout() {
        // Uses a plain Retrofit Callback, so this method handles every outcome itself, including
        // dismissing the dialog.
        apiServices.loginOut().enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    dismissLoadingDialog();
                    int code = response.body().getCode();
                    if (code == 1) {
                        SharedPreferencesUtil.saveStringData(ModificationPassWordActivity.this, "TOKENVALUE", "");
                        SharedPreferencesUtil.saveStringData(ModificationPassWordActivity.this, "AccountPwd", "");
                        // Blanks the token, the stored password and the current project, so
                        // nothing from the old session stays after the password change.
                        SharedPreferencesUtil.saveStringData(ModificationPassWordActivity.this, "TOKENVALUE", "");
                        SharedPreferencesUtil.saveStringData(ModificationPassWordActivity.this, "CURRENTPROJECTID", "");
                        Intent intent = new Intent(ModificationPassWordActivity.this, LoadingPageActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP together with the FINISH_ACTIVITY event lets
                        // other subscribed screens close, leaving the login page on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        MyEventBusModel eventBusModel = new MyEventBusModel();
                        eventBusModel.FINISH_ACTIVITY = true;
                        EventBus.getDefault().post(eventBusModel);
                        finish();
                    } else if (code == 0) {

                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(ModificationPassWordActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ModificationPassWordActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    dismissLoadingDialog();
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(ModificationPassWordActivity.this, code);
                }
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                dismissLoadingDialog();
                Utils.showNetFailureMsg(ModificationPassWordActivity.this, t);
            }
        });
    }

    /**
     * 获取手机验证码
     */
    private void getVcodeByPhone(String username) {
        showLoadingDialog();
        // The second argument is passed to the service as it stands.
        apiServices.sendLoginCode(username, "4").enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The countdown starts only once the server confirms the SMS, and focus
                        // then moves to the code field.
                        time.start();
                        Toast.makeText(ModificationPassWordActivity.this, "验证码已经发送,请注意查收", Toast.LENGTH_SHORT).show();
                        dismissLoadingDialog();
                        etVerifyCode.setEnabled(true);
                        etVerifyCode.setFocusable(true);
                        etVerifyCode.setFocusableInTouchMode(true);
                        etVerifyCode.requestFocus();
                    } else {
                        if (code == 0) {
                            // No countdown was started for this request, so onFinish only resets
                            // the button label and enables it again.
                            time.onFinish();
                            if (TextUtils.isEmpty(response.body().getMsg())) {
                                Toast.makeText(ModificationPassWordActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ModificationPassWordActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            dismissLoadingDialog();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(ModificationPassWordActivity.this, code);
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(ModificationPassWordActivity.this, t);
            }
        });

    }



    /**
     * 60s验证
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            btnTime.setBackgroundResource(R.drawable.shape_login_vertify);
            btnTime.setClickable(false);
            btnTime.setEnabled(false);
            // Adds 1 so the label never reads 0. For example, with 59,400 ms left, 59 + 1 gives
            // "60秒", and with 400 ms left, 0 + 1 gives "1秒".
            btnTime.setText(l / 1000 + 1 + "秒");
        }

        @Override
        public void onFinish() {
            btnTime.setBackgroundResource(R.drawable.shape_login_vertify);
            btnTime.setText("重新发送");
            btnTime.setEnabled(true);
            btnTime.setClickable(true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they do not keep changing the button after the activity is destroyed.
        time.cancel();
    }
}
