/*
 * Shows one image full screen in a PhotoView, choosing how to load it from the int extra "ID". A
 * value of 3 loads the "path" extra as a URL with Glide. A value of -1 decodes the local file at
 * full size. Any other value, including a missing extra, loads a compressed version through
 * Utils.getCompressImage. The Back key closes the screen.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;

public class PicUrlShowActivity extends BaseActivity {
    /**
     * Intent extra key under which a list of photo path strings is read into photoList.
     */
    public  final static String SELECTED_LIST ="alreadySelectList";
    private ArrayList<String> photoList;
    private PhotoView pv_img;
    private Intent intent;
    /**
     * Defaults to 0 when the intent has no "ID" extra, which takes the compressed local branch.
     */
    private int location=0;//图片来源：-1 本地原图，3 网络图片，其他为压缩后的本地图片
    private int requestWidth,requestHeight;
    @Override
    protected void initView() {
        setTitlebarContext("图片展示");
    }
    @Override
    protected void setListeners() {
    }

    @Override
    protected void findViews() {
        setContentView(R.layout.gallery_activity);
    }

    @Override
    protected void initData() {
        // These are the size limits passed to the compression helper, set here before the intent
        // is read.
        requestWidth=720;
        requestHeight=1280;
        intent = getIntent();
        location=intent.getIntExtra("ID",0);
        photoList = intent.getStringArrayListExtra(SELECTED_LIST);
        pv_img=findViewById(R.id.pv_img);
        if (location==3) {
            String nethUrl = intent.getStringExtra("path");
            Glide.with(this).load(nethUrl).into(pv_img);
        }else {
            Bitmap bitmap;
            if(location==-1){
              bitmap  = BitmapFactory.decodeFile(intent.getStringExtra("path"));//不压缩
            }
            else {
                // The limits are passed height first and then width, so the helper receives 1280
                // and then 720.
                bitmap = Utils.getCompressImage(intent.getStringExtra("path"), requestHeight, requestWidth);
            }
            pv_img.setImageBitmap(bitmap);
        }
        // Called after either loading branch, so the view's gesture handling is switched on for
        // both network and local images.
        pv_img.enable();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
       }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//设置Activity的back事件
        // Back closes the screen. Every other key is passed on to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }return super.onKeyDown(keyCode, event);
    }
}
