/*
 * Fills a caller-supplied Map with one entry per settings item. Each key is the text of a string
 * resource and each value is the matching int field of PreferenceKeys2, so a single map lookup
 * turns a key string into its numeric setting id. The constructor fetches the Resources once from
 * AppConfig3's application and keeps them in a field, and every later call reads strings through
 * that field. There are two entry points: call putPreferenceKeys directly, or go through the
 * Consumer5 accept method, which casts its argument to a Map and forwards it. Nothing is returned;
 * the only effect is the change to the passed map.
 */
package com.baidu;

import com.baidu.input_vivo.R;

import android.content.res.Resources;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

/**
 * The only state is the Resources reference, so one instance can fill any number of maps. Each
 * call adds the same set of pairs, with the key strings resolved against whatever configuration
 * those resources reflect at the time of the call.
 */
public final class PreferenceKeyMapper implements Consumer5 {
    /**
     * This field is public and not final, so code outside the class can replace it. For that
     * reason putPreferenceKeys checks it for null on every call instead of relying on the value
     * the constructor stored. If it is null, the whole fill does nothing.
     */
    public Resources resources;

    /**
     * Resolves the Resources once, at construction. This requires AppConfig3.getApplication() to
     * return a non-null application; if it returns null, the getResources call throws
     * NullPointerException and no instance is created.
     */
    public PreferenceKeyMapper() {
        // The i and o calls share the number 89849 and bracket the constructor body. Each method
        // in this class uses its own number, and on each path that completes normally, o receives
        // the same number that i received.
        AppMethodBeat.i(89849);
        // Only the Resources handle is stored here; no string is read yet. Every getString call
        // happens later inside putPreferenceKeys, so the key texts come from the resources as they
        // stand at fill time.
        this.resources = AppConfig3.getApplication().getResources();
        AppMethodBeat.o(89849);
    }

