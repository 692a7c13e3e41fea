/*
 * Renders one suggestion candidate as single-line text fitted to the view's measured width.
 * setSuggestedWord skips the work when it gets the same word object and list flag again; otherwise
 * setSuggestedWordInternal resets size and horizontal scale, then takes one of two paths. Emoji
 * words become a spannable built through a lazily fetched emoji scene, and their font size is
 * picked from the measured width. Plain words are optionally quoted, squeezed horizontally and
 * ellipsized. onLayout replays the same path whenever the bounds change, because every fit depends
 * on getMeasuredWidth.
 */
package com.baidu.simeji.inputview.suggestions;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.inputmethod.latin.SuggestedWords.SuggestedWordInfo;
import com.baidu.AppState;
import com.baidu.EmojiSceneProvider;
import com.baidu.EmojiSpanHelper;
import com.baidu.EmojiStyleFactory;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.util.DensityUtil;
import com.baidu.simeji.inputview.InputViewSizeUtil;
import com.baidu.simeji.inputview.convenient.emoji.EmojiTextView;
import com.baidu.simeji.inputview.convenient.emoji.scene.IEmojiScene;

public class SuggestedWordView extends EmojiTextView {

    /**
     * Base candidate size, passed to setTextSize(float), which takes scaled pixels; the size-ratio
     * maths below multiplies from it.
     */
    public static final int MAX_CANDIDATE_FONT_SIZE = 20;

    /**
     * Lowest horizontal scale a plain word is squeezed to before middle ellipsizing takes over.
     */
    public static final float MIN_CANDIDATE_SCALE_X = 0.6f;
    public static final int MIN_CANDIDATE_FONT_SIZE = 14;
    /**
     * Filled on attach or on the first getScene call; stays null if the provider returns none, and
     * later calls then try again.
     */
    public IEmojiScene mScene;
    /**
     * mWord and mViewTypeList hold the last values given to setSuggestedWordInternal;
     * setSuggestedWord compares against them and onLayout replays them.
     */
    public SuggestedWordInfo mWord;
    public Spannable mEmojiSpannable;
    public boolean mViewTypeList;
    /**
     * Separate measuring paint, kept at the view's current size and scale so widths can be
     * computed before the new text is set.
     */
    public TextPaint paint;
    /**
     * While true, requestLayout and invalidate are swallowed; nothing in this class sets it.
     */
    public boolean mMeasuring;

    public SuggestedWordView(Context context) {
        this(context, null);
    }

