/*
 * Loads vote items from the getNoVoetList endpoint for the current project and house into a
 * refreshable list. It lets the user send every item whose status is 2, 10 or 11 to
 * BatchVoteActivity in one step. initView binds views, builds the API service, reads the ids from
 * preferences and registers with EventBus; fillViewAndData installs a fresh VoteQueryAdapter,
 * starts a load and wires pull-to-refresh. Each non-empty response replaces the adapter data,
 * rebuilds listNoVote, counts the items in those statuses and shows the vote bar with the item
 * total. A community-change event re-reads the ids and reloads everything from scratch.
 */
package com.obnelia.bjyzapp.ui.vote.fragment;

import android.content.Intent;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.VoteQueryAdapter;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.VoteListModle;
import com.obnelia.bjyzapp.ui.vote.BatchVoteActivity;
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

public class NoVoteFragment extends BaseFragment {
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
     * Number of items in the latest non-empty response whose status is 10, 11 or 2. It is reset to
     * 0 before each count.
     */
    int count;
    private VoteQueryAdapter voteInfoAdapter;
    /**
     * These are sent right after the timestamp. offset is only ever set to 0, size to 1000 and
     * back to 1, including after a community-change event.
     */
    private int offset;
    private int size;
    private int back;
    /**
     * Read from shared preferences in initView and again when a community-change event arrives, so
     * later requests use the new ids. They default to an empty string when unset.
     */
    private String projectID;
    private String houseId;
    private ApiServices apiServices;
    Unbinder unbinder;
    protected View statusBarView;
    /**
     * Items that onClick scans for votable ids. The request callback rebuilds it, and it is
     * cleared on refresh, in fillViewAndData and on community-change events.
     */
    private List<VoteListModle> listNoVote;
    // 初始化fragment
    public static NoVoteFragment newInstance(String ARGS) {
        // Stores the given string under the "ARGS" key of the arguments bundle, which Android
        // keeps when it re-creates the fragment.
        Bundle args = new Bundle();
        args.putString("ARGS", ARGS);
        NoVoteFragment fragment = new NoVoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private List<VoteListModle> listModles;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Uses the same layout as HadVoteFragment. The vote bar rl_vote is made visible only after
        // a non-empty load.
        View view = inflater.inflate(R.layout.fragment_no_vote, container, false);
        unbinder = ButterKnife.bind(this, view);
        statusBarView = view.findViewById(R.id.status_bar_view);
        apiServices= Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        projectID= SharedPreferencesUtil.getStringData(getActivity(),"CURRENTPROJECTID","");
         houseId= SharedPreferencesUtil.getStringData(getActivity(),"HOUSEID","");
        // Registration lets onEvent receive MyEventBusModel posts. The guard avoids a second
        // register, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Unlike HadVoteFragment, initView starts no refresh. Loads come from fillViewAndData,
        // onResume, pull-to-refresh and onEvent.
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
        //获取待投票事项数据
        listNoVote = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());//设置增加或删除条目的动画
        offset=0;
        size=1000;
        back=1;
        listNoVote.clear();
        // A repeated call empties the previous list and clears the old adapter before a new one is
        // swapped in. listModles may still be null here, giving the new adapter a null list.
        if (listModles!=null){
            listModles.clear();
            voteInfoAdapter.notifyDataSetChanged();
            voteInfoAdapter.clearDataList();
        }
        voteInfoAdapter = new VoteQueryAdapter(getActivity(), R.layout.item_voteinfo, listModles);
        recyclerView.setAdapter(voteInfoAdapter);
        getNoVoetList(true,true);
        // Pull-to-refresh resets offset and reloads with isRefresh true and no loading dialog. The
        // callback then rebuilds listNoVote from the response.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is turned off the first time it fires, so the list is never paged
                // beyond the single 1000-item request.
                refreshlayout.setEnableLoadmore(false);
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                offset = 0;
                getNoVoetList(true, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enters the refreshing state so that the callback's isRefreshing branch ends it, then
        // reloads with the loading dialog each time the fragment resumes.
        refreshLayout.autoRefresh();
        //获取数据
        offset = 0;
        System.out.println("HadVoteFragment"+"onResumeResume");
        getNoVoetList(true,true);
    }

