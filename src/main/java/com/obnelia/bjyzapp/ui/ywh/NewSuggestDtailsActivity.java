/*
 * Shows one proposal's details and its agreement tallies, and lets the current household register
 * agreement. On setup it builds the API client, reads the proposal id from the launching intent
 * and the household id from shared preferences, then requests the details. A successful reply
 * fills the text fields, shows the agree button only when isPass is 0, and draws head-count and
 * area bars into the first pair of containers. Tapping the button sends the agreement with both
 * stored ids. Its successful reply redraws the bars from the returned data into the second pair of
 * containers, hides the first pair and hides the button.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.VoteApplyDetailsModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.CustomHistogram;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Response;

public class NewSuggestDtailsActivity extends BaseActivity {
    private ApiServices apiServices;
    /**
     * Set once in findViews from the intent extra "ID"; both the details request and the agreement
     * call reuse it.
     */
    private String proposeApplyId;
    /**
     * Read from shared preferences under key HOUSEID, using the given default when nothing is
     * stored; it is sent only with the agreement call.
     */
    private String houseId;
    //柱状图
    private CustomHistogram voteHisto;
    /**
     * Both histogram fields are reassigned with new instances on every successful response.
     */
    private CustomHistogram areaHisto;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_areaPercent)
    TextView tvAreaPercent;
    /**
     * tvAreaView and tvPerView hold bars from the details load, and the views ending in 1 hold
     * bars from the agreement reply; each successful reply leaves one pair visible and hides the
     * other.
     */
    @BindView(R.id.tv_areaView)
    LinearLayout tvAreaView;
    @BindView(R.id.tv_areaView1)
    LinearLayout tvAreaView1;
    @BindView(R.id.tv_perPercent)
    TextView tvPerPercent;
    @BindView(R.id.tv_perView)
    LinearLayout tvPerView;
    @BindView(R.id.btn_sug)
    Button btnSug;
    @BindView(R.id.tv_perView1)
    LinearLayout tvPerView1;
    @Override
    protected void findViews() {
        // The layout must be set before binding, because binding looks up every annotated view by
        // id in the content view and throws if one is missing.
        setContentView(R.layout.activity_suggest_details_new);
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        proposeApplyId = getIntent().getStringExtra("ID");
        houseId = SharedPreferencesUtil.getStringData(this,"HOUSEID","");
        // The request is asynchronous, so the views show their layout defaults until the callback
        // fills them.
        getVoteApplyDetails(proposeApplyId);
    }
    private void getVoteApplyDetails( String proposeApplyId) {
        apiServices.getSuggestListDetails(proposeApplyId).enqueue(new MyCallback<ReturnReslut>(true,cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // A null body sends the raw HTTP status to the error tip. Code 1 means success and
                // 0 means a server-side failure with an optional message; any other code leaves
                // the screen unchanged.
                if (response.body() != null) {
                    int succeed = response.body().getCode();
                    if (succeed == 1) {
                        // The loosely typed result is serialized to JSON and parsed again, so its
                        // keys map by name onto the VoteApplyDetailsModle fields.
                        String jsonString =  JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111","jsonString==="+jsonString);
                        VoteApplyDetailsModle modle = JSON.parseObject(jsonString, VoteApplyDetailsModle.class);
                        tvProjectName.setText(modle.getProjectName());
                        tvTitle.setText(modle.getTitle());
                        tv_name.setText(modle.getUserName());
                        tvType.setText(modle.getMatterDictName());
                        tvDetails.setText(modle.getRemark());
                        tvFile.setText(modle.getFileName());
                        Utils.longToDate(modle.getTime());
                        // Only an isPass of 0 shows the agree button; any other value hides it.
                        if(modle.getIsPass()==0){//未同意
                            btnSug.setVisibility(View.VISIBLE);
                        }else {
                            btnSug.setVisibility(View.GONE);
                        }


                        //面积
                        double agreeArea = modle.getAgreeArea();
                        // The area figures arrive as doubles, while the vote count and vote total
                        // arrive as ints.
                        double agreeAreaProportion = modle.getAgreeAreaProportion();
                        double areaTotal = modle.getAreaTotal();
                        //创建格式化对象
                        DecimalFormat areafmt = new DecimalFormat("0.00%");
                        // The 0.00% pattern multiplies by 100 and keeps two decimals, so a
                        // proportion of 0.4567 shows as 45.67%. The server must therefore send a
                        // fraction, not a percentage.
                        tvAreaPercent.setText("占比" +areafmt.format(agreeAreaProportion));
                        //人数
                        int agreeVote = modle.getAgreeVote();
                        double agreeVoteProportion = modle.getAgreeVoteProportion();
                        int voteTotal = modle.getVoteTotal();
                        //创建格式化对象
                        DecimalFormat peoplefmt = new DecimalFormat("0.00%");
                        tvPerPercent.setText("占比" +peoplefmt.format(agreeVoteProportion));

                        // Shows the first pair of containers and hides the second, the reverse of
                        // what the agreement reply does.
                        tvPerView1.setVisibility(View.GONE);
                        tvAreaView1.setVisibility(View.GONE);
                        tvPerView.setVisibility(View.VISIBLE);
                        tvAreaView.setVisibility(View.VISIBLE);
                        //柱状图1  人数数据
                        voteHisto = new  CustomHistogram(NewSuggestDtailsActivity.this,agreeVote,true,R.color.red_mei,voteTotal,5,tvAreaView);
                        // Each bar is added at full width, with a fixed height taken from a
                        // dimension resource.
                        tvPerView.addView(voteHisto,new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelSize(R.dimen.more_head_texttop)));
                        //柱状图2 面积数据
                        areaHisto = new  CustomHistogram(NewSuggestDtailsActivity.this,(int)agreeArea,true,R.color.red_mei,(int)areaTotal,5,tvAreaView);
                        // The area values were cast to int before this bar was built, which
                        // truncates toward zero, so 123.9 of 500.5 becomes 123 of 500.
                        tvAreaView.addView(areaHisto,new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelSize(R.dimen.more_head_texttop)));


                    } else if (succeed == 0) {
                        // An empty or null message falls back to a fixed text; otherwise the
                        // server's message is shown.
                        String err = response.body().getMsg();
                        if (TextUtils.isEmpty(err)) {
                            Toast.makeText(NewSuggestDtailsActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(NewSuggestDtailsActivity.this, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // With no body there is no code to read, so the HTTP status of the raw
                    // response is used instead.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(NewSuggestDtailsActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // Network and conversion failures arrive here instead of in onMyResponse.
                Utils.showNetFailureMsg(NewSuggestDtailsActivity.this,t);
            }
        });
    }
    /**
     * Nothing to set up here; the details request is started from findViews.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {
        setTitlebarContext("提议详情");
    }
    @Override
    @OnClick({R.id.tv_file, R.id.btn_sug})
    public void onClick(View view) {
        // Only the agree button starts a request; a click on the file name matches a case that
        // does nothing.
        switch (view.getId()){
            case R.id.tv_file:
                break;
            case R.id.btn_sug:
                btnDianZan();
                break;
        }
    }

    //点赞同意
    private void  btnDianZan (){
        // Sends the proposal id with the stored household id; the reply carries the updated
        // tallies, which replace the ones shown.
        apiServices.btnDianZan(proposeApplyId,houseId).enqueue(new MyCallback<ReturnReslut>(true,cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int succeed = response.body().getCode();
                    if (succeed == 1) {
                        // This uses the same round trip through JSON as the details load to map
                        // the result onto the model.
                        String jsonString =  JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111","jsonString==="+jsonString);
                        VoteApplyDetailsModle modle = JSON.parseObject(jsonString, VoteApplyDetailsModle.class);


                        //面积
                        double agreeArea = modle.getAgreeArea();
                        double agreeAreaProportion = modle.getAgreeAreaProportion();
                        double areaTotal = modle.getAreaTotal();
                        //创建格式化对象
                        DecimalFormat areafmt = new DecimalFormat("0.00%");
                        // The percent labels are overwritten in place, so they show only the
                        // latest figures.
                        tvAreaPercent.setText("占比" +areafmt.format(agreeAreaProportion));
                        //人数
                        int agreeVote = modle.getAgreeVote();
                        double agreeVoteProportion = modle.getAgreeVoteProportion();
                        int voteTotal = modle.getVoteTotal();
                        //创建格式化对象
                        DecimalFormat peoplefmt = new DecimalFormat("0.00%");
                        tvPerPercent.setText("占比" +peoplefmt.format(agreeVoteProportion));
                        // Switches to the second pair of containers, so bars built from the first
                        // load are hidden rather than drawn next to the new ones.
                        tvPerView1.setVisibility(View.VISIBLE);
                        tvAreaView1.setVisibility(View.VISIBLE);
                        tvPerView.setVisibility(View.GONE);
                        tvAreaView.setVisibility(View.GONE);
                        //柱状图1  人数数据
                        voteHisto = new  CustomHistogram(NewSuggestDtailsActivity.this,agreeVote,true,R.color.red_mei,voteTotal,5,tvAreaView1);
                        tvPerView1.addView(voteHisto,new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelSize(R.dimen.more_head_texttop)));
                        //柱状图2 面积数据
                        areaHisto = new  CustomHistogram(NewSuggestDtailsActivity.this,(int)agreeArea,true,R.color.red_mei,(int)areaTotal,5,tvAreaView1);
                        tvAreaView1.addView(areaHisto,new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelSize(R.dimen.more_head_texttop)));
                        // The button is hidden only on success; after a failure it stays visible
                        // and can be tapped again.
                        btnSug.setVisibility(View.GONE);

                    } else if (succeed == 0) {
                        String err = response.body().getMsg();
                        if (TextUtils.isEmpty(err)) {
                            Toast.makeText(NewSuggestDtailsActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(NewSuggestDtailsActivity.this, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(NewSuggestDtailsActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(NewSuggestDtailsActivity.this,t);
            }
        });
    }
}
