/*
 * Shows one game ranking, chosen by the "key" argument, with the first three entries in a header
 * and the whole list in a ListView. Pages come from a POST to the rank-list endpoint: a refresh
 * reloads page 1 through handler, which replaces gameInfos, and load-more asks for the next page
 * through vhandler, which appends to it. Each load rebuilds the header through Refreshheader and
 * Tou. RefreshStatus and ZhuangTai set the header button labels, and download-state callbacks call
 * them again to keep the labels current. Header download taps go through Down, and url fetches are
 * answered in chandler, gated by suo and pos.
 */
package com.torsanix.guild.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsanix.Tools.DbUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.AppInfo;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.GameDetActivity;
import com.torsanix.guild.adapter.PaiHangGameAdapter;
import com.torsanix.guild.manager.ApplicationObserver;
import com.torsanix.guild.manager.DownloadManager;
import com.torsanix.guild.manager.DownloadObserver;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class PaiHangFragment extends Fragment implements DownloadObserver, ApplicationObserver {

    private static final String TAG = "PaiHangFragment";
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.twe)
    LinearLayout twe;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private PaiHangGameAdapter paiHangGameAdapter;
    /**
     * Ranking selector read from the "key" argument and sent as the recommend parameter on every
     * page request.
     */
    private String key;
    /**
     * Current page number, sent as p; initdata resets it to 1 and load-more moves it forward,
     * stepping it back if that page turns out empty or fails.
     */
    private int limit = 1;
    /**
     * Shared by both response handlers, the header and the adapter; indexes 0 to 2 are the header
     * entries.
     */
    ArrayList<AppInfo> gameInfos = new ArrayList<>();
    @BindView(R.id.dowm2)
    TextView dowm2;
    @BindView(R.id.dowm1)
    TextView dowm1;
    @BindView(R.id.dowm3)
    TextView dowm3;

    /**
     * Apps last shown in header slots 1 to 3; ZhuangTai matches state changes against their ids.
     */
    private AppInfo appInfo1;
    private AppInfo appInfo2;
    private AppInfo appInfo3;
    /**
     * Header index (0 to 2) whose download url is being requested; chandler reads it when the
     * answer arrives.
     */
    private int pos;
    // Blocks further download-url requests until the current one has been answered
    private boolean suo = true;
    /**
     * Id of the last app reported by onApplicationStateChanged, or 0 for none; onResume reloads
     * that record from the database.
     */
    private int changedStatusAppID;

    private DbManager db = DbUtils.getDB();
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_paihang, null);
        // Requires the fragment to have been created with arguments holding "key"; with no
        // arguments bundle this call throws.
        key = getArguments().getString("key");
        // Views must be bound before initview and initdata, since both use the bound fields.
        ButterKnife.bind(this, inflate);
        initview();
        initdata();
        return inflate;
    }

    private void initdata() {
        HashMap<String, String> map = new HashMap<>();
        // A refresh always restarts at page 1, and handler then replaces rather than appends the
        // list.
        limit=1;
        map.put("recommend", key);
        map.put("version", "1");
        map.put("p", limit+"");
        HttpCom.POST(handler, "https://www.guildportal.example/app.php/game/get_game_rank_lists", map, false);
    }

    private void initview() {
        paiHangGameAdapter = new PaiHangGameAdapter(getActivity(), this);
        listview.setAdapter(paiHangGameAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(getActivity()));
        springview.setFooter(new SimpleFooter(getActivity()));

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<AppInfo> list = paiHangGameAdapter.getList();
                // The first three entries are shown in the header, not in the list
                AppInfo appInfo = list.get(position + 3);
                Jump(appInfo.id);
            }
        });

    }



    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initdata();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };

    private void onLoadMord() {
        HashMap<String, String> map = new HashMap<>();
        // Incremented before sending; vhandler undoes it on an empty or failed page. Example:
        // limit 3 becomes 4, page 4 returns nothing, limit goes back to 3 so the next load-more
        // asks for page 4 again.
        limit += 1;
        map.put("recommend", key);
        map.put("version", "1");
        map.put("p", limit+"");
        HttpCom.POST(vhandler, "https://www.guildportal.example/app.php/game/get_game_rank_lists", map, false);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the pull animation for every outcome before the result is inspected.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                // what 1 carries the response text, parsed into a game list; what 2 is handled as
                // a network failure.
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    // An empty first page hides the list and shows the error layout with a no-data
                    // message instead.
                    if (appInfos == null || appInfos.size() == 0) {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无数据");
                        return;
                    }
                    springview.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    // Cleared before adding so a refresh replaces earlier pages instead of
                    // stacking on them.
                    gameInfos.clear();
                    gameInfos.addAll(appInfos);
                    Refreshheader();
                    paiHangGameAdapter.setList(gameInfos);
                    MCUtils.calculateListViewHeight(listview);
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
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos == null || appInfos.size() == 0) {
                        // No new entries on this page: step limit back so it stays on the last
                        // page that had data, and tell the user the end was reached.
                        limit -= 1;
                        ToastUtil.showToast("已经到底了~");
                        return;
                    }
                    // Appends to the loaded pages; the header is recomputed, which only changes it
                    // when fewer than three entries had been loaded before.
                    gameInfos.addAll(appInfos);
                    Refreshheader();
                    paiHangGameAdapter.setList(gameInfos);
                    MCUtils.calculateListViewHeight(listview);
                    break;
                case 2:
                    // Failed page: undo the increment so the next load-more retries it.
                    limit -= 1;
                    break;
            }
        }
    };

    /**
     * Shows as many header slots as there are entries, up to three. Example: 2 entries shows one
     * and twe and hides three. With 0 entries no case matches and the slots stay as they were.
     */
    public void Refreshheader() {
        if (gameInfos.size() >= 3) {
            one.setVisibility(View.VISIBLE);
            twe.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            AppInfo app1 = getApp(0);
            Tou(app1, 1);
            AppInfo app2 = getApp(1);
            Tou(app2, 2);
            AppInfo app3 = getApp(2);
            Tou(app3, 3);

        } else {
            switch (gameInfos.size()) {
                case 1:
                    one.setVisibility(View.VISIBLE);
                    twe.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    AppInfo app1 =  getApp(0);
                    Tou(app1, 1);
                    break;
                case 2:
                    one.setVisibility(View.VISIBLE);
                    twe.setVisibility(View.VISIBLE);
                    three.setVisibility(View.GONE);
                    AppInfo app2 =  getApp(0);
                    Tou(app2, 1);
                    AppInfo app3 = getApp(1);
                    Tou(app3, 2);
                    break;
            }
        }

    }

    /**
     * pos here is the slot number 1 to 3, not a list index; other values do nothing. The app is
     * stored before RefreshStatus so ZhuangTai can find the slot by id.
     */
    public void Tou(AppInfo app, int pos) {
        switch (pos) {
            case 1:
                MCUtils.fillImage(icon1, app.iconurl);
                name1.setText(Utils.getJieQu(app.name));
                this.appInfo1 = app;
                RefreshStatus(appInfo1);
                break;
            case 2:
                MCUtils.fillImage(icon2, app.iconurl);
                name2.setText(Utils.getJieQu(app.name));
                this.appInfo2 = app;
                RefreshStatus(appInfo2);
                break;
            case 3:
                MCUtils.fillImage(icon3, app.iconurl);
                name3.setText(Utils.getJieQu(app.name));
                this.appInfo3 = app;
                RefreshStatus(appInfo3);
                break;
        }
    }

    /**
     * Returns null for an index outside gameInfos, for example index 2 when only two games are
     * loaded.
     */
    public AppInfo getApp(int index) {
        if (index < 0 || index >= gameInfos.size()){
            return null;
        }
        return gameInfos.get(index);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with deleteObserver in onPause, so download callbacks arrive only while the
        // fragment is resumed.
        DownloadManager.getInstance().addObserver(this);
        if (paiHangGameAdapter != null) {
            paiHangGameAdapter.start();
        }
        // An app reported through onApplicationStateChanged is reloaded from the database by id
        // and handed to the adapter.
        if (changedStatusAppID != 0){
            try {
                AppInfo appInfo = db.findById(AppInfo.class, changedStatusAppID);
                paiHangGameAdapter.refresh(appInfo);
            } catch (DbException e) {
                Log.e(TAG, "onResume:" + e.getMessage());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().deleteObserver(this);
        if (paiHangGameAdapter != null) {
            paiHangGameAdapter.delete();
        }
    }



    /**
     * Header rows open the detail page; the three download buttons go through Down with the
     * matching gameInfos index.
     */
    @OnClick({R.id.twe, R.id.dowm2, R.id.dowm1, R.id.one, R.id.three, R.id.dowm3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.twe:
                AppInfo info = gameInfos.get(1);
                Jump(info.id);
                break;
            case R.id.dowm2:
                AppInfo app2 =  getApp(1);
                // pos is only moved while no url request is pending, so a tap during a request
                // cannot redirect its answer to another slot.
                if (suo) this.pos = 1;
                Down(app2);
                break;
            case R.id.dowm1:
                AppInfo app1 =  getApp(0);
                if (suo) this.pos = 0;
                Down(app1);
                break;
            case R.id.one:
                AppInfo info1 = gameInfos.get(0);
                Jump(info1.id);
                break;
            case R.id.three:
                AppInfo info2 = gameInfos.get(2);
                Jump(info2.id);
                break;
            case R.id.dowm3:
                AppInfo app3 =  getApp(2);
                if (suo) this.pos = 2;
                Down(app3);
                break;
        }
    }

    /**
     * Passes the game id to the detail activity as a string extra named "id".
     */
    public void Jump(int id) {
        Intent intent = new Intent(getActivity(), GameDetActivity.class);
        intent.putExtra("id", id + "");
        getActivity().startActivity(intent);
    }

    /**
     * btnStatus picks the action: 0 and 4 fetch a download url first, with at most one request in
     * flight via suo; 2 pauses, 3 installs, 5 opens, 6 resumes through StartDownLoad; 1 and other
     * values do nothing.
     */
    public void Down(AppInfo app) {
        switch (app.btnStatus) {
            case 0:
                if (suo) {
                    suo = false;
                    Utils.getDownLoadUrl(chandler, app.id);
                }
                break;
            case 2:
                PuseDownLoad(app);
                break;
            case 3:
                InStall(app);
                break;
            case 4:
                if (suo) {
                    suo = false;
                    Utils.getDownLoadUrl(chandler, app.id);
                }
                break;
            case 5:
                Open(app);
                break;
            case 6:
                StartDownLoad(app);
                break;
        }
    }

    public void StartDownLoad(AppInfo app) {
        DownloadManager.getInstance().down(app);
    }

    public void PuseDownLoad(AppInfo app) {
        DownloadManager.getInstance().pause(app);
    }

    public void InStall(AppInfo app) {
        DownloadManager.getInstance().install(app);
    }

    public void Open(AppInfo app) {
        DownloadManager.getInstance().open(app);
    }


    /**
     * Maps btnStatus to the button label; case 2 shows a rounded percent of progress over zsize.
     * Example: progress 1023, zsize 2048 gives 49.95 + 0.5 = 50.45, cast to 50%.
     */
    public void RefreshStatus(AppInfo app) {
        switch (app.btnStatus) {
            case 0:
                ZhuangTai(app, "下载");
                break;
            case 1:
                ZhuangTai(app, "等待");
                break;
            case 2:
                int progress = (int) (app.progress * 100f / app.zsize + 0.5f);
                ZhuangTai(app, progress + "%");
                break;
            case 3:
                ZhuangTai(app, "安装");
                break;
            case 4:
                ZhuangTai(app, "重试");
                break;
            case 5:
                ZhuangTai(app, "打开");
                break;
            case 6:
                ZhuangTai(app, "继续");
                break;
        }
    }

    /**
     * Updates each header button whose stored app has this id, so states for apps outside the
     * header change nothing. A canDownload of 0 on that slot's gameInfos entry greys out and
     * disables the button, but the label is still set.
     */
    public void ZhuangTai(AppInfo app, String s) {
        if (appInfo1 != null && app.id == appInfo1.id) {
            if (gameInfos.get(0).canDownload == 0) {
                dowm1.setBackgroundResource(R.drawable.btn_queren_hui);
                dowm1.setEnabled(false);
            } else {
                dowm1.setBackgroundResource(R.drawable.btn_down);
                dowm1.setEnabled(true);
            }
            dowm1.setText(s);
        }
        if (appInfo2 != null && app.id == appInfo2.id) {
            if (gameInfos.get(1).canDownload == 0) {
                dowm2.setBackgroundResource(R.drawable.btn_queren_hui);
                dowm2.setEnabled(false);
            } else {
                dowm2.setBackgroundResource(R.drawable.btn_down);
                dowm2.setEnabled(true);
            }
            dowm2.setText(s);
        }

        if (appInfo3 != null && app.id == appInfo3.id) {
            if (gameInfos.get(2).canDownload == 0) {
                dowm3.setBackgroundResource(R.drawable.btn_queren_hui);
                dowm3.setEnabled(false);
            } else {
                dowm3.setBackgroundResource(R.drawable.btn_down);
                dowm3.setEnabled(true);
            }
            dowm3.setText(s);
        }
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
        RefreshStatus(info);
    }

    @SuppressLint("HandlerLeak")
    Handler chandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Unlocks first, so any answer, including an empty url or an error, allows the next
            // request.
            suo = true;
            switch (msg.what) {
                case 1:
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    // A missing or empty url ends the attempt without any message.
                    if (url == null || url.equals("")) {
                        return;
                    }
                    // pos selects the header slot that asked; the url is stored on that app before
                    // its download starts.
                    AppInfo app = getApp(pos);
                    app.url = url;
                    StartDownLoad(app);
                    break;
                case 2:
                    // A timeout is retried for the same slot; any other error only shows a network
                    // message.
                    if (msg.obj.toString().equals("java.net.SocketTimeoutException")) {
                        AppInfo app1 = getApp(pos);
                        Utils.getDownLoadUrl(chandler, app1.id);
                    } else {
                        ToastUtil.showToast("网络异常");
                    }
                    break;
            }
        }
    };

    @Override
    public void onApplicationStateChanged(AppInfo info) {
        // Reset first so a null report clears the pending id back to 0.
        changedStatusAppID = 0;
        if (info != null){
            changedStatusAppID = info.id;
        }
    }
}
