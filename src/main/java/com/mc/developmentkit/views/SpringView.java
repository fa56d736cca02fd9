/*
 * Pull-to-refresh container. Its single content child fills the view, with the header laid out
 * just above it and the footer just below. A vertical drag is taken over once it passes the touch
 * slop while the content sits at its top or bottom edge. The drag then moves everything by half
 * the finger travel through scrollTo. On release the view either snaps back or parks at the header
 * or footer height and calls the listener. busy then blocks new pulls until onFinishFreshAndLoad
 * clears it; moveTo is the only place offset changes, and it also updates the header and footer
 * text.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 简单的下拉刷新 / 上拉加载容器。布局中只包含一个内容子视图（ListView、GridView、ScrollView 等），
 * 头部和尾部通过 setHeader / setFooter 设置，拖动时随内容一起移动 (Type.FOLLOW)。
 */
public class SpringView extends ViewGroup {

    public enum Type { FOLLOW }

    /**
     * Each callback fires once per release past the header or footer height; the caller must later
     * call onFinishFreshAndLoad, or every further pull is refused.
     */
    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * These values are used directly as indices into SimpleHeader's texts array.
     */
    static final int STATE_PULL = 0;
    static final int STATE_RELEASE = 1;
    static final int STATE_BUSY = 2;

    /**
     * busy values: REFRESHING shows the header busy text, LOADING shows the footer busy text, and
     * any value other than NONE blocks new pulls.
     */
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;

    private Type type = Type.FOLLOW;
    private OnFreshListener listener;
    private SimpleHeader header;
    private SimpleFooter footer;
    private final int touchSlop;

    /**
     * downY is where the gesture started and decides the pull direction; lastY is the previous
     * move point, used for the incremental damping.
     */
    private float downY, lastY;
    private boolean dragging;
    private int offset;          // >0 头部露出，<0 尾部露出
    private int busy = NONE;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /**
     * Replacing a header removes the old view first, so only one header child exists at a time.
     */
    public void setHeader(SimpleHeader header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        if (header != null) addView(header);
    }

    public void setFooter(SimpleFooter footer) {
        if (this.footer != null) removeView(this.footer);
        this.footer = footer;
        if (footer != null) addView(footer);
    }

    /** 结束刷新或加载，头部/尾部收回 */
    public void onFinishFreshAndLoad() {
        // busy is cleared before moveTo so that header and footer text fall back from the busy
        // text to pull or release.
        busy = NONE;
        moveTo(0);
    }

    /**
     * The content is the first child that is neither header nor footer; any further children are
     * ignored by measure and layout.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The container takes the spec sizes directly, so it expects exact or bounded specs rather
        // than wrap_content.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        int ws = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        View c = content();
        if (c != null) c.measure(ws, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        // Header and footer are measured at their layout params height, which is 60dp for
        // SimpleHeader.
        if (header != null) header.measure(ws, MeasureSpec.makeMeasureSpec(header.getLayoutParams().height, MeasureSpec.EXACTLY));
        if (footer != null) footer.measure(ws, MeasureSpec.makeMeasureSpec(footer.getLayoutParams().height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        View c = content();
        if (c != null) c.layout(0, 0, w, h);
        // The header sits above the top edge and the footer below the bottom edge, so both stay
        // hidden until the view is scrolled.
        if (header != null) header.layout(0, -header.getMeasuredHeight(), w, 0);
        if (footer != null) footer.layout(0, h, w, h + footer.getMeasuredHeight());
    }

    /** 是否可以开始一次下拉(dy>0)或上拉(dy<0) */
    private boolean canStartPull(float dy) {
        View c = content();
        // A pull can start only when the view is idle, content exists and the travel exceeds the
        // touch slop.
        if (busy != NONE || c == null || Math.abs(dy) <= touchSlop) return false;
        // A downward pull needs the content to be unable to scroll further up, meaning it is at
        // its top; an upward pull needs it to be at its bottom.
        if (dy > 0) return header != null && !c.canScrollVertically(-1);
        return footer != null && !c.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the drag so the earlier gesture's state does not carry
                // over.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canStartPull(ev.getY() - downY)) {
                    dragging = true;
                    // lastY restarts here so the damping counts only travel after the slop, with
                    // no jump by the slop distance.
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true from here sends the rest of the gesture to onTouchEvent instead of to the
        // content.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This is reached when no child took the down event, for example on an empty area.
                downY = lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (!canStartPull(y - downY)) break;
                    dragging = true;
                    lastY = y;
                }
                // 阻尼：手指移动距离的一半
                int next = offset + (int) ((y - lastY) / 2);
                lastY = y;
                // The clamp keeps a pull-down on the header side (offset ≥ 0) and a pull-up on the
                // footer side, so reversing direction stops at 0 and never crosses over.
                if (downY < y) next = Math.max(next, 0);
                else next = Math.min(next, 0);
                moveTo(next);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only ACTION_UP can trigger refresh or load; a cancelled gesture always snaps
                // back.
                if (dragging) release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                dragging = false;
                break;
        }
        // All events are consumed, so this view keeps receiving the gesture it started.
        return true;
    }

    private void release(boolean up) {
        int hh = header == null ? 0 : header.getMeasuredHeight();
        int fh = footer == null ? 0 : footer.getMeasuredHeight();
        // Example: with a header height of 120, releasing at offset 130 parks at 120 and calls
        // onRefresh; releasing at 100 snaps back to 0.
        if (up && offset > 0 && offset >= hh) {
            busy = REFRESHING;
            moveTo(hh);
            if (listener != null) listener.onRefresh();
        } else if (up && offset < 0 && -offset >= fh) {
            busy = LOADING;
            moveTo(-fh);
            if (listener != null) listener.onLoadmore();
        } else {
            moveTo(0);
        }
    }

    /** FOLLOW：整体滚动，头部/尾部跟随内容移动 */
    private void moveTo(int newOffset) {
        offset = newOffset;
        // Scrolling by the negative offset moves the content down for a positive offset, which
        // reveals the header laid out above it.
        scrollTo(0, -offset);
        if (header != null) {
            // The header shows busy while refreshing, otherwise the release text once it is fully
            // exposed, and the pull text below that.
            header.setState(busy == REFRESHING ? STATE_BUSY
                    : offset >= header.getMeasuredHeight() ? STATE_RELEASE : STATE_PULL);
        }
        if (footer != null) {
            footer.setState(busy == LOADING ? STATE_BUSY
                    : -offset >= footer.getMeasuredHeight() ? STATE_RELEASE : STATE_PULL);
        }
    }
}
