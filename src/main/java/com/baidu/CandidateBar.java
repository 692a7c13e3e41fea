/*
 * Draws and handles touch for a suggestion bar that shows up to three words in equal-width slots,
 * with a more button reserved at the right when there are more than three. initRects allocates the
 * slot rects once and layoutRects positions them; both rerun after each suggestion update, reset
 * and selection. onTouchStart, onTouchDrag and onTouchUp share touchAction, pressedIndex,
 * touchInCandidates and buttonPressed, plus static flags on TextDrawer. hitTest maps points
 * outside the candidate area to action codes for the more button, the logo and the scroll area.
 * Word data is read live from candidateSource's SuggestedWords, so slot lookups return null past
 * the current count.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

import com.baidu.facemoji.input.SuggestedWords;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.enumtype.FacadeState;

public final class CandidateBar extends SuggestionBarBase {
    /**
     * Region between the padded bar edges, less the more-button width. It clips drawing, decides
     * whether a touch is in the candidates, and serves as the only slot when exactly one candidate
     * exists.
     */
    public Rect candidateArea;
    /**
     * Three slot rects, null until initRects runs and then updated in place by layoutRects.
     */
    public Rect[] candidateRects;

    /**
     * The base class stores the new suggestions first, so layoutRects sees the new count when
     * deciding whether to reserve the more-button width.
     */
    @Override
    public void updateSuggestions(SuggestedWords suggestedWords) {
        AppMethodBeat.i(149273);
        super.updateSuggestions(suggestedWords);
        initRects();
        layoutRects();
        AppMethodBeat.o(149273);
    }

    /**
     * A force-shown source returns true, a non-empty suggestion list returns false, and only an
     * empty list defers to the base class. A null candidateSource skips the first check.
     */
    @Override
    public boolean canShow() {
        AppMethodBeat.i(149276);
        if (this.candidateSource != null && this.candidateSource.isForceShown()) {
            AppMethodBeat.o(149276);
            return true;
        } else if (!isSuggestionEmpty()) {
            AppMethodBeat.o(149276);
            return false;
        } else {
            boolean shown = super.canShow();
            AppMethodBeat.o(149276);
            return shown;
        }
    }

    /**
     * Sets pressedIndex to the slot under the point, or -1 when no slot with a word contains it.
     * onTouchStart ignores the false result.
     */
    @Override
    public boolean onTouchDown(int i, int i2) {
        AppMethodBeat.i(149286);
        this.pressedIndex = -1;
        this.touchIndex = (short) 0;
        this.pressedIndex = (short) findCandidateIndex(i, i2);
        AppMethodBeat.o(149286);
        return false;
    }

    @Override
    public void onReset() {
        AppMethodBeat.i(149272);
        super.onReset();
        initRects();
        layoutRects();
        AppMethodBeat.o(149272);
    }

    /**
     * Ends a gesture in priority order. A gesture that began in the candidates computes its
     * action, and a pending TextDrawer redraw overrides it with the scroll action. Any non-zero
     * action ends the touch without picking, and a pressed slot commits its word through
     * LatinInputBridge. A release outside the shown candidate area is hit-tested once more. The
     * event is always reported as handled.
     */
    @Override
    public final boolean onTouchUp(int i, int i2) {
        AppMethodBeat.i(149289);
        if (this.touchInCandidates) {
            this.touchAction = getCandidateAction(i, i2);
        }
        if (TextDrawer.pendingRedraw) {
            this.touchAction = getScrollAction();
        }
        if (this.touchAction != 0) {
            endTouch(false, true);
        } else if (this.pressedIndex >= 0) {
            endTouch(true, false);
            SuggestedWords.SuggestedWordInfo info = getWordInfo(this.pressedIndex);
            if (info != null) {
                LatinInputBridge.getInstance().pickSuggestion(info);
            }
        } else if (!this.candidateSource.isShowingCandidates() || !this.candidateArea.contains(i, i2)) {
            this.touchAction = hitTest(i, i2);
            endTouch(false, true);
        }
        AppMethodBeat.o(149289);
        return true;
    }

    /**
     * Draws only the bar chrome; words are drawn by drawCandidates. The background drawer is
     * created on first use and set unpressed before each draw. When the bridge is enabled and
     * there are more than three candidates, the more-button highlight is drawn in place of the
     * logo.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        AppMethodBeat.i(149282);
        if (needsBackground()) {
            if (backgroundDrawer == null) {
                backgroundDrawer = new LayoutConfig();
            }
            backgroundDrawer.setPressed(false);
            backgroundDrawer.draw(canvas, style.getBarRect());
        }
        if (LatinInputBridge.isEnabled() && hasManyCandidates()) {
            drawHighlight(canvas);
        } else if (style.isLogoShown()) {
            drawLogo(canvas);
        }
        AppMethodBeat.o(149282);
    }

    /**
     * Checks slots 0 to 2 in order and returns the first whose rect contains the point and whose
     * word exists, or -1. With one candidate, getRect returns the whole area, so slot 0 matches
     * anywhere inside it.
     */
    public final int findCandidateIndex(int i, int i2) {
        AppMethodBeat.i(149281);
        for (int i3 = 0; i3 < 3; i3++) {
            if (!(getRect(i3) == null || getWordInfo(i3) == null || !getRect(i3).contains(i, i2))) {
                AppMethodBeat.o(149281);
                return i3;
            }
        }
        AppMethodBeat.o(149281);
        return -1;
    }

    /**
     * Returns the style's button rect at moreButtonIndex. It returns null when the style has no
     * button rects or the index falls outside them, so callers must check for null.
     */
    public final Rect getHighlightRect() {
        Rect rect;
        AppMethodBeat.i(149284);
        if (style.getButtonRects() == null || this.moreButtonIndex < 0 || this.moreButtonIndex >= style.getButtonRects().length) {
            rect = null;
        } else {
            rect = style.getButtonRects()[this.moreButtonIndex];
        }
        AppMethodBeat.o(149284);
        return rect;
    }

    @Override
    public void drawCandidates(Canvas canvas) {
        int i;
        AppMethodBeat.i(149277);
        // Clipping to candidateArea keeps scaled or ellipsized words from drawing over the more
        // button.
        canvas.save();
        canvas.clipRect(this.candidateArea);
        for (int i2 = 0; i2 < 3; i2++) {
            if (!(getWordInfo(i2) == null || getRect(i2) == null)) {
                Rect rect = getRect(i2);
                String word = getWordInfo(i2).getWord();
                // The pressed look needs all four conditions: this slot is pressed, the press
                // effect is enabled, TextDrawer.selectedIndex is 0 and the word is non-null. The
                // variable i then serves as a boolean flag.
                if (this.pressedIndex != i2 || !ImeSettingsLoader.isPressEffectEnabled || TextDrawer.selectedIndex != 0 || word == null) {
                    i = 0;
                } else {
                    i = 1;
                }
                if (this.backgroundRenderer != null) {
                    // Every slot first gets the normal background; the last argument is 1 whenever
                    // the current input mode is non-zero.
                    this.backgroundRenderer.draw(canvas, this.paint, rect, FacadeState.NORMAL, DeviceLevel.getCurrentInputMode() != 0 ? (byte) 1 : 0);
                }
                if (i != 0) {
                    isAutoCorrect(i2);
                    int pressedColor = this.style.getPressedColor();
                    // A pressed color of 0 from the style makes the renderer draw its pressed
                    // state; any other value fills the rect with that color.
                    if (pressedColor == 0) {
                        if (this.backgroundRenderer != null) {
                            this.backgroundRenderer.draw(canvas, this.paint, rect, FacadeState.PRESSED, (byte) 0);
                        }
                    } else {
                        this.paint.setColor(pressedColor);
                        canvas.drawRect(rect, this.paint);
                    }
                }
                // The text color is chosen from four style colors by pressed state and by whether
                // this slot is the auto-correct one.
                if (i != 0) {
                    if (isAutoCorrect(i2)) {
                        this.paint.setColor(this.style.getPressedAutoCorrectColor());
                    } else {
                        this.paint.setColor(this.style.getPressedTextColor());
                    }
                } else if (isAutoCorrect(i2)) {
                    this.paint.setColor(this.style.getAutoCorrectColor());
                } else {
                    this.paint.setColor(this.style.getTextColor());
                }
                this.paint.setAntiAlias(true);
                drawWord(canvas, this.paint, rect, word);
            }
        }
        canvas.restore();
        AppMethodBeat.o(149277);
    }

    public final SuggestedWords getSuggestedWords() {
        AppMethodBeat.i(149269);
        SuggestedWords suggestedWords = this.candidateSource == null ? null : this.candidateSource.getSuggestedWords();
        AppMethodBeat.o(149269);
        return suggestedWords;
    }

    /**
     * Treats a missing source, a missing list and an empty list the same, which lets count and
     * lookup methods avoid null checks.
     */
    public final boolean isSuggestionEmpty() {
        AppMethodBeat.i(149270);
        boolean z = getSuggestedWords() == null || getSuggestedWords().isEmpty();
        AppMethodBeat.o(149270);
        return z;
    }

    /**
     * Repeats the slot allocation and layout after the base selection and returns the base result
     * unchanged.
     */
    @Override
    public boolean onSelect(int i) {
        AppMethodBeat.i(149271);
        boolean selected = super.onSelect(i);
        initRects();
        layoutRects();
        AppMethodBeat.o(149271);
        return selected;
    }

    /**
     * Draws nothing when the style has no candidate region, the region has no state handler, or
     * the handler has no entry for activeButtonIndex. Otherwise the button at that index is drawn
     * pressed or normal according to buttonPressed.
     */
    public final void drawHighlight(Canvas canvas) {
        AppMethodBeat.i(149285);
        CandidateRegion region = this.style.getCandidateRegion();
        if (region == null || region.stateHandler == null) {
            AppMethodBeat.o(149285);
            return;
        }
        DrawState drawState = region.stateHandler.getEntry(this.activeButtonIndex);
        if (drawState == null) {
            AppMethodBeat.o(149285);
        } else {
            this.style.drawButton(canvas, this.paint, this.auxPaint, this.style.getButtonRects()[this.activeButtonIndex], this.activeButtonIndex, drawState, this.buttonPressed ? FacadeState.PRESSED : FacadeState.NORMAL);
            AppMethodBeat.o(149285);
        }
    }

    /**
     * True only when there are more than three suggestions, that is, more than the visible slots.
     * Drawing, hit testing and layout use this to decide on the more button.
     */
    public final boolean hasManyCandidates() {
        AppMethodBeat.i(149283);
        SuggestedWords suggestedWords = getSuggestedWords();
        boolean z = suggestedWords != null && suggestedWords.size() > 3;
        AppMethodBeat.o(149283);
        return z;
    }

    /**
     * Returns 0 for an empty or missing list, so getWordInfo never dereferences a missing list.
     */
    public final int getCandidateCount() {
        AppMethodBeat.i(149268);
        int i = 0;
        if (!isSuggestionEmpty()) {
            i = getSuggestedWords().size();
        }
        AppMethodBeat.o(149268);
        return i;
    }

    /**
     * Splits the padded bar width, less the more-button width when there are more than three
     * candidates, into three slots using integer division. For example, barLeft 0, barPadding 10,
     * barRight 730 and a button width of 60 give an area from 10 to 660 and a slot width of 216.
     * The slots then span 10–226, 226–442 and 442–658, leaving 2 pixels unused. Each slot starts
     * barTopOffset above barTop and matches the bar rect's height. initRects must have run first.
     */
    public final void layoutRects() {
        AppMethodBeat.i(149275);
        int i = 0;
        int width = (!hasManyCandidates() || getHighlightRect() == null) ? 0 : getHighlightRect().width();
        int i2 = ImeGlobal.barLeft + ImeGlobal.barPadding;
        int i3 = (ImeGlobal.barRight - ImeGlobal.barPadding) - width;
        int i4 = ImeGlobal.barTop - ImeGlobal.barTopOffset;
        int height = style.getBarRect().height() + i4;
        this.candidateArea.set(i2, i4, i3, height);
        int i5 = (i3 - i2) / 3;
        while (true) {
            Rect[] rectArr = this.candidateRects;
            if (i < rectArr.length) {
                rectArr[i].set((i * i5) + i2, i4, ((i + 1) * i5) + i2, height);
                i++;
            } else {
                AppMethodBeat.o(149275);
                return;
            }
        }
    }

    /**
     * Returns null for any index at or beyond the current count, which the draw and touch loops
     * use to skip empty slots.
     */
    public final SuggestedWords.SuggestedWordInfo getWordInfo(int i) {
        AppMethodBeat.i(149290);
        SuggestedWords.SuggestedWordInfo info = getCandidateCount() > i ? getSuggestedWords().getInfo(i) : null;
        AppMethodBeat.o(149290);
        return info;
    }

    /**
     * With exactly one candidate, every index maps to the full candidateArea so the single word
     * gets the whole width. Otherwise the index picks a slot rect and must be 0, 1 or 2.
     */
    public final Rect getRect(int i) {
        AppMethodBeat.i(149279);
        if (getCandidateCount() == 1) {
            Rect rect = this.candidateArea;
            AppMethodBeat.o(149279);
            return rect;
        }
        Rect rect2 = this.candidateRects[i];
        AppMethodBeat.o(149279);
        return rect2;
    }

    /**
     * Only slot 1 can be marked auto-correct, and only when at least two candidates exist and the
     * list's mWillAutoCorrect flag is set.
     */
    public final boolean isAutoCorrect(int i) {
        AppMethodBeat.i(149280);
        boolean z = i == 1 && getCandidateCount() > 1 && getSuggestedWords().mWillAutoCorrect;
        AppMethodBeat.o(149280);
        return z;
    }

    /**
     * Resets shared touch state first. A touch inside the shown candidate area picks a slot,
     * begins scrolling if canScroll allows, and sets touchInCandidates. Any other touch goes
     * through hitTest: 0 returns false, 16 starts a drag and sets pendingRedraw when scrollIndex
     * is non-negative, and 1 or 24 mark buttonPressed and clear the action.
     */
    @Override
    public final boolean onTouchStart(int i, int i2) {
        AppMethodBeat.i(149287);
        TextDrawer.pendingRedraw = false;
        resetPressed();
        TextDrawer.sharedTimes[1] = System.currentTimeMillis();
        this.touchInCandidates = false;
        this.buttonPressed = false;
        if (!this.candidateSource.isShowingCandidates() || !this.candidateArea.contains(i, i2)) {
            this.touchAction = hitTest(i, i2);
            if (this.touchAction == 0) {
                AppMethodBeat.o(149287);
                return false;
            }
            if (this.touchAction == 16) {
                if (this.scrollIndex >= 0) {
                    TextDrawer.pendingRedraw = true;
                }
                beginDrag();
            } else {
                this.buttonPressed = this.touchAction == 1 || this.touchAction == 24;
                this.touchAction = 0;
            }
            this.pressedIndex = -1;
        } else {
            onTouchDown(i, i2);
            if (canScroll()) {
                beginScroll();
            } else {
                this.touchAction = 0;
            }
            this.touchInCandidates = true;
        }
        AppMethodBeat.o(149287);
        return true;
    }

    /**
     * Reserves a 1.2 margin on the measured width. If the word is too wide, it narrows the text
     * scale to fit but never below 0.7, re-measures, and ellipsizes in the middle if it still
     * overflows. Example: a 200 px word in a 180 px slot measures 240, gets scale 0.75,
     * re-measures to 180 and is not cut. A 300 px word hits the 0.7 floor, still exceeds the slot
     * and is ellipsized. The paint must be a TextPaint on that path, or the cast throws.
     */
    public final void drawWord(Canvas canvas, Paint paint, Rect rect, String str) {
        CharSequence text = str;
        AppMethodBeat.i(149278);
        paint.setTextScaleX(1.0f);
        float measureText = paint.measureText(str, 0, str.length()) * 1.2f;
        float width = (float) rect.width();
        if (measureText > width) {
            float scale = width / measureText;
            paint.setTextScaleX(scale < 0.7f ? 0.7f : scale);
            if (paint.measureText(str, 0, str.length()) * 1.2f > width) {
                text = TextUtils.ellipsize(str, (TextPaint) paint, width, TextUtils.TruncateAt.MIDDLE);
            }
        }
        TextDrawer.drawTextScaled(canvas, text.toString(), rect, 0.9f, paint, true);
        AppMethodBeat.o(149278);
    }

    // Returns the touch action code for the given point, or 0 if nothing was hit.
    @Override
    public final byte hitTest(int i, int i2) {
        AppMethodBeat.i(149292);
        // The more button is tested first and stores moreButtonIndex in touchIndex before
        // returning 24. Because hitTest has side effects, repeated calls from drag and release
        // repeat them.
        if (LatinInputBridge.isEnabled() && hasManyCandidates()) {
            Rect highlightRect = getHighlightRect();
            if (highlightRect != null && highlightRect.contains(i, i2)) {
                this.touchIndex = (short) this.moreButtonIndex;
                AppMethodBeat.o(149292);
                return 24;
            }
        }
        // A logo hit needs the logo shown, a positive logoCount and a point inside the logo rect.
        if (this.style.isLogoShown() && this.logoCount > 0 && this.style.getLogoRect().contains(i, i2)) {
            AppMethodBeat.o(149292);
            return 1;
        } else if (isInScrollArea(i, i2)) {
            // In the scroll area, a collapsed bar is expanded. An expanded bar handles the tap
            // only when touchIndex equals anchorIndex and otherwise clears the press. Both cases
            // return 16.
            if (isExpanded()) {
                if (this.touchIndex == this.anchorIndex) {
                    handleTap(i);
                } else {
                    resetPressed();
                }
            } else {
                toggleExpand();
            }
            AppMethodBeat.o(149292);
            return 16;
        } else {
            resetPressed();
            AppMethodBeat.o(149292);
            return 0;
        }
    }

    /**
     * Uses i - i3 as the movement delta. Inside the candidates it scrolls. With a pending redraw
     * it sets TextDrawer.scrollOffset and reports action 20. Otherwise it hit-tests like
     * onTouchStart, continuing the drag on 16 and returning false on 0.
     */
    @Override
    public final boolean onTouchDrag(int i, int i2, int i3) {
        AppMethodBeat.i(149288);
        this.buttonPressed = false;
        if (this.touchInCandidates) {
            this.touchAction = scrollBy(i - i3);
        } else if (TextDrawer.pendingRedraw) {
            TextDrawer.scrollOffset = computeOffset(i - i3);
            resetPressed();
            this.touchAction = 20;
        } else {
            this.touchAction = hitTest(i, i2);
            if (this.touchAction == 0) {
                AppMethodBeat.o(149288);
                return false;
            }
            if (this.touchAction == 16) {
                updateDrag();
            } else {
                this.buttonPressed = this.touchAction == 1 || this.touchAction == 24;
                this.touchAction = 0;
            }
            this.pressedIndex = -1;
        }
        AppMethodBeat.o(149288);
        return true;
    }

    @Override
    public final byte getStateAt(int i) {
        AppMethodBeat.i(149291);
        byte state = resolveState(i);
        AppMethodBeat.o(149291);
        return state;
    }

    /**
     * Replaces both the area and all three slots whenever either one is null. Later calls keep the
     * same objects, so layoutRects updates them in place.
     */
    public final void initRects() {
        AppMethodBeat.i(149274);
        if (this.candidateArea == null || this.candidateRects == null) {
            this.candidateArea = new Rect();
            this.candidateRects = new Rect[3];
            for (int i = 0; i < this.candidateRects.length; i++) {
                this.candidateRects[i] = new Rect();
            }
        }
        AppMethodBeat.o(149274);
    }
}
