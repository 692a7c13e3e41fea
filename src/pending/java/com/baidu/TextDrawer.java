package com.baidu;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import com.baidu.input.ime.cand.business.CandSwitchRepository;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuIconColorType;
import com.baidu.input.ime.event.OperatingBean;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input.pub.CoreString;

import io.reactivex.subjects.PublishSubject;

public abstract class TextDrawer extends BaseCandidateView<CandidateLayoutManager.CandidateRequest> implements BubbleRenderer {
    public static int scrollOffset;
    public static byte pendingAction;
    public static int selectedIndex;
    public static CandidateManager candParam;
    public static Rect buttonBounds;
    public static byte cachedIconType;
    public static Rect[] wordRects;
    public static int pageIndex2;
    public static int scrollOffset2;
    public static int animState;
    public static int highlightState;
    public static PublishSubject<Integer> clickSubject;
    public static long[] sharedTimes = new long[4];
    public CandidateState candidateState;
    public int candLeftX;
    public Rect closeIconRect;
    public int candidateCount;
    public short lastSelected;
    public String highlightWord;
    public int candRightX;
    public SlidingVisibleWindow<CoreStringSlidingCell> candidateList;
    public CandidateController candWordSlot;
    public short candidateIndex;
    public float hoverScale;
    public boolean atStart;
    public boolean atEnd;
    public CoreString[] candStrings;
    public int[] candPositions;
    public boolean animating;
    public short scrollPosition;
    public boolean drawHighlight;
    public int animIndex;
    public CandidateBar2 candidateStyle;
    public boolean dragging;
    public boolean flinging;
    public boolean loaded;
    public int candidateCount2;
    public boolean overflowed;
    public short textSize;
    public FacadeDrawer activeRect;
    public int touchedButton;
    public Bitmap arrowBitmap;
    public final int[] touchPoint = {0, 0};
    public int cursorPos;
    public float baseX;
    public float[] alphaArray;
    public CandidateSwitchHelper bitmapSource;
    public CoreString[] itemStringsCache;
    public int shownCount;
    public int iconOffset;
    public int lastCommitIndex;
    public CandidateLayoutManager layoutManager;
    public CandidateList4 candList;
    public Rect tempRect;
    public final Paint textPaint;
    public final Paint bgPaint;
    public int[] advances;
    public final CandidateRenderer renderer;
    public SubscriptionHandle disposable;

    @Override
    public void release() {
        // Disposal is skipped if the handle is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // clickSubject is static, so releasing any instance clears it for all of them.
        clickSubject = null;
    }

    @Override
    public final LayerDrawer<CandidateLayoutManager.CandidateRequest> createLayerDrawer() {
        return layoutManager;
    }

    public void refresh() {
        layoutManager.reset();
    }

    public void setKey(short code) {
        layoutManager.applyCode(code);
    }

    public void setLandscapeFlag(boolean isLandscape) {
        this.drawHighlight = isLandscape;
    }

    public static void drawTextInRect(Canvas canvas, String text, Rect rect, Paint paint, boolean center) {
        drawTextScaled(canvas, text, rect, 1.0f, paint, center);
    }

    /**
     * Draws one line centred vertically in rect, shrinking the paint's text size only when needed.
     * The paint's size and alignment are put back before returning, so a shared paint is left as
     * it came.
     */
    public static void drawTextScaled(Canvas canvas, String text, Rect rect, float widthRatio, Paint paint, boolean center) {
        float measuredWidth = paint.measureText(text);
        float maxWidth = (float) rect.width() * widthRatio;
        float originalTextSize = paint.getTextSize();
        boolean isTextShrinked = false;
        // shrink the text so that it fits into the given share of the rect width
        if (measuredWidth > maxWidth) {
            isTextShrinked = true;
            // The size is scaled by the width ratio. A 200 px text in a 100 px share is drawn at
            // half size, and the size is restored afterwards.
            float ratio = maxWidth / measuredWidth;
            paint.setTextSize(originalTextSize * ratio);
        }
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        Paint.Align originalAlign = paint.getTextAlign();
        if (center) {
            paint.setTextAlign(Paint.Align.CENTER);
        } else {
            paint.setTextAlign(Paint.Align.LEFT);
        }
        // The baseline centres the font's top-to-bottom box in the rect, and fontMetrics.top is
        // negative. For example, rect top 0 and height 40 with top -30 and bottom 8 give a box of
        // 38, so y = 0 + (40 - 38) / 2 + 30 = 31.
        int y = rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        canvas.drawText(text, rect.centerX(), y, paint);
        paint.setTextAlign(originalAlign);
        if (isTextShrinked) {
            paint.setTextSize(originalTextSize);
        }
    }

