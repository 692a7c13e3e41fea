/*
 * Hosts an AR camera preview inside the input panel, lets the user apply AR materials or a picked
 * photo as the image source, and records still, GIF or video output from the rendered frames.
 * onCreate builds the pieces in order: UI resources, the AREmotionView, then the ARCamera engine
 * with its render thread and FrameEncoder, and finally the views and popups. The main-looper
 * handler is the hub: material selection posts message 6 or 7, the render thread's load callback
 * posts 4, and encoder callbacks post 2 or 5 to finish or abandon a recording. Fields such as
 * materialLoading, pendingStart, materialReady, recordStopped and renderReady are shared between
 * these callbacks and gate which user actions are accepted at any moment.
 */
package com.baidu;

import com.baidu.input.mpermissions.PermissionResultDialog;
import com.baidu.StringResourceIds3;

import com.baidu.ToastUtil;
import com.baidu.input_vivo.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.aremotion.framework.AREmotionView;
import com.baidu.input.aremotion.framework.RenderType;
import com.baidu.mint.util.download.RemoteTemplateLoader.Scheme;
import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emojis.material.ARMaterialType;
import com.baidu.input.emotion.type.ar.armake.CountDownImageView;
import com.baidu.input.emotion.type.ar.armake.CountDownView;
import com.baidu.input.emotion.type.ar.armake.RecordImageView;
import com.baidu.input.emotion.type.ar.armake.TopRelativeLayout;
import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.baidu.input.emotion.type.ar.armake.gestureview.views.TransparentGestureImageView;
import com.baidu.input.emotion.type.ar.armake.material.ARMaterialManager;
import com.baidu.input.emotion.type.ar.armake.material.CustomPhotoMaterial;
import com.baidu.input.emotion.type.ar.armake.view.ARFullRecordActivity;
import com.baidu.input.emotion.type.ar.armake.view.material.MaterialRecordHelper;
import com.baidu.input.emotion.type.ar.armake.view.material.type.ArMaterialViewContainer;
import com.baidu.input.emotion.type.ar.armake.view.recordbutton.RecordButtonRecyclerView;
import com.baidu.input.emotion.type.ar.armake.view.recordbutton.ScaleLayoutManager;
import com.torviria.widget.dialog.VDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ARMakeView extends RelativeLayout implements EncodeCallback, PlaceholderMarker, LayoutController,
        FaceBackListener, ArEngineListener, CountDownView.OnCountDownListener, CountDownImageView.CountDownListener,
        ARMaterialAdapter.MaterialClickListener, ViewCallback, ArMakeListener, ArMaterialListener {
    /**
     * SDK configuration built once in the static initializer and handed to ArSdkHelper.init by
     * initEmotionView before any AREmotionView is created.
     */
    public static ArSdkHelper.ArSdkConfig cameraConfig;
    public ImageView musicIcon;
    /**
     * Set by prePause and onDestroy and cleared by onCreate; while set, the bgm lookup callback
     * does not start a player and message 5 shows no "too short" toast.
     */
    public boolean paused;
    public TextView toastText;
    public LinearLayout topLayout;
    public RelativeLayout rightLayout;
    /**
     * Both set by initLoadingPopup. The preview is cameraHeight * 3 / 4 wide (a 3:4 frame), and
     * most popup offsets centre that width inside screenWidth, e.g. 1080 wide with cameraHeight
     * 800 gives a 600-pixel preview starting 240 pixels in.
     */
    public int screenWidth;
    public TextView perfText;
    public int cameraHeight;
    public RecordButtonRecyclerView recordList;
    /**
     * Measured pixel width of the current tip text, kept so the global layout listener can
     * recentre toastPopup without measuring again.
     */
    public int materialTextWidth;
    public EffectData recordAdapter;
    public String imagePath;
    /**
     * Set when the jump icon is tapped and the keyboard is asked to hide;
     * onWindowVisibilityChanged then calls gotoArFull, which launches the full-screen activity and
     * clears this flag, so a later visibility change does nothing.
     */
    public boolean fullRecordPending;
    public TextView countTimeText;
    public Dialog errorDialog;
    /**
     * Exposure progress captured at the start of a drag, compared when the drag ends so only a
     * real change is counted.
     */
    public int lastProgress;
    public RecordImageView recordButton;
    public ImeTextView loadingText;
    public RelativeLayout loadingLayout;
    public ArConfig uiResources;
    public ImageTask encoder;
    public String outputPath;
    public ViewTreeObserver layoutObserver;
    public EventSubscriber bgmController;
    public LiveImageHelper liveImageHelper;
    public RelativeLayout jumpFullLayout;
    public ImageView acsSendButton;
    public ImageView jumpFullIcon;
    public PopupWindow jumpFullHintPopup;
    public PopupWindow effectPopup;
    public ARCamera arEngine;
    public ObjectAnimator fadeAnimator;
    public ArRenderThread renderThread;
    public WavRecorder audioRecorder;
    public AREmotionView emotionView;
    public FrameEncoder recordController;
    public RelativeLayout containerLayout;
    /**
     * Holds one frame behind the newest: each incoming frame replaces it only after the held frame
     * has been added with its measured duration, and sendCloseMessage writes the last held frame
     * when recording ends.
     */
    public byte[] recordedData;
    public RelativeLayout middleLayout;
    /**
     * Arrival time of the frame currently held in recordedData; the difference to the next frame's
     * arrival is that frame's duration.
     */
    public long recordBeginTime;
    public PopupWindow loadingPopup;
    public boolean firstFrame;
    public PopupWindow pickHintPopup;
    /**
     * Material announced by action 111 in onMaterialSelect; action 222 applies a material only
     * when it is this same instance.
     */
    public ARMaterial pendingMaterial;
    public PopupWindow guidePopup;
    public boolean showVideoGuide;
    public PopupWindow toastPopup;
    public ARMaterial currentMaterial;
    public RelativeLayout backgroundLayout;
    public ARMaterialCategroyList.ARMaterialCategroy currentCategory;
    public ImageView topImage;
    public ARMaterial livePhotoMaterial; // 保存动态拾图处的materialId，需要的时候应用
    public ImageView bottomImage;
    public ARMaterialCategroyList.ARMaterialCategroy materialCategory;
    public TransparentGestureImageView gestureImage;
    public ArMaterialPlayer musicController; // 背景声音播放器
    public SeekBar exposureSeekBar;
    public ImageLoadOptions.Builder imageOptionsBuilder;
    public ImageView taiheLogo;
    /**
     * Reset to true on attach and after each package load so the next face callback posts message
     * 8 or 9 once more even when faceDetected has not changed, which re-evaluates the face hint
     * for the new state.
     */
    public boolean faceLost;
    public TopRelativeLayout pickImageButton;
    public RelativeLayout hintLayout;
    public TopRelativeLayout effectButton;
    public RelativeLayout gestureHintLayout;
    public ImageView effectBackIcon;
    public TopRelativeLayout flipButton;
    public TopRelativeLayout musicButton;
    public ImageView pickImageIcon2;
    /**
     * Despite its name, true while a recording is in progress: set when recording starts and
     * cleared by messages 2 and 5. It blocks onStart, material switching via action 222, and the
     * exposure-bar gestures.
     */
    public boolean materialLoading;
    public ImageView effectIcon;
    /**
     * Set by startRecordWithCallback and cleared by messages 2 and 5; onStart refuses a new
     * recording while it is set unless the previous one was cancelled.
     */
    public boolean pendingStart;
    public ImageView flipIcon;
    public boolean cancelled;
    public final MaterialRecordHelper recordHelper;
    public MediaPlayer bgmPlayer;
    // 录制模式
    public int recordMode;
    /**
     * The volatile flags below are read by the busy-wait loops in prePause, stopRecordingAndWait
     * and onDestroy, so writes made from engine callbacks must be visible to the waiting thread.
     */
    public volatile boolean faceDetected;
    /**
     * Gate for starting a capture or recording: onClick clears it so a second tap is refused until
     * the captured frame arrives; package loads and material changes set it back to true.
     */
    public boolean materialReady;
    /**
     * Wall-clock start of the current recording, used by message 14 to compute the countdown; zero
     * for PNG mode.
     */
    public long recordStartTime;
    public volatile boolean recordStopped;
    /**
     * False while renderThread is loading a package; cleared before setArPackagePath and restored
     * in its onLoaded callback.
     */
    public volatile boolean renderReady;
    /**
     * Last second value written to countTimeText and which dot drawable comes next; the dot swaps
     * only when the second changes, so it blinks once per second.
     */
    public long lastCountdownSecond;
    public boolean redPointVisible;
    public boolean imagePicked;
    /**
     * Repositions every visible popup on each global layout pass, because popups are placed in
     * window coordinates and do not follow the panel when it moves.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Runs when the engine finishes a recording; sendCloseMessage hands the held frame to the
     * encoder only for a successful, uncancelled recording, or for PNG mode regardless.
     */
    public StopListener recordCallback;
    /**
     * Main-looper handler whose message codes drive every UI change that engine, encoder or timer
     * callbacks trigger.
     */
    public Handler handler;
    public RecordStartListener startCallback;
    /**
     * Inflated in the constructor but added to this view only by initLoadingPopup, with a width
     * that covers the preview plus the right-hand controls.
     */
    public final RelativeLayout rootLayout;

    static {
        // The licence file in internal storage is recreated from the bundled asset when absent or
        // shorter than 256 bytes, before its path goes into the SDK config.
        File licenceFile = new File(FilePathManager.getInstance().getInternalFilesPath("licence_ar"));
        // copy the bundled licence when it is missing or truncated
        if (!licenceFile.exists() || licenceFile.length() < 256L) {
            AssetUtils.copyAsset(AppContext.getContext(), "licence_ar", licenceFile.getAbsolutePath());
        }
        AppPrefs.defaultLog.getLong("ar_module_inside_version", 0L);
        AppPrefs.defaultLog.getLong("ar_module_local_version", 0L);
        // The config points the SDK at the copied licence, writes logs under flog/arlog at level 1
        // without saving them, and enables Camera2 only on API 23 and later.
        ArSdkHelper.ArSdkConfig config = new ArSdkHelper.ArSdkConfig();
        config.setCertPath(licenceFile.getAbsolutePath());
        config.setDebug(true);
        config.setExtraInfo("&cen=ua_cuid_uc_mc" + AppConfig3.cacheKeyX);
        config.setChannel(ImeBuild.CHANNEL);
        config.setLogDir(FilePathManager.getInstance().getInternalFilesPath("flog/arlog"));
        config.setLogLevel(1);
        config.setLogMode(1);
        config.setShowFps(false);
        config.setSaveLog(false);
        config.setUseCamera2(AppConfig3.getSdkInt() >= 23);
        config.setPerfTest(false);
        cameraConfig = config;
    }

    /**
     * Builds the handler, callbacks and layout listener, sets flag defaults and inflates the root
     * layout; views, engine and popups are created later by onCreate. The flags that start true
     * (faceDetected, materialReady, recordStopped, renderReady) let the first recording start and
     * keep the bounded waits from spinning before anything is loaded.
     */
    public ARMakeView(Context context) {
        super(context);
        recordHelper = new MaterialRecordHelper();
        bgmPlayer = new MediaPlayer();
        recordMode = -1;
        faceDetected = true;
        materialReady = true;
        recordStartTime = 0L;
        recordStopped = true;
        renderReady = true;
        lastCountdownSecond = -1L;
        redPointVisible = true;
        imagePicked = false;
        // Besides repositioning popups, each layout pass asks the host to hide the keyboard, so
        // the AR panel stays the only visible board.
        globalLayoutListener = () -> {
            if (effectPopup != null && effectPopup.isShowing()) {
                effectPopup.update(0, 0, AppConfig3.screenWidth, (int) (AppConfig3.getDensity() * 118.0F));
            }
            if (guidePopup != null && guidePopup.isShowing()) {
                guidePopup.update(0, getBottomBoardOffset(), AppConfig3.screenWidth, getBottomBoardHeight());
            }
            if (toastPopup != null && toastPopup.isShowing()) {
                toastPopup.update(
                        emotionView.getLeft() + (emotionView.getWidth() - materialTextWidth) / 2,
                        ImeEventHub.counterA + getSoftOffsetInWindow() + cameraHeight / 2,
                        toastPopup.getWidth(),
                        toastPopup.getHeight());
            }
            if (loadingPopup != null && loadingPopup.isShowing()) {
                loadingPopup.update(
                        ImeEventHub.counterC + (AppConfig3.screenWidth - cameraHeight * 3 / 4) / 2,
                        getSoftOffsetInWindow() + ImeEventHub.counterA,
                        cameraHeight * 3 / 4, cameraHeight);
            }
            ModuleManager2.get(ImeHost.class).hideKeyboard();
        };
        this.recordCallback = new StopListener() {
            @Override
            public void onStop(boolean issuccess) {
                recordStopped = true;
                Logger5.info("ARLOG", "ARMakeView:[record] stop record callback : iscancel = " + cancelled
                        + " | issuccess =" + issuccess);
                // Java precedence makes this (!cancelled && issuccess) || PNG mode, so a PNG
                // capture is always finished even when the callback reports failure or a cancel.
                if (!cancelled && issuccess || recordMode == CountDownView.MODE_PNG) {
                    sendCloseMessage();
                }
            }
        };
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Codes: 0 show loading, 1 hide loading, 2 encode finished, 3 hide exposure bar, 4
                // package loaded, 5 recording dropped, 6 and 7 load a material, 8 and 9 show or
                // remove the face hint, 10 recording UI, 11 idle UI, 12 remove the face hint, 13
                // dismiss the pick hint, 14 countdown tick, 15 dismiss the tip.
                switch (msg.what) {
                    case 0:
                        showLoadingPopupWindow();
                        break;
                    case 1:
                        restoreMainViewState();
                        break;
                    // Encode finished; msg.obj is a Boolean success flag. The record button and
                    // list return to idle in both outcomes.
                    case 2: {
                        resetRecordButtonState();
                        if (guidePopup != null && guidePopup.isShowing()) {
                            guidePopup.dismiss();
                        }
                        // On success the encoded result is built from recordMode, the current
                        // selection and outputPath and passed to the panel's preview session; on
                        // failure an error dialog appears and any recording still running in the
                        // engine is stopped.
                        if ((Boolean) msg.obj) {
                            int type = recordMode;
                            if (TestConfig.isInputTestVersion) {
                                String typeName = type == CountDownView.MODE_GIF ? "gif"
                                        : type == CountDownView.MODE_PNG ? "png"
                                        : type == CountDownView.MODE_VIDEO ? "mp4" : "";
                                String source = arEngine.isCameraSource() ? "default" : "custom";
                                String hasImage = gestureImage.getVisibility() == VISIBLE ? "image" : "capture";
                                BehaviorLogger.getInstance().addCount(50180, typeName + "_" + source + "_" + hasImage);
                                BehaviorLogger.getInstance().addCount(50187,
                                        currentMaterial == null ? 0 : currentMaterial.getId());
                            }
                            ArPreviewSwitchBean item = recordController.createResult(type, recordHelper, outputPath);
                            AREmotionPanelContainer container =
                                    ComponentCache.getInstance().get(AREmotionPanelContainer.class);
                            arEngine.loadPackage("", (ArPackageLoadCallback) null);
                            container.getPreviewSession().onPreviewClick(item);
                        } else {
                            if (ViewUtils3.isAttached(ARMakeView.this)) {
                                // The dialog is built once and reused; its window takes the input
                                // panel's token and the attached-dialog type so it can be shown
                                // from the keyboard's window.
                                if (errorDialog == null) {
                                    DialogBuilder builder = new DialogBuilder(getContext());
                                    builder.setMessageRes(StringResourceIds3.aremotion_encode_error);
                                    builder.setNegativeButton(StringResourceIds3.bt_confirm,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.setCancelable(false);
                                    errorDialog = builder.create();
                                    Window window = errorDialog.getWindow();
                                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                                    layoutParams.token =
                                            AppContext.getPanelManager().getInputPanel().getWindowToken();
                                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                                    window.setAttributes(layoutParams);
                                }
                                if (!errorDialog.isShowing()) {
                                    errorDialog.show();
                                }
                            }
                            if (arEngine.isRecording()) {
                                arEngine.stopRecord();
                            }
                            Logger5.error("ARLOG", "ARMakeView:failed to save record file");
                        }
                        // Clearing both recording flags is what lets onStart accept the next
                        // recording.
                        materialLoading = false;
                        pendingStart = false;
                        break;
                    }
                    // 隐藏曝光调节条
                    case 3:
                        showMuteAnimation(false);
                        break;
                    // The render thread finished loading a package for msg.obj. Exposure is
                    // reapplied from the seek bar, and the rest only runs if that material is
                    // still current, so a load finishing after the user moved on just removes the
                    // loading cover.
                    case 4: {
                        Logger5.info("ARLOG", "ARMakeView:set arpackage success");
                        restoreMainViewState();
                        if (exposureSeekBar != null) {
                            float exposure = exposureSeekBar.getProgress() / 100.0F;
                            arEngine.setExposure(exposure);
                        }
                        ARMaterial material = (ARMaterial) msg.obj;
                        if (currentMaterial == material) {
                            if (ARMaterialManager.hasTaiheLogo(currentMaterial)) {
                                setTaiheLogoVisibility(VISIBLE);
                            } else {
                                setTaiheLogoVisibility(GONE);
                            }
                            List musicIds = material.getMusicIds();
                            Logger5.info("ARLOG", "ARMakeView:current music ids : " + musicIds.toString());
                            if (!CollectionUtils2.isEmpty(musicIds)) {
                                ARMusicManager.getInstance().fetchMusicList(musicIds);
                            }
                            if (musicController != null) {
                                musicController.release2();
                            }
                            // A fresh player is created per material with the current mute
                            // preference; the old one is released first so two never play at once.
                            musicController = new ArMaterialPlayer(currentMaterial, isAudioMuted());
                            // Forces the next face callback to re-post the face hint message for
                            // the new package.
                            faceLost = true;
                            materialReady = true;
                            if (!TextUtils.isEmpty(material.getTip()) && ViewUtils3.isAttached(ARMakeView.this)
                                    && recordHelper.isFaceMode()) {
                                showMaterialToast(material);
                            }
                            PreferenceStore preferenceStore = AppPrefs.defaultLog;
                            // Shown for NORMAL materials only while the preference flag is false;
                            // the flag is written true right after showing, and message 13
                            // dismisses the bubble after five seconds.
                            if (currentMaterial.getType() == ARMaterialType.NORMAL
                                    && !preferenceStore.getBoolean("ar_emotion_pick_image_hint", false)
                                    && ViewUtils3.isAttached(ARMakeView.this)) {
                                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext())
                                        .inflate(LayoutIds5.aremotion_pick_image_hint_popupwindow, null);
                                pickHintPopup = new PopupWindow(relativeLayout, RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                                pickHintPopup.setClippingEnabled(false);
                                int[] loc = new int[2];
                                pickImageIcon2.getLocationOnScreen(loc);
                                // Anchors the bubble under the pick icon: the preview's left edge,
                                // (screenWidth - preview width) / 2, plus half the icon width.
                                int offsetX = (screenWidth - cameraHeight * 3 / 4) / 2 + pickImageIcon2.getWidth() / 2;
                                int offsetY = ImeEventHub.getTopMargin() + getSoftOffsetInWindow()
                                        + pickImageIcon2.getHeight();
                                pickHintPopup.showAtLocation(ARMakeView.this, Gravity.NO_GRAVITY, offsetX, offsetY);
                                preferenceStore.putBoolean("ar_emotion_pick_image_hint", true);
                                preferenceStore.apply();
                                pickHintPopup.setOutsideTouchable(true);
                                pickHintPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        pickHintPopup = null;
                                    }
                                });
                                handler.sendEmptyMessageDelayed(13, 5000L);
                            }

                            String previewPath = ARMaterialManager.getTipImagePath(material, 0);

                            if (!TextUtils.isEmpty(previewPath)) {
                                // Bounds-only decode reads the tip image size without allocating
                                // pixels; the size sets the scale pivot.
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(previewPath, options);
                                // Scales tip images relative to density 3: at density 2.0 the
                                // ratio is 0.67, so an image authored for a 3x screen keeps its
                                // physical size.
                                float scaleRatio = DisplayUtils3.getDensity() / 3.0F;

                                ImageLoadOptions.Builder builder = imageOptionsBuilder;
                                builder.setTag(String.valueOf(material.getIconVersion()));
                                builder.setFitScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                ImageLoadOptions options1 = builder.build();

                                // Tip layout 2 puts the image at the top, scaled from its top
                                // centre; 1 puts it at the bottom, scaled from its bottom centre;
                                // other values leave both images as they were.
                                int renderType = material.getTipLayout();

                                switch (renderType) {
                                    case 2: {
                                        bottomImage.setImageDrawable(null);
                                        ImageLoader.RequestBuilder imageLoaderRequestBuilder =
                                                ImageLoader.with(getContext());
                                        imageLoaderRequestBuilder.setTag(Scheme.FILE.wrap(previewPath));
                                        imageLoaderRequestBuilder.setOptions(options1);
                                        imageLoaderRequestBuilder.load(topImage);
                                        topImage.setPivotX(options.outWidth / 2);
                                        topImage.setPivotY(0.0F);
                                        topImage.setScaleX(scaleRatio);
                                        topImage.setScaleY(scaleRatio);
                                        break;
                                    }
                                    case 1: {
                                        topImage.setImageDrawable(null);
                                        ImageLoader.RequestBuilder imageLoaderRequestBuilder =
                                                ImageLoader.with(getContext());
                                        imageLoaderRequestBuilder.setTag(Scheme.FILE.wrap(previewPath));
                                        imageLoaderRequestBuilder.setOptions(options1);
                                        imageLoaderRequestBuilder.load(bottomImage);
                                        bottomImage.setPivotX(options.outWidth / 2);
                                        bottomImage.setPivotY(options.outHeight);
                                        bottomImage.setScaleX(scaleRatio);
                                        bottomImage.setScaleY(scaleRatio);
                                        break;
                                    }
                                }
                            } else {
                                bottomImage.setImageDrawable(null);
                                topImage.setImageDrawable(null);
                            }

                            // The previous material's bgm is released before the asynchronous
                            // lookup so its sound stops at once even if the new material has none.
                            if (bgmPlayer != null) {
                                bgmPlayer.release();
                                bgmPlayer = null;
                            }

                            ARMaterialManager.loadBgmPath(currentMaterial, new BgmPathCallback() {
                                @Override
                                public void onBgmPath(ARMaterial bgmMaterial, String bgmPath) {
                                    Logger5.info("ARLOG", "ARMakeView:current bgm path : " + bgmPath);
                                    // The path arrives through a callback, so playback is set up
                                    // on the main thread, and is skipped if the material changed
                                    // meanwhile, there is no path, or the view is paused.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (currentMaterial != bgmMaterial) {
                                                return;
                                            }
                                            if (TextUtils.isEmpty(bgmPath)) {
                                                return;
                                            }
                                            if (paused) {
                                                return;
                                            }
                                            bgmPlayer = new MediaPlayer();
                                            try {
                                                bgmPlayer.setDataSource(bgmPath);
                                                bgmPlayer.setLooping(false);
                                                bgmPlayer.prepare();
                                                // Looping is off so each pass ends here; the
                                                // listener restarts from zero and reports the music
                                                // id once per pass for files in the music directory
                                                // with a positive parsed id.
                                                bgmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        if (ARMusicManager.getInstance().isInMusicDir(bgmPath)) {
                                                            int musicId = ARMusicManager.parseIdFromPath(bgmPath);
                                                            if (musicId > 0) {
                                                                ARMusicManager.getInstance().recordReport(musicId);
                                                            }
                                                        }
                                                        mp.seekTo(0);
                                                        mp.start();
                                                    }
                                                });
                                                // When muted the player stays prepared but idle;
                                                // updateMuteState starts it if the user unmutes.
                                                if (!AppPrefs.defaultLog.getBoolean("aremotion_mute", false)) {
                                                    bgmPlayer.start();
                                                    if (ARMusicManager.getInstance().isInMusicDir(bgmPath)) {
                                                        int musicId = ARMusicManager.parseIdFromPath(bgmPath);
                                                        if (musicId > 0) {
                                                            ARMusicManager.getInstance().recordReport(musicId);
                                                        }
                                                    }
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                        break;
                    }
                    // Recording dropped before encoding finished (onEncodeCancel). The "too short"
                    // toast appears only when a recording was actually running and the view is not
                    // paused.
                    case 5: {
                        countTimeText.setVisibility(GONE);
                        resetRecordButtonState();
                        if (guidePopup != null && guidePopup.isShowing()) {
                            guidePopup.dismiss();
                        }
                        if (materialLoading && !paused) {
                            ToastUtil.showText(AppContext.getContext(),
                                    getResources().getString(StringResourceIds3.aremotion_record_too_short), Toast.LENGTH_SHORT);
                        }
                        if (recordAdapter != null) {
                            recordAdapter.notifyRecordFailed();
                        }
                        materialLoading = false;
                        pendingStart = false;
                        break;
                    }
                    // Load the material in msg.obj: tip images are cleared and the loading cover
                    // shown first. A stale message, whose material is no longer current, does
                    // nothing more.
                    case 6: {
                        if (gestureHintLayout != null) {
                            clickAndRemoveGestureHint();
                        }
                        topImage.setImageDrawable(null);
                        bottomImage.setImageDrawable(null);
                        showLoadingPopupWindow();
                        ARMaterial material = (ARMaterial) msg.obj;
                        if (currentMaterial == material) {
                            switchRenderType(material);
                            updateIconsForMaterial(material);
                            // Category type 2 drops any picked photo and returns the engine to the
                            // camera.
                            if (materialCategory.getType() == 2) {
                                arEngine.clearImageSource();
                                gestureImage.setVisibility(GONE);
                            }
                            if (toastPopup != null && toastPopup.isShowing()) {
                                toastPopup.dismiss();
                            }
                            if (renderThread != null) {
                                // renderReady stays false until onLoaded, which sends message 4
                                // carrying the same material so its stale check works.
                                renderReady = false;
                                renderThread.setArPackagePath(ARMaterialManager.getPackagePath(material),
                                        new ArPackageLoadCallback() {
                                            @Override
                                            public void onLoaded() {
                                                Logger5.info("ARLOG", "ARMakeView:load package success : "
                                                        + ARMaterialManager.getPackagePath(material));
                                                renderReady = true;
                                                Message message = handler.obtainMessage(4);
                                                message.obj = material;
                                                handler.sendMessage(message);
                                            }
                                        });
                            }
                        }
                        break;
                    }
                    // The material finished switching; arg1 0 starts a package load exactly like
                    // message 6, any other value only marks the material ready.
                    case 7: {
                        ARMaterial material = (ARMaterial) msg.obj;
                        material.setSwitching(false);
                        if (currentMaterial == material) {
                            if (msg.arg1 == 0) {
                                showLoadingPopupWindow();
                                switchRenderType(material);
                                updateIconsForMaterial(material);
                                if (toastPopup != null && toastPopup.isShowing()) {
                                    toastPopup.dismiss();
                                }
                                if (renderThread != null) {
                                    renderReady = false;
                                    renderThread.setArPackagePath(ARMaterialManager.getPackagePath(currentMaterial),
                                            new ArPackageLoadCallback() {
                                                @Override
                                                public void onLoaded() {
                                                    renderReady = true;
                                                    Message message = handler.obtainMessage(4);
                                                    message.obj = material;
                                                    handler.sendMessage(message);
                                                }
                                            });
                                }
                                break;
                            }
                            materialReady = true;
                        }
                        break;
                    }
                    // Face hint: added over the preview only when a material is current and ready,
                    // the loading cover is hidden and no recording is running; otherwise any shown
                    // hint is removed.
                    case 8:
                        if (currentMaterial != null && materialReady && !loadingPopup.isShowing()
                                && !materialLoading) {
                            // Built lazily once; in non-face modes it stays invisible but
                            // attached, and updateRecordVisibility flips it when the mode changes.
                            if (hintLayout == null) {
                                hintLayout = new RelativeLayout(getContext());
                                AppCompatTextView hintText = new ImeTextView(getContext());
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                hintText.setCompoundDrawablesWithIntrinsicBounds(0,
                                        DrawableResources2.aremotion_face_detect_error, 0, 0);
                                hintLayout.addView(hintText, layoutParams);
                                if (!recordHelper.isFaceMode()) {
                                    hintLayout.setVisibility(INVISIBLE);
                                }
                            }
                            // Not added twice, and not while the gesture hint is on screen, so the
                            // two overlays never stack.
                            if (hintLayout.getParent() == null
                                    && (gestureHintLayout == null || gestureHintLayout.getParent() == null)) {
                                RelativeLayout.LayoutParams layoutParams =
                                        new RelativeLayout.LayoutParams(cameraHeight * 3 / 4, cameraHeight);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                                containerLayout.addView(hintLayout, layoutParams);
                            }
                            break;
                        }
                        if (hintLayout != null && hintLayout.getParent() == containerLayout) {
                            containerLayout.removeView(hintLayout);
                        }
                        break;
                    case 9:
                        if (hintLayout != null && hintLayout.getParent() == containerLayout) {
                            containerLayout.removeView(hintLayout);
                        }
                        break;
                    case 10:
                        showRecordingUi();
                        break;
                    case 11:
                        resetRecordButtonState();
                        break;
                    case 12:
                        if (hintLayout != null && hintLayout.getParent() == containerLayout) {
                            containerLayout.removeView(hintLayout);
                        }
                        break;
                    case 13:
                        if (ViewUtils3.isAttached(ARMakeView.this) && pickHintPopup != null
                                && pickHintPopup.isShowing()) {
                            pickHintPopup.dismiss();
                        }
                        break;
                    // Countdown tick, posted per video frame. Elapsed whole seconds become
                    // remaining time: 5 s total for GIF, 10 s for VIDEO, clamped at zero, and
                    // other modes show elapsed time. Example: 3.4 s into a video gives 3, shown as
                    // 00:07.
                    case 14:
                        if (countTimeText != null) {
                            long showCurrent = (System.currentTimeMillis() - recordStartTime) / 1000L;
                            if (RecordModes.GIF == recordMode) {
                                showCurrent = 5L - showCurrent;
                            } else if (RecordModes.VIDEO == recordMode) {
                                showCurrent = 10L - showCurrent;
                            }
                            if (showCurrent < 0L) {
                                showCurrent = 0L;
                            }
                            String currentString = String.format("00:%02d", showCurrent);
                            countTimeText.setText(currentString);
                            if (lastCountdownSecond != showCurrent) {
                                countTimeText.getCompoundDrawables();
                                if (redPointVisible) {
                                    countTimeText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources()
                                            .getDrawable(DrawableResources2.ar_count_time_red_point), null, null, null);
                                } else {
                                    countTimeText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources()
                                            .getDrawable(DrawableResources2.ar_count_time_white_point), null, null, null);
                                }
                                lastCountdownSecond = showCurrent;
                                redPointVisible = !redPointVisible;
                            }
                        }
                        break;
                    case 15:
                        if (toastPopup != null && toastPopup.isShowing()) {
                            toastPopup.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // Posts to the main thread because recording starts from the engine. PNG mode hides the
        // timer and returns early, so an audio recording is never started for a still image.
        this.startCallback = new RecordStartListener() {
            @Override
            public void onStart() {
                Logger5.info("ARLOG", "ARMakeView:StartRecordCallback");
                handler.post(() -> {
                    if (recordMode == CountDownView.MODE_PNG) {
                        countTimeText.setVisibility(GONE);
                        recordStartTime = 0L;
                        return;
                    }
                    recordStartTime = System.currentTimeMillis();
                    if (RecordModes.VIDEO == recordMode) {
                        countTimeText.setVisibility(VISIBLE);
                        countTimeText.setText("00:10");
                    } else {
                        countTimeText.setVisibility(GONE);
                    }
                    lastCountdownSecond = -1L;
                    redPointVisible = true;
                    // 开始录制音频
                    if (audioRecorder != null && PermissionUtils4.isPermissionGranted("android.permission.RECORD_AUDIO")) {
                        audioRecorder.startRecord();
                    }
                    materialLoading = true;
                    recordStopped = false;
                    if (recordAdapter != null) {
                        recordAdapter.notifyRecordStarted();
                    }
                });
            }
        };

        // 设置不同的背景显示夜间模式和日间模式
        if (ImeGlobal.isNightMode()) {
            setBackgroundColor(getResources().getColor(R.color.color_dark_mode_bg));
        } else {
            setBackgroundColor(Color.WHITE);
        }
        // Inflated without a parent so initLoadingPopup can attach it with its computed size.
        rootLayout = (RelativeLayout) RelativeLayout.inflate(getContext(), LayoutIds5.arlayout_aremotionmake, null);
        PreferenceStore preferenceStore = AppPrefs.defaultLog;
        // The pick-image hint preference is set to true here, before any material load reads it in
        // message 4.
        preferenceStore.putBoolean("ar_emotion_pick_image_hint", true);
        preferenceStore.apply();
    }

    /**
     * Zero when no panel container is registered, so guidePopup then collapses to no height.
     */
    private int getBottomBoardHeight() {
        AREmotionPanelContainer panelContainer = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        if (panelContainer != null) {
            return panelContainer.getBottomBoardHeight();
        }
        return 0;
    }

    /**
     * Window y just below this view: top margin plus its measured height plus the panel's window
     * y.
     */
    private int getBottomBoardOffset() {
        return ImeEventHub.getTopMargin() + getMeasuredHeight() + getSoftOffsetInWindow();
    }

    /**
     * Window y of the input panel; every popup offset adds it because popups are placed in window
     * coordinates.
     */
    private int getSoftOffsetInWindow() {
        int[] loc = new int[2];
        AppContext.getPanelManager().getInputPanel().getLocationInWindow(loc);
        return loc[1];
    }

    private void setTaiheLogoVisibility(int visibility) {
        if (taiheLogo != null) {
            taiheLogo.setVisibility(visibility);
        }
    }

    public int[] getArEmotionViewWindowPosition() {
        int[] ints = new int[2];
        emotionView.getLocationInWindow(ints);
        return ints;
    }

    public int[] getMakeViewWindowPosition() {
        int[] ints = new int[2];
        getLocationInWindow(ints);
        return ints;
    }

    /**
     * Returns the full screen width with the camera height, not the 3:4 preview width.
     */
    public int[] getParentSize() {
        return new int[]{screenWidth, cameraHeight};
    }

    /**
     * Registers the layout listener and resumes the engine. The pickImageButton check means the
     * rest only runs after initViews; picking is allowed with no material or a NORMAL one, then
     * resetViews returns everything to the idle camera state.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        layoutObserver = getViewTreeObserver();
        layoutObserver.addOnGlobalLayoutListener(globalLayoutListener);
        faceLost = true;
        if (arEngine != null) {
            Logger5.info("ARLOG", "ARMakeView:onAttachedToWindow");
            arEngine.onResume();
        }
        if (pickImageButton != null) {
            if (currentMaterial != null) {
                if (currentMaterial.getType() == ARMaterialType.NORMAL) {
                    pickImageButton.setDoClick(true);
                } else {
                    pickImageButton.setDoClick(false);
                }
            } else {
                pickImageButton.setDoClick(true);
            }
            countTimeText.setVisibility(GONE);
            resetViews();
        }
    }

    /**
     * Cancelling clears recording state through cancelRecording; the cancelled flag also makes
     * recordCallback skip encoding and lets onStart bypass pendingStart.
     */
    @Override
    public void onCancel() {
        Logger5.info("ARLOG", "ARMakeView:CountDownView:onCancel");
        cancelled = true;
        topLayout.setVisibility(VISIBLE);
        cancelRecording();
    }

    /**
     * Still capture. materialReady acts as a one-shot guard: it is cleared here and restored only
     * when the captured frame arrives, so repeated taps show the loading toast instead of starting
     * a second capture.
     */
    @Override
    public void onClick() {
        Logger5.info("ARLOG", "ARMakeView:CountDownView:onClick");
        if (materialReady) {
            materialReady = false;
            topLayout.setVisibility(VISIBLE);
            dismissEffectPopup();
            startCapture();
        } else {
            ToastUtil.showText(getContext(),
                    getContext().getResources().getString(StringResourceIds3.aremotion_material_loading), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Order matters: initViews reads uiResources, and its layout step adds emotionView and calls
     * arEngine, so both must exist before it runs.
     */
    @Override
    public void onCreate() {
        initUiResources();
        initEmotionView();
        encoder = new DefaultImageTask();
        paused = false;
        initViews();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The jump hid the keyboard: once its window is gone, the full screen opens.
        if (visibility != VISIBLE) {
            gotoArFull();
        }
    }

    /**
     * Removes the listener through the observer captured on attach, since getViewTreeObserver may
     * return a different observer once the view is detached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger5.info("ARLOG", "ARMakeView:onDetachedFromWindow");
        ViewTreeObserver observer = layoutObserver;
        if (observer != null) {
            observer.removeGlobalOnLayoutListener(globalLayoutListener);
        }
        ModuleManager2.get(ImeHost.class).onArViewDetached();
    }

    /**
     * Posts message 5 to reset the UI; the bitmap encoder is cancelled only in bitmap mode, the
     * only mode in which it was fed frames.
     */
    @Override
    public void onEncodeCancel() {
        Logger5.info("ARLOG", "ARMakeView:EncodeCallback:onEncodeCancel");
        handler.sendEmptyMessage(5);
        if (isSourceBitmapMode()) {
            encoder.cancel();
        }
    }

    /**
     * 表情编码结束
     */
    @Override
    public void onEncodeClose(boolean success) {
        // In bitmap mode a successful stop re-decodes the PNG or GIF written by recordController
        // through encoder; both listener outcomes post message 2 with true, with outputPath left
        // null on failure or set to the result path. Other cases post the engine's success flag
        // directly.
        Logger5.info("ARLOG", "ARMakeView:EncodeCallback:onEncodeClose");
        if (success && isSourceBitmapMode()) {
            if (recordMode == CountDownView.MODE_PNG) {
                encoder.decode(new File(recordController.getPngPath()), new ImageTask.Listener() {
                    @Override
                    public void onFailure(int code, String error) {
                        Message msg = handler.obtainMessage(2);
                        msg.obj = true;
                        handler.sendMessage(msg);
                        outputPath = null;
                    }

                    @Override
                    public void onSuccess(ImageResult result) {
                        Message msg = handler.obtainMessage(2);
                        msg.obj = true;
                        handler.sendMessage(msg);
                        outputPath = result.getPath();
                    }
                });
            } else {
                encoder.decode(new File(recordController.getGifPath()), new ImageTask.Listener() {
                    @Override
                    public void onFailure(int code, String error) {
                        Message msg = handler.obtainMessage(2);
                        msg.obj = true;
                        handler.sendMessage(msg);
                        outputPath = null;
                    }

                    @Override
                    public void onSuccess(ImageResult result) {
                        Message msg = handler.obtainMessage(2);
                        msg.obj = true;
                        handler.sendMessage(msg);
                        outputPath = result.getPath();
                    }
                });
            }
            encoder.close();
        } else {
            Message msg = handler.obtainMessage(2);
            msg.obj = success;
            handler.sendMessage(msg);
        }
    }

    /**
     * Frames reach the bitmap encoder only in bitmap mode (encode mode 1); otherwise FrameEncoder
     * alone handles them.
     */
    @Override
    public void onEncodeFrame(Bitmap bitmap) {
        if (isSourceBitmapMode()) {
            encoder.onBitmapReady(bitmap);
        }
    }

    @Override
    public void onEncodeInit() {
        // Image type 0 is used for PNG mode and 1 for every other mode.
        if (isSourceBitmapMode()) {
            encoder.setImageType(recordMode == CountDownView.MODE_PNG ? 0 : 1);
        }
    }

    /**
     * Camera open failure. Shown through post so it runs on the UI thread; the confirm button
     * opens permission settings and asks the host to re-lay out, and the error is reported with
     * the throwable's message.
     */
    @Override
    public void onError(Throwable throwable) {
        Logger5.info("ARLOG", "ARMakeView:open camera onError : " + throwable.getMessage());
        post(new Runnable() {
            @Override
            public void run() {
                Logger5.info("ARLOG", "ARMakeView:showErrorAlertDialog");
                if (errorDialog == null) {
                    DialogBuilder builder = new DialogBuilder(getContext());
                    builder.setMessageRes(StringResourceIds3.aremotion_ar_camera_error);
                    builder.setNegativeButton(StringResourceIds3.bt_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (AppContext.getContext() != null) {
                                PermissionUtils4.openPermissionSettings();
                                ModuleManager2.get(ImeHost.class).onLayoutChanged();
                            }
                        }
                    });
                    builder.setCancelable(false);
                    errorDialog = builder.create();
                    Window window = errorDialog.getWindow();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.token = AppContext.getPanelManager().getMainView().getWindowToken();
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                    window.setAttributes(layoutParams);
                }
                if (!errorDialog.isShowing()) {
                    errorDialog.show();
                }
                Logger9.logError(1793, throwable.getMessage());
            }
        });
    }

    /**
     * Debounces the face hint: on losing the face, message 8 is scheduled 1.5 s later; a face
     * found before then removes it and sends 9. Example: face lost at t=0 and back at t=1.0 s, so
     * the pending 8 is removed and the hint never appears. Results count as missing when null,
     * with zero points, or in normal rendering with pendingCount above 1.
     */
    @Override
    public void onFaceBack(RenderType type, PointHolder result) {
        boolean faceMissing = result == null || result.pointCount == 0
                || (type == RenderType.RENDER_TYPE_NORMAL && result.pendingCount > 1);
        if (faceMissing) {
            if (faceDetected) {
                faceDetected = false;
                handler.sendEmptyMessageDelayed(8, 1500L);
            } else if (faceLost) {
                faceLost = false;
                handler.sendEmptyMessageDelayed(8, 1500L);
            }
        } else if (!faceDetected) {
            faceDetected = true;
            handler.removeMessages(8);
            handler.sendEmptyMessage(9);
        } else if (faceLost) {
            faceLost = false;
            handler.removeMessages(8);
            handler.sendEmptyMessage(9);
        }
    }

    /**
     * Audio stops before the video stops so the WAV ends no later than the last frame.
     */
    @Override
    public void onFinish() {
        Logger5.info("ARLOG", "ARMakeView:CountDownView:onFinish");
        topLayout.setVisibility(VISIBLE);
        releaseAudioRecorder();
        stopRecordingAndWait();
    }

    /**
     * Keeps the live image helper's popup aligned with this view's window position after every
     * layout.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (liveImageHelper != null) {
            int[] loc = getMakeViewWindowPosition();
            liveImageHelper.updatePopupPosition(loc[0], loc[1]);
        }
    }

    /**
     * Runs when the view is saved: the engine is paused, the gesture hint is removed with its
     * Lottie animation cancelled, the pick hint is dismissed, and pending preference writes are
     * applied.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        if (arEngine != null) {
            arEngine.onPause();
        }
        if (gestureHintLayout != null && gestureHintLayout.getParent() == containerLayout) {
            containerLayout.removeView(gestureHintLayout);
            ((LottieAnimationView) gestureHintLayout.findViewById(ViewIds6.iv_aremotion_gesture_hint)).cancelAnimation();
        }
        if (pickHintPopup != null && pickHintPopup.isShowing()) {
            pickHintPopup.dismiss();
        }
        AppPrefs.defaultLog.apply();
        return super.onSaveInstanceState();
    }

    /**
     * Starts a GIF or video recording. Returns false, doing nothing, while an error dialog shows,
     * a previous start is unfinished and not cancelled, a recording runs, or the audio recorder
     * exists but is not initialized. Otherwise it returns materialReady, showing a loading toast
     * when that is false.
     */
    @Override
    public boolean onStart() {
        Logger5.info("ARLOG", "ARMakeView:CountDownView:onStart");
        Dialog dialog = errorDialog;
        if ((dialog == null || !dialog.isShowing()) && (!pendingStart || cancelled) && !materialLoading) {
            if (audioRecorder == null || audioRecorder.isInitialized()) {
                ArSdkHelper.ignoreLegacy("[UI] on start 2");
                cancelled = false;
                if (recordMode == RecordModes.VIDEO) {
                    countTimeText.setVisibility(VISIBLE);
                }
                if (materialReady) {
                    topLayout.setVisibility(GONE);
                    dismissEffectPopup();
                    startRecordWithCallback();
                } else {
                    ToastUtil.showText(getContext(),
                            getContext().getResources().getString(StringResourceIds3.aremotion_material_loading), Toast.LENGTH_SHORT);
                }
                if (jumpFullHintPopup != null && jumpFullHintPopup.isShowing()) {
                    jumpFullHintPopup.dismiss();
                }
                return materialReady;
            }
        }
        return false;
    }

    @Override
    public void onStop() {
        Logger5.info("ARLOG", "ARMakeView:CountDownView:onStop");
        topLayout.setVisibility(VISIBLE);
        releaseAudioRecorder();
        stopRecordingAndWait();
    }

    /**
     * Applies a picked photo, then re-enables the pick button that was disabled when the picker
     * opened, except for non-NORMAL materials.
     */
    public void setImagePath(String imagePath) throws Throwable {
        this.imagePath = imagePath;
        applyImagePath();

        // 更新拾图按钮的可点击性
        if (currentMaterial != null) {
            if (currentMaterial.getType() == ARMaterialType.NORMAL) {
                pickImageButton.setDoClick(true);
            } else {
                pickImageButton.setDoClick(false);
            }
        } else {
            pickImageButton.setDoClick(true);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The video guide appears one second after the view becomes visible, and only when
        // showVideoGuide is set; it clears the flag and stores has_arvideo_used so it is shown
        // once.
        if (visibility == VISIBLE && showVideoGuide) {
            handler.postDelayed(() -> {
                View guideView = View.inflate(getContext(), LayoutIds5.ar_emotion_video_guide, null);
                PopupWindow guideWindow = new PopupWindow(guideView, RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                guideWindow.setAnimationStyle(android.R.style.Animation_Toast);
                guideWindow.setOutsideTouchable(true);
                guideWindow.setClippingEnabled(false);
                guideWindow.setBackgroundDrawable(new ColorDrawable(0));
                int offsetX = screenWidth * 9 / 16;
                int offsetY = getSoftOffsetInWindow() + ImeEventHub.getTopMargin() + cameraHeight / 8;
                guideWindow.showAtLocation(this, Gravity.NO_GRAVITY, offsetX, offsetY);
                showVideoGuide = false;
                AppPrefs.defaultLog.putBoolean("has_arvideo_used", true).apply();
            }, 1000L);
        }
    }

    /**
     * The SDK must be initialized with cameraConfig before the AREmotionView is constructed; the
     * camera texture view is made non-opaque so layers behind it can show through.
     */
    public final void initEmotionView() {
        ArSdkHelper.init(AppContext.getContext(), cameraConfig);
        emotionView = new AREmotionView(getContext());
        ((TextureView) emotionView.getCurrentCameraCallback()).setOpaque(false);
        initCameraEngine();
    }

    /**
     * Wires the engine: renderThread runs package loads against arEngine, message 3 hides the
     * exposure bar after 2 s, and this view receives face, source and view callbacks.
     * bgmController's dispatch is left empty.
     */
    public void initCameraEngine() {
        AppPrefs.defaultLog.getBoolean("phone_performance_result", isLowPerformanceDevice());
        DefaultCamera camera = new DefaultCamera(getContext());
        RotationSensor sensor = new RotationSensor(getContext());
        arEngine = new ARCamera(getContext(), ArModuleManager.getModuleDir(), emotionView, camera, sensor);
        renderThread = new ArRenderThread(arEngine);
        renderThread.start();
        handler.sendEmptyMessageDelayed(3, 2000L);
        recordController = new FrameEncoder(this);
        arEngine.addFaceDetectorCallback(this);
        arEngine.setSourceCallback(this);
        arEngine.setViewCallback(this);
        bgmController = new EventSubscriber(arEngine);
        bgmController.setCallback(new EventCallback() {
            @Override
            public void dispatch(String tag, String value) {
            }
        });
    }

    /**
     * The record-mode picker is an endless list whose off-centre items shrink to 0.6 scale and
     * 0.653 alpha. Its listener maps the adapter's actions onto onStop, onFinish, onCancel,
     * onClick and onStart.
     */
    public final void initRecordList() {
        recordAdapter = new EffectData();
        recordAdapter.setInfinite(true);
        recordList.setAdapter(recordAdapter);
        ScaleLayoutManager.Builder builder = new ScaleLayoutManager.Builder(getContext(), DisplayUtils3.dpToPx(10.0F));
        builder.setOrientation(1);
        builder.setMinScale(0.6F);
        builder.setMinAlpha(0.653F);
        ScaleLayoutManager manager = builder.build();
        recordList.setLayoutManager(manager);
        recordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // When scrolling settles the list leaves its scrolling state and, in the
                // half-height panel, posts a fab_state_change event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recordList.setScrolling(false);
                    if (!isPanelFullScreen()) {
                        EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, true));
                    }
                }
            }
        });
        recordAdapter.setItemClickListener((view, position) -> recordList.setScrolling(true));
        recordAdapter.setRecordListener(new EffectData.OnRecordActionListener() {
            @Override
            public void onRecordStop(int mode) {
                recordAdapter.setRecording(false);
                ARMakeView.this.onStop();
            }

            @Override
            public void onRecordFinish(int mode) {
                // An image capture finishes through recordCallback instead, so onFinish is skipped
                // for IMAGE mode.
                if (mode != RecordModes.IMAGE) {
                    ARMakeView.this.onFinish();
                }
            }

            @Override
            public void onRecordCancel(int mode) {
                recordAdapter.setRecording(false);
                ARMakeView.this.onCancel();
            }

            @Override
            public boolean onModeSelected(int mode) {
                if (TestConfig.isInputTestVersion) {
                    String modeName = "half";
                    if (mode == RecordModes.GIF) {
                        modeName = "half_gif";
                    } else if (mode == RecordModes.IMAGE) {
                        modeName = "half_image";
                    } else if (mode == RecordModes.VIDEO) {
                        modeName = "half_video";
                    }
                    String countTag = modeName + "_" + TextUtils.join(",", recordHelper.getMaterialIds().toArray());
                    BehaviorLogger.getInstance().addCount(50213, countTag);
                }
                // recordMode keeps the selected mode and is compared against both RecordModes and
                // CountDownView constants. GIF and VIDEO also need the microphone, so they are
                // accepted only when checkRecordPermission returns true.
                recordMode = mode;
                if (mode != RecordModes.GIF && mode != RecordModes.VIDEO) {
                    return true;
                }
                return checkRecordPermission();
            }

            @Override
            public void onRecordClick(int mode) {
                recordAdapter.setRecording(true);
                // IMAGE mode takes a still capture; every other mode starts a timed recording.
                if (mode == RecordModes.IMAGE) {
                    ARMakeView.this.onClick();
                } else {
                    ARMakeView.this.onStart();
                }
                if (!isPanelFullScreen()) {
                    EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, true));
                }
            }
        });
    }

    /**
     * Returns to the idle camera state: default icons, any picked photo dropped, loading and
     * recording UI cleared, render type and icons reapplied for currentMaterial, and the engine
     * reset.
     */
    public final void resetViews() {
        if (TestConfig.isInputTestVersion) {
            StatisticsManager.getInstance().record(778);
        }
        pickImageIcon2.setImageResource(uiResources.getPickImageIcon());
        flipButton.setDoClick(true);
        flipIcon.setImageResource(uiResources.getFlipIcon());
        arEngine.clearImageSource();
        gestureImage.setVisibility(GONE);
        restoreMainViewState();
        resetRecordButtonState();
        switchRenderType(currentMaterial);
        updateIconsForMaterial(currentMaterial);
        arEngine.reset();
    }

    public final void initUiResources() {
        uiResources = AppContext.getInstance().getArConfig();
    }

    /**
     * Finds the controls in rootLayout, builds the tip-image layer, gesture image, exposure bar,
     * effect popup and loading cover, then lays them out through initLoadingPopup and ends with
     * resetViews.
     */
    public final void initViews() {
        if (ArSdkHelper.isDebugMode()) {
            perfText = (TextView) rootLayout.findViewById(ViewIds6.perf_text);
            perfText.setVisibility(VISIBLE);
        }

        // This builder is shared: message 4 later changes its scale type to CENTER_INSIDE and sets
        // a tag before each tip-image load.
        ImageLoadOptions.Builder optionsBuilder = new ImageLoadOptions.Builder();
        optionsBuilder.setFitScaleType(ImageView.ScaleType.FIT_XY);
        imageOptionsBuilder = optionsBuilder;

        containerLayout = (RelativeLayout) rootLayout.findViewById(ViewIds6.rlyt_container);
        middleLayout = (RelativeLayout) rootLayout.findViewById(ViewIds6.middle);

        if (uiResources.useCameraCover()) {
            middleLayout.setBackgroundResource(DrawableResources2.ar_camera_cover);
        }

        exposureSeekBar = (SeekBar) rootLayout.findViewById(ViewIds6.sb_exposure);
        taiheLogo = (ImageView) rootLayout.findViewById(ViewIds6.background_taihe);
        pickImageButton = (TopRelativeLayout) rootLayout.findViewById(ViewIds6.rlyt_pickimage);
        effectButton = (TopRelativeLayout) rootLayout.findViewById(ViewIds6.rlyt_effectchange);
        flipButton = (TopRelativeLayout) rootLayout.findViewById(ViewIds6.rlyt_flipcamera);
        musicButton = (TopRelativeLayout) rootLayout.findViewById(ViewIds6.rlyt_musicsetting);

        pickImageIcon2 = (ImageView) rootLayout.findViewById(ViewIds6.iv_pickimage);
        pickImageIcon2.setImageResource(uiResources.getPickImageIcon());
        effectIcon = (ImageView) rootLayout.findViewById(ViewIds6.iv_effectchange);
        effectIcon.setImageResource(uiResources.getEffectIcon());
        flipIcon = (ImageView) rootLayout.findViewById(ViewIds6.iv_flipcamera);
        flipIcon.setImageResource(uiResources.getFlipIcon());
        musicIcon = (ImageView) rootLayout.findViewById(ViewIds6.iv_musicsetting);
        musicIcon.setImageResource(uiResources.getMusicIcon());
        topLayout = (LinearLayout) rootLayout.findViewById(ViewIds6.llyt_top);

        rightLayout = (RelativeLayout) rootLayout.findViewById(ViewIds6.rlyt_right);
        recordList = (RecordButtonRecyclerView) rootLayout.findViewById(ViewIds6.recordRV);
        recordButton = (RecordImageView) rootLayout.findViewById(ViewIds6.recordIV);
        recordButton.setRingColor(getResources().getColor(uiResources.getRecordRingColor()));

        initRecordList();

        // image layout
        backgroundLayout = new RelativeLayout(getContext());

        topImage = new ImageView(getContext());
        RelativeLayout.LayoutParams topImageParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topImageParam.topMargin = (int) (DisplayUtils3.getDensity() * 35.0F);
        topImageParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        backgroundLayout.addView(topImage, topImageParam);

        bottomImage = new ImageView(getContext());
        RelativeLayout.LayoutParams bottomImageParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bottomImageParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomImageParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomImageParam.bottomMargin = (int) (DisplayUtils3.getDensity() * 15.0F);
        backgroundLayout.addView(bottomImage, bottomImageParam);

        // The gesture view sits over the preview when a photo is used; every touch is passed to
        // emotionView and false is returned so the gesture library still handles it.
        gestureImage = new TransparentGestureImageView(getContext());
        gestureImage.setOnTouchListener((v, m) -> {
            emotionView.onTouch(v, m);
            emotionView.onTouchEvent(m);
            if (m.getAction() == MotionEvent.ACTION_DOWN && !materialLoading) {
                dismissEffectPopup();
            }
            return false;
        });
        gestureImage.setDrawingListener(new TransparentGestureImageView.DrawingListener() {
            @Override
            public void onBitmapDrawn(Bitmap bmp) {
                // Each redrawn bitmap becomes the engine's image source, so panning or zooming the
                // photo changes what the AR engine renders.
                arEngine.setImageSource(bmp);
            }

            @Override
            public void onGestureEnd(boolean click, boolean isScale) {
                // Drags and pinches, not taps, reveal the exposure bar, except in live image mode
                // and during a recording.
                if (!materialLoading && !click && !recordHelper.isLiveImageMode()) {
                    showMuteAnimation(true);
                }
            }

            @Override
            public void onDrawStart() {}
        });

        // Pan and zoom up to 4x with no rotation or overscroll; Fit.OUTSIDE with fill-viewport
        // keeps the photo covering the whole preview.
        Settings setting = gestureImage.getController().getSettings();
        setting.setPanEnabled(true);
        setting.setZoomEnabled(true);
        setting.setRotationEnabled(false);
        setting.setDoubleTapEnabled(true);
        setting.setRestrictRotation(false);
        setting.setOverscrollDistance(getContext(), 0.0F, 0.0F);
        setting.setOverzoomFactor(1.0F);
        setting.setMaxZoom(4.0F);
        setting.setFillViewport(true);
        setting.setExitEnabled(true);
        setting.setFitMethod(Settings.Fit.OUTSIDE);
        setting.setGravity(Gravity.CENTER);
        setting.setAnimationsDuration(200L);

        // Progress 50 maps to exposure 0.5 through the listener's progress / 100.
        exposureSeekBar.setProgress(50);
        // change exposure compensation after seek
        exposureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                arEngine.setExposure(progress / 100.0F);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 停止隐藏曝光调节条的倒计时
                handler.removeMessages(3);
                // Removing message 3 above keeps the bar visible while dragging; lifting the
                // finger schedules the hide again 2 s later.
                lastProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.sendEmptyMessageDelayed(3, 2000L);
                if (seekBar.getProgress() != lastProgress && TestConfig.isInputTestVersion) {
                    StatisticsManager.getInstance().record(788);
                }
            }
        });

        updateMuteState();
        // Toggles the stored mute flag, then updateMuteState pauses or resumes both players and
        // swaps the icon.
        musicButton.setOnClickListener(v -> {
            PreferenceStore pref = AppPrefs.defaultLog;
            if (pref != null) {
                pref.putBoolean("aremotion_mute", !pref.getBoolean("aremotion_mute", false));
                pref.apply();
            }
            updateMuteState();
        });
        pickImageButton.setOnClickListener(v -> {
            // In live image mode the button reloads through liveImageHelper; otherwise the host
            // opens the picker and the button stays disabled until setImagePath re-enables it.
            if (recordHelper.isLiveImageMode()) {
                LiveImageHelper helper = liveImageHelper;
                if (helper != null) {
                    helper.startLoading(false);
                }
            } else {
                int[] loc = new int[2];
                AppContext.getPanelManager().getMainView().getLocationOnScreen(loc);
                View panel = AppContext.getPanelManager().getInputPanel();
                ModuleManager2.get(ImeHost.class).onViewClick(panel, loc, new ViewModelFactoryImpl(this));
                pickImageButton.setDoClick(false);
            }
        });
        effectButton.setOnClickListener(v -> {
            // The icon is disabled for 500 ms after a dismissal, so the tap that dismisses the
            // popup by touching outside cannot reopen it at once.
            if (!effectIcon.isEnabled()) {
                return;
            }
            if (!effectPopup.isShowing() && getWindowToken() != null) {
                effectPopup.showAtLocation(this, Gravity.BOTTOM, 0, 0);
                effectIcon.setImageResource(uiResources.getEffectSelectedIcon());
            } else {
                effectPopup.dismiss();
                effectIcon.setImageResource(uiResources.getEffectIcon());
            }
        });
        flipButton.setOnClickListener(v -> {
            ARCamera engine = arEngine;
            if (engine != null) {
                engine.switchCamera();
                if (TestConfig.isInputTestVersion) {
                    StatisticsManager.getInstance().record(792);
                }
            }
        });

        showVideoGuide = false;
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(LayoutIds5.aremotion_effect_popupwindow, null);
        contentView.setBackgroundColor(0xB4000000);
        // Full-width popup 118 dp tall on a translucent black background; the layout listener
        // re-applies this size on every pass.
        effectPopup = new PopupWindow(contentView, AppConfig3.screenWidth, (int) (AppConfig3.getDensity() * 118.0F));
        effectPopup.setOutsideTouchable(true);
        effectPopup.setBackgroundDrawable(new ColorDrawable(0));
        effectPopup.setOnDismissListener(() -> {
            if (currentMaterial == null || currentMaterial.getType() == ARMaterialType.NORMAL) {
                effectIcon.setImageResource(uiResources.getEffectIcon());
                // disable button a while to avoid showing effect panel immediately after dismiss
                effectIcon.setEnabled(false);
                effectIcon.postDelayed(() -> effectIcon.setEnabled(true), 500L);
            }
        });
        SeekBar morphSeekBar = (SeekBar) contentView.findViewById(ViewIds6.sb_morph);
        SeekBar smoothSeekBar = (SeekBar) contentView.findViewById(ViewIds6.sb_smooth);
        // In night mode the morph and smooth seek bars are hidden.
        if (ImeGlobal.isNightMode()) {
            ModuleManager2.get(ImeHost.class).setViewVisible(morphSeekBar, false);
            ModuleManager2.get(ImeHost.class).setViewVisible(smoothSeekBar, false);
        }
        effectBackIcon = (ImageView) contentView.findViewById(ViewIds6.iv_back);
        // The back arrow is mirrored for right-to-left locales.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            effectBackIcon.setRotation(180.0F);
        }
        TextView resetButton = (TextView) contentView.findViewById(ViewIds6.tv_effect_restore);

        // Stored values 0.5 and 0.7 become progress 50 and 70. Each change goes to the engine and
        // the store; no apply follows here, and onSaveInstanceState calls apply on the same store.
        float morphProgress = AppPrefs.defaultLog.getFloat("aremotion_morph_progress", 0.5F);
        float smoothProgress = AppPrefs.defaultLog.getFloat("aremotion_smooth_progress", 0.7F);
        morphSeekBar.setProgress((int) (morphProgress * 100.0F));
        smoothSeekBar.setProgress((int) (smoothProgress * 100.0F));
        morphSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = progress / 100.0F;
                arEngine.setMorph(value);
                AppPrefs.defaultLog.putFloat("aremotion_morph_progress", value);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (TestConfig.isInputTestVersion) {
                    StatisticsManager.getInstance().record(770);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
        });
        smoothSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = progress / 100.0F;
                arEngine.setSmooth(value);
                AppPrefs.defaultLog.putFloat("aremotion_smooth_progress", value);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (TestConfig.isInputTestVersion) {
                    StatisticsManager.getInstance().record(772);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TestConfig.isInputTestVersion) {
                    StatisticsManager.getInstance().record(768);
                }
                // Setting progress runs the listeners above, so resetting also updates the engine
                // and the stored values.
                morphSeekBar.setProgress(50);
                smoothSeekBar.setProgress(70);
            }
        });

        // Light placeholder with a loading drawable; initLoadingPopup places it under the preview
        // in the same rectangle.
        loadingText = new ImeTextView(getContext());
        loadingText.setBackgroundColor(0xFFF2F3F5);
        loadingText.setTextColor(0xFFCACBCC);
        loadingText.setTextSize(11.0F);
        loadingText.setText(StringResourceIds3.aremotion_loading);
        loadingText.setCompoundDrawablePadding(10);
        loadingText.setCompoundDrawablesWithIntrinsicBounds(null,
                getContext().getResources().getDrawable(DrawableResources2.aremotion_loading_pic), null, null);
        loadingText.setGravity(Gravity.CENTER);
        loadingLayout = new RelativeLayout(getContext());
        loadingLayout.setBackgroundColor(0xFFF2F3F5);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout.addView(loadingText, layoutParams);
        // Must run after the views above are found, since it sizes and attaches containerLayout's
        // children, emotionView, loadingLayout and rootLayout.
        initLoadingPopup();
        countTimeText = (TextView) rootLayout.findViewById(ViewIds6.count_time);

        exposureSeekBar.setVisibility(VISIBLE);
        try {
            // The recorder writes to a fixed WAV path in the external cache.
            audioRecorder = new WavRecorder(FilePathManager.getInstance().getExternalCachePath("ar_emotion_animation") + ".wav");
        } catch (Exception e) {
            // recording works without the audio recorder
        }

        resetViews();
    }

    /**
     * True when the density computed from the display height for the other orientation exceeds
     * 3.0.
     */
    public final boolean isLowPerformanceDevice() {
        return AppConfig3.computeDensity(AppConfig3.displayHeight, !AppConfig3.isPortrait) > 3.0F;
    }

    public final boolean isPanelFullScreen() {
        AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        if (container != null && container.getCurrentSession() != null) {
            return container.getCurrentSession().isFullScreen();
        }
        return false;
    }

    public final boolean isAudioMuted() {
        return AppPrefs.defaultLog.getBoolean("aremotion_mute", false);
    }

    /**
     * Encode mode 1 selects bitmap mode, where frames also pass through encoder and the output is
     * re-decoded in onEncodeClose.
     */
    public final boolean isSourceBitmapMode() {
        ARMaterial material = currentMaterial;
        return material != null && material.getEncodeMode() == 1;
    }

    /**
     * Non-empty render info from the engine is logged as an error report before the camera is
     * released.
     */
    public final void reportRenderInfo() {
        String info = arEngine.getRenderInfo();
        if (!TextUtils.isEmpty(info)) {
            Logger9.logError(1808, info);
        }
    }

    public final void showLiveImageError() {
        ToastHelper.showToastResource(StringResourceIds3.ar_liveimage_err, null);
        resetImageState();
        resetImageAndRecycle();
    }

    /**
     * performClick runs the hint's own listener, which removes it; the removeView call after it
     * also detaches it when no click listener ran.
     */
    public final void clickAndRemoveGestureHint() {
        if (gestureHintLayout != null) {
            gestureHintLayout.performClick();
        }
        containerLayout.removeView(gestureHintLayout);
    }

    public void prePause() {
        Logger5.info("ARLOG", "ARMakeView:prePause");
        // Spins on the calling thread for at most one second while a package load is pending, then
        // marks the view paused and cancels any recording in progress.
        long startTime = System.currentTimeMillis();
        // wait up to a second for a pending package load
        while (!renderReady && System.currentTimeMillis() - startTime <= 1000L) {
        }
        if (arEngine != null) {
            paused = true;
            if (arEngine.isRecording()) {
                arEngine.cancelRecord();
            }
        }
    }

    /**
     * Still capture: message 10 shows the recording UI and 12 removes the face hint. The data
     * listener keeps the first frame, stops the engine and marks the material ready again;
     * recordCallback then decides whether sendCloseMessage encodes it.
     */
    public final void startCapture() {
        handler.sendEmptyMessage(10);
        handler.sendEmptyMessage(12);
        recordController.prepare();
        cancelled = false;
        Logger5.info("ARLOG", "ARMakeView:[record] start recording");
        arEngine.startRecord(startCallback, (data, width, height, strideAlign, isInvert, timeStamp) -> {
            Logger5.info("ARLOG", "ARMakeView:[record] onDataReceived : bytes length = " + data.length);
            recordedData = data;
            arEngine.stopRecord();
            materialReady = true;
        }, recordCallback, 30, 360, 480, false);
    }

    /**
     * Removing all handler messages drops pending hint, countdown and load messages, so none run
     * against the released engine.
     */
    public void releaseCamera() {
        Logger5.info("ARLOG", "ARMakeView:releaseCamera");
        if (arEngine != null) {
            reportRenderInfo();
            arEngine.removeListener(this);
            arEngine.release();
            saveFaceTimeCost();
            saveRenderTimeCost();
        }
        handler.removeCallbacksAndMessages(null);
        recordController.release();
    }

    /**
     * Requests the microphone only if not granted, not granted before, and no request is running;
     * a grant stores has_ar_voice_permission, a denial shows a dialog leading to settings. The
     * return value is the state before the request, so the first GIF or video selection returns
     * false while the request is open.
     */
    public final boolean checkRecordPermission() {
        boolean granted = PermissionUtils4.isPermissionGranted("android.permission.RECORD_AUDIO");
        if (!granted && !AppPrefs.defaultLog.getBoolean("has_ar_voice_permission", false)
                && !PermissionUtils4.isRequesting()) {
            PermissionUtils4.requestAudioPermission(new PermissionCallback() {
                @Override
                public void onResult(boolean[] resultBools, int requestCode) {
                    if (PermissionUtils4.allTrue(resultBools)) {
                        AppPrefs.defaultLog.putBoolean("has_ar_voice_permission", true).apply();
                    } else {
                        Dialog permissionDialog = new PermissionResultDialog(ARMakeView.this.getContext(), null,
                                new PermissionResultDialog.PermissionResultListener() {
                                    @Override
                                    public void onOkClick(AlertDialog dialog) {
                                        dialog.dismiss();
                                        PermissionUtils4.openPermissionSettings();
                                    }

                                    @Override
                                    public void onCancelClick(AlertDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }, 8);
                        Window window = permissionDialog.getWindow();
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.token = AppContext.getPanelManager().getMainView().getWindowToken();
                        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                        window.setAttributes(layoutParams);
                        permissionDialog.show();
                    }
                }
            });
        }
        // An uninitialized audio recorder rejects the mode with a toast even when the permission
        // is granted.
        if (audioRecorder != null && !audioRecorder.isInitialized()) {
            ToastUtil.showTextRes(getContext(), StringResourceIds3.aremotion_record_not_prepared, Toast.LENGTH_SHORT);
            return false;
        }
        return granted;
    }

    /**
     * Clears the photo state, then releases the panel container's resources when one is
     * registered.
     */
    public final void resetImageAndRecycle() {
        resetImageState();
        AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        if (container != null) {
            container.release();
        }
    }

    /**
     * Only positive costs are stored, truncated to int; any exception is swallowed since these
     * values are statistics.
     */
    public final void saveFaceTimeCost() {
        try {
            if (arEngine != null) {
                int timeCost = (int) arEngine.getFaceTimeCost();
                if (timeCost > 0) {
                    AppPrefs.defaultLog.putInt("ar_face_time_cost", timeCost);
                }
            }
        } catch (Throwable throwable) {
            // statistics only
        }
    }

    public final void saveRenderTimeCost() {
        try {
            if (arEngine != null) {
                int timeCost = (int) arEngine.getRenderTimeCost();
                if (timeCost > 0) {
                    AppPrefs.defaultLog.putInt("ar_render_time_cost", timeCost);
                }
            }
        } catch (Throwable throwable) {
            // statistics only
        }
    }

    /**
     * Stops audio, then flushes the held last frame with the time since it arrived so the final
     * frame keeps its real duration, and drops the reference.
     */
    public final void sendCloseMessage() {
        Logger5.info("ARLOG", "ARMakeView:sendCloseMsg");
        releaseAudioRecorder();
        recordController.finish(recordedData, System.currentTimeMillis() - recordBeginTime);
        recordedData = null;
    }

    public final void updateRecordVisibility() {
        if (hintLayout != null) {
            if (recordHelper.isFaceMode()) {
                hintLayout.setVisibility(VISIBLE);
            } else {
                hintLayout.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Reads the stored mute flag, so it can be called after any toggle. Unmuting starts bgmPlayer
     * even if it was prepared while muted and never started.
     */
    public final void updateMuteState() {
        if (AppPrefs.defaultLog.getBoolean("aremotion_mute", false)) {
            musicIcon.setImageResource(uiResources.getMusicMuteIcon());
            if (bgmPlayer != null) {
                bgmPlayer.pause();
            }
            if (musicController != null) {
                musicController.pause();
            }
        } else {
            musicIcon.setImageResource(uiResources.getMusicIcon());
            if (bgmPlayer != null) {
                bgmPlayer.start();
            }
            if (musicController != null) {
                musicController.resume();
            }
        }
    }

    /**
     * Shown once, gated by the aremotion_gesture_hint preference. The overlay covers the 3:4
     * preview and removes itself when tapped, and any face hint is removed so the two never
     * overlap.
     */
    public final void showGestureHint() {
        // 显示手势引导
        PreferenceStore pref = AppPrefs.defaultLog;
        if (!pref.getBoolean("aremotion_gesture_hint", false)) {
            if (gestureHintLayout == null) {
                gestureHintLayout = new RelativeLayout(getContext());
                RelativeLayout.LayoutParams imageParam =
                        new RelativeLayout.LayoutParams(cameraHeight * 3 / 4, cameraHeight);
                gestureHintLayout.addView(ARViewFactory.createGestureHintView(getContext(), true, null), imageParam);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                param.addRule(RelativeLayout.ALIGN_PARENT_START);
                containerLayout.addView(gestureHintLayout, param);
                gestureHintLayout.setOnClickListener(v -> containerLayout.removeView(v));
            }
            if (hintLayout != null && hintLayout.getParent() == containerLayout) {
                containerLayout.removeView(hintLayout);
            }
            pref.putBoolean("aremotion_gesture_hint", true);
            pref.apply();
        }
    }

    /**
     * Places the loading cover over the 3:4 preview and hides the right-hand controls and the jump
     * icon so they can't be used while loading; restoreMainViewState brings them back.
     */
    public final void showLoadingPopupWindow() {
        if (loadingPopup != null && ViewUtils3.isAttached(this)) {
            int offsetX = ImeEventHub.counterC + (AppConfig3.screenWidth - cameraHeight * 3 / 4) / 2;
            int offsetY = getSoftOffsetInWindow() + ImeEventHub.getTopMargin();
            loadingPopup.showAtLocation(this, Gravity.NO_GRAVITY, offsetX, offsetY);
            rightLayout.setVisibility(INVISIBLE);
            if (jumpFullIcon != null) {
                jumpFullIcon.setVisibility(INVISIBLE);
                if (jumpFullHintPopup != null && jumpFullHintPopup.isShowing()) {
                    jumpFullHintPopup.dismiss();
                }
            }
        }
    }

    /**
     * Starts the record button animation and hides the timer and mode list; message 10 runs this
     * at capture start and again after stopRecordingAndWait, so it persists until message 2 or 5
     * resets it.
     */
    public final void showRecordingUi() {
        if (countTimeText != null) {
            countTimeText.setVisibility(GONE);
        }
        if (recordButton != null) {
            recordButton.start();
        }
        if (recordList != null) {
            recordList.setVisibility(INVISIBLE);
        }
    }

    /**
     * Makes the material list in the current panel session unclickable while a live image is
     * prepared; enableMaterialClicks reverses it.
     */
    public final void disableMaterialClicks() {
        Logger5.info("ARLOG", "ARMakeView:showMaterialPopupWindow");
        AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        if (container != null) {
            ((ArMaterialViewContainer) container.getCurrentSession().getView()).clickable(false);
        }
    }

    /**
     * Timed recording with one frame held back: frames arriving at 0, 40 and 80 ms add frame 0
     * with 40 ms at the second arrival and frame 1 with 40 ms at the third, and sendCloseMessage
     * writes frame 2. The three getRecordParams values fill the same argument slots as
     * startCapture's fixed numbers.
     */
    public final void startRecordWithCallback() {
        Logger5.info("ARLOG", "ARMakeView:startRecord");
        recordBeginTime = System.currentTimeMillis();
        materialLoading = true;
        pendingStart = true;
        firstFrame = true;
        arEngine.startRecord(startCallback, new PixelReadListener() {
            @Override
            public void a(byte[] data, int width, int height, int strideAlign, boolean isInvert,
                    long timeStamp) {
                // The first frame only starts the encoder in recordMode and is held; recordStopped
                // is cleared here too because the engine is now delivering frames.
                if (firstFrame) {
                    recordStopped = false;
                    recordBeginTime = System.currentTimeMillis();
                    recordedData = data;
                    firstFrame = false;
                    recordController.begin(recordMode);
                } else {
                    long curTime = System.currentTimeMillis();
                    recordController.addFrame(recordedData, curTime - recordBeginTime);
                    recordBeginTime = curTime;
                    recordedData = data;
                    // In video mode every frame posts a countdown tick, so the timer refreshes at
                    // the frame rate.
                    if (recordMode == CountDownView.MODE_VIDEO) {
                        Message msg = handler.obtainMessage(14);
                        handler.sendMessage(msg);
                    }
                }
            }
        }, recordCallback, recordController.getRecordParams(recordMode)[2],
                recordController.getRecordParams(recordMode)[0],
                recordController.getRecordParams(recordMode)[1], false);
    }

    /**
     * 停止录制的处理函数
     */
    public final void stopRecordingAndWait() {
        // Waits at most one second for recordCallback to set recordStopped, then shows the
        // recording UI and removes the face hint while encoding runs.
        arEngine.stopRecord();
        long startTime = System.currentTimeMillis();
        // wait up to a second for the stop callback
        while (!recordStopped && System.currentTimeMillis() - startTime <= 1000L) {
        }
        handler.sendEmptyMessage(10);
        handler.sendEmptyMessage(12);
    }

    /**
     * 释放 AudioRecord
     */
    public final void releaseAudioRecorder() {
        // Only stops a running capture; the recorder itself is released in onDestroy.
        if (audioRecorder != null && audioRecorder.isRecording()) {
            audioRecorder.stopRecord();
        }
    }

    @Override
    public void gotoArFull() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity starts from the application
        // context. For category type 2 the category and current material ids go along as initial
        // selection.
        if (fullRecordPending) {
            Intent intent = new Intent();
            intent.setClass(AppContext.getContext(), ARFullRecordActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (currentCategory != null && currentCategory.getType() == 2) {
                intent.putExtra("ar_full_init_cate", currentCategory.getId());
                if (currentMaterial != null) {
                    intent.putExtra("ar_full_init_material", currentMaterial.getId());
                }
            }
            AppContext.getContext().startActivity(intent);
            fullRecordPending = false;
        }
    }

    @Override
    public void onLiveImageApplied() {
        // Replaces the selection with the stored live photo material and applies it directly
        // through message 4 with renderReady set; no package load is requested.
        recordHelper.clear();
        recordHelper.add(livePhotoMaterial);
        ComponentCache.getInstance().get(AREmotionPanelContainer.class).getCurrentSession()
                .enterLivePhotoMode(livePhotoMaterial, materialCategory);
        restoreMainViewState();
        enableMaterialClicks();
        if (gestureHintLayout != null) {
            clickAndRemoveGestureHint();
        }
        topImage.setImageDrawable(null);
        bottomImage.setImageDrawable(null);
        switchRenderType(livePhotoMaterial);
        updateIconsForMaterial(livePhotoMaterial);
        renderReady = true;
        Message msg = handler.obtainMessage(4);
        msg.obj = livePhotoMaterial;
        handler.sendMessage(msg);
    }

    @Override
    public void onLiveImageCountDown() {
        showLoadingPopupWindow();
    }

    @Override
    public boolean canUnSelect() {
        // The selection may change only while no recording runs.
        return recordStopped;
    }

    /**
     * Leaving live image mode clears the selection and the loaded package, drops the photo,
     * re-enables the materials and returns the bottom tab to item 1.
     */
    @Override
    public void onLiveImageExit() {
        recordHelper.clear();
        clearArPackage();
        resetImageAndRecycle();
        restoreMainViewState();
        enableMaterialClicks();
        resetBottomTab();
    }

    public final void applyImagePath() {
        try {
            // A non-empty path loads the photo into the gesture view, shows the gesture hint once
            // and marks a photo as picked; an empty path or any exception returns to the camera
            // source.
            if (!TextUtils.isEmpty(imagePath)) {
                pickImageIcon2.setImageResource(uiResources.getPickedImageIcon());
                loadPreviewImage(gestureImage);
                showGestureHint();
                imagePicked = true;
                if (TestConfig.isInputTestVersion) {
                    StatisticsManager.getInstance().record(790);
                }
            } else {
                resetImageState();
            }
        } catch (Exception e) {
            Logger11.logException(e);
            resetImageState();
        }
    }

    public final void resetImageState() {
        // imagePicked is cleared first, so the icon becomes the live-image icon in live mode and
        // the plain pick icon otherwise; the engine then returns to the camera.
        imagePicked = false;
        if (recordHelper.isLiveImageMode()) {
            pickImageIcon2.setImageResource(uiResources.getLiveImageIcon());
        } else if (imagePicked) {
            pickImageIcon2.setImageResource(uiResources.getPickedImageIcon());
        } else {
            pickImageIcon2.setImageResource(uiResources.getPickImageIcon());
        }
        arEngine.clearImageSource();
        gestureImage.setVisibility(GONE);
    }

    public final void dismissEffectPopup() {
        if (effectPopup.isShowing()) {
            effectPopup.dismiss();
        }
    }

    /**
     * The engine is cancelled only when a recording is running; the encoder, held frame and audio
     * capture are reset either way.
     */
    public final void cancelRecording() {
        if (recordAdapter != null) {
            recordAdapter.reset();
        }
        if (!recordStopped) {
            arEngine.cancelRecord();
            recordStopped = true;
        }
        recordController.cancel();
        recordedData = null;
        releaseAudioRecorder();
    }

    /**
     * Unloads the current package: face hint and tip images removed, normal render type and
     * default icons, logo hidden, package unloaded on the render thread, and both audio players
     * released.
     */
    public final void clearArPackage() {
        Logger5.info("ARLOG", "ARMakeView:clearARPackage");
        handler.sendEmptyMessage(12);
        topImage.setImageDrawable(null);
        bottomImage.setImageDrawable(null);
        switchRenderType((ARMaterial) null);
        updateIconsForMaterial((ARMaterial) null);
        setTaiheLogoVisibility(GONE);
        if (renderThread != null) {
            renderThread.requestUnload();
        }
        if (bgmPlayer != null) {
            bgmPlayer.release();
            bgmPlayer = null;
        }
        if (musicController != null) {
            musicController.release2();
            musicController = null;
        }
    }

    /**
     * Switches the panel session to item 1 with no extra argument.
     */
    public final void resetBottomTab() {
        ComponentCache.getInstance().get(AREmotionPanelContainer.class).getCurrentSession().setCurItem(1, null);
    }

    public final void enableMaterialClicks() {
        AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        if (container != null) {
            ((ArMaterialViewContainer) container.getCurrentSession().getView()).clickable(true);
        }
    }

    /**
     * Sizes the layout from the camera height: preview width cutWidth = cameraHeight * 3 / 4, a
     * start-side column (screenWidth - cutWidth) / 2 wide for the send button, and rootLayout at
     * the end, (screenWidth + cutWidth) / 2 wide, covering the preview and the controls. With
     * screenWidth 1080 and cameraHeight 800: preview 600, column 240, rootLayout 840.
     */
    public final void initLoadingPopup() {
        Logger5.info("ARLOG", "ARMakeView:heightSizeChangedAdjust");
        screenWidth = AppConfig3.screenWidth;
        cameraHeight = getContext().getResources().getDimensionPixelSize(ResDimen.ar_armake_camera_height);
        RelativeLayout popupParent = (RelativeLayout) LayoutInflater.from(getContext()).inflate(
                uiResources.useCameraCover() ? LayoutIds5.ar_loading_pop : LayoutIds5.aremotion_loading_popupwindow,
                null);
        loadingPopup = new PopupWindow(popupParent, cameraHeight * 3 / 4, cameraHeight);
        loadingPopup.setClippingEnabled(false);
        RelativeLayout.LayoutParams backgroundParam = new RelativeLayout.LayoutParams(cameraHeight * 3 / 4, cameraHeight);
        if (ViewUtils3.isAttached(backgroundLayout)) {
            containerLayout.removeView(backgroundLayout);
        }
        backgroundParam.addRule(RelativeLayout.ALIGN_PARENT_START);
        // The tip layer and gesture view are inserted at index 0 so they lie under the other
        // container children; each is removed first so running this again does not add it twice.
        containerLayout.addView(backgroundLayout, 0, backgroundParam);
        gestureImage.setVisibility(GONE);
        RelativeLayout.LayoutParams gestureParam = new RelativeLayout.LayoutParams(cameraHeight * 3 / 4, cameraHeight);
        gestureParam.addRule(RelativeLayout.ALIGN_PARENT_START);
        if (ViewUtils3.isAttached(gestureImage)) {
            containerLayout.removeView(gestureImage);
        }
        containerLayout.addView(gestureImage, 0, gestureParam);
        int cutWidth = cameraHeight * 3 / 4;

        RelativeLayout acsLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams acsLayoutParam = new RelativeLayout.LayoutParams(
                (screenWidth - cutWidth) / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        acsLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        acsLayoutParam.topMargin = DisplayUtils3.dpToPx(9.0F);
        addView(acsLayout, acsLayoutParam);
        acsSendButton = new ImageView(getContext());
        RelativeLayout.LayoutParams acsButtonParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        acsButtonParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        acsSendButton.setBackgroundResource(DrawableResources2.aremotion_acs_send);
        acsSendButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        acsLayout.addView(acsSendButton, acsButtonParam);
        EmojiAcsGuide acsGuide = new EmojiAcsGuide(AppContext.getPanelManager().getMainView());
        // The send button is hidden when the send path is available and no guide needs showing.
        if (acsGuide.isAcsAvailable() && !acsGuide.shouldShowGuide()) {
            acsSendButton.setVisibility(GONE);
        }
        acsSendButton.setOnClickListener(v -> acsGuide.showGuideIfNeeded(true));

        middleLayout.getLayoutParams().width = cutWidth;
        RelativeLayout.LayoutParams cameraParam = new RelativeLayout.LayoutParams(cutWidth, cameraHeight);
        cameraParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (ViewUtils3.isAttached(loadingLayout)) {
            removeView(loadingLayout);
        }
        // loadingLayout and emotionView share the centred preview rectangle; emotionView is added
        // later, so it draws above the placeholder.
        addView(loadingLayout, -1, cameraParam);

        if (ViewUtils3.isAttached(emotionView)) {
            removeView(emotionView);
        }
        emotionView.setId(ViewIds6.ar_emotion_view);
        addView(emotionView, -1, cameraParam);
        jumpFullLayout = new RelativeLayout(getContext());
        jumpFullIcon = new ImageView(getContext());
        jumpFullIcon.setImageResource(DrawableResources2.ar_jump_full);
        RelativeLayout.LayoutParams jumpFullParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        jumpFullParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        jumpFullLayout.addView(jumpFullIcon, jumpFullParam);
        jumpFullIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping only hides the keyboard and sets fullRecordPending; the activity starts
                // when the window becomes invisible, through onWindowVisibilityChanged and
                // gotoArFull.
                if (!fullRecordPending) {
                    AppContext.getIme().requestHideSelf(0);
                    if (jumpFullHintPopup != null && jumpFullHintPopup.isShowing()) {
                        jumpFullHintPopup.dismiss();
                    }
                    fullRecordPending = true;
                    if (TestConfig.isInputTestVersion) {
                        StatisticsManager.getInstance().record(946);
                    }
                }
            }
        });
        RelativeLayout.LayoutParams jumpFullLayoutParam = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, cameraHeight);
        // The jump area fills the space on the start side of the preview, which is why emotionView
        // gets a fixed id above.
        jumpFullLayoutParam.addRule(RelativeLayout.LEFT_OF, emotionView.getId());
        if (ViewUtils3.isAttached(jumpFullLayout)) {
            removeView(jumpFullLayout);
        }
        addView(jumpFullLayout, jumpFullLayoutParam);

        RelativeLayout.LayoutParams rootParam = new RelativeLayout.LayoutParams(
                (screenWidth + cutWidth) / 2, cameraHeight);
        rootParam.addRule(RelativeLayout.ALIGN_PARENT_END);
        addView(rootLayout, rootParam);

        emotionView.setExternalTouchListener(new AREmotionView.ExternalTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch down on the preview closes the effect popup and reveals the exposure
                // bar.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    dismissEffectPopup();
                    showMuteAnimation(true);
                }
                // continue to 3d engine touch
                return false;
            }
        });
        emotionView.setExternalClickListener(new AREmotionView.ExternalClickListener() {
            @Override
            public void onClick(View view) {}
        });
    }

    /**
     * Counterpart of showLoadingPopupWindow: removes the loading cover and makes the right-hand
     * controls and jump icon visible again.
     */
    public final void restoreMainViewState() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            rightLayout.setVisibility(VISIBLE);
        }
        if (jumpFullIcon != null) {
            jumpFullIcon.setVisibility(VISIBLE);
        }
    }

    public final void resetRecordButtonState() {
        if (recordButton != null) {
            recordButton.stop();
        }
        if (recordList != null) {
            recordList.setVisibility(VISIBLE);
        }
    }

    /**
     * Dismisses every popup and the error dialog; used on back press, live image close and
     * destroy.
     */
    public final void dismissAllPopups() {
        if (loadingPopup != null && loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }
        if (pickHintPopup != null && pickHintPopup.isShowing()) {
            pickHintPopup.dismiss();
        }
        if (toastPopup != null && toastPopup.isShowing()) {
            toastPopup.dismiss();
        }
        if (effectPopup != null && effectPopup.isShowing()) {
            effectPopup.dismiss();
        }
        if (guidePopup != null && guidePopup.isShowing()) {
            guidePopup.dismiss();
        }
        if (jumpFullHintPopup != null && jumpFullHintPopup.isShowing()) {
            jumpFullHintPopup.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    /**
     * Back stops the panel container, closes every popup and posts a fab_state_change event with
     * both flags false.
     */
    @Override
    public void onBackPressed() {
        AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        if (container != null) {
            container.onStop();
        }
        dismissAllPopups();
        EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, false));
    }

    @Override
    public void refreshMaterial() {
        updateRecordVisibility();
    }

    @Override
    public void onLiveImageClose() {
        // Same cleanup as back press, plus removing the loading cover and restoring the controls.
        AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        if (container != null) {
            container.onStop();
        }
        dismissAllPopups();
        restoreMainViewState();
    }

    @Override
    public void onLiveImageReset() {
        resetImageAndRecycle();
    }

    /**
     * 切换渲染类型
     *
     * @param material 要切换的素材
     */
    public final void switchRenderType(ARMaterial material) {
        // Only LIVE2D materials select the LIVE2D render type; null and every other type use
        // normal rendering.
        if (material != null) {
            switch (material.getType()) {
                case ARMaterialType.NORMAL:
                    arEngine.setRenderType(RenderType.RENDER_TYPE_NORMAL);
                    break;
                case ARMaterialType.LIVE2D:
                    arEngine.setRenderType(RenderType.RENDER_TYPE_LIVE2D);
                    break;
                default:
                    arEngine.setRenderType(RenderType.RENDER_TYPE_NORMAL);
                    break;
            }
        } else {
            arEngine.setRenderType(RenderType.RENDER_TYPE_NORMAL);
        }
    }

    public final void updateIconsForMaterial(ARMaterial material) {
        // Enables or disables the pick, effect and flip buttons and picks their icons from the
        // material type, the category and the current selection; the effect icon follows whether
        // its popup is open.
        if (material != null) {
            switch (material.getType()) {
                case ARMaterialType.NORMAL: {
                    // Category type 2 disables photo picking for NORMAL materials.
                    if (materialCategory != null && materialCategory.getType() == 2) {
                        pickImageIcon2.setImageResource(uiResources.getPickImageDisabledIcon());
                        pickImageButton.setDoClick(false);
                    } else {
                        if (recordHelper.isLiveImageMode()) {
                            pickImageIcon2.setImageResource(uiResources.getLiveImageIcon());
                        } else if (imagePicked) {
                            pickImageIcon2.setImageResource(uiResources.getPickedImageIcon());
                        } else {
                            pickImageIcon2.setImageResource(uiResources.getPickImageIcon());
                        }
                        pickImageButton.setDoClick(true);
                    }
                    if (!effectPopup.isShowing()) {
                        effectIcon.setImageResource(uiResources.getEffectIcon());
                    } else {
                        effectIcon.setImageResource(uiResources.getEffectSelectedIcon());
                    }
                    effectButton.setDoClick(true);
                    ARMaterial arMaterial = recordHelper.getAppearanceMaterial();
                    // A selected appearance material with an id other than -101 disables camera
                    // flipping; no appearance material, or id -101, keeps it enabled.
                    if (arMaterial != null && arMaterial.getId() != -101) {
                        flipIcon.setImageResource(uiResources.getFlipDisabledIcon());
                        flipButton.setDoClick(false);
                        break;
                    }
                    flipIcon.setImageResource(uiResources.getFlipIcon());
                    flipButton.setDoClick(true);
                    break;
                }
                // LIVE2D disables picking and effects and closes the effect popup; when the engine
                // is not on the camera source a toast says LIVE2D needs the camera.
                case ARMaterialType.LIVE2D:
                    pickImageIcon2.setImageResource(uiResources.getPickImageDisabledIcon());
                    pickImageButton.setDoClick(false);
                    effectIcon.setImageResource(uiResources.getEffectDisabledIcon());
                    effectButton.setDoClick(false);
                    flipIcon.setImageResource(uiResources.getFlipIcon());
                    flipButton.setDoClick(true);
                    if (effectPopup.isShowing()) {
                        effectPopup.dismiss();
                    }
                    if (!arEngine.isCameraSource()) {
                        ToastUtil.showText(getContext(),
                                getContext().getResources().getString(StringResourceIds3.aremotion_live2d_camera_hint), Toast.LENGTH_SHORT);
                    }
                    break;
                default:
                    if (recordHelper.isLiveImageMode()) {
                        pickImageIcon2.setImageResource(uiResources.getLiveImageIcon());
                    } else if (imagePicked) {
                        pickImageIcon2.setImageResource(uiResources.getPickedImageIcon());
                    } else {
                        pickImageIcon2.setImageResource(uiResources.getPickImageIcon());
                    }
                    pickImageButton.setDoClick(true);
                    if (!effectPopup.isShowing()) {
                        effectIcon.setImageResource(uiResources.getEffectIcon());
                    } else {
                        effectIcon.setImageResource(uiResources.getEffectSelectedIcon());
                    }
                    effectButton.setDoClick(true);
                    break;
            }
            // LIVE2D and live type 1 hide the photo view and clear imagePicked, because those
            // materials do not use a picked photo.
            if (material.getType() == ARMaterialType.LIVE2D || material.getLiveType() == 1) {
                gestureImage.setVisibility(GONE);
                imagePicked = false;
            }
        } else {
            pickImageIcon2.setImageResource(uiResources.getPickImageIcon());
            pickImageButton.setDoClick(true);
            if (!effectPopup.isShowing()) {
                effectIcon.setImageResource(uiResources.getEffectIcon());
            } else {
                effectIcon.setImageResource(uiResources.getEffectSelectedIcon());
            }
            effectButton.setDoClick(true);
        }
    }

    @Override
    public void onLiveImageLoading() {
        showLoadingPopupWindow();
    }

    /**
     * The tip popup is created lazily and reused. Text narrower than the preview is centred by x;
     * wider text starts 4 dp inside the preview's left edge and wraps at the preview width with
     * centred lines. Message 15 hides it after 3.5 s.
     */
    public final void showMaterialToast(ARMaterial material) {
        if (toastText == null) {
            toastText = new ImeTextView(AppContext.getContext());
            toastText.setMaxWidth(emotionView.getWidth());
            toastText.setTextColor(getResources().getColor(R.color.aremotion_toast_color));
            toastText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        }
        toastText.setText(material.getTip());
        if (toastPopup == null) {
            toastPopup = new PopupWindow(toastText, emotionView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            toastPopup.setTouchable(false);
        }
        materialTextWidth = (int) toastText.getPaint().measureText(material.getTip());
        int x = emotionView.getLeft() + (emotionView.getWidth() - materialTextWidth) / 2;
        if (materialTextWidth >= emotionView.getWidth()) {
            x = emotionView.getLeft() + DisplayUtils3.dpToPx(4.0F);
            toastText.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            toastText.setGravity(Gravity.START | Gravity.TOP);
        }
        int y = ImeEventHub.getTopMargin() + getSoftOffsetInWindow() + cameraHeight / 2;
        toastPopup.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
        handler.sendEmptyMessageDelayed(15, 3500L);
    }

    /**
     * Fades the exposure seek bar in or out over 200 ms. Showing restarts the fade only when the
     * bar is hidden, no fade exists, or the bar is visible and idle, then schedules message 3 to
     * hide it after 2 s; hiding sets GONE when its fade ends.
     */
    public final void showMuteAnimation(boolean show) {
        if (show) {
            //未隐藏和未完成恢复前 不需要打断
            if (exposureSeekBar.getVisibility() == GONE || fadeAnimator == null
                    || exposureSeekBar.getVisibility() == VISIBLE && !fadeAnimator.isRunning()) {
                if (fadeAnimator != null && fadeAnimator.isRunning()) {
                    fadeAnimator.removeAllListeners();
                    fadeAnimator.cancel();
                }
                fadeAnimator = ObjectAnimator.ofFloat(exposureSeekBar, "alpha", 0.0F, 1.0F);
                fadeAnimator.setDuration(200L);
                fadeAnimator.start();
                exposureSeekBar.setVisibility(VISIBLE);
                //手动出现延迟隐藏
                handler.sendEmptyMessageDelayed(3, 2000L);
            }
        } else if (fadeAnimator == null || exposureSeekBar.getVisibility() == VISIBLE && !fadeAnimator.isRunning()) {
            // The hide fade runs only when no animation exists or the bar is visible and idle, so
            // a fade-in in progress is not interrupted.
            fadeAnimator = ObjectAnimator.ofFloat(exposureSeekBar, "alpha", 1.0F, 0.0F);
            fadeAnimator.setDuration(200L);
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    exposureSeekBar.setVisibility(GONE);
                }
            });
            fadeAnimator.start();
        }
    }

    @Override
    public void onDestroy() {
        paused = true;
        // Teardown marks the view paused and waits up to one second for a pending package load, so
        // the engine is not released mid-load.
        long startTime = System.currentTimeMillis();
        // wait up to a second for a pending package load
        while (!renderReady && System.currentTimeMillis() - startTime <= 1000L) {
        }
        dismissAllPopups();
        if (arEngine != null) {
            arEngine.onPause();
            // A recording still running at destroy is cancelled, so no encode result is posted
            // afterwards.
            if (materialLoading) {
                cancelRecording();
            }
        }
        if (bgmPlayer != null) {
            bgmPlayer.release();
        }
        if (musicController != null) {
            musicController.release2();
        }
        if (audioRecorder != null) {
            audioRecorder.release();
        }
        // The render thread is asked to stop and dropped; releaseCamera below then removes pending
        // handler messages and releases the engine.
        if (renderThread != null) {
            renderThread.requestStop();
            renderThread = null;
        }
        if (jumpFullHintPopup != null && jumpFullHintPopup.isShowing()) {
            jumpFullHintPopup.dismiss();
        }
        releaseCamera();
        encoder.release();
        ARMusicManager.getInstance().release();
        if (liveImageHelper != null) {
            liveImageHelper.release();
        }
    }

    @Override
    public void onLiveImageResult(int result) {
        // Result 0 drops the live image and releases its resources; other results are ignored.
        if (result == 0) {
            resetImageAndRecycle();
        }
    }

    @Override
    public void hideLoading() {
        restoreMainViewState();
    }

    /**
     * The 200 ms delay applies when the current material, not the argument, is LIVE2D.
     */
    public final void postLoadMaterialMessage(ARMaterial material) {
        Message msg = handler.obtainMessage(6);
        msg.obj = material;
        if (currentMaterial.getType() == ARMaterialType.LIVE2D) {
            handler.sendMessageDelayed(msg, 200L);
        } else {
            handler.sendMessage(msg);
        }
    }

    /**
     * Decodes the picked photo subsampled to the screen: the sample is the larger of width /
     * displayWidth and height / (displayWidth * 4 / 3), each at least 1. A 4000x3000 photo on a
     * 1080-wide display gives 3 and 2, so 3, which the decoder may round down to a power of two.
     */
    public final Bitmap loadPreviewImage(GestureImageView view) {
        if (imagePath == null) {
            return null;
        }
        view.setVisibility(VISIBLE);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        float outWidth = options.outWidth;
        float outHeight = options.outHeight;
        int widthSample = (int) (outWidth / AppConfig3.displayWidth);
        if (widthSample < 1) {
            widthSample = 1;
        }
        int heightSample = (int) (outHeight / (AppConfig3.displayWidth * 4 / 3));
        if (heightSample < 1) {
            heightSample = 1;
        }
        options.inSampleSize = widthSample <= heightSample ? heightSample : widthSample;
        options.inJustDecodeBounds = false;
        // The EXIF orientation is applied after decoding so the photo appears upright.
        Bitmap bitmap = BitmapUtils2.rotateBitmap(BitmapFactory.decodeFile(imagePath, options),
                BitmapUtils2.readExifRotation(imagePath));
        // GIF decodes are copied to an immutable ARGB_8888 bitmap before display.
        if (options.outMimeType.equals("image/gif")) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        view.setImageBitmap(bitmap);
        if (view instanceof TransparentGestureImageView) {
            TransparentGestureImageView transparentView = (TransparentGestureImageView) view;
            // Turning on drawing and canvas hooking makes the view report its rendered bitmap
            // through onBitmapDrawn, and useImageSource switches the engine from the camera to
            // that image.
            transparentView.setNeedDraw(true);
            transparentView.setNeedHookCanvas(true);
        }
        view.invalidate();
        arEngine.useImageSource();
        return bitmap;
    }

    /**
     * Preparing a live image shows the loading cover and locks the material list until it is
     * applied, cancelled or fails.
     */
    @Override
    public void onLiveImagePrepare() {
        showLoadingPopupWindow();
        disableMaterialClicks();
    }

    /**
     * 素材选中的处理函数
     *
     * @param material 选中的素材
     */
    @Override
    public void onMaterialSelect(ARMaterial material, ARMaterialCategroyList.ARMaterialCategroy category, int action) {
        // Actions: 111 announces a material, 444 removes one, 222 applies the announced one.
        // Category type 3 holds live image materials, built from a base (live type 1) plus layers
        // of types 0, 2 and 3; other categories replace the whole selection.
        if (material != null) {
            Logger5.info("ARLOG", "ARMakeView:onMaterialSelect id = " + material.getId());
        }
        this.materialCategory = category;
        updateRecordVisibility();
        if (action == 111) {
            this.pendingMaterial = material;
        }
        // On removal the music player goes only if it belongs to the current material; the new
        // current material is whatever the helper still holds. Outside category 3 the package is
        // unloaded, and inside it a removed layer of type 0 or 2 clears the primary path.
        if (action == 444) {
            if (musicController != null && currentMaterial == musicController.getMaterial()) {
                musicController.release2();
                musicController = null;
            }
            recordHelper.remove(material.getId());
            pendingMaterial = null;
            currentMaterial = recordHelper.getCurrentMaterial();
            materialReady = true;
            if (toastPopup != null && toastPopup.isShowing()) {
                toastPopup.dismiss();
            }
            if (category.getType() == 3) {
                if (material.getLiveType() == 2 || material.getLiveType() == 0) {
                    if (liveImageHelper != null) {
                        liveImageHelper.setPrimaryPath("");
                    }
                }
            } else {
                clearArPackage();
            }
        }
        // Applied only while no recording runs and only for the material announced by action 111,
        // so a stale or repeated 222 does nothing.
        if (action == 222 && !materialLoading && pendingMaterial == material) {
            if (material.getLiveType() == 1 || material.getLiveType() == 2 || material.getLiveType() == 0) {
                currentMaterial = pendingMaterial;
            }
            // Outside category 3 the selection is replaced, audio players and any live image
            // helper are torn down, and the package load goes through postLoadMaterialMessage.
            if (category.getType() != 3) {
                recordHelper.clear();
                recordHelper.add(material);
                if (musicController != null) {
                    musicController.release2();
                    musicController = null;
                }
                if (bgmPlayer != null) {
                    bgmPlayer.release();
                    bgmPlayer = null;
                }
                if (liveImageHelper != null) {
                    liveImageHelper.destroy();
                }
                materialReady = true;
                postLoadMaterialMessage(material);
            } else if (material.getLiveType() == 1) {
                livePhotoMaterial = currentMaterial;
                // Id -100 marks a CustomPhotoMaterial that carries its own image path; other base
                // materials read their sources from config.json in the package, using the first as
                // the image and showing the loading cover. A missing template or unparsable
                // sources end here without changes.
                if (material.getId() == -100) {
                    CustomPhotoMaterial photoMaterial = (CustomPhotoMaterial) material;
                    imagePath = photoMaterial.getImagePath();
                    liveImageHelper = new LiveImageHelper(getContext(), arEngine, 769, this);
                    liveImageHelper.setMaterial(photoMaterial);
                } else {
                    String materialPath = ARMaterialManager.getPackagePath(material);
                    File template = new File(materialPath, "config.json");
                    if (!template.exists()) {
                        return;
                    }
                    String[] sourcePaths = LiveImageTemplates.parseSources(template.getAbsolutePath());
                    if (sourcePaths == null) {
                        ArSdkHelper.ignoreLegacy("[ERROR] : LIVE IMAGE TEMPLATE NOT EXSIT");
                        return;
                    }
                    imagePath = sourcePaths[0];
                    handler.sendEmptyMessage(0);
                    liveImageHelper = new LiveImageHelper(getContext(), arEngine, 770, this);
                    liveImageHelper.setSources(sourcePaths);
                }
            } else if (material.getLiveType() != 2 && material.getLiveType() != 0) {
                // A type 3 layer is added as the secondary path; the flip button is updated on the
                // main executor, enabled only for id -101.
                if (material.getLiveType() == 3) {
                    recordHelper.add(material);
                    if (liveImageHelper != null) {
                        liveImageHelper.setSecondaryPath(ARMaterialManager.getPackagePath(material));
                    }
                    ThreadPool2.getMainExecutor().execute(() -> {
                        if (material.getId() == -101) {
                            flipIcon.setImageResource(uiResources.getFlipIcon());
                            flipButton.setDoClick(true);
                        } else {
                            flipIcon.setImageResource(uiResources.getFlipDisabledIcon());
                            flipButton.setDoClick(false);
                        }
                    });
                }
            } else {
                // Type 0 and 2 layers become the live image's primary path.
                recordHelper.add(material);
                if (liveImageHelper != null) {
                    liveImageHelper.setPrimaryPath(ARMaterialManager.getPackagePath(material));
                }
            }
        }
    }

    @Override
    public void onCategorySelect(ARMaterialCategroyList.ARMaterialCategroy category) {
        this.currentCategory = category;
        // Category type 2 shows the jump-to-full-screen control, with a hint bubble the first
        // time, recorded through ar_jump_full_hint_show.
        if (category.getType() == 2) {
            jumpFullLayout.setVisibility(VISIBLE);
            // 显示引导小泡泡并记录显示过
            if (jumpFullHintPopup == null && !AppPrefs.defaultLog.getBoolean("ar_jump_full_hint_show", false)) {
                ImageView popBg = new ImageView(getContext());
                popBg.setImageResource(DrawableResources2.ar_jump_full_pop_bg);
                jumpFullHintPopup = new PopupWindow(popBg, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The bubble waits for layout so the icon has a position: x is the icon centre
                // minus 15.5% of the bubble's measured width, and y is the icon's window top minus
                // the bubble's height, placing it just above the icon.
                DisplayUtils3.runAfterLayout(jumpFullIcon, v -> {
                    int[] loc = new int[2];
                    jumpFullIcon.getLocationInWindow(loc);
                    popBg.measure(0, 0);
                    int offsetX = (int) (jumpFullIcon.getLeft() + jumpFullIcon.getWidth() / 2
                            - popBg.getMeasuredWidth() * 0.155);
                    int offsetY = loc[1] - popBg.getMeasuredHeight();
                    jumpFullHintPopup.showAtLocation(jumpFullIcon, Gravity.TOP | Gravity.LEFT, offsetX, offsetY);
                });
                AppPrefs.defaultLog.putBoolean("ar_jump_full_hint_show", true).apply();
            }
        } else {
            jumpFullLayout.setVisibility(GONE);
            if (jumpFullHintPopup != null) {
                jumpFullHintPopup.dismiss();
            }
        }
    }

    @Override
    public void onLiveImageCancel(boolean clear) {
        // With clear set, the selection, loaded package and bottom tab are reset too; the photo is
        // always dropped and the controls and material list restored.
        if (clear) {
            recordHelper.clear();
            clearArPackage();
            resetBottomTab();
        }
        resetImageAndRecycle();
        restoreMainViewState();
        enableMaterialClicks();
    }

    @Override
    public void onLiveImageError(int errorType) {
        // Error 771 removes the loading cover, re-evaluates the face hint and returns the engine
        // to the camera; 775 shows the error toast and drops the photo; 776 resets selection,
        // package, tab and photo before the toast; other codes only unlock the material list.
        enableMaterialClicks();
        if (errorType != 771) {
            if (errorType != 775) {
                if (errorType == 776) {
                    restoreMainViewState();
                    recordHelper.clear();
                    clearArPackage();
                    resetBottomTab();
                    resetImageAndRecycle();
                    EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, true));
                    ToastHelper.showToastResource(StringResourceIds3.ar_liveimage_err, null);
                }
            } else {
                showLiveImageError();
            }
        } else {
            restoreMainViewState();
            handler.sendEmptyMessage(8);
            arEngine.clearImageSource();
        }
    }

    /**
     * No action is taken when a live image starts.
     */
    @Override
    public void onLiveImageStart() {}
}
