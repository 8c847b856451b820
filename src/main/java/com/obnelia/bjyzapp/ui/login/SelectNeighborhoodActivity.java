/*
 * Shows the list of neighbourhoods loaded from the server and lets the user narrow it by typing.
 * When a neighbourhood is tapped, the activity asks the server to link it and, if the server
 * accepts, opens the building selection step. initData fetches the list, adds pinyin data to each
 * bean, sorts it into datas, and only then creates adapter_neighborhood. Search input that arrives
 * before that is ignored. The activity stays registered on the default EventBus from findViews
 * until onDestroy, and it closes itself when a posted model has the finish flag set.
 */
package com.obnelia.bjyzapp.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.NeighborHoodListAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.PinyinComparator;
import com.obnelia.bjyzapp.utils.PinyinUtils;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectNeighborhoodActivity extends BaseActivity {
    
    /**
     * Holds the full list as last loaded and sorted; the filter reads from it to build each
     * visible subset.
     */
    private List<NeighborhoodBean> datas;
    private ListView lv_neighborhhood;
    private long lastClick;
    /**
     * Stays null until the first successful load with a non-empty list, and filterData returns
     * early while it is null.
     */
    private NeighborHoodListAdapter adapter_neighborhood;
    /**
     * Holds the subset last handed to the adapter; with an empty query this is the same object as
     * datas, not a copy.
     */
    private List<NeighborhoodBean> mSortList;
    private EditText mEtSearchName;
    private ApiServices apiServices;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_selectneighborhood);
        TAG = SelectNeighborhoodActivity.class.getSimpleName();
        lv_neighborhhood = (ListView) findViewById(R.id.lv_neighborhhood);
        mEtSearchName = (EditText) findViewById(R.id.et_search);
        // Registration here pairs with the unregister in onDestroy, and onEvent only receives
        // finish events while registered.
        EventBus.getDefault().register(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");

        datas = new ArrayList<>();
        // The position indexes the adapter's current, possibly filtered list, so the bean is
        // looked up through the adapter rather than datas.
        lv_neighborhhood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addNeighborhoodRelation(position);
                
            }
        });
    }

    private void addSearchListener() {
        mEtSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * Runs on every text change. An empty query shows all of datas. Otherwise a bean is kept if
     * its name contains the query, ignoring case, or if its pinyin form starts with the query. For
     * example, the query "bj" keeps a name written without Latin letters as long as its pinyin
     * begins with BJ.
     */
    private void filterData(String filterStr) {
        // Keystrokes made before the list has loaded have nothing to filter and are dropped.
        if (adapter_neighborhood == null) {
            return;
        }
        mSortList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // In the empty-query case the sort below runs directly on datas, since mSortList now
            // refers to it.
            mSortList = datas;
        } else {
            mSortList.clear();
            for (NeighborhoodBean sortModel : datas) {
                String name = sortModel.getName();
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || PinyinUtils.getPingYin(name).toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
                    mSortList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mSortList, new PinyinComparator());
        // The adapter receives the sorted matches; when nothing matches it is given an empty list.
        adapter_neighborhood.updateListView(mSortList);
    }
    /**
     * Sends the tapped neighbourhood's id to the server. Code 1 opens SelectBuildingActivity with
     * the name, id and category. Code 0 shows the server message, or a fixed fallback text when
     * the message is empty. Any other code does nothing. A missing body shows a tip based on the
     * HTTP status. The failure handler here is empty.
     */
    private void addNeighborhoodRelation(int position) {
        final NeighborhoodBean neighborhoodBean = adapter_neighborhood.getItem(position);
        apiServices.addNeighborhood(neighborhoodBean.getId()).enqueue(new MyCallback<ReturnReslut>(cnt) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body()!=null){
                    int code = response.body().getCode();
                    if (code == 1) {
                        Intent intent = new Intent(SelectNeighborhoodActivity.this, SelectBuildingActivity.class);
                        intent.putExtra("neighborhood", neighborhoodBean.getName());
                        intent.putExtra("projectID", neighborhoodBean.getId());
                        intent.putExtra("categoryId", neighborhoodBean.getCategoryId());
                        startActivity(intent);
                    } else if (code == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(SelectNeighborhoodActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SelectNeighborhoodActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    // Without a parsed body, for example on a non-success HTTP status, only the
                    // raw status code is available to report.
                    int httpCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(SelectNeighborhoodActivity.this,httpCode);
                }
                
            }
            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                
            }
        });
    }

