/*
 * Counts how often each ad id has been shown and when, and answers limit checks from those counts.
 * One shared instance keeps a map from id to a VersionInfo record, in which major holds total
 * shows, build holds the shows on the day of the last show, and timestamp holds the last show
 * time. refreshFromConfig sets the file path and loads the map on a pool thread. recordShow
 * updates a record and queues saveRecords, which writes the map back as Base64 text with one
 * record per line.
 */
package com.baidu;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AdShowCounter {
    /**
     * Volatile so that the double-checked null test in getInstance sees a fully built object that
     * another thread created.
     */
    public static volatile AdShowCounter instance;
    public String adShowTimesKey;
    public HashMap<String, VersionInfo> records;

    public static AdShowCounter getInstance() {
        AppMethodBeat.i(6416);
        if (instance == null) {
            synchronized (AdShowCounter.class) {
                try {
                    if (instance == null) {
                        instance = new AdShowCounter();
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(6416);
                    throw e;
                }
            }
        }
        AdShowCounter result = instance;
        AppMethodBeat.o(6416);
        return result;
    }

    public AdShowCounter() {
        AppMethodBeat.i(6411);
        this.records = new HashMap<>();
        AppMethodBeat.o(6411);
    }

    public final synchronized void loadRecords() {
        AppMethodBeat.i(6452);
        // The map is replaced before anything is read, so a missing file leaves no records behind;
        // a failure partway through keeps the lines parsed so far.
        this.records = new HashMap<>();
        if (!FileUtils8.exists4(this.adShowTimesKey)) {
            AppMethodBeat.o(6452);
            return;
        }
        FileInputStream openFileInput = FileUtils8.openFileInput(this.adShowTimesKey);
        if (openFileInput != null) {
            try {
                // The file holds Base64 of UTF-8 lines. Each line that VersionInfo.parse accepts
                // becomes a record keyed by its name, and a later line with the same name replaces
                // an earlier one.
                byte[] data = IoUtils4.readBytes(openFileInput, 0, openFileInput.available(), 1024);
                for (String str : Base64Encoder.B64Decode(new String(data), "UTF-8").split("\n")) {
                    VersionInfo versionInfo = new VersionInfo();
                    if (versionInfo.parse(str)) {
                        this.records.put(versionInfo.name, versionInfo);
                    }
                }
            } catch (Exception e) {
                // On any decoding or parsing error the file is deleted, so the next load starts
                // empty instead of failing the same way again.
                FileUtils8.forceDelete(this.adShowTimesKey);
                Logger11.logException(e);
            } finally {
                try {
                    openFileInput.close();
                } catch (Exception ignored) {
                }
            }
        }
        AppMethodBeat.o(6452);
    }

    public synchronized void saveRecords() {
        AppMethodBeat.i(6456);
        if (this.records == null) {
            AppMethodBeat.o(6456);
            return;
        }
        FileOutputStream openOutputStream = FileUtils8.openOutputStream(this.adShowTimesKey, false);
        StringBuilder sb = new StringBuilder();
        long currentTimeMillis = System.currentTimeMillis();
        for (VersionInfo next : this.records.values()) {
            // Records last shown more than 30 days ago are left out of the file but stay in the
            // map until the next load. One shown exactly 30 days ago is still written, because the
            // test is <=.
            if (next != null && currentTimeMillis - next.timestamp <= TimeUnit.DAYS.toMillis(30L)) {
                sb.append(next.toString());
                sb.append('\n');
            }
        }
        String B64Encode = Base64Encoder.B64Encode(sb.toString(), "UTF-8");
        try {
            openOutputStream.write(B64Encode.getBytes());
        } catch (Exception e) {
            Logger11.logException(e);
        } finally {
            if (openOutputStream != null) {
                try {
                    openOutputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        AppMethodBeat.o(6456);
    }

    /**
     * Removes the one record with the smallest positive timestamp that is earlier than now, and
     * never picks a zero or future timestamp. For {a: 100, b: 50, c: 0} it removes b; with no
     * candidate nothing is removed. It takes no lock of its own and is called only from the
     * synchronized checks.
     */
    public final void evictOldest() {
        AppMethodBeat.i(6438);
        long currentTimeMillis = System.currentTimeMillis();
        String str = "";
        for (String str2 : this.records.keySet()) {
            long j = this.records.get(str2).timestamp;
            if (j > 0 && j < currentTimeMillis) {
                str = str2;
                currentTimeMillis = j;
            }
        }
        if (!TextUtils.isEmpty(str)) {
            this.records.remove(str);
        }
        AppMethodBeat.o(6438);
    }

    public synchronized boolean isShownTodayAtLeast(String str, int i) {
        AppMethodBeat.i(6435);
        if (i <= 0 || this.records == null || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(6435);
            return false;
        }
        VersionInfo versionInfo = this.records.get(str);
        if (versionInfo == null) {
            AppMethodBeat.o(6435);
            return false;
        }
        // Each check trims at most one record once the map holds more than 50, so a map of 51
        // drops back to 50. The record already fetched is still used, even if it is the one
        // removed.
        if (this.records.size() > 50) {
            evictOldest();
        }
        // True only when the last show fell on today and today's count reaches i. With build 3 and
        // i 3 this is true; a count of 5 from yesterday gives false.
        boolean z = DateUtils.isToday(versionInfo.timestamp) && versionInfo.build >= i;
        AppMethodBeat.o(6435);
        return z;
    }

    public synchronized boolean isIntervalElapsed(String str, int i) {
        boolean z = true;
        AppMethodBeat.i(6432);
        if (i <= 0 || this.records == null || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(6432);
            return true;
        }
        VersionInfo versionInfo = this.records.get(str);
        if (versionInfo == null) {
            AppMethodBeat.o(6432);
            return true;
        }
        if (this.records.size() > 50) {
            evictOldest();
        }
        // i is in minutes. With i = 10, a show 5 minutes ago (300000 ms, which is at most 600000
        // ms) gives false, and a show 11 minutes ago gives true.
        if (System.currentTimeMillis() - versionInfo.timestamp <= TimeUnit.MINUTES.toMillis(i)) {
            z = false;
        }
        AppMethodBeat.o(6432);
        return z;
    }

    public synchronized boolean isLimitReached(String str, int i) {
        AppMethodBeat.i(6422);
        if (i <= 0 || this.records == null || TextUtils.isEmpty(str)) {
            AppMethodBeat.o(6422);
            return false;
        }
        VersionInfo versionInfo = this.records.get(str);
        if (versionInfo == null) {
            AppMethodBeat.o(6422);
            return false;
        }
        if (this.records.size() > 50) {
            evictOldest();
        }
        // major counts every show since the record was created, not just today's, so a limit of 3
        // is reached on the third show.
        boolean z = versionInfo.major >= i;
        AppMethodBeat.o(6422);
        return z;
    }

    /**
     * Whether the ad item is held back: its advert info names a show limit ("show_limit") that its
     * shows have reached.
     */
    public synchronized boolean isFiltered(String adId, java.util.Map<String, ?> advertInfo) {
        // Only a Number value counts, so a missing key or a String such as "3" never filters. A
        // value of 2.9 is cut to 2 by intValue.
        Object limit = advertInfo == null ? null : advertInfo.get("show_limit");
        return limit instanceof Number && isLimitReached(adId, ((Number) limit).intValue());
    }

    public synchronized void recordShow(String str) {
        AppMethodBeat.i(6448);
        if (this.records != null && !TextUtils.isEmpty(str)) {
            VersionInfo versionInfo = this.records.get(str);
            long currentTimeMillis = System.currentTimeMillis();
            if (versionInfo != null) {
                versionInfo.major++;
                // The daily count restarts at 1 when the previous show was on an earlier day,
                // while major keeps growing.
                if (DateUtils.isToday(versionInfo.timestamp)) {
                    versionInfo.build++;
                } else {
                    versionInfo.build = 1;
                }
                versionInfo.timestamp = currentTimeMillis;
                this.records.put(str, versionInfo);
            } else {
                VersionInfo versionInfo2 = new VersionInfo();
                versionInfo2.name = str;
                versionInfo2.major = 1;
                versionInfo2.timestamp = currentTimeMillis;
                versionInfo2.build = 1;
                this.records.put(str, versionInfo2);
            }
            // The save runs on a pool thread and needs this object's lock, so it can start only
            // after this method returns.
            ThreadPool2.getExecutor().execute(this::saveRecords);
            AppMethodBeat.o(6448);
            return;
        }
        AppMethodBeat.o(6448);
    }

    public void refreshFromConfig() {
        AppMethodBeat.i(6441);
        // The path and the load both run off the calling thread. Until the task finishes, queries
        // see the map as it was, which on the first call is the constructor's empty map.
        ThreadPool2.getExecutor().execute(() -> {
            AppMethodBeat.i(6458);
            this.adShowTimesKey = FilePathManager.getInstance().getInternalFilesPath("ad_show_times");
            loadRecords();
            AppMethodBeat.o(6458);
        });
        AppMethodBeat.o(6441);
    }
}
