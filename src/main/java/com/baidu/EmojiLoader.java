/*
 * Imports sticker and symbol emoji packages, found as numbered folders under the .emoji and .sym
 * paths from FilePathManager, into lists the caller passes in. loadEmojiPackages sets the order.
 * When the internal emojiorder.txt file is valid and its name counts match the folders on disk,
 * packages are added in that file's order; otherwise they come in directory listing order. Sticker
 * folders are parsed from their info.ini JSON, and their images are copied into a per-package
 * directory from TietuStorage. Symbol folders are parsed by CollectionRepository. A source folder
 * is deleted once its package parses, and also when a sticker folder has no readable info.ini.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.manager.DefaultEmotion;
import com.baidu.input.emotion.type.tietu.bean.TietuInfo;
import com.baidu.input.emotion.type.tietu.bean.TietuPkgInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public method brackets its body with AppMethodBeat.i and AppMethodBeat.o using one id per
 * method, and each return path calls o first; a new early return must do the same so the pairs
 * stay balanced.
 */
public class EmojiLoader {
    /**
     * Returns false without touching either list when EmojiSwitch.isNotTestBuild() is true, and
     * true otherwise, even if nothing was added. Symbol pages go to panelInfos and sticker packs
     * to packages; both lists are only appended to.
     */
    public static boolean loadEmojiPackages(Context context, List<PageInfo> panelInfos, List<EmoticonPack> packages) {
        AppMethodBeat.i(131667);
        if (EmojiSwitch.isNotTestBuild()) {
            AppMethodBeat.o(131667);
            return false;
        }
        List<ArrayList<String>> emojiOrder = readEmojiOrder(context);
        // Without a usable order file, both kinds load in whatever order File.listFiles returns,
        // which is unspecified.
        if (emojiOrder == null || emojiOrder.size() != 4) {
            loadSymPackages(context, panelInfos);
            loadTietuPackages(context, packages);
        } else {
            // Group 1 of the order file names the symbol folders and group 2 the sticker folders;
            // groups 0 and 3 are not read here.
            List<String> names = filterEmojiNames(emojiOrder.get(1));
            if (CollectionUtils2.isEmpty(names)) {
                loadSymPackages(context, panelInfos);
            } else {
                File[] dirs = listSymDirs();
                int dirCount = dirs == null ? 0 : dirs.length;
                // The ordered names are used only when their count equals the number of qualifying
                // folders; the names are not matched against folder names. Example: names [5, 9]
                // with folders 5 and 9 load as 5 then 9, but if a third folder 12 exists the whole
                // group falls back to listing order, since using the names alone would miss folder
                // 12.
                if (dirCount != names.size()) {
                    loadSymPackages(context, panelInfos);
                } else {
                    addSymPackages(context, panelInfos, names);
                }
            }
            List<String> names2 = filterEmojiNames(emojiOrder.get(2));
            if (CollectionUtils2.isEmpty(names2)) {
                loadTietuPackages(context, packages);
            } else {
                File[] dirs2 = listTietuDirs();
                int dirCount2 = dirs2 == null ? 0 : dirs2.length;
                if (dirCount2 != names2.size()) {
                    loadTietuPackages(context, packages);
                } else {
                    addTietuPackages(context, packages, names2);
                }
            }
        }
        AppMethodBeat.o(131667);
        return true;
    }

    /**
     * Uses each qualifying folder name under .emoji as the package uid, and adds nothing when the
     * folder is absent or listing fails.
     */
    public static void loadTietuPackages(Context context, List<EmoticonPack> packages) {
        AppMethodBeat.i(131671);
        File[] dirs = listTietuDirs();
        if (dirs != null) {
            ArrayList<String> names = new ArrayList<>();
            for (File dir : dirs) {
                names.add(dir.getName());
            }
            addTietuPackages(context, packages, names);
        }
        AppMethodBeat.o(131671);
    }

