/*
 * Preference key strings read from string resources once, when the class loads, so AppConfig3's
 * application must exist before first use. If a resource id is missing, getString throws and class
 * initialization fails.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public final class PrefKeys {
    public static final String numInEn26Key;
    public static final String oemPrivacyNoticeKey;
    public static final String openSourceKey;
    public static String smsCodeKey;
    public static final String uniqueResultSwitchKey;

    static {
        AppMethodBeat.i(125480);
        openSourceKey = AppConfig3.getApplication().getString(R.string.pref_key_OPEN_SOURCE);
        oemPrivacyNoticeKey = AppConfig3.getApplication().getString(R.string.pref_key_oem_privacy_notice);
        numInEn26Key = AppConfig3.getApplication().getString(R.string.pref_key_num_in_en26);
        uniqueResultSwitchKey = AppConfig3.getApplication().getString(R.string.pref_key_unique_result_switch);
        // A literal rather than a resource, and the only field that is not final, so callers can
        // reassign it.
        smsCodeKey = "SMS_CODE";
        AppMethodBeat.o(125480);
    }
}
