/*
 * Describes one plugin entry. Gson maps its fields from the JSON keys named in @SerializedName,
 * and getStatus combines type and isLocal into one status code.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

public class PluginInfo2 {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("icon")
    public String icon;

    @SerializedName("version")
    public long version;

    @SerializedName("is_local")
    public boolean isLocal;

    @SerializedName("type")
    public int type;

    /**
     * Delegates with isLocal false. Neither constructor sets type, so it stays 0 and getStatus
     * returns 0 until type is assigned.
     */
    public PluginInfo2(String id, String app, String icon, long version) {
        this(id, app, icon, version, false);
    }

    public String getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public final int getStatus() {
        // Status table: type 2 gives 3 when local and 1 otherwise; any other type gives 2 when
        // local and 0 otherwise. Example: type 5 with isLocal true returns 2.
        if (this.type != 2) {
            return this.isLocal ? 2 : 0;
        }
        return this.isLocal ? 3 : 1;
    }

    public long getVersion() {
        return this.version;
    }

    public boolean isLocal() {
        return this.isLocal;
    }

    public PluginInfo2(String id, String title, String icon, long version, boolean isLocal) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.version = version;
        this.isLocal = isLocal;
    }
}
