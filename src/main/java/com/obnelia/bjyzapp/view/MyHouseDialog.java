/*
 * A dialog with two buttons, btn_1 and btn_2, both routed to onClick, which picks the callback by
 * view id: btn1 for btn_1 and btn2 for btn_2, on the listener from setDialogOnClickListener. The
 * dialog stays open after a tap, and dismissing it is the listener's job.
 */
package com.obnelia.bjyzapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.obnelia.bjyzapp.R;

/**
 * 添加房屋时的选择对话框：btn_1 选择角色，btn_2 选择小区，点击交给DialogOnClick处理
 */

public class MyHouseDialog extends Dialog implements View.OnClickListener {

    private DialogOnClick dialogOnClick;
    Button btn1;
    Button btn2;

    public MyHouseDialog(Context context) {
        super(context, R.style.dialog2);
        setContentView(R.layout.dialog_my_house);
        // Both buttons are found and wired right after setContentView, so findViewById has the
        // layout to search.
        btn1 = findViewById(R.id.btn_1);
        btn2 = findViewById(R.id.btn_2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
    }

    public void setDialogOnClickListener(DialogOnClick dialogOnClick) {
        this.dialogOnClick = dialogOnClick;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while no listener is set.
        switch (v.getId()) {
            case R.id.btn_1:
                if (dialogOnClick != null) {
                    dialogOnClick.btn1();
                }
                break;
            case R.id.btn_2:
                if (dialogOnClick != null) {
                    dialogOnClick.btn2();
                }
                break;
            default:
                break;
        }
    }

    public interface DialogOnClick {
        void btn1();

        void btn2();
    }
}
