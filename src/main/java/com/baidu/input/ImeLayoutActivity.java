package com.baidu.input;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.CandidateSortPanel;
import com.baidu.LazyCorpusManagePanel;
import com.baidu.PageNavigator;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input_vivo.R;

/**
 * The screen that the router opens with a "type" extra for a page of the keyboard's content:
 * type 8 is the lazy corpus manager (LazyCorpusManagePanel: the corpus categories, which can be
 * hidden and put in another order, and the way to the user's own corpus). Types 2 and 4 are the
 * candidate sort pages (CandidateSortPanel, opened on its manage page): 2 the candidate bar's
 * items, 4 the tools.
 */
public class ImeLayoutActivity extends AppCompatActivity {
    /** The "type" of the lazy corpus manager. */
    public static final int TYPE_LAZY_CORPUS_MANAGE = 8;
    /** The "type" of the candidate bar's items' sort pages. */
    public static final int TYPE_CANDIDATE_SORT = 2;
    /** The "type" of the tools' sort pages. */
    public static final int TYPE_TOOL_SORT = 4;

    /** The page on show, or null for a type without one. */
    public PageNavigator panel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", 0);
        if (type != TYPE_LAZY_CORPUS_MANAGE && type != TYPE_CANDIDATE_SORT && type != TYPE_TOOL_SORT) {
            // A type without a page shows its title in the action bar of the titled pages.
            setTheme(R.style.ImeTitledPageTheme);
        }
        super.onCreate(savedInstanceState);
        if (type == TYPE_LAZY_CORPUS_MANAGE) {
            LazyCorpusManger.init();
            panel = new LazyCorpusManagePanel(this);
            setContentView(panel.getView2());
            panel.setCurrentPage(1);
        } else if (type == TYPE_CANDIDATE_SORT || type == TYPE_TOOL_SORT) {
            panel = new CandidateSortPanel(this, type == TYPE_CANDIDATE_SORT ? 0 : 1);
            setContentView(panel.getView2());
            panel.setCurrentPage(2);
        } else {
            setTitle(R.string.screen_title_ime_layout_activity);
        }
    }

    @Override
    public void onBackPressed() {
        if (panel != null) {
            // The page steps back itself: out of its edit mode, or closes the screen.
            panel.setVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (panel != null) {
            panel.refresh();
        }
        super.onDestroy();
    }
}
