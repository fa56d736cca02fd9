/*
 * Binds VersionDialog's views and clicks. The constructor looks up each required view by id in the
 * source, stores it in the target's field, and routes ok and cancel clicks through debouncing
 * listeners to the target's onClick. The two clicked views are kept so unbind can detach their
 * listeners. unbind nulls every field it set and can run once; a later call throws.
 */
package com.torsanix.guild.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.torsanix.guild.R;

public class VersionDialog_ViewBinding<T extends VersionDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the ok view only so unbind can remove its click listener; the next field does the same
   * for cancel.
   */
  private View view2131755898;

  private View view2131755052;

  public VersionDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description text appears in the error raised if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131755898 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131755052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spend = finder.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
    target.size = finder.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    target.downLayout = finder.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind makes this check reject a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ok = null;
    target.cancel = null;
    target.spend = null;
    target.size = null;
    target.progressbar = null;
    target.downLayout = null;

    view2131755898.setOnClickListener(null);
    view2131755898 = null;
    view2131755052.setOnClickListener(null);
    view2131755052 = null;

    this.target = null;
  }
}
