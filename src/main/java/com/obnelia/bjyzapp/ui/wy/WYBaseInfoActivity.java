/*
 * Shows read-only details of the current housing project. During setup it loads the layout, binds
 * the text views, builds the API client and requests the project info for the id stored in shared
 * preferences. The reply is handled asynchronously: a success code fills every text view from the
 * parsed model, while a failure code, an empty body or a network error ends in a toast or an error
 * tip. A loading dialog, when the base class provides one, is shown before the request and
 * dismissed in every reply path.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.WuYeInfoModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class WYBaseInfoActivity extends BaseActivity {
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_oldName)
    TextView tvOldName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_qu_xian)
    TextView tvQuXian;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.tv_jwh)
    TextView tvJwh;
    @BindView(R.id.tv_houseAllNum)
    TextView tvHouseAllNum;
    @BindView(R.id.tv_ruzhuNum)
    TextView tvRuzhuNum;
    @BindView(R.id.tv_jiazhuArea)
    TextView tvJiazhuArea;
    @BindView(R.id.tv_luhuaArea)
    TextView tvLuhuaArea;
    @BindView(R.id.tv_wuyeyongfang)
    TextView tvWuyeyongfang;
    @BindView(R.id.tv_wy_house_area)
    TextView tvWyHouseArea;
    @BindView(R.id.tv_fengBiGuanLi)
    TextView tvFengBiGuanLi;
    @BindView(R.id.tv_project_exit)
    TextView tvProjectExit;
    @BindView(R.id.tv_project_entrance)
    TextView tvProjectEntrance;
    @BindView(R.id.tv_car_exit)
    TextView tvCarExit;
    @BindView(R.id.tv_car_rukou)
    TextView tvCarRukou;
    @BindView(R.id.tv_jwhyongfang)
    TextView tvJwhyongfang;
    @BindView(R.id.tv_shequyongfang)
    TextView tvShequyongfang;
    @BindView(R.id.tv_weishengyongfang)
    TextView tvWeishengyongfang;
    @BindView(R.id.tv_jingwushigyongfang)
    TextView tvJingwushigyongfang;
    @BindView(R.id.tv_jiuzhuyongfang)
    TextView tvJiuzhuyongfang;
    @BindView(R.id.tv_laoninayongfang)
    TextView tvLaoninayongfang;
    @BindView(R.id.tv_shangyeyongfang)
    TextView tvShangyeyongfang;
    @BindView(R.id.tv_youzhengyongfang)
    TextView tvYouzhengyongfang;
    @BindView(R.id.tv_otheryongfang)
    TextView tvOtheryongfang;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_zizhidengji)
    TextView tvZizhidengji;
    @BindView(R.id.tv_wenti)
    TextView tvWenti;
    /**
     * Created in findViews and used only by getWuYeInfo, so no request can be issued before
     * findViews has run.
     */
    private ApiServices apiServices;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void findViews() {
        // The layout is set before binding because the lookups need the views to exist.
        setContentView(R.layout.activity_baseinfo);
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // The project id falls back to an empty string when none is stored, and that value is
        // passed to the request unchanged.
        getWuYeInfo(SharedPreferencesUtil.getStringData(WYBaseInfoActivity.this, "CURRENTPROJECTID", ""));
    }

    @Override
    protected void initView() {
        // The title reads "community information".
        setTitlebarContext("小区信息");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Sends one asynchronous call, and the callback runs later, so the bound text views must still
     * be set when it arrives.
     */
    private void getWuYeInfo(String projectId) {
        if (loadDialog != null) {
            loadDialog.show();
        }
        Call<ReturnReslut> allWuYeInfoCall = apiServices.getWuYeInfo(projectId);
        allWuYeInfoCall.enqueue(new MyCallback<ReturnReslut>(false, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Code 1 is the success case, and code 0 carries an optional server message.
                    // Any other code updates nothing and only closes the dialog.
                    if (code == 1) {
                        // The result is written back to JSON text and parsed again, so whatever
                        // form getResult returns is mapped onto the model's properties by name.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        WuYeInfoModle wuYeInfoModle = JSON.parseObject(jsonString, WuYeInfoModle.class);
                        tvProjectName.setText(wuYeInfoModle.getProjectName());
                        tvOldName.setText(wuYeInfoModle.getOldName());
                        tvCode.setText(wuYeInfoModle.getProjectNo());
                        tvAddress.setText(wuYeInfoModle.getDoorNo());
                        tvQuXian.setText(wuYeInfoModle.getAddressDistrict());
                        tvStreet.setText(wuYeInfoModle.getStreet());
                        tvJwh.setText(wuYeInfoModle.getResidentsCommittee());
                        // Counts are printed with a unit suffix: a room count of 120 becomes "120
                        // 套" (sets). Areas get " ㎡", and entrance or exit counts get " 个".
                        tvHouseAllNum.setText(String.valueOf(wuYeInfoModle.getRoomNum()) + " 套");
                        tvRuzhuNum.setText(String.valueOf(wuYeInfoModle.getLivedNum()) + " 套");
                        tvJiazhuArea.setText(String.valueOf(wuYeInfoModle.getConstructionArea()) + " ㎡");
                        tvLuhuaArea.setText(String.valueOf(wuYeInfoModle.getGreenArea()) + " ㎡");
                        tvWuyeyongfang.setText(wuYeInfoModle.getPropertyUse());
                        tvWyHouseArea.setText(String.valueOf(wuYeInfoModle.getPropertyUseArea()) + " ㎡");
                        // A value of 0 shows "no" and 1 shows "yes". Any other value, such as 2 or
                        // -1, shows "semi-closed".
                        int closedManage = wuYeInfoModle.getClosedManage();
                        if (closedManage == 0) {
                            tvFengBiGuanLi.setText("否");
                        } else if (closedManage == 1) {
                            tvFengBiGuanLi.setText("是");
                        } else {
                            tvFengBiGuanLi.setText("半封闭");
                        }
                        tvProjectExit.setText(String.valueOf(wuYeInfoModle.getCommunityOut()) + " 个");
                        tvProjectEntrance.setText(String.valueOf(wuYeInfoModle.getCommunityInto()) + " 个");
                        tvCarExit.setText(String.valueOf(wuYeInfoModle.getGarageOut()) + " 个");
                        tvCarRukou.setText(String.valueOf(wuYeInfoModle.getGarageInto()) + " 个");
                        // These six area values are shown as bare numbers without a unit suffix.
                        tvJwhyongfang.setText(String.valueOf(wuYeInfoModle.getCommitteeArea()));
                        tvShequyongfang.setText(String.valueOf(wuYeInfoModle.getCommunityArea()));
                        tvWeishengyongfang.setText(String.valueOf(wuYeInfoModle.getHealthArea()));
                        tvJingwushigyongfang.setText(String.valueOf(wuYeInfoModle.getPoliceArea()));
                        tvJiuzhuyongfang.setText(String.valueOf(wuYeInfoModle.getSupportArea()));
                        tvLaoninayongfang.setText(String.valueOf(wuYeInfoModle.getCulturalActivityArea()));
                        tvShangyeyongfang.setText(String.valueOf(wuYeInfoModle.getBusinessArea()) + " ㎡");
                        tvYouzhengyongfang.setText(String.valueOf(wuYeInfoModle.getPostalArea()) + " ㎡");
                        tvOtheryongfang.setText(String.valueOf(wuYeInfoModle.getOtherArea()) + " ㎡");
                        tvCompanyName.setText(wuYeInfoModle.getDevelopers());
                        tvZizhidengji.setText(wuYeInfoModle.getQualificationLevel());
                        tvWenti.setText(wuYeInfoModle.getDevelopmentProblem());
                    } else if (code == 0) {
                        // When the server sends no message, the toast says the failure reason is
                        // unknown.
                        if (TextUtils.isEmpty(response.body().getMsg())){
                            Toast.makeText(WYBaseInfoActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(WYBaseInfoActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Retrofit leaves the body null for non-2xx replies, so the raw status code,
                    // for example 404 or 500, goes to the shared error tip.
                    int httpCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(WYBaseInfoActivity.this, httpCode);
                }
                // This is reached after each branch above, including unknown codes, so the dialog
                // closes once the reply is handled.
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }

            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // Transport failures such as no connection or a timeout get their message from the
                // shared helper and also close the dialog.
                Utils.showNetFailureMsg(WYBaseInfoActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }
}
