/*
 * A preference category that picks its default style from the current theme. The two-argument
 * constructor asks resolveExplainStyle for a style attribute before calling the superclass, while
 * the other constructors pass their arguments straight through.
 */
package com.baidu.input.pref;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VivoPreferenceCategory extends PreferenceCategory {
    public VivoPreferenceCategory(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    // Uses the vivo theme's explain style when the theme defines it, else the platform category style.
    public static int resolveExplainStyle(Context context) {
        AppMethodBeat.i(92361);
        // getIdentifier returns 0 when no attribute of that name exists, which sends control to
        // the platform default below.
        int identifier = context.getResources().getIdentifier("explainPreferenceStyle", "attr", "vivo");
        if (identifier != 0) {
            TypedValue typedValue = new TypedValue();
            // The attribute counts only when the theme resolves it and it points at an actual
            // resource; an attribute that is declared but left unset in the theme falls through.
            if (context.getTheme().resolveAttribute(identifier, typedValue, true) && typedValue.resourceId != 0) {
                AppMethodBeat.o(92361);
                // This returns the attribute id, not typedValue.resourceId, because the superclass
                // constructor expects a default style attribute.
                return identifier;
            }
        }
        AppMethodBeat.o(92361);
        return android.R.attr.preferenceCategoryStyle;
    }

    public VivoPreferenceCategory(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public VivoPreferenceCategory(Context context, AttributeSet attributeSet) {
        // Only this constructor picks a theme-dependent default; the others keep whatever style
        // arguments the caller passes.
        super(context, attributeSet, resolveExplainStyle(context));
        AppMethodBeat.i(92357);
        AppMethodBeat.o(92357);
    }

    public VivoPreferenceCategory(Context context) {
        super(context);
    }
}
