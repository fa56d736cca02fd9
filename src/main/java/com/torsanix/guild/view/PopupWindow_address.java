/*
 * Shows an exchange popup that dims its host activity and displays the quantity, the points and a
 * shipping address. On confirmation it posts a buy request for an item. The address comes either
 * from an EventBusAddressBean passed to the second constructor, or, with the first constructor,
 * from a default-address request whose reply handler parses into addressBean. DuiHuan prefers bean
 * over addressBean, and vhandler handles the buy reply: it dismisses the popup, and on success
 * also finishes the host activity. Every close path goes through the overridden dismiss, which
 * restores the window opacity.
 */
package com.torsanix.guild.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsanix.Tools.Utils;
import com.torsanix.bean.AddressBean;
import com.torsanix.bean.EventBusAddressBean;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.ShouHuoActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class PopupWindow_address extends PopupWindow {

    private final Activity act;
    private View mMenuView;
    /**
     * Refreshed from Utils.getLoginUser() before each request; only its token is read.
     */
    private UserInfo loginUser;
    /**
     * Default address parsed from the get_default reply. It is null until that reply arrives or
     * when nothing is parsed, which, when bean is also null, makes DuiHuan show a toast instead of
     * posting.
     */
    private AddressBean addressBean;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_wu)
    RelativeLayout addressWu;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address_you)
    RelativeLayout addressYou;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.wai)
    LinearLayout wai;
    @BindView(R.id.duihuan)
    TextView duihuan;
    /**
     * id is sent as good_id and shu as num in the buy request; shu also appears in the quantity
     * label.
     */
    private final String id;
    private final int shu;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.jifen)
    TextView jifen;
    private final String jf;
    /**
     * Address handed in by the second constructor; when non-null it overrides addressBean in
     * DuiHuan, and its AddressId is sent.
     */
    private EventBusAddressBean bean;

    public PopupWindow_address(Activity context, String id, int shu, String jife) {
        super(context);
        act = context;
        this.id = id;
        this.shu = shu;
        this.jf = jife;
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        // Starts the default-address request; handler receives the reply and switches between the
        // two address rows.
        getAddress();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_popu_address, null);
        ButterKnife.bind(this, mMenuView);

        // Quantity label, e.g. shu 3 shows as x3.
        shuliang.setText("x" + shu);
        jifen.setText(jife);


        setContentView(mMenuView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // Close the popup when the user taps above the content area.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {


                // wai's top edge is the threshold: with a top of 400, a release at y 150 dismisses
                // and one at y 450 does nothing.
                int height = mMenuView.findViewById(R.id.wai).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    {
                        if (y < height) {
                            dismiss();
                        }
                    }
                }
                // Returning true consumes every touch delivered to this listener, including those
                // that do not dismiss.
                return true;
            }
        });

    }

    /**
     * Same setup as the first constructor but without the network request: the caller's address
     * decides which row is shown.
     */
    public PopupWindow_address(Activity context, String id, int shu, String jife, EventBusAddressBean eventBusAddressBean) {
        super(context);
        act = context;
        this.id = id;
        this.shu = shu;
        bean = eventBusAddressBean;
        jf = jife;

        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_popu_address, null);
        ButterKnife.bind(this, mMenuView);

        shuliang.setText("x" + shu);
        jifen.setText(jife);
        setContentView(mMenuView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // Close the popup when the user taps above the content area.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {


                int height = mMenuView.findViewById(R.id.wai).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    {
                        if (y < height) {
                            dismiss();
                        }
                    }
                }
                return true;
            }
        });



        // A null address shows the address_wu row; otherwise name, phone and shiqu followed by
        // address fill the address_you row.
        if (eventBusAddressBean != null) {
            addressWu.setVisibility(View.GONE);
            addressYou.setVisibility(View.VISIBLE);
            name.setText(eventBusAddressBean.name);
            phone.setText(eventBusAddressBean.phone);
            address.setText(eventBusAddressBean.shiqu + eventBusAddressBean.address);
        } else {
            addressWu.setVisibility(View.VISIBLE);
            addressYou.setVisibility(View.GONE);
        }

    }
    /**
     * Called after a successful exchange: closes the popup, then finishes the host activity.
     */
    public void exchangeComplete() {
        dismiss();
        act.finish();
    }

    /**
     * Every close path ends here, so the host window's alpha returns to 1 after the 0.5 set by the
     * constructors.
     */
    public void dismiss() {
        super.dismiss();

        WindowManager.LayoutParams params = act.getWindow().getAttributes();
        params.alpha = 1f;
        act.getWindow().setAttributes(params);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        // Only what 1 is handled; the reply text goes to HttpUtils.DNSDefAddress, and a null
        // result shows the address_wu row instead of the details.
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:

                    addressBean = HttpUtils.DNSDefAddress(msg.obj.toString());
                    if (addressBean != null) {
                        addressWu.setVisibility(View.GONE);
                        addressYou.setVisibility(View.VISIBLE);
                        name.setText(addressBean.name);
                        phone.setText(addressBean.phone);
                        address.setText(addressBean.shiqu + addressBean.address);
                    } else {
                        addressWu.setVisibility(View.VISIBLE);
                        addressYou.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    };


    @OnClick({R.id.cancel, R.id.address_you, R.id.address_wu, R.id.duihuan})
    public void onClick(View view) {
        // Both address rows open ShouHuoActivity with type 1, whether or not an address is set.
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.duihuan:
                DuiHuan();
                break;
            case R.id.address_you:
                Intent intent1 = new Intent(act, ShouHuoActivity.class);
                intent1.putExtra("type", 1);
                act.startActivity(intent1);
                break;
            case R.id.address_wu:
                Intent intent = new Intent(act, ShouHuoActivity.class);
                intent.putExtra("type", 1);
                act.startActivity(intent);
                break;
        }
    }

    /**
     * bean wins when present; otherwise addressBean must be set, or a toast is shown and nothing
     * is posted. Both posting paths send good_id, token, num and address_id, with num built from
     * shu (e.g. 2 becomes "2"), and route the reply to vhandler.
     */
    private void DuiHuan() {
        if(bean == null){
            if(addressBean!=null) {
                HashMap<String, String> map = new HashMap<String, String>();
                loginUser = Utils.getLoginUser();
                map.put("good_id", id);
                map.put("token", loginUser.token);
                map.put("num", "" + shu);
                map.put("address_id", "" + addressBean.id);
                HttpCom.POST(vhandler, "https://www.shop-app.example/app.php/PointShop/buy", map, false);
            }else {
                ToastUtil.showToast("请添加收货地址");
            }
        }else {
            HashMap<String, String> map = new HashMap<String, String>();
            loginUser = Utils.getLoginUser();
            map.put("good_id", id);
            map.put("token", loginUser.token);
            map.put("num", "" + shu);
            map.put("address_id", "" + bean.AddressId);
            HttpCom.POST(vhandler, "https://www.shop-app.example/app.php/PointShop/buy", map, false);
        }
    }

    /**
     * Posts only the user's token; the reply goes to handler, which reads it on what 1.
     */
    public void getAddress() {
        HashMap<String, String> map = new HashMap<String, String>();
        loginUser = Utils.getLoginUser();
        map.put("token", loginUser.token);
        HttpCom.POST(handler, "https://www.shop-app.example/app.php/UserAddress/get_default", map, false);
    }

    @SuppressLint("HandlerLeak")
    Handler vhandler = new Handler() {

        // For what 1, HttpUtils.DNSBuyshop decides the outcome: true shows a toast and runs
        // exchangeComplete, while false only dismisses, leaving the host activity open.
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    boolean result = HttpUtils.DNSBuyshop(msg.obj.toString());
                    if (result) {
                        ToastUtil.showToast("兑换成功");
                        exchangeComplete();
                    } else {
                        dismiss();
                    }

                    break;
            }
        }
    };

}