    public SuggestedWordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuggestedWordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(29393);
        paint = new TextPaint();
        AppMethodBeat.o(29393);
    }

    private IEmojiScene getScene() {
        AppMethodBeat.i(29405);
        // Retries initialization on every call while mScene is null, so callers can still receive
        // null.
        if (mScene == null) {
            initScene(getContext());
        }
        IEmojiScene iEmojiScene = mScene;
        AppMethodBeat.o(29405);
        return iEmojiScene;
    }


    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(29398);
        super.onAttachedToWindow();
        if (mScene == null) {
            initScene(getContext());
        }
        AppMethodBeat.o(29398);
    }

    private void initScene(Context context) {
        AppMethodBeat.i(29413);
        IEmojiScene scene = EmojiSceneProvider.getInstance().getScene(context);
        if (scene != null) {
            // The style is applied before the scene is stored, so getScene never hands out an
            // unstyled scene.
            scene.setStyle(EmojiStyleFactory.createEmojiStyle2(0));
        }
        mScene = scene;
        AppMethodBeat.o(29413);
    }

    public void setSuggestedWord(SuggestedWordInfo word, boolean viewTypeList) {
        AppMethodBeat.i(29422);
        // The word is compared by reference, so an equal but different object still forces a
        // rebuild, and so does the same object with a changed list flag.
        if (!(mWord == word && mViewTypeList == viewTypeList)) {
            setSuggestedWordInternal(word, viewTypeList);
        }
        AppMethodBeat.o(29422);
    }

    private void setSuggestedWordInternal(SuggestedWordInfo word, boolean viewTypeList) {
        AppMethodBeat.i(29469);
        // A null word leaves the previous text, mWord and mViewTypeList untouched.
        if (word == null) {
            AppMethodBeat.o(29469);
            return;
        }
        // Size and scale are reset first so measuring starts from the base size and not from an
        // earlier shrink; paint copies getTextSize, which is in pixels.
        setTextSize(MAX_CANDIDATE_FONT_SIZE);
        setTextScaleX(1.0f);

        paint.setTextSize(getTextSize());
        paint.setTextScaleX(1.0f);
        CharSequence text = null;
        mEmojiSpannable = null;
        this.mWord = word;
        this.mViewTypeList = viewTypeList;
        Context context = AppState.getContext();
        // Usable width is the measured width minus horizontal padding and a 6dp margin; before the
        // first measure it is zero or less, fitting is skipped, and onLayout refits once the
        // bounds change.
        int maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - DensityUtil.dp2px(context, 6.0f);
        if (word.getKind() == 11 || word.mIsEmoji) {
            // Emoji words may arrive as pieces joined by '|'; the pieces are concatenated without
            // the separators, so "a|b" becomes "ab".
            String[] emojiLetters = word.mWord.split("\\|");
            StringBuffer stringBuffer = new StringBuffer();
            for (String letter : emojiLetters) {
                stringBuffer.append(letter);
            }
            String emoji = stringBuffer.toString();
            // Emoji the scene marks as special get a trailing space before the spannable is built.
            if (EmojiSpanHelper.isSpecialEmoji(getScene(), emoji)) {
                mEmojiSpannable = EmojiSpanHelper.buildEmojiSpannable(getScene(), emoji + " ");
            } else {
                mEmojiSpannable = EmojiSpanHelper.buildEmojiSpannable(getScene(), emoji);
            }
            if (maxWidth > 0) {
                CharSequence queryText = mEmojiSpannable == null ? emoji : mEmojiSpannable;
                if (queryText != null) {
                    // Spannable text is measured with Layout.getDesiredWidth; plain text is
                    // measured by the paint and padded by 20%.
                    float displayWidth = queryText instanceof Spannable
                            ? Layout.getDesiredWidth(queryText, paint) : paint.measureText(queryText, 0, queryText.length()) * 1.2f;
                    float textSize = InputViewSizeUtil.getTextSizeRatio();
                    if (displayWidth > maxWidth) {
                        // For example, maxWidth 100 and displayWidth 200 give 100*20/200 = 10,
                        // which is multiplied by the size ratio unless the ratio is -1.
                        float scale = maxWidth * MAX_CANDIDATE_FONT_SIZE / displayWidth;
                        setTextSize(textSize != -1 ? textSize * scale : scale);
                    } else {
                        // The emoji fits, so the size falls back to the ratio-based size (20 when
                        // the ratio is -1).
                        setTextSize(getRealTextSize(textSize));
                    }
                }
            }
            if (mEmojiSpannable != null) {
                setText(mEmojiSpannable, BufferType.SPANNABLE);
            } else {
                setText(emoji);
            }
        } else {
            // Quote the word in the first slot unless it is a prediction, shown in the list, or typed with an excluded input style
            boolean quoted = word.mSuggestViewPosition == 0 &&
                    !word.mPickupIsPredict &&
                    !viewTypeList &&
                    word.mInputStyle != 3 && word.mInputStyle != 2 && word.mInputStyle != 8
                    && word.mInputStyle != 9 && word.mInputStyle != 10;

            CharSequence showText = mEmojiSpannable == null ? word.mWord : mEmojiSpannable;
            if (quoted) {
                // Quoting adds two characters, so "hi" is measured as "\"hi\"".
                showText = "\"" + showText + "\"";
            }

            if (maxWidth > 0) {
                float textWidth = paint.measureText(showText, 0, showText.length()) * 1.2f;
                if (textWidth > maxWidth) {
                    // Shrink horizontally first, then ellipsize in the middle if it still does not fit
                    float scaleX = maxWidth / textWidth;
                    if (scaleX < MIN_CANDIDATE_SCALE_X) {
                        scaleX = MIN_CANDIDATE_SCALE_X;
                    }
                    paint.setTextScaleX(scaleX);
                    setTextScaleX(scaleX);
                    // Measured again with the scaled paint; getPaint already carries the same
                    // scale from setTextScaleX, so the ellipsized result matches what will be
                    // drawn.
                    if (paint.measureText(showText, 0, showText.length()) * 1.2f > maxWidth) {
                        showText = TextUtils.ellipsize(showText, getPaint(), maxWidth, TextUtils.TruncateAt.MIDDLE);
                    }
                }
                // text is set only when maxWidth is positive; otherwise it stays null and the
                // check below falls back to the raw word without quotes.
                text = showText;
            }
            if (TextUtils.isEmpty(text)) {
                text = word.mWord;
            }
            // The size comes only from the ratio, separate from any horizontal scale applied
            // above.
            float textSize = getRealTextSize(InputViewSizeUtil.getTextSizeRatio());
            // If setting the text throws, the same size and text are applied again through setText
            // without a buffer type.
            try {
                setTextSize(textSize);
                setText(text, BufferType.NORMAL);

            } catch (Throwable th) {
                setTextSize(textSize);
                setText(text);
            }
        }
        AppMethodBeat.o(29469);
    }

    @Override
    public void setSelected(boolean selected) {
        AppMethodBeat.i(29475);
        if (selected) {
            setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            setTypeface(Typeface.DEFAULT);
        }
        super.setSelected(selected);
        AppMethodBeat.o(29475);
    }

    @Override
    public void requestLayout() {
        AppMethodBeat.i(29479);
        if (!mMeasuring) {
            // Layout requests are dropped while mMeasuring is set; invalidate below follows the
            // same rule.
            super.requestLayout();
        }
        AppMethodBeat.o(29479);
    }

    @Override
    public void invalidate() {
        AppMethodBeat.i(29482);
        if (!mMeasuring) {
            super.invalidate();
        }
        AppMethodBeat.o(29482);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        AppMethodBeat.i(29487);
        super.onLayout(changed, left, top, right, bottom);
        // Refits on every bounds change by calling the internal method directly, which bypasses
        // the identity check in setSuggestedWord.
        if (changed) {
            SuggestedWordInfo wordInfo = this.mWord;
            if (wordInfo != null) {
                setSuggestedWordInternal(wordInfo, this.mViewTypeList);
            }
        }
        AppMethodBeat.o(29487);
    }

    /**
     * -1 means no ratio is set; for example, 0.9 gives 18 and -1 gives 20.
     */
    private float getRealTextSize(float scale) {
        return scale != -1 ? scale * MAX_CANDIDATE_FONT_SIZE : MAX_CANDIDATE_FONT_SIZE;
    }

}
