/*
 * Process-wide flags kept in public static fields, read and written through plain accessors with
 * no synchronization. Because the fields aren't volatile, a write on one thread is not guaranteed
 * to be seen by another. defaultVisible, animationEnabled and autoLoad start true and themeIndex
 * starts at -1; every other flag starts false or null. defaultVisible, ready, optimized and
 * adSceneFlag have no setter, so they change only through direct writes to the public field.
 */
package com.baidu;

import android.graphics.Typeface;

/**
 * Feature flags.
 */
public class FeatureFlags3 {
  public static boolean defaultVisible = true;
  public static boolean animationEnabled = true;
  public static boolean strictMode;
  public static boolean verboseLog;
  public static boolean traceEnabled;
  public static Typeface customTypeface;
  public static boolean cacheEnabled;
  public static boolean autoLoad = true;
  public static boolean ready;
  /**
   * Stays -1 until setThemeIndex is called; setThemeIndex stores any int without a range check.
   */
  public static int themeIndex = -1;



  /**
   * Reads the flag set only by direct field writes, since this class offers no setter for ready.
   */
  public static boolean isReady() {
    return FeatureFlags3.ready;
  }

  public static void setCustomTypeface(Typeface customTypeface) {
    FeatureFlags3.customTypeface = customTypeface;
  }
  public static Typeface getCustomTypeface() {
    return FeatureFlags3.customTypeface;
  }
  
  public static boolean optimized;

  /**
   * optimized, like ready, can only be changed by assigning the public field.
   */
  public static boolean isOptimized() {
    return FeatureFlags3.optimized;
  }

  public static void setAnimationEnabled(boolean animationEnabled) {
    FeatureFlags3.animationEnabled = animationEnabled;
  }



  public static boolean isAnimationEnabled() {
    return FeatureFlags3.animationEnabled;
  }

  /**
   * debugMode is declared below this setter; static field order doesn't affect access from
   * methods.
   */
  public static void setDebugMode(boolean debugMode) {
    FeatureFlags3.debugMode = debugMode;
  }

  public static boolean debugMode;






  public static boolean isDebugMode() {
    return FeatureFlags3.debugMode;
  }

  public static boolean isStrictMode() {
    return FeatureFlags3.strictMode;
  }


  public static boolean isAutoLoad() {
    return FeatureFlags3.autoLoad;
  }

  public static void setStrictMode(boolean strictMode) {
    FeatureFlags3.strictMode = strictMode;
  }

  public static boolean isVerboseLog() {
    return FeatureFlags3.verboseLog;
  }

  /**
   * There is no matching setter, so this returns true unless the field is assigned directly.
   */
  public static boolean isDefaultVisible() {
    return FeatureFlags3.defaultVisible;
  }

  public static boolean isTraceEnabled() {
    return FeatureFlags3.traceEnabled;
  }

  public static void setVerboseLog(boolean verboseLog) {
    FeatureFlags3.verboseLog = verboseLog;
  }

  public static void setCacheEnabled(boolean cacheEnabled) {
    FeatureFlags3.cacheEnabled = cacheEnabled;
  }

  public static boolean isCacheEnabled() {
    return FeatureFlags3.cacheEnabled;
  }

  public static void setAutoLoad(boolean autoLoad) {
    FeatureFlags3.autoLoad = autoLoad;
  }


  public static void setTraceEnabled(boolean traceEnabled) {
    FeatureFlags3.traceEnabled = traceEnabled;
  }

  public static void setThemeIndex(int index) {
    FeatureFlags3.themeIndex = index;
  }

  public static int getThemeIndex() {
    return FeatureFlags3.themeIndex;
  }

  /**
   * The flag that the expired-skin interstitial ad is shown with (third argument of
   * RewardVideoAdApi.showInterstitial, which SkinStateController passes). Nothing sets it.
   */
  public static boolean adSceneFlag;

  /** Same as {@link #adSceneFlag}. */
  public static boolean getAdSceneId() {
    return adSceneFlag;
  }
}
