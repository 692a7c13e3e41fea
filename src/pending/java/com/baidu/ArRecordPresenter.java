/*
 * Presenter for an AR recording page. It connects the page view, the AR engine, an image
 * processor, a render thread, a material controller and an export record helper. The constructor
 * starts the render thread and builds the controller and helper, and init then registers this
 * object with the engine. An export runs through isExportEnabled, prepareExport and startExport,
 * then waits for onRecordSuccess, onRecordFail or onRecordCancel. Shared flags (recording, idle,
 * captureMode, livePhotoMaterial and the face flags) tie these callbacks together. Runnables on
 * mainHandler time the exposure bar and the face-fail view, and destroy cancels them.
 */
package com.baidu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.baidu.input.aremotion.framework.RenderType;
import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emotion.type.ar.armake.CountDownView;
import com.baidu.input.emotion.type.ar.armake.material.ARMaterialManager;
import com.baidu.input.emotion.type.ar.armake.material.CustomPhotoMaterial;
import com.baidu.input.emotion.type.ar.armake.view.material.MaterialRecordHelper;

import java.util.ArrayList;

/**
 * This object is passed as the record callback to ArRecordHelper, as the face detector and source
 * callback to the engine, and as the listener to ArMaterialController, so their callbacks arrive
 * here.
 */
