package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Button;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.CoreString;

import io.reactivex.subjects.PublishSubject;
import java.util.List;

/**
 * Abstract candidate bar that draws the row of function icons, the focused key and its logo
 * animation, and routes touches between the logo bar and handleTouch. Many fields are static, so
 * every instance shares them; keyRect and wordRects must be set before drawCandidates runs.
 */
public abstract class TextDrawer extends BaseCandidateView<CandidateLayoutManager.CandidateRequest> implements BubbleRenderer {
    public static final byte[] gapPattern = {1, 1, 2, 2, 2, 0, 0};
    public static int drawMode;
    public static byte swipeDirection;
    public static int swipeMode;
    public static byte cachedIconType;
    public static Rect keyRect;
    public static ImeSettings imeSettings;
    public static Bitmap hintBitmap;
    public static PublishSubject<Integer> clickSubject;
    public static boolean hasCandidates = false;
    public static int dragOffset;
    public static Rect[] wordRects;
    public static int animPhase;
    public static long[] sharedTimes = new long[4];
    public CandidateBar2 candidateStyle;
    public int leftEdge;
    public short candidateIndex;
    public byte phase;
    public Rect tempRect;
    public final Paint bgPaint;
    public int candidateCount2;
    public boolean flinging;
    public int frameIndex;
    public int focusIndex;
    public int focusIndex2;
    public int firstVisible;
    public int lastPagePos;
    public int lastPosition;
    public final Paint textPaint;
    public boolean dragging;
    public int scrollPosition;

    public CandidateLayoutManager layoutManager;
    public CandidateListener candPanel;

    public int candidateCount;
    public final ShortIntAccessor accessor;
    public short baseTextSize;
    public boolean atEnd;

    public CoreString[] candStrings;
    public byte alignment;
    public int[] touchIndices;
    public float jumpOffset;
    public boolean animating;
    public AnimatorSet animator;
    public byte emojiStyle;
    public float jumpRotation;
    public short lastSelected;

    public int candLeftX;

    public SlotTracker candWordSlot;
    public List<ViewRegion> accessibilityItems;
    public boolean compactMode;

    public LogoSource bitmapSource;
    public Bitmap cachedBitmap;
    public ScrollHelper scroller;

    /**
     * The hint is drawn only when hintBitmap exists and the function is hidden. Its top is iconTop
     * minus half the hint height, clamped at 0.
     */
    public void drawHintIcon(Canvas canvas, Bitmap bitmap, short functionCode, int iconRight, int iconTop) {
        if (hintBitmap != null && isHiddenFunction(functionCode)) {
            int top = iconTop - (hintBitmap.getHeight() >> 1);
            if (top < 0) top = 0;
            canvas.drawBitmap(hintBitmap, iconRight, top, textPaint);
        }

    }

    public final void drawFaceBitmap(CustomTheme theme, byte emojiStyle, Bitmap bitmap) {
        if (layoutManager.hasLogoBar())
            candidateStyle.setContent(layoutManager.getSkin(), theme, emojiStyle);
    }

    /**
     * The first srcRect pass exists only to give width (the passed width) and the scaled bitmap
     * height for centring. The icon is then placed right of tempRect's centre by half that width
     * plus the icon gap, and centred vertically. Example: centre (50,30), width 40, bitmap height
     * 20 at scale 1.5: top is 30-15 = 15 and left is 50+20+gap.
     */
    public final void drawCursorIcon(Canvas canvas, int localRightVisual, int localTopVisual, int width) {
        Bitmap bitmap;
        if (hasCandidates)
            bitmap = bitmapSource.getIcon(7);
        else
            bitmap = bitmapSource.getIcon(6);
        if (bitmap == null) return;
        srcRect.left = localRightVisual;
        srcRect.top = localTopVisual;
        srcRect.right = localRightVisual + width;
        srcRect.bottom = srcRect.top + (int) (bitmap.getHeight() * iconScale);
        int preLetterIconTop = tempRect.centerY() - srcRect.height() / 2;
        int preLetterIconLeft = (int) (tempRect.centerX() + srcRect.width() / 2 + AppConfig3.getIconGap());
        srcRect.left = preLetterIconLeft;
        srcRect.top = preLetterIconTop;
        srcRect.right = srcRect.left + (int) (bitmap.getWidth() * iconScale);
        srcRect.bottom = srcRect.top + (int) (bitmap.getHeight() * iconScale);
        canvas.drawBitmap(bitmap, null, srcRect, textPaint);
    }

