/*
 * Reads, parses and writes lazy corpus data as JSON. readText takes paths starting with "lazy/"
 * from app assets and all other paths from the file system, while readFile reads plain files
 * through FileUtil. parseInfo and parseInfoList turn JSON into LazyInfo and its Item list,
 * infoToString and toJson go the other way, and saveInfo and saveList write the results.
 * getLazyList picks the item list for a type from recent memory, the stored file or the bundled
 * default, in that order. Most errors are swallowed and turn into null or false results.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input.lazy.LazyInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LazyInfoUtils {

    /**
     * Returns the Item list for lazyType. It tries the in-memory recent info (recent type only),
     * then the file at getLazyPath, then the default at getDefaultPath. Null or an empty list
     * comes back when none of them yields items.
     */
    public static ArrayList<LazyInfo.Item> getLazyList(int lazyType) {
        AppMethodBeat.i(149410);

        // 最近使用
        if (lazyType == LazyCorpusManger.DefaultLazy.LAZY_RECENT.getType()) {
            LazyInfo recentInfo = LazyCorpusManger.getInstance().getRecentInfo();
            // The recent type never falls through to files, so an empty or missing recent list
            // gives null.
            if (recentInfo != null && recentInfo.mList != null && recentInfo.mList.size() > 0) {
                ArrayList<LazyInfo.Item> result = recentInfo.mList;
                AppMethodBeat.o(149410);
                return result;
            }
            AppMethodBeat.o(149410);
            return null;
        }

        String lazyStr = LazyInfoUtils
                .readText(AppConfig3.getApplication(),
                        LazyCorpusManger.getLazyPath(lazyType));
        // Keeps the stored-file result, even when it is empty, so the later return paths can hand
        // it back.
        ArrayList<LazyInfo.Item> result = null;
        try {
            if (lazyStr != null) {
                JSONObject json = new JSONObject(lazyStr);
                result = LazyInfoUtils.parseInfoList(json.optJSONArray("List"));
                // An empty list counts as missing, so a stored file with "List": [] falls through
                // to the default.
                if (result != null && result.size() > 0) {
                    AppMethodBeat.o(149410);
                    return result;
                }
            }
        } catch (Exception e) {
        }

        try {
            // The LAZY_MY type has no default fallback, and the stored result is returned as is,
            // possibly null or empty.
            if (lazyType == LazyCorpusManger.DefaultLazy.LAZY_MY.getType()) {
                AppMethodBeat.o(149410);
                return result;
            }
            // Before the defaults are loaded, the type's cache file is removed if it exists.
            File f = new File(LazyCorpusManger.getCacheFilePath(lazyType));
            if (f.exists())
                f.delete();
            String apiStr = LazyInfoUtils
                    .readText(AppConfig3.getApplication(),
                            LazyCorpusManger.getDefaultPath(lazyType));
            // Blank or unreadable default text ends at the final return null.
            if (apiStr != null && apiStr.trim().length() != 0) {
                JSONObject json = new JSONObject(apiStr);
                result = parseInfoList(json.optJSONArray("List"));
                AppMethodBeat.o(149410);
                return result;
            }
        } catch (Exception e) {
            // On a parse failure of the default, the earlier stored-file result is returned, which
            // can be null or empty.
            AppMethodBeat.o(149410);
            return result;
        }
        AppMethodBeat.o(149410);
        return null;
    }

    /**
     * Any exception, including one from a null or malformed strInfo, yields null instead of
     * propagating.
     */
    public static LazyInfo parseInfoString(String strInfo, boolean containList) {
        AppMethodBeat.i(149413);
        LazyInfo result = null;
        try {
            JSONObject json = new JSONObject(strInfo);
            result = parseInfo(json, containList);
        } catch (Exception e) {
            AppMethodBeat.o(149413);
            return null;
        }
        AppMethodBeat.o(149413);
        return result;
    }

    /**
     * Writes the header fields under the same keys parseInfo reads, with the UID under the empty
     * key, but leaves out hide and flag. Each item becomes an object holding only Name. App is
     * added only when non-empty.
     */
    public static String infoToString(LazyInfo info) {
        AppMethodBeat.i(149417);
        JSONObject json = new JSONObject();
        try {
            json.accumulate("", info.mUID);
            json.accumulate("Name", info.mName);
            json.accumulate("Version", info.mVesion);
            json.accumulate("MinImeCode", info.mImeCode);
            if (!TextUtils.isEmpty(info.mAppList))
                json.accumulate("App", info.mAppList);
            JSONArray arrayList = new JSONArray();

            if (info.mList != null) {
                for (LazyInfo.Item temp : info.mList) {
                    JSONObject list = new JSONObject();
                    list.accumulate("Name", temp.name);
                    arrayList.put(list);
                }
            }

            json.put("List", arrayList);

        } catch (org.json.JSONException ole) {
        }
        // A JSONException leaves only the keys set before it, and that partial JSON is still
        // returned.
        String result = json.toString();
        AppMethodBeat.o(149417);
        return result;
    }

    public static String readFile(String filePath) {
        AppMethodBeat.i(149421);
        String temp;
        byte[] buff = null;
        File file = new File(filePath);
        if (file.exists()) {
            // Returns the bytes decoded with the platform default charset. The result is null when
            // the file is missing or FileUtil gives null or zero bytes.
            buff = FileUtil.readFile(file.getAbsolutePath(), false);
            if (buff != null && buff.length > 0) {
                temp = new String(buff);
                AppMethodBeat.o(149421);
                return temp;
            }
        }
        AppMethodBeat.o(149421);
        return null;
    }

    public static LazyInfo loadInfo(String path, boolean containList) {
        AppMethodBeat.i(149411);
        // This goes through readText, so "lazy/" paths come from assets. A missing file makes
        // strInfo null, and parseInfoString then returns null.
        String strInfo = LazyInfoUtils.readText(AppConfig3.getApplication(),
                path);
        LazyInfo result = parseInfoString(strInfo, containList);
        AppMethodBeat.o(149411);
        return result;
    }

    public static String readText(Context context, String filePath) {
        AppMethodBeat.i(149412);
        if (TextUtils.isEmpty(filePath)) {
            AppMethodBeat.o(149412);
            return null;
        }
        // The "lazy/" prefix selects an asset stream, which needs a Context. Other paths are
        // opened as files.
        boolean isAsset = filePath.startsWith("lazy/");
        if (isAsset) {
            if (context == null) {
                AppMethodBeat.o(149412);
                return null;
            }
        }

        InputStream is = null;
        byte[] buff = null;
        try {
            if (isAsset) {
                is = FileUtils8.openAssetStream(context, filePath);
            } else {
                is = new FileInputStream(filePath);
            }
            // The buffer is sized by available() and filled by a single read call.
            buff = new byte[is.available()];
            is.read(buff);
        } catch (Exception e) {
            // Any open or read failure, such as a missing file, makes the method return null.
            buff = null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ex) {

            }
        }
        String strTxt;
        if (buff != null) {
            strTxt = new String(buff);
            AppMethodBeat.o(149412);
            return strTxt;
        }
        AppMethodBeat.o(149412);
        return null;
    }

    /**
     * Absent keys fall back to the opt defaults (0, empty string, false), so missing fields never
     * fail the parse. The item list is parsed only when containList is true and "List" is an
     * array.
     */
    public static LazyInfo parseInfo(JSONObject json, boolean containList) {
        AppMethodBeat.i(149414);
        LazyInfo result = new LazyInfo();
        result.mUID = json.optInt("");
        result.mName = json.optString("Name");
        result.mVesion = json.optInt("Version");
        result.mImeCode = json.optString("MinImeCode");
        result.mAppList = json.optString("App");
        result.mIsHide = json.optBoolean("hide");
        result.flag = json.optInt("flag");
        JSONArray arrayList = json.optJSONArray("List");
        if (arrayList != null && containList) {
            result.mList = parseInfoList(arrayList);
        }

        AppMethodBeat.o(149414);
        return result;
    }

    /**
     * Builds one Item per array element, taking its Name. A null array gives null and an empty
     * array gives an empty list. A non-object element makes optJSONObject return null, which
     * throws a NullPointerException that the callers' catch blocks absorb.
     */
    public static ArrayList<LazyInfo.Item> parseInfoList(
            JSONArray listStr) {
        AppMethodBeat.i(149415);
        if (listStr != null) {
            ArrayList<LazyInfo.Item> list = new ArrayList<>();
            for (int i = 0; i < listStr.length(); i++) {
                LazyInfo.Item li = new LazyInfo.Item();
                li.name = listStr.optJSONObject(i).optString(
                        "Name");
                list.add(li);
            }
            AppMethodBeat.o(149415);
            return list;
        }
        AppMethodBeat.o(149415);
        return null;
    }

    /**
     * Writes the infoToString output to path, replacing any existing content. Returns false for
     * null info or any write failure, and true otherwise.
     */
    public static boolean saveInfo(String path, LazyInfo info) {
        AppMethodBeat.i(149416);
        if (info == null) {
            AppMethodBeat.o(149416);
            return false;
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(new File(path));
            os.write(infoToString(info).getBytes());
            os.flush();
        } catch (Exception e) {
            AppMethodBeat.o(149416);
            return false;
        } finally {
            try {
                if (os != null)
                    os.close();
            } catch (Exception e) {

            }
        }
        AppMethodBeat.o(149416);
        return true;
    }

    /**
     * Puts the toJson form of each non-null info into a "data" array and writes it with FileUtil,
     * in the format loadList reads. A null list throws a NullPointerException.
     */
    public static void saveList(List<LazyInfo> list, String path) {
        AppMethodBeat.i(149418);
        JSONArray array = new JSONArray();
        for (LazyInfo li : list) {
            if (li != null)
                array.put(toJson(li));
        }
        JSONObject json = new JSONObject();
        try {
            json.put("data", array);
        } catch (JSONException e) {
        }

        FileUtil.writeFile(path, json.toString().getBytes());
        AppMethodBeat.o(149418);
    }

    /**
     * Unlike infoToString, this includes hide and flag but no item list, which matches loadList
     * parsing with containList false.
     */
    public static JSONObject toJson(LazyInfo info) {
        AppMethodBeat.i(149419);
        JSONObject result = new JSONObject();
        try {
            result.accumulate("", info.mUID);
            result.accumulate("Name", info.mName);
            result.accumulate("Version", info.mVesion);
            result.accumulate("MinImeCode", info.mImeCode);
            result.accumulate("App", info.mAppList);
            result.accumulate("hide", info.mIsHide);
            result.accumulate("flag", info.flag);
        } catch (JSONException e) {
        }

        AppMethodBeat.o(149419);
        return result;
    }

    public static ArrayList<LazyInfo> loadList(String path) {
        AppMethodBeat.i(149420);
        String json = readFile(path);
        // A missing, empty or blank file gives null. A missing "data" array or malformed JSON is
        // caught below and also gives null.
        if (json == null || json.trim().length() == 0) {
            AppMethodBeat.o(149420);
            return null;
        }
        try {
            JSONObject result = new JSONObject(json);
            JSONArray data = result.getJSONArray("data");
            ArrayList<LazyInfo> list = new ArrayList<>();

            for (int i = 0; i < data.length(); i++) {
                LazyInfo tmp = parseInfo(data.optJSONObject(i), false);
                if (tmp != null) {
                    list.add(tmp);
                }
            }
            AppMethodBeat.o(149420);
            return list;

        } catch (Exception e) {
        }
        AppMethodBeat.o(149420);
        return null;
    }
}
