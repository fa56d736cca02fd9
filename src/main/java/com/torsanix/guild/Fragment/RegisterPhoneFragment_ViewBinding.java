/*
 * Binds RegisterPhoneFragment's delete image, its phone EditText and its next view. Clicks on
 * delete and next go to the target's onClick with the clicked view. Both clickable views are kept
 * in fields for unbind. unbind clears the target's fields, detaches both listeners and drops the
 * target, and it throws on a second call.
 */
package com.torsanix.guild.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torsanix.guild.R;

/**
 * RegisterPhoneFragment_ViewBinding绑定类
 */
public class RegisterPhoneFragment_ViewBinding<T extends com.torsanix.guild.Fragment.RegisterPhoneFragment> implements Unbinder {
  protected T target;

  private View view2131755080;

  private View view2131755749;

  public RegisterPhoneFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view2131755080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edPhone gets no listener here; the fragment adds its text watcher after bind returns.
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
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
    // A null target means unbind has already run, so a repeated call fails at once instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.delete = null;
    target.edPhone = null;
    target.next = null;

    view2131755080.setOnClickListener(null);
    view2131755080 = null;
    view2131755749.setOnClickListener(null);
    view2131755749 = null;

    this.target = null;
  }
}
