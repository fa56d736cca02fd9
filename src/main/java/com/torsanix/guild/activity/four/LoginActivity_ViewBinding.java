/*
 * Looks up LoginActivity's views in the given source, stores them in the activity's fields and
 * routes clicks on seven of them to the activity's single onClick method. The constructor does all
 * wiring at once, so every listed id must exist in the layout with the declared widget type. The
 * seven clickable views are also kept in private fields here, so that unbind can detach their
 * listeners after the activity's own fields are cleared.
 */
package com.torsanix.guild.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torsanix.guild.R;
import com.torsanix.guild.view.WaveView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose for their own ids.
   */
  private View backView;

  private View haoDeleteView;

  private View passDeleteView;

  private View teLoginView;

  private View zhuceView;

  private View forgetPasswordView;

  private View lebazhuceView;

  /**
   * Finder abstracts how views are found in source; the description strings go into the error
   * thrown when an id is missing or has the wrong type.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wave = finder.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Clickable views take two steps: findRequiredView returns the plain View that keeps the
    // listener, then castView checks it is a RelativeLayout before storing it in the activity.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself after the
    // previous one, so a fast double tap calls onClick once. Every listener passes the clicked
    // view, so onClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setting = finder.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = finder.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.hao_delete, "field 'haoDelete' and method 'onClick'");
    target.haoDelete = finder.castView(view, R.id.hao_delete, "field 'haoDelete'", ImageView.class);
    haoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pass_delete, "field 'passDelete' and method 'onClick'");
    target.passDelete = finder.castView(view, R.id.pass_delete, "field 'passDelete'", ImageView.class);
    passDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.te_login, "field 'teLogin' and method 'onClick'");
    target.teLogin = finder.castView(view, R.id.te_login, "field 'teLogin'", TextView.class);
    teLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = finder.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    zhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text fields get no listener and no private reference, so unbind only nulls their
    // fields.
    target.edHao = finder.findRequiredViewAsType(source, R.id.ed_hao, "field 'edHao'", EditText.class);
    target.edPass = finder.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    view = finder.findRequiredView(source, R.id.lebazhuce, "field 'lebazhuce' and method 'onClick'");
    target.lebazhuce = finder.castView(view, R.id.lebazhuce, "field 'lebazhuce'", TextView.class);
    lebazhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches the seven listeners through the stored
   * views, then drops the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here instead of calling setOnClickListener on
    // View fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wave = null;
    target.tou = null;
    target.back = null;
    target.setting = null;
    target.toubu = null;
    target.haoDelete = null;
    target.passDelete = null;
    target.teLogin = null;
    target.zhuce = null;
    target.forgetPassword = null;
    target.edHao = null;
    target.edPass = null;
    target.lebazhuce = null;

    backView.setOnClickListener(null);
    backView = null;
    haoDeleteView.setOnClickListener(null);
    haoDeleteView = null;
    passDeleteView.setOnClickListener(null);
    passDeleteView = null;
    teLoginView.setOnClickListener(null);
    teLoginView = null;
    zhuceView.setOnClickListener(null);
    zhuceView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    lebazhuceView.setOnClickListener(null);
    lebazhuceView = null;

    // Nulling the target last marks the binding as cleared for the check above.
    this.target = null;
  }
}
