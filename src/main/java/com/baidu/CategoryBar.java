/*
 * Drives a row of three category tabs inside a given layout group. The constructor finds the tab
 * views, tags each one with its index and sends their clicks to select. select recolors the tab
 * names and reports the new index to an optional listener. setTexts fills the labels and hides
 * unused tabs, and selectedIndex is the shared state, where -1 means no tab is chosen.
 */
package com.baidu;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

public class CategoryBar {
    public View.OnClickListener clickListener;
    public ViewGroup container;
    public View[] cateViews;
    /**
     * Read only by select, and only for out-of-range indexes: when false, such an index is ignored
     * instead of clearing the selection.
     */
    public boolean enabled;
    public TextView[] nameViews;
    public int normalColor;
    public OnSelectListener selectListener;
    /**
     * Holds 0 to 2 for the chosen tab, or -1 when none is chosen; in this class it changes only in
     * the constructor and in select.
     */
    public int selectedIndex;
    public int selectedColor;
    public int backgroundColor;

    public interface OnSelectListener {
        void onSelected(CategoryBar categoryBar, int index);
    }

    public static int getSelectedIndex(CategoryBar categoryBar) {
        return categoryBar.selectedIndex;
    }

    public CategoryBar(ViewGroup group) {
        AppMethodBeat.i(37065);
        this.selectedIndex = -1;
        this.enabled = true;
        this.selectedColor = Color.parseColor("#3d3d3d");
        this.normalColor = Color.parseColor("#949494");
        this.backgroundColor = Color.parseColor("#FFFFFF");
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(43802);
                // The tag is the tab's index, set by the constructor loop. A click on the tab
                // already chosen returns without calling select, so the listener is not told a
                // second time.
                int intValue = ((Integer) view.getTag()).intValue();
                if (CategoryBar.getSelectedIndex(CategoryBar.this) == intValue) {
                    AppMethodBeat.o(43802);
                    return;
                }
                CategoryBar.this.select(intValue);
                AppMethodBeat.o(43802);
            }
        };
        // findViewById returns null when the group lacks cate1, cate2, cate3 or a name view. The
        // first use of that null throws the NullPointerException that is logged below and
        // rethrown, wrapped, with the group in its message.
        try {
            group.setBackgroundColor(this.backgroundColor);
            this.container = group;
            this.cateViews = new View[3];
            this.nameViews = new ImeTextView[3];
            this.cateViews[0] = this.container.findViewById(R.id.cate1);
            this.cateViews[1] = this.container.findViewById(R.id.cate2);
            this.cateViews[2] = this.container.findViewById(R.id.cate3);
            for (int i = 0; i < 3; i++) {
                this.cateViews[i].setOnClickListener(this.clickListener);
                this.cateViews[i].setBackgroundColor(this.backgroundColor);
                this.cateViews[i].setTag(Integer.valueOf(i));
                this.nameViews[i] = (ImeTextView) this.cateViews[i].findViewById(R.id.name);
                this.nameViews[i].setText((CharSequence) null);
            }
            AppMethodBeat.o(37065);
        } catch (NullPointerException e) {
            Logger5.logException(e);
            RuntimeException runtimeException = new RuntimeException("Input layout is not properly formatted: " + group, e);
            AppMethodBeat.o(37065);
            throw runtimeException;
        }
    }

    /**
     * Sets the first textResIds.length labels and hides the tabs after them, so two ids leave the
     * third tab GONE. More than three ids index past the arrays, and nothing in this class makes a
     * hidden tab visible again.
     */
    public void setTexts(int[] textResIds) {
        AppMethodBeat.i(37084);
        int i = 0;
        while (i < textResIds.length) {
            this.nameViews[i].setText(textResIds[i]);
            i++;
        }
        while (i < 3) {
            this.cateViews[i].setVisibility(View.GONE);
            i++;
        }
        AppMethodBeat.o(37084);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.selectListener = onSelectListener;
    }

    /**
     * Recolors all three names, then notifies the listener, even when the index did not change.
     * While enabled, an index outside 0..2 clears the choice to -1, so select(5) leaves every name
     * in normalColor and reports -1. While disabled, such an index is dropped with no callback.
     * Indexes inside the range are applied whether or not the bar is enabled.
     */
    public void select(int index) {
        AppMethodBeat.i(37106);
        if (index < 0 || index >= 3) {
            if (!this.enabled) {
                AppMethodBeat.o(37106);
                return;
            }
            index = -1;
        }
        this.selectedIndex = index;
        for (int j = 0; j < 3; j++) {
            this.nameViews[j].setTextColor(j == this.selectedIndex ? this.selectedColor : this.normalColor);
        }
        OnSelectListener onSelectListener = this.selectListener;
        if (onSelectListener != null) {
            onSelectListener.onSelected(this, this.selectedIndex);
        }
        AppMethodBeat.o(37106);
    }

    public ViewGroup getContainer() {
        return this.container;
    }
}
