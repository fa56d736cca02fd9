/*
 * Shows the games of one category, given by the intent's id extra, in a paged list with
 * pull-to-refresh, pull-to-load-more and name search. Every request goes to the same endpoint,
 * with the category as type and the page number in p. initdata asks for page 1 and answers to
 * handler, which replaces the list. onLoadmore asks for the next page and answers to mhandler,
 * which appends to it. Both paths share limit, keyword and gamelist, so a search or refresh resets
 * the paging that load-more then continues.
 */
package com.torsanix.guild.activity.four;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsanix.Tools.Utils;
import com.torsanix.bean.AppInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.adapter.FenGameAdapter;
import com.torsanix.guild.base.BaseFragmentActivity;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameCategoryActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.gameList)
    ListView gameList;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    /**
     * Backing list handed to the adapter; handler clears and refills it, while mhandler only
     * appends to it.
     */
    ArrayList<AppInfo> gamelist = new ArrayList<>();
    private FenGameAdapter fenGameAdapter;
    private String id;
    /**
     * The last searched text. It is null until a search, and refresh and load-more reuse it so
     * they keep the filter.
     */
    private String keyword = null;
    /**
     * Current page number. It is 1 after initdata and is incremented before each load-more
     * request, for example 1 to 2 to 3.
     */
    private int limit = 1;


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the pull header and footer animation first, whatever the outcome. A message
            // with what 1 carries the response body in obj; what 2 means the request failed.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    // A null parse result shows the no-data message in place of the list.
                    if (appInfos != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gamelist.clear();
                        gamelist.addAll(appInfos);
                        fenGameAdapter.setList(gamelist);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无数据");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };
    @SuppressLint("HandlerLeak")
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    // During load-more, a null parse is read as the end of the data, so the
                    // current list stays and a toast says so.
                    if (appInfos != null) {
                        gamelist.addAll(appInfos);
                        fenGameAdapter.setList(gamelist);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        // The name extra is optional and only sets the title; id is sent as the type of every
        // request.
        String name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        if (name != null) {
            title.setText(name);
        }
        back.setVisibility(View.VISIBLE);
        fenGameAdapter = new FenGameAdapter(this);
        gameList.setAdapter(fenGameAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new JianTing());
        springview.setHeader(new SimpleHeader(this));
        springview.setFooter(new SimpleFooter(this));
        initdata(null);
        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter's own list so the position matches the shown rows; the
                // game id goes to GameDetActivity as a string extra.
                List<AppInfo> list = fenGameAdapter.getList();
                Intent intent = new Intent(GameCategoryActivity.this, GameDetActivity.class);
                intent.putExtra("id", list.get(position).id + "");
                startActivity(intent);
            }
        });
        gameName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME send or done action, or on an Enter key-down event; any other
                // action is ignored.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode())) && (KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Empty text is rejected with a prompt. Otherwise the keyboard is hidden and
                    // the text becomes the keyword for a new page-1 search.
                    if (gameName.getText().toString() != null && !gameName.getText().toString().equals("")) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }
                        keyword = gameName.getText().toString();
                        initdata(keyword);
                    } else {
                        ToastUtil.showToast("请输入游戏名");
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
    }


    /**
     * Requests page 1 through handler, so the result replaces the list. A non-null keyword adds the
     * "name" filter. limit is reset so the next load-more asks for page 2.
     */
    private void initdata(String keyword) {
        HashMap<String, String> map = new HashMap<>();
        limit = 1;
        // Both branches send the same type, p and version; only this branch adds name. An empty
        // but non-null keyword still takes this branch.
        if (keyword != null) {
            map.put("type", id);
            map.put("name", keyword);
            map.put("p", limit + "");
            map.put("version", "1");
            HttpCom.POST(handler, "https://www.game-guild.example/app.php/Game/get_game_lists_by_type", map, false);
        } else {
            map.put("type", id);
            map.put("version", "1");
            map.put("p", limit + "");
            HttpCom.POST(handler, "https://www.game-guild.example/app.php/Game/get_game_lists_by_type", map, false);
        }
    }


    @OnClick({R.id.back, R.id.sreach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // Unlike the editor action, the search icon does not reject empty text; it passes
                // the text on as the keyword unchanged.
                keyword = gameName.getText().toString();
                initdata(keyword);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is created in initView, and the null check guards against a call before
        // that. start here is paired with delete in onPause.
        if (fenGameAdapter != null) {
            fenGameAdapter.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fenGameAdapter != null) {
            fenGameAdapter.delete();
        }
    }

    /**
     * Listener for SpringView's pull gestures: pulling down reloads page 1, and pulling up fetches
     * the next page.
     */
    class JianTing implements SpringView.OnFreshListener {

        @Override
        public void onRefresh() {
            // An empty keyword is treated like no keyword, so the refresh then sends no name
            // filter.
            if (keyword != null && !keyword.equals("")) {
                initdata(keyword);
            } else {
                initdata(null);
            }
        }

        @Override
        public void onLoadmore() {
            // Advanced before the request: with limit at 1 this call sends p=2, and the next call
            // sends p=3.
            limit++;
            HashMap<String, String> map = new HashMap<>();
            map.put("p", "" + limit);  //当前页数
            map.put("type", id);
            map.put("version", "1");
            if (keyword != null && !keyword.equals("")) {
                map.put("name", keyword);
            }
            Log.e("请求参数", map.toString());
            HttpCom.POST(mhandler, "https://www.game-guild.example/app.php/Game/get_game_lists_by_type", map, false);
        }
    }
}
