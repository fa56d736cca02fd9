/*
 * Second step of password recovery. It checks that the new password is non-empty and typed the
 * same way twice, then posts it together with the token saved by the first step. A reply that
 * HttpUtils.DNSChagePass accepts closes the hosting activity. Any other outcome, including a
 * network failure, only shows a failure toast.
 */
package com.torsanix.guild.Fragment.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.ForgetPassActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 找回密码第二步：新密码输入两次，提交后关闭
 */
public class ForgetPassTweFragment extends Fragment {
    private EditText edPass;
    private EditText edAgin;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_forget_twe, null);
        edPass = (EditText) inflate.findViewById(R.id.edt_new);
        edAgin = (EditText) inflate.findViewById(R.id.edt_agin);
        inflate.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pass = edPass.getText().toString();
                // The empty check comes first, so two empty fields are stopped here rather than
                // passing the equality check.
                if (pass.equals("")) {
                    ToastUtil.showToast("请输入新密码");
                } else if (!pass.equals(edAgin.getText().toString())) {
                    ToastUtil.showToast("两次输入不一致");
                } else {
                    ForgetPassActivity activity = (ForgetPassActivity) getActivity();
                    // The password is kept on the activity as well as being sent.
                    activity.setTwePass(pass);
                    HashMap<String, String> map = new HashMap<>();
                    // The token comes from ForgetPassOneFragment's successful code check; this
                    // request carries no phone number.
                    map.put("token", activity.OnePass);
                    map.put("password", pass);
                    HttpCom.POST(handler, HttpCom.UserForgetPassURL, map, false);
                }
            }
        });
        return inflate;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && HttpUtils.DNSChagePass(msg.obj.toString())) {
                ToastUtil.showToast("密码修改成功，请重新登录");
                // Closes ForgetPassActivity, which ends both steps.
                getActivity().finish();
            } else {
                ToastUtil.showToast("修改失败");
            }
        }
    };
}
