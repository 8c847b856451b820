/*
 * Draws a vertical column of index entries and turns touches on it into entry choices. onDraw
 * splits the view's height evenly among the entries in b and highlights the entry at index choose.
 * dispatchTouchEvent maps the finger's y position to an index, updates choose, calls the listener,
 * shows the entry in the optional TextView and redraws. setIndexText replaces the entries and
 * clears the highlight, so drawing and hit-testing both use the same array.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * 列表右侧的字母索引条：竖排显示A-Z和#，手指按下或滑过某个字母时回调该字母，
 * 并在setTextView设置的TextView中放大显示
 */

public class SideBar extends View {

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    // 默认索引：A-Z和#
    private String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};
    // 当前按下的字母序号，-1表示没有按下
    private int choose = -1;
    /**
     * One Paint is shared by all entries and is reset after each one, so the colour and bold of
     * the highlighted entry do not carry over to the next.
     */
    private Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置放大显示当前字母的TextView
     */
    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /**
     * 用列表中实际出现的首字母替换默认的A-Z和#
     */
    public void setIndexText(List<String> indexStrings) {
        // The list is copied into a new array, so later changes to indexStrings do not reach the
        // bar; an empty list leaves nothing to draw.
        b = indexStrings.toArray(new String[indexStrings.size()]);
        // Clears the highlight, because the old index may point past the end of a shorter new
        // array.
        choose = -1;
        invalidate();
    }

    /**
     * Each letter gets an equal slice of the height and is centred horizontally in it; the touched
     * letter is drawn bold in blue.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This guard also keeps the division by b.length below from dividing by zero.
        if (b.length == 0) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // Integer division: a 540 px bar with 27 entries gives 20 px per entry, and any leftover
        // pixels stay unused at the bottom.
        int singleHeight = height / b.length;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());

        for (int i = 0; i < b.length; i++) {
            paint.setColor(Color.rgb(0x66, 0x66, 0x66));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            if (i == choose) {
                paint.setColor(Color.parseColor("#1677FF"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(b[i]) / 2;
            // The baseline sits at the slot's middle plus half the text size, which roughly
            // centres the glyph: with 20 px slots, i = 2 and 30 px text, y = 40 + 10 + 15 = 65.
            float yPos = singleHeight * i + singleHeight / 2 + textSize / 2;
            canvas.drawText(b[i], xPos, yPos, paint);
            paint.reset();
        }
    }

    /**
     * Maps the touch height to a letter. Down and move report a letter only when it changes; up
     * clears the highlight and hides the TextView.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // The index comes from the y fraction: y = 100 on a 540 px bar with 27 entries gives 100 /
        // 540 * 27 = 5.0, the sixth entry. A touch at or below the bottom edge gives b.length or
        // more, which the range check below ignores.
        final int c = (int) (y / getHeight() * b.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    // Up and cancel only hide the enlarged entry and clear the highlight; the
                    // listener is not called.
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                // Only a change of entry triggers the callback, so sliding within one entry
                // reports it once.
                if (oldChoose != c) {
                    if (c >= 0 && c < b.length) {
                        if (onTouchingLetterChangedListener != null) {
                            onTouchingLetterChangedListener.onTouchingLetterChanged(b[c]);
                        }
                        if (mTextDialog != null) {
                            mTextDialog.setText(b[c]);
                            mTextDialog.setVisibility(View.VISIBLE);
                        }
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Returns true for every event, so the bar keeps receiving the move and up events of the
        // gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
