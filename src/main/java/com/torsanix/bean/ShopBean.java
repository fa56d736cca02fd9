/*
 * Plain holder in which price and currency are ints, so amounts carry no fractions.
 */
package com.torsanix.bean;

public class ShopBean {
    public String icon;
    public String name;
    public int id;
    public int price;
    public int currency;
}
