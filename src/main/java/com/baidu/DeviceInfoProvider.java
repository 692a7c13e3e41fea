/*
 * Supplies feedback metadata from FeedbackInfoCollector. getNames returns the log file list it
 * collects for the application, and getProperties wraps the text that appendExtras writes into a
 * single "extras" entry.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.List;

public class DeviceInfoProvider implements MetadataSource {

    @Override
    public List<String> getNames() {
        AppMethodBeat.i(148875);
        List<String> collectLogFiles = FeedbackInfoCollector.collectLogFiles(AppConfig3.getApplication());
        AppMethodBeat.o(148875);
        return collectLogFiles;
    }

    @Override
    public HashMap<String, String> getProperties() {
        AppMethodBeat.i(148874);
        StringBuilder sb = new StringBuilder();
        FeedbackInfoCollector.appendExtras(sb);
        // A fresh map is built on each call and holds only that one key.
        HashMap<String, String> properties = new HashMap<>();
        properties.put("extras", sb.toString());
        AppMethodBeat.o(148874);
        return properties;
    }
}
