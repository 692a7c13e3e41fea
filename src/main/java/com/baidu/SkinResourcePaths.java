/*
 * Builds directory and file paths for keyboard skin resources. loadResourceArrays reads string
 * tables from app resources and caches them in static fields on first load. setRootDirectories
 * installs per-orientation path tables, which getTypeDirectory reads. Most path getters funnel
 * into resolveDirectory. It takes the path from the settings' PrimaryConfig provider when one
 * exists, and otherwise buildDirectory assembles it from density, orientation and the legacy
 * KeyItem. All state is static and shared, and the path methods query the SettingsManager2
 * singleton on each call, so results follow the current orientation and skin scale.
 */
package com.baidu;

import android.content.res.Resources;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.Resource;
import com.baidu.input.ime.params.facade.model.data.ResourceType;

import java.io.File;

public class SkinResourcePaths {
    /**
     * Suffix table indexed by type code in appendTypeSuffix; it is null until loadResourceArrays
     * runs.
     */
    public static String[] extensions;
    public static String[] bdSkinTable;
    public static String[] padSkinTable;
    public static String[] padHkSkinTable;
    /**
     * Read in groups of three from the index chosen by buildDirectory: a base entry, then the
     * portrait (+1) and landscape (+2) entries used for static skins.
     */
    public static String[] skinResources;
    /**
     * Slot 0 holds portrait directories and slot 1 landscape ones, filled only through
     * setRootDirectories.
     */
    public static String[][] paths = new String[2][];

    /**
     * Each array is read only while still null, so later calls, even with other Resources, keep
     * the first tables. paths is not filled here.
     */
    public static void loadResourceArrays(Resources resources) {
        AppMethodBeat.i(97245);
        if (skinResources == null) {
            skinResources = resources.getStringArray(ResourceIds3.SKINRES);
        }

        if (extensions == null) {
            extensions = resources.getStringArray(ResourceIds3.EXTS);
        }

        if (bdSkinTable == null) {
            bdSkinTable = resources.getStringArray(ResourceIds3.BDSKT);
        }

        if (padSkinTable == null) {
            padSkinTable = resources.getStringArray(ResourceIds3.PADSKT);
        }

        if (padHkSkinTable == null) {
            padHkSkinTable = resources.getStringArray(ResourceIds3.PAD_HK_SKT);
        }
        AppMethodBeat.o(97245);
    }

    public static String getTypeDirectory(byte type, boolean isStatic) {
        AppMethodBeat.i(97417);
        // 竖屏取 paths[0]，横屏取 paths[1]
        String[] currentPaths = paths[(SettingsManager2.getInstance().isPortrait() ? 1 : 0) ^ 1];
        // Returns null when setRootDirectories has not yet installed the table for the current
        // orientation.
        if (currentPaths == null) {
            AppMethodBeat.o(97417);
            return null;
        }
        // Maps the type code to a slot in the orientation table. Several types have a separate
        // static-skin slot (e.g. type 1 uses 17 when static and 1 otherwise), while 3, 8, 9 and 11
        // to 13 ignore isStatic.
        int resIndex;
        switch (type) {
            case 1:
                resIndex = isStatic ? 17 : 1;
                break;
            case 2:
                resIndex = isStatic ? 18 : 2;
                break;
            case 3:
                resIndex = 3;
                break;
            case 4:
                resIndex = isStatic ? 20 : 4;
                break;
            case 5:
                resIndex = isStatic ? 21 : 5;
                break;
            case 6:
                resIndex = isStatic ? 26 : 6;
                break;
            case 7:
                resIndex = isStatic ? 27 : 7;
                break;
            case 8:
                resIndex = 10;
                break;
            case 9:
                resIndex = 11;
                break;
            case 10:
                resIndex = isStatic ? 19 : 12;
                break;
            case 11:
                resIndex = 13;
                break;
            case 12:
                resIndex = 14;
                break;
            case 13:
                resIndex = 15;
                break;
            // Codes 17 to 19 and 29 to 33 are handled in this nested switch. Static 30 and 31
            // share slot 28, and any other code gets -1.
            default:
                switch (type) {
                    case 29:
                        resIndex = 0;
                        break;
                    case 30:
                        resIndex = isStatic ? 28 : 22;
                        break;
                    case 31:
                        resIndex = isStatic ? 28 : 23;
                        break;
                    case 32:
                        resIndex = 24;
                        break;
                    case 33:
                        resIndex = 25;
                        break;
                    case 17:
                        resIndex = 8;
                        break;
                    case 18:
                        resIndex = 9;
                        break;
                    case 19:
                        resIndex = 29;
                        break;
                    default:
                        resIndex = -1;
                        break;
                }
                break;
        }
        String path = null;
        // The bounds check turns -1, or a slot beyond a shorter table, into a null result.
        if (resIndex >= 0 && resIndex < currentPaths.length) {
            path = currentPaths[resIndex];
        }
        AppMethodBeat.o(97417);
        return path;
    }

