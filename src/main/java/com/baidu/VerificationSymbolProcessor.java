/*
 * Picks out a verification code from message text: a run of 4 to 8 ASCII letters or digits found
 * together with one of the configured keywords. recognize first requires a keyword, then lets the
 * base regex matcher find all candidate runs. When there are several candidates, it prefers the
 * one directly after or before the keyword, joined by optional whitespace and at most one hyphen
 * character. createSymbol trims the separator characters the pattern captures at either end before
 * building the symbol.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.recognition.SymbolData;
import com.baidu.input_vivo.R;

import java.util.regex.Pattern;

public class VerificationSymbolProcessor extends RegexSymbolMatcher {
    public static final Pattern VERIFICATION_PATTERN;
    public final String[] hyphens;
    public final String hyphenRegex;
    public final String[] keywords;

    static {
        AppMethodBeat.i(141251);
        // Each boundary group may consume one non-alphanumeric character on either side of the
        // run, and createSymbol later trims that character off.
        VERIFICATION_PATTERN = Pattern.compile("(?:\\b|^|[^0-9a-zA-Z])[0-9a-zA-Z]{4,8}(?:\\b|$|[^0-9a-zA-Z])");
        AppMethodBeat.o(141251);
    }

    public VerificationSymbolProcessor(Context context) {
        super(VERIFICATION_PATTERN, SymbolData.SymbolType.VERIFICATION, 4, context);
        AppMethodBeat.i(141247);
        this.keywords = this.context.getResources().getStringArray(R.array.front_verification_keywords);
        this.hyphens = this.context.getResources().getStringArray(R.array.front_verification_hyphens);
        // Builds \s*[...]?\s*, an optional single character from the hyphen list with optional
        // whitespace around it; the entries are inserted as they are, so they are read as
        // character-class syntax.
        StringBuilder regex = new StringBuilder();
        regex.append("\\s*[");
        for (String h : this.hyphens) {
            regex.append(h);
        }
        regex.append("]?\\s*");
        this.hyphenRegex = regex.toString();
        AppMethodBeat.o(141247);
    }

    @Override
    public boolean matches2(String data) {
        // Reports no match for any input.
        return false;
    }

    @Override
    public SymbolData createSymbol(String msg, int start, int end) {
        AppMethodBeat.i(141249);
        // Trim non-alphanumeric characters from both ends of the match
        while (true) {
            char c = msg.charAt(start);
            if ((c < '0' || c > '9') && ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z'))) {
                start++;
                // Stops at the end of the string so charAt never reads past it. For a match "
                // 1234," with start on the space and end after the comma, start advances by one
                // and end drops by one, leaving "1234".
                if (start >= msg.length()) {
                    break;
                }
            } else {
                break;
            }
        }
        while (true) {
            char c2 = msg.charAt(end - 1);
            if ((c2 < '0' || c2 > '9') && ((c2 < 'a' || c2 > 'z') && (c2 < 'A' || c2 > 'Z'))) {
                end--;
                // Stops before end reaches 0 so charAt(end - 1) never goes negative.
                if (end < 1) {
                    break;
                }
            } else {
                SymbolData createSymbol = super.createSymbol(msg, start, end);
                AppMethodBeat.o(141249);
                return createSymbol;
            }
        }
        SymbolData createSymbol2 = super.createSymbol(msg, start, end);
        AppMethodBeat.o(141249);
        return createSymbol2;
    }

    @Override
    public SymbolData[] recognize(String data) {
        AppMethodBeat.i(141250);
        if (isEmpty(data)) {
            AppMethodBeat.o(141250);
            return null;
        }
        // Only the first keyword in array order that occurs in the text is used, and only at its
        // first occurrence.
        int keywordIndex = -1;
        int keywordPos = -1;
        int i = 0;
        while (i < this.keywords.length) {
            keywordPos = data.indexOf(this.keywords[i]);
            if (keywordPos >= 0) {
                keywordIndex = i;
                break;
            }
            i++;
        }
        if (-1 == keywordPos) {
            AppMethodBeat.o(141250);
            return null;
        }
        SymbolData[] symbolDatas = super.recognize(data);
        if (symbolDatas == null || symbolDatas.length == 0) {
            AppMethodBeat.o(141250);
            return null;
        } else if (1 == symbolDatas.length) {
            AppMethodBeat.o(141250);
            return symbolDatas;
        } else {
            // The keyword is inserted into the regex unescaped. For example, with keyword K and
            // ':' in the hyphen list, "K: AB12 and 9999" matches here, so the first candidate
            // starting after the keyword's end, AB12, is returned.
            String regex = this.keywords[keywordIndex] + this.hyphenRegex + "[0-9a-zA-Z]{4,8}";
            if (Pattern.compile(regex).matcher(data).find()) {
                for (SymbolData symbolData : symbolDatas) {
                    if (symbolData.getStart() >= this.keywords[keywordIndex].length() + keywordPos) {
                        SymbolData[] symbolDataArr = new SymbolData[]{symbolData};
                        AppMethodBeat.o(141250);
                        return symbolDataArr;
                    }
                }
            } else if (Pattern.compile("[0-9a-zA-Z]{4,8}" + this.hyphenRegex + this.keywords[keywordIndex]).matcher(data).find()) {
                // Scans from the last candidate backwards, so the candidate that ends closest
                // before the keyword wins.
                for (int i2 = symbolDatas.length - 1; i2 >= 0; i2--) {
                    SymbolData symbolData2 = symbolDatas[i2];
                    if (symbolData2.getEnd() <= keywordPos) {
                        SymbolData[] symbolDataArr2 = new SymbolData[]{symbolData2};
                        AppMethodBeat.o(141250);
                        return symbolDataArr2;
                    }
                }
            }
            // Falls back to the first candidate when neither adjacency pattern matches or when no
            // candidate lies on the required side of the keyword.
            SymbolData[] symbolDataArr3 = new SymbolData[]{symbolDatas[0]};
            AppMethodBeat.o(141250);
            return symbolDataArr3;
        }
    }
}
