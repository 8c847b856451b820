/*
 * Lets the user capture the front of an identity card, reads the name and ID number from it, and
 * hands both to the host activity through AddresListener.onFragmentClosed. Tapping rl_ocr runs the
 * SDK capture flow in startIdCardFront, which either passes the result on or maps a warning code
 * to a retry dialog through showTipsDialog. onListener starts a camera activity for result, and
 * onActivityResult then runs startOCR. startOCR recognises the image on a worker thread and posts
 * the first result to mHandler, where the progress dialog mDialog gates delivery. startBaiDuOCR
 * sends a signed HTTP request and filters the reply by image status and card type before it
 * delivers or calls showTipDialog. fillViewAndData must run before startOCR, since startOCR and
 * mHandler use mDialog.
 */
package com.obnelia.bjyzapp.ui.aaiterate.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.leo.simplearcloader.SimpleArcDialog;
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;
import com.wildma.idcardcamera.camera.CameraActivity;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.base.EApplication;
import com.obnelia.bjyzapp.beans.OCRBean;
import com.obnelia.bjyzapp.inter.AddresListener;
import com.obnelia.bjyzapp.modle.BaiDuOCRBean;
import com.obnelia.bjyzapp.modle.BaiDuOCRResponse;
import com.obnelia.bjyzapp.modle.ClassifyBean;
import com.obnelia.bjyzapp.modle.IdCardAdvancedInfo;
import com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyActivity;
import com.obnelia.bjyzapp.utils.Base64OCRUtils;
import com.obnelia.bjyzapp.utils.Base64Utils;
import com.obnelia.bjyzapp.utils.BitmapUtils;
import com.obnelia.bjyzapp.utils.CustomConfigUtil;
import com.obnelia.bjyzapp.utils.FileSizeUtil;
import com.obnelia.bjyzapp.utils.ImageUtils;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.OcrUtils;
import com.obnelia.bjyzapp.utils.RxCountDown;
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Urls;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.IdCardTipDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IDCerFragment extends BaseFragment implements RxCountDown.LimitRepeatListener {
    /**
     * Request code passed to startActivityForResult in onListener; onActivityResult only acts when
     * the returned requestCode matches it.
     */
    public static final int REQUEST_CODE = 10;
    @BindView(R.id.iv_idcard)
    ImageView ivIdcard;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_ocr)
    RelativeLayout rlOcr;
    /**
     * Set in initView and released in onDestroyView; the bound view fields above are valid only
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Progress dialog created in fillViewAndData. startOCR shows it and mHandler dismisses it, so
     * while it is showing a recognition is still waiting for its result.
     */
    private SimpleArcDialog mDialog;
    private String mAbsolutePath;
    /**
     * Host activity, cast in onAttach; every successful recognition path reports the name and ID
     * number through it.
     */
    private AddresListener listener;
    private Intent intent;

    /**
     * Built with the no-argument constructor, so handleMessage runs on the Looper of the thread
     * that constructs the fragment; this is how the worker thread in startOCR gets its result back
     * onto that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A result is delivered only while the dialog is still showing. Once onDestroy
                    // has dismissed it, a late message is dropped without any toast.
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                        // msg.obj is null when startOCR found no parsable result or an empty
                        // result_list, and that case takes the failure toast below.
                        OCRBean.ResultListBean result = (OCRBean.ResultListBean) msg.obj;
                        if (result == null) {
                            ToastUtils.toast("识别失败,请重新尝试！");
                        } else {
                            String idcard = result.getData().getId();
                            String name = result.getData().getName();
                            // Both fields must be present. The two empty strings fill the
                            // listener's other two arguments.
                            if (idcard != null && name != null) {
                                ToastUtils.toast("识别成功");
                                listener.onFragmentClosed(name, idcard, "", "", IDCerFragment.this);
                            } else {
                                ToastUtils.toast("识别失败,请重新尝试！");
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_idcer, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void fillViewAndData() {
        setListener();
        mDialog = Utils.getInfoDialog(getContext(), "正在识别身份证。。。");
        tvHint.setText(Html.fromHtml("拍摄时确保身份证<font color = '#1677FF'>边框完整，字体清晰，亮度均匀</font>"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any activity other than
        // OwnerCertifyActivity, which must be an AddresListener for this assignment to compile.
        listener = (OwnerCertifyActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings and nulls the view fields, so nothing may touch them
        // after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onListener() {
        // Launched for result so that the captured image path comes back to onActivityResult under
        // REQUEST_CODE.
        intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra("take_type", 1);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, and any result code but 17, is ignored; this includes a
        // cancelled capture.
        if (requestCode == REQUEST_CODE && resultCode == 17) {
            if (data != null) {
                if (!TextUtils.isEmpty(IDCardCamera.getImagePath(data))) {
                    // startOCR both compresses this file in place and runs recognition on it.
                    mAbsolutePath = IDCardCamera.getImagePath(data);
                    if (mAbsolutePath != null) {//表示保存到本地的图片绝对路径
                        startOCR(mAbsolutePath);
                    }
                }
            }
        }
    }

    /**
     * Builds a form-style request string that holds the Base64 image and wraps it in literal
     * double quotes, then Base64-encodes the whole string into ClassifyBean.data. The reply is
     * checked layer by layer: HTTP body, err_no, decoded JSON, image status, then card type. Only
     * a normal card reaches the listener.
     */
    private void startBaiDuOCR(String imagePath) {
        String s = "\"imgDirection=setImgDirFlag&type=st_ocrapi&appid=YOUR_APP_ID&object_type=id_card&accuracy_type=high&is_detect_risk=true&locate_type=v2&image=" + BitmapUtils.imageToBase64(imagePath) + "\"";


        String encode = Base64Utils.encode(s);

        ClassifyBean classifyBean = new ClassifyBean();
        classifyBean.setData(encode);
        // The one reading feeds both the signature hash and the classifySign call, so the two
        // values match.
        long timesStamp = System.currentTimeMillis(); // 获取当前时间戳
        String jsonString = JSONObject.toJSONString(classifyBean);

        // The hash input is the account key, the security key, the timestamp and the exact JSON
        // string of the body, joined in that order. Serialising classifyBean any other way would
        // change the hash.
        String SHA256 = Utils.getSHA256(Urls.Account_Key + Urls.Security_Key + timesStamp + jsonString);

        Call<BaiDuOCRResponse> call = Utils.getApiServices(Urls.BAI_DU_OCR_URL).classifySign(classifyBean, "application/json",
                "application/json", Urls.Account_Key, SHA256, timesStamp);

        call.enqueue(new Callback<BaiDuOCRResponse>() {
            @Override
            public void onResponse(Call<BaiDuOCRResponse> call, Response<BaiDuOCRResponse> response) {
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "识别失败,请重新尝试", Toast.LENGTH_LONG).show();
                    return;
                }

                if (response.body() != null) {
                    BaiDuOCRResponse baiDuOCRResponse = response.body();
                    // err_no 0 is the only success value. The result field is itself Base64 and
                    // decodes to the JSON that is read into BaiDuOCRBean.
                    if (baiDuOCRResponse.getErr_no() == 0) {
                        String result = baiDuOCRResponse.getResult();
                        String decode = Base64OCRUtils.decode(result);
                        Gson gson = new Gson();
                        BaiDuOCRBean baiDuOCRBean = gson.fromJson(decode, BaiDuOCRBean.class);
                        if (baiDuOCRBean != null) {
                            if (baiDuOCRBean.getImage_info() != null) {
                                // A non-card image or the back side of the card ends the flow with
                                // a toast, before the card type is examined.
                                if ("non_idcard".equals(baiDuOCRBean.getImage_info().getImage_status())) {
                                    Toast.makeText(getActivity(), "未检测到身份证", Toast.LENGTH_LONG).show();
                                    return;
                                } else {
                                    String image_status = baiDuOCRBean.getImage_info().getImage_status();
                                    if ("reversed_side".equals(image_status)) {
                                        Toast.makeText(getActivity(), "请使用身份证正面检测", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                            }

                            String idcard_type = baiDuOCRBean.getImage_info().getIdcard_type();
                            boolean bokTag = false;
                            // Only "normal" sets bokTag. The listed reject types, and any type not
                            // listed, leave it false and go to showTipDialog.
                            switch (idcard_type) {
                                case "normal":
                                    bokTag = true;
                                    break;
                                case "temporary":
                                    bokTag = false;
                                    break;
                                case "screen":
                                    bokTag = false;
                                    break;
                                case "unknown":
                                    bokTag = false;
                                    break;
                                case "copy":
                                    bokTag = false;
                                    break;

                            }
                            if (bokTag) {
                                String name = "";
                                String idcard = "";
                                List<BaiDuOCRBean.RetBean> ret = baiDuOCRBean.getRet();
                                // Scans every recognised field by its label. A missing label
                                // leaves its value as an empty string, and a repeated label keeps
                                // the last match.
                                for (BaiDuOCRBean.RetBean bean : ret) {
                                    if ("姓名".equals(bean.getWord_name())) {
                                        name = bean.getWord();
                                    }
                                    if ("公民身份号码".equals(bean.getWord_name())) {
                                        idcard = bean.getWord();
                                    }
                                }
                                listener.onFragmentClosed(name, idcard, "", "", IDCerFragment.this);
                            } else {
                                showTipDialog(idcard_type);
                            }
                        } else {
                            Toast.makeText(getActivity(), "识别失败,请重新尝试", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "识别失败,请重新尝试", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "识别失败,请重新尝试", Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onFailure(Call<BaiDuOCRResponse> call, Throwable t) {
                // Uses the application context, which does not depend on the fragment still being
                // attached.
                Utils.showNetFailureMsg(EApplication.getContext(), t);
            }
        });
    }

    /**
     * Maps a card type to a tip. copy, temporary and screen share one message asking for the
     * original card, unknown gets a reshoot hint, and any other value still shows the dialog, with
     * an empty tip.
     */
    public void showTipDialog(String idcard_type) {
        String tips = "";
        switch (idcard_type) {
            case "copy":
                tips = "请使用身份证原件进行识别";
                break;
            case "temporary":
                tips = "请使用身份证原件进行识别";
                break;
            case "screen":
                tips = "请使用身份证原件进行识别";
                break;
            case "unknown":
                tips = "不好意思,未能从您所拍摄的证件照片中提取有用信息,请注意拍摄角度及光线重新拍摄";
                break;
            default:
                tips = "";

        }

        IdCardTipDialog idCardTipDialog = new IdCardTipDialog(getActivity());
        // The confirm button does nothing; only the cancel button closes the dialog.
        idCardTipDialog.setDialogOnClickListener(new IdCardTipDialog.DialogOnClick() {
            @Override
            public void OnClickButtonYes() {
            }

            @Override
            public void OnClickButtonNo() {
                idCardTipDialog.dismiss();
            }
        });
        idCardTipDialog.setTips(tips);
        idCardTipDialog.show();
    }

    /**
     * 识别身份证
     *
     * @param absolutePath 身份证路径
     */
    private void startOCR(String absolutePath) {
        // The guard stops a repeated call from showing the dialog twice; mHandler dismisses it
        // later.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);
        LogUtil.e("Mr.U", "压缩前文件大小是：" + FileSizeUtil.getFileOrFilesSize(absolutePath, 2));
        long start = System.currentTimeMillis();
        // Given the same path whose size is logged before and after, so both log lines read the
        // one file.
        ImageUtils.compressImage(bitmap, absolutePath);
        LogUtil.e("Mr.U", "压缩end" + (System.currentTimeMillis() - start));
        LogUtil.e("Mr.U", "压缩后文件大小是：" + FileSizeUtil.getFileOrFilesSize(absolutePath, 2));

        // Recognition runs off the calling thread. The result reaches the UI only as a what-1
        // message handled by mHandler.
        new Thread(() -> {
            Looper.prepare();
            Message msg = Message.obtain();
            msg.what = 0;
            mHandler.sendMessage(msg);
            String result = OcrUtils.runOcr(absolutePath);//开始识别
            Gson gson = new Gson();
            Message msgs = Message.obtain();
            msgs.what = 1;
            OCRBean ocrBean = gson.fromJson(result, OCRBean.class);
            if (ocrBean != null) {
                List<OCRBean.ResultListBean> result_list = ocrBean.getResult_list();
                // Only the first entry of result_list is used, so with two cards the second is
                // ignored. A null or empty list leaves msgs.obj null, which mHandler reports as a
                // failure.
                if (result_list != null && result_list.size() > 0) {
                    OCRBean.ResultListBean resultListBean = result_list.get(0);
                    msgs.obj = resultListBean;
                }
            }
            // Sent even when parsing yields nothing, so that mHandler can dismiss the dialog and
            // report the failure.
            mHandler.sendMessage(msgs);
        }).start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDialog is null if fillViewAndData never ran. Dismissing it here also makes mHandler
        // drop any result still on its way.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Bound through IDCerFragment_ViewBinding, which forwards debounced clicks on rl_ocr to this
     * method.
     */
    @OnClick(R.id.rl_ocr)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_ocr:
                startIdCardFront();
                break;
        }
    }

    private void setListener() {
    }

    /**
     * This SDK flow is the one the rl_ocr click starts. When advancedInfo is empty, success
     * passes the name and ID number on without a warning check.
     */
    private void startIdCardFront() {
        // The SDK runs capture and recognition itself, and its callbacks deliver either a parsed
        // IdCardOcrResult or an error.
        OcrSDKKit.getInstance().startProcessOcrResultEntity(getActivity(), OcrType.IDCardOCR_FRONT, CustomConfigUtil.getInstance().getSwitchConfig(), IdCardOcrResult.class, new ISdkOcrEntityResultListener<IdCardOcrResult>() {
            @Override
            public void onProcessSucceed(IdCardOcrResult ocrResult, String ocrImagePath) {
                String advancedInfo = ocrResult.getAdvancedInfo();
                Log.e("getAdvancedInfo", "" + advancedInfo);
                if (!TextUtils.isEmpty(advancedInfo)) {
                    Gson gson = new Gson();
                    IdCardAdvancedInfo idCardAdvancedInfo = gson.fromJson(ocrResult.getAdvancedInfo(), IdCardAdvancedInfo.class);
                    List<Integer> warnInfos = idCardAdvancedInfo.getWarnInfos();
                    // Only the first warning code is shown: for warnInfos [-9102, -9105] the
                    // dialog gets "-9102". An empty list means the card passed, and its fields go
                    // to the listener.
                    if (idCardAdvancedInfo.getWarnInfos() != null && idCardAdvancedInfo.getWarnInfos().size() > 0) {
                        Log.e("getWarnInfos", "" + warnInfos.get(0));
                        showTipsDialog(String.valueOf(warnInfos.get(0)));
                    } else {
                        String name = ocrResult.getName();
                        String idNum = ocrResult.getIdNum();
                        listener.onFragmentClosed(name, idNum, "", "", IDCerFragment.this);
                    }
                } else {
                    listener.onFragmentClosed(ocrResult.getName(), ocrResult.getIdNum(), "", "", IDCerFragment.this);
                }

            }

            @Override
            public void onProcessFailed(String errorCode, String message, String detailMessage) {
                // A failure whose message is the user-stop text closes silently; every other
                // failure shows the generic retry tip.
                if (!message.equals("用户主动停止文字识别")) {
                    showTipsDialog("Failed");
                }
                Log.e("onProcessFailed", "errorCode=" + errorCode + "   message=" + message + "     requestId=" + detailMessage);

            }
        });
    }


    /**
     * Looks up the retake tip for an SDK warning code given as a string, or for "Failed" on a
     * general failure. A code not listed still shows the dialog, with an empty tip.
     */
    public void showTipsDialog(String errorCode) {
        String tips = "";
        switch (errorCode) {
            case "-9100":
                tips = "身份证有效日期不合法,请重新拍摄";
                break;
            case "-9101":
                tips = "身份证边框不完整,请重新拍摄";
                break;
            case "-9102":
                tips = "身份证复印件,请重新拍摄";
                break;
            case "-9103":
                tips = "身份证翻拍,请重新拍摄";
                break;
            case "-9104":
                tips = "临时身份证,请重新拍摄";
                break;
            case "-9105":
                tips = "身份证框内遮,请重新拍摄";
                break;
            case "-9106":
                tips = "身份证 PS,请重新拍摄";
                break;
            case "-9107":
                tips = "身份证反光,请重新拍摄";
                break;
            case "Failed":
                tips = "识别失败,请重新拍摄";
                break;
            default:
                tips = "";

        }
        IdCardTipDialog idCardTipDialog = new IdCardTipDialog(getActivity());
        // Same buttons as in showTipDialog: only cancel dismisses.
        idCardTipDialog.setDialogOnClickListener(new IdCardTipDialog.DialogOnClick() {
            @Override
            public void OnClickButtonYes() {
            }

            @Override
            public void OnClickButtonNo() {
                idCardTipDialog.dismiss();
            }
        });
        idCardTipDialog.setTips(tips);
        idCardTipDialog.show();
    }
}
