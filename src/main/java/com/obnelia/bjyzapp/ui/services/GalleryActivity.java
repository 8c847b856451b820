/*
 * Shows one image full-screen in a zoomable PhotoView. initData reads the mode from the "ID" extra
 * and the image location from the "path" extra. Mode 3 loads the path as a URI through Glide while
 * a loading dialog is shown; mode -1 decodes the file at full size; any other mode decodes it
 * scaled to a 720 by 1280 request. The back key just finishes the screen.
 */
package com.obnelia.bjyzapp.ui.services;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseActivity;
import com.obnelia.bjyzapp.utils.Utils;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity {
    private Intent intent;
    private int location = 0;//代表某个按钮

    public static final int DELETE_PHOTO = 23;
    /**
     * Intent extra key for a list of photo paths, read into photoList.
     */
    public static final String SELECTED_LIST = "alreadySelectList";

    private ArrayList<String> photoList;
    private PhotoView pv_img;
    private Context mContext;
    private int requestWidth;
    private int requestHeight;

    protected void findViews() {
        setContentView(R.layout.gallery_activity);
    }

    public void onClick(View v) {

    }

    protected void setListeners() {

    }

    protected void initView() {
        setTitlebarContext("图片展示");
    }


    protected void initData() {
        // Bounds for the compressing decoder below, which takes height first, then width.
        requestWidth = 720;
        requestHeight = 1280;

        // 获取从上个页面传过来的参数
        intent = getIntent();
        intent.getExtras();
        location = intent.getIntExtra("ID", 0);
        photoList = intent.getStringArrayListExtra(SELECTED_LIST);

        pv_img = (PhotoView) findViewById(R.id.pv_img);
        if (location == 3) {
            if (loadDialog != null) {
                loadDialog.show();
            }
            Uri uri = Uri.parse(intent.getStringExtra("path"));
            // Both callbacks dismiss the dialog and return false, so Glide still goes on to handle
            // the result for pv_img itself.
            Glide.with(this).load(uri).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (loadDialog != null) {
                        loadDialog.dismiss();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (loadDialog != null) {
                        loadDialog.dismiss();
                    }
                    return false;
                }
            }).into(pv_img);
        } else //直接进行加载
        {
            Bitmap bitmap;
            // Mode -1 decodes the original file with no scaling; every other mode goes through
            // Utils.getCompressImage with the 1280 height and 720 width bounds.
            if (location == -1) {
                bitmap = BitmapFactory.decodeFile(intent.getStringExtra("path"));
            } else {
                bitmap = Utils.getCompressImage(intent.getStringExtra("path"), requestHeight, requestWidth);
            }
            pv_img.setImageBitmap(bitmap);
        }
        // Turns on the PhotoView zoom gestures, whichever branch set the image.
        pv_img.enable();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and returns true, so the event counts as handled and
        // the default handling does not run.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
