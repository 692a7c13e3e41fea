/*
 * Stand-in for com.baidu.speech.SpeechEventManager, the speech SDK's entry point (the speech SDK,
 * its recognition models and its server are not available). A recognition session takes the
 * microphone stream (MicrophoneInputStream) and sends the SDK's events for it, computed from the
 * audio: ready, the volume and the audio of each 100 ms, the begin of speech, the end, and a
 * finish that carries no recognition result (error 7, sub error 7001 "no match" when speech was
 * heard; error 3, sub error 3101 "no speech" when none was), then exit. A microphone that cannot
 * be opened finishes the session with error 3, sub error 3001. Uploads are refused (no server).
 * Events reach the listener on the main thread.
 */
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** Starts, stops and cancels the speech SDK's recognition sessions, one at a time. */
public final class SpeechEventManager {
    /** 16 kHz, 16-bit mono: the bytes of one second of audio. */
    private static final int BYTES_PER_SECOND = 32000;
    /** The audio is read and reported in 100 ms chunks. */
    private static final int CHUNK_BYTES = BYTES_PER_SECOND / 10;
    /** A chunk whose level (RMS of the samples) reaches this counts as speech. */
    private static final int SPEECH_LEVEL = 500;
    /** With no speech heard for this long from the start, the session ends ("no speech"). */
    private static final int NO_SPEECH_TIMEOUT_MS = 5000;
    /** With the end point on, this much silence after speech ends the session. */
    private static final int DEFAULT_ENDPOINT_MS = 800;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<IEventListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile Session current;

    private SpeechEventManager() {
    }

    /** Starts a recognition session with the params; a running one is cancelled first. */
    public static synchronized void startAsr(Context context, JSONObject params, IEventListener listener) {
        Session running = current;
        if (running != null) {
            running.cancel();
        }
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
        Session session = new Session(params == null ? new JSONObject() : params, listener);
        current = session;
        Thread thread = new Thread(session, "speech-asr");
        thread.setDaemon(true);
        thread.start();
    }

    /** Stops listening: the audio taken so far is recognized and the session finishes. */
    public static void stopASR() {
        Session session = current;
        if (session != null) {
            session.stop();
        }
    }

    /** Cancels the session: it finishes without recognizing and exits. */
    public static void exitASR() {
        Session session = current;
        if (session != null) {
            session.cancel();
        }
    }

    /** Changes the running session's settings (its end point among them). */
    public static void asrConfig(Context context, JSONObject config) {
        Session session = current;
        if (session != null && config != null && config.optBoolean("vad_enable_long_press.bool", false)) {
            // While the key is held the user decides the end: no end point on silence.
            session.endpointMs = 0;
        }
    }

