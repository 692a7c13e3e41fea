/*
 * Drives lighting effects for up to five keyboard-related views: input box, an optional input-box
 * background, keyboard panel, scan board and AI icon. Each is wrapped in a ViewEffect that a
 * constructor creates only when its view is non-null. Public calls fan out to whichever effects
 * exist, optionally narrowed by an effect id (10 for all, 11 to 15 for one component), and return
 * this for chaining. A tablet flag read once at construction changes the routing: on tablets the
 * background effect, when present, takes the keyboard's role for surface light, coordinates and
 * the voice wave. setKeyboardEffectEnv stores night mode, scene and HDR state that later
 * color-mode lookups read, and updateVoiceVolume only acts between the voice start and end
 * animations.
 */
package com.vivo.systemlighteffect.sdk;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

import com.baidu.ScanLightAnimationStateListener;
import com.baidu.DeviceFeatureInfo;
import com.baidu.HdrUtils;
import com.baidu.Logger;
import com.baidu.ScreenUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds no view references itself; all drawing goes through the ViewEffect fields below, and any
 * of them stays null when its view was not supplied, so every use is guarded.
 */
public class KeyboardViewEffectControl {
  public static final String TAG = "KeyboardViewEffectControl";

  //keyboard fps
  public static final int KEYBOARD_FPS = 30;

  //InputBox HDR 效果调节参数
  public static final float INPUT_BOX_INNER_LIGHT_MODE_HDR = 1.2f;
  /**
   * Inner border width shared by the input-box and AI-icon border highlights in addViewEffects;
   * the debug path at 6010 does not set it.
   */
  public static final float INPUT_BOX_INNER_LIGHT_MODE_WIDTH = 7.5f;
  /**
   * Blur mask radius for the same two border highlights; the 6010 debug path passes its own 16f
   * instead.
   */
  public static final float INPUT_BOX_INNER_LIGHT_MODE_BLUR_RADIUS = 16;

  /**
   * Foreground effect on the input box; its outer glow color mode is derived from mEnableHdr
   * rather than taken from callers of the one-argument setColorMode.
   */
  public ViewEffect mInputBoxEffect;
  /**
   * Only built by the five-view constructor, and most fan-out calls touch it only when
   * mIsPadDevice is true; when it is null on a tablet, the keyboard effect handles the surface
   * light instead.
   */
  public ViewEffect mInputBoxBackGroundEffect;
  public ViewEffect mKeyboardEffect;
  /**
   * The only effect the constructors leave at the ViewEffect frame rate rather than KEYBOARD_FPS.
   */
  public ViewEffect mScanBoardEffect;
  public ViewEffect mAiIconEffect;
  /**
   * Set by startVoiceInputAnim and cleared by cancelOrEndVoiceAnim; updateVoiceVolume ignores
   * amplitudes while it is false.
   */
  public boolean mIsVoiceRecording = false;
  /**
   * Chooses between color modes 206 (true) and 205 (false) in the voice and restore animations,
   * and between 204 and 203 for the ready-to-cancel animation.
   */
  public boolean mIsNightMode = false;
  /**
   * Guards playKeyBoardAnim so the wake glow plays once; cleared by addViewEffects,
   * removeViewEffects, stopEffectsAnim and playExitAnim.
   */
  public boolean mIsAlreadyWakeAnim = false;
  /**
   * Guards playActiveAnim the same way and is cleared by the same four methods.
   */
  public boolean mIsAlreadyActiveAnim = false;
  /**
   * Read by getIconOuterGrowColorMode, where the value 3000 picks icon mode 107 when HDR is on.
   */
  public int mKeyBoardType = 0; //keyboard scene type, set by setKeyboardEffectEnv
  /**
   * Starts as HDR support alone; setKeyboardEffectEnv replaces it with the caller's request
   * combined with that support.
   */
  public boolean mEnableHdr;
  public int mDeviceType = 1;
  /**
   * Read once in the constructor, so a device-type change needs a new instance to take effect.
   */
  public boolean  mIsPadDevice = false;
  /**
   * Source retention means the annotation exists only at compile time and leaves nothing in the
   * class file.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface AMPLITUDE_ANIM_TYPE{
    int KEYBOARD_PANEL = 0;
    int INPUT_BOX = 1;
  }
  /**
   * 构造特效
   */
  public KeyboardViewEffectControl(View inputBox, View keyboard, View scanKeyboard,
      View aiIcon) {
    // Each view is checked separately, so any mix of nulls is accepted; an effect whose view is
    // null stays null and every later call skips it.
    Logger.debug(TAG,
        "[KeyboardViewEffectControl] inputBox:" + inputBox + ", keyboard:" + keyboard
            + ", scanKeyboard:" + scanKeyboard + ", aiIcon:" + aiIcon);
    if (isNotNull(inputBox)) {
      mInputBoxEffect = ViewEffect.builder(inputBox);
      mInputBoxEffect.setFPS(KEYBOARD_FPS);
    }
    if (isNotNull(keyboard)) {
      mKeyboardEffect = ViewEffect.builder(keyboard);
      mKeyboardEffect.setFPS(KEYBOARD_FPS);
    }
    if (isNotNull(scanKeyboard)) {
      mScanBoardEffect = ViewEffect.builder(scanKeyboard);
    }
    if (isNotNull(aiIcon)) {
      mAiIconEffect = ViewEffect.builder(aiIcon);
      mAiIconEffect.setFPS(KEYBOARD_FPS);
    }
    // Initial HDR state follows device support alone until setKeyboardEffectEnv combines it with
    // the caller's request.
    mEnableHdr = HdrUtils.isHdrSupported();
    mIsPadDevice = ScreenUtils.isTabletDevice();
  }
  /**
   * Same as the four-view constructor, plus a separate effect for the input-box background, which
   * the tablet branches prefer over the keyboard effect.
   */
  public KeyboardViewEffectControl(View inputBox, View inputBoxBackGround, View keyboard, View scanKeyboard,
      View aiIcon) {
    Logger.debug(TAG,
        "[KeyboardViewEffectControl] inputBox:" + inputBox + ", inputBoxBackGround:" + inputBoxBackGround + ", keyboard:" + keyboard
            + ", scanKeyboard:" + scanKeyboard + ", aiIcon:" + aiIcon);
    if (isNotNull(inputBox)) {
      mInputBoxEffect = ViewEffect.builder(inputBox);
      mInputBoxEffect.setFPS(KEYBOARD_FPS);
    }
    if (isNotNull(inputBoxBackGround)) {
      mInputBoxBackGroundEffect = ViewEffect.builder(inputBoxBackGround);
      mInputBoxBackGroundEffect.setFPS(KEYBOARD_FPS);
    }
    if (isNotNull(keyboard)) {
      mKeyboardEffect = ViewEffect.builder(keyboard);
      mKeyboardEffect.setFPS(KEYBOARD_FPS);
    }
    if (isNotNull(scanKeyboard)) {
      mScanBoardEffect = ViewEffect.builder(scanKeyboard);
    }
    if (isNotNull(aiIcon)) {
      mAiIconEffect = ViewEffect.builder(aiIcon);
      mAiIconEffect.setFPS(KEYBOARD_FPS);
    }
    mEnableHdr = HdrUtils.isHdrSupported();
    mIsPadDevice = ScreenUtils.isTabletDevice();
  }

