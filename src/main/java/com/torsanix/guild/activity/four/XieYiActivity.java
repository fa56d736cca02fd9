/*
 * WebGuanWangActivity with its own title and a fixed address from HttpCom.server, ignoring any
 * "url" extra.
 */
package com.torsanix.guild.activity.four;

import http.HttpCom;

/**
 * 用户协议：和官网一样的网页，换了地址
 */
public class XieYiActivity extends WebGuanWangActivity {

    @Override
    protected String getName() {
        return "用户协议";
    }

    @Override
    protected String getUrl() {
        return HttpCom.server(HttpCom.XieYi);
    }
}
