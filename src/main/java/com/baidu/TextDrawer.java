/*
 * Draws an input method's candidate bar and toolbar row, and handles its touch, hover and key
 * input. Each candidate is measured into a packed int array of five ints (left, right, content
 * width, draw type, half padding). The draw loops read that array to paint plain, pinyin, emoji,
 * cloud, trigger-word or ellipsized items. A second snapshot of that array lets a slide animation
 * draw the outgoing page beside the new one. Scroll offsets, slide state, timing and toolbar cell
 * rects are static fields shared by every bar: layout methods such as initCandView and layoutCells
 * set them, and advanceAnimation and the draw methods step through them frame by frame.
 * bindServices must run before any animation path, because those paths call the static candParam
 * and candRenderState.
 */
package com.baidu;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import android.util.TypedValue;
import java.util.Arrays;
import android.text.TextPaint;
import com.baidu.input.ime.ocr.OcrHelper;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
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
import android.graphics.ColorFilter;
import android.util.Log;
import android.view.MotionEvent;
import com.baidu.facemoji.input.SuggestedWords;
import com.baidu.input.ImeService;
import com.baidu.input.ime.cand.brandexposure.BrandWordLxGlobal;
import com.baidu.input.oem.VIVOUtils;
import java.util.List;
import android.animation.AnimatorSet;
import android.graphics.RectF;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.Button;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import android.annotation.TargetApi;
import android.view.View;


/**
 * The overrides drawBottom, drawLeft, drawTop, drawRight, drawBase and drawBorder each paint one
 * part of a frame: the layout layer, the candidate words or an active overlay, the toolbar or font
 * switch, subclass content, the style bar, and a redraw request to the candidate list. Subclasses
 * supply the candidate count, the per-touch handling in handleTouchAt and the hit tests, while
 * this class holds the shared drawing and measuring.
 */
public abstract class TextDrawer extends BaseCandidateView<CandidateLayoutManager.CandidateRequest> implements BubbleRenderer {
    /**
     * Horizontal offset of the toolbar icon row in pixels; negative values move the row left to
     * reveal later pages, and restoreScrollOffset sets it to minus the first cell's left edge
     * (less candGap) of the current four-cell page.
     */
    public static int scrollOffset;
    /**
     * Page action waiting for the next animation tick: advanceAnimation hands a nonzero value to
     * startScrollAnimation, when sliding is enabled, and then resets it to 0.
     */
    public static byte pendingAction;
    /**
     * Slide state shared by every bar. 0 is idle. ±1 and ±2 are timed slides started by animateTo.
     * 5 and 6 are drag states handled in handleScrollDelta. 7 and 8 are panel slides and 11 is an
     * icon-row scroll; both are stepped in drawCandidateRow.
     */
    public static int selectedIndex;
    /**
     * Candidate manager taken from the service in bindServices; animation steps call its setState,
     * refresh and update with state 1 to start or stop redraws.
     */
    public static CandidateManager candParam;
    /**
     * Bounds of the toolbar button area; selectButtonAt and getButtonAt use its left edge and
     * vertical centre, and isHidden reports false while it is null.
     */
    public static Rect buttonBounds;
    /**
     * Hit mode of the toolbar area: 0 tests each icon cell separately, 1 treats the whole area as
     * one target that is reported as index -2.
     */
    public static byte cachedIconType;
    /**
     * Seven toolbar cell rects relative to the button area's left edge before scrolling, four to a
     * page; initCandView and layoutCells rebuild them from the area width.
     */
    public static Rect[] wordRects;
    /**
     * Panel slide in pixels, stepped by an eighth of the cell width per frame in drawCandidateRow
     * and clamped to the range 0 to the cell width.
     */
    public static int pageIndex2;
    /**
     * Offset paired with scrollOffset: it holds the slide position during timed candidate slides
     * and drags, and the target that icon-row scroll animations move scrollOffset toward.
     */
    public static int scrollOffset2;
    /**
     * Nonzero while a timed slide started by animateTo is running; advanceAnimation sets it back
     * to 0 once sharedTimes[3] ms have passed since sharedTimes[2].
     */
    public static int animState;
    /**
     * Last delta given to computeScrollOffset; scrollToCurrentIndex uses its sign to pick which
     * way a quick flick nudges the page.
     */
    public static int highlightState;
    /**
     * Shared stream of touch x positions. The first instance built while it is null subscribes
     * with a 50 ms debounce, and release sets it to null so a later instance creates and
     * subscribes a new one.
     */
    public static PublishSubject<Integer> clickSubject;
    /**
     * Shared timing slots: [2] is the slide's start time and [3] its remaining duration in ms,
     * shortened by 12 each drawn frame; [1] is compared with now against a 271 ms window to tell
     * flicks from slow drags.
     */
    public static long[] sharedTimes = new long[4];
    public CandidateState candidateState;
    public int candLeftX;
    public Rect closeIconRect;
    public int candidateCount;
    public short lastSelected;
    public String highlightWord;
    public int candRightX;
    /**
     * Window of visible sliding cells, created only when floating is allowed; it stays null
     * otherwise, so the methods that use it check for null first.
     */
    public SlidingVisibleWindow<CoreStringSlidingCell> candidateList;
    public CandidateController candWordSlot;
    /**
     * Index of the chosen candidate, -1 when none is chosen; key, hover and accessibility handlers
     * write it, and both draw loops highlight the candidate at this index.
     */
    public short candidateIndex;
    public float hoverScale;
    public boolean atStart;
    public boolean atEnd;
    /**
     * candStrings and candPositions form a snapshot of the previous page: rebuildCandData copies
     * the live candidates and their five-int slots here, so a slide can draw the outgoing page
     * while advances holds the new one.
     */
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
    /**
     * Number of candidates laid out in advances; candidate i owns ints i*5 to i*5+4, so valid
     * slots end before candidateCount2 * 5.
     */
    public int candidateCount2;
    public boolean overflowed;
    /**
     * Candidate font size in pixels, taken from the skin's label style and passed through the font
     * size adjuster; initCandView derives baseTextSize and minTextSize from it.
     */
    public short textSize;
    public FacadeDrawer activeRect;
    public int touchedButton;
    public Bitmap arrowBitmap;
    /**
     * Screen left and right edges of the touched candidate, kept for touch recording; they are
     * zeroed when a down hits no candidate and for actions other than down, up and move.
     */
    public final int[] touchPoint = {0, 0};
    /**
     * Cached filter color for a selected item in buildColors; 0 means it has not been resolved
     * yet, and once set it stays until something else writes 0.
     */
    public int cursorPos;
    public float baseX;
    public float[] alphaArray;
    public CandidateSwitchHelper bitmapSource;
    /**
     * Scratch array of 32 entries that drawButtons fills with the live candidates, so the draw
     * loop reads the same array shape as the snapshot.
     */
    public CoreString[] itemStringsCache;
    public int shownCount;
    public int iconOffset;
    /**
     * Holds -1 until drawCloseIcon first reads the key color into it; from then on it holds that
     * color, and the -1 check stops later reads.
     */
    public int lastCommitIndex;
    public CandidateLayoutManager layoutManager;
    public CandidateView4 candList;
    public Rect tempRect;
    public final Paint textPaint;
    public final Paint bgPaint;
    /**
     * Packed layout of up to 16 candidates, five ints each: left edge, right edge, content width,
     * draw type and half padding, all relative to the candidate rect. layoutCandidate writes these
     * slots; the draw, hit-test and width methods read them.
     */
    public int[] advances;
    public CandidateRenderer renderer;
    public io.reactivex.disposables.Disposable disposable;

