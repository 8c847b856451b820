/*
 * Shows a paged list of votes for the project ID saved in shared preferences, filtered by a title
 * search box and by five status tabs. Every trigger (first load, search action, clearing the box,
 * pull-to-refresh, load-more, tab click) first sets the shared fields offset, size, back, title
 * and tatusCode, then calls getVoteQuery. getVoteQuery reads those fields when it builds the
 * request. Its callback moves offset forward by the rows received, then creates the adapter,
 * replaces its data or appends to it. Because the fields are read only at request time, they must
 * be set before each getVoteQuery call.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.obnelia.bjyzapp.adapters.VoteQueryAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.view.EditTextWithDel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.SelVoteModle;
import com.obnelia.bjyzapp.modle.VoteListModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VoteQueryActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvAllVote)
    TextView tvAllVote;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.rlAllVote)
    RelativeLayout rlAllVote;
    @BindView(R.id.tvNoVote)
    TextView tvNoVote;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.rlNoVote)
    RelativeLayout rlNoVote;
    @BindView(R.id.tvVoting)
    TextView tvVoting;
    @BindView(R.id.tv_line3)
    TextView tvLine3;
    @BindView(R.id.rlVoting)
    RelativeLayout rlVoting;
    @BindView(R.id.tvVoteGQ)
    TextView tvVoteGQ;
    @BindView(R.id.tv_line4)
    TextView tvLine4;
    @BindView(R.id.rlVoteGQ)
    RelativeLayout rlVoteGQ;
    @BindView(R.id.tvVoteEnd)
    TextView tvVoteEnd;
    @BindView(R.id.tv_line5)
    TextView tvLine5;
    @BindView(R.id.rlVoteEnd)
    RelativeLayout rlVoteEnd;
    @BindView(R.id.et_title)
    EditTextWithDel etTitle;

    /**
     * Read once in initData from the "CURRENTPROJECTID" preference, or empty if unset, and sent
     * with every query.
     */
    private String projectID;

    /**
     * Holds only the latest page: each successful response replaces it with a newly parsed list,
     * so it is not the full set of rows on screen.
     */
    private List<VoteListModle> voteList;
    /**
     * offset is the index of the first row to request and grows by each page's row count. size is
     * the page length: 15 on first load and on tab clicks, 4 after a search or after clearing the
     * box. back is set to 1 before every reload.
     */
    private int offset, size, back, type;
    private Integer statuss;
    private VoteQueryAdapter voteInfoAdapter;

    private ApiServices apiServices;
    /**
     * Trimmed search text, sent with every query; starts empty.
     */
    private String title = "";
    /**
     * Nothing in this class changes these from 0, so every request passes 0 for both.
     */
    private long startTime = 0, endTime = 0;//发布时间的时间搓
    /**
     * Status filter sent with each query. The first load and the all-votes tab send four codes,
     * and each other tab sends one. Tab clicks replace the list object rather than editing it.
     */
    private List<Integer> tatusCode;
    private ArrayList<SelVoteModle> voteStatus_list; //投票状态



    /**
     * Listeners are attached in initData instead.
     */
    @Override
    protected void setListeners() {

    }

    /**
     * Binds the view fields and creates apiServices. Both must exist before getVoteQuery runs,
     * because it uses the refresh layout and the API client.
     */
    @Override
    protected void findViews() {
        setContentView(R.layout.activity_vote_query);
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
    }

    @Override
    protected void initData() {
        // The first page starts at row 0 and holds up to 15 rows.
        offset = 0;
        size = 15;
        back = 1;
        projectID = SharedPreferencesUtil.getStringData(VoteQueryActivity.this, "CURRENTPROJECTID", "");
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Default filter, the same four codes the all-votes tab sends.
        tatusCode = new ArrayList<>();
        tatusCode.add(2);//进行中
        tatusCode.add(4);//已结束
        tatusCode.add(9);//未开始
        tatusCode.add(8);//已过期
         voteStatus_list = new ArrayList<SelVoteModle>();


        // The first load shows the progress dialog. The adapter is created in the callback once a
        // non-empty page arrives.
        getVoteQuery(true,true);


        etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //注意，这是一定要判断event != null。因为在某些输入法上会返回null。
                LogUtil.e("111111","actionID===="+actionId);
                // Returning true consumes the search or Enter; any other action returns false so
                // the field handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //处理事件
                    title = etTitle.getText().toString().trim();
                    // A search restarts paging at row 0 with pages of 4 rows.
                    offset = 0;
                    size = 4;
                    back = 1;
                    //清空数据列表
                    if (voteList != null && voteInfoAdapter != null) {
                        voteInfoAdapter.clearDataList();
                        voteList.clear();
                    }

                    // voteList may still be null here if no page has arrived yet. Because the
                    // adapter is now non-null, the response goes to the setNewData branch instead
                    // of creating another adapter.
                    voteInfoAdapter = new VoteQueryAdapter(VoteQueryActivity.this, R.layout.item_voteinfo, voteList);
                    recyclerView.setAdapter(voteInfoAdapter);
                    getVoteQuery(true, true);
                    return true;
                }
                return false;
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only an emptied box triggers a reload. It drops the title filter and fetches
                // from row 0 again, so typing alone sends no query.
                title = etTitle.getText().toString().trim();
                if (title == null || title.equals("")) {
                    offset = 0;
                    size = 4;
                    back = 1;
                    //清空数据列表
                    if (voteList != null && voteList.size() > 0) {
                        voteInfoAdapter.clearDataList();
                        voteList.clear();
                    }
                    getVoteQuery(true, true);
                }

            }

            @Override
            public void afterTextChanged(Editable freightMin) {
            }
        });


        //刷新加载监听
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps offset, so the request starts after the rows already received
                // and appends them without the dialog.
                getVoteQuery(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at row 0 and replaces the adapter data, keeping the
                // current size, title and status filter.
                offset = 0;
                getVoteQuery(true, false);
            }
        });

    }

    @Override
    protected void initView() {
        setTitlebarContext("投票查询");
    }

    /**
     * isRefresh picks between replacing and appending rows in the callback. isProgress only
     * decides whether the loading dialog is shown.
     */
    private void getVoteQuery(boolean isRefresh,boolean isProgress) {
         // Current time in milliseconds, so this first argument differs on every call.
         long userId = System.currentTimeMillis();
        if (isProgress) {
            if (loadDialog != null) {
                loadDialog.show();
            }
        }
        apiServices.getVoteQuery(userId,
                offset,
                size,
                back,
                projectID,
                title,
                startTime,
                endTime,
                tatusCode)
                .enqueue(new MyCallback<ReturnReslut>(false,VoteQueryActivity.this) {

                    @Override
                    public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                        // Whichever spinner is running is stopped before the body is checked, so
                        // it ends on error codes too.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadmore();
                        }
                        if (response.body() != null) {
                            int code = response.body().getCode();
                            //判断是否请求成功
                            if (code == 1) {
                                // The result is turned back into JSON text and parsed as a
                                // VoteListModle array.
                                String jsonString = JSONObject.toJSONString(response.body().getResult());
                                LogUtil.e("11111","jsonString==="+jsonString);
                                voteList = JSON.parseArray(jsonString, VoteListModle.class);
                                if (voteList != null && voteList.size() > 0) {
                                    // Example: after a first page of 15, offset is 15. A load-more
                                    // returning 15 rows moves it to 30, and the next load-more
                                    // asks from row 30.
                                    offset += voteList.size();
                                    //创建适配器
                                    if (voteInfoAdapter == null) {
                                        voteInfoAdapter = new VoteQueryAdapter(VoteQueryActivity.this, R.layout.item_voteinfo, voteList);
                                        recyclerView.setAdapter(voteInfoAdapter);
                                    } else {
                                        if (isRefresh) {
                                            voteInfoAdapter.setNewData(voteList);
                                        } else {
                                            voteInfoAdapter.addData(voteList);
                                        }
                                    }
                                }
                            } else if (code == 0) {
                                // Code 0 shows the server message, or a fixed fallback text when
                                // it is empty. Other codes show nothing.
                                if (TextUtils.isEmpty(response.body().getMsg())) {
                                    Toast.makeText(VoteQueryActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(VoteQueryActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // With no body, the HTTP status code is passed on to the shared error
                            // tip.
                            int code = response.raw().code();
                            Utils.showWebErrorTipInActivity(VoteQueryActivity.this, code);
                        }
                        // Dismissed on every response path, whether or not this request showed it.
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                    }

                    @Override
                    public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                        // On a network failure, the error is shown and the spinners and dialog are
                        // cleared, as in the response path. offset and the list stay as they were.
                        Utils.showNetFailureMsg(VoteQueryActivity.this, t);
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadmore();
                        }
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                    }
                });
        // Hides the keyboard as soon as the request is queued, without waiting for the reply.
        closeSoftKeyboard(this);

    }

    /**
     * Each tab resets paging to row 0 with 15 rows, clears the shown rows, sets its own status
     * filter and reloads with the dialog. It then colours only its label blue and shows only its
     * underline. Example: rlVoting sends [2], turns tvVoting blue and shows tvLine3.
     */
    @Override
    @OnClick({R.id.rlAllVote, R.id.rlNoVote, R.id.rlVoting, R.id.rlVoteGQ, R.id.rlVoteEnd})
    public void onClick(View view) {
        offset = 0;
        size = 15;
        back = 1;
        // Each case below assigns a fresh list. If the id matched no case, the filter would stay
        // empty and no query would be sent.
        tatusCode.clear();
        if (voteList != null && voteInfoAdapter != null) {
            voteList.clear();
            voteInfoAdapter.notifyDataSetChanged();
            voteInfoAdapter.clearDataList();
        }

        switch (view.getId()) {
            case R.id.rlAllVote:
                tatusCode = new ArrayList<>();
                tatusCode.add(2);//进行中
                tatusCode.add(4);//已结束
                tatusCode.add(9);//未开始
                tatusCode.add(8);//已过期
                getVoteQuery(true,true);
                tvAllVote.setTextColor(getResources().getColor(R.color.blue_new));
                tvNoVote.setTextColor(getResources().getColor(R.color.tvc3));
                tvVoting.setTextColor(getResources().getColor(R.color.tvc3));
                tvVoteGQ.setTextColor(getResources().getColor(R.color.tvc3));
                tvVoteEnd.setTextColor(getResources().getColor(R.color.tvc3));

                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.GONE);
                tvLine3.setVisibility(View.GONE);
                tvLine4.setVisibility(View.GONE);
                tvLine5.setVisibility(View.GONE);


                break;
            case R.id.rlNoVote:
                tatusCode = new ArrayList<>();
                tatusCode.add(9);//未开始
                getVoteQuery(true,true);
                tvAllVote.setTextColor(getResources().getColor(R.color.tvc3));
                tvNoVote.setTextColor(getResources().getColor(R.color.blue_new));
                tvVoting.setTextColor(getResources().getColor(R.color.tvc3));
                tvVoteGQ.setTextColor(getResources().getColor(R.color.tvc3));
                tvVoteEnd.setTextColor(getResources().getColor(R.color.tvc3));

                tvLine1.setVisibility(View.GONE);
                tvLine2.setVisibility(View.VISIBLE);
                tvLine3.setVisibility(View.GONE);
                tvLine4.setVisibility(View.GONE);
                tvLine5.setVisibility(View.GONE);

                break;
            case R.id.rlVoting:
                tatusCode = new ArrayList<>();
                tatusCode.add(2);//进行中
                getVoteQuery(true,true);
                tvAllVote.setTextColor(getResources().getColor(R.color.tvc3));
                tvNoVote.setTextColor(getResources().getColor(R.color.tvc3));
                tvVoting.setTextColor(getResources().getColor(R.color.blue_new));
                tvVoteGQ.setTextColor(getResources().getColor(R.color.tvc3));
                tvVoteEnd.setTextColor(getResources().getColor(R.color.tvc3));

                tvLine1.setVisibility(View.GONE);
                tvLine2.setVisibility(View.GONE);
                tvLine3.setVisibility(View.VISIBLE);
                tvLine4.setVisibility(View.GONE);
                tvLine5.setVisibility(View.GONE);
                break;
            case R.id.rlVoteGQ:
                tatusCode = new ArrayList<>();
                tatusCode.add(8);//已过期
                getVoteQuery(true,true);
                tvAllVote.setTextColor(getResources().getColor(R.color.tvc3));
                tvNoVote.setTextColor(getResources().getColor(R.color.tvc3));
                tvVoting.setTextColor(getResources().getColor(R.color.tvc3));
                tvVoteGQ.setTextColor(getResources().getColor(R.color.blue_new));
                tvVoteEnd.setTextColor(getResources().getColor(R.color.tvc3));

                tvLine1.setVisibility(View.GONE);
                tvLine2.setVisibility(View.GONE);
                tvLine3.setVisibility(View.GONE);
                tvLine4.setVisibility(View.VISIBLE);
                tvLine5.setVisibility(View.GONE);
                break;
            case R.id.rlVoteEnd:
                tatusCode = new ArrayList<>();
                tatusCode.add(4);//已结束
                getVoteQuery(true,true);
                tvAllVote.setTextColor(getResources().getColor(R.color.tvc3));
                tvNoVote.setTextColor(getResources().getColor(R.color.tvc3));
                tvVoting.setTextColor(getResources().getColor(R.color.tvc3));
                tvVoteGQ.setTextColor(getResources().getColor(R.color.tvc3));
                tvVoteEnd.setTextColor(getResources().getColor(R.color.blue_new));

                tvLine1.setVisibility(View.GONE);
                tvLine2.setVisibility(View.GONE);
                tvLine3.setVisibility(View.GONE);
                tvLine4.setVisibility(View.GONE);
                tvLine5.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * context must be an Activity, since it is cast without a check. Nothing happens when no view
     * has focus.
     */
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && ((Activity) context).getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
