/*
 * Base screen for activities: on creation it hides the window title, styles the system bars and
 * locks portrait, then calls the subclass hooks in a fixed order around the title-bar wiring.
 * Title-bar views are found by id and stay null when the layout has no rl_titlebar container, so
 * each helper checks for null first. It also hides the keyboard on taps in empty areas, reports
 * page timing under TAG and owns a loading dialog.
 */
package com.obnelia.bjyzapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.leo.simplearcloader.ArcConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.ui.login.LoadingPageActivity;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.view.RefreshDialog;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

	public LinearLayout rl_titlebar = null;
	public ImageButton imgBtn_titlebar_left;
	public Button btn_titlebar_left;
	public TextView tv_titlebar_context;
	public ImageButton imgBtn_titlebar_right;
	public ImageButton imgBtn_titlebar_search;
	public Button btn_titlebar_right;
	public String TAG;
	public Context cnt;
	private InputMethodManager manager;
	public RefreshDialog loadDialog;

	public ArcConfiguration configuration;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs ahead of every subclass hook, so a content view set in one of them still comes
		// after this request, as the platform requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initStatueBar();
		cnt = this;
		manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		loadDialog = new RefreshDialog(this);
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// initHeader only finds the title bar if the content view is set by this point, and back
		// and rightClick rely on the buttons it found.
		findViews();
		initHeader();
		back();
		initData();

		initView();
		// This runs after back but before rightClick, so a subclass may replace the left button's
		// listener here, while any right-button listener set here is overwritten by rightClick.
		setListeners();
		rightClick();
	}

	protected abstract void initData();

	protected abstract void initView();

	protected abstract void findViews();

	protected abstract void setListeners();

	/**
	 * 初始化顶部栏
	 */
	protected void initStatueBar() {

			ImmersionBar.with(this)
					.keyboardEnable(false)
					.statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行样式修改
					.navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();

	}

	public void initHeader() {

		rl_titlebar = (LinearLayout)findViewById(R.id.rl_titlebar);
		if(rl_titlebar != null) {
			imgBtn_titlebar_left = (ImageButton)findViewById(R.id.imgBtn_titlebar_left);
			btn_titlebar_left = (Button)findViewById(R.id.btn_titlebar_left);
			imgBtn_titlebar_search = (ImageButton)findViewById(R.id.imgBtn_titlebar_search);
			imgBtn_titlebar_right = (ImageButton)findViewById(R.id.imgBtn_titlebar_right);
			tv_titlebar_context = (TextView)findViewById(R.id.tv_titlebar_context);
			btn_titlebar_right = (Button)findViewById(R.id.btn_titlebar_right);
		}

	}
	/**
	 *返回点击
	 */
	public void back() {
		if (imgBtn_titlebar_left != null) {
			imgBtn_titlebar_left.setOnClickListener(new View.OnClickListener() {
				@Override

				public void onClick(View v) {
					leftBtnRespond();
				}
			});
		}
	}

	/**
	 *右边点击
	 */
	public void rightClick() {
		if (imgBtn_titlebar_right != null) {
			imgBtn_titlebar_right.setOnClickListener(new View.OnClickListener() {
				@Override

				public void onClick(View v) {
					rightBtnRespond();
				}
			});
		}
	}
	public void leftBtnRespond() {
		// When the stored flag equals "WelcomePage", back opens LoadingPageActivity and resets the
		// flag to an empty string, so only the first such back press does this. Any other value,
		// including the "" default, just finishes.
		String falg = SharedPreferencesUtil.getStringData(BaseActivity.this, ConstantValue.WelcomePageFalg, "");
		if(null!=falg&&falg.equals("WelcomePage")){
			startActivity(new Intent(BaseActivity.this, LoadingPageActivity.class));
			SharedPreferencesUtil.saveStringData(BaseActivity.this, ConstantValue.WelcomePageFalg,"");
			finish();
		}else{
			finish();
		}
	}

	public void rightBtnRespond(){

	}
	/**
	 * 设置标题
	 * @param context
	 *     标题内容
	 */
	public void setTitlebarContext(String context) {
		if(tv_titlebar_context != null) {
			tv_titlebar_context.setText(context);
		}
	}
	/**
	 * 设置左边按钮的图片资源
	 * @param resource_id
	 *     资源ID(R.drawable.ico)
	 */
	public void setLeftImgBtnResource(int resource_id) {
		if(imgBtn_titlebar_left != null) {
			imgBtn_titlebar_left.setBackgroundResource(resource_id);
		}
	}

	/**
	 * 设置右边按钮的图片资源
	 * @param resource_id
	 *     资源ID(R.drawable.ico)
	 */
	public void setRightImgBtnResource(int resource_id) {
		if(imgBtn_titlebar_right != null) {
			imgBtn_titlebar_right.setBackgroundResource(resource_id);
		}
	}


	/**
	 * 触摸其他地方时隐藏键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent only sees touches that no view consumed, so a tap on empty space
		// hides the focused view's keyboard. HIDE_NOT_ALWAYS leaves a keyboard that was shown with
		// SHOW_FORCED.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			if(this.getCurrentFocus() != null)
			{
				if (this.getCurrentFocus().getWindowToken() != null) {
					manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}

		return super.onTouchEvent(event);
	}

	/**
	 * 友盟在onResume中加入
	 * 进入界面时，启动计时器
	 */
	public void onResume() {
		super.onResume();
		// Manual page timing, paired with onPageEnd in onPause under the same TAG. EApplication
		// calls openActivityDurationTrack(false), which leaves page names to these calls.
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	/**
	 * 友盟在onPause中加入
	 * 离开界面时，停止计时
	 */
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}
	public void showLoadingDialog() {
		// cnt is set in onCreate, so calling this earlier throws a NullPointerException. The
		// finishing check avoids showing the dialog on a screen that is closing.
		if(!((Activity)cnt).isFinishing()){
			if (loadDialog != null) {
				loadDialog.showImg();
			}
		}
	}

	public void dismissLoadingDialog() {
		if(!((Activity)cnt).isFinishing()){
			if (loadDialog != null) {
				loadDialog.dismiss();

			}
		}
	}

	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		// Overwrites the resource configuration with defaults on every call, so the font scale
		// falls back to 1 and text sizes ignore the system font setting.
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config,res.getDisplayMetrics() );
		return res;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadDialog != null) {
			loadDialog.dismiss();
		}
	}
}
