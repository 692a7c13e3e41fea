/*
 * Stand-in for com.baidu.speech.MicrophoneInputStream, the Baidu speech SDK's microphone reader
 * (part of the speech SDK, which is not available). This one reads 16-bit mono PCM from the
 * platform AudioRecord. The streams share one recording: a stream opened while another is open
 * reads the same microphone, which is released when the last of them closes.
 */
package com.baidu.speech;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in: 16-bit mono PCM from the microphone through AudioRecord, as an InputStream. */
public class MicrophoneInputStream extends InputStream {

    private final int audioSource;
    private final int sampleRate;
    private AudioRecord record;

    /** The recording that the open streams share, and how many streams hold it. */
    private static AudioRecord shared;
    private static int holders;

    /** A stream for the given audio source (a MediaRecorder.AudioSource) at sampleRate Hz. */
    public MicrophoneInputStream(int audioSource, int sampleRate) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
    }

    /** Starts recording; throws when the microphone cannot be opened. */
    public synchronized void open() throws IOException {
        if (record != null) {
            return;
        }
        synchronized (MicrophoneInputStream.class) {
            if (shared != null) {
                record = shared;
                holders++;
                return;
            }
        }
        int minBuffer = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (minBuffer <= 0) {
            throw new IOException("unsupported sample rate " + sampleRate);
        }
        AudioRecord opened;
        try {
            opened = new AudioRecord(audioSource, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, minBuffer * 4);
        } catch (RuntimeException e) {
            throw new IOException("microphone unavailable", e);
        }
        if (opened.getState() != AudioRecord.STATE_INITIALIZED) {
            opened.release();
            throw new IOException("microphone unavailable");
        }
        try {
            opened.startRecording();
        } catch (IllegalStateException e) {
            opened.release();
            throw new IOException("microphone start failed", e);
        }
        record = opened;
        synchronized (MicrophoneInputStream.class) {
            shared = opened;
            holders = 1;
        }
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n <= 0 ? -1 : (one[0] & 0xff);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        AudioRecord current = record;
        if (current == null) {
            throw new IOException("microphone not open");
        }
        int n = current.read(buffer, offset, length);
        if (n < 0) {
            throw new IOException("microphone read failed: " + n);
        }
        return n;
    }

    /** Stops recording and frees the microphone. */
    @Override
    public synchronized void close() throws IOException {
        AudioRecord current = record;
        record = null;
        synchronized (MicrophoneInputStream.class) {
            if (current == null || current != shared || --holders > 0) {
                return;
            }
            shared = null;
        }
        if (current != null) {
            try {
                current.stop();
            } catch (IllegalStateException ignored) {
                // already stopped
            } finally {
                current.release();
            }
        }
    }
}
