/*
 * Shows the fee list for the current project. findViews builds the API client, reads the project
 * id from preferences with an empty-string default, and requests getWuYePay. On code 1 the generic
 * result is re-serialised to JSON and parsed into a list of WYPayModle that feeds a WYPayAdapter
 * in the ListView. Code 0 shows the server message or a fallback, a null body shows an HTTP error
 * tip, and a failure shows a network message. The loading dialog is shown before the call and
 * dismissed afterwards, each time behind a null check.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.WYPayAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.WYPayModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WYServicesActivity extends BaseActivity {
    @BindView(R.id.lv_wyPay)
    ListView lvWyPay;
    private ApiServices apiServices;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_wyservices);
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // Unlike the repair screen, which falls back to "001", this uses an empty id when none is
        // stored.
        String projectId = SharedPreferencesUtil.getStringData(this, "CURRENTPROJECTID", "");
        getWuYePay(projectId);
    }

    //物业费查询
    private void getWuYePay(String projectId) {
        if (loadDialog != null) {
            loadDialog.show();
        }
        apiServices.getWuYePay(projectId).enqueue(new MyCallback<ReturnReslut>(false, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The result arrives as an untyped object, so it is turned into a JSON
                        // string and parsed again to get a typed WYPayModle list.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        List<WYPayModle> wyPayModles = JSON.parseArray(jsonString, WYPayModle.class);
                        WYPayAdapter wyPayAdapter = new WYPayAdapter(WYServicesActivity.this, wyPayModles);
                        lvWyPay.setAdapter(wyPayAdapter);
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(WYServicesActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WYServicesActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(WYServicesActivity.this, code);
                }
                // The dismissal follows every response branch, including codes other than 0 and 1,
                // so the dialog is closed whatever the outcome.
                if (WYServicesActivity.this.loadDialog != null) {
                    WYServicesActivity.this.loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(WYServicesActivity.this, t);
                if (WYServicesActivity.this.loadDialog != null) {
                    WYServicesActivity.this.loadDialog.dismiss();
                }
            }
        });

    }

    @Override
    protected void initView() {
        setTitlebarContext("收费标准");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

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
}
