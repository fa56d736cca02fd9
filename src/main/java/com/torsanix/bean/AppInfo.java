/*
 * Describes one game and doubles as an xUtils row of the table AppInfo. Only fields with @Column
 * are stored. gift, kaifu, canDownload, discount, fanli, time, spent, renshu, updateWord, jietu
 * and introduce are memory-only, so after a row is read back they fall back to their initial
 * values. Because the class is Serializable, every field type added here must also be
 * serializable.
 */
package com.torsanix.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "AppInfo")
public class AppInfo implements Serializable {

    /**
     * Primary key with autoGen false, so the value the caller sets is the key written to the
     * table.
     */
    @Column(autoGen = false, isId = true, name = "id")
    public int id;
    @Column(name = "name")
    public String name;
    @Column(name = "role")
    public int role;
    @Column(name = "iconurl")
    public String iconurl;
    /**
     * Field and column names differ here and for btnStatus, so database queries must use the
     * column names tuurl and Status.
     */
    @Column(name = "tuurl")
    public String TuUrl;
    @Column(name = "url")
    public String url;
    @Column(name = "size")
    public String size;
    @Column(name = "zsize")
    public long zsize;
    //    游戏分几类
    @Column(name = "sanlei")
    public int sanlei;
    //Status 0:未下载 1:下载中 2:下载暂停 3:下载完成 4.待安装 5:安装完成 6.激活游戏 7.已激活

    @Column(name = "Status")
    public int btnStatus;
    /**
     * 0未设置任何值
     * 1设置有
     */
    public int gift;
    @Column(name = "anzhuang")
    public int anzhuang;
    @Column(name = "kaifang")
    public String kaifang;
    public String kaifu;
    public int canDownload;
    /**
     * Boxed Float, so unlike the int columns it can be null when nothing has been set, and
     * unboxing a null into a float throws.
     */
    @Column(name = "rating")
    public Float rating;

    public String discount;
    public String fanli;
    public String time;
    public String spent;
    public String renshu;

    public String updateWord;

    //    0新游
    //    1预约
    @Column(name = "or")
    public int or;
    //    是否收藏 如果没有收藏默认为零
    @Column(name = "Collection")
    public int Collection;

    @Column(name = "packname")
    public String packname;

    @Column(name = "type")
    public String type;

    /**
     * Starts as an empty list rather than null, so callers can add to it or iterate without a null
     * check. ArrayList keeps the class serializable.
     */
    public ArrayList<String> jietu = new ArrayList<>();


    public String introduce;
    @Column(name = "features")
    public String features;
    @Column(name = "progress")
    public long progress;
    //0从游戏列表页面 1 从游戏主页
    @Column(name = "itemposition")
    public int itemposition;
    @Column(name = "DownNum")
    public int DownNum;

    @Column(name = "position")
    public int position;

    @Column(name = "lishi")
    public int lishi;

    @Column(name = "tishi")
    public int tishi;

    @Column(name = "zhong")
    public int zhong;


}