public class ArRecordPresenter implements ArRecordView, ArRecordHelper.ArRecordCallback, ArEngineListener,
        ArEngineStateListener, ArMaterialListener{
    public ArEngine engine;
    public ArImageProcessor imageProcessor;
    public ArPageView pageView;
    /**
     * True while the engine shows the live camera. onActivityResult sets it false when a picture
     * is chosen, and setVisible overwrites it. isReady returns it, and it picks "image" or
     * "capture" in the export stats.
     */
    public boolean captureMode = true;
    /**
     * onFaceBack sets this true when a usable face is seen or none is required, and back to false
     * when it schedules the fail view. As a result each change of face state schedules or cancels
     * the view once, not on every frame.
     */
    public boolean faceFailed = false;
    /**
     * Set by resume. The next onFaceBack consumes it to schedule or cancel the fail view once,
     * whatever faceFailed holds.
     */
    public boolean faceCheckPending = false;
    /**
     * True from startExport until a success, fail or cancel callback. While it is set, touch,
     * display-flag and loading handlers leave the panels and the exposure bar alone.
     */
    public boolean recording;
    /**
     * These are kept as fields so removeCallbacks can cancel the same instance that postDelayed
     * queued.
     */
    public Runnable hideExposureRunnable;
    public Runnable faceFailRunnable;
    /**
     * setLivePhotoMaterial does nothing useful unless this is non-empty; it shows the anchor error
     * instead.
     */
    public String photoPath;
    public ArRenderThread renderThread;
    /**
     * Set by setLivePhotoMaterial. It is read by hideLoading and by the state callback in
     * releaseResources, which enters live photo mode with it and then clears it.
     */
    public ARMaterial livePhotoMaterial = null;
    public ArMaterialController controller;

    /**
     * 用于隐藏曝光率动画
     */
    public Handler mainHandler;
    /**
     * Reentry guard. releaseResources holds it false until its state callback finishes on the main
     * executor, and hideLoading returns at once while it is false.
     */
    public boolean idle = true;
    /**
     *  AR导出
     */
    public ArRecordHelper recordHelper;

    public EffectData effectData;

    public ArRecordPresenter(ArPageView pageView, ArEngine engine, ArImageProcessor imageProcessor,
        ARMaterialManager manager){
        this.pageView = pageView;
        this.engine = engine;
        this.imageProcessor = imageProcessor;
        // The thread starts here and is stopped only by requestStop in destroy. The controller
        // shares it.
        renderThread = new ArRenderThread(ArRecordPresenter.this.engine);
        renderThread.start();
        controller = new ArMaterialController(pageView, ArRecordPresenter.this.engine,
                renderThread, manager,
                this, imageProcessor);
        mainHandler = new Handler(Looper.getMainLooper());
        // Both lambdas capture the constructor's pageView, which is the same object as the field.
        hideExposureRunnable = () -> pageView.hideExposureBar();
        faceFailRunnable = () -> pageView.showFaceDetectFailView();
        // The helper gets this presenter as its callback, so onPreviewShow and the onRecord
        // callbacks come back here.
        recordHelper = new ArRecordHelper(ArRecordPresenter.this.engine, ArRecordPresenter.this);
    }

    @Override
    public boolean isReady() {
        return captureMode;
    }

    @Override
    public void setPreviewBitmap(Bitmap bitmap) {
        engine.setCameraFrame(bitmap);
    }

    @Override
    public void setEffectData(EffectData effectData) {
        this.effectData = effectData;
    }

    @Override
    public void setParam(int paramId, ArParam param) {
        controller.setParam(paramId, param);
    }

    @Override
    public void setMute(boolean mute){
        if (controller != null) {
            controller.setMute(mute);
        }
    }

    @Override
    public void refresh() {
        controller.refresh();
    }

    @Override
    public void updateEffectParam(final int param, final float progress) {
        // Float division; param 50 with progress 100 gives 0.5. The same value goes to the engine
        // and to the stored preference.
        float smoothingFactor = param / progress;
        this.engine.setSmoothingFactor(smoothingFactor);
        AppPrefs.defPrefs.putFloat("aremotion_smooth_progress",
                smoothingFactor);
    }

    @Override
    public void setEffectIntensity(final int param, final float progress) {
        // Same division as the smoothing factor, applied as morphing and stored under its own key.
        float morphingFactor = param / progress;
        this.engine.setMorphingFactor(morphingFactor);
        AppPrefs.defPrefs.putFloat("aremotion_morph_progress",
                morphingFactor);
    }

    @Override
    public void setEffectParam(final int param, final float progress ) {
        // The exposure factor uses the same division but is only sent to the engine, not stored.
        float exposureFactor = param / progress;
        engine.setExposureCompensation(exposureFactor);
    }

    @Override
    public void init() {
        engine.addFaceDetectorCallback(this);
        engine.setSourceCallback(this);
        // Hides the exposure bar 2 seconds after setup unless prepareExport cancels it first.
        mainHandler.postDelayed(hideExposureRunnable, 2000);
    }

    @Override
    public void selectExportType(int type) {
        pageView.animRestoreRecordButtonRecyclerView();
        pageView.showUnFocusRecordButton();
        pageView.showTopView();
        pageView.showEncodeWaitingView();
        pageView.hideTimeCountView();
        recordHelper.onModeChanged(type);
    }

    @Override
    public boolean isExportEnabled(int type) {
        // Stats key example: a GIF export with selected items 3 and 7 logs "full_gif_3,7". An
        // unmatched type leaves the prefix as "full".
        if (DebugFlags2.statsEnabled){
            String key = "full";
            if (type == ArRecordView.EXPORT_GIF){
                key += "_gif";
            } else if (type == ArRecordView.EXPORT_IMAGE){
                key += "_image";
            } else if (type == ArRecordView.EXPORT_VIDEO){
                key += "_video";
            }
            String param = key + "_" + TextUtils.join(",", controller.getRecordHelper().getSelectedItems().toArray());
            BehaviorLogger.getInstance().addCount(50213, param);
        }
        // Export is refused while audio permission is missing and no earlier grant was recorded. A
        // request starts unless one is already running, and a grant sets the preference so later
        // calls pass.
        if (!EmojiSwitch.hasPermission(Manifest.permission.RECORD_AUDIO) && !AppPrefs.defPrefs.getBoolean("has_ar_voice_permission", false)){
            if (!EmojiSwitch.isRequesting()){
                EmojiSwitch.requestPermission((p, states) -> {
                    if (EmojiSwitch.isGranted(p)){
                        AppPrefs.defPrefs.putBoolean("has_ar_voice_permission", true).apply();
                    }
                });
            }
            return false;
        }
        return true;
    }

    @Override
    public void prepareExport() {
        // Cancels the pending exposure-bar hide so it does not fire during the export.
        mainHandler.removeCallbacks(hideExposureRunnable);
    }

    @Override
    public void startExport(int type) {
        pageView.animEnlargeRecordButtonRecyclerView();
        pageView.hideUnFocusRecordButton();
        pageView.hideMaterialIcon();
        pageView.hideTopView();
        pageView.hideMaterialView();
        pageView.hideEffectView();
        pageView.animRestoreMusicSettingView();
        // Set before startRecord; only the success, fail and cancel callbacks clear it.
        recording = true;
        recordHelper.startRecord(type);
    }

    @Override
    public void stopEngineAndEncodeData(int orientation) {
        // Restores the idle UI and passes the orientation on for encoding. recording stays true
        // until a result callback arrives.
        pageView.animRestoreRecordButtonRecyclerView();
        pageView.showUnFocusRecordButton();
        pageView.showMaterialIcon();
        pageView.showTopView();
        recordHelper.stopRecord(orientation);
    }

    @Override
    public void clearEffect() {
        engine.changeToLiveImageModeDone();
    }

    @Override
    public void close() {
        pageView.close();
    }

    @Override
    public void pause() {
        if (engine != null) {
            engine.pauseRecording();
        }
    }

    public final boolean isRecording(){
        return recording;
    }

    @Override
    public void resume() {
        if (engine != null) {
            engine.resumeRecording();
        }
        // Unlike the engine, controller is used without a null check. Setting faceCheckPending
        // makes the next face result re-evaluate the fail view.
        controller.resume();

        faceCheckPending = true;
    }

    @Override
    public void stopEffect() {
        if (DebugFlags2.statsEnabled){
            EventTracker.getInstance().track(0x0304);
        }
    }

    @Override
    public void destroy() {
        // The face callback and camera callback are removed before the engine is destroyed. The
        // cost averages are read after destroy, and each read is guarded by its own try block.
        if (engine != null) {
            reportFaceModelInfo();
            engine.removeFaceDetectorCallback(this);
            engine.clearCameraCallback();
            engine.destroy();
            saveFaceCostTime();
            saveRenderCostTime();
        }
        // A null token removes every pending runnable and message, including the exposure and
        // face-fail runnables.
        mainHandler.removeCallbacksAndMessages(null);
        controller.destroy();
        renderThread.requestStop();
    }

    /**
     * 上报人脸模型信息
     */
    public final void reportFaceModelInfo() {
        String modelInfo = engine.getFaceModelInfo();
        // Reports only when the engine returns a non-empty model info string.
        if (!TextUtils.isEmpty(modelInfo)) {
            ErrorReporter.report(1808, modelInfo);
        }
    }

    public final void saveFaceCostTime() {
        try {
            if (engine != null) {
                float faceDetectAvgCostTime = engine.getFaceDetectAvgCostTime();
                // The cast truncates, so 12.8 becomes 12. Averages under 1 become 0 and are not
                // stored, and any Throwable is swallowed.
                int result = (int) faceDetectAvgCostTime;
                if (result > 0) {
                    AppPrefs.defPrefs.putInt("ar_face_time_cost", result);
                }
            }
        } catch (Throwable ignored) {

        }
    }

    public final void saveRenderCostTime() {
        try {
            if (engine != null) {
                float renderAvgCostTime = engine.getRenderAvgCostTime();
                // Same truncation and zero rule as the face time, stored under the render key.
                int result = (int) renderAvgCostTime;
                if (result > 0) {
                    AppPrefs.defPrefs.putInt("ar_render_time_cost", result);
                }
            }
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void setDisplayFlags(boolean panelOpen, boolean cameraFacingChanged) {
        // The exposure bar shows only when not recording, no panel is open, the camera facing did
        // not change and the helper allows the bar. Removing before reposting keeps a single
        // pending hide, restarting the 2 second timer.
        if (!isRecording() && !panelOpen && !cameraFacingChanged && !controller.getRecordHelper().isExposureBarDisabled()){
            pageView.showExposureBar();
            mainHandler.removeCallbacks(hideExposureRunnable);
            mainHandler.postDelayed(hideExposureRunnable, 2000);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only ACTION_DOWN acts. Returning false leaves the event unconsumed for other handlers.
        if (action == MotionEvent.ACTION_DOWN){
            if (!isRecording()){
                pageView.hideMaterialView();
                pageView.hideEffectView();
                pageView.animRestoreRecordButtonRecyclerView();
                pageView.animRestoreMusicSettingView();
                if (!controller.getRecordHelper().isExposureBarDisabled()){
                    pageView.showExposureBar();
                    mainHandler.removeCallbacks(hideExposureRunnable);
                    mainHandler.postDelayed(hideExposureRunnable, 2000);
                }
            }
        }
        return false;
    }

    @Override
    public void selectCategory(int position, ARMaterialCategroyList.ARMaterialCategroy category) {
        controller.selectCategory(position, category);
    }

    @Override
    public void updateCategory(int position, ARMaterialCategroyList.ARMaterialCategroy category) {
        controller.updateCategory(position, category);
    }

    @Override
    public ArrayList<Integer> getMaterialIds() {
        // Returns null when there is no controller.
        return controller!=null?controller.getMaterialIds():null;
    }

    public EffectData getEffectData() {
        return effectData;
    }

    @Override
    public void setFilterBinding(ARMaterialAdapter.ArFilterBinding binding) {
        controller.setFilterBinding(binding);
    }

    @Override
    public void setMaterialIndex(int index) {
        controller.setMaterialIndex(index);
    }

    @Override
    public void selectMaterial(ARMaterial material, int position, int categoryPosition) {
        controller.selectMaterial(material, position, categoryPosition);
    }

    @Override
    public void setMaterialCallback(MaterialCallback callback) {
        controller.setMaterialCallback(callback);
    }

    @Override
    public void setMaterialState(int position, int state) {
        controller.setMaterialState(position, state);
    }

    public void selectLivePhotoMaterial(ARMaterial material){
        setLivePhotoMaterial(material);
    }

    @Override
    public void onSurfaceCreated() {
        // The surface creation also schedules the exposure-bar hide, like init.
        mainHandler.postDelayed(hideExposureRunnable, 2000);
    }

    @Override
    public void onSurfaceChanged() {
        if (DebugFlags2.statsEnabled){
            EventTracker.getInstance().track(0x0302);
        }
    }

    @Override
    public void onStart() {
        if (DebugFlags2.statsEnabled){
            EventTracker.getInstance().track(0x0300);
        }
        pageView.restoreMorphBarProgress();
        pageView.restoreSmoothBarProgress();
    }

    @Override
    public void showLoading() {
        if (!isRecording()){
            pageView.hideMaterialView();
            pageView.hideEffectView();
            pageView.animRestoreRecordButtonRecyclerView();
            pageView.animRestoreMusicSettingView();
        }
    }

    @Override
    public void reloadEffect() {
        // Passes null, so setLivePhotoMaterial still resets the anchor view and processor, but the
        // releaseResources callback will not enter live photo mode.
        setLivePhotoMaterial(null);
    }

    @Override
    public void hideLoading() {
        // idle is set false and back true within this method, so it only returns early while
        // releaseResources is in progress.
        if (!idle){
            return;
        }
        idle = false;

        // With a live photo pending, this clears the helper selection, edit view, fail view and
        // live photo, and moves the page to item 1.
        if (livePhotoMaterial != null){
            controller.getRecordHelper().reset();
            pageView.dismissEditView();
            pageView.hideFaceDetectFailView();
            controller.clearLivePhoto();
            pageView.setCurItem(1, null);
        }
        pageView.restoreMaterialTouchEvent();
        pageView.hideLivePhotoAnchorChangeView();
        pageView.hideGestureView();
        engine.changeToCameraMode();
        idle = true;
    }

    @Override
    public void setVisible(boolean visible) {
        // Overwrites captureMode, the same flag isReady returns and onActivityResult sets.
        this.captureMode = visible;
    }

    public void setPhotoPath(String path){
        photoPath = path;
    }

    @Override
    public void enterLivePhotoMode(ARMaterial material, ARMaterialCategroyList.ARMaterialCategroy category){
        controller.enterLivePhotoMode(material, category);
    }

    @Override
    public void releaseResources(){
        // Blocks a second call until the state callback below restores idle. If that callback
        // never fires, idle stays false and hideLoading also stays blocked.
        if (!idle) {
            return;
        }
        idle = false;
        pageView.showInstallLoading();
        MaterialRecordHelper helper = controller.getRecordHelper();
        if (livePhotoMaterial == null){
            ARMaterial sourceMaterial = helper.getSourceMaterial();
            // When no live photo is pending and the source material has id -100, it is cast to
            // CustomPhotoMaterial. The photo callback then writes each index, bitmap and spec into
            // it; otherwise the photo callback is cleared.
            if (sourceMaterial != null
                    && sourceMaterial.getId() == -100) {
                CustomPhotoMaterial photoMaterial = (CustomPhotoMaterial) helper.getSourceMaterial();
                imageProcessor.setPhotoCallback((index, bitmap, spec) -> {
                    photoMaterial.setIndex(index);
                    photoMaterial.setBitmap(bitmap);
                    photoMaterial.setSpec(spec);
                });
            } else {
                imageProcessor.setPhotoCallback((ArPhotoCallback)null);
            }
        }
        imageProcessor.prepare();
        // The callback hops to the main executor and runs the same way whatever state and success
        // hold.
        imageProcessor.setStateCallback((state, success) -> {
            ThreadPools.getMainExecutor().execute(() -> {
                pageView.hideLivePhotoAnchorChangeView();
                // 替换素材
                if (livePhotoMaterial != null){
                    ARMaterialCategroyList.ARMaterialCategroy selectedCategory = helper.getSelectedCategory();
                    enterLivePhotoMode(livePhotoMaterial, selectedCategory);
                    pageView.enterLivePhotoMode(livePhotoMaterial, selectedCategory);
                    livePhotoMaterial = null;
                }
                // Each material of type 2 gets its resource path queued as a processor task.
                for (ARMaterial m : helper.getMaterials()) {
                    if (m.getType() == 2){
                        imageProcessor.addTask(ARMaterialManager.getResourcePath(m), ArTaskCallback.INSTANCE);
                    }
                }
                pageView.dismissInstallLoading();
                idle = true;
            });
        });
    }

    @Override
    public void onPreviewShow(int type) {
        // The countdown type shows the timer with 10; any other type hides it.
        if (type != CountDownView.TYPE_COUNT_DOWN){
            pageView.hideTimeCountView();
        } else {
            pageView.showTimeCountView(10L);
        }
    }

    @Override
    public void onRecordStart(int type) {
    }

    @Override
    public void onRecordSuccess(int type) {
        pageView.hideTimeCountView();
        if (DebugFlags2.statsEnabled){
            // Type maps to gif, png or mp4. A video export with an active source in capture mode
            // logs "mp4_default_capture", and the selected material id is logged as 0 when none is
            // selected.
            String key = "";
            if (type == ArRecordView.EXPORT_GIF){
                key = "gif";
            } else if (type == ArRecordView.EXPORT_IMAGE){
                key = "png";
            } else if (type == ArRecordView.EXPORT_VIDEO){
                key = "mp4";
            }
            String exportType = key;
            String source = engine.isSourceActive() ? "default" : "custom";
            String manual = !captureMode ? "image" : "capture";

            BehaviorLogger.getInstance().addCount(50180,
                    exportType + "_" + source + "_" + manual);
            ARMaterial material = controller.getRecordHelper().getSelectedMaterial();
            BehaviorLogger.getInstance().addCount(50187, material == null ? 0 :  material.getId());
        }
        // Builds the preview from this presenter's export helper and the controller's material
        // helper.
        ArPreviewSwitchBean data = recordHelper.createFrameSource(type, controller.getRecordHelper());
        pageView.showARPreview(data);
        pageView.hideEncodeWaitingView();
        pageView.showMaterialIcon();
        recording = false;
    }

    @Override
    public void onRecordFail(int type) {
        pageView.hideTimeCountView();
        pageView.showRecordFailDialog();
        pageView.hideEncodeWaitingView();
        pageView.showMaterialIcon();
        recording = false;
    }

    @Override
    public void onRecordCancel(int type) {
        pageView.hideTimeCountView();
        // The cancel path hides the timer, shows the cancel message and clears recording, without
        // touching the encode-waiting view or material icon.
        pageView.showRecordCancelMsg();
        recording = false;
    }

    @Override
    public void onPreviewClose(int type) {

    }

    @Override
    public void onError(Throwable t) {
        // Posting runs the dialog and the report on the main looper, since Android view calls must
        // happen on that thread.
        mainHandler.post(() -> {
            pageView.showCameraErrorDialog();
            ErrorReporter.report(1793, t.getMessage());
        });
    }

    @Override
    public void enableTracking() {
        pageView.showPictureSelect();
    }

    @Override
    public void disableTracking() {
        pageView.updateEffectIconNormal();
    }

    @Override
    public void updateEffectView() {
        pageView.updateEffectView();
    }

    @Override
    public void onPanelStateChanged(boolean open) {
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // Only RESULT_OK with a non-null Uri switches to bitmap mode. A null Uri, any exception
        // (including from a null data Intent) or another result code restores camera mode and the
        // select-picture icon.
        if (resultCode == Activity.RESULT_OK){
            try {
                Uri uri = data.getData();
                if (uri != null){
                    captureMode = false;
                    pageView.updateActionIconBack();
                    pageView.showGestureView();
                    pageView.updateGestureViewImage(uri);
                    engine.changeToBitmapMode();
                    PrefEditor editor = AppPrefs.defPrefs;
                    // The gesture hint is shown once; the stored flag suppresses it afterwards.
                    boolean showHint = editor.getBoolean("aremotion_gesture_hint", false);
                    if (!showHint){
                        pageView.showGestureHintView();
                        editor.putBoolean("aremotion_gesture_hint", true);
                        editor.apply();
                    }
                } else {
                    captureMode = true;
                    engine.changeToCameraMode();
                    pageView.hideGestureView();
                    pageView.updateActionIconSelectPicture();
                }
            } catch (Exception e) {
                Logger5.error("ardev", e);
                captureMode = true;
                engine.changeToCameraMode();
                pageView.hideGestureView();
                pageView.updateActionIconSelectPicture();
            }
        } else {
            if (AppConfig3.debugMode){
                Logger5.info("ardev", "pick picture fail");
            }
            captureMode = true;
            engine.changeToCameraMode();
            pageView.hideGestureView();
            pageView.updateActionIconSelectPicture();
        }
    }

    @Override
    public void onFaceBack(RenderType routeType, ArFaceInfo faceInfo) {
        MaterialRecordHelper helper = controller.getRecordHelper();

        // 未检测到可用的人脸
        boolean faceLost = true;
        // A face counts as usable when faceInfo has a non-zero result and either the render type
        // is not normal or at most one face is found. A normal render with two faces counts as
        // lost.
        if (faceInfo != null && faceInfo.result != 0){
            if (routeType != RenderType.RENDER_TYPE_NORMAL){
                faceLost = false;
            } else if (faceInfo.faceCount <= 1){
                faceLost = false;
            }
        }
        // Trace: after resume, a first frame with no face while one is required consumes
        // faceCheckPending and schedules the fail view in 1.5 s. Later faceless frames do nothing.
        // A found face sets faceFailed, cancels the pending view and hides it. Losing the face
        // again clears faceFailed and reschedules the view.
        if (faceLost && helper.isFaceRequired()){
            if (faceFailed){
                faceFailed = false;
                mainHandler.postDelayed(faceFailRunnable, 1500);
            } else if (faceCheckPending){
                faceCheckPending = false;
                mainHandler.postDelayed(faceFailRunnable, 1500);
            }
        } else {
            if (!faceFailed){
                faceFailed = true;
                mainHandler.removeCallbacks(faceFailRunnable);
                // The hide is posted because this callback may run off the main thread.
                mainHandler.post(() -> pageView.hideFaceDetectFailView());
            } else if (faceCheckPending){
                faceCheckPending = false;
                mainHandler.removeCallbacks(faceFailRunnable);
                mainHandler.post(() -> pageView.hideFaceDetectFailView());
            }
        }
    }

    public void onImageProcessed(LiveImageResult result) {
    }

    /**
     * 选择Live photo
     */
    public final void setLivePhotoMaterial(ARMaterial material){
        // The material is stored before any check, so it stays pending even when the steps below
        // fail.
        livePhotoMaterial = material;
        try {
            pageView.showLivePhotoAnchorChangeView();

            if (!TextUtils.isEmpty(photoPath)){
                Bitmap usedBitmap = pageView.updateLivePhotoGestureView();
                PrefEditor editor = AppPrefs.defPrefs;
                boolean showHint = editor.getBoolean("aremotion_gesture_hint", false);
                if (!showHint){
                    pageView.showGestureHintView();
                    editor.putBoolean("aremotion_gesture_hint", true);
                    editor.apply();
                }

                // A null bitmap from the gesture view ends the attempt with the anchor error UI.
                if (usedBitmap == null){
                    pageView.restoreMaterialTouchEvent();
                    pageView.showLivePhotoAnchorChangeError();
                    pageView.hideLivePhotoAnchorChangeView();
                    return;
                }

                imageProcessor.setBitmap(usedBitmap);
                imageProcessor.setResultCallback((result) -> {
                    // A null result shows the error UI directly on the callback's thread, without
                    // posting to mainHandler.
                    if (result == null){
                        pageView.restoreMaterialTouchEvent();
                        pageView.showLivePhotoAnchorChangeError();
                        pageView.hideLivePhotoAnchorChangeView();
                        return;
                    }

                    int status = result.getStatus();
                    switch (status){
                        // ok
                        case 0:
                        // Statuses 0 and -1 both pass the result to the view, and statuses other
                        // than 0, -1 and -2 do nothing.
                        case -1:
                            pageView.updateLiveImageProcessor(result);
                            break;
                        // 人脸错误
                        case -2:
                            // Status -2 posts the face-fail UI to the main thread, while the
                            // switch to camera mode runs on the callback's thread.
                            mainHandler.post(() -> {
                                pageView.restoreMaterialTouchEvent();
                                pageView.showFaceDetectFailView();
                                pageView.dismissInstallLoading();
                                pageView.hideLivePhotoAnchorChangeView();
                                pageView.showLivePhotoAnchorChangeError();
                            });
                            engine.changeToCameraMode();
                            break;
                    }
                });
                if (DebugFlags2.statsEnabled){
                    EventTracker.getInstance().track(0x0316);
                }
            } else {
                pageView.restoreMaterialTouchEvent();
                pageView.showLivePhotoAnchorChangeError();
                pageView.hideLivePhotoAnchorChangeView();
            }


        } catch (Exception e) {
            // Any exception is logged and shows the same error UI; livePhotoMaterial keeps the
            // value set above.
            Logger5.error("ardev", e);
            pageView.restoreMaterialTouchEvent();
            pageView.showLivePhotoAnchorChangeError();
            pageView.hideLivePhotoAnchorChangeView();
        }
    }
}
