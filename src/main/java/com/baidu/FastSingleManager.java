/*
 * Turns an edge swipe on the keyboard into single-hand mode and keeps a local boolean option and a
 * system setting in step. onTouchEvent starts a drag when a down event lands within edgeThreshold
 * of either side. Moves slide a FastBorderView overlay. On release, dragCallback either fades the
 * overlay out and writes single mode on, or slides it back, dismisses it and writes single mode
 * off. checkModeConflict copies the system setting into the local option when the two disagree in
 * portrait. All gesture state lives in instance fields shared by touch handling and posted tasks.
 */
package com.baidu;

import android.content.res.Resources;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

public class FastSingleManager {
  /**
   * The field is volatile, so the double-checked locking in getInstance publishes a fully built
   * object.
   */
  public static volatile FastSingleManager instance;
  public final int edgeThreshold;    // 触发区域宽度
  /**
   * Pixel limit for a drag. The overlay is clamped to it while moving, and a release must pass it
   * to commit.
   */
  public final int borderSize;
  public ProgressListener2 dragCallback;

  public FastBorderView floatView;
  /**
   * True from drag start until dismissFloatView runs, and while it is true every new down event is
   * ignored.
   */
  public boolean singleHandEnabled;
  /**
   * Marks whether the current gesture began in an edge zone, and onTouchEvent returns this value.
   */
  public boolean dragging;
  /**
   * Records which edge the drag started from, and it also picks the value notifyModeChanged
   * passes: 1 for left, 2 for right.
   */
  public boolean leftEdge;

  public FastSingleManager() {
    AppMethodBeat.i(132893);
    Resources res = AppConfig3.getApplication().getResources();
    edgeThreshold = res.getDimensionPixelSize(R.dimen.fast_single_edge_threshold);
    borderSize = res.getDimensionPixelSize(R.dimen.fast_single_border_size);
    dragCallback = new ProgressListener2() {
      @Override
      public void onStart() {
        AppMethodBeat.i(136949);
        singleHandEnabled = true;
        showFloatView();
        AppMethodBeat.o(136949);
      }

      @Override
      public void onProgress(boolean isLeFt, float current) {
        AppMethodBeat.i(136950);
        int size = getBorderSize();
        if (floatView != null) {
          // From the left, the overlay may not move past borderSize, and from the right it may not
          // go below getCandidateHeightB() minus borderSize. For example, with borderSize 100 and
          // 1080, a right drag at x 900 is drawn at 980.
          if (isLeFt && current > size) {
            current = size;
          } else if (!isLeFt && current < ImeGlobal.getCandidateHeightB() - size) {
            current = ImeGlobal.getCandidateHeightB() - size;
          }
          floatView.slideTo(isLeFt, current);
        }
        AppMethodBeat.o(136950);
      }

      @Override
      public void onComplete() {
        AppMethodBeat.i(136951);
        if (floatView != null) {
          // The fade runs in a task posted to the host view, so floatView is checked again in case
          // it was dismissed in between.
          ImeGlobal.imeService.hostView.postTask((Runnable) () -> {
                AppMethodBeat.i(136955);
                if (floatView == null) {
                  AppMethodBeat.o(136955);
                  return;
                }
                floatView.startFadeAnimation(new AnimEndListener(FastSingleManager.this));
                AppMethodBeat.o(136955);
              }
          );
        }
        AppMethodBeat.o(136951);
      }

      @Override
      public void onReset() {
        AppMethodBeat.i(136952);
        if (floatView != null) {
          // When the slide-back animation ends, removal is posted to the host view, and it is
          // skipped if the service or host view is gone.
          floatView.startSlideAnimation(() -> {
            AppMethodBeat.i(136954);
            ImeService ims = ImeGlobal.imeService;
            if (null == ims) {
              AppMethodBeat.o(136954);
              return;
            }
            HostView hw = ims.hostView;
            if (null != hw) {
              hw.postTask((Runnable) FastSingleManager.this::dismissFloatView);
            }
            AppMethodBeat.o(136954);
          });
        }
        AppMethodBeat.o(136952);
      }
    };
    AppMethodBeat.o(132893);
  }

