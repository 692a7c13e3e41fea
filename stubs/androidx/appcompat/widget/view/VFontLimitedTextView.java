/*
 * Stand-in for the phone maker's UI-kit text view androidx.appcompat.widget.view.VFontLimitedTextView,
 * which cannot be had: it caps the text's font scale at a system font-size level.
 */
package androidx.appcompat.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The maker's text view whose text does not grow past a font-scale level: with the system font
 * scale above the level's scale, the text is drawn at the level's scale instead.
 */
public class VFontLimitedTextView extends AppCompatTextView {
    /** The font scales of the system's font size levels 1 to 7. */
    private static final float[] LEVEL_SCALES = {0.8f, 0.9f, 1.0f, 1.1f, 1.25f, 1.4f, 1.6f};

    private int fontLimitedLevel;
    private float baseTextSizeSp = -1f;

    public VFontLimitedTextView(Context context) {
        this(context, null);
    }

    public VFontLimitedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public VFontLimitedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Limits the text to the font scale of level (1 to 7); 0 or less lifts the limit. */
    public void setFontLimitedLevel(int level) {
        this.fontLimitedLevel = level;
        applyFontLimit();
    }

    public int getFontLimitedLevel() {
        return fontLimitedLevel;
    }

    /** Lays the view out again now: forces a layout and asks for it. */
    public void forceLayoutImmeditily() {
        forceLayout();
        requestLayout();
    }

    private void applyFontLimit() {
        float fontScale = getResources().getConfiguration().fontScale;
        float density = getResources().getDisplayMetrics().density;
        if (baseTextSizeSp < 0) {
            baseTextSizeSp = getTextSize() / (density * fontScale);
        }
        if (fontLimitedLevel <= 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSizeSp * density * fontScale);
            return;
        }
        float limit = LEVEL_SCALES[Math.min(fontLimitedLevel, LEVEL_SCALES.length) - 1];
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSizeSp * density * Math.min(fontScale, limit));
    }
}
