/*
 * Collects manual-certification material: the holder's name and ID number, a purchase date, and up
 * to three identity-document photos and three property-document photos, then uploads them in one
 * request. initData reads the intent extras. initView fills the holder fields, either from the
 * obligee JSON when sign is 8 or from stored preferences, and builds two grids, each backed by a
 * GridAdapter over its own path list. The plus cell opens the picture picker, PICK_PHOTO_FLAG
 * records which grid asked, and onActivityResult appends the returned paths to that grid's list.
 * The next button validates, then submitServices base64-encodes every file and enqueues cerUpload
 * while mHandler shows and hides the loading dialog.
 */
package com.obnelia.bjyzapp.ui.aaiterate.certify;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.modle.WYPayModle;
import com.obnelia.bjyzapp.pic.GlideEngine;
import com.obnelia.bjyzapp.ui.services.GalleryActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.OtherUtils;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.LogoutDiglog;
import com.obnelia.bjyzapp.view.SelectPopWin2;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtificialActivity extends BaseActivity {

    @BindView(R.id.ll_con)
    LinearLayout llCon;
    @BindView(R.id.tv_time)
    TextView tvtime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.gridview2)
    GridView gridview2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;

    /**
     * Time in ms of the last accepted next-button tap, used by the 2000 ms tap throttle in
     * onClick; starts at 0, so the first tap always passes.
     */
    private long l;
    private String mName;
    private String mIdcard;
    private String mAddress;

    /**
     * Set to the tapped index when the identity grid's plus cell opens the picker.
     */
    private int mIdcardPosition = 0;
    private int mIdcardLongPosition = 0;
    private int mHousePosition = 0;
    private int mHouseLongPosition = 0;

    /**
     * Identity photo paths; the same list object is handed to mAdapter, so adding or removing here
     * and calling notifyDataSetChanged is enough to redraw the grid.
     */
    private ArrayList<String> mResults;
    /**
     * Property photo paths, shared with mAdapter2 in the same way as mResults with mAdapter.
     */
    private ArrayList<String> mResults2;
    private GridAdapter mAdapter;
    private GridAdapter mAdapter2;
    private boolean mIsMyCer;

    private String houseId;//房屋ID
    private String projectId;
    private String obligee;
    /**
     * When 8, obligee is parsed as a JSON array of holders instead of reading the holder from
     * preferences.
     */
    private int sign;
    /**
     * Set only by the date picker callback; stays null if no date is picked, and it is passed
     * unchanged to cerUpload.
     */
    private String hoseDate;//选择的房屋购买日期
    /**
     * Last picked date in ms; 0 until a date is chosen, and it drives the picker's preselected
     * day.
     */
    private long mBirthday;
    private TimePickerView pvTime;
    /**
     * Both picker launches use PictureConfig.CHOOSE_REQUEST, so these two values, copied into
     * PICK_PHOTO_FLAG, are the only way onActivityResult knows which grid the result belongs to.
     */
    private int PICK_PHOTO_IDCARD = 30;
    private int PICK_PHOTO_HOUSE = 31;
    private int PICK_PHOTO_FLAG;   //标记  选择的具体哪一个
    /**
     * Square cell size in px for both grids, computed in initRecycler before any adapter draws a
     * cell.
     */
    private int mColumnWidth;//每一个gridview里item的宽
    private Intent intent;
    private LogoutDiglog mIdCardDialog;
    private LogoutDiglog mHouseDialog;
    private SelectPopWin2 mPop;
    private boolean click;

    @Override
    protected void findViews() {
        // The layout must be set before ButterKnife binds, because binding looks up the views by
        // id in it.
        setContentView(R.layout.activity_artificial);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // isMyCer hides the title bar's right button; projectId and houseId go into the upload,
        // and obligee and sign decide where the holder data comes from.
        mIsMyCer = getIntent().getBooleanExtra("isMyCer", false);
        projectId = getIntent().getStringExtra("projectId");
        houseId = getIntent().getStringExtra("houseId");
        obligee = getIntent().getStringExtra("obligee");
        sign = getIntent().getIntExtra("sign", 0);
        setTitlebarContext("人工认证");
        if (mIsMyCer){
            btn_titlebar_right.setVisibility(View.GONE);
        }
    }
    @Override
    protected void initView() {
        setViews();
        initRecycler();
    }

    /**
     * Loading-dialog switch: what 0 shows loadDialog and what 1 dismisses it. submitServices posts
     * 0 before the request and both Retrofit callbacks post 1, so the dialog closes whether the
     * call succeeds or fails.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    loadDialog.show();
                    break;
                case 1:
                    loadDialog.dismiss();

                    break;
            }
        }
    };

    /**
     * Builds a new confirm dialog on each long-press; id is the pressed cell index, captured for
     * the positive button.
     */
    private void initHouseDialog(final int id){


        mHouseDialog =  new LogoutDiglog(this);
        mHouseDialog.setTv_title("提示");
        mHouseDialog.setTv_content("确定要删除此图片吗");
        mHouseDialog.setDialogOnClickListener(new LogoutDiglog.DialogOnClick() {
            @Override
            public void setPositiveButton() {

            // On confirm, drops that path, redraws the grid and rewrites the counter; for example,
            // with 3 photos, deleting one shows (2/3) and the plus cell reappears.
            if (mResults2!=null&&mAdapter2!=null){
                mResults2.remove(id);
                mAdapter2.notifyDataSetChanged();
                tvTitle2.setText("房产证件"+"("+mResults2.size()+"/3)");
            }
                mHouseDialog.dismiss();
            }
            @Override
            public void setNegativeButton() {
                mHouseDialog.dismiss();
            }
        });
        mHouseDialog.show();
    }
    /**
     * Identity-grid twin of initHouseDialog: on confirm, removes the pressed path from mResults
     * and updates the (n/3) title.
     */
    private void initIDCardDialog(final int id){


        mIdCardDialog =  new LogoutDiglog(this);
        mIdCardDialog.setTv_title("提示");
        mIdCardDialog.setTv_content("确定要删除此图片吗？");
        mIdCardDialog.setDialogOnClickListener(new LogoutDiglog.DialogOnClick() {
            @Override
            public void setPositiveButton() {

            if (mResults!=null&&mAdapter!=null){
                mResults.remove(id);
                mAdapter.notifyDataSetChanged();
                tvTitle.setText("身份证件"+"("+mResults.size()+"/3)");
            }
                mIdCardDialog.dismiss();
            }
            @Override
            public void setNegativeButton() {
                mIdCardDialog.dismiss();
            }
        });
        mIdCardDialog.show();

    }

    private void setViews() {

        // The address comes from preferences only, with empty text as the default.
        mAddress = (String) SharedPreferencesUtil.getStringData(this, "认证时选择的地址", "");//  获取地址
        tvAddress.setText(mAddress);
        //可能会有多个权利人 需要选择
        if (sign==8){
            // With more than one holder, the user picks one in a popup that fills mName and
            // mIdcard; with exactly one, that holder is used directly.
            List<WYPayModle> list = JSON.parseArray(obligee, WYPayModle.class);
            if (list.size()>1){
                mPop = new SelectPopWin2(this, (position, modle) -> {
                    mName = modle.getName();
                    mIdcard = modle.getCode();
                    tvName.setText("权利人姓名:"+mName);
                    tvIdcard.setText("权利人证件号码:"+mIdcard);
                    mPop.dismiss();
                    }, list);
                mPop.setTitle("请选择权利人");
                // The popup is not shown here; MyTask shows it about one second later, anchored on
                // llCon.
                new MyTask().execute();
            }else {
                mName = list.get(0).getName();
                mIdcard = list.get(0).getCode();
                tvName.setText("权利人姓名:"+list.get(0).getName());
                tvIdcard.setText("权利人证件号码:"+list.get(0).getCode());
            }
        }else {
            // For every sign other than 8, the name and ID number come from preferences, each
            // defaulting to empty.
            mIdcard = (String) SharedPreferencesUtil.getStringData(this, "认证时的身份证号", "");//获取身份证
            mName = (String) SharedPreferencesUtil.getStringData(this, "认证时的名字", "");//  获取姓名
            tvName.setText("权利人姓名:"+mName);
            tvIdcard.setText("权利人证件号码:"+mIdcard);
        }
        // Routes taps on the date field into onClick, which opens the date picker.
        tvtime.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       // Dismisses an open holder popup so its window is not left attached to the destroyed
       // activity.
       if (mPop!=null&&mPop.isShowing()){
           mPop.dismiss();
       }
    }

    @Override
    protected void setListeners() {
        btnNext.setOnClickListener(this);
    }



    /**
     * Builds a new date picker on each tap. The range runs from 1900-01-01 to the current moment,
     * and the preselected day is today unless mBirthday formats into three dot-separated parts.
     */
    private void initOptionPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        String s = Utils.longToDate2(mBirthday);
        String[] split = s.split("\\.");
        // For example, if longToDate2 yields 2020.05.17, this sets year 2020, month 4 (Calendar
        // months start at 0, hence the -1) and day 17. Any other shape keeps today.
        if (split.length==3){
            selectedDate.set(Integer.valueOf(split[0]).intValue(), Integer.valueOf(split[1]).intValue() - 1, Integer.valueOf(split[2]).intValue());
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the picked moment in mBirthday so the next opening preselects the same
                // day; hoseDate and the label both use the longToDate4 format.
                long time = date.getTime();
                hoseDate = Utils.longToDate4(time);
                tvtime.setText(Utils.longToDate4(time));
                mBirthday = time;
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("购房日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setTitleBgColor(getResources().getColor(R.color.tvD0E4FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setGravity(Gravity.CENTER) //设置外部布局的位置和显示效果。
                .build();
        // Only year, month and day columns are enabled, and tapping outside does not cancel the
        // picker.
        pvTime.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:

                // Ignores taps less than 2000 ms after the last accepted one. For example, with an
                // accepted tap at t, a tap at t+1500 is dropped and one at t+2100 passes. l is
                // updated before validation, so a tap that fails validation still starts a new
                // window.
                if (System.currentTimeMillis() - l < 2000) {
                    return;
                }
                l = System.currentTimeMillis();

                if (validate()) {
                    submitServices();
                }
                break;
            case R.id.tv_time:
                initOptionPicker();
                break;

        }
    }

    /**
     * Requires at least one photo in each grid; the date, name and ID number are not checked here.
     */
    private boolean validate(){

        if (mResults.size()<1){
            ToastUtils.toast("请上传身份证件");
            return false;
        }
        if (mResults2.size()<1){
            ToastUtils.toast("请上传房产证件");
            return false;
        }

        return true;
    }

    private void initRecycler() {

        // Screen width minus 112 dp, split into three columns. For example, on a 1080 px screen at
        // 3x density, (1080 - 336) / 3 = 248 px per cell.
        mColumnWidth = (OtherUtils.getWidthInPx(this) -
                OtherUtils.dip2px(getApplicationContext(), 112)) / 3;
        // Lists and adapters are created only if absent; each adapter keeps a reference to its
        // list rather than a copy.
        if (mResults == null) {
            mResults = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new GridAdapter(mResults);
            mAdapter.bindData(mResults);

        }
        gridview.setAdapter(mAdapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                click = true;
                if (click==true){
                    // An index equal to the list size is the trailing plus cell, because getCount
                    // adds one cell while there are fewer than 3 photos. It opens the picker; any
                    // other cell opens GalleryActivity with that index and path.
                    if (position == mResults.size()) {
                        //将点击的position 存一个变量
                        try {

                            mIdcardPosition = position;
                            PICK_PHOTO_FLAG = PICK_PHOTO_IDCARD;
                            startPickPhotoActivity(
                                    mAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent(ArtificialActivity.this, GalleryActivity
                                .class);
                        intent.putExtra("ID", position);
                        intent.putExtra("path", mResults.get(position));
                        startActivity(intent);
                    }
                }
                }

        });
        gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // A long-press on the plus cell is consumed without action. Returning true in both
                // branches stops the normal click from firing too.
                if (position == mResults.size()) {
                    return true;
                } else {
                    initIDCardDialog(position);
                }
                return true;
            }
        });
        if (mResults2 == null) {
            mResults2 = new ArrayList<>();
        }
        if (mAdapter2 == null) {
            mAdapter2 = new GridAdapter(mResults2);
            mAdapter2.bindData(mResults2);

        }
        gridview2.setAdapter(
                mAdapter2);
        gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View
                                            view, int position, long id) {
                click = true;
                if (click==true){
                    // Same plus-cell versus photo-cell split as the identity grid, but it tags the
                    // request with PICK_PHOTO_HOUSE and reads mResults2.
                    if (position == mResults2.size()) {
                        //将点击的position 存一个变量
                        try {

                            mHousePosition = position;
                            PICK_PHOTO_FLAG = PICK_PHOTO_HOUSE;
                            startPickPhotoActivity(
                                    mAdapter2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent(ArtificialActivity.this, GalleryActivity
                                .class);
                        intent.putExtra("ID", position);
                        intent.putExtra("path", mResults2.get(position));
                        startActivity(intent);
                    }
                }

            }
        });
        gridview2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long-press on the property grid's plus cell is ignored; a long-press on a
                // photo asks before deleting it.
                if (position == mResults2.size()) {
                    return true;
                } else {
                    initHouseDialog(position);
                }
                return true;
            }
        });

    }

    /**
     * The selection limit is 3 minus the photos already in the grid; for example, with one photo
     * present the user may pick at most 2. Images are compressed at quality 50, files under 50 KB
     * are left uncompressed, and the result comes back through onActivityResult with
     * CHOOSE_REQUEST.
     */
    private void startPickPhotoActivity(GridAdapter adapter) {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//单独照片或视频
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)
                .maxSelectNum(3 - adapter.pathList.size())
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)// 是否压缩
                .compressQuality(50)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .cutOutQuality(50)
                .minimumCompressSize(50)// 小于50k的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick delivers no intent, so nothing changes.
        if (data == null) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            for (LocalMedia media : selectList) {
                // Logs every path and size variant of each picked item.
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
            // Appends each item's compressed path, which is set because the picker was opened with
            // compression on. It then re-points the adapter at the list and re-sets it on the
            // grid, so the new count and plus cell are redrawn.
            if (selectList.size() > 0) {
                // 图片选择回调  保存相应的  选择的图片路径
                if (PICK_PHOTO_FLAG == PICK_PHOTO_IDCARD) {
                    for (int i = 0; i < selectList.size(); i++) {
                        // 取压缩后图片路径
                        String path = selectList.get(i).getCompressPath();
                        // 直接显示
                        mResults.add(path);
                    }

                    // Fallback for a missing adapter; it shares the same list, as in initRecycler.
                    if (mAdapter == null) {
                        mAdapter = new GridAdapter(mResults);
                        gridview.setAdapter(mAdapter);
                    } else {
                        mAdapter.setPathList(mResults);
                        gridview.setAdapter(mAdapter);
                    }
                    // Counter shows photos out of the three allowed, e.g. (2/3).
                    tvTitle.setText("身份证件"+"("+mResults.size()+"/3)");
                } else if (PICK_PHOTO_FLAG == PICK_PHOTO_HOUSE) {
                    for (int i = 0; i < selectList.size(); i++) {
                        // 取压缩后图片路径
                        String path = selectList.get(i).getCompressPath();
                        // 直接显示
                        mResults2.add(path);
                    }
                    // Same re-attach step for the property grid, after its paths were appended
                    // above.
                    if (mAdapter2 == null) {
                        mAdapter2 = new GridAdapter(mResults2);
                        gridview2.setAdapter(mAdapter2);
                    } else {
                        mAdapter2.setPathList(mResults2);
                        gridview2.setAdapter(mAdapter2);
                    }
                    tvTitle2.setText("房产证件"+"("+mResults2.size()+"/3)");
                }
            }
        }
    }


    /**
     * Shows the loading dialog, then reads and base64-encodes each photo file in list order on the
     * calling thread. Identity images and property images go as two separate lists, together with
     * the project, house, ID number, name and picked date.
     */
    private void submitServices() {
        Message msg = Message.obtain();
        msg.what = 0;
        mHandler.sendMessage(msg);
        ApiServices services = Utils.getApiServices("http://203.0.113.10:83/services/v2/");

        List<String> mIdCardPaths = new ArrayList<>();
        if (mResults.size() > 0) {
            for (int i = 0; i < mResults.size(); i++) {
                File file = new File(mResults.get(i));
                String bt = Utils.getImageBease64Code(file);
                mIdCardPaths.add(bt);

            }
        }
        List<String> mHousePaths = new ArrayList<>();
        if (mResults2.size() > 0) {
            for (int i = 0; i < mResults2.size(); i++) {
                File file = new File(mResults2.get(i));
                String bt = Utils.getImageBease64Code(file);
                mHousePaths.add(bt);

            }
        }

        // enqueue runs the request asynchronously; on Android, Retrofit delivers both callbacks on
        // the main thread.
        Call<ReturnReslut> call = services.cerUpload(projectId,houseId,mIdcard, mName,hoseDate,mIdCardPaths,mHousePaths);
        call.enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                Message msg = Message.obtain();
                msg.what = 1;
                mHandler.sendMessage(msg);
                // With a parsed body, code 1 opens CerHintActivity with flag 2 and projectId, then
                // finishes this screen; code 0 shows the server message or a fallback text. Any
                // other code only closes the loading dialog.
                if (response.body() != null) {

                    int code = response.body().getCode();
                    if (code == 1) {
                        Intent intent = new Intent(ArtificialActivity.this, CerHintActivity.class);
                        intent.putExtra("flag", 2);
                        intent.putExtra("projectId", projectId);
                        startActivity(intent);
                        finish();
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(ArtificialActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ArtificialActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    // No parsed body: the raw HTTP status code is passed to the shared web-error
                    // display.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(ArtificialActivity.this, code);
                }
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                // Network or conversion failure: the dialog is closed first, then the throwable is
                // shown as a message.
                Message msg = Message.obtain();
                msg.what = 1;
                mHandler.sendMessage(msg);
                Utils.showNetFailureMsg(ArtificialActivity.this, t);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * GirdView 的Adapter
     */
    private class GridAdapter extends BaseAdapter {
        /**
         * The photo paths this grid shows, held by reference; the activity adds and removes items
         * on the same list.
         */
        private List<String> pathList;

        public GridAdapter(List<String> pathList) {
            this.pathList = pathList;
        }

        @Override
        public int getCount() {
            // Photos plus one plus cell while fewer than 3, capped at 3 cells. For example, 0
            // photos give 1 cell, 2 give 3, and 3 give 3 with no plus cell.
            return pathList.size() < 3 ? pathList.size() + 1 : 3;
        }

        @Override
        public String getItem(int position) {
            // Valid only for photo cells; the plus cell's index equals the list size and must not
            // be passed here.
            return pathList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Replaces the list reference; it is followed by setAdapter in onActivityResult so the
         * grid redraws.
         */
        public void setPathList(List<String> pathList) {
            this.pathList = pathList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Inflates a cell once and sizes its image to mColumnWidth square; recycled cells
            // reuse the holder kept in the view tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_image, null);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(viewHolder);
                //重置ImageView宽高
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mColumnWidth,
                        mColumnWidth);
                viewHolder.image.setLayoutParams(params);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The plus cell re-sets its icon, visibility and size because a recycled view may last
            // have shown a photo.
            if (position == pathList.size()) {


                viewHolder.image.setImageResource(R.drawable.plus);
                viewHolder.image.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mColumnWidth,
                        mColumnWidth);
                viewHolder.image.setLayoutParams(params);

                if (position == 3) {
                    viewHolder.image.setVisibility(View.GONE);
                }
            } else {
                // Photo cells load the stored file path through Glide into the holder's image.
                Glide.with(ArtificialActivity.this).load(getItem(position)).into(viewHolder.image);
            }
            return convertView;
        }

        /**
         * Same effect as setPathList: only swaps the list reference.
         */
        public void bindData(List<String> pathList) {
            this.pathList = pathList;
        }

        public class ViewHolder {
            public ImageView image;
        }
    }

    /**
     * Waits about one second off the main thread, then shows the holder popup centered over llCon
     * on the main thread.
     */
    private class MyTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Skips showing the popup if the activity is already finishing, since its window would
            // be going away.
            if (!isFinishing()){
                mPop.showAtLocation(llCon, Gravity.CENTER, 0,0);
        }
    }
  }
}
