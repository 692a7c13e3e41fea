/*
 * Buffers characters from a Reader for a tokenizer and records the line and column of each
 * buffered character. The buffer is circular: readChar advances bufferPos and refills through
 * fillBuff. fillBuff either wraps to index 0 when enough room lies before the current token, or
 * grows the arrays through expandBuffer so the token stays contiguous. peekChar marks a token
 * start, and setPosition pushes characters back so that readChar replays them. getSource and
 * readChars copy text out, joining the two halves when a token wraps.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.Reader;

public final class SimpleCharStream implements CharReader {
    /**
     * Buffer index of the current token's first character. It is -1 while peekChar is reading,
     * which tells fillBuff that no earlier data must be kept.
     */
    public int tokenStart;
    /**
     * Index of the last character returned. It starts at -1 so that the first readChar reads index
     * 0.
     */
    public int bufferPos;

    public int bufferSize;
    public int[] bufferColumns;
    /**
     * Upper limit for the next read into the buffer. When the buffer wraps, this limit is lowered
     * to tokenStart so that new data cannot overwrite the current token.
     */
    public int available;
    public int[] bufferLines;

    public int column;

    public int line;

    public char[] buffer;
    /**
     * These flags are set after a CR or an LF so that the line counter advances on the following
     * character. This lets a CR LF pair count as one line break.
     */
    public boolean prevCharCR;
    public boolean prevCharLF;

    public Reader inputStream;

    /**
     * Count of valid characters in the buffer, measured from index 0 of the current wrap.
     */
    public int bufferLen;

    /**
     * Number of characters pushed back by setPosition and not yet read again.
     */
    public int backupAmount;

    public SimpleCharStream(Reader reader, int line, int column, int buffersize) {
        AppMethodBeat.i(93928);
        this.bufferPos = -1;
        this.column = 0;
        this.line = 1;
        this.prevCharCR = false;
        this.prevCharLF = false;
        this.bufferLen = 0;
        this.backupAmount = 0;
        this.inputStream = reader;
        this.line = line;
        // The column is stored one lower because updateLineColumn increments it before recording.
        // For example, a start column of 1 records 1 for the first character.
        this.column = column - 1;
        this.bufferSize = buffersize;
        this.available = buffersize;
        this.buffer = new char[buffersize];
        this.bufferLines = new int[buffersize];
        this.bufferColumns = new int[buffersize];
        AppMethodBeat.o(93928);
    }

    /**
     * Grows the buffers by 2048 and moves the current token to their start;
     * with wrapAround the part that wrapped to the buffer start is appended too.
     */
    public final void expandBuffer(boolean wrapAround) {
        AppMethodBeat.i(93956);
        char[] newBuffer = new char[this.bufferSize + 2048];
        int[] newLines = new int[this.bufferSize + 2048];
        int[] newColumns = new int[this.bufferSize + 2048];
        try {
            if (wrapAround) {
                // Copies the token's tail, from tokenStart to the old end, and then the wrapped
                // part from index 0 up to bufferPos. For example, with size 4096, tokenStart 4000
                // and bufferPos 50, this copies 96 plus 50 characters, and bufferPos becomes 146
                // in a 6144-slot buffer.
                System.arraycopy(this.buffer, this.tokenStart, newBuffer, 0, this.bufferSize - this.tokenStart);
                System.arraycopy(this.buffer, 0, newBuffer, this.bufferSize - this.tokenStart, this.bufferPos);
                this.buffer = newBuffer;
                System.arraycopy(this.bufferLines, this.tokenStart, newLines, 0, this.bufferSize - this.tokenStart);
                System.arraycopy(this.bufferLines, 0, newLines, this.bufferSize - this.tokenStart, this.bufferPos);
                this.bufferLines = newLines;
                System.arraycopy(this.bufferColumns, this.tokenStart, newColumns, 0, this.bufferSize - this.tokenStart);
                System.arraycopy(this.bufferColumns, 0, newColumns, this.bufferSize - this.tokenStart, this.bufferPos);
                this.bufferColumns = newColumns;
                this.bufferPos += this.bufferSize - this.tokenStart;
                this.bufferLen = this.bufferPos;
            } else {
                // Without a wrap, the token is shifted to index 0 and positions drop by
                // tokenStart. For example, tokenStart 100 and bufferPos 4096 give a bufferPos of
                // 3996.
                System.arraycopy(this.buffer, this.tokenStart, newBuffer, 0, this.bufferSize - this.tokenStart);
                this.buffer = newBuffer;
                System.arraycopy(this.bufferLines, this.tokenStart, newLines, 0, this.bufferSize - this.tokenStart);
                this.bufferLines = newLines;
                System.arraycopy(this.bufferColumns, this.tokenStart, newColumns, 0, this.bufferSize - this.tokenStart);
                this.bufferColumns = newColumns;
                this.bufferPos -= this.tokenStart;
                this.bufferLen = this.bufferPos;
            }
            this.bufferSize += 2048;
            this.available = this.bufferSize;
            this.tokenStart = 0;
            AppMethodBeat.o(93956);
        } catch (Throwable th) {
            // A failure during copying is rethrown as a plain Error that carries only the message.
            Error error = new Error(th.getMessage());
            AppMethodBeat.o(93956);
            throw error;
        }
    }

    @Override
    public final char peekChar() throws IOException {
        AppMethodBeat.i(93988);
        // tokenStart is -1 during this read so fillBuff may reuse the whole buffer. Afterwards it
        // points at the character just read, which starts the new token.
        this.tokenStart = -1;
        char readChar = readChar();
        this.tokenStart = this.bufferPos;
        AppMethodBeat.o(93988);
        return readChar;
    }

    @Override
    public final int getLength() {
        // Reads the column recorded for the token's first character.
        return this.bufferColumns[this.tokenStart];
    }

    @Override
    public final int getLineNumber() {
        // Reads the line recorded for the token's first character.
        return this.bufferLines[this.tokenStart];
    }

    @Override
    public final int getColumn() {
        // Reads the line recorded for the character at bufferPos.
        return this.bufferLines[this.bufferPos];
    }

    @Override
    public final String getSource() {
        AppMethodBeat.i(94045);
        int end = this.bufferPos;
        int start = this.tokenStart;
        // A token that did not wrap is the inclusive range from tokenStart to bufferPos. For
        // example, 10 and 14 give 5 characters.
        if (end >= start) {
            String str = new String(this.buffer, start, (end - start) + 1);
            AppMethodBeat.o(94045);
            return str;
        }
        // A wrapped token is the tail from tokenStart to the buffer end, followed by index 0
        // through bufferPos.
        String wrapped = new String(this.buffer, this.tokenStart, this.bufferSize - start) + new String(this.buffer, 0, this.bufferPos + 1);
        AppMethodBeat.o(94045);
        return wrapped;
    }

    public final void fillBuff() throws IOException {
        AppMethodBeat.i(93983);
        // A new place for reading is chosen only when every slot up to available is filled.
        // Otherwise the read simply continues into the remaining space.
        if (this.bufferLen == this.available) {
            int size = this.bufferSize;
            if (this.available == size) {
                int start = this.tokenStart;
                // When more than 2048 slots lie before the token, reading wraps to index 0 and is
                // capped at tokenStart. For example, tokenStart 3000 allows 3000 new characters
                // before the token is reached.
                if (start > 2048) {
                    this.bufferPos = 0;
                    this.bufferLen = 0;
                    this.available = start;
                } else if (start < 0) {
                    this.bufferPos = 0;
                    this.bufferLen = 0;
                } else {
                    // When the token starts within the first 2048 slots, there is too little room
                    // before it, so the buffer grows and the token shifts instead.
                    expandBuffer(false);
                }
            } else {
                int start = this.tokenStart;
                // Already wrapped: if the filled data has passed tokenStart, the cap is lifted
                // back to the full buffer size.
                if (this.available > start) {
                    this.available = size;
                } else if (start - this.available < 2048) {
                    expandBuffer(true);
                } else {
                    // Otherwise reading continues up to the token start.
                    this.available = start;
                }
            }
        }
        try {
            int read = this.inputStream.read(this.buffer, this.bufferLen, this.available - this.bufferLen);
            if (read != -1) {
                this.bufferLen += read;
            } else {
                // End of input closes the reader and is reported as an IOException, which the
                // catch below also handles.
                this.inputStream.close();
                IOException iOException = new IOException();
                AppMethodBeat.o(93983);
                throw iOException;
            }
        } catch (IOException e) {
            // After a failed read, stepping back one undoes the advance that readChar made, so the
            // next call retries the same slot. setPosition(0) only wraps a position of -1 to
            // bufferSize - 1.
            this.bufferPos--;
            setPosition(0);
            // If the failure happened during peekChar, tokenStart is set here so that it is not
            // left at -1.
            if (this.tokenStart == -1) {
                this.tokenStart = this.bufferPos;
            }
            AppMethodBeat.o(93983);
            throw e;
        }
        AppMethodBeat.o(93983);
    }

    public SimpleCharStream(Reader reader, int line, int column) {
        // The default capacity is 4096 characters, and expandBuffer grows it in steps of 2048.
        this(reader, line, column, 4096);
    }

    public final void updateLineColumn(char c) {
        this.column++;
        if (this.prevCharLF) {
            this.prevCharLF = false;
            this.line++;
            this.column = 1;
        } else if (this.prevCharCR) {
            this.prevCharCR = false;
            if (c == '\n') {
                this.prevCharLF = true;
            } else {
                this.line++;
                this.column = 1;
            }
        }
        if (c == '\n') {
            this.prevCharLF = true;
        } else if (c == '\r') {
            this.prevCharCR = true;
        }
        this.bufferLines[this.bufferPos] = this.line;
        this.bufferColumns[this.bufferPos] = this.column;
    }

    @Override
    public final int getPosition() {
        return this.bufferColumns[this.bufferPos];
    }

    @Override
    public final void setPosition(int amount) {
        // Pushes back amount characters, which readChar replays before reading new input. A
        // negative index wraps to the buffer end. For example, bufferPos 2 with amount 5 and size
        // 4096 gives 4093.
        this.backupAmount += amount;
        this.bufferPos -= amount;
        if (this.bufferPos < 0) {
            this.bufferPos += this.bufferSize;
        }
    }

    @Override
    public final char readChar() throws IOException {
        AppMethodBeat.i(94016);
        // Replayed characters skip updateLineColumn because their line and column were recorded on
        // the first read.
        if (this.backupAmount > 0) {
            this.backupAmount--;
            this.bufferPos++;
            if (this.bufferPos == this.bufferSize) {
                this.bufferPos = 0;
            }
            char c = this.buffer[this.bufferPos];
            AppMethodBeat.o(94016);
            return c;
        }
        this.bufferPos++;
        // Once bufferPos passes the filled data, the buffer is refilled. fillBuff may reset or
        // shift bufferPos before the character is read.
        if (this.bufferPos >= this.bufferLen) {
            fillBuff();
        }
        char c = this.buffer[this.bufferPos];
        updateLineColumn(c);
        AppMethodBeat.o(94016);
        return c;
    }

    @Override
    public final char[] readChars(int length) {
        AppMethodBeat.i(94056);
        char[] cArr = new char[length];
        // Returns the last length characters ending at bufferPos. When the text crosses index 0,
        // the front part comes from the buffer's end. For example, bufferPos 2 with length 5 takes
        // 2 characters from the end and then indices 0 to 2.
        if (this.bufferPos + 1 >= length) {
            System.arraycopy(this.buffer, (this.bufferPos - length) + 1, cArr, 0, length);
        } else {
            System.arraycopy(this.buffer, this.bufferSize - ((length - this.bufferPos) - 1), cArr, 0, (length - this.bufferPos) - 1);
            System.arraycopy(this.buffer, 0, cArr, (length - this.bufferPos) - 1, this.bufferPos + 1);
        }
        AppMethodBeat.o(94056);
        return cArr;
    }
}
