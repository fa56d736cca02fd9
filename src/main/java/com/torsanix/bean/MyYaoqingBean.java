/*
 * Plain holder of account, time and qian, all kept as unparsed Strings.
 */
package com.torsanix.bean;

public class MyYaoqingBean {
    public String account;
    public String time;
    public String qian;
}
