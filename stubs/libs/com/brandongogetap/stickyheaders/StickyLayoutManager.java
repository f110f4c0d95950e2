/*
 * Stand-in for the sticky-headers library (com.brandongogetap.stickyheaders), written from the
 * app's calls: a vertical LinearLayoutManager built with (Context, StickyHeaderHandler).
 */
package com.brandongogetap.stickyheaders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

import java.util.List;

/**
 * Lays the list out like a vertical LinearLayoutManager and keeps the row of the last header at or
 * above the first visible row pinned to the top. A header row that is still attached but partly
 * scrolled off is moved down over the rows below it; once it has scrolled off, its view is added
 * back as an extra last child at the top. The pin is taken off before every layout and scroll, so
 * LinearLayoutManager only ever sees its own rows.
 */
public class StickyLayoutManager extends LinearLayoutManager {

    private final StickyHeaderHandler handler;
    private View pinned;
    private boolean pinnedAdded;

    public StickyLayoutManager(Context context, StickyHeaderHandler handler) {
        super(context);
        this.handler = handler;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        unpin(recycler);
        super.onLayoutChildren(recycler, state);
        if (!state.isPreLayout()) {
            pin(recycler, state);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        unpin(recycler);
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        pin(recycler, state);
        return scrolled;
    }

    private void unpin(RecyclerView.Recycler recycler) {
        if (pinned == null) {
            return;
        }
        pinned.setTranslationY(0);
        pinned.setTranslationZ(0);
        // An adapter swap has already taken it off the list.
        if (pinnedAdded && pinned.getParent() != null) {
            removeAndRecycleView(pinned, recycler);
        }
        pinned = null;
    }

    private void pin(RecyclerView.Recycler recycler, RecyclerView.State state) {
        List<?> data = handler.getAdapterData();
        int first = findFirstVisibleItemPosition();
        int header = -1;
        for (int i = 0; data != null && i <= first && i < data.size() && i < state.getItemCount(); i++) {
            if (data.get(i) instanceof StickyHeader) {
                header = i;
            }
        }
        if (header < 0) {
            return;
        }
        int top = getPaddingTop();
        View view = findViewByPosition(header);
        pinnedAdded = view == null;
        if (pinnedAdded) {
            view = recycler.getViewForPosition(header);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), top, getPaddingLeft() + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
        } else if (getDecoratedTop(view) < top) {
            view.setTranslationY(top - getDecoratedTop(view));
        }
        // Drawn and touched above the rows it covers.
        view.setTranslationZ(1f);
        pinned = view;
    }
}
