/*
 * Collector that, on start, switches on the global scene, skin and layout holders before the base
 * start runs, encodes runtime metrics into a byte payload for upload, and on reset wipes stored
 * options and logs. Each method wraps its body in AppMethodBeat.i and AppMethodBeat.o calls that
 * share one id.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import okhttp3.ResponseBody;

/**
 * 应用启动初始化器
 *
 */
public class AppLaunchInitializer extends BaseCollector {

    /**
     * 初始化并启用追踪
     *
     * @param context          上下文
     * @param cutConfigHandler 回调对象
     */
    @Override
    public void start(Context context, LoadCallback cutConfigHandler) {
        AppMethodBeat.i(135065);
        // The holders are switched on before super.start, so they are already enabled when the
        // base class begins its own work.
        enableTracing();
        super.start(context, cutConfigHandler);
        AppMethodBeat.o(135065);
    }

    /**
     * 重置采集数据
     */
    @Override
    public void reset() {
        AppMethodBeat.i(135071);

        // Clearing the scene holder is gated on bool option 1812, as in enableTracing, and the
        // null check covers a missing holder.
        if (ImeGlobal.abTestConfig.getBoolOption(1812) && ImeGlobal.sceneHolder != null) {
            ImeGlobal.sceneHolder.clear();
        }

        // Both bounds are inclusive, so 1445 byte options, 256 through 1700, are zeroed before the
        // buffer is allocated and the options are saved.
        for (int i = 256; i <= 1700; i++) {
            ImeGlobal.abTestConfig.setByteOption(i, (byte) 0);
        }

        ImeGlobal.abTestConfig.allocateBuffer();
        ImeGlobal.abTestConfig.saveOptions(true);
        configureEp();
        DiagnosticPayloadEncoder.clearMessRecord();
        DiagnosticPayloadEncoder.clearAppEventLog();
        long currentTime = System.currentTimeMillis();
        // Option 34 stores the reset time in whole seconds; for example, 12345678 ms is stored as
        // 12345.
        ImeGlobal.abTestConfig.setLongOption((short) 34, currentTime / 1000L);
        AppMethodBeat.o(135071);
    }

    /**
     * 配置EP
     */
    public final void configureEp() {
        AppMethodBeat.i(135073);
        SearchOptionLogStore store = SearchOptionLogStore.getInstance();

        // Keys 66 through 91 are zeroed, 26 in all, and they are written out only by the
        // commitPending call after the loop.
        for (short key = 66; key < 92; ++key) {
            store.putByte(key, (byte) 0);
        }

        store.commitPending();
        AppMethodBeat.o(135073);
    }

    /**
     * 启用追踪
     */
    public final void enableTracing() {
        AppMethodBeat.i(135076);
        if (ImeGlobal.abTestConfig.getBoolOption(1812) && ImeGlobal.sceneHolder != null) {
            ImeGlobal.sceneHolder.setEnabled(true);
        }

        if (ImeGlobal.skinHolder != null) {
            ImeGlobal.skinHolder.onEnabledChanged(true);
        }

        if (ImeGlobal.abTestConfig.getBoolOption(1815) && ImeGlobal.layoutHolder != null) {
            ImeGlobal.layoutHolder.setEnabled(true);
        }

        AppMethodBeat.o(135076);
    }

    @Override
    public ApiCall<ResponseBody> upload(byte[] data) {
        AppMethodBeat.i(135067);
        ApiCall<ResponseBody> call = NetworkApi.fetchResourceBytes("an3", "ck", data);
        AppMethodBeat.o(135067);
        return call;
    }

    @Override
    public final byte[] collectData(Context context) {
        AppMethodBeat.i(135068);
        // The global config is filled in when it is unset, so the saveOptions call below never
        // runs on a null reference.
        if (ImeGlobal.abTestConfig == null) {
            ImeGlobal.abTestConfig = ImeConfig.getInstance();
        }

        ImeGlobal.abTestConfig.saveOptions(false);
        DiagnosticPayloadEncoder encoder = new DiagnosticPayloadEncoder();
        encoder.reportRuntimeMetrics(context);
        byte[] payload = encoder.encode();
        AppMethodBeat.o(135068);
        return payload;
    }
}
