package com.baidu.input.emotion.type.ar.armake.view.recordbutton;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page list whose items shrink and fade the farther they are from the list's middle, down to
 * the minimum scale and alpha; the items stand {@code itemSpace} pixels apart.
 */
public class ScaleLayoutManager extends ViewPagerLayoutManager {
    public final int itemSpace;
    public float minScale = 0.8f;
    public float minAlpha = 1.0f;

    public ScaleLayoutManager(Context context, int orientation, int itemSpace) {
        super(context, orientation);
        this.itemSpace = itemSpace;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        applyScale();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        applyScale();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        applyScale();
        return scrolled;
    }

    @Override
    public void calculateItemDecorationsForChild(View child, Rect outRect) {
        super.calculateItemDecorationsForChild(child, outRect);
        if (getOrientation() == RecyclerView.VERTICAL) {
            outRect.top += itemSpace / 2;
            outRect.bottom += itemSpace / 2;
        } else {
            outRect.left += itemSpace / 2;
            outRect.right += itemSpace / 2;
        }
    }

    public final void applyScale() {
        boolean vertical = getOrientation() == RecyclerView.VERTICAL;
        float middle = (vertical ? getHeight() : getWidth()) / 2f;
        if (middle <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float center = vertical ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
                    : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float fraction = Math.min(1f, Math.abs(center - middle) / middle);
            float scale = 1f - (1f - minScale) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(1f - (1f - minAlpha) * fraction);
        }
    }

    public static class Builder {
        public final Context context;
        public final int itemSpace;
        public int orientation = RecyclerView.HORIZONTAL;
        public float minScale = 0.8f;
        public float minAlpha = 1.0f;

        public Builder(Context context, int itemSpace) {
            this.context = context;
            this.itemSpace = itemSpace;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public Builder setMinAlpha(float minAlpha) {
            this.minAlpha = minAlpha;
            return this;
        }

        public ScaleLayoutManager build() {
            ScaleLayoutManager manager = new ScaleLayoutManager(context, orientation, itemSpace);
            manager.minScale = minScale;
            manager.minAlpha = minAlpha;
            return manager;
        }
    }
}
