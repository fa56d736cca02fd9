/*
 * Connects a PaiHangFragment's view fields to views looked up from source, and sends clicks on six
 * of them to the fragment's onClick. Every lookup is required, and each passes a description
 * naming its field for the error raised when the id is missing or the view has the wrong type. The
 * clickable views are also kept here so unbind can detach their listeners. unbind then sets all
 * sixteen bound fields on the fragment to null and marks the binding cleared.
 */
package com.torsanix.guild.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torsanix.guild.R;
import com.mc.developmentkit.views.SpringView;

public class PaiHangFragment_ViewBinding<T extends PaiHangFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  protected T target;

  /**
   * This and the five fields after it hold the views given click listeners, kept only so unbind
   * can detach them.
   */
  private View view2131756383;

  private View view2131756386;

  private View view2131756389;

  private View view2131756385;

  private View view2131756388;

  private View view2131756392;

  public PaiHangFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one step, with no listener attached.
    target.icon2 = finder.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.name2 = finder.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    // Views with both a field and a click method are found once and cast to the field type, and
    // that same instance gets the listener.
    view = finder.findRequiredView(source, R.id.twe, "field 'twe' and method 'onClick'");
    target.twe = finder.castView(view, R.id.twe, "field 'twe'", LinearLayout.class);
    view2131756383 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, then hands the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon1 = finder.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.name1 = finder.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    view = finder.findRequiredView(source, R.id.one, "field 'one' and method 'onClick'");
    target.one = finder.castView(view, R.id.one, "field 'one'", LinearLayout.class);
    view2131756386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon3 = finder.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.name3 = finder.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    view = finder.findRequiredView(source, R.id.three, "field 'three' and method 'onClick'");
    target.three = finder.castView(view, R.id.three, "field 'three'", LinearLayout.class);
    view2131756389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.dowm2, "field 'dowm2' and method 'onClick'");
    target.dowm2 = finder.castView(view, R.id.dowm2, "field 'dowm2'", TextView.class);
    view2131756385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dowm1, "field 'dowm1' and method 'onClick'");
    target.dowm1 = finder.castView(view, R.id.dowm1, "field 'dowm1'", TextView.class);
    view2131756388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dowm3, "field 'dowm3' and method 'onClick'");
    target.dowm3 = finder.castView(view, R.id.dowm3, "field 'dowm3'", TextView.class);
    view2131756392 = view;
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
    // A second unbind throws instead of acting on a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment from holding views after unbinding.
    target.icon2 = null;
    target.name2 = null;
    target.twe = null;
    target.icon1 = null;
    target.name1 = null;
    target.one = null;
    target.icon3 = null;
    target.name3 = null;
    target.three = null;
    target.listview = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;
    target.dowm2 = null;
    target.dowm1 = null;
    target.dowm3 = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment.
    view2131756383.setOnClickListener(null);
    view2131756383 = null;
    view2131756386.setOnClickListener(null);
    view2131756386 = null;
    view2131756389.setOnClickListener(null);
    view2131756389 = null;
    view2131756385.setOnClickListener(null);
    view2131756385 = null;
    view2131756388.setOnClickListener(null);
    view2131756388 = null;
    view2131756392.setOnClickListener(null);
    view2131756392 = null;

    this.target = null;
  }
}
