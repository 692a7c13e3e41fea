/*
 * Receives events from native code and forwards them to Tracker after checking them. init stores
 * the module id and can load the native library "vcode_ac". simpleEvent turns a string bundle into
 * a key/value map and sends it as a SingleEvent. dataEvent sends a raw byte payload as a
 * DataEvent.
 */
package com.vivo.vcode.impl.transfer;

import android.os.SystemClock;
import androidx.annotation.Keep;

import com.vivo.vcode.Tracker;
import com.vivo.vcode.bean.DataEvent;
import com.vivo.vcode.bean.SingleEvent;
import com.vivo.vcode.exception.ExceptionHandlerUtil;
import com.vivo.vcodecommon.RuleUtil;
import com.vivo.vcodecommon.StringUtil;
import com.vivo.vcodecommon.logcat.LogUtil;

import java.util.HashMap;

/**
 * 用于接收从 native 层信息的类
 */
@Keep
public class NativeTransfer {
    private static final String TAG = RuleUtil.genTag(NativeTransfer.class);

    private static final String NATIVE_EVENT_KEY = "v";

    private static String mModuleId;

    /**
     * Failures to load the library are logged and passed to ExceptionHandlerUtil instead of being
     * thrown, so the caller continues without the native side.
     */
    public static void init(String moduleId, boolean loadLibrary) {
        mModuleId = moduleId;
        if (loadLibrary) {
            try {
                // elapsedRealtime is monotonic, so the logged load cost is not skewed if the wall
                // clock changes.
                long start = SystemClock.elapsedRealtime();
                System.loadLibrary("vcode_ac");
                long cost = SystemClock.elapsedRealtime() - start;
                LogUtil.i(TAG, StringUtil.concat("load vcode_ac success: ", cost, "ms"));
            } catch (Exception e) {
                LogUtil.e(TAG, "load vcode_ac error, handle it", e);
                ExceptionHandlerUtil.handle(Thread.currentThread(), e);
            } catch (LinkageError e) {
                // LinkageError is not an Exception, which includes the error raised when the
                // library file is missing. It needs its own catch and is wrapped in a
                // RuntimeException before it is logged and handed off.
                Exception ex = new RuntimeException(e);
                LogUtil.e(TAG, "load vcode_ac error, handle it", ex);
                ExceptionHandlerUtil.handle(Thread.currentThread(), ex);
            }
        }
    }

    /**
     * 单值事件：数据量较小的汇报采用map的形式来汇报
     *
     * @param moduleId 事件所属模块
     * @param eventId 事件ID
     * @param bundle 事件包含的键值对数据
     */
    public static void simpleEvent(String moduleId, String eventId, String bundle) {
        // A null or empty bundle is rejected here, before any parsing, together with an illegal
        // module or event id.
        if (!RuleUtil.isLegalModuleId(moduleId) ||
                !RuleUtil.isLegalEventId(eventId) ||
                bundle == null || bundle.length() < 1) {

            LogUtil.e(TAG, StringUtil.concat("<simpleEvent>invalid params, moduleId:", moduleId,
                                    ", eventId:", eventId, ", params:", bundle));
            return;
        }

        // toMap can return null or an empty map for a bundle it cannot parse. Both cases drop the
        // event with only a debug log.
        HashMap<String, String> map = RuleUtil.toMap(TAG, bundle);
        if (map != null && map.size() > 0) {
            // The event is stamped with the wall-clock time at which the native call arrives.
            Tracker.onSingleEvent(new SingleEvent(moduleId, eventId,
                    System.currentTimeMillis(), 0, map));
        } else {
            LogUtil.d(TAG, "<simpleEvent>parse map is null, skip ->" + bundle);
        }
    }

    /**
     * 数据事件:数据量较大的汇报采用文件的形式来单独汇报
     *
     * @param moduleId 事件所属模块
     * @param eventId 事件ID
     * @param fileName 文件名
     * @param data 需汇报的数据
     * @param dataLength 数据长度
     */
    public static void dataEvent(String moduleId, String eventId,
                                 String fileName, byte[] data, int dataLength) {
        // dataLength is used only for validation and logging. The DataEvent receives the whole
        // array as it is.
        if (!RuleUtil.isLegalModuleId(moduleId) ||
                !RuleUtil.isLegalEventId(eventId) ||
                !RuleUtil.isLegalDataSize(data, dataLength) ||
                fileName == null) {

            LogUtil.e(TAG, StringUtil.concat("<dataEvent>invalid params, moduleId:", moduleId,
                    ", eventId:", eventId, ", fileName:", fileName,
                    ", size:", dataLength, ", data length:", data != null ? data.length : 0));
            return;
        }

        Tracker.onDataEvent(new DataEvent(moduleId, eventId, fileName, data));
    }

}
