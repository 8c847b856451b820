/*
 * Lists the buildings of one residential project and passes the chosen one to SelectUnitActivity.
 * findViews reads the project extras, registers with EventBus and finds the list. initData
 * installs the row click handler and fetches the buildings. The response fills two parallel lists
 * from the same JSON array, the beans the adapter shows and each building's unitCount, so one row
 * position indexes both. The activity finishes itself when an event arrives with
 * SELECT_COMMUNITY_ISFINISH set, and it unregisters in onDestroy.
 */
package com.obnelia.bjyzapp.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.NeighborHoodListAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择楼栋：列出小区的楼栋，选中后进入选择单元（单元数取自楼栋的 unitCount）
 */
public class SelectBuildingActivity extends BaseActivity {

    private ListView lv_building;
    private TextView tv_location;
    private List<NeighborhoodBean> datas;
    /**
     * Kept separately from datas and filled from the same array in the same order, so
     * unitCounts.get(i) belongs to datas.get(i).
     */
    private List<Integer> unitCounts;
    private String projectName, projectID, categoryId;
    private ApiServices apiServices;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_selectbuilding);
        TAG = SelectBuildingActivity.class.getSimpleName();
        // Paired with unregister in onDestroy. EventBus requires at least one @Subscribe method to
        // register, and onEvent provides it.
        EventBus.getDefault().register(this);
        lv_building = (ListView) findViewById(R.id.lv_building);
        tv_location = (TextView) findViewById(R.id.tv_location);
        datas = new ArrayList<>();
        unitCounts = new ArrayList<>();
        Intent intent = getIntent();
        // The project name arrives under the key neighborhood and is forwarded under projectName.
        projectName = intent.getStringExtra("neighborhood");
        projectID = intent.getStringExtra("projectID");
        categoryId = intent.getStringExtra("categoryId");
        tv_location.setText(projectName);
        // Created here so that getBuildingList, called from initData, can use it.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
    }

    @Override
    protected void initData() {
        // Setting the listener before the list loads is harmless, because rows appear only after
        // the adapter is set.
        lv_building.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SelectBuildingActivity.this, SelectUnitActivity.class);
                intent.putExtra("projectName", projectName);
                intent.putExtra("projectID", projectID);
                intent.putExtra("categoryId", categoryId);
                // Reads datas at click time, so it always uses the most recently loaded list.
                intent.putExtra("building", datas.get(position).getName());
                intent.putExtra("buildingID", datas.get(position).getId());
                // Sent as an Integer extra taken from the parallel list. For example, a row whose
                // building has unitCount 3 sends 3.
                intent.putExtra("unitCount", unitCounts.get(position));
                startActivity(intent);
            }
        });
        getBuildingList();
    }

    @Override
    protected void initView() {
        tv_titlebar_context.setText("选择楼栋");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    private void getBuildingList() {
        showLoadingDialog();
        apiServices.getBuildingList(projectID).enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString===" + jsonString);
                        // Replaces datas with a new list, which the click handler then reads by
                        // position.
                        datas = JSON.parseArray(jsonString, NeighborhoodBean.class);
                        // Parsed a second time as raw JSON because unitCount is read directly from
                        // each object rather than through the bean.
                        JSONArray buildings = JSON.parseArray(jsonString);
                        // Cleared so that a reload does not append new counts after the old ones
                        // and break the position match with datas.
                        unitCounts.clear();
                        for (int i = 0; i < buildings.size(); i++) {
                            // getIntValue yields 0 when unitCount is absent, so such a building
                            // opens the unit screen with a count of 0.
                            unitCounts.add(buildings.getJSONObject(i).getIntValue("unitCount"));
                        }
                        // A new adapter is built on each load rather than updating an existing
                        // one.
                        NeighborHoodListAdapter adapter = new NeighborHoodListAdapter(SelectBuildingActivity.this, datas, R.layout.item_neighborhood);
                        lv_building.setAdapter(adapter);
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(SelectBuildingActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SelectBuildingActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // With no parsed body, the raw HTTP status selects the error tip.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(SelectBuildingActivity.this, code);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(SelectBuildingActivity.this, t);
                dismissLoadingDialog();
            }
        });
    }

    @Subscribe
    public void onEvent(MyEventBusModel myEventBusModel) {
        // Only this flag closes the screen. Any other flag set on the model is ignored here.
        if (myEventBusModel.SELECT_COMMUNITY_ISFINISH) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this destroyed activity or delivering events
        // to it.
        EventBus.getDefault().unregister(this);
    }
}
