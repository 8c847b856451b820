/*
 * Thin view holder subclass that only passes the item view to the list library's holder.
 */
package com.obnelia.bjyzapp.adapters.base;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

}
