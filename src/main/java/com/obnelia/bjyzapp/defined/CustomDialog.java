/*
 * Builds an alert-style dialog from a layout. Builder collects a title, a message and up to two
 * button texts with their listeners, and create inflates the layout, fills the views and wires the
 * buttons. Nothing appears until the caller calls show on the returned dialog.
 */
package com.obnelia.bjyzapp.defined;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;

/**
 * 自定义提示对话框：标题（可选）、内容和确定/取消两个按钮，通过Builder创建
 */

public class CustomDialog extends Dialog {

    /**
     * Takes the theme so that create can apply its own style resource.
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters return the builder so calls can be chained. The builder keeps its values, so each
     * create call builds a fresh dialog from the same settings.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * A null listener keeps the button visible as long as its text is set, but a click then
         * does nothing and the dialog stays open.
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Builds the dialog from what was set. Without a title the title row is hidden, and a button
         * whose text was never set is hidden. The buttons do not close the dialog themselves; the
         * listeners get the dialog and dismiss it.
         *
         * @param cancelable 为false时返回键不能关闭对话框
         */
        public CustomDialog create(boolean cancelable) {
            // Declared final so the click lambdas below can capture it and pass this same dialog
            // to the listeners.
            final CustomDialog dialog = new CustomDialog(context, R.style.dialog2);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
            dialog.setContentView(layout);

            TextView tvTitle = layout.findViewById(R.id.tv_dialog_title);
            TextView tvMessage = layout.findViewById(R.id.tv_dialog_message);
            Button btnPositive = layout.findViewById(R.id.btn_dialog_positive);
            // Each lookup must find its id in dialog_custom, or the setText and setVisibility
            // calls below fail on null.
            Button btnNegative = layout.findViewById(R.id.btn_dialog_negative);

            if (title != null) {
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // The message has no hide branch, so the message view always shows, even when no
            // message was set.
            tvMessage.setText(message);

            if (positiveButtonText != null) {
                btnPositive.setText(positiveButtonText);
                btnPositive.setOnClickListener(v -> {
                    if (positiveButtonClickListener != null) {
                        // Passes BUTTON_POSITIVE as the which argument, so one listener shared by
                        // both buttons can tell them apart.
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            } else {
                btnPositive.setVisibility(View.GONE);
            }

            if (negativeButtonText != null) {
                btnNegative.setText(negativeButtonText);
                btnNegative.setOnClickListener(v -> {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            } else {
                btnNegative.setVisibility(View.GONE);
            }

            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