    @Override
    public void drawBorder(Canvas canvas) {
        this.candList.redraw();
    }

    @Override
    public void drawPrompt(Canvas canvas) {
        if (ImeGlobal.currentInputState.isVivoInputActive()) {
            NodeDelegate nodeDelegate = ImeGlobal.currentInputState.getHelper(0).getDelegate();
            // Integer.MIN_VALUE marks a delegate with no position, and nothing is selected then.
            if (nodeDelegate != null && nodeDelegate.getPosition() != Integer.MIN_VALUE) {
                ViewRegion r = nodeDelegate.getViewRegion();
                if (r == null || r.getName() == null) {
                    return;
                }
                String title = r.getName();
                // The title is cut at the first full-width comma.
                if (title.contains("，")) {
                    title = title.substring(0, title.indexOf("，"));
                }
                // The word is reselected only when it changed or no candidate is selected.
                if (!TextUtils.isEmpty(title) && (!title.equals(highlightWord) || candidateIndex == -1)) {
                    this.selectWordAt(title, r.getBounds());
                }
            }
        }
    }

    /**
     * Draws the main text of each segment at the paint's size, followed by its source letters at
     * half size. Returns without drawing if any argument or value is null.
     */
    public static final void drawCoreString(CoreString keyText, Canvas canvas, int startX, int y, Paint paint) {
        if (keyText != null && keyText.value != null && paint != null && canvas != null) {
            if (keyText.chcor != null) {
                for (int i = 0; i < keyText.chcor.length; ++i) {
                    canvas.drawText(keyText.chcor[i].text, startX, y, paint);
                    startX += (int) paint.measureText(keyText.chcor[i].text);
                    if (keyText.chcor[i].source != null) {
                        int keyHeight = (int) paint.getTextSize();
                        int keyHeightHalf = keyHeight >> 1;
                        paint.setTextSize(keyHeightHalf);
                        for (int j = 0; j < keyText.chcor[i].source.length(); ++j) {
                            char sourceChar = keyText.chcor[i].source.charAt(j);
                            int toneChar = 0;
                            // the tone mark goes onto the marked letter; an 'i' gets a toned letter instead
                            if (j == keyText.chcor[i].start) {
                                if (sourceChar == 'i') {
                                    switch (keyText.chcor[i].end) {
                                        case 1:
                                            sourceChar = 'ī';
                                            break;
                                        case 2:
                                            sourceChar = 'í';
                                            break;
                                        case 3:
                                            sourceChar = 'ǐ';
                                            break;
                                        case 4:
                                            sourceChar = 'ì';
                                            break;
                                    }
                                } else {
                                    switch (keyText.chcor[i].end) {
                                        case 1:
                                            toneChar = 'ˉ';
                                            break;
                                        case 2:
                                            toneChar = 'ˊ';
                                            break;
                                        case 3:
                                            toneChar = 'ˇ';
                                            break;
                                        case 4:
                                            toneChar = 715;
                                            break;
                                    }
                                }
                            }
                            String str = String.valueOf(sourceChar);
                            // Source letters are drawn at half size, raised by half the full text
                            // height above the main baseline.
                            int charY = y - keyHeightHalf;
                            canvas.drawText(str, startX, charY + AppConfig3.cipherMode, paint);
                            int charRealWidth = (int) paint.measureText(String.valueOf(sourceChar));
                            if (toneChar != 0) {
                                paint.setTextAlign(Paint.Align.CENTER);
                                // The mark is centred over the letter just drawn. Alignment then
                                // goes back to LEFT, which the startX advancing in this loop
                                // relies on.
                                canvas.drawText(String.valueOf((char) toneChar), startX + (charRealWidth >> 1), charY + AppConfig3.cipherMode, paint);
                                paint.setTextAlign(Paint.Align.LEFT);
                            }
                            startX += charRealWidth;
                        }
                        // The integer size captured above is written back, so the paint ends at
                        // the truncated size.
                        paint.setTextSize(keyHeight);
                    }
                }
            } else {
                canvas.drawText(keyText.value, startX, y, paint);
            }
        }
    }

