package com.baidu;

import com.baidu.SkinResourcePaths;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

/**
 * Type and root directory follow the day or night file config, chosen on each call.
 */
public class ResourcePathProvider extends ResourcePathBuilder {
    @Override
    public byte getType() {
        AppMethodBeat.i(131712);
        byte key = getFileConfig().getKey();
        AppMethodBeat.o(131712);
        return key;
    }

    @Override
    public String getSuffix() {
        AppMethodBeat.i(131709);
        String defaultDirectory = SkinResourcePaths.getDefaultDirectory();
        AppMethodBeat.o(131709);
        return defaultDirectory;
    }

    @Override
    public String getDensityDir() {
        AppMethodBeat.i(131708);
        // Yields "1600/" where the separator is '/'.
        String str = "1600" + File.separator;
        AppMethodBeat.o(131708);
        return str;
    }

    @Override
    public String getRootDir() {
        AppMethodBeat.i(131710);
        String name = getFileConfig().getName();
        AppMethodBeat.o(131710);
        return name;
    }

    public final ByteNamed getFileConfig() {
        ByteNamed byteNamed;
        AppMethodBeat.i(131713);
        // The registered hard-keyboard style gives the dark (plain) skin at night and the full one
        // by day. Each call checks night mode anew, so calls made across a mode switch may use different
        // configs.
        if (ColorUtils.isNightModeEnabled(AppConfig3.getApplication())) {
            byteNamed = ModuleManager2.get(ConfigService.class).getKeyboardStyle().getPlainStyle();
        } else {
            byteNamed = ModuleManager2.get(ConfigService.class).getKeyboardStyle().getStyle();
        }
        AppMethodBeat.o(131713);
        return byteNamed;
    }
}
