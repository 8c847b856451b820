/* Stand-in for azhon appupdate 2.x (com.azhon.appupdate.listener): told which button of the update dialog was pressed. */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    void onButtonClick(int id);
}
