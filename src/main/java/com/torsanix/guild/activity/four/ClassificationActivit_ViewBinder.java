/*
 * ButterKnife binder for ClassificationActivit: bind hands the work to a new
 * ClassificationActivit_ViewBinding, which performs the lookups and is returned as the Unbinder.
 */
package com.torsanix.guild.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassificationActivit_ViewBinder implements ViewBinder<ClassificationActivit> {

    @Override
    public Unbinder bind(final Finder finder, final ClassificationActivit target, Object source) {

        return new ClassificationActivit_ViewBinding<>(target, finder, source);
    }
}