    // Maps each preference key string resource to its setting id.
    public void putPreferenceKeys(Map<String, Integer> preferenceKeysMap) {
        // Mutates the argument in place and returns nothing. When resources is non-null, the map
        // must be non-null and writable: a null map throws NullPointerException at the first put,
        // and an unmodifiable one throws UnsupportedOperationException there. When resources is
        // null, the map is never touched, so even a null map gets through without an error.
        // Entries already in the map whose keys match none of the resolved strings are left as
        // they are.
        AppMethodBeat.i(90161);
        // Handles the case where the public field has been cleared. The early return still calls
        // o(90161) first, so the pair opened by i(90161) is closed on this path just as it is on
        // the normal one.
        if (this.resources == null) {
            AppMethodBeat.o(90161);
            return;
        }
        // Every put from here on follows one pattern: getString turns a resource id into its text,
        // Integer.valueOf boxes the matching PreferenceKeys2 int, and put stores the pair. The key
        // is the resolved text, not the resource id. So if two distinct ids resolve to equal
        // strings, they collapse into one entry and the later put wins. For example, if
        // pref_key_login and pref_key_login_setting resolved to the same text, that text would end
        // up mapped to loginSettingKey, because the login_setting put runs later.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_login), Integer.valueOf(PreferenceKeys2.loginKey));
        // Map.put replaces any value already stored under the same string, including one the
        // caller put there before this call. A caller's earlier entry for a matching key is
        // therefore overwritten, not merged.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_general_setting), Integer.valueOf(PreferenceKeys2.generalSettingKey));
        // getString throws Resources.NotFoundException if an id has no string in the current
        // resources. That exception propagates out of the method. Every pair put before the
        // failing one stays in the map, the rest are never added, and the closing o(90161) call is
        // skipped.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_virtual), Integer.valueOf(PreferenceKeys2.virtualKey));
        // Integer.valueOf returns a cached Integer for values from -128 to 127 and may allocate a
        // new object above that range. Compare the map's values with equals or after unboxing, not
        // with ==, because ids outside that range can yield distinct objects from separate calls.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_hard_keyboard), Integer.valueOf(PreferenceKeys2.hardKeyboardKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_ciku), Integer.valueOf(PreferenceKeys2.cikuKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_advanced_setting), Integer.valueOf(PreferenceKeys2.advancedSettingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_cloud_backup), Integer.valueOf(PreferenceKeys2.cloudBackupKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_update), Integer.valueOf(PreferenceKeys2.updateKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_privacy_setting), Integer.valueOf(PreferenceKeys2.privacySettingKey));
        // pref_key_help here and pref_key_HELP further down are separate resource ids feeding
        // separate fields, helpKey and helpTopicKey. They share a map entry only if their resolved
        // strings are equal, and then helpTopicKey wins because it is put later. The same applies
        // to pref_key_phrase and pref_key_PHRASE, which feed phraseKey and phraseUpperKey.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_help), Integer.valueOf(PreferenceKeys2.helpKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_LANGUAGE), Integer.valueOf(PreferenceKeys2.languageKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_zicifreq), Integer.valueOf(PreferenceKeys2.zicifreqKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_BHCUT), Integer.valueOf(PreferenceKeys2.bhcutKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_wordassco), Integer.valueOf(PreferenceKeys2.wordAssocoKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_emoji_on_input), Integer.valueOf(PreferenceKeys2.emojiOnInputKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_emoji_on_lx), Integer.valueOf(PreferenceKeys2.emojiOnLxKey));
        // The MOHU entry is followed by twenty numbered entries, MH0 through MH19. Each pairs a
        // resource id with the field carrying the same number. No loop ties the suffixes together,
        // so adding or dropping one means editing the string resource, the PreferenceKeys2 field
        // and a put here, all by hand.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MOHU), Integer.valueOf(PreferenceKeys2.mohuKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH0), Integer.valueOf(PreferenceKeys2.mh0Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH1), Integer.valueOf(PreferenceKeys2.mh1Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH2), Integer.valueOf(PreferenceKeys2.mh2Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH3), Integer.valueOf(PreferenceKeys2.mh3Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH4), Integer.valueOf(PreferenceKeys2.mh4Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH5), Integer.valueOf(PreferenceKeys2.mh5Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH6), Integer.valueOf(PreferenceKeys2.mh6Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH7), Integer.valueOf(PreferenceKeys2.mh7Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH8), Integer.valueOf(PreferenceKeys2.mh8Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH9), Integer.valueOf(PreferenceKeys2.mh9Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH10), Integer.valueOf(PreferenceKeys2.mh10Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH11), Integer.valueOf(PreferenceKeys2.mh11Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH12), Integer.valueOf(PreferenceKeys2.mh12Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH13), Integer.valueOf(PreferenceKeys2.mh13Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH14), Integer.valueOf(PreferenceKeys2.mh14Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH15), Integer.valueOf(PreferenceKeys2.mh15Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH16), Integer.valueOf(PreferenceKeys2.mh16Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH17), Integer.valueOf(PreferenceKeys2.mh17Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH18), Integer.valueOf(PreferenceKeys2.mh18Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MH19), Integer.valueOf(PreferenceKeys2.mh19Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_BIG5), Integer.valueOf(PreferenceKeys2.big5Key));
        // CORRECTED1 pairs with correctedKey1, where the digit sits in a different place in the
        // field name. The pairing exists only in this put, so searching for the resource name
        // alone will not lead to the field.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CORRECTED1), Integer.valueOf(PreferenceKeys2.correctedKey1));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_KP_TIP_SHOW), Integer.valueOf(PreferenceKeys2.kpTipShowKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MIXENCH_SENTENCE), Integer.valueOf(PreferenceKeys2.mixenchSentenceKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_JUZI), Integer.valueOf(PreferenceKeys2.juziKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_WBPY), Integer.valueOf(PreferenceKeys2.wbpyKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_YUNSHURU), Integer.valueOf(PreferenceKeys2.yunshuruKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_PY26LISTFILTER), Integer.valueOf(PreferenceKeys2.py26ListFilterKey));
        // Mixed-case resource names such as pref_key_PortHWRecMode are used as written. The map
        // key is the resolved text, so the case of the resource name itself has no effect on
        // lookups; only the string value matters.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_PortHWRecMode), Integer.valueOf(PreferenceKeys2.portHwRecModeKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_LandHWRecMode), Integer.valueOf(PreferenceKeys2.landHwRecModeKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_HWspeed), Integer.valueOf(PreferenceKeys2.hwSpeedKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_HWcolorIdx), Integer.valueOf(PreferenceKeys2.hwColorIdxKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_HWbrush), Integer.valueOf(PreferenceKeys2.hwBrushKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_TRACEOPT1), Integer.valueOf(PreferenceKeys2.traceOpt1Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_TRACEOPT2), Integer.valueOf(PreferenceKeys2.traceOpt2Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_HKChooser), Integer.valueOf(PreferenceKeys2.hkChooserKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_ARROWCTRL), Integer.valueOf(PreferenceKeys2.arrowCtrlKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_HWLIAN), Integer.valueOf(PreferenceKeys2.hwLianKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_T9), Integer.valueOf(PreferenceKeys2.t9Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_addspace), Integer.valueOf(PreferenceKeys2.addSpaceKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_cap_first_word), Integer.valueOf(PreferenceKeys2.capFirstWordKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_ENSORT), Integer.valueOf(PreferenceKeys2.ensortKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_AUTO_ADD_PUNC), Integer.valueOf(PreferenceKeys2.autoAddPuncKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_spaceVoice), Integer.valueOf(PreferenceKeys2.spaceVoiceKey));
        // pref_key_91SYN feeds syn91Key. A Java identifier cannot start with a digit, so the field
        // puts the letters first while the resource name keeps the digits first.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_91SYN), Integer.valueOf(PreferenceKeys2.syn91Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_POPICON), Integer.valueOf(PreferenceKeys2.popIconKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_SLIDINGSETTING), Integer.valueOf(PreferenceKeys2.slidingSettingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_showpress), Integer.valueOf(PreferenceKeys2.showPressKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_showdragline), Integer.valueOf(PreferenceKeys2.showDragLineKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_showhint), Integer.valueOf(PreferenceKeys2.showHintKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_SOFTINPUT), Integer.valueOf(PreferenceKeys2.softInputKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_keyboard_layout), Integer.valueOf(PreferenceKeys2.keyboardLayoutKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CANDWORDSIZE), Integer.valueOf(PreferenceKeys2.candWordSizeKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_VIBRATE), Integer.valueOf(PreferenceKeys2.vibrateKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_KEYWAV), Integer.valueOf(PreferenceKeys2.keyWavKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_SPACE2LX), Integer.valueOf(PreferenceKeys2.space2LxKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_KEYMASK), Integer.valueOf(PreferenceKeys2.keyMaskKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_FORCE9D), Integer.valueOf(PreferenceKeys2.force9dKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_EXVIEW), Integer.valueOf(PreferenceKeys2.exViewKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_HASHARD), Integer.valueOf(PreferenceKeys2.hasHardKey));
        // From here to the CIKUBACKUPRECOVER put, several neighbouring ids share a stem (CANDSIZE
        // beside the earlier CANDWORDSIZE, CIKULIST beside CIKULISTCLEAN). They are still distinct
        // resources and distinct map keys unless their resolved strings match.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_BDT4), Integer.valueOf(PreferenceKeys2.bdt4Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CANDSIZE), Integer.valueOf(PreferenceKeys2.candSizeKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_HARDINPUT), Integer.valueOf(PreferenceKeys2.hardInputKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CIKULIST), Integer.valueOf(PreferenceKeys2.cikuListKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_impt_contact), Integer.valueOf(PreferenceKeys2.imptContactKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CIKUAUTOIMPORT), Integer.valueOf(PreferenceKeys2.cikuAutoImportKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CIKULISTCLEAN), Integer.valueOf(PreferenceKeys2.cikuListCleanKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CIKUBACKUPRECOVER), Integer.valueOf(PreferenceKeys2.cikuBackupRecoverKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CLOUDOPTIMIZATION), Integer.valueOf(PreferenceKeys2.cloudOptimizationKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_UPFREQ_5_2), Integer.valueOf(PreferenceKeys2.upfreq52Key));
        // reset1 through reset4, and the numbered expt and impt ids, are spread across this method
        // rather than kept together. Check the whole list before adding another numbered one, so
        // that a duplicate resource or a missing partner is not introduced.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_reset1), Integer.valueOf(PreferenceKeys2.reset1Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_floatwindow), Integer.valueOf(PreferenceKeys2.floatWindowKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_noti_switcher_settings), Integer.valueOf(PreferenceKeys2.notiSwitcherSettingsKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_shuangpin), Integer.valueOf(PreferenceKeys2.shuangpinKey));
        // Only the numbers 2 and 6 occur for spedit, pairing with speditKey2 and speditKey6.
        // Nothing here fills in the other numbers.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_spedit2), Integer.valueOf(PreferenceKeys2.speditKey2));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_spedit6), Integer.valueOf(PreferenceKeys2.speditKey6));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_expt2), Integer.valueOf(PreferenceKeys2.expt2Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_impt2), Integer.valueOf(PreferenceKeys2.impt2Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_reset2), Integer.valueOf(PreferenceKeys2.reset2Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_wbmode), Integer.valueOf(PreferenceKeys2.wbModeKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_phrase), Integer.valueOf(PreferenceKeys2.phraseKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_expt3), Integer.valueOf(PreferenceKeys2.expt3Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_impt3), Integer.valueOf(PreferenceKeys2.impt3Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_reset3), Integer.valueOf(PreferenceKeys2.reset3Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_expt4), Integer.valueOf(PreferenceKeys2.expt4Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_impt4), Integer.valueOf(PreferenceKeys2.impt4Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_reset4), Integer.valueOf(PreferenceKeys2.reset4Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_default_setting), Integer.valueOf(PreferenceKeys2.defaultSettingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CIKUPCIMPORT), Integer.valueOf(PreferenceKeys2.cikuPcImportKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_IMEUPDATE), Integer.valueOf(PreferenceKeys2.imeUpdateKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_AUTOUP), Integer.valueOf(PreferenceKeys2.autoUpKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_WIFI_AUTO_DOWN), Integer.valueOf(PreferenceKeys2.wifiAutoDownKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_FEEDBACK), Integer.valueOf(PreferenceKeys2.feedbackKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_COMMD), Integer.valueOf(PreferenceKeys2.commdKey));
        // HELP is the upper-case counterpart of the lower-case help entry near the top. Its value,
        // helpTopicKey, is what remains if both resolve to the same text.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_HELP), Integer.valueOf(PreferenceKeys2.helpTopicKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_USEREXP), Integer.valueOf(PreferenceKeys2.userExpKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_SERVICE_AGREEMENT), Integer.valueOf(PreferenceKeys2.serviceAgreementKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_PRIVACY_ABSTRACT), Integer.valueOf(PreferenceKeys2.privacyAbstractKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_SERVICE_PRIVACY), Integer.valueOf(PreferenceKeys2.servicePrivacyKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_OPEN_SOURCE), Integer.valueOf(PreferenceKeys2.openSourceKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_about), Integer.valueOf(PreferenceKeys2.aboutKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_noti_skin_recommend), Integer.valueOf(PreferenceKeys2.notiSkinRecommendKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_noti_emoji_emoticon_recommed), Integer.valueOf(PreferenceKeys2.notiEmojiEmoticonRecommendKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_noti_hotword_recommend), Integer.valueOf(PreferenceKeys2.notiHotwordRecommendKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_noti_ad_notifications), Integer.valueOf(PreferenceKeys2.notiAdNotificationsKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_PHRASE), Integer.valueOf(PreferenceKeys2.phraseUpperKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_ci_edit), Integer.valueOf(PreferenceKeys2.ciEditKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_expt5), Integer.valueOf(PreferenceKeys2.expt5Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_impt5), Integer.valueOf(PreferenceKeys2.impt5Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CPIDX), Integer.valueOf(PreferenceKeys2.cpIdxKey));
        // Four float_allow and float_stick entries follow one another. Like every put here, each
        // stores one boxed int under its own resolved string.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_float_allow_icon), Integer.valueOf(PreferenceKeys2.floatAllowIconKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_float_allow_fling), Integer.valueOf(PreferenceKeys2.floatAllowFlingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_float_stick_left), Integer.valueOf(PreferenceKeys2.floatStickLeftKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_float_allow_notification), Integer.valueOf(PreferenceKeys2.floatAllowNotificationKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_clipboard_setting_enable), Integer.valueOf(PreferenceKeys2.clipboardSettingEnableKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_clipboard_setting_show_in_cand), Integer.valueOf(PreferenceKeys2.clipboardSettingShowInCandKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_PHONEDN), Integer.valueOf(PreferenceKeys2.phoneDnKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_impt1), Integer.valueOf(PreferenceKeys2.impt1Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_BDPHONE), Integer.valueOf(PreferenceKeys2.bdPhoneKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_cantonese_voice_input), Integer.valueOf(PreferenceKeys2.cantoneseVoiceInputKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_is_mm_private), Integer.valueOf(PreferenceKeys2.isMmPrivateKey));
        // MOHU_CONFIG and, further down, PHRASE_CONFIG are separate resources from MOHU and
        // PHRASE. As long as their strings differ, each keeps its own entry and its own id.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MOHU_CONFIG), Integer.valueOf(PreferenceKeys2.mohuConfigKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_EMOJI), Integer.valueOf(PreferenceKeys2.emojiKey));
        // TYPETOUCHEFFECT comes with _ACG and _SKIN variants, and KEYWAV and VIBRATE have suffixed
        // variants further down. Each variant is its own resource paired with its own field, so
        // changing one never affects the others in this map.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_TYPETOUCHEFFECT), Integer.valueOf(PreferenceKeys2.typeTouchEffectKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_TYPETOUCHEFFECT_ACG), Integer.valueOf(PreferenceKeys2.typeTouchEffectAcgKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_TYPETOUCHEFFECT_SKIN), Integer.valueOf(PreferenceKeys2.typeTouchEffectSkinKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_KEYHANDMODE), Integer.valueOf(PreferenceKeys2.keyHandModeKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_SPPrefIndex), Integer.valueOf(PreferenceKeys2.spPrefIndexKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_SP10PrefIndex), Integer.valueOf(PreferenceKeys2.sp10PrefIndexKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_PHRASE_CONFIG), Integer.valueOf(PreferenceKeys2.phraseConfigKey));
        // Four EN_FIND entries, three suffixed and one plain. The plain one is put last, so it
        // would replace a suffixed one only if their resolved strings coincided.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_EN_FIND_PORT), Integer.valueOf(PreferenceKeys2.enFindPortKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_EN_FIND_LAND), Integer.valueOf(PreferenceKeys2.enFindLandKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_EN_FIND_HARD), Integer.valueOf(PreferenceKeys2.enFindHardKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_EN_FIND), Integer.valueOf(PreferenceKeys2.enFindKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_allow_content), Integer.valueOf(PreferenceKeys2.allowContentKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_top_offset), Integer.valueOf(PreferenceKeys2.topOffsetKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_GBK), Integer.valueOf(PreferenceKeys2.gbkKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_zishiying), Integer.valueOf(PreferenceKeys2.zishiyingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CIKULISTPREF), Integer.valueOf(PreferenceKeys2.cikuListPrefKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_handwriting), Integer.valueOf(PreferenceKeys2.handwritingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_SOFTH), Integer.valueOf(PreferenceKeys2.softHKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_floatwindow_custom), Integer.valueOf(PreferenceKeys2.floatWindowCustomKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_noti), Integer.valueOf(PreferenceKeys2.notiKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CELLMAN), Integer.valueOf(PreferenceKeys2.cellManKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_APP_RECOMMAND), Integer.valueOf(PreferenceKeys2.appRecommandKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_WORDUPDATE), Integer.valueOf(PreferenceKeys2.wordUpdateKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_float_input_status_icon), Integer.valueOf(PreferenceKeys2.floatInputStatusIconKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_KEYWAV_SKIN), Integer.valueOf(PreferenceKeys2.keyWavSkinKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_KEYWAV_ACG), Integer.valueOf(PreferenceKeys2.keyWavAcgKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_float_open_miui), Integer.valueOf(PreferenceKeys2.floatOpenMiuiKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_front_quick_notification), Integer.valueOf(PreferenceKeys2.frontQuickNotificationKey));
        // FLOATMODE is followed by two float_mode entries with lower-case names. The differing
        // case of the resource names does not matter; only the resolved texts must differ for all
        // three to stay separate.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_FLOATMODE), Integer.valueOf(PreferenceKeys2.floatModeKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_float_mode_is_alpha_auto), Integer.valueOf(PreferenceKeys2.floatModeIsAlphaAutoKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_float_mode_alpha_value), Integer.valueOf(PreferenceKeys2.floatModeAlphaValueKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_wb_code_hint), Integer.valueOf(PreferenceKeys2.wbCodeHintKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_auto_syn_userciku_in_wifi), Integer.valueOf(PreferenceKeys2.autoSynUserCikuInWifiKey));
        // VIBRATE_SKIN pairs with vibrateSkinKey, apart from the plain VIBRATE entry above. Both
        // entries remain in the map as long as their strings differ.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_VIBRATE_SKIN), Integer.valueOf(PreferenceKeys2.vibrateSkinKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CikuSync), Integer.valueOf(PreferenceKeys2.cikuSyncKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_usermode), Integer.valueOf(PreferenceKeys2.userModeKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_acgfont), Integer.valueOf(PreferenceKeys2.acgFontKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_navigation_smart_color), Integer.valueOf(PreferenceKeys2.navigationSmartColorKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_acgfont_token), Integer.valueOf(PreferenceKeys2.acgFontTokenKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_acgfont_name), Integer.valueOf(PreferenceKeys2.acgFontNameKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_smart_reply), Integer.valueOf(PreferenceKeys2.smartReplyKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_sug_local_switch), Integer.valueOf(PreferenceKeys2.sugLocalSwitchKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_unique_result_switch), Integer.valueOf(PreferenceKeys2.uniqueResultSwitchKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_emoji_invert_switch), Integer.valueOf(PreferenceKeys2.emojiInvertSwitchKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_acg_font_size_level), Integer.valueOf(PreferenceKeys2.acgFontSizeLevelKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_front_mynotes), Integer.valueOf(PreferenceKeys2.frontMyNotesKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CloudForecast), Integer.valueOf(PreferenceKeys2.cloudForecastKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_Personalize), Integer.valueOf(PreferenceKeys2.personalizeKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_smart_search_switch), Integer.valueOf(PreferenceKeys2.smartSearchSwitchKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_voiceBarSwitch), Integer.valueOf(PreferenceKeys2.voiceBarSwitchKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_tiny_voice_entry_bar_switch), Integer.valueOf(PreferenceKeys2.tinyVoiceEntryBarSwitchKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_handwrite_pinyin_annotation), Integer.valueOf(PreferenceKeys2.handwritePinyinAnnotationKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_punctuation2), Integer.valueOf(PreferenceKeys2.punctuation2Key));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_cjmode), Integer.valueOf(PreferenceKeys2.cjModeKey));
        // Four alpha entries alternate between game_float_keyboard and float_tinyvoice names. Each
        // resource is matched to the field built from its own name, in the order written.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_game_float_keyboard_alpha), Integer.valueOf(PreferenceKeys2.gameFloatKeyboardAlphaKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_float_tinyvoice_alpha), Integer.valueOf(PreferenceKeys2.floatTinyVoiceAlphaKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_game_float_keyboard_adjust_alpha_auto), Integer.valueOf(PreferenceKeys2.gameFloatKeyboardAdjustAlphaAutoKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_float_tinyvoice_adjust_alpha_auto), Integer.valueOf(PreferenceKeys2.floatTinyVoiceAdjustAlphaAutoKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_game_board_setting), Integer.valueOf(PreferenceKeys2.gameBoardSettingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_game_board_alpha_setting), Integer.valueOf(PreferenceKeys2.gameBoardAlphaSettingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_ar_emoji_cand), Integer.valueOf(PreferenceKeys2.arEmojiCandKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_operating_cand_manmal_switch), Integer.valueOf(PreferenceKeys2.operatingCandManmalSwitchKey));
        // login_account_type and login_setting add to the login entry at the top. All three are
        // kept only while their resolved strings are distinct.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_login_account_type), Integer.valueOf(PreferenceKeys2.loginAccountTypeKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_login_setting), Integer.valueOf(PreferenceKeys2.loginSettingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_FULL_UPPER), Integer.valueOf(PreferenceKeys2.fullUpperKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_ENINLINE), Integer.valueOf(PreferenceKeys2.enInlineKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_offline_voice_scene), Integer.valueOf(PreferenceKeys2.offlineVoiceSceneKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_account_center), Integer.valueOf(PreferenceKeys2.accountCenterKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_account_manager), Integer.valueOf(PreferenceKeys2.accountManagerKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_sentence_prediction), Integer.valueOf(PreferenceKeys2.sentencePredictionKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_auto_voice_bd_search_switch), Integer.valueOf(PreferenceKeys2.autoVoiceBdSearchSwitchKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_update_baibian_resources_in_wifi), Integer.valueOf(PreferenceKeys2.updateBaibianResourcesInWifiKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_voice_custom), Integer.valueOf(PreferenceKeys2.voiceCustomKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_voice_auto_return), Integer.valueOf(PreferenceKeys2.voiceAutoReturnKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_sms_code), Integer.valueOf(PreferenceKeys2.smsCodeKey));
        // Four entries whose resource names end in _root. yuyin_settings_root and
        // pinyin_settings_root appear further down, so the root entries are not all in one place.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_custom_config_case_root), Integer.valueOf(PreferenceKeys2.customConfigCaseRootKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_fuhao_files_root), Integer.valueOf(PreferenceKeys2.fuhaoFilesRootKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_shuangpin_case_root), Integer.valueOf(PreferenceKeys2.shuangpinCaseRootKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_mohuyin_settings_root), Integer.valueOf(PreferenceKeys2.mohuyinSettingsRootKey));
        // smart_cloud_word and its three suffixed forms each get their own id.
        // smart_cloud_category, put later, is another separate entry.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_curved_fit), Integer.valueOf(PreferenceKeys2.curvedFitKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_smart_cloud_word), Integer.valueOf(PreferenceKeys2.smartCloudWordKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_smart_cloud_word_prediction), Integer.valueOf(PreferenceKeys2.smartCloudWordPredictionKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_smart_cloud_word_auto), Integer.valueOf(PreferenceKeys2.smartCloudWordAutoKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_smart_cloud_word_re_error), Integer.valueOf(PreferenceKeys2.smartCloudWordReErrorKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_npu_download), Integer.valueOf(PreferenceKeys2.npuDownloadKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_npu_open), Integer.valueOf(PreferenceKeys2.npuOpenKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_calculator), Integer.valueOf(PreferenceKeys2.calculatorKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_privacy_mode), Integer.valueOf(PreferenceKeys2.privacyModeKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_privacy_collect_info_list), Integer.valueOf(PreferenceKeys2.privacyCollectInfoListKey));
        // pref_key_3rd_data_share_explanation feeds thirdDataShareExplanationKey. The field spells
        // the number out, since a Java identifier may not begin with a digit.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_3rd_data_share_explanation), Integer.valueOf(PreferenceKeys2.thirdDataShareExplanationKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_clipboard_setting_shopping_info_mask), Integer.valueOf(PreferenceKeys2.clipboardSettingShoppingInfoMaskKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_auto_send), Integer.valueOf(PreferenceKeys2.autoSendKey));
        // Six input_type entries, one per suffix from py to voice. Each maps to the field whose
        // name carries the same suffix.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_input_type_py), Integer.valueOf(PreferenceKeys2.inputTypePyKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_input_type_en), Integer.valueOf(PreferenceKeys2.inputTypeEnKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_input_type_handwrite), Integer.valueOf(PreferenceKeys2.inputTypeHandwriteKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_input_type_wb), Integer.valueOf(PreferenceKeys2.inputTypeWbKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_input_type_bh), Integer.valueOf(PreferenceKeys2.inputTypeBhKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_input_type_voice), Integer.valueOf(PreferenceKeys2.inputTypeVoiceKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_font_default), Integer.valueOf(PreferenceKeys2.fontDefaultKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_font_size), Integer.valueOf(PreferenceKeys2.fontSizeKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_permission_desc), Integer.valueOf(PreferenceKeys2.permissionDescKey));
        // A run of wb_ entries. Like the input_type group, they rely on each resource name and
        // field name being paired by hand in this put list.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_wb_four_code_auto_send), Integer.valueOf(PreferenceKeys2.wbFourCodeAutoSendKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_wb_five_code_first_word_send), Integer.valueOf(PreferenceKeys2.wbFiveCodeFirstWordSendKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_wb_z_common), Integer.valueOf(PreferenceKeys2.wbZCommonKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_wb_user_word_record), Integer.valueOf(PreferenceKeys2.wbUserWordRecordKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_wb_intelligent_adjust_freq), Integer.valueOf(PreferenceKeys2.wbIntelligentAdjustFreqKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_wb_diy_close_personal_phrase), Integer.valueOf(PreferenceKeys2.wbDiyClosePersonalPhraseKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_enable_sym26_panel), Integer.valueOf(PreferenceKeys2.enableSym26PanelKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_backspaceassco), Integer.valueOf(PreferenceKeys2.backspaceAssocoKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_en_auto_correct), Integer.valueOf(PreferenceKeys2.enAutoCorrectKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_smart_cloud_category), Integer.valueOf(PreferenceKeys2.smartCloudCategoryKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_yuyin_settings_root), Integer.valueOf(PreferenceKeys2.yuyinSettingsRootKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_sp10diy), Integer.valueOf(PreferenceKeys2.sp10DiyKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_spdiy), Integer.valueOf(PreferenceKeys2.spDiyKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_logout), Integer.valueOf(PreferenceKeys2.logoutKey));
        // CIKUNETWORKCLEAN and CIKUNETWORKSYN follow the earlier CIKULISTCLEAN and CikuSync
        // entries but are distinct resources with distinct ids.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CIKUNETWORKCLEAN), Integer.valueOf(PreferenceKeys2.cikuNetworkCleanKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_CIKUNETWORKSYN), Integer.valueOf(PreferenceKeys2.cikuNetworkSynKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_float_note_backup), Integer.valueOf(PreferenceKeys2.floatNoteBackupKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_float_note_recovery), Integer.valueOf(PreferenceKeys2.floatNoteRecoveryKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_emoji_switch), Integer.valueOf(PreferenceKeys2.emojiSwitchKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_MINIMODE), Integer.valueOf(PreferenceKeys2.miniModeKey));
        // sapi_account_login_status is the only resource here whose name lacks the pref_key_
        // prefix. It is still read from the same string table and stored the same way.
        preferenceKeysMap.put(this.resources.getString(R.string.sapi_account_login_status), Integer.valueOf(PreferenceKeys2.sapiAccountLoginStatusKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_skin_setting), Integer.valueOf(PreferenceKeys2.skinSettingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_pinyin_settings_root), Integer.valueOf(PreferenceKeys2.pinyinSettingsRootKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_clipboard_setting), Integer.valueOf(PreferenceKeys2.clipboardSettingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_voice_setting), Integer.valueOf(PreferenceKeys2.voiceSettingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_ai_chat_setting), Integer.valueOf(PreferenceKeys2.aiChatSettingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_long_voice_status), Integer.valueOf(PreferenceKeys2.longVoiceStatusKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_voice_language), Integer.valueOf(PreferenceKeys2.voiceLanguageKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_wb_setting), Integer.valueOf(PreferenceKeys2.wbSettingKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_wb_mode_new), Integer.valueOf(PreferenceKeys2.wbModeNewKey));
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_handwriting_auto_speed), Integer.valueOf(PreferenceKeys2.handwritingAutoSpeedKey));
        // Last of the 273 puts. After a call that reaches this point, the map has gained at most
        // 273 new keys; it gains fewer if any resolved strings coincide with each other or with
        // keys already present.
        preferenceKeysMap.put(this.resources.getString(R.string.pref_key_logomenu_content_recommend), Integer.valueOf(PreferenceKeys2.logomenuContentRecommendKey));
        // Reached only when every getString and put above has succeeded; an exception in any of
        // them leaves this closing call unmade.
        AppMethodBeat.o(90161);
    }

    /**
     * Implements the Consumer5 callback whose parameter type is Object. The argument is expected
     * to be the map to fill, and nothing is returned.
     */
    @Override
    public void accept(Object o) {
        // Bracketed by number 90164, separate from the 90161 pair inside putPreferenceKeys, so a
        // call through here runs both pairs nested.
        AppMethodBeat.i(90164);
        // The raw cast throws ClassCastException for a non-Map argument before putPreferenceKeys
        // runs, and o(90164) is then skipped. A null argument passes the cast. Because generic
        // types are erased, a Map declared with other key or value types accepts these String and
        // Integer puts at run time; the mismatch surfaces only when that map is later read as its
        // declared types.
        putPreferenceKeys((Map) o);
        // Closes the 90164 pair. It runs only when the forwarded call returns normally.
        AppMethodBeat.o(90164);
    }
}
