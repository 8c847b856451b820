/*
 * Shows a paged list of notifications that is filled from the server, with more fetched each time
 * the list view asks to load. fillViewAndData sets up the paging values, adapter and click handler
 * and then makes the first request. getNotifyListData asks for size items starting at offset,
 * appends or binds them through the adapter and moves offset forward by the count received.
 * Tapping an item opens a detail screen with that item's id, project name, content URL and title.
 * The two date helpers convert between the "yyyy-MM-dd HH:mm:ss" text form and milliseconds.
 */
package com.obnelia.bjyzapp.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.MessageListAdapter;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.beans.MSGBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.defined.MsgPageListView;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息界面
 */
public class MessageFragment extends BaseFragment implements MsgPageListView.OnLoadListener {
    private MsgPageListView lv_message;
    private SimpleDraweeView frsco_Image;
    private MessageListAdapter adapter_message;//适配器
    private List<MSGBean> datas;
    /**
     * Moves forward by the number of items each successful page returns, so the next request
     * starts after them.
     */
    private int offset; // 第几条数据开始（读条数：size，方向：back,倒序）
    private int size; //读取的条数
    private int back; //0表示顺序，1表示倒序
    private ApiServices apiServices;
    private List<String> projects;//工程列表数据

    //通过fragment传递参数时，不要使用带参数的构造函数
    //一般都通过newInstance传递参数
    public static MessageFragment newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString("ARGS", argument);
        MessageFragment mFragment = new MessageFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        TAG="消息";
        View root = inflater.inflate(R.layout.fragment_message, container, false);
        return root;
    }

    @Override
    public void fillViewAndData() {
        setTitleLayoutLeftVisible(true);
        ib_title_left.setBackgroundResource(R.drawable.back_white);
        setTitleLayoutLeftVisible(true);
        // Two items per page in reverse order: the first request asks for offset 0, size 2, back
        // 1.
        offset = 0; // 第几条数据开始（读条数：size，方向：back,倒序）
        size = 2; //读取的条数
        back = 1; //0表示顺序，1表示倒序
        projects=new ArrayList<>();
        // The list is looked up in the activity, not in the inflated root, so it must already be
        // attached to the activity's views.
        lv_message = getActivity().findViewById(R.id.lv_message);
        lv_message.setOnLoadListener(this);
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        datas = new ArrayList<>();
        adapter_message = new MessageListAdapter(mActivity, datas, R.layout.item_msg);
        lv_message.setAdapter(adapter_message);
        lv_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击跳转到详情界面
                Intent intent = new Intent(mActivity, NotifyDetailMsgActivity.class);
                // position indexes datas, the same list the adapter was given.
                intent.putExtra("id", datas.get(position).getId());
                intent.putExtra("projectName", datas.get(position).getProjectName());
                intent.putExtra("contentUrl", datas.get(position).getContentUrl());
                intent.putExtra("title", datas.get(position).getTitle());
                startActivity(intent);
            }
        });
        getNotifyListData(true);
        setTitlebarContext(getArguments().getString("ARGS"));
    }

    /**
     * change is true for the first load and false for a load-more from the list; only load-more
     * needs loadComplete to end the list's loading state, on every path.
     */
    private void getNotifyListData(boolean change) {
        long datetime = System.currentTimeMillis();

        try {
            // Sends the current time, paging values, no project list and the flag "T".
            apiServices.getNotifyList(datetime, offset, size, back, null,"T").enqueue(new Callback<ReturnReslut>() {
                @Override
                public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                    if (!change) lv_message.loadComplete();
                    if (response.body() != null) {
                        int code = response.body().getCode();
                        if (code == 1) {
                            //数据走这里

                            String str = JSONObject.toJSONString(response.body().getResult());
                            List<MSGBean> arraydata = JSON.parseArray(str, MSGBean.class);
                            if (arraydata != null && arraydata.size() > 0) {
                                // Example: offset 0 and two items returned makes offset 2, so the
                                // next load-more asks from item 2.
                                offset += arraydata.size();
                                adapter_message.bindData(arraydata, change);
                            } else {
                                Toast.makeText(mActivity, "没有获取到数据", Toast.LENGTH_SHORT).show();
                            }

                        } else if (code == 0) {
                            if (TextUtils.isEmpty(response.body().getMsg())) {
                                Toast.makeText(mActivity, "失败原因未知", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {
                        // With no parsed body, the raw HTTP status code is shown instead.
                        int status = response.raw().code();
                        Utils.showWebErrorTipInActivity(getActivity(), status);
                    }
                }

                @Override
                public void onFailure(Call<ReturnReslut> call, Throwable t) {
                    if (!change) lv_message.loadComplete();
                    Utils.showNetFailureMsg(mActivity, t);
                }
            });
        } catch (Exception exception) {
            if (!change) lv_message.loadComplete();
            exception.printStackTrace();
        }

    }

    /**
     * 将"yyyy-MM-dd HH:mm:ss"格式的时间字符串转为毫秒时间戳
     */
    private long convertDateStringToLong(String str) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = formatter.parse(str);
        return date.getTime();
    }

    /**
     * Formats milliseconds in the same pattern and default time zone, so it reverses
     * convertDateStringToLong to the second.
     */
    public static String longToDate(long lo) {
        Date date = new Date(lo);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * Called by the list when it wants more rows; loads the next page after offset.
     */
    @Override
    public void onLoad() {
        getNotifyListData(false);
    }
}
