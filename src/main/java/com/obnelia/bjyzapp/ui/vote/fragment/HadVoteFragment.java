/*
 * Loads vote items from the getHasVoetList endpoint for the current project and house and shows
 * them in a RecyclerView inside a pull-to-refresh layout. initView binds the views, builds the API
 * service, reads the project and house ids from shared preferences and registers with EventBus.
 * fillViewAndData sets up the list, attaches a fresh VoteHadAdapter and wires the refresh
 * listener. Every load goes through getHasVoetList, whose callback ends any running refresh or
 * load-more, parses the result into listModles and replaces or appends the adapter's rows.
 * onResume reloads the list each time the fragment resumes.
 */
package com.obnelia.bjyzapp.ui.vote.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.VoteHadAdapter;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.VoteListModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class HadVoteFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_click_vote)
    Button btn_click_vote;
    @BindView(R.id.tv_voteNum)
    TextView tv_voteNum;
    @BindView(R.id.rl_vote)
    RelativeLayout rl_vote;
    /**
     * Adapter shown in recyclerView; fillViewAndData replaces it, and the request callback gives
     * it new or extra rows.
     */
    private VoteHadAdapter voteInfoAdapter;
    /**
     * These are sent to the list request right after the timestamp. In this class offset is only
     * ever set to 0, size to 1000 and back to 1.
     */
    private int offset;
    private int size;
    private int back;
    /**
     * Read from shared preferences in initView, defaulting to an empty string when unset, and sent
     * with every list request.
     */
    private String projectID;
    private String houseId;
    private ApiServices apiServices;
    Unbinder unbinder;
    protected View statusBarView;
    private List<VoteListModle> listNoVote;
    // 初始化fragment
    public static HadVoteFragment newInstance(String ARGS) {
        // Stores the given string under the "ARGS" key of the arguments bundle, which Android
        // keeps when it re-creates the fragment.
        Bundle args = new Bundle();
        args.putString("ARGS", ARGS);
        HadVoteFragment fragment = new HadVoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the most recently parsed result. It is null until a successful response, and each new
     * parse replaces it rather than merging into it.
     */
    private List<VoteListModle> listModles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflates fragment_no_vote, the same layout NoVoteFragment uses. ButterKnife.bind then
        // fills the @BindView fields and returns the Unbinder that onDestroyView releases.
        View view = inflater.inflate(R.layout.fragment_no_vote, container, false);
        unbinder = ButterKnife.bind(this, view);
        statusBarView = view.findViewById(R.id.status_bar_view);
        apiServices= Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        projectID= SharedPreferencesUtil.getStringData(getActivity(),"CURRENTPROJECTID","");
        houseId= SharedPreferencesUtil.getStringData(getActivity(),"HOUSEID","");
        // The guard stops a second view creation on the same instance from registering twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        //获取数据
        refreshLayout.autoRefresh();
        return view;
    }
    @Override
    public void fillViewAndData() {
        if (statusBarView != null) {
            ImmersionBar.with(this).statusBarView(statusBarView)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true).init();
        }
        SharedPreferencesUtil.getIntData(getActivity(), ConstantValue.ISclassify,0);
        listNoVote = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());//设置增加或删除条目的动画
        offset=0;
        size=1000;
        back=1;
        listNoVote.clear();
        // On a repeated call, the old list is emptied and the old adapter cleared before a new
        // adapter replaces it. listModles may still be null here, in which case the new adapter
        // starts with a null list.
        if (listModles!=null){
            listModles.clear();
            voteInfoAdapter.notifyDataSetChanged();
            voteInfoAdapter.clearDataList();
        }
        voteInfoAdapter = new VoteHadAdapter(getActivity(), R.layout.item_voteinfo, listModles);
        recyclerView.setAdapter(voteInfoAdapter);
        getHasVoetList(true,true);
        // Pull-to-refresh resets offset and reloads with isRefresh true and no loading dialog, so
        // the response replaces rows instead of appending them.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is switched off the first time it fires and ended at once, so the list
                // is never paged past the single 1000-item request.
                refreshlayout.setEnableLoadmore(false);
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                offset = 0;
                listNoVote.clear();
                getHasVoetList(true, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the layout into its refreshing state so that the callback's isRefreshing branch
        // closes it. The direct call below reloads with the loading dialog.
        refreshLayout.autoRefresh();
        //获取数据
        offset = 0;
        listNoVote.clear();
        System.out.println("HadVoteFragment"+"onResume");
        getHasVoetList(true,true);
    }

    /**
     * 已投票列表
     * @param isRefresh
     * @param isShowLoading
     */
    private void getHasVoetList(boolean isRefresh, boolean isShowLoading) {
        // The current time in milliseconds goes out as the first argument of every request.
        long l=System.currentTimeMillis();
        if (isShowLoading && loadDialog != null) {
            loadDialog.show();
        }
        apiServices.getHasVoetList(l,offset,size,back,projectID,houseId).enqueue(new MyCallback<ReturnReslut>(false, getActivity()) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, final Response<ReturnReslut> response) {
                // Whenever the layout is still refreshing, the refresh is ended and the previous
                // parsed list is emptied before the response is read.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                    if (listModles!=null&&listModles.size()>0){
                        listModles.clear();
                    }
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {//请求数据成功
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("111111", "jsonString===" + jsonString);
                       // The result is serialized back to JSON text and parsed as a VoteListModle
                       // array. A null or empty parse leaves the adapter untouched, so the rows
                       // already shown stay in place.
                       listModles = JSON.parseArray(jsonString, VoteListModle.class);
                        Log.i("listModles已投票", "listModles="+(listModles == null ? 0 : listModles.size()));
                        if (listModles!=null&&listModles.size()>0) {
                              if (voteInfoAdapter==null){
                                  voteInfoAdapter = new VoteHadAdapter(getActivity(), R.layout.item_voteinfo, listModles);
                                  recyclerView.setAdapter(voteInfoAdapter);
                              }else {
                                  // isRefresh true replaces the adapter's rows through setNewData,
                                  // and false appends through addData. Every call site in this
                                  // class passes true.
                                  if (isRefresh) {
                                      voteInfoAdapter.setNewData(listModles);
                                  } else {
                                      voteInfoAdapter.addData(listModles);
                                  }
                              }
                    }
                } else if (code == 0) {//服务器查询数据错误，提示错误原因
                    if (TextUtils.isEmpty(response.body().getMsg())) {
                        Toast.makeText(getContext(), "失败原因未知", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {//请求数据失败
                    // With no body, the raw HTTP status code, for example 404 or 500, is passed to
                    // Utils.showWebErrorTipInActivity.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(getActivity(),code);
                }
                // The loading dialog is dismissed on every response outcome, and onMyFailure
                // dismisses it on network failure as well.
                if (loadDialog != null) {
                    //销毁加载弹窗
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(getContext(),t);
                if (loadDialog != null) {
                    //销毁加载弹窗
                    loadDialog.dismiss();
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(MyEventBusModel messageEvent) {
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. A second call throws IllegalStateException, as
        // HadVoteFragment_ViewBinding.unbind shows.
        unbinder.unbind();
    }
}
