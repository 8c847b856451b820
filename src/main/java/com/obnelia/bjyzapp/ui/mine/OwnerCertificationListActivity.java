/*
 * Shows the user's houses in a pull-to-refresh list. Above it is a horizontally paged list of
 * obligee entries with a dot indicator. From here the user can switch the current house, cancel a
 * certification or start a new one. initData builds the API service, registers for EventBus, wires
 * the three lists and calls getMyHomeList; its response refills list_myhouse in place (the list
 * the house adapter holds), sets the obligee adapters and saves the current project and house to
 * SharedPreferences. Adapter callbacks open confirmation dialogs that lead to switchProject or
 * deleteHouseInfo, which post EventBus events, and a SELECT_COMMUNITY_ISFINISH event triggers a
 * reload.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanxuwen.MyRecyclerview.MyRecyclerView;
import com.yanxuwen.PagingScrollHelper;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.CerDotAdapter;
import com.obnelia.bjyzapp.adapters.MyHouseInfoListAdapter2;
import com.obnelia.bjyzapp.adapters.OwnerCerNumListAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.defined.CustomDialog;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.modle.MyHouseListModle;
import com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyActivity;
import com.obnelia.bjyzapp.ui.login.SelectCommunityActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.MyHouseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives the house adapter's callbacks (item click, long click, certify button, swipe delete)
 * and page changes from the obligee pager; onClick below handles the next button registered in
 * setListeners.
 */
