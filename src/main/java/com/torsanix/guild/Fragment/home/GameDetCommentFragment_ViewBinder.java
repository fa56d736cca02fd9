/*
 * ButterKnife view binder for GameDetCommentFragment; it binds the fragment's annotated views by
 * creating its _ViewBinding with the given finder and source.
 */
package com.torsanix.guild.Fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetCommentFragment_ViewBinder implements ViewBinder<GameDetCommentFragment> {
  @Override
  public Unbinder bind(final Finder finder, final GameDetCommentFragment target, Object source) {
    return new GameDetCommentFragment_ViewBinding<>(target, finder, source);
  }
}
