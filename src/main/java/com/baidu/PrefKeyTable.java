/*
 * Fills a SparseArray that maps fixed integer indices to preference key strings read from the
 * app's string resources. A caller builds the table with a Resources instance and then passes it a
 * SparseArray, either through accept, so the table can be handed on wherever a Consumer5 of
 * SparseArray is expected, or by calling fillPrefKeys directly. Both routes run the same sequence
 * of put calls. The only state the table holds is the Resources reference from construction; the
 * array being filled belongs to the caller. The integer indices are the contract: a lookup by
 * index gets whatever string the matching put line stores, so renumbering a line changes which key
 * that lookup sees.
 */
package com.baidu;

import android.content.res.Resources;
import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

/**
 * Stateless apart from the resources field, so one instance can fill any number of arrays, and
 * filling the same array twice leaves the same entries, provided the resources give the same
 * strings each time.
 */
public class PrefKeyTable implements Consumer5<SparseArray<String>> {

    /**
     * Read on every put in fillPrefKeys, at the time of the call rather than at construction. The
     * strings therefore reflect the configuration of this Resources object when the fill runs.
     */
    public final Resources resources;

    /**
     * Stores the argument without checking it. A null here only surfaces later, as a
     * NullPointerException on the first getString call in fillPrefKeys, before any entry has been
     * put.
     */
    public PrefKeyTable(Resources resources) {
        this.resources = resources;
    }

    /**
     * Callback entry point. It adds nothing beyond the AppMethodBeat bracket and delegates to
     * fillPrefKeys, so both methods leave the array in the same state.
     */
    @Override
    public void accept(SparseArray<String> prefKeys) {
        // Each method passes one number to both AppMethodBeat.i and AppMethodBeat.o; keep the pair
        // matched if either method is edited. The o call is reached only when the body returns
        // normally.
        AppMethodBeat.i(150253);
        fillPrefKeys(prefKeys);
        AppMethodBeat.o(150253);
    }

