package com.baidu;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * The list of voice languages shown in the language dialog: it makes its view, takes the
 * languages as switches, scrolls to the one in use and reports clicks.
 */
public interface LanguageListView {
    /**
     * Told of a click on a language: its index, its name and whether it is checked now. The same
     * listener serves the plain list popup, so it is one of that popup's listeners.
     */
    interface ItemClickCallback extends PopupListView.OnItemClickListener {
    }

    /** Makes the view in the given (themed) context; null when the list cannot be shown. */
    View createView(Context context);

    /**
     * Fills the list; showNew marks the languages added since the user last looked.
     */
    void init(boolean showNew, int count, String current, ArrayList<NamedSwitch> items);

    void setOnItemClick(ItemClickCallback callback);

    void smoothScrollToPosition(int position);
}
