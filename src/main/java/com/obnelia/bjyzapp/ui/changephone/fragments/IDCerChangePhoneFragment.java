/*
 * Lets the user capture the front of an identity card and turns it into a name and ID number,
 * which are handed to the host activity through AddresListener.onFragmentClosed. Tapping the OCR
 * area starts the OCR SDK's front-side flow, and showTipsDialog maps that flow's warnings to
 * retake messages. A second path, started from onListener, opens a camera activity, compresses the
 * returned photo and runs OcrUtils on a worker thread. That path posts its first result to
 * mHandler on the main thread, and mDialog both spans the work and decides whether the result is
 * used. startBaiDuOCR sends a signed request to another recognition endpoint and reports card-type
 * problems through showTipDialog.
 */
package com.obnelia.bjyzapp.ui.changephone.fragments;

import android.annotation.SuppressLint;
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
import com.obnelia.bjyzapp.ui.changephone.activity.CertificationActivity;
import com.obnelia.bjyzapp.utils.Base64OCRUtils;
import com.obnelia.bjyzapp.utils.Base64Utils;
import com.obnelia.bjyzapp.utils.BitmapUtils;
import com.obnelia.bjyzapp.utils.CustomConfigUtil;
import com.obnelia.bjyzapp.utils.FileSizeUtil;
import com.obnelia.bjyzapp.utils.ImageUtils;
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

/**
 * 身份证拍摄页面。
 */
public class IDCerChangePhoneFragment extends BaseFragment implements RxCountDown.LimitRepeatListener {

