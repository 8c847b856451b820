/*
 * Adapts Glide to the image selector library's ImageEngine interface as a lazily created
 * singleton. Every caller of createGlideEngine shares one instance.
 */
package com.obnelia.bjyzapp.pic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片选择器的图片加载引擎 (Glide)
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot each create their own
     * instance.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide ties this request to the given context's lifecycle and loads the URL
        // asynchronously into the view.
        Glide.with(context).load(url).into(imageView);
    }
}
