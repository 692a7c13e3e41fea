/*
 * Horizontal container pairing a single-line candidate word with a small width-case label to its
 * right, and sizing itself to their combined width. setSuggestedWord sets the word, shows or hides
 * the label from mWidthCase, then adds the measured widths and the padding into this view's
 * existing layout params. setTextColorAndTypeface styles the label only if it is visible at that
 * moment, so it should run after setSuggestedWord.
 */
package com.baidu.simeji.inputview.suggestions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.SuggestedWords.SuggestedWordInfo;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.util.DensityUtil;

public class SuggestedWordViewJA extends LinearLayout {

    public SuggestedWordViewCN mSuggestedWordView;
    public TextView mCaseTextView;

    public SuggestedWordViewJA(Context context) {
        this(context, null);
    }

    public SuggestedWordViewJA(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuggestedWordViewJA(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(30705);
        init(context);
        AppMethodBeat.o(30705);
    }

    private void init(Context context) {
        AppMethodBeat.i(30729);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mSuggestedWordView = new SuggestedWordViewCN(context);
        // Fixed 18sp, single line, ellipsized at the start so the end of a long word stays
        // visible.
        mSuggestedWordView.setTextSize(18);
        mSuggestedWordView.setSingleLine();
        mSuggestedWordView.setEllipsize(TextUtils.TruncateAt.START);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        this.addView(mSuggestedWordView, lp);

        mCaseTextView = new TextView(context);
        // The label is 8sp, hidden until a width case is set, and sits 3dp below the top.
        mCaseTextView.setTextSize(8);
        mCaseTextView.setSingleLine();
        mCaseTextView.setVisibility(View.GONE);
        LayoutParams lpCase = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCase.topMargin = DensityUtil.dp2px(context, 3.0f);
        this.addView(mCaseTextView, lpCase);
        AppMethodBeat.o(30729);
    }

    public void setIsPrediction(boolean isPrediction) {
        AppMethodBeat.i(30766);
        mSuggestedWordView.setIsPrediction(isPrediction);
        AppMethodBeat.o(30766);
    }

    public void setSuggestedWord(SuggestedWordInfo wordInfo, int suggestPad) {
        AppMethodBeat.i(30752);
        // wordInfo must be non-null; its word is read without a check.
        String text = wordInfo.mWord;
        mSuggestedWordView.setText(text);
        TextPaint textPaint = mSuggestedWordView.getPaint();
        float textWidth = textPaint.measureText(text, 0, text.length());
        float caseViewWidth = 0;
        // 0 hides the label and adds no width; 1 picks the first label and any other nonzero value
        // picks the second.
        if (wordInfo.mWidthCase == 0) {
            mCaseTextView.setVisibility(View.GONE);
        } else {
            mCaseTextView.setVisibility(View.VISIBLE);
            String typeText = 1 == wordInfo.mWidthCase ? "[全]" : "[半]";
            mCaseTextView.setText(typeText);

            TextPaint typePaint = mCaseTextView.getPaint();
            // For example, word 60 plus label 16 plus padding 20 gives a width of 96.
            caseViewWidth = typePaint.measureText(typeText, 0, typeText.length());
        }
        // The view must already carry layout params from a parent.
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        lp.width = (int) (textWidth + caseViewWidth + suggestPad);
        this.setLayoutParams(lp);
        AppMethodBeat.o(30752);
    }

    public void setTextColorAndTypeface(ColorStateList colorStateList, Typeface typeface) {
        AppMethodBeat.i(30761);
        mSuggestedWordView.setTextColor(colorStateList);
        mSuggestedWordView.setTypeface(typeface);
        // A hidden label keeps its old color and typeface, and is not restyled when later shown
        // until this method runs again.
        if (mCaseTextView.getVisibility() == View.VISIBLE) {
            mCaseTextView.setTextColor(colorStateList);
            mCaseTextView.setTypeface(typeface);
        }
        AppMethodBeat.o(30761);
    }


    public void setTextSize(float size) {
        AppMethodBeat.i(30771);
        // Only the word's size changes; the label stays at 8sp.
        mSuggestedWordView.setTextSize(size);
        AppMethodBeat.o(30771);
    }

}
