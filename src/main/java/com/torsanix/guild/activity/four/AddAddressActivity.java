/*
 * Form for a new shipping address. The save button collects four trimmed fields, checks them, adds
 * the login token and posts them. The reply handler closes the screen when HttpUtils.DNSGengxin
 * accepts the reply, and shows a toast otherwise.
 */
package com.torsanix.guild.activity.four;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.Tools.Utils;
import com.torsanix.guild.R;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.torsanix.guild.manager.TitleManger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 添加收货地址：收货人、手机号、所在地区、详细地址，都要填
 */
public class AddAddressActivity extends BaseFragmentActivity {

    private EditText name, phone, shiqu, address;

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_address);
        Utils.initActionBarPosition(this, (ImageView) findViewById(R.id.tou));
        TitleManger insetance = TitleManger.getInsetance();
        insetance.setContext(this);
        insetance.setBack();
        insetance.setTitle("添加收货地址");
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        shiqu = (EditText) findViewById(R.id.shiqu);
        address = (EditText) findViewById(R.id.address);
        findViewById(R.id.baocun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name.getText().toString().trim());
        map.put("phone", phone.getText().toString().trim());
        map.put("shiqu", shiqu.getText().toString().trim());
        map.put("address", address.getText().toString().trim());
        // Trimming first means a field holding only spaces counts as empty. The token is added
        // after this check, so it takes no part in it.
        if (map.containsValue("")) {
            ToastUtil.showToast("请填写完整的收货信息");
        } else if (!Utils.isMobileNO(map.get("phone"))) {
            ToastUtil.showToast("手机号格式不正确");
        } else {
            // Requires a logged-in user, because the token is read from it.
            map.put("token", Utils.getLoginUser().token);
            HttpCom.POST(handler, HttpCom.SaveAddressURL, map, false);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (HttpUtils.DNSGengxin(msg.obj.toString())) {
                        ToastUtil.showToast("添加成功");
                        // The screen closes only on an accepted reply, so a failed save keeps the
                        // typed fields for another try.
                        finish();
                    } else {
                        ToastUtil.showToast("添加失败");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
