/*
 * Lets the user vote on several vote events at once and hand the choices to VotePreviewActivity.
 * findViews reads voteIds from the intent and loads the events into listModles, which backs the
 * RecyclerView adapter whose selection flags the other methods read. EventBus posts with
 * VOTE_IS_SELECT recount the events that have a selection into tv_voteSel, and
 * SELECT_COMMUNITY_ISFINISH closes the screen. The vote button packs every event and item,
 * selected or not, into a JSON array and opens the preview only when each event has at least one
 * selected item.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.BatchVoteAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.BatchVoteModle;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.VoteEventPopWin;
import com.obnelia.bjyzapp.view.VoteHintDialog;
import com.obnelia.bjyzapp.view.VoteHouseListPopWin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 批量投票类
 */
public class BatchVoteActivity extends BaseActivity implements BatchVoteAdapter.ShowVoteHousePopOnClick{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_click_vote)
    Button btnClickVote;
    private ApiServices apiServices;
    /**
     * Passed unchanged to getBatchVoteList as the request parameter.
     */
    private String voteIds;
    /**
     * Replaced by each successful response and null until the first one.
     */
    private List<BatchVoteModle> listModles;
    private static final int VOTE_REQUEST=0x1111;
    @BindView(R.id.ll_con)
    LinearLayout ll_con;
    @BindView(R.id.ll_sss)
    LinearLayout ll_sss;
    @BindView(R.id.rl_vote)
    RelativeLayout rl_vote;
    @BindView(R.id.tv_voteNum)
    TextView tv_voteNum;
    @BindView(R.id.tv_voteSel)
    TextView tv_voteSel;
    private ArrayList<Integer>list_total=new ArrayList<>();
    /**
     * Rebuilt on every vote click and sent to the preview as a string extra.
     */
    private JSONArray jsonArray;
    List<String> list=new ArrayList<>();
    @Override
    protected void findViews() {
        setContentView(R.layout.activity_batch_vote);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        apiServices= Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        voteIds=getIntent().getStringExtra("voteIds");

        LinearLayoutManager llm = new LinearLayoutManager(BatchVoteActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The load starts here, so it needs apiServices and voteIds, which are set on the lines
        // above.
        getBatchVoteList();
    }

    private void getBatchVoteList() {
        // The activity shows its own loadDialog and passes false to MyCallback, and both callbacks
        // dismiss the dialog at their end.
        if (loadDialog!=null){
            loadDialog.show();
        }
        Call<ReturnReslut> call = apiServices.getBatchVoteList(voteIds);
        call.enqueue(new MyCallback<ReturnReslut>(false,BatchVoteActivity.this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body()!=null){
                    int code = response.body().getCode();
                    if (code==1) {
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111","jsonString==="+jsonString);
                        // Converting the result to a JSON string and parsing it again turns the
                        // generic result into BatchVoteModle objects.
                        listModles = JSON.parseArray(jsonString, BatchVoteModle.class);
                        if (listModles!=null&&listModles.size()>0) {
                            // On a non-empty list, the hint dialog opens, the adapter is attached
                            // with this activity as its house-list click handler, and the summary
                            // row appears.
                            new VoteHintDialog(BatchVoteActivity.this,"",true).show();
                            BatchVoteAdapter adapter = new BatchVoteAdapter(BatchVoteActivity.this,listModles);
                            recyclerView.setAdapter(adapter);
                            adapter.setShowVoteHousePopOnClick(BatchVoteActivity.this);

                            ll_sss.setVisibility(View.VISIBLE);

                            // Shows the number of events, so 3 events give "3项".
                            tv_voteNum.setText(listModles.size()+"项");

                        }else {
                            // An empty list hides the summary row, and the RecyclerView keeps
                            // whatever adapter it already had.
                            ll_sss.setVisibility(View.GONE);

                        }

                    }else if (code==0){
                        // Code 0 shows the server message, or a fixed fallback text when the
                        // message is empty. Other codes show nothing.
                        if (TextUtils.isEmpty(response.body().getMsg())){
                            Toast.makeText(BatchVoteActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(BatchVoteActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                }else {
                    // With no body, the raw HTTP status chooses the error tip.
                    int code= response.raw().code();
                    Utils.showWebErrorTipInActivity(BatchVoteActivity.this,code);
                }
             
                if (loadDialog!=null){
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable throwable) {
                Utils.showNetFailureMsg(BatchVoteActivity.this,throwable);
                
                if (loadDialog!=null){
                    loadDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {
        setTitlebarContext("批量投票");
        setRightImgBtnResource(R.mipmap.img_tip);
    }

    @Override
    public void rightBtnRespond() {
        super.rightBtnRespond();
        // The right title button opens the hint dialog again, this time with false as its last
        // argument.
        new VoteHintDialog(BatchVoteActivity.this,"",false).show();
    }

    @OnClick({R.id.btn_click_vote})
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btn_click_vote:
                // votedEvents counts events with at least one selected item. The break stops at the
                // first selected item, so each event counts once.
                int votedEvents=0;
                // listModles stays null until a load succeeds; nothing to vote on then.
                if (listModles==null) {
                    break;
                }
                for (int i=0;i<listModles.size();i++) {
                    List<BatchVoteModle.VoteItemListBean> voteItemList = listModles.get(i).getVoteItemList();
                    for (int z = 0; z < voteItemList.size(); z++) {

                        if (voteItemList.get(z).isSelecte()) {
                            //给自己的投票事件投上了票
                            votedEvents++;
                            break;
                        }
                    }
                }
                // This second pass builds one JSON object per event with its id, title and end
                // time text, plus an itemIds array that holds every item with stringIsSle set to
                // "1" or "0".
                list_total.clear();
                jsonArray = new JSONArray();
                for (int i=0;i<listModles.size();i++) {
                    String id = listModles.get(i).getId();
                    String title = listModles.get(i).getTitle();
                    long endTime = listModles.get(i).getEndTime();
                    JSONObject json=new JSONObject();
                    json.put("id",id);
                    json.put("title",title);
                    // The end time is sent as display text, formatted by Utils.getShortTime2
                    // behind a fixed prefix.
                    json.put("endTime","投票"+Utils.getShortTime2(endTime));
                    // This local array shadows the field, so the outer array is reached through
                    // this.jsonArray.
                    JSONArray jsonArray = new JSONArray();
                    List<BatchVoteModle.VoteItemListBean> voteItemList = listModles.get(i).getVoteItemList();
                    for (int z=0;z<voteItemList.size();z++){
                        JSONObject json1=new JSONObject();
                        if (voteItemList.get(z).isSelecte()){
                            json1.put("stringIsSle","1");
                        }else {
                            json1.put("stringIsSle","0");
                        }
                        json1.put("itemId",voteItemList.get(z).getItemId());
                        json1.put("itemName",voteItemList.get(z).getItemName());
                        jsonArray.add(json1);
                        list_total.add(z);

                    }
                    json.put("itemIds",jsonArray);

                    // Events are added in listModles order.
                    this.jsonArray.add(json);

                }
                // Preview opens only when every event has a selection. For example, 3 events with
                // selections in 2 give votedEvents 2, and the toast shows instead.
                if (listModles.size()==votedEvents){
                    LogUtil.e("jsonArray==="+jsonArray);
                    Intent intent=new Intent(BatchVoteActivity.this,VotePreviewActivity.class);
                    intent.putExtra("jsonArray",this.jsonArray.toString());
                    // FLAG tells the preview which screen sent it.
                    intent.putExtra("FLAG","BatchVoteActivity.class");
                    startActivity(intent);
                }else {
                    Toast.makeText(cnt, "您还有未完成的投票事项！", Toast.LENGTH_SHORT).show();
                }
                
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEventBusModel event){
        // Recounts the events that have any selected item, the same count as votedEvents, and
        // shows it in tv_voteSel.
        if (event.VOTE_IS_SELECT){
            int num=0;
            for (int i=0;i<listModles.size();i++){

                List<String> list=new ArrayList<>();
                List<BatchVoteModle.VoteItemListBean> voteItemList = listModles.get(i).getVoteItemList();
                for (int z=0;z<voteItemList.size();z++){
                    if (voteItemList.get(z).isSelecte()){
                        list.add(voteItemList.get(z).getItemName());
                    }
                }
                if (list!=null&&list.size()>0){
                    num++;
                }
            }
            tv_voteSel.setText(num+"项");
        }else if (event.SELECT_COMMUNITY_ISFINISH){
            finish();
        }
    }

    /**
     * Called by the adapter with one event's house list. It shows the list in a popup centered
     * over ll_con, and picking a house only closes the popup.
     */
    @Override
    public void OnClick(final List<BatchVoteModle.HouseListBean> houseList,int postion) {
        final VoteHouseListPopWin eventPopWin = new VoteHouseListPopWin(cnt,houseList);
        eventPopWin.setOnclickVoteItemListener(new VoteEventPopWin.OnclickVoteItemListener() {
            @Override
            public void onClickVoteItem(int vid) {
                houseList.get(vid).getProjectName();
                eventPopWin.dismiss();
            }
        });
        eventPopWin.showAtLocation(ll_con,Gravity.CENTER,0,0);

    }
}
