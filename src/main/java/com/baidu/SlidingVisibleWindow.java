/*
 * Holds a scrolled, vertically stacked run of overlays shown through a window of windowSize. Items
 * come from the provider, are measured one after another starting from the previous item's bottom,
 * and are cached by index. scroll runs from minScroll up to 0, and start and end mark the visible
 * index range that findScrollFor updates. preload measures ahead of end and derives minScroll from
 * the furthest measured item. clear drops all cached measurements and resets the range, and
 * refresh runs it before recomputing.
 */
package com.baidu;

import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 带滚动的可视元素集合
 * 	在给定区域不定高时适用
 *
 */
public class SlidingVisibleWindow<T extends CanvasOverlay> implements SlidingWindowBase{
    public final int windowSize;
    public final ItemProvider2<T> itemProvider;
    /**
     * Measured items by index; an index is stored only when its measure call returned a bottom no
     * smaller than the running one.
     */
    public SparseArray<T> itemCache;

    /**
     * Inclusive index range of visible items as last set by findScrollFor; getVisibleItems and
     * findItemAt walk it.
     */
    public int start;
    public int end;
    /**
     * Kept within [minScroll, 0] when set through findScrollFor.
     */
    public int scroll;
    /**
     * Highest index preload has measured up to; it is 0 both at first and after clear.
     */
    public int preloadEnd;
    /**
     * Most negative allowed scroll; it stays 0 until preload finds a measured item.
     */
    public int minScroll;

    public SlidingVisibleWindow(int windowSize, ItemProvider2<T> itemProvider) {
        AppMethodBeat.i(57733);
        this.windowSize = windowSize;
        this.itemProvider = itemProvider;
        itemCache = new SparseArray<>();
        AppMethodBeat.o(57733);
    }

    /**
     * True when item i is at least partly inside the window at the given scroll: getHeight plus
     * scroll must not be negative, and getWidth plus scroll must not pass getWindowSize. A missing
     * item counts as not visible.
     */
    public final boolean canOffset(int i, int scroll) {
        AppMethodBeat.i(57798);
        T item = getItem(i);
        if (item == null) {
            AppMethodBeat.o(57798);
            return false;
        }

        int top = item.getHeight() + scroll;
        int bottom = item.getWidth() + scroll;
        if (top < 0) {
            AppMethodBeat.o(57798);
            return false;
        }
        if(bottom > getWindowSize()){
            AppMethodBeat.o(57798);
            return false;
        }
        AppMethodBeat.o(57798);
        return true;
    }

    /**
     * Measuring is sequential, so on a miss it resumes from the bottom of item i-1 if cached,
     * otherwise from end's bottom, otherwise from index 0 at bottom 0, and fills every index up to
     * i.
     */
    public final T getItem(int i) {
        AppMethodBeat.i(57859);
        if (itemCache.get(i) != null) {
            CanvasOverlay overlay = itemCache.get(i);
            AppMethodBeat.o(57859);
            return (T) overlay;
        }

        int j = i - 1;
        int lastBottom = 0;
        //find nearest measured cache
        if (j >= 0 && itemCache.get(j) != null) {
            lastBottom = itemCache.get(j).getHeight();
            j++;
        } else {
            j = end;
            if (j < 0 || itemCache.get(j) == null) {
                j = 0;
            } else {
                lastBottom = itemCache.get(j).getHeight();
                j++;
            }
        }

        //fill cache and find
        for (; j <= i; j++) {
            T item = createItem(j);
            if (item != null) {
                // An item whose measured bottom is less than the running bottom stays uncached,
                // and the next item is measured from the same running bottom, so getItem returns
                // null for that index.
                int bottom = item.measure(lastBottom, j);
                if (bottom >= lastBottom) {
                    itemCache.put(j, item);
                    lastBottom = bottom;
                }
            }
        }

        T overlay = itemCache.get(i);
        AppMethodBeat.o(57859);
        return overlay;
    }

    /**
     * Returns null while the window is invalid; otherwise it returns the cached item or a fresh,
     * unmeasured one from the provider.
     */
    public T createItem(int i) {
        AppMethodBeat.i(57866);
        if (!isValid()){
            AppMethodBeat.o(57866);
            return null;
        }

        if (itemCache.get(i) != null) {
            CanvasOverlay overlay = itemCache.get(i);
            AppMethodBeat.o(57866);
            return (T) overlay;
        }

        T item = this.itemProvider.getItem(i);
        AppMethodBeat.o(57866);
        return item;
    }

    /**
     * 将预加载终点推进到 preloadCount 的整数倍位置，并按最后一个可用元素更新最小滚动位移
     * @param preloadCount 预加载步长
     */
    public final void preload(int preloadCount) {
        AppMethodBeat.i(57764);
        // Stops once an earlier preload reached the last index; a preloadEnd of 0 never counts as
        // reached.
        if (preloadEnd > 0 && preloadEnd == getItemCount() - 1) {
            AppMethodBeat.o(57764);
            return;
        }

        if (preloadEnd - end < preloadCount) {
            // Rounds end to the nearest multiple of preloadCount and goes one step past it: with
            // 32, end 10 gives unit 1 and preloadEnd 32, end 20 gives unit 2 and 64, and end 40
            // gives unit 2 and 64. preloadCount must be positive because it is a divisor.
            int unit = end % preloadCount * 2 <= preloadCount ? end / preloadCount + 1 : end / preloadCount + 2;
            preloadEnd = preloadCount * unit;
            preloadEnd = Math.min(getItemCount() - 1, preloadEnd);
            // Walking down from preloadEnd, the first getItem call measures every index up to it,
            // and the first item found sets minScroll: a window of 500 with a last bottom of 1200
            // gives -700, and content shorter than the window gives 0.
            for (int i = preloadEnd; i >= end; i--) {
                T item = getItem(i);
                if (item != null) {
                    minScroll = Math.min(0, windowSize-item.getHeight());
                    break;
                }
            }
        }
        AppMethodBeat.o(57764);
    }

