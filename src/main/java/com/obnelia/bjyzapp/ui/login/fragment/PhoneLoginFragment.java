/*
 * Runs a phone login in three steps. On load it fetches an image captcha and decodes it into a
 * picture. The send button posts the phone number and the typed captcha to request an SMS code,
 * then starts a 60-second countdown. The login button checks the phone, the SMS code and agreement
 * to the terms before calling the code login endpoint. On success it stores the Authorization
 * header and the profile fields from LoginDataModle in SharedPreferences. It then opens
 * MainActivity or SelectCommunityActivity depending on the flag, posts a FINISH_ACTIVITY event and
 * finishes its activity. mPhone is shared state: validatePhone sets it, and both the SMS request
 * and Login read it.
 */
package com.obnelia.bjyzapp.ui.login.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.beans.ValidateCodeServletBean;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.LoginDataModle;
import com.obnelia.bjyzapp.ui.changephone.activity.CertificationActivity;
import com.obnelia.bjyzapp.ui.login.SelectCommunityActivity;
import com.obnelia.bjyzapp.ui.login.ServiceAgreementActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.DeviceUtils;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.RegexpUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 手机号 + 图形验证码 + 短信验证码登录。登录成功后保存的数据和跳转与账号密码登录相同。
 */
public class PhoneLoginFragment extends BaseFragment {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_verifyCode)
    EditText etVerifyCode;
    @BindView(R.id.btn_time)
    Button btnTime;
    @BindView(R.id.iv_selted)
    ImageView cbSelted;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_finger)
    TextView tvFinger;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.v_holder)
    View vHolder;
    @BindView(R.id.btn_change_phone)
    Button btnChangePhone;
    @BindView(R.id.imgValidateCode)
    ImageView imgValidateCode;
    @BindView(R.id.tvValidateCode)
    TextView tvValidateCode;
    @BindView(R.id.etValidateCode)
    EditText etValidateCode;

    private ApiServices apiServices;
    private Intent intent;
    /**
     * Toggled by tapping the checkbox image or its holder view, and login is refused while it is
     * false.
     */
    private boolean isAgree = false;
    /**
     * Created in fillViewAndData and cancelled in onDestroyView, so the countdown lives only as
     * long as the view.
     */
    private TimeCount time;

    /**
     * Rewritten by validatePhone on every send or login, so Login uses the number that has just
     * passed validation.
     */
    private String mPhone;
    private String mVerifyCode;
    /**
     * Captured from the captcha field only when an SMS code is requested.
     */
    private String mValidateCode;
    /**
     * Created in initView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Arguments go through setArguments, so they survive the system recreating the fragment.
     */
    public static PhoneLoginFragment newInstance(String arg) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS", arg);
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View mView = inflater.inflate(R.layout.fragment_phone_login, container, false);
        // Binding before the view is returned means every @BindView field is set by the time
        // initView returns.
        unbinder = ButterKnife.bind(this, mView);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        return mView;
    }

    @Override
    public void fillViewAndData() {
        // Html.fromHtml renders the font tag, so only the agreement title is shown in color.
        tvContract.setText(Html.fromHtml("登录即代表您确认已阅读并同意\n"
                + "<font color = '#1677FF'>《北京业主用户协议》</font>"));
        // 60000 ms in 1000 ms steps: onTick runs about once a second for a minute, then onFinish
        // re-enables the button.
        time = new TimeCount(60000, 1000);

        etPhone.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Only the icon changes with the field's emptiness. The delete view stays
                        // clickable either way.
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
        //图形验证码
        getValidateCode();
    }

    @OnClick({R.id.iv_delete, R.id.btn_time, R.id.iv_selted, R.id.tv_contract, R.id.btn_next, R.id.v_holder,
            R.id.btn_change_phone, R.id.tvValidateCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etPhone.setText("");
                break;
            case R.id.btn_time:
                //发送短信验证码
                if (validatePhone()) {
                    // The captcha is checked only after the phone number passes, so an empty phone
                    // number is reported first.
                    mValidateCode = etValidateCode.getText().toString().trim();
                    if (TextUtils.isEmpty(mValidateCode)) {
                        ToastUtils.toast("请输入图形验证码");
                        return;
                    }
                    // mPhone was just set by the validatePhone call above.
                    getVcodeByPhone(mPhone, mValidateCode);
                }
                break;
            case R.id.tvValidateCode:
                //换一张
                getValidateCode();
                break;
            case R.id.btn_next:
                //登录
                if (validate()) {
                    // mVerifyCode is assigned inside validate, so validate must run before this
                    // call.
                    Login(mVerifyCode);
                }
                break;
            case R.id.tv_contract:
                intent = new Intent(getActivity(), ServiceAgreementActivity.class);
                startActivity(intent);
                break;
            // Both ids fall into one branch, so tapping the larger holder area also toggles
            // agreement.
            case R.id.v_holder:
            case R.id.iv_selted:
                if (isAgree) {
                    isAgree = false;
                    cbSelted.setBackground(getResources().getDrawable(R.drawable.bg_login_contract_gray));
                } else {
                    isAgree = true;
                    cbSelted.setBackground(getResources().getDrawable(R.mipmap.login_seleted));
                }
                break;
            case R.id.btn_change_phone:
                //手机号已停用，验证身份后更换手机号
                intent = new Intent(getActivity(), CertificationActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private boolean validatePhone() {
        // Writes mPhone as a side effect, and later requests rely on it.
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

    //验证用户输入信息
    private boolean validate() {
        if (!validatePhone()) {
            return false;
        }
        // The SMS code is checked only for being non-empty, and its format is left to the server.
        mVerifyCode = etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(mVerifyCode)) {
            ToastUtils.toast("请输入验证码");
            return false;
        } else if (!isAgree) {
            ToastUtils.toast("请阅读并同意《北京业主用户协议》");
            return false;
        }
        return true;
    }

    /**
     * 获取图形验证码，结果中的 validateCode 是图片的 base64 内容
     */
    private void getValidateCode() {
        // Unlike the other two requests, this one shows no loading dialog, so refreshing the
        // captcha does not block the screen.
        apiServices.validateCodeServlet().enqueue(new MyCallback<ReturnReslut>(false, getActivity()) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        String jsonStr = JSONObject.toJSONString(response.body().getResult());
                        ValidateCodeServletBean bean = JSON.parseObject(jsonStr, ValidateCodeServletBean.class);
                        // If the result carries no image, the current picture stays unchanged.
                        if (bean != null && !TextUtils.isEmpty(bean.getValidateCode())) {
                            String base64 = bean.getValidateCode();
                            //去掉 data:image/...;base64, 前缀
                            if (base64.contains(",")) {
                                // indexOf finds the first comma, so everything up to and including
                                // it is dropped. A bare base64 string has no comma and is used
                                // whole.
                                base64 = base64.substring(base64.indexOf(",") + 1);
                            }
                            // Base64.DEFAULT accepts line breaks in the input, and malformed input
                            // makes decode throw IllegalArgumentException.
                            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                            // decodeByteArray returns null for bytes that are not an image, and a
                            // null bitmap leaves the view blank.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            imgValidateCode.setImageBitmap(bitmap);
                        }
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(getActivity(), "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(getActivity(), code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(getActivity(), t);
            }
        });
    }

    private void getVcodeByPhone(String phone, String validateCode) {
        // Every branch of this callback that ends handling must dismiss this dialog, because it is
        // not dismissed in one shared place.
        showLoadingDialog();
        apiServices.sendLoginCodeEncrypt(phone, "1", validateCode).enqueue(new MyCallback<ReturnReslut>(false, getActivity()) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The countdown starts only after the server accepts, so a rejected
                        // request leaves the button usable.
                        time.start();
                        Toast.makeText(getActivity(), "验证码已经发送,请注意查收", Toast.LENGTH_SHORT).show();
                        dismissLoadingDialog();
                        // Enabling and focusing the code field puts the cursor there so the SMS
                        // code can be typed at once.
                        etVerifyCode.setEnabled(true);
                        etVerifyCode.setFocusable(true);
                        etVerifyCode.setFocusableInTouchMode(true);
                        etVerifyCode.requestFocus();
                    } else if (code == 0) {
                        // Calling onFinish directly only resets the button to its resend state. It
                        // does not cancel a countdown that is already running.
                        time.onFinish();
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(getActivity(), "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoadingDialog();
                    }
                } else {
                    // With no parsed body, the HTTP status selects the error tip.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(getActivity(), code);
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(getActivity(), t);
                dismissLoadingDialog();
            }
        });
    }

    private void Login(String verifyCode) {
        // Hides the soft keyboard before the blocking request starts.
        DeviceUtils.closeSoftKeyboard(getActivity());
        showLoadingDialog();
        // The device id stored earlier under DEVICEID, or an empty string if none was saved.
        String deviceId = SharedPreferencesUtil.getStringData(getActivity(), ConstantValue.DEVICEID, "");
        apiServices.codeLoginInEncrypt(mPhone, verifyCode, deviceId, ConstantValue.DEVICETYPE)
                .enqueue(new MyCallback<ReturnReslut>(false, getActivity()) {
                    @Override
                    public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                        if (response.body() != null) {
                            int code = response.body().getCode();
                            if (code == 1) {//成功
                                // The token comes from the response headers rather than the body,
                                // and toMultimap gives each header name its list of values.
                                Map<String, List<String>> stringListMap = response.raw().headers().toMultimap();
                                List<String> authorizations = stringListMap.get("Authorization");
                                // Saved only when the header is present. If it has several values,
                                // the first is used.
                                if (authorizations != null && authorizations.size() > 0) {
                                    // The header name is stored beside its value so both can be
                                    // read back as a pair.
                                    SharedPreferencesUtil.saveStringData(getActivity(), "TOKENNAME", "Authorization");
                                    SharedPreferencesUtil.saveStringData(getActivity(), "TOKENVALUE", authorizations.get(0));
                                }
                                String loginJsonStr = JSONObject.toJSONString(response.body().getResult());
                                LogUtil.e("1111111", "======json======" + loginJsonStr);
                                // The untyped result is round-tripped through JSON text to map it
                                // onto LoginDataModle.
                                LoginDataModle loginDataModle = JSON.parseObject(loginJsonStr, LoginDataModle.class);
                                SharedPreferencesUtil.saveStringData(getActivity(), "CURRENTSELECTEDNEIGHBORHOOD", loginDataModle.getSelectedProjectName());
                                SharedPreferencesUtil.saveStringData(getActivity(), "CURRENTPROJECTID", loginDataModle.getSelectedProjectId());
                                SharedPreferencesUtil.saveIntData(getActivity(), "ClassifyType", loginDataModle.getSelectedClassifyType());
                                SharedPreferencesUtil.saveStringData(getActivity(), "MYNAME", loginDataModle.getName());
                                SharedPreferencesUtil.saveStringData(getActivity(), "HOUSEID", loginDataModle.getSelectedHouseId());
                                SharedPreferencesUtil.saveStringData(getActivity(), "usheId", loginDataModle.getUsheId()); //用户与房屋关系id
                                // The account id saved is the phone number typed here, not a value
                                // returned by the server.
                                SharedPreferencesUtil.saveStringData(getActivity(), "AccountId", mPhone);
                                SharedPreferencesUtil.saveIntData(getActivity(), "MYSEX", loginDataModle.getSex());
                                SharedPreferencesUtil.saveLongData(getActivity(), "MYBIRTHDAY", loginDataModle.getBirthday());
                                SharedPreferencesUtil.saveStringData(getActivity(), "my_avatar", loginDataModle.getAvatar());
                                // The same classify value is saved under two keys, bigrole and
                                // ISclassify.
                                SharedPreferencesUtil.saveIntData(getActivity(), "bigrole", loginDataModle.getClassify());
                                SharedPreferencesUtil.saveIntData(getActivity(), ConstantValue.ISclassify, loginDataModle.getClassify());
                                int flag = loginDataModle.getFlag();
                                SharedPreferencesUtil.saveIntData(getActivity(), ConstantValue.ISSelProjcet, flag);
                                // A flag of 1 goes straight to the main screen. Any other value,
                                // including 0, sends the user to choose a community first, with
                                // isMyCer false.
                                if (flag == 1) {
                                    startActivity(new Intent(getActivity(), MainActivity.class));
                                } else {
                                    Intent intent = new Intent(getActivity(), SelectCommunityActivity.class);
                                    intent.putExtra("isMyCer", false);
                                    startActivity(intent);
                                }
                                //通知关闭登录注册页面
                                MyEventBusModel model = new MyEventBusModel();
                                // Posted so other screens listening for FINISH_ACTIVITY can close.
                                // This fragment's own activity is finished directly below.
                                model.FINISH_ACTIVITY = true;
                                EventBus.getDefault().post(model);
                                dismissLoadingDialog();
                                getActivity().finish();
                            } else {
                                // Unlike the other two requests, this branch treats every code
                                // other than 1 as a failure and shows its message.
                                if (TextUtils.isEmpty(response.body().getMsg())) {
                                    Toast.makeText(getActivity(), "失败原因未知", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                                dismissLoadingDialog();
                            }
                        } else {
                            dismissLoadingDialog();
                            int code = response.raw().code();
                            Utils.showWebErrorTipInActivity(getActivity(), code);
                        }
                    }

                    @Override
                    public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                        Utils.showNetFailureMsg(getActivity(), t);
                        dismissLoadingDialog();
                    }

                });
    }

    /**
     * Declared as an inner class rather than a static one, because it updates this fragment's
     * btnTime.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the button so a new code can be requested.
            btnTime.setBackgroundResource(R.drawable.shape_login_vertify);
            btnTime.setText("重新发送");
            btnTime.setEnabled(true);
            btnTime.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btnTime.setBackgroundResource(R.drawable.shape_login_vertify);
            btnTime.setClickable(false);
            btnTime.setEnabled(false);
            // Integer division truncates, so 1 is added to count the current second. For example,
            // 59400 ms left gives 59 + 1 and shows 60.
            btnTime.setText(millisUntilFinished / 1000 + 1 + "秒");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops a later tick from reaching btnTime after ButterKnife has
        // set it to null.
        time.cancel();
        unbinder.unbind();
    }
}
