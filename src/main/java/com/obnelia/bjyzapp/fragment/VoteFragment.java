/*
 * Hosts two child pages in a pager under two tab headers: pending votes at index 0 and completed
 * votes at index 1. initView inflates and binds the layout, builds both child fragments and finds
 * the status bar view. fillViewAndData then styles the status bar, attaches the pager adapter,
 * marks the first tab selected and registers this fragment as the page listener. Tab clicks and
 * page swipes both run the same restyling of text colors, underlines and selected state, so the
 * headers follow the pager however the page changes. mFragments is shared with MyAdapter, so
 * initFragment must run before the adapter is set.
 */
package com.obnelia.bjyzapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.ui.vote.fragment.HadVoteFragment;
import com.obnelia.bjyzapp.ui.vote.fragment.NoVoteFragment;
import com.obnelia.bjyzapp.view.CustomViewPager;

import java.util.ArrayList;

public class VoteFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.tvNoVote)
    TextView tvNoVote;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tvhadVote)
    TextView tvhadVote;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.rlNoVote)
    RelativeLayout rlNoVote;
    @BindView(R.id.rlHadVote)
    RelativeLayout rlHadVote;


    protected View statusBarView;
    Unbinder unbinder;

    /**
     * Puts msg into the arguments bundle under the key ARGS before returning the new fragment.
     */
    public static VoteFragment newInstance(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS", msg);
        VoteFragment instance = new VoteFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_vote, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The child fragments are built before the view is returned, so mFragments is filled by
        // the time fillViewAndData hands the adapter to the pager.
        initFragment();
        // This view is looked up directly rather than through ButterKnife, so it is null when the
        // layout has no such id; fillViewAndData checks for that before styling.
        statusBarView = view.findViewById(R.id.status_bar_view);
        return view;
    }

    @Override
    public void fillViewAndData() {
        if (statusBarView != null) {
            ImmersionBar.with(this).statusBarView(statusBarView)//状态栏字体是深色，不写默认为亮色
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarColor(R.color.white).navigationBarDarkIcon(true)
                    .init();
        }

        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        viewPager.setOffscreenPageLimit(0);
        // Only the selected state is set here to match the pager's starting page 0; text colors
        // and underlines stay as the layout defines them until the first click or page change.
        rlNoVote.setSelected(true);
        // Once registered, swipes reach onPageSelected and keep the tab headers in step with the
        // visible page.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Page order matters: MyAdapter reads this list directly, so index 0 must be the pending page
     * and index 1 the completed page to match the 0 and 1 cases in onClick and onPageSelected.
     */
    private ArrayList<Fragment> mFragments;

    private void initFragment() {
        mFragments = new ArrayList<>();

        NoVoteFragment noVoteFragment = NoVoteFragment.newInstance("待投票");
        HadVoteFragment hadVoteFragment = HadVoteFragment.newInstance("已投票");

        mFragments.add(noVoteFragment);
        mFragments.add(hadVoteFragment);

    }

    @OnClick({R.id.rlNoVote, R.id.rlHadVote})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlNoVote:
                tvNoVote.setTextColor(getResources().getColor(R.color.blue_new));
                tvhadVote.setTextColor(getResources().getColor(R.color.tv333333));
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.GONE);
                viewPager.setCurrentItem(0);
                tabSelected(rlNoVote);
                break;
            case R.id.rlHadVote:
                tvNoVote.setTextColor(getResources().getColor(R.color.tv333333));
                tvhadVote.setTextColor(getResources().getColor(R.color.blue_new));
                tvLine1.setVisibility(View.GONE);
                tvLine2.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                tabSelected(rlHadVote);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        switch (i) {
            case 0:
                tvNoVote.setTextColor(getResources().getColor(R.color.blue_new));
                tvhadVote.setTextColor(getResources().getColor(R.color.tv333333));
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.GONE);
                tabSelected(rlNoVote);
                break;
            case 1:
                tvNoVote.setTextColor(getResources().getColor(R.color.tv333333));
                tvhadVote.setTextColor(getResources().getColor(R.color.blue_new));
                tvLine1.setVisibility(View.GONE);
                tvLine2.setVisibility(View.VISIBLE);
                tabSelected(rlHadVote);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Clearing both tabs before setting the given one leaves exactly one tab in the selected
     * state.
     */
    private void tabSelected(RelativeLayout view) {
        rlNoVote.setSelected(false);
        rlHadVote.setSelected(false);

        view.setSelected(true);

    }

    /**
     * FragmentPagerAdapter asks getItem only for positions whose fragment is not yet held by the
     * child FragmentManager.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt instance for each position instead of creating a new fragment.
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            // The count is 2 once initFragment has run.
            return mFragments.size();
        }
    }

}
