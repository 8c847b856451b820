/*
 * Resets a forgotten password using a phone number and an SMS verification code. Tapping the timer
 * button checks the phone and requests a code; once the server confirms, a 60-second TimeCount
 * locks the button and shows the seconds left. Tapping next runs validate2 over all four fields,
 * requires the agreement toggle, and submits the reset. On success it saves the phone as the
 * account id and closes. Both requests show a loading dialog and branch on the body's code: 1 for
 * success, 0 for a server message, and a null body for an HTTP status tip.
 */
package com.obnelia.bjyzapp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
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
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.RegexpUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetPassWordActivity extends BaseActivity {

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
    @BindView(R.id.iv_selted)
    ImageView cbSelted;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.v_holder)
    View vHolder;
    /**
     * Tracks the agreement checkbox image; it starts false and only the toggle branch in onClick
     * changes it, together with the next button's enabled state.
     */
    private boolean isAgree = false;
    /**
     * Created in initData with 60000 ms total and 1000 ms ticks; it is started only after the
     * server confirms a code was sent.
     */
    private TimeCount time;
    /**
     * Written by validate and validate2 on each click and read later by the requests and the
     * success handler.
     */
    private String mPhone;
    private String verifyCode;
    private String password;
    private String passwordAgain;
    private ApiServices apiServices;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_forget_pass_word);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The service instance must exist before any click reaches forgetPass or getVcodeByPhone,
        // which both dereference it.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        time = new TimeCount(60000, 1000);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon only changes colour with whether text is present; it stays
                // clickable, so tapping it on an empty field just sets empty text again.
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
    protected void setListeners() {
    }

    @Override
    protected void initView() {
        setTitlebarContext("");
        tvContract.setText(Html.fromHtml("操作即代表您确认已阅读并同意<font color = '#1677FF'>《北京业主用户协议》</font>"));
    }

    @Override
    @OnClick({R.id.btn_next, R.id.btn_time, R.id.iv_delete, R.id.iv_selted, R.id.v_holder, R.id.tv_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Field checks run before the agreement check, so an invalid form shows its field
                // message even while the box is unchecked.
                if (validate2()) {
                    if (!isAgree) {
                        ToastUtils.toast("请阅读并同意《北京业主用户协议》");
                        return;
                    }
                    forgetPass(passwordAgain);
                }
                break;
            case R.id.btn_time:
                if (validate()) {
                    // Only the phone is checked here, so a code can be requested before the
                    // password fields are filled.
                    getVcodeByPhone(mPhone);
                }
                break;
            case R.id.iv_delete:
                etPhone.setText("");
                break;
            case R.id.iv_selted:
            // Both the checkbox image and the v_holder view flip the agreement, keeping isAgree,
            // the image and the next button's enabled state in step.
            case R.id.v_holder:
                //协议文字前的复选框
                if (isAgree) {
                    isAgree = false;
                    cbSelted.setBackground(getResources().getDrawable(R.drawable.bg_login_contract_gray));
                    btnNext.setEnabled(false);
                } else {
                    isAgree = true;
                    cbSelted.setBackground(getResources().getDrawable(R.mipmap.login_seleted));
                    btnNext.setEnabled(true);
                }
                break;
            case R.id.tv_contract:
                //协议的文字
                intent = new Intent(this, ServiceAgreementActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Empty input gets the enter-phone toast; otherwise RegexpUtil.isMobileNumber alone decides
     * the format. mPhone is stored either way as a side effect.
     */
    private boolean validate() {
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
     * Checks run in a fixed order and stop at the first failure with a toast: phone present, phone
     * format, code present, password present, Utils.regex, confirmation present, then equality.
     * Values are trimmed first, so "abc123 " and "abc123" count as matching.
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
        if (TextUtils.isEmpty(password)) {
            ToastUtils.toast("请输入密码");
            return false;
        }
        if (!Utils.regex(password)) {
            ToastUtils.toast("密码是由数字和字母6到20位组合");
            return false;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtils.toast("请再次输入密码");
            return false;
        }
        if (!password.equals(passwordAgain)) {
            ToastUtils.toast("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /**
     * 忘记密码
     */
    private void forgetPass(final String confirmPassword) {
        showLoadingDialog();
        // The request sends the fields stored by validate2, so it relies on validate2 having just
        // returned true.
        apiServices.forgetPass(mPhone, verifyCode, password, passwordAgain)
                .enqueue(new MyCallback<ReturnReslut>(false, this) {
                    @Override
                    public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                        if (response.body() != null) {
                            int code = response.body().getCode();
                            if (code == 1) {
                                // The phone is saved under the AccountId key before finish, and
                                // the toast uses the activity as context after finish is
                                // requested.
                                SharedPreferencesUtil.saveStringData(ForgetPassWordActivity.this, "AccountId", mPhone);
                                finish();
                                Toast.makeText(ForgetPassWordActivity.this, "修改成功，请您输入密码登录", Toast.LENGTH_SHORT).show();
                                dismissLoadingDialog();
                            } else if (code == 0) {
                                // Calling onFinish directly resets the timer button to its resend
                                // label and makes it clickable again.
                                time.onFinish();
                                if (TextUtils.isEmpty(response.body().getMsg())) {
                                    Toast.makeText(ForgetPassWordActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ForgetPassWordActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                                dismissLoadingDialog();
                            }
                        } else {
                            // With no parsed body, the raw HTTP status code is handed to Utils to
                            // pick the error tip.
                            int code = response.raw().code();
                            Utils.showWebErrorTipInActivity(ForgetPassWordActivity.this, code);
                            dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                        Utils.showNetFailureMsg(ForgetPassWordActivity.this, t);
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getVcodeByPhone(String phone) {
        showLoadingDialog();
        apiServices.sendLoginCode(phone, "3")
                .enqueue(new MyCallback<ReturnReslut>(false, this) {
                    @Override
                    public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                        if (response.body() != null) {
                            int code = response.body().getCode();
                            if (code == 1) {
                                // The countdown starts only on a confirmed send, and the code
                                // field is then enabled and focused so the user can type straight
                                // away.
                                time.start();
                                Toast.makeText(ForgetPassWordActivity.this, "验证码已经发送,请注意查收", Toast.LENGTH_SHORT).show();
                                dismissLoadingDialog();
                                etVerifyCode.setEnabled(true);
                                etVerifyCode.setFocusable(true);
                                etVerifyCode.setFocusableInTouchMode(true);
                                etVerifyCode.requestFocus();
                            } else if (code == 0) {
                                // A refused send leaves the button in its resend state so the user
                                // can try again immediately.
                                time.onFinish();
                                if (TextUtils.isEmpty(response.body().getMsg())) {
                                    Toast.makeText(ForgetPassWordActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ForgetPassWordActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                                dismissLoadingDialog();
                            }
                        } else {
                            int code = response.raw().code();
                            Utils.showWebErrorTipInActivity(ForgetPassWordActivity.this, code);
                            dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                        Utils.showNetFailureMsg(ForgetPassWordActivity.this, t);
                    }
                });


    }

    /*
   * 计时器
   */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick reapplies the disabled state, so the button cannot request another code
            // while counting down.
            btnTime.setBackgroundResource(R.drawable.shape_login_vertify);
            btnTime.setClickable(false);
            btnTime.setEnabled(false);
            // Integer division happens before the string join, and the extra 1 rounds up: 59999 ms
            // shows 60秒 and 999 ms shows 1秒.
            btnTime.setText(millisUntilFinished / 1000 + 1 + "秒");
        }

        @Override
        public void onFinish() {
            // The same background is kept; only the label and clickability change back.
            btnTime.setBackgroundResource(R.drawable.shape_login_vertify);
            btnTime.setText("重新发送");
            btnTime.setEnabled(true);
            btnTime.setClickable(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching btnTime after the activity is destroyed.
        time.cancel();
    }
}
