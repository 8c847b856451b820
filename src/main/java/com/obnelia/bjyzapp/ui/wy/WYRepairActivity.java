/*
 * Collects a repair report (a description, an address, up to three images and an optional visit
 * date) and posts it through ApiServices.servicesApplication. initData sets up the image grid, and
 * the grid's adapter holds the same list object as mResults, so adding or removing paths here
 * changes what the grid shows once it is notified or re-set. Tapping the trailing plus cell opens
 * PictureSelector, onActivityResult appends the compressed paths, and a long press offers
 * deletion. The date picker writes reserveStartTime and reserveType. submitServices validates the
 * text, base64-encodes the scaled images and opens MyWorkOrderActivity on success.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.obnelia.bjyzapp.defined.CustomDialog;
import com.obnelia.bjyzapp.pic.GlideEngine;
import com.obnelia.bjyzapp.ui.services.GalleryActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.OtherUtils;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WYRepairActivity extends BaseActivity {
    @BindView(R.id.et_repair_desp)
    EditText etRepairDesp;//描述
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;//字数
    @BindView(R.id.gridview)
    GridView gridview;//图片列表
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;//已选图片数 n/3
    @BindView(R.id.tv_time)
    TextView tvTime;//预期维修时间
    @BindView(R.id.rl_timePick)
    RelativeLayout rlTimePick;//时间选择
    @BindView(R.id.tv_address)
    EditText tvAddress;//地址
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;//地址栏
    @BindView(R.id.btn_submit)
    Button btn_submit;//提交
    private boolean click;
    private static final int PICK_PHOTO = 1;
    /**
     * Local paths of the chosen images, in grid order; the same list object is shared with
     * mAdapter.
     */
    private ArrayList<String> mResults;
    /**
     * Side length in pixels of each square grid cell, set in initData and used for every cell's
     * layout params.
     */
    private int mColumnWidth;// 每一个item的宽高
    private GridAdapter mAdapter;

    private int type;//报修类型
    private int projectType;//项目类型
    /**
     * 1 until a date is picked in the time picker, then 2; it is sent with the submission.
     */
    private int reserveType;//预约类型
    /**
     * Epoch milliseconds of the picked visit date; 0 means none was picked, and initOptionPicker
     * only preselects a date when this is above 0.
     */
    private long reserveStartTime;//上门时间
    private TimePickerView pvTime;//时间选择器
    private String projecID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_wyrepair);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        reserveType = 1;//预约类型
        reserveStartTime = 0;//上门时间
        // Screen width minus OtherUtils.dip2px of 112, split into three columns; e.g. a 1080 px
        // width with an offset of 336 px gives (1080 - 336) / 3 = 248 px per cell.
        mColumnWidth = (OtherUtils.getWidthInPx(this) - OtherUtils.dip2px(getApplicationContext(), 112)) / 3;
        // The null checks keep an existing list and adapter, so images already picked survive if
        // initData runs again.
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
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                click = true;
                if (click) {
                    // Position equal to the path count is the extra plus cell that getCount adds
                    // while there are fewer than three images; e.g. with 2 images, positions 0 and
                    // 1 are images and 2 is the plus cell.
                    if (position == mResults.size()) {
                        try {
                            startPickPhotoActivity();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other position is an image, so the gallery screen gets its index
                        // under "ID" and its path under "path".
                        Intent intent = new Intent(WYRepairActivity.this, GalleryActivity.class);
                        intent.putExtra("ID", position);
                        intent.putExtra("path", mResults.get(position));
                        startActivity(intent);
                    }
                }
            }
        });
        gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position,
                                           long id) {
                // A long press on the plus cell is consumed without opening the delete dialog;
                // returning true keeps it from also counting as a normal click.
                if (position == mResults.size()) {
                    return true;
                }
                showAlertDialog(position);
                return true;
            }
        });
    }

    @Override
    protected void initView() {
        setTitlebarContext("维修上报");
        btn_titlebar_right.setVisibility(View.VISIBLE);
        btn_titlebar_right.setText("我的工单");
    }

    @Override
    protected void setListeners() {
        etRepairDesp.addTextChangedListener(new MultiTextWatcher());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The binding class routes clicks on these three ids to this method.
     */
    @OnClick({R.id.btn_titlebar_right, R.id.btn_submit, R.id.rl_timePick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_titlebar_right://我的工单
                startActivity(new Intent(WYRepairActivity.this, com.obnelia.bjyzapp.ui.wy.MyWorkOrderActivity.class));
                break;
            case R.id.btn_submit://提交
                submitServices();
                break;
            case R.id.rl_timePick://服务时间
                initOptionPicker();
                break;
        }
    }

    private void submitServices() {
        // A new API client is built on every submit, before the input is checked.
        ApiServices apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        String repairDesp = etRepairDesp.getText().toString().trim();
        // The description is checked before the address; either one empty after trimming shows a
        // toast and returns without sending anything.
        if (TextUtils.isEmpty(repairDesp)) {
            Toast.makeText(this, "请告诉我们您的报修详情", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = tvAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请填写具体地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The project id comes from shared preferences, with "001" used when none is stored.
        projecID = SharedPreferencesUtil.getStringData(WYRepairActivity.this, "CURRENTPROJECTID", "001");
        List<String> imgs = new ArrayList<>();
        if (mResults.size() > 0) {
            for (int i = 0; i < mResults.size(); i++) {
                // Each path is scaled, and only non-null results are encoded, so imgs can hold
                // fewer entries than mResults.
                File file = Utils.scaleImage(mResults.get(i));
                if (file != null) {
                    imgs.add(Utils.getImageBease64Code(file));
                }
            }
        }
        // The dialog is dismissed in the callback on code 1, on code 0, on a null body and on
        // failure.
        loadDialog.show();
        apiServices.servicesApplication(projecID, type, projectType, address, repairDesp, reserveType, reserveStartTime
                , imgs).enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // On code 1 the callback waits one second, shows the success toast, dismisses
                    // the dialog and then opens the work order list.
                    if (code == 1) {
                        try {
                            Thread.sleep(1000);
                            Toast.makeText(WYRepairActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            loadDialog.dismiss();
                            startActivity(new Intent(WYRepairActivity.this, com.obnelia.bjyzapp.ui.wy.MyWorkOrderActivity.class));
                        } catch (Exception e) {
                        }
                    } else if (code == 0) {
                        // On code 0 the server's message is shown, or a fixed text when the
                        // message is empty.
                        loadDialog.dismiss();
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(WYRepairActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WYRepairActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A null body means no parsed result, so the raw HTTP status code is handed to
                    // Utils to show an error tip.
                    loadDialog.dismiss();
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(WYRepairActivity.this, code);
                }
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                loadDialog.dismiss();
                Utils.showNetFailureMsg(WYRepairActivity.this, t);
            }
        });

    }


    /**
     * 在onActivityResult中得到图片地址
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent (e.g. when the picker returns no data) ends handling before any request
        // code is checked.
        if (data == null) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Logs every field of each selected item for inspection; this does not affect the
                // result.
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
                    for (int i = 0; i < selectList.size(); i++) {
                        // Only the compressed path is stored; this relies on isCompress(true)
                        // being set in startPickPhotoActivity.
                        String compressPath = selectList.get(i).getCompressPath();//获取压缩以后的图片
                        mResults.add(compressPath);
                    }
                    // Once initData has run the adapter exists, so the else branch hands it the
                    // same list, and setAdapter makes the grid rebuild all its cells.
                    if (mAdapter == null) {
                        mAdapter = new GridAdapter(mResults);
                        gridview.setAdapter(mAdapter);
                    } else {
                        mAdapter.setPathList(mResults);
                        gridview.setAdapter(mAdapter);
                    }
                    // Updates the "n/3" counter with the new number of images.
                    tvPhoneNum.setText((mResults.size()) + "/" + 3);
                } else {
                    ToastUtils.toast("获取照片失败");
                }

                break;
        }
    }


    private void startPickPhotoActivity() {
        // Remaining slots; e.g. with 1 image already chosen, up to 2 more can be picked. This is
        // reached only from the plus cell, which exists only below three images, so cnt is at
        // least 1.
        int cnt = 3 - mAdapter.pathList.size();
        PictureSelector.create(WYRepairActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .maxSelectNum(cnt)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)//单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(true)// 是否压缩
                .compressQuality(50)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步false或异步true 压缩
                .cutOutQuality(50)// 裁剪输出质量
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    //自定义adapter
    private class GridAdapter extends BaseAdapter {
        /**
         * The same list as mResults; it is never copied.
         */
        private List<String> pathList;

        public GridAdapter(List<String> pathList) {
            this.pathList = pathList;
        }

        public void bindData(List<String> pathList) {
            this.pathList = pathList;
        }

        @Override
        public int getCount() {
            // There is one extra cell for the plus button below three images, and at three images
            // the plus cell is dropped; e.g. 0 images give 1 cell, 2 give 3, and 3 give 3.
            return pathList.size() < 3 ? pathList.size() + 1 : 3;
        }

        @Override
        public String getItem(int position) {
            // Valid only for image positions; getView does not call it for the plus cell, whose
            // index equals the list size.
            return pathList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setPathList(List<String> pathList) {
            this.pathList = pathList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // A new cell is inflated, sized to mColumnWidth square, and its holder is stored as
            // the tag so that recycled cells skip the lookup.
            if (convertView == null) {
                holder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_image, null);
                holder.image = (ImageView) view.findViewById(R.id.imageView);
                view.setTag(holder);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        mColumnWidth, mColumnWidth);
                holder.image.setLayoutParams(params);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            // The plus cell gets the plus drawable and is made visible again, because a recycled
            // cell may arrive in another state.
            if (position == pathList.size()) {
                holder.image.setImageResource(R.drawable.plus);
                holder.image.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mColumnWidth, mColumnWidth);
                holder.image.setLayoutParams(params);
                if (position == 3) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                // Image cells load their file path through Glide into the reused ImageView.
                Glide.with(WYRepairActivity.this).load(getItem(position)).into(holder.image);
            }
            return view;
        }

        public class ViewHolder {
            public ImageView image;
        }
    }

    /**
     * Keeps the character counter under the description in step with its text.
     */
    public class MultiTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field shows the hint text; otherwise the count is shown against 300, e.g.
            // 42 characters show "42/300". The count is only displayed here, and the length is not
            // limited.
            int number = s.length();
            if (number == 0) {
                tvTextNum.setText("最多输入300字");
            } else {
                tvTextNum.setText(number + "/" + 300);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * id is the grid position of the image to delete; confirming removes that path from the shared
     * list, refreshes the grid and updates the counter.
     */
    private void showAlertDialog(final int id) {
        CustomDialog.Builder mBuilder = new CustomDialog.Builder(this);
        mBuilder.setMessage("确定删除该图片？");
        mBuilder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mResults != null && mAdapter != null) {
                            mResults.remove(id);
                            mAdapter.notifyDataSetChanged();
                            tvPhoneNum.setText((mResults.size()) + "/" + 3);
                        }
                        dialog.dismiss();
                    }
                });
        mBuilder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        final CustomDialog mDialog = mBuilder.create(false);
        // Touches outside the dialog do not cancel it, so it closes only through its buttons.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    private void initOptionPicker() {//时间选择器初始化
        // The range starts at the current moment; the end date uses Calendar's zero-based month,
        // so the 0 is the first month.
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);
        String selectTime = Utils.longToDate2(reserveStartTime);
        // The stored date is formatted and then split on dots into year, month and day; the month
        // is lowered by one for Calendar, e.g. a month part of 3 becomes index 2. The preselection
        // applies only when a date was picked and all three parts are present.
        String[] split = selectTime.split("\\.");
        if (reserveStartTime > 0 && split.length == 3) {
            selectedDate.set(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));
        }
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the picked date in milliseconds, shows it formatted, and marks the
                // booking with reserveType 2 for the next submit.
                long utc = date.getTime();
                tvTime.setText(Utils.longToDate2(utc));
                reserveStartTime = utc;
                reserveType = 2;//预约类型
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.colorPrimary))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.tvD0E4FF))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 选中的日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年  ", "月   ", "日   ", "", "", "")//年月日标签
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier(2.0f)
                .setGravity(Gravity.CENTER)
                .build();
        pvTime.show();//弹出时间选择器
    }


}
