/*
 * Binding for XieYiActivity, reusing WebGuanWangActivity_ViewBinding unchanged because the
 * subclass binds no views of its own.
 */
package com.torsanix.guild.activity.four;

import butterknife.internal.Finder;

public class XieYiActivity_ViewBinding<T extends XieYiActivity> extends WebGuanWangActivity_ViewBinding<T> {
  public XieYiActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);
  }
}
