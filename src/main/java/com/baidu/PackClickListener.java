/*
 * Click handler for an item identified by an int id and a title. After the base class handles the
 * click, it asks the shared ClickEventHub for the current dynamic click action. If one is set, it
 * passes the view's context, the id as a string and the title to onPackClick. A long click only
 * logs and returns false, so the event is not consumed.
 */
package com.baidu;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PackClickListener extends ItemClickListener2 {
    public final int packId;
    public final String packTitle;

    public PackClickListener(int i, String str, int i2) {
        Preconditions4.checkParameterNotNull(str, "packTitle");
        AppMethodBeat.i(94396);
        this.packId = i;
        this.packTitle = str;
        AppMethodBeat.o(94396);
    }

    @Override // com.baidu.ItemClickListener2
    public void onClick(View view) {
        AppMethodBeat.i(94407);
        Preconditions4.checkParameterNotNull(view, "view");
        super.onClick(view);
        // The provider is read on every click, so an action set after this listener was created
        // still applies. When no action is set, the click ends after the base handling.
        DynamicClickAction dynamicClickAction = ClickEventHub.Companion.getInstance().getClickActionProvider().get();
        if (dynamicClickAction != null) {
            Context context = view.getContext();
            Preconditions4.checkExpressionNotNull(context, "view.context");
            dynamicClickAction.onPackClick(context, String.valueOf(this.packId), this.packTitle);
        }
        AppMethodBeat.o(94407);
    }

    @Override // com.baidu.ItemClickListener2
    public boolean onLongClick(View view) {
        AppMethodBeat.i(94412);
        Preconditions4.checkParameterNotNull(view, "view");
        Log.d(PackClickListener.class.getSimpleName(), "onLongClick");
        AppMethodBeat.o(94412);
        return false;
    }
}
