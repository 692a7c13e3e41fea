/*
 * Gson-mapped holder for one feedback config: the JSON keys config_id and config_file fill the
 * public fields, and the getters read them back. A missing key leaves 0 or null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

public class DataFeedbackConfig {
    @SerializedName("config_id")
    public int configId;
    @SerializedName("config_file")
    public String configFile;

    public int getConfigId() {
        return this.configId;
    }

    public String getConfigFile() {
        return this.configFile;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(7397);
        // The text labels configFile as configUrl, so log output shows that name instead of the
        // field name.
        String text = "DataFeedbackConfigBean{configId=" + this.configId + ", configUrl='" + this.configFile + "'}";
        AppMethodBeat.o(7397);
        return text;
    }
}
