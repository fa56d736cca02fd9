/*
 * Plain holder of an id, name, num and icon string, with no logic.
 */
package com.torsanix.bean;

public class GameFenleiBean {
    public int id;
    public String name;
    public int num;
    public String icon;
}
