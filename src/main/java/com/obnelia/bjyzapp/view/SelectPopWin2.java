/*
 * The same full-screen selection popup as SelectPopWin, but fed WYPayModle items. Each row shows
 * an item's name and code, and a tap returns the row's index together with the original item
 * rather than the text shown. The cancel label dismisses the popup, and the title comes from
 * setTitle.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.WYPayModle;

import java.util.ArrayList;
import java.util.List;

/**
 * 权利人选择弹窗：每项显示姓名和证件号码，点击某一项回调OnSelectListener（位置和该权利人），
 * 取消按钮关闭弹窗
 */
public class SelectPopWin2 extends PopupWindow {
    private View view;
    private TextView tvTitle;

    public SelectPopWin2(Context context, OnSelectListener onSelectListener, List<WYPayModle> list) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.pop_select, null);
        tvTitle = view.findViewById(R.id.tv_title);
        ListView listView = view.findViewById(R.id.lv_select);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // Full screen with a translucent background, like the other popups.
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        // Black at alpha 0x50 (80 of 255) dims the screen behind the list.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);

        // Labels are built once here, so changes to the items after construction do not change
        // what is shown; for name X and code 12 the row reads "X  12".
        List<String> names = new ArrayList<>();
        for (WYPayModle modle : list) {
            names.add(modle.getName() + "  " + modle.getCode());
        }
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_pop_select, R.id.tv_name, names));
        // The popup stays open after a choice; the listener decides when to dismiss it.
        listView.setOnItemClickListener((parent, v, position, id) -> {
            if (onSelectListener != null) {
                // names and list have the same order and length, so a row's position picks the
                // matching item from the original list.
                onSelectListener.onSelect(position, list.get(position));
            }
        });
        tvCancel.setOnClickListener(v -> dismiss());
        this.setContentView(view);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public interface OnSelectListener {
        void onSelect(int position, WYPayModle modle);
    }
}
