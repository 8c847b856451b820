/*
 * Application entry point that sets up every third-party service before any screen starts. These
 * are the default pull-to-refresh header and footer, push registration with a notification
 * channel, image loading, analytics, crash reporting limited to the main process, toasts and ID
 * card OCR. It exposes the application through static accessors for code that has no Context at
 * hand. The steps in onCreate are ordered by how they depend on the static fields.
 */
package com.obnelia.bjyzapp.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;
import com.umeng.analytics.MobclickAgent;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.CrashHandler;
import com.obnelia.bjyzapp.utils.DataServiceInstance;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class EApplication extends Application {

	public  static boolean isDebug = true;/*debug模式*/
	public static final String TAG_HTTP = "u_she_http";
	public static EApplication instances;
	private CrashHandler crashHandler;
	private static EApplication allApp;
	static {
		// A static initializer runs when the class loads, before onCreate and before any
		// SmartRefreshLayout instance exists, so every refresh layout in the app gets these
		// creators.
		SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
			@Override
			public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
					// The colors are applied to each layout every time a header is created for it.
					layout.setPrimaryColorsId(R.color.bg_page_color, R.color.text_dark_grey_color);//全局设置主题颜色
					return new ClassicsHeader(context);//指定为经典Header
			}
		});
		//设置全局的Footer构建器
		SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
			@Override
			public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
				//指定为经典Footer
				return new ClassicsFooter(context).setDrawableSize(20);
			}
		});
	}

	private static Context sContext;
	@Override
	public void onCreate() {
		super.onCreate();
		// Set first because the push callback registered next writes the device id through
		// sContext.
		sContext = getApplicationContext();
		allApp = EApplication.this;
		initCloudChannel(this);
		HuaWeiRegister.register(sContext);
		Fresco.initialize(sContext);
		DataServiceInstance.getInstance();
		// 友盟日志设置
		MobclickAgent.setDebugMode(true);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.setScenarioType(sContext,
				MobclickAgent.EScenarioType.E_UM_NORMAL);
		//Bugy注册
		Context context = getApplicationContext();
		// 获取当前包名
		String packageName = context.getPackageName();
		// 获取当前进程名
		String processName = getProcessName(android.os.Process.myPid());
		// 设置是否为上报进程
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
		// Logs are uploaded only when the process name equals the package name, so a secondary
		// process such as "pkg:push" does not upload, and an unknown (null) name counts as the
		// main process.
		strategy.setBuglyLogUpload(processName == null || processName.equals(packageName));
		// 初始化Bugly
		CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
		// getInstances returns null until this line, while getApp is set earlier. initSdk must
		// stay after this line because it passes getInstances to the OCR kit.
		instances = this;
		ToastUtils.initToast(context);
		initSdk();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		LogUtil.e("====我是onTrimMemory====");
	}

	public static EApplication getInstances() {
		return instances;
	}
	public static Context getContext() {
		return sContext;
	}
	private static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			// The file has no line breaks, so readLine returns its whole content. trim strips the
			// trailing NUL padding because NUL sorts below space, so "app\0\0" becomes "app".
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				processName = processName.trim();
			}
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		// Null after any read failure, and readLine also yields null for an empty file; the caller
		// treats null as the main process.
		return null;
	}

	private void initCloudChannel(Context applicationContext) {
		// The channel is created before the push service is initialised and registered.
		createNotificationChannel();
		PushServiceFactory.init(applicationContext);
		final CloudPushService pushService = PushServiceFactory.getCloudPushService();
		pushService.register(applicationContext, new CommonCallback() {
			@Override
			public void onSuccess(String response) {
                LogUtil.d("1111111","init cloudchannel success");
				String deviceId = pushService.getDeviceId();
				// Only a successful registration stores the device id under DEVICEID; on failure
				// nothing is stored and the error is only logged.
				SharedPreferencesUtil.saveStringData(sContext,ConstantValue.DEVICEID,deviceId);
				LogUtil.d("1111111","deviceId==="+deviceId);
			}

			@Override
			public void onFailed(String errorCode, String errorMessage) {
                LogUtil.d("1111111","init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
			}
		});
	}

	/**
	 * Notification channels exist only from API 26, so on older devices this method does nothing.
	 */
	private void createNotificationChannel() {
		// 创建通知渠道仅在 Android 8.0 以上需要
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			//创建NotificationManager
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// 通知渠道的id
			String id = "1";
			// 用户可以看到的通知渠道的名字.
			CharSequence name = "notification channel";
			// 用户可以看到的通知渠道的描述
			String description = "notification description";
			// High importance lets notifications on this channel appear as heads-up alerts.
			int importance = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel mChannel = new NotificationChannel(id, name, importance);
			// 配置通知渠道的属性
			mChannel.setDescription(description);
			// 设置通知出现时的闪灯（如果 android 设备支持的话）
			mChannel.enableLights(true);
			mChannel.setLightColor(Color.RED);
			// 设置通知出现时的震动（如果 android 设备支持的话）
			mChannel.enableVibration(true);
			// The pattern alternates off and on durations in milliseconds, starting with a 100 ms
			// wait before the first 200 ms vibration.
			mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
			//最后在notificationManager中创建该通知渠道
			notificationManager.createNotificationChannel(mChannel);
		}
	}

	public static EApplication getApp() {
		return allApp;
	}

	/**
	 * 初始化SDK
	 */
	private void initSdk() {
		// Configures front ID card recognition in manual detect mode with a 20 * 1000 = 20000 ms
		// auto timeout, cropping and most warnings on, and multi-card detection and reflection
		// warnings off.
		OcrSDKConfig config = OcrSDKConfig
				.newBuilder("YOUR_OCR_SECRET_ID",
						"YOUR_OCR_SECRET_KEY",
						null)
				.ocrType(OcrType.IDCardOCR_FRONT)
				.setModeType(OcrModeType.OCR_DETECT_MANUAL)
				.setAutoTimeout(20 * 1000)
				.setCropIdCard(true)
				.setCropPortrait(true)
				.setInvalidDateWarn(true)
				.setCopyWarn(true)
				.setReshootWarn(true)
				.setBorderCheckWarn(true)
				.setTempIdWarn(true)
				.setDetectPsWarn(true)
				.setQuality(true)
				.setMultiCardDetect(false)//多卡开关
				.setReflectWarn(false)
				.build();
		OcrSDKKit.getInstance().initWithConfig(EApplication.getInstances(), config);
	}

}
