/*
 * Builds the "&iid=" query fragment from ImeCommonParam.getIid, Base64-encoding the id when
 * requested. It records the time of each successful build so isOverIidFreq can tell whether twelve
 * hours have passed since then.
 */
package com.baidu.util;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class IidUtils {

    /**
     * Zero until the first successful build, so isOverIidFreq reports true before any build;
     * volatile so the check sees writes from other threads.
     */
    public static volatile long lastBuildIidCommonParamsTime = 0;
    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms.
     */
    public static final long GET_MAX_FREQ = 12 * 60 * 60 * 1000;  // iid获取间隔毫秒数

    /**
     * Always passes categoryPage as true, so this overload always Base64-encodes the id.
     */
    public static String buildIidCommonParams(Context mContext, boolean encrypt) {
        AppMethodBeat.i(30486);
        String iid = buildIidCommonParams(mContext, encrypt, true);
        AppMethodBeat.o(30486);
        return iid;
    }

    public static boolean isOverIidFreq() {
        AppMethodBeat.i(30503);
        boolean b = System.currentTimeMillis() - lastBuildIidCommonParamsTime > GET_MAX_FREQ;
        AppMethodBeat.o(30503);
        return b;
    }

    public static String buildIidCommonParams(Context context, boolean encrypt, boolean categoryPage) {
        AppMethodBeat.i(30494);
        String iid = ImeCommonParam.getIid(context);
        // A null id yields null and leaves the timestamp alone. The empty string that getIid
        // returns on error is not null and still produces a fragment.
        if (iid != null) {
            StringBuilder builder = new StringBuilder();
            if(categoryPage){
                iid = Base64Encoder.B64Encode(iid, "UTF-8");
            }
            lastBuildIidCommonParamsTime = System.currentTimeMillis();
            builder.append("&iid=").append(iid);
            String content = builder.toString();
            AppMethodBeat.o(30494);
            return content;
        } else {
            AppMethodBeat.o(30494);
            return null;
        }
    }


}
