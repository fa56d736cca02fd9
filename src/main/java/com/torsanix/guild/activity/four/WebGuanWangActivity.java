/*
 * Shows a web page in a WebView under a title bar. The title comes from the "title" extra or
 * getName, and the address from getUrl; subclasses override both. A missing address or a load
 * error reported to the WebViewClient shows the error layout with a message.
 */
package com.torsanix.guild.activity.four;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsanix.Tools.DbUtils;
import com.torsanix.Tools.Utils;
import com.torsanix.bean.AboutUs;
import com.torsanix.guild.R;
import com.torsanix.guild.base.BaseFragmentActivity;

import org.xutils.ex.DbException;

/**
 * 官网：启动时存下的关于我们里的官网地址，或intent里给的url（资讯文章）
 */
public class WebGuanWangActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @Override
    public void initView() {
        setContentView(R.layout.activity_web_guanwang);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        String name = getIntent().getStringExtra("title");
        // An explicit "title" extra wins even in subclasses that override getName.
        title.setText(name == null ? getName() : name);
        // Set before loadUrl so that an error on the first load is caught. It also keeps link
        // navigation inside this WebView.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error layout is only ever shown here, never hidden again.
                showError("页面加载失败");
            }
        });
        String url = getUrl();
        // Both null and empty count as no address.
        if (url == null || url.equals("")) {
            showError("暂无页面地址");
        } else {
            webview.loadUrl(url);
        }
    }

    protected String getName() {
        return "官网";
    }

    protected String getUrl() {
        String url = getIntent().getStringExtra("url");
        // The intent url takes priority, and the database is read only when that extra is absent.
        // An empty extra is kept, and initView then treats it as missing.
        if (url == null) {
            try {
                AboutUs aboutUs = DbUtils.getDB().findFirst(AboutUs.class);
                url = aboutUs == null ? null : aboutUs.guanwang;
            } catch (DbException e) {
                // On a database error url stays null, which leads to the "暂无页面地址" message.
                e.printStackTrace();
            }
        }
        return url;
    }

    private void showError(String text) {
        errorText.setText(text);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
