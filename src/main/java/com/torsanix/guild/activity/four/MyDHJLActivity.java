/*
 * Lists the logged-in user's exchange records, filtered by type. initView wires the list, item
 * clicks and the filter button, then calls initData. initData posts the token and current type,
 * and the handler swaps in the parsed records and refreshes the adapter. Picking a filter sets
 * type, closes the popup and reloads. jilu is shared by the adapter, the item click and the
 * handler, and is only ever replaced whole.
 */
package com.torsanix.guild.activity.four;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mc.developmentkit.utils.ToastUtil;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.JiFenBean;
import com.torsanix.constants.Define;
import com.torsanix.guild.R;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.torsanix.guild.manager.TitleManger;
import com.torsanix.guild.view.PopupWindow_ShaiXuan;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 兑换记录：商城兑换和积分兑换鱼泡泡，新的在前，可筛选；点一条看兑换详情
 */
public class MyDHJLActivity extends BaseFragmentActivity {

    private ListView list;
    private View errorLayout;
    /**
     * The adapter reads this field on every call, so each swap is followed by
     * notifyDataSetChanged.
     */
    private List<JiFenBean> jilu = new ArrayList<>();
    private String type = "0";//0全部 1商城 2平台币
    /**
     * A new popup is created on each filter tap; itemsOnClick dismisses the most recent one.
     */
    private PopupWindow_ShaiXuan shaiXuan;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mydhjl);
        Utils.initActionBarPosition(this, (ImageView) findViewById(R.id.tou));
        TitleManger insetance = TitleManger.getInsetance();
        insetance.setContext(this);
        insetance.setBack();
        insetance.setTitle("兑换记录");
        errorLayout = findViewById(R.id.error_layout);
        list = (ListView) findViewById(R.id.list);
        // The adapter is a field initializer, so it already exists when initView runs.
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyDHJLActivity.this, DHXQActivity.class);
                // The record id is sent as a string; for example, id 42 becomes "42".
                intent.putExtra("id", jilu.get(position).id + "");
                startActivity(intent);
            }
        });
        findViewById(R.id.shaixuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaiXuan = new PopupWindow_ShaiXuan(MyDHJLActivity.this, itemsOnClick);
                shaiXuan.showAtLocation(list, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        initData();
    }

    /**
     * An id outside the three cases leaves type unchanged but still closes the popup and reloads.
     */
    View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.quanbu:
                    type = "0";
                    break;
                case R.id.shop:
                    type = "1";
                    break;
                case R.id.ptb:
                    type = "2";
                    break;
            }
            shaiXuan.dismiss();
            initData();
        }
    };

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Requires a logged-in user whenever it is called.
        map.put("token", Utils.getLoginUser().token);
        map.put("type", type);
        HttpCom.POST(handler, HttpCom.MyDHJLURL, map, false);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<JiFenBean> beans = HttpUtils.DNSJiLu(msg.obj.toString());
                    // A null parse result clears the list and shows the error layout. An empty
                    // list also clears it but keeps the error layout hidden.
                    jilu = beans == null ? new ArrayList<JiFenBean>() : beans;
                    errorLayout.setVisibility(beans == null ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                    break;
                // On network failure the previous records stay on screen.
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return jilu.size();
        }

        @Override
        public Object getItem(int position) {
            return jilu.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled, but every text is reset for each position, so no stale values
                // remain.
                convertView = LayoutInflater.from(MyDHJLActivity.this).inflate(R.layout.item_dhjl, parent, false);
            }
            // A row reads the name followed by " x" and the count, then the time, then "-" with
            // the amount and currency name. For example, jifen 100 becomes "-100" followed by that
            // name.
            JiFenBean bean = jilu.get(position);
            ((TextView) convertView.findViewById(R.id.name)).setText(bean.name + " x" + bean.shu);
            ((TextView) convertView.findViewById(R.id.time)).setText(bean.time);
            ((TextView) convertView.findViewById(R.id.jifen)).setText("-" + bean.jifen + Define.getCurrencyName(bean.currency));
            return convertView;
        }
    };
}
