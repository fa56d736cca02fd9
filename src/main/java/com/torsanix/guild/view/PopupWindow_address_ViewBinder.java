/*
 * Builds PopupWindow_address_ViewBinding from the target, finder and source, and returns it as the
 * Unbinder. Its constructor fills the popup's ten view fields and sets up its click handlers.
 */
package com.torsanix.guild.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupWindow_address_ViewBinder implements ViewBinder<com.torsanix.guild.view.PopupWindow_address> {
  @Override
  public Unbinder bind(Finder finder, com.torsanix.guild.view.PopupWindow_address target, Object source) {
    return new com.torsanix.guild.view.PopupWindow_address_ViewBinding<>(target, finder, source);
  }
}
