/*
 * Fills the area under one sine period drawn across the view's width, in translucent white.
 */
package com.torsanix.guild.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 头部底边的波浪
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x66FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        path.reset();
        path.moveTo(0, h / 2f);
        for (int x = 0; x <= w; x += 4) {
            // The wave has amplitude h/4 around the middle and is sampled every 4 px; Math.max
            // guards against a zero width. With w 400 and h 40, x 100 gives y 30 and x 300 gives y
            // 10.
            path.lineTo(x, (float) (h / 2f + h / 4f * Math.sin(x * 2 * Math.PI / Math.max(w, 1))));
        }
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
