/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view): a bottom dialog with a DatePicker; confirming calls OnTimeSelectListener with the picked day (the time of day is kept from the preset date). */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private DatePicker datePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createContentView() {
        Calendar date = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        datePicker = new DatePicker(mPickerOptions.context);
        if (mPickerOptions.startDate != null) {
            datePicker.setMinDate(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null) {
            datePicker.setMaxDate(mPickerOptions.endDate.getTimeInMillis());
        }
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return datePicker;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar picked = mPickerOptions.date != null
                ? (Calendar) mPickerOptions.date.clone() : Calendar.getInstance();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), v);
        }
    }
}
