/*
 * Wraps a single int what code in an object and holds no other state.
 */
package com.torsanix.bean;

public class EventBusBean {
    public int what;
}
