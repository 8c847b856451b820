/*
 * Shows the property tab as a plain text list and opens an activity when an entry is tapped. NAMES
 * and TARGETS are parallel arrays: the label at position i opens the activity class at the same
 * index, so the two must change together. initView must run before fillViewAndData, because
 * fillViewAndData uses the list view that initView finds.
 */
package com.obnelia.bjyzapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.ui.message.MessageActivity;
import com.obnelia.bjyzapp.ui.mine.MaintenanceFundsActivity;
import com.obnelia.bjyzapp.ui.services.PropertyPayActivity;
import com.obnelia.bjyzapp.ui.wy.MyComplaintOrderActivity;
import com.obnelia.bjyzapp.ui.wy.MyWorkOrderActivity;
import com.obnelia.bjyzapp.ui.ywh.HomeOwnerMeetingListActivity;
import com.obnelia.bjyzapp.ui.ywh.SuggestListActivity;
import com.obnelia.bjyzapp.ui.ywh.YWHBaseInfoActivity;

/**
 * 物业 tab：物业相关功能入口列表
 */
public class PropertyFragment extends BaseFragment {

    /**
     * Eight labels map to eight targets. A label without a matching class makes a tap on that row
     * read past the end of TARGETS and throw.
     */
    private static final String[] NAMES = {"我的工单", "我的投诉", "物业账单", "维修资金", "业主委员会", "业主大会", "业主提议", "消息中心"};
    private static final Class<?>[] TARGETS = {MyWorkOrderActivity.class, MyComplaintOrderActivity.class,
            PropertyPayActivity.class, MaintenanceFundsActivity.class, YWHBaseInfoActivity.class,
            HomeOwnerMeetingListActivity.class, SuggestListActivity.class, MessageActivity.class};

    private ListView lvProperty;

    /**
     * Stores msg under the key ARGS, and nothing in this class reads it back.
     */
    public static PropertyFragment newInstance(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS", msg);
        PropertyFragment instance = new PropertyFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        TAG = "物业";
        View view = inflater.inflate(R.layout.fragment_property, container, false);
        lvProperty = (ListView) view.findViewById(R.id.lv_property);
        return view;
    }

    @Override
    public void fillViewAndData() {
        lvProperty.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, NAMES));
        lvProperty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the adapter over NAMES, so it indexes TARGETS directly. For
                // example, tapping the third row gives position 2 and opens PropertyPayActivity.
                startActivity(new Intent(getActivity(), TARGETS[position]));
            }
        });
    }
}
