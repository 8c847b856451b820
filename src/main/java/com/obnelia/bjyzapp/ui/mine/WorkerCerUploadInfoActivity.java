/*
 * Collects two photos for a manual certification request and submits them with the project, house
 * and owner details from the launching intent. findViews reads the intent extras into fields and
 * shows them. Tapping either photo area opens a single-image gallery pick, and onActivityResult
 * stores the picked path, previews it and keeps a Base64 copy. The submit button shows a progress
 * dialog and sends the stored Base64 strings. On success a dialog posts a MyEventBusModel event
 * and closes the screen. The type field links each gallery request to the slot its result fills.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.leo.simplearcloader.SimpleArcDialog;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.pic.GlideEngine;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.BitmapUtils;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.SummitPeopsonInfoCerDiglog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WorkerCerUploadInfoActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    private static final int PICK_PHOTO = 1;
    /**
     * Photo slot, 1 or 2, that the pending gallery pick fills; onClick sets it and
     * onActivityResult reads it.
     */
    int type;
    private long l = 0;
    String houseID;
    String projectID;
    String buildingID;
    private String address = "";
    private String projectName;
    private String obligeeName;
    private String obligeeCode;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    private SimpleArcDialog mDialog;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.rl_photo1)
    RelativeLayout rlPhoto1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.rl_photo2)
    RelativeLayout rlPhoto2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private Intent intent;
    private int selectedMode;
    private boolean showCamera;
    private String path_01 = "";
    private String path_02 = "";

    private ApiServices apiServices;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_worker_cer_upload_info);
        ButterKnife.bind(WorkerCerUploadInfoActivity.this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");

        Intent intent = getIntent();
        // Extras missing from the intent leave their fields null.
        if (intent != null) {

            projectID = intent.getStringExtra("projectID");
            buildingID = intent.getStringExtra("buildingID");
            houseID = intent.getStringExtra("houseID");
            address = intent.getStringExtra("address");
            projectName = intent.getStringExtra("projectName");
            obligeeName = intent.getStringExtra("obligeeName");
            obligeeCode = intent.getStringExtra("obligeeCode");

        }
        tvAddress.setText(address);
        tvProjectName.setText(projectName);
        tvName.setText("权利人姓名：" + obligeeName);
        tvCode.setText("权利人证件号码：" + obligeeCode);
        initDialog();

    }

    private void initDialog() {
        mDialog = Utils.getInfoDialog(this, "正在提交信息,请稍候...");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        rlPhoto1.setOnClickListener(this);
        rlPhoto2.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        setTitlebarContext("人工认证");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_photo1:
            case R.id.rl_photo2:
                // Both photo areas share one handler. For example, tapping rl_photo2 sets type to
                // 2, so the result goes into path_02, ivPic2 and picBase64_02.
                type = v.getId() == R.id.rl_photo1 ? 1 : 2;
                // Opens the gallery for exactly one image, with its result returned under
                // PICK_PHOTO.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .maxSelectNum(1)
                        .forResult(PICK_PHOTO);
                break;
            case R.id.btn_submit:
                // The progress dialog is shown before the request, and every callback path of
                // submitWorkerCer dismisses it.
                mDialog.show();
                submitWorkerCer();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and picks that return no data, are ignored.
        if (requestCode != PICK_PHOTO || data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // An empty selection leaves both slots unchanged.
        if (selectList.isEmpty()) {
            return;
        }
        String path = selectList.get(0).getPath();
        // Any type other than 1 fills the second slot. The image is previewed and also encoded to
        // Base64, because the upload sends the encoded string rather than the path.
        if (type == 1) {
            path_01 = path;
            Glide.with(this).load(path_01).into(ivPic1);
            picBase64_01 = BitmapUtils.imageToBase64(path_01);
        } else {
            path_02 = path;
            Glide.with(this).load(path_02).into(ivPic2);
            picBase64_02 = BitmapUtils.imageToBase64(path_02);
        }
    }


    /**
     * The confirm button posts a MyEventBusModel with SELECT_COMMUNITY_ISFINISH set, so EventBus
     * subscribers for that type receive it, and then closes this screen.
     */
    private void showSummitCerInfo() {
        final SummitPeopsonInfoCerDiglog summitDialog = new SummitPeopsonInfoCerDiglog(cnt);
        summitDialog.setTv_content("资料上传成功，将在三个工作日内对您资料进行审核，请通过北京业主APP\"我的\">\"人工认证\"" +
                "模块核查认证进度。");
        summitDialog.setIsVisibility(false);
        summitDialog.setTv_title("提示");
        summitDialog.setDialogOnClickListener(new SummitPeopsonInfoCerDiglog.DialogOnClick() {
            @Override
            public void tv_ok() {
                MyEventBusModel model = new MyEventBusModel();
                model.SELECT_COMMUNITY_ISFINISH = true;
                EventBus.getDefault().post(model);
                summitDialog.dismiss();
                finish();
            }

            @Override
            public void tv_goCer() {
            }
        });

        summitDialog.show();
    }

    /**
     * Base64 images that onActivityResult fills and submitWorkerCer sends; they start empty, so a
     * slot with no pick is sent as an empty string.
     */
    private String picBase64_01 = "";
    private String picBase64_02 = "";

    private void submitWorkerCer() {
        apiServices.submitWorkerCer(projectID, houseID, picBase64_01, picBase64_02, obligeeName,obligeeCode).enqueue(new MyCallback<ReturnReslut>(false, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    int code = response.body().getCode();
                    // Code 1 opens the success dialog, code 0 shows the server message or a fixed
                    // fallback, and any other code only dismisses the progress dialog.
                    if (code == 1) {
                        showSummitCerInfo();
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(WorkerCerUploadInfoActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WorkerCerUploadInfoActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // With no body, the raw HTTP status code is passed on to the error tip.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(WorkerCerUploadInfoActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // A network failure also dismisses the progress dialog before the message is
                // shown, so the screen is not left blocked.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                Utils.showNetFailureMsg(WorkerCerUploadInfoActivity.this, t);
            }
        });
    }


}