    /**
     * Width counterpart of drawCoreString: each segment's text at full size plus its source at
     * half size. Returns 0 when keyText, its value or paint is null.
     */
    public static final int measureCoreString(CoreString keyText, Paint paint) {
        if (keyText != null && keyText.value != null && paint != null) {
            if (keyText.chcor != null) {
                int keyWidth = 0;
                int i = 0;
                while (i < keyText.chcor.length) {
                    keyWidth += (int) paint.measureText(keyText.chcor[i].text);
                    if (keyText.chcor[i].source != null) {
                        int keyHeight = (int) paint.getTextSize();
                        paint.setTextSize(keyHeight >> 1);
                        keyWidth += (int) paint.measureText(keyText.chcor[i].source);
                        paint.setTextSize(keyHeight);
                    }
                    ++i;
                }
                return keyWidth;
            } else {
                return (int) paint.measureText(keyText.value);
            }
        } else {
            return 0;
        }
    }

    public int getSlotX(int index) {
        // index + 4 must stay below advances.length.
        return advances[index + 4];
    }

    public void drawBackgroundImage(Canvas canvas) {
        canvas.drawBitmap(SettingsManager2.getSettings().getBackgroundBitmap(), 0.0f, 0.0f, textPaint);
    }

    public final void drawOperating(Canvas canvas, int currentHeight) {
        if (OperatingIconCache.hasBean()) {
            // Type 0 draws the icon bitmap centred in tempRect. Type 1 draws a nine-patch sized to
            // the text, then the text over it.
            if (OperatingIconCache.getBeanType() == 0) {
                Bitmap bitmap = OperatingIconCache.loadIcon(OperatingIconCache.getBean());
                if (bitmap != null && !bitmap.isRecycled()) {
                    int bitmapX = tempRect.left + (tempRect.width() - bitmap.getWidth()) / 2;
                    int bitmapY = tempRect.top + (tempRect.height() - bitmap.getHeight()) / 2;
                    canvas.drawBitmap(bitmap, bitmapX, bitmapY, new TypefacePaint());
                }
            } else if (1 == OperatingIconCache.getBeanType()) {
                OperatingBean operatingBean = OperatingIconCache.getBean();
                if (operatingBean == null) {
                    return;
                }
                Bitmap bitmapSource = OperatingIconCache.loadCachedBitmap(operatingBean);
                if (bitmapSource == null || bitmapSource.isRecycled()) {
                    return;
                }
                OperatingBean.Chunk chunk = operatingBean.getChunk();
                NinePatch ninePatch = null;
                int paddingLeftDp = 0;
                if (chunk != null && chunk.isValid()) {
                    paddingLeftDp = chunk.getPaddingLeft();
                    ninePatch = createNinePatch(bitmapSource, SkinImageLoader.buildNinePatchChunk(chunk.getPaddingLeft(), chunk.getPaddingTop(), chunk.getPaddingRight(), chunk.getPaddingBottom(), chunk.getStretchX(), chunk.getStretchY()), currentHeight);
                }
                // Type 1 draws nothing when the chunk is missing or invalid.
                if (ninePatch == null) {
                    return;
                }

                Rect renderRect = new Rect();
                float oldTextSize = textPaint.getTextSize();
                float tempTextSize = oldTextSize - AppConfig3.getTextSize() * 0.0f / AppConfig3.baseSize;
                textPaint.setTextSize(tempTextSize);
                int expectTextWidth = OperatingIconCache.getTextWidth(textPaint);
                int expectTextHeight = OperatingIconCache.getTextHeight(textPaint);
                // The text box is clamped to tempRect in both directions before centring, so the
                // nine-patch never draws outside it.
                if (expectTextWidth > tempRect.width()) {
                    expectTextWidth = tempRect.width();
                }
                if (expectTextHeight > tempRect.height()) {
                    expectTextHeight = tempRect.height();
                }
                int left = tempRect.left + (tempRect.width() - expectTextWidth) / 2;
                int top = tempRect.top + (tempRect.height() - expectTextHeight) / 2;
                renderRect.set(left, top, left + expectTextWidth, top + expectTextHeight);
                ninePatch.draw(canvas, renderRect);
                String text = OperatingIconCache.getText();
                // The baseline sits half the text size below the vertical centre. For example, top
                // 10, height 40 and size 20 give 10 + 30 = 40, less cipherMode.
                float textY = renderRect.top + (renderRect.height() + tempTextSize) / 2.0f - AppConfig3.cipherMode;
                // The chunk's left padding is scaled by the display text size relative to
                // baseSize.
                float leftMargin = renderRect.left + paddingLeftDp * AppConfig3.getTextSize() / AppConfig3.baseSize;
                canvas.drawText(text, leftMargin, textY, textPaint);
                textPaint.setTextSize(oldTextSize);
            }
        }
    }