  public static FastSingleManager getInstance() {
    AppMethodBeat.i(132896);
    if (instance == null) {
      synchronized (FastSingleManager.class) {
        if (instance == null) {
          instance = new FastSingleManager();
        }
      }
    }
    FastSingleManager fastSingleManager = instance;
    AppMethodBeat.o(132896);
    return fastSingleManager;
  }

  public static int getVivoKeyboardSetting() {
    AppMethodBeat.i(132903);
    // Returns the system setting as an int, or 0 when it is unset. Callers treat 1 as single mode.
    int singleHandMode =
        Settings.System.getInt(AppConfig3.getApplication().getContentResolver(), "VivoKeyboard",
            0);
    AppMethodBeat.o(132903);
    return singleHandMode;
  }

  public final boolean switchToVivoMode() {
    AppMethodBeat.i(132902);
    // On large-screen devices the local option is forced off and true is returned, so callers skip
    // reading or writing the system setting.
    if (VIVOUtils.isLargeScreenDevice()) {
      ImeGlobal.abTestConfig.setBoolOption(70, false);
      Logger5.log("bdimelog", "singleHandModeSwitch[local]：" + false);
      AppMethodBeat.o(132902);
      return true;
    }

    AppMethodBeat.o(132902);
    return false;
  }

  public boolean isSingleHandEnabled() {
    return singleHandEnabled;
  }

  public boolean isOneHandSettingOn() {
    AppMethodBeat.i(132910);
    boolean oneHandMode = Settings.System.getInt(AppConfig3.getApplication().getContentResolver(),
        "onehand", 0) == 1;
    AppMethodBeat.o(132910);
    return oneHandMode;
  }

