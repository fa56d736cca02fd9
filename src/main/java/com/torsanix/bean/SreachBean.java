/*
 * xUtils row of the table SreachBean, storing a name under an id that the caller must set because
 * autoGen is false.
 */
package com.torsanix.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "SreachBean")
public class SreachBean {
    @Column(autoGen = false, isId = true, name = "id")
    public int id;
    @Column(name = "name")
    public String name;
}