    /**
     * Keeps the order of names; names whose folder fails to parse are skipped, so packages may
     * gain fewer entries than there are names.
     */
    public static void addTietuPackages(Context context, List<EmoticonPack> packages, List<String> names) {
        AppMethodBeat.i(131672);
        for (String name : names) {
            EmoticonPack pkg = parseTietuPackage(context, name);
            if (pkg != null) {
                packages.add(pkg);
            }
        }
        AppMethodBeat.o(131672);
    }

    public static void addSymPackages(Context context, List<PageInfo> infos, List<String> names) {
        AppMethodBeat.i(131673);
        for (String name : names) {
            PageInfo info = parseSymPackage(context, name);
            if (info != null) {
                infos.add(info);
            }
        }
        AppMethodBeat.o(131673);
    }

    /**
     * Builds a sticker pack from folder uid under .emoji, or returns null. The folder needs an
     * info.ini with non-empty Uid, Icon and Name strings and an Emoji array, and only entries that
     * carry a Submit array are kept. Each image is copied into TietuStorage's pack directory for
     * uid. The source folder is deleted when at least one item survives or when info.ini cannot be
     * read; after any other failure it stays and is listed again next time.
     */
    public static EmoticonPack parseTietuPackage(Context context, String uid) {
        AppMethodBeat.i(131679);
        String srcPath = getTietuPath(uid);
        if (srcPath == null) {
            AppMethodBeat.o(131679);
            return null;
        }
        TietuPkgInfo pkgInfo = new TietuPkgInfo();
        byte[] bytes = FileUtils8.readFileBytes(srcPath + "/info.ini");
        // A folder without a readable info.ini is deleted outright, so it is not listed again.
        if (bytes == null) {
            FileUtils8.forceDelete(srcPath);
            AppMethodBeat.o(131679);
            return null;
        }
        String json = new String(bytes);
        try {
            JSONObject object = new JSONObject(json);
            // Uid must be non-empty, but the pack is keyed by the folder name uid passed in, not
            // by this value.
            pkgInfo.mUID = object.optString("Uid");
            if (TextUtils.isEmpty(pkgInfo.mUID)) {
                AppMethodBeat.o(131679);
                return null;
            }
            pkgInfo.mIcon = object.optString("Icon");
            if (TextUtils.isEmpty(pkgInfo.mIcon)) {
                AppMethodBeat.o(131679);
                return null;
            }
            pkgInfo.mName = object.optString("Name");
            if (TextUtils.isEmpty(pkgInfo.mName)) {
                AppMethodBeat.o(131679);
                return null;
            }
            JSONArray emojis = object.optJSONArray("Emoji");
            if (emojis == null) {
                AppMethodBeat.o(131679);
                return null;
            }
            // A missing Flag reads as 0 through optInt.
            pkgInfo.mFlag = object.optInt("Flag");
            pkgInfo.mTietuInfos = new ArrayList<>();
            for (int i = 0; i < emojis.length(); i++) {
                JSONObject emoji = emojis.optJSONObject(i);
                if (emoji == null) {
                    continue;
                }
                TietuInfo tietuInfo = new TietuInfo();
                tietuInfo.name = emoji.optString("Name");
                tietuInfo.cand = emoji.optString("Cand");
                tietuInfo.type = emoji.optInt("Type");
                tietuInfo.size = emoji.optString("Size");
                // Example: the description abcdefgh becomes abcdef... with the ellipsis added;
                // descriptions of six characters or fewer stay unchanged.
                String des = emoji.optString("Des");
                // Long descriptions are cut to six characters
                if (!TextUtils.isEmpty(des) && des.length() > 6) {
                    des = des.substring(0, 6) + "...";
                }
                tietuInfo.des = des;
                if (emoji.optJSONArray("Submit") != null) {
                    pkgInfo.mTietuInfos.add(tietuInfo);
                }
            }
        } catch (JSONException e) {
            if (DebugFlags2.isDebug) {
                Logger11.printStackTrace(e);
            }
            AppMethodBeat.o(131679);
            return null;
        }
        // The name was checked earlier, so in practice this rejects packages whose Emoji array had
        // no entry with a Submit array.
        if (TextUtils.isEmpty(pkgInfo.mName) || CollectionUtils2.isEmpty(pkgInfo.mTietuInfos)) {
            AppMethodBeat.o(131679);
            return null;
        }
        String iconPath;
        if (!TextUtils.isEmpty(pkgInfo.mIcon)) {
            // Icon and image names come from info.ini, so each source and destination path is
            // canonicalized and must stay under its base folder; a name such as ../x is rejected.
            // A rejected or failed icon leaves iconPath null but still yields a pack.
            String srcIcon = srcPath + "/" + pkgInfo.mIcon;
            String packDir = TietuStorage.getPackDir(uid);
            iconPath = packDir + "/" + pkgInfo.mIcon;
            if (!isInsideDir(srcPath, srcIcon) || !isInsideDir(packDir, iconPath)
                    || !copyIfMissing(srcIcon, iconPath) || !new File(iconPath).exists()) {
                iconPath = null;
            }
        } else {
            iconPath = null;
        }
        EmoticonPack pack = new EmoticonPack(uid, pkgInfo.mName, iconPath, 0L, true);
        List<ImageItem> items = new ArrayList<>();
        for (TietuInfo tietuInfo : pkgInfo.mTietuInfos) {
            if (tietuInfo == null) {
                continue;
            }
            String fileName = resolveTietuFileName(srcPath, tietuInfo);
            String srcFile = srcPath + "/" + fileName;
            String packDir = TietuStorage.getPackDir(uid);
            String dstFile = packDir + "/" + fileName;
            if (!isInsideDir(srcPath, srcFile) || !isInsideDir(packDir, dstFile)) {
                continue;
            }
            // copyIfMissing also returns true when the source image is absent, so the exists check
            // on the destination is what drops items whose image was never there.
            if (!copyIfMissing(srcFile, dstFile) || !new File(dstFile).exists()) {
                continue;
            }
            ImageItem item = new ImageItem();
            // Every sticker item uses display mode 1 (a local file), and the copied file serves as both the image and its
            // preview.
            item.setDisplayMode(1);
            item.setKeyword(tietuInfo.des);
            item.setOriginUrl(dstFile);
            item.setThumbnail(dstFile);
            items.add(item);
        }
        if (CollectionUtils2.isEmpty(items)) {
            AppMethodBeat.o(131679);
            return null;
        }
        pack.setItems(items);
        // Deleting the source is only done here, after the items are built; every item path points
        // into the pack directory, not the source folder.
        FileUtils8.forceDelete(srcPath);
        AppMethodBeat.o(131679);
        return pack;
    }

