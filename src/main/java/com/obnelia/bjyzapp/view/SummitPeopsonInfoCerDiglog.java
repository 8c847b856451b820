/*
 * Message dialog with a title, body text, an OK button and an optional second action button. Both
 * buttons report through one DialogOnClick callback, and neither closes the dialog itself. Callers
 * set the texts and button visibility through the setters after construction. Inside the callback,
 * the caller decides whether to dismiss.
 */
package com.obnelia.bjyzapp.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;

public class SummitPeopsonInfoCerDiglog extends Dialog implements View.OnClickListener {

    TextView tv_goCer;
    TextView tv_ok;
    TextView tv_content;
    TextView tv_title;
    private DialogOnClick dialogOnClick;
    TextView line;

    public SummitPeopsonInfoCerDiglog(Context context) {
        super(context, R.style.dialog2);
        // The content view is set in the constructor, so the findViewById calls below work before
        // the dialog is ever shown.
        setContentView(R.layout.dialog_summitinfo);
        tv_ok =findViewById(R.id.tv_ok);
        tv_content =findViewById(R.id.tv_content);
        tv_goCer =findViewById(R.id.tv_goCer);
        tv_title=findViewById(R.id.tv_title);
        line=findViewById(R.id.line);
        tv_ok.setOnClickListener(this);
        tv_goCer.setOnClickListener(this);
    }

    public void setDialogOnClickListener(DialogOnClick dialogOnClick) {
        this.dialogOnClick = dialogOnClick;
    }

    /**
     * 设置文本
     * @param content
     */
    public void setTv_content(String content){
        // Null or empty text keeps whatever text the layout already shows rather than clearing it.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
    }

    public void setTv_title(String tv_title) {
        // Same rule as the body: a null or empty title leaves the current title unchanged.
        if (!TextUtils.isEmpty(tv_title)) {
            this.tv_title.setText(tv_title);
        }
    }
    /**
     * 设置控件是否显示
     * @param isVisibility
     */
    public void setIsVisibility(boolean isVisibility){
        // The action button and its divider line are shown or removed together. GONE also frees
        // the space they took, so the OK button can take the row.
        if (isVisibility){
            tv_goCer.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tv_goCer.setClickable(true);
        }else {
            tv_goCer.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tv_goCer.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog, so the listener must call dismiss if the dialog
        // should close.
        switch (v.getId()){
            case R.id.tv_goCer:
                if (dialogOnClick != null) {
                    dialogOnClick.tv_goCer();
                }
                break;
            case R.id.tv_ok:
                if (dialogOnClick != null) {
                    dialogOnClick.tv_ok();
                }
                break;
            default:
                break;
        }
    }

    public interface DialogOnClick {
        void tv_ok();

        void tv_goCer();
    }
}
