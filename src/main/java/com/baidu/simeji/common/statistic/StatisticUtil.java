/*
 * Collects statistic events and moves them onto one background HandlerThread, which forwards each
 * event to StatisticReceiver on the main thread or holds it while batch mode is on. Batch mode is
 * a reference count, so enableBatchMode and disableBatchSendMode calls must be paired; the disable
 * that brings the count to zero triggers a flush. Held events live in shared static stores: a
 * count map for ids at or below 300000 and a JSON array for the rest. sendBatchEvent drains both
 * stores into one array. A bounded queue records recent ids as a user print, and reportUserPrint
 * later sends it as an event of its own.
 */
package com.baidu.simeji.common.statistic;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CommomApplication;
import com.baidu.simeji.common.util.SimejiLimitQueue;
import com.baidu.simeji.common.util.SimejiLog;
import com.baidu.simeji.common.util.ThreadUtils;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.preferences.SimejiPreference;
import com.baidu.simeji.util.DebugLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatisticUtil {
    public static final String TAG = "Statistic";
    public static final int BATCH_MAX_COUNT = 100;

    /**
     * Keys have the form "id=extra" and values are occurrence counts. storeEventInBatchMode fills
     * the map and sendBatchEvent empties it, both reached through the handler thread. It is a
     * plain HashMap, so those paths depend on running on that single thread.
     */
    public static HashMap<String, Long> sCountMap = new HashMap<>(128);

    public static final int MSG_ON_EVENT = 1;
    public static final int MSG_SEND_BATCH_EVENT = 2;
    public static final int MSG_SEND_USER_PRINT = 3;

    /**
     * Holds the ids recorded by userPrint, created with a limit of 256; sendUserPrint sends its
     * string form.
     */
    public static SimejiLimitQueue<Integer> queue = new SimejiLimitQueue<>(256);

    public static final Handler mNonUIThreadHandler;

    public static boolean sLogSwitch = false;

    static {
        // Every message below is handled in order on this one thread, which keeps the batch stores
        // from being touched concurrently by those paths.
        HandlerThread thread = new HandlerThread(StatisticUtil.class.getSimpleName());
        thread.start();
        mNonUIThreadHandler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG_ON_EVENT:
                        // A null desc arrives here as the text "null" through String.valueOf, so
                        // count keys and intent extras carry that text instead of being empty.
                        StatisticUtil.sendEvent(message.arg1, String.valueOf(message.obj));
                        break;
                    case MSG_SEND_BATCH_EVENT:
                        sendBatchEvent();
                        break;
                    case MSG_SEND_USER_PRINT:
                        sendUserPrint();
                        break;
                }
                return true;
            }
        });
    }

    public static void onEvent(int id) {
        onEvent(id, null);
    }

    public static void onEvent(int id, int arg) {
        onEvent(id, String.valueOf(arg));
    }

    public static void onEvent(int id, String desc) {
        if (DebugLog.DEBUG) {
            DebugLog.d("onEvent", "event:" + id + "    desc:" + desc);
        }
        // Ids below 100000 are dropped before queueing; the onEventRate overloads have no such
        // lower bound.
        if (id < 100000) {
            return;
        }
        Message message = mNonUIThreadHandler.obtainMessage(MSG_ON_EVENT);
        message.arg1 = id;
        message.obj = desc;
        mNonUIThreadHandler.sendMessage(message);
    }

    public static void onEventRate(int id) {
        onEventRate(id, null);
    }

    public static void onEventRate(int id, String desc) {
        onEventRate(id, desc, CommomApplication.getAppConfig().getLogRate());
    }

    public static void onEventRate(int id, String desc, int rate) {
        // Milliseconds modulo 100 give 0..99, so with rate 30 the event passes when that value is
        // 0 to 29, about 30% of calls; a rate of 0 never passes and 100 or more always passes.
        if ((System.currentTimeMillis() % 100L) < rate) {
            Message message = mNonUIThreadHandler.obtainMessage(MSG_ON_EVENT);
            message.arg1 = id;
            message.obj = desc;
            mNonUIThreadHandler.sendMessage(message);
        }
    }

    public static void setLogSwitch(boolean open) {
        sLogSwitch = open;
    }

    public static boolean onlyCount(int id) {
        // For example, 200260 is count-only and is aggregated in batch mode, while 300001 is
        // stored as a full record.
        return id <= 300000;
    }

    public static void sendEvent(final int id, final String extra) {
        // With the switch off the event is lost completely: it is not counted, not batched and not
        // added to the user print.
        if (!sLogSwitch) {
            DebugLog.d(TAG, "logSwitch off");
            return;
        }
        userPrint(id);
        // APM events are batched even when no caller has enabled batch mode.
        if (StatisticUtil.isBatchMode() || ActionStatistic.isApmLog(id)) {
            storeEventInBatchMode(id, extra);
        } else {
            sendEventImmediately(id, extra);
        }
    }

    public static void sendEventImmediately(final int id, final String extra) {
        if (DebugLog.DEBUG) {
            DebugLog.d(TAG, "event:" + id + ",desc:" + extra);
        }
        // The intent is built and sent on the main thread, while id and extra are captured from
        // this call.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("statistic_id", id);
                if (!TextUtils.isEmpty(extra)) {
                    intent.putExtra("statistic_extra", extra);
                }
                //count-only events are marked to ignore time
                if (onlyCount(id)) {
                    intent.putExtra("ignore_time", true);
                }
                StatisticReceiver.send(CommomApplication.getInstance(), "com.baidu.simeji.common.push.ACTION.WRITE_STATISTIC", intent);
            }
        });
    }

    public static void storeEventInBatchMode(final int id, final String extra) {
        if (DebugLog.DEBUG) {
            DebugLog.d(TAG, "event:" + id + ",desc:" + extra);
        }
        if (onlyCount(id)) {
            // For example, two calls for 200260 with "1" leave "200260=1" mapped to 2.
            String key = id + "=" + extra;
            if (sCountMap.containsKey(key)) {
                sCountMap.put(key, sCountMap.get(key) + 1);
            } else {
                sCountMap.put(key, 1L);
            }
            //flush once the count map reaches the batch limit
            if (sCountMap.size() >= BATCH_MAX_COUNT) {
                // The count limit applies to distinct keys, and the flush also drains
                // BATCH_ACTIONS.
                sendBatchEvent();
            }
            return;
        }
        // Count-only ids have already returned above, so the flag passed here is always false.
        JSONObject json = ActionStatistic.buildStatistic(id, extra, onlyCount(id));
        if (json == null) {
            return;
        }
        // The flush runs before the add, so the array never goes past 100 entries; the 101st event
        // flushes 100 and then starts a fresh array holding one.
        if (BATCH_ACTIONS != null && BATCH_ACTIONS.length() >= BATCH_MAX_COUNT) {
            sendBatchEvent();
        }
        if (BATCH_ACTIONS == null) {
            BATCH_ACTIONS = new JSONArray();
        }
        BATCH_ACTIONS.put(json);
    }

    public static JSONArray BATCH_ACTIONS;
    /**
     * Counts the active enableBatchMode calls; batch mode stays on while the value is above zero.
     */
    public static final AtomicInteger BATCH_MODE_ENABLE_COUNT = new AtomicInteger();

    public static void enableBatchMode() {
        int count = BATCH_MODE_ENABLE_COUNT.incrementAndGet();
        if (DebugLog.DEBUG) {
            DebugLog.d(TAG, "enable batch mode:" + count);
        }
    }

    public static void disableBatchSendMode() {
        int count = BATCH_MODE_ENABLE_COUNT.decrementAndGet();
        if (DebugLog.DEBUG) {
            DebugLog.d(TAG, "disable batch mode:" + count);
        }
        // Only the exact step down to zero flushes; further disables push the count below zero,
        // and batch mode then reads as off.
        if (count == 0) {
            // Posting the message instead of draining here makes the drain run on the handler
            // thread.
            sendBatchEventImmediately();
        }
    }

    /**
     * whether aggregate all statistics before send them.
     *
     * @return batch or not.
     */
    public static boolean isBatchMode() {
        return BATCH_MODE_ENABLE_COUNT.get() > 0;
    }

    public static void sendBatchEvent() {
        // Detaching the array first means events stored during the drain go into a new array.
        JSONArray batchJSONArray = StatisticUtil.BATCH_ACTIONS;
        StatisticUtil.BATCH_ACTIONS = null;
        if (sCountMap.size() > 0) {
            if (batchJSONArray == null) {
                batchJSONArray = new JSONArray();
            }
            for (Map.Entry<String, Long> entry : sCountMap.entrySet()) {
                // The split happens at the first "=", and the id part never contains one, so
                // "200260=a=b" gives id 200260 and extra "a=b".
                int pos = entry.getKey().indexOf("=");
                if (pos >= 0) {
                    try {
                        int id = Integer.valueOf(entry.getKey().substring(0, pos));
                        String extra = entry.getKey().substring(pos + 1);
                        // The aggregated count is passed in so a single record stands for all of
                        // its occurrences.
                        JSONObject json = ActionStatistic.buildStatistic(id, extra, true, entry.getValue());
                        if (json != null) {
                            batchJSONArray.put(json);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            sCountMap.clear();
        }
        // Nothing is broadcast when both stores were empty.
        if (batchJSONArray != null) {
            sendBatchEventImmediately(batchJSONArray);
        }
    }

    public static void sendBatchEventImmediately() {
        Message message = mNonUIThreadHandler.obtainMessage(StatisticUtil.MSG_SEND_BATCH_EVENT);
        mNonUIThreadHandler.sendMessage(message);
    }

    public static void sendBatchEventImmediately(final JSONArray array) {
        if (DebugLog.DEBUG) {
            DebugLog.d(TAG, "send batches");
        }
        // The array is serialized on the calling thread, before the main-thread post.
        final String extra = array.toString();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent();
                    intent.putExtra("statistic_extra", extra);
                    StatisticReceiver.send(CommomApplication.getInstance(), "com.baidu.simeji.common.push.ACTION.WRITE_BATCH_STATISTIC", intent);
                } catch (Exception e) {
                    SimejiLog.uploadException(e);
                }
            }
        });
    }

    /**
     * The flush is only queued here, while the report on wifi is sent directly from this call.
     */
    public static void sendRealLog(Context context, boolean isWifi) {
        sendBatchEventImmediately();
        if (isWifi) {
            reportStatistic(context);
        }
    }

    public static void reportStatistic(Context context) {
        StatisticReceiver.send(context, "com.baidu.simeji.common.push.SEND_ACTION_STATISTIC", new Intent());
    }

    public static void reportStatisticWhenUpdate(Context context) {
        StatisticReceiver.send(context, "com.baidu.simeji.common.push.APP_UPDATE", new Intent());
    }

    public static void reportNumberRowStatus() {
        boolean isR = SimejiMultiProcessPreference
                .getBooleanPreference(CommomApplication.getInstance(), "key_number_row_enabled", false);
        // The int overload turns the flag into the desc "1" or "0".
        StatisticUtil.onEvent(200260, isR ? 1 : 0);
    }

    public static void reportSymbolHintStatus() {
        boolean isR = SimejiMultiProcessPreference.getBooleanPreference(CommomApplication.getInstance().getApplicationContext(), "key_symbol_enabled", false);
        StatisticUtil.onEvent(200289, isR ? 1 : 0);
    }

    public static void reportShareStatus() {
        boolean shareStatus = SimejiMultiProcessPreference.getBooleanPreference(CommomApplication.getInstance().getApplicationContext(), "key_share_status_enabled", true);
        if (shareStatus) {
            onEvent(100841);
        } else {
            onEvent(100842);
        }
    }

    public static void reportHasEmojiTone(Context context) {
        // The key contains the SDK level, so the first-check flag is tracked separately for each
        // platform version.
        boolean isFirst = SimejiMultiProcessPreference.getBooleanPreference(context, "key_first_check_emoji_tone" + Build.VERSION.SDK_INT, true);
        if (!isFirst && SimejiMultiProcessPreference.getBooleanPreference(context, "key_has_emoji_tone", false)) {
            onEvent(100784);
        }
    }

    public static void reportOpenEmojiCloud() {
        boolean emojiCloudSwitchOn = SimejiMultiProcessPreference.getBooleanPreference(CommomApplication.getInstance(), "key_use_emoji_cloud_translate", false);
        boolean isOpen = SimejiPreference.getBooleanPreference(CommomApplication.getInstance(), "key_emoji_translate_user_enable", false);
        if (emojiCloudSwitchOn && isOpen) {
            onEvent(100915);
        }
    }

    public static void reportUserPrint() {
        Message message = mNonUIThreadHandler.obtainMessage(StatisticUtil.MSG_SEND_USER_PRINT);
        mNonUIThreadHandler.sendMessage(message);
    }

    public static void sendUserPrint() {
        // This runs on the handler thread, and the queue is read before the new event is queued;
        // when 200533 itself is processed it is also added to the queue, since userPrint does not
        // exclude it.
        onEvent(200533, queue.toString());
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread with a delay argument of 100, after the user print event
                // has been posted.
                StatisticUtil.reportStatistic(CommomApplication.getInstance());
            }
        }, 100);
    }

    public static void userPrint(int id) {
        // The listed ids and any id of 400000 or above are never recorded in the user print.
        if (id == 200450
                || id == 200452) {
            return;
        }
        if (id == 200518
                || id == 210009
                || id == 210035
                || id == 100629
                || id == 100630
                || id == 100631) {
            return;
        }
        if (id == 200444
                || id == 200465
                || id == 200442
                || id == 200466
                || id == 200443
                || id == 200451
        ) {
            return;
        }
        if (id >= 400000) {
            return;
        }
        queue.offer(id);
    }
}
