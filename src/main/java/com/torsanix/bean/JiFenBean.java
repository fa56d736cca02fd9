/*
 * Plain holder in which jifen and shu are Strings while id and currency are ints.
 */
package com.torsanix.bean;

public class JiFenBean {
    public int id;
    public String jifen;
    public String shu;
    public int currency;
    public String name;
    public String type;
    public String time;
}
