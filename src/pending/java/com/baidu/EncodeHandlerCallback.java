/*
 * Runs a recording session as a Handler callback, where each message code drives one step: init
 * (0), add frame (1), finish (2), cancel (3) and release (4). A session either records a still
 * image, written as a JPEG to an output stream, or a video, built by submitting options to an
 * ImageProcessor and feeding it bitmaps. The fields recording, recordState, width, height and
 * outputStream carry state from init to later messages, so init must come before frames or finish.
 * After release, every message is ignored. The listener hears about init, each frame, close
 * success or failure, and cancel.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public class EncodeHandlerCallback implements Handler.Callback {

    /**
     * Open only for an image session, between init and finish or release.
     */
    public FileOutputStream outputStream;
    public EncodeCallback listener;
    public boolean recording;
    public boolean released;
    public int width;
    public int height;
    /**
     * Holds the index from the init message's LabelItem; cancel and release reset it to the video
     * type.
     */
    public int recordState;
    public ImageProcessor imageProcessor;
    public String voicePath;
    public String voiceName;

    public EncodeHandlerCallback(EncodeCallback encodeCallback) {
        listener = encodeCallback;
        // The processor is created once, rooted at the directory from getArrawDir, and is used by
        // every later session.
        imageProcessor = Mp4EncoderFactory.create(new File(getArrawDir()));
    }

    public final String getArrawDir() {
        return FilePathManager.getInstance().getExternalFilesPath("/arraw");
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Once released, every message is consumed and does nothing.
        if (released) {
            return true;
        }
        switch (msg.what) {
            // init
            case 0:
                Logger5.info("ARLOG", "EncodeHandlerCallback : MSG_INIT");
                // recording turns true before the type is checked, so an index that is neither
                // type prepares nothing but still leaves it true.
                recording = true;
                LabelItem data = (LabelItem) msg.obj;
                recordState = data.index;
                if (recordState == EffectView.RECORD_TYPE_IMAGE) {
                    try {
                        // Any stream left from an earlier image session is closed before a new one
                        // opens at the path in data.text.
                        IoUtils4.closeQuietly(outputStream);
                        // arg1 and arg2 carry the frame width and height, which size every later
                        // bitmap.
                        width = msg.arg1;
                        height = msg.arg2;
                        outputStream = new FileOutputStream(data.text);
                        if (listener != null) {
                            listener.onEncodeInit();
                        }
                    } catch (FileNotFoundException e) {
                        recording = false;
                        Logger5.error("ARLOG", "EncodeHandlerCallback : MSG_INIT:FileNotFoundException");
                        // After this failure the listener gets no onEncodeInit, and with recording
                        // false later frames are skipped and finish reports failure.
                        Logger9.logError(1794, "init record " + recordState+" error: "+e.getMessage());
                    }
                } else if (recordState == EffectView.RECORD_TYPE_VIDEO) {
                    try {
                        width = msg.arg1;
                        height = msg.arg2;
                        // For video, key supplies the output path and label supplies the format
                        // passed to the builder.
                        voicePath = data.key;
                        voiceName = data.label;
                        final String text = data.text;
                        ImageProcessor.ImageOptions.Builder Builder = new ImageProcessor.ImageOptions.Builder();
                        Builder.setWidth(width);
                        Builder.setHeight(height);
                        Builder.setOutputPath(voicePath);
                        Builder.setQuality(15);
                        // The audio input is always voice.wav in the external directory.
                        Builder.setInputPath(getVoicePath());
                        Builder.setFormat(voiceName);
                        Builder.setKeepOriginal(true);
                        if (listener != null) {
                            // The listener hears onEncodeInit before the job is submitted, so it
                            // is told even when submit then throws.
                            listener.onEncodeInit();
                        }
                        imageProcessor.submit(Builder.build());
                    } catch (Exception e) {
                        recording = false;
                        Logger5.error("ARLOG", "EncodeHandlerCallback : MSG_INIT failed : " + e.getMessage());
                        Logger9.logError(1794, "init record " + recordState+" error: "+e.getMessage());
                    }
                }
                break;
            // add frame
            case 1:
                if (recording) {
                    final EncodeFrame frame = (EncodeFrame) msg.obj;
                    Log.i("zhangsan", "add frame " + (frame != null ? frame.frameIndex : "null"));
                    // Image sessions ignore intermediate frames, because only the frame carried by
                    // the finish message is encoded; null frames are dropped as well.
                    if (recordState == EffectView.RECORD_TYPE_IMAGE || frame == null) {
                        return true;
                    }
                    try {
                        if (frame.data != null) {
                            // frame.data must hold packed ARGB_8888 pixels at 4 bytes each;
                            // copyPixelsFromBuffer throws if the buffer is shorter than width *
                            // height * 4 (for 640 x 480 that is 1,228,800 bytes), and the catch
                            // below then ends recording.
                            final Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            image.copyPixelsFromBuffer(ByteBuffer.wrap(frame.data));
                            if (recordState == EffectView.RECORD_TYPE_VIDEO) {
                                if (listener != null) {
                                    listener.onEncodeFrame(image);
                                }
                                imageProcessor.saveBitmap(image);
                            }
                        }
                    } catch (Exception e) {
                        recording = false;
                        Logger5.error("ARLOG", "EncodeHandlerCallback : MSG_CLOSE:failed:" + e.getMessage());
                        Logger9.logError(1794, "add frame " + recordState+" error: "+e.getMessage());
                    }
                }
                break;
            // finish
            case 2:
                Logger5.info("ARLOG", "EncodeHandlerCallback : MSG_CLOSE");
                if (recording) {
                    boolean useListener = false;
                    final EncodeFrame frame = (EncodeFrame) msg.obj;
                    try {
                        if (recordState == EffectView.RECORD_TYPE_IMAGE) {
                            // Needs exactly width * 4 * height bytes, for example 20,000 for 100 x
                            // 50. Any mismatch or missing piece is only logged here, and the
                            // finally block then reports failure.
                            if (outputStream != null && frame != null && frame.data != null && frame.data.length == width * 4 * height) {
                                final Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                image.copyPixelsFromBuffer(ByteBuffer.wrap(frame.data));
                                // The stream is closed and cleared after writing, so neither
                                // release nor the next init finds it open.
                                image.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                                if (listener != null) {
                                    listener.onEncodeFrame(image);
                                }
                                outputStream.close();
                                outputStream = null;
                                if (listener != null) {
                                    Logger5.info("ARLOG", "EncodeHandlerCallback : [record] png end");
                                    listener.onEncodeClose(true);
                                }
                                useListener = true;
                            } else {
                                Logger5.error("ARLOG", "EncodeHandlerCallback : [record] png failed");
                            }
                        } else if (recordState == EffectView.RECORD_TYPE_VIDEO) {
                            if (imageProcessor != null && frame != null && frame.data != null) {
                                final Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                image.copyPixelsFromBuffer(ByteBuffer.wrap(frame.data));
                                if (listener != null) {
                                    listener.onEncodeFrame(image);
                                }
                                imageProcessor.saveBitmap(image);

                                // The latch makes this handler thread wait until the processor's
                                // callback fires, so finish returns only once the video outcome is
                                // known; a result of 0 counts as success.
                                final CountDownLatch latch = new CountDownLatch(1);
                                imageProcessor.setCallback(result -> {
                                    latch.countDown();
                                    if (listener != null) {
                                        Logger5.info("ARLOG", "EncodeHandlerCallback : MSG_CLOSE:record video end");
                                        listener.onEncodeClose(0 == result);
                                    }
                                });
                                latch.await();
                                useListener = true;
                            }
                        }
                        // useListener means the close went through the success path, so the
                        // finally block must not report a second, failing close.
                        if (useListener) {
                            return true;
                        }
                    } catch (IOException | InterruptedException e) {
                        Logger5.error("ARLOG", "EncodeHandlerCallback : MSG_CLOSE:failed:" + e.getMessage());
                        Logger9.logError(1794, "finish record " + recordState+" error: "+e.getMessage());
                    } finally {
                        // report failure unless the close was already reported
                        if (!useListener && listener != null) {
                            listener.onEncodeClose(false);
                        }
                    }
                } else {
                    // A finish after a failed or missing init closes any stream and reports
                    // failure.
                    IoUtils4.closeQuietly(outputStream);
                    if (listener != null) {
                        listener.onEncodeClose(false);
                    }
                }
                break;
            // cancel
            case 3:
                // Only non-image sessions have processor work to cancel, but the listener hears
                // onEncodeCancel either way.
                if (recordState != EffectView.RECORD_TYPE_IMAGE) {
                    try {
                        Logger5.info("ARLOG", "EncodeHandlerCallback : cancel record");
                        imageProcessor.cancel();
                    } catch (Exception e) {
                        if (DebugFlags2.DEBUG) {
                            Logger11.logException("zhangsan", e);
                        }
                        Logger5.error("ARLOG", "EncodeHandlerCallback : cancel record " + recordState + " error: " + e.getMessage());
                        Logger9.logError(1794, "cancel record " + recordState+" error: "+e.getMessage());
                    }
                }
                if (listener != null) {
                    listener.onEncodeCancel();
                }
                // After a cancel, a frame or finish that arrives before the next init is handled
                // as video.
                recordState = EffectView.RECORD_TYPE_VIDEO;
                break;
            // release
            case 4:
                release();
                break;
            default:
                break;
        }
        return true;
    }

    public final String getVoicePath() {
        // Uses the same directory as getArrawDir, resolved again on each call.
        return new File(FilePathManager.getInstance().getExternalFilesPath("/arraw"), "voice.wav").getAbsolutePath();
    }

    public void release() {
        // The flag is set first, so handleMessage ignores later messages even if closing the
        // stream throws.
        released = true;
        try {
            recordState = EffectView.RECORD_TYPE_VIDEO;
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
        } catch (IOException e) {
            if (DebugFlags2.DEBUG) {
                Logger11.logException("zhangsan", e);
            }
        }
    }

    public void removeListener(EncodeCallback callback) {
        // equals is called on the argument, so a null argument throws and a different listener
        // stays in place.
        if (callback.equals(listener)) {
            listener = null;
        }
    }
}
