/*
 * Binds the views of a MyFragment layout to the fragment's fields, sends clicks on four of those
 * views to the fragment's onClick, and undoes all of this in unbind. The constructor looks up each
 * view by id in the given source through the Finder and casts it to the field's type. For the four
 * clickable views it also keeps the view in a private field, so unbind can detach that view's
 * listener later. unbind may run only once after binding: it clears target at its end, and a
 * second call throws.
 */
package com.torsanix.guild.Fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torsanix.guild.R;
import com.torsanix.guild.view.MyGridView;
import com.torsanix.guild.view.WaveView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets it to null, and that null is how a
     * later unbind call knows the bindings are already cleared.
     */
    protected T target;

    /**
     * Kept so that unbind can still reach this view and remove its click listener after the
     * fragment's own field has been nulled.
     */
    private View qiandaoView;

    private View settingView;

    private View weidengluView;

    private View meCoreView;

    /**
     * Each required lookup throws an exception naming the field if the id is not found in source,
     * so the layout must contain every view listed here.
     */
    public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.gridview = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
        target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        View view;
        // Fetched as a plain View first so the same instance can be cast into the typed field and
        // also be given the click listener.
        view = finder.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onClick'");
        target.qiandao = finder.castView(view, R.id.qiandao, "field 'qiandao'", LinearLayout.class);
        qiandaoView = view;
        // The debouncing wrapper ignores extra clicks that arrive while one is still being
        // handled. All four clickable views forward to the same onClick, which must tell them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
        target.setting = finder.castView(view, R.id.setting, "field 'setting'", TextView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wave = finder.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
        target.toubu = finder.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
        target.touxiang = finder.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.weidenglu, "field 'weidenglu' and method 'onClick'");
        target.weidenglu = finder.castView(view, R.id.weidenglu, "field 'weidenglu'", RelativeLayout.class);
        weidengluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.yidenglu = finder.findRequiredViewAsType(source, R.id.yidenglu, "field 'yidenglu'", RelativeLayout.class);
        target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.nickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
        target.ptb = finder.findRequiredViewAsType(source, R.id.ptb, "field 'ptb'", TextView.class);
        view = finder.findRequiredView(source, R.id.me_core, "field 'meCore' and method 'onClick'");
        target.meCore = finder.castView(view, R.id.me_core, "field 'meCore'", LinearLayout.class);
        meCoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitleLeft = finder.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind; the check works only because target is set to null as
        // the last step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields means the fragment holds no view references once its view is gone.
        target.gridview = null;
        target.tou = null;
        target.qiandao = null;
        target.setting = null;
        target.wave = null;
        target.toubu = null;
        target.touxiang = null;
        target.weidenglu = null;
        target.yidenglu = null;
        target.icon = null;
        target.nickName = null;
        target.ptb = null;
        target.meCore = null;
        target.tvTitleLeft = null;

        // Each listener is an anonymous class that holds target, so it is removed to keep the
        // fragment from staying reachable through the view.
        qiandaoView.setOnClickListener(null);
        qiandaoView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        weidengluView.setOnClickListener(null);
        weidengluView = null;
        meCoreView.setOnClickListener(null);
        meCoreView = null;

        this.target = null;
    }
}
