/* Stand-in for android-gif-drawable (pl.droidsonroids.gif): an ImageView whose image and background resources (from XML or setImageResource / setBackgroundResource) are shown as GifDrawables. */
package pl.droidsonroids.gif;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.background};

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            int src = a.getResourceId(0, 0);
            int background = a.getResourceId(1, 0);
            a.recycle();
            if (src != 0 && isImage(src)) {
                setImageResource(src);
            }
            if (background != 0 && isImage(background)) {
                setBackgroundResource(background);
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        setImageDrawable(new GifDrawable(getResources(), resId));
    }

    @Override
    public void setBackgroundResource(int resId) {
        setBackground(new GifDrawable(getResources(), resId));
    }

    /** Drawable and mipmap resources are images; colours and others stay as they are. */
    private boolean isImage(int resId) {
        String type = getResources().getResourceTypeName(resId);
        return "drawable".equals(type) || "mipmap".equals(type);
    }
}
