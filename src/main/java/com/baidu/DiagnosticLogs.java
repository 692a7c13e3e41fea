/*
 * Gathers diagnostic state into a JSON array string and encodes log records as bytes or as a text
 * file. buildDiagnosticInfo appends values in a fixed order: preference entries, a cache meta
 * version, package and service details, core file sizes, two trace-buffer snapshots, then popup,
 * skin, voice-session and storage details, and finally every dispatcher log line. Elements carry
 * no keys, so each one's meaning comes from its position, and a read that fails inside its own try
 * adds nothing and shifts every later element. encodeLogs packs records into a little-endian byte
 * stream, and writeLogFile writes one record as text under the external flywheel directory.
 */
package com.baidu;

import com.baidu.ResourceStrings;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.input.ImeService;
import com.baidu.input.common.utils.ZipLoader;
import com.baidu.input.pub.PreferenceKeys;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class DiagnosticLogs {
    public static String buildDiagnosticInfo(Application application) {
        JSONArray jSONArray2 = new JSONArray();
        PrefEditor prefEditor = null;
        // If reading the shared preference handle throws, prefEditor stays null and every
        // preference-based element below is skipped instead of ending the method.
        try {
            prefEditor = AppPrefs.legacyLog;
        } catch (Throwable unused) {
        }
        try {
            // The first four elements are three strings that default to "default" and one int that
            // defaults to 0; if any of these reads throws, the method returns only what was
            // already added.
            if (prefEditor != null) {
                String value = prefEditor.getString(142, "default");
                String value2 = prefEditor.getString(144, "default");
                String value3 = prefEditor.getString(209, "default");
                jSONArray2.put(value);
                jSONArray2.put(value2);
                jSONArray2.put(value3);
                jSONArray2.put(prefEditor.getInt(223, 0));
            }
        } catch (Throwable unused) {
            return jSONArray2.toString();
        }
        try {
            String str = "";
            try {
                // A literal 0 and then emptyIfNull("") are put here, so these two positions always
                // hold 0 and an empty string.
                jSONArray2.put(0);
            } catch (Throwable unused2) {
            }
            jSONArray2.put(emptyIfNull(str));
            String str2 = "";
            try {
                // On failure str2 stays "", so the version slot is still filled, with an empty
                // string.
                str2 = String.valueOf(ImeGlobal.getCacheManager().getMetaVersion());
            } catch (Throwable unused3) {
            }
            jSONArray2.put(emptyIfNull(str2));
            jSONArray2.put(AppConfig3.getPackageName2());
            // With no service instance an empty string keeps this slot.
            if (ImeGlobal.imeService != null) {
                jSONArray2.put(ImeGlobal.imeService.inputInfo);
            } else {
                jSONArray2.put("");
            }
            // If the mode lookup throws, nothing is added here and every later element moves up
            // one position.
            try {
                jSONArray2.put(DeviceLevel.getCurrentInputMode());
            } catch (Throwable unused4) {
            }
            // Added only when prefEditor is non-null; the key comes from PreferenceKeys for id
            // 149, and the value defaults to "".
            if (prefEditor != null) {
                jSONArray2.put(prefEditor.getString(PreferenceKeys.getInstance().getKey(149), ""));
            }
            // The current time in milliseconds, followed by a trailing space.
            StringBuilder sb = new StringBuilder(System.currentTimeMillis() + " ");
            jSONArray2.put(sb.toString());
            StringBuilder sb2 = new StringBuilder();
            // Reads entries 37 and then 0 of the core file list and builds "name:size|" for each,
            // where size is the byte length or -1 for a missing file; a 2048-byte file yields
            // "name:2048|". A null list gives an empty element. A list shorter than 38 entries
            // throws, and the outer catch then ends collection with what was gathered.
            String[] coreIptFiles = ResourceStrings.getCoreIptFiles();
            if (coreIptFiles != null) {
                int[] iArr = {37, 0};
                int i = 0;
                while (true) {
                    if (i >= 2) {
                        break;
                    }
                    String str3 = coreIptFiles[iArr[i]];
                    File file = new File(FilePathManager.getInstance().getInternalFilesPath(str3));
                    sb2.append(str3);
                    sb2.append(":");
                    sb2.append(file.exists() ? Long.valueOf(file.length()) : "-1");
                    sb2.append("|");
                    i++;
                }
            }
            jSONArray2.put(emptyIfNull(sb2.toString()));
            // Null snapshots become "", so each buffer always takes one slot.
            String primaryLog = TraceLogHelper.getPrimaryBuffer().snapshot();
            if (primaryLog == null) {
                primaryLog = "";
            }
            jSONArray2.put(primaryLog);
            String secondaryLog = TraceLogHelper.getSecondaryBuffer().snapshot();
            if (secondaryLog == null) {
                secondaryLog = "";
            }
            jSONArray2.put(secondaryLog);
            try {
                // The strategy is cast to SoftPopwinManager. If the lookup or the cast throws, the
                // element is skipped; a null strategy gives "".
                PopupStrategy popupStrategy = ServiceLocator2.get(ImeHost.class).getLayoutSettings().getPopupStrategy();
                jSONArray2.put(popupStrategy != null ? ((SoftPopwinManager) popupStrategy).getDebugInfo() : "");
            } catch (Throwable unused5) {
            }
            jSONArray2.put(SkinLoadListener.lastErrorMessage);
            jSONArray2.put(SkinLoadListener.debugInfo);
            jSONArray2.put(TraceLogHelper.getRecentEvents().toString());
            jSONArray2.put(ScaleConfigProvider.cssName);
            jSONArray2.put(ImeService.lifecycleLog);
            jSONArray2.put("LastVoiceErrorCode: " + BasicVoiceController.getSessionKey());
            jSONArray2.put("LastVoiceErrorPid: " + BasicVoiceController.getSessionLevel());
            jSONArray2.put("LastVoiceErrorKey: " + BasicVoiceController.getSessionFlag());
            jSONArray2.put("LastVoiceErrorSn: " + BasicVoiceController.getSessionSource());
            // File.length() returns 0 for a missing file, so an absent store shows as "mmkv:0".
            jSONArray2.put("mmkv:" + new File(FilePathManager.getInstance().getInternalFilesPath("mmkv/mmkv.default")).length());
            if (KvStoreRegistry.manager != null) {
                jSONArray2.put("storage_build_info:" + KvStoreRegistry.manager.getCostTimeLog());
            }
            try {
                // Each dispatcher log line becomes its own element at the end; a failure part-way
                // keeps the lines already added.
                if (TraceDispatcher.logs != null && TraceDispatcher.logs.size() > 0) {
                    for (String str4 : TraceDispatcher.logs) {
                        jSONArray2.put(str4);
                    }
                }
            } catch (Throwable unused7) {
            }
        } catch (Throwable unused8) {
        }
        return jSONArray2.toString();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give "", and any other string is
     * returned unchanged.
     */
    public static String emptyIfNull(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Each record is written as a 4-byte hash, a 2-byte count and a 4-byte length, all low byte
     * first, then the sealed payload; hash 0x01020304 is written as 04 03 02 01.
     */
    public static byte[] encodeLogs(List<? extends MapRecord> list) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Iterator<? extends MapRecord> it = list.iterator();
        while (it.hasNext()) {
            MapRecord next = it.next();
            String str = "";
            // A NativeModeSettings record becomes main parsed as a JSON array, with extend
            // appended as a nested array at its end. If either part fails to parse, the payload
            // text stays "".
            if (next instanceof NativeModeSettings) {
                try {
                    JSONArray jSONArray = new JSONArray(next.getMain());
                    jSONArray.put(new JSONArray(next.getExtend()));
                    str = jSONArray.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Every other record is plain text: main, extend, then the record time formatted
                // in the default locale and time zone, ending in a newline.
                str = next.getMain() + next.getExtend() + " time = " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Long.valueOf(next.getTime())) + "\n";
            }
            int hash = next.getHash();
            byteArrayOutputStream.write((byte) (hash & 255));
            byteArrayOutputStream.write((byte) ((hash >> 8) & 255));
            byteArrayOutputStream.write((byte) ((hash >> 16) & 255));
            byteArrayOutputStream.write((byte) ((hash >> 24) & 255));
            // Only the low 16 bits of the count are kept. A count of 70000 becomes 4464 (70000 -
            // 65536), written as 0x70 then 0x11.
            short count = (short) next.getCount();
            byteArrayOutputStream.write((byte) (count & 255));
            byteArrayOutputStream.write((byte) ((count >> 8) & 255));
            // The text is encoded with the platform default charset before sealing. If seal
            // returns null, the length and payload are left out, and the record is only its 6
            // header bytes.
            byte[] seal = ZipLoader.seal(str.getBytes(), true);
            if (seal != null) {
                int length = seal.length;
                byteArrayOutputStream.write((byte) (length & 255));
                byteArrayOutputStream.write((byte) ((length >> 8) & 255));
                byteArrayOutputStream.write((byte) ((length >> 16) & 255));
                byteArrayOutputStream.write((byte) ((length >> 24) & 255));
                byteArrayOutputStream.write(seal, 0, length);
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Does nothing for a null record. Otherwise it writes main's first array element, a newline
     * and extend into the named file. JSON and I/O errors are swallowed, so a failed write leaves
     * either no file or a partial one.
     */
    public static void writeLogFile(MapRecord mapRecord, String str) {
        if (mapRecord != null) {
            try {
                JSONArray jSONArray = new JSONArray(mapRecord.getMain());
                String externalFilesPath = FilePathManager.getInstance().getExternalFilesPath("/flywheel/");
                File file = new File(externalFilesPath);
                // mkdir creates only the last directory level, so the parent path must already
                // exist.
                if (!file.exists()) {
                    file.mkdir();
                }
                // str is appended to the path as is, with no separator added.
                FileWriter fileWriter = new FileWriter(externalFilesPath + str);
                try {
                    fileWriter.write(jSONArray.getString(0));
                    fileWriter.write("\n");
                    fileWriter.write(mapRecord.getExtend());
                    fileWriter.flush();
                } finally {
                    // Runs even when a write throws, so the file handle is always released.
                    fileWriter.close();
                }
            } catch (JSONException | IOException unused) {
            }
        }
    }
}
