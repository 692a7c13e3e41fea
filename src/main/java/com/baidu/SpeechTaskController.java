package com.baidu;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice client: keeps the listeners (tasks) of recognition, starts recognitions on its
 * recognizer and hands the recognizer's events to every task, and lowers the media volume while
 * one runs. The understanding (type 2) and third-party (type 3) results of a session go to the
 * tasks with its finish.
 */
public class SpeechTaskController implements TaskController {
    private final VoiceRecognizer recognizer;
    private final List<SpeechRecognitionListener> tasks = new ArrayList<>();
    private VolumeStrategy volumeStrategy;
    private int priority;
    private boolean running;
    private SemanticResult semanticResult;
    private String thirdResult;

    private final VoiceRecognizer.RecognizeListener events = new VoiceRecognizer.RecognizeListener() {
        @Override
        public void onReady() {
            semanticResult = null;
            thirdResult = null;
            for (SpeechRecognitionListener task : snapshot()) {
                task.onReady();
            }
        }

        @Override
        public void onBegin(String sn) {
            for (SpeechRecognitionListener task : snapshot()) {
                task.onBegin(sn);
            }
        }

        @Override
        public void onVolume(int volume, int percent) {
            for (SpeechRecognitionListener task : snapshot()) {
                task.onVolume(volume, percent);
            }
        }

        @Override
        public void onPcmData(byte[] bytes, int offset, int length) {
            for (SpeechRecognitionListener task : snapshot()) {
                task.onPcmData(bytes, offset, length);
            }
        }

        @Override
        public void onResult(String sn, String result, int type) {
            if (type == 2) {
                try {
                    semanticResult = SemanticResult.parse(new JSONObject(result));
                } catch (Exception e) {
                    semanticResult = null;
                }
                return;
            }
            if (type == 3) {
                thirdResult = result;
                return;
            }
            for (SpeechRecognitionListener task : snapshot()) {
                task.onResult(sn, result, type);
            }
        }

        @Override
        public void onFinish(String sn, IntPair result, int code) {
            for (SpeechRecognitionListener task : snapshot()) {
                task.onFinish(sn, semanticResult, thirdResult, null, result, code);
            }
            finish();
        }

        @Override
        public void onEnd(String sn) {
            for (SpeechRecognitionListener task : snapshot()) {
                task.onEnd(sn);
            }
        }

        @Override
        public void onExit() {
            for (SpeechRecognitionListener task : snapshot()) {
                task.onExit();
            }
            finish();
        }

        @Override
        public void onEvent(String name, String params) {
            // "asr.type": the recognition moved to another engine (0 the online one).
            if ("asr.type".equals(name)) {
                int type = 0;
                try {
                    type = new JSONObject(params).optInt("type");
                } catch (Exception e) {
                    // no type given: the online engine
                }
                for (SpeechRecognitionListener task : snapshot()) {
                    task.onUpdateASRType(type);
                }
            }
        }
    };

    public SpeechTaskController(VoiceRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    public void setVolumeStrategy(VolumeStrategy strategy) {
        this.volumeStrategy = strategy;
    }

    private List<SpeechRecognitionListener> snapshot() {
        return new ArrayList<>(tasks);
    }

    @Override
    public void addTask(SpeechRecognitionListener listener) {
        if (listener != null && !tasks.contains(listener)) {
            tasks.add(listener);
        }
    }

    @Override
    public List<SpeechRecognitionListener> getTasks() {
        return tasks;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
        recognizer.updateState(priority);
    }

    /**
     * Starts a recognition from the audio source for the request; false when the recognizer
     * refused it (the tasks then hear its error as the session's finish).
     */
    @Override
    public boolean dispatch(int audioSource, RecognizeParams params) {
        if (params == null) {
            return false;
        }
        start();
        IntPair error = recognizer.start(audioSource, params, events);
        if (error != null && error.isFirstSet()) {
            for (SpeechRecognitionListener task : snapshot()) {
                task.onFinish(null, null, null, null, error, 0);
            }
            finish();
            return false;
        }
        return true;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            if (volumeStrategy != null) {
                volumeStrategy.volumeChangeWhenVoiceStart();
            }
        }
    }

    @Override
    public void stop() {
        recognizer.stop();
    }

    @Override
    public void cancel() {
        recognizer.cancel();
        finish();
    }

    private void finish() {
        if (running) {
            running = false;
            if (volumeStrategy != null) {
                volumeStrategy.volumeChangeWhenVoiceFinish();
            }
        }
    }

    /** Answers whether a task with the given name is kept. */
    @Override
    public void queryTask(String name, ResponseCallback2<Boolean> callback) {
        boolean found = false;
        for (SpeechRecognitionListener task : tasks) {
            if (task.getClass().getName().equals(name)) {
                found = true;
                break;
            }
        }
        if (callback != null) {
            callback.onSuc(found);
        }
    }

    @Override
    public void destroy() {
        recognizer.destroy();
        finish();
        tasks.clear();
    }
}
