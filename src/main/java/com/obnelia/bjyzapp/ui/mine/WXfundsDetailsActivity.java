/*
 * Shows the details of one funding vote item and lets the user open its attachments or start
 * voting. findViews reads the item id and a flag from the launching Intent, sets the time row's
 * visibility and starts a Retrofit request for the details. The response callback parses the
 * result into the details model, fills the price, time, house-code and attachment views, and keeps
 * the house list and five attachment lists in fields. onClick reads those fields later to show a
 * house-code picker, open an attachment in a PDF or picture viewer, or start voting inside the
 * time window. EventBus registration lasts from findViews to onDestroy, and a finish event closes
 * the screen.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.WXAllFreeListAdapter;
import com.obnelia.bjyzapp.adapters.WXFlowInfoAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.WXFundsDetailsModle;
import com.obnelia.bjyzapp.ui.vote.CerVoteProjectNameActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.MyListView;
import com.obnelia.bjyzapp.view.WXRoglePopWin;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class WXfundsDetailsActivity extends BaseActivity {

    @BindView(R.id.rl_wxrange)
    RelativeLayout rlWxrange;
    @BindView(R.id.iv11)
    ImageView iv11;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_areaPrice)
    TextView tvAreaPrice;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_freeAll)
    TextView tvFreeAll;
    @BindView(R.id.lv_allFree)
    MyListView lvAllFree;
    @BindView(R.id.tv_projectRange)
    TextView tvProjectRange;


    @BindView(R.id.ll_allFree)
    LinearLayout llAllFree;
    @BindView(R.id.ll_applyForm)
    LinearLayout llApplyForm;
    @BindView(R.id.lv_Info)
    MyListView lvInfo;

    /**
     * Reused by onClick for each screen it launches; findViews declares a local of the same name
     * for the launching Intent, so this field never holds that Intent.
     */
    Intent intent;

    @BindView(R.id.tv_form)
    TextView tvForm;
    private ApiServices apiServices;

    /**
     * Voting window bounds, copied from the details model and compared with
     * System.currentTimeMillis() in onClick; both stay 0 until a successful response, so the
     * window check fails before then.
     */
    private long startTime, endTime;
    /**
     * Item id from the "id" extra, sent as the only argument of the details request.
     */
    private String id;

    /**
     * From the "IsVoted" extra, defaulting to 0; any nonzero value makes the vote button only
     * relabel itself instead of starting a vote.
     */
    private int isVoted;
    /**
     * Null until a code 1 response has been parsed; onClick reads its id when launching the vote
     * screen.
     */
    private WXFundsDetailsModle detailsModle;

    /**
     * Kept after the response so the house-code popup can look up a code by the position the user
     * picks.
     */
    private List<WXFundsDetailsModle.HouseResultBean> houseResult;

    /**
     * Each attachment list backs one text view: 1 the report, 2 the form, 3 the company, 4 the
     * institution, 5 the precept; only the first element of each is shown and opened.
     */
    private List<WXFundsDetailsModle.Bean1> anneResult1;
    private List<WXFundsDetailsModle.Bean2> anneResult2;
    private List<WXFundsDetailsModle.Bean3> anneResult3;
    private List<WXFundsDetailsModle.Bean4> anneResult4;
    private List<WXFundsDetailsModle.Bean5> anneResult5;

    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_precept)
    LinearLayout llPrecept;
    @BindView(R.id.tv_institution)
    TextView tvInstitution;
    @BindView(R.id.tv_precept)
    TextView tvPrecept;
    @BindView(R.id.ll_institution)
    LinearLayout llInstitution;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_report)
    TextView tvReport;






    @Override
    protected void initData() {



    }

    @Override
    protected void setListeners() {


    }

    @BindView(R.id.btn_startVote)
    Button btnStartVote;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;


    @BindView(R.id.tv_projectName)
    TextView tvProjectName;

        @Override
    protected void findViews() {

        // The layout must be inflated before ButterKnife.bind, which looks up every @BindView id
        // in it; the bound fields are unusable before this.
        setContentView(R.layout.activity_wxfunds_details);
        ButterKnife.bind(this);
        // Creates the service that getWXFundsDetails calls, so it has to exist before that call at
        // the end of this method.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // Paired with the unregister in onDestroy; while registered, onEvent receives posted
        // MyEventBusModel events.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        isVoted = intent.getIntExtra("IsVoted", 0);
        // Flag "1" shows the time row and any other value hides it; the vote button is set to GONE
        // in both branches.
        if (flag.equals("1")) {
            btnStartVote.setVisibility(View.GONE);
            ll_time.setVisibility(View.VISIBLE);
        } else {
            btnStartVote.setVisibility(View.GONE);
            ll_time.setVisibility(View.GONE);

        }

        // Read before getWXFundsDetails because the request sends this id.
        id = intent.getStringExtra("id");

        getWXFundsDetails();


    }


    @Override
    protected void initView() {

        setTitlebarContext("表决详情");


    }

    /**
     * Shows the loading dialog, then enqueues the details request; the dialog is dismissed in both
     * the response and failure callbacks so it does not stay on screen.
     */
    private void getWXFundsDetails() {
        loadDialog.show();

        apiServices.getWXFundsDetails(id).enqueue(new MyCallback<ReturnReslut>(false ,cnt) {





            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // A null body means no parsed result; the raw HTTP status code is passed on to
                // show an error tip instead.
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Code 1 fills the screen, code 0 shows the server message, and any other code
                    // shows nothing beyond dismissing the dialog.
                    if (code == 1) {



                        // The result is turned back into a JSON string with fastjson and parsed
                        // into WXFundsDetailsModle, converting whatever object the body holds into
                        // the typed model.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);

                        detailsModle = JSON.parseObject(jsonString, WXFundsDetailsModle.class);

                        tvProjectName.setText(detailsModle.getProjectName());

                        tvProjectRange.setText(detailsModle.getProjectScope());

                        // The pattern "#.00" prints no integer digit below 1, so 0.5 formats as
                        // ".50" and the branches below prepend "0" to give "0.50"; 12.5 formats as
                        // "12.50" and is used as is.
                        DecimalFormat decimalFormat = new DecimalFormat("#.00");
                        if (detailsModle.getTotalPrices()<1){
                            tvBudget.setText("0"+decimalFormat.format(detailsModle.getTotalPrices())+" 元");
                        }else {
                            tvBudget.setText(decimalFormat.format(detailsModle.getTotalPrices())+" 元");
                        }
                        if (detailsModle.getUnitPrice()<1){
                            tvAreaPrice.setText("0"+decimalFormat.format(detailsModle.getUnitPrice())+" 元／㎡");
                        }else {
                            tvAreaPrice.setText(decimalFormat.format(detailsModle.getUnitPrice())+" 元／㎡");
                        }
                        startTime = detailsModle.getStartTime();
                        endTime = detailsModle.getEndTime();
                        tvTime.setText(Utils.longToDate2(startTime) + "~" + Utils.longToDate2(endTime));
                        // Same leading-zero rule for the subtotal, written as a conditional
                        // prefix: a subtotal of 0.8 shows as "0.80 元".
                        tvFreeAll.setText((detailsModle.getSubtotal() < 1 ? "0" : "") + decimalFormat.format(detailsModle.getSubtotal()) + " 元");

//                        房屋编号，逗号分隔显示
                        houseResult = detailsModle.getHouseResult();
                        // The guard ensures at least one code, so the string ends with a comma to
                        // strip: codes A1 and B2 build "A1,B2," and the substring shows "A1,B2";
                        // with no houses the address view and fee list keep their previous
                        // content.
                        if (houseResult != null && houseResult.size() > 0) {
                            String code1 = "";
                            for (int i = 0; i < houseResult.size(); i++) {
                                code1 += houseResult.get(i).getCode() + ",";
                            }
                            tvAddress.setText(code1.substring(0, code1.length() - 1));

                            //经费信息列表
                            WXAllFreeListAdapter wxAllFreeListAdapter = new WXAllFreeListAdapter(WXfundsDetailsActivity.this,
                                    houseResult, detailsModle.getSubtotal());
                            lvAllFree.setAdapter(wxAllFreeListAdapter);

                        }


//                        报告
                        anneResult1 = detailsModle.getAnneResult1();
                        // Only the first report's name is shown; onClick opens the same first
                        // element.
                        if (anneResult1 != null && anneResult1.size() > 0) {
                            tvReport.setText(anneResult1.get(0).getName());

                        }

                        // Same first-element rule for the form attachment.
                        anneResult2 = detailsModle.getAnneResult2();
                        if (anneResult2 != null && anneResult2.size() > 0) {
                            tvForm.setText(anneResult2.get(0).getName());

                        }
//                        公司
                        anneResult3 = detailsModle.getAnneResult3();
                        // Same first-element rule for the company attachment.
                        if (anneResult3 != null && anneResult3.size() > 0) {
                            tvCompany.setText(anneResult3.get(0).getName());

                        }


                        // Same first-element rule for the institution attachment.
                        anneResult4 = detailsModle.getAnneResult4();
                        if (anneResult4 != null && anneResult4.size() > 0) {
                            tvInstitution.setText(anneResult4.get(0).getName());

                        }


                        // Same first-element rule for the precept attachment.
                        anneResult5 = detailsModle.getAnneResult5();
                        if (anneResult5 != null && anneResult5.size() > 0) {
                            tvPrecept.setText(anneResult5.get(0).getName());

                        }

//                        所有流程节点
                        List<WXFundsDetailsModle.ListBean> processeResult = detailsModle.getProcesseResult();
                        WXFlowInfoAdapter wxFlowInfoAdapter=new WXFlowInfoAdapter(WXfundsDetailsActivity.this,processeResult);

                        lvInfo.setAdapter(wxFlowInfoAdapter);


                        long l = System.currentTimeMillis();





                    } else if (code == 0) {
                        // An empty server message is replaced with a fixed fallback text so the
                        // toast is never blank.
                        if (TextUtils.isEmpty(response.body().getMsg())) {

                            Toast.makeText(WXfundsDetailsActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WXfundsDetailsActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {

                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(WXfundsDetailsActivity.this, code);
                }
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // Network or conversion failures produce a message tip; the dialog is dismissed
                // here because onMyResponse is not called in this case.
                Utils.showNetFailureMsg(WXfundsDetailsActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }

    /**
     * Bound by ButterKnife to each listed id; titleBackLin has no case below and reaches default.
     */
    @OnClick({R.id.titleBackLin, R.id.rl_wxrange, R.id.btn_startVote, R.id.tv_report,R.id.tv_form,R.id.tv_company,R.id.tv_institution,R.id.tv_precept})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_startVote:
                // With isVoted 0 the vote opens only inside the window, otherwise a toast shows; a
                // nonzero isVoted just changes the button text.
                if (isVoted == 0) {
                    long l = System.currentTimeMillis();
                    // Both bounds are strict, so a click at exactly startTime or endTime is
                    // treated as outside the window.
                    if (startTime < l && l < endTime) {
                        //跳转到选择被表决人界面
                        intent = new Intent(WXfundsDetailsActivity.this, CerVoteProjectNameActivity.class);
                        // Passes the item id as "voteId" and names this screen in "flag" for the
                        // vote screen that is opened.
                        intent.putExtra("voteId", detailsModle.getId());
                        intent.putExtra("flag", "WXfundsDetailsActivity");

                        startActivity(intent);

                    } else {
                        Toast.makeText(cnt, "表决未开始", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    btnStartVote.setText("已表决");
                }

                break;
            case R.id.rl_wxrange:
                // Opens a popup over the house list; choosing a row replaces the comma-joined
                // codes with that one code and closes the popup.
                final WXRoglePopWin eventPopWin = new WXRoglePopWin(
                          WXfundsDetailsActivity.this, houseResult,1);
                eventPopWin.setOnclickVoteItemListener(new WXRoglePopWin.OnclickVoteItemListener() {
                      @Override
                      public void onClickVoteItem(int position) {
                          tvAddress.setText(houseResult.get(position).getCode());
                          eventPopWin.dismiss();
                      }
                });
                eventPopWin.showAsDropDown(rlWxrange);
                break;
            case R.id.tv_report:

                // Nothing to open when the list is absent or empty, which also covers a click
                // before the response arrives.
                if (anneResult1 == null || anneResult1.isEmpty()) break;
                String bacReport = anneResult1.get(0).getBacks();
                if (!TextUtils.isEmpty(bacReport)) {
                    // The last three characters pick the viewer, case-sensitively: "a.pdf" opens
                    // the PDF viewer, while "a.PDF" or "a.jpg" open the picture viewer; both
                    // receive the name as "title" and the URL as "attachmentUrl".
                    String substring = bacReport.substring(bacReport.length() - 3, bacReport.length());
                    if ("pdf".equals(substring)) {
                        intent = new Intent(WXfundsDetailsActivity.this, ShowPDFViewActivity.class);
                        intent.putExtra("title", anneResult1.get(0).getName());
                        intent.putExtra("attachmentUrl", bacReport);

                        startActivity(intent);
                    } else {

                        intent = new Intent(WXfundsDetailsActivity.this, ShowPICViewActivity.class);
                        intent.putExtra("title", anneResult1.get(0).getName());
                        intent.putExtra("attachmentUrl", bacReport);
                        startActivity(intent);
                    }

                }
                break;
            case R.id.tv_form:

                // Form attachment, handled with the same guard and suffix rule as the report.
                if (anneResult2 == null || anneResult2.isEmpty()) break;
                String backs2 = anneResult2.get(0).getBacks();
                if (!TextUtils.isEmpty(backs2)) {
                    String substring = backs2.substring(backs2.length() - 3, backs2.length());
                    if ("pdf".equals(substring)) {
                        intent = new Intent(WXfundsDetailsActivity.this, ShowPDFViewActivity.class);
                        intent.putExtra("title", anneResult2.get(0).getName());
                        intent.putExtra("attachmentUrl", backs2);

                        startActivity(intent);
                    } else {

                        intent = new Intent(WXfundsDetailsActivity.this, ShowPICViewActivity.class);
                        intent.putExtra("title", anneResult2.get(0).getName());
                        intent.putExtra("attachmentUrl", backs2);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_company:
                // Company attachment, same guard and suffix rule.
                if (anneResult3 == null || anneResult3.isEmpty()) break;
                String backs3 = anneResult3.get(0).getBacks();
                if (!TextUtils.isEmpty(backs3)) {
                    String substring = backs3.substring(backs3.length() - 3, backs3.length());
                    if ("pdf".equals(substring)) {
                        intent = new Intent(WXfundsDetailsActivity.this, ShowPDFViewActivity.class);
                        intent.putExtra("title", anneResult3.get(0).getName());
                        intent.putExtra("attachmentUrl", backs3);

                        startActivity(intent);
                    } else {

                        intent = new Intent(WXfundsDetailsActivity.this, ShowPICViewActivity.class);
                        intent.putExtra("title", anneResult3.get(0).getName());
                        intent.putExtra("attachmentUrl", backs3);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_institution:
                // Institution attachment, same guard and suffix rule.
                if (anneResult4 == null || anneResult4.isEmpty()) break;
                String backs4 = anneResult4.get(0).getBacks();
                if (!TextUtils.isEmpty(backs4)) {
                    String substring = backs4.substring(backs4.length() - 3, backs4.length());
                    if ("pdf".equals(substring)) {
                        intent = new Intent(WXfundsDetailsActivity.this, ShowPDFViewActivity.class);
                        intent.putExtra("title", anneResult4.get(0).getName());
                        intent.putExtra("attachmentUrl", backs4);

                        startActivity(intent);
                    } else {

                        intent = new Intent(WXfundsDetailsActivity.this, ShowPICViewActivity.class);
                        intent.putExtra("title", anneResult4.get(0).getName());
                        intent.putExtra("attachmentUrl", backs4);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.tv_precept:
                // Precept attachment, same guard and suffix rule.
                if (anneResult5 == null || anneResult5.isEmpty()) break;
                String backs5 = anneResult5.get(0).getBacks();
                if (!TextUtils.isEmpty(backs5)) {
                    String substring = backs5.substring(backs5.length() - 3, backs5.length());
                    if ("pdf".equals(substring)) {
                        intent = new Intent(WXfundsDetailsActivity.this, ShowPDFViewActivity.class);
                        intent.putExtra("title", anneResult5.get(0).getName());
                        intent.putExtra("attachmentUrl", backs5);

                        startActivity(intent);
                    } else {

                        intent = new Intent(WXfundsDetailsActivity.this, ShowPICViewActivity.class);
                        intent.putExtra("title", anneResult5.get(0).getName());
                        intent.putExtra("attachmentUrl", backs5);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Receives events posted while registered; only one whose SELECT_COMMUNITY_ISFINISH is true
     * closes the screen, and all others are ignored.
     */
    @Subscribe
    public void onEvent(MyEventBusModel event) {

        if (event.SELECT_COMMUNITY_ISFINISH) {
            finish();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in findViews so the bus no longer delivers events to this
        // finished activity.
        EventBus.getDefault().unregister(this);

    }
}
