/*
 * Drives one soft-keyboard keymap: it turns touches into key events, draws the keys through a
 * DrawCallbacks layer drawer and exposes keys and candidates to accessibility. bindServices must
 * run first, because the services, the two key events and the touch and anchor coordinates are
 * static and shared by every panel. refreshState then rebuilds the per-layout state and sets
 * ready, which gates the touch and draw entry points. A touch runs through onTouchDown,
 * handleTouchMove and onTouchRelease: findHitKey finds the key, MultiKeyTracker reports presses,
 * previews, slides and executes back through the notify callbacks, setKeyInput fills keyInput, and
 * commitKeyOutput copies it into keyOutput. Drawing is bracketed by onBeginDraw's save and
 * onEndDraw's restore, and onEndDraw rebuilds the accessibility items that the hover and
 * accessibility-action code reads.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.optimization.MainSubListWrapper;
import com.baidu.input.pub.PreferenceKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class KeyboardPanel extends BaseCandidateView<DeviceLevel> implements PaintLayer, MultiKeyTracker.KeyCallback, MultiKeyTracker.StateCallback, KeymapLayerHost {
  /**
   * Per digit 0 to 9, whether the candidate controller's encodeKey gave a non-empty result for
   * that digit character. refreshState fills it, and setKeyInput reads it only when feature flag 4
   * is set.
   */
  public static boolean[] digitFlagsA;
  /**
   * Half the side of the square hit area that setHitRect builds around a touch. refreshState takes
   * it from ImeGlobal.cachedShapeType.
   */
  public static byte touchSlop;
  /**
   * Six times touchSlop; for example, a touchSlop of 5 gives 30. A move counts as leaving the key
   * only once it reaches this distance from the anchor on either axis.
   */
  public static int moveSlop;
  public static short lastKeyIndex;
  /**
   * The committed key event. commitKeyOutput copies keyInput into it, and onTouchRelease sends
   * swipe and candidate codes through it; bindServices binds it.
   */
  public static Candidate2 keyOutput;
  /**
   * The key event being built during the current touch. setKeyInput and updateKeyState fill it,
   * and it is reset whenever the touch leaves the key, slides or is swiped away.
   */
  public static Candidate2 keyInput;
  public static boolean skinWeightsApplied;
  public static InputModeController imeSettings;
  public static ImePanelState panelState;
  public static ImeInputController imeContext;
  public static CandidateView4 suggestionSession;
  public static InputSession gestureHelper;
  /**
   * Per-letter touch weights: entries 0 to 25 belong to codes 'a' to 'z' in findHitKey, and entry
   * 26 is forced to 1 when digit long press is unsupported. A value of 1 leaves a letter's hit
   * area as it is.
   */
  public static byte[] skinWeights;
  /**
   * The colour of the centre pixel of the key with code 116, as sampleKeyColor rendered it. It is
   * passed to the drawer in onFillDrawParams.
   */
  public static int sampledKeyColor;
  /**
   * The current touch point, shared by all panels. It follows the finger in handleTouchMove, while
   * the anchor below stays at the down point.
   */
  public static int touchX;
  public static int touchY;
  /**
   * The point where the touch went down. Slop, swipe and direction tests measure from it, and a
   * recognised swipe moves it to the release point.
   */
  public static int anchorX;
  public static int anchorY;
  public static boolean[] digitFlagsB;
  /**
   * A single scratch rect shared by all panels. setHitRect rewrites it for every hit test.
   */
  public static Rect hitRect;

  /**
   * Times of the last two drag steps in the candidate area. On release, the time since
   * previousMoveTime gives the candidate view the duration of the final fling.
   */
  public long lastMoveTime;
  public PointPredicate pointPredicate;
  public Handler longPressHandler;
  public LongPressTask longPressTask;
  /**
   * Set by LongPressTask when the long-press predicate accepts the down point. While it is set,
   * onTouchRelease commits nothing.
   */
  public boolean longPressFired;
  public TouchHandler touchHandler;
  public Handler hoverHandler;
  public HoverTask hoverTask;
  /**
   * Set by HoverTask when a long hover was handled. On hover exit, it makes the exit count as
   * handled unless a voice button is under the pointer.
   */
  public boolean hoverConsumed;
  /**
   * Index into getSubKeys for the key being built; 0 means the main key itself. setCurrentKey
   * clears it before updateKeyState recomputes it.
   */
  public short subKeyIndex;
  /**
   * Time of the last touch down. It is used for the swipe time limit and as the fallback start of
   * a candidate fling.
   */
  public long downTime;
  /**
   * Grows by one plus the step for each single-touch move and stops growing from 10000 on. A swipe
   * on release needs more than one move.
   */
  public int moveCount;
  /**
   * Valid only while drawPanelContent runs, so that onFillDrawParams can hand them to the drawer;
   * outside that they are null and 0.
   */
  public Paint drawPaint;
  public int drawOffset;
  public DrawCallbacks drawCallbacks;
  /**
   * A scratch rect that findHitKey fills with each key's weighted bounds. refreshState recreates
   * it.
   */
  public Rect hitBounds;
  /**
   * Set when a down lands on a modifier key and the core modifier was begun. handleTouchUp ends
   * the modifier and clears it.
   */
  public boolean modifierPressed;
  /**
   * Name of the accessibility item that performAccessibilityAction should focus next. refreshState
   * clears it.
   */
  public String pendingAccessibilityAction;
  /**
   * 1 when the last focused accessibility item lies below the one before it, -1 when it lies
   * above.
   */
  public int scrollDirection;
  public Rect lastFocusRect;
  public CandidateView3 candidateView;
  public Supplier3<VoiceBarBounds> voiceBarHolder;
  public TextDrawer faceView;
  public Pattern letterPattern;
  public List<TextDrawer> extraFaceViews;
  /**
   * Labels and values that applyListItems passes as the default list tables. refreshState chooses
   * them from the user list, the key set or string arrays.
   */
  public String[] listItems;
  public String[] listValues;
  /**
   * The paint's colour filter before onBeforeDrawKey tinted a key. onAfterDrawKey puts it back.
   */
  public ColorFilter savedColorFilter;
  /**
   * Night-mode tints, created once on first use, for space-like keys in their normal and pressed
   * states.
   */
  public LightingColorFilter normalTint;
  /**
   * Whether the down landed on the key whose main code is 983078. Together with a language switch
   * in progress, it makes isInteractive false.
   */
  public boolean anchorTouched;
  public LightingColorFilter pressedTint;
  /**
   * Whether the down landed in the candidate area. Moves then drag the candidates, and the release
   * commits a candidate instead of a key.
   */
  public boolean candidateTouched;
  /**
   * Whether the down landed in the drag zone. With the base isInDragZone returning false, it is
   * only ever set by subclasses.
   */
  public boolean dragTouched;
  /**
   * Where the key preview is anchored: the key's horizontal centre, and either its top or one key
   * height above the touch for an upward slide.
   */
  public int previewX;
  public int previewY;
  /**
   * True for a single-finger down on a key whose code passes isModifierCode.
   */
  public boolean holdable;
  /**
   * When true, downs skip the candidate, anchor and drag tests and no long press is scheduled. The
   * tracker then gets pageIndex - 1 as the pointer.
   */
  public boolean multiTouch;
  public int pageIndex;
  public int facadeColor;
  /**
   * When set, a letter A to Z chosen from a slide slot is sent ORed with 0x80000. It also gates
   * the onKeyInputAt hook.
   */
  public boolean upperCase;
  /**
   * True only for current type 33 with digit long press supported and a non-temporary mode. It
   * gates the digit long-press tables and symbol encoding.
   */
  public boolean keyboardReady;
  /**
   * Allows the symbol and digit long-press codes in setKeyInput. refreshState clears it unless the
   * input mode is temporary.
   */
  public boolean symbolLongPress;
  /**
   * The key that touch exploration is over. dispatchSelectionEvent sends it the exit event when
   * the pointer moves on to another key.
   */
  public KeyItem2 hoveredKey;
  /**
   * The bounds of the last inline label drawn by drawInlineLabel; getPreviewRect returns it.
   */
  public Rect tmpPreviewRect;
  public long previousMoveTime;
  public boolean isDirty;
  /**
   * The touch region of the previous hover event: 1 candidates, 2 keys, 3 drag zone, 0 none. A
   * change triggers the synthetic exit and enter pair.
   */
  public byte hoverRegion;
  public MultiKeyTracker keyTracker;
  public BitmapDrawable modeIcon;
  public Paint.FontMetricsInt fontMetrics;
  public PanelKeyFilter keyFilter;
  /**
   * Cleared and refilled on every onEndDraw. The order is voice bar buttons, then candidate items,
   * then keys.
   */
  public List<ViewRegion> accessibilityItems;
  /**
   * The last voice-button label that was spoken, kept so that hover moves over the same button do
   * not repeat it.
   */
  public String lastAnnounced;
  /**
   * The voice bar button under the hover point: 1 setting, 2 language, 3 close, -1 none.
   */
  public byte voiceButtonIndex;
  /**
   * Set at the end of refreshState and cleared by initKeyboard and destroyPanel. Touch and draw
   * entry points return at once while it is false.
   */
  public boolean ready;
  public byte keyboardType;
  public int initX;
  public int initY;
  public KeyboardUi.GestureHandler gestureHandler;

  static {
    // hitRect is created once for the class, since every panel shares it.
    AppMethodBeat.i(141023);
    hitRect = new Rect();
    AppMethodBeat.o(141023);
  }

  /**
   * Runs the same field setup as the other constructors, then initKeyboard records appState as
   * keyboardType, creates the drawer and loads the mapped keymap. For appState 0, panelState must
   * already be bound, because its scale mode is read.
   */
  public KeyboardPanel(byte appState) {
    AppMethodBeat.i(140880);
    initAccessibilityNodes();
    this.isDirty = false;
    this.hoverRegion = 0;
    this.keyTracker = new MultiKeyTracker(this, this);
    this.modeIcon = null;
    this.fontMetrics = new Paint.FontMetricsInt();
    this.keyFilter = null;
    this.accessibilityItems = new ArrayList<>();
    this.lastAnnounced = "";
    this.voiceButtonIndex = -1;
    initKeyboard(appState);
    AppMethodBeat.o(140880);
  }

  /**
   * gestureHandler is stored before initKeyboard, so the handler already receives the
   * onKeymapTypeChanged and onKeymapSwitched calls made while the keymap loads.
   */
  public KeyboardPanel(byte appState, KeyboardUi.GestureHandler paramb) {
    AppMethodBeat.i(140881);
    initAccessibilityNodes();
    this.isDirty = false;
    this.hoverRegion = 0;
    this.keyTracker = new MultiKeyTracker(this, this);
    this.modeIcon = null;
    this.fontMetrics = new Paint.FontMetricsInt();
    this.keyFilter = null;
    this.accessibilityItems = new ArrayList<>();
    this.lastAnnounced = "";
    this.voiceButtonIndex = -1;
    this.gestureHandler = paramb;
    initKeyboard(appState);
    AppMethodBeat.o(140881);
  }

  /**
   * Stores the two coordinates in initX and initY before loading the keymap; otherwise the same as
   * the single-argument constructor.
   */
  public KeyboardPanel(byte appState, int paramInt1, int paramInt2) {
    AppMethodBeat.i(140882);
    initAccessibilityNodes();
    this.isDirty = false;
    this.hoverRegion = 0;
    this.keyTracker = new MultiKeyTracker(this, this);
    this.modeIcon = null;
    this.fontMetrics = new Paint.FontMetricsInt();
    this.keyFilter = null;
    this.accessibilityItems = new ArrayList<>();
    this.lastAnnounced = "";
    this.voiceButtonIndex = -1;
    this.initX = paramInt1;
    this.initY = paramInt2;
    initKeyboard(appState);
    AppMethodBeat.o(140882);
  }

  /**
   * A panel shown inside root, on root's context. Like the constructor without arguments, it
   * skips initKeyboard.
   */
  public KeyboardPanel(View root) {
    super(root.getContext());
    initAccessibilityNodes();
    this.isDirty = false;
    this.hoverRegion = 0;
    this.keyTracker = new MultiKeyTracker(this, this);
    this.modeIcon = null;
    this.fontMetrics = new Paint.FontMetricsInt();
    this.keyFilter = null;
    this.accessibilityItems = new ArrayList<>();
    this.lastAnnounced = "";
    this.voiceButtonIndex = -1;
    this.ready = false;
    this.keyboardType = 14;
  }

  /**
   * Leaves drawCallbacks null until ensurePanelManager or switchKeymap creates it, so the getters
   * that read the drawer need one of those first. keyboardType 14 also disables the list hint in
   * applyListItems.
   */
  public KeyboardPanel() {
    AppMethodBeat.i(140886);
    initAccessibilityNodes();
    this.isDirty = false;
    this.hoverRegion = 0;
    this.keyTracker = new MultiKeyTracker(this, this);
    this.modeIcon = null;
    this.fontMetrics = new Paint.FontMetricsInt();
    this.keyFilter = null;
    this.accessibilityItems = new ArrayList<>();
    this.lastAnnounced = "";
    this.voiceButtonIndex = -1;
    this.ready = false;
    this.keyboardType = 14;
    AppMethodBeat.o(140886);
  }

  /**
   * Sets all 27 weights back to the neutral value 1, which findHitKey's switch leaves unadjusted.
   * It does nothing when no weights were ever set.
   */
  public static final void resetSkinWeights() {
    if (skinWeights != null) {
      for (byte i = 0; i < 27; i++) {
        skinWeights[i] = 1;
      }
    }
    skinWeightsApplied = false;
  }

  /**
   * Static setters and getter that let the inner runnables reach the panel's fields; each setter
   * returns the value it stored.
   */
  public static boolean setHoverConsumed(KeyboardPanel panel, boolean consumed) {
    panel.hoverConsumed = consumed;
    return consumed;
  }

  public static PointPredicate getPointPredicate(KeyboardPanel panel) {
    return panel.pointPredicate;
  }

  public static boolean setLongPressFired(KeyboardPanel panel, boolean fired) {
    panel.longPressFired = fired;
    return fired;
  }

  /**
   * Resolves a keyboard type to the keymap id that initKeyboard loads.
   */
  public static byte mapSkinId(byte type) {
    AppMethodBeat.i(140887);
    byte keymapId = KeymapResolver.getInstance().resolve(type);
    AppMethodBeat.o(140887);
    return keymapId;
  }

  /**
   * Copies the service's controllers and key events into the static fields that every panel reads.
   * It must run before any panel refreshes or takes a touch, and imeContext must be non-null here.
   */
  public static final void bindServices(ImeService imeService) {
    AppMethodBeat.i(140888);
    imeSettings = imeService.inputModeController;
    panelState = imeService.panelState;
    imeContext = imeService.inputController;
    suggestionSession = imeContext.getPanelManager();
    gestureHelper = imeContext.inputMonitor;
    keyInput = imeContext.keyEventA;
    keyOutput = imeContext.keyEventB;
    AppMethodBeat.o(140888);
  }

  /**
   * Copies the given weights into the static 27-entry table, creating the table on first use. Null
   * input changes nothing, and input of another length keeps the current entries. Entry 26 is then
   * forced to 1 when digit long press is unsupported.
   */
  public static final void setSkinWeights(byte[] paramArrayOfByte) {
    if (paramArrayOfByte != null) {
      if (skinWeights == null) {
        skinWeights = new byte[27];
      }
      if (skinWeights.length == paramArrayOfByte.length) {
        for (int i = 0; i < paramArrayOfByte.length; i++) {
          skinWeights[i] = paramArrayOfByte[i];
        }
      }
      if (!ImeSettingsLoader.isDigitLongPressSupported) {
        skinWeights[26] = 1;
      }
    }
  }

  /**
   * The code a key sends from a slot (1 left, 2 main, 3 right, as in findKeyByCode). A null key
   * gives 0. The key with code 983078 is remapped to 1044513 from slot 1 and 1044514 from slot 3
   * only while some language is not installed; everything else comes from the key's own getCode.
   */
  public static int getKeyValue(KeyItem2 paramKeyItem2, byte paramByte) {
    AppMethodBeat.i(141006);
    if (paramKeyItem2 == null) {
      AppMethodBeat.o(141006);
      return 0;
    }
    if ((paramKeyItem2.code == 983078)
        && (LanguageManager.getInstance().countNotInstalled() > 0)) {
      if (paramByte == 1) {
        AppMethodBeat.o(141006);
        return 1044513;
      }
      if (paramByte == 3) {
        AppMethodBeat.o(141006);
        return 1044514;
      }
    }
    int value = paramKeyItem2.getCode(paramByte);
    AppMethodBeat.o(141006);
    return value;
  }

  /**
   * The tracker's first and second pressed keys; onFillDrawParams passes them as the drawer's
   * primary and secondary keys.
   */
  public short getSecondaryKey() {
    AppMethodBeat.i(140946);
    short key = this.keyTracker.getFirstKey();
    AppMethodBeat.o(140946);
    return key;
  }

  /**
   * Sends the panel bounds with the true flag, whereas restartPanel resets the config and sends
   * false.
   */
  public void reloadKeymap() {
    AppMethodBeat.i(141001);
    sendPanelEvent(true);
    AppMethodBeat.o(141001);
  }

  public short getTertiaryKey() {
    AppMethodBeat.i(140947);
    short key = this.keyTracker.getSecondKey();
    AppMethodBeat.o(140947);
    return key;
  }

  public KeyMapParams getCurrentPanel() {
    AppMethodBeat.i(140968);
    KeyMapParams panel = this.drawCallbacks.getPanel();
    AppMethodBeat.o(140968);
    return panel;
  }

  /**
   * Key count of the current panel section, or 0 when no keymap or section is loaded. The key
   * loops in this class run from this value down to 1.
   */
  public short getKeyCount() {
    AppMethodBeat.i(140971);
    if ((this.drawCallbacks.getPanel() != null)
        && (this.drawCallbacks.getPanel().panel != null)) {
      short count = this.drawCallbacks.getPanel().panel.keyCount;
      AppMethodBeat.o(140971);
      return count;
    }
    AppMethodBeat.o(140971);
    return 0;
  }

  public Rect getHitBounds() {
    return this.hitBounds;
  }

  /**
   * A gesture handler with a custom height overrides the panel. Otherwise the section bounds'
   * height is cut to a short, and 0 is returned without bounds. The drawer must already hold a
   * keymap.
   */
  public short getKeyboardHeight() {
    AppMethodBeat.i(140998);
    if ((gestureHandler != null) && (gestureHandler.hasCustomHeight())) {
      short height = gestureHandler.getCustomHeight();
      AppMethodBeat.o(140998);
      return height;
    }
    if ((drawCallbacks.getPanel().panel != null) && (drawCallbacks.getPanel().panel.bounds != null)) {
      short height = (short) drawCallbacks.getPanel().panel.bounds.height();
      AppMethodBeat.o(140998);
      return height;
    }
    AppMethodBeat.o(140998);
    return 0;
  }

  public KeyboardUi.GestureHandler getSkinRenderer() {
    return this.gestureHandler;
  }

  public short getKeyboardWidth() {
    AppMethodBeat.i(141009);
    if ((drawCallbacks.getPanel().panel != null) && (drawCallbacks.getPanel().panel.bounds != null)) {
      short width = (short) drawCallbacks.getPanel().panel.bounds.width();
      AppMethodBeat.o(141009);
      return width;
    }
    AppMethodBeat.o(141009);
    return 0;
  }

  /**
   * Weights are returned only while touch correction is on, so the drawer gets null otherwise even
   * when weights exist.
   */
  public final byte[] getSkinWeights() {
    AppMethodBeat.i(140925);
    if (drawCallbacks.isTouchCorrectionEnabled()) {
      byte[] weights = skinWeights;
      if (weights != null) {
        AppMethodBeat.o(140925);
        return weights;
      }
    }
    AppMethodBeat.o(140925);
    return null;
  }

  public int getKeyStateIndex() {
    AppMethodBeat.i(140960);
    short key = this.keyTracker.getActiveKey();
    AppMethodBeat.o(140960);
    return key;
  }

  /**
   * Looks up the layout for the current panel's map id from ScaleConfigProvider.
   */
  public DeviceLevel getCurrentKeymap() {
    AppMethodBeat.i(140961);
    DeviceLevel loader = ScaleConfigProvider.getLayoutAt((int) getCurrentPanel().getMapId());
    AppMethodBeat.o(140961);
    return loader;
  }

  /**
   * Tries icon slot 1, then slot 4; null when neither exists.
   */
  public final DrawableItem findSlotIconView() {
    AppMethodBeat.i(141012);
    DrawableItem view = findSlotView(IconSlot.of((byte) 1));
    DrawableItem result = view == null ? findSlotView(IconSlot.of((byte) 4)) : view;
    AppMethodBeat.o(141012);
    return result;
  }

  /**
   * A copy of the section bounds, made only when privacy is ready and the mini map is off.
   * onBeginDraw widens its clip to include it.
   */
  public Rect getPreviewBounds() {
    AppMethodBeat.i(141019);
    if ((ImeGlobal.isPrivacyReady) && (!ImeGlobal.isMiniMapMode())) {
      Rect rect = new Rect(getCurrentPanel().panel.bounds);
      AppMethodBeat.o(141019);
      return rect;
    }
    AppMethodBeat.o(141019);
    return null;
  }

  /**
   * Height of the main candidate region's bounds, or 0 when the panel has no candidate region or
   * bounds.
   */
  public int getCandidateRegionHeight() {
    AppMethodBeat.i(141008);
    if ((getCurrentPanel().getKeyInfo() != null) && (getCurrentPanel().getKeyInfo().bounds != null)) {
      int height = getCurrentPanel().getKeyInfo().bounds.height();
      AppMethodBeat.o(141008);
      return height;
    }
    AppMethodBeat.o(141008);
    return 0;
  }

  public Rect getPreviewRect() {
    return this.tmpPreviewRect;
  }

  /**
   * Null while the current input mode is 1 or more, and without a section; otherwise the section's
   * own icon view.
   */
  public final DrawableItem getDefaultIconView() {
    AppMethodBeat.i(141017);
    if (DeviceLevel.getCurrentInputMode() >= 1) {
      AppMethodBeat.o(141017);
      return null;
    }
    if (getCurrentPanel().panel == null) {
      AppMethodBeat.o(141017);
      return null;
    }
    DrawableItem view = getCurrentPanel().panel.getIconView();
    AppMethodBeat.o(141017);
    return view;
  }

  public boolean hasPanelIconView() {
    AppMethodBeat.i(141010);
    boolean hasView = getPanelIconView() != null;
    AppMethodBeat.o(141010);
    return hasView;
  }

  /**
   * True while the tracker holds any pressed key or a touch is in the candidate area.
   */
  public final boolean hasPendingKey() {
    AppMethodBeat.i(140956);
    boolean pending = (getTertiaryKey() != 0) || (getSecondaryKey() != 0) || (this.candidateTouched);
    AppMethodBeat.o(140956);
    return pending;
  }

  public boolean isHighlightEnabled() {
    AppMethodBeat.i(140994);
    boolean enabled = this.drawCallbacks.isHighlightEnabled();
    AppMethodBeat.o(140994);
    return enabled;
  }

  /**
   * Index 0 from the tracker means no active key, so only positive indices are looked up.
   */
  public final boolean isCurrentKeyMappable() {
    AppMethodBeat.i(140935);
    short key = this.keyTracker.getActiveKey();
    if (key > 0) {
      boolean mappable = getKeys()[key].mappable;
      AppMethodBeat.o(140935);
      return mappable;
    }
    AppMethodBeat.o(140935);
    return false;
  }

  /**
   * Rebuilds every per-layout piece of state for the keymap now in the drawer: candidate lists,
   * colours, slops, digit tables, candidate heights and handlers. The gesture handler is told at
   * the start and the end, and ready is set last, so touches and draws stay ignored until the
   * rebuild is complete.
   */
  public void refreshState() {
    AppMethodBeat.i(140889);
    setAccessibilityAction("");
    if (gestureHandler != null) {
      gestureHandler.onRefreshStart();
    }
    setActive(true);
    // A hold is dropped only when trace mode is on or an input type change is pending (see
    // isEnabledFlag).
    if (isEnabledFlag()) {
      cancelHold();
    }
    InputTypeTracker.getInstance().commit();
    this.drawCallbacks.resetState();
    this.drawCallbacks.setEnabled(false);
    this.upperCase = false;
    this.listItems = null;
    this.listValues = null;
    this.anchorTouched = false;
    this.candidateTouched = false;
    this.dragTouched = false;
    this.holdable = false;
    // A temporary input mode keeps the symbol long-press setting from the previous layout.
    if (!imeSettings.isTemporary()) {
      this.symbolLongPress = false;
    }
    panelState.applyOrientation(AppConfig3.isPortrait, drawCallbacks.getPanel().getKeySet() == null ? null : drawCallbacks.getPanel().getKeySet().style);

    // AppConfig3.minWidth receives the main panel's height, or 0 without bounds; candHeight below
    // reads it back.
    if (shouldUpdateHeight()) {
      AppConfig3.minWidth = ((drawCallbacks.getPanel().panel != null) && (drawCallbacks.getPanel().panel.bounds != null) ? (short) drawCallbacks.getPanel().panel.bounds.height() : (short) 0);
    }

    // With colour sync on, the key colour falls back to 0 when the section has no background
    // style.
    if (ImeSettingsLoader.isColorSyncEnabled) {
      this.facadeColor = 0;
      FacadeDrawer keyFacade;
      // The panel's one style reference is its background style (PanelSection key 96); its
      // facade is the shape that StyleIndex.styleOf gives, as InputBarView reads a style's color.
      if ((drawCallbacks.getPanel().panel != null) && (drawCallbacks.getPanel().panel.background != null)) {
        keyFacade = StyleIndex.styleOf(drawCallbacks.getPanel().panel.background);
      } else {
        keyFacade = null;
      }
      if (keyFacade != null) {
        // Input modes above 1 whose current panel has flag 64 take the tab start colour instead of
        // the style's text colour.
        if ((DeviceLevel.getCurrentInputMode() > 1) && (DeviceLevel.getCurrentPanel().hasFlag(64))) {
          this.facadeColor = DeviceLevel.getCurrentPanel().tabStartColor;
        } else {
          this.facadeColor = keyFacade.textColor;
        }
      }
      AbstractImeTouchView.setKeyColor(this.facadeColor);
    }

    panelState.applyPanelMode(getCurrentPanel().getPanelMode());

    // Without a key set there is no candidate list: row mode 0, not expandable, and the list
    // fields stay null.
    if (getCurrentPanel().getKeySet() == null) {
      SettingsManager2.getCandidateState().setRowMode((byte) 0);
      SettingsManager2.getCandidateState().setExpandable(false);
    } else {
      // The candidate view is created once and reused across refreshes; the main/sub list variant
      // is used when ImeGlobal.useMainSubList says so.
      if (candidateView == null) {
        if (ImeGlobal.useMainSubList()) {
          candidateView = new MainSubListWrapper();
        } else {
          candidateView = new CandidateView3();
        }
      }
      candidateView.applyStyleFlagged(getCurrentPanel().getKeySet(), isStyleFlagged());
      SettingsManager2.getCandidateState().setScrollRange((short) candidateView.scrollRange);
      candidateView.clearSelection();
      // listType chooses rows and expansion: 0 gives one expandable row, 1 one fixed row, 2 two
      // expandable rows, 3 two fixed rows. Other values keep the earlier row mode.
      switch (getCurrentPanel().getKeySet().listType) {
        case 0:
          SettingsManager2.getCandidateState().setRowMode((byte) 1);
          SettingsManager2.getCandidateState().setExpandable(true);
          break;
        case 1:
          SettingsManager2.getCandidateState().setRowMode((byte) 1);
          SettingsManager2.getCandidateState().setExpandable(false);
          break;
        case 2:
          SettingsManager2.getCandidateState().setRowMode((byte) 2);
          SettingsManager2.getCandidateState().setExpandable(true);
          break;
        case 3:
          SettingsManager2.getCandidateState().setRowMode((byte) 2);
          SettingsManager2.getCandidateState().setExpandable(false);
          break;
        default:
          break;
      }

      String[] localObject = ListEditStore.getItems((byte) imeSettings.typeGroup);

      // The user's list is used when it has more than one entry, or a single entry that is not
      // blank after trimming. Otherwise the key set's labels and values are used.
      if ((localObject != null) && (((localObject.length == 1) && (!localObject[0].trim().equals(""))) || (localObject.length > 1))) {
        this.listValues = localObject;
        this.listItems = localObject;
      } else {
        this.listItems = getCurrentPanel().getKeySet().labels;
        this.listValues = getCurrentPanel().getKeySet().values;
      }

      // In one-row mode with type group 16, feature flag 74 chooses the LISTURL array and flag 29
      // the LISTPSWD array, with 74 taking precedence. Any other row mode drops both lists.
      if (SettingsManager2.getCandidateState().getRowMode() == 1) {
        if (imeSettings.typeGroup == 16) {
          Context context = ImeGlobal.imeService;
          boolean[] flags = ImeGlobal.featureFlags;
          if (flags[74]) {
            this.listItems = context.getResources().getStringArray(com.baidu.input_vivo.R.array.LISTURL);
            this.listValues = this.listItems;
          } else if (flags[29]) {
            this.listItems = context.getResources().getStringArray(com.baidu.input_vivo.R.array.LISTPSWD);
            this.listValues = this.listItems;
          }
        }
      } else {
        this.listItems = null;
        this.listValues = null;
      }
    }

    // Only a section with a mapping publishes it as the global keymap holder.
    if (getCurrentPanel().getMapping() == null) {
      panelState.hasKeymapHolder = false;
    } else {
      panelState.hasKeymapHolder = true;
      ImeGlobal.keymapHolder = getCurrentPanel().getMapping();
    }

    // Zeroes the shared touch and anchor points only when the panel state asks for it on refresh.
    if (panelState.resetOnRefresh) {
      touchX = 0;
      touchY = 0;
      anchorX = 0;
      anchorY = 0;
    }

    this.multiTouch = false;
    this.isDirty = false;
    this.pageIndex = 0;
    // Fresh scratch rects for hit testing and label bounds on each refresh.
    this.hitBounds = new Rect();
    this.tmpPreviewRect = new Rect();

    // Feature flags 7 and 8 are cleared on every refresh.
    boolean[] localBooleanArray = ImeGlobal.featureFlags;
    localBooleanArray[7] = false;
    localBooleanArray[8] = false;

    // For example, a cached shape type of 4 gives a hit square of 8 by 8 around the touch and a
    // move slop of 24.
    touchSlop = ImeGlobal.cachedShapeType;
    moveSlop = touchSlop * 6;

    this.keyboardReady = ((imeSettings.currentType == 33) && (ImeSettingsLoader.isDigitLongPressSupported) && (!imeSettings.isTemporary()));

    // The digit tables are built when they do not yet exist, or when the handwriting flag is set
    // (it is cleared here, so the next refresh skips the rebuild). Each of the characters '0' to
    // '9' (48 to 57) is tried through decodeKey and encodeKey with a shared 128-byte buffer, and a
    // positive result marks index i2 - 48.
    if (((digitFlagsB == null) || (ImeGlobal.isHandwritingOn)) && (ImeGlobal.isLoggedIn) && (keyboardReady) && (imeSettings.getSubMode() == InputModeController.SUB_MODE_HALF)) {
      ImeGlobal.isHandwritingOn = false;
      byte[] buffer = new byte[128];
      digitFlagsB = new boolean[10];
      digitFlagsA = new boolean[10];
      for (int i2 = 48; i2 < 58; i2++) {
        ImeInputListener mapper = ImeGlobal.imeService.inputController.getCandidateController();
        byte digit = (byte) i2;
        if (mapper.decodeKey(digit, buffer) > 0) {
          digitFlagsB[i2 - 48] = true;
        }
        if (ImeGlobal.imeService.inputController.getCandidateController().encodeKey(digit, buffer) > 0) {
          digitFlagsA[i2 - 48] = true;
        }
      }
    }

    byte candidateMode = this.drawCallbacks.getCandidateMode(getCurrentPanel().getMapId());
    // Only a positive candidate mode sets a height. Compact candidate state derives the maximum
    // height through ScrollHelper; otherwise the height from above is used as it is.
    if (candidateMode > 0) {
      int candHeight = AppConfig3.minWidth;
      int maxHeight = SettingsManager2.getCandidateState().isCompact() ? ScrollHelper.computeMaxHeight(candidateMode, candHeight) : candHeight;
      this.drawCallbacks.setCandidateMode(candidateMode, maxHeight);
    }
    // Two-row candidate lists in mode 2 make sure the pool holds as many entries as the drawer's
    // cache count.
    if ((candidateMode == 2) && (SettingsManager2.getCandidateState().getRowMode() == 2)) {
      int cacheCount = this.drawCallbacks.getCacheCount(true);
      if (cacheCount > 0) {
        // The pool is a candidate list held by SettingsManager2.
        SettingsManager2.getCandidateCache().getPool().ensureCapacity(cacheCount);
      }
    }

    // The default typeface and custom-font state are set only once, while no default typeface
    // exists.
    if (FacadeDrawer.defaultTypeface == null) {
      SettingsManager2.getCandidateState().setCustomFont(isCustomFontEnabled());
      FacadeDrawer.setDefaultTypeface(DialogHelper.getCurrentTypeface());
    }

    imeSettings.setDirty(false);
    // New handlers on each refresh; Handler() binds to the calling thread's looper, so
    // refreshState must run on a looper thread.
    this.longPressHandler = new Handler();
    this.hoverHandler = new Handler();
    if (this.gestureHandler != null) {
      this.gestureHandler.onRefreshEnd();
    }

    VIVOUtils.onKeyboardRefreshed();
    // Candidates are refreshed and the space hint applied before ready is set, so the first touch
    // sees the final keys.
    refreshCandidates();
    initSpecialKeys();
    this.ready = true;
    AppMethodBeat.o(140889);
  }

  /**
   * Marks whether the layout has a candidate region and, if so, makes sure the face views exist
   * and rebinds the main one. A positive float mode forces layout mode 0; extra face views are
   * only refreshed.
   */
  public void updateCandidates() {
    AppMethodBeat.i(140894);
    updatePanelFlag();
    if (panelState.hasCandidateRegion) {
      if (faceView == null) {
        createKeyViews();
      }
      faceView.setLayoutMode(ImeGlobal.floatMode > 0 ? (short) 0 : getCurrentPanel().getLayoutMode());
      faceView.bindRegion(getCurrentPanel().getKeyInfo());
      if (!CollectionUtils2.isEmpty(extraFaceViews)) {
        for (TextDrawer view : extraFaceViews) {
          view.refresh();
        }
      }
    }
    AppMethodBeat.o(140894);
  }

  public void flushKeyboardLog() {
    AppMethodBeat.i(140999);
    // Flushing SettingsManager2's store commits it as one change.
    SettingsManager2.getFacadeStore().flush();
    AppMethodBeat.o(140999);
  }

  /**
   * Fills accessibilityItems, which onEndDraw has just cleared. It does nothing while the tip
   * manager is disabled. Voice bar buttons whose rect starts at a left edge above 0 come first,
   * then the candidate view's items, then one item per key in array order.
   */
  public final void buildAccessibilityNodes() {
    AppMethodBeat.i(140937);
    if (!ImeGlobal.accessibilityTipManager.isEnabled()) {
      AppMethodBeat.o(140937);
      return;
    }
    if (CardUtilsKt.isKindZ(this)) {
      Rect bounds1 = new Rect();
      Rect bounds2 = new Rect();
      Rect bounds3 = new Rect();
      this.voiceBarHolder.get().getSettingBounds(bounds1);
      if (bounds1.left > 0) {
        ViewRegion node1 = new ViewRegion(AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_voice_setting));
        node1.setBounds(bounds1);
        accessibilityItems.add(node1);
        if ((keyboardType == 21) && (!VIVOUtils.isVoiceOffsetDisabled())) {
          ImeGlobal.accessibilityTipManager.setCandidateLeft(bounds1.left);
        }
      }
      this.voiceBarHolder.get().getLanguageBounds(bounds2);
      if (bounds2.left > 0) {
        ViewRegion node2 = new ViewRegion(AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_voice_language_choose));
        node2.setBounds(bounds2);
        accessibilityItems.add(node2);
      }
      this.voiceBarHolder.get().getCloseBounds(bounds3);
      if (bounds3.left > 0) {
        ViewRegion node3 = new ViewRegion(AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_voice_close));
        node3.setBounds(bounds3);
        accessibilityItems.add(node3);
      }
    }
    if ((candidateView != null) && (!candidateView.getAccessibilityItems().isEmpty())) {
      accessibilityItems.addAll(candidateView.getAccessibilityItems());
    }
    if (getKeys() == null) {
      AppMethodBeat.o(140937);
      return;
    }

    for (KeyItem2 item : getKeys()) {
      Rect desceRect = null;
      String desc;
      if (item != null) {
        desc = ImeGlobal.accessibilityTipManager.getKeyDescription(this, item);
        desceRect = item.touchBounds;
        // keys covering most of the panel are not announced
        if ((desceRect != null) && (desceRect.width() > getKeyboardWidth() / 2) && (desceRect.height() > getKeyboardHeight() / 2)) {
          continue;
        }
      } else {
        desc = null;
      }
      // A null key still yields an item, with an empty description and a zero rect.
      if (desceRect == null) {
        desceRect = new Rect(0, 0, 0, 0);
      }
      if (desc == null) {
        desc = "";
      }
      // Item tops are clamped to at least 5.
      if (desceRect.top < 5) {
        desceRect.top = 5;
      }
      addAccessibilityItem(item, desc, desceRect);
    }

    onAccessibilityNodesBuilt();
    AppMethodBeat.o(140937);
  }

  /**
   * Creates the drawer only when none exists, so it is kept across keymap switches.
   */
  public void ensurePanelManager() {
    AppMethodBeat.i(140934);
    if (this.drawCallbacks == null) {
      this.drawCallbacks = new DrawCallbacks(this);
    }
    AppMethodBeat.o(140934);
  }

  public void refreshPanel() {
    AppMethodBeat.i(140997);
    this.drawCallbacks.refresh();
    AppMethodBeat.o(140997);
  }

  /**
   * Forces a candidate style update and then lets the gesture handler react.
   */
  public void refreshCandidates() {
    AppMethodBeat.i(140936);
    updateImeCandidates(true);
    if (this.gestureHandler != null) {
      this.gestureHandler.onCandidatesRefreshed();
    }
    AppMethodBeat.o(140936);
  }

  /**
   * The observed value must be a DeviceLevel; anything else fails the cast.
   */
  @Override
  public void onChanged(Object value) {
    AppMethodBeat.i(141022);
    onKeymapLoaded((DeviceLevel) value);
    AppMethodBeat.o(141022);
  }

  /**
   * Keymap 86 skips the layout type step but is still switched to.
   */
  public void loadKeymap(byte keymapId) {
    AppMethodBeat.i(140884);
    if (keymapId != 86) {
      applyKeymapType(keymapId);
    }
    switchKeymap(keymapId);
    AppMethodBeat.o(140884);
  }

  /**
   * Without a gesture handler this is true when the swipe mode is positive and the panel is not
   * dirty. onTouchRelease uses it as the first gate for swipe recognition.
   */
  public boolean isPanelAnimating() {
    AppMethodBeat.i(140906);
    if (gestureHandler != null) {
      boolean animating = gestureHandler.isAnimating();
      AppMethodBeat.o(140906);
      return animating;
    }
    boolean animating = (ImeSettingsLoader.swipeMode > 0) && (!this.isDirty);
    AppMethodBeat.o(140906);
    return animating;
  }

  public void applyKeymapType(byte skinType) {
    AppMethodBeat.i(140885);
    ScaleConfigProvider.applyLayout(skinType);
    if (this.gestureHandler != null) {
      this.gestureHandler.onKeymapTypeChanged(skinType);
    }
    AppMethodBeat.o(140885);
  }

  /**
   * Draws nothing before refreshState completes. A gesture handler can draw before and after the
   * panel and decides, through shouldDrawPanel, whether the keys are drawn at all.
   */
  public void drawGestureAndKeys(Canvas paramCanvas, Paint paramPaintFilter, int paramInt) {
    AppMethodBeat.i(140915);
    if (!this.ready) {
      AppMethodBeat.o(140915);
      return;
    }
    if (this.gestureHandler != null) {
      this.gestureHandler.drawBefore(paramCanvas, paramPaintFilter, paramInt);
    }

    if (this.gestureHandler != null) {
      if (this.gestureHandler.shouldDrawPanel()) {
        drawPanelContent(paramCanvas, paramPaintFilter, paramInt);
      }
    } else {
      drawPanelContent(paramCanvas, paramPaintFilter, paramInt);
    }

    if (this.gestureHandler != null) {
      this.gestureHandler.drawAfter(paramCanvas, paramPaintFilter, paramInt);
    }
    AppMethodBeat.o(140915);
  }

  /**
   * True in trace mode, or when a pending input type is set (not -1) and differs from the current
   * one. For example, pending 3 with current 2 gives true, and pending -1 gives false.
   */
  public boolean isEnabledFlag() {
    AppMethodBeat.i(140892);
    if (ImeGlobal.isTraceMode()) {
      AppMethodBeat.o(140892);
      return true;
    }
    byte pending = InputTypeTracker.getInstance().getPendingType();
    byte current = InputTypeTracker.getInstance().getCurrentType();
    boolean changed = !(pending == -1 || pending == current);
    AppMethodBeat.o(140892);
    return changed;
  }

  /**
   * True only in input mode 1 with the assistant visible, not floating, current type 33 or 34,
   * half sub-mode, and preference key 366 on. updateKeyState then ignores the sub key.
   */
  public final boolean isSubKeyDisabled() {
    AppMethodBeat.i(140950);
    boolean disabled = false;
    if ((ImeGlobal.inputMode == 1) && (SettingsManager2.getCandidateState().isAssistantVisible()) && (!ImeGlobal.isFloatingKeyboard())) {
      byte type = imeSettings.currentType;
      if (((type == 33) || (type == 34)) && (imeSettings.getSubMode() == InputModeController.SUB_MODE_HALF)
          && (AppPrefs.defaultLog.getBoolean(PreferenceKeys.getInstance().getKey(366), false))) {
        disabled = true;
      }
    }
    AppMethodBeat.o(140950);
    return disabled;
  }

  /**
   * Vertical when the vertical distance from the anchor exceeds the horizontal one by more than
   * cipherMode. For example, dy 40 and dx 10 with cipherMode 8 give 30 > 8.
   */
  public final boolean isVerticalSwipe(int x, int y) {
    AppMethodBeat.i(140911);
    boolean vertical = Math.abs(y - anchorY) - Math.abs(x - anchorX) > AppConfig3.cipherMode;
    AppMethodBeat.o(140911);
    return vertical;
  }

  /**
   * Strictly inside moveSlop on both axes. This is the exact complement of isMovedBeyondSlop,
   * which uses >= on either axis.
   */
  public final boolean isInTouchSlop(int x, int y) {
    AppMethodBeat.i(140912);
    boolean inSlop = (Math.abs(x - anchorX) < moveSlop)
        && (Math.abs(y - anchorY) < moveSlop);
    AppMethodBeat.o(140912);
    return inSlop;
  }

  public boolean isCustomFontEnabled() {
    AppMethodBeat.i(140893);
    boolean enabled = !DialogHelper.isSystemFontActive();
    AppMethodBeat.o(140893);
    return enabled;
  }

  /**
   * False while the candidate area is touched, while the anchor key is touched during a language
   * switch, for keyboard types 18, 21, 22 and 27, or while a key is locked.
   */
  public boolean isInteractive() {
    AppMethodBeat.i(141020);
    byte type;
    boolean interactive;
    if (!candidateTouched && (!LanguageManager.getInstance().isSwitching() || !anchorTouched) && !candidateTouched
        && (type = keyboardType) != 18 && type != 21 && type != 27 && type != 22 && !panelState.keyLocked) {
      interactive = true;
    } else {
      interactive = false;
    }
    AppMethodBeat.o(141020);
    return interactive;
  }

  /**
   * Resets the host's IME config before sending the panel bounds, so the bounds are dispatched
   * against the fresh config.
   */
  public void restartPanel() {
    AppMethodBeat.i(141000);
    ServiceLocator2.get(ImeHost.class).getImeConfig().reset();
    sendPanelEvent(false);
    AppMethodBeat.o(141000);
  }

  /**
   * Applies the space hint rule to every main key and then every sub key. Empty sub keys stop
   * early, and empty main keys skip both.
   */
  public final void initSpecialKeys() {
    AppMethodBeat.i(140890);
    if ((getKeys() == null) || (getKeys().length == 0)) {
      AppMethodBeat.o(140890);
      return;
    }
    for (KeyItem2 key : getKeys()) {
      applySpaceFlag(key);
    }
    if ((getSubKeys() == null) || (getSubKeys().length == 0)) {
      AppMethodBeat.o(140890);
      return;
    }
    for (KeyItem2 key : getSubKeys()) {
      applySpaceFlag(key);
    }
    AppMethodBeat.o(140890);
  }

  /**
   * A gesture handler with its own back policy decides. Otherwise the back is drawn only when no
   * panel icon view exists.
   */
  public boolean shouldDrawBack() {
    AppMethodBeat.i(140918);
    if ((gestureHandler != null) && (gestureHandler.hasBackPolicy())) {
      boolean draw = gestureHandler.shouldDrawBack();
      AppMethodBeat.o(140918);
      return draw;
    }
    boolean needBack = !hasPanelIconView();
    Logger5.debug("PanelBackAnim", "need draw back==" + needBack);
    AppMethodBeat.o(140918);
    return needBack;
  }

  /**
   * Ends a single touch. It can recognise a horizontal swipe and send its key, commit a candidate,
   * or let the tracker finish the key; afterwards it clears the shared touch state and the area
   * flags.
   */
  public void onTouchRelease(int x, int y) {
    AppMethodBeat.i(140907);
    if (!this.ready) {
      AppMethodBeat.o(140907);
      return;
    }
    // Cancelled first, so a release before the long-press timeout stops it from firing.
    longPressHandler.removeCallbacks(longPressTask);
    // A long press that fired takes the release: no commit, and the state below is left as it is.
    if (longPressFired) {
      AppMethodBeat.o(140907);
      return;
    }
    if (isScrollBlocked()) {
      AppMethodBeat.o(140907);
      return;
    }
    boolean animating = isPanelAnimating();
    int pageChanged = 1;
    int swiped;
    // A swipe needs the isPanelAnimating gate, more than one recorded move, and swipes enabled;
    // the move count is used up here.
    if (animating && moveCount > 1 && ImeSettings2.swipeEnabled) {
      moveCount = 0;
      int dy = Math.abs(anchorY - y);
      int dx = Math.abs(anchorX - x);
      // Horizontal only when dx is at least twice dy; for example, dx 120 and dy 50 pass (120 >=
      // 100), while dy 70 does not.
      if (dx >= dy << 1) {
        short minDistance = ImeGlobal.swipeMinDistance;
        // the longer the swipe, the more time it is allowed to take
        int timeLimit = dx > minDistance ? 271 << (dx - minDistance) * 8 / AppConfig3.swipeUnit : 0;
        if (System.currentTimeMillis() - downTime < timeLimit) {
          SoundManager.getInstance().vibrate((short) 140);
          int startX = anchorX;
          // Swipe mode 2 flips SwipeModeSettings between modes 1 and 2 and sends 61448; other
          // modes send 61451. Both directions send the same code, and only swipeDirection tells
          // them apart (-1 leftward, 1 rightward).
          int code = 61448;
          if (startX > x) {
            if (ImeSettingsLoader.swipeMode == 2) {
              SwipeModeSettings.setMode(SwipeModeSettings.isMode(1) ? 2 : 1);
            } else {
              code = 61451;
            }
            keyOutput.sendKey(code);
            panelState.swipeDirection = -1;
            // The anchor moves to the release point and swipeConsumed makes later moves of this
            // gesture drop their key.
            anchorX = x;
            anchorY = y;
            ImeGlobal.swipeConsumed = true;
            swiped = 1;
          } else if (startX >= x) {
            swiped = 0;
          } else {
            if (ImeSettingsLoader.swipeMode == 2) {
              SwipeModeSettings.setMode(SwipeModeSettings.isMode(1) ? 2 : 1);
            } else {
              code = 61451;
            }
            keyOutput.sendKey(code);
            panelState.swipeDirection = 1;
            anchorX = x;
            anchorY = y;
            ImeGlobal.swipeConsumed = true;
            swiped = 1;
          }
        } else {
          swiped = 0;
        }
      } else {
        swiped = 0;
      }
    } else {
      swiped = 0;
    }
    touchX = x;
    touchY = y;
    // A recognised swipe returns here, after stopping holds, scrolling and the pending key.
    if (swiped != 0) {
      cancelHold();
      if (candidateView != null) {
        candidateView.stopScroll();
      }
      keyInput.reset();
      AppMethodBeat.o(140907);
      return;
    }
    if (!ImeGlobal.swipeConsumed) {
      // A touch that began in the candidate area with no key code commits a candidate; any other
      // touch lets the tracker finish its key in handleTouchUp.
      if (keyInput.code == 0 && candidateTouched) {
        cancelHold();
        // 0 means fewer than two drag steps were recorded, so the whole press from downTime counts
        // as the fling duration.
        if (previousMoveTime == 0L) {
          previousMoveTime = downTime;
        }
        // The page is read before onRelease so that a page change made by the release can be
        // detected.
        int page = candidateView.getPage();
        candidateView.onRelease(x, y);
        candidateView.setDuration(System.currentTimeMillis() - previousMoveTime);
        if (candidateView.isFlung()) {
          panelState.requestUpdate((byte) 3, true);
        }
        if (candidateView instanceof TouchScrollCallback) {
          ((TouchScrollCallback) candidateView).onTouchEnd(candidateTouched, touchX - anchorX, touchY - anchorY);
        }
        if (candidateView.isTapped()) {
          candidateView.onTap(page);
        } else {
          candidateView.setPressed(false);
          int newPage = candidateView.getPage();
          if (page == newPage) {
            pageChanged = 0;
          }
          boolean inSlop = isInTouchSlop(x, y);
          boolean inCandidates = isInCandidateArea(x, y);
          // Results 2 and 3 report the new page only when it changed; result 4 sends key 61455
          // through keyInput. Other results do nothing more here.
          byte result = candidateView.commitCandidate(newPage, inCandidates, keyInput, inSlop);
          if (result != 2 && result != 3) {
            if (result == 4) {
              keyInput.sendKey(61455);
            }
          } else if (pageChanged != 0) {
            onIndexChanged(newPage);
          }
        }
        // Copies keyInput into keyOutput when it holds a code, including the 61455 sent above.
        commitKeyOutput();
      } else {
        handleTouchUp();
      }
      handleInputAt(x, y);
      onTouchFinished();
    } else {
      cancelHold();
    }
    imeSettings.flush();
    // keyInput is kept while the tracker still holds a first key (another finger is down).
    if (getSecondaryKey() == 0) {
      keyInput.reset();
    }
    if (candidateView != null) {
      candidateView.stopScroll();
    }
    touchX = 0;
    touchY = 0;
    anchorX = 0;
    anchorY = 0;
    candidateTouched = false;
    this.anchorTouched = false;
    dragTouched = false;
    holdable = false;
    AppMethodBeat.o(140907);
  }

  /**
   * Without a gesture handler the height is updated on every refresh.
   */
  public boolean shouldUpdateHeight() {
    AppMethodBeat.i(140899);
    if (gestureHandler != null) {
      boolean update = gestureHandler.shouldUpdateHeight();
      AppMethodBeat.o(140899);
      return update;
    }
    AppMethodBeat.o(140899);
    return true;
  }

  /**
   * Reports the drawer's touch-correction flag.
   */
  public boolean isPanelReady() {
    AppMethodBeat.i(141016);
    boolean enabled = this.drawCallbacks.isTouchCorrectionEnabled();
    AppMethodBeat.o(141016);
    return enabled;
  }

  public void updatePanelFlag() {
    AppMethodBeat.i(140898);
    if (getCurrentPanel().getKeyInfo() == null) {
      panelState.hasCandidateRegion = false;
    } else {
      panelState.hasCandidateRegion = true;
    }
    AppMethodBeat.o(140898);
  }

  /**
   * Under the digit long-press setup (logged in, keyboardReady, half sub-mode), a lowercase letter
   * a to z that came from a slide slot rather than the main slot (pressType 2) is dropped before
   * the execute commits it.
   */
  public final void resetLowercaseKey() {
    AppMethodBeat.i(140910);
    if ((keyInput.code != 0) && (ImeGlobal.isLoggedIn) && (keyboardReady) && (imeSettings.getSubMode() == InputModeController.SUB_MODE_HALF)) {
      int code = keyInput.code;
      if ((code >= 97) && (code <= 122) && (keyInput.pressType != 2)) {
        keyInput.reset();
      }
    }
    AppMethodBeat.o(140910);
  }

  /**
   * Unsubscribes from keymap change events and clears ready, so later touches and draws are
   * ignored. The candidate view, lists and main face view are released, and the tracker is reset.
   */
  public void destroyPanel() {
    AppMethodBeat.i(140900);
    destroy();
    EventBus3.getDefault().unsubscribe(this, KeymapChangedEvent.class);
    this.ready = false;
    this.candidateView = null;
    this.listItems = null;
    this.listValues = null;
    BaseCandidateView view = this.faceView;
    if (view != null) {
      view.destroy();
    }
    this.faceView = null;
    this.keyTracker.reset();
    if (this.gestureHandler != null) {
      this.gestureHandler.release();
    }
    AppMethodBeat.o(140900);
  }

  /**
   * The main face view comes from the main candidate region and one extra view per additional
   * region. The extra list is reused and emptied first.
   */
  public void createKeyViews() {
    AppMethodBeat.i(140896);
    if (extraFaceViews == null) {
      extraFaceViews = new ArrayList<>();
    }
    extraFaceViews.clear();
    faceView = createFaceView(getCurrentPanel().getKeyInfo());
    if (!CollectionUtils2.isEmpty(getCurrentPanel().getKeyInfos())) {
      for (CandidateRegion region : getCurrentPanel().getKeyInfos()) {
        extraFaceViews.add(createFaceView(region));
      }
    }
    AppMethodBeat.o(140896);
  }

  /**
   * Hands the key under the current point to the tracker as a move, with pageIndex - 1 as the
   * pointer.
   */
  public final void dispatchPreview() {
    AppMethodBeat.i(140944);
    short targetKey = (short) findHitKey(touchX, touchY, 2);
    this.keyTracker.onMove(targetKey, touchX, touchY, multiTouch, pageIndex - 1);
    AppMethodBeat.o(140944);
  }

  /**
   * A hit on a modifier key begins the core modifier. No hit still runs updateKeyState with index
   * 0, so keyInput gets flags, pressType 2 and the point but no code.
   */
  public final void dispatchKeyDown() {
    AppMethodBeat.i(140942);
    short targetKey = (short) findHitKey(touchX, touchY, 0);
    if (isModifierKey(targetKey)) {
      modifierPressed = true;
      IptCoreManager.getInstance().beginModifier();
    }
    if (targetKey > 0) {
      this.keyTracker.onDown(targetKey, touchX, touchY, multiTouch, pageIndex - 1);
    } else {
      updateKeyState((short) 0, touchX, touchY);
    }
    AppMethodBeat.o(140942);
  }

  public List<ViewRegion> getAccessibilityItems() {
    return accessibilityItems;
  }

  /**
   * Left alone while a key is locked, so the locked key survives cancellations.
   */
  public final void cancelHold() {
    AppMethodBeat.i(140940);
    if (!panelState.keyLocked) {
      this.keyTracker.reset();
    }
    AppMethodBeat.o(140940);
  }

  /**
   * Main keys of the current keymap, or null without one. The loops here use indices 1 to
   * getKeyCount(), and 0 stands for no key.
   */
  public KeyItem2[] getKeys() {
    AppMethodBeat.i(140969);
    KeyItem2[] keys = this.drawCallbacks.getPanel() != null ? this.drawCallbacks.getPanel().getKeys() : null;
    AppMethodBeat.o(140969);
    return keys;
  }

  /**
   * Turns the drawer off and drops the static weights, so findHitKey stops weighting until
   * setSkinWeights runs again.
   */
  public final void clearSkinCache() {
    AppMethodBeat.i(140903);
    this.drawCallbacks.setEnabled(false);
    skinWeightsApplied = false;
    skinWeights = null;
    AppMethodBeat.o(140903);
  }

  public KeyItem2[] getSubKeys() {
    AppMethodBeat.i(140970);
    KeyItem2[] keys = this.drawCallbacks.getPanel() != null ? this.drawCallbacks.getPanel().getKeysArray() : null;
    AppMethodBeat.o(140970);
    return keys;
  }

  /**
   * With multitouch, the key under the point is handed to finishMulti; otherwise finishSingle. The
   * core modifier ends once the tracker's first key is no longer a modifier.
   */
  public final void handleTouchUp() {
    AppMethodBeat.i(140945);
    short targetKey = (short) findHitKey(touchX, touchY, 1);
    if (multiTouch) {
      this.keyTracker.finishMulti(targetKey, pageIndex - 1);
    } else {
      this.keyTracker.finishSingle();
    }
    if ((modifierPressed) && (!isModifierKey(keyTracker.getFirstKey()))) {
      IptCoreManager.getInstance().endModifier();
      modifierPressed = false;
    }
    AppMethodBeat.o(140945);
  }

  /**
   * The icon host's view wins, then slot 1, then slot 4, then the section's default icon.
   */
  public DrawableItem getPanelIconView() {
    AppMethodBeat.i(141011);
    DrawableItem view;
    if (SettingsManager2.getCandidateState().getIconHost() != null) {
      view = SettingsManager2.getCandidateState().getIconHost().getIconView();
    } else {
      view = null;
    }
    if (view == null) {
      view = findSlotIconView();
    }
    DrawableItem result = view == null ? getDefaultIconView() : view;
    AppMethodBeat.o(141011);
    return result;
  }

  public void reloadPanel() {
    AppMethodBeat.i(140967);
    this.drawCallbacks.reload();
    AppMethodBeat.o(140967);
  }

  /**
   * The first key, from index 0 up, whose main-slot value is 983076. The rect is a copy, so
   * callers may change it without moving the key.
   */
  public Rect getKeyBoundsCopy() {
    AppMethodBeat.i(140983);
    if (getKeys() != null) {
      for (int i = 0; i < getKeys().length; i++) {
        KeyItem2 localUe = getKeys()[i];
        int j = getKeyValue(localUe, (byte) 2);
        if ((localUe != null) && (j == 983076)) {
          Rect rect = new Rect(localUe.touchBounds);
          AppMethodBeat.o(140983);
          return rect;
        }
      }
    }
    AppMethodBeat.o(140983);
    return null;
  }

  /**
   * Drops the hold, zeroes the shared points and resets both key events, so nothing pending
   * survives a hide.
   */
  public final void resetTouchState() {
    AppMethodBeat.i(140932);
    cancelHold();
    touchX = 0;
    touchY = 0;
    anchorX = 0;
    anchorY = 0;
    keyInput.reset();
    keyOutput.reset();
    AppMethodBeat.o(140932);
  }

  public List<TextDrawer> getFaceViews() {
    return extraFaceViews;
  }

  public final void releaseInput() {
    AppMethodBeat.i(140941);
    keyInput.reset();
    this.keyTracker.release();
    AppMethodBeat.o(140941);
  }

  public short getCurrentKeyIndex() {
    AppMethodBeat.i(140992);
    short key = this.keyTracker.getActiveKey();
    AppMethodBeat.o(140992);
    return key;
  }

  /**
   * Registers every mappable letter key (a to z or A to Z) from index 1 to keyCount. The candidate
   * controller's state is cleared once, just before the first letter mapping, and not at all when
   * no letter key exists.
   */
  public void registerKeyMappings() {
    AppMethodBeat.i(140957);
    if ((drawCallbacks.getPanel() != null) && (drawCallbacks.getPanel().panel != null)) {
      boolean cleared = false;
      for (byte index = 1; index <= drawCallbacks.getPanel().panel.keyCount; index++) {
        if ((getKeys()[index] != null) && (getKeys()[index].mappable)) {
          int code = getKeys()[index].code;
          if ((code >= 97 && code <= 122) || (code >= 65 && code <= 90)) {
            if (!cleared) {
              imeContext.getCandidateController().clearState();
              cleared = true;
            }
            addKeyMapping(code, index);
          }
        }
      }
    }
    AppMethodBeat.o(140957);
  }

  /**
   * Returns the linked sub key when the active key has one with an index from 1 to extraKeyCount;
   * otherwise the main key, or null without an active key.
   */
  public final KeyItem2 getCurrentKey() {
    AppMethodBeat.i(140959);
    short key = this.keyTracker.getActiveKey();
    if (key > 0) {
      if (getKeys()[key].hasSubKey) {
        short sub = getKeys()[key].getSubKeyIndex();
        if ((sub > 0) && (sub <= this.drawCallbacks.getPanel().panel.extraKeyCount)) {
          KeyItem2 subKey = getSubKeys()[sub];
          AppMethodBeat.o(140959);
          return subKey;
        }
      }
      KeyItem2 item = getKeys()[key];
      AppMethodBeat.o(140959);
      return item;
    }
    AppMethodBeat.o(140959);
    return null;
  }

  public void invalidatePanel() {
    AppMethodBeat.i(140996);
    this.drawCallbacks.invalidate();
    AppMethodBeat.o(140996);
  }

  /**
   * The paint and offset are published only for the duration of drawLayers, where onFillDrawParams
   * reads them.
   */
  public final void drawPanelContent(Canvas canvas, Paint paint, int offset) {
    AppMethodBeat.i(140916);
    this.drawPaint = paint;
    this.drawOffset = offset;
    drawLayers(canvas);
    this.drawPaint = null;
    this.drawOffset = 0;
    AppMethodBeat.o(140916);
  }

  /**
   * The drawer must exist before loadKeymap, because switchKeymap feeds the loaded layout into it.
   * The letter pattern, used by addAccessibilityItem, is compiled afterwards.
   */
  public void initKeyboard(byte appState) {
    AppMethodBeat.i(140883);
    this.keyboardType = appState;
    this.ready = false;
    this.drawCallbacks = new DrawCallbacks(this);
    byte skinId = mapSkinId(appState);
    if (appState == 0) {
      ScaleConfigProvider.loadDensityBitmap(skinId, panelState.scaleMode);
    }
    Logger5.info("bdimelog", "skin load process ---> keymap init, skinId:" + (int) skinId);
    loadKeymap(skinId);
    this.letterPattern = Pattern.compile("[A-Za-z]");
    AppMethodBeat.o(140883);
  }

  /**
   * Text colour of the key's first facade style, falling back to the theme colour when the key has
   * no facade or the style is missing.
   */
  public final int resolveKeyColor(KeyItem2 localUe) {
    AppMethodBeat.i(140914);
    if ((localUe != null) && (localUe.getFacades() != null) && (localUe.getFacades().length > 0)) {
      FacadeDrawer localUc = SettingsManager2.getStyleSource().getNode(localUe.getFacades()[0].getFacadeId());
      if (localUc != null) {
        int color = localUc.textColor;
        AppMethodBeat.o(140914);
        return color;
      }
    }
    int color = ImeThemeUtil.getThemeColor();
    AppMethodBeat.o(140914);
    return color;
  }

  @Override
  public void resolvePreviewBounds() {
    AppMethodBeat.i(140993);
    DeviceLevel layout = getCurrentKeymap();
    // Only layouts whose type supports a scale config are rescaled. Null entries and a missing
    // item array are skipped.
    if ((layout != null) && (ImeGlobal.supportsScaleConfig(layout.getType()))) {
      ProxyDataNode data = SettingsManager2.getLabelRegistry();
      if (data != null) {
        // A font scale of 1.2 (the system font size setting) sets each entry to 1.2 times the layout font size. Entry 0 is skipped,
        // and 1.0 changes nothing.
        float factor = VIVOUtils.getFontScale();
        EntryBase[] entries = data.getItems();
        if ((entries == null) || (factor == 1.0F)) {
          AppMethodBeat.o(140993);
          return;
        }
        for (int i = 1; i < entries.length; i++) {
          EntryBase entry = entries[i];
          if (entry != null) {
            // The layout's font size is the key text size.
            entry.setFont(layout.getFontSize() * factor, layout.getFontStyle());
          }
        }
      }
    }
    AppMethodBeat.o(140993);
  }

  /**
   * Registers the key's own character for its code, then the main code and the four slide codes
   * when they are ASCII letters or digits. Type group 32 in half mode adds a reverse entry when
   * the main code is an apostrophe, and type group 16 in half mode adds three fixed entries for
   * code 49.
   */
  public final void addKeyMapping(int code, int index) {
    AppMethodBeat.i(140958);
    ImeInputListener mapper = imeContext.getCandidateController();
    char keyChar = (char) code;
    mapper.replaceChar(code, keyChar);
    if (isAlphanumeric((char) getKeys()[index].code)) {
      imeContext.getCandidateController().replaceChar(code, (char) getKeys()[index].code);
      if ((imeSettings.typeGroup == 32) && (imeSettings.getSubMode() == InputModeController.SUB_MODE_HALF) && ((char) getKeys()[index].code == '\'')) {
        imeContext.getCandidateController().replaceChar(getKeys()[index].code, keyChar);
      }
    }
    if ((imeSettings.typeGroup == 16) && (imeSettings.getSubMode() == InputModeController.SUB_MODE_HALF) && (code == 49)) {
      imeContext.getCandidateController().replaceChar(39, '1');
      imeContext.getCandidateController().replaceChar(39, '-');
      imeContext.getCandidateController().replaceChar(49, '\'');
    }
    if (isAlphanumeric((char) getKeys()[index].upCode)) {
      imeContext.getCandidateController().replaceChar(code, (char) getKeys()[index].upCode);
    }
    if (isAlphanumeric((char) getKeys()[index].rightCode)) {
      imeContext.getCandidateController().replaceChar(code, (char) getKeys()[index].rightCode);
    }
    if (isAlphanumeric((char) getKeys()[index].downCode)) {
      imeContext.getCandidateController().replaceChar(code, (char) getKeys()[index].downCode);
    }
    if (isAlphanumeric((char) getKeys()[index].leftCode)) {
      imeContext.getCandidateController().replaceChar(code, (char) getKeys()[index].leftCode);
    }
    AppMethodBeat.o(140958);
  }

  /**
   * Saves the canvas for onEndDraw's restore and clips horizontally to the panel edges, widened by
   * the preview bounds. For example, preview left 0 with candidateWidthLandscape 20 gives left 0.
   * Without a section nothing is clipped, but the save is still made.
   */
  @Override
  public void onBeginDraw(Canvas canvas, Paint paint, int offset) {
    AppMethodBeat.i(140920);
    canvas.save();
    if ((getCurrentPanel() != null) && (getCurrentPanel().panel != null)) {
      int panelHeight = this.drawCallbacks.getPanel().panel.bounds.height();
      int left;
      int right;
      // The panel edges as the layout scaler sets them (ImeGlobal.candidateWidthLandscape and
      // keyboardPaddingBottom).
      if (getPreviewBounds() != null) {
        left = Math.min(getPreviewBounds().left, ImeGlobal.candidateWidthLandscape);
        right = Math.max(getPreviewBounds().right, ImeGlobal.keyboardPaddingBottom);
      } else {
        left = ImeGlobal.candidateWidthLandscape;
        right = ImeGlobal.keyboardPaddingBottom;
      }
      canvas.clipRect(left + offset, 0, offset + right, panelHeight);
      AppMethodBeat.o(140920);
      return;
    }
    AppMethodBeat.o(140920);
  }

  /**
   * Calls the onKeyInputAt hook only with a key code, upper case on, and either multitouch or flag
   * bit 2 clear.
   */
  public final void handleInputAt(int paramInt1, int paramInt2) {
    AppMethodBeat.i(140909);
    if ((keyInput.code != 0) && ((multiTouch) || ((keyInput.flags & 0x2) == 0)) && (upperCase)) {
      onKeyInputAt(paramInt1, paramInt2);
    }
    AppMethodBeat.o(140909);
  }

  public void drawPanel(Canvas paramCanvas, Paint paintFilter) {
    AppMethodBeat.i(140929);
    this.drawCallbacks.draw(paramCanvas, paintFilter);
    AppMethodBeat.o(140929);
  }

  /**
   * Records the down point as both touch and anchor and clears the long-press and swipe state. A
   * touch in the candidate area goes to the candidate view; any other touch starts a key through
   * dispatchKeyDown.
   */
  public final void onTouchDown(int x, int y) {
    AppMethodBeat.i(140904);
    if (!ready) {
      AppMethodBeat.o(140904);
      return;
    }
    touchX = x;
    touchY = y;
    anchorX = x;
    anchorY = y;
    longPressFired = false;
    moveCount = 0;
    ImeGlobal.swipeConsumed = false;

    if (faceView != null) {
      TextDrawer.resetTouch();
    }

    // A further finger clears the area flags and the candidate selection and schedules no long
    // press.
    if (multiTouch) {
      candidateTouched = false;
      anchorTouched = false;
      dragTouched = false;
      holdable = false;
      if (candidateView != null) {
        candidateView.clearSelection();
      }
    } else {
      candidateTouched = isInCandidateArea(x, y);
      anchorTouched = isInAnchorRect(x, y);
      dragTouched = isInDragZone(x, y);
      if (longPressTask == null) {
        longPressTask = new LongPressTask();
      }
      longPressTask.setPosition(x, y);
      // The long press fires after the platform's long-press timeout unless a move or the release
      // cancels it.
      longPressHandler.postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
    }
    if (candidateTouched) {
      if (candidateView != null) {
        candidateView.onPress(x, y);
        if ((candidateView instanceof TouchScrollCallback)) {
          ((TouchScrollCallback) candidateView).onTouchStart(x, y);
        }
      }
    } else {
      dispatchKeyDown();
      // Only a single-finger down on a key whose code passes isModifierCode is holdable.
      holdable = (!multiTouch) && (isModifierCode(keyInput.code));
    }

    onTouchStarted();
    // Times are set last; the swipe limit and the candidate fling duration measure from downTime.
    downTime = System.currentTimeMillis();
    previousMoveTime = 0L;
    lastMoveTime = 0L;
    AppMethodBeat.o(140904);
  }

  /**
   * Applies the candidate controller's style to this panel; refreshCandidates passes true.
   */
  public void updateImeCandidates(boolean forceRefresh) {
    AppMethodBeat.i(140930);
    // A pending forced refresh (KeyboardPanel.forceRefresh) is taken by the next update.
    boolean force = forceRefresh || KeyboardPanel.forceRefresh;
    KeyboardPanel.forceRefresh = false;
    imeContext.getCandidateController().applyStyle(this, force);
    AppMethodBeat.o(140930);
  }

  /**
   * Handles one move of a touch. Candidate touches drag the candidates, drag-zone touches go to
   * onDragMove, and key touches update the tracker's preview. Any key that was active is released
   * when dragging starts.
   */
  public final void handleTouchMove(int x, int y, int step) {
    AppMethodBeat.i(140905);
    if (!ready) {
      AppMethodBeat.o(140905);
      return;
    }
    longPressHandler.removeCallbacks(longPressTask);
    // After a swipe, the rest of the gesture only clears the hold and the pending key.
    if (ImeGlobal.swipeConsumed) {
      cancelHold();
      keyInput.reset();
      AppMethodBeat.o(140905);
      return;
    }

    // For example, a step of 2 adds 3 per call; growth stops once the count reaches 10000.
    if (multiTouch) {
      moveCount = 0;
    } else if (moveCount < 10000) {
      moveCount++;
      moveCount += step;
    }

    if (candidateTouched) {
      // Measured from the anchor, not from the last point, so once past the slop every later move
      // drags.
      if (isMovedBeyondSlop(x, y)) {
        candidateView.onDrag(touchX, touchY, x, y);
        touchX = x;
        touchY = y;
        keyInput.reset();
        if (keyTracker.getActiveKey() > 0) {
          keyTracker.reset();
          panelState.keyPressed = false;
          panelState.keyLocked = false;
        }
        previousMoveTime = lastMoveTime;
        lastMoveTime = System.currentTimeMillis();
      }
    } else if (dragTouched) {
      // Here the slop is measured from the previous point, and exceeding it drops the pending key.
      int j = Math.abs(y - touchY);
      int k = Math.abs(x - touchX);
      if ((j > moveSlop) || (k > moveSlop)) {
        keyInput.reset();
      }
      onDragMove(touchX, touchY, x, y);
      if (keyTracker.getActiveKey() > 0) {
        keyTracker.reset();
        panelState.keyPressed = false;
        panelState.keyLocked = false;
      }
      touchX = x;
      touchY = y;
    } else {
      touchX = x;
      touchY = y;
      dispatchPreview();
      // Moving off all keys drops the pending key.
      if (keyTracker.getActiveKey() <= 0) {
        keyInput.reset();
      }
      onCandidatesRefresh();
    }
    AppMethodBeat.o(140905);
  }

  /**
   * Makes sure a drawer exists, hands it the layout for skinId and records a debug string when no
   * section came with it.
   */
  public void switchKeymap(byte skinId) {
    AppMethodBeat.i(140933);
    ensurePanelManager();
    onKeymapLoaded(ScaleConfigProvider.getLayoutAt((int) skinId));
    if (this.drawCallbacks.getPanel().panel == null) {
      SkinLoadListener.debugInfo = "KeyMap.setParams Error, pmPanel null! currKeymapLoader=" + ScaleConfigProvider.getLayoutAt((int) skinId) + ", gen=" + SettingsManager2.getGeneration();
    }
    if (this.gestureHandler != null) {
      this.gestureHandler.onKeymapSwitched(skinId);
    }
    AppMethodBeat.o(140933);
  }

  /**
   * Chooses the slide direction from the current touch relative to the key centre and the anchor,
   * using the slope |dy * 256 / dx| (vertical difference when dx is 0). A touch still inside the
   * key gives 4. The full sub-mode compares the slope with 208 (about 39 degrees); other sub-modes
   * compare it with the key's own height * 256 / width.
   */
  public int resolveDirection(short s) {
    AppMethodBeat.i(140951);
    KeyItem2 localUe = getKeys()[s];
    Rect localRect = localUe.touchBounds;
    int k = 2;
    // directions: 0 left, 1 right, 2 up, 3 down, 4 none
    if (isTouchOutsideKey(s)) {
      int slope;
      if (touchX == localRect.centerX()) {
        slope = Math.abs(touchY - localRect.centerY() << 8);
      } else {
        // Subtraction binds tighter than the shift, so this is (dy << 8) / dx. For example, dy 20
        // and dx 160 give 5120 / 160 = 32.
        slope = Math.abs((touchY - localRect.centerY() << 8) / (touchX - localRect.centerX()));
      }
      if (imeSettings.getSubMode() == InputModeController.SUB_MODE_FULL) {
        if (touchX >= localRect.centerX()) {
          if (slope < 208) {
            // For example, width 100 on a plain key gives a threshold of 150, so a touch 170 px
            // right of the anchor is a right slide (1), and 120 px is none (4).
            if (touchX - anchorX > computeSlope(s, localRect.width())) {
              k = 1;
            } else {
              k = 4;
            }
          } else if (touchY > (localRect.height() >> 1) + anchorY) {
            k = 3;
          } else if (touchY + (localRect.height() >> 1) >= anchorY) {
            // Neither down nor within half a key height of the anchor leaves k at 2: up needs the
            // touch more than half a key height above the anchor.
            k = 4;
          }
        } else if (slope >= 208) {
          if (touchY > (localRect.height() >> 1) + anchorY) {
            k = 3;
          } else if (touchY + (localRect.height() >> 1) >= anchorY) {
            k = 4;
          }
        } else if (anchorX - touchX <= computeSlope(s, localRect.width())) {
          k = 4;
        } else {
          k = 0;
        }
      } else {
        int k1 = (localRect.height() << 8) / localRect.width();
        int keyCode = localUe.code;
        if (touchX >= localRect.centerX()) {
          if (slope <= k1) {
            // In this sub-mode left, right and down also need a non-letter key that canHoldKey
            // accepts. Up needs a touch more than a full key height above the anchor.
            if ((anchorX + (localRect.width() >> 1) < touchX) && (!isLetterCode(keyCode)) && (canHoldKey(localUe))) {
              k = 1;
            } else {
              k = 4;
            }
          } else if (touchY > (localRect.height() >> 1) + anchorY) {
            if ((!isLetterCode(keyCode)) && (canHoldKey(localUe))) {
              k = 3;
            } else {
              k = 4;
            }
          } else if (touchY + localRect.height() >= anchorY) {
            k = 4;
          }
        } else if (slope > k1) {
          if (touchY > (localRect.height() >> 1) + anchorY) {
            if ((!isLetterCode(keyCode)) && (canHoldKey(localUe))) {
              k = 3;
            } else {
              k = 4;
            }
          } else if (touchY + localRect.height() >= anchorY) {
            k = 4;
          }
        } else if ((touchX + (localRect.width() >> 1) < anchorX) && (!isLetterCode(keyCode)) && (canHoldKey(localUe))) {
          k = 0;
        } else {
          k = 4;
        }
      }
    } else {
      k = 4;
    }
    AppMethodBeat.o(140951);
    return k;
  }

  /**
   * Keys with code 983079 (outside map 19) and code 983108 are space-like unless space fill is
   * disabled; in map 19, code 983119 is.
   */
  public final boolean isSpaceLikeKey(KeyItem2 key) {
    AppMethodBeat.i(140923);
    if (key != null) {
      if (((getCurrentPanel().getMapId() != 19) && (key.code == 983079)) || (key.code == 983108)) {
        if (ImeGlobal.isSpaceFillDisabled()) {
          AppMethodBeat.o(140923);
          return false;
        }
        AppMethodBeat.o(140923);
        return true;
      }
      if ((getCurrentPanel().getMapId() == 19) && (key.code == 983119)) {
        AppMethodBeat.o(140923);
        return true;
      }
    }
    AppMethodBeat.o(140923);
    return false;
  }

  /**
   * For code 983079, hint 1044515 is added only when the key has no hint, and removed only when it
   * is that hint, so other hints stay.
   */
  public final void applySpaceFlag(KeyItem2 paramKeyItem2) {
    AppMethodBeat.i(140891);
    if ((paramKeyItem2 != null) && (paramKeyItem2.code == 983079)) {
      if (ImeGlobal.imeService.inputController.isSpaceHintEnabled()) {
        if (paramKeyItem2.hintCode == 0) {
          paramKeyItem2.hintCode = 1044515;
        }
      } else if (paramKeyItem2.hintCode == 1044515) {
        paramKeyItem2.hintCode = 0;
      }
    }
    AppMethodBeat.o(140891);
  }

  /**
   * Codes 983050 and 983051 within the key range are modifiers, unless the key's resource entry
   * has type code 39.
   */
  public final boolean isModifierKey(short index) {
    AppMethodBeat.i(140943);
    if ((index > 0) && (index <= getKeyCount()) && (getKeys() != null) && (index < getKeys().length)) {
      KeyItem2 item = getKeys()[index];
      // DrawCallbacks keeps the keys' resource entries (nothing sets them).
      ResourceEntry2 entry = this.drawCallbacks.getResource(item);
      if ((entry != null) && (entry.typeCode == 39)) {
        AppMethodBeat.o(140943);
        return false;
      }
      int k = getKeys()[index].code;
      if ((k == 983050) || (k == 983051)) {
        AppMethodBeat.o(140943);
        return true;
      }
    }
    AppMethodBeat.o(140943);
    return false;
  }

  /**
   * Draws the IME's candidate view into the keyboard canvas when the bar is visible for this map,
   * except in maps 29, 86 and 87.
   */
  public final void drawCandidateBar(Canvas paramCanvas, Paint paramPaint) {
    AppMethodBeat.i(140926);
    if ((ImeGlobal.imeService.keyboardView.isCandidateBarVisible(getCurrentPanel().getMapId(), false)) && (getCurrentPanel().getMapId() != 29) && (getCurrentPanel().getMapId() != 87) && (getCurrentPanel().getMapId() != 86)) {
      // The candidate view draws itself into the keyboard's canvas, at its own place.
      ImeGlobal.imeService.getCandViewWrapper().drawInto(paramCanvas);
    }
    AppMethodBeat.o(140926);
  }

  /**
   * Chooses a drawer by the region's state: 0 gives the primary drawer; 1 and 3 the floating,
   * standard or styled(false) drawer; 5 the toolbar; 6 the symbol bar; any other state the same
   * choice as 1 but styled(true). Current type 50 gives the compact drawer wherever the floating
   * or standard drawer would be used, and also for state 0.
   */
  public final TextDrawer createFaceView(CandidateRegion region) {
    AppMethodBeat.i(140897);
    int type = region.state;
    TextDrawer view;
    if (type != 0) {
      if (type != 1 && type != 3) {
        if (type != 5) {
          if (type != 6) {
            if (KeymapResolver.isFloating()) {
              if (imeSettings.currentType == 50) {
                view = new CompactCandidateDrawer();
              } else {
                view = new FloatingCandidateDrawer();
              }
            } else if (SettingsManager2.getInstance().getCandidateStyle() != 2 && SettingsManager2.getInstance().getCandidateStyle() != 1) {
              if (imeSettings.currentType == 50) {
                view = new CompactCandidateDrawer();
              } else {
                view = new StandardCandidateDrawer();
              }
            } else {
              view = new StyledCandidateDrawer(true);
            }
          } else {
            view = new SymbolBarDrawer();
          }
        } else {
          view = new ToolBarDrawer();
        }
      } else if (KeymapResolver.isFloating()) {
        if (imeSettings.currentType == 50) {
          view = new CompactCandidateDrawer();
        } else {
          view = new FloatingCandidateDrawer();
        }
      } else if (SettingsManager2.getInstance().getCandidateStyle() != 2 && SettingsManager2.getInstance().getCandidateStyle() != 1) {
        if (imeSettings.currentType == 50) {
          view = new CompactCandidateDrawer();
        } else {
          view = new StandardCandidateDrawer();
        }
      } else {
        view = new StyledCandidateDrawer(false);
      }
    } else if (imeSettings.currentType == 50) {
      view = new CompactCandidateDrawer();
    } else {
      view = new PrimaryCandidateDrawer();
    }
    // A positive float mode forces layout mode 0, as in updateCandidates.
    if (ImeGlobal.floatMode > 0) {
      view.setLayoutMode((short) 0);
    } else {
      view.setLayoutMode(getCurrentPanel().getLayoutMode());
    }
    view.bindRegion(region);
    AppMethodBeat.o(140897);
    return view;
  }

  /**
   * Tests the key with the highest index whose main code is 983078; false when there is none.
   */
  public final boolean isInAnchorRect(int x, int y) {
    AppMethodBeat.i(140954);
    int i = findKeyByCode((byte) 2, 983078);
    if (i != -1) {
      boolean contains = getKeys()[i].touchBounds.contains(x, y);
      AppMethodBeat.o(140954);
      return contains;
    }
    AppMethodBeat.o(140954);
    return false;
  }

  /**
   * Only list types 0 and 1, the one-row lists in refreshState, have a touchable candidate area.
   */
  public boolean isInCandidateArea(int x, int y) {
    AppMethodBeat.i(140953);
    if ((this.candidateView != null)
        && (getCurrentPanel() != null)
        && (getCurrentPanel().getKeySet() != null)
        && (getCurrentPanel().getKeySet().listType < 2)) {
      boolean contains = this.candidateView.contains(x, y);
      AppMethodBeat.o(140953);
      return contains;
    }
    AppMethodBeat.o(140953);
    return false;
  }

  public void setPanelEnabled(boolean paramBoolean) {
    AppMethodBeat.i(141015);
    this.drawCallbacks.setEnabled(paramBoolean);
    AppMethodBeat.o(141015);
  }

  @Override
  public LayerDrawer<DeviceLevel> getLayerDrawer() {
    return this.drawCallbacks;
  }

  /**
   * Dispatches a soft result with the minimum height, the keyboard state and buildBounds' rect to
   * the host's layout settings.
   */
  public void sendPanelEvent(boolean paramBoolean) {
    AppMethodBeat.i(141002);
    ServiceLocator2.get(ImeHost.class).getLayoutSettings().dispatchSoftResult(new PresenterResult(AppConfig3.minHeight, ImeGlobal.keyboardState, buildBounds(paramBoolean)));
    AppMethodBeat.o(141002);
  }

  // returns true when the touch has left the key (the bottom row gets a smaller area)
  public final boolean isTouchOutsideKey(short paramShort) {
    AppMethodBeat.i(141021);
    if ((getKeys() != null) && (paramShort >= 0) && (getKeys().length > paramShort)) {
      Rect localRect = getKeys()[paramShort].touchBounds;
      boolean contains = localRect.contains(touchX, touchY);
      boolean outside = true;
      if (contains) {
        // A key whose bottom comes within 8 of the section height counts as touched only above its
        // lowest quarter.
        if (localRect.bottom + 8 > this.drawCallbacks.getPanel().panel.bounds.height()) {
          localRect.bottom -= (localRect.height() >> 2);
          if (localRect.contains(touchX, touchY)) {
            outside = false;
          }
        } else {
          outside = false;
        }
      }
      // For a touch outside the key, the filter, when one is set, decides the result.
      if (outside) {
        if (this.keyFilter != null) {
          outside = this.keyFilter.accept(getKeys()[paramShort], touchX, touchY);
        }
      }
      AppMethodBeat.o(141021);
      return outside;
    }
    AppMethodBeat.o(141021);
    return false;
  }

  /**
   * The candidate area is checked first, so a point that is in both the candidate area and the
   * drag zone is region 1.
   */
  public byte getTouchRegion(int x, int y) {
    AppMethodBeat.i(140985);
    int i = isInCandidateArea(x, y) ? 1 : isInDragZone(x, y) ? 3 : 2;
    AppMethodBeat.o(140985);
    return (byte) i;
  }

  /**
   * Only mode 3 samples anything. The key with code 116 and non-empty draw bounds, searched from
   * the highest index, is drawn into an offscreen bitmap of its own size. For example, a 120 by 90
   * key yields the pixel at (60, 45).
   */
  public final void sampleKeyColor(byte mode) {
    AppMethodBeat.i(140901);
    if (getKeys() == null) {
      AppMethodBeat.o(140901);
      return;
    }
    short i = getKeyCount();
    while (i > 0) {
      if (getKeys()[i] == null || mode != 3 || getKeys()[i].code != 116 || getKeys()[i].drawBounds.isEmpty()) {
        i--;
        continue;
      }
      int width = getKeys()[i].drawBounds.width();
      int height = getKeys()[i].drawBounds.height();
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas();
      canvas.setBitmap(bitmap);
      Paint paint = new SafePaint();
      paint.setAntiAlias(true);
      canvas.translate(-getKeys()[i].drawBounds.left, -getKeys()[i].drawBounds.top);
      getKeys()[i].draw(canvas, paint, 0, new Rect(), drawCallbacks.isTouchCorrectionEnabled());
      sampledKeyColor = bitmap.getPixel(width / 2, height / 2);
      AppMethodBeat.o(140901);
      return;
    }
    AppMethodBeat.o(140901);
  }

  /**
   * True once the move reaches moveSlop from the anchor on either axis.
   */
  public final boolean isMovedBeyondSlop(int x, int y) {
    AppMethodBeat.i(140913);
    boolean moved = (Math.abs(x - anchorX) >= moveSlop)
        || (Math.abs(y - anchorY) >= moveSlop);
    AppMethodBeat.o(140913);
    return moved;
  }

  /**
   * Finishes any scroll animation, draws the one-row candidate lists, restores the canvas saved in
   * onBeginDraw, then rebuilds the accessibility items for this frame.
   */
  @Override
  public void onEndDraw(Canvas paramCanvas, Paint paint, int scaleOption) {
    AppMethodBeat.i(140921);
    if (this.candidateView != null) {
      if ((this.candidateView instanceof TouchScrollCallback)) {
        ((TouchScrollCallback) this.candidateView).computeScroll();
      }
      if ((getCurrentPanel().getKeySet() != null) && (getCurrentPanel().getKeySet().listType < 2)) {
        this.candidateView.draw(paramCanvas, scaleOption);
      }
    }
    paramCanvas.restore();
    accessibilityItems.clear();
    buildAccessibilityNodes();
    AppMethodBeat.o(140921);
  }

  /**
   * Draws the labels and selection over the key, then restores the colour filter saved in
   * onBeforeDrawKey.
   */
  @Override
  public void onAfterDrawKey(Canvas paramCanvas, Paint paint, int offsetY, int cellIndex, KeyItem2 anchorKey, KeyItem2 drawKey) {
    AppMethodBeat.i(140924);
    drawDebugLabel(paramCanvas, offsetY, anchorKey, paint);
    drawInlineLabel(paramCanvas, paint, offsetY, anchorKey);
    drawSelectedHighlight(paramCanvas, paint, anchorKey);
    paint.setColorFilter(savedColorFilter);
    AppMethodBeat.o(140924);
  }

  /**
   * Scans from the highest index down to 1 and returns the first key whose code in the slot
   * matches. It returns -1 without keys or a match; a slot outside 0 to 4 compares against -1.
   */
  public final int findKeyByCode(byte slot, int code) {
    AppMethodBeat.i(140902);
    if (getKeys() == null) {
      AppMethodBeat.o(140902);
      return -1;
    }
    // slot: 0 up, 1 left, 2 main, 3 right, 4 down
    for (short i = getKeyCount(); i > 0; i--) {
      if (getKeys()[i] != null && code == (slot != 0
          ? slot != 1 ? slot != 2 ? slot != 3 ? slot != 4 ? -1 : getKeys()[i].downCode : getKeys()[i].rightCode : getKeys()[i].code : getKeys()[i].leftCode
          : getKeys()[i].upCode)) {
        AppMethodBeat.o(140902);
        return i;
      }
    }
    AppMethodBeat.o(140902);
    return -1;
  }

  /**
   * Picks the sub key when the key has one and sub keys exist, falling back to the main key when
   * its index exceeds extraKeyCount or sub keys are disabled. It then sets the flags and the
   * main-slot press, and fills keyInput for a positive index.
   */
  public void updateKeyState(short s, int x, int y) {
    AppMethodBeat.i(140949);
    if (s > 0) {
      if ((drawCallbacks.getPanel().panel.extraKeyCount > 0) && (getKeys()[s].hasSubKey)) {
        this.subKeyIndex = getKeys()[s].getSubKeyIndex();
        if ((this.subKeyIndex > drawCallbacks.getPanel().panel.extraKeyCount) || (isSubKeyDisabled())) {
          this.subKeyIndex = 0;
        }
      }
      // In key mode 1, effective code 983067 stops key tracking. The effective code is the sub
      // key's code when non-zero. The key mode is the IME's keyboard mode.
      if ((ImeGlobal.keyboardMode == 1)
          && ((this.subKeyIndex > 0 && getSubKeys()[this.subKeyIndex].code != 0 ? getSubKeys()[this.subKeyIndex].code : getKeys()[s].code) == 983067)) {
        keyTracker.reset();
      }
    }

    boolean[] flags = ImeGlobal.featureFlags;
    // Flag bit 1 is set when feature flag 1 or 2 is on, or in type group 32 with feature flag 14;
    // otherwise the flags are cleared.
    if (!flags[1] && !flags[2]) {
      if ((imeSettings.typeGroup == 32) && (flags[14])) {
        keyInput.flags = 1;
      } else {
        keyInput.flags = 0;
      }
    } else {
      keyInput.flags = 1;
    }
    keyInput.pressType = 2;
    if (s > 0) {
      setKeyInput(s, (byte) 2);
    }
    keyInput.touchX = x;
    keyInput.touchY = y;
    AppMethodBeat.o(140949);
  }

  /**
   * Copies keyInput into keyOutput when it holds a code and either multitouch is on or flag bit 2
   * is clear. A code of 983066 also switches full width, using the inverse of feature flag 5.
   */
  public final void commitKeyOutput() {
    AppMethodBeat.i(140908);
    byte flags = (byte) keyInput.flags;
    // With bit 2 set, bit 1 is flipped: for example, flags 3 become 2 and flags 2 become 3.
    if ((flags & 0x2) != 0) {
      keyInput.flags = ((byte) (flags ^ 1));
    }
    if ((keyInput.code != 0) && ((multiTouch) || ((keyInput.flags & 0x2) == 0))) {
      keyOutput.copyFrom(keyInput);
      keyOutput.multiTouch = multiTouch;
      if (keyboardReady) {
        // With the digit long-press setup, the output also carries the symbol index for the key at
        // keyOutput.index.
        keyOutput.symbolIndex = UtilityCodec.encode(keyOutput.longPressed, getKeys()[keyOutput.index], keyOutput.code);
      }

      if (keyOutput.code == 983066) {
        boolean charMode = !ImeGlobal.featureFlags[5];
        // The mode switcher is the service's mode controller; the argument is its keymap id.
        ImeGlobal.getModeSwitcher().setFullWidth(charMode, imeSettings.getModeArg());
      }
    }
    AppMethodBeat.o(140908);
  }

  @Override
  public void onFillDrawParams(DrawCallbacks.Listener paramB) {
    AppMethodBeat.i(140917);
    paramB.setOffset(drawOffset);
    paramB.setPaint(drawPaint);
    paramB.setPrimaryKey(getSecondaryKey());
    paramB.setSecondaryKey(getTertiaryKey());
    paramB.setDebug(false);
    paramB.setWeights(getSkinWeights());
    paramB.setPressEffect(ImeSettingsLoader.isPressEffectEnabled);
    paramB.setSampledColor(sampledKeyColor);
    paramB.setDrawBack(shouldDrawBack());
    paramB.setTextVisible(isKeyTextVisible());
    paramB.setFullLayout(ImeGlobal.floatMode <= 0);
    paramB.setIconVisible(isKeyIconVisible());
    AppMethodBeat.o(140917);
  }

  /**
   * Only codes 983078 and 983076 may take a slide direction in non-full sub-modes.
   */
  public final boolean canHoldKey(KeyItem2 key) {
    if (key == null) {
      return false;
    }
    int i = key.code;
    return (i == 983078)
        || (i == 983076);
  }

  /**
   * The horizontal distance a slide must exceed in the full sub-mode. A modifier code needs half
   * the key width. Feature flag 4 makes the threshold Integer.MAX_VALUE, so no sideways slide is
   * recognised. Any other key needs one and a half widths: for example, width 101 gives 50 * 3 =
   * 150.
   */
  public final int computeSlope(short s, int w1) {
    AppMethodBeat.i(140952);
    int localObject;
    if ((getKeys() != null) && (getKeys().length > s)) {
      KeyItem2 ue = getKeys()[s];
      if (ue != null) {
        int keyType = ue.code & 0xff0000;
        localObject = ((keyType & 0xf0000) != 0) && (keyType != 720896) ? 1 : 0;
      } else {
        localObject = 0;
      }
    } else {
      localObject = 0;
    }
    if (localObject != 0) {
      AppMethodBeat.o(140952);
      return w1 >> 1;
    }
    if (ImeGlobal.featureFlags[4]) {
      AppMethodBeat.o(140952);
      return Integer.MAX_VALUE;
    }
    AppMethodBeat.o(140952);
    return (w1 >> 1) * 3;
  }

  @Override
  public boolean isStatusKey(int key, KeyItem2 localUe) {
    return (localUe != null) && (localUe.code == 983118);
  }

  @Override
  public void onDrawBackground(Canvas canvas, Paint paint, int offset) {
    AppMethodBeat.i(140919);
    drawCandidateBar(canvas, paint);
    drawOverlay(canvas, offset);
    AppMethodBeat.o(140919);
  }

  /**
   * Saves the paint's filter for every key. With night mode on and outside map 20, space-like keys
   * take the pressed or normal tint according to their facade state.
   */
  @Override
  public void onBeforeDrawKey(Canvas canvas, Paint paint, int offsetY, int cellIndex, KeyItem2 anchorKey, KeyItem2 drawKey) {
    AppMethodBeat.i(140922);
    savedColorFilter = paint.getColorFilter();
    if (NightModeTint.isEnabled() && getCurrentPanel().getMapId() != 20) {
      if (normalTint == null) {
        int tint = NightModeTint.get().tintColor;
        normalTint = new LightingColorFilter(0, tint);
      }
      if (pressedTint == null) {
        int tint = NightModeTint.get().tintColor;
        pressedTint = new LightingColorFilter(0, tint);
      }
      if (isSpaceLikeKey(anchorKey)) {
        paint.setColorFilter(anchorKey.getFacadeState() == FacadeState.PRESSED ? pressedTint : normalTint);
      }
    }
    AppMethodBeat.o(140922);
  }

  public void applyPadLayout(int[] paramArrayOfInt) {
    AppMethodBeat.i(140963);
    this.drawCallbacks.applyPadLayout(paramArrayOfInt);
    AppMethodBeat.o(140963);
  }

  public void applyKeyGroup(short keyGroupIndex) {
    AppMethodBeat.i(140965);
    this.drawCallbacks.applyKeyGroup(keyGroupIndex);
    AppMethodBeat.o(140965);
  }

  /**
   * Builds keyInput for the key the tracker moved to. With multitouch, the other finger's key is
   * read first (second key on page 1, first otherwise), so a held modifier can mark the new key
   * with flag bit 2.
   */
  public final void setCurrentKey(short s, int x, int y, boolean fromPreview) {
    AppMethodBeat.i(140972);
    short pressedKey;
    if (multiTouch) {
      if (pageIndex == 1) {
        pressedKey = getTertiaryKey();
      } else {
        pressedKey = getSecondaryKey();
      }
    } else {
      pressedKey = 0;
    }

    // Records the key's draw bounds globally for a valid index and marks them as not yet used.
    if ((s > 0) && (s <= getKeyCount())) {
      ImeGlobal.lastKeyRect = new Rect(getKeys()[s].drawBounds);
      ImeGlobal.lastKeyRectUsed = false;
    }
    subKeyIndex = 0;
    updateKeyState(s, x, y);

    // A preview carries flag bit 2 over from the committed output while multitouch is on.
    if (fromPreview) {
      if ((multiTouch) && ((keyOutput.flags & 0x2) != 0)) {
        keyInput.flags |= 0x2;
      }
    } else if ((multiTouch) && (pressedKey > 0) && (getKeys()[pressedKey] != null) && ((getKeys()[pressedKey].code == 983050) || (getKeys()[pressedKey].code == 983051))) {
      keyInput.flags |= 0x2;
    }

    // The preview is anchored at the key's top centre when previews are on and the key produced a
    // code.
    if ((panelState.previewEnabled) && (s > 0) && (keyInput.code != 0)) {
      previewX = getKeys()[s].drawBounds.centerX();
      previewY = getKeys()[s].drawBounds.top;
    }
    AppMethodBeat.o(140972);
  }

  /**
   * Draws a theme label inside the key and restores the paint's colour, size and alignment
   * afterwards. With a label mode, key 983118 gets the theme name followed by the mode icon, and
   * tmpPreviewRect and the key's right touch edge follow the drawn text. Without a label mode, key
   * 983093 gets the theme name in a box while the assistant is visible.
   */
  public final void drawInlineLabel(Canvas canvas, Paint paint, int cellIndex, KeyItem2 key) {
    AppMethodBeat.i(140927);
    if (getCurrentPanel().getLabelMode() > 0) {
      if (key.code == 983118) {
        Rect keyRect = key.drawBounds;

        int origColor = paint.getColor();
        float origSize = paint.getTextSize();
        Paint.Align origAlign = paint.getTextAlign();
        paint.setAntiAlias(true);
        paint.setColor(resolveKeyColor(key));
        String themeName = " " + ImeThemeUtil.getThemeName();
        ImeService service = ImeGlobal.imeService;
        int startX;
        // In the game floating candidate state, the name is drawn at 9 times the base size from
        // the key's left edge.
        if ((service != null) && (service.getCurentState() == ImeGlobal.imeService.getGameFloatCandState())) {
          paint.setTextSize(AppConfig3.baseSize * 9.0F);
          paint.setTextAlign(Paint.Align.LEFT);
          canvas.drawText(themeName, keyRect.left, keyRect.centerY(), paint);
          startX = keyRect.left;
        } else {
          float textLeft;
          float textSize;
          if (ImeGlobal.cachedAppName.startsWith("en/")) {
            paint.setTextSize(AppConfig3.getTextSize() * 9.0F);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(themeName, keyRect.left + paint.getTextSize(), keyRect.centerY(), paint);
            textLeft = keyRect.left;
            textSize = paint.getTextSize();
          } else {
            // Applying dimension unit 2 (scaled pixels) makes 8 sp the smallest text size outside
            // the English path.
            float minSize = TypedValue.applyDimension(2, 8.0F, ImeGlobal.imeService.getResources().getDisplayMetrics());
            paint.setTextSize(Math.max(AppConfig3.getTextSize() * 9.0F, minSize));
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(themeName, keyRect.left + paint.getTextSize(), keyRect.centerY(), paint);
            textLeft = keyRect.left;
            textSize = paint.getTextSize();
          }
          startX = (int) (textLeft + textSize);
        }

        int rightEdge = (int) (keyRect.left + paint.getTextSize() + paint.measureText(themeName));
        if (modeIcon == null) {
          modeIcon = ImeThemeUtil.getModeIndicatorDrawable();
          if (!SettingsManager2.getInstance().isDarkTheme()) {
            modeIcon.setColorFilter(new LightingColorFilter(0, paint.getColor()));
          }
        }

        paint.getFontMetricsInt(fontMetrics);
        // The icon is scaled from its intrinsic size by text size over density, except in split
        // screen, where it keeps its intrinsic size.
        int iconWidth = (int) (modeIcon.getIntrinsicWidth() / AppConfig3.density * AppConfig3.getTextSize());
        int iconHeight = (int) (modeIcon.getIntrinsicHeight() / AppConfig3.density * AppConfig3.getTextSize());
        if (SettingsManager.getInstance().isSplitScreenMode()) {
          iconWidth = modeIcon.getIntrinsicWidth();
          iconHeight = modeIcon.getIntrinsicHeight();
        }
        int iconX = (int) (rightEdge + AppConfig3.getTextSize() * 3.0F);
        int baseLine = keyRect.centerY();
        // Centres the icon on the text drawn with its baseline at the key's vertical centre. For
        // example, ascent -30, descent 8 and an icon height of 20 put its top (-22 - 20) / 2 = -21
        // from the baseline.
        int iconTop = baseLine + (fontMetrics.ascent + fontMetrics.descent - iconHeight) / 2;
        modeIcon.setBounds(iconX, iconTop, iconWidth + iconX, iconHeight + iconTop);
        modeIcon.draw(canvas);

        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        float totalWidth = paint.measureText(themeName) + modeIcon.getBounds().width();
        float totalHeight = textMetrics.bottom - textMetrics.top;
        float halfHeight = totalHeight / 2.0F;
        byte padding = AppConfig3.cipherMode;
        tmpPreviewRect.set(startX - AppConfig3.cipherMode, (int) (keyRect.centerY() - halfHeight - padding), (int) (startX + totalWidth + padding * 2), (int) (keyRect.centerY() + halfHeight + AppConfig3.cipherMode));
        if (key.touchBounds != null) {
          key.touchBounds.right = tmpPreviewRect.right;
        }

        paint.setColor(origColor);
        paint.setTextSize(origSize);
        paint.setTextAlign(origAlign);
      }
    } else if ((SettingsManager2.getCandidateState().isAssistantVisible()) && (key.code == 983093)) {
      Rect keyRect = key.drawBounds;

      int origColor = paint.getColor();
      float origSize = paint.getTextSize();
      Paint.Align origAlign = paint.getTextAlign();

      paint.setAntiAlias(true);
      paint.setColor(ImeThemeUtil.getThemeColor());
      paint.setTextSize(AppConfig3.getTextSize() * 9.0F);
      String themeName = ImeThemeUtil.getThemeName();

      int themeOffsetX = (int) (AppConfig3.getTextSize() * 10.0F);
      int themeOffsetY = (int) (AppConfig3.getTextSize() * 10.0F);
      int textWidth = (int) paint.measureText(themeName);
      Paint.FontMetrics textMetrics = paint.getFontMetrics();
      double textHeight = Math.ceil(textMetrics.descent - textMetrics.top) + 2.0D;
      int textPaddingX = AppConfig3.cipherMode << 1;
      this.tmpPreviewRect.set(keyRect.left + themeOffsetX, keyRect.top + themeOffsetY, keyRect.left + themeOffsetX + textWidth, keyRect.top + themeOffsetY + (int) (textHeight + textPaddingX));
      if (ImeGlobal.cachedAppName.startsWith("en/")) {
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("  " + themeName, this.tmpPreviewRect.left + paint.getTextSize(), this.tmpPreviewRect.centerY(), paint);
      } else {
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(" " + themeName, this.tmpPreviewRect.left + paint.getTextSize(), this.tmpPreviewRect.centerY(), paint);
      }

      paint.setColor(origColor);
      paint.setTextSize(origSize);
      paint.setTextAlign(origAlign);
    }
    AppMethodBeat.o(140927);
  }

  /**
   * Two keys combine when either has a low 16-bit id of 10 or 11, or when neither is a modifier.
   * For example, 983050 (0xF000A) has id 10, so it combines with anything.
   */
  @Override
  public boolean canCombineKeys(short paramShort1, short paramShort2) {
    AppMethodBeat.i(140973);
    KeyItem2[] keys = getKeys();
    boolean combinable = false;
    KeyItem2 first;
    int firstModifier;
    int editKey;
    if (keys != null && getKeys().length > paramShort1 && (first = getKeys()[paramShort1]) != null) {
      int code = first.code;
      int keyType = code & 0xff0000;
      int keyId = code & 0xffff;
      firstModifier = (keyType & 0xf0000) != 0 && keyType != 720896 ? 1 : 0;
      editKey = keyId != 10 && keyId != 11 ? 0 : 1;
    } else {
      editKey = 0;
      firstModifier = 0;
    }
    int secondModifier;
    if (getKeys() != null && getKeys().length > paramShort2) {
      KeyItem2 second = getKeys()[paramShort2];
      if (second != null) {
        int code = second.code;
        int keyType = 0xff0000 & code;
        int keyId = code & 0xffff;
        secondModifier = (0xf0000 & keyType) != 0 && keyType != 720896 ? 1 : 0;
        if (keyId == 10 || keyId == 11) {
          editKey = 1;
        }
      } else {
        secondModifier = 0;
      }
    } else {
      secondModifier = 0;
    }
    boolean result = editKey != 0 || firstModifier == 0 && secondModifier == 0 ? true : combinable;
    AppMethodBeat.o(140973);
    return result;
  }

  /**
   * Rebuilds keyInput only when the executed key differs from the one already built. It then drops
   * slid lowercase letters, commits the output and flushes the settings; trace mode reports the
   * preview and the execution.
   */
  @Override
  public void notifyExecuteKeyChange(short paramShort, int paramInt1, int paramInt2, int action) {
    AppMethodBeat.i(140978);
    Logger5.debug("MultiKeyTouch", "notifyExecuteKeyChange::" + (int) paramShort + "(" + paramInt1 + "," + paramInt2 + ")");
    if (paramShort != keyInput.index) {
      if (ImeGlobal.isTraceMode()) {
        ImeGlobal.imeService.keyboardView.onKeyPreview(paramShort, paramInt1, paramInt2);
      }
      setCurrentKey(paramShort, paramInt1, paramInt2, false);
    }
    resetLowercaseKey();
    commitKeyOutput();
    imeSettings.flush();
    if (ImeGlobal.isTraceMode()) {
      ImeGlobal.imeService.keyboardView.onKeyExecuted(paramShort, paramInt1, paramInt2);
    }
    AppMethodBeat.o(140978);
  }

  /**
   * Null while the input mode is 1 or more, or when no section is loaded.
   */
  public final DrawableItem findPanelIcon(IconSlot slot) {
    AppMethodBeat.i(140981);
    if (DeviceLevel.getCurrentInputMode() >= 1) {
      AppMethodBeat.o(140981);
      return null;
    }
    if ((drawCallbacks.getPanel() != null) && (drawCallbacks.getPanel().panel != null)) {
      DrawableItem view = drawCallbacks.getPanel().panel.getIconFor(slot);
      AppMethodBeat.o(140981);
      return view;
    }
    AppMethodBeat.o(140981);
    return null;
  }

  /**
   * When the hover moves into another region, a copy of the event is sent as exit (10) to the old
   * region and as enter (9) to the new one before the original event goes to the new region.
   */
  @TargetApi(14)
  public void dispatchHoverEvent(AccessibilityHelper as, MotionEvent me, byte b) {
    AppMethodBeat.i(140988);
    if (hoverRegion != b) {
      MotionEvent temp = CandidateHelper.copyEvent(me);
      temp.setAction(10);
      dispatchHoverAction(as, temp, hoverRegion);
      temp.setAction(9);
      dispatchHoverAction(as, temp, b);
      temp.recycle();
      hoverRegion = b;
    }
    dispatchHoverAction(as, me, b);
    AppMethodBeat.o(140988);
  }

  /**
   * The rect spans candidateWidthLandscape to keyboardPaddingBottom across, and 0 to the keyboard
   * height less the bottom padding down; for example, height 600 with padding 40 gives a bottom of
   * 560.
   */
  public final Rect buildBounds(boolean paramBoolean) {
    AppMethodBeat.i(141003);
    int i = getKeyboardHeight() - ImeGlobal.getBottomPadding();
    if (paramBoolean) {
      Rect rect = new Rect(ImeGlobal.candidateWidthLandscape, 0, ImeGlobal.keyboardPaddingBottom, i);
      AppMethodBeat.o(141003);
      return rect;
    }
    // The panel's edges as the layout scaler sets them (ImeGlobal.candidateWidthLandscape and
    // keyboardPaddingBottom, as onBeginDraw reads them).
    Rect rect = new Rect(ImeGlobal.candidateWidthLandscape, 0, ImeGlobal.keyboardPaddingBottom, i);
    AppMethodBeat.o(141003);
    return rect;
  }

  public final void drawSelectedHighlight(Canvas paramCanvas, Paint paramPaint, KeyItem2 paramUe) {
    AppMethodBeat.i(140928);
    // Draws the selection only when the keyboard view reports the key as selected and the face
    // view's style has a non-zero selected colour.
    if (ImeGlobal.imeService.keyboardView.isSelected(paramUe, this.drawCallbacks.isHighlightEnabled())) {
      if ((faceView != null) && (faceView.getStyle().getSelectedColor() != 0)) {
        paramUe.drawSelection(paramCanvas, paramPaint, faceView.getStyle().getSelectedColor(), true, getCurrentPanel().getMapId());
      }
    }
    AppMethodBeat.o(140928);
  }

  /**
   * Null source passes the panel's list tables, marked as defaults; any other source serves as
   * both labels and values. The hint shows only in portrait, with feature flag 75, the cloud hint
   * allowed and keyboard type other than 14.
   */
  public final void applyListItems(String[] source) {
    AppMethodBeat.i(140931);
    boolean showHint = keyboardType != 14 && ImeGlobal.featureFlags[75] && !CloudSettings.getInstance().isListHintDisabled() && AppConfig3.isPortrait;
    String[] items;
    String[] values;
    boolean useDefault;
    if (source == null) {
      items = listItems;
      values = this.listValues;
      useDefault = true;
    } else {
      items = source;
      values = items;
      useDefault = false;
    }
    imeContext.getCandidateController().setLanguageTables(candidateView, items, values, useDefault, showHint);
    AppMethodBeat.o(140931);
  }

  /**
   * One fixed description is left out. A description that is a single ASCII letter gets a trailing
   * comma; for example, "a" becomes "a,".
   */
  public void addAccessibilityItem(KeyItem2 key, String desc, Rect bounds) {
    AppMethodBeat.i(140938);
    if (!"\u5019\u9009\u5b57\u6240\u5728\u533a\u57df\u3000".equals(desc)) {
      String text = letterPattern.matcher(desc).matches() ? desc + "," : desc;
      ViewRegion node = new ViewRegion(text);
      node.setBounds(bounds);
      accessibilityItems.add(node);
    }
    AppMethodBeat.o(140938);
  }

  public void setAccessibilityAction(String action) {
    pendingAccessibilityAction = action;
  }

  /**
   * Searches the items for the pending action's name (or, for two paging actions, a matching
   * alternate name), starting at the index equal to the candidate view's item count. The first
   * match gets focus, and the last focus rect sets scrollDirection. The pending action is not
   * cleared here.
   */
  public boolean performAccessibilityAction(NodeDelegate us) {
    AppMethodBeat.i(140939);
    if (!TextUtils.isEmpty(pendingAccessibilityAction)) {
      int i;
      if ((candidateView != null) && (candidateView.getAccessibilityItems() != null)) {
        i = candidateView.getAccessibilityItems().size();
      } else {
        i = 0;
      }
      String desc = null;
      if ("\u5207\u6362\u4e0b\u4e00\u9875\u5019\u9009".equals(pendingAccessibilityAction)) {
        desc = "\u5df2\u5230\u9875\u5e95";
      } else if ("\u5207\u6362\u4e0a\u4e00\u9875\u5019\u9009".equals(pendingAccessibilityAction)) {
        desc = "\u5df2\u5230\u9875\u5934";
      }
      while (i < accessibilityItems.size()) {
        ViewRegion item = accessibilityItems.get(i);
        if (item == null || !pendingAccessibilityAction.equals(item.getName()) && (desc == null || !desc.equals(item.getName()))) {
          i++;
          continue;
        }
        Rect rect = accessibilityItems.get(i).getBounds();
        if (rect != null) {
          if (lastFocusRect != null) {
            scrollDirection = (rect.centerY() > lastFocusRect.centerY() ? 1 : -1);
          }
          lastFocusRect = new Rect(rect);
        }
        ((AccessibilityManager) ImeGlobal.imeService.getSystemService("accessibility")).interrupt();
        us.sendEvent(i, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        us.requestFocus(i);
        AppMethodBeat.o(140939);
        return true;
      }
    }
    AppMethodBeat.o(140939);
    return false;
  }

  /**
   * Returns the key whose weighted touch bounds overlap the square around the point the most, or 0
   * when none does. Keys 983093 and 983190 and invisible keys are skipped. Ties keep the higher
   * index, because the scan runs downward and needs a strictly larger area.
   */
  public int findHitKey(int x, int y, int pad) {
    AppMethodBeat.i(140948);
    setHitRect(x, y);
    int i = getKeyCount();
    int hit = 0;
    int bestArea = 0;

    for (; i > 0; i--) {
      if ((getKeys()[i] != null)
          && (getKeys()[i].code != 983093)
          && (getKeys()[i].code != 983190)
          && (getKeys()[i].isVisible())) {
        hitBounds.set(getKeys()[i].touchBounds);
        // A weight of 0 shrinks the letter's bounds by cipherMode on each side, 2 grows them by
        // cipherMode, and 3 grows them by cipherMode + 1; for example, cipherMode 4 turns a 100 by
        // 100 key into 92 by 92 or 108 by 108.
        if ((drawCallbacks.isTouchCorrectionEnabled()) && (skinWeights != null)) {
          int key = getKeys()[i].code - 97;
          if ((key >= 0) && (key < 26)) {
            byte weight = skinWeights[key];
            // weight 0 shrinks the letter's hit area, 2 and 3 enlarge it
            switch (weight) {
              case 0:
                hitBounds.left += AppConfig3.cipherMode;
                hitBounds.right -= AppConfig3.cipherMode;
                hitBounds.top += AppConfig3.cipherMode;
                hitBounds.bottom -= AppConfig3.cipherMode;
                break;
              case 2:
                hitBounds.left -= AppConfig3.cipherMode;
                hitBounds.right += AppConfig3.cipherMode;
                hitBounds.top -= AppConfig3.cipherMode;
                hitBounds.bottom += AppConfig3.cipherMode;
                break;
              case 3:
                hitBounds.left -= (AppConfig3.cipherMode + 1);
                hitBounds.right += (AppConfig3.cipherMode + 1);
                hitBounds.top -= (AppConfig3.cipherMode + 1);
                hitBounds.bottom += (AppConfig3.cipherMode + 1);
                break;
              default:
                break;
            }
          }
        }

        // intersect replaces hitBounds with the overlap. For example, with a 10 by 10 square, an
        // overlap of 6 by 10 (60) beats one of 4 by 10 (40).
        if (hitBounds.intersect(hitRect)) {
          int area = hitBounds.width() * hitBounds.height();
          if (area > bestArea) {
            // The best key so far is recorded globally, so after the scan lastKeyRect holds the
            // winner's bounds.
            ImeGlobal.lastKeyRect = new Rect(getKeys()[i].touchBounds);
            hit = i;
            bestArea = area;
          }
        }
      }
    }
    AppMethodBeat.o(140948);
    return hit;
  }

  /**
   * For example, touch (100, 200) with a touchSlop of 5 gives the square 95, 195 to 105, 205.
   */
  public void setHitRect(int x, int y) {
    hitRect.left = (x - touchSlop);
    hitRect.top = (y - touchSlop);
    hitRect.right = (x + touchSlop);
    hitRect.bottom = (y + touchSlop);
  }

  public void setHitFilter(PanelKeyFilter paramPanelKeyFilter) {
    this.keyFilter = paramPanelKeyFilter;
  }

  /**
   * Fills keyInput for key s from a slot: the symbol code for a symbol long press, a digit for a
   * digit long press, or otherwise the slot's value, with the upper-case and label adjustments. A
   * sub key that cannot be found returns early and keeps the previous code.
   */
  public final void setKeyInput(short s, byte seq) {
    AppMethodBeat.i(140955);
    keyInput.index = s;
    keyInput.pressType = seq;
    keyInput.altKeyCode = 0;

    char[] keys;
    if (subKeyIndex > 0) {
      if ((getSubKeys() == null) || (getSubKeys()[subKeyIndex] == null)) {
        AppMethodBeat.o(140955);
        return;
      }
      keys = getSubKeys()[subKeyIndex].getChars(true);
    } else {
      keys = getKeys()[s].getChars(true);
    }

    // The symbol long press needs the main slot, the setting on, a symbol code on the main key,
    // and character 17 set, or character 16 set while character 18 is not.
    keyInput.longPressed = ((symbolLongPress)
        && (seq == 2)
        && ((keys[17] > '\0') || (keys[16] > '\0') && (keys[18] <= '\0'))
        && (getKeys()[s].symbolCode > 0));

    if (keyInput.longPressed) {
      if (subKeyIndex > 0) {
        keyInput.code = getSubKeys()[subKeyIndex].symbolCode;
      } else {
        keyInput.code = getKeys()[s].symbolCode;
      }
    } else {
      // Digit long press: a main-slot press on a digit key counts when the digit is marked in
      // digitFlagsB, or in either table with feature flag 4. The code sent is the digit character
      // itself.
      if ((ImeGlobal.isLoggedIn)
          && (keyboardReady)
          && (imeSettings.getSubMode() == InputModeController.SUB_MODE_HALF)
          && (symbolLongPress)
          && (seq == 2) && (keys[0] >= '0') && (keys[0] <= '9')) {
        int digit = keys[0] - '0';

        if (ImeGlobal.featureFlags[4]) {
          if ((digitFlagsB[digit]) || (digitFlagsA[digit])) {
            keyInput.longPressed = true;
          }
        } else if (digitFlagsB[digit]) {
          keyInput.longPressed = true;
        }

        if (keyInput.longPressed) {
          keyInput.code = keys[0];
          AppMethodBeat.o(140955);
          return;
        }
      }

      KeyItem2 key = subKeyIndex > 0 ? getSubKeys()[subKeyIndex] : getKeys()[s];

      keyInput.code = getKeyValue(key, seq);
      int code = keyInput.code;
      int keyType = 0xff0000 & code;
      // Key types 0x10000 and 0x20000 carry their slot's label. Other codes A to Z from a slide
      // slot get 0x80000 while upper case is on.
      if ((keyType != 65536) && (keyType != 131072)) {
        if ((upperCase) && (keyInput.pressType != 2) && (code >= 65) && (code <= 90)) {
          keyInput.code = 0x80000 | code;
        }
      } else {
        keyInput.label = key.getLabel((int) seq);
      }

      // Current type 34 also records the code as the alternate key code.
      if (imeSettings.currentType == 34) {
        keyInput.altKeyCode = keyInput.code;
      }
    }
    AppMethodBeat.o(140955);
  }

  public void applySkinResources(SkinResources2 paramRk) {
    AppMethodBeat.i(140962);
    this.drawCallbacks.applySkin(paramRk);
    AppMethodBeat.o(140962);
  }

  public void setPadPositions(int[] paramArrayOfInt) {
    AppMethodBeat.i(140964);
    this.drawCallbacks.setPadPositions(paramArrayOfInt);
    AppMethodBeat.o(140964);
  }

  public void setTypeface(Typeface paramTypeface) {
    AppMethodBeat.i(140966);
    this.drawCallbacks.setTypeface(paramTypeface);
    AppMethodBeat.o(140966);
  }

  /**
   * The negation of the modifier test on the first key; a missing key counts as plain.
   */
  @Override
  public boolean isPlainKey(short paramShort1, short paramShort2) {
    AppMethodBeat.i(140974);
    boolean modifier;
    if ((getKeys() != null) && (getKeys().length > paramShort1)) {
      KeyItem2 localUe = getKeys()[paramShort1];
      if (localUe != null) {
        int i = localUe.code & 0xff0000;
        modifier = (0xf0000 & i) != 0 && i != 720896;
      } else {
        modifier = false;
      }
    } else {
      modifier = false;
    }
    boolean plain = !modifier;
    AppMethodBeat.o(140974);
    return plain;
  }

  /**
   * Delegates to resolveDirection, which reads the shared touch and anchor points.
   */
  @Override
  public int getDirection(short paramShort, int paramInt1, int paramInt2) {
    AppMethodBeat.i(140975);
    int direction = resolveDirection(paramShort);
    AppMethodBeat.o(140975);
    return direction;
  }

  /**
   * A negative index drops the pending key. Otherwise the key is rebuilt, and a main-slot letter
   * or digit on keyboard types 10, 11 and 26 or current type 33 is reported to the core as a key
   * click at its touch point.
   */
  @Override
  public void notifyPreviewKeyChange(short paramShort, int paramInt1, int paramInt2, boolean fromPreview) {
    AppMethodBeat.i(140976);
    Logger5.debug("MultiKeyTouch", "notifyPreviewKeyChange::" + (int) paramShort + "(" + paramInt1 + "," + paramInt2 + ")");
    if (paramShort >= 0) {
      setCurrentKey(paramShort, paramInt1, paramInt2, fromPreview);
      if (ImeGlobal.isTraceMode()) {
        ImeGlobal.imeService.keyboardView.onKeyPreview(paramShort, paramInt1, paramInt2);
      }
      if (keyInput.pressType == 2) {
        byte type = keyboardType;
        if ((type == 10) || (type == 11) || (type == 26) || (imeSettings.currentType == 33)) {
          int code = keyInput.code;
          if ((code >= 97 && code <= 122) || (code >= 65 && code <= 90) || (code >= 48 && code <= 57)) {
            IptCoreManager core = IptCoreManager.getInstance();
            // The core's key click at the touched point (as IptCoreManager.sendKey, with the position).
            IptCoreManager.getPlatformEnv().actKeyClick(keyInput.code, keyInput.touchX, keyInput.touchY, 8, null);
          }
        }
      }
    } else {
      keyInput.reset();
    }
    AppMethodBeat.o(140976);
  }

  @Override
  public void notifyKeyDirection(short paramShort, int paramInt1, int paramInt2, int action) {
    AppMethodBeat.i(140977);
    // maps a swipe direction to the key slot
    int slot;
    // resolveDirection's 0 left, 1 right, 2 up and 3 down become slots 1, 3, 0 and 4; anything
    // else, including 4, is the main slot 2.
    switch (action) {
      case 0:
        slot = 1;
        break;
      case 1:
        slot = 3;
        break;
      case 2:
        slot = 0;
        break;
      case 3:
        slot = 4;
        break;
      default:
        slot = 2;
        break;
    }
    setKeyInput(paramShort, (byte) slot);
    if ((paramShort > 0) && (keyInput.code != 0)) {
      previewX = getKeys()[paramShort].drawBounds.centerX();
      // An upward slide (slot 0) puts the preview one key height above the touch y; other slots
      // use the key's top.
      if (keyInput.pressType == 0) {
        previewY = paramInt2 - getKeys()[paramShort].drawBounds.height();
      } else {
        previewY = getKeys()[paramShort].drawBounds.top;
      }
    }
    AppMethodBeat.o(140977);
  }

  /**
   * Shows a key as pressed (action 1) or released (any other action), together with its linked sub
   * key. Out-of-range keys and code 983095 are ignored. With press effects off, presses are not
   * shown, but releases still are.
   */
  @Override
  public void notifyKeyStateChange(short paramShort, int paramInt) {
    AppMethodBeat.i(140979);
    Logger5.debug("MultiKeyTouch", "notifyKeyStateChange::" + (int) paramShort + ", action=" + paramInt);

    int on = paramInt == 1 ? 1 : 0;

    if ((paramShort <= 0) || (getKeys() == null) || (paramShort >= getKeys().length)) {
      AppMethodBeat.o(140979);
      return;
    }
    KeyItem2 ue = getKeys()[paramShort];
    if (ue == null) {
      AppMethodBeat.o(140979);
      return;
    }
    int keyCode = ue.code;
    if (keyCode == 983095) {
      AppMethodBeat.o(140979);
      return;
    }

    // Releasing the locked key 983076 with nothing composing sends core key 63744 with argument 7.
    if ((on == 0) && (panelState.keyLocked) && (keyCode == 983076) && (!CandidatePanel.getInstance().hasComposing())) {
      IptCoreManager.getInstance().sendKey(63744, 7);
    }

    // The key effects only keep the panel section they are drawn over.
    SettingsManager2.getKeyEffects().bind(drawCallbacks.getPanel().panel);
    boolean enabled = true;
    if ((on == 1) && (!ImeSettingsLoader.isPressEffectEnabled)) {
      enabled = false;
    }

    if (enabled) {
      ue.setPressed((byte) on);
      if (on == 1) {
        showKeyAnimation(ue, getCurrentPanel().getKeyInfo(), getCurrentPanel().getExtractorState());
        this.drawCallbacks.markKeyPressed(paramShort, false);
      }

      if (ue.hasLinkedKey()) {
        short subIndex = ue.getSubKeyIndex();
        if ((subIndex > 0) && (subIndex <= this.drawCallbacks.getPanel().panel.extraKeyCount) && (getSubKeys() != null) && (subIndex < getSubKeys().length)) {
          KeyItem2 subKey = getSubKeys()[subIndex];
          if (subKey != null) {
            subKey.setPressed((byte) on);
            if (on == 1) {
              showKeyAnimation(subKey, getCurrentPanel().getKeyInfo(), getCurrentPanel().getExtractorState());
              this.drawCallbacks.markKeyPressed(paramShort, true);
            }
          }
        }
      }
    }
    AppMethodBeat.o(140979);
  }

  /**
   * Starts the key's animations over the region in mode 0.
   */
  public void showKeyAnimation(KeyItem2 key, CandidateRegion region, ExtractorState le) {
    AppMethodBeat.i(140980);
    AnimBoundsUtil.showAnimations(key, region, (byte) 0);
    AppMethodBeat.o(140980);
  }

  /**
   * Without a gesture handler no touch is intercepted.
   */
  public boolean interceptTouch(MotionEvent event) {
    AppMethodBeat.i(140982);
    if (this.gestureHandler != null) {
      boolean intercepted = this.gestureHandler.onInterceptTouchEvent(event);
      AppMethodBeat.o(140982);
      return intercepted;
    }
    AppMethodBeat.o(140982);
    return false;
  }

  /**
   * Handles accessibility hover events: enter starts a one-second long-hover timer and announces
   * the region, move follows the pointer across regions, and exit dismisses popups and resets the
   * hover state. While touch exploration is active, hover events are also sent on as touch actions
   * 0, 1 and 2.
   */
  public boolean handleHover(View paramView, AccessibilityHelper as, MotionEvent me) {
    AppMethodBeat.i(140984);
    int action = me.getAction();
    int x = (int) me.getX();
    int y = (int) me.getY();
    byte hoverArea = getTouchRegion(x, y);
    if (MotionEvent.ACTION_HOVER_ENTER == action) {
      paramView.setHovered(true);
      this.hoverConsumed = false;
      if (this.hoverTask == null) {
        this.hoverTask = new HoverTask();
      }
      this.hoverTask.setPosition(x, y, me);
      this.hoverHandler.removeCallbacks(this.hoverTask);
      this.hoverHandler.postDelayed(this.hoverTask, 1000L);
      resolveHoverArea((int) me.getX(), (int) me.getY(), hoverArea);
      dispatchHoverAction(as, me, hoverArea);
    }

    boolean consumed = false;
    if ((imeContext != null) && (imeContext.isTouchExplorationActive())) {
      int touchAction;
      if (MotionEvent.ACTION_HOVER_ENTER == action) {
        touchAction = 0;
      } else if (MotionEvent.ACTION_HOVER_EXIT == action) {
        touchAction = 1;
      } else if (MotionEvent.ACTION_HOVER_MOVE == action) {
        touchAction = 2;
        // Moves of less than 10 px from the timer's last position are swallowed and reported as
        // handled.
        if ((this.hoverTask != null) && (Math.abs(this.hoverTask.hoverX - x) < 10) && (Math.abs(this.hoverTask.hoverY - y) < 10)) {
          AppMethodBeat.o(140984);
          return true;
        }
      } else {
        touchAction = action;
      }
      CandidateHelper.dispatchTouchAt(paramView, x, y, me, touchAction);
      consumed = true;
    }

    switch (action) {
      case MotionEvent.ACTION_HOVER_EXIT: {
        paramView.setHovered(false);
        this.hoverHandler.removeCallbacks(this.hoverTask);
        if (imeContext != null) {
          imeContext.setHint(null, true);
        }
        SoftKeyboardView view = ImeGlobal.imeService.keyboardView;
        boolean handled;
        // A dismissed popup counts as handling the exit.
        if ((view != null) && (view.isPopupShowing())) {
          view.dismissPopup();
          handled = true;
        } else {
          handled = false;
        }
        resolveHoverArea((int) me.getX(), (int) me.getY(), hoverArea);
        // A long hover that was consumed also handles the exit unless a voice button is under the
        // pointer.
        if ((this.hoverConsumed) && (this.voiceButtonIndex <= 0)) {
          handled = true;
        }
        if ((!consumed) && (!handled)) {
          dispatchHoverAction(as, me, hoverArea);
        }
        if (view != null) {
          view.refreshAccessibility();
          view.invalidateHover();
        }
        this.voiceButtonIndex = -1;
        this.hoverRegion = 0;
        AppMethodBeat.o(140984);
        return handled;
      }
      case MotionEvent.ACTION_HOVER_MOVE: {
        if (!paramView.isHovered()) {
          paramView.setHovered(true);
        }
        if (this.hoverTask != null) {
          this.hoverTask.setPosition(x, y, me);
        }
        // Moves are dispatched through dispatchHoverEvent, which sends the exit and enter pair on
        // region changes, unless touch exploration took them or a popup is showing.
        if ((!consumed) && (!ImeGlobal.imeService.keyboardView.isPopupShowing())) {
          resolveHoverArea((int) me.getX(), (int) me.getY(), hoverArea);
          dispatchHoverEvent(as, me, hoverArea);
        }
        break;
      }
      default:
        break;
    }
    AppMethodBeat.o(140984);
    return false;
  }

  /**
   * Updates the voice button index only for the keys region on kind-Z panels, testing setting,
   * language and close in that order. In every other case it returns the previous index.
   */
  public final byte resolveHoverArea(int x, int y, byte category) {
    AppMethodBeat.i(140986);
    if ((category == 2) && (CardUtilsKt.isKindZ(this))) {
      Rect bounds1 = new Rect();
      Rect bounds2 = new Rect();
      Rect bounds3 = new Rect();
      this.voiceBarHolder.get().getSettingBounds(bounds1);
      this.voiceBarHolder.get().getLanguageBounds(bounds2);
      this.voiceBarHolder.get().getCloseBounds(bounds3);
      if ((bounds1.left > 0) && (bounds1.contains(x, y))) {
        this.voiceButtonIndex = 1;
      } else if ((bounds2.left > 0) && (bounds2.contains(x, y))) {
        this.voiceButtonIndex = 2;
      } else if ((bounds3.left > 0) && (bounds3.contains(x, y))) {
        this.voiceButtonIndex = 3;
      } else {
        this.voiceButtonIndex = -1;
      }
    }
    byte index = this.voiceButtonIndex;
    AppMethodBeat.o(140986);
    return index;
  }

  /**
   * Routes a hover to the candidate view (1), the keys with voice-bar speech (2) or the string
   * hook (3).
   */
  public void dispatchHoverAction(AccessibilityHelper as, MotionEvent me, byte b) {
    AppMethodBeat.i(140987);
    switch (b) {
      case 1:
        dispatchCandidateHover((AccessibilityHelper.OnCandidateSelectedListener) as, me);
        break;
      case 2: {
        boolean needReset = false;
        String desc = null;
        if (voiceButtonIndex == 1) {
          desc = AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_voice_setting);
        } else if (voiceButtonIndex == 2) {
          desc = AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_voice_language_choose);
        } else if (voiceButtonIndex == 3) {
          desc = AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_voice_close);
        }
        // A voice button's label is spoken on enter or move only when it differs from the last one
        // spoken. Other actions, or no button, clear the memory so that the next entry speaks
        // again.
        if ((!TextUtils.isEmpty(desc)) && ((me.getAction() == MotionEvent.ACTION_HOVER_ENTER) || (me.getAction() == MotionEvent.ACTION_HOVER_MOVE))) {
          if ((desc != null) && (!desc.equals(lastAnnounced))) {
            lastAnnounced = desc;
            ImeGlobal.accessibilityTipManager.speak(desc);
            needReset = true;
          }
        } else {
          lastAnnounced = "";
        }

        AccessibilityHelper.OnViewUpdateListener listener = (AccessibilityHelper.OnViewUpdateListener) as;
        dispatchSelectionEvent(listener, me);
        // After speaking, the long-hover timer is cancelled and the listener reset, so the spoken
        // button does not also trigger a long hover.
        if (needReset) {
          if ((hoverHandler != null) && (ImeGlobal.imeService.keyboardView != null)) {
            hoverHandler.removeCallbacks(hoverTask);
            listener.onReset();
            ImeGlobal.imeService.keyboardView.refreshAccessibility();
          }
        }
        break;
      }
      case 3:
        onStringHover((AccessibilityHelper.OnStringEventListener) as, me);
        break;
      default:
        break;
    }
    AppMethodBeat.o(140987);
  }

  public void dispatchCandidateHover(AccessibilityHelper.OnCandidateSelectedListener paramOnCandidateSelectedListener, MotionEvent paramMotionEvent) {
    AppMethodBeat.i(140989);
    this.candidateView.dispatchHover(paramOnCandidateSelectedListener, paramMotionEvent);
    AppMethodBeat.o(140989);
  }

  /**
   * Sends hover events to every key, except code 983093, whose touch bounds contain the point,
   * scanning from the highest index. Moving onto a new key sends exit (10) to the previous key
   * (which may be null), then enter (9) and move (7) to the new one, and restarts the one-second
   * timer.
   */
  @TargetApi(14)
  public void dispatchSelectionEvent(AccessibilityHelper.OnViewUpdateListener paramOnViewUpdateListener, MotionEvent paramMotionEvent) {
    AppMethodBeat.i(140990);
    int action = paramMotionEvent.getAction();
    int x = (int) paramMotionEvent.getX();
    int y = (int) paramMotionEvent.getY();
    for (int i = getKeyCount(); i > 0; i--) {
      KeyItem2 localUe = getKeys()[i];
      if ((localUe != null) && (localUe.code != 983093) && (localUe.touchBounds.contains(x, y))) {
        switch (action) {
          case MotionEvent.ACTION_HOVER_MOVE:
            if (localUe == this.hoveredKey) {
              paramOnViewUpdateListener.onUpdate(this, localUe, action);
            } else {
              paramOnViewUpdateListener.onUpdate(this, this.hoveredKey, 10);
              this.hoveredKey = localUe;
              paramOnViewUpdateListener.onUpdate(this, localUe, 9);
              paramOnViewUpdateListener.onUpdate(this, localUe, 7);
              if (this.hoverTask != null) {
                this.hoverHandler.removeCallbacks(this.hoverTask);
                this.hoverHandler.postDelayed(this.hoverTask, 1000L);
              }
            }
            break;
          case MotionEvent.ACTION_HOVER_ENTER:
            this.hoveredKey = localUe;
            paramOnViewUpdateListener.onUpdate(this, localUe, action);
            break;
          case MotionEvent.ACTION_HOVER_EXIT:
            this.hoveredKey = null;
            paramOnViewUpdateListener.onUpdate(this, localUe, action);
            break;
          default:
            break;
        }
      }
    }
    AppMethodBeat.o(140990);
  }

  public void setTouchHandler(TouchHandler listener) {
    touchHandler = listener;
  }

  /**
   * Only slot 2 reports a flag; the linked sub key's flag is used when it is in range. Any other
   * slot, a null key or an out-of-range index gives -1.
   */
  public int getKeyFlag(int paramInt, byte paramByte) {
    AppMethodBeat.i(141005);
    if ((getKeys() != null) && (getKeys().length > 0) && (paramInt < getKeys().length)) {
      KeyItem2 localKeyItem2 = getKeys()[paramInt];
      if (localKeyItem2 != null) {
        if (localKeyItem2.hasLinkedKey()) {
          short i = localKeyItem2.getSubKeyIndex();
          if ((i > 0) && (i <= getCurrentPanel().panel.extraKeyCount)) {
            localKeyItem2 = getSubKeys()[i];
          }
        }
        if (paramByte == 2) {
          int flag = localKeyItem2.flagValue;
          AppMethodBeat.o(141005);
          return flag;
        }
      }
    }
    AppMethodBeat.o(141005);
    return -1;
  }

  /**
   * Null while the input mode is 1 or more, or when no section is loaded.
   */
  public final DrawableItem findSlotView(IconSlot slot) {
    AppMethodBeat.i(141013);
    if (DeviceLevel.getCurrentInputMode() >= 1) {
      AppMethodBeat.o(141013);
      return null;
    }
    if (getCurrentPanel().panel == null) {
      AppMethodBeat.o(141013);
      return null;
    }
    DrawableItem view = getCurrentPanel().panel.getViewFor(slot);
    AppMethodBeat.o(141013);
    return view;
  }

  /**
   * Base hooks that subclasses override: drawCustomRect reports 0, onDragMove runs on drag-zone
   * moves, drawOverlay runs from onDrawBackground, and drawDebugLabel runs before each key's
   * labels.
   */
  public int drawCustomRect(Canvas paramCanvas, Paint paramPaintFilter, Rect paramRect, boolean paramBoolean) {
    return 0;
  }

  public void onDragMove(int fromX, int fromY, int toX, int toY) {
  }

  public void drawOverlay(Canvas canvas, int offset) {
  }

  public final void drawDebugLabel(Canvas canvas, int offsetX, KeyItem2 key, Paint paint) {
  }

  @Override
  public void onDrawUnder(Canvas canvas, Paint paint) {
  }

  public void onStringHover(AccessibilityHelper.OnStringEventListener paramOnStringEventListener, MotionEvent event) {
  }

  /** The keymap to show was loaded: the drawer takes it (getPanel then reads its layout). */
  public void onKeymapLoaded(DeviceLevel paramPd) {
    // Before a drawer exists, the loaded layout is dropped.
    if (this.drawCallbacks != null) {
      this.drawCallbacks.setValue(paramPd);
    }
  }

  @Override
  public boolean isMultiTouchEnabled() {
    return true;
  }

  /**
   * ASCII letters and digits only.
   */
  public boolean isAlphanumeric(char c) {
    return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9';
  }

  public final boolean isLetterCode(int code) {
    return code >= 97 && code <= 122 || code >= 65 && code <= 90;
  }

  @Override
  public boolean isKeyLocked(short paramShort) {
    return false;
  }

  @Override
  public void onDrawOver(Canvas canvas, Paint paint) {
  }

  /**
   * For example, 983050 has type 0xF0000 and counts as a modifier, 97 has type 0 and does not, and
   * any code of type 720896 (0xB0000) does not either.
   */
  public boolean isModifierCode(int paramInt) {
    int keyType = paramInt & 0xff0000;
    return (0xf0000 & keyType) != 0 && keyType != 720896;
  }

  /**
   * Every constructor calls this first, so the voice bar supplier exists before hover or
   * accessibility code reads it.
   */
  public void initAccessibilityNodes() {
    AppMethodBeat.i(141024);
    this.voiceBarHolder = new VoiceBarSupplier();
    AppMethodBeat.o(141024);
  }

  /**
   * Base hooks: onIndexChanged runs after a release changes the candidate page, isInDragZone keeps
   * dragTouched false, isStyleFlagged feeds the candidate style, and onKeyInputAt runs from
   * handleInputAt.
   */
  public void onIndexChanged(int index) {
  }

  @Override
  public void onDrawForeground(Canvas canvas, Paint paint, int offset) {
  }

  public boolean hasCandidateBar() {
    return false;
  }

  @Override
  public void onLayoutStart() {
  }

  public boolean isInDragZone(int x, int y) {
    return false;
  }

  @Override
  public void onLayoutEnd() {
  }

  public boolean isStyleFlagged() {
    return false;
  }

  public void onKeyInputAt(int x, int y) {
  }

  @Override
  public void onDrawOverlay(Canvas canvas) {
  }

  /**
   * Base hooks: the two visibility flags go into the draw parameters, onAccessibilityNodesBuilt
   * runs after each rebuild, isScrollBlocked can stop a release early, and the touch and refresh
   * hooks mark the start and end of a touch and each move over keys.
   */
  public boolean isKeyTextVisible() {
    return true;
  }

  public boolean isKeyIconVisible() {
    return true;
  }

  public void onAccessibilityNodesBuilt() {
  }

  public boolean isScrollBlocked() {
    return false;
  }

  public void onTouchFinished() {
  }

  public void onCandidatesRefresh() {
  }

  public void onTouchStarted() {
  }

  public interface PanelKeyFilter {
    boolean accept(KeyItem2 key, int x, int y);
  }

  /**
   * Scheduled on each single-finger down and cancelled by a move or the release. A down at x 0 or
   * y 0 does not fire, and firing sets longPressFired only when the predicate accepts the point.
   */
  public final class LongPressTask implements Runnable {
    public int downX;
    public int downY;

    public LongPressTask() {
    }

    public void setPosition(int x, int y) {
      this.downX = x;
      this.downY = y;
    }

    @Override
    public void run() {
      AppMethodBeat.i(139953);
      if ((this.downX != 0) && (this.downY != 0) && (KeyboardPanel.getPointPredicate(KeyboardPanel.this) != null)
          && (KeyboardPanel.getPointPredicate(KeyboardPanel.this).onLongPress(this.downX, this.downY))) {
        KeyboardPanel.setLongPressFired(KeyboardPanel.this, true);
      }
      AppMethodBeat.o(139953);
    }
  }

  /**
   * Runs after one second of hovering. A TouchHandler that accepts the long hover takes it;
   * otherwise, outside the candidate area, a touch down (action 0) is sent to the keyboard view.
   * Either way the hover is marked consumed, so the later exit counts as handled.
   */
  public final class HoverTask implements Runnable {
    public int hoverX;
    public int hoverY;
    public MotionEvent hoverEvent;

    @Override
    public void run() {
      AppMethodBeat.i(57403);
      int x = this.hoverX;
      if (x != 0) {
        int y = this.hoverY;
        if (y != 0) {
          TouchHandler handler = KeyboardPanel.this.touchHandler;
          if (handler != null) {
            if (handler.onLongHover(x, y, this.hoverEvent)) {
              KeyboardPanel.setHoverConsumed(KeyboardPanel.this, true);
            } else {
              SoftKeyboardView view = ImeGlobal.imeService.keyboardView;
              if ((view != null) && (1 != KeyboardPanel.this.getTouchRegion(this.hoverX, this.hoverY))) {
                KeyboardPanel.setHoverConsumed(KeyboardPanel.this, true);
                CandidateHelper.dispatchTouchAt(view.getView(), this.hoverX, this.hoverY, this.hoverEvent, 0);
              }
            }
          }
        }
      }
      AppMethodBeat.o(57403);
    }

    public void setPosition(int x, int y, MotionEvent event) {
      this.hoverX = x;
      this.hoverY = y;
      this.hoverEvent = event;
    }
  }

  public interface PointPredicate {
    boolean onLongPress(int x, int y);
  }

  public interface TouchHandler {
    boolean onLongHover(int x, int y, MotionEvent event);
  }

  // ---- state that the keyboard view keeps on its current keymap ----

  /** Pressure and size of the last touch, and whether the finger is moving; one for all keymaps. */
  public static final TouchState touchState = new TouchState();
  /** Height of the keymap before the keyboard view last changed it. */
  public static short previousHeight;

  /** Whether the pointer of the gesture being handled has been lifted. */
  public boolean pointerReleased;
  /** Index of the pointer (or history step) being handled. */
  public int pointerIndex;
  /** Whether a gesture is going on over this keymap. */
  public boolean touchActive;

  /** Shows or hides the keymap; a hidden keymap is not drawn by the keyboard view. */
  public void setVisible(boolean visible) {
    // INVISIBLE keeps the view's layout space, so hiding the keymap does not relayout the
    // keyboard.
    setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  /** The keymap comes on screen. */
  public void onShow() {
    setVisible(true);
  }

  /**
   * The keyboard view applies this keymap (after a switch or a resize): its per-layout state is
   * rebuilt. Subclasses add what depends on the rebuilt keys.
   */
  public void applyFocusOverlay() {
    refreshState();
  }

  /** The keymap leaves the screen: touches in progress are dropped and it is hidden. */
  public void onHide() {
    // Touch state is dropped before hiding, so no key stays pressed on the hidden keymap.
    resetTouchState();
    setVisible(false);
  }

  /** Whether the digit keys' long-press tables apply (keyboardReady, set by refreshState). */
  public boolean isKeyboardReady() {
    return keyboardReady;
  }

  /** Drops the touch in progress and the keys it pressed. */
  public void reset() {
    resetTouchState();
  }

  /** Destroys the candidate views made by createKeyViews. */
  public void destroyViews() {
    // The extra list is kept but emptied, so createKeyViews can refill it.
    if (faceView != null) {
      faceView.destroy();
      faceView = null;
    }
    if (extraFaceViews != null) {
      for (TextDrawer view : extraFaceViews) {
        view.destroy();
      }
      extraFaceViews.clear();
    }
  }

  /** Reads the text out to the user when a screen reader is on. */
  public void speak(String text) {
    // Speaks only under touch exploration; otherwise the text is dropped.
    AccessibilityTipManager announcer = ImeGlobal.accessibilityTipManager;
    if (announcer != null && announcer.isTouchExploration()) {
      announcer.speak(text);
    }
  }

  /** Touch data shared by the keymaps. */
  public static final class TouchState {
    public boolean moving;
    public float pressure;
    public float size;

    /**
     * Clears movement, pressure and size to their zero values.
     */
    public void reset() {
      moving = false;
      pressure = 0.0F;
      size = 0.0F;
    }
  }

  // ---- the keymap as the keyboard view and the input controller read it ----

  /** Set while the keymap keeps the touch to itself; the global touch interceptor is skipped then. */
  public boolean locked;
  /** The gesture (slide input) view of this keymap, or null when it has none. */
  public CandidateView5 gestureView;
  /** The texts of the list keys, and their alternates, for the input session. */
  public String[] keyTexts;
  public String[] keyTextsAlt;
  /** The words that the keymap shows on its candidate keys. */
  public final List<CandidateItem> candidateItems = new ArrayList<>();

  /** The words that the keymap shows on its candidate keys (never null). */
  public List<CandidateItem> getCandidates() {
    return candidateItems;
  }

  /** Shows these words on the candidate keys; null clears them. */
  public void setCandidates(String[] words) {
    // Null words are skipped, and invalidate schedules a redraw with the new items.
    candidateItems.clear();
    if (words != null) {
      for (String word : words) {
        if (word != null) {
          candidateItems.add(new CandidateItem(word, CandidateItem.TYPE_WORD));
        }
      }
    }
    invalidate();
  }

  /** Hands the keymap's words to the candidate list and lets it lay them out again. */
  public void syncCandidates(CandidateListAdapter adapter) {
    if (adapter == null) {
      return;
    }
    // The adapter gets a copy unless it already holds this very list, so its edits do not reach
    // candidateItems; it is always told to lay out again.
    if (adapter.getItems() != candidateItems) {
      adapter.setItems(new ArrayList<>(candidateItems));
    }
    adapter.onLayoutChanged();
  }

  /** The code that the key at the index sends from the slot (area) it was hit in. */
  public int mapKeyCode(int index, byte area) {
    // Index 0 is allowed here, unlike the loops that start at 1; out-of-range indices give 0.
    KeyItem2[] keys = getKeys();
    if (keys == null || index < 0 || index >= keys.length) {
      return 0;
    }
    return getKeyValue(keys[index], area);
  }

  /** Whether the point lies on the handwriting area: on this keymap but on none of its keys. */
  public boolean isOnHandwriting(int x, int y) {
    // The hit bounds are read before findHitKey rewrites them, and findHitKey also updates hitRect
    // and lastKeyRect. Before the first refreshState, getHitBounds is null and the result is
    // false.
    return ImeGlobal.isHandwritingAvailable() && getHitBounds() != null && getHitBounds().contains(x, y)
        && findHitKey(x, y, 0) <= 0;
  }

  /**
   * The keymap was attached to the keyboard view: it takes touches and redraws, and the panel
   * starts again in the keyboard's windows ({@link #restartPanel()}).
   */
  public void onAttached() {
    // Activates the keymap and requests a redraw before restarting the panel, so the restarted
    // bounds go out for a visible keymap.
    setActive(true);
    invalidate();
    restartPanel();
  }

  /** Builds the keys' views ahead of the first draw. */
  public void preload() {
    // Builds the face views only once, and only when keys and a candidate region exist.
    if ((faceView == null) && (getKeys() != null) && (getCurrentPanel().getKeyInfo() != null)) {
      createKeyViews();
    }
  }

  /** A finger moves over the keyboard now. */
  public boolean isScrolling() {
    return touchState.moving;
  }

  /** The keymap takes no touches of its own. */
  public boolean isPassive() {
    return !isTouchEnabled();
  }

  /** A popup shows over the keyboard. */
  public boolean hasPopup() {
    Announcement holder = ImeGlobal.floatingWindowHolder;
    // A popup counts only when the floating window holder exists and is showing.
    return holder != null && holder.isShowing();
  }

  /** Moves the accessibility focus onto this keymap. */
  public void requestFocusRedirect() {
    // Takes view focus, then announces it with a focused event.
    requestFocus();
    sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }

  /**
   * A touch on a panel over the keyboard: the keymap takes it when it intercepts touches now;
   * false lets the caller dispatch it to the panel.
   */
  public boolean handlePanelTouch(View view, TouchPanel panel, MotionEvent event) {
    return interceptTouch(event);
  }

  /** The suggestion view among the keymap's face views that the mapper matches, or null. */
  public SugView findSugView(SugMapper mapper) {
    // Returns the first face view that is a SugView and that the mapper matches.
    List<TextDrawer> views = getFaceViews();
    if (views == null || mapper == null) {
      return null;
    }
    for (TextDrawer view : views) {
      if (view instanceof SugView && mapper.matches((SugView) view)) {
        return (SugView) view;
      }
    }
    return null;
  }

  /** The text that accessibility reads for the hovered candidate. */
  public void updateHoverText(String text) {
    // The description is set even when empty; only non-empty text is announced.
    setContentDescription(text);
    if (text != null && !text.isEmpty()) {
      announceForAccessibility(text);
    }
  }

  /** The item that accessibility's touch exploration is on, or null. */
  public ViewRegion hoveredItem;

  /** Accessibility's touch exploration moved onto the item: it is redrawn as hovered. */
  public void setHoveredItem(ViewRegion item) {
    // Compares by identity and redraws only when the hovered item changes.
    if (hoveredItem != item) {
      hoveredItem = item;
      invalidate();
    }
  }

  /** Measures the keymap at the size of its current layout (its keyboard width and height). */
  public void measure() {
    // Exact specs from the layout size; a keymap without a layout measures 0 by 0.
    measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, getKeyboardWidth()), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(Math.max(0, getKeyboardHeight()), View.MeasureSpec.EXACTLY));
  }

  /** Whether the keymap may be offered at all on this device; a subclass that depends on a feature says no without it. */
  public boolean isAvailable() {
    return true;
  }

  /** Whether the keymap is switched on before the user has chosen (a page that is on from the start says yes). */
  public boolean isDefaultEnabled() {
    return false;
  }

  /** Whether the keymap shows the symbols on the 26-key layout (keymaps 30 and 31). */
  public boolean isSym26Panel() {
    // False without a current panel.
    KeyMapParams panel = getCurrentPanel();
    if (panel == null) {
      return false;
    }
    byte mapId = panel.getMapId();
    return mapId == 30 || mapId == 31;
  }

  /** Set when the next candidate refresh must rebuild the candidates even if the input is unchanged. */
  public static volatile boolean forceRefresh;
  /** Set when the skin changed under the panel and its drawn keys must be painted again. */
  public static volatile boolean skinDirty;
  /** Where the text cursor stands, in screen pixels: hints that follow the cursor anchor here. */
  public int cursorX;
  /** See {@link #cursorX}. */
  public int cursorY;

  /**
   * Whether this panel's keymap shows its candidate bar inside the keyboard (see
   * SoftKeyboardView.isCandidateBarVisible); unless includeHidden, the candidate view must also be
   * showing.
   */
  public boolean isCandBarShown(boolean includeHidden) {
    // False when the service or its keyboard view is missing, or when no panel is loaded.
    KeyMapParams panel = getCurrentPanel();
    SoftKeyboardView keyboard = ImeGlobal.imeService == null ? null : ImeGlobal.imeService.keyboardView;
    return panel != null && keyboard != null && keyboard.isCandidateBarVisible(panel.getMapId(), includeHidden);
  }

  /** The cloud data that the core pushed for the keyboard while it shows, or null. */
  public static byte[] cloudData;

  /** Keeps the core's cloud data for the keyboard and redraws the keyboard view. */
  public static void showCloudData(byte[] data) {
    // Stores the data, then redraws, so the next draw sees it.
    cloudData = data;
    redrawKeyboardView();
  }

  /** Drops the cloud data and redraws the keyboard view. */
  public static void clearCloudData() {
    cloudData = null;
    redrawKeyboardView();
  }

  /**
   * postInvalidate may be called from any thread; nothing happens without a service or keyboard
   * view.
   */
  private static void redrawKeyboardView() {
    ImeService service = ImeGlobal.imeService;
    if (service != null && service.keyboardView != null) {
      service.keyboardView.postInvalidate();
    }
  }

  /** Whether the keyboard takes handwriting now: a soft keyboard with a handwriting mode set. */
  public boolean isHandwritingInput() {
    // False without a service, on a physical keyboard, or with handwriting mode 0.
    ImeInfo info = ImeGlobal.imeService == null ? null : ImeGlobal.imeService.imeInfo;
    return info != null && !info.isPhysicalKeyboard() && ImeGlobal.imeService.inputModeController.getHwMode() != 0;
  }

  /**
   * Whether the panel was laid out for the floating game keyboard (set after the floating keyboard
   * was dragged or its edit row toggled while the game candidate bar is in force).
   */
  public boolean gameFloat;

  public void setGameFloat(boolean gameFloat) {
    this.gameFloat = gameFloat;
  }

  /**
   * Whether this view should be shown: the base shows it wherever the keymap may be offered
   * ({@link #isAvailable}); subclasses add their own limits (CandidatePanelView hides it for card
   * and list bars in expanded mode).
   */
  public boolean shouldShow() {
    // The base defers to isAvailable.
    return isAvailable();
  }
}
