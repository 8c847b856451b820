/*
 * Lets the user file a new application. The user picks a decision matter from a wheel picker,
 * picks a project from a popup list, types a title and details, and submits. findViews starts two
 * independent requests: one fills listModles and the picker, the other fills projectList for the
 * popup, and either may finish first. The picker and popup selections are stored in fields that
 * Summit checks before sending. A successful submit posts a MyEventBusModel with REFRESH_DATA set
 * on the default EventBus and closes the screen.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.NewAddListModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.VoteEventPopWin;
import com.obnelia.bjyzapp.view.VoteProjcetListPopWin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class NewAddApplyActivity extends BaseActivity {

    @BindView(R.id.tv_eventName)
    TextView tvEventName;
    @BindView(R.id.rl_eventName)
    RelativeLayout rlEventName;
    @BindView(R.id.rl_projectName)
    RelativeLayout rlProjectName;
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
    @BindView(R.id.ll_con)
    LinearLayout ll_con;
    /**
     * Holds the matter names in the same order as listModles, so a picker index is also an index
     * into listModles.
     */
    private ArrayList<String> strVoteEvent;
    private OptionsPickerView pvOptions;
    /**
     * The matters returned by getNewAddList. This stays null until that request succeeds with code
     * 1.
     */
    private List<NewAddListModle> listModles;
    /**
     * The projects for the popup. This stays null until getprojectList succeeds with code 1.
     */
    private List<NewAddListModle> projectList;
    /**
     * The id and name of the chosen matter, set only by the picker's select listener. Summit
     * rejects an empty name.
     */
    private String matterDict, matterDictName;
    private ApiServices apiServices;
    Context cnt;
    /**
     * The name and id of the chosen project, set together from the same projectList entry in the
     * popup. Summit checks only the name.
     */
    private String projcetName;
    private String projectId;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_addapply);
        ButterKnife.bind(this);
        // cnt must be set before getNewAddList runs, because that call passes it to MyCallback.
        cnt = this;
        // All three requests on this screen use this fixed base URL, so it must be set before the
        // two loads below start.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        getNewAddList();
        getprojectList();
    }

    @Override
    protected void initView() {
        setTitlebarContext("新增申请");
    }

    /**
     * Fetches the project list. Only code 1 stores the parsed list. Code 0 shows the server
     * message or a fallback text, other codes are ignored, and a missing body reports the HTTP
     * status.
     */
    private void getprojectList() {
        apiServices.getprojectList().enqueue(new MyCallback<ReturnReslut>() {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The generic result is serialized to JSON text and re-parsed as a typed
                        // list of NewAddListModle.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        projectList = JSON.parseArray(jsonString, NewAddListModle.class);




                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg()))
                            Toast.makeText(NewAddApplyActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        else {
                            Toast.makeText(NewAddApplyActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(NewAddApplyActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(NewAddApplyActivity.this, t);
            }
        });
    }

    /**
     * Fetches the decision matters with the loading dialog showing. The dialog is dismissed after
     * every response and on failure.
     */
    private void getNewAddList() {
        if (loadDialog != null) {
            loadDialog.show();
        }
        apiServices.getNewAddList().enqueue(new MyCallback<ReturnReslut>(false, cnt) {

            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        listModles = JSON.parseArray(jsonString, NewAddListModle.class);
                        // Rebuilt from scratch each time so its order matches listModles. For
                        // example, matters [A, B, C] give the names [A's name, B's name, C's
                        // name].
                        strVoteEvent = new ArrayList<>();
                        for (int i = 0; i < listModles.size(); i++) {
                            strVoteEvent.add(listModles.get(i).getMatterDictName());
                        }
                        // The picker is created only here, so tapping the matter row does nothing
                        // until this request succeeds.
                        initOptionPicker();
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg()))
                            Toast.makeText(NewAddApplyActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        else {
                            Toast.makeText(NewAddApplyActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(NewAddApplyActivity.this, code);
                }
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(NewAddApplyActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });

    }


    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.rl_eventName, R.id.btn_submit, R.id.rl_projectName, R.id.btn_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_eventName:
                // pvOptions is null until the matter list has loaded.
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.rl_projectName:
                // A new popup is built on each tap from the current projectList.
                VoteProjcetListPopWin eventPopWin1 = new VoteProjcetListPopWin(NewAddApplyActivity.this, projectList);
                eventPopWin1.setOnclickVoteItemListener(new VoteEventPopWin.OnclickVoteItemListener() {

                    @Override
                    public void onClickVoteItem(int position) {
                        // position indexes projectList directly, so picking the third row stores
                        // that entry's name and id.
                        projcetName = projectList.get(position).getName();
                        projectId = projectList.get(position).getId();
                        etProjectName.setText(projcetName);
                        eventPopWin1.dismiss();
                    }
                });
                // ll_con is the anchor view used to center the popup.
                eventPopWin1.showAtLocation(ll_con, Gravity.CENTER, 0, 0);

                break;
            case R.id.btn_submit:
                Summit();

                break;
        }

    }

    /**
     * Validates in a fixed order: matter, title, project, details. The first empty field shows its
     * own toast and stops the method. For example, a title of only spaces trims to empty and is
     * rejected before the project is checked. Only when all four pass is the dialog shown and the
     * request sent.
     */
    private void Summit() {

        if (TextUtils.isEmpty(matterDictName)) {
            Toast.makeText(cnt, "请选择决策事项", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(cnt, "事项标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(projcetName)) {
            Toast.makeText(cnt, "请选择所属项目", Toast.LENGTH_SHORT).show();
            return;
        }
        String eventDetails = etEventDetails.getText().toString().trim();
        if (TextUtils.isEmpty(eventDetails)) {
            Toast.makeText(cnt, "决策事项说明不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (loadDialog != null) {
            loadDialog.show();
        }

        // matterDict and projectId are sent as stored. They come from the same selections as the
        // names checked above.
        apiServices.SubmitNewAdddList(matterDict, matterDictName, title,projectId,projcetName, eventDetails, null, null,1)
                .enqueue(new MyCallback<ReturnReslut>(false, cnt) {
                    @Override
                    public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                        if (response.body() != null) {
                            int code = response.body().getCode();
                            if (code == 1) {
                                // Other screens subscribed to MyEventBusModel receive this with
                                // REFRESH_DATA set. This screen does not register, so it only
                                // posts.
                                MyEventBusModel rData = new MyEventBusModel();
                                rData.REFRESH_DATA = true;
                                EventBus.getDefault().post(rData);
                                LogUtil.e("我发送刷新数据的广播");
                                // Only code 1 closes the screen. On any other outcome the form is
                                // left as it was.
                                finish();


                            } else if (code == 0) {
                                if (TextUtils.isEmpty(response.body().getMsg()))
                                    Toast.makeText(NewAddApplyActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                                else {
                                    Toast.makeText(NewAddApplyActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            int code = response.raw().code();
                            Utils.showWebErrorTipInActivity(NewAddApplyActivity.this, code);
                        }
                        // Runs for every response, including after finish on success.
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                    }

                    @Override
                    public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                        Utils.showNetFailureMsg(NewAddApplyActivity.this, t);
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * 条件选择器
     */
    private void initOptionPicker() {//条件选择器初始化

        // Only the first wheel is used. options2 and options3 are ignored. The chosen matter's id
        // and name are stored, and its name is shown.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                matterDict = listModles.get(options1).getMatterDict();
                // options1 is a position in strVoteEvent, which has the same order as listModles,
                // so both fields come from the matching matter.
                matterDictName = listModles.get(options1).getMatterDictName();
                tvEventName.setText(matterDictName);
            }
        })
                .setTitleText("")
                .setContentTextSize(16)
                .setDividerColor(getResources().getColor(R.color.gray_bg_light))
                .setSelectOptions(2, 1)  //设置默认选中项
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.tvD0E4FF))
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(getResources().getColor(R.color.tv666666))
                .setSubmitColor(getResources().getColor(R.color.blue_new))
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x50000000)
                .setLineSpacingMultiplier(2.3f)
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setTextColorOut(getResources().getColor(R.color.tv666666))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // Needs the list built in getNewAddList, so initOptionPicker must not run before
        // strVoteEvent is filled.
        pvOptions.setPicker(strVoteEvent);


    }
}
