/*
 * Second registration step: the user enters the received code, and the fragment submits it along
 * with the name, password, sex and phone held by RegisterActivity. Creating the view starts
 * TimeService's countdown. While resumed, the fragment is registered on EventBus, and setText
 * receives each EvenBean to show the time text or to turn the time label into a resend button.
 * handler reports the results of resends. vhandler saves the registered user to the database and
 * moves the activity to page 3.
 */
package com.torsanix.guild.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.torsanix.Tools.DbUtils;
import com.torsanix.Tools.ErrorCodeUtils;
import com.torsanix.bean.EvenBean;
import com.torsanix.bean.PhoneCodeBean;
import com.torsanix.bean.RegisterBean;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.RegisterActivity;
import com.torsanix.guild.manager.TimeService;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;

import java.util.HashMap;

/**
 * 输入验证码界面
 */

public class RegisterVerificationCode extends Fragment {
    private final String TAG = "RegisterVerificationCode";
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.next)
    TextView next;
    private boolean niu;
    /**
     * Both fields hold the host RegisterActivity. activity is set in onResume and used by
     * PostMobileNumber; registerActivity is set in Next and read by vhandler.
     */
    private RegisterActivity activity;
    private RegisterActivity registerActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_register_code, null);
        ButterKnife.bind(this, inflate);//绑定注解
        // The countdown starts while the view is being built, which is before onResume registers
        // this fragment on EventBus.
        TimeService.getInstance().StratTime();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (RegisterActivity) getActivity();
        phone.setText(activity.phone);
        // This is guarded because onResume runs on every return, and EventBus rejects registering
        // the same subscriber twice. onPause undoes the registration, so setText runs only while
        // the fragment is resumed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick(R.id.next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                Next();
                break;
        }
    }

    /**
     * 点击下一步将输入的验证码和手机号一起发送到服务器,如果验证码正确就是成功
     */
    private void Next() {
        String code = edCode.getText().toString();
        // The time label also acts as state: while it reads "重新获取验证码", submission is refused until
        // a new code is requested.
        String s = time.getText().toString();
        if (code.equals("")) {
            ToastUtil.showToast("请输入验证码");
        } else if (s.equals("重新获取验证码")) {
            ToastUtil.showToast("请重新获取验证码");
        } else {
            // Kept in a field because vhandler needs the activity to switch pages when the reply
            // arrives.
            registerActivity = (RegisterActivity) getActivity();

            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("nickname", registerActivity.name);
            stringStringHashMap.put("password", registerActivity.pass);
            stringStringHashMap.put("sex", registerActivity.xingbie);
            stringStringHashMap.put("phone", registerActivity.phone);
            stringStringHashMap.put("v_code", code);
            // The reply arrives in vhandler: what 1 carries the response body in obj, and what 2
            // is shown as a network error.
            HttpCom.POST(vhandler, "https://www.game-portal.example/app.php/user/user_phone_register", stringStringHashMap, false);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
    设置验证码的时间
     */
    @Subscribe
    public void setText(EvenBean even) {
        // State 2 keeps the label unclickable while it shows the time text. Any other state makes
        // the label clickable and attaches the resend listener.
        if (even.state == 2) {
            time.setClickable(false);
            time.setText(even.time);
        } else {
            time.setClickable(true);
            time.setText(even.time);

            // Each event that is not state 2 sets a fresh listener that replaces the previous one,
            // so only one is attached. A tap resends with type "2" and restarts the countdown.
            time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PostMobileNumber();
                    TimeService.getInstance().StratTime();
                }
            });

        }
    }

    /**
     * 发送验证码
     */
    private void PostMobileNumber() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("phone", activity.phone);
        stringStringHashMap.put("type", "2");
        HttpCom.POST(handler, "https://www.game-portal.example/app.php/user/send_msg", stringStringHashMap, false);
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressLint("LongLogTag")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled for resends; any other message passes through without a
            // toast.
            switch (msg.what) {
                case 1:
                    try {
                        Log.e("发送验证码json", msg.obj.toString());
                        PhoneCodeBean phoneCodeBean = new Gson().fromJson(msg.obj.toString(), PhoneCodeBean.class);
                        if (phoneCodeBean.getCode() == ErrorCodeUtils.SUCCESS) {
                            ToastUtils.showShortToast("发送成功");
                        } else {
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(phoneCodeBean.getCode()));
                        }
                    } catch (Exception e) {
                        Log.e("RegisterVerificationCode解析验证码异常", e.toString());
                    }
                    break;
            }

        }
    };


    @SuppressLint("HandlerLeak")
    Handler vhandler = new Handler() {
        @SuppressLint("LongLogTag")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        Log.e("RegisterVerificationCode注册返回的数据", msg.obj.toString());
                        RegisterBean registerBean = new Gson().fromJson(msg.obj.toString(), RegisterBean.class);
                        if (registerBean.getCode() == ErrorCodeUtils.SUCCESS) {
                            // The user from the reply is saved with saveOrUpdate before the page
                            // switch. A DbException here goes to the catch, which only logs it, so
                            // the activity stays on this page.
                            DbUtils.getDB().saveOrUpdate(registerBean.data);
                            registerActivity.setNumberPages(3);

                        } else {
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(registerBean.getCode()));
                        }
                    } catch (Exception e) {
                        Log.e("RegisterVerificationCode注册数据异常：", e.toString());
                    }
                    break;
                case 2:
                    ToastUtils.showShortToast("网络错误");
                    break;
            }

        }
    };
}