    public final EmojiMoreIconManager.IconColorStyle buildColors(boolean isSelected) {
        EmojiMoreIconManager.IconColorStyle colors = EmojiMoreIconManager.IconColorStyle.create();
        colors.textColor = layoutManager.getTextColor();

        if (SettingsManager2.getSettings().isDarkTheme()) {
            // In the dark theme, selection switches only the text colour and no filter colour is
            // set.
            if (isSelected) {
                colors.textColor = MoreEmojiIconPopup.sBackgroundColor;
            } else {
                colors.textColor = -16777216;
            }
        } else {
            if (isSelected) {
                colors.textColor = layoutManager.getHighlightColor();
                if (layoutManager.getHighlightAlpha() != 0) {
                    colors.filterColor = layoutManager.getHighlightAlpha();
                } else {
                    // cursorPos caches the selected filter colour, with 0 meaning unset. Once it
                    // is nonzero, later calls reuse it without reading activeRect or the shadow
                    // colour again.
                    if (activeRect != null && cursorPos == 0) {
                        cursorPos = activeRect.getAlpha();
                    }
                    if (cursorPos == 0) {
                        // The fallback filter colour is the shadow colour with its alpha bits
                        // masked.
                        cursorPos = (layoutManager.getShadowColor() & 0xC4FFFFFF);
                        colors.textColor = layoutManager.getShadowColor();
                    }
                    colors.filterColor = cursorPos;
                }
            } else {
                colors.textColor = ColorResolver2.computeFloatColor();
                colors.filterColor = layoutManager.getTextColor();
            }
        }
        return colors;
    }

