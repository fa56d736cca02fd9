/*
 * ButterKnife binder for DHPTBActivity: bind creates a DHPTBActivity_ViewBinding, which does the
 * lookups and is returned as the Unbinder.
 */
package com.torsanix.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DHPTBActivity_ViewBinder implements ViewBinder<DHPTBActivity> {

    @Override
    public Unbinder bind(final Finder finder, final DHPTBActivity target, Object source) {

        return new DHPTBActivity_ViewBinding<>(target, finder, source);
    }
}
