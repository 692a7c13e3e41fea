package com.baidu;

/**
 * Android 12L and later: the same multi-window query as Android 7.
 */
public class EditorInfoCheckerV32 extends EditorInfoCheckerV24 {
}
