/*
 * Centred gray text view whose text comes from SpringView's state constants, which index the texts
 * array.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 下拉刷新的头部：一个固定高度(60dp)的文字视图，由 SpringView 通知状态变化。
 */
public class SimpleHeader extends TextView {

    private final String[] texts;

    public SimpleHeader(Context context) {
        this(context, new String[]{"下拉刷新", "释放刷新", "正在刷新..."});
    }

    /** 状态文字：拉动中、可释放、进行中 */
    SimpleHeader(Context context, String[] texts) {
        super(context);
        // The array must hold three entries, in the order of STATE_PULL, STATE_RELEASE and
        // STATE_BUSY.
        this.texts = texts;
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(14);
        // Converts 60dp to pixels: density 2.0 gives 120, and density 1.5 gives (int) 90.5 = 90.
        int h = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        // Starts with the pull text so the view is never blank before SpringView sets a state.
        setState(SpringView.STATE_PULL);
    }

    /** 由 SpringView 调用：STATE_PULL / STATE_RELEASE / STATE_BUSY */
    void setState(int state) {
        // state must be 0, 1 or 2, or indexing texts throws.
        setText(texts[state]);
    }
}
