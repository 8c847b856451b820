/*
 * Shows one picture named in the intent. findViews sets the layout and binds ivPic; initData reads
 * the title and attachmentUrl, has Glide load the image into ivPic with a fallback drawable when
 * loading fails, and sets the title bar text.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;

public class ShowPICViewActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_show_picview);
        ButterKnife.bind(ShowPICViewActivity.this);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        String title=intent.getStringExtra("title");
        String attachmentUrl=intent.getStringExtra("attachmentUrl");
        // Without a URL the image view keeps whatever the layout gives it; the title is still set.
        if (attachmentUrl!=null) {
            Glide.with(this).load(attachmentUrl).error(R.drawable.icon_photograph).into(ivPic);
        }
        setTitlebarContext(title);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {

    }
}
