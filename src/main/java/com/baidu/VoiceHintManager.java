/*
 * Holds the voice correction hint strings. They start from a string-array resource and are then
 * replaced in the background from a cached JSON file in internal storage, if that file exists.
 * updateHintsFromJson replaces them from a JSON object and rewrites the cache file asynchronously.
 * A version counter, checked under the manager's lock, stops a late file read from overwriting
 * newer hints. nextHints hands out a rotating window of hints and stores its position in
 * preferences.
 */
package com.baidu;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceHintManager {
    /**
     * Volatile because both background read tasks and callers assign it.
     */
    public volatile String[] voiceHints;
    /**
     * Incremented under the manager's lock each time updateHintsFromJson accepts new hints.
     * ReadHintsTask compares it with the value it captured at creation.
     */
    private int hintsVersion;

    public VoiceHintManager() {
        AppMethodBeat.i(36153);
        loadDefaultHints();
        AppMethodBeat.o(36153);
    }

    /**
     * The resource hints are assigned first, so callers always have data while the file read runs.
     * The read task is created here, so it captures the hintsVersion current at this moment.
     */
    public final void loadDefaultHints() {
        AppMethodBeat.i(36178);
        this.voiceHints = AppConfig3.getApplication().getResources()
                .getStringArray(ResIds2.voice_correct_hint);
        String path = FilePathManager.getInstance().getInternalFilesPath("voice_correct_hint");
        File file = new File(path);
        if (file.exists()) {
            new ReadHintsTask().execute(path);
        }
        AppMethodBeat.o(36178);
    }

    /**
     * JSON that fails to parse or yields an empty array leaves both the current hints and the
     * cache file unchanged. The version bump and the assignment share the lock with the read
     * task's check.
     */
    public void updateHintsFromJson(JSONObject json) {
        AppMethodBeat.i(36191);
        String jsonString = json.toString();
        String[] hints = parseHints(jsonString);
        boolean isEmpty = CollectionUtils2.isEmpty(hints);
        if (!isEmpty) {
            synchronized (this) {
                hintsVersion++;
                this.voiceHints = hints;
            }
            new WriteHintsTask().execute(jsonString);
        }
        AppMethodBeat.o(36191);
    }

    /**
     * The stored start position advances on every call, even when the whole array is returned.
     * With 5 hints, a stored round of 3 and size 2, the next start is (3+2)%5=0 and the result
     * holds hints 3 and 4. If size is not below the array length, the live array itself is
     * returned.
     */
    public String[] nextHints(int size) {
        AppMethodBeat.i(36211);
        PrefEditor store = AppPrefs.defaultLog;
        String key = "voice_correct_hint_next_round";
        int nextRound = store.getInt(key, 0);
        int length = this.voiceHints.length;
        int nextStart = (nextRound + size) % length;
        store.putInt(key, nextStart).apply();
        int length2 = this.voiceHints.length;
        if (size < length2) {
            String[] result = new String[size];
            for (int i = 0; i < size; i++) {
                // The modulo wraps the window past the end of the array back to index 0.
                int idx = (nextRound + i) % this.voiceHints.length;
                result[i] = this.voiceHints[idx];
            }
            AppMethodBeat.o(36211);
            return result;
        } else {
            String[] allHints = getHints();
            AppMethodBeat.o(36211);
            return allHints;
        }
    }

    public String[] getHints() {
        return this.voiceHints;
    }

    /**
     * Returns null for an empty string and also when the "data" array is missing or malformed,
     * after logging the JSONException.
     */
    public final String[] parseHints(String json) {
        AppMethodBeat.i(36228);
        boolean isEmpty = TextUtils.isEmpty(json);
        if (isEmpty) {
            AppMethodBeat.o(36228);
            return null;
        } else {
            try {
                JSONObject result = new JSONObject(json);
                JSONArray dataArray = result.getJSONArray("data");
                int size = dataArray.length();
                String[] hints = new String[size];
                int i = 0;
                int count = hints.length;
                while (i < count) {
                    String hint = dataArray.getString(i);
                    hints[i] = hint;
                    i++;
                }
                AppMethodBeat.o(36228);
                return hints;
            } catch (JSONException e) {
                Logger11.log(e);
                AppMethodBeat.o(36228);
                return null;
            }
        }
    }

    /**
     * Overwrites the cache file with params[0], encoded by String.getBytes with the platform
     * default charset. An IOException is only printed.
     */
    public class WriteHintsTask extends AsyncTask<String, Void, Void> {
        public WriteHintsTask() {
        }

        @Override
        public Void doInBackground(String... params) {
            AppMethodBeat.i(36433);
            String path = FilePathManager.getInstance().getInternalFilesPath("voice_correct_hint");
            try {
                String text = params[0];
                byte[] buffer = text.getBytes();
                int length = buffer.length;
                try (java.io.OutputStream outputStream = new FileOutputStream(path)) {
                    IoUtils4.write(buffer, 0, length, outputStream);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(36433);
            return null;
        }
    }

    public class ReadHintsTask extends AsyncTask<String, Void, Void> {
        /**
         * The field initializer runs when the task is constructed on the calling thread, not in
         * doInBackground.
         */
        private final int startVersion = hintsVersion;
        public ReadHintsTask() {
        }

        @Override
        public Void doInBackground(String... params) {
            AppMethodBeat.i(39645);
            try {
                String path = params[0];
                String text = FileUtils7.readFileToString(path);
                String[] hints = loadHints(VoiceHintManager.this, text);
                boolean isEmpty = CollectionUtils2.isEmpty(hints);
                synchronized (VoiceHintManager.this) {
                    // Hints from the file are applied only if no update was accepted since the
                    // task was created. Otherwise the newer hints win.
                    if (!isEmpty && startVersion == hintsVersion) {
                        setHints(VoiceHintManager.this, hints);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(39645);
            return null;
        }
    }

    /**
     * Static helper so the inner task can assign the hints; it returns the same array it stored.
     */
    public static String[] setHints(VoiceHintManager manager, String[] hints) {
        manager.voiceHints = hints;
        return hints;
    }

    /**
     * Static helper so the inner task can run parseHints on this manager.
     */
    public static String[] loadHints(VoiceHintManager manager, String jsonText) {
        AppMethodBeat.i(36235);
        String[] hints = manager.parseHints(jsonText);
        AppMethodBeat.o(36235);
        return hints;
    }
}
