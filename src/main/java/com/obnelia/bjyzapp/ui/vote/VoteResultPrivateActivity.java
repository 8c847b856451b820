/*
 * Shows, for the vote named by the voteId extra, only the options chosen for the user's own house,
 * with the projectName extra as the heading. initData fills the heading, prepares the RecyclerView
 * and calls gethouseItemResult. Its callback parses the result twice: once into
 * CerVoteProjectModle for the item list, and once as a raw JSONObject for endTime and title. Both
 * results feed a single VoteResultPriAdapter.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.VoteResultPriAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.CerVoteProjectModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 投票进行中查看结果：只显示我的房屋所投的选项
 */
public class VoteResultPrivateActivity extends BaseActivity {

    private TextView tvProjectName;
    private RecyclerView recyclerView;
    /**
     * voteId and projectName are read from the intent in findViews; either is null if the caller
     * omits it.
     */
    private String voteId;
    private String projectName;
    private ApiServices apiServices;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_vote_result_private);
        TAG = VoteResultPrivateActivity.class.getSimpleName();
        tvProjectName = (TextView) findViewById(R.id.tv_projectName);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Intent intent = getIntent();
        voteId = intent.getStringExtra("voteId");
        projectName = intent.getStringExtra("projectName");
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
    }

    @Override
    protected void initData() {
        // projectName is displayed as passed in and is not replaced by anything from the server
        // response.
        tvProjectName.setText(projectName);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        gethouseItemResult();
    }

    @Override
    protected void initView() {
        setTitlebarContext("我的投票");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    private void gethouseItemResult() {
        showLoadingDialog();
        apiServices.gethouseItemResult(voteId).enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // Retrofit gives a null body for a non-2xx status; in that case only the HTTP
                // status code is reported.
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        // The result is re-serialized with fastjson so it can be bound to the
                        // typed model whatever structure getResult returned.
                        CerVoteProjectModle modle = JSON.parseObject(jsonString, CerVoteProjectModle.class);
                        //投票标题和截止时间与选项在同一层
                        JSONObject vote = JSON.parseObject(jsonString);
                        // getLongValue yields 0 when endTime is absent, and getString yields null
                        // for a missing title, so the adapter receives 0 or null in those cases.
                        VoteResultPriAdapter adapter = new VoteResultPriAdapter(modle.getItem(),
                                VoteResultPrivateActivity.this, vote.getLongValue("endTime"), vote.getString("title"));
                        recyclerView.setAdapter(adapter);
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(VoteResultPrivateActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VoteResultPrivateActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(VoteResultPrivateActivity.this, code);
                }
                // Closes the dialog opened at the start of the call on every response branch.
                dismissLoadingDialog();
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(VoteResultPrivateActivity.this, t);
                dismissLoadingDialog();
            }
        });
    }
}
