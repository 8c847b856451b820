/*
 * Switches between two fee pages, each a fragment, inside one container under two tab headers. A
 * tap on a header in onClick recolours the labels, swaps which underline is visible, records
 * tab_index and calls setTabSelection. That method hides every fragment that already exists, then
 * adds or shows the chosen one in a single transaction. findViews first looks the fragments up by
 * the same tags used when adding them, so after the activity is recreated the manager's restored
 * instances are reused rather than added again.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.fragment.ServiceFundsFragment1;
import com.obnelia.bjyzapp.fragment.ServiceFundsFragment2;

/**
 * 维修基金
 */
public class MaintenanceFundsActivity extends BaseActivity {
    /**
     * Starts at 0, so the first tab is shown during findViews.
     */
    private int tab_index=0;
    private FragmentManager fragmentManager;
    /**
     * 所有tab的下标
     */
    public static final int index_tab1 = 0;
    public static final int index_tab2 = 1;
    /**
     * Replaced on every setTabSelection call. A transaction cannot be reused after it is
     * committed.
     */
    private FragmentTransaction transaction;
    ServiceFundsFragment1 fragment1;
    ServiceFundsFragment2 fragment2;

    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.rl_general)
    RelativeLayout rlGeneral;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.rl_worry)
    RelativeLayout rlWorry;
    @BindView(R.id.tv_general)
    TextView tvGeneral;
    @BindView(R.id.tv_worry)
    TextView tvWorry;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_homeOwner)
    LinearLayout llHomeOwner;

    @Override protected void findViews() {
        // The layout has to be set before ButterKnife.bind, because binding searches the window's
        // views.
        setContentView(R.layout.activity_maintenance_funds);
        ButterKnife.bind(this);
        fragmentManager=getSupportFragmentManager();
        // Returns null on a first launch, and returns the restored fragment when the activity is
        // rebuilt.
        fragment1 = (ServiceFundsFragment1) fragmentManager.findFragmentByTag("fag1");
        fragment2 = (ServiceFundsFragment2) fragmentManager.findFragmentByTag("fag2");
        // This shows the first tab's fragment but leaves label colours and underlines as the
        // layout defines them, since only onClick changes those.
        setTabSelection(tab_index);

    }

    @Override protected void initView() {
        setTitlebarContext("维修基金");
    }

    @Override protected void initData() {

    }

    @Override protected void setListeners() {

    }

    /**
     * 设置tab的下标并直接跳转到指定界面
     */
    @Override
    @OnClick({R.id.rl_general, R.id.rl_worry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_general:
                tvGeneral.setTextColor(getResources().getColor(R.color.blue_new));
                tvWorry.setTextColor(getResources().getColor(R.color.tvc3));
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.GONE);
                // Example: tapping the second tab first creates fragment2 and adds it with tag
                // "fag2". Tapping this tab afterwards finds fragment1 non-null, so it is shown
                // again rather than rebuilt, and fragment2 is hidden.
                tab_index=0;
                setTabSelection(tab_index);
                break;
            case R.id.rl_worry:
                tvGeneral.setTextColor(getResources().getColor(R.color.tvc3));
                tvWorry.setTextColor(getResources().getColor(R.color.blue_new));
                tvLine1.setVisibility(View.GONE);
                tvLine2.setVisibility(View.VISIBLE);
                tab_index=1;
                setTabSelection(tab_index);
                break;

        }
    }
    /**
     * 根据传入的index来指定选中的Fragment
     *
     * @param index 每个tab页对应的下标
     */
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        transaction = fragmentManager.beginTransaction();
        // 先隐藏所有Fragment
        hintAllFragment(transaction);
        // An index other than 0 or 1 adds and shows nothing, so every fragment stays hidden.
        switch (index) {
            case index_tab1:
                if (fragment1 == null) {
                    // 如果为空，就创建新的并添加到界面上
                    fragment1 = new ServiceFundsFragment1();
                    transaction.add(R.id.fl_content,fragment1,"fag1");
                } else {
                    transaction.show(fragment1);
                }
                break;
            case index_tab2:
                if (fragment2 == null) {                                // 如果为空，就创建新的并添加到界面上
                    fragment2 = new ServiceFundsFragment2();
                    transaction.add(R.id.fl_content,fragment2,"fag2");
                } else {
                    transaction.show(fragment2);
                }
                break;
        }
        // This form of commit is still allowed after the activity has saved its state, but a
        // change made then may be missing after a restore.
        transaction.commitAllowingStateLoss();
    }
    /**
     * 先隐藏所有Tab对应的Fragment
     *
     * @param transaction 事务
     */
    private void hintAllFragment(FragmentTransaction transaction) {
        // A tab that was never opened has no fragment yet, so there is nothing to hide.
        if (null != fragment1) {
            transaction.hide(fragment1);
        }
        if (null != fragment2) {
            transaction.hide(fragment2);
        }

    }
}
