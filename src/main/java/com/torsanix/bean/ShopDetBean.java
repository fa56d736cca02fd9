/*
 * Plain holder in which only xushi and id are ints, while qian, jifen and shuliang stay Strings.
 */
package com.torsanix.bean;

public class ShopDetBean {
    public int xushi;
    public String name;
    public String qian;
    public int id;
    public String jifen;
    public String icon;
    public String shuliang;
    public String xiangqing;
}
