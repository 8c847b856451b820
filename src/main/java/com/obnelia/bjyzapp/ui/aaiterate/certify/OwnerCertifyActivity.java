/*
 * Runs the owner verification flow as a sequence of on-screen steps. The user picks a building and
 * room in an address fragment, then fills in a name and ID number through a tab pager of two
 * certificate fragments or through a camera photo read by OCR, and submits to a remote service.
 * The result is handed to CerHintActivity. mProgress records the current step, and onBack walks
 * back one step at a time by reversing the view changes that onClick and onFragmentClosed make.
 * When the stored classify flag is 1, the Next button skips the identity steps and calls the
 * quick-auth endpoint with only the room id. Fragments report back through onFragmentClosed, and
 * OCR results arrive on mHandler from a worker thread.
 */
package com.obnelia.bjyzapp.ui.aaiterate.certify;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.wildma.idcardcamera.camera.CameraActivity;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.beans.OCRBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.defined.CustomDialog;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.inter.AddresListener;
import com.obnelia.bjyzapp.ui.aaiterate.fragments.CertifyAddressFragment;
import com.obnelia.bjyzapp.ui.aaiterate.fragments.IDCerFragment;
import com.obnelia.bjyzapp.ui.aaiterate.fragments.OtherCerFragment;
import com.obnelia.bjyzapp.ui.login.LoadingPageActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.FileSizeUtil;
import com.obnelia.bjyzapp.utils.ImageUtils;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.OcrUtils;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 业主认证界面，调用身份证 OCR并且提交业主认证
 */
public class OwnerCertifyActivity extends BaseActivity implements AddresListener {

