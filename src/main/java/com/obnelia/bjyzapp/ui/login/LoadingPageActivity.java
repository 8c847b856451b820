/*
 * Hosts two login fragments, phone-number login and account/password login, in a swipeable pager
 * with two tab headers above it. The fragments are built into mFragments during initData, and the
 * inner adapter serves them to the pager. Tapping a header and swiping to a page end in the same
 * styling. The active header text turns blue at 24 sp, the other drops to 18 sp, and tabSelected
 * moves the selected state to the active header. Page 0 is phone login and page 1 is password
 * login in every handler.
 */
package com.obnelia.bjyzapp.ui.login;

import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.ui.login.fragment.PassWordLoginFragment;
import com.obnelia.bjyzapp.ui.login.fragment.PhoneLoginFragment;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.CustomViewPager;

import java.util.ArrayList;

public class LoadingPageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tvPhoneLogin)
    TextView tvPhoneLogin;
    @BindView(R.id.tvPassWordLogin)
    TextView tvPassWordLogin;
    @BindView(R.id.rlPhoneLogin)
    RelativeLayout rlPhoneLogin;
    @BindView(R.id.rlPassWordLogin)
    RelativeLayout rlPassWordLogin;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;


    /**
     * Pager pages in order: index 0 is phone login and index 1 is password login. Both the click
     * handler and the page handler assume this order.
     */
    private ArrayList<Fragment> mFragments;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_loading_page180606);
        ButterKnife.bind(this);
        // Pans the window instead of resizing it when the keyboard opens, so the focused input
        // field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        com.obnelia.bjyzapp.utils.Utils.clearWebViewCache(this);
    }

    @Override
    protected void initData() {
        initFragment();
    }

    @Override
    protected void initView() {
        // setAdapter asks the adapter for its count, so mFragments must already be filled by
        // initData before this runs.
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(0);
        // The phone header starts selected to match page 0, which the pager shows first.
        rlPhoneLogin.setSelected(true);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void setListeners() {

    }

    /**
     * The titles passed to newInstance are the labels for phone login and account/password login.
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        PhoneLoginFragment phoneLoginFragment = PhoneLoginFragment.newInstance("手机号登录");
        PassWordLoginFragment passWordLoginFragment = PassWordLoginFragment.newInstance("账号密码登录");
        mFragments.add(phoneLoginFragment);
        mFragments.add(passWordLoginFragment);
    }


    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.rlPhoneLogin, R.id.rlPassWordLogin})
    public void onViewClicked(View view) {
        // Tap path: restyle both headers, then switch the page. When the page actually changes,
        // the pager also calls onPageSelected, which applies matching styling.
        switch (view.getId()) {
            case R.id.rlPhoneLogin:
                tvPhoneLogin.setTextColor(getResources().getColor(R.color.blue_new));
                tvPhoneLogin.setTextSize(24);
                tvPassWordLogin.setTextColor(getResources().getColor(R.color.tvc64));
                tvPassWordLogin.setTextSize(18);

                viewPager.setCurrentItem(0);
                tabSelected(rlPhoneLogin);
                break;
            case R.id.rlPassWordLogin:
                tvPassWordLogin.setTextColor(getResources().getColor(R.color.blue_new));
                tvPassWordLogin.setTextSize(24);
                tvPhoneLogin.setTextColor(getResources().getColor(R.color.tvc64));
                tvPhoneLogin.setTextSize(18);

                viewPager.setCurrentItem(1);
                tabSelected(rlPassWordLogin);
                break;
        }
    }

    /**
     * Clearing both headers first keeps exactly one selected. The argument is the header to mark.
     */
    private void tabSelected(RelativeLayout longClickView) {
        rlPhoneLogin.setSelected(false);
        rlPassWordLogin.setSelected(false);
        longClickView.setSelected(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipe path. Positions other than 0 and 1 change nothing, and with two fragments in the
        // adapter no other position occurs.
        if (position == 0) {
            tvPhoneLogin.setTextColor(getResources().getColor(R.color.blue_new));
            tvPhoneLogin.setTextSize(24);
            tvPassWordLogin.setTextColor(getResources().getColor(R.color.tvc3));
            tvPassWordLogin.setTextSize(18);
            viewPager.setCurrentItem(0);
            tabSelected(rlPhoneLogin);
        } else if (position == 1) {
            tvPassWordLogin.setTextColor(getResources().getColor(R.color.blue_new));
            tvPassWordLogin.setTextSize(24);
            tvPhoneLogin.setTextColor(getResources().getColor(R.color.tvc3));
            tvPhoneLogin.setTextSize(18);
            viewPager.setCurrentItem(1);
            tabSelected(rlPassWordLogin);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves pages straight from mFragments, and getCount follows its size. Adding a fragment
     * there adds a page, but the header styling above only handles positions 0 and 1.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
