/*
 * Lets the signed-in user pick their sex with two check boxes that act as a pair. The boxes start
 * from the stored user's sex, ok posts the choice with the token to update_user, and handler
 * closes the screen when the reply reports success or shows a toast on code 2.
 */
package com.torsanix.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class ModifySexActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.check_boy)
    CheckBox checkBoy;
    @BindView(R.id.check_girl)
    CheckBox checkGirl;
    /**
     * Read once in initView and used again in onClick for the token, so it reflects the user as of
     * when the screen opened.
     */
    private UserInfo loginUser;

    @Override
    public void initView() {
        setContentView(R.layout.activity_modifysex);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        loginUser = Utils.getLoginUser();
        // Sex 0 checks the boy box; any other stored value checks the girl box.
        if (loginUser.sex == 0) {
            checkBoy.setChecked(true);
            checkGirl.setChecked(false);
        } else {
            checkBoy.setChecked(false);
            checkGirl.setChecked(true);
        }
        // Checking one box unchecks the other, but unchecking a box leaves both clear, which is
        // why ok has a case for no choice.
        checkBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkGirl.setChecked(false);
                }
            }
        });
        checkGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoy.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                HashMap<String, String> map = new HashMap<>();
                map.put("token", loginUser.token);
                // The girl box is tested first and maps to 1, the boy box maps to 0; only if
                // neither is checked does the toast show.
                if (checkGirl.isChecked()) {
                    map.put("sex","1");
                } else if (checkBoy.isChecked()) {
                    map.put("sex","0");
                } else {
                    ToastUtil.showToast("请选择性别");
                    // This break leaves the switch before the request, so nothing is sent without
                    // a choice.
                    break;
                }
                Log.e("请求参数", String.valueOf(map.get("sex")));
                HttpCom.POST(handler, "https://www.app-host.example/app.php/user/update_user", map,false);
                break;
        }
    }
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // DNSGengxin reports whether the update was accepted; on false the screen
                    // stays open.
                    boolean b = HttpUtils.DNSGengxin(msg.obj.toString());
                    if (b) {
                       finish();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
