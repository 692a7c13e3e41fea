/*
 * Implements ActionModeCompat on top of an ActionBarContextView: title, subtitle, custom view and
 * the title-optional flag are forwarded to that view, while the menu is a MenuBuilder owned here.
 * The MenuBuilder reports back to this object, which turns an item selection into
 * callback.onActionItemClicked and a menu mode change into a fresh onPrepareActionMode followed by
 * showing the overflow. finish ends the mode by telling the callback once.
 */
package com.baidu;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeImpl extends ActionModeCompat implements MenuBuilder.Callback {
    public ActionBarContextView contextView;
    public ActionModeCompat.Callback2 callback;
    public Context context;
    public WeakReference<View> customViewRef;
    public boolean finished;
    public MenuBuilder menu;
    public boolean focusable;

    public ActionModeImpl(Context context, ActionBarContextView view, ActionModeCompat.Callback2 callback, boolean isFocusable) {
        this.context = context;
        this.contextView = view;
        this.callback = callback;
        // The menu is built from the context view's context, not the context passed in; 1 is
        // MenuItem.SHOW_AS_ACTION_IF_ROOM, so items go on the bar by default when there is room.
        MenuBuilder menu = new MenuBuilder(view.getContext());
        menu.setDefaultShowAsAction(1);
        this.menu = menu;
        // Registering this as the menu callback routes selections and mode changes from the menu
        // to onMenuItemSelected and onMenuModeChange below.
        this.menu.setCallback(this);
        this.focusable = isFocusable;
    }

    @Override // com.baidu.ActionModeCompat
    public void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override // com.baidu.ActionModeCompat
    public void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }

    @Override // com.baidu.ActionModeCompat
    public Menu getMenu() {
        return this.menu;
    }

    @Override // com.baidu.ActionModeCompat
    public MenuInflater getMenuInflater() {
        // A new inflater is created on every call, bound to the context view's context.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override // com.baidu.ActionModeCompat
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override // com.baidu.ActionModeCompat
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    /**
     * Re-runs onPrepareActionMode on the same menu. onMenuModeChange calls it so the menu is refreshed
     * before the overflow shows.
     */
    @Override // com.baidu.ActionModeCompat
    public void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override // com.baidu.ActionModeCompat
    public boolean isUiFocusable() {
        return this.focusable;
    }

    @Override // com.baidu.ActionModeCompat
    public boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override // com.baidu.ActionModeCompat
    public void setSubtitle(int resId) {
        // Resource ids are resolved through the context given to the constructor, then passed to
        // the CharSequence overload.
        setSubtitle(this.context.getString(resId));
    }

    @Override // com.baidu.ActionModeCompat
    public void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override // com.baidu.ActionModeCompat
    public void setTitleOptional(boolean optional) {
        // Both the base class and the context view record the flag; isTitleOptional reads it back
        // from the view.
        super.setTitleOptional(optional);
        this.contextView.setTitleOptional(optional);
    }

    @Override // com.baidu.ActionModeCompat
    public View getCustomView() {
        // Only a weak reference is kept, so this returns null if no view was set, if null was set,
        // or if the view has been garbage collected.
        WeakReference<View> view = this.customViewRef;
        if (view != null) {
            return view.get();
        }
        return null;
    }

    @Override // com.baidu.ActionModeCompat
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override // com.baidu.ActionModeCompat
    public void finish() {
        // The finished flag makes repeated calls do nothing, so onDestroyActionMode reaches the
        // callback at most once.
        if (!this.finished) {
            this.finished = true;
            this.contextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // The callback's answer is returned unchanged and tells the menu whether the click was
        // handled.
        return this.callback.onActionItemClicked(this, item);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public void onMenuModeChange(MenuBuilder menu) {
        invalidate();
        this.contextView.showOverflowMenu();
    }
}
