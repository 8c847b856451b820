/*
 * Shows the members of one owners' committee in a vertical list. findViews reads the committee id
 * from the launching intent and builds the API service. initData fixes the page window and makes
 * the single request, and the response callback fills the list by creating a new adapter.
 * findViews must run before initData, which relies on the view and the service that findViews sets
 * up.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.YWHPerInfoAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.YWHPerInfoListModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 业主委员会成员列表（委员会由 committeeId 指定）
 */
public class YWHPerInfoActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private String committeeId;
    private ApiServices apiServices;
    /**
     * offset and size are the page window sent to the server. initData sets them to 0 and 100, so
     * only the first 100 members are requested.
     */
    private int offset, size;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_ywh_perinfo);
        TAG = YWHPerInfoActivity.class.getSimpleName();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Intent intent = getIntent();
        // Null when the intent carries no "committeeId" extra; the value is passed to the request
        // as it is.
        committeeId = intent.getStringExtra("committeeId");
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
    }

    @Override
    protected void initData() {
        offset = 0;
        size = 100;
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Runs after the layout manager is set, so the adapter created in the callback can lay out
        // its items at once.
        getYWHPerList();
    }

    @Override
    protected void initView() {
        setTitlebarContext("委员会成员");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    //获取委员会成员
    private void getYWHPerList() {
        showLoadingDialog();
        // The loading dialog shown above is dismissed on every path through both callbacks.
        apiServices.getYWHPerList(offset, size, committeeId).enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The generic result is serialized to JSON text and parsed again as a
                        // typed list of YWHPerInfoListModle items.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        List<YWHPerInfoListModle> modles = JSON.parseArray(jsonString, YWHPerInfoListModle.class);
                        // A fresh adapter replaces any earlier one instead of updating it.
                        YWHPerInfoAdapter adapter = new YWHPerInfoAdapter(YWHPerInfoActivity.this, R.layout.item_ywh_perinfo, modles);
                        recyclerView.setAdapter(adapter);
                    } else if (code == 0) {
                        // For code 0, the server message is shown, or a generic text when the
                        // message is empty. Other codes show nothing.
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(YWHPerInfoActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(YWHPerInfoActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // With no body, the raw HTTP status (for example 404 or 500) is passed on to
                    // produce an error tip.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(YWHPerInfoActivity.this, code);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // Failures that produce no response end here, and the dialog still closes.
                Utils.showNetFailureMsg(YWHPerInfoActivity.this, t);
                dismissLoadingDialog();
            }
        });
    }
}
