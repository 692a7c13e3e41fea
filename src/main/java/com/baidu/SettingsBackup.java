/*
 * Backs up and restores the keyboard's settings and its user phrase list through the per-run
 * records that BackupBase keeps in localInfo and backupInfo. For a backup, saveSettingsToJson
 * reads the stored preferences into a JSON object. copyMappedSettings then copies the pairs listed
 * in the parallel pubKeys and prefKeys arrays into a second object under their cloud names.
 * buildBackupMap packs both objects and the exported phrase file into numbered byte entries, plus
 * a digest index under "key". For a restore, restoreSettings imports the cached phrase file, reads
 * the cached android.conf and pub.conf, lets mergeSettings lay the cloud values over the local
 * ones, and has applySettings write back each value that isRestorableKey accepts. The two key
 * arrays are static but are filled only by the constructor, so getInstance must run before either
 * mapping method is used.
 */
package com.baidu;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于设置的云备份
 */
public class SettingsBackup extends BackupBase {

    /**
     * 云对应的key
     */
    public static String[] pubKeys;

    /**
     * 本地设置项对应的key
     */
    public static String[] prefKeys;

    /**
     * The one shared object, created lazily by getInstance and dropped by release. Each
     * construction also refills the static key arrays.
     */
    public static SettingsBackup instance;

    /**
     * Whether the next backup has settings to send: set at start and when a backup failed or the
     * cloud backup was cleared, cleared by a backup that succeeded.
     */
    public static boolean enabled = true;

    /** Whether a restore may run; a restore that succeeded clears it until one fails. */
    public static boolean restoreAllowed = true;

