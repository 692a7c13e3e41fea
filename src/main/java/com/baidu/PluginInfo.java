/*
 * Describes one plugin read from an Info.txt key-value file and decides whether it can be shown
 * under the current skin and screen mode. load drives a KeyValueReader over the file, maps each
 * key to an index in FIELD_KEYS, and lets parseField store the matching value. The enum-like
 * fields keep indexes into the *_NAMES arrays.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PluginInfo {
    /**
     * Order matters: parseField switches on the index into this array, so 0 is Token, 1 Type, 2
     * Visibility, 3 SkinSupportStrategy and 4 Name.
     */
    public static final String[] FIELD_KEYS = new String[]{"Token", "Type", "Visibility", "SkinSupportStrategy", "Name"};
    public static final String[] SKIN_STRATEGY_NAMES = new String[]{"SkinAccept", "None"};
    public static final String[] TYPE_NAMES = new String[]{"Accessory", "Sound", "Obsession"};
    public static final String[] VISIBILITY_NAMES = new String[]{"ALL", "ACG", "NORMAL"};
    public String key;
    public int skinStrategyIndex = 0;
    public String token;
    public String typeName;
    /**
     * Starts at -1 and is set only when a Type entry is parsed.
     */
    public int typeIndex = -1;
    public int visibilityIndex = 0;

    public PluginInfo(String key) {
        this.key = key;
    }

    /**
     * path serves both as the key and as a prefix, so it needs its trailing separator. For
     * example, "plugins/a/" reads "plugins/a/Info.txt".
     */
    public static PluginInfo load(String path) {
        AppMethodBeat.i(71867);
        KeyValueReader keyValueReader = new KeyValueReader();
        PluginInfo pluginInfo = new PluginInfo(path);
        keyValueReader.setText(path + "Info.txt");
        while (!keyValueReader.seekNextEntry()) {
            pluginInfo.parseField(keyValueReader, keyValueReader.indexOfKey(FIELD_KEYS));
        }
        // A plugin with a token but typeIndex still -1 is rejected with null. One with neither a
        // token nor a type is still returned.
        if (pluginInfo.typeIndex == -1 && pluginInfo.token != null) {
            AppMethodBeat.o(71867);
            return null;
        }
        AppMethodBeat.o(71867);
        return pluginInfo;
    }

    public String getKey() {
        return this.key;
    }

    public String getToken() {
        return this.token;
    }

    public int getTypeIndex() {
        return this.typeIndex;
    }

    /**
     * With a current skin, strategy 0 (SkinAccept) passes only if typeName is a substring of the
     * skin name; for example, type "Sound" passes for skin "xSoundy". With no skin, only strategy
     * 1 (None) passes. Visibility is then checked: large-screen mode accepts indexes 0 or 1 (ALL,
     * ACG), and otherwise 0 or 2 (ALL, NORMAL).
     */
    public boolean isAvailable() {
        boolean available = true;
        AppMethodBeat.i(71904);
        String skinName = SettingsManager2.getInstance().getCurrentSkinName();
        if (skinName != null) {
            if (this.skinStrategyIndex == 0 && (this.typeName == null || !skinName.contains(this.typeName))) {
                AppMethodBeat.o(71904);
                return false;
            }
        } else if (this.skinStrategyIndex != 1) {
            AppMethodBeat.o(71904);
            return false;
        }
        if (SettingsManager2.getInstance().isLargeScreenMode()) {
            if (this.visibilityIndex != 0 && this.visibilityIndex != 1) {
                available = false;
            }
            AppMethodBeat.o(71904);
            return available;
        }
        if (this.visibilityIndex != 0 && this.visibilityIndex != 2) {
            available = false;
        }
        AppMethodBeat.o(71904);
        return available;
    }

    public final void parseField(KeyValueReader keyValueReader, int index) {
        AppMethodBeat.i(71881);
        switch (index) {
            case 0: {
                this.token = keyValueReader.getValue();
                break;
            }
            case 1: {
                this.typeName = keyValueReader.getValue();
                this.typeIndex = keyValueReader.indexOfValue(TYPE_NAMES);
                break;
            }
            case 2: {
                this.visibilityIndex = keyValueReader.indexOfValue(VISIBILITY_NAMES);
                break;
            }
            case 3: {
                this.skinStrategyIndex = keyValueReader.indexOfValue(SKIN_STRATEGY_NAMES);
                break;
            }
            case 4: {
                keyValueReader.getValue();
                break;
            }
        }
        AppMethodBeat.o(71881);
    }
}
