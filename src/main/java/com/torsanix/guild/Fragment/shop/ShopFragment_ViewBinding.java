/*
 * Connects ShopFragment's fields to views in its layout and sends clicks on the two exchange
 * buttons to the fragment's onClick. The constructor finds each view by id. The two clickable
 * views are also kept privately so that unbind can remove their listeners. unbind then nulls the
 * fragment's fields and may be called only once.
 */
package com.torsanix.guild.Fragment.shop;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torsanix.guild.R;
import com.mc.developmentkit.views.SpringView;

public class ShopFragment_ViewBinding<T extends ShopFragment> implements Unbinder {
  protected T target;

  private View platformPointsView;

  private View platformCoinsView;

  /**
   * A missing id in source makes the lookup throw with a message naming the field, so the layout
   * must contain all five views.
   */
  public ShopFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.platform_points_exchange, "field 'exchangePlatformPoints' and method 'onClick'");
    target.exchangePlatformPoints = finder.castView(view, R.id.platform_points_exchange, "field 'exchangePlatformPoints'", TextView.class);
    platformPointsView = view;
    // Both buttons share onClick, which branches on the view id; the debouncing wrapper ignores
    // clicks that arrive while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.platform_coins_exchange, "field 'exchangePlatformCoins' and method 'onClick'");
    target.exchangePlatformCoins = finder.castView(view, R.id.platform_coins_exchange, "field 'exchangePlatformCoins'", TextView.class);
    platformCoinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.data = finder.findRequiredViewAsType(source, R.id.data, "field 'data'", GridView.class);
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou1 = null;
    target.exchangePlatformPoints = null;
    target.exchangePlatformCoins = null;
    target.data = null;
    target.springview = null;

    // The listeners hold target, so they are removed before the view references are dropped.
    platformPointsView.setOnClickListener(null);
    platformPointsView = null;
    platformCoinsView.setOnClickListener(null);
    platformCoinsView = null;

    this.target = null;
  }
}
