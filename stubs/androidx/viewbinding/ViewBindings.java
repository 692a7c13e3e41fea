/*
 * Stand-in for androidx.viewbinding.ViewBindings (artifact androidx.databinding:viewbinding), which
 * the package registry reachable from this build does not serve. Same name and behaviour as the
 * library's helper.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup helper used by the generated *Binding classes. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Like {@link View#findViewById(int)}, but looks only at the direct and nested children of
     * {@code rootView}, never at {@code rootView} itself.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
