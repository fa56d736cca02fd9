/*
 * Address fields plus an AddressId and an int what code, all public and with no logic.
 */
package com.torsanix.bean;

public class EventBusAddressBean {
    public String name;
    public String phone;
    public String address;
    public String shiqu;
    public int AddressId;
    public int what;
}
