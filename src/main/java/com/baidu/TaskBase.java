/*
 * Models a task as a set of public fields whose only base-class logic is a once-only start flag;
 * create maps a numeric type code to the subclass carrying that type's extra fields. Codes 18 and
 * 19 share ActionTask, and every unlisted code yields a plain TaskBase. SessionTask overrides
 * start to run the base flag check and then refresh the CurrentUpdateTask singleton. The batch
 * callback is final in the base class, so no subclass can replace it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.List;

public class TaskBase implements DownloadBatch.BatchCallback {

    public String name;
    public int version;
    public int status;

    public String url;
    public int priority;
    public int width;
    public int height;
    public int sequence;
    public boolean enabled;
    public String tag;
    public long startTime;
    public boolean started =  false;

    public int index =  0;
    public int count =  0;
    public int mode =  0;
    public int level =  0;
    public int category;
    public long lastTime =  0;
    public String extra;
    public long endTime;
    public String subtitle;
    public String text;
    public String iconUrl;
    public String label;
    public String title;

    public TaskBase() {
        AppMethodBeat.i(148976);
        new HashMap<>();
        AppMethodBeat.o(148976);
    }

    public static TaskBase create(int type) {
        AppMethodBeat.i(148978);
        TaskBase callback;
        switch (type) {
            case 16:
                callback = new SessionTask();
                break;
            case 17:
                callback = new RecordTask();
                break;
            case 10:
                callback = new FlagTask();
                break;
            case 18:
            case 19:
                callback = new ActionTask();
                break;
            case 49:
                callback = new BasicTask();
                break;
            case 51:
                callback = new TypedTask51();
                break;
            case 48:
                callback = new NamedTask();
                break;
            case 52:
                callback = new TypedTask52();
                break;
            case 53:
                callback = new TypedTask53();
                break;
            // Unlisted codes, negative ones included, fall through to the base class, so create
            // never returns null.
            default:
                callback = new TaskBase();
                break;
        }
        AppMethodBeat.o(148978);
        return callback;
    }

    /**
     * Only the first call flips started; nothing in this class clears it again, so later calls
     * return at once.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
    }

    /**
     * Final, so every subclass shares this batch-completion handler and cannot override it.
     */
    @Override
    public final void onBatchFinish(List<DownloadBatch.FileResult> fileResults, boolean status) {

    }

    public static final class FlagTask extends TaskBase {
        public boolean enabledFlag = false;
    }

    public static final class ActionTask extends TaskBase {
        public String detail;
        public String payload;
    }

    public static final class NamedTask extends TaskBase {
        public void setTitle(String title) {

        }
    }

    public static final class BasicTask extends TaskBase {

    }

    public static final class TypedTask51 extends TaskBase {
        public void setIndex(int index) {

        }
    }

    public static final class TypedTask52 extends TaskBase {
        public void setLevel(int level) {

        }
        public void setCount(int count) {

        }
    }

    public static final class TypedTask53 extends TaskBase {
        public void setMode(int mode) {

        }

    }

    public static final class RecordTask extends TaskBase {
        public int code;
        public int ratio;
        public String authorName;
        public String description;
        public String coverUrl;
    }

    /**
     * Task for type code 16, adding message, retry, batching, offset and update-info fields to the
     * base ones.
     */
    public static final class SessionTask extends TaskBase {

        public String message;
        public String source;
        public PatchUpdateInstaller.UpdateInfo config;
        public long timeoutMillis;
        public int channel;
        public int offset;
        public int attempts;
        public int retryLimit;
        public int batchSize;

        /**
         * super.start sets the started flag, but refresh runs on every call, even when the base
         * method returned early because the task had already started.
         */
        @Override
        public void start() {
            AppMethodBeat.i(145566);
            super.start();
            CurrentUpdateTask.getInstance().refresh();
            AppMethodBeat.o(145566);
        }
    }
}
