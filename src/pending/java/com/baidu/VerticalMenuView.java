/*
 * Menu view that stacks its visible children top to bottom at the full view width. onMeasure fits
 * the menu's item count into the available height, and in shifting mode measures the selected item
 * first. The layout params object is kept in a field, and setMenuGravity updates it and reapplies
 * it only when the gravity changes. isGravityTop tests gravity & 112 == 48, which the default 49
 * satisfies.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class VerticalMenuView extends BaseMenuView {
    /**
     * The same params object is reused and reapplied by setMenuGravity.
     */
    public final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);

    public VerticalMenuView(Context context) {
        super(context);
        FrameLayout.LayoutParams layoutParams = this.params;
        layoutParams.gravity = 49;
        setLayoutParams(layoutParams);
    }

    // Measures the selected item first, then shares the remaining height among the others
    public final int measureSelectedThenRest(int i, int i2, int i3) {
        // The selected child is measured with the per-item spec before the other children. The
        // others then get a spec equal to the selected child's measured height, so the reduced i2
        // and i3 do not change their size. With no child at the selected position, the result is
        // just the others' total.
        View childAt = getChildAt(getSelectedItemPosition());
        int selectedHeight;
        if (childAt != null) {
            selectedHeight = measureChildHeight(childAt, i, computeItemHeight(i, i2, i3));
            i2 -= selectedHeight;
            i3--;
        } else {
            selectedHeight = 0;
        }
        return selectedHeight + measureOtherItems(i, i2, i3, childAt);
    }

    public int getMenuGravity() {
        return this.params.gravity;
    }

    public boolean isGravityTop() {
        return (this.params.gravity & 112) == 48;
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int childCount = getChildCount();
        int i6 = i3 - i;
        int i7 = 0;
        for (int i8 = 0; i8 < childCount; i8++) {
            View childAt = getChildAt(i8);
            if (childAt.getVisibility() != 8) {
                int i5 = childAt.getMeasuredHeight() + i7;
                childAt.layout(0, i7, i6, i5);
                i7 = i5;
            }
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        // The item count comes from getMenu().n(). The selected-first path is used only for more
        // than one item when isShifting is true.
        int size = View.MeasureSpec.getSize(i2);
        int size2 = getMenu().n().size();
        int measureOtherItems = (size2 <= 1 || !isShifting(getLabelVisibilityMode(), size2))
                ? measureOtherItems(i, size, size2, null)
                : measureSelectedThenRest(i, size, size2);
        // The width always uses the full size of the incoming width spec, and the height is the
        // summed child height resolved against i2.
        setMeasuredDimension(View.resolveSizeAndState(View.MeasureSpec.getSize(i), i, 0),
                View.resolveSizeAndState(measureOtherItems, i2, 0));
    }

    public void setMenuGravity(int i) {
        FrameLayout.LayoutParams layoutParams = this.params;
        if (layoutParams.gravity != i) {
            layoutParams.gravity = i;
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public MenuItemView createItemView(Context context) {
        return new NavigationRailView(context);
    }

    /**
     * Returns a mode-0 spec of min(size of i, i2 / max(1, i3)). With a size of 200, i2 = 300 and
     * i3 = 4, that gives min(200, 75) = 75. An i3 of 0 divides by 1 instead.
     */
    public final int computeItemHeight(int i, int i2, int i3) {
        return View.MeasureSpec.makeMeasureSpec(
                Math.min(View.MeasureSpec.getSize(i), i2 / Math.max(1, i3)), 0);
    }

    /**
     * A gone child adds 0 and is not measured.
     */
    public final int measureChildHeight(View view, int i, int i2) {
        if (view.getVisibility() == 8) {
            return 0;
        }
        view.measure(i, i2);
        return view.getMeasuredHeight();
    }

    /**
     * Sums the heights of every child except view. When view is null, each child gets the per-item
     * spec.
     */
    public final int measureOtherItems(int i, int i2, int i3, View view) {
        computeItemHeight(i, i2, i3);
        int makeMeasureSpec = view == null ? computeItemHeight(i, i2, i3)
                : View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), 0);
        int childCount = getChildCount();
        int i4 = 0;
        for (int i5 = 0; i5 < childCount; i5++) {
            View childAt = getChildAt(i5);
            if (childAt != view) {
                i4 += measureChildHeight(childAt, i, makeMeasureSpec);
            }
        }
        return i4;
    }
}
