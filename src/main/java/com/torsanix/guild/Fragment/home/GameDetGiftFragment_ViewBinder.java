/*
 * Builds the view binding for a gift fragment; the returned Unbinder does all lookups on
 * construction and clears them on unbind.
 */
package com.torsanix.guild.Fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetGiftFragment_ViewBinder implements ViewBinder<GameDetGiftFragment> {
  @Override
  public Unbinder bind(final Finder finder, final GameDetGiftFragment target, Object source) {
    return new GameDetGiftFragment_ViewBinding<>(target, finder, source);
  }
}
