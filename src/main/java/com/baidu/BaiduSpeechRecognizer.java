/*
 * Adapts the speech SDK's event-driven recognizer to the app's VoiceRecognizer interface. start()
 * checks the shared static running flag and the needed permissions. startEngine() then sets up
 * logging, the network engine and the microphone, adds audio fields to the map built by the
 * ParamsProvider, and registers an IEventListener with SpeechEventManager. That listener turns
 * each SDK event name into RecognizeListener callbacks, using the small parse helpers, and records
 * volume percents and corpus numbers in SampleStats; it unregisters itself once running is false.
 * stop(), cancel() and destroy() drive the SDK directly, while upload() sends one request whose
 * listener detaches after its first event.
 */
package com.baidu;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.speech.IEventListener;
import com.baidu.speech.SpeechEventManager;
import com.baidu.speech.utils.ConfigUtil;
import com.baidu.speech.utils.IVoiceLog;
import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.Utility;
import com.baidu.speech.utils.quic.QuicEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduSpeechRecognizer implements VoiceRecognizer {
    /**
     * Shared singleton config; when its listener is non-null, that listener receives the debug
     * messages and, once start() has run, the SDK log lines.
     */
    public final SpeechConfig config;
    public final ParamsProvider paramsProvider;
    public final Context appContext;
    /**
     * Static, so one flag is shared by every instance. start() refuses while it is true. It is
     * cleared on asr.exit, on a manual-endpoint asr.long-speech.finish, by destroy(), and when
     * start() catches a ClassCastException.
     */
    public static boolean running = false;
    /**
     * Formatted start parameters plus network code; appended to the error log line written when
     * asr.finish carries a set result.
     */
    public String startInfo;
    /**
     * Buffers voiceprint chunks in finalResultOf until the last one arrives; reset to null on
     * asr.ready and after each assembled result.
     */
    public List<Byte> pendingBytes;
    /**
     * Set in startEngine when this class opened the microphone but it did not report started; on
     * asr.exit the microphone is then closed and the flag cleared instead of scheduling a release.
     */
    public boolean turbonetOff;
    /**
     * Receives scheduleRelease() from cancel() and on asr.exit, and cancel() just before each new
     * engine start.
     */
    public final DelayReleaseMicTask session;
    /**
     * True only when the built params map "vad.endpoint-timeout" to an int zero. It changes the
     * finish reason codes, blocks the long-press VAD update and makes asr.long-speech.finish end
     * the session.
     */
    public boolean manualEndpoint;

    /**
     * Keeps the application context rather than the given one, and lets the configured listener
     * initialise before any recognition starts.
     */
    public BaiduSpeechRecognizer(Context context, ParamsProvider paramsProvider) {
        AppMethodBeat.i(31603);
        this.config = SpeechConfig.getInstance();
        this.paramsProvider = paramsProvider;
        this.appContext = context.getApplicationContext();
        this.session = new DelayReleaseMicTask(this);
        if (config.getListener() != null) {
            config.getListener().init();
        }
        AppMethodBeat.o(31603);
    }

    /**
     * Returns IntPair.EMPTY once the engine has been started, or an error pair without starting
     * anything. The SDK log sink is replaced on every call, before the running and permission
     * checks, so SDK logs reach the config listener even when start is refused.
     */
    @Override
    public synchronized IntPair start(int audioSource, RecognizeParams params, VoiceRecognizer.RecognizeListener listener) {
        AppMethodBeat.i(31627);
        final Map<String, Object> map = paramsProvider.buildParams(params);
        if (this.config.getListener() != null) {
            this.config.getListener().info("baidu_voice_debug", "start");
        }
        if (this.config.getListener() != null) {
            LogUtil.setVoiceLog(new IVoiceLog() {
                @Override
                public void d(String tag, String content) {
                    AppMethodBeat.i(31491);
                    config.getListener().debug(tag, content);
                    AppMethodBeat.o(31491);
                }

                @Override
                public void i(String tag, String content) {
                    AppMethodBeat.i(31485);
                    config.getListener().info(tag, content);
                    AppMethodBeat.o(31485);
                }

                @Override
                public void e(String tag, String content) {
                    AppMethodBeat.i(31496);
                    config.getListener().error(tag, content);
                    AppMethodBeat.o(31496);
                }

                @Override
                public void w(String tag, String content) {
                    AppMethodBeat.i(31505);
                    config.getListener().warn(tag, content);
                    AppMethodBeat.o(31505);
                }
            });
        }
        // Because running is static, a session started by any instance blocks this one; the pair
        // (1000, 1000005) reports that case, and (1000, 1000006) below reports a missing
        // permission.
        if (running) {
            IntPair errorPair = new IntPair(1000, 1000005);
            AppMethodBeat.o(31627);
            return errorPair;
        }
        // Long ASR also needs external-storage write permission, checked together with audio
        // recording.
        final String[] permissions = !config.isLongAsrEnabled() ? new String[]{
                Manifest.permission.RECORD_AUDIO,
        } : new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
        };
        if (!hasPermissions(permissions)) {
            IntPair errorPair = new IntPair(1000, 1000006);
            AppMethodBeat.o(31627);
            return errorPair;
        }
        try {
            // The cast throws ClassCastException when the value is not an Integer. running is set
            // before startEngine so the catch below resets both flags if this cast or one inside
            // startEngine fails.
            manualEndpoint = map.containsKey("vad.endpoint-timeout") && (int) map.get("vad.endpoint-timeout") == 0;
            running = true;
            startEngine(audioSource, map, listener);
        } catch (ClassCastException e) {
            if (SpeechConfig.getInstance().isTestMode()) {
                e.printStackTrace();
            }
            manualEndpoint = false;
            running = false;
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("map must contains \"decoder\" with int value and \"vad.endpoint-timeout\" with int value");
            AppMethodBeat.o(31627);
            throw illegalArgumentException;
        }
        IntPair emptyPair = IntPair.EMPTY;
        AppMethodBeat.o(31627);
        return emptyPair;
    }

    @Override
    public synchronized void stop() {
        AppMethodBeat.i(31642);
        if (this.config.getListener() != null) {
            this.config.getListener().info("baidu_voice_debug", "stop");
        }
        SpeechEventManager.stopASR();
        AppMethodBeat.o(31642);
    }

    @Override
    public synchronized void cancel() {
        AppMethodBeat.i(31635);
        if (this.config.getListener() != null) {
            this.config.getListener().info("baidu_voice_debug", "cancel");
        }
        SpeechEventManager.exitASR();
        session.scheduleRelease();
        AppMethodBeat.o(31635);
    }

    @Override
    public void updateState(int state) {
        AppMethodBeat.i(31652);
        if (this.config.getListener() != null) {
            this.config.getListener().info("baidu_voice_debug", "update");
        }
        if (state == 1 && !manualEndpoint) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("vad_enable_long_press.bool", true);
                SpeechEventManager.asrConfig(appContext, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(31652);
    }

    @Override
    public void upload(final String jsonParams, final VoiceRecognizer.ResultListener listener) {
        AppMethodBeat.i(31675);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonParams);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        SpeechEventManager.startUpload(appContext, jsonObject, new IEventListener() {
            @Override
            public void onEvent(String name, String params, byte[] bytes, int offset, int length) {
                AppMethodBeat.i(30275);
                listener.onResult(name, params);
                SpeechEventManager.unregisterASRListener(this);
                AppMethodBeat.o(30275);
            }
        });
        AppMethodBeat.o(31675);
    }

    @Override
    public synchronized void destroy() {
        AppMethodBeat.i(31684);
        if (this.config.getListener() != null) {
            this.config.getListener().info("baidu_voice_debug", "destroy");
            this.config.getListener().release();
        }
        SpeechEventManager.exitASR();
        running = false;
        AppMethodBeat.o(31684);
    }

    /**
     * Returns false for a null array and, from API 23 on, for an empty one. Below API 23 every
     * request counts as granted, since runtime permissions start at that level. Otherwise all must
     * be granted; the loop checks each one instead of stopping at the first denial.
     */
    public final boolean hasPermissions(String[] permissions) {
        AppMethodBeat.i(31694);
        if (permissions == null) {
            AppMethodBeat.o(31694);
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppMethodBeat.o(31694);
            return true;
        }
        if (permissions.length == 0) {
            AppMethodBeat.o(31694);
            return false;
        }
        boolean hasPermissions = true;
        for (String permission : permissions) {
            hasPermissions &= PermissionUtils.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED;
        }
        AppMethodBeat.o(31694);
        return hasPermissions;
    }

    /**
     * Prepares shared SDK state, writes audio fields into the given map and starts recognition
     * with a listener that handles every event of the session. A ClassCastException escaping from
     * here is turned into IllegalArgumentException by start().
     */
    public final void startEngine(int audioSource, Map<String, Object> map, final VoiceRecognizer.RecognizeListener listener) {
        AppMethodBeat.i(31710);
        if (this.config.getListener() instanceof LogcatLogger) { //只控制百度日志打印等级
            LogUtil.setLogLevel(0);
        }
        String soPath = this.config.getLibraryPath();
        // Turbonet is switched on only when the flag is set and a library path is known; otherwise
        // ConfigUtil is left unchanged.
        if (this.config.isUseTurbonet() && !TextUtils.isEmpty(soPath)) {
            if (this.config.getListener() != null) {
                this.config.getListener().info("baidu_voice_debug", "set use turbonet with so path: " + soPath);
            }
            QuicEngine.getInstance().setLibraryPath(soPath);
            ConfigUtil.setUseTurbonet(true);
        }
        // The microphone is opened here only when VAD is enabled and it is not already open;
        // turbonetOff then records whether it failed to start.
        if (this.config.isVadEnabled() && !VoiceMicrophoneManager.getInstance().isMicOpen()) {
            VoiceMicrophoneManager.getInstance().openMicrophone(audioSource);
            turbonetOff = !VoiceMicrophoneManager.getInstance().isStarted();
        }
        // These entries go into the map built in start(), so they are part of both the logged
        // startInfo and the JSON passed to startAsr.
        map.put("audio.source", audioSource);
        map.put("audio.mills", System.currentTimeMillis());
        if (this.config.getListener() != null) {
            //打印完整参数
            try {
                // startInfo is refreshed only when a listener exists; otherwise it keeps whatever
                // value an earlier start left.
                startInfo = LogFormatter.format(new JSONObject(map).toString()) + "start net work code : " + Utility.getWifiOr2gOr3G(appContext);
                this.config.getListener().info("baidu_voice_debug", "innerStart: " + startInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs before startAsr; scheduleRelease on this same object is called by cancel() and on
        // asr.exit.
        session.cancel();
        JSONObject mmap = new JSONObject(map);
        SpeechEventManager.startAsr(appContext, mmap, new IEventListener() {
            // Serial of the current utterance. asr.sn sets it, and partial and final results
            // update it; most callbacks receive it.
            public String sn = "";

            @Override
            public void onEvent(String name, String params, byte[] bytes, int offset, int length) {
                AppMethodBeat.i(32671);
                try {
                    // Volume and audio events are left out of this log; every other event is
                    // logged with its formatted params.
                    if (config.getListener() != null && !"asr.volume".equals(name) && !"asr.audio".equals(name)) {
                        config.getListener().info("baidu_voice_debug", "name: " + name + ", params: " + LogFormatter.format(params));
                    }
                    switch (name) {
                        case "asr.sn":
                            sn = parseSn(params);
                            break;
                        case "asr.ready":
                            // Each new utterance starts with empty sample and corpus records and
                            // no buffered voiceprint bytes.
                            SampleStats.intRecords.clear();
                            SampleStats.stringRecords.clear();
                            pendingBytes = null;
                            listener.onReady();
                            break;
                        case "asr.begin":
                            listener.onBegin(sn);
                            break;
                        case "asr.volume":
                            int volume = parseVolume(params);
                            int percent = parseVolumePercent(params);
                            SampleStats.intRecords.add(percent);
                            listener.onVolume(volume, percent);
                            break;
                        case "asr.audio":
                            listener.onPcmData(bytes, offset, length);
                            break;
                        case "asr.finish":
                            // The serial here comes from origin_result in params, not from the sn
                            // field. The reason code is 0 normally. With a manual endpoint it is
                            // 17 when a result is set and its first value is not -3005, otherwise
                            // 16. For example, a first value of -3005 under a manual endpoint
                            // gives 16.
                            IntPair result = parseResultOf(params);
                            String resultSn = parseOriginSn(params);
                            boolean hasResult = result != null && result.isFirstSet();
                            if (manualEndpoint) {
                                listener.onFinish(resultSn, result, hasResult && result != null && result.getFirst() != -3005 ? 17 : 16);
                            } else {
                                listener.onFinish(resultSn, result, 0);
                            }
                            // When a result is set, its second value plus startInfo is logged as
                            // an error.
                            if (hasResult && getConfig() != null && getConfig().getListener() != null) {
                                getConfig().getListener().error("baidu_voice_debug", result.getSecond() + (TextUtils.isEmpty(startInfo) ? "" : startInfo));
                            }
                            break;
                        case "asr.cancel":
                            // Cancellation reports an empty pair with reason code 32.
                            listener.onFinish(sn, IntPair.EMPTY, 32);
                            break;
                        case "asr.end":
                            listener.onEnd(sn);
                            break;
                        case "asr.partial":
                            // Partial events carry a result_type. An unknown type is ignored; a
                            // missing one throws JSONException, which the catch below handles.
                            JSONObject json = new JSONObject(params);
                            switch (resultTypeOf(json)) {
                                case "voiceprint_result":
                                    // Voiceprint data may arrive in several chunks; type 4 is
                                    // reported only when finalResultOf returns the assembled text.
                                    String result1 = finalResultOf(bytes, offset, length);
                                    if (!TextUtils.isEmpty(result1)) {
                                        listener.onResult(sn, result1, 4);
                                    }
                                    break;
                                case "partial_result":
                                    // Partial and final results take sn from origin_result and
                                    // record the corpus number before reporting type 0 or 1.
                                    sn = snOf(json);
                                    saveCorpusNoOf(json);
                                    listener.onResult(sn, firstResultOf(json), 0);
                                    break;
                                case "final_result":
                                    sn = snOf(json);
                                    saveCorpusNoOf(json);
                                    listener.onResult(sn, firstResultOf(json), 1);
                                    break;
                                case "nlu_result":
                                    listener.onResult(sn, nluResultOf(bytes, offset, length), 2);
                                    break;
                                case "third_result":
                                    listener.onResult(sn, thirdResultOf(bytes, offset, length), 3);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case "asr.exit":
                            // If this class opened a microphone that did not start, it closes it
                            // now; otherwise the release is scheduled. Either way the session ends
                            // here.
                            if (isTurbonetOff()) {
                                VoiceMicrophoneManager.getInstance().closeMicrophone();
                                setTurbonetOff(false);
                            } else {
                                getSession().scheduleRelease();
                            }
                            running = false;
                            listener.onExit();
                            break;
                        case "asr.long-speech.finish":
                            // With a manual endpoint, the long-speech finish ends the session by
                            // itself, reporting code 17 and clearing running.
                            if (isManualEndpoint()) {
                                running = false;
                                listener.onFinish(sn, IntPair.EMPTY, 17);
                            }
                            break;
                        default:
                            // Any other event name is passed through with its raw params.
                            listener.onEvent(name, params);
                            break;
                    }
                } catch (JSONException e) {
                    if (config.getListener() != null) {
                        if (config.getListener() instanceof LogcatLogger) {
                            e.printStackTrace();
                        }
                        config.getListener().info("baidu_voice_debug", "Json e : " + e.getMessage());
                    }
                }
                // Once running is false, SampleStats.words and samples are pointed at the same
                // record lists and the listener unregisters. Because running is static, this also
                // happens for any event that arrives while no session runs.
                if (!isRunning()) {
                    //sync data
                    SampleStats.words = SampleStats.stringRecords;
                    SampleStats.samples = SampleStats.intRecords;
                    SpeechEventManager.unregisterASRListener(this);
                }
                AppMethodBeat.o(32671);
            }

        });
        AppMethodBeat.o(31710);
    }

    /**
     * Decodes the given slice with the platform default charset and logs it.
     */
    public final String nluResultOf(byte[] bytes, int offset, int length) {
        AppMethodBeat.i(31719);
        String nluResult = new String(bytes, offset, length);
        if (this.config.getListener() != null) {
            this.config.getListener().info("baidu_voice_debug", "buildNluResult: " + nluResult);
        }
        AppMethodBeat.o(31719);
        return nluResult;
    }

    /**
     * Skips a 12-byte header and decodes the rest, but only when both the array and length are
     * below 65536 and length minus 12 exceeds offset plus 12; otherwise it returns null. For
     * offset 0 and length 40, 28 > 12, so bytes 12 to 39 are decoded.
     */
    public final String thirdResultOf(byte[] bytes, int offset, int length) {
        final int headerLength = 12;
        AppMethodBeat.i(31733);
        if (bytes.length < 65536 && length < 65536) {
            String thirdResult;
            if (length - headerLength > offset + headerLength) {
                thirdResult = new String(bytes, offset + headerLength, length - headerLength);
                if (config.getListener() != null) {
                    config.getListener().info("baidu_voice_debug", "buildThridResult: " + thirdResult);
                }
                AppMethodBeat.o(31733);
                return thirdResult;
            }
        }
        AppMethodBeat.o(31733);
        return null;
    }

    /**
     * Returns the first recognised string, or null for an empty array; a missing
     * results_recognition key makes getJSONArray throw JSONException.
     */
    public final String firstResultOf(JSONObject json) throws JSONException {
        AppMethodBeat.i(31739);
        JSONArray array = json.getJSONArray("results_recognition");
        if (array == null || array.length() <= 0) {
            AppMethodBeat.o(31739);
            return null;
        } else {
            String result = array.getString(0);
            AppMethodBeat.o(31739);
            return result;
        }
    }

    /**
     * Requires origin_result, since getJSONObject throws otherwise. Appends its corpus_no to
     * stringRecords unless it is already there, and makes it the latest SampleStats.text in either
     * case.
     */
    public final void saveCorpusNoOf(JSONObject json) throws JSONException {
        AppMethodBeat.i(31753);
        JSONObject result = json.getJSONObject("origin_result");
        if (result != null) {
            String corpusNo = result.optString("corpus_no");
            if (!SampleStats.stringRecords.contains(corpusNo)) {
                SampleStats.stringRecords.add(corpusNo);
            }
            SampleStats.text = corpusNo;
        }
        AppMethodBeat.o(31753);
    }

    /**
     * Throws JSONException when result_type is absent; the event handler logs this and skips the
     * event.
     */
    public final String resultTypeOf(JSONObject json) throws JSONException {
        AppMethodBeat.i(31757);
        String resultType = json.getString("result_type");
        AppMethodBeat.o(31757);
        return resultType;
    }

    /**
     * Throws when origin_result is missing; a missing sn yields optString's default instead.
     */
    public final String snOf(JSONObject json) throws JSONException {
        AppMethodBeat.i(31765);
        String result = json.getJSONObject("origin_result").optString("sn");
        AppMethodBeat.o(31765);
        return result;
    }

    /**
     * Ignores offset and length: the first byte of the whole array is the chunk flag, and every
     * later byte is appended to pendingBytes. Returns null for an empty array or a non-final
     * chunk. For example, chunks ['0','h','i'] then ['1','!'] return "hi!".
     */
    public final String finalResultOf(byte[] bytes, int offset, int length) {
        AppMethodBeat.i(31780);
        if (bytes.length < 1) {
            AppMethodBeat.o(31780);
            return null;
        }
        byte code;
        if (pendingBytes == null) {
            pendingBytes = new ArrayList<>();
        }
        int i = 0;
        code = bytes[i++];
        for (; i < bytes.length; i++) {
            pendingBytes.add(bytes[i]);
        }
        // '1' marks the last chunk; earlier chunks are buffered until then
        if (49 == code) {
            // The boxed list is unboxed into a primitive array before decoding with the default
            // charset.
            Byte[] bufBytes = pendingBytes.toArray(new Byte[0]);
            byte[] dest = new byte[bufBytes.length];
            int index = 0;
            for (Byte bufByte : bufBytes) {
                dest[index++] = bufByte;
            }
            String finalResult = new String(dest, 0, dest.length);
            pendingBytes = null;
            if (config.getListener() != null) {
                config.getListener().info("baidu_voice_debug", finalResult);
            }
            AppMethodBeat.o(31780);
            return finalResult;
        } else {
            AppMethodBeat.o(31780);
            return null;
        }
    }

    /**
     * Requires an int volume field; a missing or non-numeric value throws JSONException.
     */
    public final int parseVolume(String json) throws JSONException {
        AppMethodBeat.i(31787);
        int volume = new JSONObject(json).getInt("volume");
        AppMethodBeat.o(31787);
        return volume;
    }

    /**
     * sn is required; getString throws when it is absent.
     */
    public final String parseSn(String json) throws JSONException {
        AppMethodBeat.i(31791);
        String sn = new JSONObject(json).getString("sn");
        AppMethodBeat.o(31791);
        return sn;
    }

    /**
     * error is required and sub_error defaults to 0, so {"error":7} gives the pair (7, 0).
     */
    public final IntPair parseResultOf(String json) throws JSONException {
        AppMethodBeat.i(31800);
        JSONObject result = new JSONObject(json);
        IntPair pair = new IntPair();
        pair.first = result.getInt("error");
        pair.second = result.has("sub_error") ? result.getInt("sub_error") : 0;
        AppMethodBeat.o(31800);
        return pair;
    }

    /**
     * Requires an int volume-percent field; this value is the one stored in
     * SampleStats.intRecords.
     */
    public final int parseVolumePercent(String json) throws JSONException {
        AppMethodBeat.i(31795);
        int percent = new JSONObject(json).getInt("volume-percent");
        AppMethodBeat.o(31795);
        return percent;
    }

    /**
     * Unlike snOf, this tolerates a missing origin_result; sn then keeps its initial value.
     */
    public final String parseOriginSn(String json) throws JSONException {
        String sn = "";
        AppMethodBeat.i(31807);
        JSONObject result = new JSONObject(json);
        if (result.has("origin_result")) {
            JSONObject origin = result.getJSONObject("origin_result");
            sn = origin.optString("sn");
        }
        AppMethodBeat.o(31807);
        return sn;
    }

    private static boolean isRunning() {
        return running;
    }

    private SpeechConfig getConfig() {
        return config;
    }

    private boolean isTurbonetOff() {
        return turbonetOff;
    }

    private boolean setTurbonetOff(boolean turbonetOff) {
        this.turbonetOff = turbonetOff;
        return turbonetOff;
    }

    private DelayReleaseMicTask getSession() {
        return session;
    }

    private boolean isManualEndpoint() {
        return manualEndpoint;
    }

    /**
     * Reads the static flag, so it also reports a session started by another instance.
     */
    public boolean checkRunning() {
        return running;
    }
}
