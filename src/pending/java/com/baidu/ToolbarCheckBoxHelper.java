/*
 * Adds and looks up a checkbox placed as a toolbar menu item under the fixed id 65519.
 * addCheckBoxMenu either creates the item once, as a FrameLayout wrapping a centered
 * VToolbarCheckBox, or reuses the existing one. It then makes a tap anywhere on the item click the
 * checkbox, and the checkbox's own click reports to the toolbar's menu-item click listener. The
 * other helpers find the checkbox through findCheckBox and do nothing, or return null or -1, when
 * it is absent.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.toolbar.VToolbar;

public class ToolbarCheckBoxHelper {
    /**
     * Returns 65519 on every path, including when an existing item at that id holds no checkbox.
     */
    public static int addCheckBoxMenu(final VToolbar vToolbar) {
        VToolbarCheckBox vToolbarCheckBox;
        AppMethodBeat.i(37010);
        // 65519 is the menu item id that every helper in this class looks up.
        View menuItemView = vToolbar.getMenuItemView(65519);
        FrameLayout frameLayout = null;
        if (menuItemView == null) {
            Context context = vToolbar.getContext();
            frameLayout = new FrameLayout(context);
            VToolbarCheckBox.resolveDefaultColor(vToolbar);
            final VToolbarCheckBox vToolbarCheckBox2 = new VToolbarCheckBox(context, vToolbar);
            vToolbarCheckBox2.setId(TorviriaToolbarIds.torviria_vtoolbar_menu_vcheckbox_rom14_0);
            vToolbarCheckBox2.setMaxLines(1);
            vToolbarCheckBox2.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view2) {
                    AppMethodBeat.i(36961);
                    // The click is dropped when the checkbox has no toolbar, and below, when the
                    // toolbar has no menu-item click listener.
                    if (vToolbarCheckBox2.getVToolbar() == null) {
                        AppMethodBeat.o(36961);
                        return;
                    }
                    MenuItemLayout.OnMenuItemClickListener onMenuItemClickListener = vToolbarCheckBox2.getVToolbar().getOnMenuItemClickListener();
                    if (onMenuItemClickListener == null) {
                        AppMethodBeat.o(36961);
                        return;
                    }
                    onMenuItemClickListener.onMenuItemClick(vToolbarCheckBox2.getVToolbar().a(65519));
                    AppMethodBeat.o(36961);
                }
            });
            // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER, so the checkbox keeps its
            // natural size and is centered in the wrapper.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            frameLayout.addView(vToolbarCheckBox2, layoutParams);
            // The wrapper is registered under the same id, so later calls and findCheckBox take
            // the reuse path.
            vToolbar.addMenuView(frameLayout, 65519);
            menuItemView = frameLayout;
            vToolbarCheckBox = vToolbarCheckBox2;
        } else {
            // In an existing item, the checkbox is looked up by its view id. Anything else at that
            // id leaves the checkbox null.
            View findViewById = menuItemView.findViewById(TorviriaToolbarIds.torviria_vtoolbar_menu_vcheckbox_rom14_0);
            if (findViewById instanceof VToolbarCheckBox) {
                vToolbarCheckBox = (VToolbarCheckBox) findViewById;
            } else {
                vToolbarCheckBox = null;
            }
        }
        // Without a checkbox, the item is neither sized nor given tap forwarding.
        if (vToolbarCheckBox == null) {
            AppMethodBeat.o(37010);
            return 65519;
        }
        // The item is made square, using the toolbar's menu-item width dimension for both sides.
        int dimensionPixelSize2 = ViewIdUtil.getDimensionPixelSize2(vToolbar.getContext(), TorviriaVtoolbarResIds.torviria_vtoolbar_menu_item_width_rom13_5);
        // frameLayout is null when the menu item already existed
        ViewUtils.setLayoutSize(frameLayout, dimensionPixelSize2, dimensionPixelSize2);
        final VToolbarCheckBox vToolbarCheckBox3 = vToolbarCheckBox;
        // Taps on the item outside the checkbox reach the same click path. The listener is set on
        // every call and replaces any earlier one.
        menuItemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                AppMethodBeat.i(36977);
                vToolbarCheckBox3.performClick();
                AppMethodBeat.o(36977);
            }
        });
        AppMethodBeat.o(37010);
        return 65519;
    }

    /**
     * Returns null when no item has id 65519, or when the item holds no VToolbarCheckBox with the
     * expected view id.
     */
    public static VToolbarCheckBox findCheckBox(VToolbar vToolbar) {
        AppMethodBeat.i(37021);
        View menuItemView = vToolbar.getMenuItemView(65519);
        if (menuItemView == null) {
            AppMethodBeat.o(37021);
            return null;
        }
        View findViewById = menuItemView.findViewById(TorviriaToolbarIds.torviria_vtoolbar_menu_vcheckbox_rom14_0);
        if (!(findViewById instanceof VToolbarCheckBox)) {
            AppMethodBeat.o(37021);
            return null;
        }
        VToolbarCheckBox vToolbarCheckBox = (VToolbarCheckBox) findViewById;
        AppMethodBeat.o(37021);
        return vToolbarCheckBox;
    }

    /**
     * Returns -1 when the checkbox is absent; otherwise returns the checkbox's own select type.
     */
    public static int getCheckBoxSelectType(VToolbar vToolbar) {
        AppMethodBeat.i(37018);
        VToolbarCheckBox findCheckBox = findCheckBox(vToolbar);
        if (findCheckBox == null) {
            AppMethodBeat.o(37018);
            return -1;
        }
        int vCheckBoxSelectType = findCheckBox.getVCheckBoxSelectType();
        AppMethodBeat.o(37018);
        return vCheckBoxSelectType;
    }

    /**
     * Does nothing when addCheckBoxMenu has not yet put a checkbox on this toolbar.
     */
    public static void setSelectType(VToolbar vToolbar, int i, VToolbarCheckBox.CheckTypeChangedListener checkTypeChangedListener) {
        AppMethodBeat.i(37014);
        VToolbarCheckBox findCheckBox = findCheckBox(vToolbar);
        if (findCheckBox == null) {
            AppMethodBeat.o(37014);
        } else {
            findCheckBox.setSelectType(i, checkTypeChangedListener);
            AppMethodBeat.o(37014);
        }
    }

    /**
     * Like setSelectType, this does nothing when findCheckBox finds no checkbox.
     */
    public static void setCheckTypeChangedListener(VToolbar vToolbar, VToolbarCheckBox.CheckTypeChangedListener checkTypeChangedListener) {
        AppMethodBeat.i(37016);
        VToolbarCheckBox findCheckBox = findCheckBox(vToolbar);
        if (findCheckBox == null) {
            AppMethodBeat.o(37016);
        } else {
            findCheckBox.setCheckTypeChangedListener(checkTypeChangedListener);
            AppMethodBeat.o(37016);
        }
    }
}
