/*
 * Shows a full-screen, portrait splash layout, fades it in with an alpha animation, and routes the
 * user by stored login state when the animation ends. initData reads the saved token from
 * SharedPreferences before the animation can finish, and autoLogin then uses it. With no token it
 * opens LoadingPageActivity; otherwise the stored project-selection flag picks
 * SelectCommunityActivity or MainActivity. The activity finishes itself after routing, ignores the
 * back key, and reports page start and end to MobclickAgent in onResume and onPause.
 */
package com.obnelia.bjyzapp.ui.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.analytics.MobclickAgent;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.NetWorkConnectivities;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.HashMap;

public class WelcomeActivity extends BaseActivity  {
    private static final int REQUEST_CODE_INSTALL_PERMISSION = 1;
    private static final String TAG = WelcomeActivity.class.getSimpleName();
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    private boolean conn;
    private String phone = "";
    private String pwd = "";
    private String mCookie = "";
    private View splashView;
    private HashMap<String, String> stringStringHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void findViews() {
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //方向
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // Portrait is set only when another orientation is requested, so an activity already
            // in portrait is not asked to change again.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //设置布局
        splashView = View.inflate(this, R.layout.splash_screen, null);
        // The inflated root is kept in splashView because initData later attaches the fade
        // animation to it.
        setContentView(splashView);
        Fresco.initialize(this);//Fresco初始化
        // Binding must come after setContentView; otherwise iv_pic cannot be found in the window
        // and the required binding throws.
        ButterKnife.bind(this);//绑定黄油刀
    }

    @Override
    protected void initData() {
        Utils.logStringCache = Utils.getLogText(getApplicationContext());
        initAnima(splashView);

        conn = NetWorkConnectivities.isConnected(this);
        phone = SharedPreferencesUtil.getStringData(this, "AccountId", "");
        pwd = SharedPreferencesUtil.getStringData(this, "AccountPwd", "");
        // An empty or missing TOKENVALUE later sends autoLogin to LoadingPageActivity. These reads
        // finish in this same call, before any animation frame can end.
        mCookie = SharedPreferencesUtil.getStringData(this, "TOKENVALUE", "");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListeners() {
    }

    private void initAnima(View mView) {
        Animation aa = AnimationUtils.loadAnimation(this, R.anim.splash_alpha);
        // setAnimation only attaches the animation. It runs when the view is next drawn, and its
        // end callback drives navigation.
        mView.setAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //获取网络的状态
                NetWorkConnectivities.isConnected(WelcomeActivity.this);
                autoLogin();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    //登录
    private void autoLogin() {
        // Being offline only shows a toast; routing below still goes ahead with the stored values.
        if (!NetWorkConnectivities.isConnected(this)) {
            Toast.makeText(this, "您已处于离线状态!", Toast.LENGTH_SHORT).show();
        }
        if (TextUtils.isEmpty(mCookie)) {
            startActivity(new Intent(this, LoadingPageActivity.class));
            finish();
        } else {
            // A flag of 0 means no project has been chosen yet, and 0 is also the default when the
            // flag was never saved.
            int flag = SharedPreferencesUtil.getIntData(this, ConstantValue.ISSelProjcet, 0);
            if (flag == 0) {
                Intent intent = new Intent(this, SelectCommunityActivity.class);
                intent.putExtra("flag", "registerEnter");
                this.startActivity(intent);
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            // Finishing removes the splash from the back stack in both branches.
            finish();
        }
    }

    /*
    禁用物理返回键
    */

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面(仅有Activity的应用中SDK自动调用，不需要单独写。"SplashScreen"为页面名称，可自定义)
        MobclickAgent.onResume(this); //统计时长

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); // （仅有Activity的应用中SDK自动调用，不需要单独写）保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(this);
    }

}
