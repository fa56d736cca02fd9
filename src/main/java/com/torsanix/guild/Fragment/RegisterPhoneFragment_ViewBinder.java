/*
 * Implements ButterKnife's ViewBinder for RegisterPhoneFragment; bind creates a
 * RegisterPhoneFragment_ViewBinding from the finder, target and source and returns it as the
 * Unbinder.
 */
package com.torsanix.guild.Fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * RegisterPhoneFragment绑定器
 */
public final class RegisterPhoneFragment_ViewBinder implements ViewBinder<com.torsanix.guild.Fragment.RegisterPhoneFragment> {
  @Override
  public Unbinder bind(Finder finder, com.torsanix.guild.Fragment.RegisterPhoneFragment target, Object source) {
    return new com.torsanix.guild.Fragment.RegisterPhoneFragment_ViewBinding<>(target, finder, source);
  }
}
