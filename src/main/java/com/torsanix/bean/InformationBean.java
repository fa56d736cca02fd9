/*
 * Serializable record of id, title, introduce, time, icon and url, with no behavior.
 */
package com.torsanix.bean;

import java.io.Serializable;

public class InformationBean implements Serializable{
    public int id;
    public String title;
    public String introduce;
    public String time;
    public String icon;
    public String url;
}
