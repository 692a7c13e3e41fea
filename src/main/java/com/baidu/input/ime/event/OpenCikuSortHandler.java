/*
 * Opens the dictionary management screen for a single dictionary cell described by a JSON message.
 * parseParams fills six cell fields, onMessage requires a non-empty URL, and the fields are then
 * packed into a CellStoreData that is sent as the "info" extra. Any exception, including the
 * missing-URL check and bad JSON, is swallowed, and the callback always receives null.
 */
package com.baidu.input.ime.event;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeCikuManActivity;
import com.baidu.input.layout.ciku.cell.CellStoreData;
import com.baidu.JsonCallback;
import com.baidu.JsMessageHandler;

import org.json.JSONObject;

/**
 * Open the page of ciku sort
 *
 */
@Deprecated
public class OpenCikuSortHandler implements JsMessageHandler {
    public Context context;
    /**
     * Numeric cell fields default to 0 when their keys are missing, because optInt is called
     * without a fallback.
     */
    public int cellId;
    public int cellType;
    public int cellCount;
    public String cellName;
    public String cellDescription;
    public String cellUrl;

    public OpenCikuSortHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String data, JsonCallback resultCallback2) {
        AppMethodBeat.i(120716);
        try {
            parseParams(new JSONObject(data));
            // A missing "url" is an empty string after parsing, so it throws here, and the catch
            // below stops the screen from being opened.
            if (TextUtils.isEmpty(cellUrl)) {
                AppMethodBeat.o(120716);
                throw new IllegalArgumentException("url can not be empty");
            }
            Intent intent = new Intent();
            intent.setClass(context, ImeCikuManActivity.class);
            intent.putExtra("key", 48424);
            intent.putExtra("index", (byte) 3);
            // The constructor takes the type before the id, which is the reverse of the order the
            // fields are declared in.
            CellStoreData data0 = new CellStoreData(cellType, cellId,
                    cellCount, cellName, cellDescription, cellUrl);
            intent.putExtra("info", data0);
            context.startActivity(intent);
        } catch (Exception e) {
            // failures are ignored; the callback is still notified
        } finally {
            if (resultCallback2 != null) {
                // The callback gets null on success and on failure alike, so the page cannot tell
                // which happened.
                resultCallback2.onResult(null);
            }
            AppMethodBeat.o(120716);
        }
    }

    public final void parseParams(JSONObject data) {
        AppMethodBeat.i(120719);
        cellId = data.optInt("id");
        cellType = data.optInt("type");
        cellCount = data.optInt("count");
        cellName = data.optString("name");
        cellDescription = data.optString("description");
        cellUrl = data.optString("url");
        AppMethodBeat.o(120719);
    }
}