/**
 * Requests the list with both arguments 0 through a plain Retrofit Callback, so network failures
 * go to showNetFailureMsg. Code 0 and missing-body handling match addNeighborhoodRelation. A null
 * or empty list leaves datas and the existing adapter unchanged.
 */
private void getNeighborhoodList(boolean isShowLoadingDialog) {
    apiServices.getNeighborhoodList(0, 0).enqueue(new Callback<ReturnReslut>() {
        @Override
        public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
            if (response.body() != null) {
                int code = response.body().getCode();
                if (code == 1) {
                    // The result field is untyped, so it is written back to JSON text and then
                    // parsed as a list of NeighborhoodBean.
                    String returnReslutString = JSONObject.toJSONString(response.body()
                            .getResult());
                    List<NeighborhoodBean> infoList = JSON.parseArray(returnReslutString, NeighborhoodBean.class);
                    if (infoList != null && !infoList.isEmpty()) {
                        // The beans need pinyin and first-letter fields before sorting, because
                        // PinyinComparator and the list index use them.
                        datas = getDataSourceNew(infoList);
                        Collections.sort(datas, new PinyinComparator());
                        
                        // A new adapter is built on each successful load; from then on filterData
                        // and item clicks have a list to work with.
                        adapter_neighborhood = new NeighborHoodListAdapter(SelectNeighborhoodActivity.this, datas, R.layout.item_neighborhood);
                        lv_neighborhhood.setAdapter(adapter_neighborhood);
                    }
                } else if (code == 0) {
                    if (TextUtils.isEmpty(response.body().getMsg())) {
                        Toast.makeText(SelectNeighborhoodActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SelectNeighborhoodActivity.this, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                int httpCode = response.raw().code();
                Utils.showWebErrorTipInActivity(SelectNeighborhoodActivity.this,httpCode);
            }
            
        }
        
        @Override
        public void onFailure(Call<ReturnReslut> call, Throwable t) {
            Utils.showNetFailureMsg(SelectNeighborhoodActivity.this,t);
            
        }
    });
}

    /**
     * Sets each bean's full pinyin, plus its upper-cased first letter as the index key, or "#"
     * when that letter is not A–Z. For example, pinyin starting with "z" gives "Z", and pinyin
     * starting with a digit gives "#". The same bean objects are returned in a new list, in input
     * order.
     */
    private List<NeighborhoodBean> getDataSourceNew(List<NeighborhoodBean> list){
        List<NeighborhoodBean> techlist = new ArrayList<NeighborhoodBean>();
        
        for (int i = 0; i < list.size(); i++) {
            String pinyin;
            NeighborhoodBean techItem = list.get(i);
            pinyin=PinyinUtils.getPingYin(techItem.getName());
            String firstName = pinyin.substring(0, 1).toUpperCase();
            NeighborhoodBean techItemObj = new NeighborhoodBean();
            techItem.setPinYin(pinyin);
            if (firstName.matches("[A-Z]")) {
                techItem.setFirstPinYin(firstName);
            }else{
                techItem.setFirstPinYin("#");
            }
            techlist.add(techItem);
        }
        return techlist;
    }

    @Override
    protected void initData() {
        getNeighborhoodList(true);
    }

    @Override
    protected void initView() {
        tv_titlebar_context.setText("选择小区");
        btn_titlebar_right.setVisibility(View.GONE);
        imgBtn_titlebar_search.setVisibility(View.GONE);
        imgBtn_titlebar_right.setVisibility(View.GONE);
    }

    @Override
    protected void setListeners() {
        addSearchListener();
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Calls finish when a posted model has the flag set; the unit and room screens have the same
     * handler, so one post closes every one that is registered.
     */
    @Subscribe
    public void onEvent(MyEventBusModel myEventBusModel) {
        boolean isfinish = myEventBusModel.SELECT_COMMUNITY_ISFINISH;
        if (isfinish) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
