package com.baidu;

/** Told when a store finds its file damaged (MMKV: 1 for a failed CRC check, 0 for a wrong file length). */
public interface ErrorListener {
    void onError(int code, String message);
}