    /**
     * Same listing fallback as the sticker path, over the qualifying .sym subfolders.
     */
    public static void loadSymPackages(Context context, List<PageInfo> panelInfos) {
        AppMethodBeat.i(131669);
        File[] dirs = listSymDirs();
        if (dirs != null) {
            ArrayList<String> names = new ArrayList<>();
            for (File dir : dirs) {
                names.add(dir.getName());
            }
            addSymPackages(context, panelInfos, names);
        }
        AppMethodBeat.o(131669);
    }

    /**
     * Returns null for null input; otherwise a new list that keeps order and duplicates but drops
     * empty names and any name DefaultEmotion.isBuiltIn accepts. Empty entries come from the order
     * file, where 5,,9 splits into 5, an empty string and 9.
     */
    public static List<String> filterEmojiNames(List<String> names) {
        AppMethodBeat.i(131674);
        if (names == null) {
            AppMethodBeat.o(131674);
            return null;
        }
        List<String> out = new ArrayList<>();
        for (String name : names) {
            if (!TextUtils.isEmpty(name) && !DefaultEmotion.isBuiltIn(name)) {
                out.add(name);
            }
        }
        AppMethodBeat.o(131674);
        return out;
    }

    /**
     * Reads emojiorder.txt from the internal files directory and returns its four
     * semicolon-separated groups, each split on commas. It returns null when the file is missing,
     * DeviceRomInfo.isAtLeastApi19() is false, the text is empty, the group count is not four, or
     * the group 1 check fails. Any exception, including a failed read, also gives null.
     */
    public static List<ArrayList<String>> readEmojiOrder(Context context) {
        AppMethodBeat.i(131675);
        String filePath = context.getFilesDir().getPath() + "/emojiorder.txt";
        File orderFile = new File(filePath);
        if (!orderFile.exists()) {
            AppMethodBeat.o(131675);
            return null;
        }
        if (!DeviceRomInfo.isAtLeastApi19()) {
            AppMethodBeat.o(131675);
            return null;
        }
        try {
            List<ArrayList<String>> result = new ArrayList<>();
            String orderStr = FileUtils8.readFileAsString(orderFile);
            if (TextUtils.isEmpty(orderStr)) {
                AppMethodBeat.o(131675);
                return null;
            }
            // String.split drops trailing empty strings, so a;b;c; yields three tokens and is
            // rejected. By contrast a;;c;d keeps an empty second token, whose group is [empty
            // string] and then fails the integer parse below.
            String[] tokens = orderStr.split(";");
            if (tokens.length != 4) {
                AppMethodBeat.o(131675);
                return null;
            }
            for (String str : tokens) {
                String[] tokens2 = str.split(",");
                result.add(new ArrayList<>(Arrays.asList(tokens2)));
            }
            if (result.size() < 4 || result.get(1).size() == 0 || result.get(2).size() == 0) {
                AppMethodBeat.o(131675);
                return null;
            }
            try {
                // The first entry of group 1 must be an integer not below
                // DefaultEmotion.SYM_RECENT.getId(); a non-numeric entry throws
                // NumberFormatException and the method returns null. Example: for 0;7,12;20;x,
                // group 1 is [7, 12] and 7 is compared.
                int recent = Integer.parseInt(result.get(1).get(0));
                if (recent < DefaultEmotion.SYM_RECENT.getId()) {
                    AppMethodBeat.o(131675);
                    return null;
                }
                AppMethodBeat.o(131675);
                return result;
            } catch (Exception e) {
                if (DebugFlags2.isDebug) {
                    Logger11.printStackTrace(e);
                }
                AppMethodBeat.o(131675);
                return null;
            }
        } catch (Exception e2) {
            if (DebugFlags2.isDebug) {
                Logger11.printStackTrace(e2);
            }
            AppMethodBeat.o(131675);
            return null;
        }
    }

