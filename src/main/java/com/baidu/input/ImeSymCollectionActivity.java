package com.baidu.input;

import android.os.Bundle;

import com.baidu.CollectionManagePage;
import com.baidu.ToolbarItem;
import com.baidu.input_vivo.R;

/**
 * The collected symbols screen: the symbols the user collected, three to a row; the bar's edit
 * item turns on the delete mode, where the symbols are checked and removed with the bottom button.
 * Opened by the router (75) with an explicit intent. The page is {@link CollectionManagePage}.
 */
public class ImeSymCollectionActivity extends BaseVToolbarActivity {

    public CollectionManagePage page;

    @Override
    public ToolbarItem getToolbarBean() {
        return new ToolbarItem(getString(R.string.screen_title_ime_sym_collection_activity),
                v -> page.setVisible(true), getString(R.string.edit), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_sym_collection_activity);
        page = new CollectionManagePage(this, false);
        setContentView(page.getView2());
        page.setCurrentPage(1);
    }

    @Override
    public void onBackPressed() {
        // The page steps back itself: out of the delete mode, or closes the screen.
        page.setVisible(false);
    }

    @Override
    protected void onDestroy() {
        page.refresh();
        super.onDestroy();
    }
}
