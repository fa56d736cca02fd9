/*
 * Butter Knife binder for ShopDetActivity: bind builds a ShopDetActivity_ViewBinding for the
 * target and returns it as its Unbinder.
 */
package com.torsanix.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopDetActivity_ViewBinder implements ViewBinder<ShopDetActivity> {
  @Override public Unbinder bind(Finder finder, ShopDetActivity target, Object source) {
    return new ShopDetActivity_ViewBinding<>(target, finder, source);
  }
}
