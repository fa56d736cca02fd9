/*
 * Plain holder in which gameid is a String, not an int, and nothing here parses it.
 */
package com.torsanix.bean;

public class PinglunBean {
    public String gameid;
    public String time;
    public String icon;
    public String conte;
    public String name;
}
