/*
 * Does the view lookups for DHPTBActivity. Each bound field is found by id in the source, cast to
 * its type and stored on the target, and a missing required view fails with the field's name. Both
 * back and duihuan get debouncing click listeners that pass the clicked view to the target's
 * single onClick, which tells them apart by id. unbind clears every field, removes both listeners
 * and drops the target.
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

public class DHPTBActivity_ViewBinding<T extends DHPTBActivity> implements Unbinder {
  protected T target;

  /**
   * backView and duihuanView are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View duihuanView;

  public DHPTBActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.bili = finder.findRequiredViewAsType(source, R.id.bili, "field 'bili'", TextView.class);
    target.shuliang = finder.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", EditText.class);
    target.xhjifen = finder.findRequiredViewAsType(source, R.id.xhjifen, "field 'xhjifen'", TextView.class);
    view = finder.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = finder.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    duihuanView = view;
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
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.jifen = null;
    target.bili = null;
    target.shuliang = null;
    target.xhjifen = null;
    target.duihuan = null;

    backView.setOnClickListener(null);
    backView = null;
    duihuanView.setOnClickListener(null);
    duihuanView = null;

    this.target = null;
  }
}
