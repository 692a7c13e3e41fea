package com.baidu.input;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.LazyCorpusEditor;
import com.baidu.ToolbarItem;
import com.baidu.input_vivo.R;

/**
 * The user's own lazy corpus (懒人语料): the phrases the user added, which can be opened, put in
 * another order and removed in the edit mode, with the button that adds one. The router opens it
 * (80) from the corpus manager's "my corpus" entry; a "tips" extra shows the collection tip once.
 * The page is {@link LazyCorpusEditor}; it reloads the phrases whenever the screen comes back, so
 * that a phrase added or edited on {@link ImeLazyCorpusAddActivity} shows.
 */
public class ImeLazyCorpusActivity extends BaseVToolbarActivity {

    public LazyCorpusEditor editor;

    @Override
    public ToolbarItem getToolbarBean() {
        // The bar's menu item switches between browsing and editing, as the editor's title button does.
        return new ToolbarItem(getString(R.string.lazy_corpus_my), v -> editor.setEditMode(true),
                getString(R.string.edit), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editor = new LazyCorpusEditor(this, !TextUtils.isEmpty(getIntent().getStringExtra("tips")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        editor.refreshMode();
    }

    @Override
    public void onBackPressed() {
        editor.handleBack();
    }
}
