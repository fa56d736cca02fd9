package com.mc.developmentkit.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 上拉加载的底部：一个固定高度(60dp)的文字视图，由 SpringView 通知状态变化。
 */
public class SimpleFooter extends TextView {

    private static final String[] TEXTS = {"上拉加载", "释放加载", "正在加载..."};

    public SimpleFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(14);
        int h = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        setState(SpringView.STATE_PULL);
    }

    /** 由 SpringView 调用：STATE_PULL / STATE_RELEASE / STATE_BUSY */
    void setState(int state) {
        setText(TEXTS[state]);
    }
}
