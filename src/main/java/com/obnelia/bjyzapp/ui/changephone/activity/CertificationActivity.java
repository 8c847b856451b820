/*
 * Drives the identity step of changing a phone number. A tab bar over a pager hosts two fragments,
 * one for each way of proving identity, and the one that finishes calls back through
 * onFragmentClosed. That callback sends the name and ID number to the owner lookup through
 * Retrofit. A code of 1 opens VerifyNewPhoneActivity with the owner name and code taken from the
 * parsed result, and a code of 0 shows the server's message. A missing body or a network failure
 * is passed to the shared Utils error helpers. A loading dialog covers the request and is
 * dismissed once the response or the failure has been handled.
 */
package com.obnelia.bjyzapp.ui.changephone.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.GetOwnerInfoBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.inter.AddresListener;
import com.obnelia.bjyzapp.ui.changephone.fragments.IDCerChangePhoneFragment;
import com.obnelia.bjyzapp.ui.changephone.fragments.OtherCerChangePhoneFragment;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 更换手机号：先验证权利人身份（身份证识别或手动填写），查到权利人信息后进入输入新手机号页面
 */
public class CertificationActivity extends BaseActivity implements AddresListener {

    private TabLayout mTab;
    private ViewPager vpContainer;
    private IDCerChangePhoneFragment idCerFragment;
    private OtherCerChangePhoneFragment otherCerFragment;
    private ApiServices apiServices;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_certification);
        TAG = CertificationActivity.class.getSimpleName();
        mTab = (TabLayout) findViewById(R.id.mTab);
        vpContainer = (ViewPager) findViewById(R.id.vp_container);
        // Created before any request is made, because getOwnerInfo calls through this field.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // Run within findViews, so the pager has its adapter and tabs before initData sets the
        // title.
        initTab();
    }

    @Override
    protected void initData() {
        setTitlebarContext("身份验证");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the two fragments and their titles as parallel lists. Pager position i maps to
     * viewPages[i] and titles[i], so both lists must keep the same length and order.
     */
    private void initTab() {
        idCerFragment = new IDCerChangePhoneFragment();
        otherCerFragment = new OtherCerChangePhoneFragment();
        List<Fragment> viewPages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        viewPages.add(idCerFragment);
        viewPages.add(otherCerFragment);
        titles.add("身份证认证");
        titles.add("其他认证");
        // getItem hands back the pre-built instances rather than creating new ones, so the
        // activity keeps references to both fragments.
        vpContainer.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return viewPages.get(position);
            }

            @Override
            public int getCount() {
                return viewPages.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Links the tabs to the pager, so tab labels come from getPageTitle and tapping a tab
        // switches the page.
        mTab.setupWithViewPager(vpContainer);
    }

    /**
     * 两个页面识别/填写完成后回调：result1 为权利人名称，result2 为证件号码
     */
    @Override
    public void onFragmentClosed(String result1, String result2, String buildId, String roomId, Fragment fragment) {
        // buildId, roomId and the calling fragment are ignored. Only the name and the ID number
        // feed the lookup.
        getOwnerInfo(result1, result2);
    }

    /**
     * 查询权利人信息，查到后进入输入新手机号页面
     */
    private void getOwnerInfo(String obligeeName, String obligeeCode) {
        // Shown before the request is enqueued. Both callback paths below dismiss it.
        showLoadingDialog();
        apiServices.getOwnerInfo(obligeeName, obligeeCode).enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The untyped result is re-serialized to JSON text and then parsed into
                        // GetOwnerInfoBean. This round trip turns whatever generic structure
                        // fastjson produced into the typed bean.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        GetOwnerInfoBean ownerInfo = JSON.parseObject(jsonString, GetOwnerInfoBean.class);
                        Intent intent = new Intent(CertificationActivity.this, VerifyNewPhoneActivity.class);
                        // Forwards the name and code the server returned, not the values the user
                        // typed, to the next screen.
                        intent.putExtra("obligeeName", ownerInfo.getObligeeName());
                        intent.putExtra("obligeeCode", ownerInfo.getObligeeCode());
                        startActivity(intent);
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(CertificationActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CertificationActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // With no parsed body, the raw HTTP status, for example 404 or 500, decides
                    // which tip Utils shows.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(CertificationActivity.this, code);
                }
                // Runs after every branch above, so the dialog closes whatever the code was.
                dismissLoadingDialog();
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // Covers calls that never produced an HTTP response, such as a failed connection.
                Utils.showNetFailureMsg(CertificationActivity.this, t);
                dismissLoadingDialog();
            }
        });
    }
}
