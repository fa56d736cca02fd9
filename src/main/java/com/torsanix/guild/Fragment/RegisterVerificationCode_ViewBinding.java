/*
 * Binds RegisterVerificationCode's phone, time, edCode and next views. Clicks on next go to the
 * target's onClick with the clicked view. Only next gets a listener here; the fragment attaches
 * the time label's resend listener itself. unbind clears the fields, detaches next's listener and
 * drops the target, and it throws if repeated.
 */
package com.torsanix.guild.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torsanix.guild.R;

/**
 * RegisterVerificationCode_ViewBinding绑定类
 */
public class RegisterVerificationCode_ViewBinding<T extends com.torsanix.guild.Fragment.RegisterVerificationCode> implements Unbinder {
  protected T target;

  private View view2131755749;

  public RegisterVerificationCode_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.edCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'", TextView.class);
    // Stored only so unbind can remove the click listener from this same view instance after the
    // target's field is nulled.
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

    target.phone = null;
    target.time = null;
    target.edCode = null;
    target.next = null;

    view2131755749.setOnClickListener(null);
    view2131755749 = null;

    this.target = null;
  }
}
