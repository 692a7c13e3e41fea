package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice client: keeps the listeners (tasks) of recognition, starts recognitions on its
 * recognizer and lowers the media volume while one runs.
 */
public class SpeechTaskController implements TaskController {
    private final StandardSpeechRecognizer recognizer;
    private final List<SpeechRecognitionListener> tasks = new ArrayList<>();
    private VolumeStrategy volumeStrategy;
    private int priority;
    private boolean running;

    public SpeechTaskController(StandardSpeechRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    public void setVolumeStrategy(VolumeStrategy strategy) {
        this.volumeStrategy = strategy;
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
    }

    /** Starts a recognition of the given type for the request; true when it started. */
    @Override
    public boolean dispatch(int type, RecognizeParams params) {
        if (params == null) {
            return false;
        }
        start();
        boolean started = false;
        for (SpeechRecognitionListener task : new ArrayList<>(tasks)) {
            started |= recognizer.start(params, task);
        }
        if (!started) {
            stop();
        }
        return started;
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
        finish();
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
        cancel();
        tasks.clear();
    }
}
