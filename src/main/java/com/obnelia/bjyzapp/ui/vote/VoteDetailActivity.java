/*
 * Shows one vote's details, fetched by the voteId extra, and lets the user open the attached files
 * or go on to cast a vote. findViews registers with the event bus, starts the request and sets the
 * file click handler. The response fills the text views, the flow-info list and the file list, and
 * stores the start and end times and the files that the click handlers read later. The start
 * button only proceeds strictly inside the vote window, and a community-change event closes the
 * screen.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.VoteDetailFilesAdapter;
import com.obnelia.bjyzapp.adapters.VoteFlowInfoAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.VoteDetailModle;
import com.obnelia.bjyzapp.ui.mine.ShowPDFViewActivity;
import com.obnelia.bjyzapp.ui.mine.ShowPICViewActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.MyListView;
import com.obnelia.bjyzapp.view.MyScrollView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class VoteDetailActivity extends BaseActivity {
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_startPeople)
    TextView tvStartPeople;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.lv_Info)
    MyListView lvInfo;
    @BindView(R.id.tv_houseNum)
    TextView tvHouseNum;
    @BindView(R.id.lv_file)
    MyListView lvFile;
    @BindView(R.id.btn_startVote)
    Button btnStartVote;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_AreaNum)
    TextView tvAreaNum;
    /**
     * Taken from the launching intent. It is used for the detail request and passed on to the
     * voting screen.
     */
    private String voteId;
    private String projectName;
    private ApiServices apiServices;
    /**
     * Both times are filled from the detail response and compared against
     * System.currentTimeMillis. They stay 0 until the response arrives.
     */
    private long endTime;
    private long startTime;
    /**
     * Set from the detail response and indexed by row position in the file click handler. It is
     * the same list the file adapter is built on, so rows and entries line up.
     */
    private List<VoteDetailModle.ListFiles> files;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_vote_details);
        ButterKnife.bind(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        voteId = intent.getStringExtra("voteId");
        intent.getIntExtra("IsStartVote", 0);
        getVoetDetails(voteId);

        //下载是查看的点击事件
        lvFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VoteDetailModle.ListFiles fileInfo = files.get(i);
                String urlString = fileInfo.getUrl();
                //取得文件名的后缀，用来判断是图片还是pdf
                String suffix = urlString.substring(urlString.length() - 3, urlString.length());
                if (suffix.equals("pdf")||suffix.equals("PDF")) {
                    Intent intent = new Intent(VoteDetailActivity.this, ShowPDFViewActivity.class);
                    intent.putExtra("attachmentUrl", urlString);
                    intent.putExtra("title", fileInfo.getTitle());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(VoteDetailActivity.this, ShowPICViewActivity.class);
                    intent.putExtra("attachmentUrl", urlString);
                    intent.putExtra("title", fileInfo.getTitle());
                    startActivity(intent);
                }
                LogUtil.e("urlString====" + urlString);

            }
        });
    }

    /**
     * Shows the loading dialog and requests the vote by id. On code 1 it parses the result into
     * VoteDetailModle and fills the screen. Every path, including a network failure, dismisses the
     * dialog.
     */
    private void getVoetDetails(String voteDetailId) {
        loadDialog.show();
        Call<ReturnReslut> call = apiServices.getVoetDetails(voteDetailId);
        call.enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {//成功
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        VoteDetailModle voteDetailModle = JSON.parseObject(jsonString, VoteDetailModle.class);
                        projectName = voteDetailModle.getProjectName();
                        tvProjectName.setText(projectName);
                        tvTitle.setText(voteDetailModle.getTitle());
                        tvType.setText(voteDetailModle.getMatterDictName());
                        startTime = voteDetailModle.getStartTime();
                        endTime = voteDetailModle.getEndTime();
                        tvStartTime.setText(Utils.longToDate(startTime));
                        tvEndTime.setText(Utils.longToDate(endTime));
                        tvStartPeople.setText(voteDetailModle.getUserName());
                        tvDetails.setText(voteDetailModle.getRemark());
                        // The raw numbers are shown with a square-metre unit for area and the
                        // suffix "套" for the house count.
                        tvAreaNum.setText(voteDetailModle.getVoteAreaTotal()+"㎡");
                        tvHouseNum.setText(voteDetailModle.getVoteCount() + "套");
                        List<VoteDetailModle.ListBean> listBean = voteDetailModle.getList();
                        VoteFlowInfoAdapter infoAdapter = new VoteFlowInfoAdapter(VoteDetailActivity.this, listBean);
                        lvInfo.setAdapter(infoAdapter);

                        files = voteDetailModle.getFiles();
                        VoteDetailFilesAdapter filesAdapter = new VoteDetailFilesAdapter(VoteDetailActivity.this, files);
                        lvFile.setAdapter(filesAdapter);
                        // The file list's height is recomputed from its adapter's rows, so it can
                        // only run after setAdapter.
                        setListViewHeightBasedOnChildren(lvFile);
                    } else if (code == 0) {//失败
                        if (!TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(cnt, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(cnt, "失败原因未知", Toast.LENGTH_SHORT).show();

                        }

                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(VoteDetailActivity.this, code);

                }
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(VoteDetailActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitlebarContext("投票详情");
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Proceeds only when the current time is strictly after startTime and strictly before endTime;
     * anything else, boundaries included, shows a toast. Example: start 1000, end 2000 and now
     * 1500 opens the voting screen with voteId and projectName, while now 2000 is refused. Before
     * the details load, both times are 0, so every press is refused.
     */
    @OnClick({R.id.btn_startVote})
    public void onClick() {
        long timeMillis = System.currentTimeMillis();
        if (timeMillis >= endTime || timeMillis <= startTime) {
            Toast.makeText(cnt, "您的投票时间还未到", Toast.LENGTH_SHORT).show();

        } else {
            Intent intent = new Intent(cnt, CerVoteProjectNameActivity.class);
            intent.putExtra("voteId", voteId);
            intent.putExtra("projectName", projectName);
            startActivity(intent);
        }

    }

    /**
     * Overrides the base class's click handler and does nothing. The start button is handled by
     * the no-argument onClick above.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Subscribe
    public void onEvent(MyEventBusModel eventModel) {
        // Any event with SELECT_COMMUNITY_ISFINISH set closes this screen.
        if (eventModel.SELECT_COMMUNITY_ISFINISH) {//当选择的小区改变后
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解注册
    }

    /*
     * 按所有子项的高度设置ListView的高度，使其在ScrollView中完整显示
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the list keeps its current height.
        if (listAdapter == null) {
            return;
        }
        // Each row is built fresh with no recycled view and measured unconstrained, since 0 is the
        // UNSPECIFIED measure spec. Example: three rows of 100 px with a 2 px divider give 300 + 2
        // × 2 = 304 px.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