public class OwnerCertificationListActivity extends BaseActivity implements MyHouseInfoListAdapter2.IdentityInfoOnClick,
        PagingScrollHelper.onPageChangeListener {
    /**
     * A long press on a house row has no effect on this screen.
     */
    @Override
    public void onItemLOngClick(int postion) {
    }

    /**
     * Vertical house list with pull-to-refresh; every outcome of getMyHomeList ends its refresh
     * indicator with refreshComplete.
     */
    @BindView(R.id.mRecycler)
    MyRecyclerView recyclerview;
    /**
     * Horizontal obligee list whose scrolling is paged by PagingScrollHelper.
     */
    @BindView(R.id.rlViewCer)
    RecyclerView rlViewCer;
    /**
     * Dot indicator for the obligee pager; it only gets an adapter when there is more than one
     * obligee entry.
     */
    @BindView(R.id.rlDot)
    RecyclerView rlDot;
    /**
     * Shown when the server's classify value is nonzero and hidden when it is 0.
     */
    @BindView(R.id.rl_perInfo)
    RelativeLayout rl_perInfo;
    @BindView(R.id.btn_next)
    TextView btn_next;

    /**
     * Backing list for myHouseInfoListAdapter, shared by reference: it is created once in initData
     * and afterwards only cleared and refilled, so notifyDataSetChanged is enough to update the
     * rows.
     */
    private List<MyHouseListModle.SpaceHouseUserMapListBean> list_myhouse;
    private MyHouseInfoListAdapter2 myHouseInfoListAdapter;
    private ApiServices apiServices;
    /**
     * Reused by the title-bar button and the next button; each click overwrites it.
     */
    private Intent intent;
    /**
     * Replaced with a new instance on every page change instead of being updated.
     */
    private CerDotAdapter adapterDot;
    /**
     * Null until the first successful getMyHomeList response, replaced on each reload, and read by
     * onPageChange for the page count.
     */
    private List<MyHouseListModle.obligeeListBean> obligeeList;




    @Override
    protected void findViews() {
        // The layout must be set before ButterKnife.bind, which looks up the @BindView fields in
        // it.
        setContentView(R.layout.activity_owner_certification);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // Every request in this activity goes through this Retrofit service, built against a fixed
        // base URL.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // Needed for onEvent to receive MyEventBusModel posts; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Created before initRecycler because the house adapter is constructed over this exact
        // list instance.
        this.list_myhouse = new ArrayList<>();
        initRecycler();
        // First load; initRecycler has already turned on the refresh indicator that this request
        // ends.
        getMyHomeList();
    }

    @Override
    protected void initView() {
        setTitlebarContext("业主认证");
        // The right title button opens the certification record list in WorkerCerListActivity.
        btn_titlebar_right.setVisibility(View.VISIBLE);
        btn_titlebar_right.setText("认证记录");

        btn_titlebar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent=new Intent(OwnerCertificationListActivity.this,WorkerCerListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setListeners() {
        // Routes the next button's clicks to onClick below.
        btn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Opens community selection and passes isMyCer true to that screen.
                intent = new Intent(cnt, SelectCommunityActivity.class);
                intent.putExtra("isMyCer", true);
                startActivity(intent);
                break;
        }


    }

    /**
     * Sets up three lists: the house list with pull-to-refresh and its adapter, the paged obligee
     * list, and the dot list. Only layout managers are set on the last two here; their adapters
     * come from getMyHomeList.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(cnt, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setArrowImageView(R.drawable.anim_recycler_refresh);
        recyclerview.setItemAnimator(MyRecyclerView.ItemType.FadeInLeft);
        recyclerview.setPullRefreshEnabled(true);
        // Pull-down reloads everything from the server. Load-more has nothing to fetch, because
        // the whole list arrives in one response, so it just ends the loading state.
        recyclerview.setLoadingListener(new MyRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getMyHomeList();
            }

            @Override
            public void onLoadMore() {
                recyclerview.refreshComplete();
            }
        });

        myHouseInfoListAdapter = new MyHouseInfoListAdapter2(list_myhouse, cnt);
        myHouseInfoListAdapter.setIdentityInfoOnClick(this);
        myHouseInfoListAdapter.setIsAnimate(false);
        recyclerview.setAdapter(myHouseInfoListAdapter);

        // Shows the refresh indicator right away so the first getMyHomeList call appears as a
        // refresh; that call ends it.
        recyclerview.setRefreshing(true);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // PagingScrollHelper pages rlViewCer's scrolling and reports the new page index to
        // onPageChange.
        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        scrollHelper.setUpRecycleView(rlViewCer);
        scrollHelper.setOnPageChangeListener(this);


        rlViewCer.setLayoutManager(layoutManager2);
        rlViewCer.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        rlDot.setLayoutManager(layoutManager3);
        rlDot.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Rebuilds the dots for the new page. Example: with 3 obligee entries, a swipe to the second
     * page gives index 1 and CerDotAdapter(this, 1, 3); with one entry no dots are drawn. Relies
     * on obligeeList, which getMyHomeList sets at the same time it gives the pager its adapter.
     */
    @Override
    public void onPageChange(int index) {
        if (obligeeList.size() > 1) {
            adapterDot = new CerDotAdapter(this, index, obligeeList.size());
            rlDot.setAdapter(adapterDot);
        }
    }

    /**
     * Certify button on a row: copies that house's project id and name into a NeighborhoodBean and
     * opens OwnerCertifyActivity with it and isMyCer true; position indexes list_myhouse directly.
     */
    @Override
    public void BtnCertify(int position) {
        Intent intent = new Intent(cnt, OwnerCertifyActivity.class);
        MyHouseListModle.SpaceHouseUserMapListBean houseUserMapListBean = list_myhouse.get(position);
        NeighborhoodBean bean = new NeighborhoodBean();
        bean.setId(houseUserMapListBean.getProjectId());
        bean.setName(houseUserMapListBean.getProjectName());
        intent.putExtra("bean", bean);
        intent.putExtra("isMyCer", true);
        cnt.startActivity(intent);
    }

    /**
     * selectFlag 1 marks the house that is current now, so tapping it only shows a toast. Any
     * other row asks for confirmation, which then calls switchProject. Taps on an empty list are
     * ignored.
     */
    @Override
    public void onItemClick(int position) {
        if (list_myhouse != null && list_myhouse.size() > 0) {
            int selectFlag = list_myhouse.get(position).getSelectFlag();
            if (selectFlag == 1) {
                Toast.makeText(this, "当前小区已选中", Toast.LENGTH_SHORT).show();
                return;
            }
            showSelAdreDialog(position);

        }
    }

    /**
     * A swipe to delete asks for confirmation first; on an empty list it shows an error toast
     * instead.
     */
    @Override
    public void swipeDelete(int position) {
        if (list_myhouse != null && list_myhouse.size() > 0) {
            showAlertDialog(position);
        } else {
            Toast.makeText(this, "删除数据错误", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Loads the user's houses and obligee entries. Code 1 fills the screen and saves the current
     * selection. Code 0 shows the server message, or a fallback text when it is empty. Any other
     * code shows nothing. A null body passes the raw HTTP status code to the error tip.
     */
    private void getMyHomeList() {
        apiServices.getMyHomeList().enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        // getResult is serialised back to JSON and parsed again into
                        // MyHouseListModle, turning the untyped result into the typed model.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        LogUtil.e("11111", "jsonString房屋===" + jsonString);
                        MyHouseListModle modle = JSON.parseObject(jsonString, MyHouseListModle.class);
                        if (modle != null) {
                            int classify = modle.getClassify();
                            // classify 0 hides rl_perInfo and any other value shows it; the value
                            // is also saved under ConstantValue.ISclassify.
                            if (classify == 0) {
                                rl_perInfo.setVisibility(View.GONE);
                            } else {
                                rl_perInfo.setVisibility(View.VISIBLE);
                            }
                            SharedPreferencesUtil.saveIntData(OwnerCertificationListActivity.this, ConstantValue.ISclassify, classify);
                            // Project id, project name and house id are saved under the same keys
                            // switchProject writes, so the stored selection follows whichever of
                            // the two calls finished last.
                            String projectId = modle.getProjectId();
                            SharedPreferencesUtil.saveStringData(OwnerCertificationListActivity.this, "CURRENTPROJECTID", projectId);
                            String projectName = modle.getProjectName();
                            SharedPreferencesUtil.saveStringData(OwnerCertificationListActivity.this, "CURRENTSELECTEDNEIGHBORHOOD", projectName);
                            String houseId = modle.getHouseId();
                            SharedPreferencesUtil.saveStringData(OwnerCertificationListActivity.this, "HOUSEID", houseId);


                            obligeeList = modle.getObligeeList();
                            // A new obligee adapter replaces the old one on every reload.
                            OwnerCerNumListAdapter adapter = new OwnerCerNumListAdapter(OwnerCertificationListActivity.this, obligeeList);
                            rlViewCer.setAdapter(adapter);


                            // Dots only appear for more than one entry and start at page 0.
                            if (obligeeList != null && obligeeList.size() > 1) {
                                adapterDot = new CerDotAdapter(OwnerCertificationListActivity.this, 0, obligeeList.size());
                                rlDot.setAdapter(adapterDot);
                            }

                            //房屋信息
                            List<MyHouseListModle.SpaceHouseUserMapListBean> houseModles = modle.getSpaceHouseUserMapList();
                            // A null house list leaves the current rows as they are; a non-null
                            // one replaces them in place. Example: with 3 rows shown and 2
                            // returned, the list is cleared, 2 are added and the adapter redraws 2
                            // rows; an empty list clears the screen.
                            if (houseModles != null) {

                                if (list_myhouse != null && list_myhouse.size() > 0) {
                                    list_myhouse.clear();
                                }
                                list_myhouse.addAll(houseModles);
                                myHouseInfoListAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(OwnerCertificationListActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OwnerCertificationListActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int errorCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(OwnerCertificationListActivity.this, errorCode);
                }
                // Ends the pull-to-refresh indicator in every response outcome; onMyFailure does
                // the same for network errors.
                recyclerview.refreshComplete();
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(OwnerCertificationListActivity.this, t);
                recyclerview.refreshComplete();
            }
        });
    }

    /**
     * Two-choice dialog: the first button opens role selection, the second opens community
     * selection, and each dismisses the dialog after starting its screen.
     */
    private void showDialog() {
        final MyHouseDialog myHouseDialog = new MyHouseDialog(cnt);
        myHouseDialog.setDialogOnClickListener(new MyHouseDialog.DialogOnClick() {
            @Override
            public void btn1() {
                Intent intent = new Intent(cnt, SelectRoleActivity.class);
                startActivity(intent);
                myHouseDialog.dismiss();
            }

            @Override
            public void btn2() {
                Intent intent = new Intent(cnt, SelectCommunityActivity.class);
                startActivity(intent);
                myHouseDialog.dismiss();
            }
        });
        myHouseDialog.show();
    }

    /**
     * When community selection reports that it finished, shows the refresh indicator and reloads
     * the list. Other flags in the event are ignored here.
     */
    @Subscribe
    public void onEvent(MyEventBusModel event) {
        if (event.SELECT_COMMUNITY_ISFINISH) {
            recyclerview.setRefreshing(true);
            getMyHomeList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Confirms cancelling the certification of the house at position. A row with an empty id sends
     * no request; the dialog is dismissed in every case.
     */
    private void showAlertDialog(final int position) {
        CustomDialog.Builder dialog = new CustomDialog.Builder(this);
        dialog.setMessage("确定取消认证吗？");

        dialog.setPositiveButton("确定",
                (dialogInterface, i) -> {
                    if (list_myhouse != null && list_myhouse.size() > 0) {
                        String houseUserId = list_myhouse.get(position).getId();
                        if (!TextUtils.isEmpty(houseUserId)) {
                            deleteHouseInfo(position, houseUserId);
                        }
                    }
                    dialogInterface.dismiss();
                });
        dialog.setNegativeButton("取消",
                (dialog1, which) -> dialog1.dismiss());
        dialog.create(false).show();
    }

    /**
     * Cancels the certification for houseUserId. On code 1 it posts REFRESH_ISclassify, empties
     * the list, attaches a new adapter over that same list and reloads, so the rows come back from
     * the server instead of one row being removed locally. Code 0 and a null body are reported as
     * in getMyHomeList; no refresh indicator is ended here.
     */
    private void deleteHouseInfo(final int position, final String houseUserId) {
        apiServices.deleteHouseInfo(houseUserId).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        if (list_myhouse != null && list_myhouse.size() > 0) {
                            MyEventBusModel eventModel = new MyEventBusModel();
                            // This activity's own onEvent does not react to REFRESH_ISclassify;
                            // only other subscribers can.
                            eventModel.REFRESH_ISclassify = true;
                            EventBus.getDefault().post(eventModel);
                            list_myhouse.clear();
                            myHouseInfoListAdapter = new MyHouseInfoListAdapter2(list_myhouse, cnt);
                            myHouseInfoListAdapter.setIdentityInfoOnClick(OwnerCertificationListActivity.this);
                            recyclerview.setAdapter(myHouseInfoListAdapter);
                            getMyHomeList();
                        }
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(OwnerCertificationListActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OwnerCertificationListActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int errorCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(OwnerCertificationListActivity.this, errorCode);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(OwnerCertificationListActivity.this, t);
            }
        });
    }

    protected void showSelAdreDialog(final int position) {
        CustomDialog.Builder dialog = new CustomDialog.Builder(this);
        dialog.setMessage("您确定要切换房屋吗？");

        dialog.setPositiveButton("确定",
                (dialogInterface, i) -> {
                    if (list_myhouse != null && list_myhouse.size() > 0) {
                        String projectId = list_myhouse.get(position).getProjectId();
                        String spaceHouseUserMapId = list_myhouse.get(position).getId();
                        switchProject(projectId, spaceHouseUserMapId, position);
                    }
                    dialogInterface.dismiss();
                });
        dialog.setNegativeButton("取消",
                (dialog1, which) -> dialog1.dismiss());
        dialog.create(false).show();
    }

    /**
     * Makes the house at position the current one; the request takes spaceHouseUserMapId first,
     * then projectId. On code 1 the flags are rewritten so exactly one row has selectFlag 1.
     * Example: with 4 rows and position 2, the flags become 0, 0, 1, 0.
     */
    private void switchProject(String projectId, String spaceHouseUserMapId, final int position) {
        apiServices.switchProject(spaceHouseUserMapId, projectId).enqueue(new MyCallback<ReturnReslut>(true, cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    if (code == 1) {
                        for (int i = 0; i < list_myhouse.size(); i++) {
                            if (i == position) {
                                list_myhouse.get(i).setSelectFlag(1);
                            } else {
                                list_myhouse.get(i).setSelectFlag(0);
                            }
                        }
                        myHouseInfoListAdapter.notifyDataSetChanged();
                        // Saves the chosen house as the current selection: project name, project
                        // id, address, house id and its classify type, the last one under
                        // ClassifyType, not the ISclassify key getMyHomeList uses.
                        SharedPreferencesUtil.saveStringData(OwnerCertificationListActivity.this, "CURRENTSELECTEDNEIGHBORHOOD",
                                list_myhouse.get(position).getProjectName());

                        SharedPreferencesUtil.saveStringData(OwnerCertificationListActivity.this, "CURRENTPROJECTID",
                                list_myhouse.get(position).getProjectId());
                        SharedPreferencesUtil.saveStringData(OwnerCertificationListActivity.this, "CURRENTPROJECTADDRESS",
                                list_myhouse.get(position).getAddress());

                        SharedPreferencesUtil.saveStringData(OwnerCertificationListActivity.this, "HOUSEID",
                                list_myhouse.get(position).getHouseId());
                        SharedPreferencesUtil.saveIntData(OwnerCertificationListActivity.this, "ClassifyType",
                                list_myhouse.get(position).getClassifyType());
                        // REVISE_MYINFO is posted for other subscribers; this activity's own
                        // onEvent does not react to it.
                        MyEventBusModel eventModel = new MyEventBusModel();
                        eventModel.REVISE_MYINFO = true;
                        EventBus.getDefault().post(eventModel);
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(OwnerCertificationListActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OwnerCertificationListActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int errorCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(OwnerCertificationListActivity.this, errorCode);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(OwnerCertificationListActivity.this, t);
            }
        });
    }
}
