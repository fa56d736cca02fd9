/*
 * Binds the views of the shop exchange screen into fields of a ShopExchangeActivity, and later
 * releases them. The constructor finds each view by resource id through the Finder and casts it to
 * the declared widget type. Seven clickable views are also kept in private fields and get a
 * debouncing listener that forwards the click to target.onClick(View). unbind() reverses this: it
 * nulls every bound field, detaches the seven listeners and finally clears target. A second
 * unbind() call therefore throws.
 */
package com.torsanix.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torsanix.guild.R;

/**
 * The type parameter lets a subclass of ShopExchangeActivity reuse this binding, since the fields
 * it assigns are inherited.
 */
public class ShopExchangeActivity_ViewBinding<T extends ShopExchangeActivity> implements Unbinder {
  /**
   * The activity is held from construction until unbind(); unbind() treats a null target as
   * "already cleared".
   */
  protected T target;

  /**
   * Each private View field holds one view that was given a click listener, so that unbind() can
   * detach exactly those listeners.
   */
  private View view2131297132;

  private View view2131297093;

  private View view2131296925;

  private View view2131296953;

  private View view2131297171;

  private View view2131297155;

  private View view2131297475;

  /**
   * The Finder resolves ids against source, which is typically the activity itself. The quoted
   * description strings only name the field or method in the error that ButterKnife raises when a
   * required view is missing or has the wrong type.
   */
  public ShopExchangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.amount = finder.findRequiredViewAsType(source, R.id.shop_hread_amount_layout, "field 'amount'", RelativeLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.shuliang = finder.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    // Clickable views are looked up in two steps: findRequiredView, then castView. The uncast View
    // is what gets stored for unbind() and what receives the listener.
    view = finder.findRequiredView(source, R.id.jian, "field 'jian' and method 'onClick'");
    target.jian = finder.castView(view, R.id.jian, "field 'jian'", TextView.class);
    view2131296925 = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops a click arriving while an
    // earlier one is still being dispatched. The clicked view is passed through, so the single
    // onClick(View) handler receives whichever of the seven views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shu = finder.findRequiredViewAsType(source, R.id.shu, "field 'shu'", TextView.class);
    view = finder.findRequiredView(source, R.id.jia, "field 'jia' and method 'onClick'");
    target.jia = finder.castView(view, R.id.jia, "field 'jia'", TextView.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopjifen = finder.findRequiredViewAsType(source, R.id.shopjifen, "field 'shopjifen'", TextView.class);
    target.keyongjifen = finder.findRequiredViewAsType(source, R.id.keyongjifen, "field 'keyongjifen'", TextView.class);
    target.guize = finder.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
    target.kefu = finder.findRequiredViewAsType(source, R.id.kefu, "field 'kefu'", TextView.class);
    view = finder.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = finder.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopDet = finder.findRequiredViewAsType(source, R.id.shop_det, "field 'shopDet'", TextView.class);
    view = finder.findRequiredView(source, R.id.denglu, "field 'denglu' and method 'onClick'");
    target.denglu = finder.castView(view, R.id.denglu, "field 'denglu'", TextView.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = finder.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shangcheng, "field 'shangcheng' and method 'onClick'");
    target.shangcheng = finder.castView(view, R.id.shangcheng, "field 'shangcheng'", TextView.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zi_duihuan, "field 'ziDuihuan' and method 'onClick'");
    target.ziDuihuan = finder.castView(view, R.id.zi_duihuan, "field 'ziDuihuan'", TextView.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.currencyDesc = finder.findRequiredViewAsType(source, R.id.shop_hread_currency_desc, "field 'currencyDesc'", TextView.class);
    target.shopItemExchangeDesc = finder.findRequiredViewAsType(source, R.id.shop_item_exchange_desc, "field 'shopItemExchangeDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guard against a double unbind(). Without it, the listener fields below would already be null
    // and would throw a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou1 = null;
    target.back = null;
    target.amount = null;
    target.title = null;
    target.icon = null;
    target.shuliang = null;
    target.jian = null;
    target.shu = null;
    target.jia = null;
    target.shopjifen = null;
    target.keyongjifen = null;
    target.guize = null;
    target.kefu = null;
    target.duihuan = null;
    target.shopDet = null;
    target.denglu = null;
    target.zhuce = null;
    target.shangcheng = null;
    target.ziDuihuan = null;
    target.scrollview = null;
    target.currencyDesc = null;
    target.shopItemExchangeDesc = null;

    // Detaching the listeners matters because each anonymous listener captures target. A view that
    // outlives the activity would otherwise keep it reachable.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;

    // This is cleared last, so the guard at the top of unbind() fires on any later call.
    this.target = null;
  }
}
