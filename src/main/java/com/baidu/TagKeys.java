/*
 * Singleton holding two string config keys, tag_id and title, each built with a null second
 * argument once in the static initializer. The getters return those static fields, so every
 * instance hands out the same two key objects.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TagKeys extends ConfigKeys {
    public static final TagKeys INSTANCE;
    public static final ConfigKeys.Key2<String> tagIdKey;
    public static final ConfigKeys.Key2<String> titleKey;

    static {
        AppMethodBeat.i(15698);
        INSTANCE = new TagKeys();
        tagIdKey = new ConfigKeys.Key2<>("tag_id", null);
        titleKey = new ConfigKeys.Key2<>("title", null);
        AppMethodBeat.o(15698);
    }

    public final ConfigKeys.Key2<String> getTagIdKey() {
        return tagIdKey;
    }

    public final ConfigKeys.Key2<String> getTitleKey() {
        return titleKey;
    }
}
