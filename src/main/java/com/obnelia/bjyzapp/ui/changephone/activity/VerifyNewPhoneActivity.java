/*
 * Screen where the user enters a new mobile number, requests an SMS code for it, and submits the
 * change together with a name and ID number taken from the launching Intent. validate() reads and
 * checks the phone field and stores it in mPhone, which getVcodeByPhone and updatePhone then send
 * to the server through apiServices. A successful code request starts the TimeCount countdown,
 * which locks the resend button for sixty seconds. A successful update stores the returned token
 * and profile values in SharedPreferences, opens MainActivity, posts a finish event and closes
 * this screen. The name and ID number are shown only in masked form.
 */
package com.obnelia.bjyzapp.ui.changephone.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.beans.UpdatePhoneBean;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.RegexpUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @desc 输入新手机号页面
 */
public class VerifyNewPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.btn_time)
    Button btnTime;
    @BindView(R.id.et_verifyCode)
    EditText etVerifyCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Countdown for the resend button. It is built in initData for 60000 ms with 1000 ms ticks and
     * started only after the server accepts a code request.
     */
    private TimeCount time;
    private ApiServices apiServices;

    /**
     * Filled from the Intent extras in initData and sent unchanged with the update request; the
     * masked versions are only for display.
     */
    private String obligeeName = "";
    private String obligeeCode = "";
    /**
     * Last phone number accepted by validate(). It is overwritten on every button press, so the
     * update sends whatever the field holds at that moment, not necessarily the number the code
     * was sent to.
     */
    private String mPhone = "";
    private String msgCode = "";
    private boolean sendFlag = true;

    UpdatePhoneBean updatePhoneBean;

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initData() {

        // Every request made by this screen goes through this single service instance.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        time = new TimeCount(60000, 1000);

        Intent intent = getIntent();
        // The launching Intent must carry obligeeCode, because the masking below calls replaceAll
        // on it directly. obligeeName may be absent, since nameDesensitization turns null into an
        // empty string.
        obligeeName = intent.getStringExtra("obligeeName");
        obligeeCode = intent.getStringExtra("obligeeCode");

        tvName.setText("姓 名：" + nameDesensitization(obligeeName));
        // Keeps the first three and last two digits of the digit run and puts nine asterisks
        // between them whatever the length, so 12345678 becomes 123*********78. A trailing
        // non-digit is kept: 1234567X becomes 123*********67X. Fewer than five digits leaves the
        // text unchanged.
        tvIdcard.setText("证件号码：" + obligeeCode.replaceAll("(\\d{3})\\d*(\\d{2})", "$1*********$2"));


    }

    @Override
    protected void initView() {

        setTitlebarContext("更换手机号");
    }

    @Override
    protected void findViews() {
        // The layout has to be set before ButterKnife.bind, because the binding looks up every
        // annotated view in the window's view tree and fails if one is missing.
        setContentView(R.layout.activity_vertify_new_phone);
        ButterKnife.bind(this);
    }

    /**
     * The binding forwards debounced clicks from the three listed views to this method.
     */
    @OnClick({R.id.iv_delete, R.id.btn_time, R.id.btn_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:     //更换手机号
                //1.判断手机号码是否合法
                if (validate()) {
                    // This local shadows the field of the same name; the trimmed code is passed
                    // straight to updatePhone.
                    String msgCode = etVerifyCode.getText().toString().trim();
                    if (TextUtils.isEmpty(msgCode)) {
                        ToastUtils.toast("验证码不能为空");
                    } else {
                        updatePhone(msgCode);
                    }
                }
                break;
            case R.id.btn_time:
                if (validate()) {
                    getVcodeByPhone(mPhone);
                }
                break;
            case R.id.iv_delete:    //清空
                // Only the phone field is cleared; any typed verification code stays.
                etPhone.setText("");
                break;
        }
    }

    @Override
    public void leftBtnRespond() {
        super.leftBtnRespond();
        VerifyNewPhoneActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick/onFinish callbacks, so the timer cannot touch btnTime
        // after the activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private boolean validate() {
        // The trimmed text is stored in mPhone even when one of the checks below fails.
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

    //=========验证码倒计时
    public class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    毫秒数
         * @param countDownInterval 表示间隔 毫秒
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            btnTime.setBackgroundResource(R.drawable.shape_login_vertify);
            btnTime.setClickable(false);  //设置不可点击
            btnTime.setEnabled(false);
            // Integer division floors, so adding one shows the seconds rounded up: 59,999 ms left
            // gives 59 + 1 = 60秒, and the last tick, under 1000 ms, shows 1秒.
            btnTime.setText(millisUntilFinished / 1000 + 1 + "秒");  //设置倒计时时间

        }

        @Override
        public void onFinish() {

            // getVcodeByPhone also calls this directly when sending fails, which puts the button
            // back into its resendable state without a countdown running.
            btnTime.setBackgroundResource(R.drawable.shape_login_vertify);
            btnTime.setText("重新发送");
            btnTime.setEnabled(true);
            btnTime.setClickable(true);
        }
    }

    private void getVcodeByPhone(String mPhone) {
        showLoadingDialog();
        apiServices.sendLoginCode(mPhone, "5").enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {

                // With no parsed body, only the raw HTTP status code is available to report.
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Code 1 is success. The countdown starts and the code field is enabled and
                    // focused so the user can type the SMS code.
                    if (code == 1) {
                        //获取验证码成功
                        time.start();
                        Toast.makeText(VerifyNewPhoneActivity.this, "验证码已经发送,请注意查收", Toast.LENGTH_SHORT).show();
                        dismissLoadingDialog();
                        etVerifyCode.setEnabled(true);
                        etVerifyCode.setFocusable(true);
                        etVerifyCode.setFocusableInTouchMode(true);
                        etVerifyCode.requestFocus();
                    } else if (code == 0) {     //获取验证码失败
                        // Failure. Calling onFinish directly resets the button text and re-enables
                        // it; the server's message is shown, or a generic one when it is empty.
                        time.onFinish();
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(VerifyNewPhoneActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VerifyNewPhoneActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoadingDialog();
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(VerifyNewPhoneActivity.this, code);
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(VerifyNewPhoneActivity.this, t);
                dismissLoadingDialog();
            }
        });

    }

    private void updatePhone(String msgCode) {
        showLoadingDialog();
        // Device id saved earlier under ConstantValue.DEVICEID; an empty string is sent when none
        // was saved.
        String deviceId = SharedPreferencesUtil.getStringData(this, ConstantValue.DEVICEID, "");
        apiServices.updatePhone(obligeeName, obligeeCode, mPhone, msgCode, deviceId, 3)
                .enqueue(new MyCallback<ReturnReslut>(false, VerifyNewPhoneActivity.this) {

                    @Override
                    public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {

                        if (response.body() != null) {
                            int code = response.body().getCode();
                            String msg = response.body().getMsg();
                            if (code == 1) {   //跳转到主界面
                                Toast.makeText(VerifyNewPhoneActivity.this, "手机号更换成功", Toast.LENGTH_LONG).show();
                                sendFlag = false;
                                dismissLoadingDialog();

                                // On success, the session token comes back in the Authorization
                                // response header. When that header is present, only its first
                                // value is kept, stored with the header name under TOKENNAME and
                                // TOKENVALUE.
                                Map<String, List<String>> stringListMap = response.raw().headers().toMultimap();
                                List<String> authorizations = stringListMap.get("Authorization");
                                if (authorizations != null && authorizations.size() > 0) {
                                    SharedPreferencesUtil.saveStringData(VerifyNewPhoneActivity.this, "TOKENNAME", "Authorization");
                                    SharedPreferencesUtil.saveStringData(VerifyNewPhoneActivity.this, "TOKENVALUE", authorizations.get(0));
                                }
                                // getResult() is serialized back to JSON text and parsed again, so
                                // whatever object fastjson produced for it is converted into
                                // UpdatePhoneBean.
                                UpdatePhoneBean updatePhoneBean = JSON.parseObject(JSONObject.toJSONString(response.body().getResult()), UpdatePhoneBean.class);
                                SharedPreferencesUtil.saveStringData(VerifyNewPhoneActivity.this, "CURRENTSELECTEDNEIGHBORHOOD", updatePhoneBean.getSelectedProjectName());
                                SharedPreferencesUtil.saveStringData(VerifyNewPhoneActivity.this, "CURRENTPROJECTID", updatePhoneBean.getSelectedProjectId());
                                SharedPreferencesUtil.saveIntData(VerifyNewPhoneActivity.this, "ClassifyType", updatePhoneBean.getSelectedClassifyType());
                                SharedPreferencesUtil.saveStringData(VerifyNewPhoneActivity.this, "MYNAME", updatePhoneBean.getName());
                                SharedPreferencesUtil.saveStringData(VerifyNewPhoneActivity.this, "HOUSEID", updatePhoneBean.getSelectedHouseId());
                                SharedPreferencesUtil.saveStringData(VerifyNewPhoneActivity.this, "usheId", updatePhoneBean.getUsheId());
                                // The account id saved is the new number that was just validated,
                                // not a value taken from the response.
                                SharedPreferencesUtil.saveStringData(VerifyNewPhoneActivity.this, "AccountId", mPhone);
                                SharedPreferencesUtil.saveIntData(VerifyNewPhoneActivity.this, "MYSEX", updatePhoneBean.getSex());
                                SharedPreferencesUtil.saveLongData(VerifyNewPhoneActivity.this, "MYBIRTHDAY", updatePhoneBean.getBirthday());
                                SharedPreferencesUtil.saveStringData(VerifyNewPhoneActivity.this, "my_avatar", updatePhoneBean.getAvatar());
                                SharedPreferencesUtil.saveIntData(VerifyNewPhoneActivity.this, "bigrole", updatePhoneBean.getClassify());

                                // The same classify value as bigrole above, stored again under the
                                // ConstantValue key.
                                SharedPreferencesUtil.saveIntData(VerifyNewPhoneActivity.this, ConstantValue.ISclassify, updatePhoneBean.getClassify());
                                int flag = updatePhoneBean.getFlag();
                                SharedPreferencesUtil.saveIntData(VerifyNewPhoneActivity.this, ConstantValue.ISSelProjcet, flag);

                                // MainActivity is started before the event is posted and before
                                // this activity finishes. The event carries FINISH_ACTIVITY=true
                                // for any EventBus subscriber.
                                startActivity(new Intent(VerifyNewPhoneActivity.this, MainActivity.class));
                                MyEventBusModel model = new MyEventBusModel();
                                model.FINISH_ACTIVITY = true;
                                EventBus.getDefault().post(model);

                                dismissLoadingDialog();
                                VerifyNewPhoneActivity.this.finish();

                            } else if (code == 0) {// 失败
                                sendFlag = true;
                                if (!TextUtils.isEmpty(response.body().getMsg())) {
                                    Toast.makeText(VerifyNewPhoneActivity.this, msg, Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(VerifyNewPhoneActivity.this, "失败原因未知", Toast.LENGTH_LONG).show();
                                }
                                dismissLoadingDialog();
                            }
                        } else {
                            sendFlag = true;
                            dismissLoadingDialog();
                            int code = response.raw().code();
                            Utils.showWebErrorTipInActivity(VerifyNewPhoneActivity.this, code);
                        }
                    }

                    @Override
                    public void onMyFailure(Call<ReturnReslut> call, Throwable t) {

                        sendFlag = true;
                        Utils.showNetFailureMsg(VerifyNewPhoneActivity.this, t);
                        dismissLoadingDialog();
                    }
                });

    }

    /**
     * 姓名脱敏化
     */
    public static String nameDesensitization(String name) {
        // Null or empty input gives an empty string rather than null.
        if (name == null || name.isEmpty()) {
            return "";
        }
        String result = null;
        char[] charArray = name.toCharArray();
        // The length decides the masking. One character is returned unchanged, and two characters
        // become the first plus "*". Longer names keep only the first and last characters around a
        // single "*", so ABCDE becomes A*E.
        if (charArray.length == 1) {//如果name为单个文字，不处理
            result = name;
        }
        if (charArray.length == 2) {//2个文字，第2个字屏蔽
            result = name.charAt(0) + "*";
        }
        if (charArray.length > 2) {//两个以上文字，屏蔽中间部分
            result = name.charAt(0) + "*" + name.substring(charArray.length - 1);
        }
        return result;
    }

}
