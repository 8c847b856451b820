/*
 * Shows one owners' meeting. findViews reads the meeting id from the launching intent and requests
 * its details, and the response fills the title, the summary, the first project name and the first
 * vote title. The same response stores the notice, publicity and vote ids of the first vote,
 * together with the project name, and the four buttons pass these to other screens. The ids are
 * set only after a successful response, so a button pressed before then, or when the vote list is
 * empty, passes null extras.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.obnelia.bjyzapp.modle.MeetingDetailsModle;
import com.obnelia.bjyzapp.ui.message.NotifyDetailMsgActivity;
import com.obnelia.bjyzapp.ui.vote.VoteDetailActivity;
import com.obnelia.bjyzapp.ui.vote.VoteResult180828Activity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MeetingDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_meetingTitle)
    TextView tvMeetingTitle;
    @BindView(R.id.tv_meetingSummary)
    TextView tvMeetingSummary;
    @BindView(R.id.tv_projecetName)
    TextView tvProjecetName;
    @BindView(R.id.tv_voteName)
    TextView tvVoteName;
    @BindView(R.id.btn_noticeInfo)
    Button btnNoticeInfo;
    @BindView(R.id.btn_publicityInfo)
    Button btnPublicityInfo;
    @BindView(R.id.btn_voteResult)
    Button btnVoteResult;
    @BindView(R.id.btn_baseInfo)
    Button btnBaseInfo;
    private Intent intent;
    private ApiServices apiServices;
    /**
     * projectName and the three ids below come only from the first project and the first vote in
     * the response, and stay null otherwise.
     */
    private String projectName;
    private String PublicityId;
    private String noticeId;
    private String voteId;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_meeting_details);
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // The id comes from the "ID" extra, and the request is sent as soon as the layout is
        // bound.
        String id = getIntent().getStringExtra("ID");
        getYeZhuMeetingDetails(id);
    }

    private void getYeZhuMeetingDetails(String id) {
        if (loadDialog != null) {
            loadDialog.show();
        }
        Call<ReturnReslut> call = apiServices.getYeZhuMeetingDetails(id);
        call.enqueue(new MyCallback<ReturnReslut>() {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Code 1 is success and code 0 shows the server message or a fallback; other
                    // codes show nothing.
                    if (code == 1) {
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        MeetingDetailsModle modle = JSON.parseObject(jsonString, MeetingDetailsModle.class);
                        tvMeetingTitle.setText(modle.getName());
                        tvMeetingSummary.setText(modle.getIntroduction());
                        // Only the first project is shown, and only when the list is non-empty;
                        // otherwise the name view keeps whatever text it already had.
                        List<MeetingDetailsModle.ProjectListBean> projectList = modle.getProjectList();
                        if (projectList != null && !projectList.isEmpty()) {
                            projectName = projectList.get(0).getProjectName();
                            tvProjecetName.setText(projectName);
                        }
                        List<MeetingDetailsModle.VotesListBean> votesList = modle.getVotesList();
                        // The first vote supplies both the visible title and the ids the buttons
                        // use later.
                        if (votesList != null && !votesList.isEmpty()) {
                            tvVoteName.setText(votesList.get(0).getVoteTitle());
                            PublicityId = votesList.get(0).getPublicityId();
                            noticeId = votesList.get(0).getNoticeId();
                            voteId = votesList.get(0).getVoteId();
                        }
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(MeetingDetailsActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MeetingDetailsActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {//返回为null
                    // A missing body is reported by its HTTP status code.
                    Integer code = response.raw().code();
                    Utils.showWebErrorTipInActivity(MeetingDetailsActivity.this, code);
                }
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // On failure no field changes, so the ids keep their previous values.
                Utils.showNetFailureMsg(MeetingDetailsActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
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
        setTitlebarContext("会议详情");
    }

    @Override
    @OnClick({R.id.btn_noticeInfo, R.id.btn_publicityInfo, R.id.btn_voteResult, R.id.btn_baseInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_noticeInfo:
                intent = new Intent(this, NotifyDetailMsgActivity.class);
                intent.putExtra("id", noticeId);
                intent.putExtra("projectName", projectName);
                startActivity(intent);
                break;
            case R.id.btn_publicityInfo:
                intent = new Intent(this, NotifyDetailMsgActivity.class);
                intent.putExtra("id", PublicityId);
                intent.putExtra("projectName", projectName);
                startActivity(intent);
                break;
            case R.id.btn_voteResult:
                intent = new Intent(this, VoteResult180828Activity.class);
                intent.putExtra("voteId", voteId);
                startActivity(intent);
                break;
            case R.id.btn_baseInfo:
                intent = new Intent(this, VoteDetailActivity.class);
                intent.putExtra("voteId", voteId);
                startActivity(intent);
                break;
        }
    }
}
