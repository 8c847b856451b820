/*
 * Shows the current project's suggestions in a vertical RecyclerView and reloads them when a
 * refresh event arrives. onCreate binds views, registers with EventBus, builds the API service,
 * sets the starting paging values and makes the first request. getApplyListInfo sends the project
 * id stored in preferences along with a timestamp and paging values. On code 1 the result is
 * parsed into VoteApplyListModle items shown by a new SuggestListAdapter; on code 0 the server
 * message, or a fallback, is toasted. The right button opens NewAddSuggestActivity and the back
 * icon closes the screen.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.SuggestListAdapter;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.VoteApplyListModle;
import com.obnelia.bjyzapp.modle.VoteListModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 建议 列表
 */
public class SuggestListActivity extends AppCompatActivity {
    /**
     * The activity itself, used as the context for the callback and its toasts.
     */
    Context cnt;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 请求API service
     */
    private ApiServices apiServices;
    /**
     * 请求偏移量   用于分页
     */
    private int offset;
    /**
     * 每页数量  用于分页
     */
    private int size;
    private int back;
    private VoteListModle modle1;
    private SuggestListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_list);
        ButterKnife.bind(this);
        // Events reach onEvent only while registered, from here until onDestroy unregisters.
        EventBus.getDefault().register(this);
        cnt = this;
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");

        // Offset 0 requests from the first record.
        offset = 0;
        size = 10;
        back = 1;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        getApplyListInfo();

    }

    /**
     * Loads the suggestion list asynchronously and swaps in a new adapter when the server answers
     * with code 1. It is called at creation and again on each refresh event.
     */
    private void getApplyListInfo() {
        long timestamp = System.currentTimeMillis();
        // Whatever the variable is called, this is the stored current project id; an empty string
        // is used when none is saved.
        String token = SharedPreferencesUtil.getStringData(this, "CURRENTPROJECTID", "");

        List<String> array = new ArrayList<>();
        array.add(token);
        // Arguments are sent in this order: request time in milliseconds, offset, the number 100,
        // the back value, and a one-item list holding the project id.
        apiServices.getSuggestListInfo(timestamp, offset, 100, back, array).enqueue(
                new MyCallback<ReturnReslut>(true, cnt) {
                    @Override
                    public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                        if (response.body() != null) {
                            int code = response.body().getCode();
                            // Codes other than 1 and 0 fall through both branches and show
                            // nothing.
                            if (code == 1) {//code=1成功，code=0失败
                                // The untyped result is written back to JSON text so fastjson can
                                // parse it into a typed list.
                                String jsonString = JSONObject.toJSONString(response.body().getResult());
                                LogUtil.e("11111", "jsonString===" + jsonString);
                                List<VoteApplyListModle> list = JSON.parseArray(jsonString, VoteApplyListModle.class);
                                // A new adapter is built on every load, so a refresh replaces the
                                // whole list.
                                adapter = new SuggestListAdapter(list, SuggestListActivity.this);
                                recyclerView.setAdapter(adapter);
                            } else if (code == 0) {
                                //获取失败
                                if (TextUtils.isEmpty(response.body().getMsg())) {
                                    Toast.makeText(cnt, "失败原因未知", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(cnt, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A null body, which Retrofit gives for non-2xx statuses, is reported
                            // through the raw HTTP status code.
                            int code = response.raw().code();
                            Utils.showWebErrorTipInActivity(SuggestListActivity.this, code);
                        }
                    }

                    @Override
                    public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                        // Transport failures such as no connection land here instead of in
                        // onMyResponse.
                        Utils.showNetFailureMsg(SuggestListActivity.this, t);
                    }
                }
        );
    }

    @OnClick({R.id.iv_back, R.id.tv_right_btn})
    public void onClick(View view) {
        // Back closes this screen; the right button opens the new-suggestion screen without
        // closing this one.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_btn:
                //新建建议
                startActivity(new Intent(SuggestListActivity.this, NewAddSuggestActivity.class));
                break;
        }
    }

    @Subscribe()
    public void onEvent(MyEventBusModel resultV) {
        if (resultV.REFRESH_DATA) {
            getApplyListInfo();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops holding this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
