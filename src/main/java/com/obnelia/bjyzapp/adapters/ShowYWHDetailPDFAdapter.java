/*
 * Lists the attachments in an AnneBean list by name and opens one when its name is tapped. getView
 * reuses a tagged ViewHolder for recycled views, sets the file name and installs a click listener
 * that holds that row's URL. On click, the URL's last three characters pick the viewer: "pdf"
 * opens ShowPDFViewActivity, and anything else opens ShowPICViewActivity. Both get the name as
 * title and the URL as attachmentUrl.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.YWHDailyWorkModle;
import com.obnelia.bjyzapp.ui.mine.ShowPDFViewActivity;
import com.obnelia.bjyzapp.ui.mine.ShowPICViewActivity;

import java.util.List;

public class ShowYWHDetailPDFAdapter  extends BaseAdapter {
    Context cnt;
    List<YWHDailyWorkModle.AnneBean> data;

    public ShowYWHDetailPDFAdapter(Context cnt, List<YWHDailyWorkModle.AnneBean> data) {
        this.cnt = cnt;
        this.data = data;
    }

    @Override
    public int getCount() {return data.size();}

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
/**
 * 判断是否有缓存，无缓存则创建view，有缓存则获取缓存
 */
        if (view==null){
            view= LayoutInflater.from(cnt).inflate(R.layout.item_pdf_ywh_detail,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        else {
            viewHolder= (ViewHolder) view.getTag();
        }
        viewHolder.tvFile.setText(data.get(position).getName());
        // The URL is read when the row is bound and captured as final, so a tap uses the value
        // from this row's latest bind.
        final String url = data.get(position).getAnneUrl();
        viewHolder.tvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL makes the tap do nothing.
                if (!TextUtils.isEmpty(url)){
                    // The match is on the exact lowercase suffix: "a/b.pdf" opens the PDF viewer,
                    // while "a/b.PDF" or "a/b.pdf?x=1" go to the picture viewer.
                    if ("pdf".equals(url.substring(url.length()-3, url.length()))){
                        Intent intent=new Intent(cnt, ShowPDFViewActivity.class);
                        intent.putExtra("title",data.get(position).getName());
                        intent.putExtra("attachmentUrl",url);
                        cnt.startActivity(intent);
                    }
                    else {
                        Intent intent=new Intent(cnt, ShowPICViewActivity.class);
                        intent.putExtra("title",data.get(position).getName());
                        intent.putExtra("attachmentUrl",url);
                        cnt.startActivity(intent);
                    }

                }
            }
        });

        return view;
    }

    static class ViewHolder{
        @BindView(R.id.tv_file)
        TextView tvFile;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
