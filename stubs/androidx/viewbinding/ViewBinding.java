/*
 * Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding), which
 * the package registry reachable from this build does not serve. Same name and contract as the
 * library's interface: the generated *Binding classes implement it.
 */
package androidx.viewbinding;

import android.view.View;

/** A type that binds the views of a layout; gives the root view of that layout. */
public interface ViewBinding {
    /** Returns the outermost view of the bound layout. */
    View getRoot();
}