    /**
     * These three images form a step indicator for address, info and certificate. onClick,
     * onFragmentClosed and onBack swap their backgrounds between the complete, selected and
     * unselected drawables so the indicator tracks mProgress.
     */
    @BindView(R.id.iv_address_flag)
    ImageView ivAddressFlag;
    @BindView(R.id.iv_info_flag)
    ImageView ivInfoFlag;
    @BindView(R.id.iv_cer_flag)
    ImageView ivCerFlag;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.ll_address_detail)
    LinearLayout llAddressDetail;
    /**
     * Assigned only in initFragment, each time the address picker is opened.
     */
    private FragmentManager fm;

    @BindView(R.id.fl_container)
    FrameLayout glContainer;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_select_community)
    LinearLayout llSelectCommunity;
    @BindView(R.id.ll_new_cer)
    LinearLayout llNewCer;
    @BindView(R.id.ll_certify)
    LinearLayout llCertify;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.ll_address_d)
    LinearLayout llAddressD;
    @BindView(R.id.now_cer)
    LinearLayout nowCer;
    @BindView(R.id.tv_new_cer_address)
    TextView tvNewCerAddress;

    /**
     * Path of the photo returned by the ID camera; it is also the file that startOCR compresses
     * and passes to OCR.
     */
    private String mAbsolutePath;
    private String mId;
    /**
     * mRoomId and mBuildingId stay null until the address fragment reports a non-empty selection;
     * both submission calls send them as they are.
     */
    private String mRoomId;
    /**
     * Read from the launch intent with a default of false. When true, the exit button is hidden;
     * the value is also forwarded to CerHintActivity.
     */
    private boolean mIsMyCer;
    private String mBuildingId;
    private String mIdCard;
    private String mName;
    private NeighborhoodBean mBean;
    private String mCommunityName;
    /**
     * Starts empty and is rebuilt in onFragmentClosed as community name plus both address parts;
     * shown on the identity step and saved again on submit.
     */
    private String mTotalAddress="";
    /**
     * Tags the camera launch so onActivityResult can match its result.
     */
    public static final int REQUEST_CODE = 101;
    private OtherCerFragment otherCerFragment;
    private IDCerFragment idCerFragment;
    /**
     * Step counter: 0 is address selection, 1 is the identity step, 2 means name and ID are filled
     * in, and 3 means submit was pressed. onBack reads it to decide which views to restore.
     */
    private int mProgress=0;
    /**
     * Read from preferences with a default of 0; only the value 1 switches Next to the quick-auth
     * path.
     */
    private int classify_type;
    private Intent intent;
    private ApiServices apiServices;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.mTab)
    TabLayout mTab;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    /**
     * Set to 0 when the data came from the ID-card tab or from OCR, and to 1 when it came from the
     * other-certificate tab.
     */
    private int index = 0;
    private CertifyAddressFragment mAddressFragment;

    @Override
    protected void initView() {

    }

    /**
     * Created during activity construction, so it handles messages on the main thread. It acts
     * only on what == 1, and only while loadDialog is still showing, so a result that arrives
     * after the dialog is gone is dropped. msg.obj is null when the OCR response held no result
     * entries.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                if(loadDialog.isShowing()){
                    loadDialog.dismiss();
                    OCRBean.ResultListBean bean = (OCRBean.ResultListBean) msg.obj;
                    if(bean == null){
                        ToastUtils.toast("识别失败,请重新尝试！");
                        return;
                    }
                    String idCard = bean.getData().getId();
                    String name = bean.getData().getName();
                    // Both fields must be present to count as success. OCR writes the raw values
                    // without the "姓 名：" and "证件号码：" labels that onFragmentClosed adds, so the
                    // replace calls on submit leave them unchanged.
                    if(idCard == null || name == null){
                        ToastUtils.toast("识别失败,请重新尝试！");
                    }else{
                        ToastUtils.toast("识别成功");
                        tvIdcard.setText(idCard);
                        tvName.setText(name);
                        index = 0;
                    }
                }
            }
        }
    };
    /**
     * Filled only by the quick-auth response and forwarded to CerHintActivity.
     */
    private String obligee="";

    @Override
    protected void findViews() {
        // The layout must be set before ButterKnife binds fields. The intent must carry a "bean"
        // extra, because its id and name are read directly with no null check.
        setContentView(R.layout.activity_owner_certify);
        ButterKnife.bind(this);
        classify_type= SharedPreferencesUtil.getIntData(OwnerCertifyActivity.this, ConstantValue.ISclassify,0);
        mBean = (NeighborhoodBean) getIntent().getSerializableExtra("bean");
        mIsMyCer = getIntent().getBooleanExtra("isMyCer",false);
        mId = mBean.getId();
        mCommunityName = mBean.getName();
        tvCommunity.setText(mCommunityName);
        // The client is built once here and reused by both FastAuthOwner and summitPeopsonInfo.
        apiServices=Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // initTab needs the bound pager and tab views, so it runs after bind.
        initTab();
    }

    @Override
    protected void initData() {
        setTitlebarContext("业主认证");
    }

    /**
     * Each call builds a new address fragment with the community id and name, and replaces
     * whatever is in the container rather than stacking on it. The transaction is not added to the
     * back stack, so Back goes through onBack instead of popping the fragment.
     */
    private void initFragment() {
        glContainer.setVisibility(View.VISIBLE);
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        mAddressFragment = null;
        mAddressFragment = new CertifyAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",mId);
        bundle.putString("name",mCommunityName);
        mAddressFragment.setArguments(bundle);
        ft.replace(R.id.fl_container, mAddressFragment);
        ft.commit();
    }

    @Override
    protected void setListeners() {
        // The method reference and the plain listener both dispatch into onClick below.
        llAddressDetail.setOnClickListener(this :: onClick);
        btnNext.setOnClickListener(this);
        btn_titlebar_right.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address_detail:
                // 选择地址
                initFragment();
                break;
            case R.id.btn_next:
                // Two-second debounce on Next only. Taps at t=1000 and t=2500 give 1500 < 2000, so
                // the second tap is ignored. lastClickTime starts at 0, so the first tap always
                // passes.
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // With the quick path, no identity data is collected: the request carries only
                // mRoomId.
                if (classify_type==1) {
                    FastAuthOwner();
                } else {
                    mProgress=1;
                    ivAddressFlag.setBackground(getResources().getDrawable(R.mipmap.cer_complete));
                    ivInfoFlag.setBackground(getResources().getDrawable(R.drawable.certify_selecteds));
                    ivCerFlag.setBackground(getResources().getDrawable(R.drawable.certify_un_selected));
                    llNewCer.setVisibility(View.VISIBLE);
                    llCertify.setVisibility(View.VISIBLE);
                    llSelectCommunity.setVisibility(View.GONE);
                    llAddressD.setVisibility(View.GONE);
                    btnNext.setVisibility(View.GONE);
                    // Users who came from their own certificate list get no exit option; others
                    // get a logout button labelled "退出".
                    if (mIsMyCer){
                        btn_titlebar_right.setVisibility(View.GONE);
                    }else {
                        btn_titlebar_right.setText("退出");
                        btn_titlebar_right.setVisibility(View.VISIBLE);
                    }
                    tvNewCerAddress.setText(mTotalAddress);
                }
                break;
            case R.id.btn_submit:
                mProgress=3;
                // Strips the labels written by onFragmentClosed. For example, "证件号码：110X" becomes
                // "110X" after replace and trim.
                mIdCard = tvIdcard.getText().toString().replace("证件号码：","").trim();
                mName = tvName.getText().toString().replace("姓 名：","").trim();
                // These values are stored before the request is sent, so they persist even if
                // submission fails.
                SharedPreferencesUtil.saveStringData(OwnerCertifyActivity.this,"认证时的身份证号",mIdCard);
                SharedPreferencesUtil.saveStringData(OwnerCertifyActivity.this,"认证时的名字",mName);
                SharedPreferencesUtil.saveStringData(OwnerCertifyActivity.this,"认证时选择的地址",mTotalAddress);
                summitPeopsonInfo();
                break;
            case R.id.btn_titlebar_right:
                intent=new Intent();
                String content = btn_titlebar_right.getText().toString().trim();
                // The title button's text decides its action: "退出" opens the logout dialog and
                // "重新拍摄" reopens the ID camera. Any other text, including the empty string set by
                // onBack, does nothing.
                if("退出".equals(content)){
                    showExitDialog();
                }else if("重新拍摄".equals(content)){
                    intent.setClass(OwnerCertifyActivity.this, CameraActivity.class);
                    intent.putExtra("take_type", 1);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both fragments are built once and the adapter returns those same instances from getItem. The
     * titles list runs in the same order as the pages list, so position 0 is the ID tab and
     * position 1 is the other tab.
     */
    private void initTab() {
        idCerFragment = new IDCerFragment();
        otherCerFragment = new OtherCerFragment();
        List<Fragment> viewPages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        viewPages.add(idCerFragment);
        viewPages.add(otherCerFragment);
        titles.add("身份证认证");
        titles.add("其他认证");
        vpContainer.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return viewPages.get(position);
            }

            @Override
            public int getCount() {
                return viewPages.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Tab labels come from getPageTitle, so they follow the titles list.
        mTab.setupWithViewPager(vpContainer);
    }

    /**
     * The meaning of result1 and result2 depends on the sender. For the address fragment they are
     * two address parts; for the certificate fragments they are the name and the ID number. The
     * container is hidden in every case.
     */
    @Override
    public void onFragmentClosed(String result1, String result2, String buildId, String roomId,Fragment fragment) {
        glContainer.setVisibility(View.GONE);
        if(fragment instanceof CertifyAddressFragment){
            // Only the first part is checked. An empty value clears the display and disables Next,
            // so an earlier room choice cannot be submitted with a blank address.
            if (TextUtils.isEmpty(result1)){
                tvAddressDetail.setText("");
                btnNext.setEnabled(false);
            }else {
                tvAddressDetail.setText(result1 + result2);
                btnNext.setEnabled(true);
                mBuildingId = buildId;
                mRoomId = roomId;
                // The assignment inside the call updates mTotalAddress before saving it. For
                // example, a community "A" with parts "3栋" and "101" gives "A3栋101".
                SharedPreferencesUtil.saveStringData(OwnerCertifyActivity.this,"认证时选择的地址",mTotalAddress = mCommunityName+result1+result2);
            }
        } else if(fragment instanceof IDCerFragment || fragment instanceof OtherCerFragment){
            // Moves to the confirm step: the form panel hides, the labelled values and the submit
            // button appear, and the title button switches to retaking the photo.
            llNewCer.setVisibility(View.VISIBLE);
            nowCer.setVisibility(View.VISIBLE);
            llCertify.setVisibility(View.GONE);
            ivInfoFlag.setBackground(getResources().getDrawable(R.mipmap.cer_complete));
            ivCerFlag.setBackground(getResources().getDrawable(R.drawable.certify_selecteds));
            tvName.setText("姓 名："+result1);
            tvIdcard.setText("证件号码："+result2);

            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(true);
            btn_titlebar_right.setText("重新拍摄");

            if(fragment instanceof IDCerFragment){
                index = 0;
            }else{
                index = 1;
            }
            mProgress=2;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OCR starts only for this request code, result code 17 and a non-null intent; other
        // results are ignored.
        if (requestCode == REQUEST_CODE && resultCode == 17 && data != null) {
            mAbsolutePath = IDCardCamera.getImagePath(data);
            if (mAbsolutePath != null) {
                startOCR(mAbsolutePath);
            }
        }
    }

    /**
     * Decoding and compression run on the calling main thread; the sizes of the same path are
     * logged before and after compressImage. Only the OCR call and JSON parsing run on the worker
     * thread, and the loading dialog stays up until mHandler receives the what == 1 message.
     */
    private void startOCR(String mAbsolutePath) {
        if(!loadDialog.isShowing()){
            loadDialog.show();
        }
        final String filePath = mAbsolutePath;
        Bitmap bitmap = BitmapFactory.decodeFile(mAbsolutePath);
        LogUtil.e("Mr.U","压缩前文件大小是：" + FileSizeUtil.getFileOrFilesSize(mAbsolutePath, 2));
        long startTime = System.currentTimeMillis();
        ImageUtils.compressImage(bitmap, mAbsolutePath);
        LogUtil.e("Mr.U","压缩" + "end" + (System.currentTimeMillis() - startTime));
        LogUtil.e("Mr.U","压缩后文件大小是：" + FileSizeUtil.getFileOrFilesSize(mAbsolutePath, 2));

        // The blocking OCR call runs off the main thread; results go back through mHandler because
        // views may only be touched on the main thread.
        new Thread(() -> {
            Looper.prepare();
            Message hintMsg = Message.obtain();
            hintMsg.what = 0;
            mHandler.sendMessage(hintMsg);
            //运行OCR
            String result = OcrUtils.runOcr(filePath);
            Message msg = Message.obtain();
            msg.what = 1;
            Gson gson = new Gson();
            OCRBean ocrBean = gson.fromJson(result, OCRBean.class);
            if(ocrBean != null){
                List<OCRBean.ResultListBean> resultLists = ocrBean.getResult_list();
                // Only the first entry of result_list is used. A null parse or an empty list
                // leaves msg.obj null, and the handler then shows the failure toast.
                if(resultLists != null && resultLists.size()>0){
                    msg.obj = (OCRBean.ResultListBean)resultLists.get(0);
                }
            }
            mHandler.sendMessage(msg);
        }).start();
    }

    /**
     * 快速认证，无需提交个人信息
     */
    private void FastAuthOwner() {
        // A non-null body always leads to CerHintActivity and finishes this screen. Code 1 stores
        // status 1 and sends flag 0. Code 0 stores status 0 and sends flag 1 with sign and msg.
        // Any other code adds neither flag nor status.
        loadDialog.show();
        apiServices.FastAuthOwner(mRoomId).enqueue(new MyCallback<ReturnReslut>(true,cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body()!=null){
                    int code=response.body().getCode();
                    LogUtil.e("111111111"+code);
                    Intent intent =new Intent(OwnerCertifyActivity.this, CerHintActivity.class);
                    if (code==1){
                        SharedPreferencesUtil.saveIntData(OwnerCertifyActivity.this,"认证状态",1);
                        intent.putExtra("flag",0);
                    }else if (code==0){
                        SharedPreferencesUtil.saveIntData(OwnerCertifyActivity.this,"认证状态",0);
                        int sign=response.body().getSign();
                        String msg=response.body().getMsg();
                        obligee = response.body().getObligee();
                        LogUtil.e("11111111"+obligee);
                        intent.putExtra("flag",1);
                        intent.putExtra("sign",sign);
                        intent.putExtra("msg",msg);
                        if (TextUtils.isEmpty(response.body().getMsg())){
                        }else {
                        }
                    }
                    intent.putExtra("isMyCer",mIsMyCer);
                    intent.putExtra("projectId",mId );
                    intent.putExtra("houseId", mRoomId);
                    intent.putExtra("obligee",obligee);
                    startActivity(intent);
                    // The event tells listening screens that community selection is finished
                    // before this activity closes.
                    MyEventBusModel eventBusModel = new MyEventBusModel();
                    eventBusModel.SELECT_COMMUNITY_ISFINISH = true;
                    EventBus.getDefault().post(eventBusModel);
                    finish();
                }else {
                    // With no body, the HTTP status drives the error tip, status 0 is stored and
                    // the user stays on this screen to retry.
                    int code=response.raw().code();
                    Utils.showWebErrorTipInActivity(OwnerCertifyActivity.this,code);
                    SharedPreferencesUtil.saveIntData(OwnerCertifyActivity.this,"认证状态",0);
                }
                // Dismissed on both branches so the dialog never outlives the response.
                if (loadDialog!=null){
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(OwnerCertifyActivity.this, t);
                SharedPreferencesUtil.saveIntData(OwnerCertifyActivity.this,"认证状态",0);
                if (loadDialog!=null){
                    loadDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends community, building, room, ID number and name in that order. The response handling
     * matches FastAuthOwner, except that obligee is not forwarded and the event is posted before
     * CerHintActivity starts.
     */
    private void summitPeopsonInfo() {
        showLoadingDialog();
        apiServices.getHomeOwerCer(mId, mBuildingId,  mRoomId, mIdCard, mName).enqueue(new MyCallback<ReturnReslut>(true,cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body()!=null){
                    int code=response.body().getCode();
                    Intent intent =new Intent(OwnerCertifyActivity.this, CerHintActivity.class);
                    if (code==1){
                        SharedPreferencesUtil.saveIntData(OwnerCertifyActivity.this,"认证状态",1);
                        intent.putExtra("flag",0);
                    }else if (code==0){
                        SharedPreferencesUtil.saveIntData(OwnerCertifyActivity.this,"认证状态",0);
                        int sign=response.body().getSign();
                        String msg=response.body().getMsg();
                        intent.putExtra("flag",1);
                        intent.putExtra("sign",sign);
                        intent.putExtra("msg",msg);
                        if (TextUtils.isEmpty(response.body().getMsg())){
                        }else {
                        }
                    }
                    MyEventBusModel eventBusModel = new MyEventBusModel();
                    eventBusModel.SELECT_COMMUNITY_ISFINISH = true;
                    EventBus.getDefault().post(eventBusModel);
                    intent.putExtra("isMyCer",mIsMyCer);
                    intent.putExtra("projectId",mId);
                    intent.putExtra("houseId",mRoomId);
                    startActivity(intent);
                    finish();
                }else {
                    int code=response.raw().code();
                    Utils.showWebErrorTipInActivity(OwnerCertifyActivity.this,code);
                    SharedPreferencesUtil.saveIntData(OwnerCertifyActivity.this,"认证状态",0);
                }
                // Runs after either branch, including after finish() has been called.
                dismissLoadingDialog();
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // A transport failure stores status 0 and keeps the user on the confirm step.
                Utils.showNetFailureMsg(OwnerCertifyActivity.this, t);
                SharedPreferencesUtil.saveIntData(OwnerCertifyActivity.this,"认证状态",0);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Links the account to a community. Code 1 posts the finished event, stores status 0 and opens
     * MainActivity. Code 0 shows the server message, or a fallback text when it is empty. A null
     * body shows the HTTP status tip.
     */
    private void addNeighborhoodRelation(String communityId) {
        Utils.getApiServices("http://203.0.113.10:83/services/v2/").addNeighborhood(communityId).enqueue(new MyCallback<ReturnReslut>(cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        Intent intent = new Intent();
                        MyEventBusModel eventBusModel = new MyEventBusModel();
                        eventBusModel.SELECT_COMMUNITY_ISFINISH = true;
                        EventBus.getDefault().post(eventBusModel);
                        intent.setClass(OwnerCertifyActivity.this, MainActivity.class);
                        SharedPreferencesUtil.saveIntData(OwnerCertifyActivity.this, "认证状态", 0);
                        startActivity(intent);
                        finish();
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(OwnerCertifyActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OwnerCertifyActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(OwnerCertifyActivity.this, code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {

            }
        });
    }

    /**
     * The system back key and the title bar's left button share the same stepwise back logic.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void leftBtnRespond() {
        onBack();
    }

    /**
     * Each press undoes one step. At step 0 the screen closes. From step 1 the address views come
     * back and the title button is cleared and hidden. From step 2 or 3 the form returns and step
     * 1 resumes.
     */
    private void onBack() {
        if(mProgress==0){
            finish();
        }else if(mProgress==1){
            ivAddressFlag.setBackground(getResources().getDrawable(R.drawable.certify_selecteds));
            ivInfoFlag.setBackground(getResources().getDrawable(R.drawable.certify_un_selected));
            ivCerFlag.setBackground(getResources().getDrawable(R.drawable.certify_un_selected));
            llNewCer.setVisibility(View.GONE);
            llCertify.setVisibility(View.GONE);
            llSelectCommunity.setVisibility(View.VISIBLE);
            llAddressD.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            btn_titlebar_right.setText("");
            btn_titlebar_right.setVisibility(View.GONE);
            mProgress=0;
        }else if(mProgress==2 || mProgress==3){
            llNewCer.setVisibility(View.GONE);
            nowCer.setVisibility(View.GONE);
            llCertify.setVisibility(View.VISIBLE);

            ivInfoFlag.setBackground(getResources().getDrawable(R.drawable.certify_selecteds));
            ivCerFlag.setBackground(getResources().getDrawable(R.drawable.certify_un_selected));

            btnSubmit.setVisibility(View.GONE);
            btnSubmit.setEnabled(false);
            // Restores the same title-button rule used when entering step 1 from Next.
            if (mIsMyCer){
                btn_titlebar_right.setVisibility(View.GONE);
            }else {
                btn_titlebar_right.setText("退出");
                btn_titlebar_right.setVisibility(View.VISIBLE);
            }

            mProgress=1;
        }
    }
    /**
     * Confirming clears the stored token, password and current project, then opens
     * LoadingPageActivity with CLEAR_TOP and finishes this screen. Cancelling only closes the
     * dialog.
     */
    private void showExitDialog() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确定退出当前账户？");
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferencesUtil.saveStringData(OwnerCertifyActivity.this, "TOKENVALUE", "");
                SharedPreferencesUtil.saveStringData(OwnerCertifyActivity.this, "AccountPwd", "");
                SharedPreferencesUtil.saveStringData(OwnerCertifyActivity.this, "TOKENVALUE", "");
                SharedPreferencesUtil.saveStringData(OwnerCertifyActivity.this, "CURRENTPROJECTID", "");
                Intent intent = new Intent(OwnerCertifyActivity.this, LoadingPageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CustomDialog dialog = builder.create(false);
        // Touching outside does not close the dialog, so the user must choose one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