    /**
     * Parses the file named after the folder inside it, .sym/name/name, and requires a non-empty
     * collection name and items; otherwise it returns null and keeps the folder. On success the
     * page uses the folder name as id and the trimmed collection name, and the source folder is
     * deleted.
     */
    public static PageInfo parseSymPackage(Context context, String name) {
        AppMethodBeat.i(131676);
        String srcPath = getSymPath(name);
        if (srcPath == null) {
            AppMethodBeat.o(131676);
            return null;
        }
        CollectionInfo collectionInfo = CollectionRepository.parse(context, srcPath + File.separator + name, false);
        if (collectionInfo == null || TextUtils.isEmpty(collectionInfo.name) || CollectionUtils2.isEmpty(collectionInfo.items)) {
            AppMethodBeat.o(131676);
            return null;
        }
        PageInfo panelInfo = new PageInfo(name, collectionInfo.name.trim(), null, 0L, true);
        panelInfo.setItems(collectionInfo.items);
        FileUtils8.forceDelete(srcPath);
        AppMethodBeat.o(131676);
        return panelInfo;
    }

    public static String getTietuPath(String uid) {
        AppMethodBeat.i(131684);
        String path = FilePathManager.getInstance().getExternalFilesPath("/.emoji/") + uid;
        AppMethodBeat.o(131684);
        return path;
    }

