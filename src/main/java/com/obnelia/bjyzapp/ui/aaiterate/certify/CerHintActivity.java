/*
 * Shows the outcome of an owner certification (passed, failed or under review) from the "flag"
 * intent extra and sends the user on. initView reads every extra in setViews, records the chosen
 * project and house in shared preferences, and sets the hint, status image and button text for
 * that outcome. It then starts the status and wave GIFs once each and slides the hint and button
 * into place. setListeners routes btnNext to onListener, which branches on the same flag and
 * reuses the stored extras, and routes the titlebar button back to community selection.
 */
package com.obnelia.bjyzapp.ui.aaiterate.certify;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.ui.login.SelectCommunityActivity;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.DensityUtil;
import com.obnelia.bjyzapp.utils.RxCountDown;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CerHintActivity extends BaseActivity implements RxCountDown.LimitRepeatListener {

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_state)
    GifImageView ivState;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_wave)
    GifImageView ivWave;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Set once in setViews and read again by onListener; a value outside 0 to 2 changes no text
     * and gives btnNext no action.
     */
    private int mCerFlag;//0:成功,1:失败,2:审核中
    private String obligee;
    private boolean mIsMyCer;
    private String projectId;
    private String houseId;
    /**
     * Only 6, 7 or 8 offers manual certification after a failure; it is forwarded unchanged to
     * ArtificialActivity.
     */
    private int sign;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_cer_hint);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setTitlebarContext("");
        // The titlebar hides the back arrow and shows a button that returns to community selection
        // (see setListeners).
        imgBtn_titlebar_left.setVisibility(View.GONE);
        btn_titlebar_right.setText("返回重新认证");
        btn_titlebar_right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        setViews();
        initGIF();
        initAnimation();
    }

    private void setViews() {

        mCerFlag = getIntent().getIntExtra("flag", 0);//0:成功,1:失败,2:审核中
        String msg = getIntent().getStringExtra("msg");
        obligee = getIntent().getStringExtra("obligee");
        sign = getIntent().getIntExtra("sign", 0);
        mIsMyCer = getIntent().getBooleanExtra("isMyCer", false);
        projectId = getIntent().getStringExtra("projectId");
        houseId = getIntent().getStringExtra("houseId");
        // Written before the branch, so every outcome, failure included, records this project and
        // house as the current selection.
        SharedPreferencesUtil.saveIntData(this, ConstantValue.ISSelProjcet, 1);
        SharedPreferencesUtil.saveStringData(this, "CURRENTPROJECTID", projectId);
        SharedPreferencesUtil.saveStringData(this, "HOUSEID", houseId);
        switch (mCerFlag) {
            case 0://成功
                imgBtn_titlebar_left.setVisibility(View.GONE);
                btn_titlebar_right.setVisibility(View.GONE);
                btnNext.setText("进入首页");
                tvHint.setText("恭喜您,业主认证审核通过!");
                ivState.setImageResource(R.mipmap.cer_success);
                // Success broadcasts a MyEventBusModel with REFRESH_ISclassify set on the default
                // EventBus and persists ISclassify = 1.
                MyEventBusModel myEventBusModel = new MyEventBusModel();
                myEventBusModel.REFRESH_ISclassify = true;
                EventBus.getDefault().post(myEventBusModel);
                SharedPreferencesUtil.saveIntData(this, ConstantValue.ISclassify, 1);

                break;
            case 1:
                imgBtn_titlebar_left.setVisibility(View.GONE);
                btn_titlebar_right.setText("返回重新认证");
                btn_titlebar_right.setVisibility(View.VISIBLE);
                SharedPreferencesUtil.getStringData(this, "CURRENTPROJECTID", "");
                // Signs 6, 7 and 8 show a manual-certification button. Other failures use
                // INVISIBLE, which keeps the button's space in the layout. In both paths a
                // non-empty msg replaces the hint, otherwise the layout text stays.
                if (sign == 6 || sign == 7 || sign == 8) {
                    btnNext.setVisibility(View.VISIBLE);
                    btnNext.setText("使用人工认证");
                    if (!TextUtils.isEmpty(msg)) {
                        tvHint.setText(msg);
                    }
                } else {
                    btnNext.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(msg)) {
                        tvHint.setText(msg);
                    }
                }
                ivState.setImageResource(R.mipmap.cer_failed);

                break;
            case 2://审核中
                imgBtn_titlebar_left.setVisibility(View.GONE);
                btn_titlebar_right.setVisibility(View.GONE);
                btnNext.setText("返回首页");
                // A two-part styled hint: the first line in black at 22 sp and the rest in grey at
                // 16 sp. Each size is converted to pixels and then turned into a string by
                // appending "".
                Spanned msp = DensityUtil.colorString("提交成功,资料审核中\n", "#000000", DensityUtil.sp2px(this, 22) + "", "预计3个工作日内审核完毕,\n审核结果会推送到您手机上", "#636363", DensityUtil.sp2px(this, 16) + "");
                tvHint.setText(msp);
                ivState.setImageResource(R.mipmap.cer_check);
                break;
        }
    }

    private void initAnimation() {

        // The hint moves from 60 dp below its place to 30 dp above and back to 0 over 1000 ms. The
        // button follows the same path (50 dp, -25 dp, 0) over 1250 ms, so it settles 250 ms after
        // the text.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(tvHint, "translationY",
                new float[]{DensityUtil.dp2px(60.0F), DensityUtil.dp2px(-30.0F), 0f});
        mAnimator.setDuration(1000);
        mAnimator.start();

        ObjectAnimator mAnimator_btn = ObjectAnimator.ofFloat(btnNext, "translationY",
                new float[]{DensityUtil.dp2px(50.0F), DensityUtil.dp2px(-25.0F), 0f});
        mAnimator_btn.setDuration(1250);
        mAnimator_btn.start();
    }

    private void initGIF() {
        // The cast needs ivState to hold a GifDrawable, which is why initView calls setViews
        // before this method: each outcome sets a GIF resource there. With an unknown flag the
        // layout's drawable is used, and anything that isn't a GifDrawable throws
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) ivState.getDrawable();
        drawable.start();
        drawable.setLoopCount(1);//播放次数
        // With a loop count of 1, message 1 arrives after one playback of the status GIF, and
        // message 2 after one playback of the wave GIF.
        mHandler.postDelayed(() -> mHandler.obtainMessage(1).sendToTarget(), drawable.getDuration());

        // Here the GIF is the view's background, not its image.
        GifDrawable drawable_bg = (GifDrawable) ivWave.getBackground();
        drawable_bg.start();
        drawable_bg.setLoopCount(1);//播放次数
        mHandler.postDelayed(() -> mHandler.obtainMessage(2).sendToTarget(), drawable_bg.getDuration());
    }

    @Override
    protected void setListeners() {
        // Both buttons use RxCountDown's repeat-limited listener; btnNext calls back onListener on
        // this activity.
        RxCountDown.setOnLimitRepeatListener(btnNext, this);
        // Re-certifying opens community selection and finishes this screen, whatever the outcome.
        RxCountDown.setOnLimitRepeatListener(btn_titlebar_right, () -> {
            startActivity(new Intent(this, SelectCommunityActivity.class));
            finish();
        });


    }

    @Override
    public void onListener() {
        // Success and review open MainActivity, post SELECT_COMMUNITY_ISFINISH on the EventBus,
        // then finish.
        switch (mCerFlag) {
            case 0://成功
            case 2://审核中
                startActivity(new Intent(this, MainActivity.class));
                MyEventBusModel myEventBusModel = new MyEventBusModel();
                myEventBusModel.SELECT_COMMUNITY_ISFINISH = true;
                EventBus.getDefault().post(myEventBusModel);
                finish();
                break;
            case 1://失败
                // Failure forwards the owner, project, house and sign extras to manual
                // certification; msg and flag are not passed on.
                Intent intent = new Intent(this, ArtificialActivity.class);
                intent.putExtra("isMyCer", mIsMyCer);
                intent.putExtra("projectId", projectId);
                intent.putExtra("houseId", houseId);
                intent.putExtra("obligee", obligee);
                intent.putExtra("sign", sign);
                startActivity(intent);
                finish();
                break;
        }

    }

    /**
     * Left empty: clicks arrive through the RxCountDown listeners registered in setListeners.
     */
    @Override
    public void onClick(View v) {
    }

}