  public void dismissFloatView() {
    AppMethodBeat.i(132911);
    if (floatView != null) {
      ViewParent parent = floatView.getParent();
      // The overlay is detached from its parent before its bitmap is recycled and the reference is
      // dropped, so the next drag builds a new overlay.
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(floatView);
      }
      floatView.recycleBitmap();
      floatView = null;
      singleHandEnabled = false;
    }
    AppMethodBeat.o(132911);
  }

  public void checkModeConflict() {
    AppMethodBeat.i(132905);
    if (switchToVivoMode()) {
      AppMethodBeat.o(132905);
      return;
    }
    boolean vivoSingle = getVivoKeyboardSetting() == 1;

    if (AppConfig3.isPortrait) {      // 仅在竖屏时对比模式
      boolean localSingle = ImeGlobal.abTestConfig.getBoolOption(70);
      if (vivoSingle ^ localSingle) {  // ^ 异或，模式不一致时为true
        Logger5.log("bdimelog",
            "single mode conflict, system single Mode " + vivoSingle + "  Local flag " + !vivoSingle);
        // The system value wins: it goes into the local option only and is not written back to the
        // system setting.
        applySingleMode(vivoSingle, false);
        ImeGlobal.abTestConfig.setByteOption(68, 0);
        ImeGlobal.cachedKeyboardType = 2;
        ImeGlobal.isSplitMode = true;
        // Entering single mode while ScreenCapability is enabled also toggles float mode.
        if (vivoSingle && ScreenCapability.isEnabled()) {
          ScreenCapability.setShowing(!ImeSettingsLoader.floatMode);
          ImeGlobal.imeService.clickFloatMode();
        }
      }
    }
    AppMethodBeat.o(132905);
  }

  public void setSingleMode(boolean singleMode) {
    AppMethodBeat.i(132907);
    applySingleMode(singleMode, true);
    AppMethodBeat.o(132907);
  }

  public final int getFloatHeight() {
    return ImeGlobal.statusBarHeight + ImeGlobal.screenWidthBase;
  }

  public final int getBorderSize() {
    return borderSize;
  }

  public boolean onTouchEvent(MotionEvent event) {

    AppMethodBeat.i(132898);
    // The gesture is ignored when single mode is already on locally, for keyboard types 36 and 37,
    // in landscape, under a global flag, in skin mode, or when a popup is showing in input mode 2.
    if (ImeGlobal.abTestConfig.getBoolOption(70)) {
      AppMethodBeat.o(132898);
      return false;
    }

    byte keyboardLayout = ImeGlobal.imeService.inputModeController.currentType;
    if (keyboardLayout == 36 || keyboardLayout == 37 ||
        !AppConfig3.isPortrait || ImeGlobal.featureFlags[4] || ImeGlobal.isInSkinMode()) {
      AppMethodBeat.o(132898);
      return false;
    }

    ImeService s = ImeGlobal.imeService;
    if (s.keyboardState.inputMode == 2 && s.popup
        .isShowing()) {
      AppMethodBeat.o(132898);
      return false;
    }

    float x = event.getX();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (singleHandEnabled) {
          dragging = false;
          AppMethodBeat.o(132898);
          return false;
        }
        // A drag requires the system one-hand setting to be on and a device that is not
        // large-screen.
        if (!isOneHandSettingOn() || VIVOUtils.isLargeScreenDevice()) {
          dragging = false;
          leftEdge = false;
          AppMethodBeat.o(132898);
          return false;
        }

        // A down event with x below edgeThreshold starts a left drag, and one with x above
        // getCandidateHeightB() minus edgeThreshold starts a right drag. For example, with
        // threshold 40 and 1080, x below 40 or above 1040 qualifies.
        if (x < edgeThreshold) {
          dragging = true;
          leftEdge = true;
        } else if (x > (ImeGlobal.getCandidateHeightB() - edgeThreshold)) {
          dragging = true;
          leftEdge = false;
        } else {
          dragging = false;
          leftEdge = false;
        }
        if (dragging) {
          dragCallback.onStart();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (dragging) {
          dragCallback.onProgress(leftEdge, x);
        }
        break;
      case MotionEvent.ACTION_UP:
        int borderSize = getBorderSize();
        if (dragging) {
          // The drag commits if the finger ends past borderSize from its starting edge. For
          // example, with borderSize 100, a left drag released at x 150 completes, while one
          // released at x 60 resets.
          if ((leftEdge && x > borderSize) ||
              (!leftEdge && x < (ImeGlobal.getCandidateHeightB() - borderSize))) {
            dragCallback.onComplete();
            setVivoSingleMode(true);
          } else {
            dragCallback.onReset();
            setVivoSingleMode(false);
          }
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        // A cancelled drag is handled like a short release.
        if (dragging) {
          dragCallback.onReset();
          setVivoSingleMode(false);
        }
        break;
    }
    // dragging is not cleared on UP or CANCEL, so the last event of a drag also returns true.
    boolean result = dragging;
    AppMethodBeat.o(132898);
    return result;
  }

  public final void notifyModeChanged() {
    AppMethodBeat.i(132914);
    CloudBarSettings.applyCandSize(leftEdge ? 1 : 2);
    ImeGlobal.imeService.commandDispatcher.dispatchKey(61454);
    AppMethodBeat.o(132914);
  }

  public final void showFloatView() {
    AppMethodBeat.i(132900);
    if (floatView != null) {
      AppMethodBeat.o(132900);
      return;
    }
    floatView = new FastBorderView(AppConfig3.getApplication());
    FrameLayout parent = (FrameLayout) ImeGlobal.imeService.getWindow().getWindow()
        .findViewById(android.R.id.content);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getFloatHeight());
    lp.gravity = 0x50;
    parent.addView(floatView ,lp );
    AppMethodBeat.o(132900);
  }

  public void setVivoSingleMode(boolean singleHandEnabled) {
    AppMethodBeat.i(132901);
    // On large-screen devices the system setting is never written.
    if (switchToVivoMode()) {
      AppMethodBeat.o(132901);
      return;
    }
    VIVOUtils.putSystemInt("VivoKeyboard", singleHandEnabled ? 1 : 0);   // 设为0则为普通模式，非0则为单手模式
    AppMethodBeat.o(132901);
  }

  public void applySingleMode(boolean singleMode, boolean setHardware) {
    AppMethodBeat.i(132909);
    // The local option is always written, and the system setting is written through the singleton
    // only when setHardware is true.
    ImeGlobal.abTestConfig.setBoolOption(70, singleMode);
    if (setHardware) {
      getInstance().setVivoSingleMode(singleMode);
    }
    AppMethodBeat.o(132909);
  }
}
