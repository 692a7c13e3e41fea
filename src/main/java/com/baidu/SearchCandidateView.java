/*
 * Keeps search bar state and mirrors it into a SearchDefaultCandView once createView has built
 * one. The hint and listener are stored and also forwarded to the view. The text is only stored.
 * The type and input text go straight to the view and are lost when no view exists. registerViews
 * maps three route strings to search view classes, and reset clears the view, the stored strings
 * and the listener.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.emojisearch.SearchDefaultCandView;
import com.baidu.input.ime.emojisearch.SearchSoftView;
import com.baidu.input.ime.emojisearch.SearchTextInputCandView;

public class SearchCandidateView extends BaseCandidate implements SearchManager {
    public SearchDefaultCandView candView;
    public String hint;
    public String text;
    public EmotionCandView listener;
    public boolean visible;

    @Override
    public View getView() {
        return this.candView;
    }

    @Override
    public void reset() {
        // visible is left unchanged, so isVisible keeps its value across reset.
        this.candView = null;
        this.text = null;
        this.hint = null;
        this.listener = null;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public void createView() {
        AppMethodBeat.i(144408);
        // The new view receives none of the stored hint, text or listener; set them after this
        // call for them to reach it.
        this.candView = new SearchDefaultCandView(this.context);
        AppMethodBeat.o(144408);
    }

    @Override
    public EmotionCandView getListener() {
        return this.listener;
    }

    @Override
    public String getHint() {
        return this.hint;
    }

    @Override
    public void setListener(EmotionCandView emotionCandView) {
        AppMethodBeat.i(144407);
        this.listener = emotionCandView;
        SearchDefaultCandView searchDefaultCandView = this.candView;
        if (searchDefaultCandView != null) {
            // A listener set before createView is kept in the field but never reaches the view
            // built later.
            searchDefaultCandView.setOnSearchBarListener(this.listener);
        }
        AppMethodBeat.o(144407);
    }

    @Override
    public void setType(byte type) {
        AppMethodBeat.i(144405);
        SearchDefaultCandView searchDefaultCandView = this.candView;
        if (searchDefaultCandView != null) {
            searchDefaultCandView.setType(type);
        }
        AppMethodBeat.o(144405);
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void setText(String text) {
        // Only the field changes. setInputText is what puts text into the view, and it in turn
        // leaves getText unchanged.
        this.text = text;
    }

    @Override
    public void setInputText(String text) {
        AppMethodBeat.i(144406);
        SearchDefaultCandView searchDefaultCandView = this.candView;
        if (searchDefaultCandView != null) {
            searchDefaultCandView.setText(text);
        }
        AppMethodBeat.o(144406);
    }

    @Override
    public void registerViews() {
        AppMethodBeat.i(144410);
        // Each route string is bound to one view class, so the three calls register three separate
        // routes.
        ViewRouter.registerView("cand/emoji/search/default", SearchDefaultCandView.class);
        ViewRouter.registerView("cand/emoji/search/input", SearchTextInputCandView.class);
        ViewRouter.registerView("soft/emoji/search/input", SearchSoftView.class);
        AppMethodBeat.o(144410);
    }

    /**
     * Query changes are ignored here.
     */
    @Override
    public void onQueryChanged(String query) {
    }

    @Override
    public void setSearchHint(String hint) {
        AppMethodBeat.i(144404);
        this.hint = hint;
        SearchDefaultCandView searchDefaultCandView = this.candView;
        if (searchDefaultCandView != null) {
            searchDefaultCandView.setHint(hint);
        }
        AppMethodBeat.o(144404);
    }
}
