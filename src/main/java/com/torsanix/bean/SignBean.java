/*
 * Plain holder of three int fields, and nothing here checks their ranges.
 */
package com.torsanix.bean;

public class SignBean {
//    0,未签到，1，已签到，2，补签，
    public int zhuagntai;
//积分
    public int jifen;

//1 明天，2，后天，3，大后天
    public int sign;

}
