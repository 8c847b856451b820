/*
 * Screen for creating a new proposal. On create it binds the views, builds the API client, reads
 * the current project id and name from shared preferences, and requests the list of matter types.
 * The first entry of that list becomes the default selection shown in tvEventName, and tapping
 * rl_eventName opens a VoteEventPopWin over the same list to change it. Submitting checks the
 * title and details fields, then sends them with the chosen matter type and project. On success it
 * posts a refresh event on EventBus and closes. The fields listModles, matterDict and
 * matterDictName are the state shared by loading, picking and submitting.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.NewAddListModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.VoteEventPopWin;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class NewAddSuggestActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_eventName)
    TextView tvEventName;
    @BindView(R.id.rl_eventName)
    RelativeLayout rlEventName;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_projectName)
    TextView etProjectName;
    @BindView(R.id.et_eventDetails)
    EditText etEventDetails;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The same object as this, kept so callbacks and helpers can take a Context without naming the
     * outer class.
     */
    Context cnt;
    private String projectId;
    private String projcetName;
    /**
     * Null until getNewAddList succeeds. The positions picked in the popup index into this list.
     */
    private List<NewAddListModle> listModles;
    /**
     * The selected matter type, held as display name and key. Both stay null if the list load
     * returns nothing, and are then sent as null on submit.
     */
    private String matterDictName;
    private String matterDict;
    private VoteEventPopWin eventPopWin;
    private ApiServices apiServices;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addapply);

        // Must run after setContentView so the bound views exist; the setText calls below depend
        // on it.
        ButterKnife.bind(this);
        cnt = this;
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // Both values fall back to an empty string when the preference is absent, and are sent
        // unchanged on submit.
        projectId = SharedPreferencesUtil.getStringData(cnt, "CURRENTPROJECTID", "");
        projcetName=SharedPreferencesUtil.getStringData(cnt, "CURRENTSELECTEDNEIGHBORHOOD", "");
        etProjectName.setText(projcetName);
        tvTitle.setText("新增提议");
        // Loads asynchronously, so the event name stays empty until the callback fills listModles.
        getNewAddList();
    }

    private void getNewAddList() {
        apiServices.getNewAddSuggestList().enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // A null body sends the raw HTTP status code to the error tip instead of reading a
                // result.
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Code 1 is success and code 0 is failure with an optional message; any other
                    // code falls through with no feedback.
                    if (code == 1) {
                        // Round-trips the result through a JSON string so fastjson can map it onto
                        // NewAddListModle objects.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111","jsonString==="+jsonString);
                        listModles = JSON.parseArray(jsonString, NewAddListModle.class);
                        // For example, a list of three types preselects index 0, while an empty or
                        // null list leaves the selection unset.
                        if (listModles != null && !listModles.isEmpty()) {
                            matterDictName = listModles.get(0).getMatterDictName();
                            matterDict = listModles.get(0).getMatterDict();
                            tvEventName.setText(matterDictName);
                        }
                    } else if (code == 0) {
                        // Shows a fixed toast when the server sends no message.
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(NewAddSuggestActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(NewAddSuggestActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(NewAddSuggestActivity.this, code);
                }

            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(NewAddSuggestActivity.this, t);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.btn_submit, R.id.rl_eventName, R.id.btn_add})
    public void onClick(View view) {
        // Dispatches on the id of the clicked view.
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_eventName:
                // A new popup is built on each tap from the current listModles. It is stored in a
                // field so the item callback can dismiss it.
                eventPopWin = new VoteEventPopWin(this, listModles);
                eventPopWin.setOnclickVoteItemListener(new VoteEventPopWin.OnclickVoteItemListener() {
                    @Override
                    public void onClickVoteItem(int position) {
                        // position indexes listModles: tapping the second row sets matterDict and
                        // matterDictName from entry 1, updates the label, then dismisses the
                        // popup.
                        matterDict = listModles.get(position).getMatterDict();
                        matterDictName = listModles.get(position).getMatterDictName();
                        tvEventName.setText(matterDictName);
                        eventPopWin.dismiss();
                    }
                });
                // Anchored below the row that was tapped.
                eventPopWin.showAsDropDown(rlEventName);
                break;
            case R.id.btn_submit:
                Summit();
                break;

        }
    }
    /**
     * Trims both inputs and stops with a toast at the first empty one, checking the title before
     * the details. The request is sent only when both are non-empty.
     */
    private void Summit() {
        String titles = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(titles)) {
            Toast.makeText(cnt, "事项标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String eventDetais = etEventDetails.getText().toString().trim();
        if (TextUtils.isEmpty(eventDetais)) {
            Toast.makeText(cnt, "决策事项说明不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends the selection, title, project and details; the two nulls and the trailing 1 are
        // passed as fixed arguments.
        apiServices.SubmitNewAdddSuggestList(matterDict, matterDictName, titles, projectId, projcetName, eventDetais, null, null, 1).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // REFRESH_DATA is set before posting so EventBus subscribers receive the
                        // refresh flag, and the screen closes only after a successful submit.
                        MyEventBusModel bean = new MyEventBusModel();
                        bean.REFRESH_DATA = true;
                        EventBus.getDefault().post(bean);
                        NewAddSuggestActivity.this.finish();
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(NewAddSuggestActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(NewAddSuggestActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(NewAddSuggestActivity.this, code);
                }

            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(NewAddSuggestActivity.this, t);
            }
        });

    }
}
