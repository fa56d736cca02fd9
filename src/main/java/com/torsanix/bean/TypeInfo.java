/*
 * xUtils row of the table TypeInfo, storing one type string keyed by an id the caller sets because
 * autoGen is false.
 */
package com.torsanix.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TypeInfo")
public class TypeInfo {
    @Column(autoGen = false, isId = true, name = "id")
    public int id;
    @Column(name = "type")
    public String type;
}
