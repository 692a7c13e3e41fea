/*
 * Marks any run of five or more digits as a NUMBER symbol at level 6. For example, "12345"
 * matches, "1234" does not, and in "1234567" the greedy match takes all seven digits.
 */
package com.baidu.input.ime.front.recognition;

import android.content.Context;

import com.baidu.PatternRecognition;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.regex.Pattern;

/**
 * 标识五位及以上的数字
 */
public class CommonNumberRecognition extends PatternRecognition {
    public static final Pattern numberPattern;

    static {
        AppMethodBeat.i(137426);
        numberPattern = Pattern.compile("\\d{5,}");
        AppMethodBeat.o(137426);
    }

    public CommonNumberRecognition(Context context) {
        super(numberPattern, SymbolData.SymbolType.NUMBER, 6, context);
    }
}
