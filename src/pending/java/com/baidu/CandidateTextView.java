/*
 * Draws the candidates of an input-method candidate bar into given rectangles and keeps track of
 * which candidate is selected across refreshes. drawWord sends each CoreString to emoji drawing, a
 * cloud mark, a special bitmap or drawCandidateText, which fits text into its cell by shrinking
 * the font, wrapping it into two lines or ellipsizing it, and adds tag or trigger icons. The
 * static sState holds a remembered word and mode for all instances. refreshPage uses sState,
 * together with lastInput (set by initLayout) and lastMode, to reselect that word while the input
 * text, with apostrophes removed, and the gesture mode stay unchanged. onInputChanged refreshes
 * only when the stripped input differs from lastInput.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cand.brandexposure.BrandWordLxGlobal;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input.pub.CoreString;
import com.baidu.input.pub.CoreStringInfo;

public final class CandidateTextView extends CandidateDrawer {
    /**
     * Created once in the static initializer and shared by every instance; refreshPage only reads
     * it, and acts on it only when mode is 1 and info is set.
     */
    public static CandidateState sState;
    /**
     * Gesture mode recorded by initLayout and after every refreshPage; a value of 0 matches any
     * current mode in refreshPage's comparison.
     */
    public byte lastMode;
    /**
     * Stripped editor text captured by initLayout; it starts empty, so any non-empty stripped
     * input counts as changed before the first layout.
     */
    public String lastInput = "";

    static {
        AppMethodBeat.i(141691);
        sState = new CandidateState();
        AppMethodBeat.o(141691);
    }

    /**
     * Mode 0 with a null info means nothing is remembered, and reset returns the state to exactly
     * that.
     */
    public static class CandidateState {
        public CoreString info;
        public byte mode = (byte) 0;

        public void reset() {
            this.mode = (byte) 0;
            this.info = null;
        }
    }

    @Override
    public int getTopOffset() {
        // With a navigation bar the offset is status bar height minus navigation bar height, for
        // example 60 - 48 = 12, while 24 - 48 = -24 is clamped to 0 on the next line.
        int offset = ImeGlobal.navBarHeight != 0 ? ImeGlobal.statusBarHeight - ImeGlobal.navBarHeight : 0;
        return offset <= 0 ? 0 : offset;
    }

    @Override
    public int getBottomOffset() {
        AppMethodBeat.i(141690);
        // Only pad layouts get a bottom offset, which is cellHeight times the configured ratio,
        // truncated: 100 * 0.25 gives 25. Other devices get 0.
        boolean isUIPad = AccessibilityHelper3.isPad();
        if (isUIPad) {
            boolean expanded;
            CandidateSlot candidateSlot = this.candidateSlot;
            // A missing slot counts as collapsed, so the ratio for the non-expanded state is used.
            if (candidateSlot == null || !candidateSlot.isExpanded()) {
                expanded = false;
            } else {
                expanded = true;
            }
            int bottomHeight = (int) (((float) cellHeight) * ConfigManager.getService().getCandidateConfig().getBottomRatio(expanded));
            AppMethodBeat.o(141690);
            return bottomHeight;
        }
        AppMethodBeat.o(141690);
        return 0;
    }

    @Override
    public final void drawWord(Canvas canvas, Rect contentRect, CoreString coreStr) {
        AppMethodBeat.i(141680);
        if (coreStr == null) {
            AppMethodBeat.o(141680);
            return;
        }
        Bitmap bm = null;
        // Available words whose index is not -27 go to content drawing; all other words can only
        // produce one of the special bitmaps below.
        if (coreStr.isAvailable() && -27 != coreStr.index) {
            if (coreStr.isEmoji()) {
                if (AccessibilityHelper3.isPad()) {
                    // On pads the emoji rectangle is adjusted according to showIndex before
                    // drawing.
                    AccessibilityHelper3.adjustRect(contentRect, showIndex);
                }
                // Flag 8 chooses between drawing from the word's value and index through
                // CharClassifier and drawing by emoji index through EmojiManager.
                if (coreStr.hasFlag((short) 8)) {
                    CharClassifier.drawEmoji(coreStr.value, coreStr.index, canvas, this.textPaint, contentRect, true);
                } else {
                    EmojiManager.getInstance().drawEmoji(coreStr.getEmojiIndex(), canvas, this.textPaint, contentRect);
                }
            } else if (coreStr.isCloudPlaceholder()) {
                CloudIconDrawer.drawMark(canvas, this.textPaint, contentRect);
            } else {
                drawCandidateText(canvas, contentRect, coreStr, this.textPaint);
            }
        } else {
            int specialIndex = coreStr.index;
            // Only indexes -17 and -12 produce a bitmap, and -12 also draws with alpha 136 of 255,
            // about 53 percent opacity.
            if (specialIndex == -17 || specialIndex == -12) {
                ImeGlobal.featureFlags[78] = true;
                if (coreStr.index == -12) {
                    this.textPaint.setAlpha(136);
                }
                bm = DeviceLevel.getBitmap((byte) 1);
            }
            if (bm != null) {
                // The bitmap is vertically centred; horizontally it starts at rect.left when
                // isCentered, else it is centred: centerX 100 and width 40 give x 80.
                canvas.drawBitmap(bm, isCentered() ? (float) contentRect.left : (float) (contentRect.centerX() - (bm.getWidth() >> 1)), (float) (contentRect.centerY() - (bm.getHeight() >> 1)), this.textPaint);
            }
        }
        AppMethodBeat.o(141680);
    }

    @Override
    public void onInputChanged(String input) {
        AppMethodBeat.i(141688);
        // Apostrophes are removed before the comparison, so input that differs only in apostrophes
        // does not trigger a refresh.
        if (!stripQuotes(input).equals(this.lastInput)) {
            refreshPage(false);
        }
        AppMethodBeat.o(141688);
    }

    /**
     * A null input gives an empty string; replaceAll treats the apostrophe as a regex that matches
     * itself, so every apostrophe is removed.
     */
    public final String stripQuotes(String input) {
        AppMethodBeat.i(141689);
        if (input != null) {
            String replaceAll = input.replaceAll("'", "");
            AppMethodBeat.o(141689);
            return replaceAll;
        }
        AppMethodBeat.o(141689);
        return "";
    }

    @Override
    public boolean isPagingEnabled() {
        AppMethodBeat.i(141686);
        // Paging is enabled exactly when commitSelectedWord returns true.
        boolean commitSelectedWord = commitSelectedWord();
        AppMethodBeat.o(141686);
        return commitSelectedWord;
    }

    @Override
    public boolean hasNextPage() {
        AppMethodBeat.i(141679);
        // Unlike getBottomOffset, this assumes candidateSlot is non-null.
        boolean hasMore = this.candidateSlot.hasMore();
        AppMethodBeat.o(141679);
        return hasMore;
    }

    @Override
    public void refreshPage(boolean stayPage) {
        AppMethodBeat.i(141687);
        // Page and index go back to 0 before any reselection, so every path below starts from the
        // first item.
        this.selectedPage = 0;
        this.selectedIndex = 0;
        boolean reselected = false;
        // Reselect the remembered word while the input and mode are unchanged
        if (stripQuotes(ImeGlobal.imeService.editorState.getCurrent().getText()).equals(this.lastInput) && (this.lastMode == PredictorHolder.gestureHelper.getMode() || this.lastMode == (byte) 0)) {
            // Only mode 1 in the shared state asks for the remembered word to be reselected.
            if (sState.mode == (byte) 1) {
                CoreStringInfo info = sState.info;
                if (info != null) {
                    int i = 0;
                    while (true) {
                        // The scan covers the whole items array, not just count entries, so a
                        // match can lie past count and is clamped below: count 5 with a match at 7
                        // yields index 4.
                        CoreString[] coreStringArr = this.candidateList.items;
                        if (i >= coreStringArr.length) {
                            break;
                        } else if (coreStringArr[i].value.equals(info.value)) {
                            // The stored index is the match itself, and the match is recorded so
                            // that a match at item 0 is kept.
                            this.selectedIndex = i;
                            reselected = true;
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                if (this.selectedIndex >= this.candidateList.count) {
                    this.selectedIndex = this.candidateList.count - 1;
                }
            }
        }
        // Recorded after the comparison so the next refresh compares against the mode seen now.
        this.lastMode = PredictorHolder.gestureHelper.getMode();
        if (!reselected) {
            // Without a reselection the page supplies its default index; stayPage false passes 1
            // and stayPage true passes 0 as the first argument.
            this.selectedIndex = getCurrentPage().getDefaultIndex(!stayPage ? 1 : 0, 0);
        }
        int index = this.selectedIndex;
        // Final guard: an index outside the current page, such as a default of -1, falls back to
        // 0.
        if (index < 0 || index >= getCurrentPage().count) {
            this.selectedIndex = 0;
        }
        AppMethodBeat.o(141687);
    }

    @Override
    public final void initLayout() {
        AppMethodBeat.i(141678);
        // The scroll state is applied first; lastInput and lastMode are then captured so later
        // onInputChanged and refreshPage calls compare against this layout.
        this.viewStateUtil.applyState(this.scrollState);
        this.lastInput = stripQuotes(ImeGlobal.imeService.editorState.getCurrent().getText());
        this.lastMode = PredictorHolder.gestureHelper.getMode();
        byte state = this.scrollState;
        // State 2 reloads and then sets the page to the gesture page index minus one, state 4 sets
        // the page index first and then reloads, state 3 only reloads, and any other state does
        // neither.
        if (state != (byte) 2) {
            if (state != (byte) 3) {
                if (state == (byte) 4) {
                    if (this.pageCallback != null) {
                        this.pageCallback.setPage(PredictorHolder.gestureHelper.getPageIndex());
                    }
                    reloadLayout(false);
                }
            } else {
                reloadLayout(false);
            }
        } else {
            reloadLayout(false);
            if (this.pageCallback != null) {
                this.pageCallback.setPage(PredictorHolder.gestureHelper.getPageIndex() - 1);
            }
        }
        AppMethodBeat.o(141678);
    }

    /**
     * When this returns true, text and icon x positions are computed from rect.left instead of
     * from the cell centre.
     */
    public final boolean isCentered() {
        return showIndex;
    }

    public final Bitmap getCloudBitmap() {
        AppMethodBeat.i(141683);
        Bitmap bm;
        // Pads take the cloud icon from CloudIconDrawer; other devices use DeviceLevel bitmap 0.
        if (AccessibilityHelper3.isPad()) {
            bm = CloudIconDrawer.getCloudIcon();
            AppMethodBeat.o(141683);
            return bm;
        }
        bm = DeviceLevel.getBitmap((byte) 0);
        AppMethodBeat.o(141683);
        return bm;
    }

    public final void drawCandidateText(Canvas canvas, Rect rect, CoreString word, Paint paint) {
        AppMethodBeat.i(141681);
        // Any null argument or unavailable word draws nothing and leaves the paint untouched.
        if (canvas == null || rect == null || word == null || !word.isAvailable() || paint == null) {
            AppMethodBeat.o(141681);
            return;
        }
        // Size and alignment are saved for restoring at the end; the cloud-output early return
        // restores only the size.
        float oldTextSize = paint.getTextSize();
        paint.setTextSize((float) textSize);
        Paint.Align oldAlign = paint.getTextAlign();
        Bitmap tagBitmap = null;
        // Flag 1 or a contract-associate word gets bitmap 7; otherwise the cloud bitmap is used
        // for cache marking or a prefetch tag, and other words get no tag.
        if (!word.hasFlag((short) 1) && !word.isContractAssociate()) {
            if (word.need2MarkCloudCache()) {
                tagBitmap = getCloudBitmap();
            } else if (word.isCloudPreFetchTag()) {
                tagBitmap = getCloudBitmap();
            }
        } else {
            tagBitmap = DeviceLevel.getBitmap((byte) 7);
        }
        // Available width is the cell width minus twice cipherMode, minus twice the tag width when
        // there is a tag: 200 - 8 - 40 = 152.
        int availableWidth = rect.width() - (AppConfig3.cipherMode << 1);
        int padding = 0;
        if (tagBitmap != null) {
            availableWidth -= tagBitmap.getWidth() << 1;
            padding = tagBitmap.getHeight();
        }
        int x = rect.centerX();
        // Baseline sits half a text size below the centre, less cipherMode: centerY 50, textSize
        // 40 and cipherMode 4 give 66, so the tag top is max(top + 4, 26 - tag height).
        int y = (rect.centerY() + (textSize >> 1)) - AppConfig3.cipherMode;
        int iconY = Math.max(rect.top + AppConfig3.cipherMode, (y - textSize) - padding);
        String text = word.value;
        float textWidth = paint.measureText(text);
        int iconX;
        // A candType 3 word with a cloud output service is drawn entirely by CloudTextMeasurer,
        // using a left-aligned copy of the paint so the caller's paint alignment is not changed.
        if (word.candType == (byte) 3) {
            CloudOutputService currentCloudOutputService = word.cloudOutputService;
            if (currentCloudOutputService != null) {
                // Rendered text narrower than the cell is centred, so width 200 and measured 150
                // start at left + 25; wider text starts at left + cipherMode.
                int widthDiff = rect.width() - CloudTextMeasurer.measure(currentCloudOutputService, paint, rect);
                if (widthDiff < 0) {
                    widthDiff = rect.left + AppConfig3.cipherMode;
                } else {
                    widthDiff = rect.left + (widthDiff / 2);
                }
                Paint cloudPaint = new Paint();
                cloudPaint.set(paint);
                cloudPaint.setTextAlign(Paint.Align.LEFT);
                int cloudColor = paint.getColor();
                CloudTextMeasurer.draw(canvas, currentCloudOutputService, widthDiff, y, rect, cloudPaint, false, DeviceLevel.getCurrentPanel() != null ? DeviceLevel.getCurrentPanel().textColor : cloudColor);
                // The tag bitmap is not drawn on this path.
                paint.setTextSize(oldTextSize);
                AppMethodBeat.o(141681);
                return;
            }
            // A candType 3 word without a service falls through to plain text drawing.
            iconX = 0;
        } else if (word.isTriggerWord()) {
            int triggerWidth = BrandWordLxGlobal.INSTANCE.getIconWidth(word);
            int triggerHeigth = BrandWordLxGlobal.INSTANCE.getIconHeight(word);
            // Icon space and text are centred together in the available width, never left of
            // rect.left: left 0, width 152, text 80 and space 30 give x 21.
            int wordX = (int) Math.max(((float) rect.left) + (((float) availableWidth) - textWidth - BrandWordLxGlobal.INSTANCE.getIconSpace(word)) / 2.0f, (float) rect.left);
            int wordY = rect.top + ((rect.height() - triggerHeigth) / 2);
            RectF wordRect = new RectF();
            wordRect.left = (float) wordX;
            wordRect.top = (float) wordY;
            wordRect.right = (float) (wordX + triggerWidth);
            wordRect.bottom = (float) (wordY + triggerHeigth);
            Bitmap wordBitmap = BrandWordLxGlobal.INSTANCE.getIconBitmap(word);
            // The icon is drawn only for non-cloud trigger words that have a bitmap; map trigger
            // words and words needing icon colour take the tinted branch.
            if (!word.isCloudTriggerWord() && wordBitmap != null) {
                if (!word.isCloudTriggerWord() && !word.isMapTriggerWord() && !word.isNeedIconColor) {
                    canvas.drawBitmap(wordBitmap, null, wordRect, paint);
                } else {
                    // Tint the icon with the current text color
                    ColorFilter oldRedFilter = this.textPaint.getColorFilter();
                    // Multiplying by 0 and adding the text colour turns every pixel of the icon
                    // into the text colour while keeping its alpha; the old filter is put back
                    // right after drawing.
                    LightingColorFilter tintFilter = new LightingColorFilter(0, this.textPaint.getColor());
                    this.textPaint.setColorFilter(tintFilter);
                    canvas.drawBitmap(wordBitmap, null, wordRect, paint);
                    this.textPaint.setColorFilter(oldRedFilter);
                }
            }
            // Text is shifted right by half the icon space, and the full space comes off the
            // available width.
            iconX = BrandWordLxGlobal.INSTANCE.getIconSpace(word) / 2;
            availableWidth -= BrandWordLxGlobal.INSTANCE.getIconSpace(word);
        } else {
            iconX = 0;
        }
        if (isCentered()) {
            // x becomes rect.left plus half the text width.
            x = (int) (((float) rect.left) + (textWidth / 2.0f));
        }
        if (textWidth > ((float) availableWidth)) {
            // With showIndex, overlong text keeps its end behind a leading ellipsis, and the drawn
            // width is reused for the tag position.
            if (showIndex) {
                textWidth = (float) drawEllipsizedText(canvas, rect, paint, availableWidth, y, text);
            } else {
                // Too wide: shrink the font and, if still needed, wrap into two lines
                int smallTextSize = (rect.height() >> 1) - AppConfig3.cipherMode;
                if (smallTextSize >= textSize) {
                    smallTextSize = textSize - AppConfig3.cipherMode;
                }
                paint.setTextSize((float) smallTextSize);
                int smallY = (rect.centerY() + (smallTextSize >> 1)) - AppConfig3.cipherMode;
                iconY = Math.max(rect.top + AppConfig3.cipherMode, (smallY - smallTextSize) - padding);
                textWidth = paint.measureText(text);
                if (isCentered()) {
                    x = (int) (((float) rect.left) + (textWidth / 2.0f));
                }
                if (textWidth > ((float) availableWidth)) {
                    // One CJK character's width serves as the width estimate for every non-ASCII
                    // character.
                    int charWidth = (int) paint.measureText(String.valueOf('田'));
                    StringBuilder lineFeedSb = new StringBuilder();
                    int firstLineY = rect.centerY() - AppConfig3.cipherMode;
                    iconY = Math.max(rect.top + AppConfig3.cipherMode, (firstLineY - smallTextSize) - padding);
                    char[] c = new char[1];
                    // An ellipsis is needed when half the text plus one glyph exceeds the
                    // available width, meaning the text cannot fit in two lines.
                    boolean needEllipse = (((int) textWidth) >> 1) + charWidth > availableWidth;
                    int charIndex = 0;
                    int currentTotalWidth = 0;
                    int nextCharWidth = 0;
                    // c[0] holds the next character; it is appended only when the running width,
                    // including its width, stays below the limit, so the character that would
                    // overflow is left in c[0] for the second line.
                    while (true) {
                        currentTotalWidth += nextCharWidth;
                        if (currentTotalWidth >= availableWidth || charIndex >= text.length()) {
                            break;
                        }
                        if (c[0] != '\0') {
                            lineFeedSb.append(c[0]);
                            charIndex++;
                        }
                        if (charIndex >= text.length()) {
                            break;
                        }
                        c[0] = text.charAt(charIndex);
                        // ASCII is measured, anything else counts as one full-width glyph
                        if (c[0] > '\0' && c[0] < '\u0080') {
                            nextCharWidth = (int) paint.measureText(c, 0, 1);
                        } else {
                            nextCharWidth = charWidth;
                        }
                    }
                    textWidth = paint.measureText(lineFeedSb.toString());
                    int firstLineX = isCentered() ? (int) (((float) rect.left) + (textWidth / 2.0f)) : x;
                    canvas.drawText(lineFeedSb.toString(), (float) (firstLineX + iconX), (float) firstLineY, this.textPaint);
                    // The second line is drawn left-aligned from an explicit start x.
                    paint.setTextAlign(Paint.Align.LEFT);
                    int secondLineY = firstLineY + smallTextSize;
                    int secondLineX;
                    if (isCentered()) {
                        secondLineX = rect.left;
                    } else {
                        // The second line starts half the first line's width left of the cell
                        // centre.
                        secondLineX = rect.centerX() - (((int) textWidth) >> 1);
                    }
                    lineFeedSb.setLength(0);
                    if (needEllipse) {
                        int lFWidth = (int) paint.measureText("...");
                        // The limit leaves room for the ellipsis and for the second line's offset
                        // from rect.left; charWidth is reused as the running width and starts at
                        // one glyph's width.
                        int ellipsisLimit = availableWidth - (lFWidth + (secondLineX - rect.left));
                        int nextWidth = 0;
                        while (true) {
                            charWidth += nextWidth;
                            if (charWidth < ellipsisLimit && charIndex < text.length()) {
                                if (c[0] != '\0') {
                                    lineFeedSb.append(c[0]);
                                    charIndex++;
                                }
                                if (charIndex < text.length()) {
                                    c[0] = text.charAt(charIndex);
                                    nextWidth = (int) paint.measureText(c, 0, 1);
                                    continue;
                                }
                            }
                            lineFeedSb.append("...");
                            break;
                        }
                    } else {
                        // charIndex was not advanced past the character still held in c[0], so the
                        // rest of the text begins with it.
                        lineFeedSb.append(text.substring(charIndex));
                    }
                    canvas.drawText(lineFeedSb.toString(), (float) (secondLineX + iconX), (float) secondLineY, paint);
                } else {
                    canvas.drawText(text, (float) (x + iconX), (float) smallY, paint);
                }
            }
        } else {
            canvas.drawText(text, (float) (x + iconX), (float) y, paint);
        }
        if (tagBitmap != null) {
            // The tag goes just right of the text: rect.left + textWidth when centred, otherwise
            // centerX plus half the last measured width, which is the first line's when text was
            // wrapped.
            canvas.drawBitmap(tagBitmap, isCentered() ? (float) ((int) (((float) rect.left) + textWidth)) : (float) ((((int) textWidth) >> 1) + rect.centerX()), (float) iconY, paint);
        }
        paint.setTextAlign(oldAlign);
        paint.setTextSize(oldTextSize);
        AppMethodBeat.o(141681);
    }

    public final int drawEllipsizedText(Canvas canvas, Rect contentRect, Paint paint, int availableWidth, int baseline, String text) {
        AppMethodBeat.i(141682);
        // Twice the ellipsis width comes off the budget before characters are counted.
        availableWidth -= ((int) paint.measureText("...")) << 1;
        int sum = 0;
        int i = text.length() - 1;
        // Keep as many trailing characters as fit and prefix them with an ellipsis
        while (true) {
            boolean done = false;
            // Widths are summed from the end, and the character that reaches the budget is still
            // kept: with a budget of 50 and 20-pixel characters the sums 20, 40 and 60 keep three
            // characters.
            sum += (int) paint.measureText(String.valueOf(text.charAt(i)));
            i--;
            if (sum >= availableWidth || i < 0) {
                done = true;
            }
            if (done) {
                StringBuilder lineFeedSb = new StringBuilder();
                lineFeedSb.append("...");
                lineFeedSb.append(text.substring(i + 1));
                int textWidth = (int) paint.measureText(lineFeedSb.toString());
                // x is rect.left plus half the drawn width, and that width is returned for placing
                // the tag.
                canvas.drawText(lineFeedSb.toString(), (float) (contentRect.left + (textWidth / 2)), (float) baseline, paint);
                AppMethodBeat.o(141682);
                return textWidth;
            }
        }
    }

    @Override
    public boolean onTouch(View v, AccessibilityBase proxy, MotionEvent event) {
        AppMethodBeat.i(141684);
        // The base class handles the event, and true is returned whatever it did.
        super.onTouch(v, proxy, event);
        AppMethodBeat.o(141684);
        return true;
    }

    @Override
    public void onWordHover(AccessibilityBase.CandidateListener listener, CoreString coreStr, int x) {
        AppMethodBeat.i(141685);
        // The hovered word and x position are passed to the listener along with the current source
        // from PredictorHolder.
        listener.onString(PredictorHolder.sourceHolder.getSource(), coreStr, x);
        AppMethodBeat.o(141685);
    }
}
