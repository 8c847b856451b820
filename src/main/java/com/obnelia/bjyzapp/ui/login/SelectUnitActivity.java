/*
 * Builds the unit list for one building from the unitCount extra alone, with no network call, and
 * opens SelectRoomNoActivity for the tapped unit. Project and building ids from the launching
 * intent are passed on. unitID is the 1-based position, and the unit's label replaces the building
 * label. A tap within 3 seconds of the previous accepted tap is ignored. The activity is
 * registered on the EventBus until onDestroy and finishes when the finish flag is posted.
 */
package com.obnelia.bjyzapp.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.NeighborHoodListAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.event.MyEventBusModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectUnitActivity extends BaseActivity {
    
    private List<NeighborhoodBean> datas;
    private ListView lv_unit;
    private TextView tv_location;
    private String projectName, projectID, buildingID;
    private String categoryId;
    private String building;
    private int unitCount;
    /**
     * Holds the time of the last accepted tap; it starts at 0, so the first tap always passes.
     */
    private long lastClick;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_selectunit);
        TAG = SelectUnitActivity.class.getSimpleName();
        EventBus.getDefault().register(this);
        lv_unit = (ListView) findViewById(R.id.lv_unit);
        tv_location = (TextView) findViewById(R.id.tv_location);
        datas = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            projectID = intent.getStringExtra("projectID");
            projectName = intent.getStringExtra("projectName");
            categoryId = intent.getStringExtra("categoryId");
            building = intent.getStringExtra("building");
            buildingID = intent.getStringExtra("buildingID");
            // Defaults to 0 when the extra is missing, which leaves the list empty.
            unitCount = intent.getIntExtra("unitCount",0);
            tv_location.setText(building);
        }
    }

    @Override
    protected void initData() {
        // Each label is the building text, a dash, the 1-based unit number and a suffix; for
        // example, unitCount 3 gives three rows numbered 1, 2 and 3.
        for (int i = 0; i < unitCount; i++) {
            NeighborhoodBean neighborhoodBean = new NeighborhoodBean();
            neighborhoodBean.setName(building+"—"+(i+1)+"单元");
            datas.add(neighborhoodBean);
        }
        NeighborHoodListAdapter adapter = new NeighborHoodListAdapter(this,datas,R.layout.item_neighborhood);
        lv_unit.setAdapter(adapter);
        lv_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A second tap within 3000 ms of an accepted one returns early and does not open
                // the room screen again.
                if (System.currentTimeMillis() - lastClick <= 3000) {
                    return;
                }
                lastClick = System.currentTimeMillis();
                Intent intent = new Intent(SelectUnitActivity.this, SelectRoomNoActivity.class);
                intent.putExtra("projectName", projectName);
                intent.putExtra("projectID", projectID);
                intent.putExtra("categoryId", categoryId);
                // The unit label is passed as building, so the room screen shows it in its
                // location text.
                intent.putExtra("building", datas.get(position).getName());
                intent.putExtra("buildingID", buildingID);
                // Position 0 gives unitID 1, matching the number in the row label.
                intent.putExtra("unitID", position + 1);
                startActivity(intent);
                
            }
        });
    }

    @Override
    protected void initView() {
        tv_titlebar_context.setText("选择单元");
        btn_titlebar_right.setVisibility(View.INVISIBLE);
        imgBtn_titlebar_search.setVisibility(View.GONE);
        imgBtn_titlebar_right.setVisibility(View.GONE);
    }

    @Override
    protected void setListeners() {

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
}
