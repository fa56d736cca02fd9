/*
 * Drives the pull-to-refresh container in FOLLOW mode over a 50-row list with a simple header and
 * footer, counting refresh and load-more callbacks. setUp builds the tree and lays it out at a
 * fixed 480x800 so measured sizes are real. drag replays one synthetic gesture through
 * dispatchTouchEvent. Each test then checks the counters, the header or footer text and the scroll
 * offset after drags and after onFinishFreshAndLoad.
 */
package com.mc.developmentkit.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpringViewTest {

    private SpringView springView;
    private SimpleHeader header;
    private SimpleFooter footer;
    private ListView list;
    /**
     * Bumped by the listener; JUnit makes a new instance for each test, so every test starts both
     * at 0.
     */
    private int refreshes, loads;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        String[] items = new String[50];
        Arrays.fill(items, "item");
        list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        springView = new SpringView(context);
        springView.addView(list);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(header = new SimpleHeader(context));
        springView.setFooter(footer = new SimpleFooter(context));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override public void onRefresh() { refreshes++; }
            @Override public void onLoadmore() { loads++; }
        });
        // Without this measure and layout the header's measured height is 0, and the tests size
        // their drags from it.
        layout();
    }

    private void layout() {
        springView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        springView.layout(0, 0, 480, 800);
    }

    /** 从 y=400 拖动 dy 像素后松手 */
    private void drag(int dy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event shares down time t and comes 10 ms after the last, and y moves dy/10 per
            // step; the up at i=11 stays at 400+dy. For dy=300 the moves go through 430, 460 … 700
            // and the finger lifts at 700.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, 240, 400 + dy * Math.min(i, 10) / 10f, 0);
            springView.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void longPullDownRefreshesOnceUntilFinished() {
        int hh = header.getMeasuredHeight();
        drag(hh * 3);
        assertEquals(1, refreshes);
        assertEquals("正在刷新...", header.getText().toString());
        // A negative scroll means the content sits one full header height below the top while
        // refreshing.
        assertEquals(-hh, springView.getScrollY());
        drag(hh * 3);                      // 刷新进行中，不再触发
        assertEquals(1, refreshes);
        springView.onFinishFreshAndLoad();
        assertEquals(0, springView.getScrollY());
        assertEquals("下拉刷新", header.getText().toString());
        drag(hh * 3);
        assertEquals(2, refreshes);
        assertEquals(0, loads);
    }

    @Test
    public void shortPullDoesNothing() {
        drag(header.getMeasuredHeight());  // 阻尼后只露出半个头部
        assertEquals(0, refreshes);
        assertEquals(0, loads);
        assertEquals(0, springView.getScrollY());
    }

    @Test
    public void pullUpAtEndOfListLoadsMore() {
        drag(-400);                        // 列表还没到底，不加载
        assertEquals(0, loads);
        // Selects the last of the 50 rows; the new layout is needed so the list has actually moved
        // to its end before the next pull.
        list.setSelection(49);
        layout();
        drag(-400);
        assertEquals(1, loads);
        assertEquals("正在加载...", footer.getText().toString());
        assertEquals(0, refreshes);
        springView.onFinishFreshAndLoad();
        assertEquals(0, springView.getScrollY());
    }
}
