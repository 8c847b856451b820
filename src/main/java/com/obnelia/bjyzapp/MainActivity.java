/*
 * Main screen with a bottom bar of four tabs, each swapping its own fragment into one container.
 * The second and third tabs are refused while the stored certification flag is 0; in that case the
 * certification dialog shows again and the previous tab is reselected. On setup it shows that
 * dialog for uncertified users, fetches a version XML with OkHttp when a network is connected, and
 * hands the parsed map to a main-thread Handler that may start an APK download through the update
 * library. An EventBus subscription and a connectivity receiver are registered during setup and
 * both are released in onDestroy.
 */
package com.obnelia.bjyzapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.fragment.MainFragment;
import com.obnelia.bjyzapp.fragment.MineFragment;
import com.obnelia.bjyzapp.fragment.NeighborhoodFragment;
import com.obnelia.bjyzapp.fragment.PropertyFragment;
import com.obnelia.bjyzapp.fragment.VoteFragment;
import com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyActivity;
import com.obnelia.bjyzapp.ui.mine.OwnerCertificationListActivity;
import com.obnelia.bjyzapp.update.manager.ParseXmlService;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.DeviceUtils;
import com.obnelia.bjyzapp.utils.NetWorkConnectivities;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.CerDialogDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener, CerDialogDialog.DialogCerListener, CerDialogDialog.DialogWatchResultListener, OnButtonClickListener, OnDownloadListener {
    private FragmentManager fm;
    private MainFragment mBookFragment;
    private BottomNavigationBar bottomNavigationBar;
    private MineFragment mMusicFragment;
    private NeighborhoodFragment neighborhoodFragment;
    private PropertyFragment propertyFragment;
    private VoteFragment voteFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press is always more than 2000 ms later.
     */
    private long mExitTime;
    /**
     * Last tab the user was allowed to stay on, kept at 0 or 3 only, so a refused tap on tab 1 or
     * 2 can restore the bar to it.
     */
    private int mLastPosition;
    private CerDialogDialog mCerDialog;
    /**
     * Certification flag read once from preferences in initData; 0 means uncertified and blocks
     * tabs 1 and 2.
     */
    private int mIsCer;
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Filled on the OkHttp worker thread in checkUpdate and read on the main thread only after a
     * what==1 message arrives.
     */
    private HashMap<String, String> stringStringHashMap;
    private String name;

    private String url;
    private String versionName;
    private int nVersion_code;

    private boolean conn;
    private final int SDK_PERMISSION_REQUEST = 127;
    private DownloadManager manager;

    private String version_info;
    /**
     * Receives the result of checkUpdate: what==1 means the map is filled, while what==0 (failure)
     * is ignored. It builds a numbered change list, e.g. versionName "2.1" and info "a;b" give
     * "1,2.1\n2,a\n3,b\n". It starts a download only when "must" parses as true and the installed
     * version code is below the server's "version".
     */
    private Handler mmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                name = stringStringHashMap.get("name");
                versionName = stringStringHashMap.get("versionName");
                url = stringStringHashMap.get("url");
                String info = stringStringHashMap.get("info");
                String[] split = info.split(";");
                version_info = "1," + stringStringHashMap.get("versionName") + "\n";
                for (int i = 0; i < split.length; i++) {
                    String msg_it = (i + 2) + "," + split[i] + "\n";
                    version_info += msg_it;
                }
                int versionCode = DeviceUtils.getVersionCode(MainActivity.this);
                nVersion_code = Integer.valueOf(stringStringHashMap.get("version"));
                // Boolean.valueOf yields true only for "true" in any letter case; any other text,
                // including null, yields false and skips the update.
                boolean must = Boolean.valueOf(stringStringHashMap.get("must"));
                if (must && versionCode < nVersion_code) {
                    startUpdate();
                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void findViews() {
        // Must run before initData, because the views that initData looks up come from this
        // layout.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it the FINISH_ACTIVITY event would
        // never close this screen.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // Tab order defines the positions used in onTabSelected: 0 home, 1 property, 2 vote, 3
        // mine.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.main_bar1, "首页").setInactiveIconResource(R.drawable.main_bar11).setActiveColorResource(R.color.blue_new))
                .addItem(new BottomNavigationItem(R.drawable.main_bar2, "物业").setInactiveIconResource(R.drawable.main_bar22).setActiveColorResource(R.color.blue_new))
                .addItem(new BottomNavigationItem(R.drawable.main_bar3, "投票").setInactiveIconResource(R.drawable.main_bar33).setActiveColorResource(R.color.blue_new))
                .addItem(new BottomNavigationItem(R.drawable.main_bar5, "我的").setInactiveIconResource(R.drawable.main_bar55).setActiveColorResource(R.color.blue_new))
                .setFirstSelectedPosition(0)
                .initialise();
        setDefaultFragment();
        // Applied after initialise(), because initialise builds the tab views that the helper
        // walks.
        setBottomNavigationItemTextSize(bottomNavigationBar, 12);
        bottomNavigationBar.setTabSelectedListener(this);


        // Neighborhood name is only passed to the dialog here; an empty string is used when
        // nothing has been stored yet.
        String neighborhood = SharedPreferencesUtil.getStringData(MainActivity.this, "CURRENTSELECTEDNEIGHBORHOOD", "");
        mCerDialog = new CerDialogDialog(this, neighborhood, this, (CerDialogDialog.DialogWatchResultListener) this);
        mIsCer = SharedPreferencesUtil.getIntData(MainActivity.this, ConstantValue.ISclassify, 0);
        if (mIsCer == 0) {
            mCerDialog.show();
        }
        // Checked only once at setup; if offline, the update check is skipped for this activity's
        // lifetime.
        conn = NetWorkConnectivities.isConnected(this);
        if (conn) {
            checkUpdate();
        } else {
            Toast.makeText(this, "当前无网络,请打开网络后重新登录", Toast.LENGTH_SHORT).show();
        }
        initReceiver();


    }

    /**
     * Listens for both Ethernet action strings plus Wi-Fi and connectivity changes, but
     * netReceiver reacts only to CONNECTIVITY_ACTION.
     */
    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        intentFilter.addAction("android.net.ethernet.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    BroadcastReceiver netReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When an available active network exists, nothing visible happens; only the
            // lost-connection case shows a toast.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();

                if (ni != null && ni.isAvailable()) {
                    ni.getType();
                    ni.getTypeName();
                } else {

                    Toast.makeText(MainActivity.this, "未检测到网络连接", Toast.LENGTH_LONG).show();

                }
            }
        }


    };

    /**
     * Reaches tab labels by fixed child indexes: bar child 0, then its child 1 holding the tab
     * containers, each tab's child 0, then that view's child 1 as the TextView. If the layout
     * differs, a ClassCastException or NullPointerException is caught and printed, and the default
     * size stays. setTextSize(float) interprets the value in sp.
     */
    private void setBottomNavigationItemTextSize(BottomNavigationBar bottomNavigationBar, int textSize) {
        if (bottomNavigationBar == null) {
            return;
        }
        try {
            ViewGroup item0 = (ViewGroup) bottomNavigationBar.getChildAt(0);
            if (item0 != null) {
                ViewGroup group = (ViewGroup) item0.getChildAt(1);
                if (group != null) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        ViewGroup child = (ViewGroup) group.getChildAt(i);
                        if (child != null) {
                            ViewGroup bg = (ViewGroup) child.getChildAt(0);
                            if (bg != null) {
                                TextView textView = (TextView) bg.getChildAt(1);
                                textView.setTextSize(textSize);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe
    public void onEvent(MyEventBusModel myEventBusModel) {
        if (myEventBusModel.FINISH_ACTIVITY) {
            finish();
        }
    }

    public MainActivity() {
    }

    /**
     * Placeholder that showFragment hides on its first call; onTabSelected does not use it.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * The fragment added here is not stored in mBookFragment, so the first later tap on tab 0
     * creates and swaps in a second MainFragment. It also sets fm, which showFragment depends on.
     */
    private void setDefaultFragment() {
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.layFrame, MainFragment.newInstance("首页"));
        transaction.commit();
    }

    @Override
    public void onTabSelected(int position) {
        // Keeps mLastPosition on an allowed tab: from 0, only a tap on 3 moves it to 3; from 3,
        // only a tap on 0 moves it to 0. For example, last 3 and a tap on 2 keeps 3, so a refused
        // tap restores tab 3.
        if (mLastPosition == 0) {

            if (position == 3) {

                mLastPosition = 3;
            } else {

                mLastPosition = 0;
            }

        } else if (mLastPosition == 3) {

            if (position == 0) {
                mLastPosition = 0;
            } else {
                mLastPosition = 3;
            }

        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        switch (position) {

            case 0:
                if (mBookFragment == null) {
                    mBookFragment = MainFragment.newInstance("首页");

                }
                transaction.replace(R.id.layFrame, mBookFragment);

                break;

            case 1:
                if (mIsCer == 0) {
                    mCerDialog.show();
                    // Re-initialising with the saved position moves the highlight back, because
                    // the bar has already selected the refused tab.
                    bottomNavigationBar.setFirstSelectedPosition(mLastPosition).initialise();
                } else {
                    if (propertyFragment == null) {
                        propertyFragment = PropertyFragment.newInstance("物业");

                    }
                    // replace removes the previous fragment's view, but the instance held in the
                    // field is reused on the next visit rather than rebuilt.
                    transaction.replace(R.id.layFrame, propertyFragment);
                }
                break;
            case 2:
                if (mIsCer == 0) {
                    mCerDialog.show();
                    bottomNavigationBar.setFirstSelectedPosition(mLastPosition).initialise();
                } else {
                    if (voteFragment == null) {
                        voteFragment = VoteFragment.newInstance("投票");
                    }
                    transaction.replace(R.id.layFrame, voteFragment);
                }

                break;
            case 3:
                if (mMusicFragment == null) {
                    mMusicFragment = MineFragment.newInstance("我的");
                }
                transaction.replace(R.id.layFrame, mMusicFragment);
                break;
        }
        // Commits even when a refused tab added nothing, leaving the shown fragment as it was.
        transaction.commit();
    }


    /**
     * Alternative switcher that hides the current fragment and shows or adds the target, keeping
     * views alive instead of replacing them. It needs fm from setDefaultFragment, so it must run
     * after initData.
     */
    public void showFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                transaction.add(R.id.layFrame, fragment).show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
        }
    }


    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms finish the activity; a slower second press only
            // shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The field is nulled after unregistering, so a repeated pass skips unregisterReceiver,
        // which throws for a receiver that is no longer registered.
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }

    /**
     * Each call resets the configuration to defaults, which pins fontScale at 1 so the system
     * font-size setting does not scale text here.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    /**
     * Builds the bean from the stored project id and neighborhood name, each an empty string when
     * missing, and opens certification in the user's own mode before closing the dialog.
     */
    @Override
    public void onCerClick() {
        Intent intent = new Intent(MainActivity.this, OwnerCertifyActivity.class);
        NeighborhoodBean neighborhoodBean = new NeighborhoodBean();
        String neighborhood = SharedPreferencesUtil.getStringData(MainActivity.this, "CURRENTSELECTEDNEIGHBORHOOD", "");
        String projectid = SharedPreferencesUtil.getStringData(MainActivity.this, "CURRENTPROJECTID", "");
        neighborhoodBean.setId(projectid);
        neighborhoodBean.setName(neighborhood);
        intent.putExtra("bean", neighborhoodBean);
        intent.putExtra("isMyCer", true);
        startActivity(intent);
        mCerDialog.dismiss();
    }

    @Override
    public void onWatchResultClick() {
        startActivity(new Intent(MainActivity.this, OwnerCertificationListActivity.class));
        mCerDialog.dismiss();
    }

    /**
     * Runs asynchronously on OkHttp's threads; both outcomes report back only through mmHandler,
     * so UI work stays on the main thread.
     */
    public void checkUpdate() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Utils.serverUrl("http://203.0.113.10:83/app/Appdownload/version.xml"))
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = new Message();
                msg.what = 0;
                mmHandler.sendMessage(msg);
                Log.d("h_bl", "失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String Environment_Path = Environment.getExternalStorageDirectory().getAbsolutePath();
                InputStream is = null;
                try {
                    is = response.body().byteStream();
                    ParseXmlService service = new ParseXmlService();
                    // The map must be assigned before the message is sent, because the handler
                    // reads it as soon as what==1 is delivered.
                    stringStringHashMap = service.parseXml(is);
                    Message msg = new Message();
                    msg.what = 1;
                    mmHandler.sendMessage(msg);
                    Log.d("h_bl", "文件下载成功");
                } catch (Exception e) {
                    Log.d("h_bl", "文件下载失败");
                    Message msg = new Message();
                    msg.what = 0;
                    mmHandler.sendMessage(msg);
                } finally {
                    // Closes the body stream whether or not parsing succeeded; a failure while
                    // closing is ignored.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Relies on url, versionName, nVersion_code and version_info filled by the handler, so it is
     * called only from there. Forced upgrade is off even when the server marks the update as
     * required, so the user can still dismiss the dialog.
     */
    private void startUpdate() {
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(true)
                .setForcedUpgrade(false)
                .setButtonClickListener(this)
                .setOnDownloadListener(this);

        manager = DownloadManager.getInstance(this);
        manager.setApkName("yzjc.apk")
                .setApkUrl(url)
                .setSmallIcon(R.drawable.logo)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(nVersion_code)
                .setApkVersionName(versionName)
                .setApkDescription(version_info)
                .download();
    }

    /**
     * Download lifecycle callbacks from the update library; none of them changes this activity's
     * state.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void done(File apk) {

    }

    @Override
    public void downloading(int max, int progress) {

    }

    @Override
    public void error(Exception e) {

    }

    /**
     * Dialog button presses from the update library are received but not acted on.
     */
    @Override
    public void onButtonClick(int id) {

    }

    @Override
    public void start() {

    }
}
