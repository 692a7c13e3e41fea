/*
 * Button config of type 6 that opens the third_app string from its JSON through
 * UrlOpener.openDefaultUrl. onClick opens it only while isEnabled holds and returns true. launch
 * opens it with no check and returns false. Title and subtitle are null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class ThirdAppPlugin extends ButtonConfig {
    public String thirdApp;

    public ThirdAppPlugin(TaskInfo taskInfo, JSONObject jSONObject) {
        super(taskInfo, jSONObject);
        // type is set after super returns, so it replaces whatever the superclass constructor
        // assigned.
        this.type = 6;
    }

    @Override
    public void parse(JSONObject jSONObject) {
        AppMethodBeat.i(77799);
        this.thirdApp = JsonFieldReader.getInstance().optString(jSONObject, "third_app");
        AppMethodBeat.o(77799);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public boolean launch() {
        AppMethodBeat.i(77808);
        UrlOpener.openDefaultUrl(this.thirdApp);
        AppMethodBeat.o(77808);
        return false;
    }

    @Override
    public boolean onClick() {
        AppMethodBeat.i(77804);
        if (isEnabled()) {
            UrlOpener.openDefaultUrl(this.thirdApp);
        }
        AppMethodBeat.o(77804);
        return true;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}
