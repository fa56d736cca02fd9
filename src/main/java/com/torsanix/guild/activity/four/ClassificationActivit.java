/*
 * Shows the list of game categories fetched from the server and opens GameCategoryActivity for the
 * one tapped. initView binds the views with ButterKnife and shows the back button and title.
 * initdata then attaches an empty ClassificationAdapter, posts the request and sets the item click
 * listener. The response reaches the handler, which either fills the adapter or hides the list and
 * shows an error message; a tap reads the row from the adapter's list at the tapped position.
 */
package com.torsanix.guild.activity.four;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsanix.Tools.Utils;
import com.torsanix.bean.GameFenleiBean;
import com.torsanix.guild.R;
import com.torsanix.guild.adapter.ClassificationAdapter;
import com.torsanix.guild.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class ClassificationActivit extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private ClassificationAdapter classificationAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_classfication);
        // This must follow setContentView, since the bound fields are looked up in the inflated
        // layout; every later use of tou, back, title and list depends on it.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        back.setVisibility(View.VISIBLE);
        title.setText("游戏分类");
        initdata();
    }

    private void initdata() {
        classificationAdapter = new ClassificationAdapter(ClassificationActivit.this);
        // The adapter is attached while still empty; rows appear only once the handler calls
        // setList.
        list.setAdapter(classificationAdapter);

        HashMap<String, String> map = new HashMap<>();
        map.put("version", "1");

        HttpCom.POST(handler, "https://www.guild-host.example/app.php/Game/get_game_type_lists", map, false);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                List<GameFenleiBean> beanlist = classificationAdapter.getList();

                // The position indexes the adapter's current list, so it matches the rows on
                // screen.
                GameFenleiBean gameFenleiBean = beanlist.get(position);
                Intent intent = new Intent(ClassificationActivit.this, GameCategoryActivity.class);

                // Concatenating with an empty string stores the id as a String extra.
                intent.putExtra("id", "" + gameFenleiBean.id);
                intent.putExtra("name", gameFenleiBean.name);
                startActivity(intent);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null parse result is treated as no categories and shows the error layout
                    // instead of the list.
                    List<GameFenleiBean> gameFenleiBeen = HttpUtils.DNSfenlei(msg.obj.toString());
                    if (gameFenleiBeen == null) {
                        errorLayout.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                        errorText.setText("暂未设置礼包分类");
                    } else {
                        errorLayout.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                        classificationAdapter.setList(gameFenleiBeen);
                    }
                    break;
                // Case 2 is the failed-request path: the list is hidden and a network error text
                // is shown.
                case 2:
                    errorLayout.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }
}
