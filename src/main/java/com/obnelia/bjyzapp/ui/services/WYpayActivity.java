/*
 * Shows a paged list of property bills that grows by pull-up loading and restarts from the first
 * page on pull-to-refresh or on a paid event from EventBus. Every request goes through
 * getPropertyList, which sends the shared offset and page size and, on success, appends the page
 * to datalist and moves offset forward. A flag of 1 replaces the list and stops the swipe spinner,
 * while 2 only ends the LoadListView's loading state. findViews must run before initData, since it
 * creates apiServices, the list and the listeners.
 */
package com.obnelia.bjyzapp.ui.services;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.PropertyPayAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.PropertyPayBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.event.MyEventBusModel;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.LogUtil;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.LoadListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class WYpayActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadListView.ILoadListener {

	@BindView(R.id.load_list_view)
	LoadListView loadListView;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	private PropertyPayAdapter payAdapter;
	/**
	 * Set to the current time before each request and sent as its first parameter.
	 */
	private long datetime;
	private String projectId;
	List<PropertyPayBean> datalist;
	/**
	 * Index of the next record to fetch. It is reset to 0 before each flag-1 request and increased
	 * by the number of records each successful page returns.
	 */
	private int offset;
	private int size;
	private int back;
	/**
	 * Passed as the first MyCallback argument. It is true only for the first load, because
	 * onRefresh and onLoad set it to false and nothing sets it back.
	 */
	private boolean isShowDialog;

	private ApiServices apiServices;
	@Override
	protected void findViews() {
		setContentView(R.layout.activity_wypay);
		ButterKnife.bind(this);
		apiServices=Utils.getApiServices("http://203.0.113.10:83/services/v2/");
		// Registration here pairs with the unregister in onDestroy, so onEvent only receives posts
		// while the activity is alive.
		EventBus.getDefault().register(this);
		datalist=new ArrayList<>();
		swipeRefreshLayout.setColorSchemeResources(R.color.red_mei, R.color.mei_red, R.color.blue_certification, R.color.bg_green);
		swipeRefreshLayout.setOnRefreshListener(this);

		loadListView.setILoadListener(this);

		offset=0;
		size=5;
		back=1;
		isShowDialog=true;
		}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void initData() {
		getPropertyList(1,isShowDialog);
	}

	private void getPropertyList(final int flag, boolean isShow) {
		datetime = System.currentTimeMillis();
		// The project id is read from preferences on every call and is an empty string when unset.
		projectId = SharedPreferencesUtil.getStringData(cnt, "CURRENTPROJECTID", "");
		Call<ReturnReslut> call = apiServices.getWyInforList(datetime,offset,size,back,projectId);
		call.enqueue(new MyCallback<ReturnReslut>(isShow,cnt) {
			@Override
			public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
				if (response.body()!=null){
					int code=response.body().getCode();
					// The list is cleared when the response arrives, not when the request is sent,
					// so on refresh the old rows stay until the server answers. This happens for
					// any body, even when code is not 1.
					if (flag==2){
						loadListView.loadComplete();
					}else {
						datalist.clear();
						if (payAdapter != null) {
							payAdapter.notifyDataSetChanged();
						}
						swipeRefreshLayout.setRefreshing(false);
					}
					if (code==1){

							String json= JSONObject.toJSONString(response.body().getResult());
							LogUtil.e("===json==="+json);
						List<PropertyPayBean> list= JSON.parseArray(json,PropertyPayBean.class);
							if (list!=null&&list.size()>0){
								for (int i=0;i<list.size();i++){
									datalist.add(list.get(i));
								}
								// Example: after a refresh, pages of 5 and then 3 records move
								// offset from 0 to 5 and then to 8.
								offset+=list.size();
									if (payAdapter != null) {
										payAdapter.notifyDataSetChanged();
									} else {
										// The adapter is built on the first non-empty page and
										// kept afterwards, and later pages only notify it.
										payAdapter = new PropertyPayAdapter(WYpayActivity.this, datalist);
										loadListView.setAdapter(payAdapter);
									}
									}


					}else if (code==0){
						if (TextUtils.isEmpty(response.body().getMsg())){
							Toast.makeText(WYpayActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
						}else {
							Toast.makeText(WYpayActivity.this, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
						}

					}
				}else {
					// With no body, load-more still ends its loading state, and the raw HTTP
					// status chooses the error tip.
					if (flag==2){
						loadListView.loadComplete();
					}
					int code= response.raw().code();
					Utils.showWebErrorTipInActivity(WYpayActivity.this,code);
				}
			}

			@Override
			public void onMyFailure(Call<ReturnReslut> call, Throwable throwable) {
				if (flag==2){
					loadListView.loadComplete();
				}
				Utils.showNetFailureMsg(WYpayActivity.this,throwable);
			}
		});
	}

	@Override
	protected void initView() {
		setTitlebarContext("物业账单");
	}

	@Subscribe
	public void onEvent(MyEventBusModel event) {
		if (event.PAID_END_ACTIVITY_FINISH_AND_REFERSH) {
			offset=0;
			// A paid event restarts paging at 0 and reloads with the dialog shown.
			getPropertyList(1,true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onRefresh() {
		// The spinner is stopped at once rather than when the response comes back.
		if (swipeRefreshLayout.isRefreshing()){
			swipeRefreshLayout.setRefreshing(false);
		}
		offset=0;
		isShowDialog=false;
		getPropertyList(1,isShowDialog);
	}

	@Override
	public void onLoad() {
		if (swipeRefreshLayout.isRefreshing()){
			swipeRefreshLayout.setRefreshing(false);
		}
		// Load-more keeps the current offset, so the next page follows the records already shown.
		isShowDialog=false;
		getPropertyList(2,isShowDialog);
	}
}
