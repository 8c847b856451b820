/*
 * Shows the profile of the currently selected residential project: its basic details, its owners'
 * committee, its property company and its income and spending figures. findViews inflates and
 * binds the layout, builds the API client and requests the record for the project id stored under
 * the shared-preferences key "CURRENTPROJECTID". The reply comes back asynchronously. On code 1
 * the result is converted into WuYeInfoModle and each field is written to its TextView, using "——"
 * for an empty string or a zero number. Code 0 shows the server message as a toast, a reply with
 * no body shows an HTTP error tip, and the load dialog opened before the request is dismissed on
 * every response and on failure.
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

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Response;

public class ProjectInfoActivity extends BaseActivity {
    /**
     * Created in findViews before getWuYeInfo is called, which needs it to build the request.
     */
    private ApiServices apiServices;
    @BindView(R.id.tv_projectName)
    TextView tv_projectName;
    @BindView(R.id.tv_proYongTu)
    TextView tv_proYongTu;
    @BindView(R.id.tv_proAddress)
    TextView tv_proAddress;
    @BindView(R.id.tv_proSevPhone)
    TextView tv_proSevPhone;
    @BindView(R.id.tv_postalCode)
    TextView tv_postalCode;
    @BindView(R.id.tv_proStreet)
    TextView tv_proStreet;
    @BindView(R.id.tv_pro_suoshushequ)
    TextView tv_pro_suoshushequ;
    @BindView(R.id.tv_pro_sizhifanwei)
    TextView tv_pro_sizhifanwei;
    @BindView(R.id.tv_east)
    TextView tvEast;
    @BindView(R.id.tv_west)
    TextView tvWest;
    @BindView(R.id.tv_south)
    TextView tvSouth;
    @BindView(R.id.tv_north)
    TextView tvNorth;
    @BindView(R.id.tv_shifouywh)
    TextView tv_shifouywh;
    @BindView(R.id.tv_yeweihui_startTime)
    TextView tv_yeweihui_startTime;
    @BindView(R.id.tv_yeweihui_doingStage)
    TextView tv_yeweihui_doingStage;
    @BindView(R.id.tv_is_wuye_service)
    TextView tv_is_wuye_service;
    @BindView(R.id.tv_enterpriseName)
    TextView tv_enterpriseName;
    @BindView(R.id.tv_enterpriseType)
    TextView tv_enterpriseType;
    @BindView(R.id.tv_faRen)
    TextView tv_faRen;
    @BindView(R.id.tv_entZheCeDi)
    TextView tv_entZheCeDi;
    @BindView(R.id.tv_tongyiShehuixinyongdaima)
    TextView tv_tongyiShehuixinyongdaima;
    @BindView(R.id.tv_ziben)
    TextView tv_ziben;
    @BindView(R.id.tv_zibenType)
    TextView tv_zibenType;
    @BindView(R.id.tv_wy_freeAll)
    TextView tv_wy_freeAll;
    @BindView(R.id.tv_wyfree_ratio)//物业费收入占比
    TextView tv_wyfree_ratio;
    @BindView(R.id.tv_cheWeiShouRu)
    TextView tv_cheWeiShouRu;
    @BindView(R.id.tv_changdifeishouru)
    TextView tv_changdifeishouru;
    @BindView(R.id.tv_waiqiangguanggao)
    TextView tv_waiqiangguanggao;
    @BindView(R.id.tv_qitashouru)
    TextView tv_qitashouru;
    @BindView(R.id.tv_ywfree_zhichu)
    TextView tv_ywfree_zhichu;
    @BindView(R.id.tv_wyjingyingzhichu)
    TextView tv_wyjingyingzhichu;
    @BindView(R.id.tv_zhuanxiangweixiu)
    TextView tv_zhuanxiangweixiu;
    @BindView(R.id.tv_yezhudahuijueyi)
    TextView tv_yezhudahuijueyi;
    @BindView(R.id.tv_fuwufeishouzhiyue)
    TextView tv_fuwufeishouzhiyue;
    @BindView(R.id.tv_jingyingshouzhiyue)
    TextView tv_jingyingshouzhiyue;
    @BindView(R.id.tv_cheWeiGongyouShouRu)
    TextView tv_cheWeiGongyouShouRu;
    @BindView(R.id.tv_cheWeiGongyouShouRuZc)
    TextView tv_cheWeiGongyouShouRuZc;
    @BindView(R.id.tv_qiTaZhiChu)
    TextView tv_qiTaZhiChu;




    @Override
    protected void initView() {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
    @Override
    protected void findViews() {
        setContentView(R.layout.activity_project_info);
        // Binding happens before the request starts, so the TextView fields are set by the time
        // the callback fills them in.
        ButterKnife.bind(this);
        // The base URL is fixed, so every request from this screen goes to that one server.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // An empty string is used when no project id is stored, and that empty id is still sent in
        // the request.
        String wuyeId=SharedPreferencesUtil.getStringData(ProjectInfoActivity.this,"CURRENTPROJECTID", "");
        getWuYeInfo(wuyeId);

    }

    @Override
    protected void initData() {
        setTitlebarContext("小区信息");

    }

    private void getWuYeInfo(String wuyeId) {
        // The dialog is shown only if it exists, and both callbacks check for null again before
        // dismissing it.
        if (loadDialog!=null){
            loadDialog.show();
        }
        apiServices.getProjectInfo(wuyeId).enqueue(new MyCallback<ReturnReslut>(false,cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // With Retrofit, body() is null when the HTTP status is not a success, so the else
                // branch reports the raw status code instead.
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // This pattern always prints two decimals and at least one integer digit,
                        // with no grouping. For example, 1234.5 becomes "1234.50" and 0.46 becomes
                        // "0.46".
                        DecimalFormat df=new DecimalFormat("######0.00");
                        // The result is taken as a generic object, written back to a JSON string
                        // and then parsed with fastjson into the typed model.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111","jsonString==="+jsonString);
                        WuYeInfoModle modle = JSON.parseObject(jsonString, WuYeInfoModle.class);
                        //基本信息
                        tv_projectName.setText(modle.getProjectName());
                        // Each text field follows the same rule: a null or empty value shows the
                        // "——" placeholder, and otherwise the value is shown unchanged.
                        tv_proSevPhone.setText(TextUtils.isEmpty(modle.getManagerPhone())?"——":modle.getManagerPhone());
                        tv_proYongTu.setText(TextUtils.isEmpty(modle.getPropertyUseType())?"——":modle.getPropertyUseType());
                        tv_proAddress.setText(TextUtils.isEmpty(modle.getAddressDetail())?"——":modle.getAddressDetail());
                        // Only the east value decides between the placeholder and the combined
                        // line. A missing west, south or north value shows "——" in its place.
                        tv_pro_sizhifanwei.setText(TextUtils.isEmpty(modle.getScopeEast())?"——":"东至"+modle.getScopeEast()+"西至"+(TextUtils.isEmpty(modle.getScopeWest())?"——":modle.getScopeWest())+"南至"+(TextUtils.isEmpty(modle.getScopeSouth())?"——":modle.getScopeSouth())+"北至"+(TextUtils.isEmpty(modle.getScopeNorth())?"——":modle.getScopeNorth()));
                        // The four sides are also shown separately, each with its own placeholder,
                        // whatever the east value is.
                        tvEast.setText(TextUtils.isEmpty(modle.getScopeEast())?"——":modle.getScopeEast());
                        tvWest.setText(TextUtils.isEmpty(modle.getScopeWest())?"——":modle.getScopeWest());
                        tvSouth.setText(TextUtils.isEmpty(modle.getScopeSouth())?"——":modle.getScopeSouth());
                        tvNorth.setText(TextUtils.isEmpty(modle.getScopeNorth())?"——":modle.getScopeNorth());
                        tv_proStreet.setText(TextUtils.isEmpty(modle.getStreetName())?"——":modle.getStreetName());
                        tv_pro_suoshushequ.setText(TextUtils.isEmpty(modle.getCommunityName())?"——":modle.getCommunityName());
                        //业委会信息
                        if (modle.getCouncilType()==1){
                            tv_shifouywh.setText("是");
                        }else if (modle.getCouncilType()==2){
                            tv_shifouywh.setText("是");
                        }else if (modle.getCouncilType()==3){
                            tv_shifouywh.setText("否");
                        }else {
                            tv_shifouywh.setText("——");
                        }
                        // A timestamp of 0 counts as unset. Any other value is formatted as a date
                        // by Utils.longToDate2.
                        tv_yeweihui_startTime.setText(modle.getCouncilCreateTime()==0?"——":Utils.longToDate2(modle.getCouncilCreateTime()));
                        // Stage 1 is shown as in preparation and stage 2 as running normally.
                        // Every other value shows the placeholder.
                        if (modle.getOperationStage()==1){
                            tv_yeweihui_doingStage.setText("筹备中");
                        }else if (modle.getOperationStage()==2){
                            tv_yeweihui_doingStage.setText("正常运行");
                        }else {
                            tv_yeweihui_doingStage.setText("——");
                        }
                        // The flag is a string: "1" shows "有" and "2" shows "无". A null value
                        // shows the placeholder, and any other non-null value leaves the view's
                        // current text as it is.
                        if (modle.getHaveProperty()==null){
                            tv_is_wuye_service.setText("——");
                        }else if (modle.getHaveProperty().equals("1")){
                            tv_is_wuye_service.setText("有");
                        }else if (modle.getHaveProperty().equals("2")){
                            tv_is_wuye_service.setText("无");
                        }

                        //物业公司信息
                        tv_enterpriseName.setText(TextUtils.isEmpty(modle.getName())?"——":modle.getName());
                        tv_enterpriseType.setText(TextUtils.isEmpty(modle.getEnterpriseType())?"——":modle.getEnterpriseType());
                        tv_faRen.setText(TextUtils.isEmpty(modle.getCorporate())?"——":modle.getCorporate());
                        tv_entZheCeDi.setText(TextUtils.isEmpty(modle.getRegistAddress())?"——":modle.getRegistAddress());
                        tv_postalCode.setText(TextUtils.isEmpty(modle.getPost())?"——":modle.getPost());
                        tv_tongyiShehuixinyongdaima.setText(TextUtils.isEmpty(modle.getSocialCreditCode())?"——":modle.getSocialCreditCode());
                        // Only an exact 0 shows the placeholder. For example, 500 becomes
                        // "500.00", and a negative amount is formatted with its minus sign.
                        tv_ziben.setText(modle.getRegistCapital()==0.00?"——":df.format(modle.getRegistCapital())+"");
                        tv_zibenType.setText(TextUtils.isEmpty(modle.getRegisteredType())?"——":modle.getRegisteredType());

                        //物业费收入概览
                        tv_wy_freeAll.setText(modle.getPropertyIncome()==0.00?"——":df.format(modle.getPropertyIncome())+"元");

                        // The ratio gets a "%" suffix instead of a currency suffix, so 12.5 is
                        // shown as "12.50%".
                        tv_wyfree_ratio.setText(modle.getPropertyIncomeRate()==0.00?"——":df.format(modle.getPropertyIncomeRate())+"%");
                        tv_cheWeiShouRu.setText(modle.getParkingIncome()==0?"——":df.format(modle.getParkingIncome())+"元");
                        tv_changdifeishouru.setText(modle.getPublicSpaceIncome()==0.00?"——":df.format(modle.getPublicSpaceIncome())+"元");
                        tv_waiqiangguanggao.setText(modle.getAdvertisingIncome()==0?"——":df.format(modle.getAdvertisingIncome())+"元");
                        tv_qitashouru.setText(modle.getOtherIncome()==0?"——":df.format(modle.getOtherIncome())+"元");
                        tv_ywfree_zhichu.setText(modle.getPropertyExpend()==0?"——":df.format(modle.getPropertyExpend())+"元");
                        tv_wyjingyingzhichu.setText(modle.getOperateExpend()==0?"——":df.format(modle.getOperateExpend())+"元");
                        tv_zhuanxiangweixiu.setText(modle.getMaintainExpend()==0?"——":df.format(modle.getMaintainExpend())+"元");
                        tv_yezhudahuijueyi.setText(modle.getMeetingExpend()==0?"——":df.format(modle.getMeetingExpend())+"元");
                        // Balances can be negative. For example, -20 is shown as "-20.00元", and
                        // only an exact 0 falls back to the placeholder.
                        tv_fuwufeishouzhiyue.setText(modle.getPropertyBalance()==0?"——":df.format(modle.getPropertyBalance())+"元");
                        tv_jingyingshouzhiyue.setText(modle.getOperateBalance()==0?"——":df.format(modle.getOperateBalance())+"元");
                        tv_cheWeiGongyouShouRu.setText(modle.getPropertyPublicIncome()==0.00?"——":df.format(modle.getPropertyPublicIncome())+"元");
                        tv_cheWeiGongyouShouRuZc.setText(modle.getPropertyPublicExpend()==0.00?"——":df.format(modle.getPropertyPublicExpend())+"元");
                        tv_qiTaZhiChu.setText(modle.getOtherExpend()==0.00?"——":df.format(modle.getOtherExpend())+"元");
                    } else if (code == 0) {
                        // Code 0 shows the server's message, or a fixed "reason unknown" text when
                        // the message is empty. Any other code updates no view and only closes the
                        // dialog.
                        if (TextUtils.isEmpty(response.body().getMsg())){
                            Toast.makeText(ProjectInfoActivity.this,"失败原因未知",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(ProjectInfoActivity.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // This is the HTTP status of the underlying response, which
                    // Utils.showWebErrorTipInActivity turns into a message for the user.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(ProjectInfoActivity.this, code);
                }
                // Runs after every branch of the response handling, so the dialog closes whatever
                // code was returned.
                if (loadDialog!=null){
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // Network or conversion failures arrive here instead of onMyResponse. The dialog
                // must be closed here as well, or it would stay open.
                Utils.showNetFailureMsg(ProjectInfoActivity.this,t);
                if (loadDialog!=null){
                    loadDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds again after the base onCreate, which also refreshes the fields set during
        // findViews.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListeners() {

    }

}
