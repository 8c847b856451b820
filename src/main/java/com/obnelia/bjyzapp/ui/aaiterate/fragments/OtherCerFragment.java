/*
 * Shows a form for a holder name and certificate number, and passes both to the hosting activity
 * once the user taps next. Both text watchers refresh the shared fields mName and mIdcard from the
 * two inputs and enable the button only while both are non-blank. The click handler reads those
 * same fields, so they always hold the latest trimmed input. initView must bind the views before
 * fillViewAndData attaches listeners. onAttach must have set the listener before any click reaches
 * onFragmentClosed.
 */
package com.obnelia.bjyzapp.ui.aaiterate.fragments;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.base.BaseFragment;
import com.obnelia.bjyzapp.inter.AddresListener;
import com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyActivity;
import com.obnelia.bjyzapp.utils.IDCard;
import com.obnelia.bjyzapp.utils.RxCountDown;
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Utils;

import java.text.ParseException;

public class OtherCerFragment extends BaseFragment {
    @BindView(R.id.tv_name_left)
    TextView tvNameLeft;
    @BindView(R.id.tv_idcard_left)
    TextView tvIdcardLeft;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Set in initView and released in onDestroyView, so onDestroyView depends on initView having
     * run.
     */
    Unbinder unbinder;
    /**
     * Trimmed input copies, null until the first edit and overwritten on every keystroke in either
     * field.
     */
    private String mIdcard;
    private String mName;

    /**
     * Cast from the host in onAttach; a host of any other type throws ClassCastException there.
     */
    private AddresListener listener;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_other_cer, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void fillViewAndData() {
        // Runs after initView, so the bound EditText and Button fields are already non-null here.
        setListener();
        setTVFlag(tvNameLeft, "权利人名称：");
        setTVFlag(tvIdcardLeft, "权利人证件号码：");
    }

    /**
     * Prepends a red asterisk through an HTML font tag, so "权利人名称：" renders as a red * followed by
     * the label.
     */
    private void setTVFlag(TextView v, String val) {
        String mNameStr = "<font color='#FF0000'>*</font>" + val;
        v.setText(Html.fromHtml(mNameStr));
    }

    private void setListener() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the other field from its view rather than the stored copy, so both values
                // match the screen; name "  " trims to empty and keeps the button disabled.
                mIdcard = etIdcard.getText().toString().trim();
                mName = s.toString().trim();
                if (TextUtils.isEmpty(mIdcard) || TextUtils.isEmpty(mName)) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirror of the name watcher with the roles swapped, so editing either field
                // re-evaluates both.
                mIdcard = s.toString().trim();
                mName = etName.getText().toString().trim();
                if (TextUtils.isEmpty(mIdcard) || TextUtils.isEmpty(mName)) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Validates, hides the keyboard, then reports name and number with two empty strings for
        // the remaining callback arguments and this fragment as the source.
        RxCountDown.setOnLimitRepeatListener(btnNext, () -> {
            if (!validate()) {
                return;
            }
            Utils.closeBoard(getContext(), etName);
            listener.onFragmentClosed(mName, mIdcard, "", "", this);
        });
    }

    /**
     * Returns false and shows a toast when IDCard.IDCardValidate accepts the number, so only
     * numbers that check rejects get through; a ParseException is printed and counts as passing.
     */
    private boolean validate() {
        try {
            boolean b = IDCard.IDCardValidate(mIdcard);
            if (b) {
                ToastUtils.toast("此为企业认证通道，请选择“身份证认证” ");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OwnerCertifyActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling unbind a second time on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
