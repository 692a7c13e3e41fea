package com.baidu;

import com.baidu.input_vivo.R;

public interface PrefKeys2 {
    /**
     * Interface fields are initialized in textual order on first access, so
     * AppConfig3.getApplication() must return a usable application by then.
     */
    String doutuLockHintKey = loadDoutuLockHintKey();

    String doutuUsedKey = getResourceString(R.string.pref_key_doutu_used);

    String arPublishToSquareKey = getResourceString(R.string.pref_key_ar_publish_to_square);

    boolean tietuRandomSendInit = initTietuRandomSendHint();

    static String getResourceString(int resId) {
        return AppConfig3.getApplication().getResources().getString(resId);
    }

    /** Resolves several preference keys in turn; only the doutu lock hint key is kept. */
    static String loadDoutuLockHintKey() {
        // These lookups' results are discarded.
        getResourceString(R.string.pref_key_debug_face_performance);
        getResourceString(R.string.pref_key_MI_DEFAULT_TIETU);
        getResourceString(R.string.pref_key_tietu_recommend_inside_ver);
        getResourceString(R.string.pref_key_add_collection_hint_shown);
        return getResourceString(R.string.pref_key_doutu_lock_hint_shown);
    }

    /** Resolves the tietu random send hint key and always reports true. */
    static boolean initTietuRandomSendHint() {
        getResourceString(R.string.pref_key_tietu_random_send_hint);
        return true;
    }
}
