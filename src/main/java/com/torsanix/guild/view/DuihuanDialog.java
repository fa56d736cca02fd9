/*
 * Confirms an exchange of shu units of the good with this id, posts it with the login token to
 * BuyShopUrl, and shows the first returned activation code in the same dialog. The ok button has
 * two roles, chosen by whether the code view is visible: before a code appears it submits, and
 * after that it closes.
 */
package com.torsanix.guild.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.DhBean;
import com.torsanix.guild.R;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 虚拟商品兑换：确认后兑换，显示得到的激活码
 */
public class DuihuanDialog extends Dialog {

    private final View inflate;
    private final String id;
    private final Integer shu;
    private final TextView jihuoma;
    private final TextView ok;

    /**
     * shu and jf are only shown and sent; the title heads the line, so title A with shu 2 shows A
     * x2.
     */
    public DuihuanDialog(Context context, int themeResId, String id, Integer shu, String jf, String title) {
        super(context, themeResId);
        this.id = id;
        this.shu = shu;
        inflate = LinearLayout.inflate(context, R.layout.dialog_duihuan, null);
        ((TextView) inflate.findViewById(R.id.name)).setText(title + " x" + shu);
        ((TextView) inflate.findViewById(R.id.jifen)).setText("消耗：" + jf);
        jihuoma = (TextView) inflate.findViewById(R.id.jihuoma);
        ok = (TextView) inflate.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jihuoma.getVisibility() == View.VISIBLE) {
                    dismiss();
                } else {
                    DuiHuan();
                }
            }
        });
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in the constructor, so onCreate only attaches it.
        setContentView(inflate);
    }

    private void DuiHuan() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("good_id", id);
        // The logged-in user's token is read at the moment of sending.
        map.put("token", Utils.getLoginUser().token);
        // num is sent as text, so a shu of 3 sends 3.
        map.put("num", "" + shu);
        HttpCom.POST(handler, HttpCom.BuyShopUrl, map, false);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    DhBean.DataBean data = HttpUtils.DNSBuyRecord(msg.obj.toString());
                    // Success needs a non-null record with at least one code; only the first code
                    // is shown.
                    if (data != null && data.getGood_key() != null && !data.getGood_key().isEmpty()) {
                        ToastUtil.showToast("兑换成功");
                        jihuoma.setText("激活码：" + data.getGood_key().get(0));
                        jihuoma.setVisibility(View.VISIBLE);
                        ok.setText("完成");
                    } else {
                        ToastUtil.showToast("兑换失败");
                        // Any other reply shows the failure toast and then closes the dialog.
                        dismiss();
                    }
                    break;
                case 2:
                    // On a network error the dialog stays open, and ok can submit again.
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
