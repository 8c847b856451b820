/*
 * Shows the houses the user has verified for one vote, using the vote id passed in the Intent, and
 * lets the user go on to SelectiveVoteActivity. findViews reads the Intent extras, sets up the
 * list and starts the gethouseResult request. On success, that request fills the RecyclerView with
 * a new CerVoteProjectAdapter. The flag extra picks between two sets of title wording in initView,
 * and it is forwarded to the next screen only when it names WXfundsDetailsActivity. The activity
 * is registered with the default EventBus while it is alive and closes itself when an event with
 * SELECT_COMMUNITY_ISFINISH arrives.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.CerVoteProjectAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.CerVoteProjectModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class CerVoteProjectNameActivity extends BaseActivity {

    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * The vote whose houses are listed. It is read from the Intent in findViews and sent both to
     * gethouseResult and to the next screen.
     */
    private String voteId;
    private ApiServices apiServices;
    /**
     * Marks the caller. Only the exact value WXfundsDetailsActivity changes behaviour, and null is
     * treated like any other value.
     */
    private String flag;
    private String projectName;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_cervote_project);
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy. Registering the same instance twice
        // on the default bus throws, so this must run once per instance.
        EventBus.getDefault().register(this);

        Intent intent=getIntent();
        voteId=intent.getStringExtra("voteId");
        flag=intent.getStringExtra("flag");
        projectName=intent.getStringExtra("projectName");

        // All requests from this screen go through this fixed base URL, so it must be set before
        // gethouseResult runs below.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        tvProjectName.setText(projectName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Runs after the extras are read because the request needs voteId. The list stays empty
        // until the response arrives.
        gethouseResult();
    }

    /**
     * Loads the houses for voteId asynchronously. Code 1 fills the list, code 0 shows the server
     * message or a fallback text, and any other code is ignored. A missing body reports the HTTP
     * status instead.
     */
    private void gethouseResult() {
        apiServices.gethouseResult(voteId)
                .enqueue(new MyCallback<ReturnReslut>(true, CerVoteProjectNameActivity.this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The result arrives as a generic object, so it is serialized back to JSON
                        // text and parsed again as a typed list of CerVoteProjectModle.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        List<CerVoteProjectModle> cerVoteProjectModles = JSON.parseArray(jsonString, CerVoteProjectModle.class);

                        CerVoteProjectAdapter adapter = new CerVoteProjectAdapter(cerVoteProjectModles,CerVoteProjectNameActivity.this);
                        recyclerView.setAdapter(adapter);


                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg()))
                            Toast.makeText(CerVoteProjectNameActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        else {
                            Toast.makeText(CerVoteProjectNameActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // There is no parsed body, so the error tip receives the raw HTTP status, for
                    // example 500.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(CerVoteProjectNameActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(CerVoteProjectNameActivity.this, t);
            }
        });
    }


    /**
     * Reads flag, so it depends on findViews having stored it first. A null flag or any other
     * value, for example an empty string, gets the voting texts.
     */
    @Override
    protected void initView() {
        if (flag!=null&&flag.equals("WXfundsDetailsActivity")){
            setTitlebarContext("开始表决");
            tvTitle.setText("以下是您已认证的需要表决的房屋");
        }else {
            setTitlebarContext("开始投票");
            tvTitle.setText("以下是您已认证的投票的房屋");
        }

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Bound to btn_next. The extras passed on mirror what this screen received, except that flag
     * is dropped unless it equals WXfundsDetailsActivity.
     */
    @OnClick(R.id.btn_next)
    public void onClick() {
        Intent   intent=new Intent(cnt,SelectiveVoteActivity.class);
        intent.putExtra("voteId",voteId);
        if (flag!=null&&flag.equals("WXfundsDetailsActivity")){
            intent.putExtra("flag","WXfundsDetailsActivity");
        }

        startActivity(intent);
    }
    /**
     * EventBus calls this for each posted MyEventBusModel. Only an event with
     * SELECT_COMMUNITY_ISFINISH set closes this screen; all others are ignored.
     */
    @Subscribe
    public void onEvent(final MyEventBusModel event) {
        if (event.SELECT_COMMUNITY_ISFINISH)
            finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
