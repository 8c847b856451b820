/*
 * Lists the current project's cash income and expense reports. initData attaches an adapter to the
 * ListView and immediately requests the reports, and the reply either fills the list or shows a
 * blank page. The project id comes from shared preferences, falling back to "001". Tapping a row
 * opens CashReportDetailsActivity with that row's attachment URL. The click handler reads the same
 * parsed list that was bound to the adapter, so row positions and list indexes line up.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.CashReportAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ContactListBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.http.MyCallback;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 现金收支报告列表
 */

public class CashReportActivity extends BaseActivity {


    /**
     * Bound by ButterKnife in findViews. The list and the blank page are shown alternately,
     * depending on whether the request returned any rows.
     */
    @BindView(R.id.lv_record)
    ListView lvRecord;
    @BindView(R.id.rl_blankPage)
    RelativeLayout rlBlankPage;


    private ApiServices apiServices;

    private CashReportAdapter adapter;


    /**
     * datas is only the empty list first handed to the adapter. contactListBeen holds the last
     * parsed reply and is the list that row clicks index into.
     */
    private List<ContactListBean> datas;
    private List<ContactListBean> contactListBeen;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_cash_report);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitlebarContext("收支情况列表");

    }

    @Override
    protected void initData() {
        apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        datas = new ArrayList<ContactListBean>();
        adapter = new CashReportAdapter(this, datas, R.layout.item_cash_report);
        lvRecord.setAdapter(adapter);
        lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {                                                              // 点击选项
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tapped row. It matches contactListBeen because that same list
                // was passed to bindData.
                String attachmentUrl = contactListBeen.get(position).getAttachmentUrl();
                String title = contactListBeen.get(position).getTitle();
                Intent intent = new Intent(CashReportActivity.this, CashReportDetailsActivity.class);//点击这里可跳到PDF页面
                intent.putExtra("attachmentUrl",attachmentUrl);
                startActivity(intent);
            }
        });
        showDate();
    }


    protected void showDate() {
        // Reads the project id stored under the key CURRENTPROJECTID, or "001" when nothing is
        // stored.
        String projectId = SharedPreferencesUtil.getStringData(
                CashReportActivity.this, "CURRENTPROJECTID", "001");
        // Both callbacks below dismiss this dialog once the request ends.
        loadDialog.show();

        apiServices.getCashReport2(projectId).enqueue(new MyCallback<ReturnReslut>(false, this) {
            @Override
            public void onMyResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                if (response.body() != null) {
                    // On code 1 the result is parsed. On code 0 the server's message, or a fixed
                    // fallback text, is shown as a toast. Any other code shows nothing and only
                    // closes the dialog.
                    int ret = response.body().getCode();
                    if (ret == 1) {
                        // The result arrives as an untyped object, so it is written back to JSON
                        // text and re-parsed as a list of ContactListBean. For example, a result
                        // holding two report objects gives a list of size 2, and the list view is
                        // shown instead of the blank page.
                        String body = JSONObject.toJSONString(response.body().getResult());
                        contactListBeen = JSON.parseArray(body, ContactListBean.class);
                        ///判断是否有数据，如果为0则显示空页面，否则显示LISTVIEW
                        if (contactListBeen.size() > 0) {
                            lvRecord.setVisibility(View.VISIBLE);
                            rlBlankPage.setVisibility(View.GONE);
                            adapter.bindData(contactListBeen, true);
                        } else {
                            lvRecord.setVisibility(View.GONE);
                            rlBlankPage.setVisibility(View.VISIBLE);
                        }
                    } else if (ret == 0) {
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(CashReportActivity.this, "失败原因未知",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CashReportActivity.this,
                                    "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Retrofit leaves the body null for a non-2xx status. The raw status, such as
                    // 404 or 500, is passed on so a matching error tip can be shown.
                    int code = response.raw().code();
                    Utils.showWebErrorTipInActivity(CashReportActivity.this, code);
                }
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onMyFailure(Call<ReturnReslut> call, Throwable t) {
                // Reached when the request itself fails rather than returning a reply. The
                // throwable is turned into a network message.
                Utils.showNetFailureMsg(CashReportActivity.this, t);
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setListeners() {
    }


}
