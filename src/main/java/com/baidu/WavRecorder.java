/*
 * Records microphone audio into a WAV file. The constructor sets up an AudioRecord for 44100 Hz,
 * mono, 16-bit PCM. startRecord starts capture and queues a task on a single-thread executor: the
 * task recreates the file, writes a header with a zero data size, then copies buffers while the
 * recorder reports recording. After that it overwrites the header with the real size. stopRecord
 * ends that loop by stopping the recorder, and release frees the recorder and shuts the executor
 * down.
 */
package com.baidu;

import okio.BufferedSink;
import okio.Okio;

import com.baidu.StringResourceIds3;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WavRecorder {

  public final AudioRecord recorder;
  public final byte[] buffer;
  public final Executor executor;
  public final String filePath;

  public WavRecorder(final String path) {
    AppMethodBeat.i(116735);
    // 16 is AudioFormat.CHANNEL_IN_MONO and 2 is ENCODING_PCM_16BIT, which match the 1 channel and
    // 16 bits written in the header.
    this.recorder =
        new AudioRecord(
            MediaRecorder.AudioSource.MIC,
            44100,
            16,
            2,
            AudioRecord.getMinBufferSize(44100, 16, 2));
    // This fixed 1024-byte buffer is reused by every read and is used only on the executor thread.
    this.buffer = new byte[1024];
    // With a single thread, a second startRecord task waits until the previous file has been
    // finished.
    this.executor = Executors.newSingleThreadExecutor();
    this.filePath = path;
    AppMethodBeat.o(116735);
  }

  public boolean isInitialized() {
    AppMethodBeat.i(116753);
    // 1 is AudioRecord.STATE_INITIALIZED; a recorder that failed to acquire the microphone reports
    // 0.
    final boolean z = 1 == this.recorder.getState();
    AppMethodBeat.o(116753);
    return z;
  }

  public boolean isRecording() {
    AppMethodBeat.i(116768);
    // 3 is RECORDSTATE_RECORDING; the copy loop in startRecord exits as soon as this turns false.
    final boolean z = this.recorder.getRecordingState() == 3;
    AppMethodBeat.o(116768);
    return z;
  }

  public void release() {
    AppMethodBeat.i(116773);
    this.recorder.release();
    if (this.executor instanceof ExecutorService) {
      ((ExecutorService) this.executor).shutdown();
    }
    AppMethodBeat.o(116773);
  }

  public void startRecord() {
    AppMethodBeat.i(116747);
    // If the recorder is not usable, a toast is shown and no task is queued.
    if (!isInitialized()) {
      ToastUtil.showTextRes(
          ImeController.getAppContext(), StringResourceIds3.aremotion_recording_init_error, Toast.LENGTH_SHORT);
      Logger5.error("ARLOG", "RecordEncoder:startRecord: fail");
      AppMethodBeat.o(116747);
      return;
    }
    this.recorder.startRecording();
    this.executor.execute(
        () -> {
          AppMethodBeat.i(116863);
          // The old file is deleted first so a new recording never appends to an old one; if it
          // cannot be created, the task ends silently.
          FileUtils8.forceDelete(this.filePath);
          if (!FileUtils8.createFile(this.filePath)) {
            AppMethodBeat.o(116863);
            return;
          }
          BufferedSink sink = null;
          RandomAccessFile randomAccessFile = null;
          try {
            sink = Okio.buffer(Okio.sink(new File(this.filePath)));
            // Placeholder header; the sizes are filled in once recording stops
            sink.write(buildWavHeader(1, 44100, 16, 0L));
            while (isRecording()) {
              final int len = this.recorder.read(this.buffer, 0, this.buffer.length);
              // Reads returning zero or a negative error code are skipped rather than written.
              if (len > 0) {
                sink.write(this.buffer, 0, len);
              }
            }
            // The flush has to come before measuring, or buffered audio would be missing from
            // randomAccessFile.length().
            sink.flush();
            // Rewrite the header at the start of the file with the real data size
            randomAccessFile = new RandomAccessFile(this.filePath, "rw");
            randomAccessFile.write(
                buildWavHeader(1, 44100, 16, randomAccessFile.length() - 44L));
            randomAccessFile.close();
          } catch (FileNotFoundException e) {
            e.printStackTrace();
          } catch (IOException e2) {
            Logger5.error(
                "ARLOG", "RecordEncoder:startRecord: fail " + e2.getMessage());
            e2.printStackTrace();
          } finally {
            IoUtils4.closeQuietly(randomAccessFile);
            if (sink != null) {
              try {
                sink.close();
              } catch (IOException e3) {
                e3.printStackTrace();
              }
            }
            AppMethodBeat.o(116863);
          }
        });
    AppMethodBeat.o(116747);
  }

  public void stopRecord() {
    AppMethodBeat.i(116763);
    Logger5.info("ARLOG", "RecordEncoder:stopRecord");
    // stop is called only on an initialized recorder; otherwise the call does nothing.
    if (1 != this.recorder.getState()) {
      AppMethodBeat.o(116763);
    } else {
      this.recorder.stop();
      AppMethodBeat.o(116763);
    }
  }

  // Builds the 44-byte RIFF/WAVE header for PCM data
  public final byte[] buildWavHeader(
      final int channels,
      final int sampleRate,
      final int bitsPerSample,
      final long pcmAudioByteCount) {
    // For 44100 Hz, one channel and 16 bits: 44100 * 1 * 16 / 8 = 88200 bytes per second.
    final long byteRate = sampleRate * channels * bitsPerSample / 8;
    // The RIFF size counts everything after its own 8 bytes: the data plus the remaining 36 header
    // bytes.
    final long totalDataLen = pcmAudioByteCount + 36L;
    // Every multi-byte field is written low byte first, with each value masked to four bytes.
    return new byte[]{
        82,
        73,
        70,
        70,
        (byte) (totalDataLen & 0xFFL),
        (byte) (totalDataLen >> 8 & 0xFFL),
        (byte) (totalDataLen >> 16 & 0xFFL),
        (byte) (totalDataLen >> 24 & 0xFFL),
        87,
        65,
        86,
        69,
        102,
        109,
        116,
        32,
        16,
        0,
        0,
        0,
        1,
        0,
        (byte) channels,
        0,
        (byte) (sampleRate & 0xFF),
        (byte) (sampleRate >> 8 & 0xFF),
        (byte) (sampleRate >> 16 & 0xFF),
        (byte) (sampleRate >> 24 & 0xFF),
        (byte) (byteRate & 0xFFL),
        (byte) (byteRate >> 8 & 0xFFL),
        (byte) (byteRate >> 16 & 0xFFL),
        (byte) (byteRate >> 24 & 0xFFL),
        (byte) (channels * 16 / 8),
        0,
        16,
        0,
        100,
        97,
        116,
        97,
        (byte) (pcmAudioByteCount & 0xFFL),
        (byte) (pcmAudioByteCount >> 8 & 0xFFL),
        (byte) (pcmAudioByteCount >> 16 & 0xFFL),
        (byte) (pcmAudioByteCount >> 24 & 0xFFL)
    };
  }
}
