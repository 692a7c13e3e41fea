/*
 * Recognises toolbar-related views by comparing the runtime class name with fixed fully qualified
 * names, so a subclass does not match; isBbkTitleView is the exception, because it also checks the
 * direct superclass. Every check first requires the view to be a ViewGroup, or an ImageButton for
 * isAppCompatImageButton. A null view fails that instanceof test and returns false. The last three
 * methods are plain aliases.
 */
package com.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ViewTypeChecker {
    public ViewTypeChecker() {
    }

    public static boolean isActionMenuViewInternal(View view) {
        AppMethodBeat.i(33737);
        // The cheap type test comes first, so getClass and the string comparison run only on
        // ViewGroups.
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(33737);
            return false;
        }
        // Comparing names does not need the named class on the classpath; the match is exact, so a
        // subclass returns false.
        boolean equals = "androidx.appcompat.widget.ActionMenuViewInternal".equals(view.getClass().getName());
        AppMethodBeat.o(33737);
        return equals;
    }

    public static boolean isAppCompatImageButton(View view) {
        AppMethodBeat.i(33757);
        if (view instanceof ImageButton) {
            // A plain ImageButton or any other subclass is rejected; only the exact named class
            // passes.
            boolean equals = "androidx.appcompat.widget.AppCompatImageButton".equals(view.getClass().getName());
            AppMethodBeat.o(33757);
            return equals;
        } else {
            AppMethodBeat.o(33757);
            return false;
        }
    }

    public static boolean isBbkTitleView(View view) {
        AppMethodBeat.i(33742);
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(33742);
            return false;
        }
        String name = view.getClass().getName();
        // Stays null when there is no superclass, and equals on a literal then returns false
        // rather than throwing.
        String superClassName = null;
        if (view.getClass().getSuperclass() != null) {
            superClassName = view.getClass().getSuperclass().getName();
        }
        // Matches when the view's own class or its direct superclass has one of two names; a
        // grandparent with such a name is not found.
        boolean z = "com.vivo.common.BbkTitleView".equals(name) || "com.vivo.vivotitleview.BbkTitleView".equals(name) ||
                "com.vivo.common.BbkTitleView".equals(superClassName) || "com.vivo.vivotitleview.BbkTitleView".equals(superClassName);
        AppMethodBeat.o(33742);
        return z;
    }

    public static boolean isVActionMenuViewLayout(View view) {
        AppMethodBeat.i(33751);
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(33751);
            return false;
        }
        // Exact class-name match against a widget outside androidx, with the same ViewGroup
        // precondition.
        boolean equals = "com.torviria.widget.sidenavigation.menu.VActionMenuViewLayout".equals(view.getClass().getName());
        AppMethodBeat.o(33751);
        return equals;
    }

    public static boolean isVActionMenuViewInternal(View view) {
        AppMethodBeat.i(33733);
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(33733);
            return false;
        }
        boolean equals = "androidx.appcompat.widget.VActionMenuViewInternal".equals(view.getClass().getName());
        AppMethodBeat.o(33733);
        return equals;
    }

    public static boolean isVToolbar(View view) {
        AppMethodBeat.i(33746);
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(33746);
            return false;
        }
        boolean equals = "com.torviria.widget.sidenavigation.widget.VToolbar".equals(view.getClass().getName());
        AppMethodBeat.o(33746);
        return equals;
    }

    public static boolean isVToolbarInternal(View view) {
        AppMethodBeat.i(33728);
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(33728);
            return false;
        }
        boolean equals = "androidx.appcompat.widget.VToolbarInternal".equals(view.getClass().getName());
        AppMethodBeat.o(33728);
        return equals;
    }

    public static boolean isVivoToolbar(View view) {
        AppMethodBeat.i(33721);
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(33721);
            return false;
        }
        // Logs the class name on every call that gets past the ViewGroup test, before the
        // comparison.
        HoverEffectLog.logDebug("name = " + view.getClass().getName());
        boolean equals = "com.vivo.widget.title.widget.VivoToolbar".equals(view.getClass().getName());
        AppMethodBeat.o(33721);
        return equals;
    }

    /** The back button of a title bar: same as {@link #isAppCompatImageButton(View)}. */
    public static boolean isBackButton(View view) {
        return isAppCompatImageButton(view);
    }

    /** The menu of a vivo toolbar: same as {@link #isActionMenuViewInternal(View)}. */
    public static boolean isActionMenuView(View view) {
        return isActionMenuViewInternal(view);
    }

    /** The menu of an internal V toolbar: same as {@link #isVActionMenuViewInternal(View)}. */
    public static boolean isVToolbarMenuLayout(View view) {
        return isVActionMenuViewInternal(view);
    }
}
