/*
 * Finds parcel tracking numbers: runs of 10 to 18 digits, reported only when the text also names a
 * courier or contains an express keyword, both lists loaded from resource arrays. recognize first
 * settles on a tag from those lists and then turns each pattern match into a tagged symbol through
 * buildSymbol. buildSymbol trims off the non-digit boundary characters the pattern can capture.
 * isMatch returns false, so results come only from recognize.
 */
package com.baidu.input.ime.front.recognition;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.PatternRecognition;
import com.baidu.TaggedSymbolData;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 快递单号
 */

public class ExpressRecognition extends PatternRecognition {

    /**
     * The first entry of expressKeywords also serves as the generic tag when no single company can
     * be named.
     */
    public final String[] expressCompanies;//快递公司
    public final String[] expressKeywords;//快递相关字眼

    static {
        AppMethodBeat.i(85047);
        // The boundary groups accept \D, so a match may include one extra character on either
        // side. For example, ":1234567890。" matches with both the colon and the full stop
        // included.
        expressPattern = Pattern.compile("(?:\\b|^|\\D)\\d{10,18}(?:\\b|$|\\D)");
        AppMethodBeat.o(85047);
    }

    public static final Pattern expressPattern;

    public ExpressRecognition(Context context) {
        super(expressPattern, SymbolData.SymbolType.EXPRESS, 5, context);
        AppMethodBeat.i(84975);
        expressCompanies = this.context.getResources().getStringArray(R.array.front_express_companies);
        expressKeywords = this.context.getResources().getStringArray(R.array.front_express_keywords);
        AppMethodBeat.o(84975);
    }

    @Override
    public SymbolData createSymbol(String text, int start, int end) {
        AppMethodBeat.i(85039);
        // Symbols built through this path get the digit trimming but no tag.
        TaggedSymbolData buildSymbol = buildSymbol(text, start, end);
        AppMethodBeat.o(85039);
        return buildSymbol;
    }

    @Override
    public SymbolData[] recognize(String reviewText) {
        AppMethodBeat.i(85033);
        if (shouldIgnore(reviewText)) {
            AppMethodBeat.o(85033);
            return null;
        }
        String tag = null;

        // The first company found becomes the tag. If a second company also appears, the tag falls
        // back to expressKeywords[0] and the scan stops; for example, text naming two couriers is
        // tagged with the generic keyword.
        for (String company : expressCompanies) {
            if (reviewText.contains(company)) {
                if (!TextUtils.isEmpty(tag)) {
                    tag = expressKeywords[0];
                    break;
                }
                tag = company;
            }
        }
        // Only when no company matched can any keyword supply the generic tag.
        if (TextUtils.isEmpty(tag)) {
            for (String keyword : expressKeywords) {
                if (reviewText.contains(keyword)) {
                    tag = expressKeywords[0];
                    break;
                }
            }
        }
        // Without a tag, no symbols are returned, even when the text contains a 10 to 18 digit
        // run.
        if (TextUtils.isEmpty(tag)) {
            AppMethodBeat.o(85033);
            return null;
        }
        Matcher m = expressPattern.matcher(reviewText);
        List<TaggedSymbolData> symbols = new ArrayList<>();

        while (m.find()) {
            TaggedSymbolData symbol = buildSymbol(reviewText, m.start(), m.end());
            symbol.setTag(tag);
            symbols.add(symbol);
        }
        if (symbols.size() > 0) {
            SymbolData[] symbolData = new SymbolData[symbols.size()];
            symbols.toArray(symbolData);
            if (symbolData.length != 0) {
                AppMethodBeat.o(85033);
                return symbolData;
            }
        }
        AppMethodBeat.o(85033);
        return null;
    }

    public TaggedSymbolData buildSymbol(String reviewText, int start, int end) {
        AppMethodBeat.i(85021);
        // For null text, the range is kept unchanged and the symbol content is null.
        if (reviewText == null) {
            TaggedSymbolData symbol = new TaggedSymbolData(start, end, null, type, level);
            AppMethodBeat.o(85021);
            return symbol;
        }
        // Advances start to the first digit. For ":1234567890。", start moves from 0 to 1.
        for (char c = reviewText.charAt(start); c < '0' || c > '9'; c = reviewText.charAt(start)) {
            start++;
            if (start >= reviewText.length()) {
                break;
            }
        }

        // Moves end back until the character before it is a digit. In the same example, end drops
        // by 1 so the full stop is left out.
        for (char c = reviewText.charAt(end - 1); c < '0' || c > '9'; c = reviewText.charAt(end - 1)) {
            end--;
            if (end < 1) {
                break;
            }
        }

        TaggedSymbolData symbol = new TaggedSymbolData(start, end, reviewText.substring(start, end), type, level);
        AppMethodBeat.o(85021);
        return symbol;
    }

    @Override
    public boolean isMatch(String reviewText) {
        return false;
    }
}
