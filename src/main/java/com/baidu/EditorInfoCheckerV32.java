package com.baidu;

/**
 * Android 12L and later: the same window-metrics comparison as Android 11.
 */
public class EditorInfoCheckerV32 extends EditorInfoCheckerV30 {
}
