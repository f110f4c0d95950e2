/*
 * Stand-in for the wheel picker view library (com.aigestudio.wheelpicker), written from the
 * app's calls only: data, selected position and OnItemSelectedListener.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items drawn by their toString. Dragging, flinging or tapping an item
 * scrolls it to the centre line; the listener hears only selections the user makes, and only
 * when the settled item differs from the current one. Selecting from code never reports.
 */
public class WheelPicker extends View {

    /**
     * Called once a scroll settles on a new item.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector detector;
    private final int itemHeight;
    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int position;
    // Scroll distance in pixels; item i sits on the centre line when offset == i * itemHeight.
    private int offset;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size and visible item count are fixed in this stub and the attrs only go to View;
        // the library reads such wheel settings from its XML attributes.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        scroller = new OverScroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                offset = Math.max(0, Math.min(maxOffset(), offset + (int) dy));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                scroller.fling(0, offset, 0, (int) -vy, 0, 0, 0, maxOffset());
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                scrollToItem(clamp(Math.round((offset + e.getY() - getHeight() / 2f) / itemHeight)));
                return true;
            }
        });
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
        setSelectedItemPosition(position, false);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItemPosition() {
        return position;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        this.position = clamp(position);
        scroller.forceFinished(true);
        if (!animated) {
            offset = this.position * itemHeight;
        }
        scrollToItem(this.position);
    }

    private void scrollToItem(int item) {
        scroller.startScroll(0, offset, 0, item * itemHeight - offset);
        invalidate();
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(data.size() - 1, position));
    }

    private int maxOffset() {
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    /** Snaps to the nearest item, and reports it once the wheel rests on it. */
    private void settle() {
        int nearest = clamp(Math.round(offset / (float) itemHeight));
        if (offset != nearest * itemHeight) {
            scrollToItem(nearest);
        } else if (nearest != position && !data.isEmpty()) {
            position = nearest;
            if (listener != null) {
                listener.onItemSelected(this, data.get(nearest), nearest);
            }
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFEEEEEE);
        canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        int nearest = Math.round(offset / (float) itemHeight);
        float baseline = (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + i * itemHeight - offset;
            paint.setColor(i == nearest ? 0xFF222222 : 0xFF9E9E9E);
            paint.setTypeface(i == nearest ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - baseline, paint);
        }
    }
}
