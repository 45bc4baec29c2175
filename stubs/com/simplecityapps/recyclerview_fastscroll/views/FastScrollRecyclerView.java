// Stands in for the fast-scroll list's FastScrollRecyclerView: a RecyclerView with a scroll thumb at its edge.
package com.simplecityapps.recyclerview_fastscroll.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView {

    private final FastScroller scroller;

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new FastScroller(this);
        setWillNotDraw(false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        scroller.show();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        scroller.draw(canvas);
    }
}
