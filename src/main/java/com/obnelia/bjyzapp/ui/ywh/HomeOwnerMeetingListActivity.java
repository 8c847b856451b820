/*
 * Shows a paged, pull-to-refresh list of owners' meetings that three tabs can filter. Every fetch
 * goes through getYeZhuMeetingList, which asks the service for size items starting at offset for
 * the given type, then replaces or appends the adapter's data. The fields offset and type are
 * shared by the refresh listener, the tab clicks and the response handler. Refresh and tab changes
 * reset offset to 0, and each non-empty page advances it. A reply whose type no longer matches the
 * selected tab is dropped.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.YeZhuDahuiAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.YWHMeetingListGroupModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeOwnerMeetingListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int back;
    /**
     * Page size for each request; it is set to 10 in findViews and again on every tab change.
     */
    private int size;
    /**
     * Index of the first item the next request asks for, which equals the number of items loaded
     * for the current type: for example 10 after one full page and 14 after a further page of 4.
     */
    private int offset;
    /**
     * Holds only the most recently parsed page, not the whole shown list; it is null until the
     * first successful response.
     */
    private List<YWHMeetingListGroupModle> modleList;
    private ApiServices apiServices;
    YeZhuDahuiAdapter adapter;
    Context cnt;

    @BindView(R.id.tv_allList)
    TextView tvAllList;
    @BindView(R.id.tv_regular_meeting)
    TextView tvRegularMeeting;
    @BindView(R.id.tv_temporary_meeting)
    TextView tvTemporaryMeeting;

    @BindView(R.id.rlAllList)
    RelativeLayout rlAllList;
    @BindView(R.id.rl_regular_meeting)
    RelativeLayout rl_regular_meeting;
    @BindView(R.id.rl_temporary_meeting)
    RelativeLayout rl_temporary_meeting;

    @BindView(R.id.tv_line1)
    TextView tv_line1;
    @BindView(R.id.tv_line2)
    TextView tv_line2;
    @BindView(R.id.tv_line3)
    TextView tv_line3;

    /**
     * Read by refresh and load-more, and compared in the response handler to discard replies for a
     * tab that is no longer selected.
     */
    int type = 0;//类型，0 面板所有，2 临时，3 定期


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_homeowner_meeting_list);
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        cnt = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Paging starts at the first item, with pages of 10.
        offset = 0;
        size = 10;
        back = 1;
        // modleList has not been assigned yet here; rows reach the adapter later through
        // setNewData or addData.
        adapter = new YeZhuDahuiAdapter(this, R.layout.item_homemeetingchildlist, modleList);
        recyclerView.setAdapter(adapter);
        // Loads the first page of type 0 with the loading dialog shown, replacing whatever the
        // adapter holds.
        getYeZhuMeetingList(type, true, true);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps the current offset so the next page is appended, and it shows no
                // dialog because the layout's own footer indicator is running.
                getYeZhuMeetingList(type, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at the first item and replaces the list, so offset must be
                // reset before the request reads it.
                offset = 0;
                getYeZhuMeetingList(type, true, false);
            }
        });
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initView() {
        setTitlebarContext("业主大会");
    }


    /**
     * Requests one page for the given type at the current offset and size. needCleanAllData
     * chooses between replacing the data (true) and appending it (false). iShowLoadDialog only
     * controls whether the dialog is shown before the call.
     */
    private void getYeZhuMeetingList(int type, final boolean needCleanAllData, boolean iShowLoadDialog) {
        if (iShowLoadDialog && loadDialog != null) {
            loadDialog.show();
        }
        Call<ReturnReslut> call = apiServices.getYeZhuMeetingList(offset,size,type);
        call.enqueue(new MyCallback<ReturnReslut>(false, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // The indicators are stopped before the stale-type check, so a discarded reply
                // still ends the pull animation.
                if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
                if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
                // The parameter type is the tab this request was made for. If the user switched
                // tabs in the meantime, the field differs and this page is ignored, so it cannot
                // mix into the new tab's list.
                if (type != HomeOwnerMeetingListActivity.this.type) {
                    return;
                }
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Code 1 is success and code 0 is a failure with a message; any other code
                    // passes without a message.
                    if (code == 1) {
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        modleList = JSON.parseArray(jsonString, YWHMeetingListGroupModle.class);
                        if(modleList != null && modleList.size()>0){
                            // Offset advances by the items actually returned, for example from 10
                            // to 14 for a page of 4, so the next load-more continues right after
                            // them.
                            offset +=modleList.size();
                            if (needCleanAllData) {
                                adapter.setNewData(modleList);
                            } else {
                                adapter.addData(modleList);
                            }
                        } else if (needCleanAllData) {
                            adapter.setNewData(modleList);
                        }
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(cnt, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(cnt, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {//返回为null
                    // With no parsed body, the HTTP status of the raw response decides which error
                    // tip is shown.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(HomeOwnerMeetingListActivity.this, code);
                }
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // On a network failure only the indicators and dialog are handled. Offset stays
                // where it was, so a retry asks for the same page.
                if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
                if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
                Utils.showNetFailureMsg(HomeOwnerMeetingListActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });

    }

    /**
     * Each tab highlights its own label and underline and dims the other two. It then sets type (3
     * for the regular tab, 2 for the temporary tab), resets paging and clears the shown data
     * before loading the first page of the new type with the dialog.
     */
    @Override
    @OnClick({R.id.rlAllList,R.id.rl_regular_meeting,R.id.rl_temporary_meeting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlAllList:
                tvAllList.setTextColor(getResources().getColor(R.color.blue_new));
                tvRegularMeeting.setTextColor(getResources().getColor(R.color.tvc3));
                tvTemporaryMeeting.setTextColor(getResources().getColor(R.color.tvc3));
                tv_line1.setVisibility(View.VISIBLE);
                tv_line2.setVisibility(View.GONE);
                tv_line3.setVisibility(View.GONE);
                type=0;
                offset = 0;
                size = 10;
                back = 1;
                // modleList is null until a response has been parsed, which is why it is checked
                // before it and the adapter's list are cleared.
                if(modleList!=null){
                    modleList.clear();
                    adapter.notifyDataSetChanged();
                    adapter.clearDataList();
                }
                getYeZhuMeetingList(type,true,true);
                break;
            case R.id.rl_regular_meeting:
                tvRegularMeeting.setTextColor(getResources().getColor(R.color.blue_new));
                tvAllList.setTextColor(getResources().getColor(R.color.tvc3));
                tvTemporaryMeeting.setTextColor(getResources().getColor(R.color.tvc3));
                tv_line1.setVisibility(View.GONE);
                tv_line2.setVisibility(View.VISIBLE);
                tv_line3.setVisibility(View.GONE);
                type=3;
                offset = 0;
                size = 10;
                back = 1;
                if(modleList!=null){
                    modleList.clear();
                    adapter.notifyDataSetChanged();
                    adapter.clearDataList();
                }
                getYeZhuMeetingList(type,true,true);
                break;
            case R.id.rl_temporary_meeting:
                tvTemporaryMeeting.setTextColor(getResources().getColor(R.color.blue_new));
                tvAllList.setTextColor(getResources().getColor(R.color.tvc3));
                tvRegularMeeting.setTextColor(getResources().getColor(R.color.tvc3));
                tv_line1.setVisibility(View.GONE);
                tv_line2.setVisibility(View.GONE);
                tv_line3.setVisibility(View.VISIBLE);
                type=2;
                offset = 0;
                size = 10;
                back = 1;
                if(modleList!=null){
                    modleList.clear();
                    adapter.notifyDataSetChanged();
                    adapter.clearDataList();
                }
                getYeZhuMeetingList(type,true,true);
                break;
        }
    }

}
