/*
 * Runs the home-owner verification screen for one house, whose project, building and house IDs,
 * address and project name arrive as launch extras. The obligee name and ID number are either
 * typed into the form or filled by photographing an ID card. The photo is compressed on the
 * calling thread and read by OCR on a worker thread, which hands the result back through mHandler.
 * Both the next and submit buttons send the same owner-verification request. On success, an
 * event-bus message makes every registered instance, this one included, finish. findViews
 * registers with EventBus and creates mDialog, which startOCR, the handler and onDestroy all use,
 * so it must run before them.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.leo.simplearcloader.SimpleArcDialog;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.OCRBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.FileSizeUtil;
import com.obnelia.bjyzapp.utils.IDCard;
import com.obnelia.bjyzapp.utils.ImageUtils;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.OcrUtils;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.HowWriteInfoDialog;
import com.obnelia.bjyzapp.view.SummitPeopsonInfoCerDiglog;
import com.obnelia.bjyzapp.view.UploadCardCaseDialog;

import java.text.ParseException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class IdentityHomeInfoActivity extends BaseActivity {

    @BindView(R.id.iv_PersonalCer)
    ImageView ivPersonalCer;
    @BindView(R.id.tv_PersonalCer)
    TextView tvPersonalCer;
    @BindView(R.id.rl_PersonalCer)
    RelativeLayout rlPersonalCer;
    @BindView(R.id.iv_CompCer)
    ImageView ivCompCer;
    @BindView(R.id.tv_CompCer)
    TextView tvCompCer;
    @BindView(R.id.rl_CompCer)
    RelativeLayout rlCompCer;
    @BindView(R.id.tv_GoCer)
    TextView tv_GoCer;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.btn_photograph)
    Button btnPhotograph;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_submitCer)
    Button btnSubmitCer;
    @BindView(R.id.ll_peopleInfo_card)
    LinearLayout llPeopleInfoCard;
    @BindView(R.id.ll_companyCerInfo)
    LinearLayout llCompanyCerInfo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_perCode)
    EditText etPerCode;
    @BindView(R.id.ll_cerType)
    LinearLayout llCerType;
    @BindView(R.id.sp_code)
    Spinner spCode;
    @BindView(R.id.et_homeCode)
    EditText etHomeCode;
    @BindView(R.id.tv_howWrite)
    TextView tv_howWrite;

    /**
     * Reused by both paths that open WorkerCerUploadInfoActivity: the tv_GoCer click and the
     * failure dialog's go-certify button.
     */
    private Intent intent;
    /**
     * Copied from the launch extras in findViews and passed unchanged to the verification request
     * and to the next screen.
     */
    String projectID, buildingID, houseID;
    /**
     * Path of the last captured ID card image, kept so that a permission result for request code 2
     * can rerun OCR on it.
     */
    private String mAbsolutePath;
    /**
     * Progress dialog shown while OCR runs; its showing state also decides whether mHandler
     * applies an OCR result.
     */
    private SimpleArcDialog mDialog;
    /**
     * Together with perselllContract and homeCode, filled from etHomeCode on a btn_next click
     * according to selPosition; after that click at most one of the three is non-empty.
     */
    private String contract = "";
    private String perselllContract = "";
    private String homeCode = "";
    private String address = "";
    private ArrayAdapter<String> adapter;
    /**
     * Last spinner position reported by the listener; stays 0 until the listener fires.
     */
    int selPosition = 0;

    /**
     * Written by btn_next from the edit texts and also by the OCR worker thread, so the latest
     * writer wins. For example, typing values and then taking a photo replaces them with the OCR
     * values. Read by both request methods and by the failure dialog's go-certify button.
     */
    private String card_certid = "";
    private String card_name = "";
    private String projectName;
    private ApiServices apiServices;

    @Override
    protected void findViews() {
        // The content view must be set before ButterKnife.bind, because binding looks the
        // annotated fields up in this layout.
        setContentView(R.layout.activity_identity_homeinfo);

        ButterKnife.bind(this);

        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");

        // Registered here and unregistered in onDestroy; onEvent finishes this screen when
        // verification succeeds.
        EventBus.getDefault().register(this);

        // This local variable shadows the field of the same name; any missing extra leaves its
        // field null.
        Intent intent = getIntent();
        if (intent != null) {
            projectID = intent.getStringExtra("projectID");
            buildingID = intent.getStringExtra("buildingID");
            houseID = intent.getStringExtra("houseID");
            address = intent.getStringExtra("address");
            projectName = intent.getStringExtra("projectName");
        }
        tvAddress.setText(address);
        tvProjectName.setText(projectName);

        // Must run before any startOCR call, because startOCR and mHandler dereference mDialog.
        initDialog();//初始化识别弹窗
    }

    @Override
    protected void initView() {
        setTitlebarContext("业主认证");
        initSpDate();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListeners() {

    }

    private void initSpDate() {

        // Spinner position 0, 1 or 2 decides whether btn_next stores etHomeCode in homeCode,
        // contract or perselllContract.
        String[] ctype = getResources().getStringArray(R.array.housecode);
        //数组适配器
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ctype);
        //定义下拉框的格式
        adapter.setDropDownViewResource(R.layout.menulayout);

        //将适配器加载到spinner中
        spCode.setAdapter(adapter);

        //选中事件监听
        spCode.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Restyles the selected view, relying on the built-in simple_spinner_item row
                // being a TextView.
                TextView tv = (TextView) view;
                tv.setTextSize(13.0f);
                tv.setTextColor(getResources().getColor(R.color.gray));
                // Every branch stores the position. Positions 1 and 2 hide the how-to-write link,
                // and any other position, including 0, shows it.
                if (position == 1) {
                    selPosition = position;
                    tv_howWrite.setVisibility(View.GONE);
                } else if (position == 2) {
                    selPosition = position;
                    tv_howWrite.setVisibility(View.GONE);
                } else {
                    selPosition = position;
                    tv_howWrite.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    @OnClick({R.id.tv_howWrite, R.id.tv_GoCer, R.id.btn_next, R.id.rl_PersonalCer, R.id.rl_CompCer, R.id.rl_photo, R.id.btn_photograph, R.id.btn_submitCer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_GoCer:
                // Passes only the location extras; unlike the failure dialog's path, no obligee
                // name or ID is sent.
                intent = new Intent(IdentityHomeInfoActivity.this, WorkerCerUploadInfoActivity.class);
                intent.putExtra("address", address);
                intent.putExtra("projectName", projectName);
                intent.putExtra("projectID", projectID);
                intent.putExtra("houseID", houseID);
                startActivity(intent);
                break;
            case R.id.btn_next://下一步
                // Text is trimmed, so input that is only spaces counts as empty in the checks
                // below.
                card_name = etName.getText().toString().trim();
                card_certid = etPerCode.getText().toString().trim();

                // Each branch clears all three fields, then fills one. For example, selPosition 1
                // with "A123" typed gives contract "A123", with homeCode and perselllContract both
                // "".
                if (selPosition == 0) {
                    contract = "";
                    perselllContract = "";
                    homeCode = "";
                    homeCode = etHomeCode.getText().toString().trim();
                } else if (selPosition == 1) {
                    contract = "";
                    perselllContract = "";
                    homeCode = "";
                    contract = etHomeCode.getText().toString().trim();
                } else if (selPosition == 2) {
                    contract = "";
                    perselllContract = "";
                    homeCode = "";
                    perselllContract = etHomeCode.getText().toString().trim();
                }
                // The name is checked first, so with both fields empty only the name prompt
                // appears.
                if (TextUtils.isEmpty(card_name)) {
                    Toast.makeText(this, "请填权利人名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(card_certid)) {
                    Toast.makeText(this, "请填写证件号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(card_name) && !TextUtils.isEmpty(card_certid)) {
                    try {
                        // When IDCard.IDCardValidate returns true, a toast is shown and no request
                        // is sent; when it returns false, getHomeOwerCer runs. A ParseException is
                        // only printed, and the user sees nothing.
                        if (IDCard.IDCardValidate(card_certid)) {
                            Toast.makeText(this, "此为企业认证通道，请选择“个人认证” ", Toast.LENGTH_LONG).show();
                        } else {
                            getHomeOwerCer();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.btn_submitCer:
                // Sends the request with whatever card_name and card_certid currently hold, from
                // the last btn_next click or OCR run, without reading or checking the edit texts.
                summitPeopsonInfo();
                break;

            case R.id.rl_PersonalCer:
                // The personal tab shows the photo row and hides the company form; the company tab
                // below does the reverse.
                tvPersonalCer.setTextColor(getResources().getColor(R.color.blue_new));
                ivPersonalCer.setVisibility(View.VISIBLE);
                rlPhoto.setVisibility(View.VISIBLE);
                tvCompCer.setTextColor(getResources().getColor(R.color.black));
                ivCompCer.setVisibility(View.GONE);
                llCompanyCerInfo.setVisibility(View.GONE);
                break;
            case R.id.rl_CompCer:
                tvPersonalCer.setTextColor(getResources().getColor(R.color.black));
                ivPersonalCer.setVisibility(View.GONE);
                rlPhoto.setVisibility(View.GONE);
                tvCompCer.setTextColor(getResources().getColor(R.color.blue_new));
                ivCompCer.setVisibility(View.VISIBLE);
                llCompanyCerInfo.setVisibility(View.VISIBLE);

                break;
            case R.id.rl_photo:
                showUploadCard();
                break;
            case R.id.btn_photograph:

                // Clears the previously shown card values before a new capture. The image path
                // comes back through onActivityResult.
                tvName.setText("");
                tvCode.setText("");
                IDCardCamera.create(this).openCamera(1);

                break;
            case R.id.tv_howWrite:
                showDataDialog();
                break;

        }
    }

    private void showDataDialog() {
        // The guide dialog's only action is to dismiss itself.
        final HowWriteInfoDialog infoDialog = new HowWriteInfoDialog(cnt);
        infoDialog.setDialogOnClickListener(new HowWriteInfoDialog.DialogOnClick() {
            @Override
            public void tv_ok() {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
    }

    private void showUploadCard() {
        final UploadCardCaseDialog cardCaseDialog = new UploadCardCaseDialog(cnt);
        cardCaseDialog.setDialogOnClickListener(new UploadCardCaseDialog.DialogOnClick() {
            @Override
            public void tv_ok() {
                // Opens the same camera as btn_photograph, but does not clear tvName or tvCode
                // first.
                IDCardCamera.create(IdentityHomeInfoActivity.this).openCamera(1);
                cardCaseDialog.dismiss();
            }
        });
        cardCaseDialog.show();
    }

    /**
     * 显示错误信息
     */
    private void showSummitCerInfo(String str, int code, int sign) {
        SummitPeopsonInfoCerDiglog summitDialog = new SummitPeopsonInfoCerDiglog(cnt);
        summitDialog.setTv_content(str);
        summitDialog.setTv_title("认证失败");
        // The go-certify button is shown only when code is 0 and sign is 6. For example, code 0
        // with sign 3 leaves only the OK action.
        if (code == 0 && sign == 6){
            summitDialog.setIsVisibility(true);
        }else {
            summitDialog.setIsVisibility(false);
        }
        summitDialog.setDialogOnClickListener(new SummitPeopsonInfoCerDiglog.DialogOnClick() {
            @Override
            public void tv_ok() {
                summitDialog.dismiss();
            }

            @Override
            public void tv_goCer() {
                // Besides the location extras, this path forwards the name and ID that were just
                // rejected, as obligeeName and obligeeCode.
                intent = new Intent(IdentityHomeInfoActivity.this, WorkerCerUploadInfoActivity.class);
                intent.putExtra("address", address);
                intent.putExtra("projectName", projectName);
                intent.putExtra("projectID", projectID);
                intent.putExtra("houseID", houseID);

                intent.putExtra("obligeeName", card_name);
                intent.putExtra("obligeeCode", card_certid);

                startActivity(intent);
                summitDialog.dismiss();
            }
        });
        summitDialog.show();
    }

    /**
     *个人认证
     */
    private void getHomeOwerCer() {
        // With a body, code 1 posts the finish event and closes the screen, and code 0 shows the
        // failure dialog with the server message or a fallback text. Any other code does nothing.
        // Without a body, the raw HTTP status, for example 500, goes to
        // Utils.showWebErrorTipInActivity.
        apiServices.getHomeOwerCer(projectID, buildingID, houseID, card_certid, card_name).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        MyEventBusModel myEventBusModel = new MyEventBusModel();
                        // The flag makes onEvent finish every registered instance; the direct
                        // finish call below also closes this one.
                        myEventBusModel.SELECT_COMMUNITY_ISFINISH = true;
                        EventBus.getDefault().post(myEventBusModel);
                        finish();
                    } else if (code == 0) {
                        int sign = response.body().getSign();
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            showSummitCerInfo("失败原因未知", code, sign);
                        } else {
                            showSummitCerInfo(response.body().getMsg(), code, sign);
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(IdentityHomeInfoActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(IdentityHomeInfoActivity.this, t);
            }
        });
    }


    /**
     * 个人认证
     */
    private void summitPeopsonInfo() {
        // Same request and same response handling as getHomeOwerCer, reached from btn_submitCer
        // instead of btn_next.
        apiServices.getHomeOwerCer(projectID, buildingID, houseID, card_certid, card_name).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        MyEventBusModel myEventBusModel = new MyEventBusModel();
                        myEventBusModel.SELECT_COMMUNITY_ISFINISH = true;
                        EventBus.getDefault().post(myEventBusModel);

                        finish();

                    } else if (code == 0) {
                        int sign = response.body().getSign();
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            showSummitCerInfo("失败原因未知", code, sign);
                        } else {
                            showSummitCerInfo(response.body().getMsg(), code, sign);
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(IdentityHomeInfoActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(IdentityHomeInfoActivity.this, t);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    private void initDialog() {
        mDialog = Utils.getInfoDialog(this, "正在为您识别身份证信息,请稍候...");
    }

    private int PICK_PHOTO = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path is used only when the result code is 17 and the library returns a non-empty
        // image path for the intent.
        if (resultCode == 17 && !TextUtils.isEmpty(IDCardCamera.getImagePath(data))) {
            mAbsolutePath = IDCardCamera.getImagePath(data);
            if (mAbsolutePath != null) {
                startOCR(mAbsolutePath);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1 checks only the first grant. Request 2 needs the first two grants, and then
        // reruns OCR on the stored mAbsolutePath.
        if (requestCode == 1) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请前往设置中心开启权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startOCR(mAbsolutePath);
            } else {
                Toast.makeText(this, "请前往设置中心开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A Handler built with no arguments attaches to the creating thread's Looper; the activity is
     * created on the main thread, so the views are changed there. Only what == 1 is handled; the
     * what == 0 start message is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//表示识别结束
                // The result is applied only while the progress dialog is still showing; once the
                // dialog has been dismissed, a late result is dropped.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                    OCRBean.ResultListBean mResultListBean = (OCRBean.ResultListBean) msg.obj;
                    if (mResultListBean == null) {
                        Toast.makeText(IdentityHomeInfoActivity.this, "识别失败,请重新尝试！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Success needs the data part with both id and name. The values shown are
                    // card_name and card_certid, which the worker wrote before sending this
                    // message.
                    if (mResultListBean.getData() != null && mResultListBean.getData().getId() != null && mResultListBean.getData().getName() != null) {//表示识别成功
                        llPeopleInfoCard.setVisibility(View.VISIBLE);
                        tvName.setText(card_name);
                        tvCode.setText(card_certid);
                        Toast.makeText(IdentityHomeInfoActivity.this, "识别成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(IdentityHomeInfoActivity.this, "识别失败,请重新尝试！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * 开始识别OCR
     */
    private void startOCR(final String picPath) {

        // Reuses the dialog if it is already showing, as when OCR is rerun after a permission
        // result.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        //压缩图片
        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
        // The image is decoded and compressed back into the same file on the calling thread, and
        // the file size is logged before and after.
        LogUtil.e("Mr.U", "压缩前文件大小是：" + FileSizeUtil.getFileOrFilesSize(picPath, 2));
        long start = System.currentTimeMillis();
        ImageUtils.compressImage(bitmap, picPath);
        long end = System.currentTimeMillis();
        LogUtil.e("Mr.U", "压缩end" + (end - start));
        LogUtil.e("Mr.U", "压缩后文件大小是：" + FileSizeUtil.getFileOrFilesSize(picPath, 2));

        //识别
        new Thread(new Runnable() {
                       @Override
                       public void run() {
                           Looper.prepare();
                           //识别开始
                           Message msg1 = Message.obtain();
                           msg1.what = 0;
                           mHandler.sendMessage(msg1);

                           String result = OcrUtils.runOcr(picPath);
                           Message msg = Message.obtain();
                           msg.what = 1;//表示识别结束

                           Gson gson = new Gson();
                           OCRBean bean = gson.fromJson(result, OCRBean.class);
                           if (bean != null) {
                               List<OCRBean.ResultListBean> result_list = bean.getResult_list();
                               if (result_list != null && result_list.size() > 0) {
                                   // Only the first recognition entry is used; any later entries
                                   // are ignored.
                                   OCRBean.ResultListBean resultListBean = result_list.get(0);
                                   msg.obj = resultListBean;
                                   if (resultListBean != null) {
                                       OCRBean.ResultListBean.DataBean dataBean = resultListBean.getData();
                                       if (dataBean != null) {
                                           // The fields are set before msg is sent, so the handler
                                           // reads the new values when it displays them.
                                           card_name = dataBean.getName();
                                           card_certid = dataBean.getId();
                                       }
                                   }
                               }
                           }
                           mHandler.sendMessage(msg);
                       }
                   }).

                start();
    }

    @Subscribe
    public void onEvent(MyEventBusModel eventObj) {
        if (eventObj.SELECT_COMMUNITY_ISFINISH) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches findViews: closes the progress dialog and removes the EventBus registration made
        // there.
        mDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }
}
