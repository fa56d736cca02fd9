/*
 * Implements ButterKnife's ViewBinder for RegisterVerificationCode; bind builds a
 * RegisterVerificationCode_ViewBinding from the finder, target and source and returns it as the
 * Unbinder.
 */
package com.torsanix.guild.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * RegisterVerificationCode绑定器
 */
public final class RegisterVerificationCode_ViewBinder implements ViewBinder<com.torsanix.guild.Fragment.RegisterVerificationCode> {
  @Override
  public Unbinder bind(Finder finder, com.torsanix.guild.Fragment.RegisterVerificationCode target, Object source) {
    return new com.torsanix.guild.Fragment.RegisterVerificationCode_ViewBinding<>(target, finder, source);
  }
}
