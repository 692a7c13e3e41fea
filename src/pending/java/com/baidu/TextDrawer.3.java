package com.baidu;

import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input.pub.CoreString;

import io.reactivex.subjects.PublishSubject;

// Draws candidate words, pinyin, index labels and nine-patch backgrounds.
public abstract class TextDrawer extends AbstractPopupRenderer<CandidateLayoutManager.CandidateRequest> implements BubbleRendererCallback {
    public static int selectedIndex;
    public static InputConnection2 candRenderState;
    public static int globalFlag;
    public static PublishSubject<Integer> eventSubject;
    public long bounceTime;
    public LayoutState layoutState;
    public CandidateController candWordSlot;
    public short candidateIndex;
    public byte alignment;
    public boolean animating;
    public HintState hintState;
    public boolean dirty;
    public int lastCommitIndex;
    public short textSize;
    public FacadeDrawer activeRect;
    public int candidateCount2;
    public float baseX;
    public AnimatorSet animator;
    public float[] alphaArray;
    public int animIndex;
    public CandidateLayoutManager candRenderer;
    public Rect tempRect;
    public final Paint textPaint;
    public int[] advances;
    public final ShortIntAccessor handler;

    /**
     * Draws the first i_count2 entries of strings, reading the advances parameter (not the field)
     * as five ints per occupied entry. strings must hold at least i_count2 items and advances
     * enough slots for every occupied one.
     */
    public final void drawCandidates(Canvas canvas, int baseX, int baseY,
                                     int pinyinAlpha, CoreString[] strings,
                                     int[] advances, int i_count2) {
        Rect bscr = candRenderer.getRect();

        // The shift binds looser than the addition, so this is (height + textSize) / 2 plus baseY.
        // Example: bar height 100, textSize 40, baseY 0 gives 70 before subtracting
        // AppConfig3.cipherMode.
        final int candidateIdealTextBaseline = (bscr.height() + textSize >> 1) + baseY
                - AppConfig3.cipherMode;
        // Left alignment makes textX the left edge of the drawn text.
        textPaint.setTextAlign(Paint.Align.LEFT);

        ImeGlobal.featureFlags[78] = false;

        // Each visible candidate takes five entries in advances:
        // left and right bound first, its type at +3 and its padding at +4.
        int whichSet = 0;
        Bitmap annotationBitmapAddition = null;
        for (int index = 0; index < i_count2; ++index) {
            CoreString cs = strings[index];
            if (cs == null || !cs.isOccupted()) {
                continue;
            }

            // An invisible candidate still owns its five slots in advances, so the cursor moves
            // past them; null or unoccupied entries own no slots and leave the cursor where it is.
            if (!cs.isVisible()) {
                whichSet += 5;
                continue;
            }

            int drawX = advances[whichSet] + baseX;
            String txt = cs.value;

            boolean isActive = candidateIndex == index && CandidateConfig.enableTriggerWord
                    && selectedIndex == 0 && (txt != null);

            tempRect.set(drawX, baseY, advances[whichSet + 1] + baseX, bscr.height()
                    + baseY);

            /* cache the text regions */
            TouchRegionCache.updateText(cs, advances[whichSet] + bscr.left,
                    advances[whichSet + 1] + bscr.left);

            if (null != activeRect) {
                // The last candidate's background is stretched to the bar width, then right is put
                // back because the highlight, anchorBounds and later drawing read tempRect.
                if (index + 1 == i_count2) {
                    tempRect.right = bscr.width();

                    activeRect.drawFacade(canvas, textPaint, tempRect, FacadeState.NORMAL,
                            (byte) (SkinManager.getRefreshState() == 0 ? 0 : 1));
                    // Restore its value
                    tempRect.right = advances[whichSet + 1] + baseX;
                } else {
                    activeRect.drawFacade(canvas, textPaint, tempRect, FacadeState.NORMAL,
                            (byte) (SkinManager.getRefreshState() == 0 ? 0 : 1));
                }
            }

            if (isActive) {
                int hilaited = candRenderer.getHighlightBgColor();

                // Flag 128 suppresses the pressed highlight, as does a type-15 slot whose cloud
                // result has type 7.
                boolean trigger = !cs.hasFlag((short) 128);
                CloudOutputService cloudResult = cs.cloudOutputService;

                if (advances[whichSet + 3] == 15 &&
                        cloudResult != null && cloudResult.type == 7) {
                    trigger = false;
                }
                // A highlight colour of 0 means the skin gives none, so the pressed facade is
                // drawn in its place.
                if (0 == hilaited) {
                    if (null != activeRect && trigger) {
                        /* evaluate the facade */
                        activeRect.drawFacade(canvas, textPaint, tempRect, FacadeState.PRESSED, (byte) 0);
                    }
                } else {
                    if (trigger) {
                        textPaint.setColor(hilaited);
                        canvas.drawRect(tempRect, textPaint);
                    }
                }
            }

            int color;
            if (isActive) {
                color = index == 0 ? candRenderer.getSelectedFirstColor()
                        : candRenderer.getSelectedTextColor();
            } else {
                color = (index == 0 && (!ImeGlobal.currentInputState
                        .isActive() || candidateIndex == -1)) ? candRenderer
                        .getFirstTextColor() : candRenderer.getTextColor();
            }
            // setColor(0) also sets alpha to zero, so an opaque alpha is put back afterwards,
            // which leaves the paint opaque black.
            if (0 != color
                    || (textPaint.getColor() != color)) {
                textPaint.setColor(color);
                if (0 == color) {
                    textPaint.setAlpha(255);
                }
            }

            textPaint.setAntiAlias(true);

            int textX = drawX + getSlotX(whichSet);

            textPaint.setTextSize(textSize);
            // This alpha stays on the paint for everything drawn for this item until something
            // resets it.
            if (cs.index == -18) {
                textPaint.setAlpha(pinyinAlpha);
            }

            // A copy, so shifting its left edge during animation leaves tempRect unchanged for the
            // other draw calls.
            Rect anchorBounds = new Rect(tempRect);
            if (animating) {
                anchorBounds.left = tempRect.left + getSlotX(whichSet);
            }

            // Draw the item view for different types
            int tempWidth = 0;
            switch (advances[whichSet + 3]) {
                case 1:
                    tempWidth = drawTypedText(canvas, txt, whichSet, textX,
                            candidateIdealTextBaseline, baseY, advances);
                    break;
                case 3:
                    // Text is cut to its first 8 characters and "..." is always appended, e.g. 12
                    // characters become 8 plus "...".
                    canvas.drawText((txt.length() > 8 ? txt.substring(0, 8) : txt) + "...",
                            textX, candidateIdealTextBaseline, textPaint);
                    break;
                case 13: {
                    // Store text paint's size for recovery
                    float size = textPaint.getTextSize();

                    boolean boldStyle = isActive && MoreEmojiIconPopup.sInitialized;

                    final EmojiMoreIconManager.IconColorStyle colorStyle = buildColors(boldStyle);
                    Rect rect = new Rect();

                    int iconX = (index == 0) ? textX : tempRect.left;
                    // The icon is 36 dp wide and 24 dp tall, centred vertically and shifted right
                    // by the slot padding. Example: density 2, height 100 gives a 72 x 48 box
                    // starting 26 px below the top.
                    rect.set(iconX + advances[whichSet + 4],
                            tempRect.top + (tempRect.height() - (int) (AppConfig3.getDensity() * 24)) / 2,
                            iconX + (int) (AppConfig3.getDensity() * 36) + advances[whichSet + 4],
                            tempRect.top + (tempRect.height() - (int) (AppConfig3.getDensity() * 24)) / 2 + (int) (AppConfig3.getDensity() * 24));

                    EmojiMoreIconManager.getInstance(candRenderState.context).drawMoreIcon(canvas, textPaint, rect, colorStyle, boldStyle, 1.0f);

                    // Restore text paint
                    textPaint.setTextSize(size);
                    annotationBitmapAddition = null;
                    break;
                }
                case 6: {
                    String emojiStr = "";
                    // The suffix keeps the "×" itself, e.g. "abc×3" yields "×3"; without one it
                    // stays empty.
                    if (cs.value.contains("×")) {
                        emojiStr = cs.value.substring(cs.value.indexOf("×"));
                    }
                    // Scales the emoji by text size over slot height, e.g. 40 / 80 gives 0.5.
                    float ratio = textSize / (float) anchorBounds.height();
                    EmojiManager.getInstance().drawEmojiIcon(cs.getEmojiIndex(), canvas, textPaint, anchorBounds, ratio, emojiStr, candidateIdealTextBaseline);
                    break;
                }
                case 9:
                    CharClassifier.drawEmoji(cs.value, cs.index, canvas, textPaint, tempRect, false);
                    break;
                case 10:
                    String emojiName = CharClassifier.findEmojiName(cs.value, cs.index);
                    if (emojiName != null) {
                        if (emojiName.length() > 8) {
                            emojiName = emojiName.substring(0, 8) + "...";
                        }
                        canvas.drawText(emojiName, textX, candidateIdealTextBaseline, textPaint);
                    }
                    break;
                case 16:
                    CardDrawer.draw(cs, anchorBounds, textPaint, canvas);
                    break;
                case 17: {
                    Bitmap bmp = getRightBitmap();
                    int width = (int) (bmp.getWidth() * AppConfig.getInstance().getScale());
                    int height = (int) (bmp.getHeight() * AppConfig.getInstance().getScale());
                    // Integer halving drops a pixel for odd sizes, e.g. a scaled width of 45 gives
                    // a 44 px target.
                    Rect toRect = new Rect(anchorBounds.centerX() - width / 2, anchorBounds.centerY() - height / 2, anchorBounds.centerX() + width / 2, anchorBounds.centerY() + height / 2);
                    canvas.drawBitmap(bmp, null, toRect, textPaint);
                    break;
                }
                case 5:
                case 15: {
                    if (cs.isCloudType()) {
                        CloudOutputService cloudResult = cs.cloudOutputService;
                        if (null != cloudResult) {
                            CloudTextMeasurer.drawCloudText(canvas, cloudResult,
                                    textX, candidateIdealTextBaseline,
                                    new Rect(advances[whichSet] + baseX
                                            + advances[whichSet + 4], baseY,
                                            advances[whichSet + 1] + baseX
                                                    - advances[whichSet + 4],
                                            bscr.height()), textPaint,
                                    isActive, candRenderer.getFirstTextColor());
                            // The colour filter is cleared so it does not tint the candidates
                            // drawn after this one.
                            textPaint.setColorFilter(null);
                        }
                    }
                    break;
                }
                default: {
                    if (cs.isTopKp() || cs.isTopChChor()) {
                        drawCoreString(cs, canvas, textX, candidateIdealTextBaseline, textPaint);
                    } else if (cs.isYan() || cs.isYanLX()) {
                        drawTextInRect(canvas, txt, new Rect(advances[whichSet] + baseX
                                + advances[whichSet + 4], baseY, advances[whichSet
                                + 1]
                                + baseX - advances[whichSet + 4], bscr.height()
                                + baseY), textPaint, true);
                    } else if (cs.isTriggerWord()) {
                        drawTriggerWord(canvas, cs, tempRect, textX, candidateIdealTextBaseline, isActive);
                    } else {
                        int candTextSize = candRenderState.getInputState().getSplitPosition();

                        // Only the first candidate is split at the input state's split position; a
                        // negative position means no split.
                        if (index == 0 && candTextSize >= 0) {
                            drawSegments(canvas, txt, textX, candidateIdealTextBaseline, 0, candTextSize, candTextSize);
                        } else {
                            textPaint.setAlpha(255);
                            canvas.drawText(txt, textX, candidateIdealTextBaseline, textPaint);
                        }
                    }

                    // Flag 2 places the pinyin right after the measured candidate text.
                    if (cs.hasFlag((short) 2)) {
                        tempWidth = (int) textPaint.measureText(txt);
                        textX += tempWidth;
                        drawPinyin(canvas, textX, candidateIdealTextBaseline, cs);
                    } else if (cs.hasFlag((short) 1) ||
                            cs.isContractAssociate() ||
                            cs.isTopPred() ||
                            cs.index == -18
                            || cs.isGramCJ() || cs.index == -13
                            || cs.need2MarkCloudCache() || cs.isCloudPreFetchTag()) {
                        // The width is only needed where an annotation bitmap may follow the text;
                        // otherwise it stays 0.
                        if (cs.isTopKp() || cs.isTopChChor()) {
                            tempWidth = measureCoreString(cs, textPaint);
                        } else if (txt != null) {
                            tempWidth = (int) textPaint.measureText(txt);
                        }
                    }
                    break;
                }
            }

            if (-27 == cs.index) {
                drawOperating(canvas, color);
            } else if (!cs.hasFlag((short) 1) && !cs.isContractAssociate()) {
                if (cs.need2MarkCloudCache()) {
                    annotationBitmapAddition = getLeftBitmap();
                    if (null != annotationBitmapAddition) {
                        // The bitmap goes just past the text; types other than the default one
                        // leave tempWidth at 0, so their bitmap starts at textX.
                        textX += tempWidth;
                    }
                } else if (!cs.isCloudPreFetchTag()) {
                    annotationBitmapAddition = null;
                } else {
                    annotationBitmapAddition = getLeftBitmap();
                    if (null != annotationBitmapAddition) {
                        textX += tempWidth;
                    }
                }
            } else {
                annotationBitmapAddition = SkinManager.getIconBitmap((byte) 7);
                if (null != annotationBitmapAddition) {
                    textX += tempWidth;
                }
            }

            if (null != annotationBitmapAddition) {
                // The bitmap top sits (int) density pixels below baseY.
                canvas.drawBitmap(annotationBitmapAddition, textX,
                        (int) AppConfig3.getDensity() + baseY, textPaint);
            }

            drawAnnotation(canvas, baseX, index, candidateIndex == index,
                    candidateIdealTextBaseline, drawX, color, advances[whichSet + 4],
                    advances[whichSet + 1], whichSet);
            whichSet += 5;
        }
    }