    /**
     * Returns null when the .emoji folder is missing, and File.listFiles can also return null on
     * an I/O error. Before listing it force-deletes folder 100093. It accepts only subdirectories
     * whose names are all digits, excluding 1000.
     */
    public static File[] listTietuDirs() {
        AppMethodBeat.i(131686);
        String path = FilePathManager.getInstance().getExternalFilesPath("/.emoji/");
        File emojiDir = new File(path);
        if (emojiDir.exists()) {
            FileUtils8.forceDelete(getTietuPath("100093"));
            File[] files = emojiDir.listFiles(pathname -> {
                AppMethodBeat.i(131688);
                boolean accepted = pathname != null && pathname.isDirectory() && pathname.getName() != null
                        && pathname.getName().matches("[0-9]*") && !pathname.getName().equals("1000");
                AppMethodBeat.o(131688);
                return accepted;
            });
            AppMethodBeat.o(131686);
            return files;
        }
        AppMethodBeat.o(131686);
        return null;
    }

    /**
     * Prefers a GIF beside the named file by turning the first dot followed by three word
     * characters at a word boundary into .gif. Example: smile, png, size 64 gives
     * images/smile_64.png, and images/smile_64.gif is used if it exists in dirPath. A four-letter
     * extension such as jpeg does not match, so the name is kept.
     */
    public static String resolveTietuFileName(String dirPath, TietuInfo info) {
        AppMethodBeat.i(131680);
        String name = buildImagePath(info.name, info.cand, info.size);
        String gifName = name.replaceFirst("\\.(\\w){3}\\b", ".gif");
        if (new File(dirPath + "/" + gifName).exists()) {
            name = gifName;
        }
        AppMethodBeat.o(131680);
        return name;
    }

    /**
     * Returns null when name or cand is null. Size adds an underscore suffix only when non-empty.
     * Example: smile, png and an empty size give images/smile.png.
     */
    public static String buildImagePath(String name, String cand, String size) {
        AppMethodBeat.i(131681);
        if (name == null || cand == null) {
            AppMethodBeat.o(131681);
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("images/");
        sb.append(name);
        sb.append((TextUtils.isEmpty(size) ? "" : "_" + size) + ".");
        sb.append(cand);
        String sb2 = sb.toString();
        AppMethodBeat.o(131681);
        return sb2;
    }

    /**
     * Both paths are canonicalized, which resolves .. and symbolic links, and the target must
     * start with the base plus a separator. So base /a/b accepts /a/b/c but rejects /a/b itself
     * and the sibling /a/bc. An IOException counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies only when the destination is absent and the source exists, so an existing destination
     * is never overwritten even if the source changed. Returns true whenever nothing throws,
     * including when there was nothing to copy, and false only when the copy throws.
     */
    public static boolean copyIfMissing(String srcPath, String dstPath) {
        AppMethodBeat.i(131682);
        File dstFile = new File(dstPath);
        File srcFile = new File(srcPath);
        try {
            if (!dstFile.exists() && srcFile.exists()) {
                FileUtils8.copyFileOrDirectory(srcFile, dstFile);
            }
            AppMethodBeat.o(131682);
            return true;
        } catch (Exception e) {
            if (DebugFlags2.isDebug) {
                Logger11.printStackTrace(e);
            }
            AppMethodBeat.o(131682);
            return false;
        }
    }

    public static String getSymPath(String uid) {
        AppMethodBeat.i(131683);
        String path = FilePathManager.getInstance().getExternalFilesPath(".sym/") + uid;
        AppMethodBeat.o(131683);
        return path;
    }

    /**
     * Accepts digit-named subdirectories of .sym that contain at least one entry, so empty folders
     * are neither loaded nor counted against the order file. Unlike listTietuDirs, it deletes
     * nothing.
     */
    public static File[] listSymDirs() {
        AppMethodBeat.i(131685);
        String path = FilePathManager.getInstance().getExternalFilesPath(".sym/");
        File emojiDir = new File(path);
        if (emojiDir.exists()) {
            File[] files = emojiDir.listFiles(pathname -> {
                AppMethodBeat.i(131690);
                boolean accepted = pathname != null && pathname.isDirectory() && pathname.getName() != null
                        && pathname.getName().matches("[0-9]*") && !CollectionUtils2.isEmpty(pathname.listFiles());
                AppMethodBeat.o(131690);
                return accepted;
            });
            AppMethodBeat.o(131685);
            return files;
        }
        AppMethodBeat.o(131685);
        return null;
    }
}
