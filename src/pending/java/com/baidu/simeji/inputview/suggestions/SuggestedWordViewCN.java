/*
 * Candidate view that renders bold while pressed or while flagged as a prediction.
 */
package com.baidu.simeji.inputview.suggestions;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SuggestedWordViewCN extends SuggestedWordView {

    public boolean mIsPrediction;

    public SuggestedWordViewCN(Context context) {
        super(context);
    }

    public SuggestedWordViewCN(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuggestedWordViewCN(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPressed(boolean selected) {
        AppMethodBeat.i(29029);
        // Prediction candidates stay bold even when released.
        if (selected || mIsPrediction) {
            setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            setTypeface(Typeface.DEFAULT);
        }
        super.setPressed(selected);
        AppMethodBeat.o(29029);
    }

    /**
     * Only stores the flag; the typeface changes on the next setPressed call.
     */
    public void setIsPrediction(boolean isPrediction) {
        mIsPrediction = isPrediction;
    }

}
