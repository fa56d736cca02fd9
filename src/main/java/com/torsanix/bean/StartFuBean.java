/*
 * Holder of qu and time strings plus an int zhuangtai flag.
 */
package com.torsanix.bean;

public class StartFuBean {
    public String qu;
    public String time;
//    0，审核中，1审核完成
    public int zhuangtai;
}