    /** Uploads (the user's words to the recognition server): there is no server, so it fails. */
    public static void startUpload(Context context, JSONObject params, IEventListener listener) {
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("error", 2);
            result.put("sub_error", 2100);
            result.put("desc", "Network is not available");
        } catch (JSONException ignored) {
            // keys and values are plain
        }
        String answer = result.toString();
        MAIN.post(() -> listener.onEvent("upload.finish", answer, null, 0, 0));
    }

    public static void unregisterASRListener(IEventListener listener) {
        LISTENERS.remove(listener);
    }

    /** One recognition: reads the microphone on its own thread and reports what it heard. */
    private static final class Session implements Runnable {
        private final JSONObject params;
        private final IEventListener listener;
        private final String sn = UUID.randomUUID().toString();
        private final boolean reportVolume;
        volatile int endpointMs;
        private volatile boolean stopped;
        private volatile boolean cancelled;

        Session(JSONObject params, IEventListener listener) {
            this.params = params;
            this.listener = listener;
            this.reportVolume = params.optBoolean("accept-audio-volume", true);
            // An end-point time of 0 leaves the end to the user (stopASR).
            this.endpointMs = params.optInt("vad.endpoint-timeout", DEFAULT_ENDPOINT_MS);
        }

        void stop() {
            stopped = true;
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            send("asr.ready", new JSONObject());
            send("asr.sn", json("sn", sn));
            MicrophoneInputStream microphone = new MicrophoneInputStream(params.optInt("audio.source", 1), 16000);
            try {
                microphone.open();
            } catch (IOException e) {
                finish(3, 3001, "Microphone open failed");
                return;
            }
            boolean heard = false;
            int elapsedMs = 0;
            int silenceMs = 0;
            byte[] chunk = new byte[CHUNK_BYTES];
            try {
                while (!stopped && !cancelled) {
                    int read = readChunk(microphone, chunk);
                    if (read <= 0) {
                        break;
                    }
                    int ms = read * 1000 / BYTES_PER_SECOND;
                    elapsedMs += ms;
                    int level = level(chunk, read);
                    if (reportVolume) {
                        JSONObject volume = json("volume", level);
                        put(volume, "volume-percent", Math.min(100, level * 100 / 8000));
                        send("asr.volume", volume);
                    }
                    send("asr.audio", new JSONObject(), chunk, read);
                    if (level >= SPEECH_LEVEL) {
                        if (!heard) {
                            heard = true;
                            send("asr.begin", json("sn", sn));
                        }
                        silenceMs = 0;
                    } else {
                        silenceMs += ms;
                    }
                    if (!heard && elapsedMs >= NO_SPEECH_TIMEOUT_MS) {
                        break;
                    }
                    if (heard && endpointMs > 0 && silenceMs >= endpointMs) {
                        break;
                    }
                }
            } catch (IOException e) {
                close(microphone);
                finish(3, 3002, "Microphone read failed");
                return;
            }
            close(microphone);
            if (cancelled) {
                send("asr.cancel", json("sn", sn));
                exit();
                return;
            }
            send("asr.end", json("sn", sn));
            // No recognition model is here, so no text comes of what was heard.
            if (heard) {
                finish(7, 7001, "No recognition result match");
            } else {
                finish(3, 3101, "No speech detected");
            }
        }

        private static int readChunk(MicrophoneInputStream microphone, byte[] chunk) throws IOException {
            int total = 0;
            while (total < chunk.length) {
                int n = microphone.read(chunk, total, chunk.length - total);
                if (n <= 0) {
                    break;
                }
                total += n;
            }
            return total;
        }

        /** The RMS of the 16-bit little-endian samples. */
        private static int level(byte[] pcm, int length) {
            int samples = length / 2;
            if (samples == 0) {
                return 0;
            }
            double sum = 0;
            for (int i = 0; i + 1 < length; i += 2) {
                int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                sum += (double) sample * sample;
            }
            return (int) Math.sqrt(sum / samples);
        }

        private void finish(int error, int subError, String desc) {
            JSONObject result = json("error", error);
            put(result, "sub_error", subError);
            put(result, "desc", desc);
            JSONObject origin = json("sn", sn);
            put(result, "origin_result", origin);
            send("asr.finish", result);
            exit();
        }

        private void exit() {
            send("asr.exit", new JSONObject());
            synchronized (SpeechEventManager.class) {
                if (current == this) {
                    current = null;
                }
            }
        }

        private static void close(MicrophoneInputStream microphone) {
            try {
                microphone.close();
            } catch (IOException ignored) {
                // already released
            }
        }

        private void send(String name, JSONObject params) {
            send(name, params, null, 0);
        }

        private void send(String name, JSONObject params, byte[] data, int length) {
            String text = params.toString();
            byte[] copy = data == null ? null : java.util.Arrays.copyOf(data, length);
            MAIN.post(() -> {
                if (listener != null && LISTENERS.contains(listener)) {
                    listener.onEvent(name, text, copy, 0, copy == null ? 0 : copy.length);
                }
            });
        }

        private static JSONObject json(String key, Object value) {
            JSONObject object = new JSONObject();
            put(object, key, value);
            return object;
        }

        private static void put(JSONObject object, String key, Object value) {
            try {
                object.put(key, value);
            } catch (JSONException ignored) {
                // keys and values are plain
            }
        }
    }
}
