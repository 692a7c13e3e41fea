/*
 * Callback contract for ANTLR parsing: a parser reports ambiguous decisions, context-sensitive
 * decisions and full-context prediction attempts through the first three methods, and any
 * recognizer reports syntax errors through onSyntaxError.
 */
package com.baidu;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.atn.ATNConfigSet;

import java.util.BitSet;

import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

/**
 * 该接口定义了解析器在执行语法分析过程中发生不同事件时应该通知的方法。
 */
public interface ParseErrorListener {
  void onAmbiguity(Parser parser, PrecedenceDfaHolder dfaHolder, int startIndex, int stopIndex, boolean exact, BitSet alternatives,
		  ATNConfigSet cacheFactory);

  void onContextSensitivity(Parser parser, PrecedenceDfaHolder dfaHolder, int startIndex, int stopIndex, int alternative, ATNConfigSet cacheFactory);

  void onFullContextAttempt(Parser parser, PrecedenceDfaHolder dfaHolder, int startIndex, int stopIndex, BitSet alternatives, ATNConfigSet cacheFactory);

  /**
   * Takes a Recognizer rather than a Parser, so lexers as well as parsers can report through it.
   */
  void onSyntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine, String msg, RecognitionException e);
}
