/*
 * Shows the signed-in user's profile page. After the layout is inflated and bound, fillViewAndData
 * reads cached account values from SharedPreferences to fill in the name, a masked phone number,
 * the app version and a round avatar, and it keeps the ids that are later passed to the user home
 * page. Clicks on the bound rows open the matching screens. The logout row asks for confirmation
 * first; it then calls the logout service through Retrofit and, on success, clears the stored
 * login values and returns to the loading page. The fragment registers on the default EventBus in
 * fillViewAndData and unregisters in onDestroy, and a profile-change event refreshes the name and
 * avatar.
 */
package com.obnelia.bjyzapp.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.defined.CustomDialog;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.ui.login.LoadingPageActivity;
import com.obnelia.bjyzapp.ui.mine.OtherHelpActivity;
import com.obnelia.bjyzapp.ui.mine.OwnerCertificationListActivity;
import com.obnelia.bjyzapp.ui.mine.UserHomePageActivity;
import com.obnelia.bjyzapp.ui.mine.v2.ModificationPassWordActivity;
import com.obnelia.bjyzapp.ui.mine.v2.ModificationPhoneActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.DeviceUtils;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseFragment for mActivity, TAG, the loading-dialog helpers and the initView and
 * fillViewAndData hooks it overrides.
 */
public class MineFragment extends BaseFragment {
    private View contextView;
    /**
     * Shared Intent reused by most onClick branches; it holds the last started Intent until the
     * next branch overwrites it.
     */
    Intent forward = null;
    protected View statusBarView;

