/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.configure): the settings a picker builder collects for its dialog. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    public String textContentTitle = "";
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public int textColorTitle = Color.BLACK;
    public int textColorCancel = Color.rgb(0x05, 0x7d, 0xff);
    public int textColorConfirm = Color.rgb(0x05, 0x7d, 0xff);
    public int bgColorTitle = Color.rgb(0xf5, 0xf5, 0xf5);
    public int bgColorWheel = Color.WHITE;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public boolean cancelable = true;
    public int outSideColor = -1;

    /** Shown fields: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels;
    public boolean cyclic;
    public boolean isCenterLabel = true;
    public float lineSpacingMultiplier = 1.6f;
    public int textGravity = Gravity.CENTER;

    public int option1;
    public int option2;
    public boolean isRestoreItem;
    public int dividerColor = Color.LTGRAY;
    public int textColorCenter = Color.BLACK;
    public int textColorOut = Color.GRAY;
}
