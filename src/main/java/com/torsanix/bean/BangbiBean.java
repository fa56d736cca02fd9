/*
 * Plain data holder pairing a name string with a yue string.
 */
package com.torsanix.bean;

public class BangbiBean {
    public String name;
    public String yue;
}
