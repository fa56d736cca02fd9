/*
 * ButterKnife's factory for a WebGuanWangActivity; bind returns a new
 * WebGuanWangActivity_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.torsanix.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebGuanWangActivity_ViewBinder implements ViewBinder<WebGuanWangActivity> {
  @Override
  public Unbinder bind(Finder finder, WebGuanWangActivity target, Object source) {
    return new WebGuanWangActivity_ViewBinding<>(target, finder, source);
  }
}