    /**
     * Static-skin directory for the default type at the current skin scale, resolved through
     * getDensityPath.
     */
    public static String getCurrentDirectory() {
        AppMethodBeat.i(97283);
        String result = getDensityPath(PathResolver.defaultType(), SettingsManager2.getInstance().getSkinScale());
        AppMethodBeat.o(97283);
        return result;
    }

    public static String[] getExtensions() {
        return extensions;
    }

    /**
     * Goes through getRootDirectory, then getTypePath with the default type, then
     * resolveDirectory; extension is appended as-is with no separator added.
     */
    public static final String appendRootDirectory(String extension, boolean isStatic) {
        AppMethodBeat.i(97253);
        String builder = getRootDirectory(isStatic) + extension;
        AppMethodBeat.o(97253);
        return builder;
    }

    /**
     * resourceId is appended directly to the directory from getTypePath, with no separator added.
     */
    public static String buildTypePath(byte type, String resourceId, boolean staticSkin) {
        AppMethodBeat.i(97256);
        String builder = getTypePath(type, staticSkin) + resourceId;
        AppMethodBeat.o(97256);
        return builder;
    }

    public static final String getRootDirectory(boolean isStatic) {
        AppMethodBeat.i(97261);
        String result = getTypePath(PathResolver.defaultType(), isStatic);
        AppMethodBeat.o(97261);
        return result;
    }

    /**
     * Uses the current skin scale as density, a lookup that is not by title, and strategy -1.
     */
    public static final String getTypePath(byte type, boolean staticOnly) {
        AppMethodBeat.i(97264);
        String directory = resolveDirectory(type, SettingsManager2.getInstance().getSkinScale(), staticOnly, false, (byte) -1);
        AppMethodBeat.o(97264);
        return directory;
    }

    /**
     * With a provider, type and density are ignored and the strategy byte picks the provider path.
     * Without one, the strategy is ignored and buildDirectory uses type and density.
     */
    public static final String resolveDirectory(byte type, float density, boolean isStatic, boolean byTitle, byte strategy) {
        AppMethodBeat.i(97271);
        PrimaryConfig provider;
        if ((provider = SettingsManager2.getInstance().getProvider()) != null) {
            String path = resolveFromProvider(isStatic, provider, byTitle, strategy);
            AppMethodBeat.o(97271);
            return path;
        } else {
            String s = buildDirectory(type, density, isStatic, byTitle);
            AppMethodBeat.o(97271);
            return s;
        }
    }

    /**
     * Non-static lookup that is not by title; the third argument reaches resolveDirectory as the
     * strategy byte.
     */
    public static String getScaledDirectory(byte type, float density, byte density1) {
        AppMethodBeat.i(97277);
        String s = resolveDirectory(type, density, false, false, density1);
        AppMethodBeat.o(97277);
        return s;
    }

    /**
     * Passes its own argument as the strategy, together with the default type and current skin
     * scale; getDefaultDirectory passes -1.
     */
    public static String getDefaultTypePath(byte type) {
        AppMethodBeat.i(97279);
        String s = getScaledDirectory(PathResolver.defaultType(), SettingsManager2.getInstance().getSkinScale(), type);
        AppMethodBeat.o(97279);
        return s;
    }

