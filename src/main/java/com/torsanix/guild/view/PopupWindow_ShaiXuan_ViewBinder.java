/*
 * Builds PopupWindow_ShaiXuan_ViewBinding from the target, finder and source, and returns it as
 * the Unbinder. Its constructor fills the four view fields and links cha to onClick.
 */
package com.torsanix.guild.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupWindow_ShaiXuan_ViewBinder implements ViewBinder<com.torsanix.guild.view.PopupWindow_ShaiXuan> {
  @Override
  public Unbinder bind(Finder finder, com.torsanix.guild.view.PopupWindow_ShaiXuan target, Object source) {
    return new com.torsanix.guild.view.PopupWindow_ShaiXuan_ViewBinding<>(target, finder, source);
  }
}
