/*
 * Lets the user pick a neighborhood from a list loaded from the server. The list is sorted and
 * indexed by the first letter of each item's category id, with a letter side bar for jumping and a
 * search box that filters by name. findViews sets up the layout, EventBus registration and API
 * client, and initData reads stored preferences and starts the list request. The response callback
 * builds the adapter that the side bar, click and filter handlers then use. A click either opens
 * owner certification directly or, outside certify mode, stores the choice and sends a relation
 * request first. Any MyEventBusModel received with SELECT_COMMUNITY_ISFINISH set closes the
 * screen.
 */
package com.obnelia.bjyzapp.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.SortAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyActivity;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.PinyinComparator;
import com.obnelia.bjyzapp.utils.RxCountDown;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.CenterTextView;
import com.obnelia.bjyzapp.view.EditTextWithDel;
import com.obnelia.bjyzapp.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class SelectCommunityActivity extends BaseActivity{

    private final int CITY_CODE = 1;
    /**
     * Id of the last clicked item, public and static so it can be read without an instance;
     * findViews resets it to empty each time the screen is built.
     */
    public static String sProjectId = "";

    @BindView(R.id.et_search)
    EditTextWithDel etSearch;
    @BindView(R.id.lv_contact)
    ListView lvContact;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sideBar;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_tips)
    CenterTextView tvTips;

    /**
     * Set by the list click handler and read again later by the relation callback when it builds
     * the certification intent.
     */
    NeighborhoodBean neighborhoodBean;  //选中的小区bean

    private SortAdapter adapter;
    private ApiServices apiServices;

    /**
     * Full list after filledData and the sort; the list callback clears it before parsing and
     * replaces it when the parse yields items.
     */
    private List<NeighborhoodBean> datas;


    /**
     * Current filtered view; null until the search text first changes, and the same list object as
     * datas when the filter is empty. The click handler indexes into it in preference to datas.
     */
    private List<NeighborhoodBean> mSortList;
    /**
     * True when started with the isMyCer extra; it shows the back button and makes a click go
     * straight to certification.
     */
    private boolean mIsMyCer;
    private int selIdentity;
    private String flag;
    /**
     * Hint text from preferences, shown in tvTips only when non-empty.
     */
    private String tips = "";

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_select_community);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so onEvent only receives posts while this
        // activity exists.
        EventBus.getDefault().register(this);

        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        datas = new ArrayList<>();

        // The flag defaults to false when the extra is absent.
        if(getIntent()!=null){
            mIsMyCer = getIntent().getBooleanExtra("isMyCer",false);
        }
        // Clears any selection left in the static field by an earlier instance.
        sProjectId = "";
    }

    @Override
    protected void initData() {
        if(mIsMyCer){
            ibtnBack.setVisibility(View.VISIBLE);
        }else{
            ibtnBack.setVisibility(View.GONE);
        }
        // Stored selected city id, with a fixed default when none was saved.
        String areaId = SharedPreferencesUtil.getStringData(cnt,ConstantValue.SEL_CITY_ID,"4521985");
        SharedPreferencesUtil.getStringData(cnt,ConstantValue.SEL_CITY_NAME,"北京");
        selIdentity = SharedPreferencesUtil.getIntData(cnt, ConstantValue.Sel_Identity, 0);
        tips = SharedPreferencesUtil.getStringData(cnt, "tips", "");
        if(!TextUtils.isEmpty(tips)){
            tvTips.setText(tips);
        }
        // Starts the asynchronous load; the adapter does not exist until its response arrives.
        getlistByArea(areaId);
    }

    @Override
    protected void initView() {
        setTitlebarContext("选择小区");

        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no item starts with that letter, so the list stays where it is.
                if (position != -1) {
                    lvContact.setSelection(position);
                }
            }
        });

        lvContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Positions refer to the filtered list when a search has produced a non-empty one,
                // otherwise to the full list. Example: the filter leaves 3 of 20 items, so
                // clicking row 1 picks the second filtered item.
                if(mSortList != null && mSortList.size() > 0){
                    neighborhoodBean = mSortList.get(position);
                }else{
                    neighborhoodBean = datas.get(position);
                }

                //处理小区功能
                sProjectId = ((NeighborhoodBean) adapter.getItem(position)).getId();
                // Redraws the rows after the selected id changes.
                adapter.notifyDataSetChanged();
                // In certify mode nothing is saved or sent; the certification screen gets the bean
                // and this screen stays open underneath.
                if(mIsMyCer){
                    Intent intent = new Intent(SelectCommunityActivity.this, OwnerCertifyActivity.class);
                    intent.putExtra("bean",neighborhoodBean);
                    intent.putExtra("isMyCer",mIsMyCer);
                    startActivity(intent);
                }else{
                    // The project id and name are stored before the server call, so they are kept
                    // even if the relation request fails.
                    SharedPreferencesUtil.saveStringData(SelectCommunityActivity.this, "CURRENTPROJECTID", neighborhoodBean.getId());
                    SharedPreferencesUtil.saveStringData(SelectCommunityActivity.this, "CURRENTSELECTEDNEIGHBORHOOD", neighborhoodBean.getName());
                    addNeighborhoodRelation(neighborhoodBean.getId());
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every change, including deletion down to an empty string, which restores
                // the full list.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Registers the chosen project with the server. On code 1 it opens the main screen, posts
     * SELECT_COMMUNITY_ISFINISH so registered subscribers close, then finishes itself. Code 0
     * shows the server message or a generic text, and a null body shows an error tip for the HTTP
     * status.
     */
    private void addRegisterProject(String neighborhoodRelationId){
        Call<ReturnReslut> call = apiServices.addRegisterProject(neighborhoodRelationId);
        call.enqueue(new MyCallback<ReturnReslut>(cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if(response.body() != null){
                    int code = response.body().getCode();
                    if(code == 1){
                        Intent intent = new Intent(SelectCommunityActivity.this, MainActivity.class);
                        startActivity(intent);
                        MyEventBusModel model = new MyEventBusModel();
                        model.SELECT_COMMUNITY_ISFINISH = true;
                        EventBus.getDefault().post(model);
                        finish();
                    }else if(code == 0){
                        if(TextUtils.isEmpty(response.body().getMsg())){
                            Toast.makeText(SelectCommunityActivity.this,"失败原因未知",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(SelectCommunityActivity.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    int statusCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(SelectCommunityActivity.this, statusCode);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
            }
        });
    }

    /**
     * Links the user to the chosen neighborhood id. On code 1 it hands the selected bean to owner
     * certification and closes this screen. Code 0 shows a message, a null body shows an HTTP
     * status tip, and any other code gives no feedback.
     */
    private void addNeighborhoodRelation(String id){
        Call<ReturnReslut> call = apiServices.addNeighborhood(id);
        call.enqueue(new MyCallback<ReturnReslut>(cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if(response.body() != null){
                    int code = response.body().getCode();
                    if(code == 1){
                        Intent intent = new Intent(SelectCommunityActivity.this, OwnerCertifyActivity.class);
                        intent.putExtra("bean",neighborhoodBean);
                        intent.putExtra("isMyCer",mIsMyCer);
                        startActivity(intent);
                        finish();
                    }else if(code == 0){
                        if(TextUtils.isEmpty(response.body().getMsg())){
                            Toast.makeText(SelectCommunityActivity.this,"失败原因未知",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(SelectCommunityActivity.this,""+response.body().getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    int statusCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(SelectCommunityActivity.this, statusCode);
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(SelectCommunityActivity.this, t);
            }
        });
    }

    /**
     * Shows a loading dialog and fetches the neighborhood list; both the response path and the
     * failure path dismiss it.
     */
    private void getlistByArea(String areaId){
        showLoadingDialog();
        Call<ReturnReslut> call = apiServices.getlistByArea("110000",2);
        call.enqueue(new MyCallback<ReturnReslut>(true,cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if(response.body() != null){
                    // Cleared before parsing, so a success with an empty result leaves datas
                    // empty.
                    datas.clear();
                    int code = response.body().getCode();
                    if(code == 1){
                        // The result is an untyped object, so it is written back to a JSON string
                        // and parsed as an array of NeighborhoodBean.
                        List<NeighborhoodBean> neighborhoodBeanList = JSON.parseArray(JSONObject.toJSONString(response.body().getResult()), NeighborhoodBean.class);
                        // For a null or empty parse, datas stays as the cleared list and the new
                        // adapter shows no rows.
                        if(neighborhoodBeanList != null && !neighborhoodBeanList.isEmpty()){
                            // 根据a-z进行排序源数据
                            datas = filledData(neighborhoodBeanList);
                            Collections.sort(datas, new PinyinComparator());
                        }
                        // A fresh adapter is created on each load; filterData afterwards updates
                        // this one instead of creating another.
                        adapter = new SortAdapter(SelectCommunityActivity.this, datas);
                        lvContact.setAdapter(adapter);

                    }else if(code == 0){
                        if(TextUtils.isEmpty(response.body().getMsg())){
                            Toast.makeText(SelectCommunityActivity.this,"失败原因未知",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(SelectCommunityActivity.this,response.body().getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    int statusCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(SelectCommunityActivity.this, statusCode);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(SelectCommunityActivity.this, t);
                dismissLoadingDialog();
            }
        });
    }
    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        mSortList = new ArrayList<NeighborhoodBean>();

        // An empty filter reuses datas itself rather than a copy, so the sort below reorders datas
        // in place.
        if (TextUtils.isEmpty(filterStr)) {
            mSortList = datas;
        } else {
            mSortList.clear();
            for (NeighborhoodBean neighborhoodBean : datas) {
                String name = neighborhoodBean.getName();
                // Case-insensitive substring match on the name; for example, filter "ab" matches
                // "Xabc" because "XABC" contains "AB".
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1) {
                    mSortList.add(neighborhoodBean);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mSortList, new PinyinComparator());
        // Before the first load arrives the adapter is null, so one is built here from the
        // filtered list.
        if (adapter != null) {
            adapter.updateListView(mSortList);
        } else {
            adapter = new SortAdapter(this, mSortList);
            lvContact.setAdapter(adapter);
        }

    }

    @Override
    protected void setListeners() {
        // The back button finishes the screen through the repeat-limiting helper.
        RxCountDown.setOnLimitRepeatListener(ibtnBack, () -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; on RESULT_OK the city id, defaulting to 111, is passed to
        // getlistByArea as a string.
        if (resultCode == Activity.RESULT_OK) {
            data.getStringExtra("city_result");
            int cityId = data.getIntExtra("city_id", 111);
            getlistByArea(cityId+"");

        }
    }

    /**
     * 为ListView填充数据
     */
    private List<NeighborhoodBean> filledData(List<NeighborhoodBean> date) {
        // Keeps only beans with a non-empty categoryId and tags each with the upper-cased first
        // character of that id, or "#" when that character is not A-Z. It also collects the
        // distinct tags for the side bar.
        List<NeighborhoodBean> mSortList = new ArrayList<NeighborhoodBean>();
        List<String> mList = new ArrayList<String>();

        for (int i = 0; i < date.size(); i++) {
            NeighborhoodBean bean = date.get(i);
            // Beans without a category id are dropped, so they never reach datas or the list.
            if(TextUtils.isEmpty(bean.getCategoryId())){
                continue;
            }
            // 取分类id的首字母作为索引
            String pinyin = bean.getCategoryId().substring(0,1).toUpperCase();
            String sortString = pinyin;
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                bean.setFirstPinYin(sortString.toUpperCase());
                if (!mList.contains(sortString)) {
                    mList.add(sortString);
                }
            } else {
                bean.setFirstPinYin("#");
                if (!mList.contains("#")) {
                    mList.add("#");
                }
            }
            // Index letters sort alphabetically, with "#" last and "@" first if present. The sort
            // and setIndexText run on each pass, so the last pass leaves the side bar with the
            // complete sorted set.
            Collections.sort(mList, new Comparator<String>() {

                @Override
                public int compare(String lhs, String rhs) {
                    if (lhs.equals("@")
                            || rhs.equals("#")) {
                        return -1;
                    } else if (lhs.equals("#")
                            || rhs.equals("@")) {
                        return 1;
                    } else {
                        return lhs.compareTo(rhs);
                    }
                }
            });
            sideBar.setIndexText(mList);
            mSortList.add(bean);
        }
        return mSortList;

    }


    @Subscribe
    public void onEvent(MyEventBusModel event) {
        // Any post with the flag set closes this screen, including the one addRegisterProject
        // posts just before its own finish.
        if (event.SELECT_COMMUNITY_ISFINISH == true) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in findViews so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

}
