/*
 * Fills the shared floating window with a share list placed inside the keymap area. The
 * constructor inflates the list, binds a ShareController2 to it, and adds a save entry when saving
 * is enabled. With saving off and no share targets, it shows a copied message and puts the share
 * text on the clipboard instead. The saveMode flag, set afterwards, changes both touch-up handling
 * and the screen height that getOffsetY uses.
 */
package com.baidu;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.share.ShareInfo;
import com.baidu.input_vivo.R;

public class ShareListDelegate extends FloatPopupBase {
    /**
     * Called on touch-up only in save mode; if it is null, a touch-up in save mode does nothing.
     */
    public ShareClickListener clickListener;
    public View contentView2;
    public boolean saveMode;
    public ShareController2 shareController;

    public interface ShareClickListener {
        void onClick();
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public int getContentHeight(int width) {
        return 0;
    }

    @Override
    public void initPaints() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void onDown(int x, int y) {
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerDown(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerUp(MotionEvent motionEvent) {
    }

    @Override
    public void release() {
    }

    @Override
    public void updateLayout() {
    }

    public ShareListDelegate(Announcement announcement, ShareInfo shareInfo, boolean saveEnabled) {
        super(announcement);
        AppMethodBeat.i(68966);
        this.shareController = new ShareController2();
        this.contentView.removeAllViews();
        this.contentView2 = ImeGlobal.imeService.getLayoutInflater().inflate(R.layout.search_share_list, null);
        this.shareController.bind(announcement.getContext(), this.contentView2, null, false, null);
        this.shareController.setSaveEnabled(saveEnabled);
        if (!saveEnabled) {
            if (!this.shareController.hasShareTargets(announcement.getContext())) {
                ((ImeTextView) this.contentView2.findViewById(R.id.share_text_center)).setText(R.string.search_share_copied);
                // Title, content and URL are joined by newlines, so "A", "B" and "C" become
                // "A\nB\nC"; a null part appears as the text null, by Java string concatenation.
                ClipboardUtils.copyText(announcement.getContext(), shareInfo.getTitle() + "\n" + shareInfo.getContent() + "\n" + shareInfo.getUrl());
            }
        } else {
            this.shareController.addShareItems(announcement.getContext(), (LinearLayout) this.contentView2.findViewById(R.id.search_share_list), null, R.drawable.search_save);
        }
        // Height is the keymap height minus the keyboard height, with the keyboard height as the
        // bottom margin; for example, 900 and 600 give a 300 px tall list sitting 600 px above the
        // parent's bottom.
        int keymapHeight = getKeymapHeight() - ImeState.getKeyboardHeight();
        int bottomMargin = ImeState.getKeyboardHeight();
        // Width runs from candidateWidthLandscape to keyboardPaddingBottom; with 80, 1000 and a
        // 1080 px screen, the list is 920 px wide with 80 px margins on both sides.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImeState.keyboardPaddingBottom - ImeState.candidateWidthLandscape, keymapHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(ImeState.candidateWidthLandscape, 0, AppConfig3.screenWidth - ImeState.keyboardPaddingBottom, bottomMargin);
        this.contentView.addView(this.contentView2, params);
        AppMethodBeat.o(68966);
    }

    public final int getKeymapHeight() {
        AppMethodBeat.i(68971);
        int height = ImeGlobal.imeService.getKeymapViewManager().getHeight();
        AppMethodBeat.o(68971);
        return height;
    }

    /**
     * Only the controller gets the new info; the clipboard text copied in the constructor is not
     * redone.
     */
    public void updateShareInfo(ShareInfo shareInfo) {
        AppMethodBeat.i(68974);
        this.shareController.setShareInfo(shareInfo);
        AppMethodBeat.o(68974);
    }

    @Override
    public void onUp(int x, int y) {
        AppMethodBeat.i(69001);
        if (!this.saveMode) {
            ImeGlobal.floatingWindowHolder.hidePopup();
        } else if (this.clickListener != null) {
            this.clickListener.onClick();
        }
        AppMethodBeat.o(69001);
    }

    /**
     * Save-mode example: an editor height of 200, a base height of 100 and a keymap of 900 give
     * 1200.
     */
    @Override
    public int getScreenHeight() {
        AppMethodBeat.i(69005);
        if (this.saveMode) {
            int height = CardUtils.getEditorTotalHeight(AppConfig3.getApplication()) + ImeState.keyboardBaseHeight + getKeymapHeight();
            AppMethodBeat.o(69005);
            return height;
        }
        int height = super.getScreenHeight();
        AppMethodBeat.o(69005);
        return height;
    }

    /**
     * Calls the overridden getScreenHeight, so save mode moves the popup; for example, keymap 900,
     * status bar 60 and screen height 1200 give an offset of -240.
     */
    @Override
    public int getOffsetY() {
        AppMethodBeat.i(69014);
        int keymapHeight = getKeymapHeight() + ImeState.statusBarHeight;
        int screenHeight = getScreenHeight();
        AppMethodBeat.o(69014);
        return keymapHeight - screenHeight;
    }

    public void setSaveMode(boolean saveMode) {
        this.saveMode = saveMode;
    }

    public void setClickListener(ShareClickListener shareClickListener) {
        this.clickListener = shareClickListener;
    }
}
