/*
 * Click listener bound to a client page name and its resource model. On a click it forwards both,
 * together with the clicked view's context, to whatever page resource callback ClickEventHub
 * currently holds.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.dynamic.base.resource.parser.ClientPageResourceModel;

public final class ResourceClickHandler extends ItemClickListener2 {

    public final String clientPage;
    public final ClientPageResourceModel resourceModel;

    public ResourceClickHandler(String clientPage, ClientPageResourceModel resourceModel) {
        super();
        // Both arguments are checked before the trace starts or anything is stored, so a null
        // clientPage or resourceModel fails construction.
        Preconditions4.checkParameterNotNull(clientPage, "clientPage");
        Preconditions4.checkParameterNotNull(resourceModel, "resourceModel");
        AppMethodBeat.i(89177);
        this.clientPage = clientPage;
        this.resourceModel = resourceModel;
        AppMethodBeat.o(89177);
    }

    @Override
    public void onViewAttached(View view) {
        AppMethodBeat.i(89182);
        // Attaching does nothing beyond the null check.
        Preconditions4.checkParameterNotNull(view, "view");
        AppMethodBeat.o(89182);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(89180);
        Preconditions4.checkParameterNotNull(view, "view");
        // The superclass click handling always runs first, whether or not a callback is
        // registered.
        super.onClick(view);
        PageResourceCallback pageResourceCallback = ClickEventHub.Companion.getInstance().getCallbackRef().get();
        // The hub's reference can be empty; in that case the click ends after the superclass
        // handling.
        if (pageResourceCallback != null) {
            Context context = view.getContext();
            Preconditions4.checkValueNotNull(context, "view.context");
            pageResourceCallback.onResourceReady(context, this.clientPage, this.resourceModel);
        }
        AppMethodBeat.o(89180);
    }
}
