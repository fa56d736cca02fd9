/*
 * Shows a full-width filter popup that dims its host activity while open; the overridden dismiss
 * restores full opacity. The constructor inflates the layout, binds the four views through
 * ButterKnife, and then wires them. cha closes the popup, while quanbu, shop and ptb all report to
 * the caller's listener. Closing happens through cha, through the content's touch listener or from
 * outside, and each route ends in the overridden dismiss.
 */
package com.torsanix.guild.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsanix.guild.R;

public class PopupWindow_ShaiXuan extends PopupWindow {

    private final Activity act;
    private View mMenuView;
    @BindView(R.id.cha)
    ImageView cha;
    @BindView(R.id.quanbu)
    public TextView quanbu;
    @BindView(R.id.shop)
    public TextView shop;
    @BindView(R.id.ptb)
    public TextView ptb;

    public PopupWindow_ShaiXuan(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        act = context;
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // Half opacity on the host window; dismiss sets it back to 1.
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_shuaxuan, null);
        // Must come before the listener calls below, since the bound fields are null until this
        // runs.
        ButterKnife.bind(this, mMenuView);

        cha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        // One shared listener for the three options; the caller tells them apart by the clicked
        // view.
        quanbu.setOnClickListener(itemsOnClick);
        shop.setOnClickListener(itemsOnClick);
        ptb.setOnClickListener(itemsOnClick);
        setContentView(mMenuView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A zero-alpha color gives the popup a fully transparent background.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // Any touch on the content view closes the popup.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {



                dismiss();

                return true;
            }
        });

    }

    /**
     * Each way of closing ends here, so the alpha set in the constructor is always undone.
     */
    public void dismiss() {
        super.dismiss();

        WindowManager.LayoutParams params = act.getWindow().getAttributes();
        params.alpha = 1f;
        act.getWindow().setAttributes(params);
    }

    @OnClick(R.id.cha)
    public void onClick() {
    }

}
