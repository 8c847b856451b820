/*
 * Loads the totals of one vote, identified by the voteId extra, and shows the households, owners
 * and area that have voted, along with a list of options. findViews reads the extra and builds the
 * ApiServices client. initData then sets up the RecyclerView and starts getVoteResult, whose
 * callback fills the text views and sets a VoteResultProgressBarAdapter. The loading dialog opened
 * before the request is closed on every response path and on failure.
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
import com.obnelia.bjyzapp.adapters.VoteResultProgressBarAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.VoteResultProgressModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 投票结果：参与户数、面积和每个选项的票数/面积占比
 */
public class VoteResult180828Activity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvVoteHouse;
    private TextView tvVoteOwner;
    private TextView tvVoteArea;
    private RecyclerView recyclerView;
    /**
     * Read once in findViews and sent unchanged to getVoteResult; if the extra is missing, it is
     * null.
     */
    private String voteId;
    private ApiServices apiServices;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_vote_result);
        TAG = VoteResult180828Activity.class.getSimpleName();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvVoteHouse = (TextView) findViewById(R.id.tv_voteHouse);
        tvVoteOwner = (TextView) findViewById(R.id.tv_voteOwner);
        tvVoteArea = (TextView) findViewById(R.id.tv_voteArea);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Intent intent = getIntent();
        voteId = intent.getStringExtra("voteId");
        // The client is built in findViews so that it exists before initData calls getVoteResult.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The layout manager is set before the request starts, so the adapter set in the callback
        // can be laid out as soon as it arrives.
        getVoteResult();
    }

    @Override
    protected void initView() {
        setTitlebarContext("投票结果");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    private void getVoteResult() {
        showLoadingDialog();
        apiServices.getVoteResult(voteId).enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // Retrofit leaves body() null for a non-2xx status, so that case reports the raw
                // HTTP status code through showWebErrorTipInActivity.
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Code 1 is success and code 0 carries an optional message. Any other code
                    // shows nothing and only closes the dialog.
                    if (code == 1) {
                        // The result is serialized back to JSON and parsed again, which binds it
                        // to VoteResultProgressModle whatever type getResult returned.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        VoteResultProgressModle modle = JSON.parseObject(jsonString, VoteResultProgressModle.class);
                        tvTitle.setText(modle.getTitle());
                        // Values are concatenated as they come; for example, 12 of 40 households
                        // reads 已投户数：12/40户.
                        tvVoteHouse.setText("已投户数：" + modle.getAlreadyVoteHouseCount() + "/" + modle.getAllVoteHouseCount() + "户");
                        tvVoteOwner.setText("已投业主：" + modle.getAlreadyVoteOwnerCount() + "人");
                        tvVoteArea.setText("已投面积：" + modle.getAlreadyTotalArea() + "/" + modle.getTotalArea() + "㎡");
                        List<VoteResultProgressModle.VoteInfoListBean> voteInfoList = modle.getVoteInfoList();
                        // The adapter always receives a list, which is empty when the server omits
                        // voteInfoList.
                        if (voteInfoList == null) {
                            voteInfoList = new ArrayList<>();
                        }
                        // The model's area total and vote total are handed to the adapter together
                        // with the option list.
                        VoteResultProgressBarAdapter adapter = new VoteResultProgressBarAdapter(VoteResult180828Activity.this,
                                R.layout.item_vote_result_progress, voteInfoList, modle.getAreaTotal(), modle.getVoteTotal());
                        recyclerView.setAdapter(adapter);
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(VoteResult180828Activity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VoteResult180828Activity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(VoteResult180828Activity.this, code);
                }
                // Reached after both the body and no-body branches, so the dialog closes whatever
                // the code was.
                dismissLoadingDialog();
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // Network and conversion failures end here; the dialog is closed after the message
                // is shown.
                Utils.showNetFailureMsg(VoteResult180828Activity.this, t);
                dismissLoadingDialog();
            }
        });
    }
}
