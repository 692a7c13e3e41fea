/*
 * Handles a JS message carrying an emoji id and replies through the callback with JSON. The reply
 * has result 0 plus an install flag from the IEmotion manager and a share flag from a local record
 * file. Loading that file keeps only entries whose stored time is within 30 days, and the handler
 * writes those entries back. This prunes expired lines whenever at least one entry remains. Any
 * failure replies with result -1, and the callback is invoked on every path.
 */
package com.baidu;

import com.baidu.JsMessageHandler;

import com.baidu.input.emotion.cocomodule.IEmotion;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareEmojiHandler implements JsMessageHandler {
    /**
     * Set by readEmojiId from each message; -1 when the id is absent.
     */
    public int emojiId;

    /**
     * Emoji id to the stored time string; stays null until a record file has been read.
     */
    public HashMap<Integer, String> sharedEmojis;

    @Override
    public void onMessage(String message, JsonCallback callback) {
        final JSONObject params = new JSONObject();
        boolean isInstalled;
        boolean isShared;
        try {
            readEmojiId(new JSONObject(message));
            // A missing id becomes an exception, so the catch replies with result -1.
            if (this.emojiId < 0) {
                throw new IllegalArgumentException("id is empty!");
            }
            isInstalled = ServiceLocator2.get(IEmotion.class).getEmotionManager().isInstalled(emojiId+"");

            // If the file does not exist, the map keeps whatever an earlier message loaded, or
            // null.
            loadSharedEmojis();
            isShared = sharedEmojis != null && !sharedEmojis.isEmpty() && sharedEmojis.get(emojiId) != null;

            params.put("result", 0);
            params.put("install", isInstalled);
            params.put("share", isShared);
            // Rewrites the file with only the unexpired entries; when all have expired the map is
            // empty and the file is left untouched.
            saveSharedEmojis();
        } catch (Exception e) {
            Logger5.logException(e);
            try {
                // put can throw JSONException, so it needs its own try inside the catch.
                params.put("result", -1);
            } catch (JSONException ignore) {
            }
        } finally {
            if (callback != null) {
                callback.onResult(params.toString());
            }
        }
    }

    public final void saveSharedEmojis() {
        if (sharedEmojis == null || sharedEmojis.isEmpty()){
            return;
        }
        File file = new File(FilePathManager.getInstance().getInternalConfigPath("share_emoji_data"));
        BufferedWriter bw = null;
        try {
            // FileWriter without append truncates the file, so every entry is rewritten as an
            // "id,time" line.
            bw = new BufferedWriter(new FileWriter(file));
            for (Map.Entry<Integer, String> entry : sharedEmojis.entrySet()){
                bw.write(entry.getKey() + "," + entry.getValue() + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                // nothing to do
            }
        }
    }

    public final void readEmojiId(JSONObject param) {
        // optInt also converts numeric strings, so "12" gives 12 and a missing or non-numeric id
        // gives -1.
        this.emojiId = param.optInt("id", -1);
    }

    public final void loadSharedEmojis() {
        File file = new File(FilePathManager.getInstance().getInternalConfigPath("share_emoji_data"));
        if (!file.exists()) {
            return;
        }
        // Each load that finds the file starts from a new map.
        sharedEmojis = new HashMap<>();
        long validTime = System.currentTimeMillis();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String line;
            //id,timestamp
            while ((line = br.readLine()) != null) {
                String[] words = line.split(",");
                // Lines that don't split into exactly two fields are skipped.
                if (words.length == 2){
                    // An entry is kept when now minus its stored value is at most 30 days.
                    // 30*24*60*60*1000 = 2,592,000,000 ms, which is above int range, hence the
                    // long literal.
                    if (validTime - Long.parseLong(words[1]) <= 30*24*60*60*1000L){
                        sharedEmojis.put(Integer.parseInt(words[0]), words[1]);
                    }
                }

            }
        } catch (Exception e) {
            // A malformed number stops the read; entries read before it remain in the map.
            return;
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                // nothing to do
            }
        }

    }
}
