/*
 * Contract for a positioned character source: peek or read chars, move the position, and report
 * line, column, length and source.
 */
package com.baidu;

import java.io.IOException;

public interface CharReader {
    int getPosition();

    void setPosition(int position);

    char peekChar() throws IOException;

    char[] readChars(int length);

    int getLength();

    int getLineNumber();

    int getColumn();

    String getSource();

    char readChar() throws IOException;
}
