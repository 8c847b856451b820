/*
 * Collects a rights holder's name and certificate number for a path that does not use ID-card
 * certification, then hands both to the hosting activity. Two text watchers re-read both fields on
 * every change. They keep mName and mIdcard current and enable the next button only when neither
 * trimmed value is empty. A throttled click on that button runs validate, which refuses numbers
 * that pass the ID card check. It then closes the keyboard and reports the name and number through
 * the listener set in onAttach; the binding made in initView is released in onDestroyView.
 */
package com.obnelia.bjyzapp.ui.changephone.fragments;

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
import com.obnelia.bjyzapp.ui.changephone.activity.CertificationActivity;
import com.obnelia.bjyzapp.utils.IDCard;
import com.obnelia.bjyzapp.utils.RxCountDown;
import com.obnelia.bjyzapp.utils.ToastUtils;
import com.obnelia.bjyzapp.utils.Utils;

import java.text.ParseException;

public class OtherCerChangePhoneFragment extends BaseFragment
{

    @BindView(R.id.tv_name_left)
    TextView tvNameLeft;
    @BindView(R.id.tv_idcard_left)
    TextView tvIdcardLeft;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    Unbinder unbinder;
    /**
     * Assigned in onAttach by casting the context, so the fragment must be attached to a
     * CertificationActivity or that cast throws ClassCastException.
     */
    private AddresListener listener;
    /**
     * Trimmed copies of the two fields, refreshed by the watchers; validate and the click handler
     * read these values rather than the views.
     */
    private String mIdcard;
    private String mName;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(R.layout.fragment_other_cer, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound fields once the view
        // hierarchy goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void fillViewAndData()
    {
        setListener();
        setTVFlag(tvNameLeft, "权利人名称：");
        setTVFlag(tvIdcardLeft, "权利人证件号码：");
    }

    /**
     * 显示文字标记（前加红色星号）
     */
    private void setTVFlag(TextView view, String name)
    {
        // Only the star sits inside the font markup, so only it renders red; name is concatenated
        // as-is, so it must not contain HTML itself.
        view.setText(Html.fromHtml("<font color='#FF0000'>*</font>" + name));
    }

    private void setListener()
    {
        etName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The other field is read straight from its view because a watcher only sees its
                // own text; for example, name "A" with an empty number keeps the button disabled.
                mIdcard = etIdcard.getText().toString().trim();
                mName = s.toString().trim();
                if (TextUtils.isEmpty(mIdcard) || TextUtils.isEmpty(mName))
                {
                    btnNext.setEnabled(false);
                }
                else
                {
                    btnNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        etIdcard.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Mirror of the name watcher: this watcher's own text becomes mIdcard and the name
                // is re-read from its view, so both stay in step whichever field changed last.
                mIdcard = s.toString().trim();
                mName = etName.getText().toString().trim();
                if (TextUtils.isEmpty(mIdcard) || TextUtils.isEmpty(mName))
                {
                    btnNext.setEnabled(false);
                }
                else
                {
                    btnNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        // The click is registered through RxCountDown's repeat-limiting helper instead of a plain
        // listener; only a passing validate moves on, and the last two text arguments are sent
        // empty.
        RxCountDown.setOnLimitRepeatListener(btnNext, () -> {
            if (validate())
            {
                // The keyboard is closed against etName before control passes to the activity.
                Utils.closeBoard(getContext(), etName);
                listener.onFragmentClosed(mName, mIdcard, "", "", this);
            }
        });
    }

    /**
     * 输入数据检查：个人身份证号不能走企业认证通道
     * @return 是否通过
     */
    private boolean validate()
    {
        try
        {
            // A number that IDCard accepts as a personal ID is refused with a toast. Anything
            // else, including input for which IDCardValidate throws ParseException, falls through
            // to return true.
            if (IDCard.IDCardValidate(mIdcard))
            {
                ToastUtils.toast("此为企业认证通道，请选择“身份证认证” ");
                return false;
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        listener=(CertificationActivity) context;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Calling this a second time for the same binding throws IllegalStateException, because
        // unbind refuses to clear twice.
        unbinder.unbind();
    }
}
