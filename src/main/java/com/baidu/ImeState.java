/*
 * Builds, lays out, positions and draws a floating key hint. The hint is either one string above a
 * pressed key, or a horizontal row of alternative characters or strings that the user picks by
 * sliding. Each setter (setHintStr, setIntlBarChars, setCharHint, setStringList) first calls
 * refreshPopup. It then derives geometry from the current skin's draw states through
 * computeHintLayout or computeLayout, filling hintRect, or listRect and items. showAtAnchor moves
 * those rects into window coordinates through positionBarPopup or positionHintPopup and shows the
 * popup, and draw picks drawList or drawHint, which a SkinHelper overlay may replace. selectAtX
 * maps a finger x to selectedIndex, and dismissHint, run and setHintVisible close the hint; init
 * must have loaded the skin before any setter runs.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import com.baidu.util.ScreenStatusUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.baidu.facemoji.keyboard.external.KeyExt;
import com.baidu.facemoji.keyboard.external.KeyboardExt;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

import java.util.List;

/**
 * A View that is both the popup's content and a Runnable that can be posted to hide it later.
 * Nearly all state lives in public mutable fields that the setters fill and the positioning and
 * drawing methods read, so calls must follow the order setter, showAtAnchor, draw.
 */
public final class ImeState extends View implements Runnable {
    // Join point metadata for the traced removeView/showAtLocation calls.
    public static JoinPoint.StaticPart removeViewJoinPoint = null;
    /**
     * Filled by initJoinPoints in the static initializer and passed to the trace dispatcher when
     * positionBarPopup first shows the popup.
     */
    public static JoinPoint.StaticPart showPopupJoinPoint = null;
    /**
     * Same kind of descriptor, used when positionHintPopup first shows the popup.
     */
    public static JoinPoint.StaticPart showPopupJoinPointB = null;
    /**
     * Per-item case markers copied in setCharHint; getCaseLabel reads them as digit characters,
     * where '1' and '2' select a label. dismissHint(true) clears them.
     */
    public char[] caseTypes;
    /**
     * One rectangle per list item, laid out left to right. They are moved together with listRect
     * when the popup is positioned or the skin padding is applied.
     */
    public Rect[] items;
    /**
     * Source of the labels set by setIntlBarChars; getChosenMoreKey indexes its sorted keys with
     * selectedIndex.
     */
    public KeyboardExt keyboard;
    public int itemCount;
    /**
     * Index into labels; -1 or any value outside 0..itemCount-1 means nothing is chosen, and
     * getChosenStr then returns null.
     */
    public int selectedIndex;
    /**
     * Popup width for a single hint: the wider of anchorWidth and the padded text width.
     */
    public int hintWidth;
    /**
     * In list mode this holds contentTop and is subtracted from windowY in showAtAnchor;
     * positionHintPopup overwrites it with the real window height.
     */
    public int hintHeight;
    /**
     * Anchor x of the hint; reset to anchorX by setHintStr and shifted in place by the positioning
     * methods.
     */
    public int windowX;
    /**
     * Anchor y; list setters set it to contentBottom and setHintStr to anchorY, and showAtAnchor
     * adds it to the vertical offset.
     */
    public int windowY;
    /**
     * True when init found a draw state under the skin's normalKey. When false, loadKeymapFacades
     * chooses facades by the current key input index instead.
     */
    public boolean hasSkin;
    /**
     * Set by init; when true, skin facades are replaced by a rounded rectangle in roundRectColor
     * with the panel's text colours, and no SkinHelper is created.
     */
    public boolean useRoundStyle;
    /** Sequence id of the key input that this hint shows (a queued hint of the same input is reused). */
    public int id;
    /**
     * Recreated on every refreshPopup that the popupPolicy does not handle: an AnchoredPopup when
     * useNewPopup is set, otherwise a LegacyPopupWindow wrapping an ImePopupWindow.
     */
    public CloudPopup popup;
    /**
     * Text of the single hint. List setters also compare candidates with it when the candidate bar
     * is enabled, and getCaseLabelFor uses its byte length.
     */
    public String hintText;
    /**
     * Copied from settingsProvider.isCandMode() on each refreshPopup; it decides between the
     * bar-sized popup path and the content-sized popup path.
     */
    public boolean useNewPopup;
    /**
     * Skin configuration taken from ImeGlobal.skinConfigHolder in init; its styleData supplies
     * every draw state used here.
     */
    public KeyStyle3 skin;
    /**
     * Horizontal range used by selectAtX. clipCandidateRect recomputes it; only left and right
     * matter.
     */
    public Rect clipRect;
    public int roundRectColor;
    public boolean isListMode;
    /**
     * Hint background rectangle in view coordinates, rebuilt by computeHintLayout with left at 0.
     */
    public Rect hintRect;
    /**
     * Optional skin overlay that may take over drawing and is told when rects change or effects
     * fire.
     */
    public SkinHelper skinHelper;
    /**
     * Offset of the pressed facade relative to the hint. Positioning adds the horizontal shift to
     * it, so it ends up in view coordinates.
     */
    public int hintOffsetX;
    /**
     * Vertical offset of the pressed facade inside the view, also shifted by positioning.
     */
    public int hintOffsetY;
    /**
     * Hint background width plus centerOffset; the minimum hint width used by setHintStr.
     */
    public int anchorWidth;
    /**
     * Vertical size from content top to anchorY, computed like contentTop in computeLayout.
     */
    public int anchorHeight;
    /**
     * Skin x of the normal hint state.
     */
    public int anchorX;
    /**
     * Bottom edge of whichever of the normal and pressed states reaches lower.
     */
    public int anchorY;
    /**
     * Hint text size from the normal facade's right style; 0 means no hint text is drawn.
     */
    public int textSize;
    public int textColor;
    /**
     * Width of two spaces at fontSize. It is the gap between strings in setStringList, and half of
     * it is the hit tolerance in selectAtX.
     */
    public int spaceWidth;
    /**
     * Shares normalFacade.quadList, read as left, top, right and bottom padding.
     */
    public int[] hintPadding;
    /**
     * List background rectangle, rebuilt by computeLayout and filled horizontally by the list
     * setters.
     */
    public Rect listRect;
    /**
     * Top y of the secondary (alt) facade drawn above the list.
     */
    public int subTextY;
    /**
     * Cached lighting filter built from the theme accent colour; resetColorFilter drops it so the
     * next draw rebuilds it.
     */
    public LightingColorFilter nightFilter;
    /**
     * Width of one list item; setIntlBarChars narrows it to fit and then restores it.
     */
    public int itemWidth;
    /**
     * List background height minus top and bottom padding.
     */
    public int itemHeight;
    /**
     * Top of the content area in the list popup; it becomes hintHeight for list modes.
     */
    public int contentTop;
    /**
     * Half the sum of the hint's left and right padding. List setters zero it, so
     * applyCenterOffset only affects single hints.
     */
    public int centerOffset;
    /**
     * Bottom of the content area; it becomes windowY for list modes.
     */
    public int contentBottom;
    /**
     * List padding (left, top, right, bottom). It shares the skin array except in the game float
     * state.
     */
    public int[] listPadding;
    /**
     * Text of each list item, drawn and returned by getChosenStr.
     */
    public String[] labels;
    /**
     * List text size. The default 23 holds until computeLayout reads the skin; 0 stops
     * drawListItems from drawing.
     */
    public int fontSize;
    public int normalColor;
    public int selectedColor;
    /**
     * Draw state of the normal hint key; computeHintLayout requires it to be non-null.
     */
    public DrawState normalFacade;
    /**
     * Draw state of the pressed hint key; may be null, in which case the pressed facade is
     * skipped.
     */
    public DrawState selectedFacade;
    /**
     * Scratch rectangle reused by every draw and positioning step, so its value does not survive
     * between calls.
     */
    public Rect drawRect;
    /**
     * Read by run(): false means the next run hides the hint and sets the flag, true means it runs
     * the visible path.
     */
    public boolean forceCloseAfterDelay;
    /**
     * Ratio of the narrowed item width to the width computeLayout gave; drawListItems multiplies
     * the text size by it.
     */
    public float textScale;
    /**
     * When true, case labels come from caseTypes; otherwise they come from getCaseLabelFor.
     */
    public boolean isCaseMode;
    /**
     * True only for setStringList lists, whose items have variable widths; it switches
     * clipCandidateRect and selectAtX to per-rectangle logic.
     */
    public boolean isStringListMode;
    /**
     * Last vertical offset passed to showAtAnchor. -2147483647 means none yet.
     */
    public int lastY;
    /**
     * Latches true once showAtAnchor sees a different offsetY after a real one; dismissHint resets
     * it.
     */
    public boolean hasMoved;
    /**
     * Centre-aligned paint used for both hint and list text and for measuring strings.
     */
    public AutoDimPaint textPaint;
    /**
     * Nine-patch background used only in the tiny voice float candidate state.
     */
    public NinePatch bgPatch;
    /**
     * Paint for the small case label drawn at the right of an item.
     */
    public Paint caseLabelPaint;
    /**
     * Extra width reserved for a case label. It is measured once from the sbc_case string and used
     * for both labels.
     */
    public float caseLabelWidth;
    /**
     * Supplies isCandMode, which refreshPopup copies into useNewPopup.
     */
    public CandidateViewContract settingsProvider;
    /**
     * Gets the first chance to handle the popup in refreshPopup.
     */
    public PopupStrategy popupPolicy;

    static {
        AppMethodBeat.i(145161);
        // Builds the join point descriptors before any instance can remove itself or show a popup.
        initJoinPoints();
        AppMethodBeat.o(145161);
    }

    /**
     * True after the hint has been shown at two different vertical offsets since the last
     * dismissal.
     */
    public boolean isMoved() {
        return this.hasMoved;
    }

    /**
     * Lets callers seed the previous offset that showAtAnchor compares against.
     */
    public void setLastY(int lastY) {
        this.lastY = lastY;
    }

