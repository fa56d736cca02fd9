/*
 * The "my" tab. onResume shows either the logged-out or the logged-in header based on the stored
 * user, fills it from that copy at once, then refreshes it from the server. The GRID table drives
 * the shortcut grid, and login-only rows open LoginActivity while no user is stored. Sign-in runs
 * as a loop: fetching sign-in info opens SignDialog, the dialog's button posts the sign-in, and a
 * successful sign-in fetches the info again so the dialog reopens with new figures. Each request
 * sends only the user's token.
 */
package com.torsanix.guild.Fragment.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.Tools.ErrorCodeUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.ChongActivity;
import com.torsanix.guild.activity.four.ClassificationActivit;
import com.torsanix.guild.activity.four.DHPTBActivity;
import com.torsanix.guild.activity.four.EditActivity;
import com.torsanix.guild.activity.four.InformationActivity;
import com.torsanix.guild.activity.four.LoginActivity;
import com.torsanix.guild.activity.four.MyDHJLActivity;
import com.torsanix.guild.activity.four.ShouHuoActivity;
import com.torsanix.guild.activity.four.StartServerActivity;
import com.torsanix.guild.activity.four.WebGuanWangActivity;
import com.torsanix.guild.activity.four.XieYiActivity;
import com.torsanix.guild.view.MyGridView;
import com.torsanix.guild.view.SignDialog;
import com.torsanix.guild.view.WaveView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * “我的”页：未登录显示登录入口；登录后头像、昵称、鱼泡泡，个人资料，签到，以及各页面的入口
 */
public class MyFragment extends Fragment {
    /**
     * 入口表：文字、页面、是否需要登录（未登录时打开登录页）
     */
    static final Object[][] GRID = {
            {"积分兑换", DHPTBActivity.class, true},
            {"兑换记录", MyDHJLActivity.class, true},
            {"收货地址", ShouHuoActivity.class, true},
            {"游戏分类", ClassificationActivit.class, false},
            {"开服表", StartServerActivity.class, false},
            {"账户充值", ChongActivity.class, true},
            {"资讯", InformationActivity.class, false},
            {"官网", WebGuanWangActivity.class, false},
            {"用户协议", XieYiActivity.class, false},
    };

    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.qiandao)
    LinearLayout qiandao;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.touxiang)
    LinearLayout touxiang;
    @BindView(R.id.weidenglu)
    RelativeLayout weidenglu;
    @BindView(R.id.yidenglu)
    RelativeLayout yidenglu;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.ptb)
    TextView ptb;
    @BindView(R.id.me_core)
    LinearLayout meCore;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    /**
     * Current sign-in dialog, kept so it can be dismissed before a new one opens.
     */
    private SignDialog signDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my, null);
        // Must run before any bound field is used; the fields stay null until then.
        ButterKnife.bind(this, inflate);
        Utils.initActionBarPosition(getActivity(), tou);
        // Labels come from column 0 in table order, so a grid position equals a GRID row index in
        // the click handler.
        String[] names = new String[GRID.length];
        for (int i = 0; i < GRID.length; i++) {
            names[i] = (String) GRID[i][0];
        }
        gridview.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_my_grid, names));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Redirects only when the row needs login and no user is stored. For example,
                // tapping 账户充值 while logged out opens LoginActivity, while 开服表 opens directly.
                boolean login = (Boolean) GRID[position][2] && Utils.getLoginUser() == null;
                // Column 1 holds the Activity class to open.
                startActivity(new Intent(getActivity(), login ? LoginActivity.class : (Class<?>) GRID[position][1]));
            }
        });
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, so logging in or out on another screen shows up here
        // without rebuilding the view.
        UserInfo user = Utils.getLoginUser();
        weidenglu.setVisibility(user == null ? View.VISIBLE : View.GONE);
        yidenglu.setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user != null) {
            // The stored copy is shown first, so the header is filled before the server replies.
            show(user);
            postToken(userHandler, HttpCom.UserInfoUrl, user);
        }
    }

    private void show(UserInfo user) {
        nickName.setText(user.nickname);
        ptb.setText(user.balance);
        // The avatar is left as it is when no image address is stored.
        if (!TextUtils.isEmpty(user.tou)) {
            MCUtils.fillImage(icon, user.tou);
        }
    }

    /**
     * Shared by every request in this fragment; user must be non-null because its token is read.
     */
    private void postToken(Handler handler, String url, UserInfo user) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", user.token);
        HttpCom.POST(handler, url, map, false);
    }

    public void onClick(View view) {
        UserInfo user = Utils.getLoginUser();
        // Any click while logged out opens LoginActivity, whichever view was clicked.
        if (user == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (view.getId() == R.id.qiandao) {
            postToken(signInfoHandler, HttpCom.JifenXinURL, user);
        } else if (view.getId() == R.id.setting || view.getId() == R.id.me_core) {
            startActivity(new Intent(getActivity(), EditActivity.class));
        }
    }

    @SuppressLint("HandlerLeak")
    Handler userHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Failures and replies that do not parse are dropped silently, and the stored copy
            // stays on screen.
            UserInfo user = msg.what == 1 ? HttpUtils.DNSUser(msg.obj.toString()) : null;
            // isAdded skips replies that arrive after the fragment has been removed from its
            // activity.
            if (user != null && isAdded()) {
                show(user);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    Handler signInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JsonObject info = msg.what == 1 ? HttpUtils.DNSSignIn(msg.obj.toString()) : null;
            if (info == null) {
                ToastUtil.showToast("网络异常");
                return;
            }
            // The old dialog is closed first, so repeated info replies, such as the one after a
            // sign-in, leave only one dialog open.
            if (signDialog != null) {
                signDialog.dismiss();
            }
            // The dialog takes point, increase, days and is_sign from the info object. All four
            // keys must be present, because JsonObject.get returns null for a missing key.
            signDialog = new SignDialog(getActivity(), R.style.MillionDialogStyle, info.get("point").getAsInt(),
                    info.get("increase").getAsInt(), info.get("days").getAsInt(), info.get("is_sign").getAsBoolean(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads the login user at the moment of the click, not the user from
                            // when the dialog opened.
                            postToken(signHandler, HttpCom.SignURL, Utils.getLoginUser());
                        }
                    });
            signDialog.show();
        }
    };

    @SuppressLint("HandlerLeak")
    Handler signHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                ToastUtil.showToast("网络异常");
                return;
            }
            JsonObject reply = new Gson().fromJson(msg.obj.toString(), JsonObject.class);
            int code = reply.get("code").getAsInt();
            if (code == ErrorCodeUtils.SUCCESS) {
                // data.point is the amount added; for example, point 5 shows 签到成功，积分+5.
                ToastUtil.showToast("签到成功，积分+" + reply.getAsJsonObject("data").get("point").getAsInt());
                // Fetches the sign-in info again, which replaces the open dialog with updated days
                // and points.
                postToken(signInfoHandler, HttpCom.JifenXinURL, Utils.getLoginUser());
            } else {
                // The failure text comes from ErrorCodeUtils, and the dialog stays open.
                ToastUtil.showToast(ErrorCodeUtils.getErrorCode(code));
            }
        }
    };
}
