/*
 * Maps one row of the xUtils table AboutUs onto public fields, each annotated field stored under
 * the column named in its @Column. version_name, version_hao, appid and wanjiaqunkey have no
 * annotation, so they are never saved and come back null after a read.
 */
package com.torsanix.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "AboutUs")
public class AboutUs {
    /**
     * Primary key with autoGen false, so the caller must set the id before saving.
     */
    @Column(autoGen = false, isId = true, name = "id")
    public int id;
    @Column(name = "appmsg")
    public String appmsg;
    @Column(name = "icon")
    public String iconUrl;
    @Column(name = "appname")
    public String appname;
    @Column(name = "wanjiaqun")
    public String wanjiaqun;
    @Column(name = "qq")
    public String kefuQQ;
    @Column(name = "gongzhonghao")
    public String gongzhonghao;
    @Column(name = "versionUrl")
    public String versionUrl;
    public String version_name;
    public String version_hao;
    public String appid;
    public String wanjiaqunkey;
    @Column(name = "guanwang")
    public String guanwang;
}
