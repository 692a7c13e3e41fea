package com.baidu;

import com.baidu.input.ImeService;

/**
 * The suggestion session of the keyboard: it owns the suggestion bar, knows where the bar is
 * anchored on screen, and opens, cancels and closes the suggestions and their "more" popup.
 */
public class AnchorProvider {
    public final ImeService imeService;
    public final ResourceKeyPair resources;
    public SugBarView sugBar;
    public SugMoreView moreView;
    public int x;
    public int y;
    public int width;
    public int height;
    /** A suggestion load is waiting for its answer. */
    public boolean loading;
    public boolean shown;

    public AnchorProvider(ImeService imeService, ResourceKeyPair resources) {
        this.imeService = imeService;
        this.resources = resources;
    }

    public SugBarView getSugBar() {
        return sugBar;
    }

    public void setSugBar(SugBarView sugBar) {
        this.sugBar = sugBar;
    }

    /** Top of the suggestion bar on screen. */
    public int getY() {
        return y;
    }

    /** Places the "more" popup of the suggestions at the bar's anchor. */
    public void showMoreView(SugMoreView view, int x, int y, int width, int height) {
        this.moreView = view;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        shown = true;
    }

    /** Drops a suggestion load that has not answered yet. */
    public void cancelSug() {
        loading = false;
    }

    /** Closes the suggestions: the "more" popup goes and the load stops. */
    public void closeSug() {
        cancelSug();
        if (moreView != null && moreView.isPopupShowing()) {
            moreView.dismissLater();
        }
        shown = false;
    }

    /** Ends the session when the input ends. */
    public void stop() {
        closeSug();
    }

    /** Clears the bar's suggestion state. */
    public void reset() {
        closeSug();
        if (sugBar != null) {
            sugBar.resetSugState();
        }
    }

    /** Shows the bar again with its current suggestions. */
    public void refresh() {
        if (sugBar != null) {
            sugBar.refreshSugBar();
        }
    }

    /** Whether the editor takes GIF images (rich content) from suggestions. */
    public boolean supportsGif() {
        android.view.inputmethod.EditorInfo info = imeService == null ? null : imeService.getCurrentInputEditorInfo();
        if (info == null || info.contentMimeTypes == null) {
            return false;
        }
        for (String type : info.contentMimeTypes) {
            if ("image/gif".equals(type) || "image/*".equals(type)) {
                return true;
            }
        }
        return false;
    }
}
