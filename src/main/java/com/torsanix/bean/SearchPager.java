/*
 * Holds only a name, an int id and an iconurl, with no logic or persistence.
 */
package com.torsanix.bean;

public class SearchPager {
    public String name;
    public int id;
    public String iconurl;
}
