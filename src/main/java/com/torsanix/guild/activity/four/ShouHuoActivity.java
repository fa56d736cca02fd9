/*
 * Shows the signed-in user's delivery addresses in a list, reloaded from the server each time the
 * activity resumes. initView inflates the layout, binds views, and builds the adapter with a flag
 * that is true only when the "type" intent extra is 1. onResume calls initdata, which posts the
 * login token to the address-list endpoint with handler as the reply target. The handler parses a
 * what==1 reply into the adapter, or shows an empty-state message when parsing gives null. A
 * what==2 reply shows a network-error toast. Because the list is reloaded on resume, an address
 * added in AddAddressActivity appears on return.
 */
package com.torsanix.guild.activity.four;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsanix.Tools.Utils;
import com.torsanix.bean.AddressBean;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.adapter.AddresAdapter;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 收货地址列表
 */
public class ShouHuoActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tianjia)
    TextView tianjia;
    @BindView(R.id.dizhi_list)
    ListView dizhiList;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private AddresAdapter addresAdapter;
    private UserInfo loginUser;
    private int type=0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        // A missing extra defaults to 0, which gives the adapter false, the same as any value
        // other than 1.
        type = getIntent().getIntExtra("type",0);
        if(type == 1) {
            addresAdapter = new AddresAdapter(this,true);
        }else {
            addresAdapter = new AddresAdapter(this,false);
        }
        dizhiList.setAdapter(addresAdapter);

    }

    public void initdata() {
        loginUser = Utils.getLoginUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", loginUser.token);
        // The request result is delivered to handler as a Message: what 1 carries the response
        // text in obj, and what 2 signals a network failure.
        HttpCom.POST(handler, "https://www.gameportal.example/app.php/UserAddress/get_lists", map, false);
    }


    @OnClick({R.id.back,R.id.tianjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tianjia:
                Intent intent = new Intent(this,AddAddressActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, here the thread
     * constructing the activity. That is why handleMessage can touch views directly.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null parse result is treated as "no addresses": the error layout replaces
                    // the list and shows the empty-state text.
                    List<AddressBean> addressBeen = HttpUtils.DNSAddress(msg.obj.toString());
                    if(addressBeen == null) {
                        errorLayout.setVisibility(View.VISIBLE);
                        dizhiList.setVisibility(View.GONE);
                        errorText.setText("尚未添加收货地址");
                    }else {
                        errorLayout.setVisibility(View.GONE);
                        dizhiList.setVisibility(View.VISIBLE);
                        addresAdapter.setList(addressBeen);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        initdata();
    }
}
