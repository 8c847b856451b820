/*
 * Shows a horizontally paged list of property-evaluation groups for the current project and house,
 * and lets the user submit the selected items. getJubgePropertyDate loads the groups into
 * resultBeans and the server's flag, and the title-bar clicks then walk resultBeans to collect
 * every selected item into jsonArray and list_total. With flag 2, the submit button is shown and
 * leaving asks for confirmation through a dialog. Confirming a submit calls submitData, which
 * sends jsonArray, flag_submit and the shared year and IDs. A scroll listener and a layout
 * listener scale the pages so that the centred page is full size and its neighbours are smaller.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.JudgePropertyParentAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.defined.CustomDialog;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.JudgePropertyModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class JudgePropertyActivity extends BaseActivity {

    /**
     * Pages scale between BASE_SCALE (0.9) and BASE_SCALE + MAX_SCALE (1.0), so the two constants
     * must keep summing to 1 for the centred page to appear unscaled.
     */
    private static final float MAX_SCALE = 0.1f;
    private static final float BASE_SCALE_X = 0.9f;
    private static final float BASE_SCALE_Y = 0.9f;

    @BindView(R.id.viewpager)
    RecyclerViewPager viewpager;
    private LinearLayoutManager layoutManager;
    private JudgePropertyParentAdapter adapter;
    private ArrayList<String> list_total = new ArrayList<>();//评价的项目
    public static boolean isEvaluate;
    /**
     * Set to 1 when at least one item is selected and to 0 otherwise, recomputed on each title-bar
     * click and sent as the last argument of submitJubgeProperty2.
     */
    private int flag_submit;
    private ApiServices apiServices;
    /**
     * Cleared and rebuilt on every title-bar click, so submitData always sends the selection made
     * at the moment the submit dialog was opened.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * Evaluation-year index computed in getJubgePropertyDate and sent with both the load and the
     * submit requests.
     */
    private int year;
    private String projectID;
    private String houseId;
    /**
     * Stays null until the first successful load, and both click paths and dialogs read its size,
     * so they rely on getJubgePropertyDate having succeeded.
     */
    private List<JudgePropertyModle.ResultBean> resultBeans;
    /**
     * Server-provided mode. Only the value 2 shows the submit button and makes the back button ask
     * before leaving; the same value is handed to the adapter.
     */
    private int flag;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void findViews() {
        // The content view must be set before binding, because the binder looks up viewpager and
        // the title-bar buttons inside it.
        setContentView(R.layout.activity_judge_property);
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // Both IDs fall back to an empty string when absent from preferences, and that empty value
        // is then sent as is in the requests.
        projectID = SharedPreferencesUtil.getStringData(this, "CURRENTPROJECTID", "");
        houseId = SharedPreferencesUtil.getStringData(this, "HOUSEID", "");
    }

    @Override
    protected void initData() {
        // Horizontal orientation gives the side-by-side paging that the scaling code below
        // measures by child left edges.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewpager.setLayoutManager(layoutManager);

        viewpager.setItemAnimator(new DefaultItemAnimator());
        viewpager.setHasFixedSize(true);
        viewpager.setLongClickable(true);
        viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int count = viewpager.getChildCount();
                // With no attached children there is no width to measure, so scaling is skipped.
                if (count == 0) {
                    return;
                }
                int childwidth = viewpager.getChildAt(0).getWidth();
                // Space on each side of a centred page. For example, a 1000 px pager with 800 px
                // pages gives a padding of 100.
                int padding = (viewpager.getWidth() - childwidth) / 2;//左右间距
                for (int i = 0; i < count; i++) {
                    View child = recyclerView.getChildAt(i);
                    // Left half: with padding 100 and width 800, a page at left 100 gets radio 0
                    // and scale 1.0, while one at left -700 gets radio 1 and scale 0.9. Anything
                    // farther left is clamped to radio 1.
                    if (child.getLeft() <= padding) {
                        float radio;
                        if (child.getLeft() >= padding - child.getWidth()) {
                            radio = (padding - child.getLeft()) * 1.0f / child.getWidth();
                        } else {
                            radio = 1;
                        }
                        child.setScaleY(1 - MAX_SCALE * radio);
                        child.setScaleX(1 - MAX_SCALE * radio);
                    } else {
                        float radio;
                        // Right half: in a 1000 px pager, a page at left 900 (width minus padding)
                        // gets radio 0 and scale 0.9, and one at left 500 gets radio
                        // (1000-100-500)/800 = 0.5 and scale 0.95. Pages starting beyond that edge
                        // stay at 0.9.
                        if (child.getLeft() <= recyclerView.getWidth() - padding) {
                            radio = (recyclerView.getWidth() - padding - child.getLeft()) * 1.0f / child.getWidth();
                        } else {
                            radio = 0;
                        }
                        child.setScaleY(BASE_SCALE_Y + MAX_SCALE * radio);
                        child.setScaleX(BASE_SCALE_X + MAX_SCALE * radio);
                    }
                }
            }
        });
        viewpager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
            }
        });
        //布局完成后把当前页两侧的页面缩小
        viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Scrolling alone does not shrink the neighbours after the first layout, so this
                // sets them to the base scale. With two children, the non-current one is shrunk:
                // child 1 when on page 0, otherwise child 0.
                if (viewpager.getChildCount() < 3) {
                    if (viewpager.getChildAt(1) != null) {
                        if (viewpager.getCurrentPosition() == 0) {
                            View v1 = viewpager.getChildAt(1);
                            v1.setScaleY(BASE_SCALE_Y);
                            v1.setScaleX(BASE_SCALE_X);
                        } else {
                            View v1 = viewpager.getChildAt(0);
                            v1.setScaleY(BASE_SCALE_Y);
                            v1.setScaleX(BASE_SCALE_X);
                        }
                    }
                } else {
                    // With three or more children, the current page is taken to be child 1, so
                    // children 0 and 2 are the neighbours that get shrunk.
                    if (viewpager.getChildAt(0) != null) {
                        View v0 = viewpager.getChildAt(0);
                        v0.setScaleY(BASE_SCALE_Y);
                        v0.setScaleX(BASE_SCALE_X);
                    }
                    if (viewpager.getChildAt(2) != null) {
                        View v2 = viewpager.getChildAt(2);
                        v2.setScaleY(BASE_SCALE_Y);
                        v2.setScaleX(BASE_SCALE_X);
                    }
                }
            }
        });
        // Runs after the layout manager is attached, so the adapter set in the response callback
        // has a layout manager to use.
        getJubgePropertyDate();
    }

    @Override
    protected void initView() {
        setTitlebarContext("本年度物业评价");
        btn_titlebar_left.setVisibility(View.VISIBLE);
        imgBtn_titlebar_left.setVisibility(View.INVISIBLE);
        // The button stays hidden until a load response with flag 2 makes it visible.
        btn_titlebar_right.setText("提交");
    }

    @Override
    protected void setListeners() {

    }

    @OnClick({R.id.btn_titlebar_left, R.id.btn_titlebar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_titlebar_left:
                // Outside flag 2 nothing can be edited, so back closes immediately. In flag 2, the
                // selection is counted first so the dialog can report it.
                if (flag != 2) {
                    finish();
                } else {
                    list_total.clear();
                    jsonArray.clear();
                    // Each selected item becomes one JSON object tagged with its group id as
                    // evaluateId, plus the year and project. Its name also goes into list_total,
                    // whose size is the count shown in the dialog.
                    for (int i = 0; i < resultBeans.size(); i++) {
                        List<JudgePropertyModle.ResultBean.EvaluateItemsBean> modle = resultBeans.get(i).getEvaluateItems();
                        String resultId = resultBeans.get(i).getId();
                        for (int j = 0; j < modle.size(); j++) {
                            if (modle.get(j).isSelecte()) {
                                JSONObject jsonObject = new JSONObject();
                                String itemId = modle.get(j).getItemId();
                                double itemScore = modle.get(j).getItemScore();
                                jsonObject.put("itemId", itemId);
                                jsonObject.put("itemScore", itemScore);
                                jsonObject.put("evaluateId", resultId);
                                jsonObject.put("timeAge", year);
                                jsonObject.put("projectId", projectID);
                                jsonArray.add(jsonObject);
                                list_total.add(modle.get(j).getItemName());
                            }
                        }
                    }
                    if (list_total != null && list_total.size() > 0) {
                        flag_submit = 1;
                    } else {
                        flag_submit = 0;
                    }
                    LogUtil.e("111111+++++list_total++++" + list_total);
                    showDialog();//返回之前显示对话框
                }
                break;
            // Unlike the back path, each object here carries only itemId, itemScore and
            // evaluateId; year, projectID and houseId travel as separate request arguments in
            // submitData.
            case R.id.btn_titlebar_right:
                list_total.clear();
                jsonArray.clear();
                for (int i = 0; i < resultBeans.size(); i++) {
                    List<JudgePropertyModle.ResultBean.EvaluateItemsBean> modle = resultBeans.get(i).getEvaluateItems();
                    String resultId = resultBeans.get(i).getId();
                    for (int j = 0; j < modle.size(); j++) {
                        if (modle.get(j).isSelecte()) {
                            JSONObject jsonObject = new JSONObject();
                            String itemId = modle.get(j).getItemId();
                            double itemScore = modle.get(j).getItemScore();
                            jsonObject.put("itemId", itemId);
                            jsonObject.put("itemScore", itemScore);
                            jsonObject.put("evaluateId", resultId);
                            jsonArray.add(jsonObject);
                            list_total.add(modle.get(j).getItemName());
                        }
                    }
                }
                // flag_submit tells the server whether anything was selected; an empty selection
                // can still be submitted, with the value 0.
                if (list_total != null && list_total.size() > 0) {
                    flag_submit = 1;
                } else {
                    flag_submit = 0;
                }
                LogUtil.e("111111+++++jsonArray++++" + jsonArray);
                showDialog2();//提交之前显示对话框
                break;
        }
    }

    //返回之前显示的对话框
    private void showDialog() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(JudgePropertyActivity.this);
        // The message shows the number of selected items against the number of groups in
        // resultBeans, using 0 when nothing is selected.
        if (list_total != null && list_total.size() > 0) {
            customBuilder.setMessage("您已评价" + list_total.size() + "项（共" + resultBeans.size() + "项）,您打算 ？");
        } else {
            customBuilder.setMessage("您已评价" + 0 + "项（共" + resultBeans.size() + "项）,您打算 ？");
        }
        // Leaving discards the collected selection, because nothing is sent on this path.
        customBuilder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        customBuilder.setNegativeButton("继续", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customBuilder.create(false).show();
    }

    //提交之前显示的对话框
    private void showDialog2() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(JudgePropertyActivity.this);
        if (list_total != null && list_total.size() > 0) {
            customBuilder.setMessage("您已评价" + list_total.size() + "项（共" + resultBeans.size() + "项）,您打算 ？");
        } else {
            customBuilder.setMessage("您已评价" + 0 + "项（共" + resultBeans.size() + "项）,您打算 ？");
        }
        // Submitting sends the jsonArray built in the click handler, so the dialog must only be
        // reached after that array has been filled.
        customBuilder.setPositiveButton("提交", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                submitData();
                dialog.dismiss();
            }
        });
        customBuilder.setNegativeButton("继续", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customBuilder.create(false).show();
    }

    //提交数据
    private void submitData() {
        loadDialog.show();
        // The JSON array is sent as a single string argument.
        apiServices.submitJubgeProperty2(jsonArray.toString(), projectID, houseId, year, flag_submit).enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // The activity closes only on code 1. Code 0 shows the server message, or a
                // fallback text when it is empty, and leaves the screen open so the user can
                // retry.
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        finish();
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(JudgePropertyActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(JudgePropertyActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A missing body is reported through its HTTP status code instead of a server
                    // message.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(JudgePropertyActivity.this, code);
                }
                // The loading dialog is dismissed on every response path, as well as in
                // onMyFailure.
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(JudgePropertyActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }

    //网络请求
    private void getJubgePropertyDate() {
        // Converts the formatted current year into a count of years after 2017, which is the year
        // index both requests use.
        year = Integer.parseInt(Utils.longToDate_Year(System.currentTimeMillis())) - 2017;
        if (loadDialog != null) {
            loadDialog.show();
        }
        apiServices.getJubgeProperty2(projectID, houseId, year).enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The generic result is serialized back to JSON and re-parsed into
                        // JudgePropertyModle, giving the typed flag and group list.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        JudgePropertyModle modle = JSON.parseObject(jsonString, JudgePropertyModle.class);
                        flag = modle.getFlag();
                        resultBeans = modle.getResult();
                        // The submit button's visibility follows flag on every successful load.
                        if (flag == 2) {
                            btn_titlebar_right.setVisibility(View.VISIBLE);
                        } else {
                            btn_titlebar_right.setVisibility(View.GONE);
                        }
                        // The adapter is built once, with the first resultBeans list and flag.
                        // Later loads only notify it and do not pass in the newly assigned list.
                        if (adapter == null) {
                            adapter = new JudgePropertyParentAdapter(JudgePropertyActivity.this, resultBeans, layoutManager, flag);
                            viewpager.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(JudgePropertyActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(JudgePropertyActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(JudgePropertyActivity.this, code);
                }
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(JudgePropertyActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }
}
