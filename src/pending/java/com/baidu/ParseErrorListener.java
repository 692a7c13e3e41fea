package com.baidu;

import java.util.BitSet;

import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

/**
 * 该接口定义了解析器在执行语法分析过程中发生不同事件时应该通知的方法。
 */
public interface ParseErrorListener {
  /**
   * startIndex and stopIndex bound the input covered by the reported decision, and alternatives
   * holds the alternative numbers involved.
   */
  void onAmbiguity(BaseParser parser, PrecedenceDfaHolder dfaHolder, int startIndex, int stopIndex, boolean exact, BitSet alternatives,
		  CacheFactory cacheFactory);

  void onContextSensitivity(BaseParser parser, PrecedenceDfaHolder dfaHolder, int startIndex, int stopIndex, int alternative, CacheFactory cacheFactory);

  void onFullContextAttempt(BaseParser parser, PrecedenceDfaHolder dfaHolder, int startIndex, int stopIndex, BitSet alternatives, CacheFactory cacheFactory);

  void onSyntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine, String msg, RecognitionException e);
}
