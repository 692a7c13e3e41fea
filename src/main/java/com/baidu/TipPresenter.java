/*
 * Shows a floating tip for one emoji item and tears it down. show first dismisses any earlier tip,
 * then builds content from the item text and the keyboard geometry held in shared counters. It
 * anchors the window to the IME root view and records a count for the emoji id. dismissTip only
 * hides the window and keeps the reference, while dismiss and release also clear the service
 * interceptor and drop the window.
 */
package com.baidu;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class TipPresenter implements FeatureMarker {
    public TipWindow tipWindow;
    public EmojiPresenter helper;

    public TipPresenter(EmojiPresenter helper) {
        this.helper = helper;
    }

    public void show(Drawable drawable, Rect rect, EmojiBean item) {
        if (drawable == null || item == null) {
            return;
        }
        dismissTip();
        String text = helper.getItemText(item);
        tipWindow = new TipWindow();
        // The width is the difference of two shared counters, and the bottom space is the status
        // bar height plus the navigation bar height.
        int width = ImeEventHub.counterD - ImeEventHub.counterC;
        int bottomHeight = DimenUtils.getStatusBarHeight() + DimenUtils.getNavBarHeight();
        // Offset shifts the caller's Rect in place, so the caller's copy is moved down by counterB
        // as well.
        rect.offset(0, ImeEventHub.counterB);
        TipContent tipContent = new TipContent(AppContext.getContext(), rect, text, drawable, width, bottomHeight);
        tipWindow.show(AppContext.getContext(), tipContent, width, bottomHeight);
        ImeHost imeUI = ModuleManager2.get(ImeHost.class);
        View root = imeUI.getRootView();
        tipWindow.setAnchorView(root);
        BehaviorLogger.getInstance().addCount(50275, item.getEmojiId());
    }

    public final void dismissTip() {
        if (tipWindow != null) {
            tipWindow.dismiss();
        }
    }

    /**
     * Differs from dismiss only in calling release on the window instead of dismiss; both leave
     * tipWindow null so the next show starts fresh.
     */
    public void release() {
        if (null != tipWindow) {
            tipWindow.release();
            ImeGlobal.imeService.setInterceptor(null);
            tipWindow = null;
        }
    }

    public void dismiss() {
        if (null != tipWindow) {
            tipWindow.dismiss();
            ImeGlobal.imeService.setInterceptor(null);
            tipWindow = null;
        }
    }
}
