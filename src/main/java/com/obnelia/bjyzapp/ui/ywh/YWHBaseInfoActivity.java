/*
 * Shows the committee info screen with two tabs, personal info and daily work, hosted in
 * fl_content and switched by tapping two header rows. findViews sets the layout, binds views,
 * takes the support fragment manager and selects tab_index, which starts at 0. setTabSelection
 * hides every fragment it already holds, then adds the chosen one on first use or shows the
 * existing one, all in one transaction. onAttachFragment stores attached fragments in the empty
 * fields, and onClick recolours the headers, swaps the underlines and selects the tab.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.fragment.YWHDailyWorkFragment;
import com.obnelia.bjyzapp.fragment.YWHPerInfoFragment;

/**
 * 业主委员会信息
 */
public class YWHBaseInfoActivity extends BaseActivity {

    @BindView(R.id.tv_perInfo)
    TextView tvPerInfo;
    @BindView(R.id.tv_daily_work)
    TextView tvDailyWork;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.rl_perInfo)
    RelativeLayout rlPerInfo;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.rl_daily_work)
    RelativeLayout rlDailyWork;
    @BindView(R.id.ll_homeOwner)
    LinearLayout llHomeOwner;

    //个人信息
    YWHPerInfoFragment fragment1;
    //日常工作
    YWHDailyWorkFragment fragment2;

    /**
     * Tab indices match the cases of setTabSelection: 0 for personal info, 1 for daily work.
     */
    public static final int index_tab1 = 0;
    /**
     * Current tab; it starts at 0, so the personal-info fragment is shown first.
     */
    private int tab_index = 0;//默认为0
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    public static final int index_tab2 = 1;


    @Override
    protected void findViews() {
        setContentView(R.layout.activity_ywh_baseinfo);
        ButterKnife.bind(this);
        fragmentManager = this.getSupportFragmentManager();
        setTabSelection(tab_index);
    }

    @Override
    protected void initView() {
        setTitlebarContext("业主委员会");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    /**
     * Any index other than 0 or 1 hides both fragments and shows none.
     */
    private void setTabSelection(int index) {
        transaction = fragmentManager.beginTransaction();
        // Hiding first leaves only the chosen fragment visible once the transaction commits.
        hintAllFragment(transaction);
        switch (index) {
            case 0:
                if (fragment1 == null) {
                    fragment1 = new YWHPerInfoFragment();
                    // Only the first fragment gets a tag; the second is added untagged.
                    transaction.add(R.id.fl_content, fragment1, "fag1");
                } else {
                    transaction.show(fragment1);
                }
                break;
            case 1:
                if (fragment2 == null) {

                    fragment2 = new YWHDailyWorkFragment();
                    transaction.add(R.id.fl_content, fragment2);
                } else {
                    transaction.show(fragment2);
                }
                break;
        }
        // Allowing state loss lets the commit run even after the activity state is saved, but such
        // a change may not survive recreation.
        transaction.commitAllowingStateLoss();
    }

    /**
     *   隐藏所有fragment
     */
    private void hintAllFragment(FragmentTransaction transaction) {
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Because of the else-if, one fragment fills at most one field, and a field already set is
        // never replaced.
        if (fragment1 == null && fragment instanceof YWHPerInfoFragment) {
            fragment1 = (YWHPerInfoFragment) fragment;
        } else if (fragment2 == null && fragment instanceof YWHDailyWorkFragment) {
            fragment2 = (YWHDailyWorkFragment) fragment;
        }

    }

    @OnClick({R.id.rl_perInfo, R.id.rl_daily_work})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_perInfo:
                //个人信息
                tvPerInfo.setTextColor(getResources().getColor(R.color.blue_new));
                tvDailyWork.setTextColor(getResources().getColor(R.color.tvc3));
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.GONE);
                tab_index = index_tab1;
                setTabSelection(tab_index);
                break;
            case R.id.rl_daily_work:
                //日常工作
                tvPerInfo.setTextColor(getResources().getColor(R.color.tvc3));
                tvDailyWork.setTextColor(getResources().getColor(R.color.blue_new));
                tvLine1.setVisibility(View.GONE);
                tvLine2.setVisibility(View.VISIBLE);

                tab_index = index_tab2;
                setTabSelection(tab_index);
                break;

        }
    }

}
