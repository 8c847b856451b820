/*
 * Shows the user's work orders in two tabs, pending and done, as a paged list with pull-to-refresh
 * and load-more. findViews binds the views, registers for EventBus events and builds the adapter;
 * initView adds the refresh listeners; initData loads the first page of tab 0. Every load goes
 * through getServiceDataList, which maps the tab to status codes, sends the paging fields to the
 * service list, and drops any reply for a tab that is no longer selected. A REFRESH_DATA event
 * reloads the current tab from the start, and onDestroy unregisters from the bus, matching the
 * registration in findViews.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.obnelia.bjyzapp.adapters.NewWorkOrderListadapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.beans.ServiceOrderBean;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class MyWorkOrderActivity extends BaseActivity implements NewWorkOrderListadapter.ButtonOnClick {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvNoDo)
    TextView tvNoDo;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.rlNoDo)
    RelativeLayout rlNoDo;
    @BindView(R.id.tvHadDo)
    TextView tvHadDo;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.rlHadDo)
    RelativeLayout rlHadDo;

    private ApiServices apiServices;
    /**
     * Replaced on every tab switch and on every refresh event; the response callback applies pages
     * only to the instance that is current at that moment.
     */
    private NewWorkOrderListadapter adapter_workorderlist;

    private List<ServiceOrderBean> dataList;

    /**
     * offset is the index of the next item to request, size is the page size, back is sent
     * unchanged with every request, and type is the selected tab. The response callback compares
     * its tab against type.
     */
    private int offset, size, back, type;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_myworkorder);

        ButterKnife.bind(this);

        // Registration has to be matched by the unregister in onDestroy, or the bus keeps a
        // reference to this activity after it is gone.
        EventBus.getDefault().register(this);

        TAG = MyWorkOrderActivity.class.getSimpleName();

        offset = 0;
        size = 10;
        back = 1;
        type=0;

        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");

        recyclerView.setLayoutManager(new LinearLayoutManager(cnt));

        dataList =new ArrayList<>();
        adapter_workorderlist =new NewWorkOrderListadapter(this, R.layout.item_workorder, dataList);
        recyclerView.setAdapter(adapter_workorderlist);
        adapter_workorderlist.setBtnOnClickListener(this);


    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initData() {

        getServiceDataList(0, true);

    }

    @Override
    protected void initView() {
        setTitlebarContext("我的工单");
        // Refresh restarts from offset 0 on the current tab; load-more goes on from the current
        // offset and appends.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                getServiceDataList(type, true);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getServiceDataList(type, false);
            }
        });


    }

    @OnClick({R.id.rlNoDo, R.id.rlHadDo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlNoDo:
                tvNoDo.setTextColor(getResources().getColor(R.color.blue_new));
                tvHadDo.setTextColor(getResources().getColor(R.color.tv333333));
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.GONE);
                adapter_workorderlist =new NewWorkOrderListadapter(MyWorkOrderActivity.this, R.layout.item_workorder, dataList);
                recyclerView.setAdapter(adapter_workorderlist);
                adapter_workorderlist.setBtnOnClickListener(this);
                adapter_workorderlist.clearDataList();

                offset = 0;
                size = 10;
                back = 1;
                type = 0;
                getServiceDataList(0, true);
                break;
            case R.id.rlHadDo:
                tvNoDo.setTextColor(getResources().getColor(R.color.tvc3));
                tvHadDo.setTextColor(getResources().getColor(R.color.blue_new));
                tvLine1.setVisibility(View.GONE);
                tvLine2.setVisibility(View.VISIBLE);
                adapter_workorderlist =new NewWorkOrderListadapter(MyWorkOrderActivity.this, R.layout.item_workorder, dataList);
                recyclerView.setAdapter(adapter_workorderlist);
                adapter_workorderlist.setBtnOnClickListener(this);
                adapter_workorderlist.clearDataList();

                offset = 0;
                size = 10;
                back = 1;
                type = 1;
                getServiceDataList(1, true);
                break;
        }
    }


    /**
     * Any REFRESH_DATA event restarts paging on the current tab. type is left as it is, so the
     * same tab is reloaded, and clearing the list first leaves the screen empty until the reply
     * arrives.
     */
    @Subscribe
    public void onEvent(MyEventBusModel myEventBusModel) {
        if (myEventBusModel.REFRESH_DATA) {

            adapter_workorderlist =new NewWorkOrderListadapter(MyWorkOrderActivity.this, R.layout.item_workorder, dataList);
            recyclerView.setAdapter(adapter_workorderlist);
            adapter_workorderlist.setBtnOnClickListener(this);
            adapter_workorderlist.clearDataList();

            offset = 0;
            size = 10;
            back = 1;

            getServiceDataList(type, true);
        }


    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void btnOnClick(String linkServiceId) {
        Intent intent = new Intent(MyWorkOrderActivity.this, WorkOrderEvaluateActivity.class);
        intent.putExtra("serviceID", linkServiceId);
        startActivity(intent);
    }

    @Override
    public void ll_itemViewOnClick(String serviceId, int type) {
        Intent intent = new Intent(MyWorkOrderActivity.this, WorkOrderDetailsActivity.class);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("status", type);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    /**
     * Loads one page of work orders. tabPosition fixes the status codes and is also captured so
     * the callback can check that the tab has not changed in the meantime.
     */
    private void getServiceDataList(final int tabPosition, final boolean REFRESH) {

        // categroyId comes from the stored "CURRENTPROJECTID" value and falls back to "001";
        // projectId is the current time in milliseconds.
        String categroyId = SharedPreferencesUtil.getStringData(MyWorkOrderActivity.this, "CURRENTPROJECTID", "001");

        long projectId = System.currentTimeMillis();
        // status codes queried for the selected tab
        List<Integer> status = new ArrayList<>();
        // Tab 0 queries statuses 1, 2 and 3, and tab 1 queries 4 and 5. Any other value sends an
        // empty list.
        if (tabPosition == 0) {
            status.add(1);
            status.add(2);
            status.add(3);
        } else if (tabPosition == 1) {
            status.add(4);
            status.add(5);
        }

        if (REFRESH) {
            loadDialog.show();
        }

        apiServices.getServicesList(projectId, offset, size, back, categroyId, status).enqueue(new MyCallback<ReturnReslut>(true, MyWorkOrderActivity.this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // Replies for a tab that is no longer selected are ignored. Example: the user
                // switches from tab 0 to 1 before tab 0's reply arrives; type is then 1 and the
                // tab-0 page is dropped, so it cannot mix into tab 1's list.
                if (tabPosition != type) {
                    return;
                }
                // On a pull-to-refresh the old rows are cleared before parsing, so a refresh that
                // returns no items leaves the list empty instead of showing stale rows.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                    if(dataList!=null&&dataList.size()>0){
                        dataList.clear();
                        if (adapter_workorderlist != null) adapter_workorderlist.notifyDataSetChanged();
                    }
                }
                if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();

                if (response.body() != null) {

                    int mCode = response.body().getCode();
                    if (mCode == 1) {
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        Log.e("jsonString====",jsonString);

                        // The result is serialized to JSON text and parsed as ServiceOrderBean,
                        // and the field now refers to that page. Only a non-empty page is applied,
                        // so an empty load-more changes neither the list nor offset.
                        dataList = JSON.parseArray(jsonString, ServiceOrderBean.class);
                        if (dataList != null && dataList.size() > 0) {
                            // If there is no adapter, one is built from this page and offset is
                            // not advanced. Otherwise offset grows by the page size: from 10, a
                            // second page of 10 makes it 20.
                            if (null == adapter_workorderlist) {

                                adapter_workorderlist =new NewWorkOrderListadapter(MyWorkOrderActivity.this, R.layout.item_workorder, dataList);

                                recyclerView.setAdapter(adapter_workorderlist);
                            } else {
                                offset = offset + dataList.size();
                                if (REFRESH) {
                                    adapter_workorderlist.setNewData(dataList);
                                } else {
                                    adapter_workorderlist.addData(dataList);
                                }

                            }

                        }
                    } else if (mCode == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(MyWorkOrderActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyWorkOrderActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    // With no body, the HTTP status code goes to the shared web-error tip.
                    int mCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(MyWorkOrderActivity.this, mCode);
                }


                // Reached on every path except the stale-tab early return, which skips this
                // dismiss and the indicator calls above it.
                if (loadDialog != null) loadDialog.dismiss();

            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // On failure no data changes and offset stays put, so a later load-more asks for
                // the same page again.
                Utils.showNetFailureMsg(MyWorkOrderActivity.this, t);
                if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
                if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();

                if (loadDialog != null) loadDialog.dismiss();
            }
        });


    }
}
