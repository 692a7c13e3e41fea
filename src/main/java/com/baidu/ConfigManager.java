package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConfigManager {
    public static volatile ImeHostBridge imeHost;
    public static volatile KeyboardStyle keyboardStyle;

    /**
     * Creates and registers the host and the keyboard style once each, with double-checked locking
     * on volatile fields. The host comes first because the style is built from imeHost.
     */
    public static ConfigService getConfigService() {
        AppMethodBeat.i(83824);
        if (imeHost == null) {
            synchronized (ConfigManager.class) {
                if (imeHost == null) {
                    imeHost = new ImeHostImpl();
                    ModuleManager2.get(ConfigService.class).setDependency(imeHost);
                }
            }
        }
        if (keyboardStyle == null) {
            synchronized (ConfigManager.class) {
                if (keyboardStyle == null) {
                    keyboardStyle = new KeyboardRenderStyle(imeHost);
                    ModuleManager2.get(ConfigService.class).registerKeyboardStyle(keyboardStyle);
                }
            }
        }
        ConfigService configService = ModuleManager2.get(ConfigService.class);
        AppMethodBeat.o(83824);
        return configService;
    }

    /**
     * Returns false until getConfigService has created the host.
     */
    public static boolean isSupported(int i) {
        AppMethodBeat.i(83831);
        if (imeHost == null) {
            AppMethodBeat.o(83831);
            return false;
        }
        boolean z = imeHost.supports(i);
        AppMethodBeat.o(83831);
        return z;
    }

    /**
     * The path of a recent sticker image: dir/group/name/file. Null when a part is missing, as
     * no file can be named then.
     */
    public static String buildPath(String dir, String group, String name, String file) {
        return joinPath(dir, group, name, file);
    }

    /** The path of a collected sticker image: dir/query/alias/file, or null when a part is missing. */
    public static String buildLocalPath(String dir, String query, String alias, String file) {
        return joinPath(dir, query, alias, file);
    }

    private static String joinPath(String dir, String first, String second, String file) {
        if (android.text.TextUtils.isEmpty(dir) || android.text.TextUtils.isEmpty(first)
                || android.text.TextUtils.isEmpty(second) || android.text.TextUtils.isEmpty(file)) {
            return null;
        }
        String sep = java.io.File.separator;
        StringBuilder path = new StringBuilder(dir);
        if (!dir.endsWith(sep)) {
            path.append(sep);
        }
        return path.append(first).append(sep).append(second).append(sep).append(file).toString();
    }

    /** The application context of the instance that ImeEventHub.getFqSingleton() builds once. */
    public final android.content.Context context;

    /** The process-wide instance (see ImeEventHub.getFqSingleton()), built with the app context. */
    public ConfigManager(android.content.Context context) {
        this.context = context;
    }
}
