/*
 * Extends VivoBaseActivity with list-screen members: access to the adapter and list view,
 * selection queries and setters, and an item click hook. The constructor and each list member
 * throw a RuntimeException after passing their own number to AppMethodBeat.o, and the members
 * first pass that same number to AppMethodBeat.i. Only onWindowFocusChanged returns normally.
 */
package com.vivo.app;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VivoBaseListActivity extends VivoBaseActivity {
    public VivoBaseListActivity() {
        super();
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(18115);
        throw e;
    }

    public ListAdapter getListAdapter() {
        AppMethodBeat.i(18118);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(18118);
        throw e;
    }

    public ListView getListView() {
        AppMethodBeat.i(18125);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(18125);
        throw e;
    }

    /**
     * Returns a long to match the id parameter of onListItemClick, but throws before any id is
     * read.
     */
    public long getSelectedItemId() {
        AppMethodBeat.i(18129);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(18129);
        throw e;
    }

    public int getSelectedItemPosition() {
        AppMethodBeat.i(18134);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(18134);
        throw e;
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
        AppMethodBeat.i(18147);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(18147);
        throw e;
    }

    /**
     * The superclass handler runs before AppMethodBeat.at, so VivoBaseActivity handles the focus
     * change first.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    /**
     * Because this setter throws, no adapter set here can reach getListAdapter or getListView.
     */
    public void setListAdapter(ListAdapter adapter) {
        AppMethodBeat.i(18137);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(18137);
        throw e;
    }

    public void setSelection(int position) {
        AppMethodBeat.i(18141);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(18141);
        throw e;
    }
}
