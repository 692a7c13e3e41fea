/*
 * Stand-in for androidx's gridlayout library (androidx.gridlayout.widget.GridLayout, not served by
 * the registry): the platform's GridLayout, which lays out the same rows, columns and specs.
 */
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayout extends android.widget.GridLayout {
    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class LayoutParams extends android.widget.GridLayout.LayoutParams {
        public LayoutParams(Spec rowSpec, Spec columnSpec) {
            super(rowSpec, columnSpec);
        }
    }
}
