/*
 * Lets the signed-in user change their password. The ok button checks the three text fields, then
 * posts the old and new password with the user's token to change_pwd. handler takes the reply: on
 * success it deletes the stored UserInfo rows, opens LoginActivity and closes this screen and
 * EditActivity if that is open, and code 2 shows a network error toast.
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
import butterknife.OnClick;

import com.torsanix.Tools.DbUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class ModifyPassWord extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.edt_yuan)
    EditText edtYuan;
    @BindView(R.id.edt_new)
    EditText edtNew;
    @BindView(R.id.edt_agin)
    EditText edtAgin;
    @BindView(R.id.ok)
    TextView ok;
    /**
     * Hold the texts read on the last ok click; each click refills them.
     */
    private String teyuan;
    private String tenew;
    private String teagin;

    @Override
    public void initView() {
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
    }

    @OnClick({R.id.back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                UpdataPass();
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows its toast and stops: empty old, empty new,
     * empty repeat, new and repeat differ, new equals old. For example old abc, new abc, repeat
     * abc passes the first four and is refused by the last.
     */
    private void UpdataPass() {
        teyuan = edtYuan.getText().toString();
        tenew = edtNew.getText().toString();
        teagin = edtAgin.getText().toString();
        if (teyuan.equals("")){
            ToastUtil.showToast("请输入原密码");
        }else if (tenew.equals("")){
            ToastUtil.showToast("请输入新密码");
        }else if (teagin.equals("")){
            ToastUtil.showToast("请再次输入密码");
        }else if (!tenew.equals(teagin)){
            ToastUtil.showToast("两次输入不一致");
        }else if ((teyuan.equals(tenew))){
            ToastUtil.showToast("新密码不能和旧密码一致");
        }else {
            HashMap<String, String> map = new HashMap<>();
            map.put("old_pwd", teyuan);
            map.put("new_pwd", tenew);
            map.put("token", Utils.getLoginUser().token);
            HttpCom.POST(handler, "https://www.app-host.example/app.php/user/change_pwd", map,false);
        }

    }
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("修改密码json", msg.obj.toString());
                    // DNSChagePass reports whether the server accepted the change; on false
                    // nothing happens here and the screen stays open.
                    boolean b = HttpUtils.DNSChagePass(msg.obj.toString());
                    if (b){
                        // Password changed: drop the stored user and send the user back to login
                        try {
                            DbManager db = DbUtils.getDB();
                            db.delete(UserInfo.class);
                            startActivity(new Intent(ModifyPassWord.this, LoginActivity.class));
                            // EditActivity.activity is a static reference that may be null when
                            // that screen is not open; finishing it removes it from under the new
                            // login screen.
                            if (EditActivity.activity != null) EditActivity.activity.finish();
                            ModifyPassWord.this.finish();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }

    };
}
