/*
 * Lists the rooms of one unit in a building, offers a server-side room-number search, and opens
 * IdentityHomeInfoActivity for the tapped room. Project, building and unit values come from the
 * launching intent, and the building label is shown in tv_location. initData loads every room of
 * the unit, and the search button reloads either the filtered or the full list. Each successful
 * response replaces roomBeen and is bound to adapter_room. The activity stays registered on the
 * EventBus until onDestroy and finishes when the finish flag is posted.
 */
package com.obnelia.bjyzapp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.RoomNoListAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.beans.RoomBean;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.ui.mine.IdentityHomeInfoActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class SelectRoomNoActivity extends BaseActivity {
    /**
     * This field and btnSearch are filled by the generated binding when ButterKnife.bind runs in
     * onCreate.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    /**
     * Given to the adapter when it is created; the click handler reads the house id from it by
     * position.
     */
    private List<RoomBean> datas;
    private ListView lv_roomNo;
    private TextView tv_location;
    private String projectName, projectID, buildingID;
    private String categoryId;
    private String building;
    private RoomNoListAdapter adapter_room;
    
    private long lastClick;
    private int unitID;
    Intent forward;
    private ApiServices apiServices;
    /**
     * Holds the last parsed server result; it is null until a response with code 1 arrives, and
     * the click handler reads the house label from it.
     */
    private List<RoomBean> roomBeen;
    int identityCode;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_selectroomno);
        TAG = SelectRoomNoActivity.class.getSimpleName();
        EventBus.getDefault().register(this);
        lv_roomNo = (ListView) findViewById(R.id.lv_roomNo);
        tv_location = (TextView) findViewById(R.id.tv_location);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // Read from shared preferences, with 0 when nothing is stored.
        identityCode = SharedPreferencesUtil.getIntData(this, ConstantValue.Sel_Identity, 0);
        
        Intent intent = getIntent();
        if (intent != null) {
            projectID = intent.getStringExtra("projectID");
            projectName = intent.getStringExtra("projectName");
            categoryId = intent.getStringExtra("categoryId");
            building = intent.getStringExtra("building");
            buildingID = intent.getStringExtra("buildingID");
            // Becomes -1 when the launcher passed no unitID, and that value is then sent in both
            // room requests.
            unitID = intent.getIntExtra("unitID", -1);
            tv_location.setText(building);
        }
        datas = new ArrayList<>();
        // Starts with an empty list; bindData fills the adapter once a response arrives.
        adapter_room = new RoomNoListAdapter(this, datas, R.layout.item_neighborhood);
        lv_roomNo.setAdapter(adapter_room);
        
        lv_roomNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The address is the building label followed directly by the room's house value
                // with no separator. The house label comes from roomBeen and the id from datas,
                // both at the tapped position.
                forward = new Intent(SelectRoomNoActivity.this, IdentityHomeInfoActivity.class);
                forward.putExtra("projectID", projectID);
                forward.putExtra("buildingID", buildingID);
                forward.putExtra("projectName",projectName);
                forward.putExtra("address", building + roomBeen.get(position).getHouse());
                forward.putExtra("houseID", datas.get(position).getId());
                
                startActivity(forward);
                
            }
        });
        
    }

/**
 * Loads the rooms of unitID in buildingID. It differs from getRoomNOSer only in the endpoint.
 */
private void getRoomNOList() {
    // Code 1 re-serialises the untyped result and parses it into RoomBean objects. Code 0 shows
    // the server message or a fallback text. A missing body shows the HTTP status tip.
    apiServices.getRoomNOList(buildingID, unitID).enqueue(new MyCallback<ReturnReslut>(true,cnt) {
        @Override
        public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
            if (response.body() != null) {
                int code = response.body().getCode();
                if (code == 1) {
                    String returnReslutString = JSONObject.toJSONString(response.body()
                            .getResult());
                    // Replacing roomBeen on each success keeps the click handler reading from the
                    // same result the adapter was just given.
                    roomBeen = JSON.parseArray(returnReslutString, RoomBean.class);
                    adapter_room.bindData(roomBeen,true);
                } else if (code == 0) {
                    if (TextUtils.isEmpty(response.body().getMsg())) {
                        Toast.makeText(SelectRoomNoActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SelectRoomNoActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                int httpCode = response.raw().code();
                Utils.showWebErrorTipInActivity(SelectRoomNoActivity.this,httpCode);
            }
        }
        
        @Override
        public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
            Utils.showNetFailureMsg(SelectRoomNoActivity.this,t);
        }
    });
}
    /**
     * Server-side search for rooms of unitID in buildingID that match the given house number.
     */
    private void getRoomNOSer(String houseNO) {
        // Uses the same response handling as getRoomNOList but calls the second endpoint, passing
        // the trimmed house number as the third argument.
        apiServices.getRoomNOList2(buildingID, unitID, houseNO).enqueue(new MyCallback<ReturnReslut>(true,cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        String returnReslutString = JSONObject.toJSONString(response.body()
                                .getResult());
                        roomBeen = JSON.parseArray(returnReslutString, RoomBean.class);
                        adapter_room.bindData(roomBeen,true);
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(SelectRoomNoActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SelectRoomNoActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int httpCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(SelectRoomNoActivity.this,httpCode);
                }
            }
            
            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(SelectRoomNoActivity.this,t);
            }
        });
    }

    @Override
    protected void initData() {
        getRoomNOList();
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initView() {
        tv_titlebar_context.setText("选择房号");
        btn_titlebar_right.setVisibility(View.INVISIBLE);
        imgBtn_titlebar_search.setVisibility(View.GONE);
        imgBtn_titlebar_right.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }
    @Subscribe
    public void onEvent(MyEventBusModel myEventBusModel) {
        boolean isfinish = myEventBusModel.SELECT_COMMUNITY_ISFINISH;
        if (isfinish) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        String searHouseNo = etSearch.getText().toString().trim();
        if(!TextUtils.isEmpty(searHouseNo)) {
            getRoomNOSer(searHouseNo);
        }else {
            getRoomNOList();
        }
    }
}
