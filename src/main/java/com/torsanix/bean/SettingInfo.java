/*
 * xUtils row of the table SettingInfo holding three int settings under an id the caller must
 * assign, since autoGen is false on the primary key.
 */
package com.torsanix.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "SettingInfo")
public class SettingInfo {
    @Column(autoGen = false, isId = true, name = "id")
    public int id;
    @Column(name = "tan")
    public int tan;
    @Column(name = "wlti")
    public int wlti;
    @Column(name = "delete")
    public int delete;
}