    /**
     * Draws pinyin at half the text size, raised by half the text size, e.g. textSize 40 draws 20
     * px text 20 px above the baseline plus AppConfig3.cipherMode. The paint keeps the half size
     * afterwards.
     */
    public final void drawPinyin(Canvas canvas, int x2, int y2, CoreString cs) {
        textPaint.setTextSize(textSize >> 1);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(cs.getPinyinStr(), x2, y2 - (textSize >> 1)
                + AppConfig3.cipherMode, textPaint);
    }

    /**
     * Draws a single candidate positioned by ms; null, unoccupied and invisible candidates draw
     * nothing.
     */
    public void drawCandidate(Canvas canvas, CoreString cs,
                              CandidateMeasure ms, int baseX, int baseY, int index,
                              int activeIndex, boolean withAnimation) {
        if (cs == null) {
            return;
        }

        if (!cs.isOccupted()) {
            return;
        }

        if (!cs.isVisible()) {
            return;
        }

        Rect bscr = candRenderer.getRect();

        int candidateIdealTextBaseline = (bscr.height() + textSize >> 1) + baseY
                - AppConfig3.cipherMode;
        int drawX = baseX + ms.getLeft();
        String txt = cs.value;

        // Without animation the caller's flag decides selection; with active input or split screen
        // the candidate index decides, and a negative index selects the first item.
        boolean selected = animating ? candidateIndex == index
                : withAnimation;
        if (ImeGlobal.currentInputState.isActive()
                || ImeGlobal.isSplitScreen()) {
            selected = candidateIndex == index;
            if (candidateIndex < 0 && index == 0) {
                selected = true;
            }
        }
        boolean isActive = (selected && isNightMode() && selectedIndex == 0 && (txt != null));

        tempRect.set(drawX, baseY, ms.getRight() + baseX,
                bscr.height() + baseY);

        /* cache the text regions */
        if (null != candWordSlot) {
            // Touch regions are offset by the slot count in addition to the bar's left edge.
            TouchRegionCache.updateText(cs, ms.getLeft() + bscr.left
                    + candWordSlot.getCount(), ms.getRight() + bscr.left
                    + candWordSlot.getCount());
        }

        if (null != activeRect) {
            activeRect.drawFacade(canvas, textPaint, tempRect, FacadeState.NORMAL,
                    (byte) (SkinManager.getRefreshState() == 0 ? 0 : 1));
        }

        if (isActive) {
            int hilaited = candRenderer.getHighlightBgColor();
            boolean trigger = !cs.hasFlag((short) 128);
            CloudOutputService cloudResult = cs.cloudOutputService;
            if (ms.getType() == 15 &&
                    cloudResult != null && cloudResult.type == 7) {
                trigger = false;
            }
            if (0 == hilaited) {
                if (null != activeRect && trigger) {
                    /* evaluate the facade */
                    activeRect.drawFacade(canvas, textPaint, tempRect,
                            FacadeState.PRESSED, (byte) 0);
                }
            } else {
                if (trigger) {
                    textPaint.setColor(hilaited);
                    canvas.drawRect(tempRect, textPaint);
                }
            }
        }

        int color;
        if (isActive) {
            if (animating) {
                color = (index == activeIndex) ? candRenderer
                        .getSelectedFirstColor() : candRenderer.getSelectedTextColor();
            } else {
                color = (index == activeIndex) ? candRenderer.getFirstTextColor()
                        : candRenderer.getTextColor();
            }
        } else {
            color = (index == activeIndex) ? candRenderer.getFirstTextColor()
                    : candRenderer.getTextColor();
        }

        // While input is active and a candidate is chosen, the first-item colour is dropped in
        // favour of the selected or plain text colour.
        if (ImeGlobal.currentInputState.isActive()
                && candidateIndex >= 0) {
            color = isActive ? candRenderer.getSelectedTextColor()
                    : candRenderer.getTextColor();
        }

        // A colour of 0 leaves the paint colour from the previous draw in place.
        if (0 != color) {
            textPaint.setColor(color);
        }

        textPaint.setAntiAlias(true);

        int textX = drawX + ms.getPadding();
        if (animating) {
            textX = (int) (textX + measureDotWidth());
        }

        textPaint.setTextSize(textSize);
        if (cs.index == -18) {
            textPaint.setAlpha(255);
        }

        if (animating) {
            // Shifting tempRect here moves every later rect-based draw in this call, including
            // cards, emoji and the centred bitmap.
            tempRect.left += getSlotX(0);
        }

        int tempWidth;
        switch (ms.getType()) {
            case 1:
                tempWidth = drawTypedText(canvas, txt, 0, textX, candidateIdealTextBaseline, baseY, advances);
                break;
            case 3:
                canvas.drawText((txt != null && txt.length() > 8 ? txt.substring(0, 8) : txt) + "...",
                        textX, candidateIdealTextBaseline, textPaint);
                tempWidth = 0;
                break;
            case 13: {
                // Store text paint's size for recovery
                float size = textPaint.getTextSize();

                boolean boldStyle = candidateIndex == index && CandidateConfig.enableTriggerWord
                        && selectedIndex == 0 && txt != null && MoreEmojiIconPopup.sInitialized;

                final EmojiMoreIconManager.IconColorStyle colorStyle = buildColors(boldStyle);
                Rect rect = new Rect();

                int iconX = (index == 0) ? textX : tempRect.left;
                // This path has no slot cursor, so it reads the padding of the first slot in the
                // advances field.
                rect.set(iconX + advances[4],
                        tempRect.top + (tempRect.height() - (int) (AppConfig3.getDensity() * 24)) / 2,
                        iconX + (int) (AppConfig3.getDensity() * 36) + advances[4],
                        tempRect.top + (tempRect.height() - (int) (AppConfig3.getDensity() * 24)) / 2 + (int) (AppConfig3.getDensity() * 24));

                EmojiMoreIconManager.getInstance(candRenderState.context).drawMoreIcon(canvas, textPaint, rect, colorStyle, boldStyle, 1.0f);

                // Restore text paint
                textPaint.setTextSize(size);
                tempWidth = 0;
                break;
            }
            case 5:
            case 15: {
                if (cs.isCloudType()) {
                    CloudOutputService cloudResult = cs.cloudOutputService;
                    // A cloud result of type 6 is not drawn while the cache is enabled.
                    boolean cloudedClose = cloudResult != null && (cloudResult.type == 6 &&
                            CacheHolder.getInstance().isCacheEnabled());
                    if (null != cloudResult && !cloudedClose) {
                        CloudTextMeasurer.drawCloudText(canvas, cloudResult,
                                textX, candidateIdealTextBaseline,
                                new Rect(ms.getLeft() + baseX + ms.getPadding(), baseY, ms.getRight()
                                        + baseX - ms.getPadding(), bscr.height() + baseY),
                                textPaint, isActive, candRenderer.getFirstTextColor());
                        textPaint.setColorFilter(null);
                    }
                }
                tempWidth = 0;
                break;
            }
            case 6: {
                // Accessibility may adjust the bounds before the emoji is drawn into them.
                if (AccessibilityHelper3.isEnabled()) {
                    AccessibilityHelper3.applyBounds(tempRect, animating);
                }
                String emojiStr = "";
                if (cs.value.contains("×")) {
                    emojiStr = cs.value.substring(cs.value.indexOf("×"));
                }
                EmojiManager.getInstance().drawEmojiIcon(cs.getEmojiIndex(), canvas, textPaint, tempRect, 1.0f, emojiStr, candidateIdealTextBaseline);
                tempWidth = 0;
                break;
            }
            case 9:
                CharClassifier.drawEmoji(cs.value, cs.index, canvas, textPaint, tempRect, false);
                tempWidth = 0;
                break;
            case 10: {
                String emojiName = CharClassifier.findEmojiName(cs.value, cs.index);
                if (emojiName != null) {
                    canvas.drawText(emojiName.length() > 8 ? emojiName.substring(0, 8) + "..." : emojiName,
                            textX, candidateIdealTextBaseline, textPaint);
                }
                tempWidth = 0;
                break;
            }
            case 16:
                CardDrawer.draw(cs, tempRect, textPaint, canvas);
                tempWidth = 0;
                break;
            case 17: {
                Bitmap isBmp = getRightBitmap();
                int width = (int) (isBmp.getWidth() * AppConfig.getInstance().getScale());
                int height = (int) (isBmp.getHeight() * AppConfig.getInstance().getScale());
                Rect toRect = new Rect(tempRect.centerX() - (width / 2), tempRect.centerY() - (height / 2), tempRect.centerX() + (width / 2), tempRect.centerY() + (height / 2));
                canvas.drawBitmap(isBmp, null, toRect, textPaint);
                tempWidth = 0;
                break;
            }
            default: {
                float size = textPaint.getTextSize();

                // Move the baseline up and shrink the text when it would not fit in the panel
                Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                // The baseline is capped so the descent ends one pixel above the panel bottom; if
                // the space left between the panel top and that baseline is shorter than
                // ascent-to-descent, the size shrinks by half the shortfall. Example: panel top 0,
                // bottom 60, descent 10, ascent -40 gives baseline 49, space 49 against 50 needed,
                // so the size drops by 0.5.
                if (getPanelRect().bottom - fontMetrics.descent - 1 < candidateIdealTextBaseline) {
                    candidateIdealTextBaseline = getPanelRect().bottom - fontMetrics.descent - 1;
                    int avaliableHeight = candidateIdealTextBaseline - getPanelRect().top;
                    if (avaliableHeight < fontMetrics.descent - fontMetrics.ascent) {
                        float textSizeFix = fontMetrics.descent - fontMetrics.ascent
                                - (candidateIdealTextBaseline - getPanelRect().top);
                        textPaint.setTextSize(size - textSizeFix / 2.0f);
                    }
                }
                if (cs.isTopKp() || cs.isTopChChor()) {
                    drawCoreString(cs, canvas, textX, candidateIdealTextBaseline, textPaint);
                } else if (cs.isYan() || cs.isYanLX()) {
                    drawTextInRect(canvas, txt, new Rect(ms.getLeft() + baseX
                            + ms.getPadding(), baseY, ms.getRight()
                            + baseX - ms.getPadding(), bscr.height()
                            + baseY), textPaint, true);
                } else if (cs.isTriggerWord()) {
                    drawTriggerWord(canvas, cs, tempRect, textX, candidateIdealTextBaseline, isActive);
                } else {
                    int candTextSize = candRenderState.getInputState().getSplitPosition();

                    if (index == 0 && candTextSize >= 0) {
                        drawSegments(canvas, txt, textX, candidateIdealTextBaseline, 0, candTextSize, candTextSize);
                    } else {
                        canvas.drawText(txt, textX, candidateIdealTextBaseline, textPaint);
                    }
                }

                // The size is restored before any measuring, so widths for the pinyin position and
                // annotation bitmaps use the full text size even when the drawn text was shrunk.
                textPaint.setTextSize(size);
                if (cs.hasFlag((short) 2)) {
                    tempWidth = (int) textPaint.measureText(txt);
                    textX += tempWidth;
                    drawPinyin(canvas, textX, candidateIdealTextBaseline, cs);
                } else if (cs.hasFlag((short) 1)
                        || cs.isContractAssociate() ||
                        cs.isTopPred() ||
                        cs.index == -18
                        || cs.isGramCJ() || cs.index == -13
                        || cs.need2MarkCloudCache() || cs.isCloudPreFetchTag()) {
                    if (cs.isTopKp() || cs.isTopChChor()) {
                        tempWidth = measureCoreString(cs, textPaint);
                    } else {
                        tempWidth = (int) textPaint.measureText(txt);
                    }
                } else {
                    tempWidth = 0;
                }
                break;
            }
        }

        Bitmap bitmap;
        if (-27 != cs.index) {
            if (!cs.hasFlag((short) 1) && !cs.isContractAssociate()) {
                if (cs.need2MarkCloudCache()) {
                    bitmap = getLeftBitmap();
                    if (null != bitmap) {
                        textX += tempWidth;
                    }
                } else if (!cs.isCloudPreFetchTag()) {
                    bitmap = null;
                } else {
                    bitmap = getLeftBitmap();
                    if (null != bitmap) {
                        textX += tempWidth;
                    }
                }
            } else {
                bitmap = SkinManager.getIconBitmap((byte) 7);
                if (null != bitmap) {
                    textX += tempWidth;
                }
            }
        } else {
            drawOperating(canvas, color);
            bitmap = null;
        }

        if (null != bitmap) {
            canvas.drawBitmap(bitmap, textX,
                    (int) AppConfig3.getDensity() + baseY, textPaint);
        }

        drawAnnotation(canvas, baseX, index, selected,
                candidateIdealTextBaseline, drawX, color, ms.getPadding(), ms.getRight(), 0);
    }

