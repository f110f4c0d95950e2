/*
 * Stand-in for the page indicator view library (com.arindicatorview), written from the app's
 * calls: numberOfIndicators, selectedPosition and attachTo.
 */
package com.arindicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A centred row of dots, one per page, with the selected page's dot dark. Once attached it
 * follows the page a ViewPager selects or the item at a RecyclerView's centre.
 */
public class ARIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int numberOfIndicators;
    private int selectedPosition;

    public ARIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot = 6 * getResources().getDisplayMetrics().density;
    }

    public int getNumberOfIndicators() {
        return numberOfIndicators;
    }

    public void setNumberOfIndicators(int numberOfIndicators) {
        this.numberOfIndicators = numberOfIndicators;
        requestLayout();
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        invalidate();
    }

    public void attachTo(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedPosition(position);
            }
        });
    }

    /**
     * With isPager the list also snaps one item at a time, like a pager.
     */
    public void attachTo(RecyclerView recyclerView, boolean isPager) {
        if (isPager) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                View centre = rv.findChildViewUnder(rv.getWidth() / 2f, rv.getHeight() / 2f);
                if (centre != null && rv.getChildAdapterPosition(centre) != RecyclerView.NO_POSITION) {
                    setSelectedPosition(rv.getChildAdapterPosition(centre));
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (numberOfIndicators * dot * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (dot * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - (numberOfIndicators * 2 - 1) * dot) / 2f + dot / 2f;
        for (int i = 0; i < numberOfIndicators; i++) {
            paint.setColor(i == selectedPosition ? 0xFF333333 : 0xFFCCCCCC);
            canvas.drawCircle(x + i * dot * 2, getHeight() / 2f, dot / 2f, paint);
        }
    }
}
