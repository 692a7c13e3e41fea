/*
 * Defines an abstract action-mode handle: subclasses supply the title, subtitle, custom view,
 * menu, inflater, focus rule, finish and invalidate, while the base class itself only stores a
 * free-form tag and a title-optional flag. Callback2 is the listener contract for creating,
 * preparing, clicking items in and destroying such a mode, and each callback receives the mode it
 * concerns.
 */
package com.baidu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeCompat {
    /**
     * Opaque caller data; no code in this class reads it except getTag.
     */
    public Object tag;
    public boolean titleOptional;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isUiFocusable();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return this.tag;
    }

    public boolean isTitleOptional() {
        return this.titleOptional;
    }

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }

    public interface Callback2 {
        boolean onActionItemClicked(ActionModeCompat mode, MenuItem menuItem);

        boolean onCreateActionMode(ActionModeCompat mode, Menu menu);

        void onDestroyActionMode(ActionModeCompat mode);

        boolean onPrepareActionMode(ActionModeCompat mode, Menu menu);
    }
}
