/*
 * Shows a paged list of worker certification records fetched from the server and opens a detail
 * screen when a record is tapped. The base activity's hooks build the screen: findViews binds the
 * views, creates the API client and sets up the RecyclerView, and initData starts the first fetch.
 * getWorkerCerList is the single fetch path; onRefresh and onLoadmore call it with refresh set to
 * true or false, and it reads the shared offset and size fields as the page window. modleList is
 * both the list the adapter shows and the list the click handler indexes, so the two must stay the
 * same list.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.WorkerCerListAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.WorkerCerModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WorkerCerListActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sr_con)
    SmartRefreshLayout refreshLayout;
    private WorkerCerListAdapter mAdapter;
    private List<WorkerCerModle> modleList;
    private ApiServices apiServices;
    /**
     * Number of records received so far, sent as the start of the next page; onRefresh and
     * initData reset it to 0, and each applied page advances it.
     */
    private int offset;//分页用
    /**
     * Page size sent to the server, set to 10 in initData.
     */
    private int size;//分页用

    @Override
    protected void findViews() {

        setContentView(R.layout.activity_worker_cer_list);
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(cnt,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

                // The adapter position indexes modleList directly, which holds because the adapter
                // was built on, or later handed, that same list.
                int position = vh.getAdapterPosition();
                WorkerCerModle billListModel = modleList.get(position);
                final int aacType = billListModel.getType();
                Intent it = null;
                // Only the record id is passed to the detail screen.
                it = new Intent(WorkerCerListActivity.this, WorkerCerDetailsActivity.class);
                it.putExtra("id", billListModel.getId());
                startActivity(it);

            }

            @Override
            public void onItemLOngClick(RecyclerView.ViewHolder vh) {
            }

        });
        modleList = new ArrayList<>();

        mAdapter = new WorkerCerListAdapter(WorkerCerListActivity.this, R.layout.item_worker_cer, modleList);

        refreshLayout.setOnRefreshLoadmoreListener(this);

        // With load-more switched off the layout does not trigger onLoadmore, so only
        // pull-to-refresh drives fetching.
        refreshLayout.setEnableLoadmore(false);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        setTitlebarContext("认证记录");
    }


    @Override
    protected void initData() {
        // autoRefresh puts the layout into its refreshing state, which the response handler checks
        // so it clears the old list before showing the first page.
        refreshLayout.autoRefresh();
        offset = 0;
        size = 10;
        getWorkerCerList(true);
    }

    private void getWorkerCerList(final boolean refresh) {
        apiServices.getWorkerCerList(offset, size).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {

                // A response that arrives during a refresh first empties the shown list, so the
                // new first page replaces the old rows instead of extending them.
                if (refreshLayout != null) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                        if (modleList != null && modleList.size() > 0) {

                            modleList.clear();
                        }

                    }
                }

                if (refreshLayout != null) {

                    if (refreshLayout.isLoading()) {
                        refreshLayout.finishLoadmore();
                    }
                }

                if (response.body() != null) {
                    int code = response.body().getCode();

                    if (code == 1) {

                        // The result is serialised to JSON and parsed back, turning an untyped
                        // result object into a list of WorkerCerModle; a null parse becomes an
                        // empty list.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        List<WorkerCerModle> pageList = JSON.parseArray(jsonString, WorkerCerModle.class);
                        if (pageList == null) {
                            pageList = new ArrayList<>();
                        }
                        // A refresh always applies its page, so an empty first page empties the
                        // list, while an empty load-more page changes nothing. Example: offset 0
                        // plus a page of 10 records gives offset 10, which the next load-more
                        // sends as its start.
                        if (refresh || pageList.size() > 0) {
                            offset += pageList.size();
                            // initRecycler already creates the adapter, so this branch runs only
                            // if it is null when the response arrives; otherwise a refresh
                            // replaces the data and a load-more appends the page.
                            if (mAdapter == null) {
                                modleList = pageList;
                                mAdapter = new WorkerCerListAdapter(WorkerCerListActivity.this,
                                        R.layout.item_worker_cer, modleList);
                                recyclerView.setAdapter(mAdapter);
                            } else {
                                if (refresh) {
                                    // modleList is reassigned so the click handler looks up rows
                                    // in the same list that was handed to the adapter.
                                    modleList = pageList;
                                    mAdapter.setNewData(modleList);
                                } else {
                                    mAdapter.addData(pageList);
                                }

                            }
                        }

                    } else if (code == 0) {
                        // Code 0 shows the server message, or a fixed text when that message is
                        // empty; any other code shows nothing.
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(WorkerCerListActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WorkerCerListActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }


                } else {
                    // With no body, the raw HTTP status code is passed on to the error tip.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(WorkerCerListActivity.this, code);


                }

                // Both the response path and the failure path dismiss the base loading dialog and
                // stop the refresh animation, whatever the outcome.
                loadDialog.dismiss();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {

                Utils.showNetFailureMsg(WorkerCerListActivity.this, t);

                loadDialog.dismiss();
                refreshLayout.finishRefresh();
            }
        });

    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

        getWorkerCerList(false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Pull-to-refresh restarts from the first page: it resets the offset and empties the shown
        // list before fetching with refresh set to true.
        offset = 0;

        modleList.clear();
        getWorkerCerList(true);

    }

}
