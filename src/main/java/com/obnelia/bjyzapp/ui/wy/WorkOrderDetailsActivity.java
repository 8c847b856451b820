/*
 * Shows one service work order fetched by id: initData reads serviceId and status from the
 * launching intent and sends one asynchronous request, whose callback fills the bound views. The
 * status from the intent, not a field of the response, decides which time, label and evaluation
 * sections appear. Up to three request photos and three evaluation photos load into fixed image
 * views. The URL arrays kept from the response let onClick open a tapped photo. The loading dialog
 * is shown before the request and dismissed at the end of both the response and failure callbacks.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.beans.ServiceOrderDetailBean;
import com.obnelia.bjyzapp.defined.definedRatingBar;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class WorkOrderDetailsActivity extends BaseActivity {
    /**
     * These fields are injected by ButterKnife.bind in findViews and stay null until then. The
     * response callback writes to them.
     */
    @BindView(R.id.tv_server_status)
    TextView tvServerStatus;
    @BindView(R.id.tvTimeTextType)
    TextView tvTimeTextType;
    @BindView(R.id.tv_registered_OrderID)
    TextView tvRegisteredOrderID;
    @BindView(R.id.tv_neighborhood_name)
    TextView tvNeighborhoodName;
    @BindView(R.id.tv_neighborhood_addr)
    TextView tvNeighborhoodAddr;
    @BindView(R.id.tv_time001)
    TextView tvTime001;
    @BindView(R.id.tv_at)
    TextView tvAt;
    @BindView(R.id.tv_handle_time)
    TextView tvHandleTime;
    @BindView(R.id.et_service_desp)
    TextView etServiceDesp;
    @BindView(R.id.iv_detailImg1)
    ImageView ivDetailImg1;
    @BindView(R.id.iv_detailImg2)
    ImageView ivDetailImg2;
    @BindView(R.id.iv_detailImg3)
    ImageView ivDetailImg3;
    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.evalute_content1)
    LinearLayout evaluteContent1;
    @BindView(R.id.service_content)
    LinearLayout serviceContent;
    @BindView(R.id.ll_handle)
    LinearLayout ll_handle;
    @BindView(R.id.ll_evaluate)
    LinearLayout ll_evaluate;
    @BindView(R.id.ll_evaluatePic)
    LinearLayout ll_evaluatePic;
    @BindView(R.id.star_judge)
    definedRatingBar starJudge;
    @BindView(R.id.tv_judge)
    TextView tvJudge;
    @BindView(R.id.star_time)
    definedRatingBar starTime;
    @BindView(R.id.star_attidute)
    definedRatingBar starAttidute;
    @BindView(R.id.tv_judge_desc)
    TextView tvJudgeDesc;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.evalute_content2)
    LinearLayout evaluteContent2;
    @BindView(R.id.tv_replyMessage)
    TextView tvReplyMessage;
    @BindView(R.id.frsco_evaluate_img1)
    ImageView frscoEvaluateImg1;
    @BindView(R.id.frsco_evaluate_img2)
    ImageView frscoEvaluateImg2;
    @BindView(R.id.frsco_evaluate_img3)
    ImageView frscoEvaluateImg3;

    /**
     * Assigned in initData just before the detail request that dereferences it.
     */
    private ApiServices apiServices;
    private String serviceId;
    /**
     * Read from the launching intent, with 1 as the default when the extra is absent. It stays 0
     * if getIntent returned null. Only 1, 4 and 5 select a layout branch in the response callback.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void findViews() {
        // setContentView must come before ButterKnife.bind, because binding looks up the ids in
        // the inflated layout.
        setContentView(R.layout.activity_work_order_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Every request from this screen goes to this fixed base URL.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        Intent intentActivity = getIntent();
        if (intentActivity != null) {
            serviceId = intentActivity.getStringExtra("serviceId");
            status = intentActivity.getIntExtra("status", 1);
        }

        // Runs even when no intent was found, in which case serviceId is still null and is passed
        // to the request as is.
        getWorkOrderDetailByServiceID(this, serviceId);

    }

    /**
     * applyPics holds request photo URLs and applyPics1 holds evaluation photo URLs. Both start
     * empty, so onClick's length checks skip every tap until a response has replaced them.
     */
    private String[] applyPics = new String[0];
    private String[] applyPics1 = new String[0];

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {
        setTitlebarContext("工单详情");
    }

    //看工单详情
    private void getWorkOrderDetailByServiceID(final Context context, String serviceId) {
        // Dismissed as the last step of onMyResponse and of onMyFailure, so it closes for every
        // response code as well as on failure.
        loadDialog.show();
        apiServices.getServiceDetailByID(serviceId).enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        // fastjson serialises the untyped result and parses it back, mapping its
                        // JSON keys onto ServiceOrderDetailBean properties by name.
                        String jsonString = com.alibaba.fastjson.JSONObject.toJSONString(response.body().getResult());//把Object转换为jsonobject 再转换为String
                        Log.e("jsonString====", jsonString);
                        ServiceOrderDetailBean workOrderDetailBean = JSON.parseObject(jsonString, ServiceOrderDetailBean.class);
                        // A null parse result skips all view updates, but the dialog is still
                        // dismissed below.
                        if (workOrderDetailBean != null) {
                            tvRegisteredOrderID.setText(workOrderDetailBean.getServiceNo());
                            tvNeighborhoodName.setText(workOrderDetailBean.getProjectName());
                            tvNeighborhoodAddr.setText(workOrderDetailBean.getAddress());
                            etServiceDesp.setText(workOrderDetailBean.getDesc());
                            applyPics = workOrderDetailBean.getApplyPics();
                            // Only indices 0 to 2 have an image view. With five URLs, entries 3
                            // and 4 are not loaded but are still kept in applyPics. A blank URL
                            // leaves its view unchanged.
                            if (applyPics.length > 0) {
                                ll_pic.setVisibility(View.VISIBLE);
                                for (int i = 0; i < applyPics.length; i++) {
                                    String picUrl = applyPics[i];
                                    if (!TextUtils.isEmpty(picUrl)) {
                                        if (i == 0) {
                                            Glide.with(WorkOrderDetailsActivity.this).load(picUrl).into(ivDetailImg1);
                                        } else if (i == 1) {
                                            Glide.with(WorkOrderDetailsActivity.this).load(picUrl).into(ivDetailImg2);
                                        } else if (i == 2) {
                                            Glide.with(WorkOrderDetailsActivity.this).load(picUrl).into(ivDetailImg3);
                                        }
                                    }
                                }
                            } else {
                                ll_pic.setVisibility(View.GONE);
                            }


                            // The branches differ in which timestamp is shown: creation time for
                            // status 1, worker assignment time for 4 and 5. Any other status
                            // matches none, leaving these views as the layout defines them.
                            if (status == 1) {//已登记
                                tvTimeTextType.setText("登记时间");
                                tvHandleTime.setText(Utils.longToDate(workOrderDetailBean.getCreateTime()));
                                tvServerStatus.setText("已登记");
                                evaluteContent1.setVisibility(View.GONE);
                                evaluteContent2.setVisibility(View.GONE);
                                ll_evaluate.setVisibility(View.GONE);
                                view1.setVisibility(View.GONE);
                                view2.setVisibility(View.GONE);
                            } else if (status == 4) {//已处理 没评价
                                tvTimeTextType.setText("处理时间");
                                tvHandleTime.setText(Utils.longToDate(workOrderDetailBean.getWorkerAssignTime()));
                                tvServerStatus.setText("已处理");
                                evaluteContent1.setVisibility(View.VISIBLE);
                                evaluteContent2.setVisibility(View.VISIBLE);
                                ll_evaluate.setVisibility(View.GONE);
                                tvWorker.setText(workOrderDetailBean.getWorker());
                                tvReplyMessage.setText(workOrderDetailBean.getHandleDesc());
                            } else if (status == 5) {//已评价
                                tvTimeTextType.setText("处理时间");
                                tvHandleTime.setText(Utils.longToDate(workOrderDetailBean.getWorkerAssignTime()));
                                tvServerStatus.setText("已评价");
                                evaluteContent1.setVisibility(View.VISIBLE);
                                evaluteContent2.setVisibility(View.VISIBLE);
                                ll_evaluate.setVisibility(View.VISIBLE);
                                tvWorker.setText(workOrderDetailBean.getWorker());
                                tvReplyMessage.setText(workOrderDetailBean.getHandleDesc());
                                starJudge.setStarNum(workOrderDetailBean.getAssess());
                                starTime.setStarNum(workOrderDetailBean.getResponseTime());
                                starAttidute.setStarNum(workOrderDetailBean.getAttitude());
                                tvJudgeDesc.setText(workOrderDetailBean.getAssessDesc());

                                starJudge.TEST();
                                starTime.TEST();
                                starAttidute.TEST();

                                // This is the only place applyPics1 is filled, so for statuses
                                // other than 5 it stays empty.
                                applyPics1 = workOrderDetailBean.getAssessPics();

                                // Same three-slot rule as the request photos: only the first three
                                // evaluation URLs are loaded into frscoEvaluateImg1 to 3.
                                if (applyPics1.length > 0) {
                                    ll_evaluatePic.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < applyPics1.length; i++) {
                                        String picUrl = applyPics1[i];
                                        if (!TextUtils.isEmpty(picUrl)) {
                                            if (i == 0) {
                                                Glide.with(WorkOrderDetailsActivity.this).load(picUrl).into(frscoEvaluateImg1);
                                            } else if (i == 1) {
                                                Glide.with(WorkOrderDetailsActivity.this).load(picUrl).into(frscoEvaluateImg2);
                                            } else if (i == 2) {
                                                Glide.with(WorkOrderDetailsActivity.this).load(picUrl).into(frscoEvaluateImg3);
                                            }
                                        }
                                    }
                                } else {
                                    ll_evaluatePic.setVisibility(View.GONE);
                                }
                            }

                        }
                    } else if (response.body().getCode() == 0) {
                        String failMsg = response.body().getMsg();
                        if (TextUtils.isEmpty(failMsg)) {
                            Toast.makeText(context, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "" + failMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // With no parsed body, the HTTP status code of the raw response is handed to
                    // the shared error tip.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(WorkOrderDetailsActivity.this, code);
                }
                loadDialog.dismiss();
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // The failure path reports the throwable and also dismisses the dialog, so the
                // dialog closes here too.
                Utils.showNetFailureMsg(WorkOrderDetailsActivity.this, t);
                loadDialog.dismiss();
            }
        });
    }

    /**
     * One handler serves all six photo views. Each case opens PicUrlShowActivity with ID 3 and the
     * tapped photo's URL as path.
     */
    @OnClick({R.id.iv_detailImg1, R.id.iv_detailImg2, R.id.iv_detailImg3,
            R.id.frsco_evaluate_img1, R.id.frsco_evaluate_img2, R.id.frsco_evaluate_img3,})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_detailImg1:
                // Each case proceeds only when the array has an entry for its slot, so a view
                // whose URL never arrived does not start the viewer.
                if (applyPics.length > 0) {
                    Intent intent = new Intent(this, PicUrlShowActivity.class);
                    intent.putExtra("ID", 3);
                    intent.putExtra("path", applyPics[0]);
                    this.startActivity(intent);
                }
                break;
            case R.id.iv_detailImg2:
                if (applyPics.length > 1) {
                    Intent intent = new Intent(this, PicUrlShowActivity.class);
                    intent.putExtra("ID", 3);
                    intent.putExtra("path", applyPics[1]);
                    this.startActivity(intent);
                }
                break;
            case R.id.iv_detailImg3:
                // With two request photos, applyPics.length is 2, not above 2, so tapping the
                // third view does nothing.
                if (applyPics.length > 2) {
                    Intent intent = new Intent(this, PicUrlShowActivity.class);
                    intent.putExtra("ID", 3);
                    intent.putExtra("path", applyPics[2]);
                    this.startActivity(intent);
                }
                break;

            // These cases read applyPics1, which is filled only in the status 5 branch. For other
            // statuses these taps do nothing.
            case R.id.frsco_evaluate_img1:
                if (applyPics1.length > 0) {
                    Intent intent = new Intent(this, PicUrlShowActivity.class);
                    intent.putExtra("ID", 3);
                    intent.putExtra("path", applyPics1[0]);
                    this.startActivity(intent);
                }
                break;
            case R.id.frsco_evaluate_img2:
                if (applyPics1.length > 1) {
                    Intent intent = new Intent(this, PicUrlShowActivity.class);
                    intent.putExtra("ID", 3);
                    intent.putExtra("path", applyPics1[1]);
                    this.startActivity(intent);
                }
                break;
            case R.id.frsco_evaluate_img3:
                if (applyPics1.length > 2) {
                    Intent intent = new Intent(this, PicUrlShowActivity.class);
                    intent.putExtra("ID", 3);
                    intent.putExtra("path", applyPics1[2]);
                    this.startActivity(intent);
                }
                break;
        }
    }
}
