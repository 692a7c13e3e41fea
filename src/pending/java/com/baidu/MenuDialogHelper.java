/*
 * Shows a MenuBuilder's items as a list in an AlertDialog and routes clicks, keys and dismissal
 * back to that menu. show creates a MenuPresenter with this as its callback, registers it with the
 * menu and uses its adapter for the list. The presenter's callbacks arrive in onItemChecked and
 * onItemClick, which may close the dialog and then forward to the optional callback field. show
 * must run before the key, click and dismiss handlers, since they use the dialog and menuAdapter
 * it sets.
 */
package com.baidu;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

public class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, MenuPresenterContract.Callback2 {
    public MenuPresenterContract.Callback2 callback;
    public MenuPresenter menuAdapter;
    public AlertDialog dialog;
    
    public MenuBuilder menu;
    
    public MenuDialogHelper(MenuBuilder menu) {
        this.menu = menu;
    }
    
    /**
     * If the menu has a header view, it replaces the icon and title. A non-null windowToken ties
     * the dialog to that window, and FLAG_ALT_FOCUSABLE_IM is OR-ed into the existing flags rather
     * than replacing them.
     */
    public void show(IBinder windowToken) {
        final MenuBuilder menu = this.menu;
        final AlertDialog.Builder builder = new AlertDialog.Builder(menu.getContext());
        
        menuAdapter = new MenuPresenter(builder.getContext(), AppCompatLayoutIds.abc_list_menu_item_layout);
        menuAdapter.setCallback(this);
        this.menu.addMenuPresenter(menuAdapter);
        // Passing this as the click listener makes onClick turn a list position into a menu item.
        builder.setAdapter(menuAdapter.getAdapter(), this);
        final View headerView = menu.getHeaderView();
        if (headerView != null) {
            builder.setCustomTitle(headerView);
        } else {
            builder.setIcon(menu.getHeaderIcon());
            builder.setTitle(menu.getHeaderTitle());
        }
        builder.setOnKeyListener(this);
        dialog = builder.create();
        dialog.setOnDismissListener(this);
        
        // The window attributes are edited on the created dialog before show() is called.
        final WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        attrs.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        if (windowToken != null) {
            attrs.token = windowToken;
        }
        attrs.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        
        dialog.show();
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Menu and Back close the dialog only on a full press. The first down event with no
        // repeats starts tracking through the decor view's dispatcher state. An up event that was
        // tracked and not cancelled closes the menu and dismisses the dialog. Any other key, or a
        // press that could not be tracked, falls through to performShortcut, so menu shortcuts
        // still work while the dialog is open.
        if ((keyCode == KeyEvent.KEYCODE_MENU) || (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decor = window.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null) {
                            ds.startTracking(event, this);
                            return true;
                        }
                    }
                }
                
            } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decor = window.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null && ds.isTracking(event)) {
                            menu.close(true);
                            // Here dialog is the method parameter passed in with the key event,
                            // not the field.
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        
        return menu.performShortcut(keyCode, event, 0);
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the list position, looked up in the same presenter adapter that show gave to
        // the builder.
        final MenuItem item = (MenuItem) menuAdapter.getAdapter().getItem(which);
        menu.performItemAction(item, 0);
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        menuAdapter.setItemChecked(menu, true);
    }
    
    public void dismissDialog() {
        // dialog stays null until show runs, so calling this earlier does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    
    @Override
    public void onItemChecked(MenuBuilder menu, boolean checked) {
        // Dismisses when checked is true or when the menu is this helper's own. For another menu
        // with checked false, only the callback is told.
        if (checked || menu == this.menu) {
            dismissDialog();
        }
        if (callback != null) {
            callback.onItemChecked(menu, checked);
        }
    }
    
    @Override
    public boolean onItemClick(MenuBuilder menu) {
        // Without a callback, the click is reported as not handled.
        if (callback != null) {
            return callback.onItemClick(menu);
        }
        return false;
    }
    
}
