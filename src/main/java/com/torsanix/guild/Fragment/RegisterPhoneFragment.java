/*
 * First registration step: it collects a phone number, validates it and asks the server to text a
 * verification code. TextChang toggles the clear button as the user types, and onClick dispatches
 * the clear and next actions. Next validates the input and posts the request, with handler as the
 * callback. The phoneNumber field carries the number from Next to handler. When the reply has a
 * success code, handler stores that number on RegisterActivity and moves the activity to page 2.
 */
package com.torsanix.guild.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.torsanix.Tools.ErrorCodeUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.PhoneCodeBean;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.RegisterActivity;
import com.torsanix.guild.manager.TimeService;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

/**
 * 注册手机号页面
 */

public class RegisterPhoneFragment extends Fragment {
    private final String TAG = "RegisterPhoneFragment";
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.next)
    TextView next;
    /**
     * Written in Next before the request is sent and read in handler when the reply arrives, so
     * the number stored on the activity is the one that was submitted.
     */
    private String phoneNumber;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_register_phone, null);
        ButterKnife.bind(this, inflate);
        edPhone.addTextChangedListener(new TextChang());
        return inflate;
    }

    @OnClick({R.id.delete, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                delete.setVisibility(View.GONE);
                edPhone.setText("");
                break;
            case R.id.next:
                Next();
                break;
        }
    }

    /*
        点击下一步按钮的做的事情
         */
    private void Next() {
        phoneNumber = edPhone.getText().toString();
        // Checks run in order: empty input, then the format test in Utils.isMobileNO, then an
        // active cooldown. A request is made only when all three pass.
        if (phoneNumber.equals("")) {
            ToastUtil.showToast("请输入手机号");
        } else if (!Utils.isMobileNO(phoneNumber)) {
            ToastUtil.showToast("手机号码不正确");
        } else if (TimeService.getInstance().time1 != null && TimeService.getInstance().time1.time != 0) {
            ToastUtil.showToast("请于" + TimeService.getInstance().time1.time + "秒后重试");
        } else  {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("phone", phoneNumber);
            stringStringHashMap.put("type", "1");
            // The reply arrives in handler: what 1 carries the response body in obj, and what 2 is
            // shown as a network error.
            HttpCom.POST(handler, "https://www.game-portal.example/app.php/user/send_msg", stringStringHashMap, false);

        }
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        Log.e("发送验证码json", msg.obj.toString());
                        // A parse failure or a null obj lands in the catch and is only logged, so
                        // the user sees no toast and stays on this page.
                        PhoneCodeBean phoneCodeBean = new Gson().fromJson(msg.obj.toString(), PhoneCodeBean.class);
                        if (phoneCodeBean.getCode() == ErrorCodeUtils.SUCCESS) {
                            ToastUtils.showShortToast("发送成功");
                            // getActivity is cast to RegisterActivity, so this fragment must be
                            // hosted there. The number is stored on the activity before the page
                            // switch.
                            RegisterActivity activity = (RegisterActivity) getActivity();
                            activity.setPhone(phoneNumber);
                            activity.setNumberPages(2);
                        } else {
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(phoneCodeBean.getCode()));
                        }
                    } catch (Exception e) {
                        Log.e("RegisterPhoneFragment解析验证码异常", e.toString());
                    }
                    break;
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    break;
            }

        }
    };

    /*
    监听EditText做的事情
     */
    class TextChang implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is visible only while the field has text; clearing through the
            // button also hides it directly in onClick.
            String s1 = s.toString();
            if (s1.equals("")) {
                delete.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.VISIBLE);
            }
        }
    }
}
