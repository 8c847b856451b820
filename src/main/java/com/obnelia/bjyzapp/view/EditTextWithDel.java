package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带删除按钮的输入框：有内容时右侧显示删除图标，点击图标清空内容
 */

public class EditTextWithDel extends EditText {

    private Drawable imgDel;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        imgDel = getContext().getResources().getDrawable(android.R.drawable.ic_delete);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDrawable();
            }
        });
        setDrawable();
    }

    /**
     * Shows the delete icon on the right only while there is text. The left drawable (for example
     * a search icon from the layout) is kept.
     */
    private void setDrawable() {
        Drawable left = getCompoundDrawables()[0];
        if (length() < 1) {
            setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(left, null, imgDel, null);
        }
    }

    /**
     * A touch released over the delete icon (the right edge, inside the right padding) clears the
     * text; the TextWatchers callers added then see the empty text.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0) {
            int eventX = (int) event.getX();
            int right = getWidth() - getPaddingRight();
            if (eventX <= right && eventX >= right - imgDel.getIntrinsicWidth()) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }
}
