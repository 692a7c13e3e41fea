package com.baidu;

import org.json.JSONObject;

/**
 * Reads the messages that the server sends for a word library (the hot words "w1000", or an
 * installed cell "w" + its id) into the task that {@link MessageTaskHelper} carries out: the
 * message's version, time, text, level and the file it offers.
 */
public final class WordLibParser {
    /** The key of the hot words' messages. */
    public static final String HOT_WORDS = "w1000";

    private WordLibParser() {
    }

    /**
     * The task type of the messages under "words." and the library's key: 10 for the hot words,
     * 17 (a cell's own file) for an installed cell.
     */
    public static int getCount(String key) {
        return ("words." + HOT_WORDS).equals(key) ? 10 : 17;
    }

    /** The message's version ("message_version"); 0 when it has none. */
    public static int parseMode(JSONObject message, int count) {
        return message == null ? 0 : message.optInt("message_version");
    }

    /** A number for the task's notice and download, the same for the same library, type and version. */
    public static int computeIndex(String url, int count, int mode) {
        return ((url + "/" + count + "/" + mode).hashCode() & 0xffff) + 1;
    }

    /**
     * Fills the task from the message: its time (seconds, kept in milliseconds), title, text and
     * level, the file it offers ("file", downloaded when "download" is above 0; 1 with a notice),
     * its id, the md5 of the skin or theme it names, and whether it turns the hot words' mark on.
     */
    public static void fillTask(JSONObject message, TaskBase task) {
        task.lastTime = message.optLong("message_time") * 1000L;
        task.title = message.optString("title", null);
        task.text = message.optString("content", null);
        task.level = message.optInt("level");
        task.label = message.optString("file", null);
        task.sequence = message.optInt("download");
        task.category = message.optInt("id");
        task.extra = message.optString("md5", null);
        if (task instanceof TaskBase.FlagTask) {
            ((TaskBase.FlagTask) task).enabledFlag = message.optBoolean("mark");
        } else if (task instanceof TaskBase.RecordTask && task.url != null && task.url.startsWith("w")) {
            try {
                ((TaskBase.RecordTask) task).code = Integer.parseInt(task.url.substring(1));
            } catch (NumberFormatException e) {
                ((TaskBase.RecordTask) task).code = 0;
            }
        }
    }
}
