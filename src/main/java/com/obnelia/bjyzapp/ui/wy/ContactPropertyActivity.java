/*
 * Lists the property's contact numbers for the current project and opens the phone dialer when one
 * is tapped. findViews inflates the layout and attaches an adapter over an initially empty list.
 * initData asynchronously requests the numbers for the project id kept in shared preferences and
 * hands the parsed list to the adapter. initView sets the title and an item click handler that
 * reads the tapped entry back from the adapter's list.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.ContactPropertyListAdapter;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.beans.ContactListBean;
import com.obnelia.bjyzapp.beans.ReturnReslut;
import com.obnelia.bjyzapp.utils.ApiServices;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactPropertyActivity extends BaseActivity {

    private View view;
    private List<ContactListBean> datas;
    private ListView lv_contactproperty;
    private ContactPropertyListAdapter adapter_contactProperty;
    private String telephone;

    @Override
    protected void findViews() {
        view = LayoutInflater.from(this).inflate(R.layout.activity_contactproperty, null);
        setContentView(view);
        TAG = ContactPropertyActivity.class.getSimpleName();
        lv_contactproperty = (ListView) view.findViewById(R.id.lv_contactproperty);
        // The adapter starts with this empty list; the fetched contacts arrive later through
        // bindData.
        datas = new ArrayList<>();
        adapter_contactProperty = new ContactPropertyListAdapter(this, datas, R.layout.item_contact);
        lv_contactproperty.setAdapter(adapter_contactProperty);

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        ApiServices apiServices = Utils.getApiServices("http://203.0.113.10:83/services/v2/");
        // Falls back to the fixed id "001" when no current project has been stored.
        String projectid = SharedPreferencesUtil.getStringData(this, "CURRENTPROJECTID", "001");
        // The loading dialog is optional; every path in the callbacks below dismisses it when
        // present.
        if (loadDialog!=null){loadDialog.show();}
        apiServices.getPropertyPhone(projectid).enqueue(new Callback<ReturnReslut>() {
            @Override
            public void onResponse(Call<ReturnReslut> call, Response<ReturnReslut> response) {
                // Retrofit gives a null body for a non-success HTTP status, so that case is
                // reported from the raw status code instead.
                if (response.body()!=null){
                    int code = response.body().getCode();
                    // Code 1 means success and 0 a failure with a message; any other code shows
                    // nothing and only dismisses the dialog.
                    if (code == 1) {
                        // The result is written back to JSON text and parsed as an array of
                        // ContactListBean, so it must be a JSON array for parseArray to succeed.
                        String jsonString = JSONObject.toJSONString(response.body().getResult());
                        List<ContactListBean> result = JSON.parseArray(jsonString, ContactListBean.class);
                        adapter_contactProperty.bindData(result, true);
                    } else if (code == 0) {
                        // A null or empty message gets a fixed fallback text instead of a blank
                        // toast.
                        if (TextUtils.isEmpty(response.body().getMsg())) {
                            Toast.makeText(ContactPropertyActivity.this, "失败原因未知", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ContactPropertyActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    int i = response.raw().code();
                    Utils.showWebErrorTipInActivity(ContactPropertyActivity.this, i);
                }
                // Runs after every branch above, including unrecognised codes, so the dialog never
                // stays open on a response.
                if (loadDialog!=null){
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ReturnReslut> call, Throwable t) {
                Utils.showNetFailureMsg(ContactPropertyActivity.this, t);
                if (loadDialog!=null){
                    loadDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initView() {
        tv_titlebar_context.setText("联系物业");
        lv_contactproperty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's own list, which is the one bindData filled, not
                // the local datas field.
                ContactListBean contactListBean = adapter_contactProperty.getDataList().get(position);
                if (contactListBean!=null){
                    telephone  = contactListBean.getValue();
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
