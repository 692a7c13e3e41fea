/*
 * Base for resource managers that run posted work on one background thread and turn counters
 * logged in AppPrefs.defaultLog into text buckets for reporting. Face and render time costs share
 * bucketTimeCost, while the emoji count has its own ranges. getCameraDirectory checks storage
 * permission before it builds the DCIM camera path.
 */
package com.baidu;

import android.content.Context;
import android.os.Environment;

import com.baidu.input.mpermissions.StoragePermissionException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BaseAsyncPerfProvider implements ResourceManager {
    public Context context;
    public ExecutorService executor;

    public BaseAsyncPerfProvider(Context context) {
        this.context = context;
        // One core and one maximum thread with an unbounded queue, so posted runnables run one at
        // a time in the order they were submitted.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public void post(Runnable runnable) {
        if (runnable != null) {
            executor.execute(runnable);
        }
    }

    @Override
    public String getFaceTimeCostBucket() {
        // A missing key yields -1, which bucketTimeCost maps to null, so no bucket is reported.
        return bucketTimeCost(AppPrefs.defaultLog.getInt("ar_face_time_cost", -1));
    }

    @Override
    public String getEmojiCountBucket() {
        // The upper bound of each range is inclusive: 5 gives "1-5", 6 gives "6-10", and a missing
        // or negative count gives "0".
        int count = AppPrefs.defaultLog.getInt("ar_emoji_count", 0);
        if (count <= 0) {
            return "0";
        }
        if (count <= 5) {
            return "1-5";
        }
        if (count <= 10) {
            return "6-10";
        }
        if (count <= 20) {
            return "11-20";
        }
        if (count <= 30) {
            return "21-30";
        }
        if (count <= 50) {
            return "31-50";
        }
        return "50+";
    }

    public String getCameraDirectory() throws StoragePermissionException {
        if (!PermissionUtils4.isStorageGranted()) {
            throw new StoragePermissionException("must has storage permission!");
        }
        return Environment.getExternalStorageDirectory().getPath() + "/DCIM/camera/";
    }

    @Override
    public String getRenderTimeCostBucket() {
        return bucketTimeCost(AppPrefs.defaultLog.getInt("ar_render_time_cost", -1));
    }

    /**
     * The upper bound of each range is exclusive: 10 gives "10-20", 69 gives "50-70", and 100 or
     * more gives "100+". Any negative input returns null.
     */
    public final String bucketTimeCost(long timeCost) {
        if (timeCost < 0) {
            return null;
        }
        if (timeCost < 10) {
            return "0-10";
        }
        if (timeCost < 20) {
            return "10-20";
        }
        if (timeCost < 30) {
            return "20-30";
        }
        if (timeCost < 40) {
            return "30-40";
        }
        if (timeCost < 50) {
            return "40-50";
        }
        if (timeCost < 70) {
            return "50-70";
        }
        if (timeCost < 100) {
            return "70-100";
        }
        return "100+";
    }
}
