/*
 * Builds a CardItem from ad info and a JSON object, picking the subtype by an int type code.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class ComponentFactory2 {

    public static final CardItem create(AdInfo2 info, int type, JSONObject jSONObject) {
        AppMethodBeat.i(141500);
        CardItem adComponentInfo = null;
        // Returns null if either argument is null or the type matches no case; e.g. type 2 yields
        // a NotificationInfo and type 3 yields null.
        if (jSONObject != null && info != null) {
            switch (type) {
                case 1:
                    adComponentInfo = new ResourceInfo(info, jSONObject);
                    break;
                case 2:
                    adComponentInfo = new NotificationInfo(info, jSONObject);
                    break;
            }
        }
        AppMethodBeat.o(141500);
        return adComponentInfo;
    }
}