    public static String getDensityPath(byte type, float density) {
        AppMethodBeat.i(97288);
        String s = resolveDirectory(type, density, true, false, (byte) -1);
        AppMethodBeat.o(97288);
        return s;
    }

    public static String getDefaultDirectory() {
        AppMethodBeat.i(97289);
        String s = getDefaultTypePath((byte) -1);
        AppMethodBeat.o(97289);
        return s;
    }

    /**
     * byTitle switches to the provider's parent only when one exists. isStatic selects the base
     * directory, otherwise buildPath(fallback) is used, and either result gets a trailing
     * separator.
     */
    public static String resolveFromProvider(boolean isStatic, PrimaryConfig provider, boolean byTitle, byte fallback) {
        AppMethodBeat.i(97307);
        String path;
        if (byTitle && provider.getParent() != null) {
            path = withTrailingSlash(isStatic ? provider.getParent().getBaseDir()
                    : provider.getParent().buildPath(fallback));
        } else {
            path = withTrailingSlash(isStatic ? provider.getBaseDir()
                    : provider.buildPath(fallback));
        }
        AppMethodBeat.o(97307);
        return path;
    }

    /**
     * Null stays null and a path already ending in File.separator is unchanged; e.g. skins/a
     * becomes skins/a/ on Android.
     */
    public static String withTrailingSlash(String path) {
        AppMethodBeat.i(97311);
        String result = path != null && !path.endsWith(File.separator) ? path + File.separator : path;
        AppMethodBeat.o(97311);
        return result;
    }

    /**
     * Types 0 and 2 build from the skinResources table. The index comes from the settings
     * resolution, then the legacy key's width for this density, then getDensityIndex; e.g. with no
     * resolution and density 2.0 the index is 6, so a static portrait path is skinResources[6] +
     * skinResources[7]. Other types build under the internal files path in a port/ or land/
     * folder, plus res/ for static skins.
     */
    public static String buildDirectory(byte type, float density, boolean isStatic, boolean byTitle) {
        AppMethodBeat.i(97346);
        StringBuilder sb = new StringBuilder();
        KeyItem key = SettingsManager2.getInstance().getLegacyConfig();
        if (type == 0 || type == 2) {
            int resolution = SettingsManager2.getInstance().getResolutionIndex();
            // A settings resolution of zero or below defers to the key, and the key's value is
            // itself used only when positive.
            if (key != null && resolution <= 0) {
                resolution = key.getWidthFor(density);
            }

            // A positive resolution is used directly as the table index. For static skins it must
            // point at a base entry followed by its two orientation entries.
            int resolvedIndex = resolution > 0 ? resolution : getDensityIndex(density);
            if (key != null) {
                sb.append(getCustomDirectory(key, byTitle, type));
            }

            sb.append(skinResources[resolvedIndex]);
            if (isStatic) {
                // The offset selects the orientation entry of the same group: +1 for portrait, +2
                // for landscape.
                int orientationOffset = SettingsManager2.getInstance().isPortrait() ? 1 : 2;
                sb.append(skinResources[resolvedIndex + orientationOffset]);
            } else {
                // The non-static path appends the optional keymap name, then the orientation
                // folder, then the optional description, each without an added separator.
                if (key != null && !TextUtils.isEmpty(key.getKeymapName())) {
                    sb.append(key.getKeymapName());
                }

                if (SettingsManager2.getInstance().isPortrait()) {
                    sb.append("port/");
                } else {
                    sb.append("land/");
                }

                if (key != null && !TextUtils.isEmpty(key.getDescription())) {
                    sb.append(key.getDescription());
                }
            }
        } else {
            // Stays empty when there is no key, so the path is just port/ or land/ under the
            // internal files path.
            String customDir = "";
            if (key != null) {
                customDir = getCustomDirectory(key, byTitle, type);
            }

            if (SettingsManager2.getInstance().isPortrait()) {
                sb.append(FilePathManager.getInstance().getInternalFilesPath(customDir + "port/"));
            } else {
                sb.append(FilePathManager.getInstance().getInternalFilesPath(customDir + "land/"));
            }

            if (isStatic) {
                sb.append("res/");
            }
        }
        String str = sb.toString();
        AppMethodBeat.o(97346);
        return str;
    }

