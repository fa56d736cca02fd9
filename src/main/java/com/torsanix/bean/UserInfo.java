/*
 * Account state stored as one row of the xUtils table UserInfo and Serializable as a whole. Every
 * field is a column. balance and jifen are Strings, so they must be parsed before any arithmetic.
 */
package com.torsanix.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "UserInfo")
public class UserInfo implements Serializable{
    /**
     * Caller-assigned primary key: with autoGen false, the stored id is whatever the caller sets.
     */
    @Column(autoGen = false, isId = true, name = "id")
    public int id;
    @Column(name = "token")
    public String token;
    @Column(name = "account")
    public String account;
    @Column(name = "nickname")
    public String nickname;
    @Column(name = "sex")
    public int sex;
    //    1男，2女
    @Column(name = "balance")
    public String balance;
    @Column(name = "phone")
    public String phone;

    @Column(name = "real_name")
    public String real_name;
    @Column(name = "tou")
    public String tou;
    @Column(name = "jifen")
    public String jifen;
    /**
     * Field deng maps to column dl, so database queries must use dl.
     */
    @Column(name = "dl")
    public int deng;
    //    用户vip等级
    @Column(name = "vip_level")
    public int vip_level;
    @Column(name = "idcard")
    public String idcard;

    @Column(name = "age_status")
    public int age_status;
//    是否签到 1为未签到，2为已签到
    @Column(name = "isSign")
    public int isSign;
}
