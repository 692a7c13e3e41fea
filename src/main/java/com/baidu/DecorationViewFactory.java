/*
 * Builds a DecorationView card for NLU results that belong to domain 5 and are DecorationItem
 * instances. For anything else, or for a missing container, create returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DecorationViewFactory extends CardHost.Factory<DecorationItem> {
    public boolean isAcceptable(NluResultElement nluResultElement) {
        AppMethodBeat.i(35757);
        if (nluResultElement == null || 5 != nluResultElement.getDomain() || castToItem(nluResultElement) == null) {
            AppMethodBeat.o(35757);
            return false;
        }
        AppMethodBeat.o(35757);
        return true;
    }

    /**
     * Returns null for null or for any other element type, and isAcceptable treats that as a
     * rejection.
     */
    public DecorationItem castToItem(NluResultElement data) {
        if (data instanceof DecorationItem) {
            return (DecorationItem) data;
        }
        return null;
    }

    @Override
    public CardHost create(CardHost.Factory.CreateParams createParams) {
        AppMethodBeat.i(35765);
        if (!isAcceptable(createParams.item)) {
            AppMethodBeat.o(35765);
            return null;
        } else if (createParams.container == null) {
            AppMethodBeat.o(35765);
            return null;
        } else {
            // The view is built with the container's own context and receives the listener and the
            // item that was already checked.
            DecorationView view = new DecorationView(createParams.container.getContext(), createParams.container, createParams.listener, castToItem(createParams.item));
            AppMethodBeat.o(35765);
            return view;
        }
    }
}
