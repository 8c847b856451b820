/*
 * Password login screen: the user enters an account and password, ticks the user-agreement box,
 * and the next button submits both to the loginIn API. Any edit to the account field clears the
 * tick and disables the button; the tick needs a non-empty account and enables the button only for
 * an 11-character account. On a code-1 reply the Authorization header and profile fields are saved
 * to SharedPreferences, the user is sent to MainActivity or SelectCommunityActivity, an EventBus
 * message asks other screens to close, and the host activity finishes. The fragment stays
 * registered on EventBus from initView until onDestroyView.
 */
package com.obnelia.bjyzapp.ui.login.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.LoginDataModle;
import com.obnelia.bjyzapp.ui.login.ForgetPassWordActivity;
import com.obnelia.bjyzapp.ui.login.RegisterActivity;
import com.obnelia.bjyzapp.ui.login.SelectCommunityActivity;
import com.obnelia.bjyzapp.ui.login.ServiceAgreementActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.DeviceUtils;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class PassWordLoginFragment extends BaseFragment {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_verifyCode)
    EditText etVerifyCode;
    @BindView(R.id.iv_selted)
    ImageView cbSelted;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_Forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.v_holder)
    View vHolder;
    /**
     * Built from a fixed base URL in both initView and fillViewAndData; Login uses whichever was
     * assigned last.
     */
    private ApiServices apiServices;

    private Intent intent;
    /**
     * Tracks the agreement tick. It is reset to false whenever the account text changes and is
     * checked again by validate.
     */
    private boolean isAgree =false;

    private String mPhone;
    /**
     * Filled by validate from the trimmed inputs. mVerifyCode holds the password typed into
     * et_verifyCode, and mPhone is also saved as AccountId after every login attempt.
     */
    private String mVerifyCode;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    /**
     * Passes arg to the fragment through its arguments bundle under the key ARGS.
     */
    public static PassWordLoginFragment newInstance(String arg) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS", arg);
        PassWordLoginFragment fragment = new PassWordLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View mView = inflater.inflate(R.layout.fragment_password_login, container, false);
        // Binding targets the freshly inflated view rather than the fragment's root, because the
        // root does not exist until this method returns.
        unbinder = ButterKnife.bind(this,mView);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // Paired with the unregister in onDestroyView. Registering the same instance twice would
        // make EventBus throw.
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void fillViewAndData() {
        // The permission result is ignored, so login goes ahead whether or not anything is
        // granted.
        initPermission();
        tvContract.setText(Html.fromHtml("登录即代表您确认已阅读并同意\n"
                + "<font color = '#1677FF'>《北京业主用户协议》</font>"));
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");

        // Any change to the account revokes the agreement, including clearing it with iv_delete or
        // refilling it from onEvent. The button is disabled and the tick turns gray, so the user
        // must tick again.
        etPhone.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The delete icon turns blue while the field has text and gray when it is
                        // empty.
                        if (s.length() > 0) {
                            ivDelete.setBackground(getResources().getDrawable(R.mipmap.et_delete_blue));
                        } else {
                            ivDelete.setBackground(getResources().getDrawable(R.mipmap.et_delete_gray));
                        }
                        btnNext.setEnabled(false);
                        isAgree = false;
                        cbSelted.setBackground(getResources().getDrawable(R.drawable.bg_login_contract_gray));

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 申请相关权限
     */
    private void initPermission() {
        //检测权限
        RxPermissions rxPermissions = RxPermissions.getInstance(getActivity());
        // 必须申请的权限
        rxPermissions
                .request(
                        Manifest.permission.READ_SMS,
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe(granted -> {
                    // 申请结果不做处理
                });
    }

    /**
     * One handler for every bound click; the ViewBinding routes each listed view here.
     */
    @OnClick({R.id.tv_register, R.id.btn_next, R.id.tv_contract, R.id.v_holder, R.id.tv_Forget,R.id.iv_delete,R.id.iv_selted})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                //注册
                intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_next:
                //下一步
                if (validate()) {
                    // validate has just filled mPhone and mVerifyCode, which Login reads.
                    Login(mVerifyCode);
                }
                break;
            case R.id.tv_contract:

                intent = new Intent(getActivity(),ServiceAgreementActivity.class);
                startActivity(intent);

                break;
            case R.id.v_holder:
            // The tick icon and the v_holder area both toggle the agreement.
            case R.id.iv_selted:
                // The tick cannot change while the account field is blank.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
                    Toast.makeText(getActivity(), "请输入账号", Toast.LENGTH_LONG).show();
                    return;
                }
                    if(isAgree){
                        isAgree =false;
                        cbSelted.setBackground(getResources().getDrawable(R.drawable.bg_login_contract_gray));
                        btnNext.setEnabled(false);
                    }else {
                        isAgree = true;
                        cbSelted.setBackground(getResources().getDrawable(R.mipmap.login_seleted));
                        // Ticking enables the button only for an account of exactly 11 characters
                        // after trimming; a 10-digit entry is ticked but the button stays
                        // disabled. Unticking always disables it.
                        if (etPhone.getText().toString().trim().length()==11)
                            btnNext.setEnabled(true);
                    }
                break;
            case R.id.iv_delete:
                // Clearing the text triggers the watcher, which also resets the agreement.
                etPhone.setText("");
                break;
            case R.id.tv_Forget:
                intent = new Intent(getActivity(),ForgetPassWordActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //验证用户输入信息
    private boolean validate() {
        // Checks run in order and stop at the first failure with a toast: empty account, empty
        // password, password rejected by Utils.regex, then agreement not ticked.
        mPhone = etPhone.getText().toString().trim();
        mVerifyCode = etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.toast("请输入您的账号");
            return false;
        } else if (TextUtils.isEmpty(mVerifyCode)) {
            ToastUtils.toast("请输入您的账号密码");
            return false;
        } else if (!Utils.regex(mVerifyCode)) {
            ToastUtils.toast("密码是由数字和字母6到20位组合");
            return false;
        } else if (!isAgree){
            ToastUtils.toast("请阅读并同意《北京业主用户协议》");
            return false;
        }

        return true;
    }

    /**
     * Sends the login request asynchronously. Every outcome dismisses the loading dialog shown
     * here: success, error code, empty body or network failure.
     */
    private void Login(String verifyCode) {
        DeviceUtils.closeSoftKeyboard(getActivity());
        showLoadingDialog();
        // A device id that was never saved is sent as an empty string.
        String deviceId = SharedPreferencesUtil.getStringData(getActivity(), ConstantValue.DEVICEID, "");
        apiServices.loginIn(mPhone,verifyCode, deviceId,3)
                .enqueue(new MyCallback<ReturnReslut>(false, getActivity()) {
                    @Override
                    public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                        // A null body means the reply could not be read as a ReturnReslut, for
                        // example after a non-2xx status. That case is handled in the last branch
                        // using the raw status code.
                        if (response.body() != null) {
                            int code = response.body().getCode();
                            if (code == 1) {//成功
                                Map<String, List<String>> stringListMap = response.raw().headers().toMultimap();
                                // Only the first Authorization value is kept, as TOKENVALUE, the
                                // key WelcomeActivity checks on the next launch. If the header is
                                // absent, the previous token stays.
                                List<String> authorizations = stringListMap.get("Authorization");
                                if (authorizations != null && authorizations.size() > 0) {
                                    SharedPreferencesUtil.saveStringData(getActivity(), "TOKENNAME", "Authorization");
                                    SharedPreferencesUtil.saveStringData(getActivity(), "TOKENVALUE", authorizations.get(0));
                                }
                                // The result is serialized back to JSON and parsed into
                                // LoginDataModle, turning whatever object fastjson produced into
                                // the typed model.
                                String loginJsonStr = JSONObject.toJSONString(response.body().getResult());
                                LogUtil.e("1111111", "======json======" + loginJsonStr);
                                LoginDataModle loginDataModle = JSON.parseObject(loginJsonStr, LoginDataModle.class);
                                SharedPreferencesUtil.saveStringData(getActivity(), "CURRENTSELECTEDNEIGHBORHOOD", loginDataModle.getSelectedProjectName());
                                SharedPreferencesUtil.saveStringData(getActivity(), "CURRENTPROJECTID", loginDataModle.getSelectedProjectId());
                                SharedPreferencesUtil.saveIntData(getActivity(), "ClassifyType", loginDataModle.getSelectedClassifyType());
                                SharedPreferencesUtil.saveStringData(getActivity(), "MYNAME", loginDataModle.getName());
                                SharedPreferencesUtil.saveStringData(getActivity(), "HOUSEID", loginDataModle.getSelectedHouseId());
                                SharedPreferencesUtil.saveStringData(getActivity(), "usheId", loginDataModle.getUsheId()); //用户与房屋关系id
                                SharedPreferencesUtil.saveStringData(getActivity(), "AccountId", mPhone);
                                SharedPreferencesUtil.saveIntData(getActivity(), "MYSEX", loginDataModle.getSex());
                                SharedPreferencesUtil.saveLongData(getActivity(), "MYBIRTHDAY", loginDataModle.getBirthday());
                                SharedPreferencesUtil.saveStringData(getActivity(), "my_avatar", loginDataModle.getAvatar());
                                SharedPreferencesUtil.saveIntData(getActivity(), "bigrole", loginDataModle.getClassify());
                                SharedPreferencesUtil.saveIntData(getActivity(), ConstantValue.ISclassify, loginDataModle.getClassify());
                                // The flag is stored under ISSelProjcet so WelcomeActivity can
                                // route on later launches. Here 1 goes to MainActivity and any
                                // other value goes to SelectCommunityActivity.
                                int flag = loginDataModle.getFlag();
                                SharedPreferencesUtil.saveIntData(getActivity(), ConstantValue.ISSelProjcet, flag);
                                if (flag == 1) {
                                    startActivity(new Intent(getActivity(), MainActivity.class));
                                } else {
                                    Intent intent = new Intent(getActivity(), SelectCommunityActivity.class);
                                    intent.putExtra("isMyCer", false);
                                    startActivity(intent);
                                }
                                //通知关闭登录注册页面
                                MyEventBusModel model = new MyEventBusModel();
                                // Subscribers close the login and register screens. This
                                // fragment's own onEvent ignores the message because it acts only
                                // on REGISTER_BACK.
                                model.FINISH_ACTIVITY = true;
                                EventBus.getDefault().post(model);
                                dismissLoadingDialog();
                                // The host activity finishes after navigation has started, so back
                                // does not return to login.
                                getActivity().finish();
                            } else {
                                // The typed account is saved even on failure, so it can be
                                // restored into etPhone when a REGISTER_BACK event arrives.
                                SharedPreferencesUtil.saveStringData(getActivity(), "AccountId", mPhone);
                                // An empty server message falls back to a generic "reason for
                                // failure unknown" toast.
                                if (TextUtils.isEmpty(response.body().getMsg())) {
                                    Toast.makeText(getActivity(), "失败原因未知", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                                dismissLoadingDialog();
                            }
                        } else {
                            dismissLoadingDialog();
                            SharedPreferencesUtil.saveStringData(getActivity(), "AccountId", mPhone);
                            // With no parsed body, the raw HTTP status code decides which error
                            // tip is shown.
                            int code = response.raw().code();
                            Utils.showWebErrorTipInActivity(getActivity(), code);
                        }
                    }

                    @Override
                    public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                        SharedPreferencesUtil.saveStringData(getActivity(), "AccountId", mPhone);
                        Utils.showNetFailureMsg(getActivity(), t);
                        dismissLoadingDialog();
                    }

                });
    }

    @Subscribe
    public void onEvent(MyEventBusModel model) {
        // Refilling etPhone from the saved AccountId also fires the text watcher, so the agreement
        // tick is reset.
        if (model.REGISTER_BACK) {//用于防止在注册过程中关闭页面(退回到登录页面)产生的逻辑错误
            String accountId = SharedPreferencesUtil.getStringData(getActivity(), "AccountId", "");
            etPhone.setText(accountId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding keeps onEvent from writing to etPhone after the views are
        // cleared.
        EventBus.getDefault().unregister(this);//注销订阅者
        unbinder.unbind();
    }
}
