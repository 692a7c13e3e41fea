/*
 * Supplies the hot-word list: readHotwordsFile loads hotwords.json from the internal files path,
 * parseHotwords pulls the strings out, and loadHotwords falls back to the R.array.hotwords
 * resource whenever either step yields null. The JSON is expected as an object whose "words" array
 * holds objects that each carry a "word" string.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.io.FileInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotwordsLoader {
    public static final String[] loadHotwords(Context context) {
        AppMethodBeat.i(141164);
        String strReadHotwordsFile = readHotwordsFile();
        String[] strArrParseHotwords = null;
        if (strReadHotwordsFile != null) {
            strArrParseHotwords = parseHotwords(strReadHotwordsFile);
        }
        // Covers a missing or unreadable file and malformed JSON alike; an empty "words" array
        // still yields an empty array, not the fallback.
        if (strArrParseHotwords == null) {
            strArrParseHotwords = context.getResources().getStringArray(R.array.hotwords);
        }
        AppMethodBeat.o(141164);
        return strArrParseHotwords;
    }

    public static final String[] parseHotwords(String str) {
        String[] strArr = null;
        AppMethodBeat.i(141165);
        if (str != null) {
            try {
                JSONArray jSONArray = new JSONObject(str).getJSONArray("words");
                if (jSONArray != null) {
                    int length = jSONArray.length();
                    String[] words = new String[length];
                    for (int i = 0; i < length; i++) {
                        // Any entry lacking "word" throws JSONException, which discards the whole
                        // list rather than skipping that entry.
                        words[i] = jSONArray.getJSONObject(i).getString("word");
                    }
                    strArr = words;
                }
            } catch (JSONException e) {
                strArr = null;
            }
        }
        AppMethodBeat.o(141165);
        return strArr;
    }

    public static final String readHotwordsFile() {
        AppMethodBeat.i(141166);
        String content = null;
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(FilePathManager.getInstance().getInternalFilesPath("hotwords.json"));
            // The buffer is sized from available() and filled by one read call; the bytes are
            // decoded with the platform default charset.
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            content = new String(bytes);
        } catch (Exception e) {
            // a missing or unreadable file yields null
        } catch (Throwable t) {
            // Errors that are not Exceptions still close the stream before being rethrown.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                }
            }
            AppMethodBeat.o(141166);
            throw t;
        }
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(141166);
        return content;
    }
}
