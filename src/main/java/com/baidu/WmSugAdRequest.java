/*
 * Holds an immutable suggestion-ad request made of index, query and sugInfo, with value equality
 * over all three fields. The constructor rejects a null query or sugInfo, so hashCode can call
 * their hashCode without null checks. equals and hashCode stay consistent because both use the
 * same fields.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreCandInfo;

import kotlin.jvm.internal.Intrinsics;

public final class WmSugAdRequest {
    public final int index;
    public final String query;
    public final IptCoreCandInfo.WmSugAdInfo sugInfo;

    public WmSugAdRequest(int i, String str, IptCoreCandInfo.WmSugAdInfo wmSugAdInfo) {
        // checkNotNullParameter throws when either argument is null, before any field is set.
        Intrinsics.checkNotNullParameter(str, "query");
        Intrinsics.checkNotNullParameter(wmSugAdInfo, "sugInfo");
        AppMethodBeat.i(145837);
        this.index = i;
        this.query = str;
        this.sugInfo = wmSugAdInfo;
        AppMethodBeat.o(145837);
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getQuery() {
        return this.query;
    }

    public final IptCoreCandInfo.WmSugAdInfo getSugInfo() {
        return this.sugInfo;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(145840);
        String str = "WmSugAdReq(index=" + this.index + ", query=" + this.query + ", sugInfo=" + this.sugInfo + ')';
        AppMethodBeat.o(145840);
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(145842);
        if (this == obj) {
            AppMethodBeat.o(145842);
            return true;
        } else if (!(obj instanceof WmSugAdRequest)) {
            AppMethodBeat.o(145842);
            return false;
        } else {
            WmSugAdRequest wmSugAdRequest = (WmSugAdRequest) obj;
            // Fields are compared in the order index, query, sugInfo, stopping at the first
            // difference; areEqual is a null-tolerant equals.
            if (this.index != wmSugAdRequest.index) {
                AppMethodBeat.o(145842);
                return false;
            } else if (!Intrinsics.areEqual((Object) this.query, (Object) wmSugAdRequest.query)) {
                AppMethodBeat.o(145842);
                return false;
            } else if (!Intrinsics.areEqual(this.sugInfo, wmSugAdRequest.sugInfo)) {
                AppMethodBeat.o(145842);
                return false;
            } else {
                AppMethodBeat.o(145842);
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(145841);
        // Standard 31-multiplier mix: index 2 with query hash q and info hash s gives (2*31 +
        // q)*31 + s = 1922 + 31q + s.
        int hashCode = (((Integer.hashCode(this.index) * 31) + this.query.hashCode()) * 31) + this.sugInfo.hashCode();
        AppMethodBeat.o(145841);
        return hashCode;
    }
}
