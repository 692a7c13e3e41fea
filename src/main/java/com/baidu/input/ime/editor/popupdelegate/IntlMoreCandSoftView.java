package com.baidu.input.ime.editor.popupdelegate;

import com.baidu.MoreCandView;
import com.baidu.input.ImeService;

/**
 * The more-candidates window of the international (non-Chinese) keyboards. It shows the
 * service's more-candidates view ({@link ImeService#moreCandView}) at the keyboard's anchor and
 * lays it out again when the candidates change.
 */
public class IntlMoreCandSoftView {
    private final ImeService service;

    public IntlMoreCandSoftView(ImeService service) {
        this.service = service;
    }

    /** Shows the more-candidates view at the keyboard's anchor. */
    public void show() {
        MoreCandView view = this.service != null ? this.service.moreCandView : null;
        if (view != null && this.service.keyboardView != null) {
            view.layoutView(this.service.keyboardView.getAnchorView(), false);
        }
    }

    /** The candidates changed: the view, when showing, is laid out and drawn again. */
    public void update() {
        MoreCandView view = this.service != null ? this.service.moreCandView : null;
        if (view != null && view.isShowing()) {
            view.refreshCandidateView();
            view.refreshView();
        }
    }
}
