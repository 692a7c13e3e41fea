package com.baidu;

/**
 * The punctuation rules that a {@link PunctuationTables} builds along with its tables; it holds no
 * state of its own.
 */
public class PunctuationRules {
}