    /**
     * Passes the record name "settingsbackup" to BackupBase and initialises the resource strings
     * only when the IME service is running. It then fills both key arrays. The arrays are matched
     * by position: entry i of pubKeys is the cloud name of entry i of prefKeys. Both must
     * therefore keep their 23 entries in the same order. mergeSettings and copyMappedSettings skip
     * all work when the lengths differ.
     */
    public SettingsBackup() {
        super("settingsbackup");
        // Every method brackets its body with AppMethodBeat.i and AppMethodBeat.o, using one id
        // per method, and every return path calls o before it leaves. Any new early return needs
        // its own matching o call.
        AppMethodBeat.i(120554);
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            ResourceStrings.init(imeService, true);
        }
        // Cloud names, in the same order as prefKeys. Position 6 pairs with local key 155 and
        // position 15 with local key 160. Those are the two pairs that mergeSettings and
        // copyMappedSettings convert; every other pair is copied as is.
        pubKeys = new String[] { "PUB_MOHU", "PUB_MOHU_CONFIG", "PUB_CORRECTED", "PUB_MIXENCN", "PUB_YUNSHURU",
            "PUB_WORDASSCO", "PUB_EMOJIINPUT", "PUB_ZICIFREQ", "PUB_BHCUT", "PUB_BIG5", "PUB_WBPY", "PUB_ADDSPACE",
            "PUB_DRAGLINE", "PUB_SOFTINPUT", "PUB_HWCOLOR", "PUB_KEYHANDMODE", "PUB_CIKUAUTOIMPORT", "PUB_SHUANGPIN",
            "PUB_TYPETOUCHEFFECT", "PUB_SPACE2LX", "PUB_YUNSHURU_FORECAST", "PUB_SEARCHINPUTHINT", "PUB_SMARTREPLY" };
        // Local preference names, looked up by index in PreferenceKeys. To add a pair, add an
        // entry to both arrays at the same position, or every later pair is matched with the wrong
        // name.
        prefKeys = new String[] { PreferenceKeys.getInstance().getKey(16),
            PreferenceKeys.getInstance().getKey(154), PreferenceKeys.getInstance().getKey(38),
            PreferenceKeys.getInstance().getKey(40), PreferenceKeys.getInstance().getKey(43),
            PreferenceKeys.getInstance().getKey(12), PreferenceKeys.getInstance().getKey(155),
            PreferenceKeys.getInstance().getKey(10), PreferenceKeys.getInstance().getKey(11),
            PreferenceKeys.getInstance().getKey(37), PreferenceKeys.getInstance().getKey(42),
            PreferenceKeys.getInstance().getKey(56), PreferenceKeys.getInstance().getKey(66),
            PreferenceKeys.getInstance().getKey(68), PreferenceKeys.getInstance().getKey(48),
            PreferenceKeys.getInstance().getKey(160), PreferenceKeys.getInstance().getKey(86),
            PreferenceKeys.getInstance().getKey(94), PreferenceKeys.getInstance().getKey(156),
            PreferenceKeys.getInstance().getKey(72), PreferenceKeys.getInstance().getKey(247),
            PreferenceKeys.getInstance().getKey(263), PreferenceKeys.getInstance()
            .getKey(293) };
        AppMethodBeat.o(120554);
    }

    /**
     * 读本地配置文件
     *
     * @param key
     */
    public static final JSONObject readJsonFile(String key) {
        AppMethodBeat.i(120903);
        // The name is resolved inside the internal cache directory. "android.conf" and "pub.conf"
        // read here are the same files that deleteConfigFiles removes.
        String path = FilePathManager.getInstance().getInternalCachePath(key);
        File file = new File(path);
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // The buffer is sized by available() and filled by a single read call, and the stream
            // is closed before the text is parsed as UTF-8.
            byte json[] = new byte[inputStream.available()];
            inputStream.read(json);
            inputStream.close();
            String jsonString = new String(json, "UTF-8");
            JSONObject olStoredSettings = new JSONObject(jsonString);
            AppMethodBeat.o(120903);
            return olStoredSettings;
        } catch (Exception e) {
            // A missing file, a read error, or text that is not a JSON object all land here and
            // yield null. Callers treat null as "no cached data".
            AppMethodBeat.o(120903);
            return null;
        }
    }

    /**
     * 获取云备份的开关设置项数组
     */
    public static final ArrayList<SettingItem> getSettingItems() {
        AppMethodBeat.i(120867);
        ArrayList<SettingItem> itemArrayList = new ArrayList<SettingItem>();
        // Walks the cache manager's items by position and stores each position with setIndex.
        // restoreSwitches later passes that position back to updateItem, so the index must match
        // the manager's order. When the manager has no items the result is null, not an empty
        // list.
        int size = ImeGlobal.getCacheManager().getItemCount();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                SettingItem item = ImeGlobal.getCacheManager().getItem(i);
                item.setIndex(i);
                itemArrayList.add(item);
            }
            AppMethodBeat.o(120867);
            return itemArrayList;
        } else {
            AppMethodBeat.o(120867);
            return null;
        }

    }

    public static SettingsBackup getInstance() {
        AppMethodBeat.i(120530);
        // Built on the first call. After release, the next call builds a new object, which also
        // runs the constructor again and refills the key arrays.
        if (instance == null) {
            instance = new SettingsBackup();
        }
        SettingsBackup settingsBackup = instance;
        AppMethodBeat.o(120530);
        return settingsBackup;
    }

    public static void release() {
        AppMethodBeat.i(120535);
        // reset clears the per-run records and the listener and deletes the cached module files
        // before the reference is dropped.
        if (instance != null) {
            instance.reset();
        }
        instance = null;
        AppMethodBeat.o(120535);
    }

    /** Ends a backup or restore run: the records read for it are read again by the next one. */
    public final void finishTask() {
        localInfo = null;
        backupInfo = null;
    }

    public void setListener(BackupBase.BackupListener listener) {
        // The listener stays set until reset clears it.
        this.listener = listener;
    }

    /**
     * 合并本地设置数据和云端缓存数据
     *
     * @param androidSettings
     *            本地设置数据
     * @param olStoredSettings
     *            云端缓存数据
     */
    public final void mergeSettings(JSONObject androidSettings, JSONObject olStoredSettings) {
        AppMethodBeat.i(120751);
        // Without cached cloud values there is nothing to merge, and androidSettings stays as it
        // was read.
        if (olStoredSettings == null) {
            AppMethodBeat.o(120751);
            return;
        }
        int length = pubKeys.length;
        // Pairs are matched only by position. Arrays of different lengths cannot be paired, so the
        // whole merge is skipped and nothing is changed.
        if (length != prefKeys.length) {
            AppMethodBeat.o(120751);
            return;
        }
        Object value;
        String prefKey;
        for (int i = 0; i < length; i++) {
            String pubKey = pubKeys[i];
            try {
                // get throws JSONException for a cloud name that is absent. The catch below then
                // skips only that pair, and the later pairs are still merged.
                value = olStoredSettings.get(pubKey);
                prefKey = prefKeys[i];
                // Key 160 is an int locally but a boolean in the cloud. Only a cloud false changes
                // the local value. A cloud true keeps whatever androidSettings already holds,
                // because copyMappedSettings turned every value other than 2 into true, so true
                // cannot say which number it came from.
                if (prefKey.equals(PreferenceKeys.getInstance().getKey(160))) {
                    boolean lmr = olStoredSettings.getBoolean(pubKey);
                    // 缓存值为false时按2写回
                    if (!lmr) {
                        androidSettings.put(prefKey, 2);
                    }
                } else if (prefKey.equals(PreferenceKeys.getInstance().getKey(155))) {
                    // Key 155 is three characters locally and two in the cloud. The two cloud
                    // characters replace the first two local ones, and the local third character
                    // is kept. For example, cloud "10" with local "011" gives "101". If either
                    // string has another length, or the local key is missing so that getString
                    // throws, the local value stays as it was.
                    String str = value.toString();
                    if (str != null && str.length() == 2) {
                        String str2 = androidSettings.getString(prefKey);
                        if (str2 != null && str2.length() == 3) {
                            str = str + str2.charAt(2);
                            androidSettings.put(prefKey, str);
                        }
                    }
                } else {
                    // Every other pair copies the cloud value as is, overwriting the local value
                    // stored under the local name.
                    androidSettings.put(prefKey, value);
                }
            } catch (JSONException e) {
                continue;
            }
        }
        AppMethodBeat.o(120751);
    }

    /**
     * 导入path路径下的短语文件，文件不存在时视为成功
     *
     * @param path
     */
    public final boolean isSafeToRestore(String path) {
        AppMethodBeat.i(120858);
        // An existing file counts as imported only when importPhrase returns a count above zero.
        // When an existing file imports nothing, restoreSettings returns false and restores no
        // settings at all.
        File file = new File(path);
        if (file.exists()) {
            boolean imported = ImeGlobal.getCacheManager().importPhrase(path, true) > 0;
            AppMethodBeat.o(120858);
            return imported;
        }
        // do nothing on non-existed files
        AppMethodBeat.o(120858);
        return true;
    }

    /**
     * 将扩展短语部分保存到磁盘
     *
     * @param phraseDesc
     */
    public final void applyPhraseInfo(String phraseDesc) {
        AppMethodBeat.i(120881);
        // A null descriptor leaves the stored record unchanged.
        if (phraseDesc != null) {
            // Parses the server reply. Malformed text throws JSONException, and nothing is saved.
            try {
                // the whole phrase descriptor
                JSONObject jsonObj = new JSONObject(phraseDesc);

                // the server timestamp
                JSONObject phraseInfo = new JSONObject();
                // ctime is required: without it getInt throws and no record is built.
                // getBackupDate later reads this value as seconds.
                phraseInfo.put("ctime", jsonObj.getInt("ctime"));

                // fields for phrase information
                JSONObject pubObj = jsonObj.optJSONObject("pub");// 获取扩展短语部分
                // The pub part is optional. Once present, however, it must hold PUB_PHRASE.RES
                // with both mtime and md5, or the exception drops the whole record, ctime
                // included.
                if (pubObj != null) {
                    JSONObject concreteObj = pubObj.getJSONObject("PUB_PHRASE.RES");
                    JSONObject phraseObj = new JSONObject();
                    phraseObj.put("mtime", concreteObj.getInt("mtime"));
                    phraseObj.put("md5", concreteObj.getString("md5"));
                    // The finished record holds ctime and at most this one phrase entry and is
                    // handed to saveLocalInfo. getBackupDate and updateMd5 read these same field
                    // names back.
                    phraseInfo.put("PUB_PHRASE.RES", phraseObj);
                }
                // store information to disk
                saveLocalInfo(phraseInfo);
            } catch (JSONException e) {
                // do nothing
            }
        }
        AppMethodBeat.o(120881);
    }

    public final String getBackupDate() {
        AppMethodBeat.i(120885);
        // loadLocalInfo fills the shared localInfo field, which the next line reads.
        loadLocalInfo();// 读本地缓存
        JSONObject phraseInfo = localInfo;
        if (phraseInfo != null) {
            // extract timestamp
            int timeTicks = phraseInfo.optInt("ctime");
            // optInt gives 0 when ctime is missing or not a number. Zero or a negative value means
            // there is no backup date, so null is returned.
            if (timeTicks > 0) {
                String date = formatDate(timeTicks);// 格式化时间
                AppMethodBeat.o(120885);
                return date;
            }
        }
        AppMethodBeat.o(120885);
        return null;
    }

    public String buildTypeNames() {
        AppMethodBeat.i(120915);
        // Maps the fixed indexes "0", "1" and "2" to the display names for settings, pub settings
        // and phrases, as in {"0":{"name":...}}. buildBackupMap numbers its entries by how many
        // modules it actually packed. When a module is skipped there, the same index can name a
        // different module than it does here.
        JSONObject json = new JSONObject();
        try {
            JSONObject subObj = new JSONObject();
            subObj.put("name", BackupBase.typeNames.getSettingsName());
            json.put(String.valueOf(0), subObj);

            subObj = new JSONObject();
            subObj.put("name", BackupBase.typeNames.getPubName());
            json.put(String.valueOf(1), subObj);

            subObj = new JSONObject();
            subObj.put("name", BackupBase.typeNames.getPhraseName());
            json.put(String.valueOf(2), subObj);

            String jsonString = json.toString();
            AppMethodBeat.o(120915);
            return jsonString;
        } catch (JSONException e) {
            AppMethodBeat.o(120915);
            return (null);
        }
    }


    /**
     * 读扩展短语文件
     */
    public final byte[] readPhraseFile() {
        AppMethodBeat.i(120724);
        // The export goes to a fixed file under external files, so a file left over from an
        // earlier export is deleted first. Old content then cannot be mistaken for the result of
        // this export.
        String path = FilePathManager.getInstance().getExternalFilesPath("export/cphrase.ini");
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        // The export's return value is not used. Success is judged only by whether the file exists
        // afterwards.
        ImeGlobal.getCacheManager().exportPhrase(path, 0);
        file = new File(path);
        if (file.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                // The whole export is read with one call into a buffer sized by available().
                byte classesBytes[] = new byte[inputStream.available()];
                inputStream.read(classesBytes);
                inputStream.close();
                AppMethodBeat.o(120724);
                return classesBytes;
            } catch (Exception e) {
                AppMethodBeat.o(120724);
                return null;
            } finally {
                // The export file is deleted after reading, whether the read succeeded or threw.
                // The phrase text stays on disk only for the length of this call.
                file.delete();
            }
        }
        AppMethodBeat.o(120724);
        return null;
    }

    /**
     * 开关集合生成key/value形式
     */
    public final String buildSettingsJson() {
        AppMethodBeat.i(120729);
        // Produces a JSON object text that maps each item's key to its current value. It is null
        // when the cache manager has no items or a put fails. saveSettingsToJson stores this text
        // under key 163, and restoreSwitches reads it back.
        ArrayList<SettingItem> allItems = getSettingItems();
        if (allItems != null && allItems.size() > 0) {
            JSONObject json = null;
            try {
                json = new JSONObject();
                SettingItem sItem = null;
                for (Iterator<SettingItem> item = allItems.iterator(); item.hasNext(); ) {
                    sItem = item.next();
                    // A null item is skipped, and the rest of the items are still added.
                    if (sItem == null) {
                        continue;
                    }
                    json.put(sItem.getKey(), sItem.getValue());
                }
                String jsonString = json.toString();
                AppMethodBeat.o(120729);
                return jsonString;
            } catch (JSONException e) {
                AppMethodBeat.o(120729);
                return null;
            }
        }
        AppMethodBeat.o(120729);
        return null;
    }


    /**
     * 删除配置文件
     */
    public final void deleteConfigFiles() {
        AppMethodBeat.i(120906);
        // Removes the three cached module copies from the internal cache: settings, pub settings
        // and phrases. These are the files that readJsonFile and restoreSettings read. A file that
        // does not exist is simply skipped.
        File file = new File(FilePathManager.getInstance().getInternalCachePath("android.conf"));// 删除旧的配置文件
        if (file.exists()) {
            file.delete();
        }
        file = new File(FilePathManager.getInstance().getInternalCachePath("pub.conf"));// 删除旧的配置文件
        if (file.exists()) {
            file.delete();
        }
        file = new File(FilePathManager.getInstance().getInternalCachePath("PUB_PHRASE.RES"));// 删除旧的配置文件
        if (file.exists()) {
            file.delete();
        }
        AppMethodBeat.o(120906);
    }

    /**
     * 读扩展短语文件，并将相关信息保存到磁盘
     */
    public final void storePhraseFile() {
        AppMethodBeat.i(120893);
        // Exports the phrases afresh through readPhraseFile, which also deletes the export, and
        // stores the md5 of those bytes under PUB_PHRASE.RES. When the export yields nothing, the
        // stored digest stays as it was.
        byte[] bytes = readPhraseFile();
        if (bytes != null) {
            updateMd5("PUB_PHRASE.RES", Md5Utils.md5(bytes));// 计算md5后保存本地
        }
        AppMethodBeat.o(120893);
    }

    /**
     * 构造备份数据
     *
     * @param context
     * @param androidJson
     * @param pubJson
     */
    public final HashMap<String, byte[]> buildBackupMap(Context context, JSONObject
            androidJson, JSONObject pubJson) {
        AppMethodBeat.i(120573);
        // saveSettingsToJson needs a context to read the preferences, so without one no backup is
        // built at all.
        if (context == null) {
            AppMethodBeat.o(120573);
            return null;
        }

        // now we have to check which modules are allowed to backup
        // module list: settings, pub settings and user phrase list.
        boolean settingAllowed = isBackupAllowed("android.conf");
        // Each module is allowed or refused by its name. The names match the cached files that
        // deleteConfigFiles removes and the entry names in the local record.
        boolean dictionaryAllowed = isBackupAllowed("pub.conf");
        boolean phraseAllowed = isBackupAllowed("PUB_PHRASE.RES");
        // When no module may be backed up, null tells the caller there is nothing to send.
        if (!settingAllowed && !dictionaryAllowed && !phraseAllowed) {
            AppMethodBeat.o(120573);
            return (null);
        }

        // load setting data from preferences
        if (settingAllowed || dictionaryAllowed) {
            // The pub settings are derived from the local ones, so the preferences are read even
            // when only the pub module is allowed. The local object is filled first, and
            // copyMappedSettings then renames its paired entries into pubJson.
            saveSettingsToJson(context, androidJson);// 加载本地设置数据
            // A null androidJson or pubJson passed in by the caller ends the build here with null.
            if (androidJson == null) {
                AppMethodBeat.o(120573);
                return (null);
            }
            copyMappedSettings(pubJson, androidJson);// 将本地设置转换为云端的key写入pubJson
            if (pubJson == null) {
                AppMethodBeat.o(120573);
                return (null);
            }
        }

        // build backup structure and digest map
        HashMap<String, byte[]> destMap = new HashMap<String, byte[]>();

        // The map holds each packed module as raw bytes under its index ("0", "1", "2"). It also
        // holds, under the fixed name "key", a JSON index that gives each of those indexes the
        // module's display name and digest.
        try {
            // digest information
            JSONObject digestRoot = new JSONObject();
            JSONObject valueDesc = null;
            // counter numbers the packed entries and grows only when an entry is added, so the
            // numbering has no gaps. For example, with settings refused and both pub settings and
            // phrases allowed, pub settings go to "0" and phrases to "1".
            int counter = 0;

            // here is the setting data
            byte[] data = null;
            byte[] digest = null;
            if (settingAllowed) {
                data = androidJson.toString().getBytes("UTF-8");
            }
            // Data shorter than 8 bytes is not packed. An empty settings object "{}" is only 2
            // bytes long, so it is skipped.
            if (data != null && data.length >= 8) {
                digest = BackupBase.digest(data);
                // A null digest from BackupBase.digest also leaves this module out. When settings
                // are packed they are always first, so the literal 0 used for their entry equals
                // counter.
                if (digest != null) {
                    // key setting data into backup structure
                    destMap.put(String.valueOf(0), androidJson.toString().getBytes("UTF-8"));

                    // store digest into map
                    valueDesc = new JSONObject();
                    valueDesc.put("name", BackupBase.typeNames.getSettingsName());
                    // The digest bytes are turned into text as UTF-8 and stored with the module's
                    // display name, under the same index as the module's data.
                    valueDesc.put("key", new String(digest, "UTF-8"));
                    digestRoot.put(String.valueOf(counter++), valueDesc);
                }
            }

            // here is the pub settings data
            data = null;
            digest = null;
            if (dictionaryAllowed) {
                data = pubJson.toString().getBytes("UTF-8");
            }
            if (data != null && data.length >= 8) {
                digest = BackupBase.digest(data);
                // Pub settings take the next free index, which is "0" or "1" depending on whether
                // settings were packed.
                if (digest != null) {
                    // key pub settings data into backup structure
                    destMap.put(String.valueOf(counter), pubJson.toString().getBytes("UTF-8"));

                    // store digest into map
                    valueDesc = new JSONObject();
                    valueDesc.put("name", BackupBase.typeNames.getPubName());
                    valueDesc.put("key", new String(digest, "UTF-8"));
                    digestRoot.put(String.valueOf(counter++), valueDesc);
                }
            }

            // here is the phrase data
            data = null;
            digest = null;
            if (phraseAllowed) {
                // The phrase bytes are the raw export and are packed without conversion.
                // readPhraseFile returns null when the export failed, and the module is then
                // skipped.
                data = readPhraseFile();// 扩展短语文件
            }
            if (data != null && data.length >= 8) {
                digest = BackupBase.digest(data);
                if (digest != null) {
                    // key phrase data into backup structure
                    destMap.put(String.valueOf(counter), data);

                    // store digest into map
                    valueDesc = new JSONObject();
                    valueDesc.put("name", BackupBase.typeNames.getPhraseName());
                    valueDesc.put("key", new String(digest, "UTF-8"));
                    digestRoot.put(String.valueOf(counter++), valueDesc);
                }
            }

            // if no digest was created, it's thought as backup error, destMap
            // must be invalid
            if (destMap.size() <= 0 || valueDesc == null) {
                // Reaching here means every allowed module was too short or failed its digest.
                // Null is returned rather than a map holding only an empty digest index.
                AppMethodBeat.o(120573);
                return (null);
            }

            // key digest data to backup structure
            destMap.put("key", digestRoot.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Encoding and JSON failures both yield null rather than a partly filled map.
            AppMethodBeat.o(120573);
            return (null);
        } catch (JSONException e) {
            AppMethodBeat.o(120573);
            return (null);
        }

        // return backup structure
        AppMethodBeat.o(120573);
        return (destMap);
    }

    /**
     * 重置全部数据
     */
    public final void reset() {
        AppMethodBeat.i(120910);
        // Drops the per-run records and the listener. The cached module files are then deleted, so
        // a later restore cannot pick up data from an earlier run.
        backupInfo = null;
        localInfo = null;
        listener = null;

        // we force to delete backup files
        deleteConfigFiles();
        AppMethodBeat.o(120910);
    }

    /**
     * 根据开关字符串恢复全部开关
     *
     * @param swMask
     *            开关
     */
    public final boolean restoreSwitches(String swMask) {
        AppMethodBeat.i(120876);
        // A null or empty mask returns false without touching any switch.
        if (!TextUtils.isEmpty(swMask)) {
            ArrayList<SettingItem> items = getSettingItems();
            JSONObject json = null;
            try {
                // The mask is the key-to-boolean object written by buildSettingsJson. Text that is
                // not such an object returns false through the catch below.
                json = new JSONObject(swMask);
                SettingItem sItem = null;
                for (Iterator<SettingItem> item = items.iterator(); item.hasNext(); ) {
                    sItem = item.next();
                    if (sItem == null) {
                        continue;
                    }
                    // Only switches stored as false are applied; each is turned off through
                    // updateItem at its saved position. A switch stored as true, or missing from
                    // the mask, keeps its current state, so a restore can turn switches off but
                    // never on.
                    if (json.has(sItem.getKey()) && !json.getBoolean(sItem.getKey())) {
                        ImeGlobal.getCacheManager().updateItem(sItem.getIndex(), sItem, false, false);
                    }
                }
                // True means the mask parsed and every item was visited. It does not mean that any
                // switch changed.
                AppMethodBeat.o(120876);
                return true;
            } catch (JSONException e) {
                AppMethodBeat.o(120876);
                return false;
            }
        }
        AppMethodBeat.o(120876);
        return false;
    }

    /**
     * 读取本地设置写入json
     */
    public final void saveSettingsToJson(Context context, JSONObject jo) {
        AppMethodBeat.i(120680);
        // Without a context nothing is read, and jo is left as it was.
        if (context == null) {
            AppMethodBeat.o(120680);
            return;
        }

        // legacyLog holds nearly every setting read here. defaultLog is used only for the two
        // string-named keys near the end. Without legacyLog nothing is read.
        PrefEditor pref = AppPrefs.legacyLog;
        PrefEditor mprefs = AppPrefs.defaultLog;
        if (pref == null) {
            AppMethodBeat.o(120680);
            return;
        }
        try {
            if (jo == null) {
                jo = new JSONObject();
            }
            String key = PreferenceKeys.getInstance().getKey(16);
            // Each entry is written only when its preference is actually stored. Keys never set on
            // this device are missing from the backup, and isRestorableKey rejects missing keys,
            // so a restore leaves them alone.
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(154);
            if (pref.contains(key)) {
                // All MH switches are packed into one digit string by buildMaskString.
                // restoreMaskString does the reverse.
                jo.put(key, buildMaskString(pref));
            }

            key = PreferenceKeys.getInstance().getKey(38);
            if (pref.contains(key)) {
                // This key is written as true whenever it is stored, whatever value it holds. Keys
                // 41 and 10 and uniqueResultSwitchKey below do the same, and applySettings writes
                // all four back as true.
                jo.put(key, true);
            }

            key = PreferenceKeys.getInstance().getKey(39);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(40);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(41);
            if (pref.contains(key)) {
                jo.put(key, true);
            }

            key = PreferenceKeys.getInstance().getKey(43);
            // String preferences holding one digit are backed up as a number: the first character
            // minus '0', so "3" becomes 3. Only the first character counts, so "12" would become
            // 1. The default "2" is used when the key is not stored.
            String value = pref.getString(key, String.valueOf(2));
            byte theValue = 2;
            if (value == null) {
                theValue = 2;
            } else {
                theValue = (byte) (value.charAt(0) - '0');
            }
            // The value is computed even when the key is missing but written only when the key is
            // stored.
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }
            key = PreferenceKeys.getInstance().getKey(247);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(44);
            // Same first-digit conversion as for key 43. The pattern repeats for keys 301, 336,
            // 186 and 12, each with its own default. applySettings writes these values back as
            // digit strings.
            value = pref.getString(key, "2");
            if (value == null) {
                theValue = Byte.parseByte("2");
            }
            if (value != null) {
                theValue = (byte) (value.charAt(0) - '0');
            }
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }

            key = PreferenceKeys.getInstance().getKey(301);
            value = pref.getString(key, "2");
            if (value == null) {
                theValue = Byte.parseByte("2");
            } else {
                theValue = (byte) (value.charAt(0) - '0');
            }
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }

            key = PreferenceKeys.getInstance().getKey(336);
            value = pref.getString(key, "0");
            if (value == null) {
                theValue = Byte.parseByte("0");
            } else {
                theValue = (byte) (value.charAt(0) - '0');
            }
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }

            key = PreferenceKeys.getInstance().getKey(186);
            value = pref.getString(key, "2");
            if (value == null) {
                theValue = Byte.parseByte("2");
            } else {
                theValue = (byte) (value.charAt(0) - '0');
            }
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }

            key = PreferenceKeys.getInstance().getKey(12);
            value = pref.getString(key, "2");
            if (value == null) {
                theValue = Byte.parseByte("2");
            } else {
                theValue = (byte) (value.charAt(0) - '0');
            }
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }

            // 三个开关合成一个字符串
            String inputCandidate = "";
            // Keys 13, 14 and 319, each defaulting to true, are folded into one three-character
            // string in that order. For example, true, false, true gives "101", stored under key
            // 155. copyMappedSettings sends the first two characters to the cloud, and
            // applySettings splits the string back into the three keys.
            inputCandidate += (pref.getBoolean(PreferenceKeys.getInstance().getKey(13), true) ? "1" : "0");
            inputCandidate += (pref.getBoolean(PreferenceKeys.getInstance().getKey(14), true) ? "1" : "0");
            inputCandidate += (pref.getBoolean(PreferenceKeys.getInstance().getKey(319), true) ? "1" : "0");
            // The check reuses key, which still holds key 12 from the block above. The combined
            // string is therefore written only when key 12 is stored.
            if (pref.contains(key)) {
                jo.put(PreferenceKeys.getInstance().getKey(155), inputCandidate);
            }

            key = PreferenceKeys.getInstance().getKey(10);
            if (pref.contains(key)) {
                jo.put(key, true);
            }

            key = PreferenceKeys.getInstance().getKey(11);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(37);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(42);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(55);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(56);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(58);
            // Unlike the digit keys above, key 58 parses the whole string with Byte.parseByte
            // rather than taking only its first character.
            value = pref.getString(key, String.valueOf(0));
            if (value == null) {
                theValue = 0;
            } else theValue = Byte.parseByte(value);
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }

            key = PreferenceKeys.getInstance().getKey(69);
            // The value written is the level reported by SkinConfigNew or SkinConfigOld, chosen by
            // the ab test state. The stored preference only decides whether the entry is written
            // at all.
            SkinConfig skinConfig = ImeGlobal.isAbTestEnabled() ? new SkinConfigNew() : new SkinConfigOld();
            if (pref.contains(key)) {
                jo.put(key, skinConfig.getLevel());
            }

            key = PreferenceKeys.getInstance().getKey(345);
            if (pref.contains(key)) {
                // The stored value is replaced by the live layout mode from CloudBarSettings, or
                // by 0 when the ab test config does not report 70 as enabled.
                if (!ImeGlobal.abTestConfig.isEnabled(70)) {
                    jo.put(key, 0);
                } else {
                    jo.put(key, CloudBarSettings.getLayoutMode());
                }
            }

            key = PreferenceKeys.getInstance().getKey(346);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(366);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(347);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(348);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(63);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(64);
            value = pref.getString(key, "0");
            if (value == null) {
                theValue = Byte.parseByte("0");
            } else {
                theValue = (byte) (value.charAt(0) - '0');
            }
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }

            key = PreferenceKeys.getInstance().getKey(65);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(66);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(67);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(68);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(70);
            // Key 70 gates a whole sound group. When it is stored, keys 156, 71, 199, 198 and 77
            // and the three sys_sound_state flags are written too, each with its own default. Key
            // 77 is taken from MechanicalKbUtils, not from the preferences. applySettings restores
            // this group together and reloads the sound state when any of its level keys comes
            // back.
            if (pref.contains(key)) {
                jo.put(key, pref.getInt(key, 0));
                key = PreferenceKeys.getInstance().getKey(156);
                jo.put(key, pref.getInt(key, 0));
                jo.put("sys_sound_state_in_machine_skin", AppPrefs.legacyLog
                        .getBoolean("sys_sound_state_in_machine_skin", true));
                jo.put("sys_sound_state_in_sound_skin", AppPrefs.legacyLog.getBoolean(
                        "sys_sound_state_in_sound_skin", false));
                jo.put("sys_sound_state_in_def_skin", AppPrefs.legacyLog
                        .getBoolean("sys_sound_state_in_def_skin", false));
                key = PreferenceKeys.getInstance().getKey(71);
                // The three level keys default to 5 when they are not stored, the same fallback
                // that applySettings uses when it reads them back.
                jo.put(key, pref.getInt(key, 5));
                key = PreferenceKeys.getInstance().getKey(199);
                jo.put(key, pref.getInt(key, 5));
                key = PreferenceKeys.getInstance().getKey(198);
                jo.put(key, pref.getInt(key, 5));
                key = PreferenceKeys.getInstance().getKey(77);
                jo.put(key, MechanicalKbUtils.getSoundLevel());
            }

            key = PreferenceKeys.getInstance().getKey(350);
            if (pref.contains(key)) {
                jo.put(key, pref.getInt(key, ImeSettings2.getDefaultSize()));
            }

            key = PreferenceKeys.getInstance().getKey(72);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(74);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(75);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = "enable_sym26_panel";
            // The presence check is made on legacyLog, but the value is read from defaultLog.
            // pref_key_personalize_ad below is both checked and read on defaultLog, and
            // applySettings writes both keys back to defaultLog.
            if (pref.contains(key)) {
                jo.put(key, mprefs.getBoolean(key, true));
            }
            key = "pref_key_personalize_ad";
            if (mprefs.contains(key)) {
                jo.put(key, mprefs.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(45);
            // The digit is read with the same first-character conversion, default "3".
            value = pref.getString(key, "3");
            if (value == null) {
                theValue = Byte.parseByte("3");
            } else {
                theValue = (byte) (value.charAt(0) - '0');
            }
            // Digits outside 0 to 3 become 3, so a stored "5" becomes 3. On a device without NEON
            // the value is then forced to 1, whatever was stored.
            if (theValue < 0 || theValue > 3) {
                theValue = 3;
            }
            if (!DeviceRomInfo.hasNeon()) {
                theValue = 1;
            }
            // The backup holds the level converted by ScreenMetrics.toAlphaLevel, not the raw
            // digit. applySettings writes the converted number back as text.
            theValue = ScreenMetrics.toAlphaLevel(theValue, true);
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }

            key = PreferenceKeys.getInstance().getKey(46);
            value = pref.getString(key, "3");
            if (value == null) {
                theValue = Byte.parseByte("3");
            } else {
                theValue = (byte) (value.charAt(0) - '0');
            }
            if (theValue < 0 || theValue > 3) {
                theValue = 3;
            }
            if (!DeviceRomInfo.hasNeon()) {
                theValue = 1;
            }
            // Unlike its neighbours, key 46 is written even when it is not stored. It then uses
            // the default "3" after the same clamp, NEON check and conversion, this time with
            // false as the second argument.
            jo.put(key, ScreenMetrics.toAlphaLevel(theValue, false));

            key = PreferenceKeys.getInstance().getKey(47);
            if (pref.contains(key)) {
                jo.put(key, pref.getInt(key, 2));
            }

            key = PreferenceKeys.getInstance().getKey(48);
            value = pref.getString(key, "0");
            if (value == null) {
                theValue = Byte.parseByte("0");
            } else {
                theValue = (byte) (value.charAt(0) - '0');
            }
            // The colour index must fall inside ImeGlobal.defaultPalette. An index outside it
            // becomes 0, including the negative value that a first character below '0' gives.
            if (theValue < 0 || theValue >= ImeGlobal.defaultPalette.length) {
                theValue = 0;
            }
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }

            key = PreferenceKeys.getInstance().getKey(49);
            if (pref.contains(key)) {
                jo.put(key, pref.getInt(key, 2));
            }

            key = PreferenceKeys.getInstance().getKey(159);
            // Key 159 carries a value read from key 50 on a tablet and from key 51 otherwise. On
            // restore, applySettings writes it to key 50 or key 51 according to the device doing
            // the restore, not the one that made the backup.
            if (AppInitializer.isTablet()) {
                if (pref.contains(key)) {
                    jo.put(key, pref.getBoolean(PreferenceKeys.getInstance().getKey(50), true));
                }
            } else {
                if (pref.contains(key)) {
                    jo.put(key, pref.getBoolean(PreferenceKeys.getInstance().getKey(51), true));
                }
            }

            key = PreferenceKeys.getInstance().getKey(160);
            if (pref.contains(key)) {
                jo.put(key, pref.getInt(key, 2));
            }

            key = PreferenceKeys.getInstance().getKey(53);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(54);
            value = pref.getString(key, "2");
            if (value != null) {
                theValue = (byte) (value.charAt(0) - '0');
            } else {
                theValue = 2;
            }
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }

            key = PreferenceKeys.getInstance().getKey(299);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(263);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(86);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(109);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(125);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(111);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(90);
            value = pref.getString(key, String.valueOf(0));
            // Key 90 parses the whole string as an int and narrows it to a byte, so "300" becomes
            // 44. A value that does not parse becomes 0.
            try {
                theValue = (byte) Integer.parseInt(value);
            } catch (Exception e) {
                theValue = 0;
            }
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }

            key = PreferenceKeys.getInstance().getKey(124);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }
            // The switch map from buildSettingsJson is stored under key 163 only when key 124 is
            // stored; the same key is checked a second time here. A null map, when the cache
            // manager has no items, leaves key 163 unset.
            if (pref.contains(key)) {
                jo.put(PreferenceKeys.getInstance().getKey(163), buildSettingsJson());
            }

            key = PreferenceKeys.getInstance().getKey(129);
            value = pref.getString(key, "3");
            if (value == null) {
                theValue = Byte.parseByte("3");
            } else {
                theValue = (byte) (value.charAt(0) - '0');
            }
            if (pref.contains(key)) {
                jo.put(key, theValue);
            }

            key = PreferenceKeys.getInstance().getKey(94);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(161);
            if (pref.contains(key)) {
                jo.put(key, pref.getInt(key, 0));
            }

            key = PreferenceKeys.getInstance().getKey(162);
            if (pref.contains(key)) {
                jo.put(key, pref.getInt(key, 0));
            }

            key = PreferenceKeys.getInstance().getKey(187);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(57);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(59);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(60);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(269);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(272);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(112);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(100);
            if (pref.contains(key)) {
                jo.put(key, pref.getInt(key, 0));
            }

            key = PreferenceKeys.getInstance().getKey(130);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(133);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(131);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(132);
            if (pref.contains(key)) {
                // Key 132 is kept as a string, with "false" as its default text, and applySettings
                // restores it as a string.
                jo.put(key, pref.getString(key, String.valueOf(false)));
            }

            key = PreferenceKeys.getInstance().getKey(206);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(314);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(313);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(207);
            if (pref.contains(key)) {
                jo.put(key, pref.getInt(key, 204));
            }

            key = PreferenceKeys.getInstance().getKey(311);
            if (pref.contains(key)) {
                jo.put(key, pref.getInt(key, 204));
            }

            key = PreferenceKeys.getInstance().getKey(312);
            if (pref.contains(key)) {
                jo.put(key, pref.getInt(key, 204));
            }

            key = PreferenceKeys.getInstance().getKey(208);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(214);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(293);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(228);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PrefKeys.uniqueResultSwitchKey;
            if (pref.contains(key)) {
                jo.put(key, true);
            }

            key = PreferenceKeys.getInstance().getKey(197);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(344);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(351);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(352);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(354);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(170);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(334);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }

            key = PreferenceKeys.getInstance().getKey(355);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(353);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, false));
            }

            key = PreferenceKeys.getInstance().getKey(359);
            if (pref.contains(key)) {
                jo.put(key, pref.getBoolean(key, true));
            }
        } catch (JSONException e) {
            // A JSON failure stops the reading, so jo keeps only the entries written before it.
            AppMethodBeat.o(120680);
            return;
        }
        AppMethodBeat.o(120680);
    }

    /**
     * 本地设置与云端的字段转换 PREF ==> PUB
     */
    public final void copyMappedSettings(JSONObject pubObj, JSONObject prefObj) {
        AppMethodBeat.i(120693);
        if (pubObj == null) {
            pubObj = new JSONObject();
        }
        // With a null prefObj nothing is copied.
        if (prefObj != null) {
            int length = pubKeys.length;
            // Arrays of different lengths copy nothing, just as mergeSettings then merges nothing.
            if (length == prefKeys.length) {
                for (int i = 0; i < length; i++) {
                    try {
                        String pubKey = pubKeys[i];
                        String prefKey = prefKeys[i];
                        // Key 160 is an int locally but a boolean in the cloud. Any value other
                        // than 2 is sent as true and 2 is sent as false, so 0 and 1 both become
                        // true. A missing key makes getInt throw, so the key is skipped below.
                        if (prefKey.equals(PreferenceKeys.getInstance().getKey(160))) {// 左右手转换
                            boolean lmr = prefObj.getInt(prefKey) != 2;
                            pubObj.put(pubKey, lmr);
                        } else if (prefKey.equals(PreferenceKeys.getInstance().getKey(155))) {// 三位转换成两位
                            String scpn;
                            // Only a three-character value is sent, cut to its first two
                            // characters, so "101" becomes "10". Any other length leaves the cloud
                            // name unset. mergeSettings later rejoins the two characters with the
                            // local third one.
                            if ((scpn = prefObj.getString(prefKey)).length() == 3) {
                                scpn = scpn.substring(0, 2);
                                pubObj.put(pubKey, scpn);
                            }
                        } else {
                            // Every other pair copies the local value unchanged under its cloud
                            // name. A missing local key makes get throw, and only that pair is
                            // skipped.
                            Object value = prefObj.get(prefKey);
                            pubObj.put(pubKey, value);
                        }
                    } catch (JSONException e) {
                        // A key that is missing or has the wrong type is skipped, and the later
                        // pairs are still copied, as in mergeSettings.
                        continue;
                    }
                }
            }
        }
        AppMethodBeat.o(120693);
    }

    /**
     * 构造MH开关的字符串
     */
    public final String buildMaskString(PrefEditor pref) {
        AppMethodBeat.i(120706);
        String value = null;
        if (ImeSettings2.switchFlags != null) {
            StringBuilder sb = new StringBuilder();
            // The byte counter can count only to 127, so switchFlags must hold no more than 127
            // entries. The result is null when switchFlags is null.
            for (byte i = 0; i < ImeSettings2.switchFlags.length; i++) {
                boolean switchValue = false;
                // When MHi is not stored, positions 0, 1, 2, 6, 7 and 8 default to on and all
                // other positions to off.
                if (i == 0 || i == 1 || i == 2 || i == 6 || i == 7 || i == 8) {
                    switchValue = true;
                }
                // Positions 14 and 15 are always sent as '0', whatever is stored for them.
                if (i == 14 || i == 15) {
                    sb.append('0');
                } else {
                    // The result has one digit per entry of switchFlags. For example, with four
                    // entries and only MH3 stored as true, the result is "1111". With MH1 also
                    // stored as false, it becomes "1011".
                    sb.append(pref.getBoolean("MH" + i, switchValue) ? '1' : '0');
                }
            }
            value = sb.toString();
        }
        AppMethodBeat.o(120706);
        return value;
    }

    /**
     * 根据字符串设置MH开关
     *
     * @param pref
     */
    public final boolean restoreMaskString(String strMask, PrefEditor pref) {
        AppMethodBeat.i(120714);
        if (strMask != null) {
            char[] temp = strMask.toCharArray();
            int length = temp.length;
            // Characters beyond the length of switchFlags are ignored. A shorter string leaves the
            // remaining switches unchanged. switchFlags must not be null here.
            if (length > ImeSettings2.switchFlags.length) {
                length = ImeSettings2.switchFlags.length;
            }

            // Positions 14 and 15 are skipped, so whatever the mask holds there never reaches MH14
            // or MH15.
            for (int i = 0; i < length; i++) {
                if (i != 14 && i != 15) {
                    // Any character above '0' sets the switch, and '0' or anything below it clears
                    // it. For example, "101" sets MH0, clears MH1 and sets MH2.
                    if (temp[i] - '0' > 0) {
                        pref.putBoolean("MH" + i, true);
                    } else {
                        pref.putBoolean("MH" + i, false);
                    }
                }
            }
        }
        AppMethodBeat.o(120714);
        // The result is always false, whatever was written, and applySettings does not use it.
        return false;
    }

    /**
     * 从本地缓存的配置文件恢复设置
     */
    public final boolean restoreSettings(Context context) {
        AppMethodBeat.i(120741);
        // loadLocalInfo fills localInfo. backupInfo must also already be set; finishTask and reset
        // clear both. Without both records nothing is restored.
        loadLocalInfo();
        JSONObject phraseInfo = localInfo;
        if (phraseInfo != null && backupInfo != null) {
            try {
                // Phrases are imported first. When the cached phrase file exists but imports
                // nothing, no setting is touched and false is returned.
                if (isSafeToRestore(FilePathManager.getInstance().getInternalCachePath("PUB_PHRASE.RES"))) {
                    JSONObject androidSettings = readJsonFile("android.conf");// 读本地缓存配置文件
                    JSONObject olStoredSettings = readJsonFile("pub.conf");// 读本地缓存配置文件

                    // With no cached settings file, the current preferences are read instead. Only
                    // the cloud values merged in below can then change anything.
                    if (androidSettings == null) {
                        androidSettings = new JSONObject();
                        saveSettingsToJson(ImeGlobal.imeService, androidSettings);
                    }
                    // The merge must finish before applySettings runs, because the cloud values
                    // overwrite entries in androidSettings and the result of that overwrite is
                    // what gets written.
                    mergeSettings(androidSettings, olStoredSettings);// 合并全部设置项
                    // The result of applySettings is not checked. restoreSettings returns true
                    // once the call has been made.
                    applySettings(androidSettings, context);// 恢复开关数据
                    AppMethodBeat.o(120741);
                    return true;
                } else {
                    AppMethodBeat.o(120741);
                    return false;
                }
            } catch (Exception e) {
                // Any exception, including a runtime one from the import or from the preference
                // writes, ends the restore with false.
                AppMethodBeat.o(120741);
                return false;
            }
        }
        AppMethodBeat.o(120741);
        return false;
    }

    /**
     * 判断备份中的设置项是否可以恢复
     *
     * @param settings
     * @param value
     */
    public final boolean isRestorableKey(JSONObject settings, int value) {
        AppMethodBeat.i(120763);
        // Rejects an index outside the PreferenceKeys table, a null settings object, and a key the
        // backup does not contain. Missing keys are therefore never written on restore.
        if (value < 0 || value >= PreferenceKeys.getInstance().getKeyCount() || settings == null) {
            AppMethodBeat.o(120763);
            return (false);
        }
        String key = PreferenceKeys.getInstance().getKey(value);
        if (TextUtils.isEmpty(key) || !settings.has(key)) {
            AppMethodBeat.o(120763);
            return (false);
        }
        boolean restorable = false;
        switch (value) {
            case 12:
            case 54:
            case 58:
            case 64:
            case 186: {
                // getString turns a stored number into its text, so a byte 2 saved by
                // saveSettingsToJson reads as "2". These keys accept only 0, 1 or 2.
                try {
                    restorable = isSingleDigitBelow(settings.getString(key), 3);
                } catch (Exception e) {
                    // not restorable
                }
                break;
            }
            // Key 43 accepts 0 to 3, and applySettings then writes a 1 back as 2.
            case 43: {
                try {
                    restorable = isSingleDigitBelow(settings.getString(key), 4);
                } catch (Exception e) {
                    // not restorable
                }
                break;
            }
            case 323: {
                try {
                    restorable = isSingleDigitBelow(settings.getString(key), 2);
                } catch (Exception e) {
                    // not restorable
                }
                break;
            }
            // Key 55 is never restored, though saveSettingsToJson backs it up.
            case 55: {
                AppMethodBeat.o(120763);
                return (false);
            }
            case 129: {
                try {
                    // The int must be a valid index into the CPIDXVALUE string array.
                    // isArrayIndexValid needs the IME service, so without it the key is rejected.
                    restorable = isArrayIndexValid(R.array.CPIDXVALUE, settings.getInt(key));
                } catch (Exception e) {
                    // not restorable
                }
                break;
            }
            case 48: {
                try {
                    restorable = isArrayIndexValid(R.array.CLRINDEX, settings.getInt(key));
                } catch (Exception e) {
                    // not restorable
                }
                break;
            }
            case 156: {
                try {
                    String strValue = settings.getString(key);
                    // The text form must be a single character that parses as an int below 20. A
                    // saved 12 reads as "12" and is rejected.
                    if (TextUtils.isEmpty(strValue) || strValue.length() != 1) {
                        AppMethodBeat.o(120763);
                        return (false);
                    }
                    int intValue = Integer.parseInt(strValue);
                    restorable = (intValue < 20);
                } catch (Exception e) {
                    // not restorable
                }
                break;
            }
            case 160: {
                try {
                    // Mode 1 is never restored. Any other int is accepted, such as the 2 that
                    // mergeSettings writes for a cloud false.
                    int mode = settings.getInt(key);
                    if (1 == mode) {
                        AppMethodBeat.o(120763);
                        return (false);
                    }
                    restorable = true;
                } catch (Exception e) {
                    // not restorable
                }
                break;
            }
            default:
                // Keys without a rule, booleans included, pass once they are present. A value of
                // the wrong type then shows up as a JSONException in applySettings, which aborts
                // the whole apply.
                restorable = true;
                break;
        }
        AppMethodBeat.o(120763);
        return (restorable);
    }

    /**
     * 判断是否为一位数字，且范围在count之内
     *
     * @param str
     */
    public final boolean isSingleDigitBelow(String str, int count) {
        AppMethodBeat.i(120767);
        // The length check rules out signs, so "-1" is rejected. A non-digit such as "a" makes
        // parseInt throw NumberFormatException, which this method does not catch; isRestorableKey
        // catches it and rejects the key. For example, "2" with count 3 passes and "3" fails.
        if (str != null && str.length() == 1) {
            int intValue = Integer.parseInt(str);
            if (intValue >= 0 && intValue < count) {
                AppMethodBeat.o(120767);
                return (true);
            }
        }
        AppMethodBeat.o(120767);
        return (false);
    }

    /**
     * 判断value是否在数组范围之内
     *
     * @param arrayID
     * @param value
     */
    public final boolean isArrayIndexValid(int arrayID, int value) {
        AppMethodBeat.i(120771);
        InputMethodService imeService = ImeGlobal.imeService;
        // The array is read from the IME service's resources. With no service running, every index
        // is rejected.
        if (imeService != null) {
            String[] values = imeService.getResources().getStringArray(arrayID);
            // Valid indexes run from 0 to length minus 1: with a five-entry array, 4 passes and 5
            // fails.
            if (values == null || value < 0 || value >= values.length) {
                AppMethodBeat.o(120771);
                return (false);
            }
            AppMethodBeat.o(120771);
            return (true);
        }
        AppMethodBeat.o(120771);
        return (false);
    }

    /**
     * 将备份数据写回本地设置
     *
     * @param settings
     */
    public final boolean applySettings(JSONObject settings, Context context) {
        AppMethodBeat.i(120854);
        // Returns false without writing anything when there is nothing to apply or no preference
        // editor.
        if (settings == null) {
            AppMethodBeat.o(120854);
            return (false);
        }
        PrefEditor pref = AppPrefs.legacyLog;
        if (pref == null) {
            AppMethodBeat.o(120854);
            return (false);
        }
        try {
            // Each block below checks one key with isRestorableKey and converts the value back to
            // its local type. The writes go into the editor and are committed together by
            // pref.apply() at the end.
            String primaryKey = null;
            int primaryGroupValue = 0;

            primaryKey = PreferenceKeys.getInstance().getKey(16);
            if (isRestorableKey(settings, 16)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(154);
            if (isRestorableKey(settings, 154)) {
                // The MH switches are restored from their digit string. The return value of
                // restoreMaskString is always false and is ignored.
                restoreMaskString(settings.getString(primaryKey), pref);
            }

            primaryKey = PreferenceKeys.getInstance().getKey(38);
            if (isRestorableKey(settings, 38)) {
                // Written as true whatever value was backed up, matching how saveSettingsToJson
                // stores this key. Keys 41 and 10 below are handled the same way.
                pref.putBoolean(primaryKey, true);
            }

            primaryKey = PreferenceKeys.getInstance().getKey(39);
            if (isRestorableKey(settings, 39)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(40);
            if (isRestorableKey(settings, 40)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(41);
            if (isRestorableKey(settings, 41)) {
                pref.putBoolean(primaryKey, true);
            }

            primaryKey = PreferenceKeys.getInstance().getKey(43);
            if (isRestorableKey(settings, 43)) {
                // A restored 1 is written as "2". The other accepted values, 0, 2 and 3, are
                // written as their own digit text.
                if (1 == settings.getInt(primaryKey)) {
                    pref.putString(primaryKey, String.valueOf(2));
                } else pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(247);
            if (isRestorableKey(settings, 247)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(44);
            if (isRestorableKey(settings, 44)) {
                // Digit keys were backed up as numbers and are written back as strings, so 2
                // becomes "2", the form saveSettingsToJson reads with charAt(0). Keys 44, 301 and
                // 336 have no range rule in isRestorableKey and are accepted whenever they are
                // present.
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(301);
            if (isRestorableKey(settings, 301)) {
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(336);
            if (isRestorableKey(settings, 336)) {
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(186);
            if (isRestorableKey(settings, 186)) {
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(12);
            if (isRestorableKey(settings, 12)) {
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            // 三位字符串拆成三个开关
            primaryKey = PreferenceKeys.getInstance().getKey(155);
            // Splits the three-character string back into keys 13, 14 and 319 by position. Any
            // character above '0' means on, so "101" turns 13 on, 14 off and 319 on. A string of
            // any other length writes nothing.
            if (isRestorableKey(settings, 155)) {
                String inputCandidate;
                if ((inputCandidate = settings.getString(primaryKey)) != null && inputCandidate.length() == 3) {
                    char value[] = inputCandidate.toCharArray();
                    pref.putBoolean(PreferenceKeys.getInstance().getKey(13), value[0] - '0' > 0);
                    pref.putBoolean(PreferenceKeys.getInstance().getKey(14), value[1] - '0' > 0);
                    pref.putBoolean(PreferenceKeys.getInstance().getKey(319), value[2] - '0' > 0);
                }
            }

            primaryKey = PreferenceKeys.getInstance().getKey(10);
            if (isRestorableKey(settings, 10)) {
                pref.putBoolean(primaryKey, true);
            }

            primaryKey = PreferenceKeys.getInstance().getKey(11);
            if (isRestorableKey(settings, 11)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(37);
            if (isRestorableKey(settings, 37)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(42);
            if (isRestorableKey(settings, 42)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(55);
            if (isRestorableKey(settings, 55)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(56);
            if (isRestorableKey(settings, 56)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(58);
            if (isRestorableKey(settings, 58)) {
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(69);
            if (isRestorableKey(settings, 69)) {
                // The skin level is applied through the same choice of config class as in
                // saveSettingsToJson and is also stored under key 69.
                int skinIndex = settings.getInt(primaryKey);
                SkinConfig skinConfigs = ImeGlobal.isAbTestEnabled() ? new SkinConfigNew() : new SkinConfigOld();
                skinConfigs.setLevel(skinIndex);
                pref.putInt(primaryKey, skinIndex);
            }

            primaryKey = PreferenceKeys.getInstance().getKey(345);
            if (isRestorableKey(settings, 345)) {
                // A non-zero layout mode first turns the split keymap off if it is on, and the
                // mode is then applied through CloudBarSettings. Key 345 itself is not written to
                // the editor.
                int layoutMode = settings.getInt(primaryKey);
                if (layoutMode != 0 && ImeGlobal.isSplitKeymapEnabled())
                    ImeGlobal.toggleKeymapSplit(false);
                CloudBarSettings.applyLayoutMode(layoutMode);
            }

            primaryKey = PreferenceKeys.getInstance().getKey(346);
            if (isRestorableKey(settings, 346)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(366);
            if (isRestorableKey(settings, 366)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(347);
            if (isRestorableKey(settings, 347)) {
                // A restored true does not write key 347. Instead it sets smsCodeKey, commits it
                // at once and starts the observer, and only when the account manager can show SMS
                // codes or the device supports them. A restored false releases the observer and
                // writes false into the editor.
                boolean smsKey = settings.getBoolean(primaryKey);
                if (smsKey) {
                    if (AccountManager3.getInstance().canShowSmsCode() || VIVOUtils.supportsSmsCode()) {
                        AppPrefs.legacyLog.putBoolean(PrefKeys.smsCodeKey, true).apply();
                        AccountManager3.getInstance().startSmsObserverIfAllowed();
                    }
                } else {
                    AccountManager3.getInstance().releaseObserver();
                    pref.putBoolean(primaryKey, smsKey);
                }
            }

            primaryKey = PreferenceKeys.getInstance().getKey(348);
            if (isRestorableKey(settings, 348)) {
                boolean switchKey = settings.getBoolean(primaryKey);
                // The keyboard height is adjusted right away, before the value is stored.
                SettingsPreferenceHandler.adjustKeyboardHeight(switchKey, false);
                pref.putBoolean(primaryKey, switchKey);
            }

            primaryKey = PreferenceKeys.getInstance().getKey(63);
            if (isRestorableKey(settings, 63)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(64);
            if (isRestorableKey(settings, 64)) {
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(65);
            if (isRestorableKey(settings, 65)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(66);
            if (isRestorableKey(settings, 66)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(67);
            if (isRestorableKey(settings, 67)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(68);
            if (isRestorableKey(settings, 68)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(70);
            if (isRestorableKey(settings, 70)) {
                pref.putInt(primaryKey, settings.getInt(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(350);
            // Key 350 bypasses isRestorableKey and is accepted only as 0 or 1; any other size
            // leaves the local value alone. A value that is not a number makes getInt throw, which
            // aborts the whole apply.
            if (settings.has(primaryKey)) {
                int resultSize = settings.getInt(primaryKey);
                if (resultSize == 0 || resultSize == 1) {
                    pref.putInt(primaryKey, resultSize);
                }
            }

            primaryKey = PreferenceKeys.getInstance().getKey(156);
            if (isRestorableKey(settings, 156)) {
                pref.putInt(primaryKey, settings.getInt(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(71);
            // The four sound levels use has() instead of isRestorableKey, and each defaults to 5
            // when its value is not a number. backUpDataOK records whether any of them was
            // present. It gates the three sys_sound_state flags below and the sound reload after
            // the commit.
            primaryGroupValue = 5;
            boolean backUpDataOK = false;
            if (settings.has(primaryKey)) {
                pref.putInt(primaryKey, settings.optInt(primaryKey, primaryGroupValue));
                backUpDataOK = true;
            }
            primaryKey = PreferenceKeys.getInstance().getKey(199);
            if (settings.has(primaryKey)) {
                pref.putInt(primaryKey, settings.optInt(primaryKey, primaryGroupValue));
                backUpDataOK = true;
            }
            primaryKey = PreferenceKeys.getInstance().getKey(198);
            if (settings.has(primaryKey)) {
                pref.putInt(primaryKey, settings.optInt(primaryKey, primaryGroupValue));
                backUpDataOK = true;
            }
            primaryKey = PreferenceKeys.getInstance().getKey(77);
            if (settings.has(primaryKey)) {
                pref.putInt(primaryKey, settings.optInt(primaryKey, primaryGroupValue));
                backUpDataOK = true;
            }
            if (backUpDataOK) {
                primaryKey = "sys_sound_state_in_machine_skin";
                // Each flag is restored only when present, and all three are skipped when no sound
                // level came back.
                if (settings.has(primaryKey)) {
                    pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
                }
                primaryKey = "sys_sound_state_in_sound_skin";
                if (settings.has(primaryKey)) {
                    pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
                }
                primaryKey = "sys_sound_state_in_def_skin";
                if (settings.has(primaryKey)) {
                    pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
                }
            }

            primaryKey = PreferenceKeys.getInstance().getKey(72);
            if (isRestorableKey(settings, 72)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(74);
            // Key 74 is set to true on every restore, whether or not the backup contains it.
            pref.putBoolean(primaryKey, true);

            primaryKey = PreferenceKeys.getInstance().getKey(75);
            if (isRestorableKey(settings, 75)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }
            primaryKey = "enable_sym26_panel";
            if (settings.has(primaryKey)) {
                // These two keys go to defaultLog rather than to the legacyLog editor used for
                // everything else.
                AppPrefs.defaultLog.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }
            primaryKey = "pref_key_personalize_ad";
            if (settings.has(primaryKey)) {
                AppPrefs.defaultLog.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(45);
            if (isRestorableKey(settings, 45)) {
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(46);
            if (isRestorableKey(settings, 46)) {
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(47);
            if (isRestorableKey(settings, 47)) {
                pref.putInt(primaryKey, settings.getInt(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(48);
            if (isRestorableKey(settings, 48)) {
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(49);
            if (isRestorableKey(settings, 49)) {
                pref.putInt(primaryKey, settings.getInt(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(159);
            if (isRestorableKey(settings, 159)) {
                // The single backed-up value goes to key 50 on a tablet and to key 51 otherwise.
                if (AppInitializer.isTablet()) {
                    pref.putBoolean(PreferenceKeys.getInstance().getKey(50), settings.getBoolean(primaryKey));
                } else {
                    pref.putBoolean(PreferenceKeys.getInstance().getKey(51), settings.getBoolean(primaryKey));
                }
            }

            primaryKey = PreferenceKeys.getInstance().getKey(160);
            if (isRestorableKey(settings, 160)) {
                // Key 160 arrives here as any int except 1; see isRestorableKey.
                pref.putInt(primaryKey, settings.getInt(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(53);
            if (isRestorableKey(settings, 53)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(54);
            if (isRestorableKey(settings, 54)) {
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(299);
            if (isRestorableKey(settings, 299)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(263);
            if (isRestorableKey(settings, 263)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(293);
            if (isRestorableKey(settings, 293)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(86);
            if (isRestorableKey(settings, 86)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(109);
            if (isRestorableKey(settings, 109)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(125);
            if (isRestorableKey(settings, 125)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(111);
            if (isRestorableKey(settings, 111)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(90);
            if (isRestorableKey(settings, 90)) {
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(124);
            if (isRestorableKey(settings, 124)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(129);
            if (isRestorableKey(settings, 129)) {
                pref.putString(primaryKey, String.valueOf(settings.getInt(primaryKey)));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(94);
            if (isRestorableKey(settings, 94)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(161);
            if (isRestorableKey(settings, 161)) {
                pref.putInt(primaryKey, settings.getInt(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(162);
            if (isRestorableKey(settings, 162)) {
                pref.putInt(primaryKey, settings.getInt(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(187);
            if (isRestorableKey(settings, 187)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(163);
            if (isRestorableKey(settings, 163)) {
                // The switch map under key 163 is applied through restoreSwitches, which can only
                // turn switches off.
                restoreSwitches(settings.getString(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(57);
            if (isRestorableKey(settings, 57)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(59);
            if (isRestorableKey(settings, 59)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(60);
            if (isRestorableKey(settings, 60)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(269);
            if (isRestorableKey(settings, 269)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(272);
            if (isRestorableKey(settings, 272)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(112);
            if (isRestorableKey(settings, 112)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(100);
            if (isRestorableKey(settings, 100)) {
                pref.putInt(primaryKey, settings.getInt(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(130);
            if (isRestorableKey(settings, 130)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(131);
            if (isRestorableKey(settings, 131)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(132);
            if (isRestorableKey(settings, 132)) {
                // Key 132 was backed up as a string and is restored as one.
                pref.putString(primaryKey, settings.getString(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(133);
            if (isRestorableKey(settings, 133)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(206);
            if (isRestorableKey(settings, 206)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(314);
            if (isRestorableKey(settings, 314)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(313);
            if (isRestorableKey(settings, 313)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(207);
            if (isRestorableKey(settings, 207)) {
                pref.putInt(primaryKey, settings.getInt(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(311);
            if (isRestorableKey(settings, 311)) {
                pref.putInt(primaryKey, settings.getInt(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(312);
            if (isRestorableKey(settings, 312)) {
                pref.putInt(primaryKey, settings.getInt(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(208);
            if (isRestorableKey(settings, 208)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(214);
            if (isRestorableKey(settings, 214)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(228);
            if (isRestorableKey(settings, 228)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            // uniqueResultSwitchKey is set to true on every restore, as key 74 is.
            pref.putBoolean(PrefKeys.uniqueResultSwitchKey, true);

            primaryKey = PreferenceKeys.getInstance().getKey(197);
            if (isRestorableKey(settings, 197)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(344);
            if (isRestorableKey(settings, 344)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(351);
            if (isRestorableKey(settings, 351)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(352);
            if (isRestorableKey(settings, 352)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(354);
            if (isRestorableKey(settings, 354)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
                // FeatureSwitch3 is reset right after key 354 is written.
                FeatureSwitch3.reset();
            }

            primaryKey = PreferenceKeys.getInstance().getKey(170);
            if (isRestorableKey(settings, 170)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(334);
            if (isRestorableKey(settings, 334)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(355);
            if (isRestorableKey(settings, 355)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(353);
            if (isRestorableKey(settings, 353)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }

            primaryKey = PreferenceKeys.getInstance().getKey(359);
            if (isRestorableKey(settings, 359)) {
                pref.putBoolean(primaryKey, settings.getBoolean(primaryKey));
            }
            // notify changed
            pref.apply();
            // The commit just above writes all editor changes at once. The enabled flag is then
            // raised and the floating view is restarted with the given context. A JSONException
            // earlier skips the commit and everything after it.
            ImeGlobal.isEnabledFlag = true;
            FloatViewManager.getInstance().restart(context);
            // Sound state is reloaded only when a sound level came back: the skin variant is
            // refreshed, the sound switch is saved and the mechanical keyboard sounds are
            // reloaded.
            if (backUpDataOK) {
                ImeSettings2.skinVariant = KeyboardDefaults.getSoundSkinIndex();
                KeyboardDefaults.saveSoundSwitch();
                MechanicalKbUtils.reload();
            }
        } catch (JSONException e) {
            // A wrong type under any accepted key, such as the text "abc" where getInt expects a
            // number, ends the apply here with false.
            AppMethodBeat.o(120854);
            return (false);
        }
        AppMethodBeat.o(120854);
        return (true);
    }

    /**
     * 更新本地缓存数据的MD5值
     *
     * @param path
     * @param digest
     */
    public final void updateMd5(String path, String digest) {
        AppMethodBeat.i(120897);
        // Works on the record loaded by loadLocalInfo. When that record has no entry under path,
        // nothing is written, so the entry must already exist, as applyPhraseInfo creates it. The
        // new digest is stored with mtime reset to 0, and the whole record is saved again.
        loadLocalInfo();
        JSONObject phraseInfo = localInfo;
        if (phraseInfo != null) {
            JSONObject settings = phraseInfo.optJSONObject(path);
            if (settings != null) {
                try {
                    // assign the new digest code
                    settings.put("md5", digest);
                    settings.put("mtime", 0);

                    // save new data to disk
                    phraseInfo.put(path, settings);
                    saveLocalInfo(phraseInfo);
                } catch (JSONException e) {
                }
            }
        }
        AppMethodBeat.o(120897);
    }

    /**
     * 格式化时间
     *
     * @param timeTicks
     */
    public static final String formatDate(int timeTicks) {
        AppMethodBeat.i(120900);
        Calendar cDate = Calendar.getInstance();
        // timeTicks holds seconds. The long literal makes the multiplication run in long, because
        // seconds times 1000 overflow an int for any value above about 2.1 million. The date is
        // taken in the device's default time zone.
        cDate.setTimeInMillis(timeTicks * 1000l);

        int year = cDate.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to get the calendar month.
        int month = cDate.get(Calendar.MONTH) + 1;
        int date = cDate.get(Calendar.DAY_OF_MONTH);

        StringBuilder sb = new StringBuilder();
        sb.append(year).append('-');
        // Month and day are padded to two digits, so month 3 prints as "03" and the result always
        // has the form year-MM-dd.
        if (month < 10) {
            sb.append('0');
        }
        sb.append(month).append('-');
        if (date < 10) {
            sb.append('0');
        }
        sb.append(date);

        String date2 = sb.toString();
        AppMethodBeat.o(120900);
        return date2;
    }

}
