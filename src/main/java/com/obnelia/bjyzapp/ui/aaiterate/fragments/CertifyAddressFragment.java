/*
 * Runs a two-step picker: the user chooses a building in the community given by the "id" argument,
 * then a room in that building. The choice is reported to the host activity through
 * AddresListener. fillViewAndData requests the buildings. Tapping a building hides that list,
 * shows the room list and search box, and requests that building's rooms. Typing filters the
 * rooms. Tapping the building step goes back to the building list. Choosing a room or tapping
 * close calls onFragmentClosed. The building and room lists belong to the fragment and are
 * refilled in place, so each adapter keeps working on the same list.
 */
package com.obnelia.bjyzapp.ui.aaiterate.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.BuilingSelectedAdapter;
import com.obnelia.bjyzapp.adapters.SelectedRoomAdapter;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.beans.RoomBean;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.inter.AddresListener;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.Utils;
import com.obnelia.bjyzapp.view.EditTextWithDel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述:选择楼栋和房号
 */
public class CertifyAddressFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_building)
    LinearLayout  llBuilding;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.et_search)
    EditTextWithDel etSearch;
    @BindView(R.id.mRecycler1)
    RecyclerView mRecycler1;
    @BindView(R.id.mRecycler2)
    RecyclerView mRecycler2;
    @BindView(R.id.tv_community)
    TextView tvCommunity;

    /**
     * The building adapter is built on this list and is notified after the list is cleared and
     * refilled.
     */
    private ArrayList<NeighborhoodBean> mBuildings;//楼栋
    private ArrayList<RoomBean> mRooms;//房号
    /**
     * Null until the search text first changes. For empty search text it points at mRooms itself;
     * otherwise it holds only the matching rooms. Room clicks index into it whenever it is
     * non-empty.
     */
    private ArrayList<RoomBean> mSortList;//筛选房号
    private BuilingSelectedAdapter adapter;
    private SelectedRoomAdapter mAdapter2;
    private LinearLayoutManager manager;
    Unbinder unbinder;
    Unbinder unbinder1;
    private AddresListener listener;
    private ApiServices apiServices;
    /**
     * Community id from the "id" argument; getBuildingList stops with a toast when it is empty.
     */
    private String mId;
    private String mBuildingId;
    private String mHouseName;
    private String mBuildingName;//楼栋单元拼在一起
    private String mCommnityName;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_certify_address, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void fillViewAndData() {
        // Both arguments must have been supplied by whoever created the fragment; a fragment
        // without arguments gets null from getArguments and fails here.
        mId = getArguments().getString("id");
        mCommnityName = getArguments().getString("name");
        tvCommunity.setText(mCommnityName);
        // The order matters: initRecycler creates mBuildings and the adapter, and the building
        // response handler writes into both.
        setListeners();
        initRecycler();
        getBuildingList();
    }

    private void initRecycler() {
        mBuildings = new ArrayList<>();
        mRooms = new ArrayList<>();
        manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecycler1.setLayoutManager(manager);
        adapter = new BuilingSelectedAdapter(mBuildings);
        // Each adapter needs its own empty view, because one view can have only one parent.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_list_empty, null, false);
        View v2 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_list_empty, null, false);
        adapter.setEmptyView(v);
        // A tapped building marks step two as done and shows the room prompt for step three. It
        // then swaps the lists, stores the building id and name for the later callback, and
        // fetches that building's rooms.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            NeighborhoodBean item = mBuildings.get(position);
            if (item != null) {
                tv2.setText(item.getName());
                tv3.setText("请选择房号");
                tv2.setTextColor(getActivity().getResources().getColor(R.color.black));
                tv3.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                iv2.setBackground(getActivity().getResources().getDrawable(R.mipmap.cer_oval_main));
                iv3.setBackground(getActivity().getResources().getDrawable(R.mipmap.cer_oval_ring));
                line.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                mRecycler1.setVisibility(View.GONE);
                mRecycler2.setVisibility(View.VISIBLE);
                mBuildingId=item.getId();
                mBuildingName=item.getName();
                etSearch.setVisibility(View.VISIBLE);
                getRoomNOList(mBuildingId);
            }
        });
        mRecycler1.setAdapter(adapter);
        // Both scroll callbacks only call the default implementation.
        mRecycler1.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecycler2.setLayoutManager(manager2);
        mAdapter2 = new SelectedRoomAdapter(mRooms);
        mAdapter2.setEmptyView(v2);
        mAdapter2.setOnItemClickListener((adapter, view, position) -> {
            RoomBean item;
            // The position refers to the list the adapter last received. For rooms [101, 102,
            // 201], searching "2" gives [102, 201], so position 1 returns 201 from mSortList
            // rather than 102 from mRooms.
            if(mSortList!=null && mSortList.size()>0) {
                 item = mSortList.get(position);
            }else{
                 item = mRooms.get(position);
            }

            mHouseName = item.getHouse();
            String mHouseId = item.getId();
            // Returns the building name, room name, building id and room id in that order,
            // together with this fragment.
            listener.onFragmentClosed(mBuildingName, mHouseName, mBuildingId, mHouseId, this);

        });
        mRecycler2.setAdapter(mAdapter2);
        mRecycler2.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void setListeners() {
        llBuilding.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Each text change re-runs filterData on the whole current text, not only on the changed
        // characters.
        etSearch.addTextChangedListener(new TextWatcher() {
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement AddresListener.
        listener = ((AddresListener) context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases only the bindings made in initView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Closing passes empty strings for all four values instead of a selection.
                listener.onFragmentClosed("", "", "","", this );
                break;
            case R.id.ll_building:
            {
                // setText("") fires the text watcher, which sets mSortList to mRooms. mSortList is
                // then set to null so that room clicks fall back to mRooms. The buildings are
                // fetched again, and step two is reset to its prompt state.
                mRooms.clear();
                etSearch.setText("");
                mSortList = null;
                mAdapter2.setNewData(mRooms);
                getBuildingList();
                mRecycler1.setVisibility(View.VISIBLE);
                mRecycler2.setVisibility(View.GONE);
                tv2.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                tv2.setText("请选择楼栋");
                iv2.setBackground(getActivity().getResources().getDrawable(R.mipmap.cer_oval_ring));
                line.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                etSearch.setVisibility(View.GONE);
            }
            break;
        }
    }
    /**
     * 模糊筛选
     * @param str
     */
    private void filterData(String str) {
        // Empty text makes mSortList the same list object as mRooms, not a copy. Any other text
        // keeps the rooms whose house name contains it, ignoring case: "a" matches "3A-101".
        mSortList = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            mSortList = mRooms;
        } else {
            mSortList.clear();
            for (RoomBean item : mRooms) {
                if (item.getHouse().toUpperCase().indexOf(str.toString().toUpperCase())!=-1) {
                    mSortList.add(item);
                }
            }
        }
        mAdapter2.setNewData(mSortList);
    }

    /**
     * 获得楼栋列表
     */
    private void getBuildingList() {
        // The loading indicator appears before the id check, so the early return has to dismiss
        // it.
        loadDialog.showImg();
        if(TextUtils.isEmpty(mId)){
            Toast.makeText(getActivity(), "获取小区信息失败", Toast.LENGTH_SHORT).show();
            loadDialog.dismissImg();
            return;
        }
        // apiServices is created here and reused by getRoomNOList, so rooms can be requested only
        // after this method has passed the id check.
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        apiServices.getBuildingList(mId).enqueue(new MyCallback<ReturnReslut>(true, getContext()) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // A null body triggers the HTTP error tip with the raw status code. For code 1 the
                // result is serialized back to JSON and parsed as NeighborhoodBean objects. Code 0
                // shows the server message, or a fallback text when the message is empty. Any
                // other code shows nothing.
                if (response.body() != null) {
                    int code = response.body().getCode();
                    switch (code) {
                        case 1:
                            List<NeighborhoodBean> buildingList = JSON.parseArray(JSONObject.toJSONString(response.body().getResult()), NeighborhoodBean.class);
                            // The list is cleared and refilled in place, so the adapter built on
                            // mBuildings sees the new items.
                            mBuildings.clear();
                            mBuildings.addAll(buildingList);
                            adapter.notifyDataSetChanged();
                            break;
                        case 0:
                            if (TextUtils.isEmpty(response.body().getMsg())) {
                                Toast.makeText(getActivity(), "失败原因未知", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                } else {
                    int httpCode = response.raw().code();
                    Utils.showWebErrorTipInActivity(getActivity(), httpCode);
                }
                // Reached on every response path, so the loading indicator is dismissed whether or
                // not the body was usable.
                loadDialog.dismissImg();
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable e) {
                Utils.showNetFailureMsg(getActivity(), e);
                loadDialog.dismissImg();
            }
        });
    }
    /**
     * 获得房号列表
     * @param buildingId
     */
    private void getRoomNOList(String buildingId) {
        loadDialog.showImg();
        // Uses the apiServices instance assigned in getBuildingList.
        apiServices.getRoomNOList(buildingId, 0).enqueue(new MyCallback<ReturnReslut>(true, getActivity()) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    int code = response.body().getCode();
                    switch (code) {
                        case 1:
                            // The room response is handled in the same way as the building
                            // response, but fills mRooms and refreshes the room adapter.
                            List<RoomBean> rooms = JSON.parseArray(JSONObject.toJSONString(response.body().getResult()), RoomBean.class);
                            mRooms.clear();
                            mRooms.addAll(rooms);
                            mAdapter2.notifyDataSetChanged();
                            break;
                        case 0:
                            if (TextUtils.isEmpty(response.body().getMsg())) {
                                Toast.makeText(getActivity(), "失败原因未知", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                } else {
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(getActivity(), code);
                }
                loadDialog.dismissImg();
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable e) {
                Utils.showNetFailureMsg(getActivity(), e);
                loadDialog.dismissImg();

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views again on the root view returned by the base class and keeps a second
        // Unbinder. onDestroyView releases only the first one.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

}
