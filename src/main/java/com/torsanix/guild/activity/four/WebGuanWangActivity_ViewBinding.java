/*
 * Binds six views of a WebView screen into WebGuanWangActivity fields and releases them in
 * unbind(). Only the back view gets a listener, which calls the activity's parameterless
 * onClick(). The WebView and the error views are only looked up and cast. unbind() nulls the
 * fields, detaches the one listener and clears target, after which another call throws.
 */
package com.torsanix.guild.activity.four;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torsanix.guild.R;

public class WebGuanWangActivity_ViewBinding<T extends WebGuanWangActivity> implements Unbinder {
  protected T target;

  private View view2131297200;

  public WebGuanWangActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded, because the target method takes no arguments.
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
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
    target.webview = null;
    target.errorText = null;
    target.errorLayout = null;

    view2131297200.setOnClickListener(null);
    view2131297200 = null;

    this.target = null;
  }
}
