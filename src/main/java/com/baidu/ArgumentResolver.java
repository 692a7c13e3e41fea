package com.baidu;

import org.antlr.v4.runtime.IntStream;
import org.antlr.v4.runtime.misc.Interval;

/**
 * A character stream for the lexer: an IntStream whose text between two indexes can be read
 * (ANTLR's CharStream shape).
 */
public interface ArgumentResolver extends IntStream {
    String resolve(Interval interval);
}