    @BindView(R.id.iv_idcard)
    ImageView ivIdcard;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.rl_ocr)
    RelativeLayout rlOcr;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    Unbinder unbinder;

    /**
     * Set in onAttach from the host activity; each successful recognition path ends by calling
     * onFragmentClosed on it with the name, the card number and two empty strings.
     */
    private AddresListener listener;

    private Intent intent;
    //拍摄后照片位置
    private String mAbsolutePath;
    /**
     * Request code for the camera activity; onActivityResult handles only results that carry this
     * code.
     */
    public static final int REQUEST_CODE = 10;
    /**
     * Progress dialog built in fillViewAndData; startOCR shows it and mHandler dismisses it, so it
     * must exist before any camera result arrives.
     */
    private SimpleArcDialog mDialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_idcer, container, false);
        // The binding is kept so onDestroyView can release the view references; the bound fields
        // are null after that.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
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
        // The cast means the host must be a CertificationActivity; any other host throws
        // ClassCastException at attach time.
        listener = (CertificationActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onListener() {
        // Opens the camera screen with take_type 1; the photo path comes back through
        // onActivityResult under REQUEST_CODE.
        intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra("take_type", 1);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for this request, a result code of 17 and a non-empty image path; canceled
        // or empty results are ignored without any message.
        if (requestCode == REQUEST_CODE && resultCode == 17 && data != null && !TextUtils.isEmpty(IDCardCamera.getImagePath(data))) {
            mAbsolutePath = IDCardCamera.getImagePath(data);
            if (mAbsolutePath != null) {
                startOCR(mAbsolutePath);
            }
        }
    }

    private void startBaiDuOCR(String mAbsolutePath) {
        // The whole parameter string, quotes included, with the image embedded as Base64, is
        // Base64-encoded again and sent as the bean's single data field.
        String encode = Base64Utils.encode("\"imgDirection=setImgDirFlag&type=st_ocrapi&appid=APP_ID&object_type=id_card&accuracy_type=high&is_detect_risk=true&locate_type=v2&image=" + (BitmapUtils.imageToBase64(mAbsolutePath) + "\""));
        ClassifyBean classifyBean = new ClassifyBean();
        classifyBean.setData(encode);
        // One timestamp is used both in the signed string and as the request argument, so the
        // signature and the sent time match.
        long timeDiff = System.currentTimeMillis();
        String stringClassifyBean = JSONObject.toJSONString(classifyBean);
        // The signature input is the account key, the security key, the timestamp and the JSON
        // form of the bean, concatenated in that order; its SHA-256 digest is sent along with the
        // account key.
        String toHashKey = com.obnelia.bjyzapp.utils.Urls.Account_Key + com.obnelia.bjyzapp.utils.Urls.Security_Key + timeDiff + stringClassifyBean;
        String shaStr = com.obnelia.bjyzapp.utils.Utils.getSHA256(toHashKey);
        Call<BaiDuOCRResponse> responseCall = com.obnelia.bjyzapp.utils.Utils.getApiServices(com.obnelia.bjyzapp.utils.Urls.BAI_DU_OCR_URL).classifySign(classifyBean, "application/json", "application/json", com.obnelia.bjyzapp.utils.Urls.Account_Key, shaStr, timeDiff);
        responseCall.enqueue(new Callback<BaiDuOCRResponse>() {
            // Toast durations are passed as the raw value 1, which equals Toast.LENGTH_LONG; the
            // annotation silences the lint check for that.
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(Call<BaiDuOCRResponse> call, Response<BaiDuOCRResponse> response) {
                if (response.body() != null) {
                    if (response.body() != null) {
                        BaiDuOCRResponse baiDuResponse = response.body();
                        // Only err_no 0 counts as success; the result field is Base64 text holding
                        // JSON that Gson maps to BaiDuOCRBean.
                        if (baiDuResponse.getErr_no() == 0) {
                            String decodeResult = Base64OCRUtils.decode(baiDuResponse.getResult());
                            Gson gson = new Gson();
                            BaiDuOCRBean baiDuOCRBean = gson.fromJson(decodeResult, BaiDuOCRBean.class);
                            if (baiDuOCRBean != null) {
                                if (baiDuOCRBean.getImage_info() != null) {
                                    // A photo with no card, or one showing the back side, stops
                                    // here with a toast and no listener call.
                                    if ("non_idcard".equals(baiDuOCRBean.getImage_info().getImage_status())) {
                                        Toast.makeText(getActivity(), "未检测到身份证", 1).show();
                                        return;
                                    }
                                    if ("reversed_side".equals(baiDuOCRBean.getImage_info().getImage_status())) {
                                        Toast.makeText(getActivity(), "请使用身份证正面检测", 1).show();
                                        return;
                                    }
                                }
                                String idcard_type = baiDuOCRBean.getImage_info().getIdcard_type();
                                if (idcard_type.equals("normal")) {
                                    String name = "";
                                    String cardNum = "";
                                    List<BaiDuOCRBean.RetBean> ret_bean_list = baiDuOCRBean.getRet();
                                    // Scans every recognized field by its label; a missing label
                                    // leaves that value as an empty string, and a repeated label
                                    // keeps the last one seen.
                                    for (BaiDuOCRBean.RetBean retBean : ret_bean_list) {
                                        if ("姓名".equals(retBean.getWord_name())) {
                                            name = retBean.getWord();
                                        }
                                        if ("公民身份号码".equals(retBean.getWord_name())) {
                                            cardNum = retBean.getWord();
                                        }
                                    }
                                    listener.onFragmentClosed(name, cardNum, "", "", IDCerChangePhoneFragment.this);
                                } else {
                                    // Any type other than normal goes to showTipDialog; for
                                    // example, copy shows the request to use the original card.
                                    showTipDialog(idcard_type);
                                }

                            } else {
                                Toast.makeText(getActivity(), "识别失败,请重新尝试", 1).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), "识别失败,请重新尝试", 1).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "识别失败,请重新尝试", 1).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "识别失败,请重新尝试", 1).show();
                }
            }

            @Override
            public void onFailure(Call<BaiDuOCRResponse> call, Throwable t) {
                com.obnelia.bjyzapp.utils.Utils.showNetFailureMsg(EApplication.getContext(), t);
            }
        });
    }

    /**
     * Maps an idcard_type to a message: copy, temporary and screen all ask for the original card,
     * unknown asks for a retake with better angle and light, and any other value leaves the dialog
     * text empty.
     */
    public void showTipDialog(String status) {
        String tips = "";
        switch (status) {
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
        }
        // The No button only dismisses the dialog and Yes does nothing, so the user retakes by
        // tapping the OCR area again.
        IdCardTipDialog idCardTipDialog = new IdCardTipDialog(getActivity());
        idCardTipDialog.setDialogOnClickListener(new IdCardTipDialog.DialogOnClick() {
            @Override
            public void OnClickButtonNo() {
                idCardTipDialog.dismiss();
            }

            @Override
            public void OnClickButtonYes() {

            }
        });
        idCardTipDialog.setTips(tips);
        idCardTipDialog.show();
    }

    /**
     * Created on the main thread as a field initializer, so messages posted from startOCR's worker
     * thread are handled on the main thread, where views and toasts can be touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1, the result message, is handled; the what 0 message the worker sends
            // first falls through without effect.
            if (msg.what == 1) {
                // The result is used only while the progress dialog is still showing; if it was
                // dismissed, for example in onDestroy, the message is dropped and the listener is
                // not called.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                } else {
                    return;
                }

                // obj is null when the worker found no parsed result; a result also counts as
                // failed if either the ID or the name is null.
                OCRBean.ResultListBean resultBean = (OCRBean.ResultListBean) msg.obj;
                if (resultBean == null) {
                    ToastUtils.toast("识别失败,请重新尝试！");
                } else {
                    String cardNum = resultBean.getData().getId();
                    String name = resultBean.getData().getName();
                    if (cardNum == null || name == null) {
                        ToastUtils.toast("识别失败,请重新尝试！");
                    } else {
                        ToastUtils.toast("识别成功");
                        listener.onFragmentClosed(name, cardNum, "", "", IDCerChangePhoneFragment.this);
                    }
                }
            }
        }
    };

    private void startOCR(String imagePath) {
        // Shows progress before the slow work; mHandler dismisses it when the result message
        // arrives.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        Bitmap image = BitmapFactory.decodeFile(imagePath);
        FileSizeUtil.getFileOrFilesSize(imagePath, 2);
        System.currentTimeMillis();
        // The photo is compressed back into the same path before recognition, so runOcr reads the
        // compressed file.
        ImageUtils.compressImage(image, imagePath);
        System.currentTimeMillis();
        // Recognition runs off the main thread, and results return only through mHandler messages.
        new Thread(() -> {
            Looper.prepare();
            Message msg = Message.obtain();
            msg.what = 0;
            mHandler.sendMessage(msg);
            String result = OcrUtils.runOcr(imagePath);
            Message msgResult = Message.obtain();
            msgResult.what = 1;

            Gson gson = new Gson();
            OCRBean ocrBean = gson.fromJson(result, OCRBean.class);
            if (ocrBean != null) {
                List<OCRBean.ResultListBean> result_ist = ocrBean.getResult_list();
                if (result_ist != null && result_ist.size() > 0) {
                    // Only the first entry of result_list is forwarded; an empty or missing list
                    // leaves obj null, which the handler reports as a failure.
                    msgResult.obj = result_ist.get(0);
                }
            }
            mHandler.sendMessage(msgResult);
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog when the fragment is destroyed; a later result message
        // then finds it not showing and is ignored.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void startIdCardFront() {
        // Starts the SDK's front-side ID card flow with the shared switch configuration and
        // receives results typed as IdCardOcrResult.
        OcrSDKKit.getInstance().startProcessOcrResultEntity(getActivity(),
                OcrType.IDCardOCR_FRONT,
                CustomConfigUtil.getInstance().getSwitchConfig(),
                IdCardOcrResult.class,
                new ISdkOcrEntityResultListener<IdCardOcrResult>() {

                    @Override
                    public void onProcessSucceed(IdCardOcrResult result, String requestId) {
                        result.getAdvancedInfo();
                        Log.e("getAdvancedInfo", result.getAdvancedInfo());
                        // advancedInfo is JSON with warning codes; when it is empty, nothing
                        // happens: no dialog and no listener call.
                        if (!TextUtils.isEmpty(result.getAdvancedInfo())) {
                            IdCardAdvancedInfo model = new Gson().fromJson(result.getAdvancedInfo(),
                                    IdCardAdvancedInfo.class);
                            // Only the first warning is shown, by its string value, so -9101
                            // becomes the incomplete-border message; with no warnings, the name
                            // and ID number go to the listener.
                            if (model.getWarnInfos() != null && model.getWarnInfos().size() > 0) {
                                Log.e("getWarnInfos", model.getWarnInfos().get(0) + "");
                                showTipsDialog(String.valueOf(model.getWarnInfos().get(0)));
                            } else {
                                String name = result.getName();
                                String cardId = result.getIdNum();
                                listener.onFragmentClosed(name, cardId, "", "", IDCerChangePhoneFragment.this);
                            }
                        }

                    }

                    @Override
                    public void onProcessFailed(String errorCode, String message, String requestId) {
                        // A failure whose message is the user-stop text shows no dialog; every
                        // other failure shows the generic retake message, and all failures are
                        // logged.
                        if (!message.equals("用户主动停止文字识别")) {
                            showTipsDialog("Failed");
                        }
                        Log.e("onProcessFailed", "errorCode=" + errorCode + "   message=" + message + "     requestId="
                                + requestId);
                    }
                });
    }

    /**
     * Maps the SDK's warning codes, passed as strings, and the Failed marker to retake messages;
     * an unlisted code gives a dialog with empty text.
     */
    public void showTipsDialog(String errorCode) {
        String tips = "";
        switch (errorCode) {
            //-9100,身份证有效日期不合法告警
            case "-9100":
                tips = "身份证有效日期不合法,请重新拍摄";
                break;
            //-9101,身份证边框不完整告警
            case "-9101":
                tips = "身份证边框不完整,请重新拍摄";
                break;
            //-9102,身份证复印件告警
            case "-9102":
                tips = "身份证复印件,请重新拍摄";
                break;
            //-9103,身份证翻拍告警
            case "-9103":
                tips = "身份证翻拍,请重新拍摄";
                break;
            //-9104,临时身份证告警
            case "-9104":
                tips = "临时身份证,请重新拍摄";
                break;
            //-9105,身份证框内遮挡告警
            case "-9105":
                tips = "身份证框内遮,请重新拍摄";
                break;
            //-9106,身份证 PS 告警
            case "-9106":
                tips = "身份证 PS,请重新拍摄";
                break;
            //-9107,身份证反光告警
            case "-9107":
                tips = "身份证反光,请重新拍摄";
                break;
            case "Failed":
                tips = "识别失败,请重新拍摄";
                break;
        }
        IdCardTipDialog idCardTipDialog = new IdCardTipDialog(getActivity());
        idCardTipDialog.setDialogOnClickListener(new IdCardTipDialog.DialogOnClick() {
            @Override
            public void OnClickButtonNo() {
                idCardTipDialog.dismiss();
            }

            @Override
            public void OnClickButtonYes() {

            }
        });
        idCardTipDialog.setTips(tips);
        idCardTipDialog.show();
    }

    private void setListener() {

    }

    /**
     * Taps on rl_ocr arrive here through IDCerChangePhoneFragment_ViewBinding; in this class, this
     * is the only caller of startIdCardFront.
     */
    @OnClick({R.id.rl_ocr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_ocr:
                startIdCardFront();
                break;
        }
    }
}
