/*
 * Shows a paged grid of shop items for one of two exchange types, and lets the user switch type,
 * refresh, load more or open an item. onCreateView binds the views, sets up the adapter and the
 * pull-to-refresh control, then loads type 2. Each load posts the exchange type and a page number
 * to a list endpoint. The reply for a first page goes to vhandler and the reply for any later page
 * to mhandler. Both handlers append to the shared shopBeans list and give it to the adapter. limit
 * and exchangeType hold the shared paging state, and switching type needs a logged-in user.
 */
package com.torsanix.guild.Fragment.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsanix.Tools.Utils;
import com.torsanix.bean.ShopBean;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.LoginActivity;
import com.torsanix.guild.activity.four.ShopExchangeActivity;
import com.torsanix.guild.adapter.ShopAdapter;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopFragment extends Fragment {
    private static final String TAG = "ShopFragment";

    @BindView(R.id.tou1)
    ImageView tou1;

    @BindView(R.id.platform_points_exchange)
    TextView exchangePlatformPoints;
    @BindView(R.id.platform_coins_exchange)
    TextView exchangePlatformCoins;
    @BindView(R.id.data)
    GridView data;
    @BindView(R.id.springview)
    SpringView springview;

    private ShopAdapter shopAdapter;
    /**
     * Current page number. It is reset to 1 on refresh and raised by one for each load-more,
     * then lowered again when that page does not come.
     */
    private int limit = 1;
    /**
     * The selected exchange type, 1 or 2, sent as the "exchange" field of each request. It is 0
     * until the first refreshShopItemView call.
     */
    private int exchangeType = 0;
    /**
     * Items gathered across all loaded pages; after each successful page the adapter is handed
     * this same list.
     */
    ArrayList<ShopBean> shopBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_shop, null);
        ButterKnife.bind(this, inflate);

        Utils.initActionBarPosition(getActivity(), tou1);

        data.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Reads from the adapter's list so that the position matches what the grid shows.
                // The item's id is passed as the string extra "id" to the exchange screen.
                ArrayList<ShopBean> list = shopAdapter.getList();
                Intent intent = new Intent();
                intent.putExtra("id", list.get(position).id + "");
                intent.setClass(getActivity(), ShopExchangeActivity.class);
                getActivity().startActivity(intent);


            }
        });

        initSpringViewStyle();

        // The first load uses type 2, so the coins button starts out highlighted.
        refreshShopItemView(2);

        return inflate;
    }

    /**
     * Accepts only 1 and 2; any other value is logged and leaves the type, the list and the
     * buttons unchanged. Example: refreshShopItemView(1) sets exchangeType to 1, clears the list,
     * requests page 1 and highlights the points button.
     */
    private void refreshShopItemView(int newExchangeType) {
        switch (newExchangeType) {
            case 1:
            case 2:
                exchangeType = newExchangeType;
                // Must come after the assignment, because refreshPage reads exchangeType when it
                // builds the request.
                initData(1); // Reload based on exchanged type.
                refreshButtonStatus();
                break;
            default:
                Log.e(TAG, "refreshShopItemView: invalid exchange type:"+ Integer.toString(newExchangeType));
                break;
        }
    }

    /**
     * The active button gets the zi_lan colour and the btn_shop background, and the other gets
     * zi_hui and the gray background. Any other type leaves both buttons as they are.
     */
    private void refreshButtonStatus() {
        switch (exchangeType) {
            case 1:
                exchangePlatformPoints.setTextColor(getResources().getColor(R.color.zi_lan));
                exchangePlatformPoints.setBackgroundResource(R.drawable.btn_shop);
                exchangePlatformCoins.setTextColor(getResources().getColor(R.color.zi_hui));
                exchangePlatformCoins.setBackgroundResource(R.drawable.btn_shop_gray);
                break;
            case 2:
                exchangePlatformCoins.setTextColor(getResources().getColor(R.color.zi_lan));
                exchangePlatformCoins.setBackgroundResource(R.drawable.btn_shop);
                exchangePlatformPoints.setTextColor(getResources().getColor(R.color.zi_hui));
                exchangePlatformPoints.setBackgroundResource(R.drawable.btn_shop_gray);
                break;
        }
    }

    /**
     * Restarts paging at page 1 and empties the gathered list before sending the request, so the
     * reply handled by vhandler builds a fresh list.
     */
    private void initData(int page) {
        limit = 1;
        shopBeans.clear();
        refreshPage(limit, vhandler);
    }

    /**
     * Raises the page before the request; mhandler lowers it again when the page fails or comes
     * back empty. Example: with limit at 2, a pull makes it 3; if the reply is empty, limit goes
     * back to 2, and the next pull asks for page 3 again.
     */
    private void onLoadMore() {
        limit++;
        refreshPage(limit, mhandler);
    }

    /**
     * Sends the type and page as form fields. The handler passed in decides whether the reply
     * starts the list or is added to it.
     */
    private void refreshPage(int page, Handler handler) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("exchange", Integer.toString(exchangeType));
        map.put("p", Integer.toString(page));
        Log.d(TAG, "initData: page:" + Integer.toString(page) + " exchange:" + Integer.toString(exchangeType));
        HttpCom.POST(handler, "https://www.pointshop.example/app.php/PointShop/get_lists", map, false);

    }

    private void initSpringViewStyle() {
        shopAdapter = new ShopAdapter(getActivity());
        data.setAdapter(shopAdapter);

        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(getActivity()));
        springview.setFooter(new SimpleFooter(getActivity()));

    }

    /**
     * Pulling down reloads from page 1; pulling up loads the next page.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initData(1);
        }

        @Override
        public void onLoadmore() {
            onLoadMore();
        }
    };


    // Handles the first page after a refresh.
    @SuppressLint("HandlerLeak")
    Handler vhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Stops the refresh or load animation first, so the spinner ends whatever the result.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                // A message with what 1 carries the JSON reply in obj; other codes only stop the
                // animation. A null parse result leaves the list unchanged.
                case 1:
                    List<ShopBean> page = HttpUtils.DNSShopListFromJson(msg.obj.toString());
                    if (page != null) {
                        shopBeans.addAll(page);
                        shopAdapter.setList(shopBeans);
                    }
                    break;
            }
        }

        ;
    };
    // Handles further pages; an empty page means the end of the list.
    @SuppressLint("HandlerLeak")
    Handler mhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<ShopBean> page = HttpUtils.DNSShopListFromJson(msg.obj.toString());
                    // An empty or unparsed page is taken as the end of the list. The page counter
                    // is rolled back so a later pull asks for the same page number again, and a
                    // toast tells the user the end is reached.
                    if (page == null || page.isEmpty()) {
                        limit--;
                        ToastUtil.showToast("已经到底了~");
                    } else {
                        shopBeans.addAll(page);
                        shopAdapter.setList(shopBeans);
                    }
                    break;
                // A failed request (what 2) also rolls back the page counter, so the same page can
                // be requested again.
                case 2:
                    limit--;
                    break;
            }
        }

        ;
    };

    @OnClick({R.id.platform_points_exchange, R.id.platform_coins_exchange})
    public void onClick(View view) {
        // Both buttons need a logged-in user. Without one the login screen opens, and the current
        // type and list stay as they are.
        UserInfo loginUser = Utils.getLoginUser();
        switch (view.getId()) {
            case R.id.platform_points_exchange:
                if (loginUser == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    refreshShopItemView(1);
                }
                break;
            case R.id.platform_coins_exchange:
                if (loginUser == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    refreshShopItemView(2);
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
