/*
 * Shows one complaint's details. initData reads a service ID and a status from the launching
 * intent and requests the complaint, and the callback fills the views that ButterKnife bound. The
 * status decides how much is shown: 1 hides the handling and evaluation sections, 2 adds the
 * handler, handling time and reply, and 3 also adds the satisfaction label and evaluation text. Up
 * to three attached pictures are loaded with Glide, and tapping one opens PicUrlShowActivity with
 * its URL. The pending request is kept in detailCall so that onDestroy can cancel it.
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
import com.obnelia.bjyzapp.beans.ComplaintDetailBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintOrderDetailActivity extends BaseActivity{


    @BindView(R.id.tv_registered_OrderID)
    TextView tvRegisteredOrderID;
    @BindView(R.id.tv_neighborhood_name)
    TextView tvNeighborhoodName;
    @BindView(R.id.tv_complaintContent)
    TextView tvComplaintContent;
    @BindView(R.id.iv_detailImg1)
    ImageView ivDetailImg1;
    @BindView(R.id.iv_detailImg2)
    ImageView ivDetailImg2;
    @BindView(R.id.iv_detailImg3)
    ImageView ivDetailImg3;
    @BindView(R.id.frsco_evaluate_img1)
    ImageView frscoEvaluateImg1;
    @BindView(R.id.frsco_evaluate_img2)
    ImageView frscoEvaluateImg2;
    @BindView(R.id.frsco_evaluate_img3)
    ImageView frscoEvaluateImg3;
    @BindView(R.id.evalute_content1)
    LinearLayout evaluteContent1;
    @BindView(R.id.evalute_content2)
    LinearLayout evaluteContent2;
    @BindView(R.id.tvTimeTextType)
    TextView tvTimeTextType;
    @BindView(R.id.service_content)
    LinearLayout serviceContent;
    @BindView(R.id.tv_handle_time)
    TextView tvHandleTime;
    @BindView(R.id.tv_server_status)
    TextView tvServerStatus;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.tv_replyMessage)
    TextView tvReplyMessage;

    @BindView(R.id.tv_statifis)
    TextView tvStatifis;
    @BindView(R.id.tv_judge_desc)
    TextView tvJudgeDesc;

    /**
     * Picture URLs from the last loaded detail; the array starts empty, so taps before the load
     * finishes open nothing.
     */
    private String[] applyPics = new String[0];
    private ApiServices apiServices;
    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.ll_handle)
    LinearLayout llHandle;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    private String serviceId;
    /**
     * Display mode from the intent, defaulting to 1; a value other than 1, 2 or 3 leaves section
     * visibility as the layout sets it.
     */
    private int status;
    /**
     * Kept so that onDestroy can cancel the request while it is still running.
     */
    private Call<ReturnReslut> detailCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_complaint_order_detail);
        // ButterKnife binds the annotated fields and the @OnClick handler, so this must come after
        // setContentView and before any bound view is used.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        Intent intent = getIntent();
        if (intent != null) {
            serviceId = intent.getStringExtra("serviceId");
            // If the intent is null, serviceId stays null and status stays 0, so none of the
            // status branches in the callback runs.
            status = intent.getIntExtra("status", 1);
        }

        getComplaintDetailByServiceID(this, serviceId);

    }

    private void getComplaintDetailByServiceID(final Context context, String ID) {
        // The dialog is dismissed at the end of onResponse or in onFailure, except when the call
        // was cancelled.
        loadDialog.show();
        detailCall = apiServices.getComplaintDetailByID(ID);
        detailCall.enqueue(new Callback<ReturnReslut>() {
                    @Override
                    public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                        if (response.body() != null) {
                            int code = response.body().getCode();
                            if (code == 1) {
                                // getResult() is turned back into JSON text with fastjson and
                                // parsed as ComplaintDetailBean, so the bean is filled from
                                // whatever object the response held as its result.
                                String s = JSONObject.toJSONString(response.body().getResult());
                                Log.e("1111111", s);
                                ComplaintDetailBean complaintDetailBean = JSON.parseObject(s, ComplaintDetailBean.class);
                                if (complaintDetailBean != null) {
                                    tvRegisteredOrderID.setText(complaintDetailBean.getServiceNo());
                                    tvNeighborhoodName.setText(complaintDetailBean.getProjectName());
                                    tvComplaintContent.setText(complaintDetailBean.getDesc());
                                    applyPics = complaintDetailBean.getApplyPics();
                                    // Only indexes 0 to 2 have an image view, so further URLs are
                                    // skipped, and an empty URL leaves its view unchanged.
                                    // Example: with two URLs, the first two views are loaded and
                                    // the third keeps its layout image.
                                    if (applyPics.length > 0) {
                                        ll_pic.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < applyPics.length; i++) {
                                            String url = applyPics[i];
                                            if (!TextUtils.isEmpty(url)) {
                                                if (i == 0) {
                                                    Glide.with(ComplaintOrderDetailActivity.this)
                                                            .load(url)
                                                            .into(ivDetailImg1);
                                                } else if (i == 1) {
                                                    Glide.with(ComplaintOrderDetailActivity.this)
                                                            .load(url)
                                                            .into(ivDetailImg2);
                                                } else if (i == 2) {
                                                    Glide.with(ComplaintOrderDetailActivity.this)
                                                            .load(url)
                                                            .into(ivDetailImg3);
                                                }
                                            }
                                        }
                                    } else {
                                        ll_pic.setVisibility(View.GONE);
                                    }
                                    // Statuses 2 and 3 fill the same handling fields; status 3
                                    // also shows the satisfaction label and the evaluation text.
                                    if (status == 1) {
                                        llEvaluate.setVisibility(View.GONE);
                                        llHandle.setVisibility(View.GONE);
                                    } else if (status == 2) {
                                        llEvaluate.setVisibility(View.VISIBLE);
                                        llHandle.setVisibility(View.VISIBLE);
                                        tvTimeTextType.setText("处理时间");
                                        tvHandleTime.setText(Utils.longToDate(complaintDetailBean.getHandleTime()));
                                        tvServerStatus.setText("已处理");
                                        tvWorker.setText(complaintDetailBean.getHandler());
                                        tvReplyMessage.setText(complaintDetailBean.getHandleDesc());
                                    } else if (status == 3) {
                                        llEvaluate.setVisibility(View.VISIBLE);
                                        llHandle.setVisibility(View.VISIBLE);
                                        tvTimeTextType.setText("处理时间");
                                        tvHandleTime.setText(Utils.longToDate(complaintDetailBean.getHandleTime()));
                                        tvServerStatus.setText("已评价");
                                        tvWorker.setText(complaintDetailBean.getHandler());
                                        tvReplyMessage.setText(complaintDetailBean.getHandleDesc());
                                        // The satisfaction value goes through Integer.valueOf and
                                        // then Utils.getComplaintStatus to become the label text.
                                        tvStatifis.setText(Utils.getComplaintStatus(Integer.valueOf(complaintDetailBean.getSatisfaction())));
                                        tvJudgeDesc.setText(complaintDetailBean.getAssessDesc());
                                    }
                                }
                            } else if (code == 0) {
                                if (TextUtils.isEmpty(response.body().getMsg())) {
                                    Toast.makeText(context, "失败原因未知", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // With no parsed body, the raw HTTP status code selects the error tip.
                            int code = response.raw().code();
                            Utils.showWebErrorTipInActivity(ComplaintOrderDetailActivity.this, code);
                        }
                        loadDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ReturnReslut> call, Throwable t) {
                        // The only cancel comes from onDestroy, so a cancelled call returns
                        // without showing an error or touching the dialog of the closing activity.
                        if (call.isCanceled()) {
                            return;
                        }
                        Utils.showNetFailureMsg(ComplaintOrderDetailActivity.this, t);
                        loadDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here makes onFailure take its early return instead of reporting an error on a
        // destroyed screen.
        if (detailCall != null) {
            detailCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {
        setTitlebarContext("问题详情");
    }

    @Override
    @OnClick({R.id.iv_detailImg1, R.id.iv_detailImg3, R.id.iv_detailImg2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_detailImg1:
                if (applyPics.length > 0) {
                    Intent intent = new Intent(ComplaintOrderDetailActivity.this, PicUrlShowActivity.class);
                    intent.putExtra("ID", 3);
                    intent.putExtra("path", applyPics[0]);
                    startActivity(intent);
                }
                break;
            case R.id.iv_detailImg2:
                if (applyPics.length > 1) {
                    Intent intent = new Intent(ComplaintOrderDetailActivity.this, PicUrlShowActivity.class);
                    intent.putExtra("ID", 3);
                    intent.putExtra("path", applyPics[1]);
                    startActivity(intent);
                }
                break;
            case R.id.iv_detailImg3:
                if (applyPics.length > 2) {
                    Intent intent = new Intent(ComplaintOrderDetailActivity.this, PicUrlShowActivity.class);
                    intent.putExtra("ID", 3);
                    intent.putExtra("path", applyPics[2]);
                    startActivity(intent);
                }

                break;
        }
    }
}