    public void updateSelection(int position) {
        if (ImeGlobal.imeService == null || !ImeGlobal.currentInputState.isVivoInputActive()) {
            return;
        }
        AccessibilityTipManager accessibilityHelper = ImeGlobal.currentInputState;
        AccessibilityHelper imeGlobal = accessibilityHelper.getHelper(0);
        if (imeGlobal == null) {
            return;
        }
        NodeDelegate nodeDelegate = imeGlobal.getDelegate();
        if (nodeDelegate == null) {
            return;
        }

        if (candidateList == null || candidateList.getVisibleItems() == null) {
            return;
        }
        if (position != -1) {
            // candRightX serves here as a direction: 1 when moving past hoverScale, -1 otherwise.
            // A position of -1 keeps the previous direction.
            candRightX = position > hoverScale ? 1 : -1;
        }
        AccessibilityNode keyboardDelegate = (CandidateAccessibilityNode) nodeDelegate;
        if (!TextUtils.isEmpty(highlightWord)) {
            // Every visible cell is hidden and only the cell matching highlightWord is shown
            // again. The loop returns at the first match.
            for (int i = 0; i < candidateList.getVisibleItems().size(); ++i) {
                CoreStringSlidingCell cell = (CoreStringSlidingCell) candidateList.getVisibleItems().get(i);
                if (cell != null) {
                    cell.setVisible(false);
                    CoreString word = cell.getContent();
                    if (word != null && highlightWord.equals(word.value)) {
                        cell.setVisible(true);
                        candidateIndex = (short) cell.getIndex();
                        AccessibilityHelper accessibilityNodeInfo = ImeGlobal.currentInputState.getHelper(1);
                        if (accessibilityNodeInfo == null) {
                            return;
                        }
                        AccessibilityNode nodeDelegate1 = accessibilityNodeInfo.getDelegate();
                        if (nodeDelegate1 == null || nodeDelegate1.getState() < 0) {
                            // The node is notified only when the second helper has no delegate or
                            // its state is negative.
                            keyboardDelegate.setFlags(i, 32768);
                            keyboardDelegate.notifySelected(i);
                        }
                        return;
                    }
                }
            }
        }
        // With no match, the last visible item is taken when moving right and the first otherwise.
        // An empty list gives -1 or 0 and returns at the bounds check.
        int index = candRightX == 1 ? candidateList.getVisibleItems().size() - 1 : 0;
        if (index < 0 || index >= candidateList.getVisibleItems().size()) {
            return;
        }
        CoreStringSlidingCell cell = (CoreStringSlidingCell) candidateList.getVisibleItems().get(index);
        if (cell == null || cell.getContent() == null) {
            return;
        }
        cell.setVisible(true);
        candidateIndex = (short) cell.getIndex();
        String description = cell.getContent().value;
        // Notification happens only when the chosen word differs from the current highlight.
        if (!TextUtils.isEmpty(description) && !description.equals(highlightWord)) {
            highlightWord = description;
            AccessibilityHelper accessibilityNodeInfo = ImeGlobal.currentInputState.getHelper(1);
            if (accessibilityNodeInfo == null) {
                return;
            }
            AccessibilityNode nodeDelegate1 = accessibilityNodeInfo.getDelegate();
            if (!TextUtils.isEmpty(highlightWord) && (nodeDelegate1 == null || nodeDelegate1.getState() < 0)) {
                keyboardDelegate.setFlags(index, 128);
                keyboardDelegate.notifySelected(index);
            }
        }
    }

    public void drawCloseIcon(Canvas canvas, Paint paint) {
        Rect selectedCand = getSelectedRect();
        Rect rect = layoutManager.getCandRect();
        Rect rightRect = layoutManager.getRightRect();
        if (selectedCand == null || rect == null || rightRect == null) {
            return;
        }
        if (closeIconRect == null) {
            closeIconRect = new Rect();
        }
        closeIconRect.set(rect.right, rect.top, rightRect.right, rect.bottom);
        if (arrowBitmap == null) {
            arrowBitmap = BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(),
                    com.baidu.input_vivo.R.drawable.icon_close_cand_normal);
            if (arrowBitmap != null) {
                // extractAlpha leaves only the alpha mask, so the icon is drawn in the paint's
                // colour set below.
                arrowBitmap = arrowBitmap.extractAlpha();
            }
        }
        if (arrowBitmap == null) {
            return;
        }
        // -1 marks the colours as not yet captured. Both are read once and reused on later draws.
        if (lastCommitIndex == -1) {
            lastCommitIndex = ColorResolver2.getKeyColor();
            candLeftX = layoutManager.colorValue;
        }

        int color = loaded ? candLeftX : lastCommitIndex;
        int oldColor = paint.getColor();
        paint.setColor(color);

        int lineHeight = (int) AppConfig3.getTextSize();

