/*
 * Lets the user edit their profile (nickname, sex, birthday and avatar) and save it to a remote
 * service. On start it reads a user id from the launching intent, fetches the current profile and
 * fills the form, also keeping sex and birthday in fields. Picking an avatar from the gallery
 * caches the compressed image path in shared preferences and keeps a Base64 copy of that file. The
 * title-bar button validates the form and sends the name, sex, birthday and Base64 image in one
 * request. On success the values are cached locally, an event bus notice is posted and the
 * activity closes.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.ta.utdid2.android.utils.StringUtils;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.beans.UserDataBean;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.pic.GlideEngine;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.SelectPopWin;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class UserHomePageActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = UserHomePageActivity.class.getSimpleName();

    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.iv_nameEnter)
    ImageView ivNameEnter;
    @BindView(R.id.rl_name)
    LinearLayout rlName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_sexEnter)
    ImageView ivSexEnter;
    @BindView(R.id.rl_sex)
    LinearLayout rlSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_briEnter)
    ImageView ivBriEnter;
    @BindView(R.id.rl_birthday)
    LinearLayout rlBirthday;
    @BindView(R.id.ll_con)
    LinearLayout llCon;

    private TimePickerView pvTime;
    private String path = "";
    private static final int PICK_PHOTO = 1;
    private String picBase64;

    private int IMAGE_PICKER = 1;
    private SelectPopWin mSexPop;

    private String mName;
    private int mSex = 1; //   0：未设置、1：男、2：女
    /**
     * Birthday in epoch milliseconds, as produced by Date.getTime() in the picker or loaded from
     * the server. A value of zero or below is shown as unset.
     */
    private long mBirthday;
    /**
     * Compressed path of the most recently picked photo.
     */
    private String mPath;
    /**
     * Base64 text of the chosen avatar file, sent as the image in the save request. It stays null
     * until a photo is picked during this activity's lifetime.
     */
    private String basePath;

    /**
     * Id passed to the profile fetch. It stays null when the launching intent has no such extra.
     */
    private String usheId;
    private ApiServices apiServices;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_user_home_page);
        ButterKnife.bind(this);

        // Only the usheId extra is read. An absent bundle or key leaves usheId null rather than
        // empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("usheId")) {
                usheId = extras.getString("usheId", "");
            }
        }

        // This instance is used only for saving; getUserData builds its own service with the same
        // base URL.
        apiServices = Utils.getApiServices("http://203.0.113.1:83/services/v2/");
        initPop();
    }

    private void initPop() {
        List<String> strings = new ArrayList<>();
        strings.add("男");
        strings.add("女");
        // The selection only rewrites the label text. validate() later turns that text back into
        // the numeric mSex, so the popup position is never stored.
        mSexPop = new SelectPopWin(this, (position, _name) -> {
            tvSex.setText(_name);
            mSexPop.dismiss();
        }, strings);
        mSexPop.setTitle("选择性别");
    }

    @Override
    protected void initData() {
        btn_titlebar_right.setText("完成");
        btn_titlebar_right.setTextColor(getResources().getColor(R.color.colorPrimary));
        btn_titlebar_right.setVisibility(View.VISIBLE);
        setTitlebarContext("完善资料");
        // The fetch runs after the title bar is set up and fills the form asynchronously while the
        // load dialog is showing.
        getUserData();
    }

    @Override
    protected void initView() {
        // Reuses the avatar path cached by an earlier pick. The image is loaded only when
        // Utils.clearCacheDiskSelf() returns true, and it falls back to the default icon if
        // loading fails.
        picBase64 = SharedPreferencesUtil.getStringData(this, "my_avatar", "");
        if (Utils.clearCacheDiskSelf()) {
            Glide.with(this).load(picBase64).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_avatar_default)
                    .into(ivUserAvatar);
        }

    }

    @Override
    protected void setListeners() {
        ivUserAvatar.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlBirthday.setOnClickListener(this);
        btn_titlebar_right.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both popups are dismissed here so that no popup window stays attached after the activity
        // is destroyed. The null check covers the case where the birthday picker was never opened.
        if (pvTime != null) {
            pvTime.dismiss();
        }
        if (mSexPop != null) {
            mSexPop.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sex:
                mSexPop.showAtLocation(llCon, Gravity.CENTER, 0, 0);
                break;

            case R.id.btn_titlebar_right:
                // The save goes ahead only when validate() accepts the form, which means a
                // non-empty nickname.
                if (validate()) {
                    getReviseInfo();
                }
                break;

            case R.id.iv_user_avatar:
                takePhoto();
                break;

            case R.id.rl_birthday:
                initOptionPicker();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only the gallery picker's result is handled; any other result is ignored.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Every returned item is logged for diagnostics, but only the first one is used
                // below.
                for (LocalMedia media : selectList) {
                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                    Log.i(TAG, "压缩:" + media.getCompressPath());
                    Log.i(TAG, "原图:" + media.getPath());
                    Log.i(TAG, "绝对路径:" + media.getRealPath());
                    Log.i(TAG, "是否裁剪:" + media.isCut());
                    Log.i(TAG, "裁剪:" + media.getCutPath());
                    Log.i(TAG, "是否开启原图:" + media.isOriginal());
                    Log.i(TAG, "原图路径:" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                    Log.i(TAG, "Size: " + media.getSize());

                }
                if (selectList.size() > 0) {
                    // 使用压缩后的路径作为头像
                    mPath = selectList.get(0).getCompressPath();
                    // When the compressed path is empty, the earlier avatar, cached path and
                    // basePath all stay as they were.
                    if (StringUtils.isEmpty(mPath)) {
                        ToastUtils.toast("获取照片失败");
                    } else {
                        // The path is cached first so that initView can show this avatar the next
                        // time the screen opens.
                        SharedPreferencesUtil.saveStringData(this, "my_avatar", mPath);
                        Glide.with(this).load(mPath).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(ivUserAvatar);
                        File file = new File(mPath);
                        LogUtil.e("onActivityResult==fileSize===" + file.length());
                        // The file is encoded now, so the later save request can send basePath
                        // without reading the file again.
                        basePath = Utils.getImageBease64Code(file);
                        LogUtil.e("onActivityResult==basePath===" + basePath.length());
                    }

                }
            }
        }
    }


    /**
     * Opens the gallery for exactly one image and shows a camera button. The image is compressed
     * at quality 50, and images under 50 KB are left uncompressed. Request code 188 delivers the
     * result to onActivityResult.
     */
    private void takePhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(true)// 是否压缩
                .compressQuality(50)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩
                .cutOutQuality(50)// 裁剪输出质量 int
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }


    /**
     * 校验
     */
    private boolean validate() {

        // mSex comes from the label text, not from a stored selection. For example, 男 gives 1, 女
        // gives 2, and anything else, such as the 请选择 placeholder set by getUserData, gives 0.
        mName = etNickName.getText().toString().trim();
        if ("男".equals(tvSex.getText().toString().trim())) {
            mSex = 1;
        } else if ("女".equals(tvSex.getText().toString().trim())) {
            mSex = 2;
        } else {
            mSex = 0;
        }

        // Only the nickname is required; sex and birthday may remain unset.
        if (TextUtils.isEmpty(mName)) {
            ToastUtils.toast("请填写昵称");
            return false;
        }


        return true;
    }


    /**
     * 时间选择器
     * 系统Calendar的月份是从0-11的,所以调用Calendar的set方法来设置时间时,月份的范围也要是从0-11
     */
    private void initOptionPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker range runs from the start of 1900 up to now, because endDate keeps the
        // current time.
        startDate.set(1900, 0, 1);
        // The stored birthday is formatted and split on dots. If that yields three parts, they
        // seed the initial selection: for example, 1990.05.17 sets year 1990, Calendar month 4 and
        // day 17. Any other split leaves the picker on today. A part that is not numeric makes
        // Integer.valueOf throw.
        String s = Utils.longToDate2(mBirthday);
        String[] split = s.split("\\.");
        if (split.length == 3) {
            String s1 = split[0];
            String s2 = split[1];
            String s3 = split[2];
            int year = Integer.valueOf(s1);
            int moth = Integer.valueOf(s2);
            int day = Integer.valueOf(s3);
            selectedDate.set(year, moth - 1, day);
        }
        // Confirming writes both the label and mBirthday, so the chosen time in milliseconds is
        // what the save request sends. setType limits the wheels to year, month and day.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long time = date.getTime();
                tvBirthday.setText(Utils.longToDate2(time));
                mBirthday = time;
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("生日")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.colorPrimary))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.tvD0E4FF))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 初始选中的日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setGravity(Gravity.CENTER)//显示时的gravity
                .build();
        // A new picker is built on each click and replaces the reference that onDestroy dismisses.
        pvTime.show();
    }


    private void getReviseInfo() {
        loadDialog.show();
        // Sends the Base64 avatar, nickname, birthday in milliseconds and sex code in one call.
        // basePath is still null here unless a photo was picked in this session.
        Call<ReturnReslut> returnReslutCall = apiServices.getReviseInfor2(basePath, mName, mBirthday, mSex);
        returnReslutCall.enqueue(new MyCallback<ReturnReslut>(true, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {

                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Code 1 means success. The saved values and a timestamp are cached locally,
                    // the REVISE_MYINFO event tells subscribers to refresh, and the screen closes.
                    if (code == 1) {
                        SharedPreferencesUtil.saveStringData(UserHomePageActivity.this,
                                "MYNAME", mName);
                        SharedPreferencesUtil.saveIntData(UserHomePageActivity.this,
                                "MYSEX", mSex);
                        SharedPreferencesUtil.saveLongData(UserHomePageActivity.this,
                                "MYBIRTHDAY", mBirthday);
                        SharedPreferencesUtil.saveLongData(UserHomePageActivity.this,
                                "MY_PIC_UP_TIME", System.currentTimeMillis());

                        MyEventBusModel myEventBusModel = new MyEventBusModel();
                        myEventBusModel.REVISE_MYINFO = true;
                        EventBus.getDefault().post(myEventBusModel);
                        Toast.makeText(UserHomePageActivity.this, "资料修改成功", Toast.LENGTH_SHORT).show();
                        UserHomePageActivity.this.finish();
                    } else if (code == 0) {

                        // Code 0 carries an optional server message. Any other code shows nothing
                        // but still dismisses the dialog.
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(UserHomePageActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(UserHomePageActivity.this, "" + response.body().getMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }

                    }

                } else {
                    // When no body was parsed, the raw HTTP status selects the error tip.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(UserHomePageActivity.this, code);
                }

                // This runs on every response path, including after finish() above.
                loadDialog.dismiss();

            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(UserHomePageActivity.this, t);

                loadDialog.dismiss();
            }
        });

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 获取用户的资料
     */
    private void getUserData() {
        loadDialog.show();
        // Builds a fresh service instead of reusing apiServices and sends usheId, which may be
        // null.
        Call<ReturnReslut> userDataCall = Utils.getApiServices("http://203.0.113.1:83/services/v2/").getUserData(usheId);
        // A plain Retrofit callback is used here, so every path below has to dismiss the load
        // dialog itself.
        userDataCall.enqueue(new retrofit2.Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The generic result is serialised back to JSON and then parsed as
                        // UserDataBean, which maps the result's keys onto the bean's fields.
                        UserDataBean userDataBean = JSON.parseObject(JSONObject.toJSONString(response.body()
                                .getResult()), UserDataBean.class);
                        if (userDataBean != null) {
                            Log.e("userData", userDataBean.getNikiName() + "--" + userDataBean.getSex() +
                                    "--" + userDataBean.getSex());

                            String name = userDataBean.getNikiName();//呢称
                            int sex = userDataBean.getSex();//0：未设置、1：男、2：女
                            long birthday = userDataBean.getBirthday();//生日

                            etNickName.setText(name);
                            // Sex and birthday are also kept in fields, so saving without opening
                            // the pickers resends the server values. Even so, validate()
                            // recomputes mSex from the label.
                            mBirthday = birthday;
                            mSex = sex;
                            // Any sex code other than 1 or 2 shows the placeholder, which
                            // validate() maps back to 0.
                            if (sex == 1) {
                                tvSex.setText("男");
                            } else if (sex == 2) {
                                tvSex.setText("女");
                            } else {
                                tvSex.setText("请选择");
                            }
                            // A birthday of zero or below is treated as unset.
                            if (birthday <= 0) {
                                tvBirthday.setText("请选择");
                            } else {
                                String s = Utils.longToDate2(birthday);
                                tvBirthday.setText(s);
                            }
                        } else {
                            // If the bean is null, the HTTP status message is shown instead.
                            ToastUtils.toast(response.message());
                        }

                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            ToastUtils.toast("失败原因未知");
                        } else {
                            ToastUtils.toast("" + response.body().getMsg());
                        }
                    }
                } else {
                    // When no body was parsed, the raw HTTP status selects the error tip.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(UserHomePageActivity.this, code);
                }

                // The dialog is dismissed after every response outcome, including code 0 and
                // unrecognised codes.
                loadDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                // Network or parsing failures show a message and also close the dialog.
                Utils.showNetFailureMsg(UserHomePageActivity.this, t);
                loadDialog.dismiss();
            }
        });

    }
}
