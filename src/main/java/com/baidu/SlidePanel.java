/*
 * Contract for a sliding card panel bound to a refresh-layout kernel, a top input view and an
 * anchor view. It takes positions and touch events, reports expansion and animation state, and
 * supplies an animator listener for a given maximum height.
 */
package com.baidu;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshKernel;

public interface SlidePanel {

    void bindCard(RefreshKernel scrollContainer, View topInputView, View anchorView);

    View getView();

    View getAnchorView();

    void setPosition(int border, int start, int end);

    void setVisible(boolean visible);

    boolean isExpanded();

    void onTouch(MotionEvent event);

    boolean isAnimating();

    void setListener(ViewPredicate listener);

    ValueAnimator.AnimatorUpdateListener createAnimatorUpdateListener(int maxHeight);

}
