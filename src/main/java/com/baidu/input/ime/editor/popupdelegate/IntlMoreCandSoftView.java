package com.baidu.input.ime.editor.popupdelegate;

import com.baidu.CandidatePanel;
import com.baidu.MoreCandView;
import com.baidu.input.ImeService;
import com.baidu.input.pub.CoreString;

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

    /**
     * Shows the more-candidates view at the keyboard's anchor: its map is set up for the current
     * input and it lists every candidate of the input. A second call while it shows closes it.
     */
    public void show() {
        MoreCandView view = this.service != null ? this.service.moreCandView : null;
        if (view != null && this.service.keyboardView != null) {
            if (view.isShowing()) {
                view.dismissSafely();
                return;
            }
            view.initMoreMap();
            view.setItems(candidates());
            view.onViewAttached(this.service.keyboardView.getAnchorView());
        }
    }

    /** The candidates, as the candidate bar's store holds them. */
    private static String[] candidates() {
        CandidatePanel store = CandidatePanel.getInstance();
        String[] words = new String[store.getCount()];
        for (int i = 0; i < words.length; i++) {
            CoreString word = store.getCandidate(i);
            words[i] = word == null ? null : word.value;
        }
        return words;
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
