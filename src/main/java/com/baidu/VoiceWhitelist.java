/*
 * Keeps a map from a name to a list of VoiceAddressWhiteListBean entries, read from a file of
 * Base64-encoded JSON, and checks two type numbers against the list for a name. setParams writes
 * new file contents and sends a change notice, and setEnabled reloads the map from the file. apply
 * returns a predicate that reads a name and two numbers from a map and runs isWhitelisted. The
 * file path is looked up on first use by either setter. Every check shares the map and the loaded
 * flag.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.whitelist.rule.WLRule;
import com.baidu.util.Base64Encoder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VoiceWhitelist implements ValueProvider3, Function {
    /**
     * Set by each isWhitelisted call to its result, not by loading; isReady returns the latest
     * answer.
     */
    public volatile boolean loaded;
    public Map<String, List<VoiceAddressWhiteListBean>> whitelistMap;
    public String whitelistPath;

    /**
     * Static bridges used by the predicate that apply returns.
     */
    public static int parseIntOf(VoiceWhitelist voiceWhitelist, String str) {
        AppMethodBeat.i(16005);
        int parseInt = voiceWhitelist.parseInt(str);
        AppMethodBeat.o(16005);
        return parseInt;
    }

    public static boolean isWhitelistedFor(VoiceWhitelist voiceWhitelist, String str, int i, int i2) {
        AppMethodBeat.i(16008);
        boolean isWhitelisted = voiceWhitelist.isWhitelisted(str, i, i2);
        AppMethodBeat.o(16008);
        return isWhitelisted;
    }

    public final synchronized void reloadWhiteList() {
        AppMethodBeat.i(15919);
        // The map is emptied before parsing. A missing file, or one whose parsing throws, leaves
        // that empty map rather than the previous contents.
        if (this.whitelistMap == null) {
            this.whitelistMap = new HashMap<>();
        }
        this.whitelistMap.clear();
        parseWhiteList(FileUtils8.readFileBytes(this.whitelistPath));
        AppMethodBeat.o(15919);
    }

    public final void parseWhiteList(byte[] bArr) {
        AppMethodBeat.i(15926);
        try {
            if (bArr == null) {
                Logger11.debug("cdf", "voiceEntrance parseWhiteList data null ");
                AppMethodBeat.o(15926);
                return;
            }
            // Decodes the whole file from Base64 as UTF-8 text, then Gson parses it into a map of
            // name to entry list that replaces the cleared map; any exception is only logged.
            String B64Decode = Base64Encoder.B64Decode(new String(bArr), "UTF-8");
            Logger11.debug("cdf", "voiceEntrance parseWhiteList data = " + B64Decode);
            if (B64Decode != null) {
                this.whitelistMap = (Map) new Gson().fromJson(B64Decode, new TypeToken<Map<String, List<VoiceAddressWhiteListBean>>>() {
                }.getType());
            }
        } catch (Exception e) {
            Logger11.logException(e);
        }
        AppMethodBeat.o(15926);
    }

    public final synchronized boolean isWhitelisted(String str, int i, int i2) {
        AppMethodBeat.i(15934);
        boolean z = false;
        // Reset first, so a null name, no map, or a name missing from the map all leave it false.
        this.loaded = false;
        if (str != null && this.whitelistMap != null && this.whitelistMap.containsKey(str)) {
            // Arguments swap here. This method's i2 becomes findMatchingEntry's i, and this
            // method's i becomes its i2.
            if (findMatchingEntry(this.whitelistMap.get(str), i2, i, null) != null) {
                z = true;
            }
            this.loaded = z;
        }
        boolean z2 = this.loaded;
        AppMethodBeat.o(15934);
        return z2;
    }

    public final VoiceAddressWhiteListBean findMatchingEntry(List<VoiceAddressWhiteListBean> list, int i, int i2, CharSequence charSequence) {
        AppMethodBeat.i(15953);
        // From isWhitelisted, i is the input type and i2 the editor info type. For example, input
        // type 129 splits into 129 & 4080 = 128 and 129 & 15 = 1, and editor info type 300 keeps
        // 300 & 255 = 44.
        int i3 = i2 & 255;
        int i4 = i & 4080;
        // If TextFlagUtils.isSpecialCode accepts the split type, no entry can match, whatever the
        // list holds.
        if (TextFlagUtils.isSpecialCode(i4, i & 15)) {
            AppMethodBeat.o(15953);
            return null;
        }
        Iterator<VoiceAddressWhiteListBean> it = list.iterator();
        while (it.hasNext()) {
            VoiceAddressWhiteListBean next = it.next();
            int ctrId = next.getCtrId();
            String[] strArr = null;
            // An empty tag passes no tag array. An entry matches when matchType returns exactly
            // its own ctrId, and the first such entry in list order wins.
            if (!TextUtils.isEmpty(next.getTag())) {
                strArr = new String[]{next.getTag()};
            }
            if (TextFlagUtils.matchType(ctrId, i3, i4, charSequence, strArr) == ctrId) {
                AppMethodBeat.o(15953);
                return next;
            }
        }
        AppMethodBeat.o(15953);
        return null;
    }

    public final int parseInt(String str) {
        int i;
        AppMethodBeat.i(15968);
        try {
            // A null or non-numeric string logs the exception and counts as 0.
            i = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            Logger11.logException(e);
            i = 0;
        }
        AppMethodBeat.o(15968);
        return i;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        AppMethodBeat.i(16002);
        PredicateMapper mapper = apply((Map) obj);
        AppMethodBeat.o(16002);
        return mapper;
    }

    public Map<String, List<VoiceAddressWhiteListBean>> getWhiteListMap() {
        return this.whitelistMap;
    }

    @Override
    public void setEnabled(boolean z) {
        AppMethodBeat.i(15979);
        // The path is fetched once and kept. Every call then rereads the file, whatever the flag.
        if (this.whitelistPath == null) {
            loadPath();
        }
        reloadWhiteList();
        AppMethodBeat.o(15979);
    }

    public final void loadPath() {
        AppMethodBeat.i(15996);
        this.whitelistPath = FilePathManager.getInstance().getInternalFilesPath("voice_address_whitelist");
        AppMethodBeat.o(15996);
    }

    @Override
    public void setParams(Map map) {
        AppMethodBeat.i(15988);
        if (this.whitelistPath == null) {
            loadPath();
        }
        // Writes the "data" entry of the map to the file, then sends the change notice. The
        // in-memory map changes only on a later reload.
        FileUtils8.writeStringToFile((String) map.get("data"), new File(this.whitelistPath));
        ServiceLocator4.notifyChanged("wl_voice_address");
        AppMethodBeat.o(15988);
    }

    @Override
    public Object get2() {
        AppMethodBeat.i(15999);
        Map<String, List<VoiceAddressWhiteListBean>> whiteListMap = getWhiteListMap();
        AppMethodBeat.o(15999);
        return whiteListMap;
    }

    public PredicateMapper apply(Map map) {
        AppMethodBeat.i(15971);
        PredicateMapper matcher = new PredicateMapper() {
            @Override
            public boolean test(Object o) {
                AppMethodBeat.i(31047);
                boolean matches = matches((Map) o);
                AppMethodBeat.o(31047);
                return matches;
            }

            @Override
            public Object convert(Object o) {
                AppMethodBeat.i(31043);
                WLRule.Rule rule = toRule((Map) o);
                AppMethodBeat.o(31043);
                return rule;
            }

            public boolean matches(Map<String, ?> map2) {
                AppMethodBeat.i(31036);
                // Reads wl_name, editor_info_type and input_type from the map. The two numbers go
                // through parseInt, so missing or bad values become 0. The check also sets the
                // whitelist's loaded flag.
                String name = (String) map2.get("wl_name");
                int editorInfoType = VoiceWhitelist.parseIntOf(VoiceWhitelist.this, (String) map2.get("editor_info_type"));
                int inputType = VoiceWhitelist.parseIntOf(VoiceWhitelist.this, (String) map2.get("input_type"));
                boolean check = VoiceWhitelist.isWhitelistedFor(VoiceWhitelist.this, name, editorInfoType, inputType);
                AppMethodBeat.o(31036);
                return check;
            }

            public WLRule.Rule toRule(Map<String, ?> map2) {
                return null;
            }
        };
        AppMethodBeat.o(15971);
        return matcher;
    }

    public boolean isReady() {
        return this.loaded;
    }
}
