/*
 * Drives the home screen: it reads the current project id, project name and certification type
 * from shared preferences, then sends asynchronous Retrofit requests for the theme, the feature
 * menu and the newest publicity and announcement notices. It fills the bound views as each
 * response arrives. Responses are kept in fields (list, the title/notifyId pairs, bannerBean) that
 * the click handlers later read to build Intents, so a click before its request has succeeded sees
 * null or older data. Menu clicks open a certification dialog while classify_type is 0, and
 * otherwise open an activity chosen by the item's name. EventBus registration in fillViewAndData
 * pairs with unregistration in onDestroy, and the theme reply can switch the whole window to
 * grayscale.
 */
package com.obnelia.bjyzapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.MainGridViewAdapter;
import com.obnelia.bjyzapp.adapters.MainGridViewAdapter2;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.beans.MSGBean;
import com.obnelia.bjyzapp.beans.MainBannerBean;
import com.obnelia.bjyzapp.beans.MenuBean;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.ThemeModle;
import com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyActivity;
import com.obnelia.bjyzapp.ui.banner.BannerDetailsActivity;
import com.obnelia.bjyzapp.ui.message.NoticesActivity;
import com.obnelia.bjyzapp.ui.message.NotifyDetailMsgActivity;
import com.obnelia.bjyzapp.ui.mine.CashReportActivity;
import com.obnelia.bjyzapp.ui.mine.IntelligentAnsweringActivity;
import com.obnelia.bjyzapp.ui.mine.OwnerCertificationListActivity;
import com.obnelia.bjyzapp.ui.wy.ComplaintActivity;
import com.obnelia.bjyzapp.ui.wy.ContactPropertyActivity;
import com.obnelia.bjyzapp.ui.wy.JudgePropertyActivity;
import com.obnelia.bjyzapp.ui.wy.ProjectInfoActivity;
import com.obnelia.bjyzapp.ui.wy.SuggestToCollectActivity;
import com.obnelia.bjyzapp.ui.wy.WYRepairActivity;
import com.obnelia.bjyzapp.ui.wy.WYServicesActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.DeviceUtils;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.CerDialogDialog;
import com.obnelia.bjyzapp.view.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the banner click listener, the grid item click listener and both listeners of its own
 * CerDialogDialog, so the dialog's two buttons call back into onCerClick and onWatchResultClick
 * here.
 */
