/*
 * Owns an ArSquareView and the inflated root view it attaches to, and shows or hides that root
 * view. show and the view's load-listener callback both read the current item from KeyDispatcher.
 * When that item is an AREmojiInfo, it is wrapped in a new IdentifiableItem that becomes the
 * view's pending item.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ArSquareLayoutHolder implements ArLayoutView {
    public View view;
    public IdentifiableItem workingRecord;
    public ArSquareView workingView;

    public ArSquareLayoutHolder(Context context) {
        AppMethodBeat.i(122529);
        init(context);
        AppMethodBeat.o(122529);
    }

    public void init(Context context) {
        AppMethodBeat.i(122535);
        this.workingView = new ArSquareView(context);
        // The listener is set before onAttach, so any load event raised during attachment already
        // reaches bindRecord.
        this.workingView.setLoadListener((ArSquareView.LoadListener) this::bindRecord);
        InflatedLayout layout = new InflatedLayout(context, null, LayoutIds.ar_square_layout);
        this.workingView.onAttach(layout);
        this.view = layout.getRootView();
        AppMethodBeat.o(122535);
    }

    public void hide() {
        AppMethodBeat.i(122538);
        View current = this.view;
        // 8 is View.GONE. The call is skipped when the view is missing or already gone.
        if (!(current == null || current.getVisibility() == 8)) {
            this.view.setVisibility(8);
        }
        AppMethodBeat.o(122538);
    }

    public final void bindRecord() {
        AppMethodBeat.i(122547);
        Object item = KeyDispatcher.getInstance().getCurrentItem();
        // Any other item, including null, leaves workingRecord and the view's pending state as
        // they were.
        if (!(item instanceof AREmojiInfo)) {
            AppMethodBeat.o(122547);
            return;
        }
        this.workingRecord = new IdentifiableItem((AREmojiInfo) item);
        this.workingView.setPending(true, this.workingRecord);
        this.workingView.addPendingItem(this.workingRecord);
        AppMethodBeat.o(122547);
    }

    public void show() {
        AppMethodBeat.i(122541);
        // The record is bound before the view is made visible (0 is View.VISIBLE), and then a
        // missing or already visible view is left alone.
        bindRecord();
        View current = this.view;
        if (!(current == null || current.getVisibility() == 0)) {
            this.view.setVisibility(0);
        }
        AppMethodBeat.o(122541);
    }

    public View getView() {
        return this.view;
    }
}
