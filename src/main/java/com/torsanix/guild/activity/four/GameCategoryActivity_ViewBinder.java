/*
 * Lets Butter Knife bind a GameCategoryActivity by creating a GameCategoryActivity_ViewBinding
 * over the given finder and source.
 */
package com.torsanix.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCategoryActivity_ViewBinder implements ViewBinder<GameCategoryActivity> {
  @Override public Unbinder bind(Finder finder, GameCategoryActivity target, Object source) {
    return new GameCategoryActivity_ViewBinding<>(target, finder, source);
  }
}
