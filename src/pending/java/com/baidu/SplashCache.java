/*
 * Fetches splash client info and keeps it in one JSON file, splashInfo.json, under the external
 * cache folder splash_cache/. load returns the network observable from the ClientInfoRequest built
 * in the constructor. save parses a response string, wraps its data object as ClientInfo together
 * with the current time in a TimestampedData, and rewrites the file. getSession reads the file
 * back into a TimestampedData, and clear deletes the file. All four share the same folder and file
 * name, so those must change together.
 */
package com.baidu;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 加载开屏接口数据，并缓存到磁盘
 */
public class SplashCache implements ContentStore {
    public static final String TAG;

    public ClientInfoRequest loader;

    static {
        AppMethodBeat.i(71540);
        TAG = SplashCache.class.getSimpleName();
        new AtomicInteger(1);
        new AtomicInteger(1);
        AppMethodBeat.o(71540);
    }

    public SplashCache(Activity activity, String track) {
        AppMethodBeat.i(71464);
        loader = new ClientInfoRequest(new ClientInfoParams(activity, "APP_KEY_PLACEHOLDER", track));
        AppMethodBeat.o(71464);
    }

    @Override
    public Observable3<ResponseBody> load() {
        AppMethodBeat.i(71469);
        Observable3<ResponseBody> observable = null;
        // loader is public and may be set to null by other code; load then returns null instead of
        // an observable.
        if (loader != null) {
            observable = loader.fetchClientInfo();
        }
        AppMethodBeat.o(71469);
        return observable;
    }


    @Override
    public void clear() {
        AppMethodBeat.i(71522);
        String cacheFile = FilePathManager.getInstance().getExternalCachePath("splash_cache/") + "splashInfo.json";
        File f = new File(cacheFile);
        // Deletes and logs only when the file exists; with no file, clear does nothing.
        if (f.exists()) {
            Logger5.debug(TAG, "delete splash cache" + FileUtils8.deleteFile(cacheFile));
        }
        AppMethodBeat.o(71522);
    }

    @Override
    public TimestampedData getSession() {
        AppMethodBeat.i(71475);
        // When the file is missing or unreadable, readCacheFile gives null, and that null is
        // passed straight to the parser.
        String jsonData = readCacheFile();
        Gson parser2 = new JsonBuilder().create();
        TimestampedData dataTimestampedData =  parser2.fromJson(jsonData, TimestampedData.class);
        AppMethodBeat.o(71475);
        return dataTimestampedData;
    }

    /**
     * Returns null when the file is missing or reading fails. The bytes are decoded with the
     * platform default charset, the same one save uses to write them.
     */
    public final String readCacheFile() {
        AppMethodBeat.i(71487);
        String folderPath = FilePathManager.getInstance().getExternalCachePath("splash_cache/");
        File dataFile = new File(folderPath, "splashInfo.json");

        ByteArrayOutputStream stringBuilder = new ByteArrayOutputStream();
        if (dataFile.exists()) {
            int a;
            FileInputStream f = null;
            try {
                f = new FileInputStream(dataFile);
                // Bytes are buffered and decoded once at the end, so multi-byte characters are
                // never split across reads.
                while ((a = f.read()) != -1) {
                    stringBuilder.write(a);
                }
                // The finally block still closes the stream and ends the trace on this successful
                // return.
                return stringBuilder.toString();

            } catch (FileNotFoundException e) {
                Logger5.printStackTrace(e);
            } catch (IOException e) {
                Logger5.printStackTrace(e);
            } finally {
                IoUtils4.closeQuietly(f);
                AppMethodBeat.o(71487);
            }
            // Reached only after a read exception has been caught and logged.
            return null;
        }
        AppMethodBeat.o(71487);
        return null;
    }


    @Override
    public void save(String info) {
        AppMethodBeat.i(71511);
        try {
            // Null or empty input, or a response without a "data" object, leaves any existing
            // cache file untouched.
            if (!TextUtils.isEmpty(info)) {
                JSONObject jsonObject = new JSONObject(info);
                JSONObject infoObject = jsonObject.optJSONObject("data");
                if (infoObject != null) {

                    // The anonymous TypeToken subclass supplies ClientInfo as the target type of
                    // the conversion.
                    ClientInfo clientInfo = (ClientInfo) JsonConverter.fromJson(infoObject, new TypeToken<ClientInfo>() {
                    }.getType());

                    if (clientInfo != null) {
                        TimestampedData timestampedData = new TimestampedData();
                        timestampedData.setData(clientInfo);
                        // Records the save time in milliseconds beside the data, so getSession
                        // returns both.
                        timestampedData.setTimestamps(System.currentTimeMillis());

                        Gson gsonBuilder = new JsonBuilder().create();

                        FileOutputStream outputStream = null;
                        String externalCachePath = FilePathManager.getInstance().getExternalCachePath("splash_cache/");
                        File cacheDir = new File(externalCachePath);
                        // Creates the folder on first save and removes any previous file, so the
                        // new JSON replaces the old content entirely.
                        if (!cacheDir.exists()) {
                            FileUtils8.forceMkdir(cacheDir);
                        }

                        File file = new File(cacheDir, "splashInfo.json");
                        if (file.exists()) {
                            FileUtils8.forceDelete(file);
                        }
                        try {
                            outputStream = new FileOutputStream(file);
                            String json = gsonBuilder.toJson(timestampedData);
                            outputStream.write(json.getBytes());
                        } catch (FileNotFoundException e) {
                            Logger5.printStackTrace(e);
                        } catch (IOException e) {
                            Logger5.printStackTrace(e);
                        } finally {
                            IoUtils4.closeQuietly(outputStream);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON parse failure of info is logged, and the method then returns normally without
            // writing.
            Logger5.printStackTrace(e);
        }
        AppMethodBeat.o(71511);

    }

}