    /**
     * 找出指定滚动位移按现有缓存的元素能滚动到的最近的可用位移
     *  位移先限制在最小与最大滚动位移之间，再从当前可视范围按滚动方向查找能容纳该位移的元素，并更新可视起止元素
     * @param scroll 滚动位移
     * @return 可用位移，找不到可视元素时返回 Integer.MAX_VALUE
     */
    public final int findScrollFor(int scroll) {
        AppMethodBeat.i(57788);
        // Clamps the target into [minScroll, getMaxScroll()].
        if(scroll< getMinScroll()) {
            scroll = getMinScroll();
        } else if(scroll > getMaxScroll()) {
            scroll = getMaxScroll();
        }
        int size = getItemCount();

        // A target at or below the current scroll searches upward in index from start; a larger
        // target searches downward from end.
        boolean forward = scroll <= this.scroll;
        int start;
        boolean found = false;
        if (forward) {
            start = this.start;
        } else {
            start = end;
        }
        // The first visible item fixes the near edge of the range and each further visible item
        // moves the far edge. The scan stops at the first invisible item after a visible one, so
        // it takes only one contiguous run. start and end change only when some item is visible.
        for (int i = start; i < size && i >= 0; i += forward ? 1 : -1) {
            if (canOffset(i, scroll)) {
                if (!found) {
                    if(forward) {
                        this.start = i;
                    }else {
                        end = i;
                    }
                }
                found = true;
                if(forward) {
                    end = i;
                }else {
                    this.start = i;
                }
            } else if (found) {
                break;
            }
        }
        if (found) {
            AppMethodBeat.o(57788);
            return scroll;
        }
        AppMethodBeat.o(57788);
        return Integer.MAX_VALUE;
    }

    /**
     * 按给定位移滚动
     * @param offset 位移
     */
    public void scrollBy(int offset) {
        AppMethodBeat.i(57749);
        if (!isValid()){
            AppMethodBeat.o(57749);
            return;
        }

        // The offset is added to the current scroll and clamped; when nothing is visible the
        // scroll stays as it was, but preload still runs.
        int theScroll = findScrollFor(this.scroll + offset);
        if (Integer.MAX_VALUE != theScroll) {
            this.scroll = theScroll;
        }
        preload(32);
        AppMethodBeat.o(57749);

    }

    public int getWindowSize() {
        return windowSize;
    }

    public void refresh() {
        AppMethodBeat.i(57740);
        if (!isValid()){
            AppMethodBeat.o(57740);
            return;
        }

        clear();
        // With the cache emptied, measuring restarts from index 0 at scroll 0.
        int theScroll = findScrollFor(0);
        if (Integer.MAX_VALUE != theScroll) {
            this.scroll = theScroll;
        }
        // Low-end devices skip the preload on refresh.
        if (!DeviceUtils.isLowDevice()) {
            preload(32);
        }
        AppMethodBeat.o(57740);
    }

    public void clear() {
        AppMethodBeat.i(57885);
        start = 0;
        end = 0;
        scroll = 0;
        preloadEnd = 0;
        minScroll = 0;
        itemCache.clear();
        AppMethodBeat.o(57885);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(57878);
        // Building the string calls getVisibleItems, which can measure and cache items as a side
        // effect.
        String sb = "SlidingVisibleWindow{" +
                "mStart=" +
                start +
                ", mEnd=" +
                end +
                ", mScroll=" +
                scroll +
                ", visible=" +
                Arrays.toString(getVisibleItems().toArray()) +
                '}';
        AppMethodBeat.o(57878);
        return sb;
    }

    public List<T> getVisibleItems() {
        AppMethodBeat.i(57825);
        List<T> items = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            T item = getItem(i);
            if (item != null) {
                items.add(item);
            }
        }
        AppMethodBeat.o(57825);
        return items;
    }

    /**
     * index is a window position, matched against each item's getWidth-to-getHeight range shifted
     * by scroll, inclusive at both ends; the walk returns null at the first index in the range
     * that has no item.
     */
    public T findItemAt(int index) {
        AppMethodBeat.i(57814);
        for (int i = start; i <= end; i++) {
            T item = getItem(i);
            if (item == null) {
                AppMethodBeat.o(57814);
                return null;
            }

            int top = item.getWidth();
            int bottom = item.getHeight();
            if (index >= this.scroll + top && index <= this.scroll + bottom) {
                AppMethodBeat.o(57814);
                return item;
            }
        }
        AppMethodBeat.o(57814);
        return null;
    }

    public int getItemCount() {
        AppMethodBeat.i(57873);
        int count = itemProvider.getCount();
        AppMethodBeat.o(57873);
        return count;
    }

    public int getMinScroll() {
        return minScroll;
    }

    /**
     * Upper bound for scroll; findScrollFor clamps targets to it.
     */
    public int getMaxScroll() {
        return 0;
    }

    public int getScroll() {
        return this.scroll;
    }

    /**
     * A non-positive window size or an empty provider makes scrollBy and refresh return early and
     * createItem return null.
     */
    public final boolean isValid() {
        AppMethodBeat.i(57833);
        if (getWindowSize() <= 0){
            AppMethodBeat.o(57833);
            return false;
        }
        if (getItemCount() <= 0){
            AppMethodBeat.o(57833);
            return false;
        }
        AppMethodBeat.o(57833);
        return true;
    }
}
