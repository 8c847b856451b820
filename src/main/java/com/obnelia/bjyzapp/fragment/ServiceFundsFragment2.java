/*
 * Loads one list from the server and shows it in a vertical RecyclerView. initView inflates the
 * layout, binds the views and builds the API client, so it must run before fillViewAndData, which
 * sets up the list and sends the request. A loading dialog is shown while the request runs. On a
 * response, code 1 installs a new adapter over the parsed items, code 0 shows a message, and a
 * missing body shows an HTTP error tip; a network failure shows a failure tip, and each of these
 * paths then closes the dialog. onDestroyView unbinds the views, which is why the callback checks
 * recyclerView before using it.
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

public class ServiceFundsFragment2 extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private ApiServices apiServices;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_perinfo, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The client is created here rather than in fillViewAndData, so the request sent there
        // relies on initView having run first.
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
        // The request is sent only after the layout manager is set, so the adapter attached in the
        // callback has a manager to lay out its rows.
        getWXFundsList();
    }

    //获取微信资金列表
    private void getWXFundsList() {
        loadDialog.show();
        apiServices.getWXFundsList(2).enqueue(new MyCallback<ReturnReslut>(false, getActivity()) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Code 1 puts a fresh adapter on the list while the views are still bound. Code 0
                    // shows the server message, or a fixed fallback when that message is empty. Any
                    // other case only closes the dialog.
                    if (code == 1 && recyclerView != null) {
                        // The result is written back out as JSON text so fastjson can parse it
                        // into a typed list of VoteListModle.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        List<VoteListModle> modles = JSON.parseArray(jsonString, VoteListModle.class);
                        // Each successful response builds a new adapter, so the rows are replaced
                        // and never appended to.
                        WXFundsAdapter2 fundsAdapter2 = new WXFundsAdapter2(modles, getActivity());
                        recyclerView.setAdapter(fundsAdapter2);
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(getActivity(), "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // With no parsed body, the raw HTTP status code chooses which error tip is
                    // shown.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(getActivity(), code);
                }
                // Reached after every branch above, including codes other than 0 and 1, so the
                // dialog closes after any response that gets here.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound recyclerView, so a response that arrives after this skips the
        // adapter step.
        unbinder.unbind();
    }
}