    @BindView(R.id.ll_myPage)
    LinearLayout llMyPage;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.rl_myMessage)
    RelativeLayout rlMyMessage;
    @BindView(R.id.rl_myCertification)
    RelativeLayout rlMyCertification;
    @BindView(R.id.rl_modificationPhone)
    RelativeLayout rlModificationPhone;
    @BindView(R.id.rl_modificationPassWord)
    RelativeLayout rlModificationPassWord;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.tv_versionName)
    TextView tvVersionName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Assigned in onCreateView and used by onDestroyView, which expects onCreateView to have run
     * first.
     */
    Unbinder unbinder;
    private SimpleDraweeView fresco_head;
    private List<String> projects;
    private ApiServices apiServices;
    private String phoneNumber;
    private long lastClick;
    private HashMap<String, String> stringStringHashMap;

    /**
     * Stores content under the ARGS argument key before returning the new fragment.
     */
    public static MineFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("ARGS", content);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        TAG = "我的";
        // attachToRoot is false, so the caller decides where the returned view goes and container
        // only supplies layout parameters.
        contextView = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, contextView);
        // The status-bar placeholder may be missing from the layout, and setViews checks for that.
        statusBarView = contextView.findViewById(R.id.status_bar_view);
        return contextView;
    }

    @Override
    public void fillViewAndData() {
        setViews();
        projects = new ArrayList<>();
        // Service instance that logout later uses; it must exist before a logout request can be
        // made.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // Registration lasts until onDestroy, so onEvent can still arrive after onDestroyView has
        // cleared the bound views; onEvent guards against that.
        EventBus.getDefault().register(this);
        String name = DeviceUtils.getVersionName(mActivity);
        if (!TextUtils.isEmpty(name)) {
            tvVersionName.setText(name);
        }

        String ACCOUNTID = SharedPreferencesUtil.getStringData(getActivity(), "AccountId", "");
        // When no display name is stored, the account id itself is shown, whereas onEvent falls
        // back to a fixed placeholder text instead.
        String MYNAME = SharedPreferencesUtil.getStringData(getActivity(), "MYNAME", ACCOUNTID);
        String CURRENTSELECTEDNEIGHBORHOOD = SharedPreferencesUtil.getStringData(getActivity(), "CURRENTSELECTEDNEIGHBORHOOD", "");
        tvAdress.setText(MYNAME);

        // Only an 11-character id is masked. For example, abcdefghijk becomes abcd****hijk, with
        // four asterisks replacing the three middle characters at indices 4 to 6. Any other length
        // leaves the phone text as it was in the layout.
        if (ACCOUNTID.length() == 11) {
            String oldPhone = ACCOUNTID.substring(0, 4);//获取前四位
            String newPhone = ACCOUNTID.substring(7);//获取7-11位
            tvPhone.setText(oldPhone + "****" + newPhone);
        }

        String my_avatar = SharedPreferencesUtil.getStringData(getActivity(), "my_avatar", "");
        // The avatar is loaded only when Utils.clearCacheDiskSelf returns true; Glide crops it to
        // a circle and shows the default avatar drawable if the load fails.
        if (Utils.clearCacheDiskSelf()) {
            Glide.with(getActivity())
                    .load(my_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_avatar_default)
                    .into(ivHead);
        }

        // These values, including the -1 defaults for the two ids, are what the ll_myPage branch
        // of onClick forwards to UserHomePageActivity.
        classify_type = SharedPreferencesUtil.getIntData(getActivity(), "ClassifyType", 0);
        mAuthorId = SharedPreferencesUtil.getStringData(mActivity, "wpUserId", "-1");
        mUserId = SharedPreferencesUtil.getStringData(mActivity, "usheId", "-1");
        mNickName = SharedPreferencesUtil.getStringData(mActivity, "MYNAME", "");
    }



    /**
     * ImmersionBar uses the placeholder view as the status-bar area and requests dark status-bar
     * icons; when there is no placeholder, nothing is configured.
     */
    private void setViews() {
        if (statusBarView != null) {
            ImmersionBar.with(this)
                    .statusBarView(statusBarView)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    /**
     * One handler for the seven rows bound by ButterKnife, dispatched on the clicked view's id.
     */
    @OnClick({R.id.ll_myPage, R.id.rl_myCertification, R.id.rl_myMessage, R.id.rl_modificationPhone, R.id.rl_modificationPassWord, R.id.rl_help, R.id.rl_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_myPage:
                Intent inten = new Intent(getActivity(), UserHomePageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("authorId", mAuthorId);
                bundle.putString("usheId", mUserId);
                bundle.putString("nickName", mNickName);
                inten.putExtras(bundle);
                startActivity(inten);
                break;
            case R.id.rl_myMessage:
                Toast.makeText(getContext(),"暂未开放",Toast.LENGTH_SHORT).show();
                // This row only shows a toast and returns without starting anything.
                return;
            case R.id.rl_myCertification://业主认证
                String toString = "http://203.0.113.10:83".substring(0, 19) + "/#/appPublicityDetails?id=";
                System.out.println("跳转="+toString);
                forward = new Intent(mActivity, OwnerCertificationListActivity.class);
                startActivity(forward);
                break;
            case R.id.rl_modificationPhone:
                forward = new Intent(mActivity, ModificationPhoneActivity.class);
                startActivity(forward);
                break;
            case R.id.rl_modificationPassWord:
                forward = new Intent(mActivity, ModificationPassWordActivity.class);
                forward.putExtra("flag", 0);
                startActivity(forward);
                break;
            case R.id.rl_help:
                forward = new Intent(mActivity, OtherHelpActivity.class);
                startActivity(forward);
                break;
            case R.id.rl_logout:
                // Logout is never called directly from a click; it always goes through the
                // confirmation dialog.
                showExitDialog();
                break;
        }
    }

    /**
     * Shows the loading dialog first; each onResponse and onFailure path then dismisses it once
     * the call ends.
     */
    private void logout() {
        showLoadingDialog();
        apiServices.loginOut().enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // Retrofit leaves body null for non-2xx replies, so that case reports the raw HTTP
                // status instead of reading the result code.
                if (response.body() != null) {
                    int result = response.body().getCode();
                    // Code 1 means success: the stored token, password and current project id are
                    // emptied, the loading page is started with FLAG_ACTIVITY_CLEAR_TOP, and the
                    // host activity is finished. Codes other than 1 and 0 show nothing.
                    if (result == 1) {
                        SharedPreferencesUtil.saveStringData(mActivity, "TOKENVALUE", "");
                        SharedPreferencesUtil.saveStringData(mActivity, "AccountPwd", "");
                        SharedPreferencesUtil.saveStringData(mActivity, "TOKENVALUE", "");
                        SharedPreferencesUtil.saveStringData(mActivity, "CURRENTPROJECTID", "");
                        Intent intent = new Intent(mActivity, LoadingPageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mActivity.startActivity(intent);
                       ((Activity) mActivity).finish();
                    } else if (result == 0) {
                        // A code-0 reply with a null or empty message falls back to a generic
                        // failure toast.
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(mActivity, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(mActivity, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(getActivity(), code);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                // Transport errors, such as no connection or a timeout, arrive here instead of in
                // onResponse.
                Utils.showNetFailureMsg(mActivity, t);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The dialog cannot be closed by touching outside it; the positive button starts logout and
     * then dismisses, while the negative button only dismisses.
     */
    private void showExitDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
        builder.setMessage("确定退出当前账户？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CustomDialog dialog = builder.create(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Subscribe
    public void onEvent(MyEventBusModel model) {
        // Only events with REVISE_MYINFO set are handled, and only while the bound views still
        // exist, since unbinding in onDestroyView clears them before onDestroy unregisters.
        if (model.REVISE_MYINFO && tvAdress != null && ivHead != null) {
            String MYNAME = SharedPreferencesUtil.getStringData(getActivity(), "MYNAME", "新用户");
            String CURRENTSELECTEDNEIGHBORHOOD = SharedPreferencesUtil.getStringData(getActivity(), "CURRENTSELECTEDNEIGHBORHOOD", "");
            String my_avatar = SharedPreferencesUtil.getStringData(getActivity(), "my_avatar", "");
            if (Utils.clearCacheDiskSelf()) {
                Glide.with(getActivity())
                        .load(my_avatar)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .error(R.drawable.icon_avatar_default)
                        .into(ivHead);
            }
            tvAdress.setText(MYNAME);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private Handler mmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };
    /**
     * These four fields are filled from SharedPreferences at the end of fillViewAndData.
     */
    private int classify_type;
    private String mAuthorId;
    private String mUserId;
    private String mNickName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the returned view here keeps the Unbinder that onDestroyView needs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After super.onDestroyView, this nulls the @BindView fields, which is what the null
        // checks in onEvent rely on.
        unbinder.unbind();
    }

}
