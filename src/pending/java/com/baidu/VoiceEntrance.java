/*
 * Holds four per-package whitelists of voice-entry scene items, read from a Base64-encoded JSON
 * file, and matches an editor's input type, IME action, hint text and package name against them.
 * The constructor triggers a one-time load through setEnabled, and setParams rewrites the file and
 * reloads it. Four matcher factories wrap the matchType methods so callers can pass a map keyed
 * "editor_info_type", "input_type", "hint_text" and "package". Every match yields a MatchResult2
 * tagged with its type number, whose item is null when nothing matched. All state lives in
 * whitelistStore, and reloads go through the synchronized loadDebugData.
 */
package com.baidu;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.baidu.input.ime.voicerecognize.base.External4Voice;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.util.Base64Encoder;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class VoiceEntrance implements ValueProvider3, WhitelistController {

    /**
     * These are the integer keys of the top-level JSON map, and each one selects one group of
     * whitelistStore.
     */
    private static final int VOICE_ENTRANCE_TYPE_ONE = 1;
    private static final int VOICE_ENTRANCE_TYPE_TWO = 2;
    private static final int VOICE_ENTRANCE_TYPE_THREE = 3;
    private static final int VOICE_ENTRANCE_TYPE_FOUR = 4;

    /**
     * Holds the absolute path from getInternalFilesPath. loadDebugData reads this file and
     * setParams overwrites it.
     */
    public final String whitelistKey;

    public final ItemGroupStore whitelistStore;

    /**
     * Set to true after the first register call completes; from then on setEnabled returns
     * immediately.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * The four factories differ only in which matchType method convert calls; test returns false
     * for any map. The (int) casts unbox Integer values, so a missing key or a non-Integer value
     * throws.
     */
    public ApiFunction<ItemGroupStore, PredicateMapper> mainMatcherFactory =
            new ApiFunction<ItemGroupStore, PredicateMapper>() {
                @Override
                public PredicateMapper apply(final ItemGroupStore whiteItemHelper) {
                    return new PredicateMapper<Map<String, ?>, MatchResult2>() {
                        @Override
                        public boolean test(Map<String, ?> map) {
                            return false;
                        }

                        @Override
                        public MatchResult2 convert(Map<String, ?> bundle) {
                            int editorInfoType = (int) bundle.get("editor_info_type");
                            int inputType = (int) bundle.get("input_type");
                            CharSequence hintText = (CharSequence) bundle.get("hint_text");
                            String packageName = (String) bundle.get("package");
                            return matchTypeOne(editorInfoType, inputType, hintText, packageName);
                        }
                    };
                }
            };
    public ApiFunction<ItemGroupStore, PredicateMapper> secondaryMatcherFactory =
            new ApiFunction<ItemGroupStore, PredicateMapper>() {
                @Override
                public PredicateMapper apply(final ItemGroupStore whiteItemHelper) {
                    return new PredicateMapper<Map<String, ?>, MatchResult2>() {
                        @Override
                        public boolean test(Map<String, ?> map) {
                            return false;
                        }

                        @Override
                        public MatchResult2 convert(Map<String, ?> bundle) {
                            int editorInfoType = (int) bundle.get("editor_info_type");
                            int inputType = (int) bundle.get("input_type");
                            CharSequence hintText = (CharSequence) bundle.get("hint_text");
                            String packageName = (String) bundle.get("package");
                            return matchTypeFour(editorInfoType, inputType, hintText, packageName);
                        }
                    };
                }
            };
    /**
     * Reads only the hint text and the package, because type-two matching ignores the input type
     * and the IME action.
     */
    public ApiFunction<ItemGroupStore, PredicateMapper> hintMatcherFactory =
            new ApiFunction<ItemGroupStore, PredicateMapper>() {
                @Override
                public PredicateMapper apply(final ItemGroupStore whiteItemHelper) {
                    return new PredicateMapper<Map<String, ?>, MatchResult2>() {
                        @Override
                        public boolean test(Map<String, ?> map) {
                            return false;
                        }

                        @Override
                        public MatchResult2 convert(Map<String, ?> bundle) {
                            CharSequence hintText = (CharSequence) bundle.get("hint_text");
                            String packageName = (String) bundle.get("package");
                            return matchTypeTwo(hintText, packageName);
                        }
                    };
                }
            };
    public ApiFunction<ItemGroupStore, PredicateMapper> tertiaryMatcherFactory =
            new ApiFunction<ItemGroupStore, PredicateMapper>() {
                @Override
                public PredicateMapper apply(final ItemGroupStore whiteItemHelper) {
                    return new PredicateMapper<Map<String, ?>, MatchResult2>() {
                        @Override
                        public boolean test(Map<String, ?> map) {
                            return false;
                        }

                        @Override
                        public MatchResult2 convert(Map<String, ?> bundle) {
                            int editorInfoType = (int) bundle.get("editor_info_type");
                            int inputType = (int) bundle.get("input_type");
                            CharSequence hintText = (CharSequence) bundle.get("hint_text");
                            String packageName = (String) bundle.get("package");
                            return matchTypeThree(editorInfoType, inputType, hintText, packageName);
                        }
                    };
                }
            };

    /**
     * Passing true runs the first load on the thread pool, so the whitelists stay null until that
     * task finishes.
     */
    public VoiceEntrance() {
        whitelistKey = FilePathManager.getInstance().getInternalFilesPath("voice_entry_new_whitelist");
        whitelistStore = new ItemGroupStore();
        setEnabled(true);
    }

    /**
     * type names the whitelist that was searched. item is the matching bean or null, and index is
     * the position reported by findFirstMatch, or 0 when there is no match.
     */
    public static class MatchResult2 {
        public final int type;
        public final VoiceSceneWhiteListBean item;
        public final int index;

        public MatchResult2(int type, VoiceSceneWhiteListBean item, int index) {
            this.type = type;
            this.item = item;
            this.index = index;
        }
    }

    /**
     * Each getter and setter pair maps a type number onto one group of the store: one to first,
     * two to second, three to third, four to fourth.
     */
    public final Map<String, List<VoiceSceneWhiteListBean>> getTypeOneWhitelist() {
        return whitelistStore.getFirstGroups();
    }

    public final void setTypeOneWhitelist(Map<String, List<VoiceSceneWhiteListBean>> whiteList) {
        whitelistStore.setFirstGroups(whiteList);
    }

    public final Map<String, List<VoiceSceneWhiteListBean>> getTypeTwoWhitelist() {
        return whitelistStore.getSecondGroups();
    }

    public final void setTypeTwoWhitelist(Map<String, List<VoiceSceneWhiteListBean>> whiteList) {
        whitelistStore.setSecondGroups(whiteList);
    }

    public final Map<String, List<VoiceSceneWhiteListBean>> getTypeThreeWhitelist() {
        return whitelistStore.getThirdGroups();
    }

    public final void setTypeThreeWhitelist(Map<String, List<VoiceSceneWhiteListBean>> whiteList) {
        whitelistStore.setThirdGroups(whiteList);
    }

    public final Map<String, List<VoiceSceneWhiteListBean>> getTypeFourWhitelist() {
        return whitelistStore.getFourthGroups();
    }

    public final void setTypeFourWhitelist(Map<String, List<VoiceSceneWhiteListBean>> whiteList) {
        whitelistStore.setFourthGroups(whiteList);
    }


    /**
     * Reloads the whitelists before passing the file path to the voice module.
     */
    public final void register() {
        loadDebugData();
        External4Voice.getInstance().setWhitelistPath(whitelistKey);
    }

    /**
     * 从文件重新加载白名单，debug 模式下追加测试数据
     */
    public final synchronized void loadDebugData() {
        // Clearing first means that a group missing from the file, or skipped because its switch
        // is off, ends up null instead of keeping stale data.
        setTypeOneWhitelist(null);
        setTypeTwoWhitelist(null);
        setTypeThreeWhitelist(null);
        setTypeFourWhitelist(null);
        // When the file cannot be read, raw is null; parseWhitelist only logs this and every group
        // stays null.
        byte[] raw = FileUtils8.readFileBytes(whitelistKey);
        parseWhitelist(raw);
        // Debug entries are added under one fixed package name. The same list instance is shared
        // by the type-one and type-four maps.
        if (VoiceGlobal.getConfig().isDebug()) {
            //多模搜索测试样例
            VoiceSceneWhiteListBean item = new VoiceSceneWhiteListBean();
            item.setControlIds(new int[]{7});
            item.setStyleId(Integer.valueOf(2));
            item.setSummaryText("这里是RD的多模搜索测试BAR");
            item.setInteraction(2);
            item.setAction(3);
            item.setLink("https://m.baidu.com/s?word=**");
            List<VoiceSceneWhiteListBean> list = new ArrayList<>();
            list.add(item);
            // The maps are created only when the file supplied none, so the put calls below never
            // hit a null group.
            if (getTypeOneWhitelist() == null) {
                setTypeOneWhitelist(new HashMap<String, List<VoiceSceneWhiteListBean>>());
            }
            if (getTypeFourWhitelist() == null) {
                setTypeFourWhitelist(new HashMap<String, List<VoiceSceneWhiteListBean>>());
            }
            getTypeOneWhitelist().put("com.baidu.input.voice.devapp", list);
            getTypeFourWhitelist().put("com.baidu.input.voice.devapp", list);
            //极简语音测试样例

            TextStyleInfo item2 = new VoiceSceneWhiteListBean();
            item2.setStyleId(Integer.valueOf(2));
            item2.setSummaryText("极简语音测试Bar");
            item2.setScreenMode(Integer.valueOf(3));
            List list2 = new ArrayList<>();
            list2.add(item2);
            if (getTypeTwoWhitelist() == null) {
                setTypeTwoWhitelist(new HashMap<String, List<VoiceSceneWhiteListBean>>());
            }
            getTypeTwoWhitelist().put("com.baidu.input.voice.devapp", list2);
        }
    }

    /**
     * 获取场景列表
     */
    public ItemGroupStore getWhitelistStore() {
        return whitelistStore;
    }


    /**
     * The bytes are turned into text with the platform charset, Base64-decoded as UTF-8, then
     * parsed by Gson into type number, then package, then bean list. For example, JSON
     * {"3":{"p":[...]}} sets only the type-three group. Groups one and two are taken only while
     * their voice switches are on. Any exception is logged and swallowed, so groups set before the
     * failure keep their values.
     */
    public final void parseWhitelist(byte[] raw) {
        try {
            if (raw == null) {
                Logger11.logDebug("cdf", "voiceEntrance parseWhiteList data null ");
            } else {
                String data = new String(raw);
                data = Base64Encoder.B64Decode(data, "UTF-8");
                Logger11.logDebug("cdf", "voiceEntrance parseWhiteList data = " + data);
                if (data != null) {
                    Type type = new TypeToken<Map<Integer, Map<String, List<VoiceSceneWhiteListBean>>>>() {
                    }.getType();
                    Map<Integer, Map<String, List<VoiceSceneWhiteListBean>>> map = new Gson().fromJson(data, type);
                    if (!CollectionUtils2.isEmpty(map)) {
                        if (map.containsKey(VOICE_ENTRANCE_TYPE_ONE) && VoiceGlobal.isSceneVoiceEnabled()) {
                            setTypeOneWhitelist(map.get(VOICE_ENTRANCE_TYPE_ONE));
                        }
                        if (map.containsKey(VOICE_ENTRANCE_TYPE_TWO) && VoiceGlobal.isTinyVoiceEnabled()) {
                            setTypeTwoWhitelist(map.get(VOICE_ENTRANCE_TYPE_TWO));
                        }
                        if (map.containsKey(VOICE_ENTRANCE_TYPE_THREE)) {
                            setTypeThreeWhitelist(map.get(VOICE_ENTRANCE_TYPE_THREE));
                        }
                        if (map.containsKey(VOICE_ENTRANCE_TYPE_FOUR)) {
                            setTypeFourWhitelist(map.get(VOICE_ENTRANCE_TYPE_FOUR));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger11.logError(e);
        }
    }

    /**
     * Returns the first bean, in list order, whose orientation and prefix rules accept the text;
     * control ids and input type are not consulted. The index is always 0.
     */
    public final MatchResult2 matchTypeTwo(CharSequence text, String packageName) {
        if (VoiceGlobal.isTinyVoiceEnabled() && getTypeTwoWhitelist() != null && getTypeTwoWhitelist().containsKey(packageName)) {
            List<VoiceSceneWhiteListBean> packageWhiteList = getTypeTwoWhitelist().get(packageName);
            if (!CollectionUtils2.isEmpty(packageWhiteList)) {
                for (VoiceSceneWhiteListBean item : packageWhiteList) {
                    if (matchesPrefix(item, text)) {
                        return new MatchResult2(VOICE_ENTRANCE_TYPE_TWO, item, 0);
                    }
                }
            }
        }
        return new MatchResult2(VOICE_ENTRANCE_TYPE_TWO, null, 0);
    }

    /**
     * Unlike types one and four, this check needs no voice switch or voice state.
     */
    public final MatchResult2 matchTypeThree(int editorInfoType, int inputType, CharSequence text, String packageName) {
        if (getTypeThreeWhitelist() != null && getTypeThreeWhitelist().containsKey(packageName)) {
            List<VoiceSceneWhiteListBean> packageWhiteList = getTypeThreeWhitelist().get(packageName);
            if (!CollectionUtils2.isEmpty(packageWhiteList)) {

                return matchCandidates(VOICE_ENTRANCE_TYPE_THREE, packageWhiteList, inputType, editorInfoType, text);
            }
        }
        return new MatchResult2(VOICE_ENTRANCE_TYPE_THREE, null, 0);
    }

    public final MatchResult2 matchTypeOne(int editorInfoType, int inputType, CharSequence text, String packageName) {
        // The state clause passes when the address manager is unavailable, or when it is available
        // and the voice state is ready. The scene-voice switch must be on, and the package must be
        // a key of the type-one group.
        if (VoiceGlobal.isSceneVoiceEnabled() && getTypeOneWhitelist() != null && (VoiceGlobal.getVoiceState().isReady() && VoiceAddressManager.getInstance().isAvailable() || !VoiceAddressManager.getInstance().isAvailable()) && getTypeOneWhitelist().containsKey(packageName)) {
            List<VoiceSceneWhiteListBean> packageWhiteList = getTypeOneWhitelist().get(packageName);
            if (!CollectionUtils2.isEmpty(packageWhiteList)) {
                return matchCandidates(VOICE_ENTRANCE_TYPE_ONE, packageWhiteList, inputType, editorInfoType, text);
            }

        }
        return new MatchResult2(VOICE_ENTRANCE_TYPE_ONE, null, 0);
    }

    public final MatchResult2 matchTypeFour(int editorInfoType, int inputType, CharSequence text, String packageName) {
        // Applies the same gates as matchTypeOne but searches the type-four group.
        if (VoiceGlobal.isSceneVoiceEnabled() && getTypeFourWhitelist() != null && (VoiceGlobal.getVoiceState().isReady() && VoiceAddressManager.getInstance().isAvailable() || !VoiceAddressManager.getInstance().isAvailable()) && getTypeFourWhitelist().containsKey(packageName)) {
            List<VoiceSceneWhiteListBean> packageWhiteList = getTypeFourWhitelist().get(packageName);
            if (!CollectionUtils2.isEmpty(packageWhiteList)) {
                return matchCandidates(VOICE_ENTRANCE_TYPE_FOUR, packageWhiteList, inputType, editorInfoType, text);
            }
        }
        return new MatchResult2(VOICE_ENTRANCE_TYPE_FOUR, null, 0);
    }


    /**
     * matchType 3 passes in any orientation, 2 only in portrait and 1 only in landscape; any other
     * value fails. Then an empty prefix accepts any text, and otherwise the text must start with
     * the prefix. For example, with prefix "ab", text "abc" passes, while empty text fails.
     */
    public final boolean matchesPrefix(VoiceSceneWhiteListBean data, CharSequence text) {
        if (data == null) {
            return false;
        }
        int matchType = data.getMatchType();
        boolean mt = matchType == 3 ||
                (AppConfig3.isPortrait && matchType == 2) ||
                (!AppConfig3.isPortrait && matchType == 1);
        if (mt) {
            return TextUtils.isEmpty(data.getPrefix()) || (TextUtils.isEmpty(text) ? false : text.toString().startsWith(data.getPrefix()));
        } else {
            return false;
        }
    }

    /**
     * Uses the same orientation rule as matchesPrefix, but also accepts matchType 0, and it never
     * looks at the prefix.
     */
    public final boolean isEnabled(VoiceSceneWhiteListBean control) {
        if (control == null) {
            return false;
        }
        int matchType = control.getMatchType();
        if (matchType == 0) {
            return true;
        }
        return (matchType == 3 ||
                (AppConfig3.isPortrait && matchType == 2) ||
                (!AppConfig3.isPortrait && matchType == 1));
    }

    /**
     * field is split with the standard masks. For example, TYPE_CLASS_TEXT|TYPE_TEXT_VARIATION_URI
     * (0x11) gives class 0x1 and variation 0x10. An action value such as 0x12000003 is masked down
     * to 3. Fields flagged by isSpecialCode return no match before any candidate is tried.
     * Candidates are scanned in list order, and the first one with a non-negative index wins.
     */
    public final MatchResult2 matchCandidates(int type, List<VoiceSceneWhiteListBean> candidates, int field, int editorInfoType, CharSequence text) {
        int inputClass = field & InputType.TYPE_MASK_CLASS;
        int variation = (field & InputType.TYPE_MASK_VARIATION);
        editorInfoType = editorInfoType & EditorInfo.IME_MASK_ACTION;
        if (TextFlagUtils.isSpecialCode(variation, inputClass)) {
            return new MatchResult2(type, null, 0);
        }

        for (VoiceSceneWhiteListBean candidate : candidates) {
            // Skips candidates that have no control ids or whose matchType is not accepted in the
            // current orientation.
            if (candidate.getControlIds() == null || !isEnabled(candidate)) {
                continue;
            }
            // An empty prefix is passed as null instead of a one-element array, so the prefix
            // check is left out for that candidate. -1 means no control id matched.
            int index = TextFlagUtils.findFirstMatch(candidate.getControlIds(), editorInfoType, variation, text, TextUtils.isEmpty(candidate.getPrefix()) ? null : new String[]{candidate.getPrefix()});
            if (index != -1) {
                return new MatchResult2(type, candidate, index);
            }
        }
        return new MatchResult2(type, null, 0);
    }

    /**
     * The argument chooses where the load runs: true means the thread pool, false means the
     * calling thread. Both switch preferences are read from storage on each call until
     * initialization, and each defaults to true.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (initialized.get()) return;
        VoiceGlobal.setVoiceBarSwitch(AppPrefs.legacyLog.getBoolean(VoiceGlobal.getPrefKeyHelper().getKey(PreferenceKeys2.voiceBarSwitchKey), true));
        VoiceGlobal.setTinyVoiceEntryBarSwitch(AppPrefs.legacyLog.getBoolean(VoiceGlobal.getPrefKeyHelper().getKey(PreferenceKeys2.tinyVoiceEntryBarSwitchKey), true));

        if (enabled) {
            ThreadPool2.getExecutor().execute(() -> {
                register();
                initialized.set(true);
            });
        } else {
            register();
            initialized.set(true);
        }
    }

    @Override
    public Object get2() {
        return getWhitelistStore();
    }

    /**
     * Both the tiny-voice switch and a package entry in the type-two group are required.
     */
    @Override
    public boolean isAllowed(String args) {
        return VoiceGlobal.isTinyVoiceEnabled() && isInWhitelist(args);
    }

    /**
     * Zeroes the stored version and clears all four groups. The file itself is left as is, so the
     * next loadDebugData fills the groups again from it.
     */
    @Override
    public void reset() {
        AppPrefs.legacyLog.putLong("pref_key_scene_voice_cand_new_ver", 0L).apply();
        setTypeOneWhitelist(null);
        setTypeTwoWhitelist(null);
        setTypeThreeWhitelist(null);
        setTypeFourWhitelist(null);
    }

    @Override
    public void refresh(boolean debug) {
        if (debug) {
            loadDebugData();
        } else {
            setTypeOneWhitelist(null);
        }
    }

    @Override
    public void reloadOrClear(boolean debug) {
        if (debug) {
            loadDebugData();
        } else {
            setTypeTwoWhitelist(null);
        }
    }

    @Override
    public void setParams(Map args) {
        String configStr;

        configStr = (String) args.get("data");
        if (configStr != null) {
            PrintWriter writer = null;
            try {
                File file = new File(whitelistKey);
                if (file.exists()) {
                    FileUtils8.forceDelete(file);
                }
                FileUtils8.createFile(file);
                writer = new PrintWriter(whitelistKey);
                writer.println(configStr);
            } catch (Exception e) {
                Logger11.logError(e);
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }

            if (VoiceGlobal.isSceneVoiceEnabled() || VoiceGlobal.isTinyVoiceEnabled()) {
                loadDebugData();
            }
        }
        External4Voice.getInstance().setParams(args);

    }

    @Override
    public boolean isInWhitelist(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        Map<String, List<VoiceSceneWhiteListBean>> whitelist = whitelistStore.getSecondGroups();
        return !CollectionUtils2.isEmpty(whitelist) && whitelist.containsKey(packageName);
    }
}
