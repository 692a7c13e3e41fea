/*
 * Measures how many lines a TextView's text takes at a given width by building a StaticLayout with
 * the view's paint, spacing, font padding and ellipsize settings. computeLineCountLimit first
 * subtracts the compound paddings. On API 23 and above it then uses the StaticLayout.Builder path,
 * which also copies break strategy, hyphenation, max lines and justification; below that it uses
 * the older constructor.
 */
package com.baidu;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TextLayoutUtils {
    public static StaticLayout createStaticLayout(TextView textView, int i) {
        AppMethodBeat.i(123777);
        // The last argument reuses i as the ellipsized width, so ellipsizing is measured against
        // the same width the text wraps at.
        StaticLayout staticLayout = new StaticLayout(textView.getText(), 0, textView.getText().length(), textView.getPaint(), i, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding(), textView.getEllipsize(), i);
        AppMethodBeat.o(123777);
        return staticLayout;
    }

    public static StaticLayout createBuilderLayout(TextView textView, int i) {
        AppMethodBeat.i(123773);
        StaticLayout.Builder lineSpacing = StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), i).setAlignment(Layout.Alignment.ALIGN_NORMAL).setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR).setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier());
        StaticLayout.Builder includePad = lineSpacing.setIncludePad(textView.getIncludeFontPadding());
        StaticLayout.Builder breakStrategy = includePad.setBreakStrategy(textView.getBreakStrategy());
        StaticLayout.Builder hyphenationFrequency = breakStrategy.setHyphenationFrequency(textView.getHyphenationFrequency());
        // A getMaxLines of -1 is treated as no limit and becomes Integer.MAX_VALUE for the
        // builder.
        StaticLayout.Builder maxLines = hyphenationFrequency.setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            maxLines.setJustificationMode(textView.getJustificationMode());
        }
        // Only a view without a KeyListener gets ellipsize settings; editable text is laid out in
        // full.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            maxLines.setEllipsize(textView.getEllipsize()).setEllipsizedWidth(i);
        }
        StaticLayout staticLayoutBuild = maxLines.build();
        AppMethodBeat.o(123773);
        return staticLayoutBuild;
    }

    // Line count the text needs at the given width, capped at the view's max lines.
    public static int computeLineCountLimit(TextView textView, int i) {
        AppMethodBeat.i(123770);
        // Example: i = 300 with 10 px of compound padding on each side lays the text out at 280
        // px.
        int iCompoundPaddingLeft = i - textView.getCompoundPaddingLeft();
        int iCompoundPaddingRight = iCompoundPaddingLeft - textView.getCompoundPaddingRight();
        int lineCount = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? createBuilderLayout(textView, iCompoundPaddingRight) : createStaticLayout(textView, iCompoundPaddingRight)).getLineCount();
        int maxLines = textView.getMaxLines();
        // Example: 5 laid-out lines with maxLines 3 returns 3, and with maxLines -1 or 8 it
        // returns 5.
        if (maxLines == -1 || maxLines > lineCount) {
            maxLines = lineCount;
        }
        AppMethodBeat.o(123770);
        return maxLines;
    }
}
