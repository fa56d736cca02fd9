/*
 * Serializable address record, so an instance can travel whole through Java serialization.
 */
package com.torsanix.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public int id ;
    public String name;
    public String phone;
    public String address;
    public String shiqu;
    public int is_default;//1为默认地址

}
