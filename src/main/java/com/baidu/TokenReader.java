/*
 * Splits a character stream into words, integers, quoted strings and single-character tokens. A
 * 256-entry table classifies each character code. nextToken reads characters until the class
 * changes, collects token text in textBuffer, and stores in lookahead the type of the token begun
 * by the character that ended the previous one. The constructor primes lookahead by calling
 * nextToken once, so the first later call returns the first real token. pushBack makes the next
 * nextToken return the current ttype again without reading.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.Reader;

public class TokenReader {
    public static final int TT_NUMBER = -2;
    public static final int TT_WORD = -3;
    /**
     * Class for codes 0 to 32 outside quotes; such characters separate tokens and are skipped.
     */
    private static final int WHITESPACE_CHAR = -5;
    private static final int WORD_CHAR = -6;
    public final int[] charTypes;
    /**
     * Type of the token whose first character was read last; the next nextToken call makes it the
     * current ttype.
     */
    public int lookahead;
    public int nval;
    /**
     * Nonzero while inside a quote, holding the opening quote character; reaching end of input in
     * this state throws IOException.
     */
    public char prevQuoteChar;
    public boolean pushedBack;
    public final Reader reader;
    public String sval;
    public final StringBuffer textBuffer;
    public int ttype;

    public TokenReader(Reader reader) throws IOException {
        AppMethodBeat.i(78979);
        this.ttype = Integer.MIN_VALUE;
        this.nval = Integer.MIN_VALUE;
        this.sval = "";
        this.reader = reader;
        this.textBuffer = new StringBuffer();
        this.charTypes = new int[256];
        this.pushedBack = false;
        this.prevQuoteChar = 0;
        // Only codes below 256 are classified, and each such character read is used as an index
        // into this table. Characters with higher codes are ordinary characters.
        for (int i = 0; i < this.charTypes.length; i++) {
            int ch = (char) i;
            // Letters and the hyphen (45) are word characters and digits are number characters.
            // Other printable codes are their own type, so '(' becomes a single-character token
            // whose type is its code.
            if ((65 <= ch && ch <= 90) || ((97 <= ch && ch <= 122) || ch == 45)) {
                this.charTypes[ch] = TT_WORD;
            } else if (48 <= ch && ch <= 57) {
                this.charTypes[ch] = -2;
            } else if (ch < 0 || ch > 32) {
                this.charTypes[ch] = ch;
            } else {
                this.charTypes[ch] = WHITESPACE_CHAR;
            }
        }
        nextToken();
        AppMethodBeat.o(78979);
    }

    public int nextToken() throws IOException {
        AppMethodBeat.i(79007);
        if (this.pushedBack) {
            this.pushedBack = false;
        } else {
            // The token being finished is the one whose first character was read on the previous
            // call.
            this.ttype = this.lookahead;
            boolean returnDelimiter;
            do {
                boolean skippedWhitespace = false;
                int c;
                int classType;
                boolean whitespace;
                // skip whitespace outside quotes, remembering whether any was seen
                do {
                    c = this.reader.read();
                    if (c == -1) {
                        if (this.prevQuoteChar != 0) {
                            IOException e = new IOException("Unterminated quote");
                            AppMethodBeat.o(79007);
                            throw e;
                        }
                        classType = -1;
                    } else if (c < this.charTypes.length) {
                        classType = this.charTypes[c];
                    } else {
                        classType = c;
                    }
                    // Inside a quote, spaces belong to the string rather than separating tokens.
                    whitespace = this.prevQuoteChar == 0 && classType == WHITESPACE_CHAR;
                    skippedWhitespace = skippedWhitespace || whitespace;
                } while (whitespace);
                // A quote character opens a quote, or closes it when it matches the opening one;
                // the other quote kind inside a quote is kept as text.
                if (classType == 39 || classType == 34) {
                    char quoteChar = this.prevQuoteChar;
                    if (quoteChar == 0) {
                        this.prevQuoteChar = (char) classType;
                    } else if (quoteChar == classType) {
                        this.prevQuoteChar = 0;
                    }
                }
                // While a quote is open, every character, including the opening quote, is classed
                // as that quote, so the whole quoted run forms one token.
                char openQuote = this.prevQuoteChar;
                if (openQuote != 0) {
                    classType = openQuote;
                }
                returnDelimiter = true;
                // A character of the same class with no whitespace before it continues the current
                // token, but only for words, numbers and quotes, so "((" yields two tokens.
                // Example: "ab12" gives the word "ab" and then the number 12, because the class
                // changes.
                if (!skippedWhitespace) {
                    int type = this.ttype;
                    if ((type < -1 || type == 39 || type == 34) && this.ttype == classType) {
                        returnDelimiter = false;
                    }
                }
                if (returnDelimiter) {
                    int type = this.ttype;
                    if (type == TT_WORD) {
                        this.sval = this.textBuffer.toString();
                        this.textBuffer.setLength(0);
                    } else if (type == TT_NUMBER) {
                        // Digit runs are parsed as int, so a run too long for an int throws
                        // NumberFormatException.
                        this.nval = Integer.parseInt(this.textBuffer.toString());
                        this.textBuffer.setLength(0);
                    } else if (type == 34 || type == 39) {
                        // Strips the first and last characters, which are the quotes kept in the
                        // buffer; the text "hi" with its surrounding quotes gives sval hi.
                        this.sval = this.textBuffer.toString().substring(1, this.textBuffer.length() - 1);
                        this.textBuffer.setLength(0);
                    }
                    if (classType != WHITESPACE_CHAR) {
                        this.lookahead = classType == WORD_CHAR ? c : classType;
                    }
                }
                // Only the text of words, numbers and quotes is buffered; the character that ends
                // a token becomes the first character of the next one.
                if (classType == TT_WORD || classType == TT_NUMBER || classType == 34 || classType == 39) {
                    this.textBuffer.append((char) c);
                }
            } while (!returnDelimiter);
        }
        int result = this.ttype;
        AppMethodBeat.o(79007);
        return result;
    }

    /**
     * ch must be below 256, or the table index is out of range; the same limit applies to hi in
     * setWordChars.
     */
    public void setOrdinaryChar(char ch) {
        this.charTypes[ch] = ch;
    }

    public void setWordChars(char low, char hi) {
        for (int i = low; i <= hi; i++) {
            this.charTypes[i] = TT_WORD;
        }
    }

    /**
     * Only one token can be pushed back; nextToken clears the flag and returns ttype unchanged.
     */
    public void pushBack() {
        this.pushedBack = true;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(78968);
        StringBuffer result = new StringBuffer();
        int type = this.ttype;
        String doubleQuote = "\"";
        if (type != TT_WORD) {
            if (type == TT_NUMBER) {
                String number = Integer.toString(this.nval);
                AppMethodBeat.o(78968);
                return number;
            } else if (type == -1) {
                AppMethodBeat.o(78968);
                return "(EOF)";
            } else if (type == 34) {
                StringBuffer quoted = new StringBuffer();
                quoted.append(doubleQuote);
                quoted.append(this.sval);
                quoted.append(doubleQuote);
                String quotedText = quoted.toString();
                AppMethodBeat.o(78968);
                return quotedText;
            } else if (type != 39) {
                result.append("'");
                result.append((char) this.ttype);
            } else {
                result.append("'");
                result.append(this.sval);
            }
            result.append("'");
            String singleQuotedText = result.toString();
            AppMethodBeat.o(78968);
            return singleQuotedText;
        }
        result.append(doubleQuote);
        result.append(this.sval);
        result.append(doubleQuote);
        String wordText = result.toString();
        AppMethodBeat.o(78968);
        return wordText;
    }
}
