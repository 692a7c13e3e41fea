/*
 * Builds DIY keyboard skin packages on disk, keeps per-skin state text files under a skin's diy
 * folder, and uploads DIY skins through NetworkApi. To build, buildDiyPackage calls
 * buildProcessConfig, which hands the user's config to one fill method based on fluDiyType;
 * copyDiyResources then copies the referenced images and writes config.json. To upload,
 * checkAndUploadSkin gets the package MD5 and asks the server whether it is known, then
 * uploadTheme and uploadDiySkin send it; on success, saveThemeFiles rewrites Info, Text and
 * DiyState files. The hasLocalImage field is shared state: the fill methods set it during a build
 * and uploadDiySkin reads it later.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;
import com.baidu.input.common.utils.ZipLoader;
import com.baidu.input.network.bean.CheckUploadSkinBean;
import com.baidu.input.network.bean.UploadSkinBean;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input.theme.diy.cross.DiyProcessConfig;
import com.baidu.input_vivo.R;
import com.baidu.util.Base64Encoder;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

public class DiySkinManager {
    /**
     * Set once in the static block to the simple class name; getLogTag exposes it so the anonymous
     * upload callbacks can log under the same tag.
     */
    public static final String logTag;
    /**
     * Only buildDiyPackage resets this flag, and the fill methods only ever set it to true, so it
     * holds the result of the most recent build on this instance; uploadDiySkin later sends that
     * value, even when the upload follows a different build.
     */
    public boolean hasLocalImage;

    static {
        AppMethodBeat.i(122806);
        logTag = DiySkinManager.class.getSimpleName();
        AppMethodBeat.o(122806);
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Appends a "diy" segment and adds a separator only when one is missing, so "/a/b" and "/a/b/"
     * both give "/a/b/diy". A null argument falls back to getDiyDirectory, whose result already
     * ends in "diy" and gets no second segment.
     */
    public final String getDiyFolder(String str) {
        AppMethodBeat.i(122651);
        if (str == null) {
            str = getDiyDirectory();
        } else if (str.endsWith(File.separator)) {
            str = str + "diy";
        } else {
            str = str + File.separator + "diy";
        }
        AppMethodBeat.o(122651);
        return str;
    }

    /**
     * Null stays null, so callers get no path instead of "null/config.json"; otherwise "/a/diy"
     * and "/a/diy/" both resolve to "/a/diy/config.json".
     */
    public final String getConfigJsonPath(String str) {
        AppMethodBeat.i(122755);
        if (str == null) {
            AppMethodBeat.o(122755);
            return null;
        } else if (str.endsWith(File.separator)) {
            str = str + "config.json";
            AppMethodBeat.o(122755);
            return str;
        } else {
            str = str + File.separator + "config.json";
            AppMethodBeat.o(122755);
            return str;
        }
    }

    /**
     * Per-skin DIY folder under the skin directory. With a skin dir of "/s/" and skinId "abc", the
     * result is "/s/diy/abc"; a dir without a trailing separator gets one inserted, giving the
     * same result. Most state files here (MD5.txt, DiyState.txt, Info.txt, Text.txt, DiyZip.txt)
     * are placed inside this folder.
     */
    public final String getDiyPathFor(String skinId) {
        AppMethodBeat.i(122751);
        String dir = SkinFileUtils.getSkinDir();
        String str;
        if (dir == null || !dir.endsWith(File.separator)) {
            str = dir + File.separator + "diy" + File.separator + skinId;
            AppMethodBeat.o(122751);
            return str;
        }
        str = dir + "diy" + File.separator + skinId;
        AppMethodBeat.o(122751);
        return str;
    }

    /**
     * Only '/' counts as a separator. "x/y/bg.png" gives "bg.png"; with no slash, lastIndexOf
     * returns -1 and substring(0) returns the whole string. Null or empty input is returned
     * unchanged, and callers then skip the copy.
     */
    public final String getFileName(String str) {
        AppMethodBeat.i(122736);
        if (!TextUtils.isEmpty(str)) {
            str = str.substring(str.lastIndexOf("/") + 1);
        }
        AppMethodBeat.o(122736);
        return str;
    }

    /**
     * Plain concatenation with no separator check, unlike getDiyPathFor; callers add an extension
     * entry to this path to name the skin archive.
     */
    public final String getSkinRootPath(String skinId) {
        AppMethodBeat.i(122744);
        String dir = SkinFileUtils.getSkinDir();
        String str = dir + skinId;
        AppMethodBeat.o(122744);
        return str;
    }

    /**
     * "diy" is joined straight onto the cache path without adding a separator, so the result
     * depends on how getExternalCachePath ends its path.
     */
    public final String getDiyDirectory() {
        AppMethodBeat.i(122742);
        String str = FilePathManager.getInstance().getExternalCachePath("skin_process_config") + "diy";
        AppMethodBeat.o(122742);
        return str;
    }

    /**
     * Path of the packed DIY archive inside the skin's DIY folder: getDiyPathFor(skinId), then
     * "/diy", then the extension entry. repackDiyZip writes this file, applyLocalDiy copies into
     * it, and getDiyMd5 hashes it.
     */
    public String getDiyZipDir(String skinId) {
        AppMethodBeat.i(122746);
        String str = File.separator + "diy" + SkinResourcePaths.extensions[21];
        str = getDiyPathFor(skinId) + str;
        AppMethodBeat.o(122746);
        return str;
    }

    /**
     * Empty or null paths return null without touching the disk; otherwise the hash comes from
     * Md5Utils2 over the file's contents.
     */
    public String computeFileMd5(String path) {
        AppMethodBeat.i(122774);
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(122774);
            return null;
        }
        path = Md5Utils2.fileMd5(new File(path));
        AppMethodBeat.o(122774);
        return path;
    }

    /**
     * Writes the package for one user config into targetDir's "diy" subfolder (or the default DIY
     * directory when targetDir is null) and returns that folder, which afterwards holds
     * config.json and any copied images.
     */
    public String buildDiyPackage(UserConfig config, String diyType, String targetDir) {
        AppMethodBeat.i(122648);
        targetDir = getDiyFolder(targetDir);
        // The argument order matters: buildProcessConfig runs first and its fill methods may set
        // hasLocalImage, which Java reads only after that call returns. The field is reset to
        // false first, so a local image from an earlier build does not carry over.
        hasLocalImage = false;
        copyDiyResources(buildProcessConfig(config, diyType), targetDir, hasLocalImage);
        AppMethodBeat.o(122648);
        return targetDir;
    }

    /**
     * Acts only when both paths are non-empty and dest ends with the extension entry; any other
     * dest is ignored without an error. Any exception along the way is printed and swallowed, so
     * steps already done (for example a deleted config.json) are not rolled back.
     */
    public void repackDiyZip(String src, String dest, int backResType) {
        AppMethodBeat.i(122662);
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dest)) {
            AppMethodBeat.o(122662);
            return;
        }
        String str = SkinResourcePaths.extensions[23];
        if (dest.endsWith(str)) {
            try {
                // The skin id is the text between the last '/' and the first occurrence of the
                // suffix; for "/p/abc" plus the suffix, that is "abc".
                String skinId = StringUtils6.substringRange(dest, dest.lastIndexOf("/") + 1, dest.indexOf(str));
                String newDiyPath = getDiyPathFor(skinId);
                String srcConfigPath = getConfigJsonPath(src);
                String destConfigPath = getConfigJsonPath(newDiyPath);
                // The old config.json is deleted first so the copy from src replaces it, rather
                // than leaving the previous file when the copy does nothing.
                FileUtils8.forceDelete(new File(destConfigPath));
                FileUtils8.copyFileByPath(srcConfigPath, destConfigPath);
                // The same literal is parsed on every call, so each archive is compressed with an
                // identical time value, whatever the current time is.
                long time = DateUtil.parseDateTime("1970-01-01 00:00:00");
                ZipLoader.compress(getDiyZipDir(skinId), time, new String[]{src});
                ThemeInfo cur = InputContext.getInstance().getCurrentTheme();
                // The new background type is saved on the current theme, and writeDiyState
                // persists it to DiyState.txt together with DiyZip.txt.
                cur.backResType = backResType;
                writeDiyState(cur);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(122662);
    }

    /**
     * Marks the current theme as a DIY made by others, then copies the given archive to the DIY
     * zip path keyed by the theme's token (not newSkinId). It extracts into the theme's configPath
     * and saves with isThemeChanged true, so Info is rewritten too. A null zipPath or no current
     * theme does nothing.
     */
    public void applyLocalDiy(String zipPath, String newSkinId, int backResType) {
        AppMethodBeat.i(122654);
        if (zipPath != null) {
            ThemeInfo cur = InputContext.getInstance().getCurrentTheme();
            if (cur != null) {
                cur.diyByOthers = true;
                cur.backResType = backResType;
                cur.diySkinId = newSkinId;
                String dest = getDiyZipDir(cur.token);
                copyFileSafely(zipPath, dest);
                ThemeInfo.extractZipEntry(dest, cur.configPath);
                saveThemeFiles(newSkinId, cur, true);
            }
        }
        AppMethodBeat.o(122654);
    }

    /**
     * Looks up the theme by skinId plus the extension entry, and falls back to the current theme
     * when its token equals skinId. The theme's diyType is parsed with a default of 0 (also 0 when
     * no theme is found). It then travels through uploadTheme's backResType parameter into
     * uploadDiySkin's uploadScene argument, where 2 selects text-DIY handling.
     */
    public void checkAndUploadSkin(final String skinId, final String packagePath, final int uploadType, final SkinService.SkinCallback<SkinDiyConfigResultInfo> callback) {
        AppMethodBeat.i(122643);
        Logger5.log(logTag, "checkAndUploadSkin");
        ThemeInfo info = InputContext.getInstance().findTheme(skinId + SkinResourcePaths.extensions[23]);
        if (info == null) {
            ThemeInfo cur = InputContext.getInstance().getCurrentTheme();
            if (cur != null && cur.token != null && cur.token.equals(skinId)) {
                info = cur;
            }
        }
        int resId = info != null ? NumberParser.parseIntOrDefault(info.diyType, 0) : 0;
        final ThemeInfo themeInfo = info;
        final int i = resId;
        // Runs on the calling thread before the request is queued, and may compute and write
        // MD5.txt the first time.
        final String md5 = getDiyMd5(skinId);
        NetworkApi.checkUploadSkin(md5).enqueue(new ResponseCallback2<ApiResponse5<CheckUploadSkinBean>>() {
            @Override
            public void onSuc(ApiResponse5<CheckUploadSkinBean> response) {
                AppMethodBeat.i(149748);
                // A zero error means the check succeeded. A non-zero isUploaded says the server
                // already has this MD5, so uploadDiySkin then sends no archive file.
                if (response.error == 0) {
                    boolean alreadyUploaded = response.data.isUploaded != 0;
                    uploadTheme(themeInfo, skinId, md5, packagePath, alreadyUploaded, uploadType, i, callback);
                } else if (callback != null) {
                    // Error codes are cast to byte, so values outside -128..127 wrap; an error of
                    // 300 reaches the callback as 44.
                    callback.onError((byte) response.error, null);
                }
                AppMethodBeat.o(149748);
            }

            @Override
            public void onFail(int error, String msg) {
                AppMethodBeat.i(149747);
                if (callback != null) {
                    callback.onError((byte) error, null);
                }
                AppMethodBeat.o(149747);
            }
        });
        AppMethodBeat.o(122643);
    }

    /**
     * packagePath is passed as uploadDiySkin's skinName argument, and the config is loaded from
     * the theme's config.json, falling back to the skin archive at the root path plus the
     * extension entry.
     */
    public final void uploadTheme(ThemeInfo info, String skinId, String md5, final String packagePath, final boolean alreadyUploaded, final int uploadType, final int backResType, final SkinService.SkinCallback<SkinDiyConfigResultInfo> callback) {
        AppMethodBeat.i(122645);
        //网络api上传diy文件夹路径
        uploadDiySkin(loadProcessConfig(info, getSkinRootPath(skinId) + SkinResourcePaths.extensions[23]), packagePath, alreadyUploaded, uploadType, backResType, getDiyZipDir(skinId), md5, info, callback);
        AppMethodBeat.o(122645);
    }

    /**
     * Delegates straight to ZipLoader with no checks on either path.
     */
    public void unzipSkinPackage(String zipPath, String targetDir) {
        AppMethodBeat.i(122665);
        ZipLoader.unzipPackage(zipPath, targetDir);
        AppMethodBeat.o(122665);
    }

    /**
     * Writes DiyZip.txt as "key=value" lines ending in CRLF: cache is Base64-encoded from its
     * UTF-8 bytes and cacheToken is written as is. When both are empty nothing is written, so any
     * existing DiyZip.txt is left unchanged.
     */
    public void writeDiyZipInfo(ThemeInfo info) {
        AppMethodBeat.i(122789);
        if (info != null) {
            String path = getDiyPathFor(info.token) + File.separator + "DiyZip.txt";
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(info.cache)) {
                sb.append("cache").append("=").append(Base64Encoder.B64Encode(info.cache, "UTF-8")).append("\r\n");
            }
            if (!TextUtils.isEmpty(info.cacheToken)) {
                sb.append("cacheToken").append("=").append(info.cacheToken).append("\r\n");
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                FileUtils8.writeStringToFile(sb.toString(), new File(path));
            }
        }
        AppMethodBeat.o(122789);
    }

    /**
     * A null config gives an empty DiyProcessConfig with no type set. An empty or null config list
     * gives one with only fluDiyType set. An unrecognised type string also leaves only fluDiyType,
     * because none of the three fill methods runs.
     */
    public DiyProcessConfig buildProcessConfig(UserConfig config, String diyType) {
        AppMethodBeat.i(122670);
        DiyProcessConfig diyProcessConfig = new DiyProcessConfig();
        if (config != null) {
            diyProcessConfig.fluDiyType = DiyProcessConfig.parseDiyType(diyType);
            if (config.getConfigList() == null || config.getConfigList().isEmpty()) {
                AppMethodBeat.o(122670);
                return diyProcessConfig;
            } else {
                if ("commondiy".equals(diyProcessConfig.fluDiyType)) {
                    fillCommonDiyConfig(config, diyProcessConfig);
                } else if ("dittodiy".equals(diyProcessConfig.fluDiyType)) {
                    fillDittoDiyConfig(config, diyProcessConfig);
                } else if ("textdiy".equals(diyProcessConfig.fluDiyType)) {
                    fillTextDiyConfig(config, diyProcessConfig);
                }
            }
        }
        AppMethodBeat.o(122670);
        return diyProcessConfig;
    }

    /**
     * Prefers the config.json at info.configPath. If that file does not exist, it extracts content
     * from the archive at cacheSkinPath, but only when the archive has at least one entry. Missing
     * or empty content, and JSON that Gson cannot parse, both lead to null; parse errors are
     * reported through Logger5.
     */
    public final DiyProcessConfig loadProcessConfig(ThemeInfo info, String cacheSkinPath) {
        AppMethodBeat.i(122674);
        if (info == null || TextUtils.isEmpty(info.configPath)) {
            AppMethodBeat.o(122674);
            return null;
        }
        File f = new File(info.configPath);
        String content = null;
        if (!f.exists()) {
            if (ThemeInfo.countZipEntries(cacheSkinPath) > 0) {
                content = ThemeInfo.extractZipEntry(cacheSkinPath, info.configPath);
            }
        } else {
            content = FileUtils8.readFileAsString(f);
        }
        DiyProcessConfig diyProcessConfig = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                diyProcessConfig = new Gson().fromJson(content, DiyProcessConfig.class);
            } catch (Exception e) {
                Logger5.report(e);
            }
        }
        AppMethodBeat.o(122674);
        return diyProcessConfig;
    }

    /**
     * Only items of type 9 become ditto items. The font-colour object is always created, so it
     * stays empty when there are no such items or userFontColor is null.
     */
    public final void fillDittoDiyConfig(UserConfig config, DiyProcessConfig diyProcessConfig) {
        AppMethodBeat.i(122713);
        diyProcessConfig.dittodiy = new DiyProcessConfig.DittoDiyConfig();
        diyProcessConfig.dittodiy.items = new ArrayList<>();
        diyProcessConfig.dittodiy.fontColor = new DiyProcessConfig.ColorConfig();
        for (KeyboardSkinInfo info : config.getConfigList()) {
            if (info != null && info.getType() == 9) {
                DiyProcessConfig.DittoItem dittoItem = new DiyProcessConfig.DittoItem();
                dittoItem.imagePath = info.getPath();
                dittoItem.maskPath = info.getMaskPath();
                if (info.isLocal()) {
                    // Any single local item is enough to make copyDiyResources create the
                    // local_images folder.
                    this.hasLocalImage = true;
                }
                dittoItem.local = info.isLocal();
                dittoItem.keyboardColor = String.valueOf(info.keyboardColor);
                diyProcessConfig.dittodiy.items.add(dittoItem);
                // This runs once per matching item with the same userFontColor values, so the
                // result equals a single write; only the first entry of the colour array is kept.
                if (config.userFontColor != null) {
                    int[] colors = config.userFontColor.getColors();
                    if (colors != null && colors.length > 0) {
                        diyProcessConfig.dittodiy.fontColor.color = String.valueOf(colors[0]);
                    }
                    diyProcessConfig.dittodiy.fontColor.mainColor = String.valueOf(config.userFontColor.getMainColor());
                    diyProcessConfig.dittodiy.fontColor.subColorProgress = String.valueOf(config.userFontColor.getSubColorProgress());
                }
            }
        }
        AppMethodBeat.o(122713);
    }

    /**
     * Handles item types 0, 1, 2, 4, 5 and 11 and ignores the rest. Types 0 and 11 both replace
     * commondiy.background, so the later one in the list wins; only type 11 sets image and mask
     * paths for copyDiyResources to copy. Blur is 0 when userBlur is null.
     */
    public final void fillCommonDiyConfig(UserConfig config, DiyProcessConfig diyProcessConfig) {
        AppMethodBeat.i(122707);
        diyProcessConfig.commondiy = new DiyProcessConfig.CommonDiyConfig();
        int blur = config.userBlur != null ? config.userBlur.getBlur() : 0;
        for (KeyboardSkinInfo info : config.getConfigList()) {
            if (info != null) {
                String str = null;
                switch (info.getType()) {
                    case 0:
                        diyProcessConfig.commondiy.background = new DiyProcessConfig.CommonDiyConfig.CommonItem();
                        DiyProcessConfig.CommonDiyConfig.CommonItem commonItem = diyProcessConfig.commondiy.background;
                        // An empty groupId becomes null, and a default Gson omits null fields, so
                        // config.json leaves the key out instead of writing an empty string. The
                        // same rule is used in each case below.
                        if (!TextUtils.isEmpty(info.groupId)) {
                            str = info.groupId;
                        }
                        commonItem.groupId = str;
                        diyProcessConfig.commondiy.background.blur = String.valueOf(blur);
                        diyProcessConfig.commondiy.background.local = info.isLocal;
                        diyProcessConfig.commondiy.background.keyboardColor = String.valueOf(info.keyboardColor);
                        if (info.isLocal) {
                            this.hasLocalImage = true;
                            break;
                        }
                        break;
                    case 1:
                        diyProcessConfig.commondiy.keyAlpha = new DiyProcessConfig.CommonDiyConfig.CommonAlphaItem();
                        DiyProcessConfig.CommonDiyConfig.CommonAlphaItem commonAlphaItem = diyProcessConfig.commondiy.keyAlpha;
                        if (!TextUtils.isEmpty(info.groupId)) {
                            str = info.groupId;
                        }
                        commonAlphaItem.groupId = str;
                        // Without userKeyAlpha the alpha item keeps only its groupId.
                        if (config.userKeyAlpha != null) {
                            diyProcessConfig.commondiy.keyAlpha.alpha = String.valueOf(config.userKeyAlpha.getAlpha());
                            break;
                        }
                        break;
                    case 2:
                        diyProcessConfig.commondiy.fontColor = new DiyProcessConfig.ColorConfig();
                        DiyProcessConfig.ColorConfig colorConfig = diyProcessConfig.commondiy.fontColor;
                        if (!TextUtils.isEmpty(info.groupId)) {
                            str = info.groupId;
                        }
                        colorConfig.groupId = str;
                        if (config.userFontColor != null) {
                            int[] colors = config.userFontColor.getColors();
                            if (colors != null && colors.length > 0) {
                                diyProcessConfig.commondiy.fontColor.color = String.valueOf(colors[0]);
                            }
                            diyProcessConfig.commondiy.fontColor.mainColor = String.valueOf(config.userFontColor.getMainColor());
                            diyProcessConfig.commondiy.fontColor.subColorProgress = String.valueOf(config.userFontColor.getSubColorProgress());
                            break;
                        }
                        break;
                    case 4:
                        diyProcessConfig.commondiy.typeFourItem = new DiyProcessConfig.StringValue();
                        DiyProcessConfig.StringValue stringValue = diyProcessConfig.commondiy.typeFourItem;
                        if (!TextUtils.isEmpty(info.groupId)) {
                            str = info.groupId;
                        }
                        stringValue.value = str;
                        break;
                    case 5:
                        diyProcessConfig.commondiy.typeFiveItem = new DiyProcessConfig.StringValue();
                        DiyProcessConfig.StringValue stringValue2 = diyProcessConfig.commondiy.typeFiveItem;
                        if (!TextUtils.isEmpty(info.groupId)) {
                            str = info.groupId;
                        }
                        stringValue2.value = str;
                        break;
                    case 11:
                        diyProcessConfig.commondiy.background = new DiyProcessConfig.CommonDiyConfig.CommonItem();
                        DiyProcessConfig.CommonDiyConfig.CommonItem commonItem2 = diyProcessConfig.commondiy.background;
                        if (!TextUtils.isEmpty(info.groupId)) {
                            str = info.groupId;
                        }
                        commonItem2.groupId = str;
                        diyProcessConfig.commondiy.background.imagePath = info.getPath();
                        diyProcessConfig.commondiy.background.maskPath = info.getMaskPath();
                        diyProcessConfig.commondiy.background.blur = String.valueOf(blur);
                        diyProcessConfig.commondiy.background.local = info.isLocal;
                        diyProcessConfig.commondiy.background.keyboardColor = String.valueOf(info.keyboardColor);
                        if (info.isLocal) {
                            this.hasLocalImage = true;
                            break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        AppMethodBeat.o(122707);
    }

    /**
     * Text and font size come from the user config regardless of the item list. Types 6 and 8 each
     * store a groupId value, type 7 fills the text colour with its groupId, and other types are
     * ignored. Unlike the other fill methods, items are not null-checked before getType is called.
     */
    public final void fillTextDiyConfig(UserConfig config, DiyProcessConfig diyProcessConfig) {
        AppMethodBeat.i(122716);
        diyProcessConfig.textdiy = new DiyProcessConfig.TextDiyConfig();
        diyProcessConfig.textdiy.text = new DiyProcessConfig.TextDiyConfig.TextDiyItem();
        if (config.userTextString != null) {
            diyProcessConfig.textdiy.text.text = config.userTextString.getText();
        }
        if (config.userTextFontSize != null) {
            diyProcessConfig.textdiy.text.fontSize = String.valueOf(config.userTextFontSize.getSize());
        }
        for (KeyboardSkinInfo info : config.getConfigList()) {
            String str = null;
            switch (info.getType()) {
                case 6:
                    diyProcessConfig.textdiy.typeSixItem = new DiyProcessConfig.StringValue();
                    DiyProcessConfig.StringValue stringValue = diyProcessConfig.textdiy.typeSixItem;
                    if (!TextUtils.isEmpty(info.groupId)) {
                        str = info.groupId;
                    }
                    stringValue.value = str;
                    break;
                case 7:
                    fillTextDiyBase(config, diyProcessConfig, info.groupId);
                    break;
                case 8:
                    diyProcessConfig.textdiy.typeEightItem = new DiyProcessConfig.StringValue();
                    DiyProcessConfig.StringValue stringValue2 = diyProcessConfig.textdiy.typeEightItem;
                    if (!TextUtils.isEmpty(info.groupId)) {
                        str = info.groupId;
                    }
                    stringValue2.value = str;
                    break;
                default:
                    break;
            }
        }
        // Without a type 7 item but with a text font colour, the colour is still written, with a
        // null groupId. For a list holding only type 6 and a set colour, textColor ends up with
        // color, mainColor and subColorProgress and no groupId.
        if (diyProcessConfig.textdiy.textColor == null && config.userTextFontColor != null) {
            fillTextDiyBase(config, diyProcessConfig, null);
        }
        AppMethodBeat.o(122716);
    }

    /**
     * Reuses an existing textColor instead of replacing it, but overwrites groupId on each call,
     * so with several type 7 items the last groupId wins while the colour values stay the same.
     */
    public final void fillTextDiyBase(UserConfig config, DiyProcessConfig diyProcessConfig, String groupId) {
        AppMethodBeat.i(122718);
        if (diyProcessConfig.textdiy.textColor == null) {
            diyProcessConfig.textdiy.textColor = new DiyProcessConfig.ColorConfig();
        }
        DiyProcessConfig.ColorConfig colorConfig = diyProcessConfig.textdiy.textColor;
        if (TextUtils.isEmpty(groupId)) {
            groupId = null;
        }
        colorConfig.groupId = groupId;
        if (config.userTextFontColor != null) {
            diyProcessConfig.textdiy.textColor.color = String.valueOf(config.userTextFontColor.getColor());
            diyProcessConfig.textdiy.textColor.mainColor = String.valueOf(config.userTextFontColor.getMainColor());
            diyProcessConfig.textdiy.textColor.subColorProgress = String.valueOf(config.userTextFontColor.getSubColorProgress());
        }
        AppMethodBeat.o(122718);
    }

    /**
     * Empties or creates the target folder and copies each referenced image into it, or into
     * local_images for local items. Each path in the config is rewritten to a relative key: a
     * local "/x/bg.png" becomes "diy/local_images/bg.png" and a non-local one becomes
     * "diy/bg.png". A failed copy sets the path to null. config.json is then written from the
     * rewritten config.
     */
    public final void copyDiyResources(DiyProcessConfig config, String diyDiffFolderPath, boolean hasLocalImage) {
        AppMethodBeat.i(122734);
        String configPath = getConfigJsonPath(diyDiffFolderPath);
        String folder = "";
        File configFile = new File(configPath);
        File diff = new File(diyDiffFolderPath);
        if (!diff.exists()) {
            diff.mkdirs();
        } else {
            // Clearing an existing folder removes files left by an earlier build, so only what
            // this config references ends up in the package.
            FileUtils8.cleanDirectory(diff);
        }
        String localKey = "";
        // folder and localKey stay empty strings unless the build saw a local image, and local
        // items below are placed using these values.
        if (hasLocalImage) {
            localKey = "diy" + File.separator + "local_images";
            folder = diyDiffFolderPath + File.separator + "local_images";
            File localFile = new File(folder);
            if (!localFile.exists()) {
                localFile.mkdir();
            }
        }
        if ("commondiy".equals(config.fluDiyType)) {
            if (config.commondiy != null) {
                if (config.commondiy.background != null) {
                    // local images go to the local_images folder, the rest to the diy folder itself
                    String targetFolder;
                    if (config.commondiy.background.local) {
                        targetFolder = folder;
                    } else {
                        targetFolder = diyDiffFolderPath;
                        // Non-local background files are keyed relative to the diy folder itself,
                        // not local_images.
                        localKey = "diy";
                    }
                    String fileName = getFileName(config.commondiy.background.imagePath);
                    if (!TextUtils.isEmpty(fileName)) {
                        boolean copied = copyFileSafely(config.commondiy.background.imagePath, targetFolder + File.separator + fileName);
                        // A failed copy nulls the path, so config.json never points at a file
                        // missing from the package.
                        config.commondiy.background.imagePath = copied ? localKey + File.separator + fileName : null;
                    }
                    fileName = getFileName(config.commondiy.background.maskPath);
                    if (!TextUtils.isEmpty(fileName)) {
                        boolean copied = copyFileSafely(config.commondiy.background.maskPath, targetFolder + File.separator + fileName);
                        config.commondiy.background.maskPath = copied ? localKey + File.separator + fileName : null;
                    }
                    fileName = getFileName(config.commondiy.background.extraPath);
                    if (!TextUtils.isEmpty(fileName)) {
                        boolean copied = copyFileSafely(config.commondiy.background.extraPath, targetFolder + File.separator + fileName);
                        config.commondiy.background.extraPath = copied ? localKey + File.separator + fileName : null;
                    }
                }
            }
        } else if ("dittodiy".equals(config.fluDiyType) && config.dittodiy != null && config.dittodiy.items != null) {
            for (DiyProcessConfig.DittoItem dittoItem : config.dittodiy.items) {
                String maskFileName;
                String targetMaskLocalKey;
                if (dittoItem != null) {
                    maskFileName = getFileName(dittoItem.imagePath);
                    // Each ditto item picks its own folder and key, so one package can mix local
                    // and non-local items.
                    String targetFolder = dittoItem.local ? folder : diyDiffFolderPath;
                    targetMaskLocalKey = dittoItem.local ? localKey : "diy";
                    if (!TextUtils.isEmpty(maskFileName)) {
                        boolean copied = copyFileSafely(dittoItem.imagePath, targetFolder + File.separator + maskFileName);
                        dittoItem.imagePath = copied ? targetMaskLocalKey + File.separator + maskFileName : null;
                    }
                    maskFileName = getFileName(dittoItem.maskPath);
                    if (!TextUtils.isEmpty(maskFileName)) {
                        boolean copied = copyFileSafely(dittoItem.maskPath, targetFolder + File.separator + maskFileName);
                        dittoItem.maskPath = copied ? targetMaskLocalKey + File.separator + maskFileName : null;
                    }
                }
            }
        }
        // Written after every path has been rewritten, so the JSON refers to the copied files and
        // not the original source paths.
        FileUtils8.writeStringToFile(serializeConfig(config), configFile);
        AppMethodBeat.o(122734);
    }

    /**
     * Any exception from the copy is swallowed and reported only as false; callers use the result
     * to decide whether to keep a rewritten path.
     */
    public final boolean copyFileSafely(String src, String target) {
        AppMethodBeat.i(122738);
        boolean suc = false;
        try {
            FileUtils8.copyFileByPath(src, target);
            suc = true;
        } catch (Exception e) {
        }
        AppMethodBeat.o(122738);
        return suc;
    }

    /**
     * A default Gson instance drops null fields, so unset sections such as an absent textdiy do
     * not appear in the output.
     */
    public String serializeConfig(DiyProcessConfig config) {
        AppMethodBeat.i(122739);
        String serialize = new Gson().toJson(config);
        AppMethodBeat.o(122739);
        return serialize;
    }

    /**
     * Falls back to resource strings when the account name or skin name is empty; the account is
     * read only when logged in. The text-DIY text is sent as backImageId only when uploadScene is
     * 2. The archive file is sent only when alreadyUploaded is false. The theme's back image file
     * and backResType are sent when a theme is present, and backResType is 0 when it is not.
     */
    public final void uploadDiySkin(DiyProcessConfig curConfig, String skinName, boolean alreadyUploaded, final int uploadType, final int uploadScene, String diyZipPath, final String md5, final ThemeInfo theme, final SkinService.SkinCallback<SkinDiyConfigResultInfo> callback) {
        AppMethodBeat.i(122763);
        Logger5.log(logTag, "uploadDiySkin");
        final String skinAuthor = AccountManager4.getInstance().getPortrait();
        String skinAuthorName = AccountManager4.getInstance().getDisplayName();
        String account = null;
        if (AccountManager4.getInstance().isLogin()) {
            account = AccountManager4.getInstance().getUsername();
        }
        if (TextUtils.isEmpty(account)) {
            account = AppConfig3.getApplication().getResources().getString(R.string.custom_theme_info_author);
        }
        if (TextUtils.isEmpty(skinName)) {
            skinName = AppConfig3.getApplication().getResources().getString(R.string.custom_theme_info_name);
        }
        final String str = skinName;
        String backImageId = null;
        if (!(uploadScene != 2 || curConfig == null || curConfig.textdiy == null || curConfig.textdiy.text == null)) {
            backImageId = curConfig.textdiy.text.text;
        }
        final String finalBackImageId = backImageId;
        File localTextBackFile = null;
        final String str2 = account;
        // A null file tells uploadSkin there is no archive to send, for skins the server already
        // reports as uploaded.
        File diyDirFile = alreadyUploaded ? null : new File(diyZipPath);
        final int i;
        if (theme != null) {
            String zipPath = theme.backImagePath;
            if (!TextUtils.isEmpty(zipPath)) {
                localTextBackFile = new File(zipPath);
            }
            i = theme.backResType;
        } else {
            i = 0;
        }
        ResponseCallback2<ApiResponse5<UploadSkinBean>> uploadCallback = new ResponseCallback2<ApiResponse5<UploadSkinBean>>() {
            @Override
            public void onSuc(ApiResponse5<UploadSkinBean> response) {
                AppMethodBeat.i(131665);
                Logger5.log(DiySkinManager.getLogTag(), "uploadDiySkin onSuccess");
                if (response.error == 0 && response.data != null) {
                    String diySkinId = response.data.diySkinId;
                    // This must run before setThemeDiyInfo, which overwrites the theme's name and
                    // author with these same values; computed afterwards it would always be false
                    // and Info would never be rewritten.
                    boolean themeInfoChanged = isThemeChanged(theme, str, str2);
                    // uploadType 1 is stored as the theme's contributed flag through
                    // setThemeDiyInfo's isOwn parameter.
                    boolean isLocal = uploadType == 1;
                    setThemeDiyInfo(theme, diySkinId, str, str2, finalBackImageId, true, isLocal);
                    if (callback != null) {
                        SkinDiyConfigResultInfo info = new SkinDiyConfigResultInfo();
                        info.setId(md5);
                        if (theme != null) {
                            info.setToken(theme.token);
                        }
                        info.setId(diySkinId);
                        callback.onSuccess(info);
                    }
                    // Runs after the caller's callback, so the state files are written only once
                    // the callback returns.
                    saveThemeFiles(diySkinId, theme, themeInfoChanged);
                } else if (callback != null) {
                    callback.onError((byte) response.error, null);
                }
                AppMethodBeat.o(131665);
            }

            @Override
            public void onFail(int error, String msg) {
                AppMethodBeat.i(131664);
                Logger5.log(DiySkinManager.getLogTag(), "uploadDiySkin onFail \uff1a" + msg);
                if (callback != null) {
                    callback.onError((byte) error, msg);
                }
                AppMethodBeat.o(131664);
            }
        };
        // Reads the instance flag at request time, so the value reflects the last buildDiyPackage
        // on this instance and not the config loaded for this upload.
        boolean z2 = hasLocalImage;
        String str3 = str;
        int i2 = i;
        File file = diyDirFile;
        NetworkApi.uploadSkin(z2, uploadType, uploadScene, finalBackImageId, str3, str2, skinAuthor, skinAuthorName, md5, i2, localTextBackFile, file).enqueue(uploadCallback);
        AppMethodBeat.o(122763);
    }

    /**
     * A null theme counts as unchanged. Null and empty strings are treated as equal, so a theme
     * name "" against skinName null is no change, while "A" against "B" is a change. The author is
     * compared only when the names match.
     */
    public final boolean isThemeChanged(ThemeInfo theme, String skinName, String author) {
        boolean change = false;
        AppMethodBeat.i(122768);
        if (theme != null) {
            if (TextUtils.isEmpty(theme.name)) {
                change = !TextUtils.isEmpty(skinName);
            } else {
                change = !theme.name.equals(skinName);
            }
            if (!change) {
                if (TextUtils.isEmpty(theme.author)) {
                    change = !TextUtils.isEmpty(author);
                } else {
                    change = !theme.author.equals(author);
                }
            }
        }
        AppMethodBeat.o(122768);
        return change;
    }

    /**
     * backgroudId is stored in theme.text, which saveThemeFiles later writes to Text.txt when it
     * is non-empty.
     */
    public final void setThemeDiyInfo(ThemeInfo theme, String newSkinId, String newSkinName, String skinAuthor, String backgroudId, boolean isUpload, boolean isOwn) {
        if (theme != null) {
            theme.diySkinId = newSkinId;
            theme.uploaded = isUpload;
            theme.contributed = isOwn;
            theme.text = backgroudId;
            theme.name = newSkinName;
            theme.author = skinAuthor;
        }
    }

    /**
     * MD5.txt in the skin's DIY folder caches the hash. When the file is missing or empty, the
     * hash is computed from the DIY archive and written back, and the returned value is trimmed so
     * a trailing newline in the cached file does not reach the server check.
     */
    public final String getDiyMd5(String skinId) {
        AppMethodBeat.i(122772);
        File md5 = new File(getDiyPathFor(skinId) + File.separator + "MD5.txt");
        String md5String = null;
        if (md5.exists()) {
            md5String = FileUtils8.readFileToString(md5);
        }
        if (TextUtils.isEmpty(md5String)) {
            md5String = computeFileMd5(getDiyZipDir(skinId));
            FileUtils8.writeStringToFile(md5String, md5);
        }
        skinId = md5String != null ? md5String.trim() : null;
        AppMethodBeat.o(122772);
        return skinId;
    }

    /**
     * Writes the new id to diySkinIdPath, rewrites Info only when the name or author changed,
     * writes Text.txt when the theme has text, then writes the state files. The first exception is
     * reported and the remaining steps are skipped.
     */
    public final void saveThemeFiles(String skinId, ThemeInfo info, boolean isThemeChanged) {
        AppMethodBeat.i(122778);
        if (info == null) {
            AppMethodBeat.o(122778);
            return;
        }
        try {
            if (!(TextUtils.isEmpty(skinId) || TextUtils.isEmpty(info.diySkinIdPath))) {
                FileUtils8.writeStringToFile(skinId, new File(info.diySkinIdPath));
            }
            if (isThemeChanged) {
                writeThemeInfo(info);
            }
            if (!TextUtils.isEmpty(info.text)) {
                FileUtils8.writeStringToFile(info.text, new File(getDiyPathFor(info.token) + File.separator + "Text.txt"));
            }
            writeDiyState(info);
        } catch (Exception e) {
            Logger5.report(e);
        }
        AppMethodBeat.o(122778);
    }

    /**
     * Writes five CRLF-terminated "key=value" lines with flags as 1 or 0 and a fixed DiyVersion of
     * 1; for uploaded true, contributed false, diyByOthers false and backResType 2, that is
     * "Uploaded=1", "Contributed=0", "DiyVersion=1", "DiyByOthers=0", "BackResType=2".
     * writeDiyZipInfo is called even for a null theme and then does nothing.
     */
    public final void writeDiyState(ThemeInfo theme) {
        AppMethodBeat.i(122787);
        if (theme != null) {
            String state = "Uploaded" + "=" + (theme.uploaded ? 1 : 0) + "\r\n";
            state = state + "Contributed" + "=" + (theme.contributed ? 1 : 0) + "\r\n";
            state = state + "DiyVersion" + "=" + "1" + "\r\n";
            state = state + "DiyByOthers" + "=" + (theme.diyByOthers ? 1 : 0) + "\r\n";
            state = state + "BackResType" + "=" + theme.backResType + "\r\n";
            String stateFile = getDiyPathFor(theme.token) + File.separator + "DiyState.txt";
            FileUtils8.writeStringToFile(state, new File(stateFile));
        }
        writeDiyZipInfo(theme);
        AppMethodBeat.o(122787);
    }

    /**
     * Copies the skin archive to a temp file in the skin cache directory and builds the info text
     * from name, diyType and author. saveTokenTo then receives that text with the Info.txt path
     * and the archive path, and Info.txt is deleted afterwards. The text is encoded with a key
     * array sized to INFO_KEYS, and the result goes to the root path plus another extension entry.
     * Exceptions propagate to saveThemeFiles, which reports them.
     */
    public void writeThemeInfo(ThemeInfo theme) throws Exception {
        AppMethodBeat.i(122781);
        String tempPath = getSkinRootPath(theme.token) + SkinResourcePaths.extensions[23];
        String unfoldPath = SkinFileUtils.getSkinCacheDir() + "temp" + SkinResourcePaths.extensions[23];
        SkinFileUtils.copyFile(tempPath, unfoldPath);
        String infoPath = getDiyPathFor(theme.token) + File.separator + "Info.txt";
        String infoContent = SkinFileUtils.buildInfoText(theme.name, theme.diyType, theme.author);
        SkinFileUtils.saveTokenTo(infoContent, infoPath, tempPath, true);
        FileUtils8.forceDelete(new File(infoPath));
        String[] keys = new String[ThemeInfo.INFO_KEYS.length];
        String mdString = ThemeInfo.encodeInfo(infoContent.getBytes(), keys);
        String md5FullPath = getSkinRootPath(theme.token) + SkinResourcePaths.extensions[6];
        FileUtils8.writeStringToFile(mdString, new File(md5FullPath));
        AppMethodBeat.o(122781);
    }
}