    @Override
    public void release() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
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
        // Stored in drawHighlight, the same flag that applyHighlight and highlightCandidate set to
        // true.
        this.drawHighlight = isLandscape;
    }

    public static void drawTextInRect(Canvas canvas, String text, Rect rect, Paint paint, boolean center) {
        drawTextScaled(canvas, text, rect, 1.0f, paint, center);
    }

    /**
     * Draws text on one line inside rect, shrinking the paint when the text is wider than
     * widthRatio of the rect's width. The paint's size and alignment are put back afterwards, so a
     * shared paint leaves the call as it came in.
     */
    public static void drawTextScaled(Canvas canvas, String text, Rect rect, float widthRatio, Paint paint, boolean center) {
        float measuredWidth = paint.measureText(text);
        float maxWidth = (float) rect.width() * widthRatio;
        float originalTextSize = paint.getTextSize();
        boolean isTextShrinked = false;
        // shrink the text so that it fits into the given share of the rect width
        if (measuredWidth > maxWidth) {
            isTextShrinked = true;
            // Example: text measuring 200 px, a 160 px rect and ratio 0.5 give a limit of 80, a
            // ratio of 0.4, and a 40 px size becomes 16 px for this draw only.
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
        // Centres the font box vertically. With a rect from 0 to 100, a top metric of -40 and a
        // bottom metric of 10, the box is 50 tall, so y = 0 + 25 + 40 = 65 and the glyphs span 25
        // to 75.
        int y = rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // The x is always the rect's centre; the alignment chosen above only decides whether the
        // text is centred on that x or starts at it.
        canvas.drawText(text, rect.centerX(), y, paint);
        paint.setTextAlign(originalAlign);
        if (isTextShrinked) {
            paint.setTextSize(originalTextSize);
        }
    }

    @Override
    public void drawBorder(Canvas canvas) {
        // Nothing is painted on the canvas here; the border phase only asks the candidate list to
        // redraw.
        this.candList.redraw();
    }

    @Override
    public void drawPrompt(Canvas canvas) {
        // Runs only while the current input state reports that mode as active. It reads the node
        // focused through the first helper and, when the node has a position, makes the node's
        // name the highlighted word.
        if (ImeGlobal.currentInputState.isVivoInputActive()) {
            NodeDelegate nodeDelegate = ImeGlobal.currentInputState.getHelper(0).getDelegate();
            // Integer.MIN_VALUE marks a node with no position; such nodes leave the selection as
            // it is.
            if (nodeDelegate != null && nodeDelegate.getPosition() != Integer.MIN_VALUE) {
                ViewRegion r = nodeDelegate.getViewRegion();
                if (r == null || r.getName() == null) {
                    return;
                }
                String title = r.getName();
                // Only the part before the first full-width comma is used, so a name such as
                // 'word，hint' selects 'word'.
                if (title.contains("，")) {
                    title = title.substring(0, title.indexOf("，"));
                }
                // Re-selects when the word changed, or when the same word is named but no
                // candidate is chosen yet (candidateIndex is -1).
                if (!TextUtils.isEmpty(title) && (!title.equals(highlightWord) || candidateIndex == -1)) {
                    this.selectWordAt(title, r.getBounds());
                }
            }
        }
    }

    /**
     * Draws a candidate made of segments. Each segment's text is drawn at full size, then its
     * source string, if any, at half size, raised by half the text size, with a tone mark over one
     * letter. startX grows by every piece's measured width, so the pieces follow one another on
     * the line.
     */
    public static final void drawCoreString(CoreString keyText, Canvas canvas, int startX, int y, Paint paint) {
        if (keyText != null && keyText.value != null && paint != null && canvas != null) {
            if (keyText.chcor != null) {
                for (int i = 0; i < keyText.chcor.length; ++i) {
                    canvas.drawText(keyText.chcor[i].text, startX, y, paint);
                    startX += (int) paint.measureText(keyText.chcor[i].text);
                    if (keyText.chcor[i].source != null) {
                        int keyHeight = (int) paint.getTextSize();
                        // The source letters use half the current size: a 40 px paint draws them
                        // at 20 px and raises them by 20 px; the full size is set again after the
                        // segment.
                        int keyHeightHalf = keyHeight >> 1;
                        paint.setTextSize(keyHeightHalf);
                        for (int j = 0; j < keyText.chcor[i].source.length(); ++j) {
                            char sourceChar = keyText.chcor[i].source.charAt(j);
                            int toneChar = 0;
                            // the tone mark goes onto the marked letter; an 'i' gets a toned letter instead
                            if (j == keyText.chcor[i].start) {
                                if (sourceChar == 'i') {
                                    // end carries the tone number 1 to 4; any other value leaves
                                    // the letter without a mark.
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
                            // Source letters share one raised baseline, half a text size above y,
                            // with the global cipherMode offset added when drawing.
                            int charY = y - keyHeightHalf;
                            canvas.drawText(str, startX, charY + AppConfig3.cipherMode, paint);
                            int charRealWidth = (int) paint.measureText(String.valueOf(sourceChar));
                            if (toneChar != 0) {
                                // The mark is centred on the letter's midpoint using centre
                                // alignment, then alignment goes back to LEFT for the letters that
                                // follow.
                                paint.setTextAlign(Paint.Align.CENTER);
                                canvas.drawText(String.valueOf((char) toneChar), startX + (charRealWidth >> 1), charY + AppConfig3.cipherMode, paint);
                                paint.setTextAlign(Paint.Align.LEFT);
                            }
                            startX += charRealWidth;
                        }
                        paint.setTextSize(keyHeight);
                    }
                }
            } else {
                canvas.drawText(keyText.value, startX, y, paint);
            }
        }
    }

    /**
     * Measures the same layout drawCoreString draws: the full-size text of every segment plus each
     * source string at half size, restoring the size after each. Example: a 40 px segment and a
     * source 30 px wide at half size give 70. Returns 0 when the string, its value or the paint is
     * null.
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

    /**
     * Callers pass a slot base (candidate index times five), so index + 4 reads that candidate's
     * half padding, which is the gap between the cell's left edge and its text.
     */
    public int getSlotX(int index) {
        return advances[index + 4];
    }

    public void drawBackgroundImage(Canvas canvas) {
        canvas.drawBitmap(SettingsManager2.getSettings().getBackgroundBitmap(), 0.0f, 0.0f, textPaint);
    }

    /**
     * Draws the operating badge into tempRect, which holds the candidate's cell when
     * drawCandidates calls this. Type 0 centres a bitmap icon. Type 1 draws a text label on a
     * nine-patch built from the cached bitmap and the chunk's stretch marks. Nothing is drawn
     * without a bean, a usable bitmap or a valid chunk. currentHeight is used only as the
     * nine-patch tint, and both callers pass the candidate's text color in it.
     */
    public final void drawOperating(Canvas canvas, int currentHeight) {
        if (OperatingIconCache.hasBean()) {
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
                    // The chunk's first x stretch mark also serves as the label's left inset,
                    // scaled by text size over base size when the text is placed.
                    paddingLeftDp = chunk.x1;
                    ninePatch = createNinePatch(bitmapSource, SkinImageLoader.buildNinePatchChunk(chunk.x1, chunk.x2, chunk.y1, chunk.y2, chunk.getImageWidth(), chunk.getImageHeight()), currentHeight);
                }
                if (ninePatch == null) {
                    return;
                }

                Rect renderRect = new Rect();
                float oldTextSize = textPaint.getTextSize();
                // The subtracted term is multiplied by 0.0f, so the label is measured and drawn at
                // the paint's current size.
                float tempTextSize = oldTextSize - AppConfig3.getTextSize() * 0.0f / AppConfig3.baseSize;
                textPaint.setTextSize(tempTextSize);
                int expectTextWidth = OperatingIconCache.getTextWidth(textPaint);
                int expectTextHeight = OperatingIconCache.getTextHeight(textPaint);
                // The label box is limited to the cell's width and height, then centred in the
                // cell.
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
                // The baseline sits half the text size below the box's vertical centre, less the
                // cipherMode offset; the paint's size is restored after drawing.
                float textY = renderRect.top + (renderRect.height() + tempTextSize) / 2.0f - AppConfig3.cipherMode;
                float leftMargin = renderRect.left + paddingLeftDp * AppConfig3.getTextSize() / AppConfig3.baseSize;
                canvas.drawText(text, leftMargin, textY, textPaint);
                textPaint.setTextSize(oldTextSize);
            }
        }
    }

    /**
     * Picks the text and filter colors for the more-emoji icon. Dark themes use fixed colors.
     * Light themes use the highlight color, and its alpha value as filter, when selected, or the
     * float color over the text color when not. With no highlight alpha, the filter falls back to
     * the cached value in cursorPos.
     */
    public final EmojiMoreIconManager.IconColorStyle buildColors(boolean isSelected) {
        EmojiMoreIconManager.IconColorStyle colors = EmojiMoreIconManager.IconColorStyle.create();
        colors.textColor = layoutManager.getTextColor();

        if (SettingsManager2.getSettings().isDarkTheme()) {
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
                    // cursorPos caches the fallback filter across calls: first the active style's
                    // highlight color, and if that is 0, the shadow color ANDed with 0xC4FFFFFF,
                    // which keeps its RGB and limits its alpha.
                    if (activeRect != null && cursorPos == 0) {
                        cursorPos = activeRect.highlightColor;
                    }
                    if (cursorPos == 0) {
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

    /**
     * Moves accessibility focus within the visible sliding cells. It returns early unless the
     * service, the input state's mode, the first helper's delegate and the visible list all exist.
     */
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
            // position is an x from the debounced touch stream: greater than hoverScale gives
            // direction 1 (last visible cell), otherwise -1 (first visible cell); -1 as position
            // keeps the previous direction.
            candRightX = position > hoverScale ? 1 : -1;
        }
        NodeDelegate keyboardDelegate = nodeDelegate;
        if (!TextUtils.isEmpty(highlightWord)) {
            // With a highlighted word, every visible cell is hidden except one showing that word,
            // which becomes the chosen candidate; the node is told only when the second helper has
            // no delegate or its state is negative.
            for (int i = 0; i < candidateList.getVisibleItems().size(); ++i) {
                CoreStringSlidingCell cell = candidateList.getVisibleItems().get(i);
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
                        NodeDelegate nodeDelegate1 = accessibilityNodeInfo.getDelegate();
                        if (nodeDelegate1 == null || nodeDelegate1.getState() < 0) {
                            // A word match uses flag 32768 on the node; the edge fallback below
                            // uses 128.
                            keyboardDelegate.setFlags(i, 32768);
                            keyboardDelegate.notifySelected(i);
                        }
                        return;
                    }
                }
            }
        }
        // No cell shows the highlighted word: the edge cell in the current direction becomes the
        // chosen candidate and its text the new highlighted word.
        int index = candRightX == 1 ? candidateList.getVisibleItems().size() - 1 : 0;
        if (index < 0 || index >= candidateList.getVisibleItems().size()) {
            return;
        }
        CoreStringSlidingCell cell = candidateList.getVisibleItems().get(index);
        if (cell == null || cell.getContent() == null) {
            return;
        }
        cell.setVisible(true);
        candidateIndex = (short) cell.getIndex();
        String description = cell.getContent().value;
        // The node is notified only when the word changes, so repeated calls landing on the same
        // cell do not notify again.
        if (!TextUtils.isEmpty(description) && !description.equals(highlightWord)) {
            highlightWord = description;
            AccessibilityHelper accessibilityNodeInfo = ImeGlobal.currentInputState.getHelper(1);
            if (accessibilityNodeInfo == null) {
                return;
            }
            NodeDelegate nodeDelegate1 = accessibilityNodeInfo.getDelegate();
            if (!TextUtils.isEmpty(highlightWord) && (nodeDelegate1 == null || nodeDelegate1.getState() < 0)) {
                keyboardDelegate.setFlags(index, 128);
                keyboardDelegate.notifySelected(index);
            }
        }
    }

    /**
     * Draws the close icon to the right of the candidate area, tinted with a key color; it needs a
     * chosen candidate rect, the candidate rect and the right rect, and draws nothing without
     * them.
     */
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
        // The icon area runs from the candidate rect's right edge to the right rect's right edge,
        // at the candidate rect's height.
        closeIconRect.set(rect.right, rect.top, rightRect.right, rect.bottom);
        if (arrowBitmap == null) {
            arrowBitmap = BitmapFactory.decodeResource(ImeGlobal.imeService.getResources(),
                    com.baidu.input_vivo.R.drawable.icon_close_cand_normal);
            if (arrowBitmap != null) {
                // extractAlpha keeps only the shape, so the icon is painted in the paint's color
                // set below.
                arrowBitmap = arrowBitmap.extractAlpha();
            }
        }
        if (arrowBitmap == null) {
            return;
        }
        // The -1 sentinel makes the two colors be read once; later calls reuse lastCommitIndex and
        // candLeftX.
        if (lastCommitIndex == -1) {
            lastCommitIndex = ColorResolver2.getKeyColor();
            candLeftX = layoutManager.colorValue;
        }

        // While loaded is set, the layout's color value is used; otherwise the key color.
        int color = loaded ? candLeftX : lastCommitIndex;
        int oldColor = paint.getColor();
        paint.setColor(color);

        int lineHeight = (int) AppConfig3.getTextSize();

        // At base size the area is inset by one text-size unit on each side and the bitmap centred
        // in it; at other sizes the area is first resized to the scaled bitmap around its centre.
        if (AppConfig3.baseSize == AppConfig3.getTextSize()) {
            closeIconRect.inset(lineHeight, lineHeight);
            BitmapDrawUtils.drawCentered(canvas, closeIconRect, arrowBitmap, paint);
        } else {
            // scale the icon around the centre of its area
            int centerCandX = closeIconRect.centerX();
            int centerCandY = closeIconRect.centerY();
            float scale;
            if (ScaleConfigProvider.getCurrentLayout() != null) {
                scale = ScaleConfigProvider.getCurrentLayout().getFontScale();
            } else {
                scale = AppConfig3.getTextSize() / AppConfig3.baseSize;
            }
            int newCandWidth = arrowBitmap == null ? 0 : (int) (arrowBitmap.getWidth() * scale);
            int newCandHeight = arrowBitmap == null ? 0 : (int) (arrowBitmap.getHeight() * scale);
            // Example: centre (100, 40), a 48 by 48 bitmap and scale 1.5 give a 72 px square from
            // (64, 4) to (136, 76) before the inset.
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

    /**
     * Returns null while the layout is not valid, so callers must handle a missing candidate even
     * for an index in range.
     */
    public final CoreString getCoreStringAt(int index) {
        if (layoutManager.isValid()) {
            return candidateStyle.getCandidateString(index);
        }
        return null;
    }

    public short getFunctionCode(int index) {
        return bitmapSource.getCandCode(index);
    }

    /**
     * Decides whether a function icon gets a tint filter in applyTint. Codes below 7936 report
     * false while icons are in load state 1. The emoji-index function reports true only when there
     * is text, functions with no color type follow the switch repository's enabled flag, and all
     * others report true.
     */
    public final boolean isFunctionVisible(short code) {
        if (CandIconManager.getLoadState() == 1 && code < 7936) {
            return false;
        }
        MenuFunction function = MenuFunctionCodes.functionFromCode(code);
        if (function != null) {
            if (function == MenuFunction.CLICK_INDEX_EMOJI) {
                return !ImeGlobal.isTextEmpty();
            } else if (function.getColorType() == MenuIconColorType.NULL) {
                return CandSwitchRepository.INSTANCE.isEnabled();
            }
        }
        return true;
    }

    /**
     * True for code 3847 unless test option 2480 is on, for 3846 while the second key-code buffer
     * entry is positive, and otherwise for codes the switch repository marks hidden while it is
     * enabled; drawHintIcon draws its badge only for these.
     */
    public final boolean isHiddenFunction(short code) {
        if (code == 3847 && !ImeGlobal.abTestConfig.getBoolOption(2480)) {
            return true;
        } else if (code == 3846 && ImeGlobal.keyCodeBuffer[1] > 0) {
            return true;
        }
        return CandSwitchRepository.INSTANCE.isEnabled() && CandSwitchRepository.INSTANCE.isHidden(code);
    }

    /**
     * Starts or stops a timed slide of the candidate page. 0 stops it at once. Other directions
     * record a start time and duration in sharedTimes, which drawCandidates turns into an offset
     * on each frame until advanceAnimation sees the time has run out.
     */
    public final void animateTo(int newIndex) {
        setSelectedIndex(newIndex);
        if (newIndex == 0) {
            animState = 0;
            candParam.setState((byte) 1, false);
        } else {
            int totalWidth = measureWidth(selectedIndex);
            // start time and duration; the start is moved back by the part already scrolled
            sharedTimes[2] = System.currentTimeMillis();
            // The duration is 340 ms plus 60 ms per unit of text size; a text size of 1.0 gives
            // 400 ms.
            sharedTimes[3] = 340 + (int) (AppConfig3.getTextSize() * 60.0f);
            switch (newIndex) {
                case 2:
                    // Case 2 later maps progress p to scrollOffset2 = p - width, so moving the
                    // start back by width + scrollOffset2 resumes at the current offset; case -1
                    // maps -p and case -2 maps width - p, hence their terms.
                    sharedTimes[2] -= (totalWidth + scrollOffset2) * sharedTimes[3] / totalWidth;
                    break;
                case 1:
                    // Example: width 300, scrollOffset2 100 and a 400 ms duration move the start
                    // back 133 ms, so the first frame computes progress 99 and the page does not
                    // jump.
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

    /**
     * Records which toolbar icon a touch went down on. In cell mode the hit must fall inside the
     * button area while the icon row is shown; in whole-area mode the result is -2.
     */
    public final void selectButtonAt(int touchX) {
        animIndex = -1;
        byte currentState = cachedIconType;
        if (currentState == 0) {
            if (isSelected() && buttonBounds.contains(touchX, buttonBounds.centerY())) {
                // The touch is moved into row coordinates by subtracting the area's left edge and
                // the row's scroll, with y fixed at the area's centre so only x decides the hit.
                int relativeX = touchX - buttonBounds.left - scrollOffset, relativeY = buttonBounds.centerY() - buttonBounds.top;
                for (int i = 0; i < CandidateSwitchHelper.getCandSwitchCount(); ++i) {
                    if (!wordRects[i].contains(relativeX, relativeY))
                        continue;
                    // touchedButton stays unchanged when no cell contains the point, so a previous
                    // value can remain.
                    touchedButton = i;
                    return;
                }
            }
        } else if (currentState == 1) {
            touchedButton = -2;
        }
    }

    /**
     * Same hit test as selectButtonAt, but over all seven cells rather than the switch count, and
     * returning a hit object instead of storing it; null when nothing is hit.
     */
    public final CandidateHit getButtonAt(int touchX) {
        byte currentState = cachedIconType;
        if (currentState == 0) {
            int centerY = buttonBounds.centerY();
            if (buttonBounds.contains(touchX, centerY)) {
                int relativeX = touchX - buttonBounds.left - scrollOffset;
                int relativeY = centerY - buttonBounds.top;
                for (int i = 0; i < 7; i++) {
                    if (wordRects[i].contains(relativeX, relativeY)) {
                        return CandidateHit.fromIndex(i);
                    }
                }
            }
        } else if (currentState == 1) {
            return CandidateHit.fromIndex(-2);
        }
        return null;
    }

    /**
     * Finds the candidate under a touch and stores it in candidateIndex, and its screen edges in
     * touchPoint when touch regions are cached. The result is false on every path, so the choice
     * is carried only by those fields.
     */
    public boolean selectAtPoint(int touchX, int touchY) {
        resetTouch();
        scrollPosition = 0;
        if (ImeGlobal.isFloatingAllowed()) {
            CoreStringSlidingCell cell = (CoreStringSlidingCell) candWordSlot.getRegion(touchX, touchY);
            if (cell != null) {
                candidateIndex = (short) cell.getIndex();

                if (TouchRegionCache.isEnabled()) {
                    int panelLeft = getPanelRect().left;
                    // In floating mode the cell's getWidth and getHeight serve as its two edges,
                    // as in refreshAccessibility, shifted by the panel's left edge and the slot's
                    // count.
                    touchPoint[0] = cell.getWidth() + panelLeft + candWordSlot.getCount();
                    touchPoint[1] = cell.getHeight() + panelLeft + candWordSlot.getCount();
                }
            }
        } else {
            // Paged mode matches x, relative to the candidate rect, against each slot's open
            // interval (left, right), so a touch exactly on an edge hits nothing.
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
        return false;
    }

    /**
     * Prepares a new layout pass. It returns 0 without resetting when the list already has items
     * or the right rect has no width. Otherwise it clears the count, the last selection and the
     * edge flags, sets the paint to textSize and returns the subclass's candidate count.
     */
    public final int measureCandidates() {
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

    /**
     * x of the index label inside a cell: half of the slot's half padding, minus a quarter of the
     * label size. Example: a padding value of 20 and textSize 48 give 10 - (12 >> 2) = 7.
     */
    public int getItemOffset(int index) {
        return (advances[index + 4] >> 1) - (getCandTextSize() >> 2);
    }

    /**
     * Index of the candidate at x, or -1. Floating mode asks the sliding window and falls back to
     * the first visible cell; paged mode scans the slots and skips those whose candidate is null.
     */
    public final int indexAt(int x) {
        if (ImeGlobal.isFloatingAllowed()) {
            if (candWordSlot == null) return -1;
            CoreStringSlidingCell cell = (CoreStringSlidingCell) candWordSlot.getRegion(x, 0);
            if (cell != null) {
                return cell.getIndex();
            } else {
                if (candidateList != null && candidateList.getVisibleItems() != null) {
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
                    if (candList.getCandidate(i) != null) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Draws the snapshot page (candStrings and candPositions from rebuildCandData) starting at x.
     * The clip runs from x to currentScrollPosition, kept inside the candidate rect, and the last
     * argument is the clip's bottom.
     */
    public final void drawClippedCandidates(Canvas canvas, int x, int y, int currentScrollPosition, int startIndex) {
        canvas.save();
        canvas.clipRect(
                Math.max(x, layoutManager.getCandRect().left),
                y,
                Math.min(currentScrollPosition, layoutManager.getCandRect().right),
                startIndex);
        drawCandidates(canvas, x, y, 255, candStrings, candPositions, shownCount);
        canvas.restore();
    }

    /**
     * Draws the live page from advances at the given origin; width is passed on as the pinyin
     * alpha, which every caller sets to 255.
     */
    public final void drawButtons(Canvas canvas, int startX, int startY, int width) {
        for (int i = 0; i < candidateCount2; ++i) {
            itemStringsCache[i] = candList.getCandidate(i);
        }
        drawCandidates(canvas, startX, startY, width, itemStringsCache, advances, candidateCount2);
    }

    /**
     * Draws the content area's style background and, when a font is loaded, a small down-pointing
     * marker; nothing is drawn at the end position or with no candidates.
     */
    public final void drawDividers(Canvas canvas) {
        if (atEnd || candidateCount2 == 0) {
            return;
        }

        textPaint.setAntiAlias(false);

        if (activeRect != null) {
            FacadeState targetStyle;
            if (dragging && CandidateFlags.pressFeedback) {
                targetStyle = FacadeState.PRESSED;
            } else {
                targetStyle = FacadeState.NORMAL;
            }
            activeRect.draw(canvas, textPaint, layoutManager.getContentRect(), targetStyle, (byte) 0);
        }

        if (layoutManager.getFont().font == null) {
            return;
        }
        FacadeDrawer drawRect = StyleIndex.styleOf(getCandParam().effectKey);
        if (drawRect != null) {
            if (dragging && CandidateFlags.pressFeedback) {
                textPaint.setColor(drawRect.pressedColor);
            } else {
                textPaint.setColor(drawRect.normalColor);
            }
            // a small triangle of one-pixel lines, widening upwards
            int dividerHeight = drawRect.textSize >> 1;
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
    public static byte scrollDirection;
    public static boolean pendingRedraw;
    public static Bitmap moreIcon;
    public static ImeInputController inputController;
    public static Rect candBounds;
    public static boolean isFlinging;
    public static int pageIndex;
    public static boolean fastScroll;
    public static byte dragState;
    public static int cellGap;
    public static final byte[] BOUNCE_TABLE = {0, 1, 2, 3, 4, 3, 2, 1, 0, 1, 2, 3, 4, 3, 2, 1, 0};
    public ColorFilter colorFilter;
    public long bounceTime;
    public int lastTouchX;
    public TouchablePanel touchHandler;
    public int lastPosition;
    public int touchY;
    public CandidateListener candPanel;
    public SwipeHandler swipeHandler;
    public boolean downInCandArea;
    public short touchedKey;
    public float downX;
    public boolean fromTouch;
    public boolean forceVisible;
    public byte alignment;
    public int[] itemOffsets;
    public boolean forceMeasure;
    public int touchIndex;
    public boolean enabled;
    public int firstVisible;
    public int focusIndex;
    public int logoWidth;
    public int focusIndex2;
    public int cachedCount;
    public short baseTextSize;
    public short itemPadding;
    public short minTextSize;
    public byte animState2;
    public Bitmap cachedBitmap;
    public CoreString currentWord;
    public float resScale;
    public CoreString coreWord;
    public byte itemType;
    public int specialIndex;
    public List<ViewRegion> accessibilityItems;
    public float lastReportedX;
    public CandidateLayoutManager candRenderer;
    public TouchInterceptor touchInterceptor;
    public final ShortIntAccessor handler;
    public PendingTask pendingTask;

    /**
     * Draws the panel that slides in over the toolbar cell: the cell background clipped to
     * candBounds, then the icon row shifted right by paramInt, then the panel title centred in the
     * part to its left.
     */
    public void drawCandidate(Canvas canvas, int paramInt)
    {
        canvas.save();

        //绘制模蛋骨架
        DrawState imeState = candRenderer.getContext().stateHandler.getEntry(focusIndex);
        FacadeDrawer imeFacade = null;
        if (imeState != null && imeState.style != null){
            imeFacade = imeState.style.getShape();
        }
        canvas.clipRect(candBounds);
        if (candRenderer.isDefaultSkin()) {
            DeviceLevel.drawBackground(canvas, textPaint, candBounds, false, imeFacade);
        } else if(imeFacade != null){
            imeFacade.draw(canvas,textPaint,candBounds, FacadeState.NORMAL, (byte) 0);
        }
        canvas.restore();

        int left = candBounds.left;
        FacadeDrawer facade = StyleIndex.styleOf(candRenderer.getContext().stateHandler.fourthBox);//候补区文本字段
        if(facade == null) return;
        int textSize = facade.fontSize;
        textPaint.setAntiAlias(facade.antiAlias == 1);
        // The icon row is drawn only while the slide is short of the full cell width; once
        // pageIndex2 reaches it, the title is centred in the whole cell.
        int i = pageIndex2;
        if(i < candBounds.width()){
            int l = left + paramInt;
            tempRect.top = candBounds.top + AppConfig3.cipherMode;
            tempRect.bottom = candBounds.bottom - AppConfig3.cipherMode;
            tempRect.left = l + AppConfig3.cipherMode;
            tempRect.right = candBounds.right - AppConfig3.cipherMode;
            canvas.save();
            canvas.clipRect(tempRect);
            drawCandidates(canvas, l, candBounds.top, DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode());
            canvas.restore();
            tempRect.left = candBounds.left + AppConfig3.cipherMode;
            tempRect.right = l - AppConfig3.cipherMode;

            canvas.clipRect(tempRect);
            // The title box is one cell wide and ends at l, so it enters from the left as the
            // offset grows.
            left =  l  - candBounds.width();
        }

        //通知中心面板
        String str;
        int keyCode;
        // With no pending tag, the fixed notification-centre string is shown with key code -1;
        // otherwise the tag with the first key-code buffer entry.
        if (ImeUpdateNotifier.pendingTag == null) {
            str = inputController.imeService.getString(com.baidu.input_vivo.R.string.noti_center);
            keyCode = -1;
        } else {
            str = ImeUpdateNotifier.pendingTag;
            keyCode = ImeGlobal.keyCodeBuffer[0];
        }
        textPaint.setTextSize(textSize);
        if(candRenderer.getTextMode() != 0){
            int tmpWidth = candBounds.width() - (AppConfig3.cipherMode << 1);
            textPaint.setColor(candRenderer.getTextColor());
            // Enabled when the tag is shown or the key code is positive: full alpha and room kept
            // for the more icon; otherwise the text is drawn at alpha 0x88 with no icon room.
            boolean isEnable = (str.equals(ImeUpdateNotifier.pendingTag)) || keyCode > 0;
            int resWidth = 0;
            if (isEnable) {
                textPaint.setAlpha(0xff);
                resWidth = moreIcon.getWidth();
            } else {
                textPaint.setAlpha(0x88);
            }
            int textW = (int) textPaint.measureText(str);
            if (textW > tmpWidth - resWidth) {
                // 文本超过长度显示...
                int w = (tmpWidth - resWidth) / (int) textPaint.measureText(String.valueOf('田'));
                int index = w - 1;
                // Example: 200 px free and 20 px per full-width character give w = 10, so the
                // first 9 characters are kept and '...' appended.
                if (index > 0 && index < str.length()) {
                    str = str.substring(0, w - 1);
                }
                str = str + "...";

                textW = (int) textPaint.measureText(str);
            }
            // The shift binds after the subtractions, so this adds half of (width - text - icon),
            // centring the text in the box.
            left += candBounds.width() - textW - resWidth >> 1;
            textPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
            canvas.drawText(str, left, candBounds.centerY() + (textSize >> 1) - AppConfig3.cipherMode, textPaint);
            str.equals(ImeUpdateNotifier.pendingTag);
        }


        if(!candRenderer.isDefaultSkin()) {
            FacadeDrawer kagomeCellFacade = null;
            // This reads the focused entry again, with the same null check used above.
            if(candRenderer.getContext().stateHandler.getEntry(focusIndex) != null && candRenderer.getContext().stateHandler.getEntry(focusIndex).altStyle != null){
                kagomeCellFacade = candRenderer.getContext().stateHandler.getEntry(focusIndex).altStyle.getShape();
            }
            if(kagomeCellFacade != null){
                canvas.save();
                canvas.clipRect(candBounds);
                kagomeCellFacade.draw(canvas,textPaint, candBounds, FacadeState.NORMAL, (byte) 0);
                canvas.restore();
            }
        }
    }

    public void setWords(SuggestedWords paramSuggestedWords) {
        candList.setSuggestions(paramSuggestedWords);
    }

    /**
     * Wraps the region, theme and page type into a request and passes it to the layer. Calling
     * updateTouchState here also records in fromTouch whether the region is active.
     */
    public final void submitRequest(CandidateRegion context, CustomTheme scale, byte pageType, boolean dirty)
    {
        CandidateLayoutManager.CandidateRequest request = new CandidateLayoutManager.CandidateRequest(
                context,null, scale, pageType,
                updateTouchState(context),newModelHelper());
        setLayerValue(request);
    }

    /**
     * Set scale factor affecting candidate word size.
     *
     * @param scaleFactor resource adaptation scale factor.
     */
    public void setScale(float scaleFactor) {
        // Both branches give the icon scale times scaleFactor, since the 1.0F factors leave it
        // unchanged; only the portrait branch logs the values.
        if(candRenderer.isLandscape()) {
            resScale = CandIconManager.getCandIconScale() * 1.0F * 1.0F * scaleFactor;
        } else {
            resScale = CandIconManager.getCandIconScale() * 1.0F * scaleFactor;
            Log.i("bdimelog", "scale:" + scaleFactor + ", tmpResScale:" + resScale);
        }
    }

    @Override
    public void onRefresh(CandidateLayoutManager.CandidateRequest request) {
        int color;
        // Overlay mode erases the cache with one of two fixed colors chosen by night mode; with a
        // custom background the theme accent is used, except at night when the accent equals
        // -12304834.
        if (ImeGlobal.useOverlayColor()) {
            color = ImeGlobal.isNightMode() ? -419430401 : -872415232;
            clearCache(color);

        } else if (ImeGlobal.imeService != null && ThemeHolder.hasCustomBackground()
                && (!ImeGlobal.isNightMode()
                || (ImeGlobal.isNightMode() && -12304834 != ThemeHolder.getTheme().accentColor))) { // 使用原始背景颜色
            color = ThemeHolder.getTheme().accentColor;
            clearCache(color);
        }
        CandIconManager.updateScaleFactors();
        setScale(SettingsManager2.getInstance().getCandScale());
        SettingsManager2.getInstance().setWideMode(candRenderer.isLandscape() && !ThemeBarView.class.isInstance(this));
        updateFont(candRenderer.getContext());
        readCandIndexes();
        applyPanelTheme(DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode());

        FloatWindowController controller = ImeGlobal.imeService.getSceneManager();
        if (controller != null) {
            controller.setEnabled(true);
        }
    }

    /**
     * Adds a drag delta to the row offset and works out which page the bar's centre lands on. The
     * cell containing the centre gives page index / 4, limited to 1 when fast scroll is on, and 0
     * otherwise.
     */
    public final int computeScrollOffset(int stored) {
        // 更新偏移值
        int calStored = scrollOffset + stored;
        highlightState = stored;

        // Example: a 400 px area, scrollOffset -300 and delta 0 give a centre at 500 in row
        // coordinates; the cell there, say index 5, gives page 1. With no cell found, index ends
        // at 7, which is also page 1.
        int relativeOffset = (candBounds.width() >> 1) - calStored;
        int index = 0;
        if (relativeOffset > 0) {
            for (; index < 7; index++) {
                if (wordRects[index].contains(relativeOffset, 1)) {
                    break;
                }
            }
        }

        pageIndex = index / 4;
        if(pageIndex >= 0 && canFastScroll())
        {
            if (pageIndex > 1){
                pageIndex = 1;
            }
        }else {
            pageIndex = 0;
        }
        return calStored;
    }

    /**
     * Takes the font size from the locale set's label style, passes it through the font size
     * adjuster and pushes the result to the popup manager. The brand-word scale is the adjusted
     * size over the style size: a style of 40 px adjusted to 48 px gives 1.2.
     */
    public void updateFont(CandidateRegion context) {
        ChunkListener stateHandler = context.stateHandler;
        if (stateHandler != null) {
            short baseSize = -1;
            if (stateHandler.getLocaleSet() != null) {
                FacadeDrawer facade = StyleIndex.styleOf(context.stateHandler.getLocaleSet().labelRef);
                if (facade != null) {
                    this.textSize = (short) facade.fontSize;
                    baseSize = this.textSize;
                    onTextSizeChanged();
                }
            }
            this.textSize = (short) VoiceGlobal.getFontSizeAdjuster().adjust(this.textSize);
            CandPopupManager.getInstance().setTextSize(this.textSize);
            if (baseSize > 0) {
                BrandWordLxGlobal brandWord = BrandWordLxGlobal.INSTANCE;
                short size = this.textSize;
                brandWord.updateScale((float) size / baseSize, size);
            }
        }
    }

    /**
     * Routes a touch through the interceptors in order: the popup, the intercept config, the touch
     * delegate and the popup window; the first that consumes it ends the call. Otherwise the
     * subclass handlers get down, move and up, and the result says whether the event was used.
     */
    public final boolean handleTouchEvent(MotionEvent event) {
        if (CandPopupManager.getInstance().isShowing() && CandPopupManager.getInstance().onTouchEvent(event)) {
            return true;
        }
        if (TouchInterceptConfig.isEnabled() && touchInterceptor.onTouchEvent(event)) {
            return true;
        }
        if (CandTouchDelegate.getInstance().isActive()) {
            return CandTouchDelegate.getInstance().handleTouch(event);
        }
        if (CandPopupWindow.getInstance().isShowing() && CandPopupWindow.getInstance().dispatchTouch(event)) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean floating = ImeGlobal.isFloatingAllowed();
        boolean handled = false;
        if (floating) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downInCandArea = false;
                SwipeHandler swipe = this.swipeHandler;
                if (swipe != null && swipe.isReady()) {
                    downInCandArea = candRenderer.getCandArea().contains(x, y);
                }
            }
            // Swipes go to the swipe handler first; x positions are pushed to the shared stream
            // only during accessibility slide tracking and when more than 20 px from
            // lastReportedX, and the debounced subscriber then calls updateSelection.
            if (isSwipeEnabled()) {
                this.swipeHandler.onTouchEvent(event);
                AccessibilityHelper helper = ImeGlobal.accessibilityHelper;
                if (clickSubject != null && helper != null && helper.isSlideTracking() && Math.abs(event.getX() - lastReportedX) > 20.0F) {
                    clickSubject.onNext(Integer.valueOf((int) event.getX()));
                }
            }
        }
        // 0: down, 1: up, 2: move
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    // Any action other than down, up and move, such as cancel or a pointer action,
                    // only clears the touched candidate's edges.
                    int[] point = this.touchPoint;
                    point[0] = 0;
                    point[1] = 0;
                } else {
                    handled = onTouchMove(x, y, lastTouchX);
                }
            } else {
                handled = onTouchUp(x, y);
                // An up outside the candidate bounds closes the popup window unless it is pinned.
                if (!CandPopupWindow.getInstance().isPinned()) {
                    Rect bounds = candBounds;
                    if (bounds != null && !bounds.contains(x, y)) {
                        CandPopupWindow.getInstance().dismiss();
                    }
                }
            }
        } else {
            handled = onTouchDown(x, y);
            // While recording, a down on a key logs its code and edges; otherwise it logs -1
            // values and clears the edges.
            if (TouchRecorder.isRecording()) {
                if (hasTouchedKey()) {
                    short key = touchedKey;
                    int[] point = this.touchPoint;
                    TouchRecorder.record(1, event, key, point[0], point[1], -1, -1);
                } else {
                    int[] point = this.touchPoint;
                    point[0] = 0;
                    point[1] = 0;
                    TouchRecorder.record(1, event, -1, -1, -1, -1, -1);
                }
            }
        }
        // lastTouchX becomes the previous x for the next move and the origin used by onTouchUp.
        lastTouchX = x;
        return handled;
    }

    /**
     * Builds a resource key pair from the layout context, theme and slot, and applies it to the
     * current session if one exists. It then takes the candidate background style and item padding
     * from the locale set of the context's state handler.
     */
    public final void applyPanelTheme(CustomTheme scale,byte slotIndex)
    {
        inputController.helper =new ResourceKeyPair(candRenderer.getContext(),scale,slotIndex);
        if(inputController.getCurrentSession()!=null)
        {
            inputController.getCurrentSession().apply(inputController.helper);
        }
        CandidateRegion context =candRenderer.getContext();
        if(context!=null&&context.stateHandler!=null)
        {
            this.activeRect =StyleIndex.styleOf(context.stateHandler.getLocaleSet().backgroundRef);
            this.itemPadding=(short) context.stateHandler.getLocaleSet().itemPadding;
        }
    }

    /**
     * Only hit9's right edge is used: selected is widened to end where hit9 ends, and a null hit9
     * leaves it unchanged.
     */
    public void mergeRects(Rect selected, Rect hit8, Rect hit9) {
        if (hit9 != null) {
            selected.right = hit9.right;
        }
    }

    /**
     * Clears the interaction flags after input changes. Unless keepAnimation is set, the animation
     * stops and, in landscape, the style bar's selection is cleared. Unless keepPosition is set,
     * the scroll position and page go back to the start.
     */
    public void applyFlags(boolean keepAnimation, boolean keepPosition) {
        if (!keepAnimation) {
            stopAnimation();
            if(candRenderer.isLandscape()) {
                candidateStyle.clearSelection();
            }
        }
        if (!keepPosition) {
            animState2 = 0;
            scrollPosition = getLeadingOffset();
            resetPosition();
        }
        dragging = false;
        flinging = false;
        loaded = false;
        enabled = false;
        isFlinging = false;
        highlightState = 0;
    }

    /**
     * Feeds a drag delta to the candidate page and returns a code for the caller. During a drag
     * (state 5 or 6) the delta accumulates, and crossing zero flips the state, returning 8, 9, 12
     * or 13 by scroll direction. From rest, a delta within the shape threshold returns 4. A larger
     * one clamps the offset to the threshold and starts a drag, returning 10 to the left or 11 to
     * the right.
     */
    public final byte handleScrollDelta(int paramInt) {
        if (ImeGlobal.isFloatingAllowed()) {
            return 4;
        }
        switch (selectedIndex) {

            case 5:
                scrollOffset2 += paramInt;
                if (scrollOffset2 < 0) {
                    setSelectedIndex(6);
                    if (scrollDirection == 1) {
                        return 9;
                    }
                    return 13;
                }
                return 4;
            case 6:
                scrollOffset2 += paramInt;
                if (scrollOffset2 > 0) {
                    setSelectedIndex(5);
                    if (scrollDirection == 2) {
                        return 8;
                    }
                    return 12;
                }
                return 4;
        }
        // Example: a threshold of 20 and a delta of -30 set scrollOffset2 to -20, select state 6
        // and return 10.
        if (paramInt < 0 - ImeGlobal.cachedShapeType){
            scrollOffset2 = 0 - ImeGlobal.cachedShapeType;
        }else {
            if (paramInt <= ImeGlobal.cachedShapeType)
                return 4;
            scrollOffset2 =  ImeGlobal.cachedShapeType;
        }
        stopAnimation();
        resetCandState();
        if (paramInt < 0) {
            setSelectedIndex(6);
            return 10;
        }
        setSelectedIndex(5);
        return 11;
    }

    @Override
    public void initRenderParams(CandidateLayoutManager.RenderListener listener) {
        listener.setShowMore(getLastVisibleIndex() >= candList.getFixedCount() && (candList.isCandOn() || overflowed) && !(inputController.inputState.currentType == 33 && candList.getFixedCount() != 0 && !DeviceRomInfo.isCompatMode()));
        listener.setScrollPosition(scrollPosition);
        listener.setCandidateCount(candidateCount);
        listener.setVisible(true);
        listener.setHasContent(candList.hasContent() || candList.isCandOn() && !candList.isWordsEmpty());
        listener.setRtl(ImeGlobal.isRtl);
        listener.setNightMode(isNightMode());
        listener.setTextPaint(textPaint);
        listener.setBgPaint(bgPaint);
        listener.setScale(SettingsManager2.getInstance().getCandScale());
        listener.setWideMode(candRenderer.isLandscape() && !EmptyDrawableLayer.class.isInstance(this));

        if (candList.isCandOn() && candList.isWordsEmpty()) Logger5.info("bdimelog", "onInitRenderParams>>>candState words empty");
        if (!candList.isCandOn() && !candList.isWordsEmpty()) Logger5.info("bdimelog", "onInitRenderParams>>>candState isCandOn false");
    }

    @Override
    public void drawSelected(Canvas canvas, CustomTheme scale, int paramInt2, DrawState entry, boolean isRtl, Paint textPaint, Paint bgPaint) {
        bgPaint.setColorFilter(colorFilter);
        if (!candRenderer.isDefaultSkin() && paramInt2 == cachedCount) {
            candRenderer.getLogoRect().set(tempRect);
            touchY = tempRect.right;
        }

        // Under touch exploration on the keymap kind checked here, the accessibility list is
        // replaced by one back item spanning from 0 to the width hint and the status bar height,
        // unless it already holds exactly one item.
        if (ImeGlobal.accessibilityTipManager.isTouchExploration() && accessibilityItems != null && ImeGlobal.imeService != null&& ImeGlobal.imeService.keyboardView != null && CardUtilsKt.isKindZ(ImeGlobal.imeService.keyboardView.currentKeymap) && !VIVOUtils.isLegacyMode() && accessibilityItems.size() != 1) {
            accessibilityItems.clear();
            ViewRegion item = new ViewRegion("返回");
            int i = getCandWidthHint();
            item.setBounds(new Rect(0, 0,i, ImeGlobal.statusBarHeight));
            accessibilityItems.add(item);
        }
    }

    /**
     * Finds what a point hits in the bar: the logo, then the separator cell, then the first
     * visible data cell in index order; null when nothing is hit.
     */
    public CandidateHit hitTest(int x, int y) {

        if (candRenderer.hasLogo() && logoWidth > 0 && candRenderer.getLogoRect().contains(x, y)) {
            return CandidateHit.createDefault();
        }
        // The separator cell counts only in special keyboard mode, or with feature flag 9 outside
        // keyboard mode 2, and only when firstVisible is a valid index.
        if (candRenderer.getItemRects() != null && (isSpecialKeyboard() || ImeGlobal.featureFlags[9] && ImeGlobal.keyboardMode != 2) && firstVisible >= 0 && firstVisible < candRenderer.getItemRects().length && candRenderer.getItemRects()[firstVisible].contains(x, y))
            return CandidateHit.createSeparator();
        for (int i = 0; i <= candRenderer.getLastIndex(); i++) {
            if (candRenderer.getItemRects() != null && candRenderer.getItemRects()[i] != null && candRenderer.getItemVisible()[i] && candRenderer.getItemRects()[i].contains(x, y)) {
                DrawState entry = candRenderer.getContext().stateHandler.getEntry(i);
                // Cells with no data or a zero flag are skipped, so a later overlapping cell can
                // still take the hit.
                if (entry == null || entry.mFlag == 0) {
                    continue;
                }

                // On the focused cell while the icon row is shown, the hit is resolved per icon by
                // getButtonAt; elsewhere it carries the cell's data.
                return isSelected() && i == focusIndex ? getButtonAt(x) : CandidateHit.fromWordData(entry);
            }
        }
        return null;
    }

    @Override
    public final void drawBase(Canvas canvas) {
        candidateStyle.draw(canvas);
    }

    @Override
    public boolean accepts(DrawState entry) {
        if (DeviceRomInfo.isCompatMode()) {
            return true;
        }

        return !needsSmartPredict();
    }

    public void drawScrollBar(Canvas canvas, int paramInt) {
        if (candRenderer.getItemRects()[focusIndex] != null) {
            CandidateListener panel = this.candPanel;
            if (panel != null) {
                panel.draw(canvas, paramInt, ImeGlobal.scrollBarStyle);
            }
        }
    }

    /**
     * Draws the toolbar cell and advances one frame of its animation, chosen by selectedIndex;
     * nothing is drawn unless the icon row is shown and the focus cell is visible.
     */
    public final void drawCandidateRow(Canvas canvas, CustomTheme scale, byte entry) {
        Rect[] rects = candRenderer.getItemRects();
        if (isSelected() && candRenderer.getItemVisible()[focusIndex]) {
            tempRect.set(rects[focusIndex]);
            candBounds.set(rects[focusIndex]);
            switch (selectedIndex) {
                case 7:
                    drawCandidate(canvas, pageIndex2);
                    // Each frame moves the panel an eighth of the cell width: at 320 px that is 40
                    // px, so it arrives in eight frames, and dragState 1 lets advanceAnimation end
                    // the slide on the next tick.
                    pageIndex2 += candBounds.width() >> 3;
                    if (pageIndex2 > candBounds.width()) {
                        pageIndex2 = candBounds.width();
                        dragState = 1;
                    }
                    return;
                case 8:
                    drawCandidate(canvas, pageIndex2);
                    pageIndex2 -= candBounds.width() >> 3;
                    if (pageIndex2 < 0) {
                        pageIndex2 = 0;
                        dragState = 1;
                    }
                    return;
                case 11:
                    if (scrollOffset < scrollOffset2) {
                        if (fastScroll) {
                            // Steps of width / 36 when fast and width / 16 otherwise: a 360 px
                            // cell moves 10 or 22 px per frame, and the last step snaps to the
                            // target.
                            scrollOffset += candBounds.width() / 0x24;
                        } else {
                            scrollOffset += candBounds.width() / 0x10;
                        }
                        if (scrollOffset >= scrollOffset2) {
                            scrollOffset = scrollOffset2;
                            dragState = 1;
                        }
                        pendingRedraw = true;
                        if (scrollOffset == 0) {
                            // Reaching offset 0 while scrolling right restarts the bounce timer.
                            bounceTime = System.currentTimeMillis();
                        }
                    } else if (scrollOffset > scrollOffset2) {
                        if (fastScroll) {
                            scrollOffset -= candBounds.width() / 0x24;
                        } else {
                            scrollOffset -= candBounds.width() / 0x10;
                        }
                        if (scrollOffset <= scrollOffset2) {
                            scrollOffset = scrollOffset2;
                            dragState = 1;
                        }
                    }
                    drawCandidates(canvas, candBounds.left, candBounds.top, scale, entry);
                    return;
                default:
                    if (cachedIconType != 1) {
                        drawCandidates(canvas, candBounds.left, candBounds.top, scale, entry);
                    } else {
                        drawCandidate(canvas, pageIndex2);
                    }
                    return;
            }
        }
    }

    /**
     * Hover region for dispatchTouch: 1 over the candidate area while candidates are on (word
     * hover), 2 elsewhere (toolbar hover).
     */
    public byte getCandidateColorIndex(int x, int y) {
        return candList.isCandOn() && candRenderer.getCandArea().contains(x, y) ?
                (byte) 1 : (byte) 2;
    }

    /**
     * True only while icons are in load state 0 and the code's menu function has the highlight
     * color type.
     */
    public final boolean isHighlighted(short key) {
        int loadState = CandIconManager.getLoadState();
        boolean isHighlighted = false;
        if (loadState == 0) {
            MenuFunction menu = MenuFunctionCodes.functionFromCode(key);
            isHighlighted = menu != null && menu.getColorType() == MenuIconColorType.HIGHLIGHT;
        }
        return isHighlighted;
    }

    public static final void postCandidateRequest(TextDrawer drawer, boolean flag1, CandidateView3 candView, boolean isError, int x, int y, byte kind, int w, int h, CandidateHeader header, BitmapProvider provider) {
        // A null drawer passes a null facade to the render. The current front bitmap is the buffer
        // that the render reuses (or resizes), and its result becomes the new front bitmap.
        provider.setFrontBitmap(provider.renderBitmap(candView, flag1, isError, x, y, w, h, header, provider.getFrontBitmap(), drawer == null ? null : drawer.getFacade()));
    }

    /**
     * Codes 3847, 3849 and 3846 count only while a candidate is showing; applyTint draws them
     * faded, at alpha 0x30.
     */
    public boolean isSpecialKey(short key) {
        return ImeGlobal.isShowingCandidate && (key == 3847 || key == 3849 || key == 3846);
    }

    /**
     * Draws the live page from startX, clipped to [startX, endX] within the candidate area, with
     * full pinyin alpha.
     */
    public final void drawClipped(Canvas canvas, int startX, int top, int endX, int bottom) {
        canvas.save();
        canvas.clipRect(Math.max(startX, candRenderer.getCandArea().left), top, Math.min(endX, candRenderer.getCandArea().right), bottom);
        drawButtons(canvas, startX, top, 255);
        canvas.restore();
    }

    public final boolean isIndexVisible(int index) {
        return isIndexOverflow(index, advances);
    }

    /**
     * True when a candidate's right edge minus its half padding exceeds the candidate area width,
     * for example right 420, padding 10 and area 400; negative indexes give false.
     */
    public final boolean isIndexOverflow(int index, int[] advanceMap) {
        if (index < 0) {
            return false;
        } else {
            return (advanceMap[index * 5 + 1] - advanceMap[index * 5 + 4] > candRenderer.getCandArea().width());
        }
    }

    /**
     * Clamps n into the array: with 80 entries, 85 becomes 79 and -5 becomes 0; an empty array
     * leaves any non-negative n as it is.
     */
    public final int clampIndex(int[] progress, int n) {
        if(n>=progress.length && progress.length>0)
            n = progress.length-1;
        if(n<0)
            n=0;
        return n;
    }

    /**
     * Starts an icon-row scroll while the row is shown. Action 1 slides from page 1 back to page
     * 0, action 2 from page 0 to page 1, and both take 36 frames. Any other value scrolls to
     * paramInt over 16 frames. State 11 then lets drawCandidateRow step the offset while dragState
     * counts the frames down.
     */
    public final void startScrollAnimation(int paramInt, byte paramByte) {
        if(isSelected()) {
            fastScroll = paramByte != 0;
            switch (paramByte) {
                case 1:
                    pageIndex = 0;
                    scrollOffset2 = 0;
                    // A page is four cells wide, so cell 3's right edge plus the gap is the offset
                    // of the second page.
                    scrollOffset = -(wordRects[3].right + cellGap);
                    dragState = 36;
                    break;
                case 2:
                    pageIndex = 1;
                    scrollOffset2 = -(wordRects[3].right + cellGap);
                    scrollOffset = 0;
                    dragState = 36;
                    break;
                default:
                    scrollOffset2 = paramInt;
                    dragState = 16;
                    break;
            }
            setSelectedIndex(11);
            candParam.refresh((byte) 1, true);
        }
    }

    public void setAnimPhase(byte phase) {
        resetCandState();
        animateTo(phase);
    }

    /**
     * Counts a cloud candidate's exposure under event 50177 when it comes from association and
     * 50175 otherwise, keyed by the cloud id.
     */
    public final void logEvent(boolean paramBoolean, String paramString) {
        if (paramBoolean) {
            BehaviorLogger.getInstance().addCount(50177, paramString);
            return;
        }
        BehaviorLogger.getInstance().addCount(50175, paramString);
    }

    public static ImeInputController candRenderState;
    public static int globalFlag;
    public static PublishSubject<Integer> eventSubject;
    public LayoutState layoutState;
    public HintState hintState;
    public boolean dirty;
    public AnimatorSet animator;

    /**
     * Draws a list of candidates from a packed slot array (the live advances or the snapshot). For
     * each: the cell background, any highlight, then the item by its draw type, a trailing bitmap
     * and the index label. Every item also updates the cached touch region of its text.
     */
    public final void drawCandidates(Canvas canvas, int baseX, int baseY,
                                     int pinyinAlpha, CoreString[] strings,
                                     int[] advances, int i_count2) {
        Rect bscr = candRenderer.getRect();

        // The shift binds after the addition, so the baseline is (height + textSize) / 2 below
        // baseY: an 80 px bar with 40 px text gives 60, less cipherMode.
        final int candidateIdealTextBaseline = (bscr.height() + textSize >> 1) + baseY
                - AppConfig3.cipherMode;
        textPaint.setTextAlign(Paint.Align.LEFT);

        // Feature flag 78 is cleared at the start of every list draw.
        ImeGlobal.featureFlags[78] = false;

        // Each visible candidate takes five entries in advances:
        // left and right bound first, its type at +3 and its padding at +4.
        int whichSet = 0;
        Bitmap annotationBitmapAddition = null;
        for (int index = 0; index < i_count2; ++index) {
            CoreString cs = strings[index];
            // Null or unoccupied entries are skipped without moving whichSet; invisible ones still
            // step past their five-int slot.
            if (cs == null || !cs.isOccupted()) {
                continue;
            }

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
                // The last candidate's background stretches to the bar's full width, then
                // tempRect's right edge is set back so the text below uses the real cell.
                if (index + 1 == i_count2) {
                    tempRect.right = bscr.width();

                    activeRect.draw(canvas, textPaint, tempRect, FacadeState.NORMAL,
                            (byte) (DeviceLevel.getCurrentInputMode() > 0 ? 1 : 0));
                    // Restore its value
                    tempRect.right = advances[whichSet + 1] + baseX;
                } else {
                    activeRect.draw(canvas, textPaint, tempRect, FacadeState.NORMAL,
                            (byte) (DeviceLevel.getCurrentInputMode() > 0 ? 1 : 0));
                }
            }

            if (isActive) {
                int hilaited = candRenderer.getHighlightBgColor();

                // Flag 128 items and type 15 cloud items whose result type is 7 get no highlight
                // background.
                boolean trigger = !cs.hasFlag((short) 128);
                CloudOutputService cloudResult = cs.cloudOutputService;

                if (advances[whichSet + 3] == 15 &&
                        cloudResult != null && cloudResult.type == 7) {
                    trigger = false;
                }
                // A zero highlight color lets the style's pressed state draw the highlight;
                // otherwise a plain rect is filled in that color.
                if (0 == hilaited) {
                    if (null != activeRect && trigger) {
                        /* evaluate the facade */
                        activeRect.draw(canvas, textPaint, tempRect, FacadeState.PRESSED, (byte) 0);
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
                // The first candidate takes the first-text color when the input state is inactive
                // or nothing is chosen; others take the normal text color.
                color = (index == 0 && (!ImeGlobal.currentInputState
                        .isActive() || candidateIndex == -1)) ? candRenderer
                        .getFirstTextColor() : candRenderer.getTextColor();
            }
            // A zero color is applied too when the paint holds another color, and its alpha is
            // then raised to 255, giving opaque black.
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
            // Index -18 items take the pinyinAlpha argument, which every caller passes as 255.
            if (cs.index == -18) {
                textPaint.setAlpha(pinyinAlpha);
            }

            Rect anchorBounds = new Rect(tempRect);
            if (animating) {
                anchorBounds.left = tempRect.left + getSlotX(whichSet);
            }

            // Draw the item view for different types
            int tempWidth = 0;
            switch (advances[whichSet + 3]) {
                case 1:
                    tempWidth = drawEllipsizedText(canvas, txt, whichSet, textX,
                            candidateIdealTextBaseline, baseY, advances);
                    break;
                case 3:
                    // Type 3 shows at most 8 characters and always appends '...'.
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
                    // The icon box is 36 dp wide and 24 dp tall, centred vertically and shifted
                    // right by the half padding; the first candidate starts at the text x, the
                    // others at the cell's left.
                    rect.set(iconX + advances[whichSet + 4],
                            tempRect.top + (tempRect.height() - (int) (AppConfig3.getDensity() * 24)) / 2,
                            iconX + (int) (AppConfig3.getDensity() * 36) + advances[whichSet + 4],
                            tempRect.top + (tempRect.height() - (int) (AppConfig3.getDensity() * 24)) / 2 + (int) (AppConfig3.getDensity() * 24));

                    EmojiMoreIconManager.getInstance(candRenderState.imeService).drawMoreIcon(canvas, textPaint, rect, colorStyle, boldStyle, 1.0f);

                    // Restore text paint
                    textPaint.setTextSize(size);
                    annotationBitmapAddition = null;
                    break;
                }
                case 6: {
                    String emojiStr = "";
                    if (cs.value.contains("×")) {
                        emojiStr = cs.value.substring(cs.value.indexOf("×"));
                    }
                    // Emoji scale is text size over cell height: 40 over 80 gives 0.5. Text from
                    // the '×' sign onward is passed with the emoji.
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
                    // The placeholder bitmap is scaled by the settings scale and centred in the
                    // cell.
                    int width = (int) (bmp.getWidth() * SettingsManager2.getInstance().getScale());
                    int height = (int) (bmp.getHeight() * SettingsManager2.getInstance().getScale());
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
                        // For the first candidate with a positive cursor position, drawSegments2
                        // draws that many leading characters at full alpha and the rest dimmed; a
                        // position of 0 draws all of it at full alpha.
                        int candTextSize = candRenderState.getProvider().getCursorPos();

                        if (index == 0 && candTextSize >= 0) {
                            drawSegments2(canvas, txt, textX, candidateIdealTextBaseline, 0, candTextSize, candTextSize);
                        } else {
                            textPaint.setAlpha(255);
                            canvas.drawText(txt, textX, candidateIdealTextBaseline, textPaint);
                        }
                    }

                    // tempWidth is the text width of items that get a trailing bitmap, so the
                    // bitmap is placed after the text; pinyin items also draw their pinyin there.
                    // It stays 0 for the rest.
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
                        if (cs.isTopKp() || cs.isTopChChor()) {
                            tempWidth = measureCoreString(cs, textPaint);
                        } else if (txt != null) {
                            tempWidth = (int) textPaint.measureText(txt);
                        }
                    }
                    break;
                }
            }

            // Index -27 draws the operating badge; flag 1 and contract associates get pop icon 7;
            // cloud-cache and prefetch marks get the left bitmap; the other items get none.
            if (-27 == cs.index) {
                drawOperating(canvas, color);
            } else if (!cs.hasFlag((short) 1) && !cs.isContractAssociate()) {
                if (cs.need2MarkCloudCache()) {
                    annotationBitmapAddition = getLeftBitmap();
                    if (null != annotationBitmapAddition) {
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
                annotationBitmapAddition = PopIconManager.getInstance().getIconBitmap(7);
                if (null != annotationBitmapAddition) {
                    textX += tempWidth;
                }
            }

            if (null != annotationBitmapAddition) {
                // Trailing bitmaps sit one density unit below the cell top, at the x just past the
                // text.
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
     * Draws the pinyin at half size, raised by half the text size, starting at x2. The paint stays
     * at half size; drawCandidates and drawCandidate set the full size again before the next text.
     */
    public final void drawPinyin(Canvas canvas, int x2, int y2, CoreString cs) {
        textPaint.setTextSize(textSize >> 1);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(cs.getPinyinStr(), x2, y2 - (textSize >> 1)
                + AppConfig3.cipherMode, textPaint);
    }

    /**
     * Draws one candidate from a measured layout item instead of a packed slot; the item steps
     * match drawCandidates, with its own rules for the chosen state and colors.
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

        // With an animation running, the chosen state follows candidateIndex; otherwise the
        // withAnimation argument. While the input state is active or the screen is split,
        // candidateIndex decides, and the first candidate counts as chosen when none is.
        boolean selected = animating ? candidateIndex == index
                : withAnimation;
        if (ImeGlobal.currentInputState.isActive()
                || ImeGlobal.isSplitScreen()) {
            selected = candidateIndex == index;
            if (candidateIndex < 0 && index == 0) {
                selected = true;
            }
        }
        // Here the highlight background is only drawn in night mode, and only while no slide is
        // running.
        boolean isActive = (selected && isNightMode() && selectedIndex == 0 && (txt != null));

        tempRect.set(drawX, baseY, ms.getRight() + baseX,
                bscr.height() + baseY);

        /* cache the text regions */
        if (null != candWordSlot) {
            TouchRegionCache.updateText(cs, ms.getLeft() + bscr.left
                    + candWordSlot.getCount(), ms.getRight() + bscr.left
                    + candWordSlot.getCount());
        }

        if (null != activeRect) {
            activeRect.draw(canvas, textPaint, tempRect, FacadeState.NORMAL,
                    (byte) (DeviceLevel.getCurrentInputMode() > 0 ? 1 : 0));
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
                    activeRect.draw(canvas, textPaint, tempRect,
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

        if (ImeGlobal.currentInputState.isActive()
                && candidateIndex >= 0) {
            color = isActive ? candRenderer.getSelectedTextColor()
                    : candRenderer.getTextColor();
        }

        // Unlike drawCandidates, a zero color leaves the paint's color as it was.
        if (0 != color) {
            textPaint.setColor(color);
        }

        textPaint.setAntiAlias(true);

        int textX = drawX + ms.getPadding();
        // While animating, the text moves right by the width of '0.' at label size, leaving room
        // for the index label.
        if (animating) {
            textX = (int) (textX + measureDotWidth());
        }

        textPaint.setTextSize(textSize);
        if (cs.index == -18) {
            textPaint.setAlpha(255);
        }

        if (animating) {
            tempRect.left += getSlotX(0);
        }

        int tempWidth;
        switch (ms.getType()) {
            case 1:
                tempWidth = drawEllipsizedText(canvas, txt, 0, textX, candidateIdealTextBaseline, baseY, advances);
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
                // The icon box uses the padding of slot 0 in advances, not the padding of this
                // item's measure.
                rect.set(iconX + advances[4],
                        tempRect.top + (tempRect.height() - (int) (AppConfig3.getDensity() * 24)) / 2,
                        iconX + (int) (AppConfig3.getDensity() * 36) + advances[4],
                        tempRect.top + (tempRect.height() - (int) (AppConfig3.getDensity() * 24)) / 2 + (int) (AppConfig3.getDensity() * 24));

                EmojiMoreIconManager.getInstance(candRenderState.imeService).drawMoreIcon(canvas, textPaint, rect, colorStyle, boldStyle, 1.0f);

                // Restore text paint
                textPaint.setTextSize(size);
                tempWidth = 0;
                break;
            }
            case 5:
            case 15: {
                if (cs.isCloudType()) {
                    CloudOutputService cloudResult = cs.cloudOutputService;
                    // Type 6 cloud results are not drawn while the cache is enabled.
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
                if (AccessibilityHelper3.isEnabled()) {
                    // applyBounds keeps the emoji's bounds as the accessibility focus bounds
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
                int width = (int) (isBmp.getWidth() * SettingsManager2.getInstance().getScale());
                int height = (int) (isBmp.getHeight() * SettingsManager2.getInstance().getScale());
                Rect toRect = new Rect(tempRect.centerX() - (width / 2), tempRect.centerY() - (height / 2), tempRect.centerX() + (width / 2), tempRect.centerY() + (height / 2));
                canvas.drawBitmap(isBmp, null, toRect, textPaint);
                tempWidth = 0;
                break;
            }
            default: {
                float size = textPaint.getTextSize();

                // Move the baseline up and shrink the text when it would not fit in the panel
                Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                if (getPanelRect().bottom - fontMetrics.descent - 1 < candidateIdealTextBaseline) {
                    candidateIdealTextBaseline = getPanelRect().bottom - fontMetrics.descent - 1;
                    int avaliableHeight = candidateIdealTextBaseline - getPanelRect().top;
                    if (avaliableHeight < fontMetrics.descent - fontMetrics.ascent) {
                        // Example: a panel from 0 to 60, ascent -40 and descent 10 put the
                        // baseline at 49, leaving 49 px for a 50 px font, so the size drops by
                        // half of the 1 px shortfall.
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
                    int candTextSize = candRenderState.getProvider().getCursorPos();

                    if (index == 0 && candTextSize >= 0) {
                        drawSegments2(canvas, txt, textX, candidateIdealTextBaseline, 0, candTextSize, candTextSize);
                    } else {
                        canvas.drawText(txt, textX, candidateIdealTextBaseline, textPaint);
                    }
                }

                // The possibly reduced size is restored before widths are measured for the
                // trailing bitmap.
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
                bitmap = PopIconManager.getInstance().getIconBitmap(7);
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
     * Draws the candidate's index label, only while an animation runs, at label size and at the
     * slot's label offset from drawX. In day mode the active candidate is also underlined, from
     * the label to the cell's right edge less its padding, two cipherMode units below the
     * baseline.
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

            textPaint.setAlpha(255);
            float left = labelX;
            canvas.drawText(text, left, y, textPaint);

            // Underline the label of the selected candidate
            if (!isNightMode() && active) {
                // Two cipherMode units below the baseline, wide enough to span from the label to
                // the cell's inner right edge.
                float lineY = (AppConfig3.cipherMode << 1) + y;
                canvas.drawLine(left, lineY, endOffset + candBaseX - beginOffset, lineY, textPaint);
            }
        }
    }

    /**
     * Tints a nine-patch image. The bitmap's alpha mask is drawn through a nine-patch, with a
     * paint of the given color at alpha 204, onto a new ARGB bitmap of the same size. That bitmap
     * is then wrapped with the same chunk. Drawing at the source's own size keeps the stretch
     * areas where the chunk says they are.
     */
    public final NinePatch createNinePatch(Bitmap bitmap, byte[] chunks, int color) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAlpha(204);

        final NinePatch patch = new NinePatch(bitmap.extractAlpha(), chunks, null);
        patch.setPaint(paint);

        Bitmap tinted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        patch.draw(new Canvas(tinted), new RectF(0, 0, width, height));

        return new NinePatch(tinted, chunks, null);
    }

    public byte emojiStyle;
    public final int[] cursorPos2;
    
    public CandidateRenderer2 candidateRenderer;

    /**
     * Draws text in up to three alpha bands from x = side: the part before cursor dimmed (0x88),
     * the next hint characters at full alpha, the rest dimmed. Example: 'abcdef' with cursor 0 and
     * hint 3 draws 'abc' full and 'def' dim. A posHint of 0 or less draws everything full, and the
     * paint ends at full alpha.
     */
    public final void drawSegments2(Canvas canvas, String cand, int side, int top, int cursor, int hint, int posHint) {
        if(posHint <= 0) {
            textPaint.setAlpha(255);
            canvas.drawText(cand, side, top, textPaint);
            return;
        }
        
        int pre = side;
        String hi = cand;
        
        if(cursor > 0 && cursor < hi.length()) {
            hi = cand.substring(0, cursor);
            textPaint.setAlpha(0x88);
            canvas.drawText(hi, side, top, textPaint);
            pre = (int) (side + textPaint.measureText(hi));
            cand = cand.substring(cursor);
        }
        if(hint > 0 && hint < cand.length()) {
            hi = cand.substring(0, hint);
            textPaint.setAlpha(0xff);
            canvas.drawText(hi, pre, top, textPaint);
            pre = (int) (pre + textPaint.measureText(hi));
            
            hi = cand.substring(hint);
            textPaint.setAlpha(0x88);
            canvas.drawText(hi, pre, top, textPaint);
        } else {
            if(hint >= cand.length()) {
                textPaint.setAlpha(0xff);
                canvas.drawText(cand, pre, top, textPaint);
            } else {
                textPaint.setAlpha(0x88);
                canvas.drawText(cand, pre, top, textPaint);
            }
        }
        
        textPaint.setAlpha(0xff);
    }
    
    /**
     * Fits text into the slot's content width (info[type + 2]). It first searches for the largest
     * size above baseTextSize that still fits. If the text stays too wide, it breaks the text onto
     * two lines around the bar's middle, or into one line with a leading '...' in ellipsize mode.
     * Returns the drawn width used to place trailing bitmaps.
     */
    public final int drawEllipsizedText(Canvas canvas, String text, int type, int left, int top, int center, int[] info) {
        int textSizeTmp = baseTextSize;
        textPaint.setTextSize(textSizeTmp);
        int w = (int) textPaint.measureText(text);
        int width = info[type + 2];
        if(w < width) {
            // Grows by step while narrower and on overshoot shrinks by step and halves it, until
            // step is no more than minTextSize; textSize 40, base 30 and min 2 start with step 5.
            // Text still too wide backs off one step, but not below baseTextSize.
            int step = Math.max(Math.abs(textSize - baseTextSize) >> 1, minTextSize);
            while(step > minTextSize) {
                if(w < width) {
                    textSizeTmp += step;
                } else if(w > width) {
                    textSizeTmp -= step;
                    step >>= 1;
                } else {
                    break;
                }
                textPaint.setTextSize(textSizeTmp);
                w = (int) textPaint.measureText(text);
            }
            if(w > width) {
                textSizeTmp = Math.max(textSizeTmp - step, baseTextSize);
                textPaint.setTextSize(textSizeTmp);
                w = (int) textPaint.measureText(text);
            }
        }
        // The provider's cursor position decides the alpha bands for the first slot (type 0); -1
        // draws plain text.
        int cursor = candRenderState.getProvider().getCursorPos();
        if(w > width) {
            int ellipsisWidth = (int) textPaint.measureText(String.valueOf('\u7530'));// width of one full-width character
            int vertical;
            boolean lefted;
            int index;
            int baseY;
            StringBuilder combiner = new StringBuilder();
            baseY = center + (candRenderer.getBounds().height() >> 1) - AppConfig3.cipherMode;
            char c[] = new char[] {0};
            // lefted means the text is wider than twice the room less one character, so the tail
            // is kept and read backwards from the end.
            lefted = (w >> 1) + ellipsisWidth > width;
            if(lefted) {
                index = text.length() - 1;
                baseY += textSizeTmp; //意思是从文本长度的末尾开始截取直到宽度足够为止
            } else {
                index = 0;
            }
            // In ellipsize mode the single line uses the normal baseline; otherwise the first line
            // sits on the bar's middle, one size lower for tail lines.
            boolean ellipsized = ImeGlobal.isEllipsizeMode();
            if(ellipsized) {
                vertical = center + ((candRenderer.getBounds().height() + textSize) >> 1) - AppConfig3.cipherMode; //ellipsize缩短
            } else {
                vertical = baseY;
            }
            int tmpWidth = 0, measured = 0, lineWidth = 0;
            // Collects characters until their summed width reaches the room, counting ASCII by
            // measure and other characters as one full-width character. A character's width is
            // checked before the character is added, so the line never exceeds the room.
            do {
                lineWidth += measured;
                
                if(lineWidth >= width) {
                    break;
                }
                if(c[0] != 0) {
                    if(lefted) {
                        combiner.insert(0, c[0]);
                        index--;
                    } else {
                        combiner.append(c[0]);
                        index++;
                    }
                }
                c[0] = text.charAt(index);
                if(c[0] > 0 && c[0] < 0x80) {
                    measured = (int) textPaint.measureText(c, 0, 1);
                } else {
                    measured = ellipsisWidth; // non-ASCII characters count as full width
                }
            } while(lefted ? index != 0 : index != text.length() - 1);
            
            // In ellipsize mode the one drawn line starts with '...'; otherwise a second line
            // follows.
            if(ellipsized) {
                combiner.insert(0, "...");
            }
            
            if(type == 0 && cursor >= 0) {
                drawSegments2(canvas, combiner.toString(), left, vertical, 0, lefted ? cursor - index - 1 : cursor, cursor);
            } else {
                canvas.drawText(combiner.toString(), left, vertical, textPaint);
            }
            if(ellipsized) {
                tmpWidth = (int) textPaint.measureText(combiner.toString());
            } else {
                String tmp = combiner.toString();
                combiner = new StringBuilder();
                // Tail case: the first line was drawn one size below, so the earlier part goes one
                // size above, filled backwards from index until it fits after the leading '...'.
                if(lefted) {
                    baseY = vertical - textSizeTmp;
                    lineWidth = ellipsisWidth;
                    while(true) {
                        lineWidth += measured;
                        
                        if(lineWidth >= width) {
                            break;
                        }
                        if(c[0] != 0) {
                            combiner.insert(0, c[0]);
                            index--;
                        }
                        if(index < 0) {
                            break;
                        }
                        
                        c[0] = text.charAt(index);
                        if(c[0] > 0 && c[0] < 0x80) {
                            measured = (int)textPaint.measureText(c, 0, 1);
                        } else {
                            measured = ellipsisWidth; // non-ASCII characters count as full width
                        }
                    }
                    
                    combiner.insert(0, "...");
                    
                    tmp = combiner.toString();
                } else {
                    // Head case: the rest of the text from index goes on a line one size below,
                    // without a width limit.
                    combiner.append(text.substring(index));
                    baseY = vertical + textSizeTmp;
                }
                
                if(type == 0 && cursor >= 0) {
                    if(lefted) {
                        // measured is reused as the dimmed prefix length for drawSegments2: 3
                        // keeps the '...' prefix dimmed on the tail's upper line.
                        measured = 3;
                    } else {
                        measured = 0;
                    }
                    drawSegments2(canvas, combiner.toString(), left, baseY,measured,lefted ? cursor - index - 1 : cursor - tmp.length(), cursor);
                } else {
                    canvas.drawText(combiner.toString(), left, baseY, textPaint);
                }
                
                // Returns the width of the line with '...' in the tail case and of the first line
                // in the head case.
                tmpWidth = (int) textPaint.measureText(tmp);
            }
            return tmpWidth;
        }
        
        if(type == 0 && cursor >= 0) {
            drawSegments2(canvas, text, left, top, 0, cursor, cursor);
        } else {
            canvas.drawText(text, left, top, textPaint);
        }
        // Text that fits is drawn at top on one line, and its measured width is returned.
        return w;
    }

    /**
     * Lays out one candidate into the five-int slot at endPosition (candidate index times five),
     * starting at startPosition. Returns the new right edge, or -1 when the candidate is
     * unavailable, unmeasurable or does not fit and layout must stop. candidateCount2 counts each
     * candidate placed, and overflowed records whether the last one fitted.
     */
    public final int layoutCandidate(int endPosition, int startPosition, CoreString word, int singleCandidateWidth, int singleTextWidth) {
        advances[endPosition] = startPosition;
        if (!word.isAvailable()) {
            return -1;
        }
        if (!word.isVisible()) {// invisible candidate takes no width
            advances[endPosition] = startPosition;
            advances[endPosition + 1] =  startPosition;
            advances[endPosition + 2] =  0;
            advances[endPosition + 3] =  14;
            advances[endPosition + 4] =  0;
            candidateCount2++;
            return advances[endPosition + 1];
        }
        int displayWidth;
        // Each branch stores a draw type at +3 and computes the content width: 17 cloud
        // placeholder, 13 more-emoji icon at 36 text units, 16 emoji text, the emoji metrics type,
        // 15 cloud, and 0 for ordinary text.
        if (word.isCloudPlaceholder()) {
            advances[endPosition + 3] = 17;  //云候选placeholder
            displayWidth = (int) (getRightBitmap().getWidth() * SettingsManager2.getInstance().getPlaceholderScale());
        } else if (word.hasFlag((short) 128)) {
            advances[endPosition + 3] = 13;
            displayWidth = (int) (36 * AppConfig3.getTextSize());
        } else if (word.hasFlag((short) 512)) {
            advances[endPosition + 3] = 16;
            displayWidth = EmojiTextRenderer.measure(word, textPaint, null);
        } else if (word.isEmoji()){
            int info[] = CharClassifier.getEmojiMetrics(word, true, textPaint, emojiStyle);
            advances[endPosition + 3] = info[0];
            displayWidth = info[1];
            if (info[0] == 6) {
                // Type 6 emoji shrink by text size over bar height: a 60 px emoji with 40 px text
                // in an 80 px bar becomes 30 px.
                displayWidth = (int) (displayWidth * ((float) textSize / candRenderer.getBounds().height()));
            }
            if(DeviceRomInfo.needsWidthAdjust()){
            	displayWidth = DeviceRomInfo.adjustWidth(displayWidth);
            }
            // A width of -1 from the emoji metrics or the width adjuster aborts the layout of this
            // candidate.
            if(displayWidth == -1)
            	return -1;
        } else if (word.isCloudType()) {  //cloud candidate
            CloudOutputService cloudOutputService = word.cloudOutputService;
            advances[endPosition + 3] = 15;
            displayWidth = (null != cloudOutputService && (cloudOutputService.type != 6 || !CandidateFilter.getInstance().isBlocked())) ?
                    CloudTextMeasurer.measure(cloudOutputService, textPaint, candRenderer.getBounds()) : 0;
        } else {
        	String value = word.value;
            if(word.isTopKp() || word.isTopChChor()) {
            	displayWidth = measureCoreString(word,textPaint);
            } else {
            	if(word.isYan() || word.isYanLX()) {
            		float textSizeTmp = textPaint.getTextSize();
                    textPaint.setTextSize(0.7f * textSizeTmp);
                    displayWidth = (int) textPaint.measureText(value);
                    textPaint.setTextSize(textSizeTmp);
            	} else {
            		displayWidth = (int) textPaint.measureText(value);
            	}
                if(word.hasFlag((short) 2)) {
                    // Pinyin adds half the width of '(' for each pinyin character: 6 characters
                    // with a 10 px '(' add 30 px.
                    displayWidth += ((int)textPaint.measureText(String.valueOf('(')) * word.getPinyinStr().length()) >> 1;
                } else if(word.need2MarkCloudCache()) {
                    displayWidth  += getLeftBitmap().getWidth();
                } else if (word.isCloudPreFetchTag()) {
                    displayWidth  += getLeftBitmap().getWidth();
                } else if (word.hasFlag((short) 1) || word.isContractAssociate()) {
                    displayWidth += DeviceLevel.getBitmap((byte) 7).getWidth();
                } else if(word.isTriggerWord()) {
                    displayWidth += BrandWordLxGlobal.Companion.getIconWidth(word) + BrandWordLxGlobal.Companion.measureText(word,textPaint); // bitmap width + text width
                    // fills left/top/right/bottom padding
                    BrandWordLxGlobal.Companion.getPadding(word,cursorPos2);
                    displayWidth += cursorPos2[0] + cursorPos2[2];// left and right padding
                }
            }
            if (-27==word.index&&OperatingIconCache.hasBean()){
            	if (1 == OperatingIconCache.getBeanType()){ // 显示文字类型
            		float textSizeTmp = textPaint.getTextSize();
            		float ordinateS = textSizeTmp - AppConfig3.getTextSize() * 0.0f / AppConfig3.baseSize;
            		textPaint.setTextSize(ordinateS);
            		displayWidth += OperatingIconCache.getTextWidth(textPaint);
            		textPaint.setTextSize(textSizeTmp);
            	}else if (OperatingIconCache.getBeanType() == 0){
            		displayWidth += OperatingIconCache.getIconWidth();
            	}
            }
            // On a fixed grid, items with a trailing mark reserve the mark's width here, because
            // the grid rounding below adds no separate padding for it.
            if (singleTextWidth > 0) { // for singleTextWidth
            	if (word.hasFlag((short) 1) || word.isContractAssociate()) {
                    displayWidth += DeviceLevel.getBitmap((byte) 7).getWidth();
                } else if (word.index == -18) {
                    displayWidth  += getLeftBitmap().getWidth();
                } else if(word.need2MarkCloudCache()) {
                    displayWidth  += getLeftBitmap().getWidth();                    
                } else if (word.isCloudPreFetchTag()) {                       
                    displayWidth  += getLeftBitmap().getWidth();                                            
                }
            }
            // Text items end as type 0 here, even after the extras were added.
            advances[endPosition + 3] = 0;
        }
        
        displayWidth=resolveIndex(endPosition, displayWidth);
        advances[endPosition + 2] =  displayWidth;
            
        int limit;
        if (displayWidth > 0) {
            if (singleTextWidth > 0) {
                // On a grid the width rounds up to the next whole cell: 70 px with 32 px cells
                // becomes 96, leaving 26 px of padding, 13 on each side.
                displayWidth = (displayWidth / singleTextWidth + 1) * singleTextWidth;
                limit = displayWidth - advances[endPosition + 2];
            } else {
                // Without a grid, the item gets singleCandidateWidth plus itemPadding added, half
                // of it on each side (+4).
                displayWidth += (limit = singleCandidateWidth + itemPadding);
            }
        } else {
            limit = 0;
        }
        int width = displayWidth + startPosition;
        advances[endPosition + 4] = limit >> 1;
        advances[endPosition + 1] = width;
        
        // Overflow past the bar width: the rules below either cut the first candidate down to the
        // bar width or stop the layout with -1.
        if (width > candRenderer.getBounds().width()) {
	        // local is the total side padding: two cipherMode units on a grid, itemPadding
	        // otherwise; a cut first candidate keeps local >> 1 on each side.
	        int local = singleTextWidth > 0 ? AppConfig3.cipherMode << 1 : itemPadding;
	        //can limit
	         if(word.canLimit() && ! word.isEn()){
	        	// A limitable Chinese first candidate is cut to the bar and drawn ellipsized (type
	        	// 1). A later one ends the layout, and is counted one more only without a grid and
	        	// while the page can scroll.
	        	if (0 == endPosition && word.isCh()) {
	        		width = candRenderer.getBounds().width();
	                advances[endPosition + 1] = width;
	        		advances[endPosition + 2] = width - startPosition - local;
	        		if (singleTextWidth > 0 && word.index == -18) {
          				advances[endPosition + 2] -= getLeftBitmap().getWidth();
          	        }
	        		advances[endPosition + 4] = local >> 1;
	        		advances[endPosition + 3] = 1;
	        	} else {
	        		if (singleTextWidth > 0) {
	        			return -1;
	        		} else {
	        			if (canScrollPage()) {
	        				candidateCount2 ++;
	        			}
                        overflowed = false;
	        			return -1;
	        		}
	        	}
	        } else if (word.index==-18) {
				// An index -18 first candidate is cut to the bar as type 5, minus the left bitmap
				// on a grid; a later one gets type 8 and ends the layout without being counted.
				width = candRenderer.getBounds().width();
	            advances[endPosition + 1] = width;
	            if (0==endPosition){
	            	advances[endPosition + 2] = width - startPosition - local;
	            	if (singleTextWidth > 0) {
          				advances[endPosition + 2] -= getLeftBitmap().getWidth();
          	        }
					advances[endPosition + 4] = local >> 1;
					advances[endPosition + 3] = 5;
	            }else{
	            	advances[endPosition + 3] = 8;
	            	return -1;
	            }
			}else {
			    // Any other first candidate is cut to the bar as type 1, keeping its cloud type 15
			    // if it has one; a later one ends the layout, counted one more while the page can
			    // scroll.
			    if (0 == endPosition) {
			    	width = candRenderer.getBounds().width();
                    advances[endPosition + 1] = width;
                    if (advances[endPosition+ 3] != 15) {//不是云标志
                        advances[endPosition + 2] = width - startPosition - local;
                        advances[endPosition + 4] = local >> 1;
                        advances[endPosition + 3] = 1;
                    }
                } else {
	                if (canScrollPage()) {
	                    candidateCount2 ++;
	                }
                    overflowed = false;
	                return -1;
	            }
			}
         }
         // The candidate fits or was cut: it is counted, the row is marked overflowed, cloud
         // exposures are logged, and its right edge is returned.
         candidateCount2 ++;
         overflowed = true;
         if (-1 != width && word.isCloudType() && !ImeGlobal.isCloudLogDisabled()) {
             CloudOutputService cloudOutputService = word.cloudOutputService;
             if (null != cloudOutputService) {
                 logEvent(cloudOutputService.isInAssociate, String.valueOf(cloudOutputService.id));
             }
         }
         return width;
    }
    
    public final CandidateMeasure createLayoutItem(int type, int start, int end, int bodyWidth, int paddingLeft) {
        return new CandidateMeasure(type, start, end, bodyWidth, paddingLeft);
    }

    /**
     * Draws a trigger word: an optional rounded or bitmap background, a brand icon, the word in
     * its style color and, for ads, a small label. isPaintAlpha draws it at 70 percent alpha as
     * the highlighted state. The paint's color and alpha are restored at the end.
     */
    public void drawTriggerWord(Canvas canvas, CoreString word, Rect rect, int left, int top, boolean isPaintAlpha) {
        boolean isDarkTheme = ModuleManager2.get(SkinService.class).getChecker().check();
        // The text's right edge mirrors its left inset: rect 0 to 200 with text starting at 10
        // gives 190.
        int txtRight = rect.right - (left - rect.left);
        boolean isTriggerWord = BrandWordLxGlobal.Companion.hasBackground(word);
        RectF rectf = new RectF();
        if (isTriggerWord) {
            // Vertical and side paddings come from cursorPos2, which layoutCandidate and
            // measureLayoutItem fill, so they are those of the last trigger word measured.
            rectf.set(left, rect.top + cursorPos2[1], txtRight, rect.bottom - cursorPos2[3]);
            int color = textPaint.getColor();
            int alpha = textPaint.getAlpha();
            textPaint.setAlpha(255);
            if(BrandWordLxGlobal.Companion.isColorBackground(word)) {//背景色
                Shader shader = textPaint.getShader();
                // In day themes, items that follow the icon color get that color at alpha 15
                // instead of their own background colors.
                if(!isDarkTheme && word.isNeedIconColor) {
                    textPaint.setColor(candRenderer.getIconColor());
                    textPaint.setAlpha(15);
                } else {
                    if(BrandWordLxGlobal.Companion.isSolidBackground(word)) {
                        textPaint.setColor(word.triggerWordStyle.bgColor1);
                    } else {
                        textPaint.setShader(new LinearGradient(rectf.left, 0.0f, rectf.right, 0.0f, word.triggerWordStyle.bgColor1, word.triggerWordStyle.bgColor2, Shader.TileMode.CLAMP));
                    }
                }
                // The background alpha is scaled from the current alpha, so a faded paint fades
                // further.
                if (isPaintAlpha) textPaint.setAlpha((int) (textPaint.getAlpha() * 0.7f));
                // A 100 px corner radius gives round ends on backgrounds up to 200 px tall; the
                // paint's shader is restored after drawing.
                canvas.drawRoundRect(rectf, 100, 100, textPaint);
                textPaint.setShader(shader);
            } else { //背景图
                Bitmap triggerWordBg = BrandWordLxGlobal.Companion.getBackgroundBitmap(word);//获取背景图
                if(null != triggerWordBg && !triggerWordBg.isRecycled()){
                    ColorFilter filter = textPaint.getColorFilter();
                    if (isPaintAlpha)
                        textPaint.setAlpha((int) (textPaint.getAlpha() * 0.7f));
                    canvas.drawBitmap(triggerWordBg, null, rectf, textPaint);
                    textPaint.setColorFilter(filter);
                }
            }
            textPaint.setColor(color);
            textPaint.setAlpha(alpha);
        }
        left += cursorPos2[0];//左侧空位宽度
        int leftTxtWidth = left;
        int leftPaddingStart = leftTxtWidth;
        int iconWidth = BrandWordLxGlobal.Companion.getIconWidth(word);//图标宽度
        int iconHeight = BrandWordLxGlobal.Companion.getIconHeight(word);//图标高度
        // A device check moves the icon and text box down by 3 text-scale units; other devices use
        // 0.
        int displacement = (DeviceRomInfo.isXiaomi() ? (int) (AppConfig3.getTextSize() * 3.0f
                / AppConfig3.baseSize) : 0);
        int iconTop = (int) (top - Math.abs(textPaint.getFontMetrics().ascent) 
                   - Math.abs(textPaint.getFontMetrics().leading) + displacement);//文本top
        int baseLine = (int) (top + Math.abs(textPaint.getFontMetrics().descent) + displacement);//文本底部
        // The icon is centred between the text's top and bottom: a box from 20 to 60 with a 24 px
        // icon leaves 8 px above it.
        int paddingVertical = (baseLine - iconTop - iconHeight) / 2;
        iconTop += paddingVertical;
        rectf.left = leftPaddingStart;
        rectf.top = iconTop;
        rectf.right = leftPaddingStart + iconWidth;
        rectf.bottom = rectf.top + iconHeight;
        int rightPaddingStart = (int) rectf.right;//以下都是文本右侧
        int txtTotalWidth = rightPaddingStart + BrandWordLxGlobal.Companion.getTextOffset(word);//文本起点
        Bitmap wordBg = BrandWordLxGlobal.Companion.getIconBitmap(word);
        word.isAiLoveMasterTriggerWord();
        if(!word.isCloudTriggerWord() && null != wordBg) {
            // Icons that follow the icon color are tinted, when there is no background or the
            // theme is light, by a LightingColorFilter(0, color), which replaces their RGB and
            // keeps their shape.
            boolean isBlack = word.isNeedIconColor && (!isTriggerWord || !isDarkTheme);
            int alpha = textPaint.getAlpha();
            if (isPaintAlpha && isTriggerWord) {
                textPaint.setAlpha((int) (alpha * 0.7f));
            }
            if(word.isCloudTriggerWord() || word.isMapTriggerWord() || isBlack) {
                ColorFilter mColorFilter = textPaint.getColorFilter();
                int txtcolor =  textPaint.getColor();
                if (isTriggerWord && isBlack) {
                    txtcolor = candRenderer.getIconColor();
                }
                LightingColorFilter lightingFilter = new LightingColorFilter(0, txtcolor);
                textPaint.setColorFilter(lightingFilter);
                canvas.drawBitmap(wordBg, null, rectf, textPaint);
                textPaint.setColorFilter(mColorFilter);//恢复原来的颜色滤镜
            } else {
                canvas.drawBitmap(wordBg, null, rectf, textPaint);
            }
            textPaint.setAlpha(alpha);
        }

        //绘制字符串
        int color = textPaint.getColor();
        int alpha = textPaint.getAlpha();
        if (!isTriggerWord) {
            canvas.drawText(word.value, txtTotalWidth, top, textPaint);
        } else {
            // Dark themes use the style's word color when it has one and the bar's text color
            // otherwise; light themes use the icon color for icon-colored items first.
            boolean isTriggerWordStyle = BrandWordLxGlobal.Companion.hasWordColor(word);
            if(isDarkTheme) {
                textPaint.setColor(isTriggerWordStyle ? word.triggerWordStyle.wordColor : candRenderer.getTextColor());
            } else {
                if (word.isNeedIconColor) {
                    textPaint.setColor(candRenderer.getIconColor());
                } else {
                    textPaint.setColor(isTriggerWordStyle ? word.triggerWordStyle.wordColor : candRenderer.getTextColor());
                }
            }
            if (isPaintAlpha)
                textPaint.setAlpha((int) (textPaint.getAlpha() * 0.7f));
            canvas.drawText(word.value, txtTotalWidth, top, textPaint);
        }
        //广告标识绘制
        if (BrandWordLxGlobal.Companion.isAdvertisement(word)) {
            // The ad label is drawn at 28.5 percent of the size and alpha 0x42 near the top right,
            // inset by the right padding, with its y growing with its width.
            String txt = AppConfig3.getContext().getString(com.baidu.input_vivo.R.string.advertisement);
            float fontsize = textPaint.getTextSize();
            textPaint.setAlpha(0x42);
            textPaint.setTextSize(fontsize * 0.285f);
            int width = (int) textPaint.measureText(txt);
            canvas.drawText(txt, txtRight - width - cursorPos2[2], rect.top + width * 1.1f , textPaint);
            textPaint.setTextSize(fontsize);
        }
        //恢复原来的字体颜色透明度改变
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
    }
    
    /**
     * Measures one candidate for the sliding list the way layoutCandidate does, without writing
     * advances. Returns a measure with the draw type, start, end, content width and half padding,
     * or null for an unavailable or unmeasurable word. Invisible words get a zero-width type 14
     * item.
     */
    public final CandidateMeasure measureLayoutItem(int left, CoreString word, int localpadding, int localpadding2) {
        if (null == word) {
            return null;
        }
    	textPaint.setTextSize(textSize);

        int bodyWidth, type;
        if (word.isAvailable()) {
            if (!word.isVisible()) {// invisible candidate takes no width
                return createLayoutItem(14, left, left, 0, 0);
            }
            int padding = 0, width;
            if (word.isCloudPlaceholder()) {
                type = 17; //云候选placeholder
                bodyWidth = (int) (getRightBitmap().getWidth() * SettingsManager2.getInstance().getPlaceholderScale());
            } else if (word.hasFlag((short) 128)) {
                type = 13;
                bodyWidth = (int) (36 * AppConfig3.getTextSize());
            } else if (word.hasFlag((short) 512)) {
                type = 16;
                bodyWidth = EmojiTextRenderer.measure(word, textPaint, null);
            } else if (word.isEmoji()){
                int info[] = CharClassifier.getEmojiMetrics(word, true, textPaint, emojiStyle);
                type = info[0];
                width = 0;
                // Emoji with a '×' suffix add the suffix's text width to the emoji's width.
                if (word.value.contains("×")) {
                    width = (int) textPaint.measureText(
                                word.value.substring(word.value.indexOf("×")));
                }
                if(info[1] == -1)
                    return null;
                bodyWidth = width + info[1];
            } else if (word.isCloudType()) {  //cloud candidate
                type = 15;
                CloudOutputService cloudOutputService = word.cloudOutputService;
                bodyWidth = (null != cloudOutputService && (cloudOutputService.type != 6 || !CandidateFilter.getInstance().isBlocked())) ?
                        CloudTextMeasurer.measure(cloudOutputService, textPaint, candRenderer.getBounds()) : 0;
            } else {
                type = 0;
                String value = word.value;
                if(word.isTopKp() || word.isTopChChor()) {
                	bodyWidth = measureCoreString(word,textPaint);
                } else {
                	if(word.isYan() || word.isYanLX()) {
                		float textSizeTmp = textPaint.getTextSize();
                        textPaint.setTextSize(0.7f * textSizeTmp);
                        bodyWidth = (int) textPaint.measureText(value);
                        textPaint.setTextSize(textSizeTmp);
                	} else {
                		bodyWidth = (int) textPaint.measureText(value);
                	}
                	
                    if(word.hasFlag((short) 2)) {
                        bodyWidth += ((int)textPaint.measureText(String.valueOf('(')) * word.getPinyinStr().length()) >> 1;
                    } else if(word.isTriggerWord()) {//触发词
                        bodyWidth += BrandWordLxGlobal.Companion.getIconWidth(word) + BrandWordLxGlobal.Companion.measureText(word,textPaint); //将文本宽度加入
                        // fills left/top/right/bottom padding
                        BrandWordLxGlobal.Companion.getPadding(word,cursorPos2);
                        bodyWidth += cursorPos2[0] + cursorPos2[2];// left and right padding
                    }
                }
                if (-27==word.index&&OperatingIconCache.hasBean()){
                	if (1 == OperatingIconCache.getBeanType()){ // 显示文字类型
                		float textSizeTmp = textPaint.getTextSize();
                		float ordinateS = textSizeTmp - AppConfig3.getTextSize() * 0.0f / AppConfig3.baseSize;
                		textPaint.setTextSize(ordinateS);
                		bodyWidth += OperatingIconCache.getTextWidth(textPaint);
                		textPaint.setTextSize(textSizeTmp);
                	}else if (OperatingIconCache.getBeanType() == 0){
                		bodyWidth += OperatingIconCache.getIconWidth();
                	}
                }
                if (localpadding2 > 0) { // for singleTextWidth
                    if(word.hasFlag((short) 1) || word.isContractAssociate()) {
                        bodyWidth += DeviceLevel.getBitmap((byte) 7).getWidth();
                    } else if (word.index == -18) {
                        bodyWidth  += getLeftBitmap().getWidth();
                    } else if(word.need2MarkCloudCache()) {
                        bodyWidth  += getLeftBitmap().getWidth();
                    } else if (word.isCloudPreFetchTag()) {                       
                        bodyWidth  += getLeftBitmap().getWidth();                                            
                    }
                }
            }
            
            bodyWidth=resolveIndex(0, bodyWidth);
            int total;
            if (bodyWidth > 0) {
                if (localpadding2 > 0) {
                    // On a grid the total rounds up to the next whole cell, and the padding is
                    // what the rounding adds: 70 px with 32 px cells gives 96 and 26 px of
                    // padding.
                    total = (bodyWidth / localpadding2 + 1) * localpadding2;
                    padding = total - bodyWidth;
                } else {
                    padding = itemPadding;
                    total = bodyWidth + padding;
                }
            } else {
                total = bodyWidth;
            }
            int end = left + total;
            // an overflowing first candidate is drawn truncated
            if (end > candRenderer.getBounds().width() && (word.canLimit() && !word.isEn() ? localpadding == 0 && word.isCh()
                    : word.index != -18 && localpadding == 0 && type != 15)) {
                type = 1;
            }
            // iconOffset keeps the half padding of the last measured item; getTotalCount returns
            // it.
            int paddingHalf = iconOffset = padding >> 1;
            if (-1 != end && word.isCloudType()) {
                CloudOutputService cloudOutputService = word.cloudOutputService;
                if (null != cloudOutputService) {
                    logEvent(cloudOutputService.isInAssociate, String.valueOf(cloudOutputService.id));
                }
            }

            return createLayoutItem(type, left, end, bodyWidth, paddingHalf);
        }
        return null;
    }

    public static final byte[] gapPattern = {1, 1, 2, 2, 2, 0, 0};
    public static int drawMode;
    public static byte swipeDirection;
    public static int swipeMode;
    public static Rect keyRect;
    public static ImeSettings imeSettings = ImeSettings.getInstance();
    public static Bitmap hintBitmap;
    public static boolean hasCandidates = false;
    public static int dragOffset;
    public static int animPhase;
    public int leftEdge;
    public byte phase;
    public int frameIndex;
    public int lastPagePos;
    public final ShortIntAccessor accessor;
    public int[] touchIndices;
    public float jumpOffset;
    public float jumpRotation;
    public boolean compactMode;
    public ScrollHelper scroller;

    /**
     * Draws the hint badge only for hidden functions, at iconRight and centred on iconTop, with
     * top clamped to 0 so the badge stays inside the view.
     */
    public void drawHintIcon(Canvas canvas, Bitmap bitmap, short functionCode, int iconRight, int iconTop) {
        if (hintBitmap != null && isHiddenFunction(functionCode)) {
            int top = iconTop - (hintBitmap.getHeight() >> 1);
            if (top < 0) top = 0;
            canvas.drawBitmap(hintBitmap, iconRight, top, textPaint);
        }

    }

    /**
     * Passes the candidate region, theme and style to the style bar, only when the layout has a
     * logo bar.
     */
    public final void drawFaceBitmap(CustomTheme theme, byte emojiStyle, Bitmap bitmap) {
        if (layoutManager.hasLogoBar())
            candidateStyle.setContent(layoutManager.getCandParam(), theme, emojiStyle);
    }

    /**
     * Draws a marker icon (bitmap 7 with candidates, 6 without), scaled by iconScale. Its left is
     * tempRect's centre plus half the given width plus AppConfig3.user, and it is centred
     * vertically on tempRect. The first srcRect values only size the height used for centring.
     */
    public final void drawCursorIcon(Canvas canvas, int localRightVisual, int localTopVisual, int width) {
        Bitmap bitmap;
        if (hasCandidates)
            bitmap = bitmapSource.getBitmapById(7);
        else
            bitmap = bitmapSource.getBitmapById(6);
        if (bitmap == null) return;
        srcRect.left = localRightVisual;
        srcRect.top = localTopVisual;
        srcRect.right = localRightVisual + width;
        srcRect.bottom = srcRect.top + (int) (bitmap.getHeight() * iconScale);
        int preLetterIconTop = tempRect.centerY() - srcRect.height() / 2;
        int preLetterIconLeft = (tempRect.centerX() + srcRect.width() / 2 + AppConfig3.user);
        srcRect.left = preLetterIconLeft;
        srcRect.top = preLetterIconTop;
        srcRect.right = srcRect.left + (int) (bitmap.getWidth() * iconScale);
        srcRect.bottom = srcRect.top + (int) (bitmap.getHeight() * iconScale);
        canvas.drawBitmap(bitmap, null, srcRect, textPaint);
    }

    public LightingColorFilter highlightFilter;
    public float iconScale;
    public Rect contentRect;
    public Rect srcRect;
    public short lastIndex;

    /**
     * Draws the toolbar icon row with its origin at (canvasX, canvasY): the cell background in
     * draw mode 0, then each visible function icon tinted by theme and pressed state.
     * Accessibility regions are collected as it goes. The row's offset is applied by the caller
     * through the canvas, as drawScrolledWord and drawCandidateRow do.
     */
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

        // Draw mode 0 paints the focus key's background: the native patch for native themes,
        // except the brand and feature level checked below, or the key's own style otherwise.
        if (drawMode == 0) {

            StyleIndex matchedDataBox = null;
            DrawState matchedDrawState = layoutManager.getSkin().keyboard.getKey(focusIndex);

            if (matchedDrawState != null && matchedDrawState.backgroundBox != null)
                matchedDataBox = matchedDrawState.backgroundBox;

            FacadeDrawer facadeDrawer = matchedDataBox != null ? matchedDataBox.getDrawable() : null;

            if (layoutManager.isNativeTheme()) {
                if (!("vivo".equals(DeviceUtils.getBrand()) && FeatureLevelGate.getLevel() == 3)) {
                    DeviceLevel.drawBackgroundPatch(theme, canvas, textPaint, tempRect, false, facadeDrawer);
                }
            } else if (facadeDrawer != null)
                facadeDrawer.draw(canvas, textPaint, tempRect, FacadeState.NORMAL, highlightMode != 0 ? (byte) 1 : (byte) 0);
        }

        StyleIndex.styleOf(layoutManager.getSkin().keyboard.toolbarBox);
        FacadeDrawer textStyle = StyleIndex.styleOf(layoutManager.getSkin().keyboard.textBox);
        FacadeDrawer pressedStyle = StyleIndex.styleOf(layoutManager.getSkin().keyboard.pressedBox);
        FacadeDrawer colorStyle = StyleIndex.styleOf(layoutManager.getSkin().keyboard.colorBox);

        if (textStyle != null)
            textPaint.setAntiAlias(textStyle.antiAlias == 1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        refreshMenuAccessibility();
        // One pass per switch cell: the cell is shifted by the origin and skipped when fully
        // outside [0, right) or when its code is not positive, then drawn with a pressed or normal
        // look, an icon fitted to the cell and an accessibility region.
        for (int i = 0; i < CandidateSwitchHelper.getCandSwitchCount(); ++i) {
            tempRect.set(wordRects[i]);
            tempRect.offset(canvasX, canvasY);

            if (tempRect.left >= candVisualRight || tempRect.right <= 0) continue;

            short target = bitmapSource.getCandCode(i);
            if (target <= 0) continue;

            if (CandConfig.showPressedState)
                isPressed = scrollPosition == i || frameIndex == i;
            // Code 3844 is never drawn pressed while AppConfig3.mode is nonzero.
            if (AppConfig3.mode != 0 && target == 3844)
                isPressed = false;
            if (layoutManager.isCustomTheme()) {
                if (isPressed) {
                    DeviceLevel.drawPatchWithTint(theme, canvas, textPaint, tempRect, pressedStyle);
                    textColor = theme.navColorAlt;
                } else {
                    // Unpressed icons keep the icon color's RGB with alpha forced to 0x88.
                    textColor = layoutManager.getIconColor() & 0xffffff | 0x88000000;
                }
            } else if (layoutManager.isNativeTheme()) {
                if (isPressed) {

                    DeviceLevel.drawBackgroundPatch(theme, canvas, textPaint, tempRect, true, pressedStyle);
                    textColor = theme.accentColor;
                } else {
                    textColor = layoutManager.getIconColor() & 0xffffff | 0x88000000;
                }
            } else {
                if (pressedStyle != null) {
                    FacadeState state = isPressed ? FacadeState.PRESSED : FacadeState.NORMAL;
                    Rect bounds = new Rect(tempRect);
                    // On the styled skin outside split mode, the pressed background is narrowed by
                    // scaleRectWidth on each side.
                    if (VIVOUtils.isVivoSkin() && !SettingsManager.getInstance().isSplitAndSupported()) {
                        int keyMargin = scaleRectWidth(bounds);
                        bounds.inset(keyMargin, 0);
                    }
                    if (ImeGlobal.shouldTintIcons()) {
                        StyleIndex paletteBox = pressedStyle.paletteBox;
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
            // 3841 and 3842 take the icon of the keymap in switcher slot 0 and 1 (its variant index)
            switch (target) {
                case 3841:
                    int cursorDir = KeymapSwitcher.findKeymapIndex(0, layoutManager.getSkin().keyboard.keymapNameMode);
                    bitmap = bitmapSource.getBitmapByIndex(cursorDir);
                    if (KeymapSwitcher.isActive(1)) {
                        textColor = layoutManager.getActiveColor();
                    }
                    break;
                case 3842:
                    int selectDir = KeymapSwitcher.findKeymapIndex(1, layoutManager.getSkin().keyboard.keymapNameMode);
                    bitmap = bitmapSource.getBitmapByIndex(selectDir);
                    if (KeymapSwitcher.isActive(2)) {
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
                // Fixed-size icons fit their longer side to getIconSize: a 40 by 80 bitmap at size
                // 60 becomes 30 by 60.
                if (AppConfig.getSettings().useScaledIcons()) {
                    int ishaperIconSize = AppConfig.getSettings().getIconSize();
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
                // An icon that fits is centred; a larger one is scaled to fit the cell keeping its
                // shape: 100 by 50 into 60 by 60 becomes 60 by 30, centred vertically.
                if (!(contentRect.height() > tempRect.height() || contentRect.width() > tempRect.width())) {
                    int logoLeft = (tempRect.width() - contentRect.width()) / 2;
                    int logoTop = (tempRect.height() - contentRect.height()) / 2;
                    contentRect.left = tempRect.left + logoLeft;
                    contentRect.top = tempRect.top + logoTop;
                    contentRect.right = tempRect.right - logoLeft;
                    contentRect.bottom = tempRect.bottom - logoTop;
                    // deltaRight records the vertical inset and is passed to drawHintIcon as the
                    // badge's reference top.
                    deltaRight = logoTop;
                } else {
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
                        deltaRight = (tempRect.height() - logoHeight) / 2;
                        contentRect.top = tempRect.top + deltaRight;
                        contentRect.bottom = tempRect.bottom - deltaRight;
                    }
                }
                // The icon whose function has a pending logo-menu click jumps: it is translated
                // and rotated by values that two animators update over 2 s.
                boolean needJump = LogoMenuController.getInstance().pendingClick
                        && LogoMenuController.getInstance().pendingFunction == MenuFunctionCodes.functionFromCode(target);

                if (needJump) {
                    canvas.save();
                    float dragEnd = jumpOffset;
                    canvas.translate(dragEnd, 0F);
                    canvas.rotate(jumpRotation, contentRect.width() / 2 + contentRect.left,
                            contentRect.height() / 2 + contentRect.top);
                    // The animator is built once: it shifts up to half the icon width and turns
                    // from 0 to 90 degrees, refreshing the view on each update. Its start time
                    // goes to preferences, and its end cancels the controller's animation and
                    // clears the field so a later click can start again.
                    if (animator == null) {
                        animator = new AnimatorSet();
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
                                AppPrefs.prefs.putLong((short) 2868, System.currentTimeMillis());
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

                ColorFilter filter = textPaint.getColorFilter();
                // A pressed icon with a custom background is tinted with the theme accent through
                // a cached filter; the paint's previous filter is put back after the draw.
                if (isPressed && ThemeHolder.hasCustomBackground()) {
                    if (highlightFilter == null) {
                        int tintColor = ThemeHolder.getTheme().accentColor;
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
                // Keymap switch icons whose keymap is active also get the cursor marker.
                if ((target == 3841 && KeymapSwitcher.isActive(1)) || (target == 3842 && KeymapSwitcher.isActive(2)))
                    drawCursorIcon(canvas, canvasX, canvasY, contentRect.width());
                textPaint.setColorFilter(null);
                drawHintIcon(canvas, bitmap, target, contentRect.right, deltaRight);
            }

            // The region uses the cell rect shifted by the origin again, and is added for every
            // drawn cell whether or not it had an icon.
            tempRect.set(wordRects[i]);
            tempRect.offset(canvasX, canvasY);
            addHitRegion(tempRect, CandIconManager.getFunctionName(target));
        }
        addHideKeyboardAccessibility();
        scroller2.layout(keyRect.top, (int) (keyRect.height() / 1F));
    }

    /**
     * Adds an accessibility button region under touch exploration with no floating window showing.
     * Panel types 40 and 53 are skipped when filterPanels is set, and empty names are skipped.
     */
    public final void addHitRegion(Rect rect, String name) {
        byte type = ImeGlobal.imeService.inputModeController.getPanelType();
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
     * Returns the color to draw an icon with and may set a LightingColorFilter on textPaint.
     * Compact mode only tints visible functions. Special and logo functions are faded to alpha
     * 0x30. Highlighted functions use the back color or theme accent. Other visible functions are
     * tinted with the color.
     */
    public final int applyTint(int color, short signal) {
        if (compactMode) {
            if (isFunctionVisible(signal)) {
                textPaint.setColorFilter(new LightingColorFilter(0, color));
            }
        } else if (isSpecialKey(signal) || MenuFunction.isLogoFunction(MenuFunctionCodes.functionFromCode(signal))) {
            color = 0x30000000 | color & 0xffffff;
        } else if (isHighlighted(signal)) {
            color = ColorResolver2.getCandidateBackColor();
            if (ThemeHolder.hasCustomBackground()) {
                color = ThemeHolder.getTheme().accentColor;
            }
            textPaint.setColorFilter(new LightingColorFilter(0, color));
        } else if (isFunctionVisible(signal)) {
            textPaint.setColorFilter(new LightingColorFilter(0, color));
        }
        return color;
    }

    /**
     * Decides what a touch release does to a candidate-page drag. In arrow-touch mode it returns 0
     * when the touch lies on the chosen candidate and 4 otherwise. During a drag (modes 5 and 6)
     * it starts a slide and returns 4; otherwise it returns 0.
     */
    public final byte resolveSwipeAction(int touchIndex, int y) {
        if (ImeGlobal.shouldUseArrowTouch() && !LatinInputBridge.isEnabled()) {
            if (candWordSlot.isActive()) {
                return 4;
            }
            CoreStringSlidingCell item = (CoreStringSlidingCell) candWordSlot.getRegion(touchIndex, y);
            if ((item != null ? item.getIndex() : -1) == candidateIndex) {
                return 0;
            }
            return 4;
        }
        // A drag that goes back the way it came, or that moved less than a third of the width and
        // lasted over 271 ms, slides back (2 or -2); a faster short flick or a longer drag
        // finishes the page change (-1 or 1).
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

    /**
     * Decides on each down who owns the gesture: the style bar first (phase 1), then the normal
     * touch handler (phase 2). Later events go to the style bar only while it owns the gesture. A
     * down also ends a running icon jump and marks it done in preferences.
     */
    public boolean handleMotionEvent(MotionEvent event) {
        boolean hasRegion;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hasRegion = false;
            if (animator != null) {
                animator.end();
                AppPrefs.prefs.putBoolean(2782, false);
                animator = null;
            }
            phase = 0;
            if (layoutManager.hasLogoBar() && !(EmptyDrawableLayer.class.isInstance(this))) {
                hasRegion = candidateStyle.handleTouch(event);
                if (hasRegion)
                    phase = 1;
            }
            if (!hasRegion) {
                hasRegion = handleTouchEvent(event);
                if (hasRegion)
                    phase = 2;
            }
        } else if (layoutManager.hasLogoBar() && phase == 1) {
            hasRegion = candidateStyle.handleTouch(event);
        } else {
            hasRegion = handleTouchEvent(event);
        }
        return hasRegion;
    }

    public void setListener(CandidateListener panel) {
        candPanel = panel;
    }

    public int[] position;
    public float[] scaleFactor;
    public float[] rotation;

    /**
     * Draws the focus key in one of several looks: disabled while the special flag is set, the
     * logo while it is active, the toolbar logo, a renderer-drawn label while a popup shows, or
     * the plain key, sometimes with a star logo. leftEdge takes the left of the measured label.
     */
    public final void drawState(Canvas canvas, DrawState last, FacadeState state) {
        Rect bounds = layoutManager.getKeyRects()[focusIndex2];
        // In the secondary-panel, floating or split modes, a pressed key on the styled skin is
        // drawn narrower, inset by scaleRectWidth on each side.
        if (state == FacadeState.PRESSED && VIVOUtils.isVivoSkin()
                && !SettingsManager.getInstance().isSplitAndSupported()) {
            if ((InputStatusChecker.isSecondaryPanelEnabled() || ImeGlobal.isFloatMode() || ImeGlobal.isSplitMode())) {
                Rect arrowRect = new Rect(bounds);
                int keyMargin = scaleRectWidth(bounds);
                arrowRect.inset(keyMargin, 0);
                bounds = arrowRect;
            }
        }
        // The special flag draws the key disabled and skips the logo.
        if (hasSpecialFlag()) {
            layoutManager.drawKey(canvas, textPaint, bgPaint, bounds, focusIndex2, last, FacadeState.DISABLED);
            leftEdge = tempRect.left;
        } else if (ToolbarLogo.getInstance().logoActive) {
            layoutManager.drawKeyBackground(canvas, textPaint, bounds, last, state);
            layoutManager.measureLabel(tempRect, bounds, last, state);
            leftEdge = tempRect.left;
            // The renderer draws the logo from the skin's own textures, so only a skin that is
            // not the default one uses it.
            if (!layoutManager.isDefaultSkin()) {
                if (candidateRenderer == null) {
                    SceneDelegate.popupVisible = true;
                    candidateRenderer = new CandidateRenderer2();
                }
                if (!tempRect.isEmpty()) {
                    StyleIndex labelBox = last.labelBox;
                    FacadeDrawer iconBg = labelBox != null ? labelBox.getDrawable() : null;
                    if (iconBg != null) {
                        StyleIndex selectedBox = iconBg.getBox(state);
                        TintableDrawable selectedTexture = selectedBox != null ? selectedBox.getPalette() : null;
                        candidateRenderer.render(tempRect, canvas, iconBg, textPaint, selectedTexture);
                        AppPrefs.prefs.putBoolean(2710, true);
                    }
                }
            } else {
                canvas.save();
                // The fade starts only once; position, scaleFactor and rotation hold its latest
                // frame, which is applied around the label's bottom centre before the key is
                // drawn.
                if (!ToolbarLogo.getInstance().isAnimating()) {
                    ToolbarLogo.getInstance().startFadeAnimation(new ToolbarLogo.LogoAnimationListener() {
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
                            AppPrefs.prefs.putBoolean(2710, true);
                            ToolbarLogo.getInstance().logoActive = false;
                            AppMethodBeat.o(151307);
                        }
                    });
                }
                canvas.translate(position[0], position[1]);
                canvas.scale(scaleFactor[0], scaleFactor[1]);
                canvas.rotate(rotation[0], tempRect.centerX(), tempRect.bottom);
                layoutManager.drawKey(canvas, textPaint, bgPaint, bounds, focusIndex2, last, state);
                canvas.restore();
            }
        } else {
            // With a logo to draw, a pressed key gets the keyboard's pressed style behind it, and
            // the logo takes the label's rect; any popup flag is cleared.
            if (shouldDrawLogo()) {
                if (layoutManager.getSkin() != null && layoutManager.getSkin().keyboard != null) {
                    if (state == FacadeState.PRESSED) {
                        FacadeDrawer pressedStyle = StyleIndex.styleOf(layoutManager.getSkin().keyboard.pressedBox);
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
            } else if (SceneDelegate.popupVisible && !layoutManager.isDefaultSkin()) {
                if (candidateRenderer == null)
                    candidateRenderer = new CandidateRenderer2();
                layoutManager.drawKeyBackground(canvas, textPaint, bounds, last, state);
                layoutManager.measureLabel(tempRect, bounds, last, state);
                leftEdge = tempRect.left;
                if (!tempRect.isEmpty()) {
                    StyleIndex selectLabelBox = last.labelBox;
                    FacadeDrawer selectBgIcon = selectLabelBox != null ? selectLabelBox.getDrawable() : null;
                    if (selectBgIcon != null) {
                        StyleIndex selectedBox = selectBgIcon.getBox(state);
                        TintableDrawable selectedTexture = selectedBox != null ? selectedBox.getPalette() : null;
                        candidateRenderer.render(tempRect, canvas, selectBgIcon, textPaint, selectedTexture);
                    }
                }
            } else {
                // The renderer is released and dropped once no popup is visible, so its resources
                // are not kept between uses.
                if (!SceneDelegate.popupVisible && candidateRenderer != null) {
                    candidateRenderer.release();
                    candidateRenderer = null;
                }
                layoutManager.drawKey(canvas, textPaint, bgPaint, bounds, focusIndex2, last, state);
                leftEdge = tempRect.left;

                // Outside compact mode, the star logo is drawn highlighted in compact keyboard
                // mode, or plain while the special flag is set.
                if (!compactMode) {
                    if (isCompactMode()) {
                        layoutManager.measureLabel(tempRect, bounds, last, state);
                        if (!tempRect.isEmpty()) {
                            ToolbarLogo.getInstance().drawStarLogo(tempRect, canvas, true);
                        }
                    } else if (hasSpecialFlag()) {
                        layoutManager.measureLabel(tempRect, bounds, last, state);
                        if (!tempRect.isEmpty()) {
                            ToolbarLogo.getInstance().drawStarLogo(tempRect, canvas, false);
                        }
                    }
                }

            }
        }
    }

    @Override
    public boolean drawCandidateKey(Canvas canvas, CustomTheme theme, int highlightIndex, DrawState drawState, boolean isPressed) {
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
        colorFilter = bgPaint2.getColorFilter();
        if (isPressed && ThemeHolder.hasCustomBackground()) {
            if (highlightFilter == null) {
                int tint = ThemeHolder.getTheme().accentColor;
                highlightFilter = new LightingColorFilter(0, tint);
            }
            bgPaint2.setColorFilter(highlightFilter);
        }
    }

    /**
     * Routes a hover event by region: 1 to the candidate words, 2 to the toolbar groups; other
     * codes are dropped.
     */
    public void dispatchTouch(AccessibilityHelper leftListener, MotionEvent event, byte touch, AccessibilityHelper.Toggle active) {
        switch (touch) {
            case 1:
                handleWordHover((DelegatingSearchListener) leftListener, event);
                break;
            case 2:
                handleGroupHover((DelegatingSearchListener) leftListener, event, active);
                break;
        }
    }


    public static Rect viewBounds;
    public static byte keyType;
    public static Rect[] cellRects;
    public static int cellWidth;
    public static int cellLeft;
    public static boolean scrollable;
    public static int touchDelta;
    public static byte hitType;
    public static int selectedPos;
    public byte candState;
    public CandidateTouchState touchState;
    public CandidateHit lastHit;
    public CandidateController candCtrl;
    public boolean viewable;
    public boolean touchActive;
    public boolean alphaAnimating;
    public short pressedIndex;
    public int highlightIndex;
    public CandidateScrollState scrollState;
    public int trailingIconIndex;
    public int extraIconIndex;
    public FacadeDrawer facadeDrawer;
    public short minScroll;
    public short maxScroll;
    public int scrollSpeed;
    public byte lastAction;
    public byte contentType;
    public float[] alphaValues;
    public FloatPanel panel;
    public Rect clipBounds;
    public final InputViewMetrics metrics = new InputViewMetrics();

    @TargetApi(14)
    public void updateHoverMode(AccessibilityHelper accessibilityHelper, MotionEvent motionEvent, byte b) {
        if (this.lastAction != b) {
            // leave the previous region, then enter the new one
            MotionEvent copyEvent = CandidateHelper.copyEvent(motionEvent);
            copyEvent.setAction(10);
            dispatchTouch(accessibilityHelper, copyEvent, this.lastAction, null);
            copyEvent.setAction(9);
            dispatchTouch(accessibilityHelper, copyEvent, b, null);
            copyEvent.recycle();
            this.lastAction = b;
        }
        dispatchTouch(accessibilityHelper, motionEvent, b, null);
    }

    @TargetApi(14)
    public boolean handleHoverEvent(View view, DelegatingSearchListener delegatingSearchListener, MotionEvent motionEvent, AccessibilityHelper.Toggle toggle) {
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        if (action == MotionEvent.ACTION_HOVER_MOVE) {
            updateHoverMode(delegatingSearchListener, motionEvent, getCandidateColorIndex(x, y));
        } else if (action == MotionEvent.ACTION_HOVER_ENTER) {
            dispatchTouch(delegatingSearchListener, motionEvent, getCandidateColorIndex(x, y), toggle);
        } else if (action == MotionEvent.ACTION_HOVER_EXIT) {
            dispatchTouch(delegatingSearchListener, motionEvent, getCandidateColorIndex(x, y), toggle);
            this.lastAction = (byte) 0;
        }
        return true;
    }

    @TargetApi(14)
    public boolean handleWordHover(DelegatingSearchListener delegatingSearchListener, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        // A positive left offset of the candidate area is taken off x before hit testing.
        short s = ImeGlobal.candLeftOffset;
        if (s > 0) {
            x -= s;
        }
        CoreString coreString;
        if (ImeGlobal.isSlidingCandMode()) {
            CoreStringSlidingCell coreStringSlidingCell = (CoreStringSlidingCell) this.candCtrl.getRegion(x, 0);
            if (coreStringSlidingCell != null) {
                coreString = coreStringSlidingCell.getContent();
            } else {
                SlidingVisibleWindow<CoreStringSlidingCell> slidingVisibleWindow = this.candidateList;
                if (slidingVisibleWindow != null && slidingVisibleWindow.getVisibleItems() != null) {
                    CoreStringSlidingCell coreStringSlidingCell2 = this.candidateList.getVisibleItems().get(0);
                    if (coreStringSlidingCell2 != null) {
                        coreString = coreStringSlidingCell2.getContent();
                    } else {
                        coreString = null;
                    }
                } else {
                    coreString = null;
                }
            }
        } else {
            int index = getCandidateIndexAt(x);
            if (index >= 0 && index < this.candidateCount) {
                coreString = this.candList.getCandidate(index);
            } else {
                coreString = null;
            }
        }
        if (coreString != null) {
            // Moving within the same word repeats the move; moving to another word sends exit (10)
            // for the old word, then enter (9) and move (7) for the new one.
            if (action == MotionEvent.ACTION_HOVER_MOVE) {
                CoreString previous = this.currentWord;
                if (previous == coreString) {
                    delegatingSearchListener.onString(this.candList.getSource(), coreString, action);
                } else {
                    if (previous != null) {
                        delegatingSearchListener.onString(this.candList.getSource(), this.currentWord, 10);
                    }
                    this.currentWord = coreString;
                    delegatingSearchListener.onString(this.candList.getSource(), coreString, 9);
                    delegatingSearchListener.onString(this.candList.getSource(), coreString, 7);
                }
            } else if (action == MotionEvent.ACTION_HOVER_ENTER) {
                this.currentWord = coreString;
                delegatingSearchListener.onString(this.candList.getSource(), coreString, action);
            } else if (action == MotionEvent.ACTION_HOVER_EXIT) {
                this.currentWord = null;
                delegatingSearchListener.onString(this.candList.getSource(), coreString, action);
            }
        } else if (this.currentWord != null) {
            // Hovering off every word ends the remembered word with exit and forgets it.
            delegatingSearchListener.onString(this.candList.getSource(), this.currentWord, 10);
            this.currentWord = null;
        }
        return true;
    }

    @TargetApi(14)
    public boolean handleGroupHover(DelegatingSearchListener delegatingSearchListener, MotionEvent motionEvent, AccessibilityHelper.Toggle toggle) {
        int action = motionEvent.getAction();
        CandidateHit hitTest = hitTest((int) motionEvent.getX(), (int) motionEvent.getY());
        if (action == MotionEvent.ACTION_HOVER_MOVE) {
            CandidateHit candidateHit = this.lastHit;
            if (candidateHit != null && candidateHit.equals(hitTest)) {
                delegatingSearchListener.onCandidate(this, hitTest, action, toggle);
            } else {
                delegatingSearchListener.onCandidate(this, this.lastHit, 10, toggle);
                this.lastHit = hitTest;
                delegatingSearchListener.onCandidate(this, hitTest, 9, toggle);
                delegatingSearchListener.onCandidate(this, hitTest, 7, toggle);
            }
        } else if (action == MotionEvent.ACTION_HOVER_ENTER) {
            this.lastHit = hitTest;
            delegatingSearchListener.onCandidate(this, hitTest, action, toggle);
        } else if (action == MotionEvent.ACTION_HOVER_EXIT) {
            this.lastHit = null;
            delegatingSearchListener.onCandidate(this, hitTest, action, toggle);
        }
        return true;
    }

    /**
     * Screen bounds of a menu function's cell: its toolbar index selects a cell rect, which is
     * copied and shifted by the view bounds' origin; null when the function has no cell.
     */
    public Rect getMenuFunctionBounds(MenuFunction menuFunction) {
        Rect rect;
        this.candRenderer.getSelectedIndex();
        int index = ToolbarIndexManager.getInstance().indexOfShort(MenuFunctionCodes.codeOf(menuFunction));
        Rect[] rectArr = cellRects;
        if (rectArr != null && index > -1 && index < rectArr.length && rectArr[index] != null) {
            rect = new Rect(rectArr[index]);
            Rect bounds = viewBounds;
            rect.offset(bounds.left, bounds.top);
        } else {
            rect = null;
        }
        return rect;
    }

    /**
     * Text size for a cell is 34.2 percent of its width, scaled by the current over the default
     * scale: 100 px at equal scales gives 34; a null rect gives 0.
     */
    public final int computeTextSize(Rect rect) {
        if (rect != null) {
            return (int) (rect.width() * 0.342F * (AppConfig3.getScale() / AppConfig3.defaultScale));
        }
        return 0;
    }

    /**
     * Queues a draw task for the candidate item with the current skin type, and the drawer's
     * facade when a drawer is given.
     */
    public static final void queueDrawTask(TextDrawer textDrawer, boolean z, CandidateItem candidateItem, boolean z1, int i, int i1, byte type, int i2, int i3,
            CandidateDrawInfo drawInfo, DrawTaskQueue queue) {
        queue.enqueue(queue.createTask(candidateItem, z, z1, i, i1, i2, i3, drawInfo, SkinManager.getInstance().getSkinType(),
                textDrawer == null ? null : textDrawer.getFacadeDrawer()));
    }

    public void onAccessibilityFocus(String s, Rect rect) {
        // the "more" and "clear" buttons are not candidates
        if (!AppConfig3.getContext().getString(com.baidu.input_vivo.R.string.accessibility_more_candidate_word).equals(s)
                && !AppConfig3.getContext().getString(com.baidu.input_vivo.R.string.accessibility_word_clear).equals(s)) {
            highlightWord = s;
            // The focused cell becomes the chosen candidate only when it shows exactly the focused
            // text; the view is refreshed either way.
            CoreStringSlidingCell cell = (CoreStringSlidingCell) candCtrl.getRegion(rect.centerX(), rect.centerY());
            if (cell != null && cell.getContent() != null && cell.getContent().value != null && cell.getContent().value.equals(highlightWord)) {
                candidateIndex = (short) cell.getIndex();
                applyHighlight();
            }
            ImeGlobal.imeService.getCandViewWrapper().refresh();
        }
    }

    public abstract int getCandidateCount();

    public short getExtraOffset() {
        return 0;
    }

    public void clearState() {
    }

    public int adjustIndex(int i, boolean z) {
        return i;
    }

    @Override
    public boolean isAccessible() {
        return true;
    }

    public abstract boolean handleTouchAt(int i, int i1, int i2);

    @Override
    public boolean isTouchable() {
        return true;
    }

    /**
     * Hook for subclasses to adjust a measured width; the base returns the width unchanged.
     */
    public int resolveIndex(int i, int i2) {
        return i2;
    }

    @Override
    public void drawForeground(Canvas canvas) {
    }

    @Override
    public void onHidden() {
    }

    public abstract boolean hitTestGroup(int i, int i2);

    public abstract boolean hitTestWord(int i, int i2);

    public abstract void drawContent3(Canvas canvas);

    public boolean isVisible() {
        return true;
    }

    public abstract byte getWordType(int i);

    public boolean canScrollPage() {
        return true;
    }

    /**
     * Draws toolbar cells one at a time for the scrolled view. It copies the cell and icon rects
     * when created, and for each icon draw it collapses the panel's icon rects to the one wanted,
     * draws the panel and restores them. Calls to captureRects must be followed by restoreRects.
     */
    public class IconRectSnapshot {
        public Rect bounds;
        public Rect[] rectCopy;
        public Rect[] wordRectsCopy;
        public int drawOffset;
        public int lastIndex;
        public int[] indexMap;
        public int scrollIndex;
        public int savedScroll;
        public int savedWidth;

        /**
         * Copies the cell rects and view bounds taken at construction and sizes the icon-rect
         * copy; indexMap sends drawing slots 0 to 2 to themselves and slots 3 and 4 to the extra
         * and trailing icons.
         */
        public IconRectSnapshot() {
            AppMethodBeat.i(151497);
            this.bounds = new Rect();
            new Rect();
            new Rect();
            new Paint();
            CandIconManager.updateScaleFactors();
            // rectCopy gets the icon-rect count here but is filled only in captureRects.
            if (TextDrawer.this.panel.getIconRects() != null) {
                this.rectCopy = new Rect[TextDrawer.this.panel.getIconRects().length];
            }
            Rect[] rects = TextDrawer.getCellRectArray();
            int i2 = 0;
            if (rects != null) {
                this.wordRectsCopy = new Rect[TextDrawer.getCellRectArray().length];
                int i = 0;
                while (true) {
                    Rect[] rectArr = this.wordRectsCopy;
                    if (i >= rectArr.length) {
                        break;
                    }
                    rectArr[i] = new Rect();
                    if (TextDrawer.getCellRectArray()[i] != null) {
                        this.wordRectsCopy[i].set(TextDrawer.getCellRectArray()[i]);
                    }
                    i++;
                }
            }
            if (TextDrawer.viewBounds != null) {
                this.bounds.set(TextDrawer.viewBounds);
            }
            this.indexMap = new int[5];
            // the first three slots map to themselves
            for (; i2 < 3; i2++) {
                this.indexMap[i2] = i2;
            }
            this.indexMap[3] = TextDrawer.this.extraIconIndex;
            this.indexMap[4] = TextDrawer.this.trailingIconIndex;
            AppMethodBeat.o(151497);
        }

        /**
         * drawOffset is the view's top on screen plus i: the screen height less the view and
         * padding heights, plus the view bounds' top.
         */
        public void updateScroll(int i, int i2) {
            AppMethodBeat.i(151498);
            this.scrollIndex = i;
            this.drawOffset = AppConfig3.screenHeight - TextDrawer.this.metrics.getViewHeight() - TextDrawer.this.metrics.getPaddingHeight() + TextDrawer.viewBounds.top + i;
            this.lastIndex = i2;
            AppMethodBeat.o(151498);
        }

        public int getDrawOffset() {
            return this.drawOffset;
        }

        public int getPageIndex() {
            return this.scrollIndex;
        }

        /**
         * Height of the shared view bounds, 0 before they exist.
         */
        public int getRectHeight() {
            AppMethodBeat.i(151506);
            if (TextDrawer.viewBounds != null) {
                int height = TextDrawer.viewBounds.height();
                AppMethodBeat.o(151506);
                return height;
            }
            AppMethodBeat.o(151506);
            return 0;
        }

        /**
         * Saves the pressed and pending indexes and copies every icon rect before changing them,
         * so restoreRects can put them back.
         */
        public final void captureRects(int i) {
            AppMethodBeat.i(151503);
            Rect[] iconRects = TextDrawer.this.panel.getIconRects();
            TextDrawer textDrawer = TextDrawer.this;
            this.savedScroll = textDrawer.pressedIndex;
            this.savedWidth = TextDrawer.getPageCount(textDrawer);
            if (iconRects != null) {
                int i2 = 0;
                while (true) {
                    Rect[] rectArr = this.rectCopy;
                    if (i2 >= rectArr.length) {
                        break;
                    }
                    rectArr[i2] = new Rect();
                    if (iconRects[i2] != null) {
                        this.rectCopy[i2].set(iconRects[i2]);
                    }
                    i2++;
                }
                // keep only the selected rect, moved to the origin
                for (int i3 = 0; i3 < iconRects.length; i3++) {
                    if (iconRects[i3] != null) {
                        if (i3 == this.indexMap[i]) {
                            iconRects[i3].right = iconRects[i3].right - iconRects[i3].left;
                            iconRects[i3].left = 0;
                            iconRects[i3].bottom = iconRects[i3].bottom - iconRects[i3].top;
                            iconRects[i3].top = 0;
                        } else {
                            iconRects[i3].set(0, 0, 0, 0);
                        }
                    }
                }
            }
            AppMethodBeat.o(151503);
        }

        public int getLastIndex() {
            return this.lastIndex;
        }

        /**
         * Draws drawing slot i and returns a centre x for it. Slots below the switch count, plus
         * one when the style bar has a valid selection, draw a scrolled word. Later slots draw a
         * single panel icon, pressed when z is set. The extra slot shifts later indexes back by
         * one.
         */
        public int drawCandidate(Canvas canvas, boolean z, int i, int i2, int i3) {
            int i4;
            AppMethodBeat.i(151500);
            int selected = TextDrawer.getMoveAnimator(TextDrawer.this).getSelectedIndex();
            if (selected <= -1 || selected >= CandIconManager.candSwitchCount) {
                i4 = CandIconManager.candSwitchCount;
            } else {
                i4 = CandIconManager.candSwitchCount + 1;
            }
            if (i < i4) {
                i2 = drawScrolledWord(canvas, i, i2, i3);
            } else {
                if (i4 == CandIconManager.candSwitchCount + 1) {
                    i--;
                }
                captureRects(i);
                if (z) {
                    TextDrawer.this.pressedIndex = (short) this.indexMap[i];
                } else {
                    TextDrawer.this.pressedIndex = 0;
                }
                TextDrawer textDrawer = TextDrawer.this;
                textDrawer.panel.draw(canvas, textDrawer.textPaint, textDrawer.bgPaint);
                restoreRects(i);
                i2 = 0;
            }
            AppMethodBeat.o(151500);
            return i2;
        }

        /**
         * Marks slot i highlighted; slots up to the switch count are also highlighted on the bar
         * itself. false clears the highlight to -1.
         */
        public void setHighlight(boolean z, int i) {
            AppMethodBeat.i(151501);
            if (z) {
                TextDrawer.this.highlightIndex = (short) i;
                if (i <= CandIconManager.candSwitchCount) {
                    TextDrawer.this.highlightCandidate(i);
                }
            } else {
                TextDrawer.this.highlightIndex = -1;
            }
            AppMethodBeat.o(151501);
        }

        /**
         * Draws the candidate content under cell i by moving the canvas so the cell's left, less
         * the gap, sits at the origin; slide mode also moves by the view's left and clips to the
         * strip. Returns the cell's centre relative to its left, or 0 without cell rects.
         */
        public final int drawScrolledWord(Canvas canvas, int i, int i2, int i3) {
            AppMethodBeat.i(151502);
            int i4 = 0;
            if (TextDrawer.getCellRectArray() != null) {
                int centerX = TextDrawer.getCellRectArray()[i].centerX() - TextDrawer.getCellRectArray()[i].left;
                if (TextDrawer.this.candList.isSlideMode()) {
                    canvas.save();
                    // Slide mode draws in view coordinates, so the view's left is also taken off.
                    canvas.translate(-(TextDrawer.getCellRectArray()[i].left - TextDrawer.getCandGap()) - TextDrawer.viewBounds.left, 0.0f);
                    canvas.getClipBounds(TextDrawer.this.clipBounds);
                    TextDrawer textDrawer = TextDrawer.this;
                    textDrawer.drawSlideContent(canvas, textDrawer.clipBounds.height());
                    canvas.restore();
                } else {
                    canvas.save();
                    canvas.translate(-(TextDrawer.getCellRectArray()[i].left - TextDrawer.getCandGap()), 0.0f);
                    TextDrawer.this.drawCandidates(canvas, 0, 0, DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode());
                    canvas.restore();
                }
                i4 = centerX;
            }
            AppMethodBeat.o(151502);
            return i4;
        }

        /**
         * Draws one toolbar icon with its background in rect. The color comes from night,
         * transparent or styled skins, and the pressed state z is dropped while icons are hidden
         * or the vibrate size is 0. The bitmap is scaled by iconScale, centred and tinted when
         * icons are loaded.
         */
        public final void drawHighlightBackground(Canvas canvas, Rect rect, boolean z, Bitmap bitmap, Paint paint) {
            int i;
            AppMethodBeat.i(151504);
            VivoNightModeHelper.applyCanvasNightMode(ImeGlobal.imeService, canvas);
            CustomTheme theme = DeviceLevel.getCurrentPanel();
            byte themeMode = DeviceLevel.getCurrentInputMode();
            FacadeDrawer fontFacade = StyleIndex.styleOf(TextDrawer.this.panel.getStyle().candStyle.fontFacade);
            FacadeDrawer bgFacade = StyleIndex.styleOf(TextDrawer.this.panel.getStyle().candStyle.bgFacade);
            FacadeDrawer colorFacade = StyleIndex.styleOf(TextDrawer.this.panel.getStyle().candStyle.colorFacade);
            if (fontFacade != null) {
                paint.setAntiAlias(fontFacade.antiAlias == 1);
            }
            paint.setTextAlign(Paint.Align.CENTER);
            // Hidden icons and a vibrate size of 0 never show pressed.
            if ((CandIconManager.isHidden() || ImeSettings2.vibrateSize == 0) && z) {
                z = false;
            }
            // unpressed colors keep their RGB with alpha forced to 0x88
            if (TextDrawer.this.panel.isNightMode()) {
                if (z) {
                    i = theme.pressedColor;
                } else {
                    i = (TextDrawer.this.panel.getTextColor() & 16777215) | -2013265920;
                }
            } else if (TextDrawer.this.panel.isTransparentSkin()) {
                if (z) {
                    i = theme.pressedColor;
                } else {
                    i = (TextDrawer.this.panel.getTextColor() & 16777215) | -2013265920;
                }
            } else {
                if (bgFacade != null) {
                    bgFacade.draw(canvas, paint, rect, z ? FacadeState.PRESSED : FacadeState.NORMAL, (z || themeMode == 0) ? (byte) 0 : (byte) 1);
                }
                if (colorFacade != null) {
                    if (z) {
                        if (InputStatusChecker.isSecondaryPanelEnabled() || ImeGlobal.isLoginState()) {
                            i = TextDrawer.this.panel.getTextColor();
                        } else {
                            i = colorFacade.pressedColor;
                        }
                    } else {
                        i = TextDrawer.this.panel.getTextColor();
                    }
                } else {
                    i = 0;
                }
            }
            // Hidden icons always keep their RGB and take alpha 0x88, pressed or not.
            if (CandIconManager.isHidden()) {
                i = (i & 16777215) | -2013265920;
            }
            // The shared srcRect and contentRect of the view are reused for the source and target;
            // contentRect is sized by iconScale, then centred in rect.
            if (bitmap != null) {
                if (CandIconManager.getLoadState() == 0) {
                    paint.setColorFilter(new LightingColorFilter(0, i));
                }
                paint.setColor(i);
                TextDrawer.getViewRect(TextDrawer.this).left = 0;
                TextDrawer.getViewRect(TextDrawer.this).top = 0;
                TextDrawer.getViewRect(TextDrawer.this).right = bitmap.getWidth();
                TextDrawer.getViewRect(TextDrawer.this).bottom = bitmap.getHeight();
                TextDrawer.getContentRect(TextDrawer.this).left = 0;
                TextDrawer.getContentRect(TextDrawer.this).top = 0;
                TextDrawer.getContentRect(TextDrawer.this).right = TextDrawer.getContentRect(TextDrawer.this).left + ((int) (((float) bitmap.getWidth()) * TextDrawer.getIconScale(TextDrawer.this)));
                TextDrawer.getContentRect(TextDrawer.this).bottom = TextDrawer.getContentRect(TextDrawer.this).top + ((int) (((float) bitmap.getHeight()) * TextDrawer.getIconScale(TextDrawer.this)));
                int width = rect.left + ((rect.width() - TextDrawer.getContentRect(TextDrawer.this).width()) / 2);
                int height = rect.top + ((rect.height() - TextDrawer.getContentRect(TextDrawer.this).height()) / 2);
                TextDrawer.getContentRect(TextDrawer.this).left = width;
                TextDrawer.getContentRect(TextDrawer.this).top = height;
                TextDrawer.getContentRect(TextDrawer.this).right = TextDrawer.getContentRect(TextDrawer.this).right + width;
                TextDrawer.getContentRect(TextDrawer.this).bottom = TextDrawer.getContentRect(TextDrawer.this).bottom + height;
                canvas.drawBitmap(bitmap, TextDrawer.getViewRect(TextDrawer.this), TextDrawer.getContentRect(TextDrawer.this), paint);
                paint.setColorFilter(null);
            }
            AppMethodBeat.o(151504);
        }

        /**
         * Undoes captureRects: pressedIndex and the pending slot index are put back, and every
         * icon rect gets its saved copy.
         */
        public final void restoreRects(int i) {
            AppMethodBeat.i(151505);
            TextDrawer textDrawer = TextDrawer.this;
            textDrawer.pressedIndex = (short) this.savedScroll;
            TextDrawer.setPendingIndex(textDrawer, (short) this.savedWidth);
            Rect[] iconRects = TextDrawer.this.panel.getIconRects();
            if (iconRects != null) {
                int i2 = 0;
                while (true) {
                    Rect[] rectArr = this.rectCopy;
                    if (i2 >= rectArr.length) {
                        break;
                    }
                    if (iconRects[i2] != null) {
                        iconRects[i2].set(rectArr[i2]);
                    }
                    i2++;
                }
            }
            AppMethodBeat.o(151505);
        }
    }

    /**
     * What a touch or hover hit in the bar: a type, a code, a position extra, text and the cell
     * data. equals and hashCode use all five fields, so hover code can compare hits as values.
     */
    public static class CandidateHit {
        public int code;
        public DrawState data;
        public int extra;
        public byte type;
        public String text;

        /**
         * Word hits take type 16 with the cell's text code, text and data; the extra stays 0.
         */
        public static CandidateHit fromWordData(DrawState drawState) {
            AppMethodBeat.i(122374);
            CandidateHit candidateHit = new CandidateHit();
            candidateHit.type = 16;
            candidateHit.code = drawState.textCode;
            candidateHit.text = drawState.getText();
            candidateHit.data = drawState;
            AppMethodBeat.o(122374);
            return candidateHit;
        }

        /**
         * Icon hits share type 16 and code 983054, and differ only in the icon index kept in
         * extra; -2 marks the whole area.
         */
        public static CandidateHit fromIndex(int i) {
            AppMethodBeat.i(122386);
            CandidateHit candidateHit = new CandidateHit();
            candidateHit.type = 16;
            candidateHit.code = 983054;
            candidateHit.extra = i;
            AppMethodBeat.o(122386);
            return candidateHit;
        }

        /**
         * Type 1 marks a logo hit, with no code or data.
         */
        public static CandidateHit createDefault() {
            AppMethodBeat.i(122378);
            CandidateHit candidateHit = new CandidateHit();
            candidateHit.type = 1;
            AppMethodBeat.o(122378);
            return candidateHit;
        }

        /**
         * Type 26 marks a separator hit.
         */
        public static CandidateHit createSeparator() {
            AppMethodBeat.i(122382);
            CandidateHit candidateHit = new CandidateHit();
            candidateHit.type = 26;
            AppMethodBeat.o(122382);
            return candidateHit;
        }

        public byte getType() {
            return this.type;
        }

        public DrawState getWordData() {
            return this.data;
        }

        public int getWordId() {
            return this.code;
        }

        public String getText() {
            return this.text;
        }

        public int getPosition() {
            return this.extra;
        }

        /**
         * Values are equal when type, code and extra match and the text and data are both null or
         * equal.
         */
        @Override
        public boolean equals(Object obj) {
            AppMethodBeat.i(122400);
            if (this == obj) {
                AppMethodBeat.o(122400);
                return true;
            } else if (obj == null || CandidateHit.class != obj.getClass()) {
                AppMethodBeat.o(122400);
                return false;
            } else {
                CandidateHit candidateHit = (CandidateHit) obj;
                if (this.type != candidateHit.type) {
                    AppMethodBeat.o(122400);
                    return false;
                } else if (this.code != candidateHit.code) {
                    AppMethodBeat.o(122400);
                    return false;
                } else if (this.extra != candidateHit.extra) {
                    AppMethodBeat.o(122400);
                    return false;
                } else {
                    String str = this.text;
                    if (str != null ? !str.equals(candidateHit.text) : candidateHit.text != null) {
                        AppMethodBeat.o(122400);
                        return false;
                    }
                    DrawState drawState = this.data;
                    boolean z = drawState != null ? drawState.equals(candidateHit.data) : candidateHit.data == null;
                    AppMethodBeat.o(122400);
                    return z;
                }
            }
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(122405);
            int i = (this.type * 31 + this.code) * 31;
            String str = this.text;
            int i2 = ((i + (str != null ? str.hashCode() : 0)) * 31 + this.extra) * 31;
            DrawState drawState = this.data;
            int hashCode = i2 + (drawState != null ? drawState.hashCode() : 0);
            AppMethodBeat.o(122405);
            return hashCode;
        }
    }

    public static CandidateManager manager;
    public static Rect buttonBounds2;
    public static int flingOffset;
    public static int pendingCount;
    public static int scrollDelta;
    public static int candGap;
    public static final byte[] CELL_TYPES = {1, 1, 2, 2, 2, 0, 0};
    /**
     * 6 dp converted to pixels for the current display (TypedValue unit 1 is dip).
     */
    public static final int ITEM_GAP = (int) TypedValue.applyDimension(1, 6.0F, AppConfig3.getApplication().getResources().getDisplayMetrics());
    public static boolean isCandidateVisible = false;
    public static long[] touchTimes = new long[4];
    public LayoutConfig layoutConfig;
    public PressTracker pressTracker;
    public CandCell currentCell;
    public PageScroller scroller2;
    public int rightEdge;
    public ActionHandler actionHandler;
    public float textScale;
    public boolean moved;
    public boolean pressed;
    public boolean longPressed;
    public FacadeDrawer candStyle;
    public byte bounceStep;
    public float[] cellLefts;
    public float[] hoverValues;
    public int[] lastTouch;
    public TouchablePanel touchPanel;
    public io.reactivex.disposables.Disposable subscription;

    public TextDrawer() {
        this(new ShortIntAccessorImpl());
    }

    /**
     * Static setters and getters for a given bar, returning the value set, give other classes
     * access to its fields.
     */
    public static float setDownX(TextDrawer view, float value) {
        view.downX = value;
        return value;
    }

    public static Rect[] getWordRects() {
        return wordRects;
    }

    public static float setBaseX(TextDrawer view, float value) {
        view.baseX = value;
        return value;
    }

    public static int getCandGap() {
        return candGap;
    }

    public static float getIconScale(TextDrawer view) {
        return view.iconScale;
    }

    /**
     * The switch bar needs a keyboard mode other than 2, preference 223 set to 1 and an unlocked
     * cloud state.
     */
    public static boolean isSwitchBarEnabled() {
        return ImeGlobal.keyboardMode != 2 && AppPrefs.prefs.getInt(223, 0) == 1 && !CloudState.getInstance().isLocked();
    }

    public static float[] getCellLefts(TextDrawer view) {
        return view.cellLefts;
    }

    public static boolean hasSpecialKey() {
        final short[] baseShortArray = ToolbarIndexManager.getInstance().getBaseShortArray();
        boolean b = false;
        for (int i = 0; i < baseShortArray.length; ++i) {
            if (baseShortArray[i] == 3848) {
                b = true;
            }
        }
        // with the key 3848 present three entries are enough, otherwise four are needed
        return (b && baseShortArray.length >= 3) || (!b && baseShortArray.length >= 4);
    }

    public static float[] getAlphaValues(TextDrawer view) {
        return view.alphaValues;
    }

    /**
     * True for a scroll delta beyond 16 dp: at density 3 that is over 48 px either way.
     */
    public static final boolean isScrollBeyondThreshold() {
        return Math.abs(scrollDelta) > AppConfig3.density * 16.0F;
    }

    public static float[] getHoverValues(TextDrawer view) {
        return view.hoverValues;
    }

    /**
     * dragState is a frame countdown, so 1 means the last frame of a stepped animation rather than
     * a finger drag.
     */
    public static final boolean isDragging() {
        return dragState == 1;
    }

    public static CandidateSwitchHelper getBitmapSource(TextDrawer view) {
        return view.bitmapSource;
    }

    public static int getCandidateCount(TextDrawer view) {
        return view.candidateCount;
    }

    public static final void releaseBitmaps() {
        moreIcon = null;
        hintBitmap = null;
    }

    /**
     * Clears the shared frame countdown, fling offset and touch state.
     */
    public static final void resetState() {
        dragState = 0;
        flingOffset = 0;
        setTouchState(0);
    }

    /**
     * Four cells make a page, so pageIndex << 2 is the page's first cell: page 1 with cell 4 at
     * 300 px and a 10 px gap gives -290.
     */
    public static final void restoreScrollOffset() {
        Rect[] rects = wordRects;
        if (rects != null) {
            scrollOffset = 0 - (rects[pageIndex << 2].left - candGap);
        }
    }

    /** Touch state shared by every bar (0: none). */
    public static int sharedTouchState;

    public static void setTouchState(int state) {
        sharedTouchState = state;
    }

    /**
     * Null until the layout has a candidate region with a state handler.
     */
    public final CandLoaderConfig getCandLoaderConfig() {
        if (layoutManager.getCandParam() != null && layoutManager.getCandParam().stateHandler != null) {
            return layoutManager.getCandParam().stateHandler.getConfig();
        }
        return null;
    }

    public boolean isNightMode() {
        return ImeSettings2.nightMode;
    }

    public int getCandCount() {
        return candList.getCandCount();
    }

    public boolean isCompactMode() {
        return ImeGlobal.isCompactMode();
    }

    public int getItemPadding() {
        return itemPadding;
    }

    public final Rect getFirstVisibleRect() {
        Rect[] array = layoutManager.getKeyRects();
        if (array != null && firstVisible >= 0 && firstVisible < array.length) {
            return array[firstVisible];
        }
        return null;
    }

    public final boolean isNotScrollable() {
        return !isScrollable();
    }

    public final int getRightEdge() {
        return rightEdge;
    }

    /**
     * Handles a tap on the menu key: when its rect exists, caches it globally, sets the cloud flag
     * by settings level, clears the count and selection, resets buffer slot 3 and its two test
     * values, and returns true. Without a rect, the count and position are cleared and false is
     * returned.
     */
    public final boolean consumeMenuClick() {
        if (this.focusIndex2 > 0) {
            if (this.layoutManager.getKeyRects()[this.focusIndex2] != null) {
                ImeGlobal.cachedBounds = new Rect(this.layoutManager.getKeyRects()[this.focusIndex2]);
                ImeGlobal.isCloudEnabled = (SettingsManager2.getInstance().getLevel() == 2);
                this.candidateCount = 0;
                this.resetSelection();
                if (ImeGlobal.keyCodeBuffer[3] > 0) {
                    ImeGlobal.keyCodeBuffer[3] = 0;
                    ImeGlobal.abTestConfig.putValue(2150, 0);
                    ImeGlobal.abTestConfig.putValue(2151, 0);
                }
                return true;
            }
            this.candidateCount = 0;
            this.scrollPosition = 0;
        }
        return false;
    }

    /**
     * Indexes firstVisible without a range check, so it must be a valid key index.
     */
    public final Rect getPreviousRect() {
        if (this.layoutManager.hasKeyRects() && this.layoutManager.getKeyRects()[this.firstVisible] != null) {
            return this.layoutManager.getKeyRects()[this.firstVisible];
        }
        return null;
    }

    /**
     * Spreads seven cells over the button area: three or four cells fit per page, with equal gaps
     * around the used cells. It runs only while the icon row is shown and the area exists.
     */
    public void layoutCells() {
        if (isSelected() && buttonBounds2 != null) {
            candGap = 0;
            int count = CandidateSwitchHelper.getCandSwitchCount();
            if (count == 0) {
                count = 1;
            }
            // Example: a 400 px area with 2 switches gives 133 px cells and gaps of (400 - 266) /
            // 3 = 44; cells past the count continue to the right, off the first page.
            int cellWidth = buttonBounds2.width() / (count > 3 ? 4 : 3);
            candGap = (buttonBounds2.width() - (count * cellWidth)) / (count + 1);
            int height = buttonBounds2.height();
            for (int i = 0; i < 7; i++) {
                int l = (i * cellWidth) + candGap * (i + 1);
                if (wordRects[i] == null) {
                    wordRects[i] = new Rect(l, 0, 0, height);
                } else {
                    wordRects[i].set(l, 0, 0, height);
                }
                wordRects[i].right = wordRects[i].left + cellWidth;
            }
        }
    }

    public Bitmap getLeftBitmap() {
        return DeviceLevel.getBitmap((byte) 0);
    }

    /**
     * Shows only the visible cells whose text equals the highlighted word and hides the others.
     */
    public final void refreshHighlight() {
        if (candidateList == null || TextUtils.isEmpty(highlightWord)) {
            return;
        }
        for (CoreStringSlidingCell coreStringSlidingCell : candidateList.getVisibleItems()) {
            if (coreStringSlidingCell != null && coreStringSlidingCell.getContent() != null) {
                coreStringSlidingCell.setVisible(highlightWord.equals(coreStringSlidingCell.getContent().value));
            }
        }
    }

    /**
     * Returns the same bitmap as getLeftBitmap (slot 0).
     */
    public Bitmap getRightBitmap() {
        return DeviceLevel.getBitmap((byte) 0);
    }

    public void updateCandList() {
        setKey(this.layoutManager.getKeyboard());
        updateCandidate(this.layoutManager.getCandParam());
    }

    /**
     * Snapshots the live page for a slide: candidate strings and their five-int slots are copied
     * into the 16-entry arrays, which drawClippedCandidates and measureWidth read. Both arrays are
     * cleared first, so slots past the count read as empty.
     */
    public final void rebuildCandData() {
        if (this.candStrings == null) {
            this.candStrings = new CoreString[16];
        }
        if (this.candPositions == null) {
            this.candPositions = new int[16 * 5];
        }
        Arrays.fill(this.candStrings, null);
        Arrays.fill(this.candPositions, 0);
        for (int i = 0; i < this.candidateCount2; i++) {
            this.candStrings[i] = this.candList.getCandidate(i);
            this.shownCount = this.candidateCount2;
            int n = 0;
            while (n < 5) {
                this.candPositions[(i * 5) + n] = this.advances[(i * 5) + n];
                n++;
            }
        }
    }

    /**
     * The last index when that candidate overflows the area; otherwise the count itself, one past
     * the last index.
     */
    public int getLastVisibleIndex() {
        return isIndexVisible(this.candidateCount2 - 1) ? this.candidateCount2 - 1 : this.candidateCount2;
    }

    public final int getArrowWidth() {
        Bitmap bitmap = DeviceLevel.getBitmap((byte) 7);
        return (bitmap != null) ? bitmap.getWidth() : 0;
    }

    public int getTotalCount() {
        return this.iconOffset;
    }

    public void clearCandCache() {
        this.layoutManager.clearCache();
    }

    public Rect getCandBounds() {
        return buttonBounds2;
    }

    public void disposeCandCells() {
        if (this.candidateList != null) {
            for (CoreStringSlidingCell coreStringSlidingCell : this.candidateList.getVisibleItems()) {
                if (coreStringSlidingCell != null && coreStringSlidingCell.hasFlag()) {
                    int left = layoutManager.getCandRect().left;
                    coreStringSlidingCell.getWidth();
                    this.candidateList.getScroll();
                }
            }
        }
    }

    /**
     * Null for a negative position; otherwise the entry at scrollPosition in the region's state
     * handler.
     */
    public final DrawState getCurrentWord() {
        if (this.scrollPosition < 0) {
            return null;
        }
        return this.layoutManager.getCandParam().stateHandler.getEntry(this.scrollPosition);
    }

    public final void clearCandData() {
        if (this.candStrings != null) {
            Arrays.fill(this.candStrings, null);
        }
        if (this.candPositions != null) {
            Arrays.fill(this.candPositions, 0);
        }
        this.shownCount = 0;
    }

    /**
     * Unlike getFirstVisibleRect, index 0 does not count here.
     */
    public final Rect getNextRect() {
        Rect[] array = layoutManager.getKeyRects();
        if (array != null && firstVisible > 0 && firstVisible < array.length) {
            return array[firstVisible];
        }
        return null;
    }

    public final void resetIndexes() {
        animIndex = -1;
        frameIndex = -1;
    }

    /**
     * The rect of the key found by findEmojiIndex; null while that index is 0 or out of range.
     */
    public Rect getPrevRect() {
        if (specialIndex > 0 && specialIndex < layoutManager.getKeyRects().length) {
            return layoutManager.getKeyRects()[specialIndex];
        }
        return null;
    }

    public void resetSelection() {
        this.scrollPosition = 0;
    }

    /**
     * With the language bar shown, the language cell's rect is moved to screen coordinates: right
     * by the button area's left, down by the display height less the base and the accessor's
     * count.
     */
    public Rect getPopupRect() {
        if (ImeGlobal.isLanguageBarShown()) {
            int idx = this.bitmapSource.getLanguageIndex();
            if (wordRects != null && idx > -1 && idx < wordRects.length && wordRects[idx] != null) {
                Rect r = new Rect(wordRects[idx]);
                r.offset(buttonBounds2.left, AppConfig3.displayHeight - ImeGlobal.screenWidthBase - this.accessor.getCount());
                return r;
            }
        }
        return null;
    }

    /**
     * An animation chooses the first candidate; without one nothing is chosen.
     */
    public final void updateFocusIndex() {
        if (this.animating) {
            this.candidateIndex = 0;
        } else {
            this.candidateIndex = -1;
        }
    }

    public Rect getNextPageRect() {
        if (focusIndex2 > 0 && focusIndex2 < layoutManager.getKeyRects().length) {
            return layoutManager.getKeyRects()[focusIndex2];
        }
        return null;
    }

    public void hideCandPanel() {
        this.forceVisible = false;
        if (this.candWordSlot != null) {
            this.candWordSlot.reset();
        }
    }

    public final int getLeftEdge() {
        return leftEdge;
    }

    /**
     * Saves the current candidate text size in preferences.
     */
    public void saveCandSize() {
        AppPrefs.defaultEditor.putInt("opt_now_cand_size", this.textSize).apply();
    }

    /**
     * The style bar's selection in single-line layouts, -1 otherwise.
     */
    public final int getCandCursor() {
        return this.layoutManager.isSingleLine() ? this.candidateStyle.getSelectedIndex() : -1;
    }

    public void updateTouchRect() {
        if (ImeGlobal.cachedBounds == null) {
            ImeGlobal.cachedBounds = new Rect();
        }
        Rect[] array = layoutManager.getKeyRects();
        if (array != null && focusIndex2 >= 0 && focusIndex2 < array.length && array[focusIndex2] != null) {
            ImeGlobal.cachedBounds.set(array[focusIndex2]);
        }
    }

    /**
     * Label size is a quarter of textSize: 48 gives 12.
     */
    public int getCandTextSize() {
        return this.textSize >> 2;
    }

    /**
     * Width of '0.' at label size, with the paint's size put back afterwards.
     */
    public float measureDotWidth() {
        float textSize = this.textPaint.getTextSize();
        this.textPaint.setTextSize(getCandTextSize());
        float measureText = this.textPaint.measureText("0.");
        this.textPaint.setTextSize(textSize);
        return measureText;
    }

    /**
     * Caches the pressed key's rect globally and turns the cloud flag on, only for a position
     * inside the key rects.
     */
    public final void updateSelectedRect() {
        if (this.layoutManager.getKeyRects() != null && this.scrollPosition >= 0 && this.scrollPosition < this.layoutManager.getKeyRects().length) {
            if (ImeGlobal.cachedBounds == null) {
                ImeGlobal.cachedBounds = new Rect();
            }
            ImeGlobal.cachedBounds.set(this.layoutManager.getKeyRects()[this.scrollPosition]);
            ImeGlobal.isCloudEnabled = true;
        }
    }

    public TouchablePanel getCandTouchHandler() {
        return this.touchPanel;
    }

    /**
     * Uses the chosen typeface unless the system font is active, in which case the default
     * provider's typeface is used.
     */
    public void applyTypeface() {
        if (!DialogHelper.isSystemFontActive()) {
            this.textPaint.setTypeface(DialogHelper.getCurrentTypeface());
        } else {
            this.textPaint.setTypeface(new DefaultTypefaceProvider().getTypeface());
        }
    }

    public Rect getCandArea() {
        return this.layoutManager.getAuxRect();
    }

    /**
     * Needs candidates, a settings level below 2 and an auxiliary rect with height.
     */
    public boolean hasValidCandRect() {
        return this.candList.hasCandidates() && SettingsManager2.getInstance().getLevel() < 2 && this.layoutManager.getAuxRect().height() > 0;
    }

    public final Rect getPanelRect() {
        return this.layoutManager.getCandRect();
    }

    /**
     * Disabled only for a special keymap in keyboard mode 1.
     */
    public boolean isCandPanelEnabled() {
        return !(ImeGlobal.imeService.keyboardView.getLayout() != null && ImeGlobal.imeService.keyboardView.getLayout().isSpecialMap()) || ImeGlobal.keyboardMode != 1;
    }

    /**
     * Width hint for the candidate area: the right edge of the key after index slot 4, else the
     * width of that key, else a fixed dp value by device: 190 or 130 on tablets, 90 or 95 on
     * phones, portrait first.
     */
    public final int getCandWidthHint() {
        int k = this.layoutManager.getKeyIndexes()[4] + 1;
        if (k >= 0 && k < this.layoutManager.getKeyRects().length) {
            Rect rect = this.layoutManager.getKeyRects()[k];
            if (rect != null && rect.width() > 0) {
                return rect.right;
            }
        }
        int n2 = this.layoutManager.getKeyIndexes()[4];
        if (n2 >= 0 && n2 < this.layoutManager.getKeyRects().length) {
            Rect rect2 = this.layoutManager.getKeyRects()[n2];
            if (rect2 != null && rect2.width() > 0) {
                return rect2.width();
            }
        }
        return DensityUtils3.dpToPx(AppConfig3.isTablet ? (AppConfig3.isPortrait ? 190 : 130) : (AppConfig3.isPortrait ? 90 : 95));
    }

    /**
     * A position at or before the start resets to state 18; a later one records it with state 17
     * and updates the keymap switcher when it is the focus key.
     */
    public final void updateLeftSpacing() {
        if (this.scrollPosition <= 0) {
            this.lastSelected = 0;
            this.animState2 = 18;
        } else {
            this.lastSelected = this.scrollPosition;
            this.animState2 = 17;
            if (this.focusIndex == this.scrollPosition) {
                KeymapSwitcher.updateSelection(this.animIndex);
            }
        }
    }

    /**
     * Reads from the candidate slot while it is forced visible, otherwise from the list; null when
     * nothing is chosen.
     */
    public CoreString getCurrentCandText() {
        if (this.candidateIndex < 0) {
            return null;
        }
        if (isForcedVisible()) {
            return this.candWordSlot.getCandidate(this.candidateIndex);
        }
        return this.candList.getCandidate(this.candidateIndex);
    }

    /**
     * State 18 with no chosen candidate, 15 with one.
     */
    public final void updateTrailingState() {
        if (this.candidateIndex < 0) {
            this.animState2 = 18;
        } else {
            this.animState2 = 15;
        }
    }

    public ShortIntAccessor getTouchListener() {
        return this.accessor;
    }

    public CandidateListener getCandPanel() {
        return this.candPanel;
    }

    /**
     * Created and attached on first use, then reused.
     */
    public final ActionHandler getCandAnimator() {
        if (this.actionHandler == null) {
            this.actionHandler = new ActionHandler();
            this.actionHandler.attach(this);
        }
        return this.actionHandler;
    }

    /**
     * The selected icon, or -1 while the icon row is not shown.
     */
    public final int getSelectedIndex() {
        if (isSelected()) {
            return this.animIndex;
        }
        return -1;
    }

    /**
     * The button area only while the row is shown and the focus key is visible.
     */
    public final Rect getHighlightRect() {
        if (isSelected() && this.layoutManager.getKeyVisibility() != null && this.layoutManager.getKeyVisibility()[this.focusIndex]) {
            return buttonBounds2;
        }
        return null;
    }

    /**
     * Scans keys 1 to the key count for an alternate entry whose value has 0xF in its high byte
     * and 0x28 in its low 16 bits; the first such entry decides, reporting true unless a custom
     * skin is selected.
     */
    public final boolean hasCandFlag() {
        for (int i = 1; i <= this.layoutManager.getKeyCount(); ++i) {
            DrawState word = this.layoutManager.getCandParam().stateHandler.getEntry(i);
            if (word != null) {
                short code = word.resolveValue();
                DrawState info = this.layoutManager.getCandParam().stateHandler.getAltEntry(code);
                if (info != null) {
                    int n = info.intValue;
                    // Example: 0x000F0028 matches, 0x000F0029 does not.
                    if ((0xFF0000 & n) == 0xF0000 && (0xFFFF & n) == 0x28) {
                        return !ImeGlobal.isCustomSkinSelected();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the slot just past the laid-out count and reports whether it holds an occupied
     * candidate.
     */
    public boolean isCandEmpty() {
        CoreString str = this.candList.getCandidate(this.candidateCount2);
        return str != null && str.isOccupted();
    }

    /**
     * Sets the bar up for a new input view. It resets state, derives text sizes from the candidate
     * rect, and builds the toolbar cells and page offset. It loads the shared bitmaps, creates the
     * sliding list and scroller when floating, applies the panel theme and updates the touch
     * panel. It ends by moving keys that fall off-screen in split landscape.
     */
    public final void initCandView() {
        if (this.layoutManager.getCandParam() != null && this.layoutManager.getCandParam().stateHandler == null) {
            try {
                SkinLoadListener.debugInfo = "CandHandler init error, candRender.getCandParam().stateHandler null! currKeymapLoader="
                        + ImeGlobal.imeService.keyboardView.getLayout().getMapFileName() + ", gen=" + SettingsManager2.getGeneration();
            } catch (Exception e2) {
            }
        }
        this.requestLayout();
        resetState();
        this.resetForInput(true);

        if (this.layoutConfig != null) {
            this.layoutConfig.apply();
        }
        FacadeDrawer g = StyleIndex.styleOf(this.getCandLoaderConfig() == null ? null : this.getCandLoaderConfig().candidateStyle);
        if (this.layoutManager.isSingleLine()) {
            // Single-line layouts limit the text to the rect height less twice the vertical
            // padding.
            this.textSize = (short) Math.min(this.textSize, this.layoutManager.getCandRect().height() - (AppConfig3.verticalPadding << 1));
        }
        // Example: an 80 px rect, 4 px padding and textSize 48 give baseTextSize 36 and
        // minTextSize max(12 / 8, 1) = 1; these bound the size search in drawEllipsizedText.
        this.baseTextSize = (short) ((this.layoutManager.getCandRect().height() >> 1) - AppConfig3.verticalPadding);
        if (this.baseTextSize >= this.textSize) {
            this.baseTextSize = (short) (this.textSize - AppConfig3.verticalPadding);
        }
        // minTextSize is an eighth of the gap between the two sizes, at least 1.
        this.minTextSize = (short) Math.max((this.textSize - this.baseTextSize) / 8, 1);
        this.textPaint.setTextSize((float) this.textSize);
        if (g != null) {
            this.textPaint.setColor(g.textColor);
        }
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setAntiAlias(true);
        this.applyTypeface();
        // emojiStyle takes the pixel width of '...', truncated to a byte, and is passed to the
        // emoji metrics during layout.
        this.emojiStyle = (byte) this.textPaint.measureText("...");
        this.scrollPosition = 0;
        this.resetIndexes();
        animState = 0;
        this.atStart = true;
        this.atEnd = true;
        candGap = 0;

        // While the row is shown, the button area and seven cells are rebuilt as layoutCells does.
        // With keepPage set, the current page is kept only while a dialog is showing, and the page
        // resets to 0 otherwise.
        if (this.isSelected()) {
            if (buttonBounds2 == null) {
                buttonBounds2 = new Rect();
                wordRects = new Rect[7];
            }
            if (this.layoutManager.getKeyRects() != null) {
                buttonBounds2.set(this.layoutManager.getKeyRects()[this.focusIndex]);
                int count = CandidateSwitchHelper.getCandSwitchCount();
                if (count == 0) {
                    count = 1;
                }
                int cellWidth = buttonBounds2.width() / (count > 3 ? 4 : 3);
                candGap = (buttonBounds2.width() - (count * cellWidth)) / (count + 1);
                int height = buttonBounds2.height();
                for (int j = 0; j < 7; ++j) {
                    wordRects[j] = new Rect(j * cellWidth + candGap * (j + 1), 0, 0, height);
                    wordRects[j].right = wordRects[j].left + cellWidth;
                }
                // Four cells per page, so page 1 starts at cell 4.
                if (TextDrawer.manager.keepPage) {
                    int currPage = pageIndex * 4;
                    if (ImeGlobal.isDialogShowing && currPage < 7) {
                        scrollOffset = -(wordRects[currPage].left - candGap);
                    } else {
                        pageIndex = 0;
                        scrollOffset = 0;
                    }
                }
            }
            ImeGlobal.isDialogShowing = false;
        }
        // The shared bitmaps are loaded once for all bars and dropped together by releaseBitmaps.
        if (TextDrawer.moreIcon == null) {
            TextDrawer.moreIcon = DeviceLevel.getBitmap((byte) 65);
            DeviceLevel.getBitmap((byte) 64);
        }
        if (TextDrawer.hintBitmap == null) {
            TextDrawer.hintBitmap = DeviceLevel.getBitmap((byte) 76);
        }
        this.scroller2 = new PageScroller();
        if (this.actionHandler != null) {
            this.actionHandler.attach(this);
        }
        // Floating mode builds the sliding window from the candidate rect's width and a scroller
        // whose callback pushes -1 into the shared stream under accessibility.
        if (ImeGlobal.isFloatingAllowed()) {
            CandidatePanel pg = ImeGlobal.imeService.getCandViewWrapper().createPanel(this);
            this.candidateList = new SlidingVisibleWindow<>(this.layoutManager.getCandRect().width(), new CandidateProvider2(pg));
            // -1 reaches updateSelection without changing the direction and is not stored in
            // downX.
            final CandidateScroller yg = new CandidateScroller(AppConfig3.getApplication(), this.layoutManager.getCandRect(), this.candidateList, null, () -> {
                final AccessibilityTipManager tipManager = ImeGlobal.currentInputState;
                if (tipManager != null && tipManager.isAccessibilityEnabled() && TextDrawer.clickSubject != null) {
                    TextDrawer.clickSubject.onNext(-1);
                }
            });
            yg.setScrollable(this.isScrollable());
            this.candWordSlot = new CandidateController(pg, this.candidateList, yg);
        }
        // The theme is applied before the touch panel is laid out with the region's candidate and
        // background styles.
        this.applyPanelTheme(DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode());
        if (this.layoutManager.getCandParam() != null && this.layoutManager.getCandParam().stateHandler != null) {
            StyleIndex candidateStyleIndex = this.layoutManager.getCandParam().stateHandler.getConfig().candidateStyle;
            StyleIndex backgroundStyleIndex = this.layoutManager.getCandParam().stateHandler.getConfig().backgroundStyle;
            final Rect dest = new Rect(this.layoutManager.getCandRect());
            // The touch panel's rect is the candidate rect, widened to the first visible key's
            // right edge when that key exists.
            this.mergeRects(dest, this.layoutManager.getCandRect(), this.getFirstVisibleRect());
            if (this.touchPanel != null) {
                this.touchPanel.updateLayout(dest, candidateStyleIndex, backgroundStyleIndex);
                this.touchPanel.setMessage(ClipboardMonitor.getProcessedCloudKey());
            }
        }
        this.findEmojiIndex();
        // Landscape split screen with a special map: a key that starts left of the screen is moved
        // onto it.
        if (!AppConfig3.isPortrait && SettingsManager.getInstance().isSplitScreenMode()) {
            final ImeService service = ImeGlobal.imeService;
            if (service != null) {
                final SoftKeyboardView keyboardView = service.keyboardView;
                if (keyboardView != null && keyboardView.getLayout() != null && keyboardView.getLayout().isSpecialMap()) {
                    final int n3 = this.layoutManager.getKeyIndexes()[4];
                    if (n3 >= 0 && n3 < this.layoutManager.getKeyRects().length) {
                        final Rect rect2 = this.layoutManager.getKeyRects()[n3];
                        int offset = 0;
                        if (rect2 != null && rect2.left < 0) {
                            // Example: a key starting at -30 px moves right by 30 px plus 15 dp;
                            // the next key moves a further 7 dp.
                            offset = -rect2.left + DensityUtils3.dpToPx(15.0f);
                            rect2.offset(offset, 0);
                        }
                        if (n3 + 1 < this.layoutManager.getKeyRects().length) {
                            final int nextOffset = offset + DensityUtils3.dpToPx(7.0f);
                            final Rect rect3 = this.layoutManager.getKeyRects()[n3 + 1];
                            if (rect3 != null) {
                                rect3.offset(nextOffset, 0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the accessibility regions for the visible candidates, then adds a "more" button or
     * a "clear" button. It returns early while a floating window shows or the manager floats on
     * panel types 40 or 53.
     */
    public final void refreshAccessibility() {
        byte mode = ImeGlobal.imeService.inputModeController.getPanelType();
        Announcement panel = ImeGlobal.floatingWindowHolder;
        // && binds before ||, so either a showing floating window alone, or a floating manager on
        // panel 40 or 53, stops the rebuild.
        if (panel != null && panel.isWindowShowing() || TextDrawer.manager.floating && (40 == mode || 53 == mode)) {
            return;
        }
        AccessibilityTipManager tipManager = ImeGlobal.currentInputState;
        // Binding accessibility is switched on when accessibility is enabled, the list is missing
        // or it is not showing.
        tipManager.updateBindingAccessibility(0, tipManager.isAccessibilityEnabled() || this.candList == null || !this.candList.isShowing());
        if (!ImeGlobal.currentInputState.isAccessibilityEnabled()) {
            return;
        }
        this.accessibilityItems.clear();
        for (int i = 0; this.candidateList != null && this.candidateList.getVisibleItems() != null && i < this.candidateList.getVisibleItems().size(); i++) {
            Rect[] rects = this.layoutManager.getKeyRects();
            // The more key bounds the regions; when it has no rect, the first visible key is used.
            int n = this.cachedCount;
            if (rects[n] == null) {
                n = this.firstVisible;
            }
            final CoreStringSlidingCell coreStringSlidingCell = this.candidateList.getVisibleItems().get(i);
            if (coreStringSlidingCell != null && coreStringSlidingCell.getContent() != null && coreStringSlidingCell.getContent().value != null) {
                final Rect rect = new Rect(this.layoutManager.getCandRect().left + coreStringSlidingCell.getWidth() + this.candidateList.getScroll(), 0, this.layoutManager.getCandRect().left + coreStringSlidingCell.getHeight() + this.candidateList.getScroll(), ImeGlobal.statusBarHeight);
                // A region must start at least 10 dp before that key and is cut at its left edge;
                // regions further right are left out.
                if (this.layoutManager.getKeyRects()[n] != null && rect.left + DensityUtils3.dpToPx(10.0f) < this.layoutManager.getKeyRects()[n].left) {
                    if (rect.right > this.layoutManager.getKeyRects()[n].left) {
                        rect.right = this.layoutManager.getKeyRects()[n].left;
                    }
                    // The spoken text comes from the helper for this input type, falling back to
                    // the raw candidate value.
                    String text = CandidateHelper.getCandidateText(ImeGlobal.currentInputState.getHelper(0), this.candList.getInputType(), coreStringSlidingCell.getContent());
                    if (text == null) {
                        text = coreStringSlidingCell.getContent().value;
                    }
                    final ViewRegion internalRegion = new ViewRegion(text);
                    internalRegion.setBounds(rect);
                    this.accessibilityItems.add(internalRegion);
                }
            }
        }
        // The more button is added when its key exists and feature flags 9 and 85 are off;
        // otherwise a clear button may be added on the more key or the first visible key.
        if (this.layoutManager.getKeyRects()[this.cachedCount] != null && !ImeGlobal.featureFlags[9] && !ImeGlobal.featureFlags[85]) {
            final String string = AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_more_candidate_word);
            final ViewRegion internalRegion3 = new ViewRegion(string);
            internalRegion3.setBounds(this.layoutManager.getKeyRects()[this.cachedCount]);
            internalRegion3.label = Button.class.getName();
            this.accessibilityItems.add(internalRegion3);
            return;
        }
        // The clear button needs the first visible key and flag 9 or 85.
        if (this.layoutManager.getKeyRects()[this.firstVisible] != null) {
            if (ImeGlobal.featureFlags[9] || ImeGlobal.featureFlags[85]) {
                final String string2 = AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_word_clear);
                final ViewRegion internalRegion2 = new ViewRegion(string2);
                if (this.layoutManager.getKeyRects()[this.cachedCount] != null) {
                    internalRegion2.setBounds(this.layoutManager.getKeyRects()[this.cachedCount]);
                } else {
                    internalRegion2.setBounds(this.layoutManager.getKeyRects()[this.firstVisible]);
                }
                internalRegion2.label = Button.class.getName();
                this.accessibilityItems.add(internalRegion2);
            }
        }
    }

    /**
     * Replaces the accessibility regions with one menu button on the menu key, under touch
     * exploration and when no floating window shows.
     */
    public final void refreshMenuAccessibility() {
        if (!ImeGlobal.currentInputState.isTouchExploration()) {
            return;
        }
        final AccessibilityTipManager tipManager = ImeGlobal.currentInputState;
        tipManager.updateBindingAccessibility(0, tipManager.isAccessibilityEnabled() || this.candList == null || !this.candList.isShowing());
        this.accessibilityItems.clear();
        final Announcement floatingWindow = ImeGlobal.floatingWindowHolder;
        if (floatingWindow != null && floatingWindow.isWindowShowing()) {
            return;
        }
        final Rect rect = this.layoutManager.getKeyRects()[this.focusIndex2];
        final ViewRegion internalRegion = new ViewRegion(AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_menu));
        internalRegion.setBounds(rect);
        internalRegion.label = Button.class.getName();
        this.accessibilityItems.add(internalRegion);
    }

    /**
     * Labels count from 1: indexes 0 to 8 give "1" to "9", 9 gives "0", and larger indexes
     * continue as n + 1.
     */
    public String formatIndexLabel(final int n) {
        if (n == 9) {
            return String.valueOf(0);
        }
        return String.valueOf(n + 1);
    }

    /**
     * Reads four key positions from the layout's index table: 14 for the focus key, 9 for the more
     * key, 8 for the first visible key and 31 for the menu key.
     */
    public final void readCandIndexes() {
        final int[] v = this.layoutManager.getKeyIndexes();
        if (v == null) {
            return;
        }
        this.focusIndex = v[14];
        this.cachedCount = v[9];
        this.firstVisible = v[8];
        this.focusIndex2 = v[31];
    }
    public static boolean sharedFlag;
    public static int scrollBaseOffset;
    public static final byte[] STATE_TABLE = {1, 1, 2, 2, 2, 0, 0};
    public static final int gapPx = (int) TypedValue.applyDimension(1, 6.0F, AppConfig3.getApplication().getResources().getDisplayMetrics());
    public CandidateHelper candidateHelper;
    public LightingColorFilter lightingFilter;
    public int offsetY;
    public int drawLayer;
    public CandidateAnimator candAnimator;
    public boolean keyHandled;
    public boolean layoutChanged;
    public int modeValue;
    public boolean opened;
    public boolean queued;
    public boolean resized;
    public boolean updated;
    public short savedStart;
    public FacadeDrawer highlightDrawer;
    public short savedEnd;
    public short savedIndex;
    public short savedCursor;
    public int reservedWidth;
    public float dragStartX;
    public int[] cellWidths;
    public io.reactivex.disposables.Disposable candHandlerState;

    /**
     * Distance a slide covers in a direction. -1, 2 and 6 use the left edge of the snapshot's last
     * candidate; -2, 1 and 5 use that of the live layout. Any direction falls back to the content
     * width when there is no candidate. Example: a shownCount of 0 makes the last index -1, so the
     * content width is used.
     */
    public final int measureWidth(int direction) {
        int width;
        switch (direction) {
            case -1:
            case 2:
            case 6: {
                int last = shownCount - 1;
                int index = clampIndex(this.candPositions, last * 5 + 0);
                int[] positions = this.candPositions;
                width = positions[index];
                if (isInRange(last, positions)) {
                    return width;
                }
                return candRenderer.getContentBounds().width();
            }
            case -2:
            case 1:
            case 5: {
                int last = candidateCount2 - 1;
                int index = clampIndex(this.advances, last * 5 + 0);
                int[] widths = this.advances;
                width = widths[index];
                if (!isInRange(last, widths)) {
                    width = candRenderer.getContentBounds().width();
                }
                return width;
            }
            default:
                return candRenderer.getContentBounds().width();
        }
    }

    /**
     * Finds the last key from 1 to the count whose text code is 983124, or 0 when none matches.
     */
    public final void findEmojiIndex() {
        specialIndex = 0;
        if (candRenderer.getCount() > 0) {
            for (int i = 1; i <= candRenderer.getCount(); i++) {
                DrawState cs = candRenderer.getCandidateData().items.getItem(i);
                if (cs != null && cs.textCode == 983124) {
                    specialIndex = (short) i;
                }
            }
        }
    }

    /**
     * Floating mode draws through the candidate slot, clipped to the content bounds plus one gap
     * on the right, and then rebuilds the accessibility regions.
     */
    public final void drawScrolling(Canvas canvas) {
        if (candidateCount2 > 0 || ImeGlobal.isRtl || ImeGlobal.featureFlags[9]) {
            canvas.save();
            // The clip reaches one candidate gap past the content's right edge, so items touching
            // the edge are not cut.
            canvas.clipRect(candRenderer.getContentBounds().left, candRenderer.getContentBounds().top, candRenderer.getContentBounds().right + getExtraWidth(), candRenderer.getContentBounds().bottom);
            textPaint.setTextAlign(Paint.Align.LEFT);
            ImeGlobal.featureFlags[78] = false;
            candWordSlot.drawCandidates(canvas, candidateCount2, isNotDragging());
            refreshAccessibility();
            canvas.restore();
        }
    }

    /**
     * Hides the candidate slot when it exists.
     */
    public void flushRenderer() {
        CandidateController slot = this.candWordSlot;
        if (slot != null) {
            slot.hide();
        }
    }

    /**
     * Draws the candidates of slide mode (the words slide sideways) into a strip of this height,
     * from the canvas's current origin: the same candidate draw as the paged mode, clipped to the
     * strip. The caller (drawScrolledWord) shifts the canvas to the cell and
     * passes its clip's height.
     */
    public final void drawSlideContent(Canvas canvas, int height) {
        canvas.save();
        canvas.getClipBounds(tempRect);
        tempRect.bottom = tempRect.top + height;
        canvas.clipRect(tempRect);
        drawCandidates(canvas, 0, 0, DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode());
        canvas.restore();
    }

    public final void drawBody(Canvas canvas) {
        drawCandidateRow(canvas, DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode());
    }

    /**
     * True whenever the candidate list reports items.
     */
    public final boolean hasWords() {
        if (candList.hasItems()) {
            return true;
        }
        return false;
    }

    /**
     * Draws the candidate words for the frame. Floating mode uses the sliding list. Otherwise the
     * live page is drawn, or during a slide both pages side by side at offsets worked out from the
     * elapsed time. Accessibility regions are rebuilt after drawing.
     */
    public void drawCandidates(Canvas canvas) {
        if (ImeGlobal.isFloatingAllowed()) {
            drawScrolling(canvas);
            return;
        }
        canvas.save();
        if (candidateCount2 > 0 || ImeGlobal.isRtl || ImeGlobal.featureFlags[9]) {
            int direction = selectedIndex;
            // Only slide states (±1, ±2, 5 and 6) take the two-page path; every other state draws
            // the live page in place.
            if (direction != -2 && direction != -1 && direction != 1 && direction != 2 && direction != 5 && direction != 6) {
                canvas.save();
                canvas.clipRect(candRenderer.getContentBounds());
                drawButtons(canvas, candRenderer.getContentBounds().left, candRenderer.getContentBounds().top, 255);
                canvas.restore();
            } else {
                int width = measureWidth(selectedIndex);
                int progress;
                if (selectedIndex != 5 && selectedIndex != 6) {
                    long now = System.currentTimeMillis();
                    long[] times = sharedTimes;
                    // Progress is elapsed time over duration times width: 200 ms of 400 over 300
                    // px is 150 px.
                    progress = (int) ((now - times[2]) * width / times[3]);
                } else {
                    progress = 0;
                }
                // Each drawn frame shortens the remaining duration by 12 ms, so the slide speeds
                // up, and advanceAnimation ends it sooner.
                sharedTimes[3] -= 12L;
                // Maps progress p within [0, width] to the offset: case 1 goes from 0 to width, -1
                // from 0 to -width, 2 from -width to 0, -2 from width to 0. Outside that range the
                // offset takes a fixed end value.
                switch (selectedIndex) {
                    case -2:
                        if (progress >= 0 && progress <= width) {
                            scrollOffset2 = width - progress;
                        } else {
                            scrollOffset2 = 0;
                        }
                        break;
                    case -1:
                        if (progress >= 0 && progress <= width) {
                            scrollOffset2 = 0 - progress;
                        } else {
                            scrollOffset2 = 0 - width;
                        }
                        break;
                    case 1:
                        if (progress >= 0 && progress <= width) {
                            scrollOffset2 = progress;
                        } else {
                            scrollOffset2 = width;
                        }
                        break;
                    case 2:
                        if (progress >= 0 && progress <= width) {
                            scrollOffset2 = progress - width;
                        } else {
                            scrollOffset2 = 0;
                        }
                        break;
                    default:
                        break;
                }
                // The snapshot page starts at the content's left plus the offset; the live page
                // sits one width before it for -2, 1 and 5, or after it for -1, 2 and 6. Example:
                // case 1 at offset 120 with width 300 puts the live page at -180.
                int start = candRenderer.getContentBounds().left + scrollOffset2;
                int end;
                int clip;
                // The scroll direction can hide the live page: 1 for -2, 1 and 5, and any value
                // other than 2 for -1, 2 and 6 leave it drawn... no: clip is 0 for direction 1 in
                // the first group and for direction 2 in the second, and clip 0 leaves the live
                // page undrawn.
                switch (selectedIndex) {
                    case -2:
                    case 1:
                    case 5:
                        end = start - width;
                        clip = scrollDirection == 1 ? 0 : 1;
                        break;
                    case -1:
                    case 2:
                    case 6:
                        end = width + start;
                        clip = scrollDirection != 2 ? 1 : 0;
                        break;
                    default:
                        end = 0;
                        clip = 0;
                        break;
                }
                // When the live page lies right of the snapshot, the snapshot is clipped before
                // it; otherwise the snapshot runs to the content's right edge and the live page
                // fills the space before it.
                if (start < end) {
                    drawClippedCandidates(canvas, start, candRenderer.getContentBounds().top, end, candRenderer.getContentBounds().bottom);
                    if (clip != 0) {
                        drawClipped(canvas, end, candRenderer.getContentBounds().top, candRenderer.getContentBounds().right, candRenderer.getContentBounds().bottom);
                    }
                } else {
                    drawClippedCandidates(canvas, start, candRenderer.getContentBounds().top, candRenderer.getContentBounds().right, candRenderer.getContentBounds().bottom);
                    if (clip != 0) {
                        drawClipped(canvas, end, candRenderer.getContentBounds().top, start, candRenderer.getContentBounds().bottom);
                    }
                }
                canvas.clipRect(0, 0, AppConfig3.displayWidth, AppConfig3.displayHeight);
            }
        }
        // The final restore matches the save at the start, removing this draw's clips before the
        // next phase.
        canvas.save();
        canvas.restore();
        canvas.restore();
        refreshAccessibility();
    }

    /**
     * Smart prediction is needed in special keyboard mode, when prediction is supported, or while
     * the predictor is active; accepts then refuses entries outside compat mode.
     */
    public final boolean needsSmartPredict() {
        return isSpecialKeyboard() || isPredictSupported() || ImeGlobal.imeService.getSmartPredictor().isActive();
    }

    public void drawFrame(Canvas canvas) {
        drawCandidates(canvas);
    }

    /**
     * Certain devices always count the candidates as forced visible.
     */
    public boolean isForcedVisible() {
        if (DeviceRomInfo.isSpecialDevice()) {
            return true;
        }
        return forceVisible;
    }

    /**
     * Updates the layout for a delay and copies its scroll state and nav height to the shared
     * holders. It then picks the style bar: certain devices drop it and switch the input
     * controller to state 2, bar mode creates or refreshes it inside the bar bounds, and any other
     * mode drops it and switches to state 0.
     */
    public boolean updateCandidates(int delay) {
        boolean hasUpdate = candRenderer.update(delay);
        // The bar's scroll state is kept as the accessor's offset.
        handler.setOffset(candRenderer.getScrollState());
        ImeGlobal.navBarHeight = candRenderer.getNavHeight();
        if (SlidingLayoutManager.getInstance().getMode() == 2 && ImeGlobal.isMiniMapMode()) {
            handler.setRange((short) candRenderer.getFullBounds().left, (short) candRenderer.getFullBounds().right);
        }
        // Each bar switch resets the old style bar's render state before dropping it.
        if (DeviceRomInfo.isSpecialDevice()) {
            CandidateBar2 style = this.candidateStyle;
            if (style != null) {
                style.resetRenderState();
            }
            candRenderState.switchState((byte) 2);
            this.candidateStyle = null;
        } else if (candRenderer.isBarMode()) {
            if (this.candidateStyle == null) {
                this.candidateStyle = new CandidateBar2(this);
            }
            this.candidateStyle.refresh();
            this.candidateStyle.setBounds(candRenderer.getBarBounds().left, candRenderer.getBarBounds().top, candRenderer.getBarBounds().right, candRenderer.getBarBounds().bottom);
        } else {
            CandidateBar2 style = this.candidateStyle;
            if (style != null) {
                style.resetRenderState();
            }
            candRenderState.switchState((byte) 0);
            this.candidateStyle = null;
        }
        return hasUpdate;
    }

    /**
     * Reads system key 31 from the input controller.
     */
    public final boolean hasSpecialFlag() {
        return candRenderState.isSystemKey(31);
    }

    /**
     * Returns the panel and page slides to rest: offsets, state, icon hit mode and frame countdown
     * all start from zero.
     */
    public final void resetState2() {
        pageIndex2 = 0;
        dragState = 0;
        setSelectedIndex(0);
        scrollOffset2 = 0;
        cachedIconType = 0;
    }

    /**
     * Both the candidates being visible and an active region at the last request are needed.
     */
    public boolean isEnabledAndUpdated() {
        return isCandVisible() && fromTouch;
    }

    /**
     * Sets start, end and page index to the same index.
     */
    public final void setLayoutIndex(int index) {
        candRenderer.setStartIndex(index);
        candRenderer.setEndIndex(index);
        candRenderer.setPageIndex(index);
    }

    /**
     * Advances the bar's animations by one tick and returns whether another frame is needed. Only
     * the first active one runs: a frame countdown, a timed slide, a pending page action, the
     * bounce, then the style bar.
     */
    public final boolean advanceAnimation() {
        byte drag = dragState;
        // When the countdown reaches 0, an icon-row scroll (state 11) settles at its target, the
        // state goes back to idle and redraws stop.
        if (drag > 0) {
            dragState = (byte) (drag - 1);
            if (dragState <= 0) {
                dragState = 0;
                if (11 == selectedIndex) {
                    scrollOffset = scrollOffset2;
                }
                setSelectedIndex(0);
                scrollOffset2 = 0;
                candParam.update((byte) 1, false);
            }
            return true;
        }
        // A timed slide that has outrun its duration ends. A -2 or 2 slide against the scroll
        // direction sets a follow-up state (9 or 8). That stops redraws, clears the touch event
        // and returns false.
        if (animState > 0) {
            long now = System.currentTimeMillis();
            long[] times = sharedTimes;
            if (now - times[2] > times[3]) {
                animState = 0;
            }
            // At the end of any slide the snapshot is cleared and the offset reset, so the next
            // frame draws only the live page.
            if (animState == 0) {
                switch (selectedIndex) {
                    case -2:
                        if (scrollDirection != 1) {
                            animState2 = 9;
                        }
                        break;
                    case 2:
                        if (scrollDirection != 2) {
                            animState2 = 8;
                        }
                        break;
                    default:
                        animState2 = 0;
                        break;
                }
                setSelectedIndex(0);
                clearCandData();
                scrollOffset2 = 0;
                // Only a follow-up state stops redraws here; a plain ending still asks for one
                // more frame.
                if (animState2 != 0) {
                    candParam.update((byte) 1, false);
                    candRenderState.clearTouchEvent();
                    return false;
                }
            }
            return true;
        }
        // A pending page action runs only when sliding is enabled, but is cleared either way.
        if (pendingAction != 0) {
            if (SlidingLayoutManager.getInstance().isScrollEnabled()) {
                startScrollAnimation(0, pendingAction);
            }
            pendingAction = 0;
            return true;
        }
        // The bounce steps through the 17-entry table, one step per 100 ms, while a fling is
        // flagged.
        if (isFlinging && bounceStep < BOUNCE_TABLE.length - 1) {
            long now = System.currentTimeMillis();
            if (now - bounceTime > 100L) {
                bounceStep++;
                bounceTime = now;
            }
            return true;
        }
        // In bar mode the style bar decides; otherwise no frame is needed.
        if (candRenderer.isBarMode()) {
            return candidateStyle.isAnimating();
        }
        return false;
    }

    /**
     * True only when the font switch view should show: the hint bar is not pressed before a
     * resize, there is no hint content, OCR, clipboard or settings view, the OCR string is empty,
     * the quick-switch preference is on, the view is enabled and buttonBounds exists.
     */
    public final boolean isHidden() {
        boolean hideFont = SmsHintBar.getInstance().isPressed() && !ImeGlobal.isWindowResized || !TextUtils.isEmpty(SmsHintBar.getInstance().getContent()) || isOcrActive() || ClipboardMonitor.isActive() || SettingsHolder.getInstance().isShowing() || !TextUtils.isEmpty(OcrHelper.unusedString) || !AppPrefs.defaultLog.getBoolean("pref key_trigger_quick_switch_view", false);
        if (hideFont || !FontSwitchView.getInstance().getEnabled() || buttonBounds == null) {
            return false;
        }
        return true;
    }

    /**
     * A chosen candidate counts when it lies inside the laid-out count, or always while forced
     * visible.
     */
    public boolean hasNextCandidate() {
        if (this.candidateIndex < 0) {
            return false;
        }
        if (isForcedVisible()) {
            return true;
        }
        return this.candidateIndex < this.candidateCount2;
    }

    /**
     * Moves the layout's cursor and, in bar mode, the style bar's selection with it.
     */
    public final void setCursor(int newIndex) {
        candRenderer.setCursorIndex(newIndex);
        if (candRenderer.isBarMode()) {
            candidateStyle.selectItem(newIndex);
        }
    }

    /**
     * Makes the chosen candidate current in the list without committing; key navigation calls it
     * after each move.
     */
    public final void commitSelected() {
        if (hasNextCandidate()) {
            CoreString word = getCurrentCandText();
            if (word != null) {
                candList.setCurrent(word, false);
            }
        }
    }

    public boolean isSpecialKeyboard() {
        return FeatureSwitch3.loadEnabled();
    }

    /** The scroller that pages the candidate list. */
    public CandidateScroller candScroller;

    public CandidateScroller getFlipper() {
        return candScroller;
    }

    /**
     * Screen rect of the switch cell: right by the button area's left, down by the display height
     * less the base and the handler's count; null when the index has no cell.
     */
    public Rect getCandidateRect() {
        int index = bitmapSource.getSwitchIndex();
        Rect[] rects = wordRects;
        Rect rect;
        if (rects != null && index > -1 && index < rects.length && rects[index] != null) {
            rect = new Rect(rects[index]);
            rect.offset(buttonBounds.left, AppConfig3.displayHeight - ImeGlobal.screenWidthBase - handler.getCount());
        } else {
            rect = null;
        }
        return rect;
    }

    /**
     * Prediction is supported with feature flag 9, no candidate flag and a keyboard mode other
     * than 2.
     */
    public boolean isPredictSupported() {
        return ImeGlobal.featureFlags[9] && !hasCandFlag() && ImeGlobal.keyboardMode != 2;
    }

    public FacadeDrawer getLeftKey() {
        if (getCandParam() != null) {
            return StyleIndex.styleOf(getCandParam().leftStyle);
        }
        return null;
    }

    public boolean isEnabledFlag() {
        return SettingsManager2.getConfig().isEnabledFlag();
    }

    public FacadeDrawer getRightKey() {
        if (getCandParam() != null) {
            return StyleIndex.styleOf(getCandParam().rightStyle);
        }
        return null;
    }

    public boolean isOcrActive() {
        return ClipboardMonitor.isActive();
    }

    public SkinBackground getLayout() {
        return candRenderer;
    }

    public boolean isConfigured() {
        return ToolbarLogo.getInstance().isConfigured();
    }

    /**
     * Builds a bar around a touch accessor. The layout is created with this bar and stored as both
     * layoutManager and candRenderer. The candidate list is taken from the service's panel manager
     * and initialised, and both paints get the default typeface with bitmap filtering. It needs
     * ImeGlobal.imeService to be set, since it reads the service during construction.
     */
    public TextDrawer(ShortIntAccessor handler) {
        new ArrayList<>();
        cursorPos = 0;
        srcRect = new Rect();
        contentRect = new Rect();
        iconScale = 1.0F;
        lastAction = 0;
        currentWord = null;
        phase = 0;
        new Rect();
        dragStartX = 0.0F;
        baseX = 0.0F;
        animator = null;
        cellWidths = new int[2];
        cellLefts = new float[]{1.0F, 1.0F};
        alphaArray = new float[1];
        bitmapSource = new CandidateSwitchHelper();
        itemStringsCache = new CoreString[32];
        shownCount = 0;
        iconOffset = 0;
        lastCommitIndex = -1;
        accessibilityItems = new ArrayList<>();
        downX = 0.0F;
        cursorPos2 = new int[4];
        candRenderer = new CandidateLayoutManager(this);
        // The pieces name the same layout layoutManager and candRenderer.
        layoutManager = candRenderer;
        candList = ImeGlobal.imeService.inputController.getPanelManager();
        tempRect = new Rect();
        textPaint = new TextPaint();
        // textPaint draws candidate text and icons, bgPaint backgrounds; the render listener
        // receives both.
        textPaint.setTypeface(new DefaultTypefaceProvider().getTypeface());
        textPaint.setFilterBitmap(true);
        bgPaint = new TextPaint();
        bgPaint.setTypeface(new DefaultTypefaceProvider().getTypeface());
        bgPaint.setFilterBitmap(true);
        candList.init();
        // 80 ints: five per candidate for up to 16 candidates.
        advances = new int[80];
        touchHandler = new CompositeTouchHandler(ImeGlobal.imeService.getCandViewWrapper().getView());
        this.handler = handler;
        // The pieces name the same accessor handler and accessor.
        accessor = handler;
        // Only the first bar built while the subject is null creates it and subscribes; its
        // subscriber calls updateSelection on that bar and keeps the last real x in downX.
        if (clickSubject == null) {
            clickSubject = PublishSubject.create();
            // Debounced selection updates delivered on the main thread
            candHandlerState = clickSubject.debounce(50L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Integer>() {
                public void accept(Integer index) {
                    updateSelection(index.intValue());
                    if (index.intValue() != -1) {
                        downX = index.intValue();
                    }
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                public void accept(Throwable throwable) {
                }
            });
        }
    }

    public static Rect getViewRect(TextDrawer instance) {
        return instance.srcRect;
    }

    public static Rect getContentRect(TextDrawer instance) {
        return instance.contentRect;
    }

    /**
     * Needs visible candidates and an active region.
     */
    public static boolean isPresentable(CandidateRegion wrapper) {
        return isCandVisible() && wrapper != null && wrapper.isActiveState();
    }

    public void updateCandidate(CandidateRegion wrapper) {
        submitRequest(wrapper, DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode(), true);
    }

    /**
     * Draws the toolbar row when the list is not expanded and the font switch is hidden, the font
     * switch when it shows, and otherwise the scroll bar at the canvas height.
     */
    @Override
    public final void drawTop(Canvas canvas) {
        if (!candList.isExpanded() && !isHidden()) {
            drawBody(canvas);
        } else if (isHidden()) {
            FontSwitchView.getInstance().draw(canvas, buttonBounds);
        } else {
            drawScrollBar(canvas, canvas.getHeight());
        }
    }

    public void clearSelection(short startIndex) {
        scrollPosition = 0;
    }

    /**
     * The hint bar takes the candidate area while pressed before a resize; otherwise OCR, settings
     * or the candidates draw, first match wins.
     */
    @Override
    public final void drawLeft(Canvas canvas) {
        if (!SmsHintBar.getInstance().isPressed() || ImeGlobal.isWindowResized) {
            if (isOcrActive()) {
                touchHandler.onDraw(canvas);
            } else if (SettingsHolder.getInstance().isShowing()) {
                SettingsHolder.getInstance().draw(canvas);
            } else if (isCandPanelEnabled()) {
                drawCandidates(canvas);
            }
        } else {
            SmsHintBar.getInstance().drawHint(canvas);
        }
    }

    @Override
    public void resetCandidates() {
        candRenderer.reset(false);
    }

    /**
     * Settles the icon row on a page after a drag. A release within 271 ms first nudges the row
     * half a width in the drag's direction. It then scrolls to the page's first cell and returns
     * 21, or 0 when already there.
     */
    public final byte scrollToCurrentIndex() {
        if (System.currentTimeMillis() - sharedTimes[1] <= 271L) {
            int direction = highlightState;
            if (direction < 0) {
                computeScrollOffset(0 - buttonBounds.width() >> 1);
            } else if (direction > 0) {
                computeScrollOffset(buttonBounds.width() >> 1);
            }
        }
        // Four cells per page; the target puts the page's first cell at scrollBaseOffset.
        int index = pageIndex * 4;
        int target = -(wordRects[index].left - scrollBaseOffset);
        int current = scrollOffset;
        if (current < target) {
            ImeGlobal.abTestConfig.record((short) 120);
        } else if (current > target) {
            ImeGlobal.abTestConfig.record((short) 122);
            ImeGlobal.abTestConfig.recordValue(2476, -128);
        }
        // Scrolling left and right are recorded under different counters before the scroll starts.
        if (scrollOffset != target) {
            startScrollAnimation(target, (byte) 0);
            return 21;
        }
        return 0;
    }

    /**
     * Clears the leftover selection state: a pressed index that differs from a positive last
     * selection resets it to 0 with state 18; any other case leaves state 0.
     */
    public final void updateAnimState() {
        short pressed = scrollPosition;
        short last = lastSelected;
        if (pressed == last) {
            animState2 = 0;
        } else if (last > 0) {
            lastSelected = 0;
            animState2 = 18;
        } else {
            animState2 = 0;
        }
        if (focusIndex == scrollPosition) {
            KeymapSwitcher.updateSelection(animIndex);
        }
    }

    public CandidateLayoutManager.SizeProvider newModelHelper() {
        return new CandidateLayoutManager.DefaultSizeProvider();
    }

    public static AnimatorSet setAnimator(TextDrawer instance, AnimatorSet set) {
        instance.animator = set;
        return set;
    }

    /**
     * Resets selection state for new input. The laid-out count is kept when handwriting words are
     * pending in keyboard mode 2, so words the input core already produced stay drawable.
     */
    public final void resetForInput(boolean clearList) {
        updateFocusIndex();
        clearSelection(scrollPosition);
        this.alignment = BitUtils.clearBits(this.alignment, (byte) 1);
        boolean handwrite = false;
        // Handwriting counts as pending when the queue has words or some are laid out, the list is
        // in handwriting mode, and keyboard mode is 2.
        if ((CandidateQueue.getInstance().hasPending() || candidateCount2 > 0) && candList != null && candList.isHandwriteMode() && ImeGlobal.keyboardMode == 2) {
            handwrite = true;
        }
        if (clearList && handwrite) {
            Logger5.debug("bdimelog", "inputcore has update words ,don't reset countCanDraw");
        }
        if (clearList && !handwrite) {
            candidateCount2 = 0;
        }
        candidateCount = 0;
        bounceStep = 0;
        isFlinging = false;
        if (candRenderer.isBarMode()) {
            candidateStyle.clearSelection();
        }
    }

    @Override
    public boolean isReady() {
        return !ImeGlobal.imeService.getSmartPredictor().isActive();
    }

    /**
     * Presses the first key from 1 to the count whose rect is visible, contains the point and has
     * a nonzero text code; a miss resets the position to the leading offset.
     */
    public final boolean selectCandidateAt(int x, int y) {
        Rect[] rects = candRenderer.getItemRects();
        // The cast to short keeps i unchanged for indexes within short range.
        for (int i = 1; i <= candRenderer.getCount(); i++, i = (short) i) {
            if (rects[i] != null && candRenderer.getItemVisibility()[i] && rects[i].contains(x, y) && candRenderer.getCandidateData().items.getItem(i) != null
                    && candRenderer.getCandidateData().items.getItem(i).textCode != 0) {
                scrollPosition = (short) i;
                candRenderer.setPressedIndex((short) i);
                return true;
            }
        }
        scrollPosition = getLeadingOffset();
        return false;
    }

    @Override
    public void drawRight(Canvas canvas) {
        drawContent3(canvas);
    }

    /**
     * Adds a hide-keyboard button on the next key under accessibility, unless a float panel shows
     * or a special layout is on panel 40 or 53.
     */
    public final void addHideKeyboardAccessibility() {
        byte code = ImeGlobal.imeService.inputModeController.getPanelType();
        if (ImeGlobal.currentInputState.isAccessibilityActive()) {
            FloatPanel panel = ImeGlobal.floatPanel;
            if ((panel == null || !panel.isShowing()) && (!candParam.isSpecialLayout || 40 != code && 53 != code)) {
                ViewRegion region = new ViewRegion(AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_more_hide_keyboard));
                region.setBounds(getNextRect());
                region.label = Button.class.getName();
                accessibilityItems.add(region);
            }
        }
    }

    public static int setCandidateCount(TextDrawer instance, int count) {
        instance.candidateCount = count;
        return count;
    }

    /**
     * Records whether the region is active, then reports it only while the candidates are visible.
     */
    public final boolean updateTouchState(CandidateRegion wrapper) {
        fromTouch = wrapper.isActiveState();
        return isEnabledAndUpdated();
    }

    /**
     * Draws the candidate animator in the strip between the content's right edge and the full
     * bounds' right edge, only when the first visible key exists.
     */
    public void drawHighlight(Canvas canvas, Paint sharedPaint) {
        int first;
        Rect firstRect;
        if (candRenderer.getItemRects() != null && (first = this.firstVisible) >= 0 && first < candRenderer.getItemRects().length) {
            firstRect = candRenderer.getItemRects()[this.firstVisible];
        } else {
            firstRect = null;
        }
        if (firstRect != null && candRenderer.getContentBounds() != null && candRenderer.getFullBounds() != null) {
            tempRect.set(candRenderer.getContentBounds().right, candRenderer.getContentBounds().top, candRenderer.getFullBounds().right, candRenderer.getContentBounds().bottom);
            getCandAnimator().draw(canvas, sharedPaint, tempRect, highlightDrawer, flinging);
        }
    }

    /**
     * Caches the screen rect of toolbar cell newIndex for the cloud flag: cells on the current
     * page get their rect shifted by the area's left less one area width per page; cells on other
     * pages get zero width.
     */
    public final void updateHighlightRect(int newIndex) {
        if (ImeGlobal.cachedBounds == null) {
            ImeGlobal.cachedBounds = new Rect();
        }
        if (buttonBounds == null) {
            ImeGlobal.cachedBounds.setEmpty();
        } else {
            ImeGlobal.cachedBounds.top = buttonBounds.top;
            ImeGlobal.cachedBounds.bottom = buttonBounds.bottom;
            int count = CandidateSwitchHelper.getPageSize();
            if (count == 0) {
                count = 1;
            }
            // Example: page size 4 and index 5 give page 1; with the area at 0 and 400 px wide,
            // the offset is -400.
            int offset = (buttonBounds.left - (buttonBounds.width() * (newIndex / count))) - 0;
            int page = newIndex / count;
            if (page == pageIndex) {
                ImeGlobal.cachedBounds.left = wordRects[newIndex].left + offset;
                ImeGlobal.cachedBounds.right = offset + wordRects[newIndex].right;
            } else {
                ImeGlobal.cachedBounds.left = 0;
                ImeGlobal.cachedBounds.right = 0;
            }
        }
        ImeGlobal.isCloudEnabled = true;
    }

    /**
     * Hides the list, and dismisses and forgets the panel; true only when there was a panel.
     */
    public boolean dismissPanel() {
        candList.setShowing(false);
        if (getCandPanel() != null) {
            getCandPanel().dismiss();
            setListener((CandidateListener) null);
            return true;
        }
        return false;
    }

    public List<ViewRegion> getAccessibilityNodes() {
        return accessibilityItems;
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (SceneDelegate.popupVisible) {
            ImeGlobal.imeService.getCandViewWrapper().postInvalidate(70L);
        }
    }

    /**
     * Moves the chosen candidate with d-pad key codes 19 to 23 and returns a code for the caller.
     * Up and down (19, 20) return 8 or 9 unless at the start or end. Left and right return 4
     * within the list, or 2 and 3 when moving past an edge. Centre marks the choice with alignment
     * bit 1. Unhandled keys return 0.
     */
    public final byte handleKeyCode(int keyCode) {
        short startTextIndex = 0;
        switch (keyCode) {
            case 19:
                if (atStart) {
                    return 0;
                }
                candidateIndex = 0;
                commitSelected();
                return 8;
            case 20:
                if (atEnd) {
                    return 0;
                }
                candidateIndex = 0;
                commitSelected();
                return 9;
            // Under accessibility in floating mode, left stops at the first visible cell's index
            // instead of 0.
            case 21: {
                if (ImeGlobal.currentInputState.isAccessibilityActive() && ImeGlobal.isFloatingAllowed() && candidateList.getVisibleItems() != null && candidateList.getVisibleItems().size() > 0) {
                    CoreStringSlidingCell firstCandidate = candidateList.getVisibleItems().get(0);
                    int firstIndex;
                    if (firstCandidate != null) {
                        firstIndex = firstCandidate.getIndex();
                    } else {
                        firstIndex = 0;
                    }
                    int minIndex = firstIndex < 0 ? 0 : firstIndex;
                    short current = candidateIndex;
                    if (current > minIndex) {
                        candidateIndex = (short) (current - 1);
                        commitSelected();
                        return 4;
                    }
                    if (firstCandidate != null) {
                        candidateIndex = (short) firstCandidate.getIndex();
                    } else {
                        candidateIndex = 0;
                    }
                    commitSelected();
                    return 2;
                }
                short current = candidateIndex;
                if (current > 0) {
                    candidateIndex = (short) (current - 1);
                    commitSelected();
                    return 4;
                }
                if (atStart) {
                    return 0;
                }
                candidateIndex = 0;
                commitSelected();
                return 2;
            }
            // Under accessibility in floating mode, right stays within the visible cells, from the
            // first visible index up to the last visible index, and jumps back to the first
            // visible one past the end.
            case 22: {
                if (ImeGlobal.currentInputState.isAccessibilityActive() && ImeGlobal.isFloatingAllowed() && candidateList.getVisibleItems() != null && candidateList.getVisibleItems().size() > 0) {
                    if (candidateIndex == -1) {
                        candidateIndex = 0;
                    }
                    CoreStringSlidingCell endCandidate = candidateList.getVisibleItems().get(candidateList.getVisibleItems().size() - 1);
                    int cursorCandidateCount = this.candidateCount2;
                    if (endCandidate != null) {
                        cursorCandidateCount = endCandidate.getIndex();
                    }
                    if (cursorCandidateCount < 0) {
                        cursorCandidateCount = this.candidateCount2;
                    }
                    if (candidateList.getVisibleItems().get(0) != null) {
                        startTextIndex = (short) candidateList.getVisibleItems().get(0).getIndex();
                    }
                    short current = candidateIndex;
                    if (current + 1 <= cursorCandidateCount && current + 1 >= startTextIndex) {
                        candidateIndex = (short) (current + 1);
                        commitSelected();
                        return 4;
                    }
                    candidateIndex = startTextIndex;
                    commitSelected();
                    return 3;
                }
                short current = candidateIndex;
                if (current + 1 < this.candidateCount2) {
                    candidateIndex = (short) (current + 1);
                    commitSelected();
                    return 4;
                }
                if (atEnd) {
                    return 0;
                }
                candidateIndex = 0;
                commitSelected();
                return 3;
            }
            // Centre only marks the choice when there is a chosen candidate, and reports 4 either
            // way.
            case 23:
                if (hasNextCandidate()) {
                    alignment = BitUtils.setBits(alignment, (byte) 1);
                }
                return 4;
            default:
                return 0;
        }
    }

    /**
     * True only when the point lies in the visible menu key.
     */
    public boolean isCandidateHit(int x, int y) {
        for (int i = 1; i <= candRenderer.getCount(); i++, i = (short) i) {
            if (candRenderer.getItemRects()[i] != null && candRenderer.getItemVisibility()[i] && candRenderer.getItemRects()[i].contains(x, y) && focusIndex2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds the service's candidate manager and input controller to the static fields; the
     * animation and drawing paths call both, so this must run first.
     */
    public static final void bindServices(ImeService service) {
        candParam = service.candidateManager;
        candRenderState = service.inputController;
    }

    @Override
    public boolean isSelected() {
        return candRenderer.getCandidateData() != null && candRenderer.getCandidateData().items != null && candRenderer.getCandidateData().items.extra != null && focusIndex > 0;
    }


    // ---- members the joined pieces call on the view and that none of them declared ----

    /** Selects candidate index in every bar: the index is shared. */
    public static void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** The cell rects of the bar, shared by every instance. */
    public static Rect[] getCellRectArray() {
        return cellRects;
    }

    /** The bar's candidate region (its styles and loader), null before the layout has one. */
    public CandidateRegion getCandParam() {
        return layoutManager == null ? null : layoutManager.getCandParam();
    }

    /** Whether the more-candidates panel is showing. */
    public static boolean isMoreCandShowing() {
        return ImeGlobal.imeService != null && ImeGlobal.imeService.moreCandView != null
                && ImeGlobal.imeService.moreCandView.isShowing();
    }

    /** Closes the more-candidates panel if it shows. */
    public static void dismissMore() {
        if (isMoreCandShowing()) {
            ImeGlobal.imeService.moreCandView.dismissSafely();
        }
    }

    /** Closes what the candidate bar has open over the keyboard: the more-candidates panel. */
    public static void hideAll() {
        dismissMore();
    }

    /** Drops the shared touch state of the bars: no drag, no fling, no pending redraw. */
    public static void resetTouch() {
        pendingRedraw = false;
        dragState = 0;
        flingOffset = 0;
    }

    /** Whether the candidates are showing. */
    public static boolean isCandVisible() {
        return isCandidateVisible;
    }

    /** Pending slot index saved and restored around a single-icon draw. */
    public static int getPageCount(TextDrawer view) {
        return pendingCount;
    }

    /**
     * The pending slot index is one static value shared by every bar; captureRects saves it and
     * restoreRects writes it back.
     */
    public static void setPendingIndex(TextDrawer view, short index) {
        pendingCount = index;
    }

    /** The style bar whose selection moves. */
    public static CandidateBar2 getMoveAnimator(TextDrawer view) {
        return view.candidateStyle;
    }

    /** Scroll position of the first candidate. */
    public short getLeadingOffset() {
        return 0;
    }

    /** The candidates go back to their first page. */
    public void resetPosition() {
        scrollOffset = 0;
        scrollOffset2 = 0;
        pageIndex = 0;
    }

    /** Stops the bar's running animation. */
    public void stopAnimation() {
        animating = false;
        if (animator != null) {
            animator.cancel();
        }
    }

    /** No candidate is chosen or highlighted any more. */
    public void resetCandState() {
        candidateIndex = -1;
        highlightIndex = -1;
        candState = 0;
    }

    public boolean canFastScroll() {
        return fastScroll;
    }

    /** The text size changed: the candidates are measured again on the next draw. */
    public void onTextSizeChanged() {
        forceMeasure = true;
        invalidate();
    }

    public boolean hasTouchedKey() {
        return touchedKey >= 0;
    }

    public FacadeDrawer getFacade() {
        return facadeDrawer;
    }

    public FacadeDrawer getFacadeDrawer() {
        return facadeDrawer;
    }

    /** The logo shows when the layout has a logo bar. */
    public boolean shouldDrawLogo() {
        return layoutManager != null && layoutManager.hasLogoBar();
    }

    /**
     * The candidate under x: advances holds five ints per candidate, the first two its left and
     * right edge from the candidate rect's left. -1 when x hits none.
     */
    public int getCandidateIndexAt(int x) {
        // Example: a candidate rect at 20 and x = 120 give offset 100, which falls in a slot from
        // 80 to 150.
        int offset = x - layoutManager.getCandRect().left;
        for (int i = 0, base = 0; i < candidateCount2 && base + 1 < advances.length; i++, base += 5) {
            if (advances[base] < offset && offset < advances[base + 1]) {
                return i;
            }
        }
        return -1;
    }

    /** Draws the chosen candidate highlighted from now on. */
    public void applyHighlight() {
        drawHighlight = true;
        invalidate();
    }

    public static boolean isScrollable() {
        return scrollable;
    }

    /** How far past the content's right edge items may still draw: one candidate gap. */
    public int getExtraWidth() {
        return candGap;
    }

    public boolean isNotDragging() {
        return !dragging;
    }

    /** Rect of the chosen candidate, null when none is chosen. */
    public Rect getSelectedRect() {
        // Uses candidateIndex as an index into the toolbar cell rects, bounded by that array's
        // length; drawCloseIcon needs it to be non-null.
        Rect[] rects = wordRects;
        if (rects == null || candidateIndex < 0 || candidateIndex >= rects.length) {
            return null;
        }
        return rects[candidateIndex];
    }

    /** Whether index is a valid slot of values. */
    public static boolean isInRange(int index, int[] values) {
        return values != null && index >= 0 && index < values.length;
    }

    /** The layout of this bar. */
    public CandidateLayoutManager getLayoutManager() {
        return layoutManager;
    }

    // ---- what the keyboard panel and touch views call on the bar ----

    /** Layout mode of the bar's panel (0 while the keyboard floats). */
    public short panelLayoutMode;

    /**
     * A new mode resets the layout and redraws; setting the same mode again does nothing.
     */
    public void setLayoutMode(short mode) {
        if (panelLayoutMode != mode) {
            panelLayoutMode = mode;
            if (layoutManager != null) {
                layoutManager.reset();
            }
            invalidate();
        }
    }

    /** Takes the region the panel gives the bar. */
    public void bindRegion(CandidateRegion region) {
        updateCandidate(region);
    }

    /** The bar's layout and colours. */
    public CandidateLayoutManager getStyle() {
        return layoutManager;
    }

    /** Index of the selected button, -1 when none is. */
    public int getCursorIndex() {
        return getSelectedIndex();
    }

    /** Function code of the button at index. */
    public short getKeyCode(int index) {
        return getFunctionCode(index);
    }

    /** Selects the button at index. */
    public void select(int index) {
        animIndex = index;
        invalidate();
    }

    /** Whether a drag of the bar's scroll area is under way. */
    public static boolean isDragBeyondThreshold() {
        return pendingRedraw;
    }

    /** Puts the scroll offset back at the current page's first cell. */
    public static void adjustScrollOffset() {
        restoreScrollOffset();
    }

    /** Fills the bar's cached picture with color, so the next frames draw over it afresh. */
    public void clearCache(int color) {
        Bitmap cache = cachedBitmap;
        if (cache != null && !cache.isRecycled() && cache.isMutable()) {
            cache.eraseColor(color);
        }
        invalidate();
    }

    /** The inset on each side that scales the width of rect by the icon scale. */
    public int scaleRectWidth(Rect rect) {
        // Inset that shrinks a rect to iconScale of its width: 100 px at 0.8 gives 10 px on each
        // side; scales of 1 or above, 0 or below, or a null rect give 0.
        if (rect == null || iconScale >= 1.0f || iconScale <= 0f) {
            return 0;
        }
        return (int) (rect.width() * (1.0f - iconScale) / 2);
    }

    /** Swipes over the bar are followed when a swipe handler is ready. */
    public boolean isSwipeEnabled() {
        return swipeHandler != null && swipeHandler.isReady();
    }

    /**
     * A touch went down at (x, y): the subclass's handleTouchAt takes it with the touch's own x as
     * the drag origin.
     */
    public boolean onTouchDown(int x, int y) {
        // lastTouchX is set before the subclass sees the down, so a following up is measured from
        // it.
        lastTouchX = x;
        return handleTouchAt(x, y, x);
    }

    /** The touch moved to (x, y) from previousX. */
    public boolean onTouchMove(int x, int y, int previousX) {
        return handleTouchAt(x, y, previousX);
    }

    /** The touch lifted at (x, y), measured from where it last was. */
    public boolean onTouchUp(int x, int y) {
        return handleTouchAt(x, y, lastTouchX);
    }

    /** Chooses the word title that was hovered at bounds: it becomes the highlighted word. */
    public void selectWordAt(String title, Rect bounds) {
        highlightWord = title;
        // The chosen index is the candidate under the centre of bounds, or -1 without bounds.
        int index = bounds == null ? -1 : getCandidateIndexAt(bounds.centerX());
        candidateIndex = (short) index;
        invalidate();
    }

    /** Draws icon slot index highlighted. */
    public void highlightCandidate(int index) {
        animIndex = index;
        drawHighlight = true;
        invalidate();
    }

    /** The bottom phase of a frame: the bar's layout layer (its background). */
    @Override
    public void drawBottom(Canvas canvas) {
        if (layoutManager != null) {
            layoutManager.draw(canvas);
        }
    }
}
