/*
 * Handles clicks on an item that carries an EmoticonDetailModel. After the base click handling
 * runs, it hands the model and the view's context to whatever EmoticonDetailListener the
 * ClickEventHub singleton currently holds.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.model.EmoticonDetailModel;

public final class EmoticonDetailClickListener extends ItemClickListener2 {
    public final EmoticonDetailModel emoticonDetail;

    public EmoticonDetailClickListener(EmoticonDetailModel emoticonDetailModel) {
        this.emoticonDetail = emoticonDetailModel;
    }

    @Override
    public void onViewAttached(View view) {
        AppMethodBeat.i(90015);
        Preconditions4.checkNotNullParameter(view, "view");
        AppMethodBeat.o(90015);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(90008);
        Preconditions4.checkNotNullParameter(view, "view");
        super.onClick(view);
        // A null model or an empty listener slot leaves only the base handling. The listener is
        // fetched on each click, so a listener registered after construction is still used.
        if (this.emoticonDetail != null) {
            EmoticonDetailListener emoticonDetailListener = ClickEventHub.Companion.getInstance().getEmoticonDetailClick().get();
            if (emoticonDetailListener != null) {
                Context context = view.getContext();
                Preconditions4.checkNotNullExpressionValue(context, "view.context");
                emoticonDetailListener.onDetailLoaded(context, this.emoticonDetail);
            }
        }
        AppMethodBeat.o(90008);
    }
}
