/*
 * Shows a list of nine locally built message entries in a vertical RecyclerView inside a
 * pull-to-refresh layout. Refresh and load-more gestures fetch nothing. Each posts a delayed
 * Handler message that ends the matching spinner after two seconds, what 0 for refresh and 1 for
 * load more. findViews drives the setup: it sets the layout, binds views, then runs initRecycler,
 * which wires the adapter and listeners and fills the data.
 */
package com.obnelia.bjyzapp.ui.aaiterate.msg;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.MessageAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.MessageBean;

import java.util.ArrayList;

/**
 * @Description: 消息中心
 */
public class MessageListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.sr_con)
    SmartRefreshLayout srCon;
    /**
     * The same list instance is handed to the adapter, so getData fills it in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private ArrayList<MessageBean> mDatas;
    private MessageAdapter mAdapter;
    /**
     * Created without a Looper argument, so it uses the thread that builds the activity. Any what
     * value other than 0 or 1 is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    srCon.finishRefresh();
                    break;
                case 1:
                    srCon.finishLoadmore();
                    break;
            }
        }
    };


    @Override
    protected void findViews() {
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // initRecycler needs the bound fields.
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initRecycler();
    }


    @Override
    protected void initView() {

    }



    @Override
    protected void initData() {
        setTitlebarContext("消息中心");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void setListeners() {

    }

    private void initRecycler() {
        mDatas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(cnt, RecyclerView.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MessageAdapter(mDatas);
        // Inflated with no parent and shown by the adapter whenever mDatas is empty.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_list_empty, null, false);
        mAdapter.setEmptyView(inflate);
        mAdapter.setOnItemClickListener(this);
        srCon.setOnRefreshLoadmoreListener(this);
        srCon.setEnableLoadmore(true);
        mRecycler.setAdapter(mAdapter);
        // Called after setAdapter, so the notifyDataSetChanged in getData reaches an attached
        // adapter.
        getData();
    }

    private void getData() {
        // All nine entries share title and body and differ only in the second argument, 0 or 1;
        // each timestamp is the time the entry is built.
        MessageBean bean2 = new MessageBean("系统通知", 1, System.currentTimeMillis(), "北坞嘉园业委会成员换届选举投票已经开启，请\n前往参与投票。");
        MessageBean bean1 = new MessageBean("系统通知", 0,
                System.currentTimeMillis(), "北坞嘉园业委会成员换届选举投票已经开启，请\n前往参与投票。");
        MessageBean bean = new MessageBean("系统通知", 1,
                System.currentTimeMillis(), "北坞嘉园业委会成员换届选举投票已经开启，请\n前往参与投票。");
        MessageBean bean3 = new MessageBean("系统通知", 1,
                System.currentTimeMillis(), "北坞嘉园业委会成员换届选举投票已经开启，请\n前往参与投票。");
        MessageBean bean4 = new MessageBean("系统通知", 1,
                System.currentTimeMillis(), "北坞嘉园业委会成员换届选举投票已经开启，请\n前往参与投票。");
        MessageBean bean5 = new MessageBean("系统通知", 0,
                System.currentTimeMillis(), "北坞嘉园业委会成员换届选举投票已经开启，请\n前往参与投票。");
        MessageBean bean6 = new MessageBean("系统通知", 1,
                System.currentTimeMillis(), "北坞嘉园业委会成员换届选举投票已经开启，请\n前往参与投票。");
        MessageBean bean7 = new MessageBean("系统通知", 0,
                System.currentTimeMillis(), "北坞嘉园业委会成员换届选举投票已经开启，请\n前往参与投票。");
        MessageBean bean8 = new MessageBean("系统通知", 0,
                System.currentTimeMillis(), "北坞嘉园业委会成员换届选举投票已经开启，请\n前往参与投票。");
        // Clearing first means a repeated call still leaves exactly nine entries, in the order
        // bean2, bean1, bean, then bean3 to bean8.
        mDatas.clear();
        mDatas.add(bean2);
        mDatas.add(bean1);
        mDatas.add(bean);
        mDatas.add(bean3);
        mDatas.add(bean4);
        mDatas.add(bean5);
        mDatas.add(bean6);
        mDatas.add(bean7);
        mDatas.add(bean8);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // After 2000 ms, message 0 stops the refresh spinner; the list contents stay the same.
        mHandler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // After 2000 ms, message 1 stops the load-more spinner, so the list never grows past nine
        // entries.
        mHandler.sendEmptyMessageDelayed(1, 2000);
    }
}
