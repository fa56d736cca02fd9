/*
 * Plain holder of an id with url, title and guan strings.
 */
package com.torsanix.bean;

public class TopTu {
    public int id;
    public String url;
    public String title;
    public String guan;
}
