/*
 * Extends a list item view with two CellItem actions. After each layout change it tags the
 * download button and the arrow view with this item under R.id.tag_info, so a shared click
 * listener can read the item back from the clicked view. It also points the primary action's
 * boundView at the download button.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class DualButtonItem extends CikuItemView {
    public StoreCellView.CellItem primaryAction;
    public StoreCellView.CellItem secondaryAction;

    public DualButtonItem(Context context, CharSequence name2, CharSequence size, CharSequence desc, boolean none, int type, boolean hostIcon, View.OnClickListener listener, int dlStatus, boolean isHot, StoreCellView.CellItem primaryAction2, StoreCellView.CellItem secondaryAction2) {
        super(context, name2, size, desc, none, type, hostIcon, listener, dlStatus, isHot);
        this.primaryAction = primaryAction2;
        this.secondaryAction = secondaryAction2;
    }

    @Override // com.baidu.CikuItemView
    public void onLayoutChanged(final View itemView, int newDlStatus, int progress) {
        AppMethodBeat.i(147504);
        // The parent's update runs first, and the tagging below is repeated on every layout
        // change; either view may be null, so each is checked on its own.
        super.onLayoutChanged(itemView, newDlStatus, progress);
        View view = this.downloadButton;
        if (view != null) {
            view.setTag(R.id.tag_info, this);
            // primaryAction must be non-null whenever a download button exists, or this assignment
            // throws; the secondary action is never bound to a view here.
            this.primaryAction.boundView = this.downloadButton;
        }
        ImageView imageView = this.arrowView;
        if (imageView != null) {
            imageView.setTag(R.id.tag_info, this);
        }
        AppMethodBeat.o(147504);
    }

    public StoreCellView.CellItem getPrimaryAction() {
        return this.primaryAction;
    }

    public StoreCellView.CellItem getSecondaryAction() {
        return this.secondaryAction;
    }
}
