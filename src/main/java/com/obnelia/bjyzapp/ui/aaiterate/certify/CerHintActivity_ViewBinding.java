/*
 * Wires the five views of the CerHintActivity layout into the activity's fields and releases them.
 * Without a source view, the window's decor view is searched. Every id is required, so a missing
 * or wrongly typed view throws during construction. unbind works once and throws
 * IllegalStateException if called again.
 */
package com.obnelia.bjyzapp.ui.aaiterate.certify;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

import pl.droidsonroids.gif.GifImageView;

public class CerHintActivity_ViewBinding implements Unbinder {
    private CerHintActivity target;

    public CerHintActivity_ViewBinding(CerHintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CerHintActivity_ViewBinding(CerHintActivity target, View source) {
        this.target = target;

        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        // Both image views must be GifImageView because CerHintActivity casts their drawable and
        // background to GifDrawable.
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", GifImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.ivWave = Utils.findRequiredViewAsType(source, R.id.iv_wave, "field 'ivWave'", GifImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    public void unbind() {
        CerHintActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the null check above rejects a second unbind.
        this.target = null;

        target.btnNext = null;
        target.ivState = null;
        target.llTop = null;
        target.ivWave = null;
        target.tvHint = null;
    }
}
