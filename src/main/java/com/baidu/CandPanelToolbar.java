package com.baidu;

import com.baidu.input.pub.CoreString;

import java.util.ArrayList;
import java.util.List;

/**
 * The candidate panel's row of function icons, shown while there is no input, as the menu and
 * the candidate wrapper drive it: its icons are the logo menu's entries on the bar (the index
 * store's active list up to the operating start index), the highlighted one follows the function
 * in use, and the menu key opens or closes the logo menu.
 */
public class CandPanelToolbar implements CandidateToolbar {
    private final CandidatePanelView panel;

    /** The highlighted icon's index in the active list, -1 for none. */
    public int selectedIndex = -1;

    public CandPanelToolbar(CandidatePanelView panel) {
        this.panel = panel;
    }

    @Override
    public void selectIndex(int index) {
        selectedIndex = index;
        panel.invalidate();
    }

    @Override
    public void clearSelection() {
        selectIndex(-1);
    }

    @Override
    public void reset(boolean animate, boolean keepSelection) {
        CandIconManager.getInstance().init();
        if (!keepSelection) {
            selectedIndex = -1;
        }
        showIcons();
        panel.invalidate();
    }

    @Override
    public void reloadIcons() {
        DefLogoIconSource.getInstance().loadAll();
        showIcons();
        panel.invalidate();
    }

    /** Puts the icons on the bar: each entry's code, title and picture. */
    private void showIcons() {
        CandBar bar = panel.candBar;
        if (bar == null) {
            return;
        }
        List<LogoMenuItem2> items = CandIconManager.getInstance().getMenuItems();
        int count = Math.min(items.size(), CandIconManager.getOperatingStartIndex());
        List<CandBar.Icon> icons = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LogoMenuItem2 item = items.get(i);
            CoreString word = new CoreString();
            word.value = item.getTitle();
            CandBar.Icon icon = new CandBar.Icon(item.getCode(), word);
            icon.bitmap = item.getBitmap2();
            icons.add(icon);
        }
        bar.setIcons(icons);
        // The bar shows the toolbar while it has no candidates to show.
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.keyboardPanel != null) {
            ImeGlobal.imeService.changeCandState(ImeGlobal.imeService.isCandShown());
        }
    }

    @Override
    public void resetVoiceButton() {
        panel.invalidate();
    }

    @Override
    public void hideMenu() {
        Announcement holder = ImeGlobal.floatingWindowHolder;
        if (holder != null && holder.getPopupHandler() instanceof LogoMenuPopupView) {
            holder.hidePopup();
        }
    }

    @Override
    public void onMenuKey() {
        Announcement holder = ImeGlobal.floatingWindowHolder;
        if (holder != null && holder.getPopupHandler() instanceof LogoMenuPopupView) {
            holder.hidePopup();
        } else {
            ImeController.getInstance().performAction(31);
        }
    }
}
