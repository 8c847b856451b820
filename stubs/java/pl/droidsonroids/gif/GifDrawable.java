/* Stand-in for android-gif-drawable (pl.droidsonroids.gif): a drawable made from an image resource, shown as a single still frame, with the animation controls the app uses. */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class GifDrawable extends Drawable implements Animatable {

    private final Drawable frame;
    private int loopCount;
    private boolean running;

    public GifDrawable(Resources res, int id) {
        this.frame = res.getDrawable(id, null);
    }

    /** Length of one loop in ms; a still image has a single frame shown for no time. */
    public int getDuration() {
        return 0;
    }

    /** Times the animation plays; 0 means forever. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        frame.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        frame.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        frame.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frame.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return frame.getOpacity();
    }
}
