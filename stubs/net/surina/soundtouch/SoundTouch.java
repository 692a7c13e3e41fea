package net.surina.soundtouch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * Stand-in for the SoundTouch library's JNI wrapper (its native code is not here). It changes a
 * 16-bit PCM WAV file in Java: the pitch in semitones ({@link #a(float)}), the rate ({@link
 * #b(float)}: pitch and tempo together) and the tempo ({@link #c(float)}), by overlap-add time
 * stretching followed by linear resampling.
 */
public final class SoundTouch {
    private float pitchSemiTones;
    private float rate = 1.0f;
    private float tempo = 1.0f;

    /** Sets the pitch change in semitones. */
    public void a(float semiTones) {
        pitchSemiTones = semiTones;
    }

    /** Sets the rate (speed) factor. */
    public void b(float speed) {
        rate = speed;
    }

    /** Sets the tempo factor. */
    public void c(float tempo) {
        this.tempo = tempo;
    }

    /** Processes the WAV file at {@code in} into {@code out}. */
    public void a(String in, String out) throws IOException {
        byte[] data = Files.readAllBytes(new File(in).toPath());
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (data.length < 44 || buf.getInt(0) != 0x46464952 || buf.getInt(8) != 0x45564157) {
            throw new IOException("not a wav file");
        }
        int channels = 1;
        int sampleRate = 16000;
        int pos = 12;
        int dataStart = -1;
        int dataLen = 0;
        while (pos + 8 <= data.length) {
            int id = buf.getInt(pos);
            int len = buf.getInt(pos + 4);
            if (id == 0x20746d66) {
                channels = buf.getShort(pos + 10);
                sampleRate = buf.getInt(pos + 12);
                if (buf.getShort(pos + 22) != 16) {
                    throw new IOException("only 16-bit pcm");
                }
            } else if (id == 0x61746164) {
                dataStart = pos + 8;
                dataLen = Math.min(len, data.length - dataStart);
                break;
            }
            pos += 8 + len + (len & 1);
        }
        if (dataStart < 0 || channels <= 0) {
            throw new IOException("no pcm data");
        }
        int frames = dataLen / (2 * channels);
        float[][] pcm = new float[channels][frames];
        for (int i = 0; i < frames; i++) {
            for (int c = 0; c < channels; c++) {
                pcm[c][i] = buf.getShort(dataStart + (i * channels + c) * 2);
            }
        }
        double pitch = Math.pow(2.0, pitchSemiTones / 12.0);
        // Stretch so that resampling by pitch * rate gives the length of tempo * rate.
        double stretch = pitch / tempo;
        double resample = pitch * rate;
        float[][] result = new float[channels][];
        for (int c = 0; c < channels; c++) {
            result[c] = resample(stretch(pcm[c], stretch, sampleRate), resample);
        }
        int outFrames = result[0].length;
        ByteBuffer o = ByteBuffer.allocate(44 + outFrames * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
        o.putInt(0x46464952).putInt(36 + outFrames * channels * 2).putInt(0x45564157);
        o.putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        o.putInt(0x61746164).putInt(outFrames * channels * 2);
        for (int i = 0; i < outFrames; i++) {
            for (int c = 0; c < channels; c++) {
                float v = Math.max(-32768f, Math.min(32767f, result[c][i]));
                o.putShort((short) Math.round(v));
            }
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            fos.write(o.array());
        }
    }

    /** Overlap-add with Hann windows: the output is {@code factor} times as long. */
    private static float[] stretch(float[] in, double factor, int sampleRate) {
        if (Math.abs(factor - 1.0) < 1e-4 || in.length == 0) {
            return in;
        }
        int win = Math.max(64, sampleRate / 25);
        int hopOut = win / 2;
        double hopIn = hopOut / factor;
        int outLen = (int) (in.length * factor);
        float[] out = new float[outLen + win];
        float[] norm = new float[outLen + win];
        for (int k = 0; ; k++) {
            int src = (int) (k * hopIn);
            int dst = k * hopOut;
            if (src >= in.length || dst >= outLen) {
                break;
            }
            for (int i = 0; i < win && src + i < in.length; i++) {
                float w = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / win));
                out[dst + i] += in[src + i] * w;
                norm[dst + i] += w;
            }
        }
        float[] res = new float[outLen];
        for (int i = 0; i < outLen; i++) {
            res[i] = norm[i] > 1e-3f ? out[i] / norm[i] : 0f;
        }
        return res;
    }

    /** Linear resampling: the output plays {@code factor} times as fast. */
    private static float[] resample(float[] in, double factor) {
        if (Math.abs(factor - 1.0) < 1e-4 || in.length == 0) {
            return in;
        }
        int outLen = (int) (in.length / factor);
        float[] res = new float[outLen];
        for (int i = 0; i < outLen; i++) {
            double s = i * factor;
            int a = (int) s;
            int b = Math.min(a + 1, in.length - 1);
            double f = s - a;
            res[i] = (float) (in[Math.min(a, in.length - 1)] * (1 - f) + in[b] * f);
        }
        return res;
    }
}
