package com.baidu;

import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The base of a refresh layout's header or footer made from one view: the view is the component
 * itself, and each call goes on to the wrapped view when that view is a component too (otherwise
 * the call does nothing and the spinner style is the default).
 */
public abstract class BaseViewHolder4 extends RelativeLayout implements RefreshComponent {
    public final View wrappedView;
    public final RefreshComponent wrappedComponent;

    protected BaseViewHolder4(View wrappedView) {
        super(wrappedView.getContext(), null, 0);
        this.wrappedView = wrappedView;
        this.wrappedComponent = wrappedView instanceof RefreshComponent ? (RefreshComponent) wrappedView : null;
    }

    @Override
    public View getView() {
        return wrappedView;
    }

    @Override
    public ConfigOption getSpinnerStyle() {
        return wrappedComponent != null ? wrappedComponent.getSpinnerStyle() : ConfigOption.DEFAULT;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (wrappedComponent != null) {
            wrappedComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        if (wrappedComponent != null) {
            wrappedComponent.onStartAnimator(layout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return wrappedComponent != null ? wrappedComponent.onFinish(layout, success) : 0;
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {
        if (wrappedComponent != null) {
            wrappedComponent.onReleased(layout, height, maxDragHeight);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (wrappedComponent != null) {
            wrappedComponent.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        if (wrappedComponent != null) {
            wrappedComponent.onInitialized(kernel, height, maxDragHeight);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return wrappedComponent != null && wrappedComponent.isSupportHorizontalDrag();
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        if (wrappedComponent != null) {
            wrappedComponent.onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    /** For a footer: whether its view shows that there is no more to load. */
    public boolean setNoMoreData(boolean noMoreData) {
        return wrappedComponent instanceof LoadMoreFooter && ((LoadMoreFooter) wrappedComponent).setNoMoreData(noMoreData);
    }
}
