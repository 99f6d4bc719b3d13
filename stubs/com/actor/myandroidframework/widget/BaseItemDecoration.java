/*
 * Stand-in for MyAndroidFramework's BaseItemDecoration (served on JitPack only): spacing in pixels
 * between a RecyclerView's items, horizontally between columns and vertically between rows (grids
 * and lists, either orientation); none on the outer edges.
 */
package com.actor.myandroidframework.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {

    private final float horizontalSpace;
    private final float verticalSpace;

    public BaseItemDecoration(float horizontalSpace, float verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    public BaseItemDecoration(int horizontalSpace, int verticalSpace) {
        this((float) horizontalSpace, (float) verticalSpace);
    }

    public BaseItemDecoration(int horizontalSpace, float verticalSpace) {
        this((float) horizontalSpace, verticalSpace);
    }

    public BaseItemDecoration(float horizontalSpace, int verticalSpace) {
        this(horizontalSpace, (float) verticalSpace);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = 1, spanIndex = 0;
        boolean vertical = true;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            spanCount = grid.getSpanCount();
            spanIndex = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            vertical = grid.getOrientation() == RecyclerView.VERTICAL;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            spanCount = staggered.getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            vertical = staggered.getOrientation() == RecyclerView.VERTICAL;
        } else if (layoutManager instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        }
        // across the lines: share the space between the spans; along them: space before every line but the first
        float across = vertical ? horizontalSpace : verticalSpace;
        float along = vertical ? verticalSpace : horizontalSpace;
        int start = Math.round(across * spanIndex / spanCount);
        int end = Math.round(across - across * (spanIndex + 1) / spanCount);
        int before = position >= spanCount ? Math.round(along) : 0;
        if (vertical) outRect.set(start, before, end, 0);
        else outRect.set(before, start, 0, end);
    }
}
