/*
 * Shows a preview of the vote choices passed in by the calling screen and, after the user confirms
 * with a verification code, submits them to the server. initData reads the FLAG extra to pick one
 * of two modes: a selective vote, whose items are parsed into listModles_item and later sent with
 * voteId, or a question list, parsed into listModles, from which initView builds jsonSum holding
 * only the selected items. Submitting requests a code, opens a code dialog, validates the entered
 * code and then calls the submit endpoint for the current mode; success posts an event that closes
 * this screen. The shared countdown time, sendCodeFlag and the dialog tie these asynchronous steps
 * together.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.VotePreviewAdapter;
import com.obnelia.bjyzapp.adapters.VotePreviewItemAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.VotePerviewItemModle;
import com.obnelia.bjyzapp.modle.VotePerviewModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.ParentRecylerView;
import com.obnelia.bjyzapp.view.SelVoteDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class VotePreviewActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    ParentRecylerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Created in initData; every request in this class goes through it, so no server call can be
     * made before initData has run.
     */
    private ApiServices apiServices;

    private List<VotePerviewModle> listModles;
    /**
     * Request body for checkedItemSubmit, built in initView; it stays an empty array in the
     * selective mode because listModles is never filled there.
     */
    private JSONArray jsonSum;
    private List<VotePerviewItemModle> listModles_item;
    /**
     * Raw JSON text from the intent, parsed into one of the two model lists depending on flag.
     */
    private String jsonArray;
    private String voteId;
    /**
     * Mode switch read from the intent: the exact text SelectiveVoteActivity.class selects the
     * single-list vote path, and any other value selects the question list path. It is checked
     * again in ValidateVoteCode to choose the submit call.
     */
    private String flag;
    @BindView(R.id.tv_voteNum)
    TextView tv_voteNum;
    /**
     * One countdown object shared across the dialog's lifetime: it is started on the first dialog
     * and on each resend, and cancelled on confirm and in onDestroy.
     */
    private SelVoteDialog.TimeCount time;
    private SelVoteDialog selVoteDialog;
    private int sendCodeFlag = 0;       //验证码发送标记  为0是第一次发送（弹出对话框），为1是在对话框中重新获取验证码时
    /**
     * Scratch list of item ids for SummitVote; it is cleared before each fill so that repeated
     * submits don't send duplicates.
     */
    private ArrayList<String> list_name;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_vote_preview);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        time = new SelVoteDialog.TimeCount(60000, 1000);
        // Registered here and unregistered in onDestroy; this is what lets onEvent receive the
        // finish event posted after a successful submit.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        list_name = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            flag = intent.getStringExtra("FLAG");
            jsonArray = intent.getStringExtra("jsonArray");

            // equals is called on flag, so the caller must supply the FLAG extra.
            if (flag.equals("SelectiveVoteActivity.class")) {
                voteId = intent.getStringExtra("voteId");
                listModles_item = JSON.parseArray(jsonArray, VotePerviewItemModle.class);
                VotePreviewItemAdapter itemAdapter = new VotePreviewItemAdapter(VotePreviewActivity.this, listModles_item);
                recyclerView.setAdapter(itemAdapter);
            } else {
                listModles = JSON.parseArray(jsonArray, VotePerviewModle.class);
                VotePreviewAdapter adapter = new VotePreviewAdapter(VotePreviewActivity.this, listModles);
                recyclerView.setAdapter(adapter);
                // Only the question list path shows a count: three questions give the text 3项.
                tv_voteNum.setText(listModles.size() + "项");
            }

        }
    }

    @Override
    protected void initView() {
        setTitlebarContext("投票结果预览");
        jsonSum = new JSONArray();

        // The null check in the loop condition makes this loop do nothing when listModles was not
        // parsed, which leaves jsonSum empty.
        for (int i = 0; listModles != null && i < listModles.size(); i++) {
            String id = listModles.get(i).getId();
            String title = listModles.get(i).getTitle();
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("title", title);
            JSONArray array = new JSONArray();
            List<VotePerviewModle.ItemIdsBean> itemIds = listModles.get(i).getItemIds();
            // Keeps only items whose selection marker is "1"; for example, a question with items
            // marked 0, 1, 0 yields itemIds holding just the second item's id and name. A question
            // with nothing selected still appears, with an empty itemIds array.
            for (int j = 0; j < itemIds.size(); j++) {
                if (itemIds.get(j).getStringIsSle().equals("1")) {
                    JSONObject object = new JSONObject();
                    object.put("itemId", itemIds.get(j).getItemId());
                    object.put("itemName", itemIds.get(j).getItemName());
                    array.add(object);
                }
            }
            json.put("itemIds", array);
            jsonSum.add(json);
        }

        LogUtil.e("jsonSum===" + jsonSum.toString());
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Resets the flag so that a successful code request opens a fresh dialog rather
                // than being treated as a resend.
                sendCodeFlag = 0;
                getSendCode();
                break;
        }
    }

    /**
     * Requests a verification code. What happens on success depends on sendCodeFlag, which the
     * caller must set first.
     */
    private void getSendCode() {
        if (loadDialog != null) {
            loadDialog.show();
        }
        apiServices.getSendCode(3).enqueue(new MyCallback<ReturnReslut>(false, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // On the first send, open the dialog, which also starts the countdown. On
                        // a resend from inside the dialog, clear its error state and restart the
                        // countdown in the existing dialog.
                        if (sendCodeFlag == 0) {
                            showDialog();
                        } else {
                            selVoteDialog.IsShowCodeError(false);
                            time.start();
                        }
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(VotePreviewActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VotePreviewActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Retrofit gives no body for an unsuccessful HTTP status, so the raw status
                    // code is reported instead.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(VotePreviewActivity.this, code);
                }
                // The loading dialog is dismissed on every response path and on failure, so a
                // finished request never leaves it showing.
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(VotePreviewActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }

    /**
     * Creates a new dialog on each call and replaces the reference that resends use; the countdown
     * starts before the dialog is shown.
     */
    private void showDialog() {
        time.start();
        selVoteDialog = new SelVoteDialog(cnt);
        selVoteDialog.setVoteDialogOnClickListener(new SelVoteDialog.VoteDialogOnClick() {

            @Override
            public void btn_time(EditText editText) {
                // The resend button marks the request as a resend and clears the code field before
                // asking the server again.
                sendCodeFlag = 1;
                editText.setText("");
                getSendCode();
            }

            @Override
            public void btn_confirm(String up_CodeText) {
                // Stops the countdown before validation; if the code is rejected, the validation
                // callback calls time.onFinish directly.
                time.cancel();
                ValidateVoteCode(up_CodeText, selVoteDialog);
            }

            @Override
            public void btn_cancel() {
                selVoteDialog.dismiss();
            }
        });
        // Touching outside the dialog cannot close it, so the entered code is not lost by a stray
        // tap.
        selVoteDialog.setCanceledOnTouchOutside(false);
        selVoteDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the shared countdown from ticking after the screen is gone.
        time.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks the entered code with the server. On success it hands off to the submit call for the
     * current mode and passes the dialog along so it can be dismissed there.
     */
    private void ValidateVoteCode(String code, final SelVoteDialog selVoteDialog) {
        if (loadDialog != null) {
            loadDialog.show();
        }
        apiServices.ValidateVoteCode(3, code).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {

                        if (flag.equals("SelectiveVoteActivity.class")) {
                            SummitVote(selVoteDialog);
                        } else {
                            checkedItemSubmit(selVoteDialog);
                        }

                    } else if (code == 0) {
                        // On a wrong code the countdown is finished at once and the dialog
                        // switches on its error display.
                        time.onFinish();
                        selVoteDialog.IsShowCodeError(true);
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(VotePreviewActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VotePreviewActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(VotePreviewActivity.this, code);
                }
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(VotePreviewActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }

    /**
     * Question list mode: sends jsonSum as a JSON string, so initView must have built it before
     * the user can submit.
     */
    private void checkedItemSubmit(final SelVoteDialog selVoteDialog) {
        if (loadDialog != null) {
            loadDialog.show();
        }
        apiServices.checkedItemSubmit(jsonSum.toString()).enqueue(new MyCallback<ReturnReslut>(false, VotePreviewActivity.this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The finish event reaches every registered subscriber, including this
                        // activity's own onEvent; the direct finish() below closes this screen
                        // either way.
                        MyEventBusModel eventBusModel = new MyEventBusModel();
                        eventBusModel.SELECT_COMMUNITY_ISFINISH = true;
                        EventBus.getDefault().post(eventBusModel);
                        selVoteDialog.dismiss();
                        finish();

                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(VotePreviewActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VotePreviewActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(VotePreviewActivity.this, code);
                }
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(VotePreviewActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }

    /**
     * Selective mode: every parsed item id is sent, with no filtering by selection, together with
     * voteId from the intent.
     */
    private void SummitVote(final SelVoteDialog selVoteDialog) {
        list_name.clear();
        if (listModles_item != null && listModles_item.size() > 0) {
            for (int i = 0; i < listModles_item.size(); i++) {
                list_name.add(listModles_item.get(i).getItemId());
            }
        }

        if (loadDialog != null) {
            loadDialog.show();
        }
        apiServices.SummitVoteInfo(list_name, voteId).enqueue(new MyCallback<ReturnReslut>(false, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The result is serialized only for logging; nothing else reads it.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        MyEventBusModel eventBusModel = new MyEventBusModel();
                        eventBusModel.SELECT_COMMUNITY_ISFINISH = true;
                        EventBus.getDefault().post(eventBusModel);
                        selVoteDialog.dismiss();
                        finish();

                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(VotePreviewActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VotePreviewActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(VotePreviewActivity.this, code);
                }
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(VotePreviewActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }

    @Subscribe
    public void onEvent(MyEventBusModel event) {
        // Closes this screen whenever any component posts the finish flag, including the submit
        // callbacks above.
        if (event.SELECT_COMMUNITY_ISFINISH) {
            finish();
        }
    }


}
