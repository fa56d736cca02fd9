/*
 * Shows the detail of one exchange record, whose id comes from the id string extra. initView posts
 * the token and id to the server, and the handler passes the JSON body to showExchangeSummary.
 * That method parses it with Gson into DhBean and stops with only a log line on a null result or a
 * non-success code. It shows the invalid view when the item name is empty; otherwise it fills the
 * shared fields and picks a layout by good_type: address block, activation-code block or neither.
 * The fuzhi button copies whatever the activation-code text shows.
 */
package com.torsanix.guild.activity.four;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torsanix.Tools.ErrorCodeUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.constants.Define;
import com.torsanix.bean.DhBean;
import com.torsanix.guild.R;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

public class DHXQActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView     tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView       title;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.qq) TextView qq;
    @BindView(R.id.mingzi) TextView mingzi;
    @BindView(R.id.phone) TextView phone;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.fuzhi) TextView fuzhi;
    @BindView(R.id.jihuoma) TextView jihuoma;
    @BindView(R.id.shuoming) TextView shuoming;
    @BindView(R.id.address_you) RelativeLayout addressYou;
    @BindView(R.id.jihuo_layout) LinearLayout jihuoLayout;
    @BindView(R.id.icon) ImageView icon;

    @Override
    public void initView() {
        setContentView(R.layout.activity_dhxq);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        String id = getIntent().getStringExtra("id");
        title.setText("兑换详情");
        back.setVisibility(View.VISIBLE);

        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().token);
        map.put("id", id);
        HttpCom.POST(handler, "https://www.guild-host.example/app.php/PointShop/get_buy_record_detail", map, false);
    }

    @OnClick({R.id.back, R.id.fuzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fuzhi:
                String toString = jihuoma.getText().toString();
                // The toast shows before the copy, and an empty string is copied if no code was
                // loaded.
                ToastUtil.showToast("复制成功");
                Utils.copy(toString);
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only case 1 is handled; a failed request leaves the screen as laid out.
            switch (msg.what) {
                case 1:
                    String json = msg.obj.toString();
                    showExchangeSummary(json);
                    break;
            }
        }
    };


    /**
     * 展示兑换详情
     * @param jsonData 兑换内容
     */
    public void showExchangeSummary(String jsonData){
        Log.e("兑换详情json",jsonData);
        Gson gson = new Gson();
        // Gson returns null for an empty body, which the next check catches.
        DhBean dhBean = gson.fromJson(jsonData, DhBean.class);
        if (dhBean == null) {
            Log.e("dhBean为空","");
            return;
        }
        // Error codes are only logged; the user sees the screen unfilled.
        if (dhBean.getCode() != ErrorCodeUtils.SUCCESS) {
            Log.e("兑换返回码",ErrorCodeUtils.getErrorCode(dhBean.getCode()));
            return;
        }
        DhBean.DataBean data = dhBean.getData();
        // An empty item name is taken to mean the record has no item.
        if (data.getGood_name() == null || data.getGood_name().isEmpty())  {
            showInvalidSummary();
            return;
        }

        name.setText(data.getGood_name());
        // Glide loads the cover into icon and falls back to the tutu image if loading fails.
        Glide.with(this).load(data.getCover()).error(R.mipmap.tutu).into(icon);
        shuoming.setText(data.getGood_usage());
        qq.setText("如有疑问请联系在线客服" + data.getService_qq());
        // 1: 实物, 2: 虚拟, 3: 视频会员充值
        switch (Integer.valueOf(data.getGood_type())){
            // good_type becomes an Integer that is unboxed for this switch. A type matching none
            // of the three cases leaves only the shared fields filled and both blocks at their
            // layout visibility.
            case Define.SHOP_ITEM_TYPE_ENTITY_GOODS:
                showEntityExchangeSummary(data);
                break;
            case Define.SHOP_ITEM_TYPE_VIRTUAL_GOODS:
                showVirtualExchangeSummary(data);
                break;
            case Define.SHOP_ITEM_TYPE_VIDEO_MEMBER_RECHARGE:
                showVideoMemberRechargeSummary(data);
                break;
        }
    }

    private void showEntityExchangeSummary(DhBean.DataBean data){
        addressYou.setVisibility(View.VISIBLE);
        jihuoLayout.setVisibility(View.GONE);
        mingzi.setText(data.getUser_name());
        name.setText(data.getGood_name());
        phone.setText(data.getPhone());
        address.setText(data.getAddress());
    }

    private void showVirtualExchangeSummary(DhBean.DataBean data){
        addressYou.setVisibility(View.GONE);
        jihuoLayout.setVisibility(View.VISIBLE);
        // Only the first key of the list is shown; a null or empty list gives a toast and leaves
        // jihuoma as it is.
        if(data.getGood_key()==null||data.getGood_key().isEmpty())
            ToastUtil.showToast("激活码为空");
            else
            jihuoma.setText(data.getGood_key().get(0));

    }

    private void showVideoMemberRechargeSummary(DhBean.DataBean data){
        addressYou.setVisibility(View.GONE);
        jihuoLayout.setVisibility(View.GONE);
        // jihuoma is hidden on its own as well as with its layout.
        jihuoma.setVisibility(View.GONE);
    }

    private void showInvalidSummary(){
        name.setText("商品信息不存在");
        addressYou.setVisibility(View.GONE);
        jihuoLayout.setVisibility(View.GONE);
        jihuoma.setVisibility(View.GONE);
    }
}