  /**
   * Installs the effect layers on each present view and can be chained, e.g. new
   * KeyboardViewEffectControl(...).addViewEffects(). The surface light id depends on the device.
   * On a tablet, the background gets 27 and the keyboard 12 when a background exists; otherwise
   * the keyboard gets 29, and the scan board gets 28. On a phone, the keyboard gets 26 on system
   * effect type 2, 13 with no scan board, or 4 with one, and the scan board gets 9.
   */
  public KeyboardViewEffectControl addViewEffects() {
    Logger.debug(TAG, "[addViewEffects] mIsPadDevice:" + mIsPadDevice);

    if (isNotNull(mInputBoxEffect)) {
      mInputBoxEffect.addOuterGlow(5);
      // On system effect type 2 the input box keeps only its outer glow and gets no border
      // highlight.
      if (!DeviceFeatureInfo.getInstance().isSystemEffectType2()) {
        mInputBoxEffect.addBorderHL()
            .setBorderHLShapeType(2, 0, 3, 0)
            .setBorderHLInnerWidth(INPUT_BOX_INNER_LIGHT_MODE_WIDTH)
            .setBorderHLInnerBlurMaskRadius(INPUT_BOX_INNER_LIGHT_MODE_BLUR_RADIUS)
            .enableBorderHDR(INPUT_BOX_INNER_LIGHT_MODE_HDR).setBorderHLOpenClipPath(true);
      }
    }

    if(mIsPadDevice){
      if(isNotNull(mInputBoxBackGroundEffect)){
        // The keyboard surface light 12 is added only inside this branch, so on a tablet without a
        // background effect the keyboard takes 29 instead.
        mInputBoxBackGroundEffect.addSurfaceLight(27);
        if(isNotNull(mKeyboardEffect)) {
          mKeyboardEffect.addSurfaceLight(12);
        }
      }else if(isNotNull(mKeyboardEffect)){
        mKeyboardEffect.addSurfaceLight(29);
      }

      if(isNotNull(mScanBoardEffect)){
        mScanBoardEffect.addSurfaceLight(28);
      }
    } else {
      if (isNotNull(mKeyboardEffect)) {
        if (DeviceFeatureInfo.getInstance().isSystemEffectType2()) {
          mKeyboardEffect.addSurfaceLight(26)
              .setKeyboardGradientDir(new float[] {1, 0, 0, 0});
        } else if (mScanBoardEffect == null) {
          mKeyboardEffect.addSurfaceLight(13)
              .setKeyboardGradientDir(new float[] {1, 0, 0, 0});
        } else {
          mKeyboardEffect.addSurfaceLight(4)
              .setKeyboardGradientDir(new float[] {1, 0, 0, 0});
        }
      }
      if (isNotNull(mScanBoardEffect)) {
        mScanBoardEffect.addSurfaceLight(9);
      }
    }
    if (isNotNull(mAiIconEffect)) {
      // The icon glow starts in color mode 201 here, while later setColorMode calls give it the
      // value from getIconOuterGrowColorMode.
      mAiIconEffect.addOuterGlow(6).setColorMode(
          201);
      if (!DeviceFeatureInfo.getInstance().isSystemEffectType2()) {
        // Shape arguments differ from the input box's (third value 1 instead of 3); width, blur
        // and HDR factor are shared.
        mAiIconEffect.addBorderHL()
            .setBorderHLShapeType(2, 0, 1, 0)
            .setBorderHLInnerWidth(INPUT_BOX_INNER_LIGHT_MODE_WIDTH)
            .setBorderHLInnerBlurMaskRadius(INPUT_BOX_INNER_LIGHT_MODE_BLUR_RADIUS)
            .enableBorderHDR(INPUT_BOX_INNER_LIGHT_MODE_HDR).setBorderHLOpenClipPath(true);
      }
    }
    // Clearing both flags lets the next wake and active animations play on the freshly added
    // layers.
    mIsAlreadyWakeAnim = false;
    mIsAlreadyActiveAnim = false;
    return this;
  }

  /**
   * 更改配色
   */
  public KeyboardViewEffectControl changeColorMode(int colorMode) {
    // Animates to a new palette rather than switching at once. The input box inner glow and
    // surface light take colorMode as given, its outer glow takes the HDR-derived mode (101 or
    // 106), and the icon ignores colorMode and takes the icon mode. The background effect is not
    // changed.
    Logger.debug(TAG, "[changeColorMode] colorMode=" + colorMode);

    if (isNotNull(mInputBoxEffect)) {
      mInputBoxEffect.playInnerGrowColorModeAnim(colorMode);

      int growColorMode = getOuterGrowColorMode();
      mInputBoxEffect.playOuterGrowColorModeAnim(growColorMode);

      mInputBoxEffect.playSurfaceLightColorModeAnim(colorMode);
    }

    if (isNotNull(mKeyboardEffect)) {
      mKeyboardEffect.playColorModeChangeAnim(colorMode);
    }

    if (isNotNull(mScanBoardEffect)) {
      mScanBoardEffect.playColorModeChangeAnim(colorMode);
    }

    if (isNotNull(mAiIconEffect)){
      int iconOuterGrowColorMode = getIconOuterGrowColorMode();
      mAiIconEffect.playColorModeChangeAnim(iconOuterGrowColorMode);
    }
    return this;
  }

  /**
   * 调试接口
   */
  public KeyboardViewEffectControl debug(int sceneId, Object... parames) {
    // Forwards the raw debug scene and arguments to the keyboard and scan effects only.
    if (isNotNull(mKeyboardEffect)) {
      mKeyboardEffect.debug(sceneId, parames);
    }

    if (isNotNull(mScanBoardEffect)) {
      mScanBoardEffect.debug(sceneId, parames);
    }
    return this;
  }