    public LightingColorFilter highlightFilter;
    public ColorFilter colorFilter;
    public float iconScale;
    public Rect contentRect;
    public Rect srcRect;
    public short lastIndex;

    public final void drawCandidates(
            Canvas canvas, int canvasX, int canvasY,
            CustomTheme theme, byte highlightMode) {
        DrawTracker.onDraw(ImeGlobal.imeService, canvas);

        int candVisualRight = canvasX + keyRect.width();

        tempRect.left = canvasX;
        tempRect.bottom = canvasY + keyRect.height();
        tempRect.top = canvasY;
        tempRect.right = candVisualRight;

        boolean isPressed = false;
        int textColor = 0;

        if (drawMode == 0) {

            DataBox matchedDataBox = null;
            DrawState matchedDrawState = layoutManager.getSkin().keyboard.getKey(focusIndex);

            if (matchedDrawState != null && matchedDrawState.backgroundBox != null)
                matchedDataBox = matchedDrawState.backgroundBox;

            FacadeDrawer facadeDrawer = matchedDataBox != null ? matchedDataBox.getDrawer() : null;

            if (layoutManager.isNativeTheme()) {
                // On one device brand at device level 3, the native-theme background is not drawn
                // at all.
                if (!("vivo".equals(AppConfig.device().getBrand()) && DeviceLevel.getLevel() == 3)) {
                    DeviceLevel.drawBackground(theme, canvas, textPaint, tempRect, false, facadeDrawer);
                }
            } else if (facadeDrawer != null)
                facadeDrawer.draw(canvas, textPaint, tempRect, FacadeState.NORMAL, highlightMode != 0 ? (byte) 1 : (byte) 0);
        }

        DataBox.styleOf(layoutManager.getSkin().keyboard.toolbarBox);
        FacadeDrawer textStyle = DataBox.styleOf(layoutManager.getSkin().keyboard.textBox);
        FacadeDrawer pressedStyle = DataBox.styleOf(layoutManager.getSkin().keyboard.pressedBox);
        FacadeDrawer colorStyle = DataBox.styleOf(layoutManager.getSkin().keyboard.colorBox);

        if (textStyle != null)
            textPaint.setAntiAlias(textStyle.antiAlias == 1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        refreshMenuAccessibility();
        for (int i = 0; i < LogoSource.getCount(); ++i) {
            tempRect.set(wordRects[i]);
            tempRect.offset(canvasX, canvasY);

            // Items wholly outside the visible span are skipped. Items with a non-positive
            // function code are skipped too, and neither kind gets an accessibility hit region.
            if (tempRect.left >= candVisualRight || tempRect.right <= 0) continue;

            short target = bitmapSource.getFunctionCode(i);
            if (target <= 0) continue;

            // isPressed stays false unless pressed-state display is on. When it is on, the item is
            // pressed if it is either the scroll position or the current frame index.
            if (CandConfig.showPressedState)
                isPressed = scrollPosition == i || frameIndex == i;
            if (AppConfig3.mode != 0 && target == 3844)
                isPressed = false;
            if (layoutManager.isCustomTheme()) {
                if (isPressed) {
                    DeviceLevel.drawPressed(theme, canvas, textPaint, tempRect, pressedStyle);
                    textColor = theme.navColorAlt;
                } else {
                    // The icon colour keeps its RGB and has its alpha forced to 0x88 (136/255,
                    // about 53%). Example: 0xFF336699 becomes 0x88336699.
                    textColor = layoutManager.getIconColor() & 0xffffff | 0x88000000;
                }
            } else if (layoutManager.isNativeTheme()) {
                if (isPressed) {

                    DeviceLevel.drawBackground(theme, canvas, textPaint, tempRect, true, pressedStyle);
                    textColor = theme.accentColor;
                } else {
                    textColor = layoutManager.getIconColor() & 0xffffff | 0x88000000;
                }
            } else {
                if (pressedStyle != null) {
                    FacadeState state = isPressed ? FacadeState.PRESSED : FacadeState.NORMAL;
                    Rect bounds = new Rect(tempRect);
                    if (VIVOUtils.isVivoSkin() && !SettingsManager.getInstance().isSplitAndSupported()) {
                        int keyMargin = scaleRectWidth(bounds);
                        bounds.inset(keyMargin, 0);
                    }
                    if (ImeGlobal.shouldTintIcons()) {
                        DataBox paletteBox = pressedStyle.paletteBox;
                        if (paletteBox != null && paletteBox.getPalette() != null) {
                            pressedStyle.paletteBox.getPalette().applyColor((short) 88);
                        }
                    }
                    pressedStyle.draw(canvas, textPaint, bounds, state, !isPressed && highlightMode != 0 ? (byte) 1 : (byte) 0);
                }
                if (colorStyle != null) {
                    textColor = isPressed ? colorStyle.pressedColor : layoutManager.getIconColor();
                }
            }
            Bitmap bitmap;
            // 3841 and 3842 take their icon from the shift state
            switch (target) {
                case 3841:
                    int cursorDir = ShiftHelper.getIconIndex(0, layoutManager.getSkin().keyboard.shiftState);
                    bitmap = bitmapSource.getShiftIcon(cursorDir);
                    if (ShiftHelper.isActive(1)) {
                        textColor = layoutManager.getActiveColor();
                    }
                    break;
                case 3842:
                    int selectDir = ShiftHelper.getIconIndex(1, layoutManager.getSkin().keyboard.shiftState);
                    bitmap = bitmapSource.getShiftIcon(selectDir);
                    if (ShiftHelper.isActive(2)) {
                        textColor = layoutManager.getActiveColor();
                    }
                    break;
                default:
                    bitmap = CandIconManager.getIconBitmapForFunction(target);
                    break;
            }
            if (bitmap != null) {
                textColor = applyTint(textColor, target);
                textPaint.setColor(textColor);

                srcRect.left = 0;
                srcRect.top = 0;
                srcRect.right = bitmap.getWidth();
                srcRect.bottom = bitmap.getHeight();

                contentRect.left = 0;
                contentRect.top = 0;
                if (AppConfig.device().isIconSizeFixed()) {
                    int ishaperIconSize = AppConfig.device().getIconSize();
                    // Fixed icon size: the longer side becomes ishaperIconSize and the other side
                    // keeps the ratio. Example: a 40x60 bitmap with size 48 becomes 32x48. A
                    // square bitmap takes the else branch and becomes size x size.
                    if (srcRect.width() < srcRect.height()) {
                        contentRect.right = contentRect.left
                                + srcRect.width() * ishaperIconSize / srcRect.height();
                        contentRect.bottom = contentRect.top + ishaperIconSize;
                    } else {
                        contentRect.right = contentRect.left + ishaperIconSize;
                        contentRect.bottom = contentRect.top + ishaperIconSize * srcRect.height() / srcRect.width();
                    }
                } else {
                    contentRect.right = contentRect.left + (int) (bitmap.getWidth() * iconScale);
                    contentRect.bottom = contentRect.top + (int) (bitmap.getHeight() * iconScale);
                }
                int deltaRight = 0;
                // When the icon fits, it is centred. Example: a 100x60 slot and a 40x40 icon give
                // logoLeft 30 and logoTop 10. Right and bottom are taken from the slot, so an odd
                // leftover gains the icon one pixel. deltaRight keeps the vertical inset.
                if (!(contentRect.height() > tempRect.height() || contentRect.width() > tempRect.width())) {
                    int logoLeft = (tempRect.width() - contentRect.width()) / 2;
                    int logoTop = (tempRect.height() - contentRect.height()) / 2;
                    contentRect.left = tempRect.left + logoLeft;
                    contentRect.top = tempRect.top + logoTop;
                    contentRect.right = tempRect.right - logoLeft;
                    contentRect.bottom = tempRect.bottom - logoTop;
                    deltaRight = logoTop;
                } else {
                    // When the icon is too large, the aspect ratios are compared by
                    // cross-multiplying, which avoids float division. Example: a 50x80 icon in a
                    // 100x60 slot gives 80*100 = 8000, more than 50*60 = 3000, so it is fitted to
                    // the height. logoWidth is 50*60/80 = 37 and logoLeft is (100-37)/2 = 31.
                    if (contentRect.height() * tempRect.width() > contentRect.width() * tempRect.height()) {
                        int logoWidth = contentRect.width() * tempRect.height() / contentRect.height();
                        contentRect.top = tempRect.top;
                        contentRect.bottom = tempRect.bottom;

                        int logoLeft = (tempRect.width() - logoWidth) / 2;
                        contentRect.left = tempRect.left + logoLeft;
                        contentRect.right = tempRect.right - logoLeft;
                    } else {
                        int logoHeight = contentRect.height() * tempRect.width() / contentRect.width();
                        contentRect.left = tempRect.left;
                        contentRect.right = tempRect.right;
                        // When fitted to the width, the icon is centred vertically and deltaRight
                        // carries that top inset to drawHintIcon. It stays 0 in the height-fitted
                        // branch.
                        deltaRight = (tempRect.height() - logoHeight) / 2;
                        contentRect.top = tempRect.top + deltaRight;
                        contentRect.bottom = tempRect.bottom - deltaRight;
                    }
                }
                boolean needJump = LogoMenuController.getInstance().pendingClick
                        && LogoMenuController.getInstance().pendingFunction == MenuFunctionCodes.functionFromCode(target);

                if (needJump) {
                    // Every save here is paired with the restore under the same needJump check
                    // below. The translate and rotate must not leak into later icons.
                    canvas.save();
                    float dragEnd = jumpOffset;
                    canvas.translate(dragEnd, 0F);
                    canvas.rotate(jumpRotation, contentRect.width() / 2 + contentRect.left,
                            contentRect.height() / 2 + contentRect.top);
                    // animator is non-null only while the jump runs. It is built and started once,
                    // and later frames just read jumpOffset and jumpRotation. onAnimationEnd and
                    // ACTION_DOWN in handleMotionEvent reset it to null.
                    if (animator == null) {
                        animator = new AnimatorSet();
                        // The icon shifts right from 0 to half its width and rotates from 0 to 90
                        // degrees around its centre. Both run together for 2000 ms, and each
                        // update triggers a redraw.
                        ValueAnimator anim = ValueAnimator.ofFloat(0f, (contentRect.right - contentRect.left) / 2);
                        anim.setDuration(2000L);
                        anim.setInterpolator(new EaseInterpolator());
                        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                AppMethodBeat.i(142840);
                                jumpOffset = (float) animation.getAnimatedValue();
                                ImeGlobal.imeService.getCandViewWrapper().refresh();
                                AppMethodBeat.o(142840);
                            }
                        });


                        ValueAnimator animator2 = ValueAnimator.ofFloat(0f, 90f);
                        animator2.setDuration(2000L);
                        animator2.setInterpolator(new EaseInterpolator());
                        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                AppMethodBeat.i(143707);
                                jumpRotation = (float) animation.getAnimatedValue();
                                ImeGlobal.imeService.getCandViewWrapper().refresh();
                                AppMethodBeat.o(143707);
                            }
                        });
                        animator.play(anim).with(animator2);
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                AppMethodBeat.i(133508);
                                super.onAnimationStart(animation);
                                ImeGlobal.prefs.putLong((short) 2868, System.currentTimeMillis());
                                AppMethodBeat.o(133508);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                AppMethodBeat.i(133509);
                                super.onAnimationEnd(animation);
                                LogoMenuController.getInstance().cancelAnimation();
                                animator = null;
                                AppMethodBeat.o(133509);
                            }
                        });
                        animator.start();
                    }
                }

                // applyTint may already have set a filter on textPaint. That filter is saved,
                // replaced only for the pressed custom-background case, and then put back so the
                // cursor icon is drawn with it.
                ColorFilter filter = textPaint.getColorFilter();
                if (isPressed && ThemeHolder.hasCustomBackground()) {
                    if (highlightFilter == null) {
                        int tintColor = ThemeHolder.getTheme().theme;
                        highlightFilter = new LightingColorFilter(0, tintColor);
                    }
                    textPaint.setColorFilter(highlightFilter);
                }
                if (!bitmap.isRecycled()) {
                    canvas.drawBitmap(bitmap, srcRect, contentRect, textPaint);
                }
                textPaint.setColorFilter(filter);
                if (needJump) {
                    canvas.restore();
                }
                if ((target == 3841 && ShiftHelper.isActive(1)) || (target == 3842 && ShiftHelper.isActive(2)))
                    drawCursorIcon(canvas, canvasX, canvasY, contentRect.width());
                // The filter is cleared before the hint icon, so the hint is never tinted. This
                // also leaves textPaint without a filter for the next item.
                textPaint.setColorFilter(null);
                drawHintIcon(canvas, bitmap, target, contentRect.right, deltaRight);
            }

            // tempRect is rebuilt from wordRects, so the hit region always covers the item's
            // layout bounds even if a draw call above changed tempRect.
            tempRect.set(wordRects[i]);
            tempRect.offset(canvasX, canvasY);
            addHitRegion(tempRect, CandIconManager.getFunctionName(target));
        }
        hideMenu();
        scroller.layout(keyRect.top, (int) (keyRect.height() / 1F));
    }

    public final void addHitRegion(Rect rect, String name) {
        byte type = ImeGlobal.imeService.inputPanel.state.getPanelType();
        // Regions are added only while accessibility is on and no popup window is showing. With
        // filterPanels set, panel types 40 and 53 are left out, and empty names are ignored. Each
        // call appends to accessibilityItems.
        if (ImeGlobal.accessibilityTipManager.isTouchExploration() && (null == ImeGlobal.floatingWindowHolder || !ImeGlobal.floatingWindowHolder.isWindowShowing())) {
            if (!imeSettings.filterPanels || (40 != type && 53 != type)) {
                if (!TextUtils.isEmpty(name)) {
                    ViewRegion item = new ViewRegion(name);
                    item.setBounds(rect);
                    item.label = Button.class.getName();
                    accessibilityItems.add(item);
                }
            }
        }
    }

    /**
     * The branch order matters. Compact mode is checked first, then special or logo functions,
     * then highlighted, then visible functions. The returned colour is what the caller sets on
     * textPaint.
     */
    public final int applyTint(int color, short signal) {
        if (compactMode) {
            if (isFunctionVisible(signal)) {
                // LightingColorFilter(0, c) multiplies every channel by 0 and adds c. The icon
                // becomes a solid c-coloured shape and keeps its own alpha.
                textPaint.setColorFilter(new LightingColorFilter(0, color));
            }
        } else if (isSpecialKey(signal) || MenuFunction.isLogoFunction(MenuFunctionCodes.functionFromCode(signal))) {
            // Special and logo functions are drawn faint: alpha 0x30 (48/255, about 19%) with the
            // RGB kept and no colour filter.
            color = 0x30000000 | color & 0xffffff;
        } else if (isHighlighted(signal)) {
            color = ColorResolver2.getCandidateBackColor();
            if (ThemeHolder.hasCustomBackground()) {
                color = ThemeHolder.getTheme().theme;
            }
            textPaint.setColorFilter(new LightingColorFilter(0, color));
        } else if (isFunctionVisible(signal)) {
            textPaint.setColorFilter(new LightingColorFilter(0, color));
        }
        return color;
    }

    /**
     * Returns 4 when the gesture is consumed here and 0 otherwise.
     */
    public final byte resolveSwipeAction(int touchIndex, int y) {
        if (ImeGlobal.shouldUseArrowTouch() && !LatinInputBridge.isEnabled()) {
            if (candWordSlot.isActive()) {
                return 4;
            }
            NinePatchHolder item = (NinePatchHolder) candWordSlot.getRegion(touchIndex, y);
            // A miss yields index -1, which compares equal only when candidateIndex is also -1.
            if ((item != null ? item.getIndex() : -1) == candidateIndex) {
                return 0;
            }
            return 4;
        }
        switch (swipeMode) {
            case 6:
                if (swipeDirection == 2) {
                    animateTo(2);
                } else if (0 - dragOffset < layoutManager.getViewRect().width() / 3) {
                    if (System.currentTimeMillis() - sharedTimes[1] > 271L) {
                        animateTo(2);
                    } else {
                        animateTo(-1);
                    }
                } else {
                    animateTo(-1);
                }
                return 4;
            case 5:
                if (swipeDirection == 1) {
                    animateTo(-2);
                } else if (dragOffset < layoutManager.getViewRect().width() / 3) {
                    if (System.currentTimeMillis() - sharedTimes[1] > 271L) {
                        animateTo(-2);
                    } else {
                        animateTo(1);
                    }
                } else {
                    animateTo(1);
                }
                return 4;
            default:
        }
        return 0;
    }

    public boolean handleMotionEvent(MotionEvent event) {
        boolean hasRegion;
        // Action 0 is ACTION_DOWN. phase records who took the down: 1 for the logo bar, 2 for
        // handleTouch, 0 for nobody. The rest of the gesture goes to the logo bar only when phase
        // is 1, and otherwise to handleTouch.
        if (event.getAction() == 0) {
            hasRegion = false;
            if (animator != null) {
                // Ending the set fires its onAnimationEnd, which also clears animator. Nulling it
                // here keeps the state consistent either way.
                animator.end();
                ImeGlobal.prefs.putBoolean(2782, false);
                animator = null;
            }
            phase = 0;
            // EmptyDrawableLayer instances never route touches to the logo bar.
            if (layoutManager.hasLogoBar() && !(EmptyDrawableLayer.class.isInstance(this))) {
                hasRegion = candidateStyle.onTouch(event);
                if (hasRegion)
                    phase = 1;
            }
            if (!hasRegion) {
                hasRegion = handleTouch(event);
                if (hasRegion)
                    phase = 2;
            }
        } else if (layoutManager.hasLogoBar() && phase == 1) {
            hasRegion = candidateStyle.onTouch(event);
        } else {
            hasRegion = handleTouch(event);
        }
        return hasRegion;
    }

    public void setListener(CandidateListener panel) {
        candPanel = panel;
    }

    public int[] position;
    public float[] scaleFactor;
    public float[] rotation;

    public final void drawState(Canvas canvas, DrawState last, FacadeState state) {
        Rect bounds = layoutManager.getKeyRects()[focusIndex2];
        if (state == FacadeState.PRESSED && VIVOUtils.isVivoSkin()
                && !SettingsManager.getInstance().isSplitAndSupported()) {
            if ((InputStatusChecker.isSecondaryPanelEnabled() || ImeGlobal.isFloatMode() || ImeGlobal.isSplitMode())) {
                Rect arrowRect = new Rect(bounds);
                int keyMargin = scaleRectWidth(bounds);
                arrowRect.inset(keyMargin, 0);
                bounds = arrowRect;
            }
        }
        // Exactly one drawing path runs. Each path updates leftEdge from tempRect afterwards.
        if (hasSpecialFlag()) {
            layoutManager.drawKey(canvas, textPaint, bgPaint, bounds, focusIndex2, last, FacadeState.DISABLED);
            leftEdge = tempRect.left;
        } else if (ToolbarLogo.getInstance().logoActive) {
            layoutManager.drawKeyBackground(canvas, textPaint, bounds, last, state);
            layoutManager.measureLabel(tempRect, bounds, last, state);
            leftEdge = tempRect.left;
            if (AppConfig.config().useRenderer()) {
                if (candidateRenderer == null) {
                    SceneDelegate.popupVisible = true;
                    candidateRenderer = new CandidateRenderer2();
                }
                if (!tempRect.isEmpty()) {
                    DataBox labelBox = last.labelBox;
                    FacadeDrawer iconBg = labelBox != null ? labelBox.getDrawer() : null;
                    if (iconBg != null) {
                        DataBox selectedBox = iconBg.getBox(state);
                        Palette selectedTexture = selectedBox != null ? selectedBox.getPalette() : null;
                        candidateRenderer.render(tempRect, canvas, iconBg, textPaint, selectedTexture);
                        ImeGlobal.prefs.putBoolean(2710, true);
                    }
                }
            } else {
                // Preconditions: position and scaleFactor must hold at least 2 entries and
                // rotation at least 1. The listener writes into them and the draw below reads
                // them.
                canvas.save();
                if (!ToolbarLogo.getInstance().isAnimating()) {
                    ToolbarLogo.getInstance().startAnimation(new ToolbarLogo.LogoAnimationListener() {
                        @Override
                        public void onUpdate(int x, int y, float scaleX, float scaleY, float angle) {
                            AppMethodBeat.i(149521);
                            position[0] = x;
                            position[1] = y;
                            scaleFactor[0] = scaleX;
                            scaleFactor[1] = scaleY;
                            rotation[0] = angle;
                            ImeGlobal.imeService.getCandViewWrapper().refresh();
                            AppMethodBeat.o(149521);
                        }
                    }, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            AppMethodBeat.i(151307);
                            super.onAnimationEnd(animation);
                            ImeGlobal.prefs.putBoolean(2710, true);
                            ToolbarLogo.getInstance().logoActive = false;
                            AppMethodBeat.o(151307);
                        }
                    });
                }
                canvas.translate(position[0], position[1]);
                canvas.scale(scaleFactor[0], scaleFactor[0]);
                // The logo rotates around the bottom centre of its measured label rectangle.
                canvas.rotate(rotation[0], tempRect.centerX(), tempRect.bottom);
                layoutManager.drawKey(canvas, textPaint, bgPaint, bounds, focusIndex2, last, state);
                canvas.restore();
            }
        } else {
            if (shouldDrawLogo()) {
                if (layoutManager.getSkin() != null && layoutManager.getSkin().keyboard != null) {
                    if (state == FacadeState.PRESSED) {
                        FacadeDrawer pressedStyle = DataBox.styleOf(layoutManager.getSkin().keyboard.pressedBox);
                        if (pressedStyle != null) {
                            pressedStyle.draw(canvas, textPaint, bounds, state, (byte) 0);
                        }
                    }
                }
                layoutManager.measureLabel(tempRect, bounds, last, state);
                leftEdge = tempRect.left;
                if (!tempRect.isEmpty()) {
                    ToolbarLogo.getInstance().drawLogo(tempRect, canvas, textPaint, state == FacadeState.PRESSED);
                }
                if (SceneDelegate.popupVisible)
                    SceneDelegate.popupVisible = false;
            } else if (SceneDelegate.popupVisible && AppConfig.config().useRenderer()) {
                if (candidateRenderer == null)
                    candidateRenderer = new CandidateRenderer2();
                layoutManager.drawKeyBackground(canvas, textPaint, bounds, last, state);
                layoutManager.measureLabel(tempRect, bounds, last, state);
                leftEdge = tempRect.left;
                if (!tempRect.isEmpty()) {
                    DataBox selectLabelBox = last.labelBox;
                    FacadeDrawer selectBgIcon = selectLabelBox != null ? selectLabelBox.getDrawer() : null;
                    if (selectBgIcon != null) {
                        DataBox selectedBox = selectBgIcon.getBox(state);
                        Palette selectedTexture = selectedBox != null ? selectedBox.getPalette() : null;
                        candidateRenderer.render(tempRect, canvas, selectBgIcon, textPaint, selectedTexture);
                    }
                }
            } else {
                // The renderer is created lazily in the branches above and released only here,
                // once popupVisible is false.
                if (!SceneDelegate.popupVisible && candidateRenderer != null) {
                    candidateRenderer.release();
                    candidateRenderer = null;
                }
                layoutManager.drawKey(canvas, textPaint, bgPaint, bounds, focusIndex2, last, state);
                leftEdge = tempRect.left;

                if (!compactMode) {
                    if (isCompactMode()) {
                        layoutManager.measureLabel(tempRect, bounds, last, state);
                        if (!tempRect.isEmpty()) {
                            ToolbarLogo.getInstance().drawLogoHint(tempRect, canvas, true);
                        }
                    } else if (hasSpecialFlagPlaceholder()) {
                        layoutManager.measureLabel(tempRect, bounds, last, state);
                        if (!tempRect.isEmpty()) {
                            ToolbarLogo.getInstance().drawLogoHint(tempRect, canvas, false);
                        }
                    }
                }

            }
        }
    }

    public CandidateRenderer2 candidateRenderer;

    @Override
    public boolean drawCandidateKey(Canvas canvas, CustomTheme theme, int highlightIndex, DrawState drawState, boolean isPressed) {
        // Returns false so the caller draws the key itself. Only the focused key (focusIndex2) is
        // drawn here, except under the native theme, where only the pressed, inset case is
        // handled.
        if (layoutManager.isNativeTheme() || highlightIndex != focusIndex2) {
            if (isPressed && VIVOUtils.isVivoSkin() && !SettingsManager.getInstance().isSplitAndSupported()) {
                if ((InputStatusChecker.isSecondaryPanelEnabled() || ImeGlobal.isFloatMode() || ImeGlobal.isSplitMode())) {
                    Rect[] candidateRects = layoutManager.getKeyRects();
                    Rect viewRect = candidateRects[highlightIndex];
                    Rect arrowRect = new Rect(viewRect);
                    int keyMargin = scaleRectWidth(viewRect);
                    arrowRect.inset(keyMargin, 0);
                    layoutManager.drawKey(canvas, textPaint, bgPaint, arrowRect, highlightIndex, drawState, FacadeState.PRESSED);
                    return true;
                }
            }
            return false;
        }
        drawState(canvas, drawState, isPressed ? FacadeState.PRESSED : FacadeState.NORMAL);
        return true;
    }

    @Override
    public void drawItem(Canvas canvas, CustomTheme theme, int highlightIndex,
                         DrawState drawState, boolean isPressed,
                         Paint filterPaint, Paint bgPaint2) {
        // The paint's current filter is saved in colorFilter before the highlight replaces it, so
        // it can be restored later.
        colorFilter = bgPaint2.getColorFilter();
        if (isPressed && ThemeHolder.hasCustomBackground()) {
            // highlightFilter is built once and cached. It keeps the theme colour read on first
            // use.
            if (highlightFilter == null) {
                int tint = ThemeHolder.getTheme().theme;
                highlightFilter = new LightingColorFilter(0, tint);
            }
            bgPaint2.setColorFilter(highlightFilter);
        }
    }

    /**
     * Touch 1 routes to word hover and 2 to group hover, and other values are ignored.
     * leftListener must be a DelegatingSearchListener for those two cases, or the cast throws.
     */
    public void dispatchTouch(AccessibilityBase leftListener, MotionEvent event, byte touch, AccessibilityBase.Toggle active) {
        switch (touch) {
            case 1:
                handleWordHover((DelegatingSearchListener) leftListener, event);
                break;
            case 2:
                handleGroupHover((DelegatingSearchListener) leftListener, event, active);
                break;
        }
    }
}
