/*
 * Shows a paged list of daily work entries with pull-to-refresh and load-more. fillViewAndData
 * builds the API client, sets the start offset to 0 and the page size to 10, attaches the adapter,
 * sends the first request with a dialog, and registers the refresh and load-more listeners.
 * getYWHDailyWorkList asks from 0 on refresh or from offset on load more. On code 1, a non-empty
 * page replaces or extends the adapter data and moves offset past the last item received.
 * onDestroyView unbinds the views, so the callbacks check refreshLayout before touching the UI.
 */
package com.obnelia.bjyzapp.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.YWHDailyWorkAdapter;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.YWHDailyWorkModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class YWHDailyWorkFragment extends BaseFragment {


    @BindView(R.id.lv_dailyWork)
    RecyclerView lv_dailyWork;

    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds only the most recent page parsed from a response, not the whole list; each successful
     * parse overwrites it.
     */
    private List<YWHDailyWorkModle> list;
    private ApiServices apiServices;
    private YWHDailyWorkAdapter workAdapter;
    /**
     * offset is the position the next load-more request starts from, and size is the number of
     * items asked for in each request.
     */
    private int offset, size, back;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_ywh_dailywork, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void fillViewAndData() {
        apiServices = Utils.getApiServices("http://203.0.113.1:83/services/v2/");
        new ArrayList<>();
        offset = 0;
        size = 10;
        back = 1;
        //放置布局管理者
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        lv_dailyWork.setLayoutManager(manager);
        //放置item的动画
        lv_dailyWork.setItemAnimator(new DefaultItemAnimator());
        //设置适配器
        workAdapter = new YWHDailyWorkAdapter(getActivity(), R.layout.item_homemeetingchildlist, list);
        lv_dailyWork.setAdapter(workAdapter);
        //加载数据
        getYWHDailyWorkList(true, true);
        // 刷新
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override

            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load more continues from offset, the position just after the last item received
                // so far.
                getYWHDailyWorkList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from 0 and replaces the shown data.
                getYWHDailyWorkList(true, false);
            }
        });
    }

    private void getYWHDailyWorkList(final boolean isRefreah, boolean isShowDialog) {
        if (isShowDialog && loadDialog != null) {
            loadDialog.show();
        }
        // start is captured as final, so the callback advances offset from the position this
        // request actually used. Example: after two full pages offset is 20, so load more asks for
        // 20 onward, while refresh asks from 0.
        final int start = isRefreah ? 0 : offset;
        apiServices.getYWHDailyWorkList(start, size).enqueue(new MyCallback<ReturnReslut>(false, getActivity()) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // The views were unbound, which nulls refreshLayout, so only the dialog is closed.
                if (refreshLayout == null) {
                    if (loadDialog != null) {
                        loadDialog.dismiss();
                    }
                    return;
                }
                // Both indicators are finished first on every response while the view is bound,
                // so error codes and empty pages still end them.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
                //请求成功
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {

                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        list = JSON.parseArray(jsonString, YWHDailyWorkModle.class);
                        // An empty or missing page leaves both offset and the adapter unchanged,
                        // so the next load more asks from the same position. Example: start 20
                        // with 3 items gives offset 23.
                        if (list != null && list.size() > 0) {
                            offset = start + list.size();
                            if (isRefreah) {
                                workAdapter.setNewData(list);
                            } else {
                                workAdapter.addData(list);
                            }
                        }
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(getActivity(), "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // With no parsed body, the raw HTTP status code chooses which error tip is
                    // shown.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(getActivity(), code);
                }
                // Dismiss runs after every branch, including for refresh and load-more calls that
                // never showed the dialog.
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }


            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // On failure the indicators are finished as well, but only while the view is still
                // bound.
                if (refreshLayout != null) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout.isLoading()) {
                        refreshLayout.finishLoadmore();
                    }
                }
                Utils.showNetFailureMsg(getActivity(), t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls lv_dailyWork and refreshLayout, which the request callbacks test before
        // updating the UI.
        unbinder.unbind();
    }
}
