/*
 * First registration step. It collects a nickname, a password and a gender, and keeps the two
 * gender boxes mutually exclusive. On a valid submit it writes the values into the hosting
 * RegisterActivity and moves it to page 1. The fragment must be hosted by RegisterActivity,
 * because onClick casts its activity to that type.
 */
package com.torsanix.guild.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.RegisterActivity;

/**
 * 注册第一页：昵称、密码、性别
 */
public class RegisterEdtInformation extends Fragment {
    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.check_boy)
    CheckBox checkBoy;
    @BindView(R.id.check_girl)
    CheckBox checkGirl;
    @BindView(R.id.next)
    TextView next;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_register_information, null);
        ButterKnife.bind(this, inflate);
        // Checking one box unchecks the other; that uncheck fires this listener again with false,
        // which is ignored, so there is no loop. Both boxes can still be unchecked.
        CompoundButton.OnCheckedChangeListener onlyOne = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    (buttonView == checkBoy ? checkGirl : checkBoy).setChecked(false);
                }
            }
        };
        checkBoy.setOnCheckedChangeListener(onlyOne);
        checkGirl.setOnCheckedChangeListener(onlyOne);
        return inflate;
    }

    public void onClick() {
        // The nickname is trimmed, so one made only of spaces counts as empty; the password is not
        // trimmed, so spaces count as input.
        String name = edtNickname.getText().toString().trim();
        String pass = edtPassword.getText().toString();
        if (name.equals("")) {
            ToastUtil.showToast("请输入昵称");
        } else if (pass.equals("")) {
            ToastUtil.showToast("请输入密码");
        } else {
            RegisterActivity activity = (RegisterActivity) getActivity();
            activity.name = name;
            activity.pass = pass;
            // The gender code is "1" only when the girl box is checked, and "0" otherwise,
            // including when neither box is checked.
            activity.xingbie = checkGirl.isChecked() ? "1" : "0";
            activity.setNumberPages(1);
        }
    }
}
