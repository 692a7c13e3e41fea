/*
 * Gives Java names to string resource ids, one int constant per setting, so code can name a
 * setting through a constant instead of a raw resource field. Most constants copy a field of
 * StringResourceIds3, and nine copy an R.string field directly. Nothing in the interface computes,
 * checks or combines values. Callers either read the constants by name or inherit them by
 * implementing the interface. There is no other state and no order of use.
 */
package com.baidu;

import com.baidu.input_vivo.R;

/**
 * Each constant holds the int of the string resource id named on its right. Interface fields are implicitly
 * public, static and final, so each value is fixed once the interface is initialized. If the string resource
 * fields are compile-time constants, Java copies their values into every class that reads these
 * names, so a changed string resource id only reaches such callers after they are recompiled. A class that
 * implements this interface inherits every name here, and these names can hide or clash with that
 * class's own fields of the same name. The order of declaration has no effect on any value,
 * because each constant depends only on its own string resource id.
 */
public interface PreferenceKeys2 {
    /**
     * Most constant names come from their field by dropping pref_key_ and writing the rest in
     * camel case plus Key, whatever the field's letter case. For example, pref_key_BHCUT becomes
     * bhcutKey and pref_key_cap_first_word becomes capFirstWordKey. Names such as helpTopicKey,
     * phraseUpperKey, syn91Key and thirdDataShareExplanationKey break this pattern, so always
     * check the right-hand field rather than deriving it from the constant's name.
     */
    public static final int loginKey = StringResourceIds3.pref_key_login;
    public static final int generalSettingKey = StringResourceIds3.pref_key_general_setting;
    public static final int virtualKey = StringResourceIds3.pref_key_virtual;
    public static final int hardKeyboardKey = StringResourceIds3.pref_key_hard_keyboard;
    /**
     * cikuKey reads lower-case pref_key_ciku. Every other constant whose name starts with ciku
     * reads an upper-case field such as pref_key_CIKULIST, except cikuSyncKey, which reads the
     * mixed-case pref_key_CikuSync. A case-sensitive search for one spelling of a field name will
     * miss the others.
     */
    public static final int cikuKey = StringResourceIds3.pref_key_ciku;
    public static final int advancedSettingKey = StringResourceIds3.pref_key_advanced_setting;
    public static final int cloudBackupKey = StringResourceIds3.pref_key_cloud_backup;
    public static final int updateKey = StringResourceIds3.pref_key_update;
    public static final int helpKey = StringResourceIds3.pref_key_help;
    public static final int languageKey = StringResourceIds3.pref_key_LANGUAGE;
    public static final int zicifreqKey = StringResourceIds3.pref_key_zicifreq;
    public static final int bhcutKey = StringResourceIds3.pref_key_BHCUT;
    /**
     * The constant says Assoco while the string resource id says assco. Search for both spellings when
     * tracing this setting. backspaceAssocoKey further down follows the same pattern.
     */
    public static final int wordAssocoKey = StringResourceIds3.pref_key_wordassco;
    public static final int emojiOnInputKey = StringResourceIds3.pref_key_emoji_on_input;
    public static final int emojiOnLxKey = StringResourceIds3.pref_key_emoji_on_lx;
    public static final int mohuKey = StringResourceIds3.pref_key_MOHU;
    /**
     * mh0Key to mh19Key form a run of twenty constants, numbered 0 to 19 inclusive. Each number
     * matches the suffix of its string resource id, MH0 to MH19. A new member of the run should keep that
     * pairing so the name and the field can be matched by their number.
     */
    public static final int mh0Key = StringResourceIds3.pref_key_MH0;
    public static final int mh1Key = StringResourceIds3.pref_key_MH1;
    public static final int mh2Key = StringResourceIds3.pref_key_MH2;
    public static final int mh3Key = StringResourceIds3.pref_key_MH3;
    public static final int mh4Key = StringResourceIds3.pref_key_MH4;
    public static final int mh5Key = StringResourceIds3.pref_key_MH5;
    public static final int mh6Key = StringResourceIds3.pref_key_MH6;
    public static final int mh7Key = StringResourceIds3.pref_key_MH7;
    public static final int mh8Key = StringResourceIds3.pref_key_MH8;
    public static final int mh9Key = StringResourceIds3.pref_key_MH9;
    public static final int mh10Key = StringResourceIds3.pref_key_MH10;
    public static final int mh11Key = StringResourceIds3.pref_key_MH11;
    public static final int mh12Key = StringResourceIds3.pref_key_MH12;
    public static final int mh13Key = StringResourceIds3.pref_key_MH13;
    public static final int mh14Key = StringResourceIds3.pref_key_MH14;
    public static final int mh15Key = StringResourceIds3.pref_key_MH15;
    public static final int mh16Key = StringResourceIds3.pref_key_MH16;
    public static final int mh17Key = StringResourceIds3.pref_key_MH17;
    public static final int mh18Key = StringResourceIds3.pref_key_MH18;
    public static final int mh19Key = StringResourceIds3.pref_key_MH19;
    public static final int big5Key = StringResourceIds3.pref_key_BIG5;
    /**
     * Here the digit follows Key, while the field ends in CORRECTED1. speditKey2 and speditKey6
     * use the same order, unlike expt2Key or mh1Key, so a search for corrected1Key or spedit2Key
     * finds nothing.
     */
    public static final int correctedKey1 = StringResourceIds3.pref_key_CORRECTED1;
    public static final int kpTipShowKey = StringResourceIds3.pref_key_KP_TIP_SHOW;
    public static final int mixenchSentenceKey = StringResourceIds3.pref_key_MIXENCH_SENTENCE;
    public static final int juziKey = StringResourceIds3.pref_key_JUZI;
    public static final int wbpyKey = StringResourceIds3.pref_key_WBPY;
    public static final int yunshuruKey = StringResourceIds3.pref_key_YUNSHURU;
    public static final int py26ListFilterKey = StringResourceIds3.pref_key_PY26LISTFILTER;
    /**
     * The Port and Land variants read two separate fields, PortHWRecMode and LandHWRecMode. A
     * caller dealing with one variant must pick the matching constant, because neither value
     * covers the other.
     */
    public static final int portHwRecModeKey = StringResourceIds3.pref_key_PortHWRecMode;
    public static final int landHwRecModeKey = StringResourceIds3.pref_key_LandHWRecMode;
    public static final int hwSpeedKey = StringResourceIds3.pref_key_HWspeed;
    public static final int hwColorIdxKey = StringResourceIds3.pref_key_HWcolorIdx;
    public static final int hwBrushKey = StringResourceIds3.pref_key_HWbrush;
    public static final int traceOpt1Key = StringResourceIds3.pref_key_TRACEOPT1;
    public static final int traceOpt2Key = StringResourceIds3.pref_key_TRACEOPT2;
    public static final int hkChooserKey = StringResourceIds3.pref_key_HKChooser;
    public static final int arrowCtrlKey = StringResourceIds3.pref_key_ARROWCTRL;
    public static final int hwLianKey = StringResourceIds3.pref_key_HWLIAN;
    public static final int t9Key = StringResourceIds3.pref_key_T9;
    public static final int addSpaceKey = StringResourceIds3.pref_key_addspace;
    public static final int capFirstWordKey = StringResourceIds3.pref_key_cap_first_word;
    public static final int ensortKey = StringResourceIds3.pref_key_ENSORT;
    public static final int autoAddPuncKey = StringResourceIds3.pref_key_AUTO_ADD_PUNC;
    public static final int spaceVoiceKey = StringResourceIds3.pref_key_spaceVoice;
    /**
     * The field puts its digits first, pref_key_91SYN, while the constant puts them after syn. A
     * Java identifier cannot begin with a digit, so a name like 91synKey would not compile. Search
     * for 91SYN to find the field.
     */
    public static final int syn91Key = StringResourceIds3.pref_key_91SYN;
    public static final int popIconKey = StringResourceIds3.pref_key_POPICON;
    public static final int slidingSettingKey = StringResourceIds3.pref_key_SLIDINGSETTING;
    public static final int showPressKey = StringResourceIds3.pref_key_showpress;
    public static final int showDragLineKey = StringResourceIds3.pref_key_showdragline;
    public static final int showHintKey = StringResourceIds3.pref_key_showhint;
    public static final int softInputKey = StringResourceIds3.pref_key_SOFTINPUT;
    /**
     * Reads R.string directly instead of going through StringResourceIds3, so a change made only
     * in StringResourceIds3 never reaches it. The same holds for privacyAbstractKey,
     * gameBoardAlphaSettingKey, privacyCollectInfoListKey, the four constants from wbZCommonKey to
     * wbDiyClosePersonalPhraseKey, and handwritingAutoSpeedKey. Together with this one, that makes
     * nine.
     */
    public static final int keyboardLayoutKey = R.string.pref_key_keyboard_layout;
    public static final int candWordSizeKey = StringResourceIds3.pref_key_CANDWORDSIZE;
    public static final int vibrateKey = StringResourceIds3.pref_key_VIBRATE;
    public static final int keyWavKey = StringResourceIds3.pref_key_KEYWAV;
    public static final int space2LxKey = StringResourceIds3.pref_key_SPACE2LX;
    public static final int keyMaskKey = StringResourceIds3.pref_key_KEYMASK;
    public static final int force9dKey = StringResourceIds3.pref_key_FORCE9D;
    public static final int exViewKey = StringResourceIds3.pref_key_EXVIEW;
    /**
     * hasHardKey, hardInputKey and hardKeyboardKey read three separate fields: HASHARD, HARDINPUT
     * and hard_keyboard. They are not interchangeable even though their names overlap.
     */
    public static final int hasHardKey = StringResourceIds3.pref_key_HASHARD;
    public static final int bdt4Key = StringResourceIds3.pref_key_BDT4;
    /**
     * candSizeKey reads CANDSIZE, a field separate from the CANDWORDSIZE read by candWordSizeKey
     * above.
     */
    public static final int candSizeKey = StringResourceIds3.pref_key_CANDSIZE;
    public static final int hardInputKey = StringResourceIds3.pref_key_HARDINPUT;
    public static final int cikuListKey = StringResourceIds3.pref_key_CIKULIST;
    public static final int imptContactKey = StringResourceIds3.pref_key_impt_contact;
    public static final int cikuAutoImportKey = StringResourceIds3.pref_key_CIKUAUTOIMPORT;
    /**
     * Deprecated, so javac warns at each use from code that is not itself deprecated, yet the
     * field still holds its id and still compiles. Nine constants here carry the annotation:
     * cikuListCleanKey, upfreq52Key, wbModeKey, the three enFind variants, cikuListPrefKey,
     * userModeKey and smartSearchSwitchKey.
     */
    @Deprecated
    public static final int cikuListCleanKey = StringResourceIds3.pref_key_CIKULISTCLEAN;
    public static final int cikuBackupRecoverKey = StringResourceIds3.pref_key_CIKUBACKUPRECOVER;
    public static final int cloudOptimizationKey = StringResourceIds3.pref_key_CLOUDOPTIMIZATION;
    /**
     * The field separates the digits, UPFREQ_5_2, while the constant joins them as 52. A search
     * for upfreq_5_2 or for upfreq52 matches only one of the two.
     */
    @Deprecated
    public static final int upfreq52Key = StringResourceIds3.pref_key_UPFREQ_5_2;
    /**
     * The expt, impt and reset constants each carry a digit from 1 to 5 that matches the digit in
     * their field, but not every digit has all three. There is no expt1Key, and reset1Key and
     * impt1Key sit far apart. Digit 5 has expt5Key and impt5Key but no reset5Key.
     */
    public static final int reset1Key = StringResourceIds3.pref_key_reset1;
    public static final int floatWindowKey = StringResourceIds3.pref_key_floatwindow;
    public static final int notiSwitcherSettingsKey = StringResourceIds3.pref_key_noti_switcher_settings;
    public static final int shuangpinKey = StringResourceIds3.pref_key_shuangpin;
    public static final int speditKey2 = StringResourceIds3.pref_key_spedit2;
    public static final int speditKey6 = StringResourceIds3.pref_key_spedit6;
    public static final int expt2Key = StringResourceIds3.pref_key_expt2;
    public static final int impt2Key = StringResourceIds3.pref_key_impt2;
    public static final int reset2Key = StringResourceIds3.pref_key_reset2;
    /**
     * Deprecated. wbModeNewKey, near the end, reads a different field, pref_key_wb_mode_new.
     * Moving a caller from this constant to that one therefore changes which string resource id it
     * gets.
     */
    @Deprecated
    public static final int wbModeKey = StringResourceIds3.pref_key_wbmode;
    /**
     * phraseKey reads lower-case pref_key_phrase and phraseUpperKey reads upper-case
     * pref_key_PHRASE. These two fields differ only in letter case, so the constants cannot
     * replace each other. phraseConfigKey reads a third field, PHRASE_CONFIG.
     */
    public static final int phraseKey = StringResourceIds3.pref_key_phrase;
    public static final int expt3Key = StringResourceIds3.pref_key_expt3;
    public static final int impt3Key = StringResourceIds3.pref_key_impt3;
    public static final int reset3Key = StringResourceIds3.pref_key_reset3;
    public static final int expt4Key = StringResourceIds3.pref_key_expt4;
    public static final int impt4Key = StringResourceIds3.pref_key_impt4;
    public static final int reset4Key = StringResourceIds3.pref_key_reset4;
    public static final int defaultSettingKey = StringResourceIds3.pref_key_default_setting;
    public static final int cikuPcImportKey = StringResourceIds3.pref_key_CIKUPCIMPORT;
    public static final int imeUpdateKey = StringResourceIds3.pref_key_IMEUPDATE;
    public static final int autoUpKey = StringResourceIds3.pref_key_AUTOUP;
    public static final int wifiAutoDownKey = StringResourceIds3.pref_key_WIFI_AUTO_DOWN;
    public static final int feedbackKey = StringResourceIds3.pref_key_FEEDBACK;
    public static final int commdKey = StringResourceIds3.pref_key_COMMD;
    /**
     * helpTopicKey reads pref_key_HELP, while helpKey reads pref_key_help. These are two distinct
     * string resource ids that differ only in letter case, so the two constants cannot stand in for each
     * other.
     */
    public static final int helpTopicKey = StringResourceIds3.pref_key_HELP;
    public static final int userExpKey = StringResourceIds3.pref_key_USEREXP;
    public static final int serviceAgreementKey = StringResourceIds3.pref_key_SERVICE_AGREEMENT;
    public static final int privacyAbstractKey = R.string.pref_key_PRIVACY_ABSTRACT;
    public static final int servicePrivacyKey = StringResourceIds3.pref_key_SERVICE_PRIVACY;
    public static final int openSourceKey = StringResourceIds3.pref_key_OPEN_SOURCE;
    public static final int aboutKey = StringResourceIds3.pref_key_about;
    public static final int notiSkinRecommendKey = StringResourceIds3.pref_key_noti_skin_recommend;
    /**
     * The string resource id is spelled recommed, while the constant says Recommend. A search by the
     * constant's spelling will not find the field.
     */
    public static final int notiEmojiEmoticonRecommendKey = StringResourceIds3.pref_key_noti_emoji_emoticon_recommed;
    public static final int notiHotwordRecommendKey = StringResourceIds3.pref_key_noti_hotword_recommend;
    public static final int notiAdNotificationsKey = StringResourceIds3.pref_key_noti_ad_notifications;
    public static final int phraseUpperKey = StringResourceIds3.pref_key_PHRASE;
    public static final int ciEditKey = StringResourceIds3.pref_key_ci_edit;
    public static final int expt5Key = StringResourceIds3.pref_key_expt5;
    public static final int impt5Key = StringResourceIds3.pref_key_impt5;
    public static final int cpIdxKey = StringResourceIds3.pref_key_CPIDX;
    public static final int floatAllowIconKey = StringResourceIds3.pref_key_float_allow_icon;
    public static final int floatAllowFlingKey = StringResourceIds3.pref_key_float_allow_fling;
    public static final int floatStickLeftKey = StringResourceIds3.pref_key_float_stick_left;
    public static final int floatAllowNotificationKey = StringResourceIds3.pref_key_float_allow_notification;
    public static final int frontMyNotesKey = StringResourceIds3.pref_key_front_mynotes;
    public static final int clipboardSettingEnableKey = StringResourceIds3.pref_key_clipboard_setting_enable;
    public static final int clipboardSettingShowInCandKey = StringResourceIds3.pref_key_clipboard_setting_show_in_cand;
    public static final int phoneDnKey = StringResourceIds3.pref_key_PHONEDN;
    public static final int impt1Key = StringResourceIds3.pref_key_impt1;
    public static final int bdPhoneKey = StringResourceIds3.pref_key_BDPHONE;
    public static final int cantoneseVoiceInputKey = StringResourceIds3.pref_key_cantonese_voice_input;
    public static final int isMmPrivateKey = StringResourceIds3.pref_key_is_mm_private;
    /**
     * mohuConfigKey and mohuKey read two separate string resource ids, so neither one covers the other.
     */
    public static final int mohuConfigKey = StringResourceIds3.pref_key_MOHU_CONFIG;
    /**
     * emojiKey reads upper-case pref_key_EMOJI. emojiSwitchKey, emojiInvertSwitchKey,
     * emojiOnInputKey and emojiOnLxKey each read their own lower-case field, so none of them
     * shares this constant's field.
     */
    public static final int emojiKey = StringResourceIds3.pref_key_EMOJI;
    /**
     * typeTouchEffectKey and its ACG and SKIN variants read three separate fields. keyWavKey with
     * keyWavSkinKey and keyWavAcgKey, and vibrateKey with vibrateSkinKey, follow the same pattern:
     * each variant has its own field instead of sharing one with its base constant.
     */
    public static final int typeTouchEffectKey = StringResourceIds3.pref_key_TYPETOUCHEFFECT;
    public static final int typeTouchEffectAcgKey = StringResourceIds3.pref_key_TYPETOUCHEFFECT_ACG;
    public static final int typeTouchEffectSkinKey = StringResourceIds3.pref_key_TYPETOUCHEFFECT_SKIN;
    public static final int keyHandModeKey = StringResourceIds3.pref_key_KEYHANDMODE;
    public static final int spPrefIndexKey = StringResourceIds3.pref_key_SPPrefIndex;
    public static final int sp10PrefIndexKey = StringResourceIds3.pref_key_SP10PrefIndex;
    public static final int phraseConfigKey = StringResourceIds3.pref_key_PHRASE_CONFIG;
    /**
     * Three deprecated variants, for port, land and hard. They still compile and keep their own
     * string resource ids.
     */
    @Deprecated
    public static final int enFindPortKey = StringResourceIds3.pref_key_EN_FIND_PORT;
    @Deprecated
    public static final int enFindLandKey = StringResourceIds3.pref_key_EN_FIND_LAND;
    @Deprecated
    public static final int enFindHardKey = StringResourceIds3.pref_key_EN_FIND_HARD;
    /**
     * enFindKey is the one enFind constant without the deprecation mark. It reads its own field,
     * EN_FIND, and not any field of the PORT, LAND or HARD variants.
     */
    public static final int enFindKey = StringResourceIds3.pref_key_EN_FIND;
    public static final int allowContentKey = StringResourceIds3.pref_key_allow_content;
    public static final int topOffsetKey = StringResourceIds3.pref_key_top_offset;
    public static final int gbkKey = StringResourceIds3.pref_key_GBK;
    public static final int zishiyingKey = StringResourceIds3.pref_key_zishiying;
    /**
     * Deprecated. cikuListKey reads the separate field CIKULIST and is not deprecated.
     */
    @Deprecated
    public static final int cikuListPrefKey = StringResourceIds3.pref_key_CIKULISTPREF;
    public static final int handwritingKey = StringResourceIds3.pref_key_handwriting;
    public static final int softHKey = StringResourceIds3.pref_key_SOFTH;
    public static final int floatWindowCustomKey = StringResourceIds3.pref_key_floatwindow_custom;
    /**
     * notiKey reads plain pref_key_noti, a field separate from each longer pref_key_noti_ field
     * used by the noti constants above.
     */
    public static final int notiKey = StringResourceIds3.pref_key_noti;
    public static final int cellManKey = StringResourceIds3.pref_key_CELLMAN;
    /**
     * The constant keeps the field's spelling Recommand, while the noti constants above spell
     * recommend. Search with both spellings when tracing recommendation settings.
     */
    public static final int appRecommandKey = StringResourceIds3.pref_key_APP_RECOMMAND;
    public static final int wordUpdateKey = StringResourceIds3.pref_key_WORDUPDATE;
    public static final int floatInputStatusIconKey = StringResourceIds3.pref_key_float_input_status_icon;
    public static final int keyWavSkinKey = StringResourceIds3.pref_key_KEYWAV_SKIN;
    public static final int keyWavAcgKey = StringResourceIds3.pref_key_KEYWAV_ACG;
    public static final int floatOpenMiuiKey = StringResourceIds3.pref_key_float_open_miui;
    public static final int frontQuickNotificationKey = StringResourceIds3.pref_key_front_quick_notification;
    /**
     * floatModeKey reads upper-case pref_key_FLOATMODE with no underscore. floatModeIsAlphaAutoKey
     * and floatModeAlphaValueKey read lower-case fields starting with pref_key_float_mode_. A
     * search for float_mode finds those two but not this one.
     */
    public static final int floatModeKey = StringResourceIds3.pref_key_FLOATMODE;
    public static final int floatModeIsAlphaAutoKey = StringResourceIds3.pref_key_float_mode_is_alpha_auto;
    public static final int floatModeAlphaValueKey = StringResourceIds3.pref_key_float_mode_alpha_value;
    public static final int voiceSettingKey = StringResourceIds3.pref_key_voice_setting;
    public static final int aiChatSettingKey = StringResourceIds3.pref_key_ai_chat_setting;
    public static final int longVoiceStatusKey = StringResourceIds3.pref_key_long_voice_status;
    public static final int voiceLanguageKey = StringResourceIds3.pref_key_voice_language;
    public static final int wbSettingKey = StringResourceIds3.pref_key_wb_setting;
    public static final int wbCodeHintKey = StringResourceIds3.pref_key_wb_code_hint;
    public static final int autoSynUserCikuInWifiKey = StringResourceIds3.pref_key_auto_syn_userciku_in_wifi;
    public static final int vibrateSkinKey = StringResourceIds3.pref_key_VIBRATE_SKIN;
    public static final int cikuSyncKey = StringResourceIds3.pref_key_CikuSync;
    @Deprecated
    public static final int userModeKey = StringResourceIds3.pref_key_usermode;
    /**
     * acgFontKey, acgFontTokenKey and acgFontNameKey read fields sharing the prefix
     * pref_key_acgfont. acgFontSizeLevelKey instead reads pref_key_acg_font_size_level, with an
     * underscore inside, so a search for acgfont misses it.
     */
    public static final int acgFontKey = StringResourceIds3.pref_key_acgfont;
    public static final int acgFontTokenKey = StringResourceIds3.pref_key_acgfont_token;
    public static final int acgFontNameKey = StringResourceIds3.pref_key_acgfont_name;
    public static final int sugLocalSwitchKey = StringResourceIds3.pref_key_sug_local_switch;
    public static final int uniqueResultSwitchKey = StringResourceIds3.pref_key_unique_result_switch;
    public static final int emojiInvertSwitchKey = StringResourceIds3.pref_key_emoji_invert_switch;
    public static final int acgFontSizeLevelKey = StringResourceIds3.pref_key_acg_font_size_level;
    public static final int cloudForecastKey = StringResourceIds3.pref_key_CloudForecast;
    public static final int personalizeKey = StringResourceIds3.pref_key_Personalize;
    @Deprecated
    public static final int smartSearchSwitchKey = StringResourceIds3.pref_key_smart_search_switch;
    public static final int voiceBarSwitchKey = StringResourceIds3.pref_key_voiceBarSwitch;
    public static final int tinyVoiceEntryBarSwitchKey = StringResourceIds3.pref_key_tiny_voice_entry_bar_switch;
    public static final int smartReplyKey = StringResourceIds3.pref_key_smart_reply;
    public static final int handwritePinyinAnnotationKey = StringResourceIds3.pref_key_handwrite_pinyin_annotation;
    public static final int punctuation2Key = StringResourceIds3.pref_key_punctuation2;
    public static final int cjModeKey = StringResourceIds3.pref_key_cjmode;
    /**
     * gameFloatKeyboardAlphaKey and floatTinyVoiceAlphaKey each pair with an AdjustAlphaAuto
     * constant just below. gameBoardAlphaSettingKey, a few lines further down, reads R.string
     * rather than StringResourceIds3.
     */
    public static final int gameFloatKeyboardAlphaKey = StringResourceIds3.pref_key_game_float_keyboard_alpha;
    public static final int floatTinyVoiceAlphaKey = StringResourceIds3.pref_key_float_tinyvoice_alpha;
    public static final int floatTinyVoiceAdjustAlphaAutoKey = StringResourceIds3.pref_key_float_tinyvoice_adjust_alpha_auto;
    public static final int gameFloatKeyboardAdjustAlphaAutoKey = StringResourceIds3.pref_key_game_float_keyboard_adjust_alpha_auto;
    public static final int gameBoardSettingKey = StringResourceIds3.pref_key_game_board_setting;
    public static final int gameBoardAlphaSettingKey = R.string.pref_key_game_board_alpha_setting;
    public static final int arEmojiCandKey = StringResourceIds3.pref_key_ar_emoji_cand;
    public static final int operatingCandManmalSwitchKey = StringResourceIds3.pref_key_operating_cand_manmal_switch;
    public static final int loginAccountTypeKey = StringResourceIds3.pref_key_login_account_type;
    /**
     * loginKey, loginSettingKey, loginAccountTypeKey and logoutKey copy four different fields.
     * Which constant a caller reads matters, since nothing here links them.
     */
    public static final int loginSettingKey = StringResourceIds3.pref_key_login_setting;
    public static final int fullUpperKey = StringResourceIds3.pref_key_FULL_UPPER;
    public static final int enInlineKey = StringResourceIds3.pref_key_ENINLINE;
    public static final int offlineVoiceSceneKey = StringResourceIds3.pref_key_offline_voice_scene;
    public static final int accountManagerKey = StringResourceIds3.pref_key_account_manager;
    public static final int accountCenterKey = StringResourceIds3.pref_key_account_center;
    public static final int sentencePredictionKey = StringResourceIds3.pref_key_sentence_prediction;
    public static final int autoVoiceBdSearchSwitchKey = StringResourceIds3.pref_key_auto_voice_bd_search_switch;
    public static final int updateBaibianResourcesInWifiKey = StringResourceIds3.pref_key_update_baibian_resources_in_wifi;
    public static final int navigationSmartColorKey = StringResourceIds3.pref_key_navigation_smart_color;
    public static final int voiceCustomKey = StringResourceIds3.pref_key_voice_custom;
    public static final int voiceAutoReturnKey = StringResourceIds3.pref_key_voice_auto_return;
    public static final int smsCodeKey = StringResourceIds3.pref_key_sms_code;
    /**
     * Six constants read fields ending in _root: these four, plus yuyinSettingsRootKey and
     * pinyinSettingsRootKey further down. Each is separate from any non-root constant with a
     * similar name; for example, shuangpinCaseRootKey and shuangpinKey read different fields.
     */
    public static final int fuhaoFilesRootKey = StringResourceIds3.pref_key_fuhao_files_root;
    public static final int customConfigCaseRootKey = StringResourceIds3.pref_key_custom_config_case_root;
    public static final int shuangpinCaseRootKey = StringResourceIds3.pref_key_shuangpin_case_root;
    public static final int mohuyinSettingsRootKey = StringResourceIds3.pref_key_mohuyin_settings_root;
    /**
     * Four fields share the prefix pref_key_smart_cloud_word: the plain one first, then the
     * prediction, auto and re_error variants. smartCloudCategoryKey, further down, reads
     * pref_key_smart_cloud_category and is not part of this run.
     */
    public static final int smartCloudWordKey = StringResourceIds3.pref_key_smart_cloud_word;
    public static final int smartCloudWordPredictionKey = StringResourceIds3.pref_key_smart_cloud_word_prediction;
    public static final int smartCloudWordAutoKey = StringResourceIds3.pref_key_smart_cloud_word_auto;
    public static final int smartCloudWordReErrorKey = StringResourceIds3.pref_key_smart_cloud_word_re_error;
    public static final int curvedFitKey = StringResourceIds3.pref_key_curved_fit;
    public static final int npuDownloadKey = StringResourceIds3.pref_key_npu_download;
    public static final int npuOpenKey = StringResourceIds3.pref_key_npu_open;
    public static final int calculatorKey = StringResourceIds3.pref_key_calculator;
    /**
     * privacyModeKey, privacySettingKey, privacyAbstractKey, servicePrivacyKey and
     * privacyCollectInfoListKey each read a separate field. Of these, only privacyAbstractKey and
     * privacyCollectInfoListKey come from R.string.
     */
    public static final int privacyModeKey = StringResourceIds3.pref_key_privacy_mode;
    public static final int privacyCollectInfoListKey = R.string.pref_key_privacy_collect_info_list;
    /**
     * The field writes 3rd in digits, pref_key_3rd_data_share_explanation, while the constant
     * spells third in letters. A search for third finds only the constant, and a search for 3rd
     * finds only the field.
     */
    public static final int thirdDataShareExplanationKey = StringResourceIds3.pref_key_3rd_data_share_explanation;
    public static final int clipboardSettingShoppingInfoMaskKey = StringResourceIds3.pref_key_clipboard_setting_shopping_info_mask;
    public static final int autoSendKey = StringResourceIds3.pref_key_auto_send;
    public static final int permissionDescKey = StringResourceIds3.pref_key_permission_desc;
    public static final int privacySettingKey = StringResourceIds3.pref_key_privacy_setting;
    public static final int wbFourCodeAutoSendKey = StringResourceIds3.pref_key_wb_four_code_auto_send;
    public static final int wbFiveCodeFirstWordSendKey = StringResourceIds3.pref_key_wb_five_code_first_word_send;
    public static final int wbZCommonKey = R.string.pref_key_wb_z_common;
    public static final int wbUserWordRecordKey = R.string.pref_key_wb_user_word_record;
    public static final int wbIntelligentAdjustFreqKey = R.string.pref_key_wb_intelligent_adjust_freq;
    public static final int wbDiyClosePersonalPhraseKey = R.string.pref_key_wb_diy_close_personal_phrase;
    /**
     * Six constants, for Py, En, Handwrite, Wb, Bh and Voice, read fields sharing the prefix
     * pref_key_input_type_. inputTypeHandwriteKey's field says handwrite, while handwritingKey and
     * handwritingAutoSpeedKey read fields spelled handwriting.
     */
    public static final int inputTypePyKey = StringResourceIds3.pref_key_input_type_py;
    public static final int inputTypeEnKey = StringResourceIds3.pref_key_input_type_en;
    public static final int inputTypeHandwriteKey = StringResourceIds3.pref_key_input_type_handwrite;
    public static final int inputTypeWbKey = StringResourceIds3.pref_key_input_type_wb;
    public static final int inputTypeBhKey = StringResourceIds3.pref_key_input_type_bh;
    public static final int inputTypeVoiceKey = StringResourceIds3.pref_key_input_type_voice;
    public static final int fontDefaultKey = StringResourceIds3.pref_key_font_default;
    public static final int fontSizeKey = StringResourceIds3.pref_key_font_size;
    public static final int enableSym26PanelKey = StringResourceIds3.pref_key_enable_sym26_panel;
    public static final int backspaceAssocoKey = StringResourceIds3.pref_key_backspaceassco;
    public static final int smartCloudCategoryKey = StringResourceIds3.pref_key_smart_cloud_category;
    public static final int yuyinSettingsRootKey = StringResourceIds3.pref_key_yuyin_settings_root;
    /**
     * sp10DiyKey and spDiyKey, like sp10PrefIndexKey and spPrefIndexKey, come in pairs whose
     * fields differ only by the 10. A search for the sp prefix alone matches both members of each
     * pair.
     */
    public static final int sp10DiyKey = StringResourceIds3.pref_key_sp10diy;
    public static final int spDiyKey = StringResourceIds3.pref_key_spdiy;
    public static final int logoutKey = StringResourceIds3.pref_key_logout;
    public static final int cikuNetworkCleanKey = StringResourceIds3.pref_key_CIKUNETWORKCLEAN;
    public static final int cikuNetworkSynKey = StringResourceIds3.pref_key_CIKUNETWORKSYN;
    public static final int floatNoteBackupKey = StringResourceIds3.pref_key_float_note_backup;
    public static final int floatNoteRecoveryKey = StringResourceIds3.pref_key_float_note_recovery;
    public static final int emojiSwitchKey = StringResourceIds3.pref_key_emoji_switch;
    public static final int miniModeKey = StringResourceIds3.pref_key_MINIMODE;
    /**
     * This is the only constant whose string resource id lacks the pref_key_ prefix. A search for pref_key_
     * alone will miss it.
     */
    public static final int sapiAccountLoginStatusKey = StringResourceIds3.sapi_account_login_status;
    public static final int skinSettingKey = StringResourceIds3.pref_key_skin_setting;
    public static final int pinyinSettingsRootKey = StringResourceIds3.pref_key_pinyin_settings_root;
    public static final int clipboardSettingKey = StringResourceIds3.pref_key_clipboard_setting;
    public static final int enAutoCorrectKey = StringResourceIds3.pref_key_en_auto_correct;
    public static final int wbModeNewKey = StringResourceIds3.pref_key_wb_mode_new;
    public static final int handwritingAutoSpeedKey = R.string.pref_key_handwriting_auto_speed;
    public static final int logomenuContentRecommendKey = StringResourceIds3.pref_key_logomenu_content_recommend;
}