    /**
     * Sets default text size and colours that computeLayout replaces from the skin, builds the two
     * paints and the nine-patch background, and fetches the settings and popup policy from the
     * module manager.
     */
    public ImeState(Context context) {
        super(context);
        AppMethodBeat.i(145117);
        this.fontSize = 23;
        this.normalColor = -1578258;
        this.selectedColor = -14517505;
        this.normalFacade = null;
        this.selectedFacade = null;
        this.drawRect = new Rect();
        this.forceCloseAfterDelay = true;
        this.textScale = 1.0f;
        this.isCaseMode = false;
        this.isStringListMode = false;
        // Sentinel meaning no previous vertical offset; showAtAnchor will not mark the hint as
        // moved on its first call.
        this.lastY = -2147483647;
        this.hasMoved = false;
        // Night mode is applied to this view in one of two ways depending on login state; draw
        // repeats the same choice for the canvas.
        if (ImeGlobal.isLoginState()) {
            VivoNightModeHelper.enableViewNightMode(context, this);
        } else {
            VivoNightModeHelper.applyNightModeToView(context, this);
        }
        this.textPaint = new AutoDimPaint();
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        // The nine-patch needs the chunk stored in the decoded bitmap; it is drawn only in the
        // tiny voice float state.
        Bitmap bitmap = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), R.drawable.game_keyboard_hint);
        this.bgPatch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
        this.caseLabelPaint = new Paint();
        // Ten times the configured text size; drawListItems resets the same size before each label
        // so the measured width stays valid.
        this.caseLabelPaint.setTextSize(AppConfig3.getTextSize() * 10.0f);
        this.caseLabelPaint.setAntiAlias(true);
        this.caseLabelPaint.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        // Measured once, so a later change to the label font or text size does not change the
        // space reserved for labels.
        this.caseLabelWidth = this.caseLabelPaint.measureText(AppConfig3.getApplication().getString(R.string.sbc_case)) + AppConfig3.cipherMode;
        this.settingsProvider = ModuleManager.get(ImeCoreApi.class).getState();
        this.popupPolicy = ModuleManager.get(ImeHost.class).getLayoutSettings().getPopupStrategy();
        AppMethodBeat.o(145117);
    }

    /**
     * Follows service, keyboard view and current keymap panel in turn, and returns null as soon as
     * a link is missing. adjustPopupX uses the result for the key margin.
     */
    private DeviceLevel getNowKeymapLoader() {
        AppMethodBeat.i(145118);
        ImeService service = ImeGlobal.imeService;
        if (service != null) {
            SoftKeyboardView softKeyboard = service.keyboardView;
            if (softKeyboard != null) {
                KeyboardPanel panel = softKeyboard.currentKeymap;
                if (panel != null) {
                    DeviceLevel loader = panel.getCurrentKeymap();
                    AppMethodBeat.o(145118);
                    return loader;
                }
            }
        }
        AppMethodBeat.o(145118);
        return null;
    }

    /**
     * Derives list geometry from the skin's mainKey draw state and, when present, its altKey
     * state. pairList is read as size, indexList as position and quadList as padding. If there is
     * no skin or no main state, nothing changes and listRect keeps its previous value.
     */
    public final void computeLayout() {
        AppMethodBeat.i(145128);
        KeyStyle3 skin = this.skin;
        FacadeDrawer fd = null;
        KeyStyleData sd;
        DrawState gd;
        if (skin != null && (sd = skin.styleData) != null) {
            gd = sd.getDrawState(sd.mainKey);
        } else {
            gd = null;
        }
        if (gd != null) {
            // Text style comes from the main state's right style. The tiny voice float state
            // instead uses a fixed 23dp and the constructor's default colours.
            if (ImeGlobal.imeService.getCurentState() != ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
                StyleIndex textFacade = gd.rightStyle;
                if (textFacade != null) {
                    fd = textFacade.getShape();
                }
                if (fd == null) {
                    // A missing text shape sets fontSize to 0, which later makes drawListItems
                    // draw nothing.
                    this.fontSize = 0;
                } else {
                    this.fontSize = fd.textSize;
                    this.normalColor = fd.textColor;
                    this.selectedColor = fd.selectedTextColor;
                }
            } else {
                this.fontSize = (int) DimenUtils.dpToPx(AppConfig3.getApplication(), 23.0f);
                this.normalColor = -1578258;
                this.selectedColor = -14517505;
            }
            this.listPadding = gd.quadList;
            // Gap kept between the alt facade and the list bottom in floating layouts; it is
            // raised to 6 or 7 on denser screens.
            int bottomMargin = 3;
            if (ImeGlobal.imeService != null && ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getGameFloatCandState()) {
                // A new array is used so the skin's padding is left alone. In every other state
                // listPadding shares gd.quadList.
                this.listPadding = new int[4];
                // Horizontal padding is fixed at 35 px on both sides; top and bottom padding still
                // come from the skin.
                this.listPadding[0] = 35;
                this.listPadding[1] = gd.quadList[1];
                this.listPadding[2] = 35;
                this.listPadding[3] = gd.quadList[3];
            }
            // A new rectangle on every call, so offsets added by earlier positioning are
            // discarded.
            this.listRect = new Rect();
            // Height of the list background. In the tiny voice float state it scales with
            // minWidth: for 1080, 1080*108/248 = 470.
            int lh = gd.pairList[1];
            if (ImeGlobal.imeService != null && ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
                lh = (AppConfig3.minWidth * 108) / 248;
            }
            // Example: a height of 120 with top padding 10 and bottom padding 12 gives items 98 px
            // tall.
            this.itemHeight = (lh - this.listPadding[1]) - this.listPadding[3];
            // Item width is a fraction of the candidate spacing: /12 with the candidate bar
            // enabled outside skin mode, /16 on large screens, otherwise /10. A large screen in
            // skin mode or multi-window goes back to /10 if /16 would be narrower than tall.
            // Example: spacing 1080 gives 90 px at /12 and 108 px at /10.
            if (isCandidateEnabled() && !ImeGlobal.isInSkinMode()) {
                this.itemWidth = ImeGlobal.getCandidateSpacing() / 12;
            } else if (VIVOUtils.isLargeScreen()) {
                this.itemWidth = ImeGlobal.getCandidateSpacing() / 16;
                if (ImeGlobal.isInSkinMode() || SettingsManager.getInstance().isMultiWindowShown()) {
                    if (this.itemWidth < this.itemHeight) {
                        this.itemWidth = ImeGlobal.getCandidateSpacing() / 10;
                    }
                }
            } else {
                this.itemWidth = ImeGlobal.getCandidateSpacing() / 10;
            }
            // Bottom y of the main state; l2 is its top, one list height above.
            int mainEnd = gd.indexList[1];
            int l2 = mainEnd - lh;
            KeyStyleData sd2 = this.skin.styleData;
            DrawState viceGD = sd2.getDrawState(sd2.altKey);
            int vicebegin;
            int viceend;
            int viceh;
            // The alt state's height is end minus begin. Without an alt state, its height is taken
            // as the whole of mainEnd and vicebegin stays 0, so subTextY is left untouched.
            if (viceGD != null) {
                vicebegin = viceGD.pairList[1];
                viceend = viceGD.indexList[1];
                viceh = viceend - vicebegin;
            } else {
                viceend = mainEnd;
                viceh = viceend;
                vicebegin = 0;
            }
            // dh, the smaller of the alt height and the main top, is how far everything is pulled
            // up. Example: mainEnd 300, height 120 (l2 180) and alt 100..200 give dh 100, listRect
            // 80..200 and content 200..300. With no alt state, dh is 180 and listRect becomes
            // 0..120.
            int dh = viceh < l2 ? viceh : l2;
            if (viceend > mainEnd) {
                this.contentTop = viceend - dh;
                this.contentBottom = viceend;
            } else {
                this.contentTop = mainEnd - dh;
                this.contentBottom = mainEnd;
            }
            this.listRect.top = l2 - dh;
            this.listRect.bottom = this.listRect.top + lh;
            // The tiny voice float list always starts at the top of the view with the width-scaled
            // height.
            if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
                this.listRect.top = 0;
                this.listRect.bottom = (AppConfig3.minWidth * 108) / 248;
            }
            // subTextY is set only when the alt state starts below 0. In floating layouts it sits
            // just above the list bottom instead: density 2.0 gives a margin of 7, so a bottom of
            // 200 yields 193.
            if (vicebegin > 0) {
                this.subTextY = viceh - dh;
                if (ImeSettings.getInstance().isFloatingLayout()) {
                    float density = AppConfig3.density;
                    if (density > 1.5d) {
                        bottomMargin = 7;
                    } else if (density > 1.0f) {
                        bottomMargin = 6;
                    }
                    this.subTextY = this.listRect.bottom - bottomMargin;
                }
            }
        }
        AppMethodBeat.o(145128);
    }

    /**
     * Single-hint version of computeLayout. It uses normalFacade for the background and
     * selectedFacade for the pressed overlay, and callers must ensure normalFacade is non-null.
     * Example: width 100 with left and right padding 10 and 14 gives centerOffset 12 and
     * anchorWidth 112. hintRect keeps left 0 and right at the width.
     */
    public final void computeHintLayout() {
        AppMethodBeat.i(145127);
        FacadeDrawer fd;
        if (this.normalFacade.rightStyle == null) {
            fd = null;
        } else {
            fd = this.normalFacade.rightStyle.getShape();
        }
        int viceDis = 0;
        if (fd == null) {
            this.textSize = 0;
        } else {
            this.textSize = fd.textSize;
            this.textColor = fd.textColor;
            // A custom theme background overrides the skin's hint text colour.
            if (ThemeHolder.hasCustomBackground()) {
                this.textColor = ThemeHolder.getTheme().textColor;
            }
        }
        this.hintRect = new Rect();
        this.hintPadding = this.normalFacade.quadList;
        this.hintRect.right = this.normalFacade.pairList[0];
        int hh = this.normalFacade.pairList[1];
        this.centerOffset = (this.hintPadding[0] + this.hintPadding[2]) >> 1;
        this.anchorWidth = this.normalFacade.pairList[0] + this.centerOffset;
        this.anchorX = this.normalFacade.indexList[0];
        int newA = this.normalFacade.indexList[1];
        int l2 = newA - hh;
        int viceh;
        int viceend;
        if (this.selectedFacade != null) {
            // Horizontal position of the pressed facade relative to the normal one; drawHintText
            // centres the overlay around it.
            this.hintOffsetX = this.selectedFacade.indexList[0] - this.anchorX;
            viceDis = this.selectedFacade.pairList[1];
            viceend = this.selectedFacade.indexList[1];
            viceh = viceend - viceDis;
        } else {
            viceend = newA;
            viceh = viceend;
        }
        // Same vertical fitting as computeLayout: the smaller of the pressed height and the normal
        // top moves the hint up so that both states fit from y 0.
        int dh = viceh < l2 ? viceh : l2;
        if (viceend > newA) {
            this.anchorHeight = viceend - dh;
            this.anchorY = viceend;
        } else {
            this.anchorHeight = newA - dh;
            this.anchorY = newA;
        }
        this.hintRect.top = l2 - dh;
        this.hintRect.bottom = this.hintRect.top + hh;
        // hintOffsetY changes only when the pressed state starts below 0; otherwise it keeps
        // whatever it held.
        if (viceDis > 0) {
            this.hintOffsetY = viceh - dh;
        }
        AppMethodBeat.o(145127);
    }

    /**
     * Applies canvas night mode before drawing. A list with no items draws nothing, and a single
     * hint is always handed to drawHint.
     */
    @Override
    public final void draw(Canvas canvas) {
        AppMethodBeat.i(145119);
        if (ImeGlobal.isLoginState()) {
            VivoNightModeHelper.enableCanvasNightMode(AppConfig3.getApplication(), canvas);
        } else {
            VivoNightModeHelper.applyCanvasNightMode(AppConfig3.getApplication(), canvas);
        }
        if (this.isListMode) {
            if (this.itemCount > 0) {
                drawList(canvas);
            }
        } else {
            drawHint(canvas);
        }
        AppMethodBeat.o(145119);
    }

    /**
     * A touch outside the popup closes the hint and clears its text. Returning false leaves every
     * event unconsumed.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(145120);
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismissHint(true);
        }
        AppMethodBeat.o(145120);
        return false;
    }

    /**
     * When popupPolicy.dispatch returns true, it has handled the popup and nothing here changes.
     * Otherwise a showing popup is dismissed, with animation only for the legacy kind, and this
     * view is detached from any parent before a new popup wraps it. Without the detach, the new
     * popup could not add the view again.
     */
    public final void refreshPopup() {
        AppMethodBeat.i(145122);
        this.useNewPopup = this.settingsProvider.isCandMode();
        if (this.popupPolicy.dispatch(this.popup, this.useNewPopup)) {
            AppMethodBeat.o(145122);
            return;
        }
        if (this.popup != null && this.popup.isShowing()) {
            this.popup.dismissAnimated(this.useNewPopup ? false : true);
        }
        removeFromParent();
        if (this.useNewPopup) {
            this.popup = new AnchoredPopup(ModuleManager.get(ImeHost.class).getLayoutSettings(), this);
        } else {
            ImePopupWindow ipw = createPopup(this);
            this.popup = new LegacyPopupWindow(ipw);
            Logger17.d("bdimelog", "hint init pop " + ipw.hashCode());
        }
        AppMethodBeat.o(145122);
    }

    /**
     * Prepares a single hint for text. Facades are reloaded when a skin exists, and layout is
     * recomputed when a normal facade is available. Width example: text 40 with padding 10+14
     * gives 64, below an anchorWidth of 112, so 112 is used; text 100 gives 124, which is used.
     * With textSize 0 the previous hintWidth stays. A null hint changes neither text nor size.
     */
    public final void setHintStr(String hint) {
        AppMethodBeat.i(145129);
        refreshPopup();
        this.isListMode = false;
        if (this.skin != null) {
            loadKeymapFacades();
        }
        if (hint != null) {
            if (this.normalFacade != null) {
                computeHintLayout();
            }
            this.hintText = hint;
            if (this.textSize > 0) {
                this.textPaint.setTextSize(this.textSize);
                int textWidth = (int) this.textPaint.measureText(hint);
                int paddedWidth = this.hintPadding[0] + textWidth + this.hintPadding[2];
                if (paddedWidth > this.anchorWidth) {
                    this.hintWidth = textWidth + this.hintPadding[0] + this.hintPadding[2];
                } else {
                    this.hintWidth = this.anchorWidth;
                }
            }
            this.hintHeight = this.anchorHeight;
            // A popup that is already showing gets update(0, 0) so it picks up the new content
            // before repositioning.
            if (this.popup.isShowing()) {
                this.popup.update(0, 0);
            }
        }
        // Reset to the anchor on every call, because the positioning methods add offsets to these
        // fields in place.
        this.windowX = this.anchorX;
        this.windowY = this.anchorY;
        AppMethodBeat.o(145129);
    }

    /**
     * Builds a list from a keyboard's sorted keys. A null keyboard or an empty key list turns list
     * mode off. The popup is refreshed only on the list path, and layout must come from
     * computeLayout before widths are computed.
     */
    public final void setIntlBarChars(KeyboardExt keyboard) {
        AppMethodBeat.i(145130);
        if (keyboard != null) {
            List<KeyExt> sortedKeys = keyboard.mSortedKeys;
            if (sortedKeys != null && sortedKeys.size() != 0) {
                refreshPopup();
                this.centerOffset = 0;
                computeLayout();
                this.isListMode = true;
                this.isStringListMode = false;
                this.keyboard = keyboard;
                this.itemCount = keyboard.mSortedKeys.size();
                String[] keyLabels = new String[this.itemCount];
                for (int i = 0; i < keyLabels.length; i++) {
                    keyLabels[i] = keyboard.mSortedKeys.get(i).mLabel;
                }
                // The narrowed width is used only for item rectangles and the initial clip; the
                // original width is restored at the end, and the ratio is kept in textScale.
                int originalItemWidth = this.itemWidth;
                int listWidth = this.itemCount * originalItemWidth + (this.listPadding[0] + this.listPadding[2]);
                short displayWidth = AppConfig3.displayWidth;
                // Example: 12 keys of 90 px with padding 20+20 need 1120; on a 1080 display the
                // width shrinks to (1080-40)/12 = 86.
                if (listWidth > displayWidth) {
                    this.itemWidth = (displayWidth - this.listPadding[0] - this.listPadding[2]) / this.itemCount;
                    listWidth = displayWidth;
                }
                // In skin mode the list must also fit between the candidate margins, which can
                // narrow the items further.
                if (ImeGlobal.isInSkinMode() && listWidth > ImeGlobal.candidateMarginEnd - ImeGlobal.candidateMarginStart) {
                    int availableWidth = ImeGlobal.candidateMarginEnd - ImeGlobal.candidateMarginStart;
                    this.itemWidth = (availableWidth - this.listPadding[0] - this.listPadding[2]) / this.itemCount;
                    listWidth = ImeGlobal.candidateMarginEnd - ImeGlobal.candidateMarginStart;
                }
                this.windowY = this.contentBottom;
                this.hintHeight = this.contentTop;
                // The list is centred on the pressed key's centre. It is moved flush to the left
                // edge (alignment -1) or the right end of the candidate spacing (alignment 1) when
                // it would overflow. Example: centre 100, width 400 gives start -100, so the list
                // starts at 0 with alignment -1.
                int cursorX = ImeGlobal.cachedBounds.centerX();
                int hw = listWidth >> 1;
                this.labels = new String[this.itemCount];
                int startX = cursorX - hw;
                int alignment;
                if (startX < 0) {
                    startX = 0;
                    alignment = -1;
                } else if (cursorX + hw > ImeGlobal.getCandidateSpacing()) {
                    startX = ImeGlobal.getCandidateSpacing() - listWidth;
                    alignment = 1;
                } else {
                    alignment = 0;
                }
                this.listRect.left = startX;
                this.listRect.right = startX + listWidth;
                int cursorX2 = ImeGlobal.cachedBounds.centerX();
                // Items sit in one row starting after the left padding, each itemWidth wide and
                // itemHeight tall below the top padding.
                this.items = new Rect[this.itemCount];
                int left = this.listRect.left + this.listPadding[0];
                int top = this.listPadding[1];
                int right = this.itemWidth + left;
                int bottom = this.itemHeight + top;
                for (int i = 0; i < this.itemCount; i++) {
                    this.items[i] = new Rect(left, top, right, bottom);
                    left += this.itemWidth;
                    right += this.itemWidth;
                }
                // The initial choice follows the alignment: first item when clamped left, last
                // when clamped right, otherwise the middle one ((5-1)>>1 = 2, (4-1)>>1 = 1).
                this.selectedIndex = -1;
                if (alignment == -1) {
                    this.selectedIndex = 0;
                } else if (alignment == 1) {
                    this.selectedIndex = this.itemCount - 1;
                } else {
                    this.selectedIndex = (this.itemCount - 1) >> 1;
                }
                // The clip is centred on the key. Without an enabled candidate bar, the selection
                // is then taken from the item under the key's centre.
                clipCandidateRect(ImeGlobal.cachedBounds.centerX());
                if (!isCandidateEnabled()) {
                    selectAtX(cursorX2);
                }
                for (int i = 0; i < this.itemCount; i++) {
                    this.labels[i] = keyLabels[i];
                }
                // Example: a narrowed 86 against 90 gives textScale 0.956.
                this.textScale = this.itemWidth * 1.0f / originalItemWidth;
                this.itemWidth = originalItemWidth;
                AppMethodBeat.o(145130);
                return;
            }
        }
        this.isListMode = false;
        AppMethodBeat.o(145130);
    }

    /**
     * Builds a list of characters. With specialCandidate, chars is a packed array: slots 0-4 feed
     * the number group, 5-9 feed the letter group (plus a capital group made from the same
     * characters), and 10-14 feed the symbol group. chars[15] and chars[17] sum to itemCount, and
     * chars[16] to chars[18] set group start offsets. Otherwise each char is one item.
     * hintSelectIndex is 1-based; 0 or out of range means place by cursor. A null chars turns list
     * mode off after the popup is refreshed.
     */
    public final void setCharHint(char[] chars, char[] caseTypes, int hintSelectIndex, boolean specialCandidate) {
        AppMethodBeat.i(145133);
        refreshPopup();
        if (chars == null) {
            this.isListMode = false;
            AppMethodBeat.o(145133);
            return;
        }
        this.centerOffset = 0;
        computeLayout();
        this.isListMode = true;
        this.isStringListMode = false;
        if (specialCandidate) {
            this.itemCount = chars[15] + chars[17];
        } else {
            this.itemCount = chars.length;
        }
        int caseLabelCount = 0;
        // Counts the items that will carry a case label, because each reserves caseLabelWidth
        // extra. Case mode counts positive caseTypes entries; otherwise it counts non-zero chars
        // for which getCaseLabelFor returns a label.
        if (this.isCaseMode) {
            if (caseTypes != null) {
                for (char c : caseTypes) {
                    if (c > 0) {
                        caseLabelCount++;
                    }
                }
            }
        } else {
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] != 0) {
                    String str = String.valueOf(chars[i]);
                    if (getCaseLabelFor(str) != null) {
                        caseLabelCount++;
                    }
                }
            }
        }
        // Example: 5 items of 90 with 2 labels of 30 give 510, then padding 20+20 gives 550, plus
        // 10dp when any label exists.
        float itemsWidth = this.itemCount * this.itemWidth;
        float labelCount = caseLabelCount;
        int textWidth = (int) (itemsWidth + this.caseLabelWidth * labelCount);
        int listWidth;
        // The tiny voice float list spans the whole candidate spacing, and items share it after
        // removing the background padding.
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            listWidth = ImeGlobal.getCandidateSpacing();
            this.itemWidth = ((listWidth - ScreenCapability.getBackgroundPadding().left) - ScreenCapability.getBackgroundPadding().right) / this.itemCount;
        } else {
            listWidth = textWidth + (this.listPadding[0] + this.listPadding[2]);
        }
        if (caseLabelCount > 0) {
            listWidth = (listWidth + DensityUtils.dpToPx(10.0f));
        }
        int candidateWidth = ImeGlobal.getCandidateSpacing();
        // Shrinks items to fit the candidate width, leaving room for labels and padding. Example:
        // width 1080, padding 40 and 2 labels of 30 with 12 items give (1080-40-60)/12 = 81. The
        // itemCount check avoids dividing by zero.
        if (listWidth > candidateWidth) {
            if (this.itemCount != 0) {
                this.itemWidth = (int) (candidateWidth - this.listPadding[0] - this.listPadding[2] - labelCount * this.caseLabelWidth) / this.itemCount;
            }
            listWidth = candidateWidth;
        }
        this.windowY = this.contentBottom;
        this.hintHeight = this.contentTop;
        int cursorX = ImeGlobal.cachedBounds.centerX();
        int hw = listWidth >> 1;
        this.labels = new String[this.itemCount];
        // A new array is allocated only when caseTypes are given; otherwise the previous array
        // stays, and getCaseLabel still reads it.
        if (caseTypes != null) {
            this.caseTypes = new char[this.itemCount];
        }
        int numberStart = 0;
        int symbolStart = 0;
        int letterStart = 0;
        int capitalStart = 0;
        int startX;
        int alignment;
        // Places item hintSelectIndex-1 so its left edge is at the key centre, clamped to
        // 0..spacing-listWidth (alignment 2). Example: centre 500, item width 90, index 3, padding
        // 20 give 500-180-20 = 300. In this branch all group starts stay 0.
        if (hintSelectIndex > 0 && hintSelectIndex <= chars.length) {
            int startX2 = (cursorX - (this.itemWidth * (hintSelectIndex - 1))) - this.listPadding[0];
            if (startX2 < 0) {
                startX = 0;
            } else {
                startX = startX2 + listWidth > ImeGlobal.getCandidateSpacing() ? ImeGlobal.getCandidateSpacing() - listWidth : startX2;
            }
            alignment = 2;
        } else {
            // With specialCandidate, the group order depends on the side the list is clamped to.
            // Left: numbers, symbols, capitals, letters. Right: capitals, letters, symbols,
            // numbers. Centred: capitals, numbers, symbols, letters.
            startX = cursorX - hw;
            if (startX < 0) {
                if (specialCandidate) {
                    symbolStart = chars[16];
                    capitalStart = chars[18] + symbolStart;
                    letterStart = chars[17] + capitalStart;
                }
                startX = 0;
                alignment = -1;
            } else if (cursorX + hw > ImeGlobal.getCandidateSpacing()) {
                startX = ImeGlobal.getCandidateSpacing() - listWidth;
                if (specialCandidate) {
                    char letterCount = chars[17];
                    symbolStart = chars[17] + letterCount;
                    numberStart = chars[18] + symbolStart;
                    letterStart = letterCount;
                }
                alignment = 1;
            } else {
                if (specialCandidate) {
                    numberStart = chars[17];
                    symbolStart = chars[16] + numberStart;
                    letterStart = chars[18] + symbolStart;
                }
                alignment = 0;
            }
        }
        // For landscape lists outside layout mode 2, the start is pushed right past a display hole
        // or ear so that no item sits under it.
        if (shouldShowList() && getLayoutMode() != 2) {
            if (ScreenStatusUtils.hasHole && startX < ScreenStatusUtils.holeHeight) {
                startX = ScreenStatusUtils.holeHeight;
            } else if (ScreenStatusUtils.hasEar && startX < ScreenStatusUtils.earHeight) {
                startX = ScreenStatusUtils.earHeight;
            }
        }
        this.listRect.left = startX;
        this.listRect.right = this.listRect.left + listWidth;
        int cursorX2 = ImeGlobal.cachedBounds.centerX();
        // isNeedLeftTopSelect marks cases where the final choice comes from the item under the key
        // centre rather than from the rule that set selectedIndex.
        this.selectedIndex = -1;
        boolean isNeedLeftTopSelect;
        // A special list starts on the number group when chars[16] is positive, on the middle item
        // when chars[18] is not positive, and otherwise on the symbol group, with no cursor hit
        // test except in the middle case.
        if (specialCandidate) {
            if (chars[16] > 0) {
                this.selectedIndex = numberStart;
                isNeedLeftTopSelect = false;
            } else if (chars[18] <= 0) {
                this.selectedIndex = (this.itemCount - 1) >> 1;
                isNeedLeftTopSelect = true;
            } else {
                this.selectedIndex = symbolStart;
                isNeedLeftTopSelect = false;
            }
        } else if (alignment == -1) {
            this.selectedIndex = 0;
            isNeedLeftTopSelect = true;
        } else if (alignment == 1) {
            this.selectedIndex = this.itemCount - 1;
            isNeedLeftTopSelect = true;
        } else if (alignment != 2) {
            this.selectedIndex = (this.itemCount - 1) >> 1;
            isNeedLeftTopSelect = true;
        } else {
            this.selectedIndex = hintSelectIndex - 1;
            isNeedLeftTopSelect = false;
        }
        if (specialCandidate) {
            for (int i2 = 0; i2 < 5; i2++) {
                if (chars[i2] != 0) {
                    this.labels[numberStart] = String.valueOf(chars[i2]);
                    numberStart++;
                }
                if (chars[i2 + 5] != 0) {
                    this.labels[letterStart] = String.valueOf(chars[i2 + 5]);
                    letterStart++;
                    // Each letter also adds a second item 32 code points lower, which is the
                    // upper-case letter for ASCII a–z.
                    this.labels[capitalStart] = String.valueOf((char) (chars[i2 + 5] - ' '));
                    capitalStart++;
                }
                if (chars[i2 + 10] != 0) {
                    this.labels[symbolStart] = String.valueOf(chars[i2 + 10]);
                    symbolStart++;
                }
            }
        } else {
            // Plain lists copy one label per char and the case markers up to the length of the
            // caseTypes given.
            for (int i3 = 0; i3 < this.itemCount; i3++) {
                this.labels[i3] = String.valueOf(chars[i3]);
                if (caseTypes != null && i3 < caseTypes.length) {
                    this.caseTypes[i3] = caseTypes[i3];
                }
            }
        }
        // Items are laid out left to right; an item with a case label is widened by caseLabelWidth
        // and pushes later items right. hasCaseLabel is recomputed only when the candidate bar is
        // enabled, otherwise it stays false. In that mode an item equal to hintText becomes
        // selected, and the cursor hit test is skipped.
        this.items = new Rect[this.itemCount];
        boolean hasCaseLabel = false;
        int postion = this.listRect.left + this.listPadding[0];
        int top = this.listPadding[1];
        int right = this.itemWidth + postion;
        int bottom = this.itemHeight + top;
        for (int i4 = 0; i4 < this.itemCount; i4++) {
            this.items[i4] = new Rect(postion, top, right, bottom);
            if (isCandidateEnabled()) {
                if (this.labels[i4].length() == 1 && this.hintText != null && this.labels[i4].equals(this.hintText)) {
                    this.selectedIndex = i4;
                }
                if (this.isCaseMode) {
                    if (this.caseTypes != null && i4 < this.caseTypes.length) {
                        hasCaseLabel = this.caseTypes[i4] > 0;
                    }
                } else {
                    hasCaseLabel = getCaseLabelFor(this.labels[i4]) != null;
                }
                isNeedLeftTopSelect = false;
            }
            if (hasCaseLabel) {
                this.items[i4].right = (int) (this.items[i4].right + this.caseLabelWidth);
                postion = (int) (postion + (this.itemWidth + this.caseLabelWidth));
                right = (int) (right + (this.itemWidth + this.caseLabelWidth));
            } else {
                postion += this.itemWidth;
                right += this.itemWidth;
            }
        }
        // Clip is centred on the key before the optional hit test, because selectAtX compares x
        // against the clip bounds.
        clipCandidateRect(ImeGlobal.cachedBounds.centerX());
        if (isNeedLeftTopSelect) {
            selectAtX(cursorX2);
        }
        AppMethodBeat.o(145133);
    }

    /**
     * Builds a list of variable-width strings separated by a two-space gap. Width example: widths
     * 30 and 45, gap 10 and padding 20+20 give 125. The list is placed so that the selected string
     * is centred under the key. An empty or null array turns list mode off.
     */
    public final void setStringList(String[] strings, int selectedIndex) {
        AppMethodBeat.i(145132);
        refreshPopup();
        if (strings == null || strings.length == 0) {
            this.isListMode = false;
            AppMethodBeat.o(145132);
            return;
        }
        this.centerOffset = 0;
        computeLayout();
        this.isListMode = true;
        this.itemCount = strings.length;
        this.isStringListMode = true;
        int listWidth = this.listPadding[0] + this.listPadding[2];
        this.textPaint.setTextSize(this.fontSize);
        this.spaceWidth = (int) this.textPaint.measureText("  ");
        for (int i = 0; i < strings.length; i++) {
            listWidth += ((int) this.textPaint.measureText(strings[i])) + (i < strings.length - 1 ? this.spaceWidth : 0);
        }
        this.windowY = this.contentBottom;
        this.hintHeight = this.contentTop;
        this.selectedIndex = (selectedIndex <= 0 || selectedIndex > strings.length) ? 0 : selectedIndex - 1;
        this.labels = strings.clone();
        int cursorX = ImeGlobal.cachedBounds.centerX();
        // selectedIndex is 1-based. Outside 1..strings.length the first string is used for the
        // layout, and the cursor hit test below picks the selection.
        int hw = ((int) this.textPaint.measureText(strings[this.selectedIndex])) >> 1;
        // Left edge: key centre minus half the selected width, minus each earlier string and its
        // gap, minus left padding. Example: centre 300, second string 45 wide (half 22), first
        // string 30: 278-40-20 = 218. The edge is clamped to 0, then shifted left whole if it
        // passes the candidate spacing.
        this.listRect.left = cursorX - hw;
        for (int i2 = 0; i2 < this.selectedIndex; i2++) {
            this.listRect.left = (int) (this.listRect.left - (this.textPaint.measureText(strings[i2]) + this.spaceWidth));
        }
        this.listRect.left -= this.listPadding[0];
        if (this.listRect.left < 0) {
            this.listRect.left = 0;
        }
        this.listRect.right = this.listRect.left + listWidth;
        if (this.listRect.right > ImeGlobal.getCandidateSpacing()) {
            int listWidth2 = this.listRect.right - this.listRect.left;
            this.listRect.right = ImeGlobal.getCandidateSpacing();
            this.listRect.left = this.listRect.right - listWidth2;
        }
        this.items = new Rect[this.itemCount];
        // Each item starts one gap after the previous item's right edge and is as wide as its
        // measured text.
        this.items[0] = new Rect();
        this.items[0].left = this.listRect.left + this.listPadding[0];
        this.items[0].right = this.items[0].left + ((int) this.textPaint.measureText(this.labels[0]));
        this.items[0].top = this.listPadding[1];
        this.items[0].bottom = this.items[0].top + this.itemHeight;
        for (int i3 = 1; i3 < strings.length; i3++) {
            this.items[i3] = new Rect();
            this.items[i3].left = this.items[i3 - 1].right + this.spaceWidth;
            this.items[i3].right = this.items[i3].left + ((int) this.textPaint.measureText(this.labels[i3]));
            this.items[i3].top = this.listPadding[1];
            this.items[i3].bottom = this.items[i3].top + this.itemHeight;
        }
        // The argument is ignored in string-list mode, so 0 is passed.
        clipCandidateRect(0);
        // Only when no valid 1-based index was given does the item under the key centre decide the
        // selection.
        if (selectedIndex <= 0 || selectedIndex > strings.length) {
            selectAtX(ImeGlobal.cachedBounds.centerX());
        }
        AppMethodBeat.o(145132);
    }

    /**
     * Sets the horizontal range that selectAtX treats as the list. In string mode it is the list
     * interior, with left no lower than min(first item left, displayWidth/8) and right no higher
     * than max(last item right, 7/8 of displayWidth); a 1080 display gives 135 and 945. Otherwise
     * the range is itemCount*itemWidth wide and centred so that item selectedIndex lies under
     * centerX. Example: centre 500, index 2, width 90 and 5 items give 275..725 before the same
     * limits apply.
     */
    public final void clipCandidateRect(int centerX) {
        AppMethodBeat.i(145153);
        if (this.clipRect == null) {
            this.clipRect = new Rect();
        }
        if (this.isStringListMode) {
            this.clipRect.left = this.listRect.left + this.listPadding[0];
            this.clipRect.right = this.listRect.right - this.listPadding[2];
            int clipLeftX = this.items[0].left < (AppConfig3.displayWidth >> 3) ? this.items[0].left : AppConfig3.displayWidth >> 3;
            if (this.clipRect.left < clipLeftX) {
                this.clipRect.left = clipLeftX;
            }
            int clipRightX = this.items[this.itemCount - 1].right > AppConfig3.displayWidth - (AppConfig3.displayWidth >> 3) ? this.items[this.itemCount - 1].right : AppConfig3.displayWidth - (AppConfig3.displayWidth >> 3);
            if (this.clipRect.right > clipRightX) {
                this.clipRect.right = clipRightX;
            }
        } else {
            this.clipRect.left = centerX - (this.selectedIndex * this.itemWidth);
            this.clipRect.left -= this.itemWidth >> 1;
            this.clipRect.right = this.clipRect.left + (this.itemCount * this.itemWidth);
            int clipLeftX2 = this.items[0].left < (AppConfig3.displayWidth >> 3) ? this.items[0].left : AppConfig3.displayWidth >> 3;
            if (this.clipRect.left < clipLeftX2) {
                this.clipRect.left = clipLeftX2;
            }
            int clipRightX2 = this.items[this.itemCount - 1].right > AppConfig3.displayWidth - (AppConfig3.displayWidth >> 3) ? this.items[this.itemCount - 1].right : AppConfig3.displayWidth - (AppConfig3.displayWidth >> 3);
            if (this.clipRect.right > clipRightX2) {
                this.clipRect.right = clipRightX2;
            }
        }
        // Only left and right are read; top and bottom are fixed.
        this.clipRect.top = 0;
        this.clipRect.bottom = 20;
        AppMethodBeat.o(145153);
    }

    /**
     * Returns null for an out-of-range index, including the -1 used when nothing is chosen.
     */
    public final String getChosenStr() {
        if (this.selectedIndex < 0 || this.selectedIndex >= this.itemCount) {
            return null;
        }
        return this.labels[this.selectedIndex];
    }

    /**
     * Returns the key at selectedIndex when a keyboard list is active and the index is below its
     * key count, otherwise null.
     */
    public final KeyExt getChosenMoreKey() {
        AppMethodBeat.i(145131);
        if (this.keyboard != null && this.selectedIndex < this.keyboard.mSortedKeys.size()) {
            KeyExt key = this.keyboard.mSortedKeys.get(this.selectedIndex);
            AppMethodBeat.o(145131);
            return key;
        }
        AppMethodBeat.o(145131);
        return null;
    }

    /**
     * Maps finger x to an item. Left of the clip selects the first item and right of it the last,
     * and both re-centre the clip on x. In string mode the first item whose rectangle, widened by
     * half the gap, contains x wins, else 0. Otherwise equal slices are used: clip 275..725 with 5
     * items gives 90-px slices, so x 500 gives (500-275)/90 = 2. Without items nothing happens.
     */
    public final void selectAtX(int x) {
        AppMethodBeat.i(145143);
        int newIndex = 0;
        if (this.items == null) {
            AppMethodBeat.o(145143);
            return;
        }
        if (this.clipRect == null) {
            this.clipRect = new Rect();
        }
        if (x <= this.clipRect.left) {
            clipCandidateRect(x);
        } else if (x >= this.clipRect.right) {
            newIndex = this.itemCount - 1;
            clipCandidateRect(x);
        } else if (this.isStringListMode) {
            if (this.items != null) {
                int xrange = this.spaceWidth >> 1;
                for (int i = 0; i < this.items.length; i++) {
                    if (x >= this.items[i].left - xrange && x <= this.items[i].right + xrange) {
                        newIndex = i;
                        break;
                    }
                }
            }
        } else {
            newIndex = (x - this.clipRect.left) / (this.clipRect.width() / this.itemCount);
        }
        // Only a real change is announced to an accessibility touch-exploration user and triggers
        // a redraw; postInvalidate lets this run off the UI thread.
        if (newIndex != this.selectedIndex) {
            this.selectedIndex = newIndex;
            AccessibilityTipManager focusRequest = ImeGlobal.currentInputState;
            if (focusRequest != null && focusRequest.isTouchExploration()) {
                focusRequest.speak(focusRequest.translate(getChosenStr()));
            }
            postInvalidate();
        }
        AppMethodBeat.o(145143);
    }

    /**
     * Builds the legacy popup window: auto-hiding, with no animation and no background drawable,
     * not touchable so key presses pass through, and with clipping off so it may extend past the
     * screen edge.
     */
    public final ImePopupWindow createPopup(View parent) {
        AppMethodBeat.i(145124);
        ImePopupWindow popup = new ImePopupWindow(parent);
        popup.setAutoHide(true);
        popup.setAnimationStyle(0);
        popup.setBackgroundDrawable(null);
        popup.setTouchable(false);
        popup.setClippingEnabled(false);
        AppMethodBeat.o(145124);
        return popup;
    }

    /**
     * Fills the rectangle in roundRectColor and strokes it in the panel border colour, with corner
     * radius half of iconSizeDp. The paint is left in FILL style but with the border colour, so
     * callers set a colour before drawing text.
     */
    public final void drawRoundBackground(Canvas canvas, Paint paint, Rect rect) {
        AppMethodBeat.i(145146);
        int radius = AppConfig3.iconSizeDp >> 1;
        RectF rectF = new RectF(rect);
        paint.setColor(this.roundRectColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setColor(DeviceLevel.getCurrentPanel().borderColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        AppMethodBeat.o(145146);
    }

    /**
     * A SkinHelper overlay that returns true has drawn the hint itself; otherwise the plain facade
     * and text are drawn over hintRect.
     */
    public final void drawHint(Canvas canvas) {
        AppMethodBeat.i(145144);
        if (this.skinHelper == null || !this.skinHelper.drawHintOverlay(canvas)) {
            drawHintText(canvas, this.textPaint, this.hintRect);
        }
        AppMethodBeat.o(145144);
    }

    /**
     * Draws nothing when there is no text or textSize is 0. The normal background is drawn first
     * (rounded, or the facade's left style). Then, outside round style, the pressed overlay is
     * drawn centred on hintOffsetX and sized by the pressed state. drawRect is then reused, so the
     * text is centred in the last box drawn.
     */
    public final void drawHintText(Canvas canvas, Paint paint, Rect rect) {
        AppMethodBeat.i(145145);
        int textSize;
        FacadeDrawer fd;
        FacadeDrawer fd2;
        if (this.hintText != null && this.textSize != 0) {
            if (this.normalFacade != null) {
                if (this.normalFacade.leftStyle == null) {
                    fd2 = null;
                } else {
                    fd2 = this.normalFacade.leftStyle.getShape();
                }
                if (fd2 != null) {
                    this.drawRect.set(rect);
                    if (this.useRoundStyle) {
                        drawRoundBackground(canvas, paint, this.drawRect);
                    } else {
                        fd2.draw(canvas, paint, this.drawRect, FacadeState.NORMAL, (byte) 0, true);
                    }
                }
            }
            if (this.selectedFacade != null && !this.useRoundStyle) {
                if (this.selectedFacade.leftStyle == null) {
                    fd = null;
                } else {
                    fd = this.selectedFacade.leftStyle.getShape();
                }
                if (fd != null) {
                    // The overlay's centre is hintOffsetX plus half the current drawRect width;
                    // its top is hintOffsetY and its size comes from the pressed state's pairList.
                    this.drawRect.left = this.hintOffsetX + (this.drawRect.width() >> 1);
                    this.drawRect.left -= this.selectedFacade.pairList[0] >> 1;
                    this.drawRect.right = this.drawRect.left + this.selectedFacade.pairList[0];
                    this.drawRect.top = this.hintOffsetY;
                    this.drawRect.bottom = this.drawRect.top + this.selectedFacade.pairList[1];
                    fd.draw(canvas, paint, this.drawRect, FacadeState.NORMAL, (byte) 0);
                }
            }
            int textSize2 = this.textSize;
            // Compact and extra-compact scripts both draw the hint text at 60% size.
            if (LanguageScript.isCompactLanguage(LanguageManager.getInstance().currentLanguage()) || LanguageScript.isExtraCompactLanguage(LanguageManager.getInstance().currentLanguage())) {
                textSize = (int) (textSize2 * 0.6d);
            } else {
                textSize = textSize2;
            }
            paint.setTextSize(textSize);
            // Text is centred between the box's top and bottom padding. Example: box 20..120 with
            // 10+10 padding gives 30..110, centre 70; size 40 puts the baseline at 90 minus
            // cipherMode.
            this.drawRect.top += this.hintPadding[1];
            this.drawRect.bottom -= this.hintPadding[3];
            if (this.useRoundStyle) {
                paint.setColor(DeviceLevel.getCurrentPanel().textColor);
            } else {
                paint.setColor(this.textColor);
            }
            int y = (this.drawRect.centerY() + (textSize >> 1)) - AppConfig3.cipherMode;
            boolean shouldDoBugFix = this.hintText.length() == 1;
            // A single character gets a per-character horizontal offset from PunctuationTypeface.
            int offset = shouldDoBugFix ? PunctuationTypeface.computeOffset(textSize, this.hintText.charAt(0)) : 0;
            canvas.drawText(this.hintText, this.drawRect.centerX() + offset, y, paint);
        }
        AppMethodBeat.o(145145);
    }

    /**
     * A SkinHelper overlay that returns true has drawn the list itself; otherwise items are drawn
     * over listRect.
     */
    public final void drawList(Canvas canvas) {
        AppMethodBeat.i(145147);
        if (this.skinHelper == null || !this.skinHelper.drawListOverlay(canvas)) {
            drawListItems(canvas, this.textPaint, this.listRect);
        }
        AppMethodBeat.o(145147);
    }

    /**
     * Draws the list background, the alt facade, each item's background and each label. rect may
     * differ from listRect (the overlay passes its own rect); item positions are then scaled about
     * listRect's centre and moved by the centre difference. Nothing is drawn when fontSize is 0,
     * labels are empty or any label is empty.
     */
    public final void drawListItems(Canvas canvas, Paint paint, Rect rect) {
        AppMethodBeat.i(145148);
        if (this.fontSize == 0 || CollectionUtils2.isEmpty(this.labels)) {
            AppMethodBeat.o(145148);
            return;
        }
        for (int i = 0; i < this.labels.length; i++) {
            if (TextUtils.isEmpty(this.labels[i])) {
                AppMethodBeat.o(145148);
                return;
            }
        }
        KeyStyleData sd = this.skin.styleData;
        DrawState currentGD = sd.getDrawState(sd.mainKey);
        // The tiny voice float state draws the nine-patch at a fixed size instead of the skin
        // background.
        if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            this.drawRect.set(0, 0, ImeGlobal.getCandidateSpacing(), (AppConfig3.minWidth * 108) / 248);
            this.bgPatch.draw(canvas, this.drawRect);
        } else if (currentGD != null) {
            FacadeDrawer fd = currentGD.leftStyle == null ? null : currentGD.leftStyle.getShape();
            if (fd != null) {
                this.drawRect.set(rect);
                if (this.useRoundStyle) {
                    drawRoundBackground(canvas, paint, this.drawRect);
                } else {
                    fd.draw(canvas, paint, this.drawRect, FacadeState.NORMAL, (byte) 0, true);
                }
            }
        }
        float scalex = 1.0f;
        float scaley = 1.0f;
        int dx = 0;
        int dy = 0;
        // Example: rect width 600 over a listRect width of 400 gives scalex 1.5; dx and dy are the
        // centre differences.
        if (rect != this.listRect) {
            scalex = (float) rect.width() / this.listRect.width();
            scaley = (float) rect.height() / this.listRect.height();
            dx = rect.centerX() - this.listRect.centerX();
            dy = rect.centerY() - this.listRect.centerY();
        }
        // The alt facade is centred on the key centre at subTextY and shifted by dx/dy, but not
        // scaled.
        if (!this.useRoundStyle) {
            KeyStyleData sd2 = this.skin.styleData;
            DrawState subGD = sd2.getDrawState(sd2.altKey);
            if (subGD != null) {
                FacadeDrawer fd2 = subGD.leftStyle == null ? null : subGD.leftStyle.getShape();
                if (fd2 != null) {
                    this.drawRect.left = ImeGlobal.cachedBounds.centerX() - (subGD.pairList[0] >> 1);
                    this.drawRect.right = this.drawRect.left + subGD.pairList[0];
                    this.drawRect.top = this.subTextY;
                    this.drawRect.bottom = this.drawRect.top + subGD.pairList[1];
                    this.drawRect.offset(dx, dy);
                    fd2.draw(canvas, paint, this.drawRect, FacadeState.NORMAL, (byte) 0);
                }
            }
        }
        // Text size uses the smaller scale, then 0.6 for compact scripts, 0.55 for extra-compact
        // ones, or textScale otherwise. Example: fontSize 40 at scale 1 gives 24 for a compact
        // script.
        int textSize = scalex < scaley ? (int) (this.fontSize * scalex) : (int) (this.fontSize * scaley);
        if (LanguageScript.isCompactLanguage(LanguageManager.getInstance().currentLanguage())) {
            textSize = (int) (textSize * 0.6d);
        } else if (LanguageScript.isExtraCompactLanguage(LanguageManager.getInstance().currentLanguage())) {
            textSize = (int) (textSize * 0.55d);
        } else {
            textSize = (int) (textSize * this.textScale);
        }
        paint.setTextSize(textSize);
        // Every label shares the baseline of the first item; cipherMode raises it except in the
        // tiny voice float state.
        int y = this.items[0].centerY() + (textSize >> 1);
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.getCurentState() != ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
            y -= AppConfig3.cipherMode;
        }
        // The items' background is the facade of the first key state (its left style).
        DrawState firstState = this.skin.styleData.getDrawState(this.skin.styleData.firstKey);
        FacadeDrawer candidateItemFacade = firstState == null ? null : StyleIndex.styleOf(firstState.leftStyle);
        for (int i2 = 0; i2 < this.itemCount; i2++) {
            if (candidateItemFacade != null && !this.useRoundStyle) {
                // Each item background is narrowed by cipherMode on both sides when the candidate
                // bar is disabled, and scaled about listRect's centre when drawing into another
                // rect. Item backgrounds are skipped entirely in the tiny voice float state.
                this.drawRect.set(this.items[i2]);
                if (!isCandidateEnabled()) {
                    this.drawRect.left += AppConfig3.cipherMode;
                    this.drawRect.right -= AppConfig3.cipherMode;
                }
                if (rect != this.listRect) {
                    this.drawRect.offset(this.listRect.centerX() * (-1), this.listRect.centerY() * (-1));
                    this.drawRect.left = (int) (this.drawRect.left * scalex);
                    this.drawRect.right = (int) (this.drawRect.right * scalex);
                    this.drawRect.top = (int) (this.drawRect.top * scaley);
                    this.drawRect.bottom = (int) (this.drawRect.bottom * scaley);
                    this.drawRect.offset(this.listRect.centerX() + dx, this.listRect.centerY() + dy);
                }
                if (ImeGlobal.imeService.getCurentState() != ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
                    // The chosen item is drawn in the PRESSED state. With a custom theme
                    // background, a LightingColorFilter with multiplier 0 paints the facade in the
                    // accent colour. The paint's previous filter is restored afterwards.
                    FacadeState selectState = i2 == this.selectedIndex ? FacadeState.PRESSED : FacadeState.NORMAL;
                    ColorFilter currColorFilter = paint.getColorFilter();
                    if (ThemeHolder.hasCustomBackground()) {
                        if (this.nightFilter == null) {
                            this.nightFilter = new LightingColorFilter(0, ThemeHolder.getTheme().accentColor);
                        }
                        paint.setColorFilter(this.nightFilter);
                    }
                    candidateItemFacade.draw(canvas, paint, this.drawRect, selectState, (byte) 0);
                    paint.setColorFilter(currColorFilter);
                }
            }
            int textColor;
            if (this.useRoundStyle) {
                textColor = DeviceLevel.getCurrentPanel().textColor;
                if (i2 != this.selectedIndex) {
                    // Unselected items are drawn semi-transparent.
                    textColor &= 0x88ffffff;
                }
            } else if (i2 == this.selectedIndex) {
                textColor = this.selectedColor;
            } else {
                textColor = this.normalColor;
            }
            paint.setColor(textColor);
            if (this.labels[i2] != null) {
                int offset;
                if (this.labels[i2].length() == 1) {
                    offset = PunctuationTypeface.computeOffset(textSize, this.labels[i2].charAt(0));
                } else {
                    offset = 0;
                }
                // The label's centre is scaled about listRect's centre like the item rectangles,
                // then moved by dx.
                int xbase = (int) ((this.items[i2].centerX() + offset - this.listRect.centerX()) * scalex + this.listRect.centerX()) + dx;
                // A case label is drawn at the item's right edge, raised by the font ascent, in
                // the label's colour at alpha 102 of 255.
                String caseLabel = this.isCaseMode ? getCaseLabel(i2) : getCaseLabelFor(this.labels[i2]);
                if (caseLabel != null && paint.getTextSize() > 0.0f) {
                    Paint.FontMetrics fmNew = paint.getFontMetrics();
                    this.caseLabelPaint.setColor(textColor);
                    this.caseLabelPaint.setAlpha(102);
                    this.caseLabelPaint.setTextSize(10.0f * AppConfig3.getTextSize());
                    canvas.drawText(caseLabel, this.items[i2].right - this.caseLabelWidth, y + dy + fmNew.ascent + AppConfig3.cipherMode * 3, this.caseLabelPaint);
                }
                canvas.drawText(this.labels[i2], xbase, y + dy, paint);
            }
        }
        AppMethodBeat.o(145148);
    }

    /**
     * Maps the marker character '1' to the dbc_case label and '2' to the sbc_case label; any other
     * value, a missing array or an index past its end gives null.
     */
    public final String getCaseLabel(int index) {
        AppMethodBeat.i(145149);
        if (this.caseTypes != null && this.caseTypes.length > 0 && index < this.caseTypes.length) {
            if (this.caseTypes[index] - '0' == 1) {
                String label = AppConfig3.getApplication().getString(R.string.dbc_case);
                AppMethodBeat.o(145149);
                return label;
            }
            if (this.caseTypes[index] - '0' == 2) {
                String label = AppConfig3.getApplication().getString(R.string.sbc_case);
                AppMethodBeat.o(145149);
                return label;
            }
        }
        AppMethodBeat.o(145149);
        return null;
    }

    /**
     * Gives a case label only when the candidate bar is enabled, str is one character and hintText
     * is set. A digit hint or equal byte lengths give null. Otherwise 3 bytes per character gives
     * sbc_case and 1 byte gives dbc_case. The check uses String.getBytes(), whose default charset
     * on Android is UTF-8. Example: hint "," with candidate "，" (3 bytes) gives sbc_case.
     */
    public final String getCaseLabelFor(String str) {
        AppMethodBeat.i(145150);
        if (isCandidateEnabled() && str.length() == 1 && this.hintText != null) {
            if (this.hintText.charAt(0) >= '0' && this.hintText.charAt(0) <= '9') {
                AppMethodBeat.o(145150);
                return null;
            }
            if (this.hintText.getBytes().length == str.getBytes().length) {
                AppMethodBeat.o(145150);
                return null;
            }
            if (str.getBytes().length == str.length() * 3) {
                String label = AppConfig3.getApplication().getString(R.string.sbc_case);
                AppMethodBeat.o(145150);
                return label;
            }
            if (str.getBytes().length == str.length()) {
                String label = AppConfig3.getApplication().getString(R.string.dbc_case);
                AppMethodBeat.o(145150);
                return label;
            }
        }
        AppMethodBeat.o(145150);
        return null;
    }

    /**
     * False when no popup has been created yet.
     */
    public final boolean isPopupShowing() {
        AppMethodBeat.i(145152);
        if (this.popup == null) {
            AppMethodBeat.o(145152);
            return false;
        }
        boolean showing = this.popup.isShowing();
        AppMethodBeat.o(145152);
        return showing;
    }

    /**
     * True only when the service's candidate bar exists, has a view and that view is enabled.
     */
    public final boolean isCandidateEnabled() {
        AppMethodBeat.i(145151);
        KeyboardViewApi candidateBar = ImeGlobal.imeService.candidateBar;
        boolean enabled = candidateBar != null && candidateBar.getView() != null && candidateBar.getView().isEnabled();
        AppMethodBeat.o(145151);
        return enabled;
    }

    /**
     * Reloads per-session state that the setters rely on: paint alpha and typeface, the skin, the
     * normal and pressed facades, round style and its colour, and the SkinHelper. It also resets
     * forceCloseAfterDelay to false and leaves string-list mode.
     */
    public void init() {
        AppMethodBeat.i(145125);
        if (this.textPaint != null) {
            this.textPaint.resetAlpha();
        }
        Typeface tf = DialogHelper.getCurrentTypeface();
        if (this.textPaint != null && this.textPaint.getTypeface() != tf) {
            this.textPaint.setTypeface(tf);
        }
        this.skin = ImeGlobal.skinConfigHolder;
        this.hasSkin = false;
        DrawState normal = null;
        if (this.skin != null && this.skin.styleData != null) {
            normal = this.skin.styleData.getDrawState(this.skin.styleData.normalKey);
        }
        // hasSkin is set only when the skin has a normal-key draw state; the pressed state may
        // still be null.
        if (normal != null) {
            this.hasSkin = true;
            this.normalFacade = this.skin.styleData.getDrawState(this.skin.styleData.normalKey);
            this.selectedFacade = this.skin.styleData.getDrawState(this.skin.styleData.pressedKey);
        }
        this.useRoundStyle = false;
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.keyboardView != null && ImeGlobal.imeService.keyboardView.currentKeymap != null && DeviceLevel.getCurrentPanel() != null) {
            // Round style needs a ready keyboard and a current panel carrying all of the given
            // flag bits.
            this.useRoundStyle = ImeGlobal.imeService.keyboardView.currentKeymap.isKeyboardReady() && DeviceLevel.getCurrentPanel().hasAllFlags(3145760);
        }
        if (this.useRoundStyle) {
            this.roundRectColor = DeviceLevel.getCurrentPanel().bgColor;
            // With candidateEnabled set, the round background colour is converted to its
            // night-mode value.
            if (ImeSettingsLoader.candidateEnabled) {
                this.roundRectColor = GraphicsLibrary.changeToNightMode(this.roundRectColor);
            }
        }
        this.forceCloseAfterDelay = false;
        if (!this.useRoundStyle) {
            if (this.skin != null && this.skin.styleData != null) {
                // The helper gets a callback so that it can fall back to this class's drawing,
                // dismissing and text clearing.
                this.skinHelper = SkinHelper.create(this.skin.styleData, createSkinCallback(), this.textPaint);
            }
        } else {
            this.skinHelper = null;
        }
        this.isStringListMode = false;
        AppMethodBeat.o(145125);
    }

    /**
     * Routes SkinHelper requests back to this instance; dismissHint clears the text and case
     * types.
     */
    public final SkinHelper.Callback createSkinCallback() {
        AppMethodBeat.i(145157);
        SkinHelper.Callback callback = new SkinHelper.Callback() {
            @Override
            public void drawListItems(Canvas canvas, Paint paint, Rect rect) {
                AppMethodBeat.i(74126);
                ImeState.this.drawListItems(canvas, paint, rect);
                AppMethodBeat.o(74126);
            }

            @Override
            public void drawHintText(Canvas canvas, Paint paint, Rect rect) {
                AppMethodBeat.i(74119);
                ImeState.this.drawHintText(canvas, paint, rect);
                AppMethodBeat.o(74119);
            }

            @Override
            public void dismissHint() {
                AppMethodBeat.i(74128);
                ImeState.this.dismissHint(true);
                AppMethodBeat.o(74128);
            }

            @Override
            public void clearHintText() {
                AppMethodBeat.i(74131);
                ImeState.this.hintText = null;
                AppMethodBeat.o(74131);
            }
        };
        AppMethodBeat.o(145157);
        return callback;
    }

    /**
     * Sets whether the next run() takes the visible path (true) or hides and re-arms (false).
     */
    public void setForceCloseAfterDelay(boolean force) {
        this.forceCloseAfterDelay = force;
    }

    /**
     * Posted to hide the hint later. With the flag false, it sets the flag and hides, which a
     * SkinHelper may animate instead of dismissing. With the flag true, it notifies the helper
     * that the hint is visible and dismisses it. Both paths pass forceClear=true.
     */
    @Override
    public final void run() {
        AppMethodBeat.i(145121);
        if (!this.forceCloseAfterDelay) {
            this.forceCloseAfterDelay = true;
            setHintVisible(false);
        } else {
            setHintVisible(true);
        }
        AppMethodBeat.o(145121);
    }

    /**
     * Returns 1 for a floating layout on a large OEM screen, 2 for a docked one, and 3 for every
     * other device.
     */
    public final int getLayoutMode() {
        AppMethodBeat.i(145138);
        if (VIVOUtils.isOemDevice() && VIVOUtils.isLargeScreen()) {
            if (ImeSettings.getInstance().isFloatingLayout()) {
                AppMethodBeat.o(145138);
                return 1;
            }
            AppMethodBeat.o(145138);
            return 2;
        }
        AppMethodBeat.o(145138);
        return 3;
    }

    /**
     * Adjusts for display cutouts when a landscape list is shown. In mode 2 outside floating
     * layout, the list moves right by the hole or ear height when it fits within the display
     * width. In mode 3 it moves left by that height when it overhangs by at least as much.
     * Example: hole 80, width 2400, right edge 2500 gives an overhang of 100, so the offset drops
     * by 80.
     */
    public final int adjustOffsetX(int offsetX, Rect listRect) {
        AppMethodBeat.i(145137);
        int displayWidth = Math.max(AppConfig3.displayWidth, ImeGlobal.candidateMarginEnd);
        if (shouldShowList() && getLayoutMode() == 2 && !ImeSettings.getInstance().isFloatingLayout()) {
            if (ScreenStatusUtils.hasHole) {
                int moveAsil = ScreenStatusUtils.holeHeight;
                if (listRect.right <= displayWidth) {
                    offsetX += moveAsil;
                }
            } else if (ScreenStatusUtils.hasEar) {
                int moveAsil2 = ScreenStatusUtils.earHeight;
                if (listRect.right <= displayWidth) {
                    offsetX += moveAsil2;
                }
            }
        }
        if (shouldShowList() && getLayoutMode() == 3) {
            if (ScreenStatusUtils.hasHole) {
                int moveAsil3 = ScreenStatusUtils.holeHeight;
                if (listRect.right - displayWidth >= moveAsil3) {
                    offsetX -= moveAsil3;
                }
            } else if (ScreenStatusUtils.hasEar) {
                int moveAsil4 = ScreenStatusUtils.earHeight;
                if (listRect.right - displayWidth >= moveAsil4) {
                    offsetX -= moveAsil4;
                }
            }
        }
        AppMethodBeat.o(145137);
        return offsetX;
    }

    public final int adjustPopupX(int offsetX, Rect listRect) {
        AppMethodBeat.i(145139);
        // Landscape: only a mode-3 list is shifted right by the hole or ear height; everything
        // else keeps its offset.
        if (!AppConfig3.isPortrait) {
            if (shouldShowList() && getLayoutMode() == 3) {
                if (ScreenStatusUtils.hasHole) {
                    int moveAsil = ScreenStatusUtils.holeHeight;
                    offsetX += moveAsil;
                } else if (ScreenStatusUtils.hasEar) {
                    int moveAsil2 = ScreenStatusUtils.earHeight;
                    offsetX += moveAsil2;
                }
            }
            AppMethodBeat.o(145139);
            return offsetX;
        }
        // Portrait changes apply only to floating keyboards outside skin mode, and never in input
        // mode 1. edge is the key margin (8dp without a keymap) plus the candidate start margin.
        if (ImeGlobal.isFloatingMode && !ImeGlobal.isInSkinMode()) {
            if (ImeGlobal.imeService.inputModeController.getMode() == 1) {
                AppMethodBeat.o(145139);
                return offsetX;
            }
            int sideMargin;
            short marginStart;
            if (getNowKeymapLoader() != null) {
                sideMargin = getNowKeymapLoader().getLayout().getKeyMargin();
                marginStart = ImeGlobal.candidateMarginStart;
            } else {
                sideMargin = DensityUtils.dpToPx(8.0f);
                marginStart = ImeGlobal.candidateMarginStart;
            }
            int edge = sideMargin + marginStart;
            byte layoutType = ImeGlobal.cachedLayoutType;
            // Layout type 1 keeps a list defaultAlpha away from each display edge and a hint at
            // least defaultAlpha from the left.
            if (layoutType == 1) {
                if (this.isListMode) {
                    if (listRect.left < ImeGlobal.defaultAlpha) {
                        offsetX = ImeGlobal.defaultAlpha;
                    }
                    if (listRect.right > AppConfig3.displayWidth - ImeGlobal.defaultAlpha) {
                        offsetX = -ImeGlobal.defaultAlpha;
                    }
                } else if (offsetX < ImeGlobal.defaultAlpha) {
                    offsetX = ImeGlobal.defaultAlpha;
                }
            } else if (layoutType == 2) {
                int rightX = listRect.right + offsetX;
                if (rightX >= ImeGlobal.candidateMarginEnd) {
                    offsetX -= rightX - ImeGlobal.candidateMarginEnd;
                }
            } else if (this.isListMode) {
                int leftX = listRect.left;
                int rightX = listRect.right;
                if (leftX < edge) {
                    offsetX = edge - 7;
                }
                if (rightX > ImeGlobal.candidateMarginEnd - edge) {
                    offsetX = ImeGlobal.candidateMarginEnd - edge - rightX + 27;
                }
            } else {
                int rightX = listRect.right + offsetX;
                if (offsetX < edge) {
                    offsetX = edge - 7;
                }
                if (rightX > ImeGlobal.candidateMarginEnd - edge) {
                    offsetX = ImeGlobal.candidateMarginEnd - edge - listRect.right + 27;
                }
            }
        }
        AppMethodBeat.o(145139);
        return offsetX;
    }

    /**
     * The next drawListItems with a custom background rebuilds the filter from the current theme
     * accent colour.
     */
    public void resetColorFilter() {
        this.nightFilter = null;
    }

    /**
     * True only for a list in landscape, outside split screen and with ScreenCapability disabled;
     * these are the cases where cutout adjustments apply.
     */
    public final boolean shouldShowList() {
        AppMethodBeat.i(145136);
        boolean show = !AppConfig3.isPortrait && !SettingsManager.getInstance().isSplitScreenMode() && !ScreenCapability.isEnabled() && this.isListMode;
        AppMethodBeat.o(145136);
        return show;
    }

    /**
     * Single hints are moved right by half of centerOffset (12 gives +6). List setters zero
     * centerOffset, and the isListMode check keeps lists unaffected.
     */
    public final int applyCenterOffset(int offsetX) {
        if (this.centerOffset > 0 && !this.isListMode) {
            return offsetX + (this.centerOffset >> 1);
        }
        return offsetX;
    }

    /**
     * When the skin has no normal hint state, picks the normal and pressed facades for the current
     * key input index (0 to 4) and lays the hint out. Other indexes, or a skin without
     * normalIndexes, leave both null, so setHintStr skips computeHintLayout. Requires a non-null
     * skin; setHintStr checks this.
     */
    public final void loadKeymapFacades() {
        AppMethodBeat.i(145126);
        if (!this.hasSkin) {
            this.selectedFacade = null;
            this.normalFacade = null;
            switch (KeyboardPanel.keyInput.index) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    if (this.skin.styleData.normalIndexes != null) {
                        this.normalFacade = this.skin.styleData.getDrawState(this.skin.styleData.normalIndexes[KeyboardPanel.keyInput.index]);
                        this.selectedFacade = this.skin.styleData.getDrawState(this.skin.styleData.pressedIndexes[KeyboardPanel.keyInput.index]);
                        if (this.normalFacade != null) {
                            computeHintLayout();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        AppMethodBeat.o(145126);
    }

    /**
     * forceClear drops the text and case markers. A showing popup is updated to (0, 0) before it
     * closes: the new kind closes without animation and hides this view, the legacy kind is simply
     * dismissed. The settings editor is then committed. The move tracking is reset even when any
     * of this throws.
     */
    public final void dismissHint(boolean forceClear) {
        AppMethodBeat.i(145142);
        try {
            if (forceClear) {
                this.hintText = null;
                this.caseTypes = null;
            }
            if (this.popup != null && this.popup.isShowing()) {
                this.popup.update(0, 0);
                if (this.useNewPopup) {
                    this.popup.dismissAnimated(false);
                    setVisibility(View.GONE);
                } else {
                    this.popup.dismiss();
                }
                ImeSettings.getEditor().commit();
            }
            this.lastY = -2147483647;
            this.hasMoved = false;
        } catch (Exception e) {
            this.lastY = -2147483647;
            this.hasMoved = false;
        }
        AppMethodBeat.o(145142);
    }

    /**
     * Shows the prepared hint or list at the given offsets, but only if the parent is attached to
     * a window and shown. Example: offsetY 0, status bar 60, windowY 300 and hintHeight 120 give y
     * 240. x is clamped to 0..displayWidth-hintWidth, and any failure dismisses the hint.
     */
    public final void showAtAnchor(View parent, int offsetX, int offsetY) {
        AppMethodBeat.i(145134);
        setVisibility(View.VISIBLE);
        if (parent != null) {
            try {
                if (parent.getWindowToken() != null && parent.isShown()) {
                    // Once set, hasMoved stays true until dismissHint; it becomes true when a real
                    // previous offset differs from the new one.
                    if (!this.hasMoved) {
                        this.hasMoved = this.lastY != -2147483647 && offsetY != this.lastY;
                    }
                    this.lastY = offsetY;
                    int y = offsetY + ((ImeGlobal.statusBarHeight + this.windowY) - this.hintHeight);
                    int displayWidth = Math.max(AppConfig3.displayWidth, ImeGlobal.candidateMarginEnd);
                    int x = applyCenterOffset(offsetX);
                    if (this.hintWidth + x > displayWidth) {
                        x = displayWidth - this.hintWidth;
                    } else if (x < 0) {
                        x = 0;
                    }
                    if (ImeGlobal.imeService.getCurentState() == ImeGlobal.imeService.getTinyVoiceFloatCandState()) {
                        y = 0;
                    }
                    if (this.useNewPopup) {
                        positionBarPopup(parent, x, y);
                    } else {
                        // In split screen, the legacy popup is shifted by the left pane offset.
                        positionHintPopup(parent, SettingsManager.getInstance().isSplitScreenMode() ? x + SettingsManager.getInstance().getLeftOffset() : x, y);
                    }
                }
            } catch (Exception e) {
                dismissHint(true);
            }
        }
        AppMethodBeat.o(145134);
    }

    /**
     * The bar popup covers the candidate width and display height, placed at minus the candidate
     * top. So content rects are moved into that window by the horizontal offset (after cutout and
     * edge corrections) and by offsetY minus that top. Rects are shifted in place, so repeated
     * calls add up until a setter rebuilds them.
     */
    public final void positionBarPopup(View parent, int offsetX, int offsetY) {
        try {
            AppMethodBeat.i(145135);
            int candidateWidth = ImeGlobal.getCandidateSpacing();
            short candidateHeight = AppConfig3.displayHeight;
            int offsetHeight = -ImeGlobal.getCandidateTopY();
            int dx = 0;
            if (this.useNewPopup && SettingsManager.getInstance().isSplitScreenMode()) {
                dx = SettingsManager.getInstance().getLeftOffset();
            }
            if (!this.popup.isShowing()) {
                CloudPopup popup = this.popup;
                JoinPoint joinPoint = JoinPointFactory.newInvoker(showPopupJoinPoint, this, popup, new Object[]{parent, Boxing.boxInt(0), Boxing.boxInt(dx), Boxing.boxInt(offsetHeight)});
                TraceDispatcher.getInstance().dispatch(joinPoint);
                popup.showAtLocation(parent, 0, dx, offsetHeight);
            }
            this.popup.update(dx, offsetHeight, candidateWidth, candidateHeight);
            this.windowX += offsetX;
            int offsety = offsetY - offsetHeight;
            this.windowY += offsety;
            Rect changedRect;
            if (this.isListMode) {
                Rect listRect = this.listRect;
                changedRect = listRect;
                int offsetX3 = adjustOffsetX(adjustPopupX(offsetX, listRect), listRect);
                // On large screens the list's right edge is capped at the candidate spacing.
                if (VIVOUtils.isLargeScreen() && listRect.right + offsetX3 > ImeGlobal.getCandidateSpacing()) {
                    offsetX3 = ImeGlobal.getCandidateSpacing() - listRect.right;
                }
                listRect.offset(offsetX3, offsety);
                if (this.items != null) {
                    for (Rect item : this.items) {
                        if (item != null) {
                            item.offset(offsetX3, offsety);
                        }
                    }
                }
                this.subTextY += offsety;
            } else {
                Rect hintRect = this.hintRect;
                changedRect = hintRect;
                int newOffsetX2 = adjustOffsetX(adjustPopupX(offsetX, hintRect), hintRect);
                hintRect.offset(newOffsetX2, offsety);
                this.hintOffsetX += newOffsetX2;
                this.hintOffsetY += offsety;
            }
            if (this.skinHelper != null) {
                // The overlay must learn the new rect, or it would keep drawing at the old
                // position.
                this.skinHelper.onRectChanged(changedRect, this.isListMode);
            }
            invalidate();
            AppMethodBeat.o(145135);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The legacy popup is sized to its content: drawRect starts at the corrected offset with the
     * hint size, is grown by the skin drawable's padding, and becomes the window bounds. windowX
     * and windowY absorb the difference between the corrected offset and the grown rect.
     */
    public final void positionHintPopup(View parent, int offsetX, int offsetY) {
        try {
            AppMethodBeat.i(145140);
            Rect originalRect;
            DrawState drawState;
            this.drawRect.set(offsetX, offsetY, this.hintWidth + offsetX, this.hintHeight + offsetY);
            if (this.isListMode) {
                originalRect = this.listRect;
                drawState = this.skin.styleData.getDrawState(this.skin.styleData.mainKey);
            } else {
                originalRect = this.hintRect;
                drawState = this.skin.styleData.getDrawState(this.skin.styleData.normalKey);
            }
            int finalOffsetX = adjustOffsetX(adjustPopupX(offsetX, originalRect), originalRect);
            this.drawRect.set(finalOffsetX, offsetY, this.hintWidth + finalOffsetX, this.hintHeight + offsetY);
            adjustRectForSkin(this.drawRect, originalRect, drawState);
            if (this.skinHelper != null) {
                this.skinHelper.onRectChanged(this.drawRect, originalRect, this.isListMode);
            }
            this.hintWidth = this.drawRect.width();
            this.hintHeight = this.drawRect.height();
            this.windowX += finalOffsetX - this.drawRect.left;
            this.windowY += offsetY - this.drawRect.top;
            // showAtLocation runs only the first time; later calls just move and resize through
            // update.
            if (!this.popup.isShowing()) {
                CloudPopup popup = this.popup;
                int left = this.drawRect.left;
                int top = this.drawRect.top;
                JoinPoint joinPoint = JoinPointFactory.newInvoker(showPopupJoinPointB, this, popup, new Object[]{parent, Boxing.boxInt(0), Boxing.boxInt(left), Boxing.boxInt(top)});
                TraceDispatcher.getInstance().dispatch(joinPoint);
                popup.showAtLocation(parent, 0, left, top);
            }
            this.popup.update(this.drawRect.left, this.drawRect.top, this.hintWidth, this.hintHeight);
            invalidate(0, 0, this.hintWidth, this.hintHeight);
            AppMethodBeat.o(145140);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Grows modifiedRect so that the skin's NORMAL drawable, drawn around sourceRect with its
     * padding offsets, fits inside, and moves the content by the same amount. Example: source
     * 0,0..100,50 with a drawable at -8,-6..108,60 gives 8, 6, 8 and 10; the rect grows by those
     * on each side and hintRect moves by (8, 6). Lists move only vertically.
     */
    public final void adjustRectForSkin(Rect modifiedRect, Rect sourceRect, DrawState dstate) {
        AppMethodBeat.i(145141);
        if (modifiedRect == null || sourceRect == null || dstate == null || dstate.leftStyle == null || dstate.leftStyle.getShape() == null || dstate.leftStyle.getShape().getStyle(FacadeState.NORMAL) == null) {
            AppMethodBeat.o(145141);
            return;
        }
        TintableDrawable drawable = dstate.leftStyle.getShape().getStyle(FacadeState.NORMAL).getPalette();
        if (drawable.paddingOffsets == null) {
            AppMethodBeat.o(145141);
            return;
        }
        Rect drawRect = null;
        if (drawable.ninePatch != null) {
            drawRect = FacadeDrawer.computeInsetRect(drawable, sourceRect);
        } else if (drawable.bitmap != null) {
            drawRect = FacadeDrawer.computeOffsetRect(drawable, sourceRect);
        }
        if (drawRect == null) {
            AppMethodBeat.o(145141);
            return;
        }
        int dx = sourceRect.left - drawRect.left;
        int dy = sourceRect.top - drawRect.top;
        int dRight = drawRect.right - sourceRect.right;
        int dBottom = drawRect.bottom - sourceRect.bottom;
        if (this.isListMode) {
            this.listRect.offset(0, dy);
            for (Rect rect : this.items) {
                rect.offset(0, dy);
            }
        } else {
            this.hintRect.offset(dx, dy);
        }
        modifiedRect.left -= dx;
        modifiedRect.top -= dy;
        modifiedRect.right += dRight;
        modifiedRect.bottom += dBottom;
        AppMethodBeat.o(145141);
    }

    /**
     * Forwards a visual effect to the SkinHelper along with the current mode; without a helper it
     * is ignored.
     */
    public void notifyEffect(byte effectId) {
        AppMethodBeat.i(145156);
        if (this.skinHelper == null) {
            AppMethodBeat.o(145156);
            return;
        }
        // More than one finger on the keys (the touch tracker's pointer slot) counts as a typing flow for the effect.
        boolean hasTypingFlow = ImeGlobal.imeService.keyboardView.touchTracker.stepCount > 1;
        this.skinHelper.onEffect(effectId, this.isListMode, hasTypingFlow);
        AppMethodBeat.o(145156);
    }

    /**
     * Always clears the hint text when dismissal happens.
     */
    public void setHintVisible(boolean visible) {
        AppMethodBeat.i(145154);
        updateHintVisibility(visible, true);
        AppMethodBeat.o(145154);
    }

    /**
     * Showing notifies the helper and then dismisses, so the helper takes over display. Hiding
     * either lets the helper run its hidden handling or, without a helper, dismisses directly.
     */
    public void updateHintVisibility(boolean visible, boolean forceClear) {
        AppMethodBeat.i(145155);
        if (visible) {
            if (this.skinHelper != null) {
                this.skinHelper.onVisible();
            }
            dismissHint(forceClear);
        } else if (this.skinHelper == null) {
            dismissHint(forceClear);
        } else {
            this.skinHelper.onHidden();
        }
        AppMethodBeat.o(145155);
    }

    /**
     * Detaches this view from a ViewGroup parent so a new popup can host it, recording the call
     * with the trace dispatcher first; any other parent is left alone.
     */
    public final void removeFromParent() {
        try {
            AppMethodBeat.i(145123);
            ViewParent vg = getParent();
            if (vg instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) vg;
                JoinPoint joinPoint = JoinPointFactory.newInvoker(removeViewJoinPoint, this, group, this);
                TraceDispatcher.getInstance().record(joinPoint);
                group.removeView(this);
            }
            AppMethodBeat.o(145123);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Fills the three static descriptors that the trace dispatcher receives for removeView and
     * showAtLocation calls.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(145162);
        JoinPointFactory jpf = new JoinPointFactory("HintView.java", ImeState.class);
        removeViewJoinPoint = jpf.createMethodId("method-call", jpf.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 318);
        showPopupJoinPoint = jpf.createMethodId("method-call", jpf.parseMethod("401", "showAtLocation", "com.baidu.input.ime.viewmanager.softpopwm.ISoftPopupWindow", "android.view.View:int:int:int", "arg0:arg1:arg2:arg3", "", "void"), 1191);
        showPopupJoinPointB = jpf.createMethodId("method-call", jpf.parseMethod("401", "showAtLocation", "com.baidu.input.ime.viewmanager.softpopwm.ISoftPopupWindow", "android.view.View:int:int:int", "arg0:arg1:arg2:arg3", "", "void"), 1424);
        AppMethodBeat.o(145162);
    }

    /**
     * Rethrows any Throwable without declaring it: the unchecked cast to T is erased, so checked
     * exceptions pass through. The return type lets callers write "throw rethrow(th)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
