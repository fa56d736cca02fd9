/*
 * Fills a RegisterEdtInformation's nickname, password, two checkbox and next fields with views
 * found in source, and sends clicks on next to the target's no-argument onClick. The constructor
 * sets the fields and attaches a debouncing listener, and keeps the clicked view so unbind can
 * detach it later. unbind then nulls the target's fields, the stored view and the target, and it
 * can run only once.
 */
package com.torsanix.guild.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torsanix.guild.R;

/**
 * RegisterEdtInformation_ViewBinding绑定类
 */
public class RegisterEdtInformation_ViewBinding<T extends com.torsanix.guild.Fragment.RegisterEdtInformation> implements Unbinder {
  protected T target;

  /**
   * Holds the next view so unbind can still remove its click listener after the target's next
   * field has been cleared.
   */
  private View view2131755749;

  public RegisterEdtInformation_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edtNickname = finder.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    target.edtPassword = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.checkBoy = finder.findRequiredViewAsType(source, R.id.check_boy, "field 'checkBoy'", CheckBox.class);
    target.checkGirl = finder.findRequiredViewAsType(source, R.id.check_girl, "field 'checkGirl'", CheckBox.class);
    // Found first as a plain View because the same instance fills the next field and also receives
    // the click listener.
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131755749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtNickname = null;
    target.edtPassword = null;
    target.checkBoy = null;
    target.checkGirl = null;
    target.next = null;

    view2131755749.setOnClickListener(null);
    view2131755749 = null;

    this.target = null;
  }
}
