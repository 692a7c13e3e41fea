/*
 * Update step that runs only when option 2439 is on, refreshing several settings and finishing
 * when the notification center reports done. doRun syncs the video setting and fetches the active
 * info while flag 23 is unset. It passes a stored install file's contents to StatsReporter3 and
 * deletes the file. Then it requests notifications, whose finish callback counts down the single
 * task. When the option is off, the task is counted down at once and nothing else runs.
 */
package com.baidu;

import android.content.Context;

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

public class UpdateCommand13 extends UpdateCommand10 {

    public UpdateCommand13(Context imeContext) {
        super(imeContext);
    }

    @Override
    public int getTaskCount() {
        // The single task is counted down when the notification-center update finishes, or at
        // once when the command is skipped.
        return 1;
    }

    @Override
    public void doRun() {
        AppMethodBeat.i(148170);
        Logger5.log("NOTI_CENTER_V3", "UpdateCommand" + UpdateCommand13.class.getSimpleName() + " onExecute");

        // Skipping still counts the task down, so whatever waits on getTaskCount is released.
        if(!ImeConfig.getInstance().getBoolOption(2439)){
            countDownTask();
            AppMethodBeat.o(148170);
            return ;
        }

        syncVideoSetting();

        // Asked only while flag 23 is unset; a successful non-null reply sets it, so the request
        // stops after it has succeeded.
        if (!ImeGlobal.abTestConfig.getFlag(23)) {
            ObservableWrapper.wrap(RequestManager.getService().getActiveInfo()).enqueue(new ResponseCallback2<ActiveBean>() {
                @Override
                public void onSuc(ActiveBean activeBean) {
                    AppMethodBeat.i(142646);
                    if (activeBean != null) {
                        // actime is multiplied by 1000, e.g. 1700 becomes 1700000; zero falls back
                        // to the current time, so the stored timestamp is never 0.
                        long ts = activeBean.actime * 1000L;
                        if (ts == 0) {
                            ts = System.currentTimeMillis();
                        }
                        ImeGlobal.abTestConfig.setFlag(23, true);
                        ImeGlobal.abTestConfig.setLong((short) 44, ts);
                        // Flag and timestamp are saved together after both are set.
                        ImeGlobal.abTestConfig.saveOptions(true);
                    }
                    AppMethodBeat.o(142646);
                }

                // Failures are ignored, leaving flag 23 unset so the request is made again on a
                // later run.
                @Override
                public void onFail(int code, String message) {
                }
            });
        }

        // Wrapped in a catch-all so a failure reading or reporting the file does not stop the
        // notification request below.
        try {
            String path = FilePathManager.getInstance().getInternalFilesPath("instl");
            File ii = new File(path);
            // Reads only a non-empty, readable file; its lines are joined with '|', e.g. lines a
            // and b give "a|b".
            if (ii.length() > 0 && ii.canRead()) {
                StringBuilder sb = new StringBuilder();
                BufferedReader br = new BufferedReader(new FileReader(ii));
                String line;
                try {
                    while ((line = br.readLine()) != null) {
                        if (sb.length() > 0)
                            sb.append('|');
                        sb.append(line);
                    }
                } finally {
                    // The reader is closed even if reading fails; the file is deleted only after a
                    // full read.
                    br.close();
                }
                ii.delete();
                if (sb.length() > 0) {
                    // The joined text is URL-encoded as UTF-8 before being given to
                    // StatsReporter3.
                    new StatsReporter3((byte) 6,
                                                          URLEncoder.encode(sb.toString(), "UTF-8"));
                }
            }
        } catch (Exception ec) {
        }

        NotiCenterApi notiCenterApi = ModuleManager2.get(NotiCenterApi.class);
        // The countdown happens only when the notification center calls onFinish, so the task
        // stays open until then.
        NotiCenterApi.FinishCallback finish = new NotiCenterApi.FinishCallback() {
            @Override
            public void onFinish() {
                AppMethodBeat.i(138724);
                countDownTask();
                AppMethodBeat.o(138724);
            }
        };
        notiCenterApi.requestNoti(finish);

        // Records the time of this run in slot 1 of the shared timestamp array.
        ImeGlobal.timestampArray[1] = System.currentTimeMillis();

        AppMethodBeat.o(148170);
    }

    /**
     * Fetches the video access setting and stores whether videoisopen equals 1 under key 305; a
     * parse error or failed request leaves the stored value unchanged.
     */
    public final void syncVideoSetting() {
        AppMethodBeat.i(148171);
        ObservableWrapper.wrap(RequestManager.getService().getVideoAccess()).enqueue(new ResponseCallback2<ResponseBody>() {
            @Override
            public void onSuc(ResponseBody data) {
                AppMethodBeat.i(148974);
                try {
                    JSONObject json = new JSONObject(data.string());
                    boolean videoOpen = json.optInt("videoisopen") == 1;
                    AppPrefs.legacyLog.putBoolean(305, videoOpen);
                } catch (JSONException | IOException ignored) {
                }
                AppMethodBeat.o(148974);
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
        AppMethodBeat.o(148171);
    }

}
