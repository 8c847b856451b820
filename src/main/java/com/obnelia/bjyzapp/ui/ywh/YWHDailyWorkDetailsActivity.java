/*
 * Shows one daily-work item whose id arrives as the ID intent extra. findViews sets the layout,
 * builds the API service, reads the neighbourhood name from preferences and starts the request;
 * onCreate binds the views after super.onCreate. On code 1 the result is parsed into a
 * YWHDailyWorkModle. Its title, summary and formatted time fill text views, its HTML content with
 * the project name substituted goes into a web view, and its attachments fill a list. Code 0 shows
 * the server message or a fallback toast, a missing body or network failure shows an error tip,
 * and the loading dialog is dismissed in each case.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.ShowYWHDetailPDFAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.YWHDailyWorkModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 业委会动态内容详情
 */
public class YWHDailyWorkDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.lv_file)
    ListView lvFile;
    /**
     * Attachment entries of the loaded item; the list adapter is created over this list.
     */
    private List<YWHDailyWorkModle.AnneBean> anneList;
    private ShowYWHDetailPDFAdapter adapter;
    private ApiServices apiServices;
    /**
     * Neighbourhood name read from preferences, empty when unset, and substituted into the content
     * template.
     */
    private String projectName;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_dailywork_details);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        String id = getIntent().getStringExtra("ID");
        projectName = SharedPreferencesUtil.getStringData(YWHDailyWorkDetailsActivity.this, "CURRENTSELECTEDNEIGHBORHOOD", "");
        // The id is null when the starter sent no ID extra; it is passed on unchanged.
        getDailyWorkDetails(id);

    }

    private void getDailyWorkDetails(String id) {

        // The loading dialog comes from the base class; both callbacks dismiss it.
        if (loadDialog != null) {
            loadDialog.show();
        }
        apiServices.getDailyWorkDetails(id).enqueue(
                new MyCallback<ReturnReslut>(false, cnt) {

                    @Override
                    public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {

                        if (response.body() != null) {
                            int code = response.body().getCode();
                            if (code == 1) {//code=1成功，code=0失败
                                String jsonString = JSONObject.toJSONString(response.body().getResult());
                                LogUtil.e("11111", "jsonString===" + jsonString);
                                YWHDailyWorkModle modle = JSON.parseObject(jsonString, YWHDailyWorkModle.class);

                                tvTitle.setText(modle.getTitle());
                                tvSummary.setText("简介：" + modle.getSummary());
                                tvTime.setText(Utils.longToDate(modle.getTimes()));
                                // Html.fromHtml followed by toString keeps only the text, with
                                // markup dropped and entities decoded. Content stored escaped,
                                // such as &lt;b&gt;x&lt;/b&gt;, becomes the markup <b>x</b> that
                                // the web view then renders.
                                String html = Html.fromHtml(modle.getContent()).toString();
                                // Text of two characters or fewer, or none at all, leaves the web
                                // view empty.
                                if (!TextUtils.isEmpty(html) && html.length() > 2) {
                                    String s = html.substring(0, html.length());
                                    // Only the exact placeholder with a space before the closing
                                    // brace is replaced; other spellings stay in the page.
                                    String s1 = s.replace("${projectName }",projectName);
                                    // With no base URL, relative links in the content have nothing
                                    // to resolve against.
                                    webView.loadDataWithBaseURL(null, s1, "text/html", "utf-8", null);
                                    WebSettings settings = webView.getSettings();
                                    settings.setJavaScriptEnabled(false);

                                    webView.setWebChromeClient(new WebChromeClient());
                                }
                                anneList = modle.getAnne();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // On the first response the adapter is created over the
                                    // attachment list and attached to the list view.
                                    adapter = new ShowYWHDetailPDFAdapter(YWHDailyWorkDetailsActivity.this, anneList);
                                    lvFile.setAdapter(adapter);
                                }
                            } else if (code == 0) {
                                //获取失败
                                if (TextUtils.isEmpty(response.body().getMsg())) {
                                    Toast.makeText(cnt, "失败原因未知", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(cnt, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            int code = response.raw().code();
                            Utils.showWebErrorTipInActivity(YWHDailyWorkDetailsActivity.this, code);
                        }
                        // Dismissal follows every onMyResponse path, including error codes and
                        // missing bodies.
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                    }

                    @Override
                    public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                        // The dialog is also dismissed on network failure so it does not stay on
                        // screen.
                        Utils.showNetFailureMsg(YWHDailyWorkDetailsActivity.this, t);
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                    }
                }
        );
    }

    @Override
    protected void initView() {
        setTitlebarContext("详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate returns; the response handler writes into these
        // fields.
        ButterKnife.bind(this);


    }

    @Override
    public void onClick(View view) {

    }
}
