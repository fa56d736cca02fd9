/*
 * Footer form of SimpleHeader that only swaps in the loading texts for the three states.
 */
package com.mc.developmentkit.views;

import android.content.Context;

/**
 * 上拉加载的底部：与头部相同的文字视图，文字不同。
 */
public class SimpleFooter extends SimpleHeader {

    public SimpleFooter(Context context) {
        super(context, new String[]{"上拉加载", "释放加载", "正在加载..."});
    }
}
