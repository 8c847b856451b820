/*
 * Shows a paged list of vote applications for the project id held in shared preferences, fetched
 * from a remote service into a RecyclerView. The first page loads as soon as the views are
 * created. Pull-to-refresh and the refresh event both reset offset to zero and replace the rows,
 * while load-more appends. offset is the shared paging cursor: each non-empty page moves it
 * forward by the number of rows received, and every request sends it with size 10. The title-bar
 * button opens the new-application screen, and the activity stays registered on the event bus
 * until onDestroy.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.VoteApplyListAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.VoteApplyListModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class VoteApplyListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds this activity as the context for the request callback and its toasts.
     */
    Context cnt;

    private ApiServices apiServices;
    private int offset;//偏移量
    private int size;//每页显示条数
    /**
     * Set to 1 here and passed unchanged with every list request.
     */
    private int back;
    private List<VoteApplyListModle> voteListModles;
    private VoteApplyListAdapter adapter;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_vote_applylist);
        ButterKnife.bind(this);
        // Registration is undone in onDestroy. Without that, the bus would keep delivering refresh
        // events to a destroyed activity.
        EventBus.getDefault().register(this);
        cnt = this;
        String BASE_URL = "http://203.0.113.10:83/services/v2/";
        apiServices = Utils.getApiServices(BASE_URL);
        offset = 0;
        size = 10;
        back = 1;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built before any data exists. Rows reach it later through setNewData or
        // addData in the response handler.
        adapter = new VoteApplyListAdapter(this, R.layout.item_applyvotelist, voteListModles);
        recyclerView.setAdapter(adapter);//适配器初始化
        // Initial load: replace the adapter's data and show the loading dialog.
        getApplyListInfo(true, true);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getApplyListInfo(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging at the first row and then replaces the data. Load-more
                // keeps offset as it is, so the next page follows the rows already shown.
                offset = 0;
                getApplyListInfo(true, false);
            }
        });
    }

    @Override
    protected void initView() {
        setTitlebarContext("申请列表");
        btn_titlebar_right.setVisibility(View.VISIBLE);
        btn_titlebar_right.setText("新增申请");
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Requests size rows starting at offset. isFirstRequest chooses between replacing and
     * appending the adapter data; showDialog only decides whether the loading dialog appears, and
     * both callbacks dismiss it. The project id list always holds exactly one entry, which is an
     * empty string when no project has been stored.
     */
    private void getApplyListInfo(final boolean isFirstRequest, boolean showDialog) {
        long time = System.currentTimeMillis();
        String projectId = SharedPreferencesUtil.getStringData(VoteApplyListActivity.this, "CURRENTPROJECTID", "");
        List<String> projectIdList = new ArrayList<>();
        projectIdList.add(projectId);

        if (showDialog && (loadDialog != null)) {
            loadDialog.show();
        }

        Call<ReturnReslut> call = apiServices.getApplyListInfo(time, offset, size, back, projectIdList);
        call.enqueue(new MyCallback<ReturnReslut>(false, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // Both indicators are stopped before the body is examined, so a refresh or
                // load-more gesture ends whatever the server returns.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {//成功
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        voteListModles = JSON.parseArray(jsonString, VoteApplyListModle.class);
                        // Example: with offset 0 and ten rows returned, offset becomes 10 and the
                        // next load-more asks for rows starting at 10. An empty page leaves offset
                        // unchanged. On a first request it clears the list so earlier rows do not
                        // stay on screen; on load-more it changes nothing.
                        if (voteListModles != null && voteListModles.size() > 0) {
                            offset = offset + voteListModles.size();
                            if (isFirstRequest) {
                                adapter.setNewData(voteListModles);
                            } else {
                                adapter.addData(voteListModles);
                            }
                        } else if (isFirstRequest) {
                            adapter.setNewData(new ArrayList<VoteApplyListModle>());
                        }
                    } else if (code == 0) {//失败
                        if (!TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(cnt, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(cnt, "失败原因未知", Toast.LENGTH_SHORT).show();

                        }

                    }
                } else {
                    // Retrofit leaves the body null for an unsuccessful HTTP status, so the raw
                    // status code is passed on to choose the error tip.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(VoteApplyListActivity.this, code);

                }
                if (loadDialog!=null){
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // A transport failure with no HTTP response shows a network message and closes the
                // dialog.
                Utils.showNetFailureMsg(VoteApplyListActivity.this, t);
                if (loadDialog!=null){
                    loadDialog.dismiss();
                }
            }
        });

    }

    @OnClick({R.id.btn_titlebar_right})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_titlebar_right) {
            // Opens the form for adding a new application.
            startActivity(new Intent(this,NewAddApplyActivity.class));
        }
    }

    @Subscribe
    public void onEvent(MyEventBusModel eventModel) {
        // Any posted model with REFRESH_DATA set reloads from the first row with the dialog shown,
        // replacing the current rows.
        if (eventModel.REFRESH_DATA) {//刷新数据的广播
            LogUtil.e("我接收到刷新数据的广播");
            offset = 0;
            getApplyListInfo(true, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解注册
    }
}
