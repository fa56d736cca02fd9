/*
 * Lets ButterKnife bind a ShopExchangeActivity by building a ShopExchangeActivity_ViewBinding from
 * the given target, finder and source.
 */
package com.torsanix.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopExchangeActivity_ViewBinder implements ViewBinder<ShopExchangeActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopExchangeActivity target, Object source) {
    return new ShopExchangeActivity_ViewBinding<>(target, finder, source);
  }
}
