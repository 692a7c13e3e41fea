package com.baidu;

/**
 * Each constant holds the int of the ew6 field named on its right. Interface fields are implicitly
 * public, static and final, so each value is fixed once the interface is initialized. If the ew6
 * fields are compile-time constants, Java copies their values into every class that reads these
 * names, so a changed ew6 value only reaches such callers after they are recompiled. A class that
 * implements this interface inherits every name here, and these names can hide or clash with that
 * class's own fields of the same name. The order of declaration has no effect on any value,
 * because each constant depends only on its own ew6 field.
 */
public interface PreferenceKeys2 {
    public static final int loginKey = ew6.pref_key_login;
    public static final int generalSettingKey = ew6.pref_key_general_setting;
    public static final int virtualKey = ew6.pref_key_virtual;
    public static final int hardKeyboardKey = ew6.pref_key_hard_keyboard;
    public static final int cikuKey = ew6.pref_key_ciku;
    public static final int advancedSettingKey = ew6.pref_key_advanced_setting;
    public static final int cloudBackupKey = ew6.pref_key_cloud_backup;
    public static final int updateKey = ew6.pref_key_update;
    public static final int helpKey = ew6.pref_key_help;
    public static final int languageKey = ew6.pref_key_LANGUAGE;
    public static final int zicifreqKey = ew6.pref_key_zicifreq;
    public static final int bhcutKey = ew6.pref_key_BHCUT;
    /**
     * The constant says Assoco while the ew6 field says assco. Search for both spellings when
     * tracing this setting. backspaceAssocoKey further down follows the same pattern.
     */
    public static final int wordAssocoKey = ew6.pref_key_wordassco;
    public static final int emojiOnInputKey = ew6.pref_key_emoji_on_input;
    public static final int emojiOnLxKey = ew6.pref_key_emoji_on_lx;
    public static final int mohuKey = ew6.pref_key_MOHU;
    /**
     * mh0Key to mh19Key form a run of twenty constants, numbered 0 to 19 inclusive. Each number
     * matches the suffix of its ew6 field, MH0 to MH19. A new member of the run should keep that
     * pairing so the name and the field can be matched by their number.
     */
    public static final int mh0Key = ew6.pref_key_MH0;
    public static final int mh1Key = ew6.pref_key_MH1;
    public static final int mh2Key = ew6.pref_key_MH2;
    public static final int mh3Key = ew6.pref_key_MH3;
    public static final int mh4Key = ew6.pref_key_MH4;
    public static final int mh5Key = ew6.pref_key_MH5;
    public static final int mh6Key = ew6.pref_key_MH6;
    public static final int mh7Key = ew6.pref_key_MH7;
    public static final int mh8Key = ew6.pref_key_MH8;
    public static final int mh9Key = ew6.pref_key_MH9;
    public static final int mh10Key = ew6.pref_key_MH10;
    public static final int mh11Key = ew6.pref_key_MH11;
    public static final int mh12Key = ew6.pref_key_MH12;
    public static final int mh13Key = ew6.pref_key_MH13;
    public static final int mh14Key = ew6.pref_key_MH14;
    public static final int mh15Key = ew6.pref_key_MH15;
    public static final int mh16Key = ew6.pref_key_MH16;
    public static final int mh17Key = ew6.pref_key_MH17;
    public static final int mh18Key = ew6.pref_key_MH18;
    public static final int mh19Key = ew6.pref_key_MH19;
    public static final int big5Key = ew6.pref_key_BIG5;
    public static final int correctedKey1 = ew6.pref_key_CORRECTED1;
    public static final int kpTipShowKey = ew6.pref_key_KP_TIP_SHOW;
    public static final int mixenchSentenceKey = ew6.pref_key_MIXENCH_SENTENCE;
    public static final int juziKey = ew6.pref_key_JUZI;
    public static final int wbpyKey = ew6.pref_key_WBPY;
    public static final int yunshuruKey = ew6.pref_key_YUNSHURU;
    public static final int py26ListFilterKey = ew6.pref_key_PY26LISTFILTER;
    public static final int portHwRecModeKey = ew6.pref_key_PortHWRecMode;
    public static final int landHwRecModeKey = ew6.pref_key_LandHWRecMode;
    public static final int hwSpeedKey = ew6.pref_key_HWspeed;
    public static final int hwColorIdxKey = ew6.pref_key_HWcolorIdx;
    public static final int hwBrushKey = ew6.pref_key_HWbrush;
    public static final int traceOpt1Key = ew6.pref_key_TRACEOPT1;
    public static final int traceOpt2Key = ew6.pref_key_TRACEOPT2;
    public static final int hkChooserKey = ew6.pref_key_HKChooser;
    public static final int arrowCtrlKey = ew6.pref_key_ARROWCTRL;
    public static final int hwLianKey = ew6.pref_key_HWLIAN;
    public static final int t9Key = ew6.pref_key_T9;
    public static final int addSpaceKey = ew6.pref_key_addspace;
    public static final int capFirstWordKey = ew6.pref_key_cap_first_word;
    public static final int ensortKey = ew6.pref_key_ENSORT;
    public static final int autoAddPuncKey = ew6.pref_key_AUTO_ADD_PUNC;
    public static final int spaceVoiceKey = ew6.pref_key_spaceVoice;
    /**
     * A Java identifier cannot begin with a digit, so the 91 of pref_key_91SYN moves behind syn
     * here. Search by the field name rather than by the constant name.
     */
    public static final int syn91Key = ew6.pref_key_91SYN;
    public static final int popIconKey = ew6.pref_key_POPICON;
    public static final int slidingSettingKey = ew6.pref_key_SLIDINGSETTING;
    public static final int showPressKey = ew6.pref_key_showpress;
    public static final int showDragLineKey = ew6.pref_key_showdragline;
    public static final int showHintKey = ew6.pref_key_showhint;
    public static final int softInputKey = ew6.pref_key_SOFTINPUT;
    public static final int keyboardLayoutKey = ew6.pref_key_keyboard_layout;
    public static final int candWordSizeKey = ew6.pref_key_CANDWORDSIZE;
    public static final int vibrateKey = ew6.pref_key_VIBRATE;
    public static final int keyWavKey = ew6.pref_key_KEYWAV;
    public static final int space2LxKey = ew6.pref_key_SPACE2LX;
    public static final int keyMaskKey = ew6.pref_key_KEYMASK;
    public static final int force9dKey = ew6.pref_key_FORCE9D;
    public static final int exViewKey = ew6.pref_key_EXVIEW;
    public static final int hasHardKey = ew6.pref_key_HASHARD;
    public static final int bdt4Key = ew6.pref_key_BDT4;
    public static final int candSizeKey = ew6.pref_key_CANDSIZE;
    public static final int hardInputKey = ew6.pref_key_HARDINPUT;
    public static final int cikuListKey = ew6.pref_key_CIKULIST;
    public static final int imptContactKey = ew6.pref_key_impt_contact;
    public static final int cikuAutoImportKey = ew6.pref_key_CIKUAUTOIMPORT;
    @Deprecated
    public static final int cikuListCleanKey = ew6.pref_key_CIKULISTCLEAN;
    public static final int cikuBackupRecoverKey = ew6.pref_key_CIKUBACKUPRECOVER;
    public static final int cloudOptimizationKey = ew6.pref_key_CLOUDOPTIMIZATION;
    @Deprecated
    public static final int upfreq52Key = ew6.pref_key_UPFREQ_5_2;
    public static final int reset1Key = ew6.pref_key_reset1;
    public static final int floatWindowKey = ew6.pref_key_floatwindow;
    public static final int notiSwitcherSettingsKey = ew6.pref_key_noti_switcher_settings;
    public static final int shuangpinKey = ew6.pref_key_shuangpin;
    /**
     * These two put the digit after Key, unlike expt2Key and the other numbered names beside them.
     * Search both forms when looking for uses.
     */
    public static final int speditKey2 = ew6.pref_key_spedit2;
    public static final int speditKey6 = ew6.pref_key_spedit6;
    public static final int expt2Key = ew6.pref_key_expt2;
    public static final int impt2Key = ew6.pref_key_impt2;
    public static final int reset2Key = ew6.pref_key_reset2;
    @Deprecated
    public static final int wbModeKey = ew6.pref_key_wbmode;
    public static final int phraseKey = ew6.pref_key_phrase;
    public static final int expt3Key = ew6.pref_key_expt3;
    public static final int impt3Key = ew6.pref_key_impt3;
    public static final int reset3Key = ew6.pref_key_reset3;
    public static final int expt4Key = ew6.pref_key_expt4;
    public static final int impt4Key = ew6.pref_key_impt4;
    public static final int reset4Key = ew6.pref_key_reset4;
    public static final int defaultSettingKey = ew6.pref_key_default_setting;
    public static final int cikuPcImportKey = ew6.pref_key_CIKUPCIMPORT;
    public static final int imeUpdateKey = ew6.pref_key_IMEUPDATE;
    public static final int autoUpKey = ew6.pref_key_AUTOUP;
    public static final int wifiAutoDownKey = ew6.pref_key_WIFI_AUTO_DOWN;
    public static final int feedbackKey = ew6.pref_key_FEEDBACK;
    public static final int commdKey = ew6.pref_key_COMMD;
    /**
     * helpTopicKey reads pref_key_HELP, while helpKey reads pref_key_help. These are two distinct
     * ew6 fields that differ only in letter case, so the two constants cannot stand in for each
     * other.
     */
    public static final int helpTopicKey = ew6.pref_key_HELP;
    public static final int userExpKey = ew6.pref_key_USEREXP;
    public static final int serviceAgreementKey = ew6.pref_key_SERVICE_AGREEMENT;
    public static final int privacyAbstractKey = ew6.pref_key_PRIVACY_ABSTRACT;
    public static final int servicePrivacyKey = ew6.pref_key_SERVICE_PRIVACY;
    public static final int openSourceKey = ew6.pref_key_OPEN_SOURCE;
    public static final int aboutKey = ew6.pref_key_about;
    public static final int notiSkinRecommendKey = ew6.pref_key_noti_skin_recommend;
    /**
     * The ew6 field is spelled recommed, while the constant says Recommend. A search by the
     * constant's spelling will not find the field.
     */
    public static final int notiEmojiEmoticonRecommendKey = ew6.pref_key_noti_emoji_emoticon_recommed;
    public static final int notiHotwordRecommendKey = ew6.pref_key_noti_hotword_recommend;
    public static final int notiAdNotificationsKey = ew6.pref_key_noti_ad_notifications;
    /**
     * phraseUpperKey reads pref_key_PHRASE, while phraseKey reads pref_key_phrase. They differ
     * only in case and are separate fields.
     */
    public static final int phraseUpperKey = ew6.pref_key_PHRASE;
    public static final int ciEditKey = ew6.pref_key_ci_edit;
    public static final int expt5Key = ew6.pref_key_expt5;
    public static final int impt5Key = ew6.pref_key_impt5;
    public static final int cpIdxKey = ew6.pref_key_CPIDX;
    public static final int floatAllowIconKey = ew6.pref_key_float_allow_icon;
    public static final int floatAllowFlingKey = ew6.pref_key_float_allow_fling;
    public static final int floatStickLeftKey = ew6.pref_key_float_stick_left;
    public static final int floatAllowNotificationKey = ew6.pref_key_float_allow_notification;
    public static final int frontMyNotesKey = ew6.pref_key_front_mynotes;
    public static final int clipboardSettingEnableKey = ew6.pref_key_clipboard_setting_enable;
    public static final int clipboardSettingShowInCandKey = ew6.pref_key_clipboard_setting_show_in_cand;
    public static final int phoneDnKey = ew6.pref_key_PHONEDN;
    public static final int impt1Key = ew6.pref_key_impt1;
    public static final int bdPhoneKey = ew6.pref_key_BDPHONE;
    public static final int cantoneseVoiceInputKey = ew6.pref_key_cantonese_voice_input;
    public static final int isMmPrivateKey = ew6.pref_key_is_mm_private;
    /**
     * mohuConfigKey and mohuKey read two separate ew6 fields, so neither one covers the other.
     */
    public static final int mohuConfigKey = ew6.pref_key_MOHU_CONFIG;
    public static final int emojiKey = ew6.pref_key_EMOJI;
    public static final int typeTouchEffectKey = ew6.pref_key_TYPETOUCHEFFECT;
    public static final int typeTouchEffectAcgKey = ew6.pref_key_TYPETOUCHEFFECT_ACG;
    public static final int typeTouchEffectSkinKey = ew6.pref_key_TYPETOUCHEFFECT_SKIN;
    public static final int keyHandModeKey = ew6.pref_key_KEYHANDMODE;
    public static final int spPrefIndexKey = ew6.pref_key_SPPrefIndex;
    public static final int sp10PrefIndexKey = ew6.pref_key_SP10PrefIndex;
    public static final int phraseConfigKey = ew6.pref_key_PHRASE_CONFIG;
    /**
     * Three deprecated variants, for port, land and hard. They still compile and keep their own
     * ew6 values.
     */
    @Deprecated
    public static final int enFindPortKey = ew6.pref_key_EN_FIND_PORT;
    @Deprecated
    public static final int enFindLandKey = ew6.pref_key_EN_FIND_LAND;
    @Deprecated
    public static final int enFindHardKey = ew6.pref_key_EN_FIND_HARD;
    /**
     * enFindKey is the only one of the four EN_FIND constants that is not deprecated.
     */
    public static final int enFindKey = ew6.pref_key_EN_FIND;
    public static final int allowContentKey = ew6.pref_key_allow_content;
    public static final int topOffsetKey = ew6.pref_key_top_offset;
    public static final int gbkKey = ew6.pref_key_GBK;
    public static final int zishiyingKey = ew6.pref_key_zishiying;
    @Deprecated
    public static final int cikuListPrefKey = ew6.pref_key_CIKULISTPREF;
    public static final int handwritingKey = ew6.pref_key_handwriting;
    public static final int softHKey = ew6.pref_key_SOFTH;
    public static final int floatWindowCustomKey = ew6.pref_key_floatwindow_custom;
    public static final int notiKey = ew6.pref_key_noti;
    public static final int cellManKey = ew6.pref_key_CELLMAN;
    public static final int appRecommandKey = ew6.pref_key_APP_RECOMMAND;
    public static final int wordUpdateKey = ew6.pref_key_WORDUPDATE;
    public static final int floatInputStatusIconKey = ew6.pref_key_float_input_status_icon;
    public static final int keyWavSkinKey = ew6.pref_key_KEYWAV_SKIN;
    public static final int keyWavAcgKey = ew6.pref_key_KEYWAV_ACG;
    public static final int floatOpenMiuiKey = ew6.pref_key_float_open_miui;
    public static final int frontQuickNotificationKey = ew6.pref_key_front_quick_notification;
    public static final int floatModeKey = ew6.pref_key_FLOATMODE;
    public static final int floatModeIsAlphaAutoKey = ew6.pref_key_float_mode_is_alpha_auto;
    public static final int floatModeAlphaValueKey = ew6.pref_key_float_mode_alpha_value;
    public static final int voiceSettingKey = ew6.pref_key_voice_setting;
    public static final int aiChatSettingKey = ew6.pref_key_ai_chat_setting;
    public static final int longVoiceStatusKey = ew6.pref_key_long_voice_status;
    public static final int voiceLanguageKey = ew6.pref_key_voice_language;
    public static final int wbSettingKey = ew6.pref_key_wb_setting;
    public static final int wbCodeHintKey = ew6.pref_key_wb_code_hint;
    public static final int autoSynUserCikuInWifiKey = ew6.pref_key_auto_syn_userciku_in_wifi;
    public static final int vibrateSkinKey = ew6.pref_key_VIBRATE_SKIN;
    public static final int cikuSyncKey = ew6.pref_key_CikuSync;
    @Deprecated
    public static final int userModeKey = ew6.pref_key_usermode;
    public static final int acgFontKey = ew6.pref_key_acgfont;
    public static final int acgFontTokenKey = ew6.pref_key_acgfont_token;
    public static final int acgFontNameKey = ew6.pref_key_acgfont_name;
    public static final int sugLocalSwitchKey = ew6.pref_key_sug_local_switch;
    public static final int uniqueResultSwitchKey = ew6.pref_key_unique_result_switch;
    public static final int emojiInvertSwitchKey = ew6.pref_key_emoji_invert_switch;
    public static final int acgFontSizeLevelKey = ew6.pref_key_acg_font_size_level;
    public static final int cloudForecastKey = ew6.pref_key_CloudForecast;
    public static final int personalizeKey = ew6.pref_key_Personalize;
    @Deprecated
    public static final int smartSearchSwitchKey = ew6.pref_key_smart_search_switch;
    public static final int voiceBarSwitchKey = ew6.pref_key_voiceBarSwitch;
    public static final int tinyVoiceEntryBarSwitchKey = ew6.pref_key_tiny_voice_entry_bar_switch;
    public static final int smartReplyKey = ew6.pref_key_smart_reply;
    public static final int handwritePinyinAnnotationKey = ew6.pref_key_handwrite_pinyin_annotation;
    public static final int punctuation2Key = ew6.pref_key_punctuation2;
    public static final int cjModeKey = ew6.pref_key_cjmode;
    public static final int gameFloatKeyboardAlphaKey = ew6.pref_key_game_float_keyboard_alpha;
    public static final int floatTinyVoiceAlphaKey = ew6.pref_key_float_tinyvoice_alpha;
    public static final int floatTinyVoiceAdjustAlphaAutoKey = ew6.pref_key_float_tinyvoice_adjust_alpha_auto;
    public static final int gameFloatKeyboardAdjustAlphaAutoKey = ew6.pref_key_game_float_keyboard_adjust_alpha_auto;
    public static final int gameBoardSettingKey = ew6.pref_key_game_board_setting;
    public static final int gameBoardAlphaSettingKey = ew6.pref_key_game_board_alpha_setting;
    public static final int arEmojiCandKey = ew6.pref_key_ar_emoji_cand;
    public static final int operatingCandManmalSwitchKey = ew6.pref_key_operating_cand_manmal_switch;
    public static final int loginAccountTypeKey = ew6.pref_key_login_account_type;
    public static final int loginSettingKey = ew6.pref_key_login_setting;
    public static final int fullUpperKey = ew6.pref_key_FULL_UPPER;
    public static final int enInlineKey = ew6.pref_key_ENINLINE;
    public static final int offlineVoiceSceneKey = ew6.pref_key_offline_voice_scene;
    public static final int accountManagerKey = ew6.pref_key_account_manager;
    public static final int accountCenterKey = ew6.pref_key_account_center;
    public static final int sentencePredictionKey = ew6.pref_key_sentence_prediction;
    public static final int autoVoiceBdSearchSwitchKey = ew6.pref_key_auto_voice_bd_search_switch;
    public static final int updateBaibianResourcesInWifiKey = ew6.pref_key_update_baibian_resources_in_wifi;
    public static final int navigationSmartColorKey = ew6.pref_key_navigation_smart_color;
    public static final int voiceCustomKey = ew6.pref_key_voice_custom;
    public static final int voiceAutoReturnKey = ew6.pref_key_voice_auto_return;
    public static final int smsCodeKey = ew6.pref_key_sms_code;
    public static final int fuhaoFilesRootKey = ew6.pref_key_fuhao_files_root;
    public static final int customConfigCaseRootKey = ew6.pref_key_custom_config_case_root;
    public static final int shuangpinCaseRootKey = ew6.pref_key_shuangpin_case_root;
    public static final int mohuyinSettingsRootKey = ew6.pref_key_mohuyin_settings_root;
    public static final int smartCloudWordKey = ew6.pref_key_smart_cloud_word;
    public static final int smartCloudWordPredictionKey = ew6.pref_key_smart_cloud_word_prediction;
    public static final int smartCloudWordAutoKey = ew6.pref_key_smart_cloud_word_auto;
    public static final int smartCloudWordReErrorKey = ew6.pref_key_smart_cloud_word_re_error;
    public static final int curvedFitKey = ew6.pref_key_curved_fit;
    public static final int npuDownloadKey = ew6.pref_key_npu_download;
    public static final int npuOpenKey = ew6.pref_key_npu_open;
    public static final int calculatorKey = ew6.pref_key_calculator;
    public static final int privacyModeKey = ew6.pref_key_privacy_mode;
    public static final int privacyCollectInfoListKey = ew6.pref_key_privacy_collect_info_list;
    /**
     * A Java identifier cannot begin with a digit, so the 3rd of the field name is spelled as
     * third in the constant.
     */
    public static final int thirdDataShareExplanationKey = ew6.pref_key_3rd_data_share_explanation;
    public static final int clipboardSettingShoppingInfoMaskKey = ew6.pref_key_clipboard_setting_shopping_info_mask;
    public static final int autoSendKey = ew6.pref_key_auto_send;
    public static final int permissionDescKey = ew6.pref_key_permission_desc;
    public static final int privacySettingKey = ew6.pref_key_privacy_setting;
    public static final int wbFourCodeAutoSendKey = ew6.pref_key_wb_four_code_auto_send;
    public static final int wbFiveCodeFirstWordSendKey = ew6.pref_key_wb_five_code_first_word_send;
    public static final int wbZCommonKey = ew6.pref_key_wb_z_common;
    public static final int wbUserWordRecordKey = ew6.pref_key_wb_user_word_record;
    public static final int wbIntelligentAdjustFreqKey = ew6.pref_key_wb_intelligent_adjust_freq;
    public static final int wbDiyClosePersonalPhraseKey = ew6.pref_key_wb_diy_close_personal_phrase;
    public static final int inputTypePyKey = ew6.pref_key_input_type_py;
    public static final int inputTypeEnKey = ew6.pref_key_input_type_en;
    public static final int inputTypeHandwriteKey = ew6.pref_key_input_type_handwrite;
    public static final int inputTypeWbKey = ew6.pref_key_input_type_wb;
    public static final int inputTypeBhKey = ew6.pref_key_input_type_bh;
    public static final int inputTypeVoiceKey = ew6.pref_key_input_type_voice;
    public static final int fontDefaultKey = ew6.pref_key_font_default;
    public static final int fontSizeKey = ew6.pref_key_font_size;
    public static final int enableSym26PanelKey = ew6.pref_key_enable_sym26_panel;
    public static final int backspaceAssocoKey = ew6.pref_key_backspaceassco;
    public static final int smartCloudCategoryKey = ew6.pref_key_smart_cloud_category;
    public static final int yuyinSettingsRootKey = ew6.pref_key_yuyin_settings_root;
    public static final int sp10DiyKey = ew6.pref_key_sp10diy;
    public static final int spDiyKey = ew6.pref_key_spdiy;
    public static final int logoutKey = ew6.pref_key_logout;
    public static final int cikuNetworkCleanKey = ew6.pref_key_CIKUNETWORKCLEAN;
    public static final int cikuNetworkSynKey = ew6.pref_key_CIKUNETWORKSYN;
    public static final int floatNoteBackupKey = ew6.pref_key_float_note_backup;
    public static final int floatNoteRecoveryKey = ew6.pref_key_float_note_recovery;
    public static final int emojiSwitchKey = ew6.pref_key_emoji_switch;
    public static final int miniModeKey = ew6.pref_key_MINIMODE;
    /**
     * This is the only constant whose ew6 field lacks the pref_key_ prefix. A search for pref_key_
     * alone will miss it.
     */
    public static final int sapiAccountLoginStatusKey = ew6.sapi_account_login_status;
    public static final int skinSettingKey = ew6.pref_key_skin_setting;
    public static final int pinyinSettingsRootKey = ew6.pref_key_pinyin_settings_root;
    public static final int clipboardSettingKey = ew6.pref_key_clipboard_setting;
    public static final int enAutoCorrectKey = ew6.pref_key_en_auto_correct;
    public static final int wbModeNewKey = ew6.pref_key_wb_mode_new;
    public static final int handwritingAutoSpeedKey = ew6.pref_key_handwriting_auto_speed;
    public static final int logomenuContentRecommendKey = ew6.pref_key_logomenu_content_recommend;
}
