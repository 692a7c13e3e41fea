/*
 * A BasePopup typed to itself; the Context constructor calls init with that context, and the
 * no-argument one does not.
 */
package com.baidu.input.mechanicalkb.popupwin;

import android.content.Context;

import com.baidu.BasePopup;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EasyPopup extends BasePopup<EasyPopup> {
    public EasyPopup(){
        super();
    }

    public EasyPopup(Context context) {
        AppMethodBeat.i(136410);
        init(context);
        AppMethodBeat.o(136410);
    }
}
