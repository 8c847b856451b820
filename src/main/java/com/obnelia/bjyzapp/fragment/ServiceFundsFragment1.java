/*
 * Loads the first page of maintenance fund records from the server and shows them in a vertical
 * RecyclerView. initView inflates the layout and builds the API client, and fillViewAndData sets
 * up the list and fires the request. The callback then parses the reply and installs a new
 * adapter. A loading dialog covers the request, and every callback path dismisses it.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.WXFundsAdapter2;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.VoteListModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 维修资金第一页：getWXFundsList(1) 的列表，与第二页 ServiceFundsFragment2 相同
 */
public class ServiceFundsFragment1 extends BaseFragment {
    RecyclerView recyclerView;
    private ApiServices apiServices;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_perinfo, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // A client bound to a fixed base URL is built each time the view is created.
        apiServices = Utils.getApiServices("http://203.0.113.1:83/services/v2/");
        return view;
    }

    @Override
    public void fillViewAndData() {
        //放置布局管理者
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        //放置item的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        getWXFundsList();
    }

    //获取维修资金列表
    private void getWXFundsList() {
        loadDialog.show();
        // Requests page 1. The call is queued, so the method returns at once and all UI work
        // happens in the callback.
        apiServices.getWXFundsList(1).enqueue(new MyCallback<ReturnReslut>(false, getActivity()) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // Retrofit leaves the body null on a non-2xx reply, so in that case the HTTP
                // status code goes to the error tip instead.
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // result arrives as an untyped Object, so it is written back to JSON text
                        // and parsed as an array of VoteListModle to get a typed list.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        List<VoteListModle> modles = JSON.parseArray(jsonString, VoteListModle.class);
                        // Each successful reply builds a new adapter, which replaces the list
                        // rather than appending to it.
                        WXFundsAdapter2 fundsAdapter = new WXFundsAdapter2(modles, getActivity());
                        recyclerView.setAdapter(fundsAdapter);
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(getActivity(), "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(getActivity(), code);
                }
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(getActivity(), t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }
}
