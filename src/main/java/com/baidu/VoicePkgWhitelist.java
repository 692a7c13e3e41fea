package com.baidu;

import android.text.TextUtils;

import com.baidu.input.common.whitelist.rule.WLRule;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The voice input's package whitelist ("wl_voice_pid"): which speech model (api and semantic key)
 * the voice input of an editor takes. The notice voice_pkg_white_list hands in the server's answer,
 * whose "data" holds the list as {@link VoiceWhitelist2#parseConfigs} reads it; the answer is kept
 * in a file and read again on each load. Its matcher gives the first config, by controller id,
 * that the editor's action, input type and text meet, as a match whose "result" is the config.
 */
public class VoicePkgWhitelist implements ValueProvider3<List<VoiceWhitelist2.VoiceConfig>>,
        io.reactivex.functions.Function<Object, PredicateMapper> {
    public static final String NAME = "wl_voice_pid";

    private String path;
    private volatile List<VoiceWhitelist2.VoiceConfig> configs;

    private String path() {
        if (path == null) {
            path = FilePathManager.getInstance().getInternalFilesPath("voice_pkg_whitelist");
        }
        return path;
    }

    /** The flag is ignored; every call reads the kept answer again (none kept: no configs). */
    @Override
    public void setEnabled(boolean z) {
        List<VoiceWhitelist2.VoiceConfig> read = null;
        byte[] bytes = FileUtils8.readFileBytes(path());
        if (bytes != null) {
            try {
                String list = new JSONObject(new String(bytes, StandardCharsets.UTF_8)).optString("data");
                read = VoiceWhitelist2.getInstance().parseConfigs(list);
            } catch (Exception e) {
                Logger5.logException(e);
            }
        }
        configs = read;
    }

    /** Keeps the server's answer ("data") and loads it. */
    @Override
    public void setParams(Map map) {
        FileUtils8.writeStringToFile((String) map.get("data"), new File(path()));
        ServiceLocator4.notifyChanged(NAME);
    }

    @Override
    public List<VoiceWhitelist2.VoiceConfig> get2() {
        return configs;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PredicateMapper apply(Object list) {
        final List<VoiceWhitelist2.VoiceConfig> held = (List<VoiceWhitelist2.VoiceConfig>) list;
        return new PredicateMapper<Map<String, ?>, WLRule.Rule>() {
            @Override
            public boolean test(Map<String, ?> values) {
                return find(held, values) != null;
            }

            @Override
            public WLRule.Rule convert(Map<String, ?> values) {
                VoiceWhitelist2.VoiceConfig config = find(held, values);
                if (config == null) {
                    return null;
                }
                Map<String, Object> data = new HashMap<>();
                data.put("result", config);
                return new WLRule.MatchResult(data);
            }
        };
    }

    /**
     * The first config whose controller id the editor meets: its action (low 8 bits of
     * "editor_info_type"), the variation of its "input_type" and its "hint_text", which must hold
     * the config's r_text when the id asks for words.
     */
    private static VoiceWhitelist2.VoiceConfig find(List<VoiceWhitelist2.VoiceConfig> configs, Map<String, ?> values) {
        if (configs == null) {
            return null;
        }
        int mode = parseInt(values.get("editor_info_type")) & 255;
        int flag = parseInt(values.get("input_type")) & 4080;
        Object hint = values.get("hint_text");
        CharSequence text = hint instanceof CharSequence ? (CharSequence) hint : null;
        for (VoiceWhitelist2.VoiceConfig config : configs) {
            String[] words = TextUtils.isEmpty(config.getRText()) ? null : new String[] {config.getRText()};
            if (TextFlagUtils.matchType(config.getCtrId(), mode, flag, text, words) == config.getCtrId()) {
                return config;
            }
        }
        return null;
    }

    private static int parseInt(Object value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
