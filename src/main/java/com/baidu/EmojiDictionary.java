/*
 * Loads an emoji set from a DefaultEmoji source, builds per-category lists of cached EmojiBean
 * objects and answers lookups into a flat array of config strings. loadEmojis2 runs from the
 * constructor and again after a reset. It reads the config array, skin relations, stored custom
 * skins, error-hint ids and the per-category id rows, then fills emojiCache and categoryEmojis.
 * The lookup methods depend on the emojiConfigs and emojiCount it sets. When a load fails on a
 * source other than Emoji300, handleIOError deletes the downloaded files, resets the stored
 * version and loads again. Recently used emojis are recorded through RecentEmojiManager into the
 * list stored under key 0.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkin;
import com.baidu.input.emotion.data.manager.DefaultEmotion;
import com.baidu.input.emotion.data.manager.RecentEmojiManager;
import com.baidu.input.emotion.data.manager.emoji.update.DefaultEmoji;
import com.baidu.input.emotion.data.manager.emoji.update.Emoji;
import com.baidu.input.emotion.data.manager.emoji.update.Emoji300;
import com.baidu.input.emotion.data.manager.emoji.update.EmojiUpdateHelper;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * desc : 负责管理表情数据, 获取表情数据, 最近表情记录等
 */
public class EmojiDictionary {
    /**
     * Lazily created by getInstance; volatile so the double-checked lock publishes a fully
     * constructed instance to other threads.
     */
    public static volatile EmojiDictionary instance = null;
    /**
     * Selector passed to config lookups; setSkinTypeByCode overwrites it, and 1 is both the start
     * value and the result for unlisted codes.
     */
    public byte skinType = 1;
    /**
     * Category code to the bean list shown for it; loadEmojis2 replaces entries per code but never
     * removes any.
     */
    public final ArrayMap<Integer, List<EmojiBean>> categoryEmojis = new ArrayMap<>();
    /**
     * Emoji id to bean; cleared at the start of each load, so an id listed in several categories
     * gets one bean per load.
     */
    public final SparseArray<EmojiBean> emojiCache = new SparseArray<>();
    /**
     * Starts empty so isErrorHint answers false before any load.
     */
    public Set<Integer> errorHintIds = Collections.emptySet();
    /**
     * When non-null, loadEmojiIdsPerCategory returns it instead of reading the group data.
     */
    public ArrayList<ArrayList<Integer>> emojiIdsPerCategory = null;
    public DefaultEmoji currentEmoji;
    /**
     * Flat array of emojiCount-sized segments; segment 0 holds the base strings used by the index
     * map and skin lookup, and segment 1 holds the strings searched by findConfigIndex.
     */
    public String[] emojiConfigs;
    /**
     * Array length divided by 3, set during load; every 1-based lookup is bounded by it.
     */
    public int emojiCount;
    public ArrayMap<String, Integer> emojiIndexMap;
    public final RecentEmojiManager recentEmojiManager;

    public EmojiDictionary() {
        // Created before loading because loadEmojis2 hands the recent row to this manager at its
        // end.
        this.recentEmojiManager = new RecentEmojiManager(this);
        loadEmojis2();
    }

    public static EmojiDictionary getInstance() {
        if (instance == null) {
            synchronized (EmojiDictionary.class) {
                if (instance == null) {
                    instance = new EmojiDictionary();
                }
            }
        }
        return instance;
    }

