/*
 * Builds candidate cards for person results. create first asks isAcceptable whether the element is
 * non-null, has domain 6 and is a PersonNluElement, and returns null if not; otherwise it wraps
 * the element in an NluCandidate. FlaggedParams extends the creation parameters with one boolean
 * that create passes on as picture support; plain CreateParams give false.
 */
package com.baidu;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

// Parameterized item factory
public class ItemFactory2 extends CardHost.Factory<PersonNluElement> {

    public boolean isAcceptable(NluResultElement sp) {
        AppMethodBeat.i(17703);
        if (sp == null || 6 != sp.getDomain()) {
            AppMethodBeat.o(17703);
            return false;
        }
        PersonNluElement person = castTo(sp);
        if (person == null) {
            AppMethodBeat.o(17703);
            return false;
        }
        AppMethodBeat.o(17703);
        return true;
    }

    /**
     * Returns null rather than throwing for any other element type, which is how isAcceptable
     * detects a wrong type.
     */
    public PersonNluElement castTo(NluResultElement sp) {
        if (sp instanceof PersonNluElement) {
            return (PersonNluElement) sp;
        }
        return null;
    }

    @Override
    public CardHost create(CardHost.Factory.CreateParams params) {
        AppMethodBeat.i(17710);
        if (!isAcceptable(params.item)) {
            AppMethodBeat.o(17710);
            return null;
        }
        boolean supportPicture = false;
        if (params instanceof FlaggedParams) {
            supportPicture = ((FlaggedParams) params).flag;
        }
        // castTo cannot yield null here, because isAcceptable has already confirmed the element is
        // a PersonNluElement.
        NluCandidate item = new NluCandidate(castTo(params.item), params.listener, supportPicture);
        AppMethodBeat.o(17710);
        return item;
    }

    public static class FlaggedParams extends CardHost.Factory.CreateParams {
        // Additional context
        public final boolean flag;

        public FlaggedParams(Rect rect, NluResultElement sp, ViewGroup parent, CardHost.CardHostCallback callback, boolean flag) {
            super(rect, sp, parent, callback);
            this.flag = flag;
        }
    }
}
