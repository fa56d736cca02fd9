/*
 * Login screen. onClick dispatches by view id to close the screen, clear a field, log in, or open
 * registration or password recovery. Login checks that both fields are filled and posts them. The
 * handler parses the reply as a RegisterBean. On success it saves bean.data to the local database
 * and closes; otherwise it shows the text for the error code.
 */
package com.torsanix.guild.activity.four;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.Tools.DbUtils;
import com.torsanix.Tools.ErrorCodeUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.RegisterBean;
import com.torsanix.guild.R;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.torsanix.guild.view.WaveView;

import http.HttpCom;

import java.util.HashMap;

/**
 * 登录：账号和密码，登录成功保存用户（带 token）后关闭
 */
public class LoginActivity extends BaseFragmentActivity {
    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.hao_delete)
    ImageView haoDelete;
    @BindView(R.id.pass_delete)
    ImageView passDelete;
    @BindView(R.id.te_login)
    TextView teLogin;
    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.ed_hao)
    EditText edHao;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.lebazhuce)
    TextView lebazhuce;

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the fields are looked up in that layout. Until it
        // runs, every @BindView field is null.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
    }

    /**
     * Ids not listed here are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.hao_delete:
                edHao.setText("");
                break;
            case R.id.pass_delete:
                edPass.setText("");
                break;
            case R.id.te_login:
                Login();
                break;
            case R.id.zhuce:
            // Both registration links fall through to the same case.
            case R.id.lebazhuce:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_password:
                startActivity(new Intent(this, ForgetPassActivity.class));
                break;
        }
    }

    private void Login() {
        // The account is trimmed but the password is not. A password of only spaces passes the
        // empty check and is sent as typed.
        String account = edHao.getText().toString().trim();
        String password = edPass.getText().toString();
        if (account.equals("")) {
            ToastUtil.showToast("请输入账号");
        } else if (password.equals("")) {
            ToastUtil.showToast("请输入密码");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("account", account);
            map.put("password", password);
            // The request runs asynchronously; its result reaches handler as what 1 (body in obj)
            // or what 2.
            HttpCom.POST(handler, HttpCom.UserLoginURL, map, false);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("登录json", msg.obj.toString());
                    try {
                        // Malformed JSON or a null field is caught below and only logged, so the
                        // user sees no toast in that case.
                        RegisterBean bean = new Gson().fromJson(msg.obj.toString(), RegisterBean.class);
                        if (bean.getCode() == ErrorCodeUtils.SUCCESS) {
                            // saveOrUpdate replaces any stored record with the same key, so
                            // logging in again overwrites the saved user.
                            DbUtils.getDB().saveOrUpdate(bean.data);
                            ToastUtil.showToast("登录成功");
                            finish();
                        } else {
                            // Any code other than SUCCESS is turned into a message by
                            // ErrorCodeUtils.
                            ToastUtil.showToast(ErrorCodeUtils.getErrorCode(bean.getCode()));
                        }
                    } catch (Exception e) {
                        Log.e("登录解析异常", e.toString());
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
