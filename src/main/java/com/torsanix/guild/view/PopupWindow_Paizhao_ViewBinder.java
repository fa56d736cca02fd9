/*
 * Builds PopupWindow_Paizhao_ViewBinding from the target, finder and source, and returns it as the
 * Unbinder. Its constructor assigns the popup's three TextView fields.
 */
package com.torsanix.guild.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupWindow_Paizhao_ViewBinder implements ViewBinder<com.torsanix.guild.view.PopupWindow_Paizhao> {
  @Override
  public Unbinder bind(Finder finder, com.torsanix.guild.view.PopupWindow_Paizhao target, Object source) {
    return new com.torsanix.guild.view.PopupWindow_Paizhao_ViewBinding<>(target, finder, source);
  }
}