    /**
     * Draws the index label only while animating; otherwise nothing is drawn.
     */
    public final void drawAnnotation(Canvas canvas, int candBaseX, int index, boolean active,
                                     int y, int drawX, int color, int beginOffset, int endOffset, int tempIndex) {
        int fontSize = getCandTextSize();

        if (animating) {
            textPaint.setTextSize(fontSize);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(adjustIndex(color, active));
            String text = formatIndexLabel(index);

            int labelX = getItemOffset(tempIndex) + drawX;

            // Set after setColor so the label is opaque whatever alpha the adjusted colour
            // carries.
            textPaint.setAlpha(255);
            float left = labelX;
            canvas.drawText(text, left, y, textPaint);

            // Underline the label of the selected candidate
            if (!isNightMode() && active) {
                // The underline sits twice AppConfig3.cipherMode below the baseline and runs from
                // the label to the candidate's right bound minus its padding.
                float lineY = (AppConfig3.cipherMode << 1) + y;
                canvas.drawLine(left, lineY, endOffset + candBaseX - beginOffset, lineY, textPaint);
            }
        }
    }

    /**
     * Builds a nine-patch tinted with color at alpha 204 (80 %), keeping only the source bitmap's
     * alpha shape.
     */
    public final NinePatch createNinePatch(Bitmap bitmap, byte[] chunks, int color) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Paint paint = new Paint();
        paint.setColor(color);
        // Must follow setColor, which would otherwise replace this alpha with the colour's own.
        paint.setAlpha(204);

        final NinePatch patch = new NinePatch(bitmap.extractAlpha(), chunks, null);
        patch.setPaint(paint);

        // Same size as the source, so the same chunk stays valid for the returned patch.
        Bitmap tinted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        patch.draw(new Canvas(tinted), new RectF(0, 0, width, height));

        return new NinePatch(tinted, chunks, null);
    }
}