public class MainFragment extends BaseFragment implements OnBannerListener, AdapterView.OnItemClickListener, CerDialogDialog.DialogCerListener, CerDialogDialog.DialogWatchResultListener {
    /**
     * Bundle key for the single string argument stored by newInstance; nothing shown here reads it
     * back.
     */
    private static final String KEY_ARGS = "ARGS";
    Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_defaultBanner)
    RelativeLayout iv_defaultBanner;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.gv_type)
    MyGridView gvType;
    /**
     * Fixed eight-label menu built by getMenu for MainGridViewAdapter; the server-driven menu that
     * clicks actually read is kept in list.
     */
    private List<String> str;
    private List<String> arrayList;
    private MainGridViewAdapter mainGridViewAdapter;
    private ApiServices apiServices;
    /**
     * Banner records from getAdvertList; OnBannerClick indexes this list by slide position, so it
     * must be non-null and have an entry for every clicked position.
     */
    private List<MainBannerBean> bannerBean;
    private CerDialogDialog mCerDialog;
    /**
     * Current project id, sent with the menu, advert and notice requests; it is read only in
     * fillViewAndData, unlike the name and type that onResume reloads.
     */
    private String projectId;
    private String projectName;
    @BindView(R.id.img_intelligent)
    ImageView imgIntelligent;
    Intent intent;
    /**
     * Owner certification type from preferences, where 0 means uncertified and sends every menu
     * click to mCerDialog; onResume reloads it, so a certification finished in another screen
     * takes effect on return.
     */
    private int classify_type;
    /**
     * Menu parsed by getMenuToNet and replaced as a whole on every refresh; onItemClick and the
     * expand toggle both read it.
     */
    private List<MenuBean> list;
    private MainGridViewAdapter2 adapter;
    /**
     * True while the grid is collapsed and the toggle offers to expand; the tv_expandMore click
     * flips it, and it is reset to true whenever the fragment becomes visible.
     */
    boolean isMore=true;
    @BindView(R.id.tv_expandMore)
    TextView tv_expandMore;
    @BindView(R.id.rl_announce)
    RelativeLayout rlAnnounce;
    @BindView(R.id.tv_announce_title)
    TextView tvAnnounceTitle;
    @BindView(R.id.tv_announce_time)
    TextView tvAnnounceTime;
    @BindView(R.id.tvNoType2)
    TextView tvNoType2;
    @BindView(R.id.tvNoType1)
    TextView tvNoType1;
    @BindView(R.id.rl_publicity)
    RelativeLayout rlPublicity;
    @BindView(R.id.tv_publicity_title)
    TextView tvPublicityTitle;
    @BindView(R.id.tv_publicity_time)
    TextView tvPublicityTime;
    @BindView(R.id.tv_announce_more)
    TextView tvAnnounceMore;
    @BindView(R.id.ll_announce_more)
    LinearLayout llAnnounceMore;
    @BindView(R.id.ll_publicity_more)
    LinearLayout llPublicityMore;
    @BindView(R.id.tv_publicity_more)
    TextView tvPublicityMore;
    /**
     * Fields ending in 1 hold the newest announcement (request flag T), and their unsuffixed twins
     * hold the newest publicity notice (flag F); the detail clicks pass them on as extras.
     */
    private String title;
    private  String title1;
    private String notifyId;
    private String notifyId1;
    private String projectNameMsg;
    private String projectNameMsg1;
    private String contentUrl;
    private String contentUrl1;
    private String isNotice;
    private String isNotice1;
    /**
     * Set once fillViewAndData has bound the views and created apiServices; setUserVisibleHint
     * checks it so that visibility changes before setup do not reach null views or a null service.
     */
    private boolean isPrepared = false;
    private View rootView;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rlMsgDetails)
    RelativeLayout rlMsgDetails;
    @BindView(R.id.tv_messageTitle)
    TextView tv_messageTitle;
    @BindView(R.id.tv_ringNum)
    TextView tv_ringNum;

    public MainFragment() {
    }

    /**
     * Builds the fragment with its one argument in a Bundle under KEY_ARGS, the usual way to
     * survive fragment recreation.
     */
    public static MainFragment newInstance(String param1) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ARGS, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class; ButterKnife must bind against it before any
        // @BindView field is used, and the Unbinder is kept for onDestroyView.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        TAG = "首页";
        // Reuses a root that already exists instead of inflating a second copy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, container, false);
        }
        return rootView;
    }

    @Override
    public void fillViewAndData() {
        // The service is created first because every loader called at the end of this method goes
        // through apiServices.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // The placeholder shows until banner images are available; ShowBannerPic and getAdvertList
        // swap these two views.
        iv_defaultBanner.setVisibility(View.VISIBLE);
        banner.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        projectId = SharedPreferencesUtil.getStringData(getActivity(), "CURRENTPROJECTID", "");
        classify_type = SharedPreferencesUtil.getIntData(getActivity(), ConstantValue.ISclassify, 0);
        int classifyType = SharedPreferencesUtil.getIntData(getActivity(), "ClassifyType", 0);
        projectName = SharedPreferencesUtil.getStringData(getActivity(), "CURRENTSELECTEDNEIGHBORHOOD", "");
        tvProjectName.setText(projectName);
        // The dialog gets the name read just above and this fragment as both of its listeners.
        mCerDialog = new CerDialogDialog(getActivity(), projectName, this, this);
        gvType.setOnItemClickListener(this);
        // Marked prepared before the loaders start, so from now on setUserVisibleHint may refresh
        // too.
        isPrepared = true;
        loginGetTheme();
        getMenuToNet();
        getNotifyListData();
        getAnnounceListData();
    }

    private void getMenuToNet() {
        // Fetches the project's menu and rebuilds the grid in collapsed mode. Retrofit on Android
        // delivers these callbacks on the main thread, so views are changed directly. Code 1 fills
        // the grid. Code 0 with an empty message shows a generic toast, and code 0 with a message
        // shows the 404 web error tip. Any other code is ignored.
        apiServices.getMenuList(projectId).enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // The untyped result is written back to JSON and parsed again to get a
                        // typed MenuBean list.
                        String json = JSONObject.toJSONString(response.body().getResult());
                        list = com.alibaba.fastjson.JSON.parseArray(json, MenuBean.class);
                        // The reply can arrive after onDestroyView has unbound the views, leaving
                        // gvType null; in that case the parsed list is kept but nothing is drawn.
                        if (gvType == null) {
                            return;
                        }
                        // The boolean false builds the collapsed grid; onClick rebuilds the
                        // adapter with true to expand it.
                        adapter = new MainGridViewAdapter2(getActivity(), list, false, getActivity());
                        gvType.setAdapter(adapter);
                      if (list!=null){
                          if (list.size()>0){
                              // The expand toggle only shows when the menu has more than four
                              // entries: 6 items show it, while 4 items, an empty list or a null
                              // list hide it.
                              if (list.size()>4){
                                  tv_expandMore.setVisibility(View.VISIBLE);
                              }else {
                                  tv_expandMore.setVisibility(View.GONE);
                              }
                          }else {
                              tv_expandMore.setVisibility(View.GONE);
                          }
                      }else {
                          tv_expandMore.setVisibility(View.GONE);
                      }
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(mActivity, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            int code2 = 404;
                            Utils.showWebErrorTipInActivity(getActivity(), code2);
                        }
                    }
                } else {
                // With no parsed body, for example on a non-2xx reply, the raw HTTP status such as
                // 500 is passed to the error tip.
                int code1 = response.raw().code();

                    Utils.showWebErrorTipInActivity(getActivity(), code1);
                }
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {

                Utils.showNetFailureMsg(mActivity, t);
            }
        });
    }

    /**
     * 显示Banner图片
     */
    private void ShowBannerPic() {

        // Fills the banner from a local string-array resource instead of the server and swaps the
        // placeholder for the banner.
        iv_defaultBanner.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        //本地图片
        String[] url = getResources().getStringArray(R.array.url);
        List<String> list = Arrays.asList(url);

        ArrayList<String> listbanner = new ArrayList<>(list);
        //banner设置方法全部调用完毕时最后调用
        banner.setImages(listbanner)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                //设置banner样式
                .setBannerStyle(1)
                //设置banner动画效果
                .setBannerAnimation(Transformer.DepthPage)
                //设置自动轮播
                .isAutoPlay(true)
                //设置轮播时间
                .setDelayTime(3500)
                //设置指示器位置（当banner模式中有指示器时）
                .setIndicatorGravity(5)
                .start();
    }

    /**
     * Banner图片加载器
     */
    public class GlideImageLoader extends ImageLoader {
        /**
         * Called by the banner for each slide; path is whatever was handed to setImages (URL
         * strings here), and Glide loads it into the slide's ImageView.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // Each resume applies the theme again and reloads the certification type and project name;
        // the null check covers a resume before the views are bound.
        super.onResume();
        loginGetTheme();
        classify_type = SharedPreferencesUtil.getIntData(getActivity(), ConstantValue.ISclassify, 0);
        projectName = SharedPreferencesUtil.getStringData(getActivity(), "CURRENTSELECTEDNEIGHBORHOOD", "");
        if (tvProjectName != null) {
            tvProjectName.setText(projectName);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the host marks the fragment visible after setup, the toggle returns to its
        // collapsed label and icon and the menu and both notice lists reload; getMenuToNet
        // rebuilds the grid collapsed, which matches isMore being true.
        super.setUserVisibleHint(isVisibleToUser);
        if (isPrepared && isVisibleToUser) {
            isMore=true;
            tv_expandMore.setText("展开");
            tv_expandMore.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_baseline_expand_more_24), null, null, null);
            getMenuToNet();
            getNotifyListData();
            getAnnounceListData();
        }
    }

    public void getMenu() {
        // Installs a fixed eight-entry local menu through MainGridViewAdapter; onItemClick still
        // takes names from list, not from str.
        str = new ArrayList<>();
        str.add("小区信息");
        str.add("评价物业");
        str.add("收支报告");
        str.add("建议收集");
        str.add("收费标准");
        str.add("联系物业");
        str.add("维修上报");
        str.add("物业问题");
        arrayList = new ArrayList<>();

        mainGridViewAdapter = new MainGridViewAdapter(getActivity(), str, false);
        gvType.setAdapter(mainGridViewAdapter);
        gvType.setOnItemClickListener(this);
    }

    /**
     * 首页 轮播图
     */
    private void getAdvertList() {
        // Requests the project's adverts with the arguments 0, 5, 5 and collects each cover image
        // URL. The banner is shown only when at least one cover was collected, and the placeholder
        // otherwise. Within this method listBanner only decides visibility, while bannerBean keeps
        // the records that OnBannerClick reads.
        apiServices.getAdvertList(projectId, 0, 5, 5).enqueue(new MyCallback<ReturnReslut>(true, getActivity()) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        String json = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("====json首页轮播===" + json);
                        bannerBean = com.alibaba.fastjson.JSON.parseArray(json, MainBannerBean.class);
                        List<String> listBanner = new ArrayList<>();
                        for (int i = 0; i < bannerBean.size(); i++) {
                            //coverImage 封面图片
                            String coverImage = bannerBean.get(i).getCoverImage();
                            listBanner.add(coverImage);
                        }
                        if (listBanner.size() > 0) {
                            iv_defaultBanner.setVisibility(View.GONE);
                            banner.setVisibility(View.VISIBLE);
                        } else {
                            iv_defaultBanner.setVisibility(View.VISIBLE);
                            banner.setVisibility(View.GONE);
                        }
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(mActivity, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mActivity, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {

                    int code = response.raw().code();

                    Utils.showWebErrorTipInActivity(getActivity(), code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
            }
        });
    }

    /**
     * 去业主认证
     */
    @Override
    public void onCerClick() {
        // Opens owner certification for the selected neighborhood: its id and name come from
        // preferences and go into a NeighborhoodBean extra, together with the isMyCer flag.
        Intent intent = new Intent(getActivity(), OwnerCertifyActivity.class);
        NeighborhoodBean neighborhoodBean = new NeighborhoodBean();
        String loginName = SharedPreferencesUtil.getStringData(getActivity(), "CURRENTSELECTEDNEIGHBORHOOD", "");
        String id = SharedPreferencesUtil.getStringData(getActivity(), "CURRENTPROJECTID", "");
        neighborhoodBean.setId(id);
        neighborhoodBean.setName(loginName);
        intent.putExtra("bean", neighborhoodBean);
        intent.putExtra("isMyCer", true);
        startActivity(intent);
    }

    @Override
    public void onWatchResultClick() {
        // Second button of the certification dialog, which opens the list of certification
        // results.
        Intent intent = new Intent(getActivity(), OwnerCertificationListActivity.class);
        startActivity(intent);
    }

    @Override
    public void OnBannerClick(int position) {
        // The record is read before the position check, so bannerBean must already hold an entry
        // for whatever position was clicked.
        String id = bannerBean.get(position).getId();
        int type = bannerBean.get(position).getType();
        String url = bannerBean.get(position).getUrl();
        LogUtil.e("===url====" + url + "=====type====" + type);
        // Only the first slide reacts, and only when its url is non-empty. Any url without
        // goods.htm opens BannerDetailsActivity with the banner id and url.
        if (position == 0) {
            if (url != null && !("".equals(url))) {
                if (url.contains("goods.htm")) {//商品详情页面
                    // Everything after the first '=' is taken as the goods id, so goods.htm?id=42
                    // stores 42 in preferences; a url with no '=' gives indexOf -1 and keeps the
                    // whole url.
                    int i = url.indexOf("=");
                    String goods_id = url.substring(i + 1);
                    LogUtil.e("====id====" + goods_id);
                    SharedPreferencesUtil.saveStringData(getActivity(), ConstantValue.Banner_Detail_ID, goods_id);

                } else {//普通链接
                    Intent intent = new Intent(getActivity(), BannerDetailsActivity.class);
                    intent.putExtra("banner_id", id);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 公示消息列表
     */
    private void getNotifyListData() {
        // Loads the newest publicity notice. If at least one record comes back, the first record's
        // title, id, project name, content URL and notice flag are cached for the rl_publicity
        // click, and its title and formatted time are shown. A null or empty list hides the row,
        // shows the empty text and makes the more link unclickable.
        System.out.println("测试小区公示");
        long nowDate = System.currentTimeMillis();
        ArrayList<String> list = new ArrayList<>();
        list.add(projectId);
        try {
            // Sends the current time, a one-element list holding projectId, the arguments 0, 1, 1
            // and the flag F; getAnnounceListData makes the same call with T.
            apiServices.getNotifyList(nowDate, 0, 1, 1, list, "F")
                    .enqueue(new Callback<ReturnReslut>() {
                        @Override
                        public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                            if (response.body() != null) {
                                int code = response.body().getCode();
                                if (code == 1) {
                                    String json = JSONObject.toJSONString(response.body().getResult());
                                    List<MSGBean> mBean = com.alibaba.fastjson.JSON.parseArray(json, MSGBean.class);
                                  if (mBean!=null){
                                      if (mBean.size()>0){
                                          // Clickability is turned back on here because the empty
                                          // branches below turn it off.
                                          llPublicityMore.setClickable(true);
                                          rlPublicity.setVisibility(View.VISIBLE);
                                          tvPublicityMore.setText("更多");
                                          title = mBean.get(0).getTitle();
                                          long time = mBean.get(0).getTime();
                                          notifyId =mBean.get(0).getId();
                                          projectNameMsg =mBean.get(0).getProjectName();
                                          contentUrl=mBean.get(0).getContentUrl();
                                          isNotice=mBean.get(0).getIsNotice();
                                          tvPublicityTitle.setText(title);
                                          tvPublicityTime.setText(Utils.longToDate2(time));
                                          tvNoType1.setText("公示");
                                      }else {
                                          llPublicityMore.setClickable(false);
                                          rlPublicity.setVisibility(View.GONE);
                                          tvPublicityMore.setText("暂无公示");
                                      }
                                  }else {
                                      llPublicityMore.setClickable(false);
                                      rlPublicity.setVisibility(View.GONE);
                                      tvPublicityMore.setText("暂无公示");
                                  }

                                } else if (code == 0) {
                                    if (TextUtils.isEmpty(response.body().getMsg())) {
                                        Toast.makeText(mActivity, "失败原因未知", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // When the server sends a failure message, the 404 web
                                        // error tip is shown instead of that message.
                                        Utils.showWebErrorTipInActivity(getActivity(), 404);
                                    }
                                }
                            } else {
                                int code = response.raw().code();
                                Utils.showWebErrorTipInActivity(getActivity(), code);
                            }
                        }
                        @Override
                        public void onFailure(Call<ReturnReslut> call, Throwable t) {
                            Utils.showNetFailureMsg(mActivity, t);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 公告消息列表
     */
    private void getAnnounceListData() {
        // Mirrors getNotifyListData for announcements: it sends flag T, fills the suffix-1 fields
        // and drives the rl_announce and ll_announce_more views instead.
        System.out.println("测试小区公告");
        long nowDate = System.currentTimeMillis();
        ArrayList<String> list = new ArrayList<>();
        list.add(projectId);
        try {
            apiServices.getNotifyList(nowDate, 0, 1, 1, list, "T")
                    .enqueue(new Callback<ReturnReslut>() {
                        @Override
                        public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                            if (response.body() != null) {
                                int code = response.body().getCode();
                                if (code == 1) {
                                    String json = JSONObject.toJSONString(response.body().getResult());
                                    List<MSGBean> mBean = com.alibaba.fastjson.JSON.parseArray(json, MSGBean.class);
                                  if (mBean!=null){
                                      if (mBean.size()>0){
                                          llAnnounceMore.setClickable(true);
                                          rlAnnounce.setVisibility(View.VISIBLE);
                                          tvAnnounceMore.setText("更多");
                                          title1 = mBean.get(0).getTitle();
                                          notifyId1 =mBean.get(0).getId();
                                          projectNameMsg1 =mBean.get(0).getProjectName();
                                          contentUrl1=mBean.get(0).getContentUrl();
                                          long time = mBean.get(0).getTime();
                                          tvAnnounceTitle.setText(title1);
                                          tvAnnounceTime.setText(Utils.longToDate2(time));
                                          isNotice1=mBean.get(0).getIsNotice();
                                          tvNoType2.setText("公告");
                                      }else {
                                          llAnnounceMore.setClickable(false);
                                          rlAnnounce.setVisibility(View.GONE);
                                          tvAnnounceMore.setText("暂无公告");
                                      }

                                  }else {
                                      llAnnounceMore.setClickable(false);
                                      rlAnnounce.setVisibility(View.GONE);
                                      tvAnnounceMore.setText("暂无公告");
                                  }
                                } else if (code == 0) {
                                    if (TextUtils.isEmpty(response.body().getMsg())) {
                                        Toast.makeText(mActivity, "失败原因未知", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Utils.showWebErrorTipInActivity(getActivity(), 404);
                                    }
                                }
                            } else {
                                int code = response.raw().code();
                                Utils.showWebErrorTipInActivity(getActivity(), code);
                            }
                        }

                        @Override
                        public void onFailure(Call<ReturnReslut> call, Throwable t) {
                            Utils.showNetFailureMsg(mActivity, t);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 through 7 are all handled the same way, and any higher position falls to
        // default and does nothing.
        switch (position) {
            default:
                break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                //0为未认证
                if (classify_type == 0) {
                    mCerDialog.show();
                } else {
                    // The target is chosen by the name sent by the server, not by position, so the
                    // server can reorder the menu freely; a name that matches none of the strings
                    // below does nothing.
                    String name = list.get(position).getName();
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    if (name.equals("小区信息")) {//小区信息
                        intent = new Intent(getActivity(), ProjectInfoActivity.class);
                        startActivity(intent);
                    } else if (name.equals("评价物业")){//评价物业
                        intent = new Intent(getActivity(), JudgePropertyActivity.class);
                        startActivity(intent);
                    } else if (name.equals("收支情况")){//收支情况
                        intent = new Intent(getActivity(), CashReportActivity.class);
                        startActivity(intent);

                    } else if (name.equals("建议收集")){//建议收集
                        intent = new Intent(getActivity(), SuggestToCollectActivity.class);
                        startActivity(intent);
                    } else if (name.equals("收费标准")){//收费标准
                        intent = new Intent(getActivity(), WYServicesActivity.class);
                        startActivity(intent);

                    } else if (name.equals("联系物业")){//联系物业
                        intent = new Intent(getActivity(), ContactPropertyActivity.class);
                        startActivity(intent);

                    } else if (name.equals("维修上报")){//维修上报
                        intent = new Intent(getActivity(), WYRepairActivity.class);
                        startActivity(intent);

                    } else if (name.equals("物业问题")){//物业问题，投诉
                        intent = new Intent(getActivity(), ComplaintActivity.class);
                        startActivity(intent);

                    }
                }
                break;
        }
    }

    /**
     * One ButterKnife handler covers every listed view and dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_expandMore, R.id.ll_more, R.id.rlMsgDetails, R.id.rl_goCertify, R.id.ll_publicity_more,
            R.id.ll_announce_more, R.id.rl_publicity, R.id.rl_announce, R.id.img_intelligent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_intelligent://智能客服
                intent = new Intent(getActivity(), IntelligentAnsweringActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_expandMore:
                // Flips isMore, swaps the label and arrow icon, and installs a new adapter with
                // the expand flag true or false instead of changing the old adapter; with a null
                // or empty list the click does nothing.
                if (list!=null){
                    if (list.size()>0){
                        if (isMore){
                            isMore=false;
                            tv_expandMore.setText("收起");
                            tv_expandMore.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_baseline_expand_less_24), null, null, null);
                            adapter = new MainGridViewAdapter2(getActivity(), list,true,getActivity());
                            gvType.setAdapter(adapter);
                        }else {
                            isMore=true;
                            tv_expandMore.setText("展开");
                            tv_expandMore.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_baseline_expand_more_24), null, null, null);
                            adapter = new MainGridViewAdapter2(getActivity(), list,false,getActivity());
                            gvType.setAdapter(adapter);
                        }

                    }
                }
                break;
            case R.id.rl_goCertify://去认证
                intent = new Intent(getActivity(), OwnerCertifyActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_publicity://公示详情
                // Opens the publicity detail with the fields cached by getNotifyListData; the row
                // is hidden until that call has found a record.
                intent = new Intent(getActivity(), NotifyDetailMsgActivity.class);
                intent.putExtra("id", notifyId);
                intent.putExtra("projectName", projectNameMsg);
                intent.putExtra("contentUrl", contentUrl);
                intent.putExtra("isNotice",isNotice);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.rl_announce://公告详情
                intent = new Intent(getActivity(), NotifyDetailMsgActivity.class);
                intent.putExtra("id", notifyId1);
                intent.putExtra("projectName", projectNameMsg1);
                intent.putExtra("contentUrl", contentUrl1);
                intent.putExtra("isNotice",isNotice1);
                intent.putExtra("title",title1);
                startActivity(intent);
                break;
            case R.id.ll_publicity_more://公示更多
                // Passes the same F flag that getNotifyListData sends; the announcement case below
                // passes T.
                intent = new Intent(getActivity(), NoticesActivity.class);
                intent.putExtra("isNotice", "F");
                startActivity(intent);
                break;
            case R.id.ll_announce_more://公告更多
                intent = new Intent(getActivity(), NoticesActivity.class);
                intent.putExtra("isNotice", "T");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding, so setUserVisibleHint stops refreshing into views that are
        // being released.
        isPrepared = false;
        unbinder.unbind();
    }

    @Subscribe()
    public void onEvent(MyEventBusModel eventModel) {
        // Only events with REVISE_MYINFO set refresh the title, which is read again from
        // preferences; the null check skips events that arrive while the views are unbound.
        if (eventModel.REVISE_MYINFO && tvProjectName != null) {
            String loginName = SharedPreferencesUtil.getStringData(getActivity(), "CURRENTSELECTEDNEIGHBORHOOD", "");
            tvProjectName.setText(loginName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in fillViewAndData, so the subscriber stays registered from
        // view setup until the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //获取皮肤
    private void loginGetTheme() {
        // Closes the soft keyboard, shows the loading dialog and fetches the theme. A themeFlag of
        // "1" turns the window grayscale (saturation 0), and any other value or null keeps normal
        // colour (saturation 1). The dialog is dismissed on code 1, on code 0, on an empty body
        // and on failure.
        DeviceUtils.closeSoftKeyboard(getActivity());
        showLoadingDialog();
        apiServices.getTheme().enqueue(new MyCallback<ReturnReslut>(false, getActivity()) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        String json = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("1111111", "======json======" + json);
                        // The result is again written back to JSON and then parsed into
                        // ThemeModle, the same way the other loaders get typed data.
                        ThemeModle modle = JSON.parseObject(json, ThemeModle.class);
                        if (modle.getThemeFlag() != null) {
                            if (modle.getThemeFlag().equals("1")) {
                                initGrayScreen(0); //处理为黑白图片显示
                            } else {
                                initGrayScreen(1); //正常色彩显示
                            }
                        } else {
                            initGrayScreen(1); //正常色彩显示
                        }
                        dismissLoadingDialog();
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(getActivity(), "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoadingDialog();

                    }

                } else {
                    dismissLoadingDialog();
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(getActivity(), code);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(getActivity(), t);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Puts the decor view on a hardware layer whose paint carries a saturation colour matrix, so
     * the filter covers the whole window and not just this fragment; 0 removes all colour, and 1
     * is the identity, leaving colours as they are.
     */
    private void initGrayScreen(int i) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(i);//饱和度0,1
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        getActivity().getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
