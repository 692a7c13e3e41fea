/*
 * Parses a view-intent result from JSON into an event carrying a target name, or returns null when
 * the input does not describe one.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class ViewObjectEvent extends NluResultElement {
    public String targetName;

    public ViewObjectEvent(JSONObject json) {
        super(json);
        // Fixes the domain to 3 after the superclass constructor has run, whatever the JSON holds.
        domain = 3;
    }

    public static ViewObjectEvent fromJson(JSONObject wrapper) {
        AppMethodBeat.i(30141);
        if (wrapper != null) {
            // Null comes back for a null wrapper, an intent other than view, no object member, or
            // an empty name; for example, a missing name gives optString's empty string and so
            // null.
            if (!"view".equals(wrapper.optString("intent"))) {
                AppMethodBeat.o(30141);
                return null;
            }
            String payload = "object";
            JSONObject obj = wrapper.optJSONObject(payload);
            if (obj == null) {
                AppMethodBeat.o(30141);
                return null;
            }
            // The superclass receives the whole wrapper, not only the object member.
            ViewObjectEvent event = new ViewObjectEvent(wrapper);
            String name = "name";
            event.targetName = obj.optString(name);
            if (TextUtils.isEmpty(event.targetName)) {
                AppMethodBeat.o(30141);
                return null;
            }
            AppMethodBeat.o(30141);
            return event;
        }
        AppMethodBeat.o(30141);
        return null;
    }

    public String getTargetName() {
        return targetName;
    }
}
