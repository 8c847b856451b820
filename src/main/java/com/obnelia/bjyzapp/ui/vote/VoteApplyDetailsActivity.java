/*
 * Shows the details of one filing application whose ID comes from the intent. findViews loads the
 * layout, binds the views and requests the details at once. The loading dialog is shown before the
 * request and dismissed on every response or failure path. A successful reply fills the text views
 * and turns the numeric point stage into a status line made of the time, the user name and an
 * action.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.VoteApplyDetailsModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 备案申请投票的详细情况
 */
public class VoteApplyDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_flowInfo)
    TextView tvFlowInfo;
    private ApiServices apiServices;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_vote_applydetails);
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        Intent intent = getIntent();
        // The ID extra is passed on unchanged; a missing extra becomes a null argument to the
        // request.
        String paId = intent.getStringExtra("ID");
        getVoteApplyDetails(paId);
    }

    /**
     * 获取备案详情
     */
    private void getVoteApplyDetails(String paId) {
        // This method shows and dismisses the loading dialog itself. Each callback branch
        // dismisses it, so it does not stay up after a reply or a failure.
        if (loadDialog != null)
            loadDialog.show();
        apiServices.getApplyListDetails(paId).enqueue(new MyCallback<ReturnReslut>(false, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        // The result is serialized again and parsed into VoteApplyDetailsModle to
                        // read its fields.
                        VoteApplyDetailsModle modle = JSON.parseObject(jsonString,VoteApplyDetailsModle.class);
                        tvProjectName.setText(modle.getProjectName());
                        tvTitle.setText(modle.getTitle());
                        tvType.setText(modle.getMatterDictName());
                        tvDetails.setText(modle.getRemark());
                        tvFile.setText(modle.getFileName());
                       // point is the stage of the application. Each value from 1 to 12 maps to
                       // one action phrase; any other value leaves tvFlowInfo unchanged.
                       int point=  modle.getPoint();
                       // The raw time value is formatted by Utils.longToDate before it is placed
                       // in front of the user name.
                       String time = Utils.longToDate(modle.getTime());
                        // Example: point 3 with formatted time T and user U gives "T    由U开始投票",
                        // with four spaces between the time and the user.
                        if (point==1){
                            tvFlowInfo.setText(time +"    由" + modle.getUserName() + "提交审核");
                        } else if (point==2){
                            tvFlowInfo.setText(time +"    由" + modle.getUserName() + "审核通过");
                        } else if (point==3){
                            tvFlowInfo.setText(time +"    由" + modle.getUserName() + "开始投票");
                        } else if (point==4){
                            tvFlowInfo.setText(time +"    由" + modle.getUserName() + "投票结束");
                        } else if (point==5){
                            tvFlowInfo.setText(time +"    由" + modle.getUserName() + "同意备案");
                        } else if (point==6){
                            tvFlowInfo.setText(time +"    由" + modle.getUserName() + "审核未通过");
                        } else if (point==7){
                            tvFlowInfo.setText(time +"    由" + modle.getUserName() + "拒绝备案");
                        } else if (point==8){
                            tvFlowInfo.setText(time +"    由" + modle.getUserName() + "延期");
                        } else if (point==9){
                            tvFlowInfo.setText(time +"    由" + modle.getUserName() + "挂起");
                        } else if (point==10){
                            tvFlowInfo.setText(time +"    由" + modle.getUserName() + "恢复投票");
                        } else if (point==11){
                            tvFlowInfo.setText(time +"    由" + modle.getUserName() + "通过并授权");
                        } else if (point==12){
                            tvFlowInfo.setText(time +"    由" + modle.getUserName() + "已受理");
                        }
                    } else if (code == 0) {
                        // Code 0 shows the server message, or a fallback when it is empty; other
                        // codes show nothing.
                        if (TextUtils.isEmpty(response.body().getMsg()))
                            Toast.makeText(VoteApplyDetailsActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(VoteApplyDetailsActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With no body, the raw HTTP status decides the error tip.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(VoteApplyDetailsActivity.this, code);
                }
                // Runs after every body outcome, including unhandled codes, so the dialog is
                // dismissed whatever the reply held.
                if (loadDialog != null)
                    loadDialog.dismiss();
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(VoteApplyDetailsActivity.this, t);
                if (loadDialog != null)
                    loadDialog.dismiss();

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {
        // The title is fixed and does not depend on the intent.
        setTitlebarContext("申请详情");
    }

    @Override
    @OnClick({ R.id.tv_file})
    public void onClick(View view) {
        Toast.makeText(this, "fada", Toast.LENGTH_LONG).show();
    }
}
