/*
 * Shows the details of one certification record: it reads the record id from the starting intent,
 * requests the record through ApiServices, and fills the bound views from the parsed result.
 * findViews sets the layout, binds the views and fills apiServices and id. initData gives both
 * image lists a three-column grid and then starts the request, so findViews must run before it.
 * The response handler parses the result into a WorkerCerDetailsModle, sets the text rows, hides
 * the review rows while no approval time is set, and splits two comma-separated URL strings into
 * image lists. Server-reported errors, HTTP errors without a body and network failures are each
 * shown to the user.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.CerDetailPicAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.WorkerCerDetailsModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WorkerCerDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_subTime)
    TextView tvSubTime;
    @BindView(R.id.tv_cerTime)
    TextView tvCerTime;
    @BindView(R.id.tv_idea)
    TextView tvIdea;
    @BindView(R.id.tv_housedate)
    TextView tvhousedate;
    @BindView(R.id.ll_photo1)
    LinearLayout ll_photo1;
    @BindView(R.id.ll_photo2)
    LinearLayout ll_photo2;
    @BindView(R.id.rl_remark)
    LinearLayout rlRemark;
    @BindView(R.id.rl_cerTime)
    LinearLayout rlCerTime;

    private ApiServices apiServices;
    private String id;
    /**
     * Comma-separated image URL strings from the last response. list and list2 hold the same
     * strings split into single URLs and are rebuilt on each response.
     */
    private String certificateDocumentUrl;
    private String propertyCertificateUrl;
    List<String> list;
    List<String> list2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void findViews() {
        setContentView(R.layout.activity_worker_cer_details);
        // Binding must follow setContentView, since it looks up the annotated views in the layout
        // just set.
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        Intent i = getIntent();
        // Without the "id" extra, id stays null and the request below is still sent with it.
        if (i != null) {
            id = i.getStringExtra("id");
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        // With three columns, three URLs fill one row and a fourth starts a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        recycler2.setLayoutManager(gridLayoutManager2);
        getWorkerCerDetail();
    }

    @Override
    protected void initView() {
        setTitlebarContext("认证记录详情");
    }

    @Override
    public void onClick(View v) {
    }


    private void getWorkerCerDetail() {
        // The result reaches onMyResponse when the server answers and onMyFailure when the call
        // itself fails.
        apiServices.getWorkerCerDetail(id).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            //web请求成功，但是可能有类似找不到页面等错误
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 1) {
                        // The result is turned into a JSON string and parsed again, which maps
                        // whatever object the result holds onto WorkerCerDetailsModle's fields.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        WorkerCerDetailsModle bean = JSON.parseObject(jsonString, WorkerCerDetailsModle.class);

                        tvAddress.setText(bean.getProjectName() + " " + bean.getAddress());
                        tvName.setText("权利人姓名：" + bean.getObligeeName());
                        tvCode.setText("权利人证件号码：" + bean.getObligeeCode());
                        // Status 0, 1 and 2 each get their own label. Any other value leaves the
                        // text as it was, and only status 2 hides the house date line.
                        int status = bean.getStatus();
                        if (status == 0) {
                            tvStatus.setText("待认证");
                        } else if (status == 1) {
                            tvStatus.setText("认证成功");
                        } else if (status == 2) {
                            tvStatus.setText("认证失败");
                            tvhousedate.setVisibility(View.GONE);
                        }
                        tvSubTime.setText(Utils.longToDate(bean.getCreateTime()));
                        // An approval time of 0 means no review yet, so the remark and review-time
                        // rows are hidden. Any other value shows both rows and formats the time.
                        if (bean.getApprovalTime() == 0) {
                            rlRemark.setVisibility(View.GONE);
                            rlCerTime.setVisibility(View.GONE);
                        } else {
                            rlRemark.setVisibility(View.VISIBLE);
                            rlCerTime.setVisibility(View.VISIBLE);
                            tvCerTime.setText(Utils.longToDate(bean.getApprovalTime()));
                            tvIdea.setText(bean.getRemark());
                        }
                        certificateDocumentUrl = bean.getCertificateDocumentUrl();
                        // A null or empty string hides the photo block. Otherwise "a,b,c" splits
                        // into three entries for the adapter, and String.split drops trailing
                        // empty entries after a final comma.
                        if (!TextUtils.isEmpty(certificateDocumentUrl)) {
                            ll_photo1.setVisibility(View.VISIBLE);
                            list = new ArrayList<>();
                            String[] split = certificateDocumentUrl.split(",");
                            for (int i = 0; i < split.length; i++) {
                                list.add(split[i]);
                            }
                            CerDetailPicAdapter cerDetailPicAdapter = new CerDetailPicAdapter(WorkerCerDetailsActivity.this, list);
                            recycler.setAdapter(cerDetailPicAdapter);
                        } else {
                            ll_photo1.setVisibility(View.GONE);
                        }
                        propertyCertificateUrl = bean.getPropertyCertificateUrl();
                        if (!TextUtils.isEmpty(propertyCertificateUrl)) {
                            ll_photo2.setVisibility(View.VISIBLE);
                            list2 = new ArrayList<>();
                            String[] split2 = propertyCertificateUrl.split(",");
                            for (int i = 0; i < split2.length; i++) {
                                list2.add(split2[i]);
                            }
                            CerDetailPicAdapter cerDetailPicAdapter = new CerDetailPicAdapter(WorkerCerDetailsActivity.this, list2);
                            recycler2.setAdapter(cerDetailPicAdapter);
                        } else {
                            ll_photo2.setVisibility(View.GONE);
                        }
                    } else if (response.body().getCode() == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(WorkerCerDetailsActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WorkerCerDetailsActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }
                } else {
                    // With no parsed body, the raw HTTP status code decides which error tip is
                    // shown.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(WorkerCerDetailsActivity.this, code);
                }

            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // Network or conversion failures are passed to a shared helper that shows a
                // message for the throwable.
                Utils.showNetFailureMsg(WorkerCerDetailsActivity.this, t);
            }
        });
    }

}
