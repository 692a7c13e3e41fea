/*
 * Gathers JaCoCo execution data from the running app and uploads it as an .ec object whose path is
 * built from an app value, an environment segment, the device cuid and the current time.
 * uploadCoverage gets the bytes from collectExecutionData, which reaches the JaCoCo agent only by
 * reflection, so the app needs no compile-time link to it and gets an empty array when the agent
 * is absent. isCoverageEnabled applies the same test-or-formal environment check that picks the
 * path segment in uploadCoverage.
 */
package com.baidu;

import android.content.Context;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

import okhttp3.ResponseBody;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 负责采集和上传代码覆盖率数据
 */
public class CoverageReporter {

    /**
     * 采集覆盖率数据并上传为 .ec 文件
     *
     * @param context 当前context，可为空
     */
    public static void uploadCoverage(Context context) {
        AppMethodBeat.i(85619);
        // Collected before the request is built; if the agent could not be reached this is an
        // empty array, and that empty payload is still enqueued.
        byte[] coverageData = collectExecutionData();
        String cuid = DeviceTokenUtil.getCuid(AppConfig3.getApplication());
        // The pattern resolves only to the second, so two uploads from one device within the same
        // second produce the same object name.
        SimpleDateFormat directFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
        EnvironmentService envService = ServiceHolder3.getInstance().getEditService();
        String version;
        // Test is checked before formal; any other environment still uploads, under the
        // not-support segment.
        if (envService.isTestEnv()) {
            version = "versionVIVOForUrlTest";
        } else if (envService.isFormalEnv()) {
            version = "versionVIVOForUrlFormal";
        } else {
            version = "not-support";
        }

        // enqueue returns at once and the callbacks below run when the request finishes, so
        // uploadCoverage itself returns nothing about the outcome to its caller.
        NetworkApi.uploadObject(coverageData, "cov/"+ AppConfig3.valueText + "/" + version +"/" + cuid + "_" + directFormat.format(new Date()) + ".ec").enqueue(new ResponseCallback2<ResponseBody>() {
            @Override
            public void onSuc(ResponseBody body) {
                AppMethodBeat.i(152853);
                // With a null context only the log line is written on either outcome.
                if (context != null) {
                    ToastUtil.showText(context, "uploadCoverageData success", Toast.LENGTH_SHORT);
                }
                Logger11.c("CoverageUtil", "uploadCoverageData success");
                AppMethodBeat.o(152853);
            }

            @Override
            public void onFail(int code, String msg) {
                AppMethodBeat.i(152852);
                if (context != null) {
                    ToastUtil.showText(context, "uploadCoverageData fail", Toast.LENGTH_SHORT);
                }
                Logger11.c("CoverageUtil", "uploadCoverageData fail");
                AppMethodBeat.o(152852);
            }
        });
        AppMethodBeat.o(85619);
    }

    /**
     * 是否开启生成代码覆盖率
     */
    public static boolean isCoverageEnabled() {
        AppMethodBeat.i(85597);
        EnvironmentService envService = ServiceHolder3.getInstance().getEditService();
        boolean isCoverageEnabled = envService.isTestEnv() || envService.isFormalEnv();
        AppMethodBeat.o(85597);
        return isCoverageEnabled;
    }

    /**
     * 从 jacoco agent 中获取代码覆盖率数据，失败时返回空数组
     */
    public static byte[] collectExecutionData() {
        AppMethodBeat.i(85644);
        byte[] data = new byte[0];
        try {
            final Class<?> rtCls = Class.forName("org.jacoco.agent.rt.RT");
            Object rtInstance = rtCls.getMethod("getAgent").invoke(null);

            Class<?> agentCls = rtInstance.getClass();
            // Passing false to getExecutionData asks the agent not to reset its counters, so each
            // upload carries cumulative data rather than only what ran since the previous upload.
            Method m = agentCls.getMethod("getExecutionData", new Class[]{boolean.class});
            data = (byte[]) m.invoke(rtInstance, false);
        } catch (Exception e) {
            Logger11.error("CoverageUtil", "generateCoverageReport 1 error", e);
        }
        AppMethodBeat.o(85644);
        return data;
    }
}