        // At the base text size the icon is drawn centred and unscaled. Otherwise its rect is
        // rebuilt from the bitmap size: a 40 x 40 bitmap at scale 1.5 becomes 60 x 60 around the
        // same centre.
        if (AppConfig3.baseSize == AppConfig3.getTextSize()) {
            closeIconRect.inset(lineHeight, lineHeight);
            BitmapDrawUtils.drawCentered(canvas, closeIconRect, arrowBitmap, paint);
        } else {
            // scale the icon around the centre of its area
            int centerCandX = closeIconRect.centerX();
            int centerCandY = closeIconRect.centerY();
            float scale;
            if (CandLayoutManager.getCurrentLayout() != null) {
                scale = CandLayoutManager.getCurrentLayout().captureScaleConfig();
            } else {
                scale = AppConfig3.getTextSize() / AppConfig3.baseSize;
            }
            int newCandWidth = arrowBitmap == null ? 0 : (int) (arrowBitmap.getWidth() * scale);
            int newCandHeight = arrowBitmap == null ? 0 : (int) (arrowBitmap.getHeight() * scale);
            closeIconRect.left = centerCandX - (newCandWidth >> 1);
            closeIconRect.top = centerCandY - (newCandHeight >> 1);
            closeIconRect.right = closeIconRect.left + newCandWidth;
            closeIconRect.bottom = closeIconRect.top + newCandHeight;
            closeIconRect.inset(lineHeight, lineHeight);
            canvas.drawBitmap(arrowBitmap, null, closeIconRect, paint);
        }

