/*
 * Bare holder for an int state and a time string, with no logic.
 */
package com.torsanix.bean;

public class EvenBean {
    public int state;
    public String time;
}
