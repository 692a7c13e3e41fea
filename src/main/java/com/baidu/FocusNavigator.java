/*
 * Finds which item should take focus next among items that have screen rectangles, through two
 * caller-supplied callbacks: ItemAccessor reads items by index and RectFiller writes an item's
 * bounds into a Rect. findNextInOrder sorts all items into reading order with
 * RectPositionComparator and steps one place backward (1) or forward (2) from the current item,
 * optionally wrapping. findNextInRect scans every item for the best one in a spatial direction (17
 * leftward, 33 upward, 66 rightward, 130 downward, as the gap arithmetic shows), keeping a running
 * best judged by isBetterCandidate. Any other direction code throws IllegalArgumentException.
 */
package com.baidu;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FocusNavigator {

    /**
     * Lets the search run over any indexable container; get is called with indices 0 through
     * size-1.
     */
    public interface ItemAccessor<T, V> {
        int size(T t);

        V get(T t, int i);
    }

    /**
     * Must set every edge of the passed Rect, since callers reuse one Rect across items and a
     * stale edge would carry into the next comparison.
     */
    public interface RectFiller<T> {
        void fillRect(T t, Rect rect);
    }

    /**
     * Orders by top, then left, then bottom, then right; returns 0 only when all four edges match.
     */
    public static class RectPositionComparator<T> implements Comparator<T> {
        public final RectFiller<T> filler;
        public final Rect rect1;
        public final Rect rect2;
        /**
         * When true, only the left and right tie-breaks are inverted, so items on one row run
         * right to left while vertical order is kept.
         */
        public final boolean reversed;

        public RectPositionComparator(boolean z, RectFiller<T> rectFiller) {
            this.rect1 = new Rect();
            this.rect2 = new Rect();
            this.reversed = z;
            this.filler = rectFiller;
        }

        @Override // java.util.Comparator
        public int compare(T t, T t2) {
            // The scratch rects are overwritten on each call, so a comparison allocates nothing.
            Rect rect = this.rect1;
            Rect rect2 = this.rect2;
            this.filler.fillRect(t, rect);
            this.filler.fillRect(t2, rect2);
            if (rect.top < rect2.top) {
                return -1;
            }
            if (rect.top > rect2.top) {
                return 1;
            }
            // Example with equal tops: lefts 10 and 50 give -1 normally, so 10 sorts first, and 1
            // when reversed, so 50 sorts first.
            if (rect.left < rect2.left) {
                return this.reversed ? 1 : -1;
            } else if (rect.left > rect2.left) {
                if (!this.reversed) {
                    return 1;
                }
                return -1;
            } else if (rect.bottom < rect2.bottom) {
                return -1;
            } else {
                if (rect.bottom > rect2.bottom) {
                    return 1;
                }
                if (rect.right < rect2.right) {
                    return this.reversed ? 1 : -1;
                } else if (rect.right > rect2.right) {
                    if (!this.reversed) {
                        return 1;
                    }
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    }

    /**
     * Copies all items into a new list, sorts it, and delegates to the list step functions; z
     * reverses horizontal order and z2 allows wrapping past either end. t is matched by equals in
     * the sorted list.
     */
    public static <L, T> T findNextInOrder(L l, ItemAccessor<L, T> itemAccessor, RectFiller<T> rectFiller, T t, int i, boolean z, boolean z2) {
        int size = itemAccessor.size(l);
        ArrayList arrayList = new ArrayList(size);
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(itemAccessor.get(l, i2));
        }
        // Collections.sort is stable, so items comparing equal keep the order the accessor gave
        // them.
        Collections.sort(arrayList, new RectPositionComparator(z, rectFiller));
        switch (i) {
            case 1:
                return (T) findPreviousInList(t, arrayList, z2);
            case 2:
                return (T) findNextInList(t, arrayList, z2);
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_FORWARD, FOCUS_BACKWARD}.");
        }
    }

    /**
     * Returns the element after t; when t is last, returns the first element if z is set and null
     * otherwise. Null t gives the first element; an empty list gives null.
     */
    public static <T> T findNextInList(T t, ArrayList<T> arrayList, boolean z) {
        int size = arrayList.size();
        // With duplicates the step starts from the last copy of t; a t not in the list also yields
        // -1 here, so the first element is returned with no wrapping involved.
        int lastIndexOf = t == null ? -1 : arrayList.lastIndexOf(t);
        int i = lastIndexOf + 1;
        if (i < size) {
            return arrayList.get(i);
        }
        // The size check keeps get(0) from throwing on an empty list.
        if (!z || size <= 0) {
            return null;
        }
        return arrayList.get(0);
    }

    /**
     * Mirror of findNextInList: null t gives the last element, and with duplicates the first copy
     * of t is used.
     */
    public static <T> T findPreviousInList(T t, ArrayList<T> arrayList, boolean z) {
        int size = arrayList.size();
        // A t not in the list gives -1 and so i = -2, which falls to the wrap branch: the last
        // element when z is set, else null.
        int indexOf = t == null ? size : arrayList.indexOf(t);
        int i = indexOf - 1;
        if (i >= 0) {
            return arrayList.get(i);
        }
        if (!z || size <= 0) {
            return null;
        }
        return arrayList.get(size - 1);
    }

    /**
     * Scans every item except t for the best candidate in direction i from the source bounds rect,
     * keeping the running best's bounds in rect2. Returns null when no item lies in that direction
     * or the container is empty.
     */
    public static <L, T> T findNextInRect(L l, ItemAccessor<L, T> itemAccessor, RectFiller<T> rectFiller, T t, Rect rect, int i) {
        // The starting best is the source shifted one pixel past its own opposite side, which
        // isInDirection rejects, so the first in-direction item beats it. Example for 17 with
        // source left 100, right 200: the start spans 201 to 301.
        Rect rect2 = new Rect(rect);
        switch (i) {
            case 17:
                rect2.offset(rect.width() + 1, 0);
                break;
            case 33:
                rect2.offset(0, rect.height() + 1);
                break;
            case 66:
                rect2.offset(-(rect.width() + 1), 0);
                break;
            case 130:
                rect2.offset(0, -(rect.height() + 1));
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        T t2 = null;
        int size = itemAccessor.size(l);
        Rect rect3 = new Rect();
        for (int i2 = 0; i2 < size; i2++) {
            T item = itemAccessor.get(l, i2);
            // Skips the source by reference identity, not equals.
            if (item != t) {
                rectFiller.fillRect(item, rect3);
                if (isBetterCandidate(i, rect, rect3, rect2)) {
                    rect2.set(rect3);
                    t2 = item;
                }
            }
        }
        return t2;
    }

    // True when rect2 lies in the beam of rect and rect3 does not, and rect2 wins on the major axis.
    public static boolean isBetterOrthogonalCandidate(int i, Rect rect, Rect rect2, Rect rect3) {
        boolean inBeam = isInBeam(i, rect, rect2);
        if (!isInBeam(i, rect, rect3) && inBeam) {
            // When rect3 is not wholly beyond the source's leading edge, lying in the beam is
            // enough to win.
            if (!isPastOrigin(i, rect, rect3)) {
                return true;
            }
            // For 17 and 66 the in-beam rect wins outright; for 33 and 130 only if its gap is
            // below rect3's far-edge distance. Example upward from top 500: rect2 bottom 400 gives
            // gap 100, rect3 top 350 gives distance 150, so rect2 wins.
            return i == 17 || i == 66 || getNonNegativeGap(i, rect, rect2) < getPositiveEdgeDistance(i, rect, rect3);
        }
        return false;
    }

    /**
     * Overlapping rects count as a gap of 0.
     */
    public static int getNonNegativeGap(int i, Rect rect, Rect rect2) {
        return Math.max(0, getSignedGap(i, rect, rect2));
    }

    /**
     * Distance from the source's leading edge to the candidate's near edge, negative on overlap.
     * Example for 66: source right 200, candidate left 250 gives 50.
     */
    public static int getSignedGap(int i, Rect rect, Rect rect2) {
        switch (i) {
            case 17:
                return rect.left - rect2.right;
            case 33:
                return rect.top - rect2.bottom;
            case 66:
                return rect2.left - rect.right;
            case 130:
                return rect2.top - rect.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Clamped to at least 1, so a far edge level with or behind the source's edge still counts as
     * one unit away.
     */
    public static int getPositiveEdgeDistance(int i, Rect rect, Rect rect2) {
        return Math.max(1, getSignedEdgeDistance(i, rect, rect2));
    }

    /**
     * Distance from the source's leading edge to the candidate's far edge. Example for 17: source
     * left 100, candidate left 20 gives 80.
     */
    public static int getSignedEdgeDistance(int i, Rect rect, Rect rect2) {
        switch (i) {
            case 17:
                return rect.left - rect2.left;
            case 33:
                return rect.top - rect2.top;
            case 66:
                return rect2.right - rect.right;
            case 130:
                return rect2.bottom - rect.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Offset between centers across the direction of travel: vertical centers for 17 and 66,
     * horizontal for 33 and 130, with halves by integer division.
     */
    public static int getCenterDistance(int i, Rect rect, Rect rect2) {
        switch (i) {
            case 17:
            case 66:
                return Math.abs((rect.top + (rect.height() / 2)) - (rect2.top + (rect2.height() / 2)));
            case 33:
            case 130:
                return Math.abs((rect.left + (rect.width() / 2)) - (rect2.left + (rect2.width() / 2)));
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    // The gap along the direction weighs more than the center offset across it.
    public static int getWeightedScore(int i, int i2) {
        // i is the gap, i2 the center offset. Example: gap 10 with offset 0 scores 1300, gap 0
        // with offset 30 scores 900, so the second scores lower.
        return (i2 * i2) + (i * 13 * i);
    }

    /**
     * For 17, rect2 passes only if its left is left of rect's left and either rect's right is
     * beyond rect2's right or rect2's right is at or before rect's left. Example from 100..200:
     * 0..50 and 50..150 pass, 150..250 fails.
     */
    public static boolean isInDirection(Rect rect, Rect rect2, int i) {
        switch (i) {
            case 17:
                if (rect.right <= rect2.right && rect.left < rect2.right) {
                    return false;
                }
                return true ^ (rect.left <= rect2.left);
            case 33:
                if (rect.bottom <= rect2.bottom && rect.top < rect2.bottom) {
                    return false;
                }
                return true ^ (rect.top <= rect2.top);
            case 66:
                if (rect.left >= rect2.left && rect.right > rect2.left) {
                    return false;
                }
                return true ^ (rect.right >= rect2.right);
            case 130:
                if (rect.top >= rect2.top && rect.bottom > rect2.top) {
                    return false;
                }
                return true ^ (rect.bottom >= rect2.bottom);
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Asks whether candidate rect2 should replace the current best rect3 when moving from rect in
     * direction i; a candidate not in that direction never wins.
     */
    public static boolean isBetterCandidate(int i, Rect rect, Rect rect2, Rect rect3) {
        if (!isInDirection(rect, rect2, i)) {
            return false;
        }
        // A best that is not in direction, such as the starting placeholder, always loses here.
        if (!isInDirection(rect, rect3, i) || isBetterOrthogonalCandidate(i, rect, rect2, rect3)) {
            return true;
        }
        if (isBetterOrthogonalCandidate(i, rect, rect3, rect2)) {
            return false;
        }
        // A tied score keeps the current best, since the comparison is strict.
        return getWeightedScore(getNonNegativeGap(i, rect, rect2), getCenterDistance(i, rect, rect2)) < getWeightedScore(getNonNegativeGap(i, rect, rect3), getCenterDistance(i, rect, rect3));
    }

    /**
     * Overlap on the axis across the direction, edges included: for 17, a rect2 spanning y 0..100
     * is in the beam of a rect spanning 100..200.
     */
    public static boolean isInBeam(int i, Rect rect, Rect rect2) {
        switch (i) {
            case 17:
            case 66:
                return rect2.bottom >= rect.top && rect2.top <= rect.bottom;
            case 33:
            case 130:
                return rect2.right >= rect.left && rect2.left <= rect.right;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * True when rect2 lies wholly beyond rect's leading edge; touching counts, e.g. for 66 a
     * source right of 200 and rect2 left of 200.
     */
    public static boolean isPastOrigin(int i, Rect rect, Rect rect2) {
        switch (i) {
            case 17:
                return rect.left >= rect2.right;
            case 33:
                return rect.top >= rect2.bottom;
            case 66:
                return rect.right <= rect2.left;
            case 130:
                return rect.bottom <= rect2.top;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }
}
