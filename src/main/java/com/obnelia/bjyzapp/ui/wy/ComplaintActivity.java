/*
 * Lets the user describe a property problem, attach up to three photos and submit them. mResults
 * holds the chosen photo paths and is the same list that GridAdapter draws, so adding photos in
 * onActivityResult or removing them in showAlertDialog both change what the grid shows. The extra
 * cell after the photos opens the picker. submitComplaint checks the text, reads the current
 * project id, scales and Base64-encodes each photo, posts everything, and opens
 * MyComplaintOrderActivity on success. MultiTextWatcher keeps a character counter in tvTextNum.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 物业问题（投诉）上报：问题描述 + 最多3张照片
 */
public class ComplaintActivity extends BaseActivity {
    private EditText etComplaintDesp;//描述
    private TextView tvTextNum;//字数
    private GridView gridview;//图片列表
    private TextView tvPhoneNum;//已选图片数 n/3
    private Button btn_submit;//提交
    /**
     * Shared with mAdapter by reference; every add or remove must be followed by refreshing the
     * adapter and tvPhoneNum.
     */
    private ArrayList<String> mResults;
    /**
     * Set in initData before the adapter creates any cell; getView uses it as both the width and
     * the height of each image.
     */
    private int mColumnWidth;// 每一个item的宽高
    private GridAdapter mAdapter;
    private String projecID;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_complaint);
        TAG = ComplaintActivity.class.getSimpleName();
        etComplaintDesp = (EditText) findViewById(R.id.et_complaint_desp);
        tvTextNum = (TextView) findViewById(R.id.tv_text_num);
        gridview = (GridView) findViewById(R.id.gridview);
        tvPhoneNum = (TextView) findViewById(R.id.tv_phone_num);
        btn_submit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    protected void initData() {
        // Example: on a screen 1080 px wide where 112 dp comes to 336 px, each cell is (1080 -
        // 336) / 3 = 248 px.
        mColumnWidth = (OtherUtils.getWidthInPx(this) - OtherUtils.dip2px(getApplicationContext(), 112)) / 3;
        // The null checks reuse a list and adapter that already exist, so photos already chosen
        // are kept.
        if (mResults == null) {
            mResults = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new GridAdapter(mResults);
        }
        gridview.setAdapter(mAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // A position equal to the photo count is the plus cell, which getCount adds while
                // there are fewer than three photos. Any other position opens that photo in
                // GalleryActivity.
                if (position == mResults.size()) {
                    startPickPhotoActivity();
                } else {
                    Intent intent = new Intent(ComplaintActivity.this, GalleryActivity.class);
                    intent.putExtra("ID", position);
                    intent.putExtra("path", mResults.get(position));
                    startActivity(intent);
                }
            }
        });
        gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position,
                                           long id) {
                // A long press on the plus cell is consumed without action; returning true also
                // keeps a normal click from following.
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
        setTitlebarContext("物业问题");
        btn_titlebar_right.setVisibility(View.VISIBLE);
        btn_titlebar_right.setText("我的投诉");
    }

    @Override
    protected void setListeners() {
        etComplaintDesp.addTextChangedListener(new MultiTextWatcher());
        btn_titlebar_right.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titlebar_right://我的投诉
                startActivity(new Intent(ComplaintActivity.this, MyComplaintOrderActivity.class));
                break;
            case R.id.btn_submit://提交
                submitComplaint();
                break;
        }
    }

    private void submitComplaint() {
        ApiServices apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // trim removes leading and trailing whitespace, so a description made only of spaces is
        // rejected by the check below.
        String complaintDesp = etComplaintDesp.getText().toString().trim();
        if (TextUtils.isEmpty(complaintDesp)) {
            Toast.makeText(this, "请告诉我们您遇到的问题", Toast.LENGTH_SHORT).show();
            return;
        }
        // The project id comes from preferences under CURRENTPROJECTID, and falls back to 001 when
        // it is unset.
        projecID = SharedPreferencesUtil.getStringData(ComplaintActivity.this, "CURRENTPROJECTID", "001");
        List<String> imgs = new ArrayList<>();
        // Each path is scaled and Base64-encoded before the request. Paths for which scaleImage
        // returns null are dropped, so fewer images than photos can be sent.
        for (int i = 0; i < mResults.size(); i++) {
            File file = Utils.scaleImage(mResults.get(i));
            if (file != null) {
                imgs.add(Utils.getImageBease64Code(file));
            }
        }
        // The dialog is shown only after validation and encoding, so an empty description never
        // opens it.
        loadDialog.show();
        apiServices.complaintApplication(projecID, complaintDesp, imgs).enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // Retrofit gives a null body for a non-2xx status; that branch reports the raw
                // status code.
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Dismissed before any message is shown, so every response branch closes the
                    // dialog; codes other than 0 and 1 only close it.
                    loadDialog.dismiss();
                    if (code == 1) {
                        Toast.makeText(ComplaintActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ComplaintActivity.this, MyComplaintOrderActivity.class));
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(ComplaintActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ComplaintActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    loadDialog.dismiss();
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(ComplaintActivity.this, code);
                }
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                loadDialog.dismiss();
                Utils.showNetFailureMsg(ComplaintActivity.this, t);
            }
        });
    }

    /**
     * 在onActivityResult中得到图片地址
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends the handling before any request code is checked.
        if (data == null) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection shows a toast and leaves the list as it was.
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        // The compressed file path is stored, which matches the isCompress(true)
                        // setting in startPickPhotoActivity.
                        mResults.add(selectList.get(i).getCompressPath());//获取压缩以后的图片
                    }
                    // mResults is already the adapter's list, so setPathList keeps the same
                    // reference, and setAdapter rebuilds the grid cells.
                    mAdapter.setPathList(mResults);
                    gridview.setAdapter(mAdapter);
                    // Example: choosing two photos sets the label to 2/3.
                    tvPhoneNum.setText((mResults.size()) + "/" + 3);
                } else {
                    ToastUtils.toast("获取照片失败");
                }
                break;
        }
    }

    private void startPickPhotoActivity() {
        // Caps the picker at the free slots; with one photo already chosen, cnt is 3 - 1 = 2. The
        // picker opens only from the plus cell, which exists only below three photos, so cnt is at
        // least 1 there.
        int cnt = 3 - mAdapter.pathList.size();
        PictureSelector.create(ComplaintActivity.this)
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
         * The same list object as mResults; the adapter never copies it.
         */
        private List<String> pathList;

        public GridAdapter(List<String> pathList) {
            this.pathList = pathList;
        }

        @Override
        public int getCount() {
            // Adds one cell for the plus button while there are fewer than three photos. For
            // example, 0 photos give 1 cell, 2 photos give 3 cells, and 3 photos give exactly 3
            // cells with no plus.
            return pathList.size() < 3 ? pathList.size() + 1 : 3;
        }

        @Override
        public String getItem(int position) {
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
            if (convertView == null) {
                holder = new ViewHolder();
                // New cells get a fixed square size of mColumnWidth; recycled cells keep the size
                // set when they were first built.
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
            // Matches getCount: the position just past the last photo is the plus cell.
            if (position == pathList.size()) {
                holder.image.setImageResource(R.drawable.plus);
            } else {
                Glide.with(ComplaintActivity.this).load(getItem(position)).into(holder.image);
            }
            return view;
        }

        public class ViewHolder {
            public ImageView image;
        }
    }

    public class MultiTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts every character of the current text, spaces included; this watcher only
            // updates the counter and never shortens the text.
            int number = s.length();
            if (number == 0) {
                // An empty field shows the limit hint instead of 0/300.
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
     * id is a grid position, which for photo cells equals the index in mResults.
     */
    private void showAlertDialog(final int id) {
        CustomDialog.Builder mBuilder = new CustomDialog.Builder(this);
        mBuilder.setMessage("确定删除该图片？");
        mBuilder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // mResults and the adapter's list are the same object, so removing here is
                        // enough, and notifyDataSetChanged redraws the grid.
                        mResults.remove(id);
                        mAdapter.notifyDataSetChanged();
                        tvPhoneNum.setText((mResults.size()) + "/" + 3);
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
        // Touching outside the dialog does not dismiss it.
        final CustomDialog mDialog = mBuilder.create(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
}
