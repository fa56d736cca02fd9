/*
 * Binds RegisterFinish's three label fields plus its chagePass and next views. Clicks on chagePass
 * and next go to the target's onClick with the clicked view, and the fragment switches on that
 * view's id. Each clickable view is kept in its own field so unbind can detach its listener.
 * unbind clears the target's fields, both stored views and the target, and throws if it is called
 * again.
 */
package com.torsanix.guild.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torsanix.guild.R;

/**
 * RegisterFinish_ViewBinding绑定类
 */
public class RegisterFinish_ViewBinding<T extends com.torsanix.guild.Fragment.RegisterFinish> implements Unbinder {
  protected T target;

  /**
   * The chagePass view is kept only so unbind can remove its listener.
   */
  private View view2131756119;

  private View view2131755749;

  public RegisterFinish_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.xingbie = finder.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    view = finder.findRequiredView(source, R.id.chagePass, "field 'chagePass' and method 'onClick'");
    target.chagePass = finder.castView(view, R.id.chagePass, "field 'chagePass'", LinearLayout.class);
    view2131756119 = view;
    // DebouncingOnClickListener ignores taps that arrive before its previous click is released, so
    // a quick double tap on chagePass starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets a single onClick in the fragment tell chagePass and next apart.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131755749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nickname = null;
    target.phone = null;
    target.xingbie = null;
    target.chagePass = null;
    target.next = null;

    view2131756119.setOnClickListener(null);
    view2131756119 = null;
    view2131755749.setOnClickListener(null);
    view2131755749 = null;

    this.target = null;
  }
}