    /**
     * Adds entries and never clears the array. Entries already present under indices this method
     * does not use survive. An entry under an index it does use is replaced, because
     * SparseArray.put overwrites the value for an existing key. If Resources.getString throws
     * Resources.NotFoundException partway through, the array keeps only the entries put before
     * that line.
     */
    public void fillPrefKeys(SparseArray<String> prefKeys) {
        AppMethodBeat.i(150252);
        // SparseArray keeps its keys in ascending order whatever order they are put in. Iterating
        // with keyAt and valueAt therefore walks index 0, 1, 2 and so on, not the order of the
        // lines below. Puts with a key above every existing one are appended; a smaller key shifts
        // the entries above it.
        prefKeys.put(0, resources.getString(R.string.pref_key_login));
        prefKeys.put(1, resources.getString(R.string.pref_key_general_setting));
        prefKeys.put(2, resources.getString(R.string.pref_key_virtual));
        prefKeys.put(3, resources.getString(R.string.pref_key_hard_keyboard));
        prefKeys.put(4, resources.getString(R.string.pref_key_ciku));
        prefKeys.put(5, resources.getString(R.string.pref_key_advanced_setting));
        prefKeys.put(6, resources.getString(R.string.pref_key_cloud_backup));
        prefKeys.put(7, resources.getString(R.string.pref_key_update));
        // pref_key_help here and pref_key_HELP at index 115 are separate R fields, because Java
        // identifiers are case-sensitive. Editing one changes only its own index.
        prefKeys.put(8, resources.getString(R.string.pref_key_help));
        prefKeys.put(9, resources.getString(R.string.pref_key_LANGUAGE));
        prefKeys.put(10, resources.getString(R.string.pref_key_zicifreq));
        prefKeys.put(11, resources.getString(R.string.pref_key_BHCUT));
        prefKeys.put(12, resources.getString(R.string.pref_key_wordassco));
        prefKeys.put(13, resources.getString(R.string.pref_key_emoji_on_input));
        prefKeys.put(14, resources.getString(R.string.pref_key_emoji_on_lx));
        prefKeys.put(15, resources.getString(R.string.pref_key_MMLX));
        prefKeys.put(16, resources.getString(R.string.pref_key_MOHU));
        // Indices 17 through 36 take the MH resources in step, so MHn sits at index 17 + n. For
        // example, MH7 lands at 17 + 7 = 24 and MH19 at 36, which is the last of the run. Index 16
        // holds MOHU just before it.
        prefKeys.put(17, resources.getString(R.string.pref_key_MH0));
        prefKeys.put(18, resources.getString(R.string.pref_key_MH1));
        prefKeys.put(19, resources.getString(R.string.pref_key_MH2));
        prefKeys.put(20, resources.getString(R.string.pref_key_MH3));
        prefKeys.put(21, resources.getString(R.string.pref_key_MH4));
        prefKeys.put(22, resources.getString(R.string.pref_key_MH5));
        prefKeys.put(23, resources.getString(R.string.pref_key_MH6));
        prefKeys.put(24, resources.getString(R.string.pref_key_MH7));
        prefKeys.put(25, resources.getString(R.string.pref_key_MH8));
        prefKeys.put(26, resources.getString(R.string.pref_key_MH9));
        prefKeys.put(27, resources.getString(R.string.pref_key_MH10));
        prefKeys.put(28, resources.getString(R.string.pref_key_MH11));
        prefKeys.put(29, resources.getString(R.string.pref_key_MH12));
        prefKeys.put(30, resources.getString(R.string.pref_key_MH13));
        prefKeys.put(31, resources.getString(R.string.pref_key_MH14));
        prefKeys.put(32, resources.getString(R.string.pref_key_MH15));
        prefKeys.put(33, resources.getString(R.string.pref_key_MH16));
        prefKeys.put(34, resources.getString(R.string.pref_key_MH17));
        prefKeys.put(35, resources.getString(R.string.pref_key_MH18));
        prefKeys.put(36, resources.getString(R.string.pref_key_MH19));
        prefKeys.put(37, resources.getString(R.string.pref_key_BIG5));
        prefKeys.put(38, resources.getString(R.string.pref_key_CORRECTED1));
        prefKeys.put(39, resources.getString(R.string.pref_key_KP_TIP_SHOW));
        prefKeys.put(40, resources.getString(R.string.pref_key_MIXENCH_SENTENCE));
        prefKeys.put(41, resources.getString(R.string.pref_key_JUZI));
        prefKeys.put(42, resources.getString(R.string.pref_key_WBPY));
        prefKeys.put(43, resources.getString(R.string.pref_key_YUNSHURU));
        prefKeys.put(44, resources.getString(R.string.pref_key_PY26LISTFILTER));
        prefKeys.put(45, resources.getString(R.string.pref_key_PortHWRecMode));
        prefKeys.put(46, resources.getString(R.string.pref_key_LandHWRecMode));
        prefKeys.put(47, resources.getString(R.string.pref_key_HWspeed));
        prefKeys.put(48, resources.getString(R.string.pref_key_HWcolorIdx));
        prefKeys.put(49, resources.getString(R.string.pref_key_HWbrush));
        prefKeys.put(50, resources.getString(R.string.pref_key_TRACEOPT1));
        prefKeys.put(51, resources.getString(R.string.pref_key_TRACEOPT2));
        prefKeys.put(52, resources.getString(R.string.pref_key_HKChooser));
        prefKeys.put(53, resources.getString(R.string.pref_key_ARROWCTRL));
        prefKeys.put(54, resources.getString(R.string.pref_key_HWLIAN));
        prefKeys.put(55, resources.getString(R.string.pref_key_T9));
        prefKeys.put(56, resources.getString(R.string.pref_key_addspace));
        prefKeys.put(57, resources.getString(R.string.pref_key_cap_first_word));
        prefKeys.put(58, resources.getString(R.string.pref_key_ENSORT));
        prefKeys.put(59, resources.getString(R.string.pref_key_AUTO_ADD_PUNC));
        // Index 61 is skipped: the line below jumps from 60 to 62. SparseArray.get(61) on the
        // filled array therefore returns null, or the default given to the two-argument get,
        // unless the caller had put something there beforehand.
        prefKeys.put(60, resources.getString(R.string.pref_key_spaceVoice));
        prefKeys.put(62, resources.getString(R.string.pref_key_91SYN));
        prefKeys.put(63, resources.getString(R.string.pref_key_POPICON));
        prefKeys.put(64, resources.getString(R.string.pref_key_SLIDINGSETTING));
        prefKeys.put(65, resources.getString(R.string.pref_key_showpress));
        prefKeys.put(66, resources.getString(R.string.pref_key_showdragline));
        prefKeys.put(67, resources.getString(R.string.pref_key_showhint));
        prefKeys.put(68, resources.getString(R.string.pref_key_SOFTINPUT));
        prefKeys.put(69, resources.getString(R.string.pref_key_CANDWORDSIZE));
        prefKeys.put(70, resources.getString(R.string.pref_key_VIBRATE));
        prefKeys.put(71, resources.getString(R.string.pref_key_KEYWAV));
        prefKeys.put(72, resources.getString(R.string.pref_key_SPACE2LX));
        prefKeys.put(73, resources.getString(R.string.pref_key_KEYMASK));
        prefKeys.put(74, resources.getString(R.string.pref_key_FORCE9D));
        prefKeys.put(75, resources.getString(R.string.pref_key_EXVIEW));
        // Indices 76 to 78 are not filled here; they are put near the end of the method, by the
        // mechanical_keyboard lines. The final array still runs from 75 to 79 without a hole.
        prefKeys.put(79, resources.getString(R.string.pref_key_HASHARD));
        prefKeys.put(80, resources.getString(R.string.pref_key_BDT4));
        prefKeys.put(81, resources.getString(R.string.pref_key_CANDSIZE));
        prefKeys.put(82, resources.getString(R.string.pref_key_HARDINPUT));
        prefKeys.put(83, resources.getString(R.string.pref_key_DEL_BIWORDS));
        prefKeys.put(84, resources.getString(R.string.pref_key_CIKULIST));
        prefKeys.put(85, resources.getString(R.string.pref_key_impt_contact));
        prefKeys.put(86, resources.getString(R.string.pref_key_CIKUAUTOIMPORT));
        prefKeys.put(87, resources.getString(R.string.pref_key_CIKULISTCLEAN));
        prefKeys.put(88, resources.getString(R.string.pref_key_CIKUBACKUPRECOVER));
        prefKeys.put(89, resources.getString(R.string.pref_key_CLOUDOPTIMIZATION));
        // Index 125 is put ahead of 90 through 124. At this point it is appended after 89. Each of
        // the next 35 puts, for 90 through 124, then has a smaller key than 125 and is inserted
        // just before it, moving 125 up one slot each time. Once the method returns, keyAt order
        // places 125 between 124 and 126 as usual.
        prefKeys.put(125, resources.getString(R.string.pref_key_geo));
        prefKeys.put(90, resources.getString(R.string.pref_key_UPFREQ_5_2));
        prefKeys.put(91, resources.getString(R.string.pref_key_reset1));
        prefKeys.put(92, resources.getString(R.string.pref_key_floatwindow));
        prefKeys.put(93, resources.getString(R.string.pref_key_noti_switcher_settings));
        prefKeys.put(94, resources.getString(R.string.pref_key_shuangpin));
        prefKeys.put(95, resources.getString(R.string.pref_key_spedit2));
        prefKeys.put(96, resources.getString(R.string.pref_key_spedit6));
        // The expt, impt and reset resources come in numbered sets on consecutive indices: set 2
        // at 97 to 99, set 3 at 102 to 104, and set 4 at 105 to 107. Set 2 has spedit entries at
        // 95 and 96 just ahead of it. Set 5 has only expt5 and impt5, at 127 and 128, and impt1
        // sits apart at 136.
        prefKeys.put(97, resources.getString(R.string.pref_key_expt2));
        prefKeys.put(98, resources.getString(R.string.pref_key_impt2));
        prefKeys.put(99, resources.getString(R.string.pref_key_reset2));
        prefKeys.put(100, resources.getString(R.string.pref_key_wbmode));
        // pref_key_phrase here and pref_key_PHRASE at index 124 are separate resources, as with
        // help and HELP. Only their case tells them apart in this file.
        prefKeys.put(101, resources.getString(R.string.pref_key_phrase));
        prefKeys.put(102, resources.getString(R.string.pref_key_expt3));
        prefKeys.put(103, resources.getString(R.string.pref_key_impt3));
        prefKeys.put(104, resources.getString(R.string.pref_key_reset3));
        prefKeys.put(105, resources.getString(R.string.pref_key_expt4));
        prefKeys.put(106, resources.getString(R.string.pref_key_impt4));
        prefKeys.put(107, resources.getString(R.string.pref_key_reset4));
        prefKeys.put(108, resources.getString(R.string.pref_key_default_setting));
        prefKeys.put(109, resources.getString(R.string.pref_key_CIKUPCIMPORT));
        prefKeys.put(110, resources.getString(R.string.pref_key_IMEUPDATE));
        prefKeys.put(111, resources.getString(R.string.pref_key_AUTOUP));
        prefKeys.put(112, resources.getString(R.string.pref_key_WIFI_AUTO_DOWN));
        prefKeys.put(113, resources.getString(R.string.pref_key_FEEDBACK));
        prefKeys.put(114, resources.getString(R.string.pref_key_COMMD));
        prefKeys.put(115, resources.getString(R.string.pref_key_HELP));
        prefKeys.put(116, resources.getString(R.string.pref_key_USEREXP));
        prefKeys.put(117, resources.getString(R.string.pref_key_SERVICE_AGREEMENT));
        prefKeys.put(118, resources.getString(R.string.pref_key_SERVICE_PRIVACY));
        prefKeys.put(119, resources.getString(R.string.pref_key_about));
        prefKeys.put(120, resources.getString(R.string.pref_key_noti_skin_recommend));
        prefKeys.put(121, resources.getString(R.string.pref_key_noti_emoji_emoticon_recommed));
        prefKeys.put(122, resources.getString(R.string.pref_key_noti_hotword_recommend));
        prefKeys.put(123, resources.getString(R.string.pref_key_noti_ad_notifications));
        prefKeys.put(124, resources.getString(R.string.pref_key_PHRASE));
        prefKeys.put(126, resources.getString(R.string.pref_key_ci_edit));
        // Only expt5 and impt5 exist for set 5, so indices 127 and 128 are followed straight by
        // CPIDX at 129 rather than by a reset5 entry.
        prefKeys.put(127, resources.getString(R.string.pref_key_expt5));
        prefKeys.put(128, resources.getString(R.string.pref_key_impt5));
        prefKeys.put(129, resources.getString(R.string.pref_key_CPIDX));
        prefKeys.put(130, resources.getString(R.string.pref_key_float_allow_icon));
        prefKeys.put(131, resources.getString(R.string.pref_key_float_allow_fling));
        prefKeys.put(132, resources.getString(R.string.pref_key_float_stick_left));
        prefKeys.put(133, resources.getString(R.string.pref_key_float_allow_notification));
        // Index 134 is not put here. The sequence jumps from 133 to 135, and 134 is filled later,
        // by the pref_key_front_mynotes line.
        prefKeys.put(135, resources.getString(R.string.pref_key_PHONEDN));
        prefKeys.put(136, resources.getString(R.string.pref_key_impt1));
        prefKeys.put(137, resources.getString(R.string.pref_key_BDPHONE));
        prefKeys.put(138, resources.getString(R.string.pref_key_cantonese_voice_input));
        prefKeys.put(139, resources.getString(R.string.pref_key_status_net_sel_input_type));
        prefKeys.put(140, resources.getString(R.string.pref_key_zhuyin));
        prefKeys.put(141, resources.getString(R.string.pref_key_cangjie));
        // SKT1 and its three suffixed resources take 142 to 145 in a row. SKT1_version is placed
        // apart at 209, so it is not next to them by index.
        prefKeys.put(142, resources.getString(R.string.pref_key_SKT1));
        prefKeys.put(143, resources.getString(R.string.pref_key_SKT1_TIME));
        prefKeys.put(144, resources.getString(R.string.pref_key_SKT1_name));
        prefKeys.put(145, resources.getString(R.string.pref_key_SKT1_type));
        prefKeys.put(146, resources.getString(R.string.pref_key_is_mm_private));
        prefKeys.put(147, resources.getString(R.string.pref_key_SKT_RECORD));
        prefKeys.put(148, resources.getString(R.string.pref_key_oem_hotword_update));
        prefKeys.put(149, resources.getString(R.string.pref_key_selectSavePath));
        prefKeys.put(150, resources.getString(R.string.pref_key_selectSavePath_TIME));
        prefKeys.put(151, resources.getString(R.string.pref_key_CUSTTHEME));
        prefKeys.put(152, resources.getString(R.string.pref_key_CUSTTHEME_RECEIVE));
        prefKeys.put(153, resources.getString(R.string.pref_key_CUSTTHEME_APPLIED));
        prefKeys.put(154, resources.getString(R.string.pref_key_MOHU_CONFIG));
        prefKeys.put(155, resources.getString(R.string.pref_key_EMOJI));
        prefKeys.put(156, resources.getString(R.string.pref_key_TYPETOUCHEFFECT));
        prefKeys.put(157, resources.getString(R.string.pref_key_TYPETOUCHEFFECT_ACG));
        prefKeys.put(158, resources.getString(R.string.pref_key_TYPETOUCHEFFECT_SKIN));
        prefKeys.put(159, resources.getString(R.string.pref_key_TRACEOPT));
        prefKeys.put(160, resources.getString(R.string.pref_key_KEYHANDMODE));
        prefKeys.put(161, resources.getString(R.string.pref_key_SPPrefIndex));
        prefKeys.put(162, resources.getString(R.string.pref_key_SP10PrefIndex));
        prefKeys.put(163, resources.getString(R.string.pref_key_PHRASE_CONFIG));
        // After 164, the next three front_clip resources go to 217, 218 and 219, not to 165
        // onward. The front_clip keys therefore sit together in source order but split into two
        // index ranges.
        prefKeys.put(164, resources.getString(R.string.pref_key_front_clip_changed_times));
        prefKeys.put(217, resources.getString(R.string.pref_key_front_clip_content));
        prefKeys.put(218, resources.getString(R.string.pref_key_front_clip_additional_changed_times));
        prefKeys.put(219, resources.getString(R.string.pref_key_front_clip_addtionali_content));
        prefKeys.put(165, resources.getString(R.string.pref_key_quickinput_exit));
        prefKeys.put(166, resources.getString(R.string.pref_key_quickinput_note));
        prefKeys.put(167, resources.getString(R.string.pref_key_EN_FIND_PORT));
        prefKeys.put(168, resources.getString(R.string.pref_key_EN_FIND_LAND));
        prefKeys.put(169, resources.getString(R.string.pref_key_EN_FIND_HARD));
        prefKeys.put(170, resources.getString(R.string.pref_key_EN_FIND));
        prefKeys.put(171, resources.getString(R.string.pref_key_allow_content));
        prefKeys.put(172, resources.getString(R.string.pref_key_top_offset));
        prefKeys.put(173, resources.getString(R.string.pref_key_last_input_height));
        prefKeys.put(174, resources.getString(R.string.pref_key_search_keyword));
        prefKeys.put(175, resources.getString(R.string.pref_key_search_url));
        prefKeys.put(176, resources.getString(R.string.pref_key_force_update_flag));
        prefKeys.put(177, resources.getString(R.string.pref_key_force_update_expiration_days));
        prefKeys.put(178, resources.getString(R.string.pref_key_force_update_first_client_request_noti));
        prefKeys.put(179, resources.getString(R.string.pref_key_force_update_first_server_request_noti));
        prefKeys.put(180, resources.getString(R.string.pref_key_force_update_specified_version));
        prefKeys.put(181, resources.getString(R.string.pref_key_force_update_lessthan_version));
        prefKeys.put(182, resources.getString(R.string.pref_key_ignore_version_for_silent_download));
        prefKeys.put(183, resources.getString(R.string.pref_key_ignore_version_for_auto_check));
        prefKeys.put(184, resources.getString(R.string.pref_key_silent_download_file_size));
        prefKeys.put(185, resources.getString(R.string.pref_key_silent_download_netlevel));
        // Index 216 is put between 185 and 186 in source order, next to the other silent download
        // entries. Its place in key order is between 215 and 217.
        prefKeys.put(216, resources.getString(R.string.pref_key_silent_last_check_time));
        prefKeys.put(186, resources.getString(R.string.pref_key_GBK));
        prefKeys.put(187, resources.getString(R.string.pref_key_zishiying));
        prefKeys.put(188, resources.getString(R.string.pref_key_KEYWRIATE));
        prefKeys.put(189, resources.getString(R.string.pref_key_CIKULISTPREF));
        // Index 209 is put here, among 189 and 190. Lookups by 209 reach SKT1_version, not a
        // handwriting or SOFTH entry, whatever their position in these lines.
        prefKeys.put(209, resources.getString(R.string.pref_key_SKT1_version));
        prefKeys.put(190, resources.getString(R.string.pref_key_handwriting));
        prefKeys.put(191, resources.getString(R.string.pref_key_SOFTH));
        prefKeys.put(192, resources.getString(R.string.pref_key_floatwindow_custom));
        prefKeys.put(193, resources.getString(R.string.pref_key_noti));
        prefKeys.put(194, resources.getString(R.string.pref_key_CELLMAN));
        prefKeys.put(195, resources.getString(R.string.pref_key_APP_RECOMMAND));
        prefKeys.put(196, resources.getString(R.string.pref_key_WORDUPDATE));
        prefKeys.put(197, resources.getString(R.string.pref_key_float_input_status_icon));
        prefKeys.put(198, resources.getString(R.string.pref_key_KEYWAV_SKIN));
        prefKeys.put(199, resources.getString(R.string.pref_key_KEYWAV_ACG));
        prefKeys.put(200, resources.getString(R.string.pref_key_float_top_offset_landscape));
        prefKeys.put(201, resources.getString(R.string.pref_key_float_guide_count));
        prefKeys.put(202, resources.getString(R.string.pref_key_float_guide_can_shown));
        prefKeys.put(203, resources.getString(R.string.pref_key_float_open_miui));
        prefKeys.put(204, resources.getString(R.string.pref_key_front_quick_notification));
        prefKeys.put(205, resources.getString(R.string.pref_key_FLOATMODE));
        prefKeys.put(206, resources.getString(R.string.pref_key_float_mode_is_alpha_auto));
        prefKeys.put(207, resources.getString(R.string.pref_key_float_mode_alpha_value));
        prefKeys.put(208, resources.getString(R.string.pref_key_wb_code_hint));
        prefKeys.put(210, resources.getString(R.string.pref_key_scene_version));
        prefKeys.put(211, resources.getString(R.string.pref_key_offline_voice_tip_timestamp));
        prefKeys.put(212, resources.getString(R.string.pref_key_offline_voice_tip_time));
        prefKeys.put(213, resources.getString(R.string.pref_key_offline_need_wifi_down));
        prefKeys.put(214, resources.getString(R.string.pref_key_auto_syn_userciku_in_wifi));
        prefKeys.put(215, resources.getString(R.string.pref_key_VIBRATE_SKIN));
        prefKeys.put(220, resources.getString(R.string.pref_key_CikuSync));
        // Index 234 is skipped between 233 and 235. It is filled much later, by the
        // pref_key_cand_search_type line, so the 235 and 236 puts here are appended past the gap.
        prefKeys.put(233, resources.getString(R.string.pref_key_MI_DEFAULT_TIETU));
        prefKeys.put(235, resources.getString(R.string.pref_key_APP_TAB_VISIBLE_BASE));
        prefKeys.put(236, resources.getString(R.string.pref_key_APP_TAB_PRIORITY_BASE));
        prefKeys.put(237, resources.getString(R.string.pref_key_APP_SKIN_TAB_VISIBLE));
        prefKeys.put(238, resources.getString(R.string.pref_key_APP_CIKU_TAB_VISIBLE));
        prefKeys.put(239, resources.getString(R.string.pref_key_APP_EMOJI_TAB_VISIBLE));
        prefKeys.put(240, resources.getString(R.string.pref_key_APP_CIKU_TAB_RED_POINT));
        prefKeys.put(241, resources.getString(R.string.pref_key_APP_TAB_VERSION));
        prefKeys.put(242, resources.getString(R.string.pref_key_SKIN_BEAR_VERSION));
        prefKeys.put(243, resources.getString(R.string.pref_key_ICON_VERSION));
        prefKeys.put(244, resources.getString(R.string.pref_key_ICON_APPSEARCH_LITE_VERSION));
        prefKeys.put(245, resources.getString(R.string.pref_key_LAST_MSG_INFO_TIME));
        prefKeys.put(246, resources.getString(R.string.pref_key_LAST_GLOBAL_MSG_INFO_TIME));
        // The run drops back from 246 to 221. Indices 221 to 232 are inserted below 233, which was
        // put a few lines earlier, and 293 is slipped into the middle of this run.
        prefKeys.put(221, resources.getString(R.string.pref_key_custom_skin_new));
        prefKeys.put(222, resources.getString(R.string.pref_key_theme_type));
        prefKeys.put(223, resources.getString(R.string.pref_key_usermode));
        prefKeys.put(224, resources.getString(R.string.pref_key_acgfont));
        prefKeys.put(225, resources.getString(R.string.pref_key_acgfont_token));
        prefKeys.put(226, resources.getString(R.string.pref_key_acgfont_name));
        prefKeys.put(227, resources.getString(R.string.pref_key_keyboard_ttf_offsets));
        // Index 293 goes in among 227 and 228 in source order, but in key order it lands between
        // 292 and 294, both of which are put much further down.
        prefKeys.put(293, resources.getString(R.string.pref_key_smart_reply));
        prefKeys.put(228, resources.getString(R.string.pref_key_sug_local_switch));
        prefKeys.put(229, resources.getString(R.string.pref_key_emoji_invert_switch));
        prefKeys.put(230, resources.getString(R.string.pref_key_sug_card_hint));
        prefKeys.put(231, resources.getString(R.string.pref_key_acg_font_size_level));
        prefKeys.put(232, resources.getString(R.string.pref_key_wdu_version_upload_time));

        // This fills the 134 gap left earlier between 133 and 135.
        prefKeys.put(134, resources.getString(R.string.pref_key_front_mynotes));

        prefKeys.put(247, resources.getString(R.string.pref_key_CloudForecast));
        prefKeys.put(248, resources.getString(R.string.pref_key_Personalize));
        prefKeys.put(249, resources.getString(R.string.pref_key_TEMPLATE_UPDATE_TIME_ALL));
        prefKeys.put(250, resources.getString(R.string.pref_key_TEMPLATE_UPDATE_TIME_CURRENT));
        prefKeys.put(251, resources.getString(R.string.pref_key_chat_scene_list));
        prefKeys.put(252, resources.getString(R.string.pref_key_acs_white_list_version));
        prefKeys.put(253, resources.getString(R.string.pref_key_permission_sd_update_time));
        prefKeys.put(254, resources.getString(R.string.pref_key_permission_location_update_time));
        prefKeys.put(255, resources.getString(R.string.pref_key_permission_contacts_phone_update_time));

        // The asked flags at 256 to 258 mirror the update_time entries at 253 to 255, core with
        // sd, then location, then contacts_phone. Each asked index is its update_time partner plus
        // 3.
        prefKeys.put(256, resources.getString(R.string.pref_key_permission_core_asked));
        prefKeys.put(257, resources.getString(R.string.pref_key_permission_location_asked));
        prefKeys.put(258, resources.getString(R.string.pref_key_permission_contacts_asked));
        prefKeys.put(259, resources.getString(R.string.pref_key_permission_global_flag));

        prefKeys.put(260, resources.getString(R.string.pref_key_touch_area_correct_info));
        prefKeys.put(261, resources.getString(R.string.pref_key_touch_area_correct_flag));
        prefKeys.put(262, resources.getString(R.string.pref_key_smart_search_list_version));
        prefKeys.put(263, resources.getString(R.string.pref_key_smart_search_switch));
        prefKeys.put(264, resources.getString(R.string.pref_key_scene_voice_cand_new_ver));
        prefKeys.put(265, resources.getString(R.string.pref_key_scene_voice_pid_ver));
        prefKeys.put(267, resources.getString(R.string.pref_key_voice_punctuation_ver));
        prefKeys.put(268, resources.getString(R.string.pref_key_cloud_open_url_type));
        prefKeys.put(269, resources.getString(R.string.pref_key_voiceBarSwitch));
        prefKeys.put(270, resources.getString(R.string.pref_key_kp_trace_request_time));
        prefKeys.put(271, resources.getString(R.string.pref_key_kp_trace_recycle_time));
        prefKeys.put(272, resources.getString(R.string.pref_key_tiny_voice_entry_bar_switch));
        prefKeys.put(273, resources.getString(R.string.pref_key_menu_icon_operating_shown_list));
        // The logo_show lists at 274 to 276 and the menu_icon_show lists at 277 to 279 follow the
        // same order: nothing, red_point, anim. Each menu_icon index is its logo partner plus 3,
        // for example red_point at 275 and 278.
        prefKeys.put(274, resources.getString(R.string.pref_key_logo_show_nothing_list));
        prefKeys.put(275, resources.getString(R.string.pref_key_logo_show_red_point_list));
        prefKeys.put(276, resources.getString(R.string.pref_key_logo_show_anim_list));
        prefKeys.put(277, resources.getString(R.string.pref_key_menu_icon_show_nothing_list));
        prefKeys.put(278, resources.getString(R.string.pref_key_menu_icon_show_red_point_list));
        prefKeys.put(279, resources.getString(R.string.pref_key_menu_icon_show_anim_list));
        prefKeys.put(280, resources.getString(R.string.pref_key_noti_skin_type));
        prefKeys.put(281, resources.getString(R.string.pref_key_noti_skin_id));
        prefKeys.put(282, resources.getString(R.string.pref_key_noti_skin_token));
        prefKeys.put(283, resources.getString(R.string.pref_key_noti_skin_tab));
        prefKeys.put(284, resources.getString(R.string.pref_key_tiny_voice_return_hint));
        // Index 266 fills the gap left between 265 and 267 above. The next put, 285, continues
        // straight on from 284.
        prefKeys.put(266, resources.getString(R.string.pref_key_scene_voice_address_ver));
        prefKeys.put(285, resources.getString(R.string.pref_key_long_voice_status));
        prefKeys.put(286, resources.getString(R.string.pref_key_long_voice_hint_shown));
        prefKeys.put(287, resources.getString(R.string.pref_key_long_voice_white_list_ver));
        prefKeys.put(288, resources.getString(R.string.pref_key_use_offline_voice));
        prefKeys.put(289, resources.getString(R.string.pref_key_tips_icon_version));
        prefKeys.put(290, resources.getString(R.string.pref_key_voice_correct_version));
        prefKeys.put(291, resources.getString(R.string.pref_key_performance_log_time));
        prefKeys.put(292, resources.getString(R.string.pref_key_voice_entrance_hint_time));
        prefKeys.put(294, resources.getString(R.string.pref_key_shown_multi_lang));
        prefKeys.put(295, resources.getString(R.string.pref_key_smart_reply_white_list_version));
        prefKeys.put(296, resources.getString(R.string.pref_key_smart_reply_bin_time_version));
        prefKeys.put(297, resources.getString(R.string.pref_key_strong_guidance_black_list_version));
        prefKeys.put(298, resources.getString(R.string.pref_key_smart_reply_strategy_version));
        prefKeys.put(299, resources.getString(R.string.pref_key_handwrite_pinyin_annotation));
        prefKeys.put(300, resources.getString(R.string.pref_key_smart_reply_switch));
        prefKeys.put(301, resources.getString(R.string.pref_key_punctuation2));
        prefKeys.put(302, resources.getString(R.string.pref_key_cjmode));
        prefKeys.put(303, resources.getString(R.string.pref_key_ocr_mask_type));
        prefKeys.put(304, resources.getString(R.string.pref_key_shown_ocr_paint_mask_guide_animtaion));
        prefKeys.put(305, resources.getString(R.string.pref_key_search_service_video));
        prefKeys.put(306, resources.getString(R.string.pref_key_store_search_hotword_skin));
        prefKeys.put(307, resources.getString(R.string.pref_key_store_search_hotword_emoji));

        prefKeys.put(308, resources.getString(R.string.pref_key_game_keyboard_state));
        // After 308 the sequence jumps to 311; indices 309 and 310 are filled later by the
        // keymap_split lines. Here 314 is also put before 313, which leaves key order unchanged.
        prefKeys.put(311, resources.getString(R.string.pref_key_game_float_keyboard_alpha));
        prefKeys.put(312, resources.getString(R.string.pref_key_float_tinyvoice_alpha));
        prefKeys.put(314, resources.getString(R.string.pref_key_game_float_keyboard_adjust_alpha_auto));
        prefKeys.put(313, resources.getString(R.string.pref_key_float_tinyvoice_adjust_alpha_auto));
        prefKeys.put(315, resources.getString(R.string.pref_key_game_keyboard_corpus_timestamp));
        prefKeys.put(316, resources.getString(R.string.pref_key_game_board_setting));
        prefKeys.put(317, resources.getString(R.string.pref_key_game_corpus_send_switch));
        prefKeys.put(318, resources.getString(R.string.pref_key_game_voice_send_switch));

        prefKeys.put(319, resources.getString(R.string.pref_key_ar_emoji_cand));
        prefKeys.put(320, resources.getString(R.string.pref_key_easter_egg_version));

        prefKeys.put(321, resources.getString(R.string.pref_key_operating_cand_switch));
        prefKeys.put(322, resources.getString(R.string.pref_key_operating_cand_manmal_switch));

        prefKeys.put(323, resources.getString(R.string.pref_key_login_account_type));
        prefKeys.put(324, resources.getString(R.string.pref_key_login_setting));

        prefKeys.put(325, resources.getString(R.string.pref_key_sug_application_switch));
        prefKeys.put(326, resources.getString(R.string.pref_key_mi_sug_statistic_upload_time));
        prefKeys.put(327, resources.getString(R.string.pref_key_mi_sug_card_switch));
        prefKeys.put(328, resources.getString(R.string.pref_key_mi_card_hint_times));
        prefKeys.put(329, resources.getString(R.string.pref_key_mi_card_hint_period));
        prefKeys.put(330, resources.getString(R.string.pref_key_mi_sug_card_permit));
        prefKeys.put(331, resources.getString(R.string.pref_key_mi_card_hint_max_times));
        prefKeys.put(332, resources.getString(R.string.pref_key_mi_card_last_hint_time));
        prefKeys.put(333, resources.getString(R.string.pref_key_FULL_UPPER));
        prefKeys.put(334, resources.getString(R.string.pref_key_ENINLINE));
        prefKeys.put(234, resources.getString(R.string.pref_key_cand_search_type));

        prefKeys.put(335, resources.getString(R.string.pref_key_hotspot_switch));

        prefKeys.put(336, resources.getString(R.string.pref_key_offline_voice_scene));

        // These three go in descending order, 339, 338 and then 337. Indices 340 through 343 are
        // never put anywhere in the method, so lookups there return null like index 61. The next
        // put jumps to 344.
        prefKeys.put(339, resources.getString(R.string.pref_key_ar_material_flow_alert));
        prefKeys.put(338, resources.getString(R.string.pref_key_account_center));
        prefKeys.put(337, resources.getString(R.string.pref_key_account_manager));
        // These fill the 76 to 78 gap left above, between 75 and 79.
        prefKeys.put(76, resources.getString(R.string.pref_key_mechanical_keyboard_vibrate));
        prefKeys.put(77, resources.getString(R.string.pref_key_mechanical_keyboard_volume));
        prefKeys.put(78, resources.getString(R.string.pref_key_mechanical_keyboard_axis));

        prefKeys.put(344, resources.getString(R.string.pref_key_update_baibian_resources_in_wifi));
        prefKeys.put(345, resources.getString(R.string.pref_key_MINIMODE));

        prefKeys.put(346, resources.getString(R.string.pref_key_num_in_en26));
        // Index 366 is the largest key the method puts. This line also uses pref_big_enter_in_py9,
        // which lacks the pref_key_ prefix the others share.
        prefKeys.put(366, resources.getString(R.string.pref_big_enter_in_py9));
        prefKeys.put(347, resources.getString(R.string.pref_key_sms_code));

        prefKeys.put(348, resources.getString(R.string.pref_key_panel_higher));
        // These fill 309 and 310, the gap left after 308 above.
        prefKeys.put(309, resources.getString(R.string.pref_key_keymap_split_state));
        prefKeys.put(310, resources.getString(R.string.pref_key_keymap_split_type));

        prefKeys.put(349, resources.getString(R.string.pref_key_enable_sym26_panel));
        prefKeys.put(350, resources.getString(R.string.pref_key_vibrate_mode));
        prefKeys.put(351, resources.getString(R.string.pref_key_wb_four_code_auto_send));
        prefKeys.put(352, resources.getString(R.string.pref_key_wb_five_code_first_word_send));
        prefKeys.put(353, resources.getString(R.string.pref_key_backspaceassco));
        prefKeys.put(354, resources.getString(R.string.pref_key_calculator));
        prefKeys.put(355, resources.getString(R.string.pref_key_en_auto_correct));
        prefKeys.put(356, resources.getString(R.string.pref_key_more_ver));
        // Indices 357 and 358 read the same two resources as 225 and 226, pref_key_acgfont_token
        // and pref_key_acgfont_name. Each pair therefore yields equal strings under two different
        // indices.
        prefKeys.put(357, resources.getString(R.string.pref_key_acgfont_token));
        prefKeys.put(358, resources.getString(R.string.pref_key_acgfont_name));
        prefKeys.put(359, resources.getString(R.string.pref_key_wb_z_common));
        // Indices 362 to 365 are put out of order, with 365 before 364, and 360 and 361 follow
        // after them. All six land in ascending key order regardless.
        prefKeys.put(362, resources.getString(R.string.pref_key_privacy_setting));
        prefKeys.put(363, resources.getString(R.string.pref_key_personalize_ad));
        prefKeys.put(365, resources.getString(R.string.pref_key_privacy_collect_info_list));
        prefKeys.put(364, resources.getString(R.string.pref_key_3rd_data_share_explanation));
        prefKeys.put(360, resources.getString(R.string.pref_key_auto_send));
        prefKeys.put(361, resources.getString(R.string.pref_key_adjust_vibrator_strength));
        // Starting from an empty array, the method leaves 362 entries: every index from 0 to 366
        // except 61 and 340 through 343.
        AppMethodBeat.o(150252);
    }

}