    /**
     * Maps a 1-based index and a selector to a segment: 1 adds 2×emojiCount, 2 adds 3×emojiCount,
     * 3 adds emojiCount, and any other value reads segment 0. With emojiCount 100, index 5 and
     * skinType 1, emojiIndex is 4 and the config index is 204. An out-of-range position or a
     * missing array gives null; for selector 1 the string is then passed to applySkinTone with the
     * cached bean of the same index.
     */
    public final String getEmojiConfig(int index, byte skinType) {
        String result = null;
        int emojiIndex = index - 1;
        if (emojiIndex > -1 && emojiIndex < this.emojiCount) {
            // 配置数组按 emojiCount 分段, 按类型取对应段中的项
            int configIndex = emojiIndex;
            switch (skinType) {
                case 1:
                    configIndex += this.emojiCount * 2;
                    break;
                case 2:
                    configIndex += this.emojiCount * 3;
                    break;
                case 3:
                    configIndex += this.emojiCount;
                    break;
            }
            if (emojiConfigs != null && configIndex > -1 && configIndex < emojiConfigs.length) {
                result = emojiConfigs[configIndex];
            }
            if (skinType == 1) {
                final EmojiBean emojiBean = getEmoji(emojiIndex + 1);
                result = EmojiUtils3.applySkinTone(result, emojiBean);
            }
        }
        return result;
    }

    /**
     * Same segment choice as getEmojiConfig, but the skin tone is applied only when needSkin is
     * true and the selector is 1.
     */
    public final String getEmojiConfigWithSkin(int index, byte skinType, boolean needSkin) {
        String result = null;
        int emojiIndex = index - 1;
        if (emojiIndex > -1 && emojiIndex < this.emojiCount) {
            int configIndex = emojiIndex;
            switch (skinType) {
                case 1:
                    configIndex += this.emojiCount * 2;
                    break;
                case 2:
                    configIndex += this.emojiCount * 3;
                    break;
                case 3:
                    configIndex += this.emojiCount;
                    break;
            }
            if (emojiConfigs != null && configIndex > -1 && configIndex < emojiConfigs.length) {
                result = emojiConfigs[configIndex];
            }
            if (needSkin && skinType == 1) {
                final EmojiBean emojiBean = getEmoji(emojiIndex + 1);
                result = EmojiUtils3.applySkinTone(result, emojiBean);
            }
        }
        return result;
    }

    /**
     * Path built from the id alone, e.g. 12 gives newEmoji/emojipngs/12.png; nothing checks that
     * the file exists.
     */
    public final String buildPicPath(int emojiId) {
        return "newEmoji/emojipngs/" + emojiId + ".png";
    }

    /**
     * Accepts only a one-char string (one UTF-16 unit); the map stores 0-based segment-0
     * positions, so a hit at 0 returns 1 and a miss returns -1.
     */
    public int getEmojiIndex(String emoji) {
        if (emojiIndexMap == null || emoji == null || emoji.length() != 1) {
            return -1;
        }
        Integer result = emojiIndexMap.get(emoji);
        return result == null ? -1 : result + 1;
    }

