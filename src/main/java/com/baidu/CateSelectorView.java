/*
 * Adds accessibility state to CategoryBar's three labels. After the superclass selects, select
 * reads the label views from the superclass by reflection and gives each one a delegate whose
 * content description marks only the chosen label as selected. firstSelection keeps the first
 * valid selection from being spoken.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.lang.reflect.Field;

public class CateSelectorView extends CategoryBar {
    public boolean firstSelection = true;

    /**
     * With a non-null parent, LayoutInflater.inflate attaches the cate_selector layout to parent
     * and returns parent itself, so parent must be a LinearLayout. With a null parent it returns
     * the inflated root, which must then be one.
     */
    public static CateSelectorView create(Context context, ViewGroup parent) {
        AppMethodBeat.i(53242);
        CateSelectorView view = new CateSelectorView((LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.cate_selector, parent));
        AppMethodBeat.o(53242);
        return view;
    }

    @SuppressWarnings("WeakerAccess")
    public CateSelectorView(ViewGroup view) {
        super(view);
    }

    @Override
    public void select(int index) {
        AppMethodBeat.i(53256);
        super.select(index);
        // Only indexes 0 to 2 get accessibility handling. An out-of-range index still reaches the
        // superclass but leaves the delegates and firstSelection untouched.
        if (index < 0 || index >= 3) {
            AppMethodBeat.o(53256);
            return;
        }

        TextView[] textViews = getTextViews(this);
        if (textViews != null) {
            // The first in-range selection is silent. Later ones announce the
            // accessibility_list_selected string through the current input state, but only when
            // that state is enabled.
            if (ImeGlobal.currentInputState.isEnabled() && !firstSelection) {
                ImeGlobal.currentInputState.announce(AppConfig3.getApplication().getResources().getString(
                        R.string.accessibility_list_selected));
            }
            // Assumes nameViews has at least three entries. Delegates are rebuilt on every call,
            // so after select(1) label 1 reports its text plus "," and the selected string, while
            // labels 0 and 2 report only their text.
            for (int i = 0; i < 3; i++) {
                final boolean isSelected = i == index;
                final TextView textView = textViews[i];
                if (textView != null) {
                    ViewUtils3.setAccessibilityDelegate(textView, new AccessibilityDelegateCompat() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                            AppMethodBeat.i(148194);
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            if (isSelected) {
                                info.setContentDescription(textView.getText() + "," + AppConfig3.getApplication().getResources().getString(
                                        R.string.accessibility_list_selected));
                            } else {
                                info.setContentDescription(textView.getText());
                            }
                            AppMethodBeat.o(148194);
                        }
                    });
                }
            }
        }
        firstSelection = false;
        AppMethodBeat.o(53256);
    }

    // The text views live in a private field of the superclass, read via reflection.
    @SuppressWarnings("unchecked")
    public static TextView[] getTextViews(CateSelectorView view) {
        AppMethodBeat.i(53262);
        TextView[] textViews = null;
        try {
            // Looks up the field named "nameViews". A missing or unreadable field yields null rather than
            // throwing.
            Field f = CategoryBar.class.getDeclaredField("nameViews");
            f.setAccessible(true);
            textViews = (TextView[]) f.get(view);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(53262);
        return textViews;
    }

}
