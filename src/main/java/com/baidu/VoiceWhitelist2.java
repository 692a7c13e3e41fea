/*
 * Chooses a voice-input config for an editor by matching its attributes against the wl_voice_pid
 * rule set held by ServiceLocator, and parses config lists from JSON. A lazily created singleton
 * calls requestWhitelist to load the rules. The static loaded flag makes later calls report true
 * at once. resolveConfig builds a map of editor attributes and asks for a match, falling back to
 * NLU_CONFIG when there is none.
 */
package com.baidu;

import com.baidu.input.common.whitelist.rule.WLRule;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoiceWhitelist2 {
    public volatile static VoiceWhitelist2 instance;
    public static AtomicBoolean loaded = new AtomicBoolean(false);

    public static VoiceWhitelist2 getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (VoiceWhitelist2.class) {
                if (instance == null) {
                    instance = new VoiceWhitelist2();
                }
            }
        }
        return instance;
    }

    public static boolean isLoaded() {
        return loaded.get();
    }

    public void requestWhitelist(java.util.function.Consumer<Boolean> isOpenCallback) {
        if (!loaded.get()) {
            // The flag is set before load is called, so any later call, including one made while
            // loading is still under way, skips load and gets true at once.
            loaded.set(true);
            ServiceLocator.load("wl_voice_pid", true, isOpenCallback);
        } else {
            // A null callback is allowed and is simply not called.
            if (isOpenCallback != null) {
                isOpenCallback.accept(true);
            }
        }
    }

    public static class VoiceConfig {
        public int ctrId;
        public String rText;
        public int api;
        public String nluKey;
        public static final VoiceConfig NLU_CONFIG;

        static {
            // One config is built per api, but only the NLU one is kept in a field; the
            // long-speech config takes the NLU key when VoiceGlobal reports NLU-only.
            new VoiceConfig(AppConstants.API_CANTONESE, "com.baidu.input_cantonese");
            NLU_CONFIG = new VoiceConfig(AppConstants.API_NLU, "com.baidu.input_nlu");
            new VoiceConfig(AppConstants.API_ENGLISH, "com.baidu.input_en");
            new VoiceConfig(AppConstants.API_JAPANESE, "com.baidu.input.japanese");
            new VoiceConfig(AppConstants.API_LONG, !VoiceGlobal.isNluOnly() ? "com.baidu.input.long" : "com.baidu.input_nlu");
        }

        public VoiceConfig(int api, String nluKey) {
            this.api = api;
            this.nluKey = nluKey;
        }

        public VoiceConfig() {
        }

        public int getCtrId() {
            return this.ctrId;
        }

        public String getRText() {
            return this.rText;
        }

        public String getNluKey() {
            return this.nluKey;
        }

        public int getApi() {
            return this.api;
        }
    }

    /**
     * Match keys are sent as strings. With no match or no data, the result falls back to the
     * default config (Mandarin with semantic parsing). A match whose data lacks "result" returns
     * null instead.
     */
    public VoiceConfig resolveConfig(int type, int inputType, CharSequence hintText) {
        Map<String, Object> datas = new HashMap<>();
        datas.put("editor_info_type", String.valueOf(type));
        datas.put("input_type", String.valueOf(inputType));
        // The hint text goes into the map as given and may be null, which HashMap accepts.
        datas.put("hint_text", hintText);
        WLRule.MatchResult model = (WLRule.MatchResult) ServiceLocator.match("wl_voice_pid", datas);
        if (model != null && model.getData() != null) {
            return (VoiceConfig) model.getData().get("result");
        }
        return VoiceConfig.NLU_CONFIG;
    }

    /**
     * Throws if the text is not a JSON array. Entries that are not objects are skipped, and
     * missing fields fall back to 0 or "" through the opt methods.
     */
    public List<VoiceConfig> parseConfigs(String config) throws Exception {
        JSONArray array = new JSONArray(config);
        List<VoiceConfig> configs = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsobj = array.optJSONObject(i);
            if (jsobj != null) {
                VoiceConfig item = new VoiceConfig();

                item.ctrId = jsobj.optInt("ctrid");
                item.rText = jsobj.optString("r_text");
                item.api = jsobj.optInt("api");
                item.nluKey = jsobj.optString("nluKey");
                configs.add(item);
            }
        }
        // Sorted by ascending ctrid. Collections.sort is stable, so for example ctrids 3, 1, 3
        // become 1, 3, 3 with the two 3s in their JSON order.
        Collections.sort(configs, new Comparator<VoiceConfig>() {
            public int compareCtrId(VoiceConfig s1, VoiceConfig s2) {
                if (s1.ctrId < s2.ctrId) {
                    return -1;
                } else if (s1.ctrId == s2.ctrId) {
                    return 0;
                } else return 1;
            }

            @Override
            public int compare(VoiceConfig voiceConfig, VoiceConfig t1) {
                return compareCtrId(voiceConfig, t1);
            }
        });
        return configs;
    }
}
