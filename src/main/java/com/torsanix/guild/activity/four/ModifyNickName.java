/*
 * Lets the signed-in user change their nickname: the back button closes the screen, and Save posts
 * the entered name with the user's token to the update_user endpoint. The reply arrives later on
 * the main thread through handler, which closes the screen once the reply parses into a user.
 */
package com.torsanix.guild.activity.four;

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

import com.torsanix.Tools.Utils;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class ModifyNickName extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.Save)
    TextView Save;
    @BindView(R.id.edt_name)
    EditText edtName;


    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_modify_nickname);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
    }

    @OnClick({R.id.back, R.id.Save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Save:
                UpdataName();
                break;
        }
    }
    private void UpdataName() {
        String s = edtName.getText().toString();
        // Only an exactly empty string is refused; a name made of spaces is sent as is.
        if (s.equals("")) {
            ToastUtil.showToast("请输入昵称");
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("nickname", s);
            hashMap.put("token", Utils.getLoginUser().token);
            // The result is not returned here but delivered to handler, which reads the reply from
            // msg.obj when the code is 1.
            HttpCom.POST(handler, "https://www.app-host.example/app.php/user/update_user", hashMap,false);
        }
    }
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only code 1 is handled; any other code leaves the screen open with no message.
            switch (msg.what) {
                case 1:
                    Log.e("修改昵称json", msg.obj.toString());
                    UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                    if (userInfo!=null){
                        finish();
                    }
                    break;
            }
        }

    };
}
