package com.baidu.input.layout.widget.animtabhost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the pages of a tabbed screen as its children and shows one at a time: switching slides
 * the new page in from the side it lies on while the old one fades out, then tells the listener
 * which tab is now shown.
 */
public class AnimTabHost extends FrameLayout {

    /** Told when another tab has been brought in. */
    public interface AnimTabChangedListener {
        void onAnimTabChanged(int index);
    }

    public static final long ANIM_DURATION = 250L;

    public AnimTabChangedListener listener;
    public int currentTab = -1;

    public AnimTabHost(Context context) {
        super(context);
    }

    public AnimTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimTabChangedListener(AnimTabChangedListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Shows the page at index (out of range is ignored); animates when a page was shown before. */
    public void setCurrentTab(int index) {
        int count = getChildCount();
        if (index < 0 || index >= count || index == currentTab) {
            return;
        }
        int previous = currentTab;
        currentTab = index;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.animate().cancel();
            child.setTranslationX(0f);
            child.setAlpha(1f);
            child.setVisibility(i == index ? VISIBLE : GONE);
        }
        if (previous >= 0 && previous < count && getWidth() > 0) {
            final View oldPage = getChildAt(previous);
            View newPage = getChildAt(index);
            float from = (index > previous ? 1 : -1) * getWidth() / 4f;
            newPage.setTranslationX(from);
            newPage.setAlpha(0f);
            newPage.animate().translationX(0f).alpha(1f).setDuration(ANIM_DURATION).start();
            oldPage.setVisibility(VISIBLE);
            oldPage.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    oldPage.setVisibility(GONE);
                    oldPage.setAlpha(1f);
                }
            }).start();
        }
        if (listener != null) {
            listener.onAnimTabChanged(index);
        }
    }
}
