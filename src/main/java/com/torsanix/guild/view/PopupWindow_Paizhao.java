/*
 * Bottom popup that shows itself as soon as it is constructed. The photo and album items share the
 * caller's listener, which tells them apart by view id, while cancel only dismisses.
 */
package com.torsanix.guild.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsanix.guild.R;

/**
 * 换头像：拍照 / 相册 / 取消，拍照和相册交给调用者的监听
 */
public class PopupWindow_Paizhao extends PopupWindow {
    @BindView(R.id.paizhao)
    TextView paizhao;
    @BindView(R.id.xiangce)
    TextView xiangce;
    @BindView(R.id.cancel)
    TextView cancel;

    public PopupWindow_Paizhao(Activity activity, View.OnClickListener listener) {
        // The last argument makes the popup focusable, so it receives touches and the back key.
        super(View.inflate(activity, R.layout.popup_paizhao, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Binding must run before the listeners are set, because it fills these fields from the
        // content view.
        ButterKnife.bind(this, getContentView());
        setAnimationStyle(R.style.AnimBottom);
        paizhao.setOnClickListener(listener);
        xiangce.setOnClickListener(listener);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
