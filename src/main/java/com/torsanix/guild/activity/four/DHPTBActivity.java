/*
 * Lets the logged-in user submit an entered quantity in a conversion request, while showing the
 * jifen value from the user's info. A TextWatcher on shuliang keeps xhjifen at the entered number
 * times 100. The duihuan button posts that quantity with the user's token, and the answer goes to
 * vhandler. getUserData runs on every onResume and after a successful conversion; it posts a
 * user-info request whose answer handler writes jifen. The two requests use separate handlers, so
 * each response is parsed by the code meant for it.
 */
package com.torsanix.guild.activity.four;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.torsanix.Tools.ErrorCodeUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.math.BigInteger;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DHPTBActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView     tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.jifen)
    TextView       jifen;
    @BindView(R.id.bili)
    TextView       bili;
    @BindView(R.id.shuliang)
    EditText       shuliang;
    @BindView(R.id.xhjifen)
    TextView       xhjifen;
    @BindView(R.id.duihuan)
    TextView       duihuan;

    @Override
    public void initView() {
        setContentView(R.layout.activity_dhptb);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);

        shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String toString = s.toString();
                // Empty input blanks the derived total rather than showing 0.
                if (toString == null || toString.equals("")) {
                    xhjifen.setText("");
                } else {
                    if (toString.equals("0")) {
                        // A lone 0 is rejected. Clearing the field fires this watcher again with
                        // empty text, which blanks xhjifen.
                        shuliang.setText("");
                        ToastUtil.showToast("不能以0开头");
                    } else {
                        // BigInteger keeps long digit strings from overflowing; an entry of 25
                        // shows 2500.
                        BigInteger integer = new BigInteger(toString);
                        xhjifen.setText(integer.multiply(BigInteger.valueOf(100)) + "");

                    }
                }
            }
        });
    }


    @OnClick({R.id.back, R.id.duihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.duihuan:
                String toString = shuliang.getText().toString();
                if (toString == null || toString.equals("")) {
                    ToastUtil.showToast("无效的兑换数量");
                } else {
                    //发起请求兑换

                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", Utils.getLoginUser().token);
                    // The raw quantity is sent, not the times-100 value shown in xhjifen.
                    map.put("num", toString);
                    HttpCom.POST(vhandler,"https://www.guild-host.example/app.php/PointShop/point_convert_coin",map,false);
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("兑换结果json", msg.obj.toString());

                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.getInt("code");
                        // Only a success code counts; any other code is turned into message text
                        // by ErrorCodeUtils.getErrorCode and toasted.
                        if (code == ErrorCodeUtils.SUCCESS) {
                            ToastUtil.showToast("兑换成功");
                            // Clearing the field also blanks xhjifen through the watcher. The
                            // balance is then refetched before the record screen opens.
                            shuliang.setText("");
                            getUserData();
                            startActivity(new Intent(DHPTBActivity.this, MyDHJLActivity.class));
                        }else{
                            //错误码处理
                            String return_code = ErrorCodeUtils.getErrorCode(code);
                            ToastUtil.showToast(return_code);
                        }

                    } catch (JSONException e) {
                        // An unparseable response is only logged; the user sees no message.
                        e.printStackTrace();
                        Log.e("解析兑换结果异常",e.toString());
                    }


                    break;

                case 2:
                    ToastUtils.showShortToast("网络错误");
                    break;
            }
        }


    };


    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume after initView, so the balance is fetched when the
        // screen opens and again whenever it comes back into view.
        getUserData();
    }

    public void getUserData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().token);
        //获取用户信息
        HttpCom.POST(handler, "https://www.guild-host.example/app.php/user/get_user_info", map, false);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                    // A failed parse leaves the previous jifen text in place, and messages other
                    // than 1 are ignored.
                    if (userInfo != null) {
                        jifen.setText(userInfo.jifen);

                    }
                    break;
            }
        }
    };

}
