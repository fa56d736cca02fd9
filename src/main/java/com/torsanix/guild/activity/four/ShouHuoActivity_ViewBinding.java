/*
 * Connects the layout of the address-list activity to the fields of ShouHuoActivity, and later
 * disconnects them. The constructor resolves seven views by id and casts each one to its field
 * type. The back and add views also get debouncing listeners that call target.onClick(View), where
 * the activity's switch on view id tells them apart. Those two views are kept in private fields so
 * unbind() can remove their listeners. unbind() nulls the bound fields, detaches both listeners
 * and clears target. A second call throws IllegalStateException.
 */
package com.torsanix.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torsanix.guild.R;

public class ShouHuoActivity_ViewBinding<T extends ShouHuoActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the back view and the add view, the only two with listeners to detach in unbind().
   */
  private View view2131297200;

  private View view2131297029;

  public ShouHuoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The description names both the field and the method, because this one view supplies a field
    // value and is also a click source.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131297200 = view;
    // The listener passes the clicked view on; onClick switches on its id, so both listeners can
    // share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.tianjia, "field 'tianjia' and method 'onClick'");
    target.tianjia = finder.castView(view, R.id.tianjia, "field 'tianjia'", TextView.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dizhiList = finder.findRequiredViewAsType(source, R.id.dizhi_list, "field 'dizhiList'", ListView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou = null;
    target.back = null;
    target.title = null;
    target.tianjia = null;
    target.dizhiList = null;
    target.errorText = null;
    target.errorLayout = null;

    // Listeners are removed before target is cleared, because each anonymous listener captures
    // target.
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;

    // After this, any further unbind() hits the null guard.
    this.target = null;
  }
}
