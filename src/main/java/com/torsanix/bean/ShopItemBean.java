/*
 * Shop item with int type, subType and currency fields and no logic of its own.
 */
package com.torsanix.bean;

public class ShopItemBean {
    public int id;
    public String name;
    public String brief;
    public String icon;
    public int price;
    public int count;
    public int type;
    public int subType;
    public int currency;
}
