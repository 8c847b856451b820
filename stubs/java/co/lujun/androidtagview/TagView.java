/* Stand-in for AndroidTagView 1.0.x (co.lujun.androidtagview): one tag: its text in a rounded, bordered box. */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    private final GradientDrawable shape = new GradientDrawable();
    private final float density;

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);
    }

    public TagView(Context context, String text) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        setText(text);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        shape.setColor(Color.rgb(0xee, 0xee, 0xee));
        shape.setStroke((int) density, Color.LTGRAY);
        shape.setCornerRadius(15 * density);
        setBackground(shape);
        setHorizontalPadding((int) (10 * density));
    }

    public void setTagBackgroundColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }

    public void setTagBorderColor(int color) {
        shape.setStroke((int) density, color);
        setBackground(shape);
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }

    /** Corner radius in dp. */
    public void setBorderRadius(float radius) {
        shape.setCornerRadius(radius * density);
        setBackground(shape);
    }

    /** Left and right padding in px. */
    public void setHorizontalPadding(int padding) {
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }
}
