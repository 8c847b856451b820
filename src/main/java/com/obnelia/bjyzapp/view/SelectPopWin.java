/*
 * Builds a full-screen popup with a title, a list of strings and a cancel label. Tapping a row
 * reports its index and its text to the OnSelectListener passed in, and the cancel label dismisses
 * the popup. The title is set after construction through setTitle.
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

import java.util.List;

/**
 * 单选弹窗：标题加一列文字，点击某一项回调OnSelectListener（位置和文字），取消按钮关闭弹窗
 */
public class SelectPopWin extends PopupWindow {
    private View view;
    private TextView tvTitle;

    public SelectPopWin(Context context, OnSelectListener onSelectListener, List<String> list) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.pop_select, null);
        tvTitle = view.findViewById(R.id.tv_title);
        ListView listView = view.findViewById(R.id.lv_select);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // Full screen with a translucent background, like the other popups.
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(false);
        // Focusable, so the popup's views receive focus and key events while it is up.
        this.setFocusable(true);
        // An alpha of 0x50 over black dims the screen behind the list to about 31 percent opacity
        // (80 of 255).
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);

        // Each row inflates item_pop_select and puts its string into the row's tv_name view.
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_pop_select, R.id.tv_name, list));
        // The popup stays open after a choice; the listener decides when to dismiss it.
        listView.setOnItemClickListener((parent, v, position, id) -> {
            if (onSelectListener != null) {
                // The position indexes straight into the list the adapter was built from, so that
                // list must stay unchanged while the popup is open.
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
        void onSelect(int position, String name);
    }
}