    /**
     * A null key gives an empty string. byTitle returns the key's title without an emptiness
     * check; otherwise the label at index is tried, then the general label, then an empty string.
     * For types 0 and 2, buildDirectory passes the type as index.
     */
    public static String getCustomDirectory(KeyItem key, boolean byTitle, byte index) {
        AppMethodBeat.i(97354);
        String dir;
        if (key == null) {
            dir = "";
            AppMethodBeat.o(97354);
            return dir;
        }

        if (!byTitle) {
            if (!TextUtils.isEmpty(key.getLabelAt(index))) {
                dir = key.getLabelAt(index);
                AppMethodBeat.o(97354);
                return dir;
            } else if (!TextUtils.isEmpty(key.getLabel())) {
                dir = key.getLabel();
                AppMethodBeat.o(97354);
                return dir;
            } else {
                dir = "";
                AppMethodBeat.o(97354);
                return dir;
            }
        } else {
            dir = key.getTitle();
            AppMethodBeat.o(97354);
            return dir;
        }
    }

    /**
     * Same lookup as getTypePath but by title. With a provider this can use its parent config, and
     * in buildDirectory it uses the key's title as the custom folder.
     */
    public static final String getStaticDirectory(byte type, float density, boolean staticOnly) {
        AppMethodBeat.i(97356);
        String s = resolveDirectory(type, density, staticOnly, true, (byte) -1);
        AppMethodBeat.o(97356);
        return s;
    }

    /**
     * Type 0 means no suffix. Any other type indexes extensions, which loadResourceArrays must
     * have filled; a type past the table's end throws an index exception.
     */
    public static final String appendTypeSuffix(String path, byte type) {
        AppMethodBeat.i(97361);
        String s;
        if (type == 0) {
            s = path;
            AppMethodBeat.o(97361);
            return s;
        }

        s = path + extensions[type];
        AppMethodBeat.o(97361);
        return s;
    }

    public static final String getResourcePath(Resource resource) {
        AppMethodBeat.i(97374);
        String path = resource.getName();
        ResourceType resourceType = resource.getType();
        // 资源类型对应 extensions 中的下标
        int typeIndex;
        // Video and HEVCImage share suffix slot 24. Any unlisted type maps to 0 and keeps the bare
        // name.
        switch (resourceType) {
            case StaticImage:
                typeIndex = 4;
                break;
            case GifImage:
                typeIndex = 22;
                break;
            case Video:
            case HEVCImage:
                typeIndex = 24;
                break;
            case WavSound:
                typeIndex = 26;
                break;
            case OggSound:
                typeIndex = 25;
                break;
            case Json:
                typeIndex = 27;
                break;
            case Font:
                typeIndex = 28;
                break;
            case WebP:
                typeIndex = 29;
                break;
            default:
                typeIndex = 0;
                break;
        }
        String s = appendTypeSuffix(
                path, (byte) typeIndex);
        AppMethodBeat.o(97374);
        return s;
    }

    /**
     * portrait true fills slot 0, matching the orientation choice in getTypeDirectory.
     */
    public static void setRootDirectories(boolean portrait, String[] dirs) {
        paths[portrait ? 0 : 1] = dirs;
    }

    /**
     * Buckets density into the first index of a three-entry group: below 1.5 gives 0, below 2.0
     * gives 3, below 3.0 gives 6, and anything else gives 9; e.g. 2.75 gives 6.
     */
    public static int getDensityIndex(float density) {
        return density < 1.5D ? 0 : (density < 2.0D ? 3 : (density < 3.0D ? 6 : 9));
    }
}
