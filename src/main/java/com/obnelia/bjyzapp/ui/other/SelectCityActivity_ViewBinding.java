/*
 * ButterKnife binding for SelectCityActivity: the constructor looks up the search box, list,
 * letter dialog and side bar by id in the given root view, which is the window's decor view by
 * default, and assigns them to the activity's fields; unbind clears those fields and the stored
 * target.
 */
package com.obnelia.bjyzapp.ui.other;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.EditTextWithDel;
import com.obnelia.bjyzapp.view.SideBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDel.class);
        target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", ListView.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
    }

    @Override
    public void unbind() {
        SelectCityActivity target = this.target;
        // A second unbind call throws, because the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.lvContact = null;
        target.dialog = null;
        target.sideBar = null;
    }
}
