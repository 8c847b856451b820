/*
 * Base fragment that builds its view through initView. Once the host activity is created, it looks
 * up the title bar in the activity's layout, styles the system bars, creates the loading dialog
 * and then calls fillViewAndData. The title bar belongs to the host activity, so its fields stay
 * null when that layout lacks rl_titlebar. Page timing is reported to the analytics SDK under TAG.
 */
package com.obnelia.bjyzapp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.RefreshDialog;

public abstract class BaseFragment extends Fragment {

	public Context mActivity;
	public LinearLayout rl_titlebar;
	private TextView tv_titlebar_context;
	public ImageButton ib_title_left;
	public String TAG;
	public RefreshDialog loadDialog;

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Kept as a Context but cast to Activity by the finish listener and by the dialog helpers,
		// which assume the host is an Activity.
		mActivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return initView(inflater, container);
	}

	/**
	 * 初始化布局，返回View
	 */
	public abstract View initView(LayoutInflater inflater, ViewGroup container);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initHeader(getActivity());
		initStatueBar();
		initDialog();
		// fillViewAndData runs last, so loadDialog and the title setters are ready when subclasses
		// fill data.
		fillViewAndData();
	}

	/**填充数据
	 */
	public abstract void fillViewAndData();


	private void initDialog() {
		loadDialog = new RefreshDialog(getContext());
	}

	private void initHeader(FragmentActivity activity) {

		rl_titlebar = (LinearLayout)activity.findViewById(R.id.rl_titlebar);
		if(rl_titlebar != null) {
			tv_titlebar_context = (TextView)activity.findViewById(R.id.tv_titlebar_context);
			ib_title_left = (ImageButton)activity.findViewById(R.id.imgBtn_titlebar_left);
		}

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
	 * 设置关闭按钮可见性
	 * @param visible
	 *     boolean可见性
	 */
	public void setTitleLayoutLeftVisible(boolean visible) {
		if (ib_title_left != null) {
			// Hiding only sets GONE and keeps any listener already attached; showing attaches a
			// listener that finishes the host activity.
			ib_title_left.setVisibility(visible ? View.VISIBLE : View.GONE);
			if (visible) {
				ib_title_left.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mActivity != null) {
							((Activity)mActivity).finish();
						}
					}
				});
			}
		}
	}

	/**
	 * 初始化顶部栏
	 */
	private void initStatueBar() {

		ImmersionBar.with(this)
				.statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行样式修改
				.navigationBarColor(R.color.white).navigationBarDarkIcon(true)
				.init();
	}



	/**
	 * 友盟在onResume中加入
	 * 进入界面时，启动计时器
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Only page start and end are reported here, with no session resume or pause calls.
		MobclickAgent.onPageStart(TAG);
	}

	/**
	 * 友盟在onPause中加入
	 * 离开界面时，停止计时
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (loadDialog != null) {
			// loadDialog is still null if the fragment is destroyed before onActivityCreated,
			// hence the check.
			loadDialog.dismissImg();
		}
	}
	public void showLoadingDialog() {
		// Before onAttach, mActivity is null and this throws; before onActivityCreated, loadDialog
		// is null and nothing is shown.
		if(!((Activity)mActivity).isFinishing()){
			if (loadDialog != null) {
				loadDialog.showImg();
			}
		}
	}
	public void dismissLoadingDialog() {
		if(!((Activity)mActivity).isFinishing()){
			if (loadDialog != null) {
				loadDialog.dismiss();
			}
		}
	}

}
