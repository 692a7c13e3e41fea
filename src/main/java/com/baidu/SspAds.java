/*
 * Holds an ad list and an id bound to the JSON keys "ads" and "id", with a readable toString.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class SspAds {
    @JsonKey("ads")
    public List<AdData> ads;
    @JsonKey("id")
    public String id;

    public List<AdData> getAds() {
        return this.ads;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(44821);
        String str = "SSPAds{ads=" + this.ads + ", id='" + this.id + '\'' + '}';
        AppMethodBeat.o(44821);
        return str;
    }
}
