/*
 * Lets the user rate a work order with three star bars and a written comment, then submits the
 * rating. findViews binds the views, reads serviceID from the launching intent and creates the API
 * service that submit() reuses. submit() requires text and a non-zero overall rating, converts the
 * ratings to whole numbers and sends them with an empty image list. On code 1 it posts an EventBus
 * event with REFRESH_DATA set and closes.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 工单评价界面：总体评价、响应时间、服务态度（星级）和评价内容
 */
public class WorkOrderEvaluateActivity extends BaseActivity {

    private RatingBar rb_assess;
    private RatingBar rb_responseTime;
    private RatingBar rb_attitude;
    private EditText et_desc;
    private TextView tv_text_num;
    private Button btn_submit;
    /**
     * Read from the "serviceID" intent extra in findViews; null if the extra is absent, and sent
     * as is.
     */
    private String serviceID;
    private ApiServices apiServices;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_workorder_evaluate);
        TAG = WorkOrderEvaluateActivity.class.getSimpleName();
        // Created once when the views are bound and reused by every submit.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        rb_assess = (RatingBar) findViewById(R.id.rb_assess);
        rb_responseTime = (RatingBar) findViewById(R.id.rb_responseTime);
        rb_attitude = (RatingBar) findViewById(R.id.rb_attitude);
        et_desc = (EditText) findViewById(R.id.et_desc);
        tv_text_num = (TextView) findViewById(R.id.tv_text_num);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        Intent intent = getIntent();
        serviceID = intent.getStringExtra("serviceID");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitlebarContext("评价");
    }

    @Override
    protected void setListeners() {
        et_desc.addTextChangedListener(new MultiTextWatcher());
        // The activity itself handles the click; onClick routes btn_submit to submit().
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Not trimmed, so text made only of spaces passes the emptiness check.
        String content = et_desc.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请填写您对我们服务的评价", Toast.LENGTH_SHORT).show();
            return;
        }
        // The (int) cast drops fractions: 3.5 stars give 3 and 0.5 gives 0, which the overall
        // check then rejects. Only the overall rating is required; the other two may be sent as 0.
        int assess = (int) rb_assess.getRating();
        int responseTime = (int) rb_responseTime.getRating();
        int attitude = (int) rb_attitude.getRating();
        if (assess == 0) {
            Toast.makeText(this, "请填写总体评价", Toast.LENGTH_SHORT).show();
            return;
        }

        loadDialog.show();
        // An empty list is passed for images; this screen collects none.
        apiServices.serviceEvaluate(serviceID, assess, attitude, responseTime, content, new ArrayList<String>())
                .enqueue(new Callback<ReturnReslut>() {
                    @Override
                    public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                        if (response.body() != null) {
                            int code = response.body().getCode();
                            if (code == 1) {
                                Toast.makeText(WorkOrderEvaluateActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                //刷新我的工单列表
                                MyEventBusModel model = new MyEventBusModel();
                                // A posted model with REFRESH_DATA true tells EventBus subscribers
                                // to reload their data before this screen closes.
                                model.REFRESH_DATA = true;
                                EventBus.getDefault().post(model);
                                finish();
                            } else if (code == 0) {
                                if (TextUtils.isEmpty(response.body().getMsg())) {
                                    Toast.makeText(WorkOrderEvaluateActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(WorkOrderEvaluateActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A null body means a non-success HTTP status; its raw code decides
                            // the error tip shown.
                            int code = response.raw().code();
                            Utils.showWebErrorTipInActivity(WorkOrderEvaluateActivity.this, code);
                        }
                        // Reached after either branch above, so the dialog closes however the
                        // response was handled.
                        loadDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ReturnReslut> call, Throwable t) {
                        loadDialog.dismiss();
                        Utils.showNetFailureMsg(WorkOrderEvaluateActivity.this, t);
                    }
                });
    }

    public class MultiTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty box shows the hint text and any other length shows "len/300", e.g. 12
            // characters give "12/300". The text itself is not cut at 300.
            int len = s.length();
            if (len == 0) {
                tv_text_num.setText("最多输入300字");
            } else {
                tv_text_num.setText(len + "/300");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
