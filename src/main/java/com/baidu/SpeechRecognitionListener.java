/*
 * Callback set for a speech-recognition session, covering readiness, begin and end, volume, PCM
 * audio chunks, results, recognizer type changes and exit.
 */
package com.baidu;

public interface SpeechRecognitionListener {
    void onBegin(String str);

    void onEnd(String str);

    void onExit();

    void onFinish(String str, SemanticResult semanticResult, String str2, String str3, IntPair intPair, int i);

    void onPcmData(byte[] bArr, int i, int i2);

    void onReady();

    void onResult(String str, String str2, int i);

    void onUpdateASRType(int i);

    void onVolume(int i, int i2);
}
