/*
 * Shows the options of one vote or resolution, lets the user tick them and forwards the picks to a
 * preview screen; it also holds the SMS-code and submit steps that end the vote. findViews reads
 * voteId and flag from the intent, then loads the options from one of two endpoints chosen by
 * flag. The reply's first element carries the multiple-choice limit and is removed before the rest
 * feed the adapter. list_name is shared: the adapter is given it, onClick refills it from the
 * selected options, and SummitVote sends it. A MyEventBusModel with SELECT_COMMUNITY_ISFINISH set
 * closes the screen, whether it was posted here or elsewhere.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.SelectiveVoteAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.SelVoteModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.SelVoteDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Description 选择投票界面
 */

public class SelectiveVoteActivity extends BaseActivity {

    @BindView(R.id.btn_confirm_vote)
    Button btnConfirmVote;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SelectiveVoteAdapter selectiveVoteAdapter;
    /**
     * Options left after the header element is removed; null until a load succeeds, which onClick
     * allows for.
     */
    private List<SelVoteModle> voteModleList;
    /**
     * Countdown built in findViews for 60000 ms with 1000 ms ticks; started when the code dialog
     * opens, restarted on resend, and cancelled on confirm and in onDestroy.
     */
    private SelVoteDialog.TimeCount time;
    private ApiServices apiServices;
    private String voteId;
    /**
     * Rebuilt on every confirm click from the selected options, each entry holding itemId and
     * itemName.
     */
    private JSONArray jsonArray;
    /**
     * Names of the selected options. The same list instance is handed to the adapter, cleared and
     * refilled by onClick, and sent by SummitVote, so it must not be replaced with a new list.
     */
    private ArrayList<String> list_name;
    /**
     * Caller tag from the intent. The value WXfundsDetailsActivity switches both the loading
     * endpoint and the title to the resolution variant; any other value, or null, means a normal
     * vote.
     */
    private String flag;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_selectivevote);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so that onEvent can close this screen.
        EventBus.getDefault().register(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        Intent intent = getIntent();
        voteId = intent.getStringExtra("voteId");
        flag = intent.getStringExtra("flag");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        list_name = new ArrayList<>();
        time = new SelVoteDialog.TimeCount(60000, 1000);//构造CountDownTimer对象
        // The null check comes first because a caller may omit the flag extra.
        if (flag != null && flag.equals("WXfundsDetailsActivity")){
            //开始表决，进行选择项展示
            getStartbiaojue(voteId);
        }else {
            //开始投票，进行选择项展示
            //选择项数据内容填充
            getStartVote(voteId);
        }
    }

    /**
     * 开始表决，进行选择项展示
     * @param voteId
     */
    private void getStartbiaojue(String voteId) {
        apiServices.getStartbiaojue(voteId).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            private int multipleAmount;

            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The result is serialized back to JSON text so fastjson can map it into a
                        // list of SelVoteModle.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        //选择项数据内容填充
                        voteModleList = JSON.parseArray(jsonString, SelVoteModle.class);
                        // The result must hold at least one element, since get(0) is read without
                        // a check. The first element only carries the multiple-choice limit and is
                        // removed so it is not listed as an option. Example: a reply of [header
                        // with limit 2, A, B, C] shows A, B and C with a limit of 2.
                        multipleAmount = voteModleList.get(0).getMultipleAmount();
                        voteModleList.remove(0);
                        selectiveVoteAdapter = new SelectiveVoteAdapter(voteModleList, multipleAmount, list_name, SelectiveVoteActivity.this);

                        recyclerView.setAdapter(selectiveVoteAdapter);
                    } else if (code == 0) {
                        // Code 0 shows the server message, or a fixed fallback when it is empty; a
                        // code other than 0 or 1 gets no feedback.
                        if (TextUtils.isEmpty(response.body().getMsg()))
                            Toast.makeText(SelectiveVoteActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(SelectiveVoteActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With no body, the raw HTTP status is passed on so Utils can show a matching
                    // error tip.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(SelectiveVoteActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(SelectiveVoteActivity.this, t);

            }
        });
    }

    /**
     * Same parsing and error handling as getStartbiaojue, but against the normal voting endpoint;
     * only the request differs.
     */
    private void getStartVote(String voteId) {
        apiServices.getStartVote(voteId).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            private int multipleAmount;

            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        //选择项数据内容填充
                        voteModleList = JSON.parseArray(jsonString, SelVoteModle.class);
                        multipleAmount = voteModleList.get(0).getMultipleAmount();
                        voteModleList.remove(0);
                        selectiveVoteAdapter = new SelectiveVoteAdapter(voteModleList, multipleAmount, list_name, SelectiveVoteActivity.this);

                        recyclerView.setAdapter(selectiveVoteAdapter);
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg()))
                            Toast.makeText(SelectiveVoteActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(SelectiveVoteActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(SelectiveVoteActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(SelectiveVoteActivity.this, t);

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {
        // Reads the flag set in findViews; if it were still null here, the normal voting title
        // would be shown.
        if (flag != null && flag.equals("WXfundsDetailsActivity")) {
            setTitlebarContext("开始表决");
        }else {
            setTitlebarContext("开始投票");
        }
    }

    @Override
    @OnClick({R.id.btn_confirm_vote})
    public void onClick(View view) {
        // Clearing first drops picks from an earlier click, so list_name and jsonArray reflect
        // only the current selection.
        list_name.clear();
        jsonArray = new JSONArray();
        // The null check in the loop condition means a click before the options load ends in the
        // not-selected toast instead of a crash.
        for (int i = 0; voteModleList != null && i < voteModleList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            if (voteModleList.get(i).isSelecte()) {
                list_name.add(voteModleList.get(i).getItemName());
                jsonObject.put("itemId", voteModleList.get(i).getItemId());
                jsonObject.put("itemName", voteModleList.get(i).getItemName());
                jsonArray.add(jsonObject);
                LogUtil.e("11111", "选择的人是" + voteModleList.get(i).getItemName());
            }
        }
        // Example: with options A, B and C, where A and C are ticked, list_name is [A, C] and
        // jsonArray holds two objects. The array is passed as a string, together with voteId, to
        // VotePreviewActivity.
        if (list_name != null && list_name.size() > 0) {
            LogUtil.e("jsonArray===" + jsonArray);
            Intent intent = new Intent(SelectiveVoteActivity.this, VotePreviewActivity.class);
            intent.putExtra("jsonArray", jsonArray.toString());
            intent.putExtra("FLAG", "SelectiveVoteActivity.class");
            intent.putExtra("voteId", voteId);
            startActivity(intent);
        } else {
            Toast.makeText(cnt, "您还没有选择投票选项！", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * 发送投票验证码
     */
    private void getSendCode() {
        // Requests a verification code, and only a code-1 reply opens the entry dialog; the
        // argument 3 matches the one ValidateVoteCode sends.
        apiServices.getSendCode(3).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        showDialog();
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg()))
                            Toast.makeText(SelectiveVoteActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(SelectiveVoteActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(SelectiveVoteActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(SelectiveVoteActivity.this, t);
            }
        });
    }


    private void showDialog() {
        time.start();//发送验证码后将开始计时
        final SelVoteDialog selVoteDialog = new SelVoteDialog(cnt);
        selVoteDialog.setVoteDialogOnClickListener(new SelVoteDialog.VoteDialogOnClick() {
            @Override
            public void btn_time(EditText editText) {
                // Resend clears the error mark, restarts the countdown and empties the input for
                // the new code.
                selVoteDialog.IsShowCodeError(false);
                time.start();
                editText.setText("");
            }

            @Override
            public void btn_confirm(String msg) {
                // Stops the countdown, then sends the entered code for checking. The dialog stays
                // open until submission succeeds or the user cancels.
                time.cancel();
                ValidateVoteCode(msg, selVoteDialog);
            }

            @Override
            public void btn_cancel() {
                selVoteDialog.dismiss();
            }
        });
        selVoteDialog.setCanceledOnTouchOutside(false);  //设置Dialog外部点击不关闭
        selVoteDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消倒计时
        time.cancel();
        // Unregistering pairs with the register call in findViews, so the bus no longer delivers
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);//注销EventBus事件
    }


    /**
     * @Description 验证这短信验证码
     */
    private void ValidateVoteCode(String msg, final SelVoteDialog selVoteDialog) {
        apiServices.ValidateVoteCode(3, msg).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Only a valid code leads to submission; the dialog is passed along so
                    // SummitVote can dismiss it.
                    if (code == 1) {
                        //提交投票
                        SummitVote(selVoteDialog);
                    } else if (code == 0) {
                        // On a rejected code, the timer's finish callback is run directly and the
                        // dialog marks the code as wrong, staying open for another try.
                        time.onFinish();
                        selVoteDialog.IsShowCodeError(true);
                        if (TextUtils.isEmpty(response.body().getMsg()))
                            Toast.makeText(SelectiveVoteActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(SelectiveVoteActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(SelectiveVoteActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(SelectiveVoteActivity.this, t);
            }
        });
    }

    /**
     * @Description 提交投票结果给服务器
     */
    private void SummitVote(final SelVoteDialog selVoteDialog) {
        // Submits the option names in list_name, as last filled by onClick, for voteId.
        apiServices.SummitVoteInfo(list_name, voteId).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        LogUtil.e("11111", "jsonString===" + JSONObject.toJSONString(response.body().getResult()));
                        // The posted event reaches every registered subscriber that checks
                        // SELECT_COMMUNITY_ISFINISH, including this activity through onEvent.
                        MyEventBusModel model = new MyEventBusModel();
                        model.SELECT_COMMUNITY_ISFINISH = true;
                        EventBus.getDefault().post(model);
                        selVoteDialog.dismiss();
                        finish();
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg()))
                            Toast.makeText(SelectiveVoteActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(SelectiveVoteActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(SelectiveVoteActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(SelectiveVoteActivity.this, t);
            }
        });
    }

    /**
     * Closes this screen on any finish event, whether SummitVote or another poster sent it.
     */
    @Subscribe
    public void onEvent(MyEventBusModel event) {
        if (event.SELECT_COMMUNITY_ISFINISH) {
            finish();
        }

    }
}
