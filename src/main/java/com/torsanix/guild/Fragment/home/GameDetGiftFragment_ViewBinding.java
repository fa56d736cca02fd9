/*
 * Assigns the gift fragment's list, error text and error layout from the source as soon as it is
 * constructed, failing if any id is missing, and sets them back to null on unbind.
 */
package com.torsanix.guild.Fragment.home;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torsanix.guild.R;

public class GameDetGiftFragment_ViewBinding<T extends GameDetGiftFragment> implements Unbinder {
  protected T target;

  public GameDetGiftFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.giftList = finder.findRequiredViewAsType(source, R.id.gift_list, "field 'giftList'", ListView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local so that a second unbind, after target is cleared, throws rather
    // than repeating.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftList = null;
    target.errorText = null;
    target.errorLayout = null;

    this.target = null;
  }
}