        paint.setColor(oldColor);
    }

    public final void loadIcons() {
        drawFaceBitmap(DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode(), SettingsManager2.getSettings().getBackgroundBitmap());
    }

    public final CoreString getCoreStringAt(int index) {
        // Returns null while the layout is invalid.
        if (layoutManager.isValid()) {
            return candidateStyle.getCandidateString(index);
        }
        return null;
    }

    public short getFunctionCode(int index) {
        return bitmapSource.getCandCode(index);
    }

    public final boolean isFunctionVisible(short code) {
        // While the load state is 1, codes below 7936 are hidden. Codes with no known function are
        // always shown.
        if (CandIconManager.getLoadState() == 1 && code < 7936) {
            return false;
        }
        MenuFunction function = MenuFunctionCodes.functionFromCode(code);
        if (function != null) {
            // The emoji entry shows only while there is text. Entries whose icon colour type is
            // NULL follow the repository switch.
            if (function == MenuFunction.CLICK_INDEX_EMOJI) {
                return !ImeGlobal.isTextEmpty();
            } else if (function.getIconColorType() == MenuIconColorType.NULL) {
                return CandSwitchRepository.INSTANCE.isEnabled();
            }
        }
        return true;
    }

    public final boolean isHiddenFunction(short code) {
        // Code 3847 hides unless feature 2480 is on, and 3846 hides while keyCodeBuffer[1] is
        // positive. Otherwise hiding applies only while the repository switch is enabled.
        if (code == 3847 && !ImeGlobal.abTestConfig.isFeatureOn(2480)) {
            return true;
        } else if (code == 3846 && ImeGlobal.keyCodeBuffer[1] > 0) {
            return true;
        }
        return CandSwitchRepository.INSTANCE.isEnabled() && CandSwitchRepository.INSTANCE.isHidden(code);
    }

    public final void animateTo(int newIndex) {
        setSelectedIndex(newIndex);
        // Index 0 stops the animation at once. Other values start it, and only ±1 and ±2 move the
        // start back.
        if (newIndex == 0) {
            animState = 0;
            candParam.setState((byte) 1, false);
        } else {
            int totalWidth = measureWidth(selectedIndex);
            // start time and duration; the start is moved back by the part already scrolled
            sharedTimes[2] = System.currentTimeMillis();
            // The duration in milliseconds grows with the display text size. A text size of 1.0
            // gives 340 + 60 = 400 ms.
            sharedTimes[3] = 340 + (int) (AppConfig3.getTextSize() * 60.0f);
            switch (newIndex) {
                case 2:
                    // Scrolling is timed by moving the start back by the share of the width
                    // already covered. For example, with totalWidth 200, scrollOffset2 50 and a
                    // 400 ms duration, case 1 moves the start back 100 ms, so the animation
                    // resumes a quarter done. totalWidth must be nonzero, because long division by
                    // zero throws.
                    sharedTimes[2] -= (totalWidth + scrollOffset2) * sharedTimes[3] / totalWidth;
                    break;
                case 1:
                    sharedTimes[2] -= scrollOffset2 * sharedTimes[3] / totalWidth;
                    break;
                case -1:
                    sharedTimes[2] -= (0 - scrollOffset2) * sharedTimes[3] / totalWidth;
                    break;
                case -2:
                    sharedTimes[2] -= (totalWidth - scrollOffset2) * sharedTimes[3] / totalWidth;
                    break;
            }
            animState = 1;
            candParam.setState((byte) 1, true);
            ImeGlobal.abTestConfig.record((short) 170);
        }
    }

    public final void selectButtonAt(int touchX) {
        animIndex = -1;
        byte currentState = cachedIconType;
        if (currentState == 0) {
            // Only x is tested: y is pinned to the centre of buttonBounds. Hits are found in rect
            // coordinates shifted by scrollOffset, and a miss leaves touchedButton unchanged.
            if (isSelected() && buttonBounds.contains(touchX, buttonBounds.centerY())) {
                int relativeX = touchX - buttonBounds.left - scrollOffset, relativeY = buttonBounds.centerY() - buttonBounds.top;
                // wordRects must hold at least getCandSwitchCount() entries.
                for (int i = 0; i < CandidateSwitchHelper.getCandSwitchCount(); ++i) {
                    if (!wordRects[i].contains(relativeX, relativeY))
                        continue;
                    touchedButton = i;
                    return;
                }
            }
        } else if (currentState == 1) {
            // State 1 treats any touch as the whole area, reported as -2.
            touchedButton = -2;
        }
    }

    public final ButtonTarget getButtonAt(int touchX) {
        byte currentState = cachedIconType;
        if (currentState == 0) {
            int centerY = buttonBounds.centerY();
            if (buttonBounds.contains(touchX, centerY)) {
                int relativeX = touchX - buttonBounds.left - scrollOffset;
                int relativeY = centerY - buttonBounds.top;
                // wordRects must hold at least seven entries. Returns null on a miss or in any
                // other state.
                for (int i = 0; i < 7; i++) {
                    if (wordRects[i].contains(relativeX, relativeY)) {
                        return ButtonTarget.of(i);
                    }
                }
            }
        } else if (currentState == 1) {
            return ButtonTarget.of(-2);
        }
        return null;
    }

    public boolean selectAtPoint(int touchX, int touchY) {
        resetTouch();
        scrollPosition = 0;
        if (ImeGlobal.isFloatingAllowed()) {
            CoreStringSlidingCell cell = (CoreStringSlidingCell) candWordSlot.getRegion(touchX, touchY);
            if (cell != null) {
                candidateIndex = (short) cell.getIndex();

                if (TouchRegionCache.isEnabled()) {
                    int panelLeft = getPanelRect().left;
                    // In floating mode the touch bounds come from the cell size plus the panel's
                    // left edge and the slot count.
                    touchPoint[0] = cell.getWidth() + panelLeft + candWordSlot.getCount();
                    touchPoint[1] = cell.getHeight() + panelLeft + candWordSlot.getCount();
                }
            }
        } else {
            final int offset = touchX - layoutManager.getCandRect().left;
            int baseOffset = 0;
            // each candidate takes five slots in advances: left, right, ...
            for (short i = 0; i < candidateCount2; ++i, baseOffset += 5) {
                if (advances[baseOffset] < offset && offset < advances[baseOffset + 1]) {
                    candidateIndex = i;
                    if (TouchRegionCache.isEnabled()) {
                        int panelLeft = getPanelRect().left;
                        touchPoint[0] = advances[baseOffset] + panelLeft;
                        touchPoint[1] = advances[baseOffset + 1] + panelLeft;
                    }
                    return false;
                }
            }
        }
        // This method always reports false, whether or not a candidate was hit.
        return false;
    }

    public final int measureCandidates() {
        // Returns 0 without touching state when words exist or the right rect has no width.
        // Otherwise the count and edge flags are reset before counting.
        if (hasWords()) {
            return 0;
        }
        if (layoutManager.getRightRect().width() <= 0) {
            return 0;
        }
        candidateCount2 = 0;
        this.lastSelected = (short) -1;
        textPaint.setTextSize(textSize);
        atStart = false;
        atEnd = false;
        return getCandidateCount();
    }

    public int getItemOffset(int index) {
        // Half of the slot value less a quarter of the text size; 80 and 32 give 40 - 8 = 32.
        return (advances[index + 4] >> 1) - (getCandTextSize() >> 2);
    }

    public final int indexAt(int x) {
        if (ImeGlobal.isFloatingAllowed()) {
            if (candWordSlot == null) return -1;
            CoreStringSlidingCell cell = (CoreStringSlidingCell) candWordSlot.getRegion(x, 0);
            if (cell != null) {
                return cell.getIndex();
            } else {
                if (candidateList != null && candidateList.getVisibleItems() != null) {
                    // When no cell lies under x, the first visible item's index is returned; -1 is
                    // returned if there is none.
                    CoreStringSlidingCell coreStringSlidingCell = candidateList.getVisibleItems().get(0);
                    if (coreStringSlidingCell != null) {
                        return coreStringSlidingCell.getIndex();
                    }
                }
            }
        } else {
            int offset = 0;
            for (int i = 0; i < candidateCount2; ++i, offset += 5) {
                if (advances[offset] < x && x < advances[offset + 1]) {
                    // A position hit whose candidate is null is skipped rather than returned.
                    if (candList.getCandidate(i) != null) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    public final void drawClippedCandidates(Canvas canvas, int x, int y, int currentScrollPosition, int startIndex) {
        canvas.save();
        // The clip is limited to the candidate rect horizontally. save and restore keep the clip
        // from leaking to later draws.
        canvas.clipRect(
                Math.max(x, layoutManager.getCandRect().left),
                y,
                Math.min(currentScrollPosition, layoutManager.getCandRect().right),
                startIndex);
        drawCandidates(canvas, x, y, 255, candStrings, candPositions, shownCount);
        canvas.restore();
    }

    public final void drawButtons(Canvas canvas, int startX, int startY, int width) {
        // itemStringsCache needs room for candidateCount2 entries and is refilled on every call.
        for (int i = 0; i < candidateCount2; ++i) {
            itemStringsCache[i] = candList.getCandidate(i);
        }
        drawCandidates(canvas, startX, startY, width, itemStringsCache, advances, candidateCount2);
    }

    public final void drawDividers(Canvas canvas) {
        if (atEnd || candidateCount2 == 0) {
            return;
        }

        // Antialiasing is turned off so the one-pixel lines below are drawn sharp.
        textPaint.setAntiAlias(false);

        if (activeRect != null) {
            FacadeState targetStyle;
            if (dragging && CandidateFlags.pressFeedback) {
                targetStyle = FacadeState.PRESSED;
            } else {
                targetStyle = FacadeState.NORMAL;
            }
            activeRect.drawFacade(canvas, textPaint, layoutManager.getContentRect(), targetStyle, (byte) 0);
        }

        if (layoutManager.getFont().font == null) {
            return;
        }
        FacadeDrawer drawRect = StyleIndex.findFirstItem(getCandParam().effectKey);
        if (drawRect != null) {
            if (dragging && CandidateFlags.pressFeedback) {
                textPaint.setColor(drawRect.pressedColor);
            } else {
                textPaint.setColor(drawRect.normalColor);
            }
            // a small triangle of one-pixel lines, widening upwards
            int dividerHeight = drawRect.height >> 1;
            int startY = layoutManager.getContentRect().centerY() + (dividerHeight >> 1);
            int centerX = layoutManager.getContentRect().centerX();
            int endX = centerX + 1;
            for (byte i = 0; i < dividerHeight; i++) {
                canvas.drawLine(centerX, startY, endX, startY, textPaint);
                endX++;
                centerX--;
                startY--;
            }
        }
    }
}
