/*
 * Lets the user rate a handled service: a row of four tags picks an overall rating, a text box
 * takes a written review, and the submit button sends both with the service ID from the launching
 * intent. findViews inflates the layout, builds the API client and reads that ID, and initData,
 * which relies on the views it found, fills and styles the tags. A tag tap records the rating in
 * type, which submit later reads. submit checks the text and the rating, shows the loading dialog,
 * and closes the screen when the server answers with code 1.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 投诉评价界面
 */
public class ComplaintEvaluateActivity extends BaseActivity {

    private EditText et_desc;
    private TagContainerLayout tag_complaint_evaluate;
    private Button btn_complaint;
    /**
     * Labels for the four rating tags, in the order that maps them to ratings 1 to 4; the padding
     * spaces are part of the shown text.
     */
    private List<String> taglist1;

    // 改变回数的控件
    private TextView tv_text_num;
    /**
     * Service ID read from the "serviceID" extra; it is sent as is, so it is null if the launching
     * intent lacks that extra.
     */
    private String uid;
    /**
     * Selected rating, 0 until a tag is tapped; submit refuses to send while it is 0.
     */
    private int type;
    private ApiServices apiServices;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_complaint_evaluate);
        TAG = ComplaintEvaluateActivity.class.getSimpleName();
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        tv_text_num = (TextView) findViewById(R.id.tv_text_num);
        tag_complaint_evaluate = (TagContainerLayout) findViewById(R.id.tag_complaint_evaluate);
        et_desc = (EditText) findViewById(R.id.et_desc);
        btn_complaint = (Button) findViewById(R.id.btn_complaint);

        // Keeps the counter label in step with the review text while it is typed.
        et_desc.addTextChangedListener(new MultiTextWatcher());
        Intent intent = getIntent();
        uid = intent.getStringExtra("serviceID");

    }

    @Override
    protected void initData() {

        taglist1 = new ArrayList<>();
        taglist1.add("非常满意");
        taglist1.add("  满意  ");
        taglist1.add("  一般  ");
        taglist1.add(" 不满意 ");

        // setTags creates one TagView child per label, so the loop below can cast each child and
        // give all four the same grey unselected look.
        tag_complaint_evaluate.setTags(taglist1);
        int childCount = tag_complaint_evaluate.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TagView view = (TagView) tag_complaint_evaluate.getChildAt(i);
            view.setTagBackgroundColor(getResources().getColor(R.color.gray_bg_light));
            view.setBackgroundColor(getResources().getColor(R.color.gray_bg_light));
            view.setTagTextColor(getResources().getColor(R.color.tvc3));
            view.setTagBorderColor(getResources().getColor(R.color.gray_bg_light));
            view.setHorizontalPadding(20);
            view.setPaddingRelative(20, 20, 20, 20);
            view.setBorderRadius(3);
        }
        tag_complaint_evaluate.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Every tag is reset to the grey style first so that only one appears selected at
                // a time; only then is the tapped tag painted blue.
                for (int i = 0; i < tag_complaint_evaluate.getChildCount(); i++) {
                    TagView tagView = (TagView) tag_complaint_evaluate.getChildAt(i);
                    tagView.setTagBackgroundColor(getResources().getColor(R.color.gray_bg_light));
                    tagView.setBackgroundColor(getResources().getColor(R.color.gray_bg_light));
                    tagView.setTagTextColor(getResources().getColor(R.color.tvc3));
                    tagView.setTagBorderColor(getResources().getColor(R.color.gray_bg_light));
                    tagView.setSelected(false);
                }
                TagView tag = (TagView) tag_complaint_evaluate.getChildAt(position);
                tag.setTagBackgroundColor(getResources().getColor(R.color.blue_new));
                tag.setBackgroundColor(getResources().getColor(R.color.blue_new));
                tag.setTagTextColor(getResources().getColor(R.color.white));
                tag.setTagBorderColor(getResources().getColor(R.color.blue_new));
            // Example: tapping the first tag (position 0) gives type 1, and tapping the last
            // (position 3) gives type 4.
            type = position + 1;
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }
        });
    }

    @Override
    protected void initView() {
        tv_titlebar_context.setText("评价");
    }

    @Override
    protected void setListeners() {
        // The activity is the click listener; onClick sends the submit button's id to submit.
        btn_complaint.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complaint:
                submit();
                break;
        }
    }

    private void submit() {
        // validate
        String content = et_desc.getText().toString();
        // Empty review text stops submission with a prompt before the rating is checked.
        if (TextUtils.isEmpty(content)) {
            android.widget.Toast.makeText(this, "请填写您对我们服务的评价", android.widget.Toast.LENGTH_SHORT).show();

            return;
        }
        if (type==0) {
            android.widget.Toast.makeText(this, "请填写总体评价", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is dismissed in both callbacks: after any reply has been handled, or when the
        // request fails.
        loadDialog.show();
        apiServices.complaintEvaluate(uid, type, content)
                .enqueue(new Callback<ReturnReslut>() {
                    @Override
                    public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                        if (response.body() != null) {
                            int code = response.body().getCode();
                            // Code 1 confirms and closes the screen; code 0 shows the server's
                            // message, or a fallback when it is empty; any other code only
                            // dismisses the dialog.
                            if (code == 1) {
                                android.widget.Toast.makeText(ComplaintEvaluateActivity.this, "提交成功", android.widget.Toast.LENGTH_SHORT).show();
                                finish();
                            } else if (code == 0) {
                                if (TextUtils.isEmpty(response.body().getMsg())) {
                                    android.widget.Toast.makeText(ComplaintEvaluateActivity.this, "失败原因未知", android.widget.Toast.LENGTH_SHORT).show();
                                } else {
                                    android.widget.Toast.makeText(ComplaintEvaluateActivity.this, response.body().getMsg() + "", android.widget.Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // With no parsed body, the raw HTTP status code selects the error tip.
                            int code = response.raw().code();
                            Utils.showWebErrorTipInActivity(ComplaintEvaluateActivity.this, code);
                        }
                        loadDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ReturnReslut> call, Throwable t) {
                        loadDialog.dismiss();
                        Utils.showNetFailureMsg(ComplaintEvaluateActivity.this, t);
                    }
                });
    }

    public class MultiTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The label shows a prompt while the text is empty and otherwise the count over 300;
            // for example, 42 characters gives "42/300". The count is only displayed here.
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
