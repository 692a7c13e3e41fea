/*
 * Runs the notification update step. If option 2439 is off, it completes at once. Otherwise it
 * starts two background requests, one for the video switch and one for the activation time,
 * reports and deletes the "instl" file, and asks the notification center module for notifications.
 * It then stamps timestampArray[1] and refreshes the engine's cloud config. getTaskCount reports
 * 1, and each path calls countDownTask once: either the early return, or the notification center's
 * finish callback.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AppPrefs;
import com.baidu.FilePathManager;
import com.baidu.ImeConfig;
import com.baidu.ImeGlobal;
import com.baidu.InputEngine;
import com.baidu.Logger;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.ObservableWrapper;
import com.baidu.RequestManager;
import com.baidu.ResponseCallback2;
import com.baidu.StatsReporter3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.network.bean.ActiveBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;

public class NotificationUpdateCommand extends BaseUpdateCommand {

    public NotificationUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        // Each AppMethodBeat.i is paired with an o carrying the same id, so every early return
        // must call o before it leaves, as the branch below does.
        AppMethodBeat.i(137762);
        Logger.info("NOTI_CENTER_V3", "UpdateCommand" + NotificationUpdateCommand.class.getSimpleName() + " onExecute");
        // When the switch is off, counting down here still completes the command's single task, so
        // the caller isn't left waiting on a command that did nothing.
        if (!ImeConfig.getInstance().getBoolOption(2439)) {
            countDownTask();
            AppMethodBeat.o(137762);
            return;
        }

        // check the video switch from cloud
        fetchVideoSwitch();

        // fetch the activation time once and store it
        if (!ImeGlobal.abTestConfig.getFlag(23)) {
            // enqueue does not block, so the file reporting and the notification request below run
            // without waiting for this response.
            ObservableWrapper.wrap(RequestManager.getService().getActiveInfo()).enqueue(new ResponseCallback2<ActiveBean>() {
                public void handleActive(ActiveBean act) {
                    AppMethodBeat.i(132334);
                    if (act != null) {
                        // actime is in seconds and is scaled to milliseconds; the long literal
                        // keeps the product in long, so 1,700,000,000 s becomes 1,700,000,000,000
                        // ms without int overflow.
                        long time = act.actime * 1000L;
                        // A zero activation time from the server is replaced by the current time,
                        // so option 44 never stores zero.
                        if (time == 0) {
                            time = System.currentTimeMillis();
                        }
                        // Setting flag 23 in the same save as the time means the guard above skips
                        // this request on later runs; a failed request leaves the flag unset, so
                        // the next run retries.
                        ImeGlobal.abTestConfig.setFlag(23, true);
                        ImeGlobal.abTestConfig.setLong((short) 44, time);
                        ImeGlobal.abTestConfig.saveOptions(true);
                    }
                    AppMethodBeat.o(132334);
                }

                @Override
                public void onSuc(ActiveBean result) {
                    AppMethodBeat.i(132335);
                    handleActive(result);
                    AppMethodBeat.o(132335);
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                }
            });
        }

        // report the lines of the "instl" file joined by '|', then delete the file
        try {
            File insFile = new File(FilePathManager.getInstance().getInternalFilesPath("instl"));
            // An empty or absent file has length 0 and is skipped without being deleted.
            if (insFile.length() > 0 && insFile.canRead()) {
                StringBuilder build = new StringBuilder();
                String row;
                BufferedReader br = new BufferedReader(new FileReader(insFile));
                while ((row = br.readLine()) != null) {
                    // The separator goes only between rows, so rows "a" and "b" produce "a|b".
                    if (build.length() > 0) {
                        build.append('|');
                    }
                    build.append(row);
                }
                br.close();
                // The file is deleted once it has been read, even if every row was empty and
                // nothing gets reported.
                insFile.delete();
                if (build.length() > 0) {
                    // The joined rows are URL-encoded as UTF-8 before they are handed to the stats
                    // reporter.
                    new StatsReporter3((byte) 6, URLEncoder.encode
                            (build.toString(), "UTF-8"));
                }
            }
        } catch (Exception ignored) {
        }

        // The single countDownTask comes only from this finish callback, so the command stays
        // incomplete until the notification request finishes.
        ModuleManager2.get(NotiCenterApi.class).requestNoti(new NotiCenterApi.FinishCallback() {
            @Override
            public void onFinish() {
                AppMethodBeat.i(129358);
                NotificationUpdateCommand.this.countDownTask();
                AppMethodBeat.o(129358);
            }
        });
        // NotificationUpdateCommandFactory reads this slot to keep runs at least 30 minutes apart.
        // It is stamped as soon as the request starts, not when it finishes.
        ImeGlobal.timestampArray[1] = System.currentTimeMillis();
        ImeService ime = ImeGlobal.imeService;
        // The service and its engine may not exist yet, so the cloud config refresh is skipped
        // rather than failing.
        if (ime != null) {
            InputEngine engine = ime.inputEngine;
            if (engine != null)
                engine.getCloudConfig().refresh();
        }
        AppMethodBeat.o(137762);
    }

    /**
     * Asynchronously fetches the video switch and stores it under legacy key 305. The stored value
     * is true only when "videoisopen" equals 1. A missing field reads as 0 and stores false. A
     * read or parse error, or a failed request, leaves the stored value unchanged.
     */
    public final void fetchVideoSwitch() {
        AppMethodBeat.i(137763);
        ObservableWrapper.wrap(RequestManager.getService().getVideoAccess()).enqueue(new ResponseCallback2<ResponseBody>() {
            @Override
            public void onSuc(ResponseBody result) {
                AppMethodBeat.i(138563);
                parseVideoSwitch(result);
                AppMethodBeat.o(138563);
            }

            public void parseVideoSwitch(ResponseBody result) {
                AppMethodBeat.i(138562);
                try {
                    String rsp = result.string();
                    JSONObject obj = new JSONObject(rsp);
                    boolean videoSwitch = obj.optInt("videoisopen") == 1;
                    AppPrefs.legacyLog.putBoolean(305, videoSwitch);
                } catch (JSONException | IOException e) {
                }
                AppMethodBeat.o(138562);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        });
        AppMethodBeat.o(137763);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