    public final int findConfigIndex(String str) {
        // Only strings that start with a slash and are longer than the slash alone are searched.
        if (str == null || str.equals("/") || !str.startsWith("/")) {
            return -1;
        }
        // Linear scan of segment 1 that returns the first match as a 1-based index, so with
        // emojiCount 100 a match at emojiConfigs[103] returns 4.
        for (int i = 0; i < emojiCount; i++) {
            if (emojiConfigs[i + emojiCount].equals(str)) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Rows after the first accept any non-negative id, row 0 accepts an id only if its picture
     * stream opens, and negative rows are rejected.
     */
    public final boolean isEmojiAvailable(int categoryIndex, int emojiId) {
        if (categoryIndex > 0 && emojiId >= 0) {
            return true;
        }
        if (categoryIndex == 0) {
            return hasEmojiPic(emojiId);
        }
        return false;
    }

    /**
     * Opens the picture stream only to test that it exists and closes it at once; the source is
     * created here if no load has set it yet.
     */
    public final boolean hasEmojiPic(int emojiId) {
        if (emojiId < 0) {
            return false;
        }
        if (currentEmoji == null) {
            currentEmoji = createEmojiSource();
        }
        InputStream is = currentEmoji.getEmojiPicStream(emojiId, null);
        if (is == null) {
            return false;
        }
        IoUtils4.closeQuietly((Closeable) is);
        return true;
    }

    /**
     * Recovery: logs the stored version and config path, deletes the emoji directory, resets the
     * stored version to the Emoji300 value, reloads, then has EmojiManager refresh. Any exception
     * is only logged, leaving whatever state the earlier steps produced.
     */
    public void handleIOError() {
        try {
            String message = "localVersion:" + ImeController.getPreferences().getString("pref_key_local_emoji_ver", Emoji.EMOJI_300.getEmojiVer()) + "_configPath:" + EmojiUpdateHelper.getEmojiConfigPath();
            Logger5.log("AbsEmojiPicsManager:", "handleIOError：" + message);
            FileUtils7.deleteRecursively(new java.io.File(EmojiUpdateHelper.getEmojiPath()));
            // After this reset, createEmojiSource picks Emoji300 whenever this version parses
            // lower than the EMOJI_600 one, so a failure in the following load does not call this
            // method again.
            ImeController.getPreferences().putString("pref_key_local_emoji_ver", Emoji.EMOJI_300.getEmojiVer()).apply();
            loadEmojis2();
            EmojiManager.getInstance().refresh();
            Logger5.log("AbsEmojiPicsManager:", "handleIOError：do finish");
        } catch (Exception e) {
            Logger5.log("AbsEmojiPicsManager:", "handleIOError exception:" + e.getMessage());
        }
    }

    /**
     * Maps each segment-0 string to its 0-based position; a repeated string keeps its last
     * position. Returns null before any config array has been loaded.
     */
    public final ArrayMap<String, Integer> buildConfigIndexMap() {
        if (emojiConfigs == null) {
            return null;
        }
        ArrayMap<String, Integer> result = new ArrayMap<>();
        for (int i = 0; i < emojiCount; i++) {
            String config = emojiConfigs[i];
            result.put(config, i);
        }
        return result;
    }

    /**
     * Builds an id-to-skin table from every stored row; for a repeated id the last row read wins.
     */
    public final SparseIntArray loadCustomSkinInfo2() {
        // A row of EMOJI_SKIN_BEAN keeps the emoji id as its key and the chosen skin in COUNT.
        List<StatusRecord> emojiSkinBeans = DatabaseManager2.getInstance().getSession().getEmojiSkinBeanDao().loadAll();
        SparseIntArray result = new SparseIntArray();
        for (StatusRecord emojiSkinBean : emojiSkinBeans) {
            result.put(emojiSkinBean.getCreateTime().intValue(), emojiSkinBean.getCount());
        }
        return result;
    }

    /**
     * Any failure while reading the config array, or rows that are missing or don't match the
     * category count, ends the load early. For a source other than Emoji300 that failure also
     * triggers the file reset.
     */
    public void loadEmojis2() {
        Logger5.log("AbsEmojiPicsManager:", "loadEmojis start:" + ImeController.getPreferences().getString("pref_key_local_emoji_ver", Emoji.EMOJI_300.getEmojiVer()));
        // Cleared first so beans built for a previous source are not reused for the ids of the new
        // one.
        emojiCache.clear();
        currentEmoji = createEmojiSource();
        try {
            emojiConfigs = currentEmoji.loadEmojisConfig();
        } catch (IOException e) {
            Logger5.log("AbsEmojiPicsManager:", "loadEmojis ioException:" + e.getMessage());
            // As for a broken group file below: the bundled set (Emoji300) is what handleIOError
            // falls back to, so its own failure does not reset and reload again.
            if (!(currentEmoji instanceof Emoji300)) {
                handleIOError();
            }
            return;
        }
        Logger5.log("AbsEmojiPicsManager:", "mCurEmoji.loadEmojisConfig() finish" + ":" + currentEmoji.getClass().getName());
        SparseIntArray changeSkinRels = currentEmoji.loadEmojiChangeSkin();
        Logger5.log("AbsEmojiPicsManager:", "mCurEmoji.loadEmojiChangeSkin() finish");
        SparseIntArray customSkinInfos = loadCustomSkinInfo2();
        Logger5.log("AbsEmojiPicsManager:", "loadCustomSkinInfo() finish");
        errorHintIds = currentEmoji.loadErrorHint();
        Logger5.log("AbsEmojiPicsManager:", "mCurEmoji.loadErrorHint() finish");
        // Must be set before the bean loop: getSkinIndex goes through getEmojiConfig, whose bounds
        // check uses this count.
        emojiCount = getEmojiCount();
        emojiIndexMap = buildConfigIndexMap();
        EmojiManager.getInstance().setEmoji(currentEmoji);
        StringBuilder msg = new StringBuilder();
        // The builder gathers diagnostics while the rows are read, and it is reported only when
        // the rows are missing or their count is wrong.
        ArrayList<ArrayList<Integer>> emojisInCategories = loadEmojiIdsPerCategory(msg);
        final List<EmojiCategory> categoryList = getCategories();
        // Each category needs exactly one row, e.g. 9 categories need 9 rows; otherwise the
        // message is reported under code 4609.
        if (emojisInCategories == null || categoryList.size() != emojisInCategories.size()) {
            msg.append(currentEmoji.getClass());
            msg.append("\n");
            msg.append("categories.size=");
            msg.append(categoryList.size());
            Logger9.report(4609, msg.toString());
            Logger5.log("AbsEmojiPicsManager:", "emoji load error：" + msg.toString());

            if (!(currentEmoji instanceof Emoji300)) {
                handleIOError();
            }
            return;
        }
        for (EmojiCategory category : categoryList) {
            int code = category.getCode();
            if (code == DefaultEmotion.EMOJI_RECENT.getCode()) {
                continue;
            }
            // Rows are fetched by category code, so each code has to be a valid row position.
            final List<Integer> emojisInCategory = emojisInCategories.get(code);
            final List<EmojiBean> emojiBeans = new ArrayList<>(emojisInCategory.size());
            for (Integer emojiId : emojisInCategory) {
                // A bean already cached for this id is reused, so an id listed in two categories
                // keeps the category code of the first one.
                EmojiBean bean = getEmojiById(emojiId);
                if (bean == null) {
                    // Uses a stored custom choice when one exists, otherwise the source's
                    // change-skin relation.
                    final EmojiSkin skin = getEmojiSkin(emojiId, changeSkinRels, customSkinInfos);
                    bean = new EmojiBean(emojiId, buildPicPath(emojiId), category.getCode(), skin);
                    emojiCache.put(emojiId, bean);
                }
                emojiBeans.add(bean);
            }
            categoryEmojis.put(code, emojiBeans);
        }

        // The recent row is handed to RecentEmojiManager rather than turned into beans here, and
        // only after every other category has been cached.
        final List<Integer> recentEmojis = emojisInCategories.get(DefaultEmotion.EMOJI_RECENT.getCode());
        final List<EmojiBean> emojiBeans = recentEmojiManager.loadRecentEmojis(recentEmojis);
        categoryEmojis.put(DefaultEmotion.EMOJI_RECENT.getCode(), emojiBeans);
        Logger5.log("AbsEmojiPicsManager:", "loadEmojis() finish");
    }

    /**
     * The emoji's single base char, as an int, keys the custom table: a base string "A" looks up
     * key 65. A stored value of 0 or more wins; otherwise the relation for the emoji id is used,
     * and -1 goes to findSkin when neither table has an entry.
     */
    public final EmojiSkin getEmojiSkin(int emojiId, SparseIntArray changeSkinRels, SparseIntArray customSkinInfos) {
        int skinShowId = getSkinIndex(emojiId);
        if (skinShowId > 0) {
            int skinIndex = customSkinInfos.get(skinShowId, -1);
            if (skinIndex >= 0) {
                return EmojiUtils3.findSkin(skinIndex);
            }
        }
        int skinIndex = changeSkinRels.get(emojiId, -1);
        return EmojiUtils3.findSkin(skinIndex);
    }

    /**
     * @return 基础配置为单个字符时返回该字符, 否则返回 -1
     */
    public int getSkinIndex(int i) {
        // Selector 4 matches no offset case, so this reads segment 0 with no skin tone applied.
        String config = getEmojiConfig(i, (byte) 4);
        if (isSingleChar(config)) {
            return getFirstChar(config);
        }
        return -1;
    }

    public final EmojiBean getEmojiById(int emojiId) {
        return emojiCache.get(emojiId);
    }

    /**
     * Same cache lookup as getEmojiById; null when the id is not cached.
     */
    public EmojiBean getEmoji(int id) {
        return emojiCache.get(id, null);
    }

    /**
     * One third of the array length, rounded down: both 300 and 301 strings give 100.
     */
    public int getEmojiCount() {
        if (emojiConfigs == null) {
            return 0;
        }
        return emojiConfigs.length / 3;
    }

    public final char getFirstChar(String config) {
        // Throws on an empty string; getSkinIndex checks isSingleChar before calling this.
        return config.charAt(0);
    }

    public int getCachedCount() {
        return emojiCount;
    }

    public final boolean isSingleChar(String emojiString) {
        return emojiString != null && emojiString.length() == 1;
    }

    /**
     * Direct read of the flat array by 0-based position; an out-of-range position gives an empty
     * string.
     */
    public String getConfigString(int index) {
        if (index < 0 || index >= emojiConfigs.length) {
            return "";
        }
        return emojiConfigs[index];
    }

    /**
     * Parses the group data into one id list per row and appends diagnostics to the given builder.
     */
    public final ArrayList<ArrayList<Integer>> loadEmojiIdsPerCategory(StringBuilder stringBuilder) {
        byte[] rawContentId;
        if (emojiIdsPerCategory != null) {
            stringBuilder.append("emojisInEachCategory");
            stringBuilder.append(emojiIdsPerCategory.toString());
            stringBuilder.append("\r\n");
            return emojiIdsPerCategory;
        }

        try {
            rawContentId = currentEmoji.getEmojiIdxForEachCategory();
        } catch (IOException e) {
            // A read failure, or missing data below, appends the cause and a description of the
            // group file path, then returns null so the caller reports and resets.
            String configPath = EmojiUpdateHelper.getEmojiGroupPath();
            stringBuilder.append(e.getMessage());
            stringBuilder.append(configPath);
            stringBuilder.append(FileUtils8.describe(configPath));
            stringBuilder.append("\r\n");
            return null;
        }

        if (rawContentId == null) {
            String configPath = EmojiUpdateHelper.getEmojiGroupPath();
            stringBuilder.append("rawContentId == null");
            stringBuilder.append(configPath);
            stringBuilder.append(FileUtils8.describe(configPath));
            stringBuilder.append("\r\n");
            return null;
        } else {
            stringBuilder.append("rawContentId.length");
            stringBuilder.append(rawContentId.length);
            stringBuilder.append("\r\n");
            // Decoded with the platform default charset, split into rows on CRLF and each row on
            // commas; row i belongs to the category at position i. A row "1,2,x" yields [1,2] and
            // appends id:x, while ids rejected by isEmojiAvailable are dropped silently.
            String str = new String(rawContentId);
            String[] categoryTokenArray = str.split("\r\n");
            ArrayList<ArrayList<Integer>> tempData = new ArrayList<>();
            for (int i = 0; i < categoryTokenArray.length; i++) {
                String terms = categoryTokenArray[i];
                String[] emojiIdTokenArray = terms.split(",");
                ArrayList<Integer> tempChildData = new ArrayList<>();
                for (String id : emojiIdTokenArray) {
                    try {
                        // The parse sits inside the try, so an empty or non-numeric token is
                        // skipped without ending the row.
                        if (isEmojiAvailable(i, Integer.valueOf(id))) {
                            tempChildData.add(Integer.valueOf(id));
                        }
                    } catch (Exception e) {
                        if (DebugLogger.DEBUG) {
                            Logger5.logException(e);
                        }
                        stringBuilder.append("id:");
                        stringBuilder.append(id);
                        stringBuilder.append("\r\n");
                    }
                }
                stringBuilder.append("tempData:");
                stringBuilder.append(i);
                stringBuilder.append(tempChildData);
                stringBuilder.append("\r\n");

                tempData.add(tempChildData);
            }

            stringBuilder.append((tempData).size());
            stringBuilder.append("\r\n");
            return tempData;
        }
    }

    /**
     * Emoji300 when needsEmojiUpdate reports the stored version below the EMOJI_600 one, otherwise
     * a plain DefaultEmoji.
     */
    public DefaultEmoji createEmojiSource() {
        if (needsEmojiUpdate()) {
            return new Emoji300();
        }
        return new DefaultEmoji();
    }

    public static boolean needsEmojiUpdate() {
        // A missing preference counts as the EMOJI_300 version; -1 from either parse makes the
        // method return false.
        int localVerInt = EmojiUpdateHelper.parseEmojiVer(ImeController.getPreferences().getString("pref_key_local_emoji_ver", Emoji.EMOJI_300.getEmojiVer()));
        int remoteVerInt = EmojiUpdateHelper.parseEmojiVer(Emoji.EMOJI_600.getEmojiVer());
        if (localVerInt == -1 || remoteVerInt == -1) {
            return false;
        }

        if (localVerInt < remoteVerInt) {
            return true;
        }

        return false;
    }

    public void recordRecentEmoji(int emojiId) {
        // Ids with no cached bean are ignored.
        EmojiBean emojiBean = getEmojiById(emojiId);
        if (emojiBean != null) {
            saveToRecent(emojiBean);
        }
    }

    public void saveToRecent(EmojiBean bean) {
        Logger5.verbose("AbsEmojiPicsManager:", "saveToRecentEmoji:" + bean.getEmojiId());
        // Reads the list stored under key 0; if none is stored, the bean is neither added nor
        // saved.
        final List<EmojiBean> recentEmojis = categoryEmojis.get(0);
        if (recentEmojis != null) {
            recentEmojiManager.addToList(bean, recentEmojis);
            recentEmojiManager.save(bean);
        }
    }

    public boolean isErrorHint(int emojiId) {
        return errorHintIds.contains(emojiId);
    }

    public final byte getSkinType() {
        return skinType;
    }

    public final int[] getCategoryIds() {
        return EmojiConstants.CATEGORY_IDS;
    }

    public final String[] getCategoryNames() {
        return EmojiConstants.CATEGORY_NAMES;
    }

    /**
     * Maps a code to a selector, e.g. 4 and 34 give 2, 78 and 79 give 4, and unlisted codes give
     * 1.
     */
    public final void setSkinTypeByCode(int code) {
        switch (code) {
            case 2:
                skinType = 0;
                break;
            case 3:
                skinType = 3;
                break;
            case 5:
                skinType = 8;
                break;
            case 6:
                skinType = 6;
                break;
            case 7:
                skinType = 7;
                break;
            case 33:
                skinType = 3;
                break;
            case 4:
            case 34:
                skinType = 2;
                break;
            case 78:
            case 79:
                skinType = 4;
                break;
            case 31:
            case 32:
                skinType = 0;
                break;
            case 80:
                skinType = 5;
                break;
            default:
                skinType = 1;
                break;
        }
    }

    /**
     * Builds a new list on each call from the parallel id, name and icon arrays, indexed together,
     * so the name and icon arrays must be at least as long as the id array.
     */
    public List<EmojiCategory> getCategories() {
        List<EmojiCategory> list = new ArrayList<>();
        final int[] categoryIds = getCategoryIds();
        final String[] names = getCategoryNames();
        for (int i = 0; i < categoryIds.length; i++) {
            EmojiCategory category = new EmojiCategory(i, categoryIds[i], names[i]);
            category.iconResId = EmojiConstants.CATEGORY_ICONS[i];
            list.add(category);
        }
        return list;
    }

    public List<EmojiBean> getEmojisOfCategory(EmojiCategory category) {
        // Null for a code with no loaded list.
        return categoryEmojis.get(category.getCode());
    }

    public boolean isValidIndex(int index) {
        return emojiConfigs != null && index < emojiConfigs.length;
    }


}