    /**
     * 待投票列表
     * @param isRefresh
     * @param isShowLoading
     */
    private void getNoVoetList(boolean isRefresh, boolean isShowLoading) {
        // The current time in milliseconds is sent as the first argument of every request.
        long l=System.currentTimeMillis();
        if (isShowLoading && loadDialog != null) {
            loadDialog.show();
        }
        Log.e("getNoVoetList", "l=" + l + "offset=" + offset + "size=" + size + "back=" + back +"projectID=" + projectID +"houseId=" + houseId);
        apiServices.getNoVoetList(l,offset,size,back,projectID,houseId).enqueue(new MyCallback<ReturnReslut>(false, getActivity()) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, final Response<ReturnReslut> response) {
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                    // listNoVote is cleared here while a refresh is showing, and again below
                    // before a refresh response is appended.
                    if (listNoVote!=null&&listNoVote.size()>0){
                        listNoVote.clear();
                    }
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
                        // array. A null or empty parse leaves the adapter, listNoVote, count, the
                        // vote bar and the count text as they were.
                        listModles = JSON.parseArray(jsonString, VoteListModle.class);
                        Log.i("listModles待投票", "listModles="+(listModles == null ? 0 : listModles.size()));
                        if (listModles!=null&&listModles.size()>0) {
                            if (voteInfoAdapter==null){
                                voteInfoAdapter = new VoteQueryAdapter(getActivity(), R.layout.item_voteinfo, listModles);
                                recyclerView.setAdapter(voteInfoAdapter);
                            }else {
                                // Every caller passes isRefresh true, so rows are replaced through
                                // setNewData. addData runs only if a caller passes false.
                                if (isRefresh) {
                                    voteInfoAdapter.setNewData(listModles);
                                } else {
                                    voteInfoAdapter.addData(listModles);
                                }
                            }
                            // count and listNoVote are rebuilt from this response alone. For
                            // example, statuses 2, 5 and 11 give count 2 and three entries in
                            // listNoVote.
                            count = 0;
                            if (isRefresh) {
                                listNoVote.clear();
                            }
                            for (int i = 0; i < listModles.size(); i++) {
                                 listNoVote.add(listModles.get(i));
                                int i1 = listModles.get(i).getStatus();
                                if(i1==10||i1==11||i1==2){
                                    count ++;
                                }
                            }
                            // The bar is shown only while listNoVote has entries and the view is
                            // still bound. Only onEvent hides it again.
                            if (listNoVote!=null&&listNoVote.size()>0&&rl_vote!=null){
                                rl_vote.setVisibility(View.VISIBLE);
                            }
                            if (tv_voteNum != null) {
                                // The text uses the full result size rather than count, so three
                                // items of which two are votable still read "3项".
                                tv_voteNum.setText(listModles.size()+"项");
                            }
                        }
                    } else if (code == 0) {//服务器查询数据错误，提示错误原因
                        // Code 0 shows the server's msg in a toast, or a fixed fallback text when
                        // msg is empty. Any other code shows nothing.
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(getContext(), "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {//请求数据失败
                    // With no body, the raw HTTP status code is passed to
                    // Utils.showWebErrorTipInActivity.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(getActivity(),code);
                }
                // The loading dialog is dismissed on every response outcome, and onMyFailure
                // dismisses it on network failure too.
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
    /**
     * Kept in a field; each click that finds qualifying items builds a new Intent.
     */
    private Intent intent;
    @OnClick({R.id.btn_click_vote})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_click_vote:               //批量投票
                // Joins the ids of listNoVote items with status 2, 10 or 11, each followed by a
                // comma. Ids 5 and 8 give "5,8,", and substring drops the last comma so that "5,8"
                // is sent as the voteIds extra.
                String voteIds="";
                for (int i = 0; i < listNoVote.size(); i++) {
                    if (listNoVote.get(i).getStatus()==2||listNoVote.get(i).getStatus()==10||listNoVote.get(i).getStatus()==11){
                        voteIds+=listNoVote.get(i).getId()+",";
                    }
                }
                // An empty string means no item qualified, so a toast is shown and no activity is
                // started.
                if (!TextUtils.isEmpty(voteIds)){
                    intent=new Intent(getActivity(), BatchVoteActivity.class);
                    intent.putExtra("voteIds",voteIds.substring(0,voteIds.length()-1));
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(), "投票事项未开始，暂时无法投票!", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(MyEventBusModel messageEvent) {
        // Acts only on events with SELECT_COMMUNITY_ISFINISH set. It re-reads both ids, resets the
        // request arguments and lists, attaches a new adapter over the cleared list, hides the
        // vote bar, sets the count text to "0项" and reloads with the loading dialog.
        if(messageEvent.SELECT_COMMUNITY_ISFINISH ) {
                        offset = 0;
            size=1000;
            back=1;
            projectID= SharedPreferencesUtil.getStringData(getActivity(),"CURRENTPROJECTID","");
            houseId= SharedPreferencesUtil.getStringData(getActivity(),"HOUSEID","");
            listNoVote.clear();
            if (listModles!=null){
                listModles.clear();
                voteInfoAdapter.notifyDataSetChanged();
                voteInfoAdapter.clearDataList();
            }
            voteInfoAdapter = new VoteQueryAdapter(getActivity(), R.layout.item_voteinfo, listModles);
            recyclerView.setAdapter(voteInfoAdapter);
            rl_vote.setVisibility(View.GONE);
            tv_voteNum.setText("0项");
            getNoVoetList(true, true);
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the @BindView fields are null, which the callback's null checks on
        // refreshLayout, rl_vote and tv_voteNum allow for.
        unbinder.unbind();
    }
}
