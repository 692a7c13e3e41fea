/*
 * Keeps one CandStatus per emotion type, tracks which one is current and tells registered
 * listeners about each switch. applyConfig must run first: it builds the controller for the panel
 * style, fills emotionMap and sets the static defaults that restoreEmotion falls back on. Every
 * switch method ends in doSwitchEmotion, which creates the new state before destroying the old,
 * applies the sub-type, notifies listeners and records statistics. The last remembered type is
 * kept in the "log_emotion" preferences so that the panel can reopen on it.
 */
package com.baidu;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.stats.impl.StreamStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmotionManager {
  /**
   * Built by createController for the current style; it supplies missing CandStatus entries and
   * the layout source and state.
   */
  public DataSource2 emotionController;
  /**
   * Set by showDialog and cleared by dismissDialog; null otherwise.
   */
  public CandidateViewContract dialog;
  public Long sourceId;
  /**
   * Null until the first switch and again after release.
   */
  public CandStatus currentEmotion;
  /**
   * The bundle from the switch that made currentEmotion current. It is replayed to late listeners
   * and by refreshCurrentEmotion.
   */
  public Bundle currentBundle;
  /**
   * Keyed by type; getEmotion throws for any type not added here through ensureEmotion.
   */
  public SparseArray<CandStatus> emotionMap;
  public List<CollectionListener> tabList;
  public FeatureGate keyboardInfo;
  public Long targetId;
  /**
   * These statics come from the last applied config and are shared by every instance.
   */
  public static boolean enableAnimation;
  public static boolean enableSound;
  public static int defaultType;
  public View.OnAttachStateChangeListener attachListener;
  /**
   * Holds no duplicates, because addTypeListener checks first; release empties it.
   */
  public List<TypeSwitchListener> listeners;

  public EmotionManager() {
    AppMethodBeat.i(133793);
    this.emotionMap = new SparseArray<>(7);
    this.tabList = new ArrayList<>();
    this.listeners = new ArrayList<>(2);
    AppMethodBeat.o(133793);
  }

  public static boolean isSoundEnabled() {
    return enableSound;
  }

  public static boolean isAnimationEnabled() {
    return enableAnimation;
  }

  public void applyConfig(EmotionConfig config) {
    AppMethodBeat.i(133794);
    // The controller must exist before items are added, because ensureEmotion asks it for types
    // not yet stored.
    createController(config.getStyle());
    for (EmotionItem item : config.getItems()) {
      addEmotionConfig(item);
    }
    // The custom panel's search bar switches to the search state (5), which no tab shows.
    if (currentStyle != IEmotion.Style.AI && !hasEmotion(5)) {
      ensureEmotion(5);
    }
    defaultType = config.getDefaultType();
    enableAnimation = config.isAnimationEnabled();
    enableSound = config.isSoundEnabled();
    config.prepare();
    keyboardInfo = config.getFeatureGate();
    this.emotionController.reset();
    AppMethodBeat.o(133794);
  }

  /**
   * Destroys the current state and drops all listeners; the controller is released separately
   * through releaseController.
   */
  public void release() {
    AppMethodBeat.i(133818);
    if (currentEmotion != null) {
      currentEmotion.onDestroy();
      currentEmotion = null;
      currentBundle = null;
    }
    this.listeners.clear();
    AppMethodBeat.o(133818);
  }

  public void dismissDialog() {
    AppMethodBeat.i(133817);
    if (dialog != null) {
      dialog.setSticky(false);
      dialog = null;
    }
    AppMethodBeat.o(133817);
  }

  /**
   * Stored under "last_emotion_type", where getLastEmotionType reads it back.
   */
  public final void saveLastEmotionType(int type) {
    AppMethodBeat.i(133811);
    AppState.instance.getPrefs("log_emotion").putInt("last_emotion_type", type).apply();
    AppMethodBeat.o(133811);
  }

  /**
   * Saves the type of the emotion shown now as the last one, so that {@link #restoreEmotion()}
   * opens it again; nothing when none is shown or the one shown is not remembered (the search).
   */
  public void save() {
    if (currentEmotion != null && currentEmotion.shouldRemember()) {
      saveLastEmotionType(currentEmotion.getType());
    }
  }

  /**
   * Uses the type's default sub-type; an unknown type throws IllegalArgumentException from
   * getEmotion.
   */
  public void switchToType(int type) {
    AppMethodBeat.i(133802);
    switchEmotion(type, getEmotion(type).getDefaultSubType());
    AppMethodBeat.o(133802);
  }

  public CandidateViewContract getDialog() {
    return dialog;
  }

  public CandStatus getCurrentEmotion() {
    return currentEmotion;
  }

  public Long getSourceId() {
    return sourceId;
  }

  public EmojiSelectionManager getLayoutInfo() {
    AppMethodBeat.i(133815);
    EmojiSelectionManager emojiSelectionManager = this.emotionController.getState();
    AppMethodBeat.o(133815);
    return emojiSelectionManager;
  }

  public FeatureGate getKeyboardInfo() {
    return keyboardInfo;
  }

  public View.OnAttachStateChangeListener getAttachListener() {
    return attachListener;
  }

  /**
   * Falls back to defaultType when nothing is stored. The stored type may no longer be configured,
   * which restoreEmotion checks.
   */
  public int getLastEmotionType() {
    AppMethodBeat.i(133821);
    int lastType = AppState.instance.getPrefs("log_emotion").getInt("last_emotion_type", defaultType);
    AppMethodBeat.o(133821);
    return lastType;
  }

  public Long getTargetId() {
    return targetId;
  }

  /**
   * Runs the switch again for the current type with its saved bundle, which resets the sub-type to
   * the type's default.
   */
  public void refreshCurrentEmotion() {
    AppMethodBeat.i(133808);
    if (currentEmotion != null) {
      switchEmotionWithBundle(currentEmotion.getType(), currentBundle);
    }
    AppMethodBeat.o(133808);
  }

  public void releaseController() {
    AppMethodBeat.i(133819);
    if (emotionController != null) {
      emotionController.release();
    }
    AppMethodBeat.o(133819);
  }

  /**
   * Takes the candidate view from ImeCoreApi and installs a filter whose allow() always returns
   * false, then refreshes the view and sets it non-compact and hidden.
   */
  public void showDialog() {
    AppMethodBeat.i(133813);
    dialog = ModuleManager2.get(ImeCoreApi.class).getState();
    dialog.setActionFilter(new CandidateViewContract.ActionFilter() {
      @Override
      public boolean allow() {
        return false;
      }
    });
    dialog.refresh();
    dialog.setCompact(false);
    dialog.setVisible(false);
    AppMethodBeat.o(133813);
  }

  public void restoreEmotion() {
    AppMethodBeat.i(133801);
    int type = getLastEmotionType();
    // A stored type that no longer has an entry falls back to defaultType. defaultType must itself
    // be configured, or switchToType throws.
    if (emotionMap.get(type) == null) {
      type = defaultType;
    }
    // Type 4 is restored only while MaterialRepository is enabled. Example: stored type 4 with the
    // repository off and default type 1 switches to 1.
    if (type == 4) {
      if (!MaterialRepository.getInstance(AppContext.getAppContext()).isEnabled()) {
        type = defaultType;
      }
    }
    switchToType(type);
    AppMethodBeat.o(133801);
  }

  /**
   * Opens the sticker store home, then logs the tab click with its view-location value.
   */
  public void showShopTab() {
    AppMethodBeat.i(133825);
    ModuleManager2.get(StickerCollectService.class).openHome();
    HashMap<String, String> map = new HashMap<String, String>();
    map.put("BISParamViewLocationValue", "跳转商店");
    ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageEmotion", "BISEventClick", "BIEElementEmotionTabItem", map);
    AppMethodBeat.o(133825);
  }

  public EmotionViewConfig getLayoutConfig() {
    AppMethodBeat.i(133816);
    EmotionViewConfig state = this.emotionController.getSource();
    AppMethodBeat.o(133816);
    return state;
  }

  public List<CollectionListener> getTabList() {
    return this.tabList;
  }

  public boolean hasEmotion(int type) {
    AppMethodBeat.i(133823);
    if (emotionMap.get(type) == null) {
      AppMethodBeat.o(133823);
      return false;
    }
    AppMethodBeat.o(133823);
    return true;
  }

  /** Whether the emoticon pack with this resource id is among the user's installed packs. */
  public boolean isInstalled(String packId) {
    return new EmotionPackManager2().isInstalled(0, packId);
  }

  /**
   * Throws instead of returning null, so a type must be configured before any switch to it.
   */
  public CandStatus getEmotion(int type) {
    AppMethodBeat.i(133822);
    CandStatus data = emotionMap.get(type);
    if (data == null) {
      IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Wrong emotion type" + type);
      AppMethodBeat.o(133822);
      throw illegalArgumentException;
    }
    AppMethodBeat.o(133822);
    return data;
  }

  public void setTargetId(Long targetId) {
    this.targetId = targetId;
  }

  /**
   * Any style other than AI, including CUSTOM, gets EmotionFactory; the state codes are then
   * copied from the new controller's source.
   */
  public final void createController(IEmotion.Style style) {
    AppMethodBeat.i(133796);
    currentStyle = style;
    switch (style) {
      case CUSTOM:
      default:
        this.emotionController = new EmotionFactory();
        break;

      case AI:
        this.emotionController = new AiEmotionFactory();
        break;
    }
    applyFontSettings();
    AppMethodBeat.o(133796);
  }

  /** The style of the emotion panel last set up ({@link #createController}). */
  public static IEmotion.Style currentStyle;

  public static boolean isAiStyle() {
    return currentStyle == IEmotion.Style.AI;
  }

  /**
   * Publishes three type ids from the controller's source into the static StateCodes fields, so it
   * has to follow every controller change.
   */
  public final void applyFontSettings() {
    AppMethodBeat.i(133798);
    StateCodes.STATE_A = this.emotionController.getSource().candTypeId();
    StateCodes.STATE_B = this.emotionController.getSource().cardTypeId();
    StateCodes.STATE_C = this.emotionController.getSource().softTypeId();
    AppMethodBeat.o(133798);
  }

  /**
   * Creates the entry if needed, then overwrites its label and sub-type from the item.
   */
  public final void addEmotionConfig(EmotionItem config) {
    AppMethodBeat.i(133799);
    ensureEmotion(config.getType());
    CandStatus data = getEmotion(config.getType());
    data.setLabel(config.getLabel());
    data.setSubType(config.getSubType());
    AppMethodBeat.o(133799);
  }

  public void switchEmotionWithBundle(int type, Bundle bundle) {
    AppMethodBeat.i(133803);
    switchEmotionFull(type, getEmotion(type).getDefaultSubType(), true, bundle);
    AppMethodBeat.o(133803);
  }

  public void switchEmotion(int type, int subType) {
    AppMethodBeat.i(133804);
    switchEmotionFull(type, subType, true, null);
    AppMethodBeat.o(133804);
  }

  public void switchEmotionWithSubType(int type, int subType, Bundle bundle) {
    AppMethodBeat.i(133805);
    switchEmotionFull(type, subType, true, bundle);
    AppMethodBeat.o(133805);
  }

  /**
   * The requested type is saved as the last type even when doSwitchEmotion then falls back to type
   * 0 because privacy consent is missing.
   */
  public void switchEmotionFull(int type, int subType, boolean needSwitchSubType, Bundle bundle) {
    AppMethodBeat.i(133806);
    CandStatus emotion = getEmotion(type);
    if (emotion.shouldRemember()) {
      saveLastEmotionType(type);
    }
    doSwitchEmotion(emotion, subType, needSwitchSubType, bundle);
    AppMethodBeat.o(133806);
  }

  public final void doSwitchEmotion(CandStatus stateController, int subType, boolean needSwitchSubType, Bundle bundle) {
    AppMethodBeat.i(133807);
    CandStatus emotion = stateController;
    // types 2 and 6 fall back to type 0 until privacy is agreed
    if (!ModuleManager2.get(PrivacyConfig.class).isPrivacyAgreed()) {
      if (stateController.getType() == 2 || stateController.getType() == 6) {
        emotion = getEmotion(0);
      }
    }
    // A real change creates the new state before destroying the old one and replaces the saved
    // bundle. Picking the current type again keeps the old bundle, although listeners still get
    // the new one.
    if (emotion != currentEmotion) {
      emotion.onCreate();
      if (currentEmotion != null) {
        currentEmotion.onDestroy();
      }
      currentEmotion = emotion;
      currentBundle = bundle;
    }
    Logger5.info("EmotionManager", "switchEmotion: curType" + currentEmotion.getType() + "toSubStype" + subType);
    // When false, only the stored sub-type changes and switchSubType is not called.
    if (needSwitchSubType) {
      currentEmotion.switchSubType(subType);
    }
    currentEmotion.setSubType(subType);
    // Listeners are told about every switch, including a switch back to the same type.
    notifyListeners(currentEmotion, bundle);
    reportEmotion(currentEmotion);
    AppMethodBeat.o(133807);
  }

  /**
   * Only types 2 and 0 are counted, as events 812 and 810, and only while DebugFlags2.statsEnabled
   * is set.
   */
  public final void reportEmotion(CandStatus stateController) {
    AppMethodBeat.i(133809);
    if (stateController.getType() == 2) {
      if (DebugFlags2.statsEnabled) {
        StatisticsManager.getInstance().record(812);
      }
      AppMethodBeat.o(133809);
    } else if (stateController.getType() == 0) {
      if (DebugFlags2.statsEnabled) {
        StatisticsManager.getInstance().record(810);
      }
      AppMethodBeat.o(133809);
    } else {
      AppMethodBeat.o(133809);
    }
  }

  /**
   * Null and already registered listeners are ignored. A new listener is told the current state at
   * once, so it catches up with earlier switches.
   */
  public void addTypeListener(TypeSwitchListener listener) {
    AppMethodBeat.i(133812);
    if (listener == null) {
      AppMethodBeat.o(133812);
      return;
    }
    if (!listeners.contains(listener)) {
      listeners.add(listener);
      if (currentEmotion != null) {
        listener.onTypeSwitch(currentEmotion, currentBundle);
      }
    }
    AppMethodBeat.o(133812);
  }

  public final void notifyListeners(CandStatus type, Bundle bundle) {
    AppMethodBeat.i(133820);
    Logger5.info("EmotionManager", "listeners:" + listeners.size());
    // The switch hook runs before any listener is called.
    EmotionSwitchHooks.onSwitch();
    for (TypeSwitchListener list : listeners) {
      list.onTypeSwitch(type, bundle);
    }
    AppMethodBeat.o(133820);
  }

  /**
   * Reuses the stored entry or asks the controller for a new one; append also runs for an existing
   * key and stores the same object again.
   */
  public final void ensureEmotion(int type) {
    AppMethodBeat.i(133824);
    CandStatus emotion = emotionMap.get(type);
    if (emotion == null) {
      emotion = emotionController.getItemAt(type);
    }
    emotionMap.append(type, emotion);
    AppMethodBeat.o(133824);
  }

  public void setSourceId(Long sourceId) {
    this.sourceId = sourceId;
  }

  /** Asked before the emotion tab bar switches to a tab; may take the tap instead. */
  public interface TabInterceptor {
    /** True if the switch to the tab at this position is taken over (the bar then does nothing). */
    boolean intercept(android.content.Context context, int position);
  }

  /** The tab bar's interceptor; null (no interceptor) until one is set. */
  public TabInterceptor tabInterceptor;

  public TabInterceptor getTabInterceptor() {
    return this.tabInterceptor;
  }

  public void setTabInterceptor(TabInterceptor tabInterceptor) {
    this.tabInterceptor = tabInterceptor;
  }
}
