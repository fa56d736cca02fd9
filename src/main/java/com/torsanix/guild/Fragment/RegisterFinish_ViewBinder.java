/*
 * Implements ButterKnife's ViewBinder for RegisterFinish; bind builds a RegisterFinish_ViewBinding
 * from the given finder, target and source and returns it as the Unbinder.
 */
package com.torsanix.guild.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * RegisterFinish绑定器
 */
public final class RegisterFinish_ViewBinder implements ViewBinder<com.torsanix.guild.Fragment.RegisterFinish> {
  @Override
  public Unbinder bind(Finder finder, com.torsanix.guild.Fragment.RegisterFinish target, Object source) {
    return new com.torsanix.guild.Fragment.RegisterFinish_ViewBinding<>(target, finder, source);
  }
}
