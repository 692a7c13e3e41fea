/*
 * Coordinates picking, installing and unloading AR emotion materials between a material view, a
 * render engine, a material installer and two audio players. Events reach onMaterialEvent: a pick
 * records pendingMaterial, a ready event promotes it to currentMaterial, and a removal clears both
 * and unloads. A ready material on a normal panel goes through installMaterial, the template load
 * and then applyMaterial. On panel type 3 it instead goes through face detection and training,
 * live-photo loading or scene loading. currentMaterial is the shared reference that late callbacks
 * check so that they drop work for a material the user has since replaced.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.baidu.input.aremotion.framework.RenderType;
import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emojis.material.ARMaterialType;
import com.baidu.input.emotion.type.ar.armake.material.ARMaterialManager;
import com.baidu.input.emotion.type.ar.armake.material.CustomPhotoMaterial;
import com.baidu.input.emotion.type.ar.armake.view.material.MaterialRecordHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ArMaterialPresenter2 {
  public ArMaterialView view;
  public final LiveModeHost liveHost;
  public ARCamera renderEngine;
  public final EventSubscriber materialLoader;
  public MaterialLoadThread panelController;
  /**
   * While true, a ready event does not promote the pending material.
   */
  public boolean installBlocked = false;
  /**
   * Compared by reference in installMaterial and in the music-path callback, so work for a
   * replaced material is discarded.
   */
  public ARMaterial currentMaterial;
  /**
   * A ready event acts only when it carries this same object, so only the latest pick is
   * installed.
   */
  public ARMaterial pendingMaterial;
  /**
   * Plays the material's music file; it is released and set to null before replacement, which is
   * why every use checks for null.
   */
  public MediaPlayer voicePlayer = new MediaPlayer();
  public EmotionRecordPresenter sessionTracker;
  public MaterialInstaller materialInstaller;
  public final MaterialRecordHelper recordHelper = new MaterialRecordHelper();
  /**
   * Rebuilt for each applied material, with the previous one released first.
   */
  public ArMaterialPlayer materialAudio;

  public ArMaterialPresenter2(ArMaterialView view, LiveModeHost liveHost,
                       ARCamera renderEngine, MaterialLoadThread panelController,
                       EmotionRecordPresenter sessionTracker, MaterialInstaller materialInstaller) {
    this.view = view;
    this.liveHost = liveHost;
    this.panelController = panelController;
    this.renderEngine = renderEngine;
    this.sessionTracker = sessionTracker;
    this.materialInstaller = materialInstaller;
    this.materialLoader = new EventSubscriber(this.renderEngine);
    this.materialLoader.onEvent(new MaterialEventListener() {
    });
  }

  /**
   * LIVE2D materials get the Live2D renderer; every other type, and null, falls back to the normal
   * renderer.
   */
  public final void updateRenderType(ARMaterial material) {
    if (material != null) {
      switch (material.getType()) {
        case NORMAL:
          renderEngine.switchRenderType(RenderType.RENDER_TYPE_NORMAL);
          break;
        case LIVE2D:
          renderEngine.switchRenderType(RenderType.RENDER_TYPE_LIVE2D);
          break;
        default:
          renderEngine.switchRenderType(RenderType.RENDER_TYPE_NORMAL);
          break;
      }
    } else {
      renderEngine.switchRenderType(RenderType.RENDER_TYPE_NORMAL);
    }
  }

  public void onMaterialEvent(final ARMaterial material, final ARMaterialCategroyList.ARMaterialCategroy panel, int eventType) {
    // The action icon is updated before the event code is examined, so even an unhandled event
    // code refreshes it.
    if (panel.getType() == 3) {
      view.updateActionIconLivePhoto();
    } else {
      view.updateActionIconSelectPicture();
    }

    switch (eventType) {
      // Event codes other than 111, 444 and 222 are ignored after the icon update.
      case 111: // material picked
        pendingMaterial = material;
        break;
      case 444: // material removed
        pendingMaterial = null;
        currentMaterial = null;
        recordHelper.setMaterialId(material.getId());
        if (panel.getType() == 3) {
          // On a type-3 panel, only live types 2 and 0 trigger unloading, through an empty
          // live-photo path; other live types need no unload here.
          if (material.getLiveType() == 2 || material.getLiveType() == 0) {
            runAsync(view::dismissEditView);
            materialInstaller.loadLivePhoto("", new LivePhotoUnloadCallback(this));
          }
        } else {
          runAsync(this::hideEditViews);
        }
        break;
      case 222: // material ready
        // If the user picks A and then B, A's ready event finds pendingMaterial == B and is
        // skipped.
        if (pendingMaterial == material && !installBlocked) {
          currentMaterial = pendingMaterial;
          recordHelper.setCategory(panel);
          if (panel.getType() != 3) {
            // Non-live panels reset recording, schedule the install, and clear the session
            // template and any loaded live photo.
            recordHelper.reset();
            recordHelper.setMaterial(currentMaterial);
            applyMaterialWithDelay(material);
            sessionTracker.setTemplate("");
            materialInstaller.clearLivePhoto();
          } else {
            // The face-train listener is cleared first, so only the custom-photo branch below
            // leaves one registered.
            materialInstaller.setFaceTrainListener((BitmapCallback) null);
            if (material.getLiveType() == 1) { // it's live photo material
              // Touch on materials stays shielded while the live material installs; both early
              // returns below restore it.
              view.shieldMaterialTouchEvent();
              String templateName;
              // Id -100 marks a custom photo; its image path serves as the template name.
              if (material.getId() == -100) { // custom photo
                CustomPhotoMaterial customPhotoMaterial = (CustomPhotoMaterial) material;
                templateName = customPhotoMaterial.getImagePath();
                // Stores the face path and the detect and result bitmaps from training on the
                // custom photo material.
                materialInstaller.setFaceTrainListener((path, detectBitmap, bitmapResult) -> {
                  customPhotoMaterial.setFacePath(path);
                  customPhotoMaterial.setDetectBitmap(detectBitmap);
                  customPhotoMaterial.setResultBitmap(bitmapResult);
                });
                // Without face data the user first adjusts the image for face detection; otherwise
                // training starts directly and enters live-photo mode on the main executor.
                if (!customPhotoMaterial.hasFaceData()) {
                  materialInstaller.setState(Integer.MIN_VALUE);
                  // face detect first.
                  showLiveImageAdjust(templateName, material, panel);
                } else {
                  showInstallLoading();
                  // face train.
                  materialInstaller.trainFace(customPhotoMaterial, (s, aBoolean) -> {
                      runAsync(() -> {
                          enterLivePhotoMode(customPhotoMaterial, panel);
                          view.dismissInstallLoading();
                      });
                  });
                }
              } else {
                // Other live materials need a config.json in their material directory; if it is
                // missing or unreadable, the method returns before setting the session template.
                String folderPath = ARMaterialManager.getMaterialDir(material);
                File file = new File(folderPath, "config.json");
                if (!file.exists()) {
                  view.restoreMaterialTouchEvent();
                  return;
                }
                String[] candidate = LiveTemplateConfig.read(file.getAbsolutePath());
                if (candidate == null) {
                  Debug.log("[ERROR] : LIVE IMAGE TEMPLATE NOT EXSIT");
                  view.restoreMaterialTouchEvent();
                  return;
                }
                templateName = candidate[0];
                // The eye-frame hash is the fourth config entry, or null when the config has fewer
                // entries.
                String eyeFrameHash = candidate.length > 3 ? candidate[3] : null;
                materialInstaller.setEyeFrame(NetworkChecker.parseEyeFrame(eyeFrameHash));
                // When any config part is empty, the material goes through detection with a
                // preview bitmap decoded from the template; otherwise the template is trained
                // directly.
                if (LiveImageHelper.hasEmptyPart(candidate)) {
                  installLiveMaterial(material, panel, null, templateName);
                } else {
                  showInstallLoading();
                  // face train.
                  materialInstaller.trainTemplate(candidate[0], candidate[1], candidate[2],
                      candidate[3], (s, aBoolean) -> {
                        runAsync(() -> {
                          enterLivePhotoMode(material, panel);
                          dismissInstallLoadingAsync();
                        });
                      });
                }
              }
              // Set immediately, while detection or training may still be running.
              sessionTracker.setTemplate(templateName);
            } else if (material.getLiveType() == 2 || material.getLiveType() == 0) {
              recordHelper.setMaterial(currentMaterial);
              showInstallLoading();
              runAsync(view::dismissEditView);
              String directoryName = ARMaterialManager.getMaterialDir(material);
              materialInstaller.loadLivePhoto(directoryName, new LivePhotoLoadCallback(this, material));
            } else if (material.getLiveType() == 3) {
              recordHelper.setMaterial(currentMaterial);
              String path = ARMaterialManager.getMaterialDir(material);
              materialInstaller.loadScene(path);
              ThreadPool2.mainExecutor().execute(() -> {
                if (material.getId() == -101) {
                  view.updateCameraIconEnable();
                } else {
                  view.updateCameraIconDisable();
                }
              });
            }
          }
        }
        break;
    }
  }

  /**
   * The no-argument Handler posts to the calling thread's looper, so a LIVE2D install starts 200
   * ms later on that thread. installMaterial re-checks currentMaterial, so a newer selection made
   * during the delay cancels it.
   */
  public final void applyMaterialWithDelay(ARMaterial material) {
    if (material.getType() == ARMaterialType.LIVE2D) {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          installMaterial(material);
        }
      }, 200);
    } else {
      installMaterial(material);
    }
  }

  public final boolean isMuted() {
    // Defaults to unmuted when the preference has never been written.
    return AppPrefs.defaultLog.getBoolean("aremotion_mute", false);
  }

  public final void dismissInstallLoadingAsync() {
    runAsync(() -> view.dismissInstallLoading());
  }

  public MaterialRecordHelper getRecordHelper() {
    return recordHelper;
  }

    /**
     * Both players are set to null after release, so a second call finds nothing left to release.
     */
    public final void releasePlayers() {
        view.dismissTaiheLogo();
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }

        if (materialAudio != null) {
            materialAudio.release2();
            materialAudio = null;
        }
    }

    public final void showLiveImageAdjust(String templateName, ARMaterial material, ARMaterialCategroyList.ARMaterialCategroy panel) {
    view.showLiveImageAdjustView(templateName, new LiveImageAdjustView.Listener() {
        // Ensures that only the first of onFinish or onCancel acts, even if both fire.
        public AtomicBoolean finished = new AtomicBoolean(false);

        @Override
        public void onFinish(Bitmap userUploadBitmap) {
            if (finished.compareAndSet(false, true)) {
                installLiveMaterial(material, panel, userUploadBitmap, templateName);
            }
        }

        @Override
        public void onCancel() {
            if (finished.compareAndSet(false, true)) {
                view.dismissImageAdjustView();
                view.restoreMaterialTouchEvent();
                recordHelper.reset();
                hideEditViews();
                view.setCurItem(1, null);
            }
        }
    });
}

    public final Bitmap loadPreviewBitmap(String templateName) {
        // The target height is three quarters of the display; for example, a display height of
        // 2400 gives 1800.
        int height = AppConfig3.displayHeight * 3 / 4;
        int sampleSize = BitmapUtils2.calculateSampleSize(templateName, AppConfig3.minHeight, height);
        return BitmapUtils2.decodeSampled(templateName, sampleSize);
    }

    /**
     * A null detectBitmap falls back to the decoded preview of the template file. Face detection
     * runs on the background executor once prepareFace calls back. Code 0 trains and then enters
     * live-photo mode, -1 dismisses the views and records the failure in the session tracker, and
     * -2 shows the face-detect fail view and returns to camera mode. Other codes are not handled.
     */
    public final void installLiveMaterial(ARMaterial material, ARMaterialCategroyList.ARMaterialCategroy panel, Bitmap detectBitmap, String templateName) {
        view.showInstallLoading();
        if (detectBitmap == null) {
            detectBitmap = loadPreviewBitmap(templateName);
        }
        materialInstaller.setDetectBitmap(detectBitmap);
        NetworkChecker.prepareFace(templateName, detectBitmap, materialInstaller, () -> {
            ThreadPool2.backgroundExecutor().execute(() -> {
                materialInstaller.detectFace(result -> {
                    switch (result.getCode()) {
                        case 0:
                            materialInstaller.prepareTraining();
                            materialInstaller.startTraining((s, aBoolean) -> {
                                runAsync(() -> {
                                    enterLivePhotoMode(material, panel);
                                    view.dismissInstallLoading();
                                    view.dismissImageAdjustView();
                                });
                            });
                            break;
                        case -1:
                            MainHandler.getDispatcher().execute(() -> {
                                view.dismissInstallLoading();
                                view.dismissImageAdjustView();
                                sessionTracker.setDetectResult(result);
                                sessionTracker.setFailedMaterial(material);
                            });
                            break;
                        case -2:
                            runAsync(() -> {
                                view.restoreMaterialTouchEvent();
                                view.dismissInstallLoading();
                                view.dismissImageAdjustView();
                                view.showFaceDetectFailView();
                            });
                            // These three calls run on the detection callback's thread, not on the
                            // main executor.
                            recordHelper.reset();
                            renderEngine.changeToCameraMode();
                            sessionTracker.setDetectResult((FaceDetectResult) null);
                            break;
                    }
                });
            });
        });
    }

    /**
     * Both the view and the live host switch modes, so the UI and the host stay in the same state.
     */
    public final void enterLivePhotoMode(ARMaterial material, ARMaterialCategroyList.ARMaterialCategroy panel) {
        view.enterLivePhotoMode(material, panel);
        liveHost.enterLivePhotoMode(material, panel);
    }

    public final void installMaterial(final ARMaterial material) {
    // 避免目的 material 已经无效了
    // 比如用户快速的点击了两个素材，要保证加载完成的素材与最后用户的选择一致
    if (currentMaterial != material) {
      return;
    }
    showInstallLoading();

    // The renderer type must match the material before its template loads.
    updateRenderType(material);
    view.switchIconState(material, recordHelper.getCategory());
    // Category type 2 forces camera mode and hides the gesture view.
    if (recordHelper.getCategory().getType() == 2) {
      renderEngine.changeToCameraMode();
      view.hideGestureView();
    }

    String tplPath = ARMaterialManager.getMaterialDir(material);
    // The completion posts applyMaterial to the main executor; applyMaterial itself does not
    // re-check currentMaterial.
    renderEngine.loadTemplate(tplPath,
        () -> runAsync(() -> applyMaterial(material)));
  }

  public void applyMaterial(final ARMaterial p) {
    // The music setting stays hidden unless the material lists music ids or a music path later
    // resolves.
    view.setIvMusicSettingVisibility(View.GONE);

    // taihe logo
    if (ARMaterialManager.hasTaiheLogo(p)) {
      view.showTaiheLogo();
    } else {
      view.dismissTaiheLogo();
    }

    List<Integer> musicIds = p.getMusicIds();
    if (!CollectionUtils2.isEmpty(musicIds)) {
      view.setIvMusicSettingVisibility(View.VISIBLE);
      ARMusicManager.getInstance().fetchMusicList(musicIds);
    }

    if (materialAudio != null) {
      materialAudio.release2();
    }

    // The mute preference is read once, when the player is built; later mute changes do not reach
    // this player through this method.
    materialAudio = new ArMaterialPlayer(p, isMuted());

    // The old voice player is released now, while a new one is created only if the music-path
    // query returns a non-empty path.
    if (voicePlayer != null) {
      voicePlayer.release();
      voicePlayer = null;
    }

    dismissInstallLoadingAsync();
    view.onInstalledSuccess(p);

    // The hint needs both non-empty text and the record helper's consent.
    if (!TextUtils.isEmpty(p.getActionHint()) && recordHelper.shouldShowHint()) {
      view.showActionHint(p.getActionHint());
    }

    ARMaterialManager.queryMusicPath(p, new MusicPathCallback() {
      @Override
      public void onMusicPath(final ARMaterial p2, String path) {
        runAsync(() -> {
          // The query answers asynchronously, so a result for a material that is no longer current
          // is dropped.
          if (currentMaterial != p2) {
            return;
          }

          if (TextUtils.isEmpty(path)) {
            return;
          }

          view.setIvMusicSettingVisibility(View.VISIBLE);

          voicePlayer = new MediaPlayer();
          try {
            voicePlayer.setDataSource(path);
            voicePlayer.setLooping(false);
            final String currentPath = path;
            // MediaPlayer.prepare blocks until the file is ready; if it throws, the player is
            // released and set to null.
            voicePlayer.prepare();
            voicePlayer.setOnCompletionListener(new LoopCompletionListener(this, currentPath));
            // When muted, the player is prepared but not started; setPaused(false) also skips it
            // while muted.
            if (!isMuted()) {
              voicePlayer.start();

              if (ARMusicManager.getInstance().isInMusicDir(path)) {
                // The playing music id is recorded only for files in the music directory whose
                // parsed id is positive.
                int musicId = ARMusicManager.parseIdFromPath(path);
                if (musicId > 0) {
                  ARMusicManager.getInstance().setPlayingMusicId(musicId);
                }
              }
            }
          } catch (IOException e) {
            e.printStackTrace();
            voicePlayer.release();
            voicePlayer = null;
          }
        });
      }
    });
  }

  public void clearMaterial() {
    // Clearing resets the renderer to normal and clears the icon state; an unload is requested
    // only when a panel controller exists.
    updateRenderType(null);
    view.switchIconState(null, null);
    if (panelController != null) {
      view.setIvMusicSettingVisibility(View.GONE);
      panelController.requestUnload();
    }
    releasePlayers();
  }

  public void setPaused(boolean paused) {
    if (paused) {
      if (voicePlayer != null) {
        voicePlayer.pause();
      }
      if (materialAudio != null) {
        materialAudio.pause();
      }
    } else {
      // Resuming the voice player respects the current mute preference, while materialAudio
      // resumes unconditionally.
      if (voicePlayer != null && !isMuted()) {
        voicePlayer.start();
      }
      if (materialAudio != null) {
        materialAudio.resume();
      }
    }
  }

  public final void showInstallLoading() {
    runAsync(() -> view.showInstallLoading());
  }

  /**
   * Posts to the main executor, so view calls made from detection, training and loading callbacks
   * run there.
   */
  public final void runAsync(Runnable runnable) {
    ThreadPool2.mainExecutor().execute(runnable);
  }

  public final void hideEditViews() {
    // Removing a material dismisses the edit and fail views and then unloads through
    // clearMaterial.
    view.dismissEditView();
    view.hideFaceDetectFailView();
    clearMaterial();
  }
}
