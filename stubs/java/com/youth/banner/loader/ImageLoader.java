/* Stand-in for banner 1.4.x (com.youth.banner.loader): puts one banner image (a URL, path or resource) into a page's ImageView. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