  /**
   * 调试接口
   */
  public KeyboardViewEffectControl debugAddViewEffect(int controlID, Object... parames) {
    // All arguments are cast to their types before any effect is changed, so a wrong type or
    // too-short array throws ClassCastException or ArrayIndexOutOfBoundsException. The catch below
    // then logs it and nothing is applied. Casting to a primitive unboxes the exact wrapper type,
    // so an Integer passed where a float is expected fails even though Java would widen a plain
    // int.
    try {
      switch (controlID) {
        // Input box: parames is boolean glow, boolean border, float radius, boolean G2 style,
        // float debug value.
        case 6010:
          boolean InputBoxParam0 = (boolean) parames[0];
          boolean InputBoxParam1 = (boolean) parames[1];
          float InputBoxParam2 = (float) parames[2];
          boolean InputBoxparam3 = (boolean) parames[3];
          float InputBoxparam4 = (float) parames[4];
          Logger.debug(TAG, "debugAddViewEffect INPUTBOX: param0:" + InputBoxParam0 + ", param1:"
              + InputBoxParam1 + ", param2:" + InputBoxParam2 + ", param3:" + InputBoxparam3
              + ", param4:" + InputBoxparam4);
          if (isNotNull(mInputBoxEffect)) {
            if (InputBoxParam0) {
              mInputBoxEffect.addOuterGlow(5);
              mInputBoxEffect.debug(3005, InputBoxparam4);
            }
            if (InputBoxParam1) {
              mInputBoxEffect.addBorderHL()
                  .setBorderHLShapeType(2, 0, 3, 0)
                  .enableBorderHDR(1.4f)
                  .setBorderHLInnerBlurMaskRadius(16f)
                  .setBorderHLOpenClipPath(true);
              mInputBoxEffect.debug(5004, InputBoxparam4);
            }
            // Radius and G2 style are applied to id 11 even when both flags are false.
            setRadiusAndG2Style(11, InputBoxParam2, InputBoxparam3);
          }
          break;
        // Keyboard: three booleans for the custom keyboard light, float radius, boolean G2 style,
        // boolean day palette, two ints and a float passed to the debug scenes below.
        case 6008:
          boolean keyboardParam0 = (boolean) parames[0];
          boolean keyboardParam1 = (boolean) parames[1];
          boolean keyboardParam2 = (boolean) parames[2];
          float keyboardParam3 = (float) parames[3];
          boolean keyboardParam4 = (boolean) parames[4];
          boolean keyboardParam5 = (boolean) parames[5];
          int keyboardParam6 = (int) parames[6];
          int keyboardParam7 = (int) parames[7];
          float keyboardParam8 = (float) parames[8];
          Logger.debug(TAG, "debugAddViewEffect KEYBOARD: param0:" + keyboardParam0 + ", param1:"
              + keyboardParam1 + ", param2:" + keyboardParam2 + ", param3:" + keyboardParam3
              + ", param4:" + keyboardParam4 + ", param5:" + keyboardParam5 + ", param6:"
              + keyboardParam6 + ", param7:" + keyboardParam7 + ", param8:" + keyboardParam8);
          if (isNotNull(mKeyboardEffect)) {
            mKeyboardEffect.addCustomKeyboardLight(keyboardParam0, keyboardParam1, keyboardParam2);
            setRadiusAndG2Style(12, keyboardParam3, keyboardParam4);
            // setColorMode here is the one-argument form, so it also resets the input box and icon
            // modes through the HDR lookups.
            if (keyboardParam5) {
              setColorMode(205);
            } else {
              setColorMode(206);
            }
          }

          // These two debug calls run even when the keyboard effect is null; debug itself skips
          // missing effects.
          debug(5003, 0f, 0f, keyboardParam6, 0f, 0f, 0f, 0f,
              keyboardParam8, Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
          debug(6007, 0f, 0f, keyboardParam7, 0f, 0f, 0f, 0f,
              keyboardParam8, Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
          break;
        // AI icon: float radius and boolean G2 style; it reapplies the outer glow with mode 201 as
        // in addViewEffects.
        case 6011:
          float iconParam0 = (float) parames[0];
          boolean iconParam1 = (boolean) parames[1];
          Logger.debug(
              TAG, "debugAddViewEffect ICON: params0:" + iconParam0 + ", params1:" + iconParam1);
          if (isNotNull(mAiIconEffect)) {
            mAiIconEffect.addOuterGlow(6)
                .setColorMode(201);
            setRadiusAndG2Style(13, iconParam0, iconParam1);
          }
          break;
        // Scan board: float radius, boolean G2 style and a float passed to debug scene 6012.
        case 6009:
          float scanParams0 = (float) parames[0];
          boolean scanParams1 = (boolean) parames[1];
          float scanParams2 = (float) parames[2];
          Logger.debug(
              TAG, "debugAddViewEffect SCAN: params0:" + scanParams0 + ", params1:" + scanParams1
                  + ", params2:" + scanParams2);
          if (isNotNull(mScanBoardEffect)) {
            mScanBoardEffect.addSurfaceLight(9);
            setRadiusAndG2Style(14, scanParams0, scanParams1);
            mScanBoardEffect.debug(6012, scanParams2);
          }
          break;
        default:
          break;
      }
    } catch (Exception e) {
      // Any failure is only logged and the method still returns this, so chained calls continue.
      Logger.debug(TAG, "debugAddViewEffect Exception:", e);
    }
    return this;
  }

  /**
   * 调试接口，不要用于正常功能调用
   */
  @Deprecated
  public ViewEffect debugGetInputBoxEffect() {
    // Returns the live effect instance, or null when no input box view was given; changes made
    // through it bypass this class's routing.
    return mInputBoxEffect;
  }

  /**
   * 调试接口，不要用于正常功能调用
   */
  @Deprecated
  public ViewEffect debugGetKeyboardEffect() {
    // Returns the live keyboard effect, or null when no keyboard view was given.
    return mKeyboardEffect;
  }

  /**
   * 隐藏特效
   */
  public KeyboardViewEffectControl hideViewEffects() {
    // Hides without removing. The background is hidden only on tablets, and the icon hides only
    // its outer glow, matching showViewEffects.
    Logger.debug(TAG, "[hideViewEffects]");

    if (isNotNull(mInputBoxEffect)) {
      mInputBoxEffect.hideEffects();
    }
    if(isNotNull(mInputBoxBackGroundEffect) && mIsPadDevice){
      mInputBoxBackGroundEffect.hideEffects();
    }
    if (isNotNull(mKeyboardEffect)) {
      mKeyboardEffect.hideEffects();
    }
    if (isNotNull(mScanBoardEffect)) {
      mScanBoardEffect.hideEffects();
    }
    if (isNotNull(mAiIconEffect)) {
      mAiIconEffect.hideOuterGlow();
    }
    return this;
  }

  /**
   * 播放特效动画
   *
   * 1001 键盘唤醒动画
   * 1002 键盘激活动画
   * 1003 键盘面板动画
   * 1004 扫光动画
   * 2001 开始语音输入动画
   * 2002 准备取消语音动画
   * 3001 退出键盘动画
   */
  public KeyboardViewEffectControl playEffectAnim(int animationID) {
    // Dispatches an animation id to one private routine; unknown ids are logged and ignored. Some
    // routines are one-shot: 1001 and 1003 play the wake glow only once, and 1002 plays once,
    // until the flags are reset.
    Logger.debug(TAG, "[playEffectAnim] animationId=" + animationID);
    switch (animationID) {
      case 1001:
        playWakeAnim();
        break;
      case 1002:
        playActiveAnim();
        break;
      case 1003:
        playKeyBoardAnim();
        break;
      case 1004:
        playScanAnim();
        break;
      case 2002:
        readyCancelVoiceAnim();
        break;
      case 2001:
        startVoiceInputAnim();
        break;
      case 3001:
        playExitAnim();
        break;
      default:
        Logger.warn(TAG, "[playEffectAnim] without animationId -> " + animationID);
        break;
    }

    return this;
  }

  /**
   * 移除特效
   */
  public KeyboardViewEffectControl removeViewEffects() {
    // Removes layers from each present effect but keeps the ViewEffect references, so
    // addViewEffects can be called again on the same instance.
    Logger.debug(TAG, "[removeViewEffects]");

    if (isNotNull(mInputBoxEffect)) {
      mInputBoxEffect.removeEffects();
    }
    if(isNotNull(mInputBoxBackGroundEffect) && mIsPadDevice){
      mInputBoxBackGroundEffect.removeEffects();
    }
    if (isNotNull(mKeyboardEffect)) {
      mKeyboardEffect.removeEffects();
    }
    if (isNotNull(mScanBoardEffect)) {
      mScanBoardEffect.removeEffects();
    }
    if (isNotNull(mAiIconEffect)) {
      mAiIconEffect.removeEffects();
    }

    // Resetting the flags lets wake and active animations play again after effects are re-added.
    mIsAlreadyWakeAnim = false;
    mIsAlreadyActiveAnim = false;
    return this;
  }

  /**
   * 切换黑夜白天模式
   */
  public KeyboardViewEffectControl setColorMode(int colorMode) {
    // The argument reaches only the keyboard and scan board. The input box gets 101 or 106 from
    // mEnableHdr, and the icon gets its own lookup; e.g. with HDR off, setColorMode(206) gives the
    // input box 106. The background is untouched.
    Logger.debug(TAG, "[setColorMode] mode=" + colorMode);

    if (isNotNull(mInputBoxEffect)) {
      int colorMode2 = getOuterGrowColorMode();
      mInputBoxEffect.setColorMode(colorMode2);
    }

    if (isNotNull(mKeyboardEffect)) {
      mKeyboardEffect.setColorMode(colorMode);
    }

    if (isNotNull(mScanBoardEffect)) {
      mScanBoardEffect.setColorMode(colorMode);
    }

    if (isNotNull(mAiIconEffect)){
      int iconOuterGrowColorMode = getIconOuterGrowColorMode();
      mAiIconEffect.setColorMode(iconOuterGrowColorMode);
    }
    return this;
  }

  /**
   * 设置动画绘制顺序
   *
   * @param sceneId 组件ID
   * @param type 动画类型
   * @param drawOrder 绘制顺序
   */
  public KeyboardViewEffectControl setEffectDrawOrder(int sceneId, int type, int drawOrder) {
    // Scene 10 reaches the background only on tablets, while scene 15 reaches it whenever it
    // exists.
    Logger.debug(TAG, "[setEffectDrawOrder] effectId=" + sceneId + ",effectType=" + type + ", drawOrder=" + drawOrder);

    switch (sceneId){
      case 10:
        if (isNotNull(mInputBoxEffect)) {
          mInputBoxEffect.setEffectDrawOrder(type, drawOrder);
        }

        if(isNotNull(mInputBoxBackGroundEffect)&& mIsPadDevice){
          mInputBoxBackGroundEffect.setEffectDrawOrder(type,drawOrder);
        }

        if (isNotNull(mKeyboardEffect)) {
          mKeyboardEffect.setEffectDrawOrder(type, drawOrder);
        }

        if (isNotNull(mScanBoardEffect)) {
          mScanBoardEffect.setEffectDrawOrder(type, drawOrder);
        }

        if (isNotNull(mAiIconEffect)) {
          mAiIconEffect.setEffectDrawOrder(type, drawOrder);
        }
        break;
      case 15:
        if (isNotNull(mInputBoxBackGroundEffect)) {
          mInputBoxBackGroundEffect.setEffectDrawOrder(type, drawOrder);
        }
        break;
      case 11:
        if (isNotNull(mInputBoxEffect)) {
          mInputBoxEffect.setEffectDrawOrder(type, drawOrder);
        }
        break;
      case 12:
        if (isNotNull(mKeyboardEffect)) {
          mKeyboardEffect.setEffectDrawOrder(type, drawOrder);
        }
        break;
      case 13:
        if (isNotNull(mAiIconEffect)) {
          mAiIconEffect.setEffectDrawOrder(type, drawOrder);
        }
        break;
      case 14:
        if (isNotNull(mScanBoardEffect)) {
          mScanBoardEffect.setEffectDrawOrder(type, drawOrder);
        }
        break;
      default:
        Logger.warn(TAG, "[setEffectDrawOrder] without effectId -> " + sceneId);
        break;
    }
    return this;
  }

  /**
   * 设置特效强度
   * @param ratio 强度等级
   */
  public KeyboardViewEffectControl setEffectLevel(int ratio) {
    // Applies the same level to every present effect, with the background included only on
    // tablets.
    Logger.debug(TAG, "[setEffectLevel] level=" + ratio);
    if (isNotNull(mInputBoxEffect)) {
      mInputBoxEffect.setEffectLevel(ratio);
    }
    if(isNotNull(mInputBoxBackGroundEffect)&& mIsPadDevice){
      mInputBoxBackGroundEffect.setEffectLevel(ratio);
    }
    if (isNotNull(mKeyboardEffect)) {
      mKeyboardEffect.setEffectLevel(ratio);
    }
    if (isNotNull(mScanBoardEffect)) {
      mScanBoardEffect.setEffectLevel(ratio);
    }
    if (isNotNull(mAiIconEffect)) {
      mAiIconEffect.setEffectLevel(ratio);
    }
    return this;
  }

  /**
   * 设置帧率
   */
  public KeyboardViewEffectControl setFPS(int fps) {
    // Overrides the per-effect rates set in the constructors, including the scan board that was
    // left at its default.
    Logger.debug(TAG, "[setFPS] fps=" + fps);
    if (isNotNull(mInputBoxEffect)) {
      mInputBoxEffect.setFPS(fps);
    }
    if(isNotNull(mInputBoxBackGroundEffect)&& mIsPadDevice){
      mInputBoxBackGroundEffect.setFPS(fps);
    }
    if (isNotNull(mKeyboardEffect)) {
      mKeyboardEffect.setFPS(fps);
    }
    if (isNotNull(mScanBoardEffect)) {
      mScanBoardEffect.setFPS(fps);
    }
    if (isNotNull(mAiIconEffect)) {
      mAiIconEffect.setFPS(fps);
    }
    return this;
  }

  /**
   * 设置帧率
   *
   * @param effectId 组件ID
   */
  public KeyboardViewEffectControl setFPS(int effectId, int fps) {
    // Same as setFPS(int) when effectId is 10; ids 11 to 15 pick one effect, and 15 still requires
    // a tablet.
    Logger.debug(TAG, "[setFPS] effectId=" + effectId + ",fps=" + fps);
    switch (effectId) {
      case 10:
        if (isNotNull(mInputBoxEffect)) {
          mInputBoxEffect.setFPS(fps);
        }
        if (isNotNull(mInputBoxBackGroundEffect) && mIsPadDevice) {
          mInputBoxBackGroundEffect.setFPS(fps);
        }
        if (isNotNull(mKeyboardEffect)) {
          mKeyboardEffect.setFPS(fps);
        }
        if (isNotNull(mAiIconEffect)) {
          mAiIconEffect.setFPS(fps);
        }
        if (isNotNull(mScanBoardEffect)) {
          mScanBoardEffect.setFPS(fps);
        }
        break;
      case 11:
        if (isNotNull(mInputBoxEffect)) {
          mInputBoxEffect.setFPS(fps);
        }
        break;
      case 12:
        if (isNotNull(mKeyboardEffect)) {
          mKeyboardEffect.setFPS(fps);
        }
        break;
      case 13:
        if (isNotNull(mAiIconEffect)) {
          mAiIconEffect.setFPS(fps);
        }
        break;
      case 14:
        if (isNotNull(mScanBoardEffect)) {
          mScanBoardEffect.setFPS(fps);
        }
        break;
      case 15:
        if (isNotNull(mInputBoxBackGroundEffect) && mIsPadDevice) {
          mInputBoxBackGroundEffect.setFPS(fps);
        }
        break;
      default:
        Logger.warn(TAG, "[setFPS] without effectId -> " + effectId);
        break;
    }
    return this;
  }

  /**
   * 设置键盘表面特效Pad端固定高度
   */
  public KeyboardViewEffectControl setKeyBoardSurfacePADFixedHeight(float height) {
    // Only tablets pass the height on; on phones the call just logs.
    Logger.debug(TAG, "[setKeyBoardSurfacePADFixedHeight] fixedHeight:" + height +", mIsPadDevice:"+mIsPadDevice);
    if (isNotNull(mKeyboardEffect) && mIsPadDevice){
      mKeyboardEffect.setKeyBoardSurfaceFixedHeight(height);
    }
    return this;
  }
  /**
   * 设置键盘面板展开缩起
   */
  public KeyboardViewEffectControl setKeyboardBoardExpand(boolean isExpand) {
    // Phone-only counterpart covering both the keyboard surface and scan view;
    // setKeyboardSurfaceExpand and setKeyboardScanExpand each cover one of them. mIsNightMode
    // appears only in the log line.
    Logger.debug(TAG, "[setKeyboardBoardExpand] isKeyboardExpand:" + isExpand + ", isNightMode:" + mIsNightMode);
    if (isNotNull(mKeyboardEffect) && !mIsPadDevice) {
      mKeyboardEffect.setKeyboardExpand(isExpand);
    }
    if(isNotNull(mScanBoardEffect) && !mIsPadDevice){
      mScanBoardEffect.setScanViewExpand(isExpand);
    }

    return this;
  }

  /**
   * Order matters. mIsNightMode, mKeyBoardType and mEnableHdr are stored before setColorMode runs,
   * because the input box and icon lookups read them. Example: enableHDR true on a device without
   * HDR support gives mEnableHdr false, so the input box gets 106. The child effects still receive
   * the raw enableHDR value, not the combined one.
   */
  public KeyboardViewEffectControl setKeyboardEffectEnv(boolean nightMode, boolean enableHDR, int requestScene){
    Logger.debug(TAG,"[setKeyboardEffectEnv] isNightMode:" + nightMode + " enableHdr:" + enableHDR + " requestScene:" + requestScene);
    this.mIsNightMode = nightMode;
    this.mKeyBoardType = requestScene;
    boolean isHdrSupport = HdrUtils.isHdrSupported();
    if(enableHDR && isHdrSupport){
      mEnableHdr = true ;
    }else{
      mEnableHdr = false ;
    }
    // Night mode maps to palette 206 and day to 205, the same pair the voice animations use.
    if(nightMode){
      setColorMode(206);
    }else{
      setColorMode(205);
    }
    if (isNotNull(mInputBoxEffect)) {
      mInputBoxEffect.setEffectEnv(nightMode, enableHDR, requestScene);
    }
    if(isNotNull(mInputBoxBackGroundEffect)&&mIsPadDevice){
      mInputBoxBackGroundEffect.setEffectEnv(nightMode, enableHDR, requestScene);
    }
    if (isNotNull(mKeyboardEffect)) {
      mKeyboardEffect.setEffectEnv(nightMode, enableHDR, requestScene);
    }

    if (isNotNull(mScanBoardEffect)) {
      mScanBoardEffect.setEffectEnv(nightMode, enableHDR, requestScene);
    }

    if (isNotNull(mAiIconEffect)) {
      mAiIconEffect.setEffectEnv(nightMode, enableHDR, requestScene);
    }

    return this ;

  }
  /**
   * 设置键盘表面特效视图面板空白高度
   */
  public KeyboardViewEffectControl setKeyboardGradientBlankHeight(float blankHeight) {
    // Phone only; tablets ignore the blank height.
    Logger.debug(TAG, "[setKeyboardGradientBlankHeight] blankHeight=" + blankHeight);

    if (isNotNull(mKeyboardEffect) && !mIsPadDevice){
      mKeyboardEffect.setKeyboardGradientBlankHeight(blankHeight);
    }
    return this;
  }


  /**
   * 键盘扩展控制扫光空间
   */
  public KeyboardViewEffectControl setKeyboardScanExpand(boolean isExpand) {
    // Phone only, and only the scan view changes; the keyboard surface keeps its expand state.
    Logger.debug(TAG, "[setKeyboardScanExpand] isScanLightExpand:" + isExpand);
    if (isNotNull(mScanBoardEffect)&& !mIsPadDevice) {
      mScanBoardEffect.setScanViewExpand(isExpand);
    }
    return this;
  }

  /**
   * 设置键盘扫光动画状态监听
   */
  public KeyboardViewEffectControl setKeyboardScanLightAnimationStateListener(ScanLightAnimationStateListener finishListener) {
    // Only the scan board receives the listener; without a scan view it is dropped and the call
    // only logs.
    Logger.debug(TAG, "[setAnimationStateLightEffectListener] :" + finishListener);
    if (isNotNull(mScanBoardEffect)) {
      mScanBoardEffect.setKeyboardScanLightAnimationStateListener(finishListener);
    }
    return this;
  }

  /**
   * 键盘表面特效展开控制
   */
  public KeyboardViewEffectControl setKeyboardSurfaceExpand(boolean isExpand) {
    // Phone only; the scan view is not changed, unlike setKeyboardBoardExpand.
    Logger.debug(TAG, "[setKeyboardSurfaceExpand] isKeyboardSurfaceExpand:" + isExpand);

    if (isNotNull(mKeyboardEffect) && !mIsPadDevice) {
      mKeyboardEffect.setKeyboardExpand(isExpand);
    }

    return this;
  }

  /**
   * 更新InputBox绘制区域
   */
  public KeyboardViewEffectControl updateInputBoxCoordinates(PointF pointF, float width, float height) {
    // A null point is logged as an error and the call returns without touching any effect.
    if (pointF == null) {
      Logger.error(TAG, "[updateInputBoxCoordinates] leftTopPointFView is null");
      return this;
    }

    Logger.debug(TAG, "[updateInputBoxCoordinates] leftTopPointFView=" + pointF.x + "," + pointF.y + ",width=" + width + ",height=" + height);

    // Coordinates go to the background on tablets when it exists, otherwise to the keyboard; the
    // input box effect itself never receives them.
    if(mIsPadDevice){
      if(isNotNull(mInputBoxBackGroundEffect)){
        mInputBoxBackGroundEffect.updateInputBoxCoordinates(pointF, width, height);
      }else if (isNotNull(mKeyboardEffect)){
        mKeyboardEffect.updateInputBoxCoordinates(pointF, width, height);
      }
    } else {
      if (isNotNull(mKeyboardEffect)) {
        mKeyboardEffect.updateInputBoxCoordinates(pointF, width, height);
      }
    }

    return this;
  }

  /**
   * 更新音量，更新了之后才会有音量更新动画
   */
  public KeyboardViewEffectControl updateVoiceVolume(float amplitude) {
    // Amplitudes are dropped unless startVoiceInputAnim has run and cancelOrEndVoiceAnim has not
    // since.
    Logger.debug(TAG, "[updateVoiceVolume] volume = " + amplitude + " , mIsVoiceRecording = " + mIsVoiceRecording);
    //要根据是否有语音输入才更新
    if (mIsVoiceRecording) {
      // On tablets the amplitude goes to the input box effect, not to the background or keyboard
      // effect that runs the wave.
      if(mIsPadDevice){
        if (isNotNull(mInputBoxEffect)) {
          mInputBoxEffect.setInputBoxVoiceAmplitude(amplitude);
        }
      } else if (isNotNull(mKeyboardEffect)) {
        mKeyboardEffect.setKeyboardVoiceAmplitude(amplitude);
      }
    } else {
      Logger.warn(TAG, "[updateVoiceVolume] startVoiceAnim first!");

    }
    return this;
  }

  /**
   * 隐藏特效
   */
  public KeyboardViewEffectControl hideViewEffects(int effectId) {

    // Id 10 delegates to hideViewEffects(), which keeps the tablet check for the background; id 15
    // hides the background with no such check.
    Logger.warn(TAG, "[hideViewEffects] effectId -> " + effectId);
    switch (effectId){
      case 10:
        hideViewEffects();
        break;
      case 15:
        if (isNotNull(mInputBoxBackGroundEffect)) {
          mInputBoxBackGroundEffect.hideEffects();
        }
        break;
      case 11:
        if (isNotNull(mInputBoxEffect)) {
          mInputBoxEffect.hideEffects();
        }
        break;
      case 12:
        if (isNotNull(mKeyboardEffect)) {
          mKeyboardEffect.hideEffects();
        }
        break;
      case 13:
        if (isNotNull(mAiIconEffect)) {
          mAiIconEffect.hideOuterGlow();
        }
        break;
      case 14:
        if (isNotNull(mScanBoardEffect)) {
          mScanBoardEffect.hideEffects();
        }
        break;
      default:
        Logger.warn(TAG, "[hideViewEffects] without effectId -> " + effectId);
        break;
    }
    return this;
  }


  /**
   * 切换指定组件的配色
   *  @param effectId
   *              10 作用于所有组件
   *              11 作用于InputBox组件
   *              12 作用于键盘组件
   *              13 作用于AIIcon组件
   *              14 作用于Scan组件
   */
  public KeyboardViewEffectControl setColorMode(int effectId, int colorMode) {
    // Unlike setColorMode(int), colorMode reaches every selected effect unchanged, with no HDR or
    // scene lookup; id 10 covers four effects and leaves out the background, and there is no case
    // for 15.
    Logger.debug(TAG, "[setColorMode] mode=" + colorMode + ", effectId:" + effectId);
    switch (effectId){
      case 10:
        if(isNotNull(mInputBoxEffect)){
          mInputBoxEffect.setColorMode(colorMode);
        }
        if (isNotNull(mKeyboardEffect)){
          mKeyboardEffect.setColorMode(colorMode);
        }
        if(isNotNull(mScanBoardEffect)){
          mScanBoardEffect.setColorMode(colorMode);
        }
        if(isNotNull(mAiIconEffect)){
          mAiIconEffect.setColorMode(colorMode);
        }
        break;
      case 11:
        if (isNotNull(mInputBoxEffect)) {
          mInputBoxEffect.setColorMode(colorMode);
        }
        break;
      case 12:
        if (isNotNull(mKeyboardEffect)) {
          mKeyboardEffect.setColorMode(colorMode);
        }
        break;
      case 13:
        if (isNotNull(mAiIconEffect)) {
          mAiIconEffect.setColorMode(colorMode);
        }
        break;
      case 14:
        if (isNotNull(mScanBoardEffect)) {
          mScanBoardEffect.setColorMode(colorMode);
        }
        break;
      default:
        Logger.warn(TAG, "[setColorMode] without effectId -> " + effectId);
        break;
    }
    return this;
  }

  /**
   * 设置指定渐变区域padding
   *
   *@param effectID
   *ALL_COMPONENTS = 10;                  作用于所有组件
   *INPUTBOX_BACKGROUND_COMPONENT = 15;   作用于InputBox背景组件
   *INPUTBOX_COMPONENT = 11;              作用于InputBox前景组件
   *KEYBOARD_COMPONENT = 12;              作用于Keyboard键盘组件
   *AI_ICON_COMPONENT = 13;               作用于AiIcon组件
   *SCAN_COMPONENT = 14;                  作用于Scan组件
   */
  public KeyboardViewEffectControl setPadding(int effectID, int left, int top, int right, int bottom) {
    // Id 10 includes the background only on tablets, and id 15 applies the same check.
    Logger.debug(TAG, "[setPadding] effectId=" + effectID + ",left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom);
    switch (effectID){
      case 10:
        if (isNotNull(mInputBoxEffect)) {
          mInputBoxEffect.setPadding(left,top,right,bottom);
        }
        if(isNotNull(mInputBoxBackGroundEffect)&& mIsPadDevice){
          mInputBoxBackGroundEffect.setPadding(left,top,right,bottom);
        }
        if (isNotNull(mKeyboardEffect)) {
          mKeyboardEffect.setPadding(left,top,right,bottom);
        }
        if (isNotNull(mAiIconEffect)) {
          mAiIconEffect.setPadding(left,top,right,bottom);
        }
        if (isNotNull(mScanBoardEffect)) {
          mScanBoardEffect.setPadding(left,top,right,bottom);
        }
        break;
      case 15:
        if(isNotNull(mInputBoxBackGroundEffect)&& mIsPadDevice){
          mInputBoxBackGroundEffect.setPadding(left,top,right,bottom);
        }
        break;
      case 11:
        if (isNotNull(mInputBoxEffect)) {
          mInputBoxEffect.setPadding(left,top,right,bottom);
        }
        break;
      case 12:
        if (isNotNull(mKeyboardEffect)) {
          mKeyboardEffect.setPadding(left,top,right,bottom);
        }
        break;
      case 13:
        if (isNotNull(mAiIconEffect)) {
          mAiIconEffect.setPadding(left,top,right,bottom);
        }
        break;
      case 14:
        if (isNotNull(mScanBoardEffect)) {
          mScanBoardEffect.setPadding(left,top,right,bottom);
        }
        break;
      default:
        Logger.warn(TAG, "[setPadding] without effectId -> " + effectID);
        break;
    }
    return this;
  }

  /**
   * 设置渐变或者内外发光效果G2外形圆白圈效果
   *
   *@param effectId
   *ALL_COMPONENTS = 10;                  作用于所有组件
   *INPUTBOX_COMPONENT = 11;              作用于InputBox前景组件
   *KEYBOARD_COMPONENT = 12;              作用于Keyboard键盘组件
   *AI_ICON_COMPONENT = 13;               作用于AiIcon组件
   *SCAN_COMPONENT = 14;                  作用于Scan组件
   */
  public KeyboardViewEffectControl setRadiusAndG2Style(int effectId, float radius,
      boolean g2Style) {
    // Radius and G2 style are always set together. The background has no case here, so id 10
    // reaches only the other four effects, and 15 falls to the warning.
    Logger.debug(TAG,
        "[setRadiusAndG2Style] effectId=" + effectId + ",radius=" + radius + ", isG2Style="
            + g2Style);
    switch (effectId) {
      case 10:
        if (isNotNull(mInputBoxEffect)) {
          mInputBoxEffect.setRadius(radius);
          mInputBoxEffect.setG2Style(g2Style);
        }
        if (isNotNull(mKeyboardEffect)) {
          mKeyboardEffect.setRadius(radius);
          mKeyboardEffect.setG2Style(g2Style);
        }
        if (isNotNull(mAiIconEffect)) {
          mAiIconEffect.setRadius(radius);
          mAiIconEffect.setG2Style(g2Style);
        }
        if (isNotNull(mScanBoardEffect)) {
          mScanBoardEffect.setRadius(radius);
          mScanBoardEffect.setG2Style(g2Style);
        }
        break;
      case 11:
        if (isNotNull(mInputBoxEffect)) {
          mInputBoxEffect.setRadius(radius);
          mInputBoxEffect.setG2Style(g2Style);
        }
        break;
      case 12:
        if (isNotNull(mKeyboardEffect)) {
          mKeyboardEffect.setRadius(radius);
          mKeyboardEffect.setG2Style(g2Style);
        }
        break;
      case 13:
        if (isNotNull(mAiIconEffect)) {
          mAiIconEffect.setRadius(radius);
          mAiIconEffect.setG2Style(g2Style);
        }
        break;
      case 14:
        if (isNotNull(mScanBoardEffect)) {
          mScanBoardEffect.setRadius(radius);
          mScanBoardEffect.setG2Style(g2Style);
        }
        break;
      default:
        Logger.warn(TAG, "[setRadiusAndG2Style] without effectId -> " + effectId);
        break;
    }
    return this;
  }

  /**
   * 显示特效
   */
  public KeyboardViewEffectControl showViewEffects() {
    // Mirrors hideViewEffects: background only on tablets, and only the outer glow for the icon.
    Logger.debug(TAG, "[showViewEffects]");

    if (isNotNull(mInputBoxEffect)) {
      mInputBoxEffect.showEffects();
    }

    if(isNotNull(mInputBoxBackGroundEffect)&&mIsPadDevice){
      mInputBoxBackGroundEffect.showEffects();
    }

    if (isNotNull(mKeyboardEffect)) {
      mKeyboardEffect.showEffects();
    }

    if (isNotNull(mScanBoardEffect)) {
      mScanBoardEffect.showEffects();
    }

    if (isNotNull(mAiIconEffect)) {
      mAiIconEffect.showOuterGlow();
    }

    return this;
  }

  /**
   * Id 10 delegates to showViewEffects(); id 15 keeps the tablet check, unlike
   * hideViewEffects(int).
   */
  public KeyboardViewEffectControl showViewEffects(int effectId) {

    Logger.warn(TAG, "[showViewEffects] effectId -> " + effectId);
    switch (effectId){
      case 10:
        showViewEffects();
        break;
      case 15:
        if(isNotNull(mInputBoxBackGroundEffect) &&mIsPadDevice){
          mInputBoxBackGroundEffect.showEffects();
        }
        break;
      case 11:
        if (isNotNull(mInputBoxEffect)) {
          mInputBoxEffect.showEffects();
        }
        break;
      case 12:
        if (isNotNull(mKeyboardEffect)) {
          mKeyboardEffect.showEffects();
        }
        break;
      case 13:
        if (isNotNull(mAiIconEffect)) {
          mAiIconEffect.showOuterGlow();
        }
        break;
      case 14:
        if (isNotNull(mScanBoardEffect)) {
          mScanBoardEffect.showEffects();
        }
        break;
      default:
        Logger.warn(TAG, "[showViewEffects] without effectId -> " + effectId);
        break;
    }
    return this;
  }

  /**
   * 停止特效动画
   */
  public KeyboardViewEffectControl stopEffectAnim(int animationID) {
    // 2001 ends voice input and 2002 returns from the cancel state; other ids, including those
    // playEffectAnim accepts, are only logged.
    Logger.debug(TAG, "[stopEffectAnim] animationId=" + animationID);
    switch (animationID) {
      case 2001:
        cancelOrEndVoiceAnim();
        break;
      case 2002:
        restoreVoiceAnim();
        break;
      default:
        Logger.warn(TAG, "[stopEffectAnim] without animationId -> " + animationID);
        break;
    }
    return this;
  }


  /**
   * 停止全部动画特效
   */
  public KeyboardViewEffectControl stopEffectsAnim() {
    // Stops input box, keyboard, icon and scan board, but not the background effect, and resets
    // both one-shot flags.
    Logger.debug(TAG, "[stopEffectsAnim]");

    if (isNotNull(mInputBoxEffect)) {
      mInputBoxEffect.stopEffects();
    }

    if (isNotNull(mKeyboardEffect)) {
      mKeyboardEffect.stopEffects();
    }

    if (isNotNull(mAiIconEffect)) {
      mAiIconEffect.stopEffects();
    }

    if (isNotNull(mScanBoardEffect)) {
      mScanBoardEffect.stopEffects();
    }

    mIsAlreadyWakeAnim = false;
    mIsAlreadyActiveAnim = false;

    return this;
  }
  /**
   * 结束语音动画，并复位到起始状态
   */
  private KeyboardViewEffectControl cancelOrEndVoiceAnim() {
    // Clears the recording flag first, so any later updateVoiceVolume call is ignored.
    Logger.debug(TAG, "[cancelOrEndVoiceAnim]");

    mIsVoiceRecording = false;

    // The tablet path ends the wave on the same effect startVoiceInputAnim chose, the background
    // if present, otherwise the keyboard.
    if(mIsPadDevice){
      if (isNotNull(mInputBoxBackGroundEffect)){
        mInputBoxBackGroundEffect.endWaveVolumeKeyboardLight();
      }else if(isNotNull(mKeyboardEffect)) {
        mKeyboardEffect.endWaveVolumeKeyboardLight();
      }
      if(isNotNull(mInputBoxEffect)){
        mInputBoxEffect.changeToRestoreState();
      }
    } else {
      if (isNotNull(mKeyboardEffect)) {
        mKeyboardEffect.endWaveVolumeKeyboardLight(); //结束声音频谱动画
      }

      // After the wave ends, the phone keyboard animates back to the night or day palette.
      if (isNotNull(mKeyboardEffect)) {
        mKeyboardEffect.playSurfaceLightColorModeAnim(mIsNightMode? 206 :205); //切换到黑夜/白天配色
      }
    }

    return this;
  }

  private boolean isNotNull(Object obj) {
    return null != obj;
  }
  /**
   * 键盘唤醒动画
   */

  private KeyboardViewEffectControl playWakeAnim() {

    Logger.debug(TAG, "[playWakeAnim]");

    // The keyboard part is one-shot through mIsAlreadyWakeAnim, but playScanAnim has no guard, so
    // each wake replays the scan light.
    playKeyBoardAnim();

    playScanAnim();

    return this;
  }

  private KeyboardViewEffectControl playKeyBoardAnim() {

    // Each step checks the flag separately and the flag is set at the end, so the first call plays
    // all present glows and later calls play nothing until a reset.
    Logger.debug(TAG, "[playKeyBoardAnim] mIsAlreadyWakeAnim:" + mIsAlreadyWakeAnim);

    if (isNotNull(mInputBoxEffect)&&(!mIsAlreadyWakeAnim)) {
      mInputBoxEffect.playOuterGlow(1001);
    }

    if (isNotNull(mKeyboardEffect)&&(!mIsAlreadyWakeAnim)) {
      mKeyboardEffect.playSurfaceLight(2000);
    }

    if (isNotNull(mAiIconEffect)&&(!mIsAlreadyWakeAnim)){
      mAiIconEffect.playOuterGlow(1001);
    }

    // Set even when no effect exists, so a later call will not play the glow on effects added
    // afterwards without a reset.
    mIsAlreadyWakeAnim = true;
    return this;
  }

  private KeyboardViewEffectControl playScanAnim() {
    // On tablets only the scan board plays 3001; on phones the keyboard also plays 4003 before it.
    Logger.debug(TAG, "[playScanAnim]");

    if(mIsPadDevice){
      if (isNotNull(mScanBoardEffect)) {
        mScanBoardEffect.playSurfaceLight(3001);
      }
    } else {
      if (isNotNull(mKeyboardEffect)) {
        mKeyboardEffect.playSurfaceLight(4003);
      }

      if (isNotNull(mScanBoardEffect)) {
        mScanBoardEffect.playSurfaceLight(3001);
      }
    }

    return this;
  }
  /**
   * 键盘激活动画
   */

  private KeyboardViewEffectControl playActiveAnim() {
    // On tablets the active light goes to the background if present, otherwise the keyboard; the
    // flag is set even when neither exists.
    Logger.debug(TAG, "[playActiveAnim]:" + mIsAlreadyActiveAnim);

    if(mIsPadDevice){
      if(!mIsAlreadyActiveAnim){
        if (isNotNull(mInputBoxBackGroundEffect)) {
         mInputBoxBackGroundEffect.playSurfaceLight(4001);
        }else if(isNotNull(mKeyboardEffect)) {
         mKeyboardEffect.playSurfaceLight(4001);
        }
      }
    } else {
      if (!mIsAlreadyActiveAnim&&isNotNull(mKeyboardEffect)) {
        mKeyboardEffect.playSurfaceLight(4001);
      }
    }
    mIsAlreadyActiveAnim = true;
    return this;
  }

  /**
   * 退出键盘动画
   */
  private KeyboardViewEffectControl playExitAnim() {
    // Stops input box, background (with no tablet check), keyboard and icon but leaves the scan
    // board running, and resets both flags.
    Logger.debug(TAG, "[playExitAnim]");

    if (isNotNull(mInputBoxEffect)) {
      mInputBoxEffect.stopEffects();
    }
    if(isNotNull(mInputBoxBackGroundEffect)) {
      mInputBoxBackGroundEffect.stopEffects();
    }
    if (isNotNull(mKeyboardEffect)) {
      mKeyboardEffect.stopEffects();
    }

    if (isNotNull(mAiIconEffect)){
      mAiIconEffect.stopEffects();
    }

    mIsAlreadyWakeAnim = false;
    mIsAlreadyActiveAnim = false;
    return this;
  }
  /**
   * 准备进入取消语音状态动画
   */
  private KeyboardViewEffectControl readyCancelVoiceAnim() {
    // Tablets only switch the input box state. Phones animate the keyboard to 204 (night) or 203
    // (day) and the input box outer glow to 104.
    Logger.debug(TAG, "[readyCancelVoiceAnim]");
    if(mIsPadDevice){
      if (isNotNull(mInputBoxEffect)) {
        mInputBoxEffect.changeToReadyCancelState();
      }
    } else {

      if (isNotNull(mKeyboardEffect)) { //进入取消模式的的矩阵光动画
        mKeyboardEffect.playSurfaceLightColorModeAnim(mIsNightMode? 204 : 203);
      }

      if (isNotNull(mInputBoxEffect)) {
        mInputBoxEffect.playOuterGrowColorModeAnim(104);
      }
    }
    return this;
  }

  /**
   * 从取消语音状态返回原始状态
   */
  private KeyboardViewEffectControl restoreVoiceAnim() {
    // Reverses readyCancelVoiceAnim. On phones the keyboard goes to 206 or 205 and the input box
    // outer glow to a fixed 101, which does not depend on mEnableHdr.
    Logger.debug(TAG, "[restoreVoiceAnim]");
    if(mIsPadDevice){
      if (isNotNull(mInputBoxEffect)) {
        mInputBoxEffect.changeToRestoreState();
      }
    } else {

      if (isNotNull(mKeyboardEffect)) { //恢复录音模式的的矩阵光动画
        mKeyboardEffect.playSurfaceLightColorModeAnim(mIsNightMode ? 206 : 205);
      }
      if (isNotNull(mInputBoxEffect)) {
        mInputBoxEffect.playOuterGrowColorModeAnim(101);
      }
    }
    return this;
  }
  /**
   * 根据HDR开关获取InputBox 外圆环效果模式
   *HDR开启：101
   *HDR关闭：106
   */
  private int getOuterGrowColorMode() {
    // Example: mEnableHdr true gives 101, false gives 106.
    return mEnableHdr ? 101 : 106;
  }

  /**
   * 根据HDR开关和键盘场景获取Icon 外圆环效果模式
   *HDR开启：场景3000：107，其他场景：101
   *HDR关闭：106
   */
  private int getIconOuterGrowColorMode() {
    // Example: HDR on with scene 3000 gives 107, HDR on with scene 0 gives 101, HDR off gives 106
    // for any scene.
    boolean isVoiceKeyboardScene = mKeyBoardType == 3000;
    if (mEnableHdr) {
      return isVoiceKeyboardScene ? 107
          : 101;
    } else {
      return 106;
    }
  }

  /**
   * 开始语音输入动画，播放音量波形动画
   */
  private KeyboardViewEffectControl startVoiceInputAnim() {
    // Sets the recording flag before starting the wave so amplitude updates are accepted from now
    // on.
    Logger.debug(TAG, "[startVoiceInputAnim]");

    mIsVoiceRecording = true;

    // The tablet path starts the wave on the background if present, otherwise the keyboard, and
    // puts the input box into its restore state.
    if(mIsPadDevice){
      if (isNotNull(mInputBoxBackGroundEffect)){
        mInputBoxBackGroundEffect.startWaveVolumeKeyboardLight();
      }else if(isNotNull(mKeyboardEffect)) {
        mKeyboardEffect.startWaveVolumeKeyboardLight();
      }
      if(isNotNull(mInputBoxEffect)){
        mInputBoxEffect.changeToRestoreState();
      }
    } else {
      if (isNotNull(mKeyboardEffect)) {
        mKeyboardEffect.startWaveVolumeKeyboardLight();
        // The phone keyboard starts the wave and animates to the night or day palette in one step.
        mKeyboardEffect.playSurfaceLightColorModeAnim(mIsNightMode ? 206 : 205); //恢复录音模式的的矩阵光动画
      }
    }
    return this;
  }

}
