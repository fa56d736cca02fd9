/*
 * Shows the gift list for one game. When the view is created, it posts the game id, plus the login
 * token if a user is logged in. A handler then turns the reply into either a filled list or an
 * error panel. The handler writes to the bound views, so it relies on onCreateView having bound
 * them first. The adapter is also built there and receives the shared gift list on each successful
 * reply.
 */
package com.torsanix.guild.Fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsanix.Tools.Utils;
import com.torsanix.bean.GiftInfo;
import com.torsanix.bean.UserInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.adapter.GameDetListGiftAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetGiftFragment extends Fragment {
    @BindView(R.id.gift_list)
    ListView giftList;

    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private String id;

    /**
     * A single list instance shared with the adapter and refilled in place on each reply.
     */
    List<GiftInfo> giftInfos = new ArrayList<>();

    private GameDetListGiftAdapter gameDetListGiftAdapter;


    /**
     * Uses the looper of the thread that constructs the fragment, so replies are handled on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Case 1 parses the text of msg.obj; only a null result, not an empty list,
                    // selects the error panel.
                    List<GiftInfo> list = HttpUtils.DNSGiftList(msg.obj.toString());
                    if (list != null) {
                        giftList.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Results replace what the list held (a recreated view asks again). The
                        // adapter gets that same list instance.
                        giftInfos.clear();
                        giftInfos.addAll(list);
                        gameDetListGiftAdapter.setList(giftInfos);
                    } else {
                        giftList.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("该游戏暂无游戏礼包");
                    }

                    break;
                // Case 2 shows a fixed error text; any other what value is ignored.
                case 2:
                    giftList.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_gift, null);
        ButterKnife.bind(this, view);
        // Arguments must be set before the view is created, or this call throws; the key's value
        // becomes game_id.
        id = getArguments().getString("key");
        gameDetListGiftAdapter = new GameDetListGiftAdapter(getActivity());
        giftList.setAdapter(gameDetListGiftAdapter);

        Map<String, String> map = new HashMap<>();
        map.put("game_id", id);
        UserInfo userInfo = Utils.getLoginUser();
        if (userInfo != null) {
            map.put("token", userInfo.token);
        }
        HttpCom.POST(handler, HttpCom.GameDetGiftUrl, map, false);
        return view;
    }
}
