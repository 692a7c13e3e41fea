/*
 * Describes one plugin as read from JSON: its id, enabled flag, version, url, type and md5, each
 * field mapped by its @JsonKey name. Equality, hashing and the text form all use the same six
 * fields, so two models built from identical JSON compare equal and hash alike.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PluginModel {
    @JsonKey("id")
    public int id;
    @JsonKey("enable")
    public boolean enabled;
    @JsonKey("version")
    public int version;
    @JsonKey("url")
    public String url;
    @JsonKey("type")
    public String type;
    @JsonKey("md5")
    public String md5;

    public final String getMd5() {
        return md5;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    public final int getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(46086);
        if (this == other) {
            AppMethodBeat.o(46086);
            return true;
        } else if (!(other instanceof PluginModel)) {
            AppMethodBeat.o(46086);
            return false;
        } else {
            PluginModel that = (PluginModel)other;
            if (this.id != that.id) {
                AppMethodBeat.o(46086);
                return false;
            } else if (this.enabled != that.enabled) {
                AppMethodBeat.o(46086);
                return false;
            } else if (this.version != that.version) {
                AppMethodBeat.o(46086);
                return false;
            } else if (!Preconditions4.areEqual(this.url, that.url)) {
                AppMethodBeat.o(46086);
                return false;
            } else if (!Preconditions4.areEqual(this.type, that.type)) {
                AppMethodBeat.o(46086);
                return false;
            } else if (!Preconditions4.areEqual(this.md5, that.md5)) {
                AppMethodBeat.o(46086);
                return false;
            } else {
                AppMethodBeat.o(46086);
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(46080);
        // Folds the fields in declaration order as h = h * 31 + field, with enabled as 1 or 0 and
        // a null string as 0; for id 1, enabled true, version 0 and all strings null the steps
        // give 31, 32, 992, 30752, 953312, 29552672. Large values wrap in int arithmetic.
        int hash = Integer.hashCode(this.id) * 31;
        int enabledHash = this.enabled ? 1 : 0;
        int result = ((((hash + enabledHash) * 31 + Integer.hashCode(this.version)) * 31 + (this.url == null ? 0 : this.url.hashCode())) * 31
                + (this.type == null ? 0 : this.type.hashCode())) * 31 + (this.md5 == null ? 0 : this.md5.hashCode());
        AppMethodBeat.o(46080);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(46070);
        String text = "PlModel(id=" + this.id + ", enable=" + this.enabled + ", version=" + this.version + ", url=" + this.url + ", type=" + this.type + ", md5=" + this.md5 + ")";
        AppMethodBeat.o(46070);
        return text;
    }
}
