/*
 * Shows the signed-in user's complaint orders as a paged list split over two tabs, with
 * pull-to-refresh and load-more. findViews sets up the paging state, the adapter and the refresh
 * listeners, and initData then loads the first page of tab 0. Each load goes through
 * getComplaintDataList, which turns the tab into a list of status codes and sends offset, size,
 * back and the stored project id to the complaint-list service. The offset, size, back and type
 * fields are shared between the tab switch, the refresh listener and the response callback: a
 * reload resets offset to 0, and each applied page advances it.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.content.Intent;
import android.text.TextUtils;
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
import com.obnelia.bjyzapp.adapters.MyQuestionAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ComplaintOrderBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyComplaintOrderActivity extends BaseActivity implements MyQuestionAdapter.RecycleViewItemOnClick {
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
    /**
     * Service client for the complaint-list request, built once in findViews.
     */
    private ApiServices apiServices;
    /**
     * Replaced by a new adapter on every tab switch, so anything that holds the old instance stops
     * reaching the list on screen.
     */
    private MyQuestionAdapter adapter_workorderlist;

    /**
     * Starts as the list handed to the first adapter; each successful response points this field
     * at the newly parsed page instead.
     */
    private List<ComplaintOrderBean> dataList;

    /**
     * Paging state: offset is the index of the next item to request, size is the page size (10),
     * back is sent unchanged with every request, and type is the selected tab (0 or 1) that
     * refresh and load-more reuse.
     */
    private int offset, size, back, type;
    private long lastClick;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_mycomplaintorder);
        TAG = MyComplaintOrderActivity.class.getSimpleName();
        ButterKnife.bind(this);

        // Start on tab 0 at the first item, ten items per page.
        offset = 0;
        size = 10;
        back = 1;
        type = 0;

        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");

        recyclerView.setLayoutManager(new LinearLayoutManager(cnt));

        dataList = new ArrayList<>();
        adapter_workorderlist = new MyQuestionAdapter(this, R.layout.item_workorder, dataList);
        recyclerView.setAdapter(adapter_workorderlist);
        adapter_workorderlist.setBtnOnClickListener(this);

        // A pull-to-refresh restarts from offset 0 and replaces the list. A load-more keeps the
        // current offset and appends, so it depends on earlier responses having advanced offset.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                getComplaintDataList(type, true);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getComplaintDataList(type, false);
            }
        });


    }


    /**
     * Loads one page for the given tab; REFRESH selects replace rather than append and shows the
     * blocking dialog. The type parameter hides the field of the same name, so the status list
     * follows the argument passed in, not the current tab.
     */
    private void getComplaintDataList(int type, final boolean REFRESH) {

        // The stored value under "CURRENTPROJECTID", or "001" if none is saved, is sent as
        // categroyId.
        String categroyId = SharedPreferencesUtil.getStringData(MyComplaintOrderActivity.this, "CURRENTPROJECTID", "001");

        // The value sent as projectId is the current time in milliseconds, so it differs on every
        // request.
        long projectId = System.currentTimeMillis();

        // status codes queried for the selected tab
        List<Integer> typeS = new ArrayList<>();
        // Tab 0 asks for status 1 and tab 1 for statuses 2 and 3; any other value sends an empty
        // list.
        if (type == 0) {
            typeS.add(1);
        } else if (type == 1) {
            typeS.add(2);
            typeS.add(3);
        }


        // Load-more shows no dialog and relies on the refresh layout's own footer instead.
        if (REFRESH) loadDialog.show();

        apiServices.getComplaintList(projectId, offset, size, back, categroyId, typeS).enqueue(new MyCallback<ReturnReslut>(false, MyComplaintOrderActivity.this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // Both indicators are stopped before the body is checked, so they end whatever the
                // result code is.
                if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
                if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();

                if (response.body() != null) {

                    int mCode = response.body().getCode();
                    if (mCode == 1) {
                        // The result is serialized back to JSON text and then parsed as a typed
                        // list of ComplaintOrderBean.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());

                        dataList = JSON.parseArray(jsonString, ComplaintOrderBean.class);
                        if (dataList != null && (REFRESH || dataList.size() > 0)) {
                            // Example: offset 0 and a page of 10 items gives offset 10, so the
                            // next load-more starts at item 10. An empty page on a reload empties
                            // the list; on load-more it, like a null page, changes nothing.
                            offset = offset + dataList.size();
                            if (REFRESH) {
                                adapter_workorderlist.setNewData(dataList);
                            } else {
                                adapter_workorderlist.addData(dataList);
                            }

                        }
                    } else if (mCode == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(MyComplaintOrderActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyComplaintOrderActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    // If there is no body, the HTTP status code is passed on to the shared
                    // error-tip helper.
                    int mCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(MyComplaintOrderActivity.this, mCode);
                }


                // The dialog is dismissed on every response path, including load-more, where it
                // was never shown.
                if (loadDialog != null) loadDialog.dismiss();

            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // On a network failure nothing is added to the list and offset is unchanged, so
                // the next load-more asks for the same page again.
                Utils.showNetFailureMsg(MyComplaintOrderActivity.this, t);
                if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
                if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();

                if (loadDialog != null) loadDialog.dismiss();
            }
        });


    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initData() {
        // The first load is a refresh on tab 0, which matches the initial type.
        getComplaintDataList(0, true);
    }

    @Override
    protected void initView() {
        setTitlebarContext("我的问题");
    }






    @Override
    public void onClick(View view) {

    }

    /**
     * Opens the evaluation screen. The extra key here is "serviceID", whereas the detail screen
     * below gets "serviceId", so each receiving screen has to read its own spelling.
     */
    @Override
    public void btnOnClick(String linkServiceId) {

        Intent intent = new Intent(MyComplaintOrderActivity.this, ComplaintEvaluateActivity.class);
        intent.putExtra("serviceID", linkServiceId);
        startActivity(intent);

    }

    /**
     * The type argument is the item's status from the adapter, passed on as the "status" extra; it
     * is not the tab.
     */
    @Override
    public void ll_itemViewOnClick(String serviceId, int type) {
        Intent intent = new Intent(MyComplaintOrderActivity.this, ComplaintOrderDetailActivity.class);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("status", type);
        startActivity(intent);
    }

    /**
     * Switching tab recolours the two labels, moves the underline, and puts in a fresh adapter
     * that is cleared straight away, so the list is empty while the new tab loads.
     */
    @OnClick({R.id.rlNoDo, R.id.rlHadDo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlNoDo:
                tvNoDo.setTextColor(getResources().getColor(R.color.blue_new));
                tvHadDo.setTextColor(getResources().getColor(R.color.tv333333));
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.GONE);
                adapter_workorderlist = new MyQuestionAdapter(MyComplaintOrderActivity.this, R.layout.item_workorder, dataList);
                recyclerView.setAdapter(adapter_workorderlist);
                adapter_workorderlist.setBtnOnClickListener(this);
                adapter_workorderlist.clearDataList();

                // Paging restarts for the new tab. type has to be set here so that later refreshes
                // and load-mores query the same tab.
                offset = 0;
                size = 10;
                back = 1;
                type = 0;
                getComplaintDataList(0, true);
                break;
            case R.id.rlHadDo:
                tvNoDo.setTextColor(getResources().getColor(R.color.tvc3));
                tvHadDo.setTextColor(getResources().getColor(R.color.blue_new));
                tvLine1.setVisibility(View.GONE);
                tvLine2.setVisibility(View.VISIBLE);
                adapter_workorderlist = new MyQuestionAdapter(MyComplaintOrderActivity.this, R.layout.item_workorder, dataList);
                recyclerView.setAdapter(adapter_workorderlist);
                adapter_workorderlist.setBtnOnClickListener(this);
                adapter_workorderlist.clearDataList();

                offset = 0;
                size = 10;
                back = 1;
                type = 1;
                getComplaintDataList(1, true);
                break;
        }
    }

}
