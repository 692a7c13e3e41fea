/*
 * Drives one AR recording session using the engine, the frame encoder and the WAV audio recorder.
 * startRecord starts the engine with start, frame and stop callbacks. In video mode each frame is
 * held until the next one arrives so it can be encoded with its measured duration, while photo
 * mode keeps the first frame and stops at once. When the engine stops with completion and
 * stopRecord was not called, finishRecording hands the held frame to the encoder; stopRecord
 * instead cancels encoding. Encoder cancel and close results reach the listener on the main
 * thread, and start, frame and stop tasks are posted there too.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.view.material.MaterialRecordHelper;

import java.util.concurrent.Executor;

public class TaskHost implements EncodeCallback {
    public ArEngine recorder;
    public RecordListener listener;
    /**
     * Arrival time of the last video frame handed on, so each frame's duration is the gap to the
     * next one.
     */
    public long recordStartTime;
    public FrameEncoder encoder;
    public WavRecorder audioRecorder;
    public final Executor mainExecutor;
    public boolean firstFrame;
    public int recordMode;
    /**
     * Set by stopRecord; volatile so that reads from other threads see the latest write.
     */
    public volatile boolean stopped;
    /**
     * Holds a frame one step behind: it is encoded only when the next frame arrives, and the final
     * one in finishRecording.
     */
    public byte[] lastFrame;

    public interface RecordListener {
        void onRecordStart(int i);

        void onRecordCancel(int i);

        void onRecordSuccess(int i);

        void onRecordFail(int i);

        void onPreviewClose(int i);

        void onPreviewShow(int i);
    }

    /**
     * Encoder init and per-frame bitmap callbacks are ignored.
     */
    @Override
    public void onEncodeInit() {
    }

    @Override
    public void onEncodeFrame(Bitmap bitmap) {
    }

    public TaskHost(ArEngine engine, RecordListener listenner) {
        AppMethodBeat.i(136985);
        this.recorder = engine;
        this.listener = listenner;
        this.encoder = new FrameEncoder(this);
        this.mainExecutor = new MainThreadExecutor();
        // Audio goes to the external cache path for "ar_emotion_animation" with ".wav" appended.
        this.audioRecorder = new WavRecorder(FilePathManager.getInstance().getExternalCachePath("ar_emotion_animation") + ".wav");
        AppMethodBeat.o(136985);
    }

    public void onModeChanged(int to) {
        AppMethodBeat.i(136994);
        // Switching to any mode but photo stops the engine and the audio; switching to photo
        // leaves them running.
        if (to != ArRecordView.MODE_PHOTO) {
            this.recorder.stopRecording();
            stopAudio();
        }
        AppMethodBeat.o(136994);
    }

    public final void startAudioIfPermitted() {
        AppMethodBeat.i(136999);
        // Without the RECORD_AUDIO permission, no audio is recorded.
        if (this.audioRecorder != null && PermissionUtils4.isPermissionGrantedChecked("android.permission.RECORD_AUDIO")) {
            this.audioRecorder.startRecord();
        }
        AppMethodBeat.o(136999);
    }

    public final void stopAudio() {
        AppMethodBeat.i(137000);
        // This check lets stopAudio run more than once, since both stopRecord and finishRecording
        // call it.
        if (this.audioRecorder.isRecording()) {
            this.audioRecorder.stopRecord();
        }
        AppMethodBeat.o(137000);
    }

    @Override
    public void onEncodeCancel() {
        AppMethodBeat.i(136988);
        // The listener is called on the main thread; when it is the presenter, its player is also
        // stopped and released.
        this.mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(122127);
                TaskHost.this.listener.onRecordCancel(TaskHost.this.recordMode);
                if (TaskHost.this.listener instanceof ArRecordPresenter) {
                    ((ArRecordPresenter) TaskHost.this.listener).getPlayer().stop();
                    ((ArRecordPresenter) TaskHost.this.listener).getPlayer().release();
                }
                AppMethodBeat.o(122127);
            }
        });
        AppMethodBeat.o(136988);
    }

    @Override
    public void onEncodeClose(boolean success) {
        AppMethodBeat.i(136987);
        final boolean encodeSucceeded = success;
        this.mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(132871);
                if (encodeSucceeded) {
                    TaskHost.this.listener.onRecordSuccess(TaskHost.this.recordMode);
                } else {
                    TaskHost.this.listener.onRecordFail(TaskHost.this.recordMode);
                }
                AppMethodBeat.o(132871);
            }
        });
        AppMethodBeat.o(136987);
    }

    public void startRecord(int mode) {
        AppMethodBeat.i(136991);
        this.recordMode = mode;
        // Cleared so that a stop from an earlier session does not block this session's finish.
        this.stopped = false;
        if (this.recordMode != ArRecordView.MODE_PHOTO) {
            this.recordStartTime = System.currentTimeMillis();
            this.firstFrame = true;
            // Video mode passes the encoder's record params in the order index 2, 0, 1, followed
            // by false.
            this.recorder.startRecording(() -> {
                AppMethodBeat.i(137010);
                if (TaskHost.this.listener instanceof ArRecordPresenter) {
                    ((ArRecordPresenter) TaskHost.this.listener).getPlayer().play();
                }
                TaskHost.this.startAudioIfPermitted();
                TaskHost.this.mainExecutor.execute(new RecordStartedTask(TaskHost.this));
                AppMethodBeat.o(137010);
            }, (bytes, format, w, h, orientation, timestamp) -> {
                AppMethodBeat.i(137009);
                // The first frame is only stored and starts the encoder, because its duration is
                // unknown until the next frame arrives.
                if (TaskHost.this.firstFrame) {
                    TaskHost.this.recordStartTime = System.currentTimeMillis();
                    TaskHost.this.lastFrame = bytes;
                    TaskHost.this.firstFrame = false;
                    TaskHost.this.encoder.startEncode(TaskHost.this.recordMode);
                } else {
                    long now = System.currentTimeMillis();
                    // With frames at 1000, 1040 and 1090 ms, the second encodes the first with 40
                    // ms and the third encodes the second with 50 ms. The third then waits for
                    // finishRecording.
                    TaskHost.this.encoder.encodeFrame(TaskHost.this.lastFrame, now - TaskHost.this.recordStartTime);
                    TaskHost.this.recordStartTime = now;
                    TaskHost.this.lastFrame = bytes;
                }
                TaskHost.this.mainExecutor.execute(new FrameReceivedTask(TaskHost.this));
                AppMethodBeat.o(137009);
            }, complete -> {
                AppMethodBeat.i(137007);
                ArRecordLog.log("stop record callback");
                // The encode is finished only when the engine reports completion and stopRecord
                // has not run, since stopRecord already cancelled it.
                if (!TaskHost.this.stopped && complete) {
                    TaskHost.this.finishRecording();
                }
                // The stopped task is posted in either case.
                TaskHost.this.mainExecutor.execute(new RecordStoppedTask(TaskHost.this));
                AppMethodBeat.o(137007);
            }, this.encoder.getRecordParams(this.recordMode)[2], this.encoder.getRecordParams(this.recordMode)[0], this.encoder.getRecordParams(this.recordMode)[1], false);
        } else {
            this.encoder.preparePhoto();
            this.recorder.startRecording(() -> {
                AppMethodBeat.i(137005);
                Log.i("jdoe", "record photo onStart");
                TaskHost.this.mainExecutor.execute(new PhotoStartedTask(TaskHost.this));
                AppMethodBeat.o(137005);
            }, (bytes, format, w, h, orientation, timestamp) -> {
                AppMethodBeat.i(137004);
                ArRecordLog.log("onDataReceived : bytes length = " + bytes.length);
                Log.i("jdoe", "record photo onDataReceived");
                TaskHost.this.lastFrame = bytes;
                // Keeping the first frame and stopping at once makes photo mode capture a single
                // frame, which the stop callback then finishes.
                TaskHost.this.recorder.stopRecording();
                AppMethodBeat.o(137004);
            }, complete -> {
                AppMethodBeat.i(137002);
                ArRecordLog.log("stop record callback");
                Log.i("jdoe", "record photo onStop");
                if (!TaskHost.this.stopped && complete) {
                    TaskHost.this.finishRecording();
                }
                TaskHost.this.mainExecutor.execute(new PhotoStoppedTask(TaskHost.this));
                AppMethodBeat.o(137002);
            }, 30, 360, 480, false);
        }
        AppMethodBeat.o(136991);
    }

    public final void finishRecording() {
        AppMethodBeat.i(136997);
        stopAudio();
        // The last frame's duration runs from recordStartTime to now.
        this.encoder.finishEncode(this.lastFrame, System.currentTimeMillis() - this.recordStartTime);
        // Cleared so that a later stop or finish does not reuse the frame.
        this.lastFrame = null;
        AppMethodBeat.o(136997);
    }

    public void stopRecord(int mode) {
        AppMethodBeat.i(136992);
        if (this.listener instanceof ArRecordPresenter) {
            ((ArRecordPresenter) this.listener).getPlayer().pause();
        }
        // Set before the engine stops so that its stop callback skips finishRecording.
        this.stopped = true;
        this.recorder.stopRecording();
        this.lastFrame = null;
        stopAudio();
        this.encoder.cancelEncode();
        AppMethodBeat.o(136992);
    }

    public ArPreviewSwitchBean createFrameSource(int mode, MaterialRecordHelper helper) {
        AppMethodBeat.i(136995);
        ArPreviewSwitchBean result = this.encoder.createFrameSource(mode, helper);
        AppMethodBeat.o(136995);
        return result;
    }

    // Runs every task on the main thread.
    public static class MainThreadExecutor implements Executor {
        public Handler handler;

        public MainThreadExecutor() {
            AppMethodBeat.i(125154);
            // Bound to the main looper, so posted tasks run later and in order on the main thread,
            // even when execute is called from that thread.
            this.handler = new Handler(Looper.getMainLooper());
            AppMethodBeat.o(125154);
        }

        @Override
        public void execute(Runnable runnable) {
            AppMethodBeat.i(125159);
            this.handler.post(runnable);
            AppMethodBeat.o(125159);
        }
    }
}
