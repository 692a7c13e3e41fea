/*
 * Controls speech recognition listeners: adds, lists and queries them, dispatches requests, sets
 * priority, and starts, stops, cancels or destroys work.
 */
package com.baidu;

import java.util.List;

public interface TaskController {
    void addTask(SpeechRecognitionListener speechRecognitionListener);

    void cancel();

    boolean dispatch(int i, RecognizeParams recognizeParams);

    void destroy();

    List<SpeechRecognitionListener> getTasks();

    void queryTask(String str, ResponseCallback2<Boolean> responseCallback2);

    void setPriority(int i);

    void start();

    void stop();
}
