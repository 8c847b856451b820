/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view): a bottom dialog with one wheel of options (setPicker); confirming calls OnOptionsSelectListener with the picked position. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** The single level of options, shown by their toString(). */
    public void setPicker(List<T> optionsItems) {
        this.options1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        if (wheel != null) {
            fillWheel();
        }
    }

    @Override
    protected View createContentView() {
        wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(newVal, 0, 0);
                }
            }
        });
        fillWheel();
        return wheel;
    }

    private void fillWheel() {
        wheel.setDisplayedValues(null);
        if (options1Items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] labels = new String[options1Items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options1Items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
        wheel.setValue(Math.min(Math.max(mPickerOptions.option1, 0), labels.length - 1));
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
