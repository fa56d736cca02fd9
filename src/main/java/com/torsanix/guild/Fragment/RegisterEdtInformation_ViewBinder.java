/*
 * Implements ButterKnife's ViewBinder for RegisterEdtInformation: bind passes the finder, target
 * and source to a new RegisterEdtInformation_ViewBinding, which does every lookup and is returned
 * as the Unbinder.
 */
package com.torsanix.guild.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * RegisterEdtInformation绑定器
 */
public final class RegisterEdtInformation_ViewBinder implements ViewBinder<com.torsanix.guild.Fragment.RegisterEdtInformation> {
  @Override
  public Unbinder bind(Finder finder, com.torsanix.guild.Fragment.RegisterEdtInformation target, Object source) {
    return new com.torsanix.guild.Fragment.RegisterEdtInformation_ViewBinding<>(target, finder, source);
  }
}
