/*
 * First step of password recovery. The phone number is sent to request a code, then phone and code
 * are sent for checking. One handler receives the replies to both requests and tells them apart by
 * the shape of the reply's data. A primitive data value is kept on ForgetPassActivity as the reset
 * token and the pager moves to page 1; any other successful reply counts as the code being sent.
 * Non-success codes are shown as text from ErrorCodeUtils.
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.Tools.ErrorCodeUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.ForgetPassActivity;

import http.HttpCom;

import java.util.HashMap;

/**
 * 找回密码第一步：手机号和验证码，验证码核对通过后（服务器给出重置用的 token）进入第二步
 */
public class ForgetPassOneFragment extends Fragment {
    private EditText edPhone;
    private EditText edCode;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_forget_one, null);
        edPhone = (EditText) inflate.findViewById(R.id.ed_phone);
        edCode = (EditText) inflate.findViewById(R.id.ed_code);
        inflate.findViewById(R.id.send_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A code is requested only for numbers that Utils.isMobileNO accepts; otherwise
                // nothing is sent.
                if (Utils.isMobileNO(edPhone.getText().toString())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", edPhone.getText().toString());
                    HttpCom.POST(handler, HttpCom.UserForgetPassmsgURL, map, false);
                } else {
                    ToastUtil.showToast("手机号码不正确");
                }
            }
        });
        inflate.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty code is rejected here; the phone field is not checked again and is
                // sent as typed.
                if (edCode.getText().toString().equals("")) {
                    ToastUtil.showToast("请输入验证码");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", edPhone.getText().toString());
                    map.put("code", edCode.getText().toString());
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
            // Any what value other than 1 is a network failure, and no body is parsed.
            if (msg.what != 1) {
                ToastUtil.showToast("网络异常");
                return;
            }
            JsonObject reply = new Gson().fromJson(msg.obj.toString(), JsonObject.class);
            // code is compared with ErrorCodeUtils.SUCCESS before data is looked at.
            int code = reply.get("code").getAsInt();
            if (code != ErrorCodeUtils.SUCCESS) {
                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
            } else if (reply.get("data").isJsonPrimitive()) {
                // A primitive data value is treated as the reset token from the code check; any
                // other shape of successful reply is treated as the send-code reply.
                ForgetPassActivity activity = (ForgetPassActivity) getActivity();
                // The token must be stored before the page switch, because the second step reads
                // activity.OnePass when it submits.
                activity.setOnePass(reply.get("data").getAsString());
                // Moves ForgetPassActivity to page index 1, the second step.
                activity.setNumberPages(1);
            } else {
                ToastUtil.showToast("发送成功");
            }
        }
    };
}
