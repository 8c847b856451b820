/*
 * Collects a written suggestion and up to three photos, then sends them to the server. The
 * add-photo button opens a picture selector limited to the free slots. Picked paths are appended
 * in onActivityResult to mResults, a list the grid adapter shares, so a redraw shows them. A tap
 * on a thumbnail opens it in GalleryActivity; a long press asks whether to remove it. On submit,
 * each photo is scaled and base64-encoded, sent with the trimmed text through Retrofit, and the
 * screen closes when the server answers code 1.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 建议收集：建议内容（带字数）+ 最多3张照片
 */
public class SuggestToCollectActivity extends BaseActivity {
    @BindView(R.id.et_suggest)
    EditText et_suggest;//建议内容
    @BindView(R.id.tv_text_num)
    TextView tv_text_num;//字数
    @BindView(R.id.ivPhone)
    ImageView ivPhone;//添加照片
    @BindView(R.id.btn_summit)
    Button btn_summit;//提交
    @BindView(R.id.gridView)
    GridView gridView;//已选照片
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;//已选图片数 n/3

    /**
     * Paths of the chosen photos, shared by reference with mAdapter, so adding or removing here
     * then calling notifyDataSetChanged updates the grid. The check in onClick and the picker
     * limit keep it at three or fewer.
     */
    private ArrayList<String> mResults;
    private int mColumnWidth;// 每一个item的宽高
    private GridAdapter mAdapter;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_suggest_to_collect);
        ButterKnife.bind(this);
        TAG = SuggestToCollectActivity.class.getSimpleName();
    }

    @Override
    protected void initData() {
        // Splits the screen width minus a 112 margin into three equal cells; e.g. getWidthInPx
        // 1080 and dip2px 336 give (1080 − 336) / 3 = 248 px. Integer division drops any
        // remainder.
        mColumnWidth = (OtherUtils.getWidthInPx(this) - OtherUtils.dip2px(getApplicationContext(), 112)) / 3;
        mResults = new ArrayList<>();
        // The adapter gets the same list object as mResults, not a copy, which is what lets later
        // changes to mResults show up.
        mAdapter = new GridAdapter(mResults);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Intent intent = new Intent(SuggestToCollectActivity.this, GalleryActivity.class);
                // Passes both the position and the path of the tapped photo to the gallery screen.
                intent.putExtra("ID", position);
                intent.putExtra("path", mResults.get(position));
                startActivity(intent);
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Returning true consumes the long press, so the item-click listener does not also
                // open the gallery.
                showAlertDialog(position);
                return true;
            }
        });
    }

    @Override
    protected void initView() {
        setTitlebarContext("建议收集");
    }

    @Override
    protected void setListeners() {
        et_suggest.addTextChangedListener(new MultiTextWatcher());
    }

    @OnClick({R.id.ivPhone, R.id.btn_summit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPhone://添加照片
                // With three photos already held, no picker opens. This also guarantees
                // startPickPhotoActivity gets at least one free slot.
                if (mResults.size() >= 3) {
                    ToastUtils.toast("最多上传3张图片");
                    return;
                }
                startPickPhotoActivity();
                break;
            case R.id.btn_summit://提交
                summitSuggest();
                break;
        }
    }

    private void summitSuggest() {
        // Trimmed, so text made only of spaces counts as empty and is rejected.
        String content = et_suggest.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请填写您的建议", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < mResults.size(); i++) {
            // Any photo for which scaleImage returns null is skipped without notice. The request
            // can then carry fewer images than the grid shows.
            File file = Utils.scaleImage(mResults.get(i));
            if (file != null) {
                imgs.add(Utils.getImageBease64Code(file));
            }
        }
        ApiServices apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // The loading dialog opens before the call is queued. The response branches below each
        // dismiss it where they handle the result.
        loadDialog.show();
        apiServices.summitSuggest(content, imgs).enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // Retrofit leaves the body null for a non-success HTTP status. That case is handed
                // to showWebErrorTipInActivity with the raw status code.
                if (response.body() != null) {
                    int code = response.body().getCode();
                    // Code 1 means the suggestion was accepted: the dialog closes and finish()
                    // leaves the screen.
                    if (code == 1) {
                        Toast.makeText(SuggestToCollectActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        loadDialog.dismiss();
                        finish();
                    } else if (code == 0) {
                        loadDialog.dismiss();
                        // An empty server message falls back to a generic text instead of an empty
                        // toast.
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(SuggestToCollectActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SuggestToCollectActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    loadDialog.dismiss();
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(SuggestToCollectActivity.this, code);
                }
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                loadDialog.dismiss();
                Utils.showNetFailureMsg(SuggestToCollectActivity.this, t);
            }
        });
    }

    /**
     * 在onActivityResult中得到图片地址
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result intent arrives when the picker returns without data, so nothing is added.
        if (data == null) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        // Takes the compressed path, which the picker produces because
                        // isCompress(true) is set. New paths go after the ones already held, so
                        // grid order is pick order.
                        mResults.add(selectList.get(i).getCompressPath());//获取压缩以后的图片
                    }
                    mAdapter.notifyDataSetChanged();
                    // Shows the count against the limit, e.g. two photos give "2/3".
                    tvPhoneNum.setText((mResults.size()) + "/" + 3);
                } else {
                    ToastUtils.toast("获取照片失败");
                }
                break;
        }
    }

    private void startPickPhotoActivity() {
        // Free slots become the picker's maximum, e.g. one photo held gives cnt = 2. Because
        // onClick blocks at three, cnt is at least 1 and matches minSelectNum(1).
        int cnt = 3 - mResults.size();
        PictureSelector.create(SuggestToCollectActivity.this)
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

    //已选照片
    private class GridAdapter extends BaseAdapter {
        /**
         * The same list as mResults; the adapter never changes it, only reads it.
         */
        private List<String> pathList;

        public GridAdapter(List<String> pathList) {
            this.pathList = pathList;
        }

        @Override
        public int getCount() {
            return pathList.size();
        }

        @Override
        public String getItem(int position) {
            return pathList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // A view is inflated only when none is recycled. The holder is cached in the tag so
            // recycled views skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_image, null);
                holder.image = (ImageView) view.findViewById(R.id.imageView);
                view.setTag(holder);
                // Each thumbnail is set to a square of mColumnWidth pixels, so three fit across a
                // row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        mColumnWidth, mColumnWidth);
                holder.image.setLayoutParams(params);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            // Loads on every call, including recycled views, so a reused cell shows the image for
            // its new position.
            Glide.with(SuggestToCollectActivity.this).load(getItem(position)).into(holder.image);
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
            // Counts every character typed. An empty box shows the hint text and any other length
            // shows "n/300", e.g. 25 characters give "25/300". Only the display uses 300 here.
            int number = s.length();
            if (number == 0) {
                tv_text_num.setText("最多输入300字");
            } else {
                tv_text_num.setText(number + "/" + 300);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * id is the grid position captured at the long press and used as a list index on confirm.
     */
    private void showAlertDialog(final int id) {
        CustomDialog.Builder mBuilder = new CustomDialog.Builder(this);
        mBuilder.setMessage("确定删除该图片？");
        mBuilder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // remove(int) deletes by index, so the photo at that position is removed.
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
        final CustomDialog mDialog = mBuilder.create(false);
        // Touching outside does not dismiss, so only one of the two buttons closes the dialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
}
