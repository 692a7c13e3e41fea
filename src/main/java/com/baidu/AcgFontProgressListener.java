package com.baidu;

/** Told how a font's download and install goes: its progress, then whether it was installed. */
public interface AcgFontProgressListener {
    /** The download has reached percent (0 to 100). */
    void onProgress(int percent);

    /** The download ended: installed, or failed or cancelled. */
    void onFinished(boolean installed);
}
