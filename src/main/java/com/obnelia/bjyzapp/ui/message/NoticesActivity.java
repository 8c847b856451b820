/*
 * Shows notices for the current project in a pull-to-refresh list, with paging by offset and size.
 * initData sets the paging values and picks the title from the "isNotice" extra, and initView
 * builds the list and starts a refresh. A refresh resets offset and replaces the list's data,
 * while a load-more appends to it. Both go through getNotifyListData, which ends the refresh or
 * loading state before handling the reply.
 */
package com.obnelia.bjyzapp.ui.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanxuwen.MyRecyclerview.MyRecyclerView;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.NoticesListAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.MSGBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NoticesActivity  extends BaseActivity implements OnRefreshLoadmoreListener {

    private List<MSGBean> datas;
    private ApiServices apiServices;
    private int offset; // 第几条数据开始（读条数：size，方向：back,倒序）
    private int size; //读取的条数
    private int back; //0表示顺序，1表示倒序
    /**
     * Holds the "isNotice" extra as received, which may be null, and is sent to the server as the
     * list type.
     */
    private  String isNotice = "";
    private String titleBar = "";


    /**
     * These two fields are filled by ButterKnife.bind in findViews and must not be used before it.
     */
    @BindView(R.id.mRecycler)
    MyRecyclerView mRecycler;
    @BindView(R.id.sr_con)
    SmartRefreshLayout srCon;
    private NoticesListAdapter adapter;//适配器



    @Override
    protected void findViews() {
        setContentView(R.layout.notices_activity);
        ButterKnife.bind(this);


    }


    @Override
    protected void initData() {
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        datas = new ArrayList<>();
        offset = 0; // 第几条数据开始（读条数：size，方向：back,倒序）
        size = 10; //读取的条数
        back = 1; //0表示顺序，1表示倒序
        // Only the exact value "F" selects the "公示" title; any other value, null included, gives
        // "公告".
        isNotice = getIntent().getStringExtra("isNotice");
        if ("F".equals(isNotice)) {
            titleBar = "公示";
        } else {
            titleBar = "公告";
        }

    }

    @Override
    protected void initView() {
        setTitlebarContext(titleBar);
        initRecycler();
        // autoRefresh triggers onRefresh, which makes the first request with offset 0.
        srCon.autoRefresh();
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(cnt,LinearLayoutManager.VERTICAL,false);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter=new NoticesListAdapter(NoticesActivity.this, R.layout.item_msg,datas);
        // This activity handles both refresh and load-more through the two callbacks at the end of
        // the class.
        srCon.setOnRefreshLoadmoreListener(this);
        srCon.setEnableLoadmore(true);//启用加载更多
        mRecycler.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setListeners() {

    }


    /**
     * change true replaces the adapter's data (refresh) and false appends it (load-more); offset
     * must already be set for the page wanted.
     */
    private void getNotifyListData(boolean change) {
        long datetime = System.currentTimeMillis();
        // The current project id comes from saved preferences, with an empty string when none is
        // stored, and is sent as a one-item list.
        String projectId = SharedPreferencesUtil.getStringData(this,"CURRENTPROJECTID","");
        List<String> projects=new ArrayList<>();
        projects.add(projectId);
        apiServices.getNotifyList(datetime, offset, size, back,projects,isNotice).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // On a refresh the old rows are cleared and the refresh indicator is stopped
                // before the reply is read.
                if (srCon!=null&&srCon.isRefreshing()){
                    srCon.finishRefresh();
                    if (datas!=null&&datas.size()>0){
                        datas.clear();
                    }
                }
               if (srCon!=null&&srCon.isLoading()){
                    srCon.finishLoadmore();
                }
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        //数据走这里
                        String str = JSONObject.toJSONString(response.body().getResult());
                        // datas now refers to the list parsed from this page only, not to the
                        // earlier rows.
                        datas=JSON.parseArray(str,MSGBean.class);
                        if (datas != null && datas.size() > 0) {
                            // Example: ten items at offset 0 make offset 10 for the next
                            // load-more; a refresh sets it back to 0 first.
                            offset =offset+datas.size();
                            if (adapter==null){
                                adapter=new NoticesListAdapter(NoticesActivity.this, R.layout.item_msg,datas);
                                mRecycler.setAdapter(adapter);
                            }else {
                                // setNewData swaps in this page for a refresh, and addData appends
                                // it after the rows already shown.
                                if (change){
                                   adapter.setNewData(datas);
                                }else {
                                   adapter.addData(datas);
                                }
                            }
                        } else {
                            Toast.makeText(NoticesActivity.this, "没有获取到数据", Toast.LENGTH_SHORT).show();
                        }

                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(NoticesActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(NoticesActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    int status = response.raw().code();
                    Utils.showWebErrorTipInActivity(NoticesActivity.this, status);
                }
            }

            // Ends both the refresh and the load-more indicator, whichever one was running.
            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(NoticesActivity.this, t);
                srCon.finishRefresh();
                srCon.finishLoadmore();
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getNotifyListData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // offset goes back to 0 before the request so the refresh fetches the first page again.
        offset = 0;
        getNotifyListData(true);
    }
}
