/*
 * Lets the user pick one of three roles: each row opens community selection and stores a role code
 * under ConstantValue.Sel_Identity. The activity registers for EventBus when its views are set up.
 * It closes itself once a SELECT_COMMUNITY_ISFINISH event arrives, so finishing community
 * selection also leaves this screen.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.ui.login.SelectCommunityActivity;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectRoleActivity extends BaseActivity {
    @BindView(R.id.rl_yezhu)  RelativeLayout rlYezhu;
    @BindView(R.id.rl_youke)  RelativeLayout rlYouke;
    @BindView(R.id.rl_zhuhu)  RelativeLayout rlZhuhu;
    private Intent intent;
    @Override
    protected void findViews() {
        setContentView(R.layout.activity_identity_info);
        ButterKnife.bind(this);
        //注册订阅事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setTitlebarContext("选择角色");
    }
    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.rl_yezhu, R.id.rl_youke, R.id.rl_zhuhu})
    public void onClick(View view) {
        // Role codes saved per row: rl_yezhu 1, rl_youke 0, rl_zhuhu 2; every row opens the same
        // SelectCommunityActivity.
        switch (view.getId()) {
            case R.id.rl_yezhu:
                intent = new Intent(cnt,SelectCommunityActivity.class);
                startActivity(intent);
                SharedPreferencesUtil.saveIntData(SelectRoleActivity.this, ConstantValue.Sel_Identity,1);
                break;
            case R.id.rl_youke:
                intent = new Intent(cnt,SelectCommunityActivity.class);
                startActivity(intent);
                SharedPreferencesUtil.saveIntData(SelectRoleActivity.this, ConstantValue.Sel_Identity,0);
                break;
            case R.id.rl_zhuhu:
                intent = new Intent(cnt,SelectCommunityActivity.class);
                startActivity(intent);
                SharedPreferencesUtil.saveIntData(SelectRoleActivity.this, ConstantValue.Sel_Identity,2);
                break;
        }
    }

    /**
     * Finishes on SELECT_COMMUNITY_ISFINISH; other flags in the event are ignored.
     */
    @Subscribe
    public void onEvent(MyEventBusModel event) {
        if(event.SELECT_COMMUNITY_ISFINISH){
            finish();
        }

    }

    /**
     * Unregisters after the base cleanup, matching the register call in findViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销订阅事件
        EventBus.getDefault().unregister(this);
    }


}
